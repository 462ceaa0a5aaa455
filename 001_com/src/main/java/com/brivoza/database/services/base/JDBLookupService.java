package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;

/**
 * A service that reads the objects of a key from a table, through a cache.
 */
public interface JDBLookupService
{
   /**
    * Returns every object the key finds.
    */
   public Object[] get(JDBServiceKey key) throws JDBException;

   public JDBDatabaseObject getDatabaseObject();
}
