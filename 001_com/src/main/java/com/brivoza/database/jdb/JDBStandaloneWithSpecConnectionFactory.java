/*
 * Builds the same three-layer access stack as the standalone factory, but tops it with a
 * JDBTransformAccess driven by the spec map given at construction. The connection manager supplies
 * the physical connection for the data source under the shared signon, a JDBRetryAccess wraps it,
 * and the transform wraps the retry layer. The spec map, signon and object lookup service are
 * fixed for each factory and reused for every access it makes. Calls with several data sources are
 * routed to the single-source method.
 */
package com.brivoza.database.jdb;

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
 * Builds the physical access of a standalone connection that has a spec map: a pooled JDBC
 * connection logged on with the standalone signon, retried after a lost connection, under the
 * transform that turns data dictionary items into columns by the table specs.
 */
class JDBStandaloneWithSpecConnectionFactory implements JDBPhysicalAccessFactory
{
   private final JDBConnectionManager mConnectionManager;
   private final DatabaseSignon mDatabaseSignon;
   private final SpecMap mSpecMap;
   private final ObjectLookupService mObjectLookupService;

   JDBStandaloneWithSpecConnectionFactory(JDBConnectionManager connectionManager, DatabaseSignon databaseSignon,
                                          SpecMap specMap, ObjectLookupService objectLookupService)
   {
      mConnectionManager = connectionManager;
      mDatabaseSignon = databaseSignon;
      mSpecMap = specMap;
      mObjectLookupService = objectLookupService;
   }

   public JDBPhysicalAccess newPhysicalAccess(JDBCondensedAccessHandle handle, DatabaseDataSource dataSource,
                                              JDBDatabaseObject databaseObject, String accessID) throws JDBException
   {
      JDBPhysicalAccess physical = mConnectionManager.getConnection(handle, dataSource, mDatabaseSignon,
                                                                    mObjectLookupService);
      JDBPhysicalAccess top = new JDBRetryAccess(handle, physical, mDatabaseSignon);
      // The transform receives the retry-wrapped layer as its delegate and also the unwrapped
      // physical connection, so it holds a reference to each of the two lower layers.
      return new JDBTransformAccess(handle, top, mSpecMap, dataSource, physical, false, mObjectLookupService);
   }

   public JDBPhysicalAccess newPhysicalAccess(JDBCondensedAccessHandle handle, DatabaseDataSource[] dataSources,
                                              JDBDatabaseObject databaseObject, String accessID) throws JDBException
   {
      // Only the first element is used, so an empty array throws ArrayIndexOutOfBoundsException.
      return newPhysicalAccess(handle, dataSources[0], databaseObject, accessID);
   }
}
