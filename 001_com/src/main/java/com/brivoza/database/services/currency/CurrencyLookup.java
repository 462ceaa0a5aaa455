package com.brivoza.database.services.currency;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.services.objectlookup.ObjectLookupService;

/**
 * The currency lookup of a user session, made on the session's connection, cache and object
 * lookup service.
 */
public class CurrencyLookup implements ICurrencyLookup
{
   private final JDBDatabaseAccess mDatabaseAccess;
   private final JDBServiceCache mServiceCache;
   private final ObjectLookupService mObjectLookupService;

   /**
    * Only stores the session's connection, cache and object lookup service as given; nothing is
    * read from the database while the lookup is built.
    */
   public CurrencyLookup(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache,
                         ObjectLookupService objectLookupService)
      throws JDBException
   {
      mDatabaseAccess = databaseAccess;
      mServiceCache = serviceCache;
      mObjectLookupService = objectLookupService;
   }
}
