package com.brivoza.database.services.currency;

/**
 * Cached lookup of currency information of a user session.
 */
public interface ICurrencyLookup
{
}
