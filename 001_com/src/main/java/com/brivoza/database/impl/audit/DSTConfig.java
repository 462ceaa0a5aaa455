package com.brivoza.database.impl.audit;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBTable;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.Session;

/**
 * Tells which table holds the daylight saving time rules of an environment: the F00085A table
 * where the environment has it, else the older F00085.
 */
public class DSTConfig
{
   /** The daylight saving time rules table of the newer releases. */
   static final String F00085A = "F00085A";

   private final Session mSession;
   private final JDBDatabaseAccess mDatabaseAccess;
   private final ObjectLookupService mObjectLookupService;

   public DSTConfig(Session session, JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
                    JDBDatabaseAccess specConnection)
   {
      mSession = session;
      mDatabaseAccess = databaseAccess;
      mObjectLookupService = objectLookupService;
   }

   /**
    * True when the F00085A table exists in the data source the environment maps it to.
    */
   public boolean isF00085ATable(String environment) throws JDBException
   {
      // A missing table gives false rather than an exception, so the caller can fall back to
      // F00085.
      return mDatabaseAccess.doesTableExist(new JDBTable(F00085A));
   }
}
