package com.brivoza.database.services.security;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.services.objectlookup.ObjectLookupService;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the security entries that apply to a user: the entries defined for the user come first;
 * when the user has none, those of the role, and when the role has none, those of *PUBLIC. The
 * environment does not key the security table.
 */
public class SecurityTableManager
{
   /** The user that all users share. */
   static final String PUBLIC_USER = "*PUBLIC";

   /** The role that stands for all roles of a user. */
   static final String ALL_ROLES = "*ALL";

   /** A blank object name: the entry applies to every object. */
   private static final String BLANK = " ";

   /**
    * Shared empty result, returned in place of null so callers can loop over it without a null
    * check.
    */
   private static final SecurityEntry[] NO_ENTRIES = new SecurityEntry[0];

   private final SecurityTable mSecurityTable;

   public SecurityTableManager(JDBDatabaseAccess access, ObjectLookupService objectLookupService,
                               JDBServiceCache cache)
   {
      mSecurityTable = new SecurityTable(access, objectLookupService, cache);
   }

   /**
    * The entry of user EXCLUSIVE that switches row security between exclusive and inclusive, or
    * null when there is none.
    */
   public SecurityEntry getExclusiveRowSecurityEntry() throws JDBException
   {
      // Searched for the EXCLUSIVE user with no type, object, data item or version filter; the
      // first SecurityEntryExclusive found wins.
      SecurityEntry[] entries = nonNull(mSecurityTable.getSecurityEntries(null, null, null,
         SecurityDataFactory.EXCLUSIVE_ROW_SECURITY_USER, null));
      for (int i = 0; i < entries.length; i++)
      {
         if (entries[i] instanceof SecurityEntryExclusive)
         {
            return entries[i];
         }
      }
      return null;
   }

   /**
    * The exclusive application security entry of the application, or null when there is none.
    */
   public SecurityEntry getExclusiveApplicationSecurityEntry(String applicationName, String user,
                                                             String environment, String role)
      throws JDBException
   {
      // Only the first entry is returned, from whichever level (user, role or *PUBLIC) had entries
      // first.
      SecurityEntry[] entries = lookup(SecurityType.EXCLUSIVE_APPLICATION_SECURITY, applicationName, null,
                                       user, role);
      return entries.length == 0 ? null : entries[0];
   }

   /**
    * The row security entries of the column: those defined for its table and those defined for
    * every table.
    */
   public SecurityEntry[] getRowSecurityEntries(JDBDatabaseObject databaseObject, JDBField field, String user,
                                                String environment, String role)
      throws JDBException
   {
      // The user, role and *PUBLIC fallback runs separately for the table and for the blank object
      // name, so the two halves can come from different levels.
      String dataItem = field.getField();
      SecurityEntry[] forTable = lookup(SecurityType.ROW_SECURITY, databaseObject.getName(), dataItem, user, role);
      SecurityEntry[] forAll = lookup(SecurityType.ROW_SECURITY, BLANK, dataItem, user, role);
      // When either half is empty, the other array is returned as is, without a copy.
      if (forAll.length == 0)
      {
         return forTable;
      }
      if (forTable.length == 0)
      {
         return forAll;
      }
      // Entries for the table come before those that apply to every table.
      SecurityEntry[] entries = new SecurityEntry[forTable.length + forAll.length];
      System.arraycopy(forTable, 0, entries, 0, forTable.length);
      System.arraycopy(forAll, 0, entries, forTable.length, forAll.length);
      return entries;
   }

   /**
    * The column security entries of a table (or of *ALL tables).
    */
   public SecurityEntry[] getJDBCColumnSecurityEntries(String tableName, String user, String environment,
                                                       String role)
      throws JDBException
   {
      return lookup(SecurityType.COLUMN_SECURITY, tableName, null, user, role);
   }

   /**
    * This lookup and the three below pass no user, so they start at the role and then fall back to
    * *PUBLIC.
    */
   public SecurityEntry[] getMiscellaneousSecurityEntries(String objectName, String environment, String role)
      throws JDBException
   {
      return lookup(SecurityType.MISCELLANEOUS_SECURITY, objectName, null, null, role);
   }

   public SecurityEntry[] getActiveEraSecurityEntries(String objectName, String environment, String role)
      throws JDBException
   {
      return lookup(SecurityType.ACTIVE_ERA_SECURITY, objectName, null, null, role);
   }

   public SecurityEntry[] getPortalSecurityEntries(String objectName, String environment, String role)
      throws JDBException
   {
      return lookup(SecurityType.PORTAL_SECURITY, objectName, null, null, role);
   }

   public SecurityEntry[] getDataBrowserSecurityEntries(String objectName, String environment, String role)
      throws JDBException
   {
      return lookup(SecurityType.DATABROWSER_SECURITY, objectName, null, null, role);
   }

   /**
    * The entries of the user, else of the role, else of *PUBLIC.
    */
   private SecurityEntry[] lookup(SecurityType type, String objectName, String dataItem, String user, String role)
      throws JDBException
   {
      SecurityEntry[] entries;
      // A null or blank user skips the user step.
      if (isSet(user))
      {
         // The name is trimmed, and the security version is always null here, so the entries of
         // every version are returned.
         entries = nonNull(mSecurityTable.getSecurityEntries(type, objectName, dataItem, user.trim(), null));
         if (entries.length > 0)
         {
            return entries;
         }
      }
      // The role *ALL stands for every role and has no rows of its own, so it is skipped and the
      // lookup goes straight to *PUBLIC.
      if (isSet(role) && !ALL_ROLES.equals(role.trim()))
      {
         entries = nonNull(mSecurityTable.getSecurityEntries(type, objectName, dataItem, role.trim(), null));
         if (entries.length > 0)
         {
            return entries;
         }
      }
      // *PUBLIC is always the last step, and its result is returned even when empty.
      return nonNull(mSecurityTable.getSecurityEntries(type, objectName, dataItem, PUBLIC_USER, null));
   }

   private static boolean isSet(String value)
   {
      return value != null && value.trim().length() > 0;
   }

   /**
    * Drops the rows the data factory did not turn into entries.
    */
   private static SecurityEntry[] nonNull(SecurityEntry[] entries)
   {
      if (entries == null || entries.length == 0)
      {
         return NO_ENTRIES;
      }
      // The list is created only at the first null and copies the entries before it; with no nulls
      // the same array is returned without a copy. Example: [a, null, b] becomes [a, b].
      List list = null;
      for (int i = 0; i < entries.length; i++)
      {
         if (entries[i] == null && list == null)
         {
            list = new ArrayList(entries.length);
            for (int j = 0; j < i; j++)
            {
               list.add(entries[j]);
            }
         }
         else if (entries[i] != null && list != null)
         {
            list.add(entries[i]);
         }
      }
      return list == null ? entries : (SecurityEntry[])list.toArray(new SecurityEntry[list.size()]);
   }
}
