package com.brivoza.database.impl.audit;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.cfrconfig.CFRConfigEntry;
import com.brivoza.database.services.cfrconfig.CFRConfigLookupService;
import com.brivoza.database.services.pathcode.PathcodeLookupService;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.Session;

/**
 * Reads the 21 CFR Part 11 settings of a session's path code: the overall settings (auditing,
 * signatures ...) and whether a table is audited.
 */
public class CFRAuditConfig
{
   /** Value of an overall setting that is on. */
   static final int ON = 1;

   private final Session mSession;
   private final JDBDatabaseAccess mDatabaseAccess;
   private final CFRConfigLookupService mLookupService;
   /**
    * Looked up on first use and then cached for the life of this object.
    */
   private String mPathcode;

   public CFRAuditConfig(Session session, JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
                         JDBDatabaseAccess specConnection)
   {
      mSession = session;
      mDatabaseAccess = databaseAccess;
      mLookupService = new CFRConfigLookupService(databaseAccess, JDBBootstrapCaches.getBootstrapServiceCache(),
                                                  session, objectLookupService);
   }

   /**
    * True when the overall setting of the configuration code is on for the path code of the
    * session's environment.
    */
   public boolean readOverallConfigValue(String configCode) throws JDBException
   {
      CFRConfigEntry entry = mLookupService.get(configCode, getPathcode());
      // A missing entry counts as off; only a toggle exactly equal to ON counts as on.
      return entry != null && entry.getToggle() == ON;
   }

   /**
    * True when auditing is on for the path code and the table of the data source is audited.
    */
   public boolean isTableAudited(String tableName, String dataSource) throws JDBException
   {
      // The per-table entries are read only when overall setting "2" is on; otherwise no table is
      // audited.
      if (!readOverallConfigValue("2"))
      {
         return false;
      }
      CFRConfigEntry[] entries = mLookupService.get("5", null, tableName, null, null);
      for (int i = 0; i < entries.length; i++)
      {
         String entrySource = entries[i].getDataSource();
         // An entry with a null or empty data source applies to every data source. A null
         // dataSource argument matches only such entries.
         boolean sameSource = entrySource == null || entrySource.length() == 0 || entrySource.equals(dataSource);
         // The first matching entry whose ability flag is ON decides; entries with the flag off
         // are skipped.
         if (sameSource && entries[i].getAbilityFlag() == ON)
         {
            return true;
         }
      }
      return false;
   }

   private String getPathcode() throws JDBException
   {
      if (mPathcode == null)
      {
         // A null result is not cached, so the lookup runs again on the next call.
         mPathcode = PathcodeLookupService.getPathcode(mSession, mDatabaseAccess);
      }
      return mPathcode;
   }
}
