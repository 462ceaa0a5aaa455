/*
 * Builds physical accesses for bootstrap connections with one fixed database signon, connection
 * manager and spec map. Each access is stacked in three layers. At the bottom is a connection from
 * the connection manager, wrapped in a retry access that is given the same signon. On top is a
 * transform access that receives both the retry layer and the raw connection.
 */
package com.brivoza.database.services.bootstrap;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBPhysicalAccessFactory;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.impl.retry.JDBRetryAccess;
import com.brivoza.database.impl.transform.JDBTransformAccess;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.DatabaseSignon;

/**
 * Builds the physical accesses of the bootstrap connections: one database signon for every data
 * source, retried after a lost connection, under the transform of the given (bootstrap) spec map.
 */
public class JDBBootstrapPhysicalConnectionFactory implements JDBPhysicalAccessFactory
{
   private final DatabaseSignon mDatabaseSignon;
   private final JDBConnectionManager mConnectionManager;
   private final SpecMap mSpecMap;
   private final ObjectLookupService mObjectLookupService;

   public JDBBootstrapPhysicalConnectionFactory(DatabaseSignon databaseSignon, JDBConnectionManager connectionManager,
                                                SpecMap specMap)
   {
      // Leaves the object lookup service null, and that null is passed on to the connection
      // manager and the transform access.
      this(databaseSignon, connectionManager, specMap, null);
   }

   public JDBBootstrapPhysicalConnectionFactory(DatabaseSignon databaseSignon, JDBConnectionManager connectionManager,
                                                SpecMap specMap, ObjectLookupService objectLookupService)
   {
      mDatabaseSignon = databaseSignon;
      mConnectionManager = connectionManager;
      mSpecMap = specMap;
      mObjectLookupService = objectLookupService;
   }

   public JDBPhysicalAccess newPhysicalAccess(JDBCondensedAccessHandle handle, DatabaseDataSource dataSource,
                                              JDBDatabaseObject databaseObject, String accessID) throws JDBException
   {
      JDBPhysicalAccess physical = mConnectionManager.getConnection(handle, dataSource, mDatabaseSignon,
                                                                    mObjectLookupService);
      // The retry layer wraps the connection before the transform layer does, so transform calls
      // pass through retry.
      JDBPhysicalAccess top = new JDBRetryAccess(handle, physical, mDatabaseSignon);
      // Each call builds a new stack of layers; nothing is cached in this factory.
      return new JDBTransformAccess(handle, top, mSpecMap, dataSource, physical, false, mObjectLookupService);
   }

   public JDBPhysicalAccess newPhysicalAccess(JDBCondensedAccessHandle handle, DatabaseDataSource[] dataSources,
                                              JDBDatabaseObject databaseObject, String accessID) throws JDBException
   {
      // Only the first data source is used; an empty array throws ArrayIndexOutOfBoundsException
      // and a null array NullPointerException.
      return newPhysicalAccess(handle, dataSources[0], databaseObject, accessID);
   }
}
