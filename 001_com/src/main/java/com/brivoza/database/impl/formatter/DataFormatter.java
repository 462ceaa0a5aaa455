package com.brivoza.database.impl.formatter;

import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.DatabaseDataSource;

/**
 * Converts values between the form callers use and the form bound to and read from the database
 * (SQLObjects).
 */
public interface DataFormatter
{
   /**
    * Converts a value to its physical form. When table and field are given, a character value is
    * blank padded to the width of the column in the data source given (or the formatter's own data
    * source when that is null).
    */
   public Object convertFromLogicalToPhysicalFormat(Object value, String table, String field,
                                                    DatabaseDataSource dataSource) throws JDBException;

   /**
    * Converts a value read from the database to the form handed to callers.
    */
   public Object convertFromPhysicalToLogicalFormat(Object value) throws JDBException;
}
