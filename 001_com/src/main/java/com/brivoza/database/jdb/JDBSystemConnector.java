package com.brivoza.database.jdb;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.Session;

/**
 * Makes the database accesses of the system: connections for a session that is already signed
 * on, and its logical, physical and spec connections.
 */
public interface JDBSystemConnector
{
   /**
    * Connects a session that is already signed on.
    */
   public JDBDatabaseAccess connect(Session session, ObjectLookupService objectLookupService) throws JDBException;

   /**
    * Works as the two-argument connect, but the connection uses the given spec map.
    */
   public JDBDatabaseAccess connect(Session session, ObjectLookupService objectLookupService, SpecMap map)
      throws JDBException;

   /**
    * Returns an access to the OCM data source of jdbj.ini, with the bootstrap specs.
    */
   public JDBDatabaseAccess getPhysicalConnection(Session session) throws JDBException;

   /**
    * Returns an access with the bootstrap specs, without security or triggers.
    */
   public JDBDatabaseAccess getLogicalConnection(Session session, ObjectLookupService objectLookupService)
      throws JDBException;

   /**
    * Returns an access to the data source of the serialized specs.
    */
   public JDBDatabaseAccess getSpecConnection(Session session, ObjectLookupService objectLookupService)
      throws JDBException;
}
