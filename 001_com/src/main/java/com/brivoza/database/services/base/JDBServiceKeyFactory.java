package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;

/**
 * Makes the service key of a row, so that a service can prime its cache with many rows at once.
 */
public interface JDBServiceKeyFactory
{
   /**
    * Returns the key that finds this row, so the row can be cached under it.
    */
   public JDBServiceKey newKey(JDBFieldMap row) throws JDBException;

   /**
    * Returns the class of the keys this factory makes.
    */
   public Class getType();
}
