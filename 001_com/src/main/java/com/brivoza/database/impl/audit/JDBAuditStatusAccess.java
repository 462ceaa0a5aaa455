/*
 * Sits as one layer of a physical access chain and marks each insert, update and delete before
 * forwarding it: setStatus runs first, then the JDBPhysicalAccessDelegate call passes the same
 * parameters object down, so every lower layer reads the status just set. The answer for a table
 * comes from CFRAuditConfig.isTableAudited with the data source name of the physical access.
 * isAudited caches that answer per table name in mAudited, under the object's lock.
 */
package com.brivoza.database.impl.audit;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBParameters;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBPhysicalAccessDelegate;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.Session;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each insert, update and delete its audit status before the layers below see it: AUDITED
 * when 21 CFR Part 11 auditing is on for the session's path code and the table is audited in its
 * data source, else NOT_AUDITED. What a table answers is kept for the life of the connection.
 */
public class JDBAuditStatusAccess extends JDBPhysicalAccessDelegate
{
   private final JDBPhysicalAccess mPhysical;
   private final CFRAuditConfig mConfig;
   /**
    * Maps a table name to its Boolean answer; it is filled only by isAudited and never emptied.
    */
   private final Map mAudited = new HashMap();

   public JDBAuditStatusAccess(JDBDatabaseAccess serviceAccess, JDBCondensedAccessHandle handle,
                               JDBPhysicalAccess delegate, SpecMap specMap, JDBPhysicalAccess physical, Session session,
                               ObjectLookupService objectLookupService)
   {
      super(handle, delegate);
      mPhysical = physical;
      // Built once per access from the session, so every table lookup on this access uses that
      // session's configuration.
      mConfig = new CFRAuditConfig(session, serviceAccess, objectLookupService, null);
   }

   public long insert(JDBInsertParameters parameters) throws JDBException
   {
      setStatus(parameters, parameters.getDatabaseObject());
      return super.insert(parameters);
   }

   public long update(JDBUpdateParameters parameters) throws JDBException
   {
      setStatus(parameters, parameters.getDatabaseObject());
      return super.update(parameters);
   }

   public long delete(JDBDeleteParameters parameters) throws JDBException
   {
      setStatus(parameters, parameters.getDatabaseObject());
      return super.delete(parameters);
   }

   private void setStatus(JDBParameters parameters, JDBDatabaseObject object) throws JDBException
   {
      // Parameters already marked ADT keep that mark; any other status is overwritten with AUDITED
      // or NOT_AUDITED.
      if (parameters.getAuditStatus() == JDBAuditRecordAccess.ADT)
      {
         return;
      }
      parameters.setAuditStatus(isAudited(object.getName()) ? JDBAuditRecordAccess.AUDITED
                                                            : JDBAuditRecordAccess.NOT_AUDITED);
   }

   private synchronized boolean isAudited(String tableName) throws JDBException
   {
      Boolean audited = (Boolean)mAudited.get(tableName);
      // Keyed by table name alone, so the data source seen at a table's first lookup decides the
      // answer for every later lookup of that name.
      if (audited == null)
      {
         DatabaseDataSource dataSource = mPhysical.getDataSource();
         // A physical access without a data source asks with a null data source name.
         audited = Boolean.valueOf(mConfig.isTableAudited(tableName, dataSource == null ? null : dataSource.getName()));
         mAudited.put(tableName, audited);
      }
      return audited.booleanValue();
   }
}
