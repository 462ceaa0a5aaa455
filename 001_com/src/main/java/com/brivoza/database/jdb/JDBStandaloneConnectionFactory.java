/*
 * Builds the access stack for a standalone connection in three layers: the connection manager
 * hands out the physical connection for the data source, logged on with the signon given at
 * construction, a JDBRetryAccess wraps it, and a JDBStandaloneTransformAccess wraps that and is
 * what callers get. The signon and object lookup service given to the constructor are shared by
 * every access this factory makes, so each layer is built with the same ones. The overload that
 * takes several data sources funnels into the single-source one.
 */
package com.brivoza.database.jdb;

import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBPhysicalAccessFactory;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.impl.retry.JDBRetryAccess;
import com.brivoza.database.impl.standalone.JDBStandaloneTransformAccess;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.DatabaseSignon;

/**
 * Builds the physical access of a standalone connection: a pooled JDBC connection logged on with
 * the standalone signon, retried after a lost connection, under the standalone transform that
 * takes field names as column names.
 */
class JDBStandaloneConnectionFactory implements JDBPhysicalAccessFactory
{
   private final JDBConnectionManager mConnectionManager;
   private final DatabaseSignon mDatabaseSignon;
   private final ObjectLookupService mObjectLookupService;

   JDBStandaloneConnectionFactory(JDBConnectionManager connectionManager, DatabaseSignon databaseSignon,
                                  ObjectLookupService objectLookupService)
   {
      mConnectionManager = connectionManager;
      mDatabaseSignon = databaseSignon;
      mObjectLookupService = objectLookupService;
   }

   public JDBPhysicalAccess newPhysicalAccess(JDBCondensedAccessHandle handle, DatabaseDataSource dataSource,
                                              JDBDatabaseObject databaseObject, String accessID) throws JDBException
   {
      // The raw connection has to exist before either wrapper, since each wrapper is built around
      // the layer beneath it.
      JDBPhysicalAccess physical = mConnectionManager.getConnection(handle, dataSource, mDatabaseSignon,
                                                                    mObjectLookupService);
      JDBPhysicalAccess top = new JDBRetryAccess(handle, physical, mDatabaseSignon);
      return new JDBStandaloneTransformAccess(handle, top, dataSource, mDatabaseSignon, mObjectLookupService);
   }

   public JDBPhysicalAccess newPhysicalAccess(JDBCondensedAccessHandle handle, DatabaseDataSource[] dataSources,
                                              JDBDatabaseObject databaseObject, String accessID) throws JDBException
   {
      // Only the first data source is used; an empty array fails with
      // ArrayIndexOutOfBoundsException before any connection is requested.
      return newPhysicalAccess(handle, dataSources[0], databaseObject, accessID);
   }
}
