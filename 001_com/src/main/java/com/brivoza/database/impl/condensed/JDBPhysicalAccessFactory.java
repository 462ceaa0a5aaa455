package com.brivoza.database.impl.condensed;

import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.DatabaseDataSource;

/**
 * Builds the physical access chain a logical connection uses for a data source.
 */
public interface JDBPhysicalAccessFactory
{
   /**
    * @param handle the handle of the logical connection
    * @param dataSource the data source the database object lives in
    * @param databaseObject the object of the operation
    * @param accessID the user on whose behalf the access runs
    */
   public JDBPhysicalAccess newPhysicalAccess(JDBCondensedAccessHandle handle, DatabaseDataSource dataSource,
                                              JDBDatabaseObject databaseObject, String accessID) throws JDBException;

   /**
    * Builds the access for an operation over several objects; the first data source is used.
    */
   public JDBPhysicalAccess newPhysicalAccess(JDBCondensedAccessHandle handle, DatabaseDataSource[] dataSources,
                                              JDBDatabaseObject databaseObject, String accessID) throws JDBException;
}
