/*
 * Hands each connect request to one JDBSystemConnector, created by reflection when the class
 * initializes. A failed creation is not thrown from the initializer but stored, so the class still
 * loads, and every later call reports the failure through getConnector as a JDBException. Each
 * public method first rejects a null session and then delegates unchanged to the connector.
 */
package com.brivoza.database.jdb;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.Session;

/**
 * Connects system code that already holds a signed on session. The implementation is loaded by
 * name, as JDB does.
 */
public final class JDBSystem
{
   private static final String DEFAULT_CONNECTOR_IMPL = "com.brivoza.database.jdb.JDBConnectorImpl";

   private static JDBSystemConnector sConnector;
   private static Throwable sBootstrapException = null;

   static
   {
      // Forces JDBVersion's class initializer to run before the connector is created, so the
      // version is logged first when debug is on.
      JDBVersion.initialize();
      try
      {
         Class implementation = Class.forName(DEFAULT_CONNECTOR_IMPL);
         java.lang.reflect.Constructor constructor = implementation.getDeclaredConstructor(new Class[0]);
         // The constructor may be non-public, so access checks are switched off before calling it.
         constructor.setAccessible(true);
         sConnector = (JDBSystemConnector) constructor.newInstance(new Object[0]);
      }
      catch (Exception e)
      {
         sBootstrapException = e;
      }
      catch (LinkageError e)
      {
         // A LinkageError, such as a missing dependent class, is kept as well, so class
         // initialization does not fail with it.
         sBootstrapException = e;
      }
   }

   private JDBSystem()
   {
   }

   private static JDBSystemConnector getConnector() throws JDBException
   {
      // While a stored failure is set, no call reaches the connector, which stays null in that
      // case.
      if (sBootstrapException != null)
      {
         throw new JDBException(JDBErrorCode.BOOTSTRAP_ERROR, sBootstrapException);
      }
      return sConnector;
   }

   public static JDBDatabaseAccess connect(Session session, ObjectLookupService objectLookupService)
      throws JDBException
   {
      // The null check comes before getConnector, so a null session gives NullPointerException
      // even when bootstrap failed.
      if (session == null)
      {
         throw new NullPointerException("session");
      }
      return getConnector().connect(session, objectLookupService);
   }

   public static JDBDatabaseAccess connect(Session session, ObjectLookupService objectLookupService, SpecMap map)
      throws JDBException
   {
      if (session == null)
      {
         throw new NullPointerException("session");
      }
      return getConnector().connect(session, objectLookupService, map);
   }

   public static JDBDatabaseAccess getPhysicalConnection(Session session) throws JDBException
   {
      if (session == null)
      {
         throw new NullPointerException("session");
      }
      return getConnector().getPhysicalConnection(session);
   }

   public static JDBDatabaseAccess getLogicalConnection(Session session, ObjectLookupService objectLookupService)
      throws JDBException
   {
      if (session == null)
      {
         throw new NullPointerException("session");
      }
      return getConnector().getLogicalConnection(session, objectLookupService);
   }

   public static JDBDatabaseAccess getSpecConnection(Session session, ObjectLookupService objectLookupService)
      throws JDBException
   {
      if (session == null)
      {
         throw new NullPointerException("session");
      }
      return getConnector().getSpecConnection(session, objectLookupService);
   }
}
