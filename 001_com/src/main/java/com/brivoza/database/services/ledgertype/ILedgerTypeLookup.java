package com.brivoza.database.services.ledgertype;

/**
 * Cached lookup of ledger types of a user session.
 */
public interface ILedgerTypeLookup
{
}
