/*
 * Finds the F00941 row of an environment through the cached base lookup service.
 * getPathcodeInformation trims the environment into an EnvironmentKey and passes it to getSingle.
 * The base class turns that key into an equality selection on the environment field through
 * SELECTION_FACTORY, and DATA_FACTORY turns the row into a PathcodeEntry. The static getPathcode
 * builds a short-lived service with a null cache for the session's environment and keeps only the
 * path code.
 */
package com.brivoza.database.services.pathcode;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBBaseServiceKey;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F00941;
import com.brivoza.system.security.Session;

/**
 * Cached lookup of the path code of an environment (F00941).
 */
public class PathcodeLookupService extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "Pathcode lookup";

   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         // The cast assumes every key is an EnvironmentKey, as getPathcodeInformation creates; any
         // other key type would throw ClassCastException here.
         return new JDBFieldComparison(F00941.ENVIRONMENT_FIELD, JDBComparisonOp.EQ,
                                       ((EnvironmentKey)key).mEnvironment);
      }
   };

   private static final JDBServiceDataFactory DATA_FACTORY = new JDBServiceDataFactory()
   {
      public JDBField[] getFields()
      {
         return F00941.FIELDS;
      }

      public Class getType()
      {
         return PathcodeEntry.class;
      }

      public Object newObject(JDBFieldMap map) throws JDBException
      {
         // Each column is trimmed, and null becomes an empty string, so column padding never
         // reaches callers and the entry never holds null.
         return new PathcodeEntry(trim(map.getString(F00941.ENVIRONMENT_FIELD)),
                                  trim(map.getString(F00941.PATHCODE_FIELD)),
                                  trim(map.getString(F00941.RELEASE_FIELD)));
      }
   };

   private final Session mSession;

   public PathcodeLookupService(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache)
   {
      this(databaseAccess, serviceCache, null);
   }

   public PathcodeLookupService(JDBDatabaseAccess databaseAccess, JDBServiceCache serviceCache, Session session)
   {
      super(databaseAccess, SERVICE_NAME, serviceCache, F00941.getInstance(), SELECTION_FACTORY, null,
            DATA_FACTORY, null, null, true);
      mSession = session;
   }

   /**
    * The path code entry of the environment, or null when the environment is not defined.
    */
   public PathcodeEntry getPathcodeInformation(String environment) throws JDBException
   {
      // Rejects null at once with the argument's name as the message, before the trim below would
      // fail without it.
      if (environment == null)
      {
         throw new NullPointerException("environment");
      }
      // Trimming first makes " DV" and "DV" produce equal keys, so surrounding blanks never split
      // one environment into two lookups.
      return (PathcodeEntry)getSingle(new EnvironmentKey(environment.trim()));
   }

   /**
    * The path code of the session's environment, or null when it is not defined.
    */
   public static String getPathcode(Session session, JDBDatabaseAccess databaseAccess) throws JDBException
   {
      // A session whose environment is null makes getPathcodeInformation throw
      // NullPointerException.
      PathcodeEntry entry = new PathcodeLookupService(databaseAccess, null, session)
         .getPathcodeInformation(session.getEnvironment());
      return entry == null ? null : entry.getPathcode();
   }

   static String trim(String value)
   {
      // Null becomes an empty string rather than staying null.
      return value == null ? "" : value.trim();
   }

   /**
    * Key of the path code of one environment.
    */
   static class EnvironmentKey extends JDBBaseServiceKey implements Prototype
   {
      private static final long serialVersionUID = 1L;

      private final String mEnvironment;

      EnvironmentKey(String environment)
      {
         mEnvironment = environment;
      }

      public Object newCopy()
      {
         return new EnvironmentKey(mEnvironment);
      }

      /**
       * Equality and hash use the exact, case-sensitive environment string, which must be
       * non-null; getPathcodeInformation guarantees that.
       */
      public boolean equals(Object obj)
      {
         return obj instanceof EnvironmentKey && mEnvironment.equals(((EnvironmentKey)obj).mEnvironment);
      }

      public int hashCode()
      {
         return mEnvironment.hashCode();
      }

      public String toString()
      {
         return "Environment[" + mEnvironment + "]";
      }
   }
}
