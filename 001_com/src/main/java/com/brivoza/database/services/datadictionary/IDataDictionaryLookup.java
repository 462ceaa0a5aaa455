package com.brivoza.database.services.datadictionary;

/**
 * Lookup of data dictionary items of a user session.
 */
public interface IDataDictionaryLookup
{
}
