package com.brivoza.database.services.role;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.serviceobj.F00926;
import com.brivoza.database.services.serviceobj.F00950;
import com.brivoza.database.services.serviceobj.F95921;
import com.brivoza.services.objectlookup.ObjectLookupService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the roles: the roles of a user that are in effect on a date (F95921), their descriptions
 * by language (F00926, the default language stored blank), and the role chooser settings, which
 * are security entries (F00950) of *PUBLIC for the object ROLECHSR.
 */
public class RoleLookup
{
   /** The user the role chooser settings are kept for. */
   static final String PUBLIC = "*PUBLIC";

   /** Security type of the menu role chooser setting (miscellaneous security). */
   static final String MISCELLANEOUS_SECURITY = "M";

   private final JDBDatabaseAccess mDatabaseAccess;
   private final ObjectLookupService mObjectLookupService;
   private final JDBServiceCache mServiceCache;
   private final boolean mUseEnvironment;
   /**
    * Results of getRoleMetadata per role and language, including null for an undefined role.
    * Entries are only ever added, never removed, for the life of this object.
    */
   private final Map mMetadata = new HashMap();

   public RoleLookup(JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
                     JDBServiceCache serviceCache)
   {
      this(databaseAccess, objectLookupService, serviceCache, false);
   }

   public RoleLookup(JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
                     JDBServiceCache serviceCache, boolean useEnvironment)
   {
      mDatabaseAccess = databaseAccess;
      mObjectLookupService = objectLookupService;
      mServiceCache = serviceCache;
      mUseEnvironment = useEnvironment;
   }

   /**
    * The roles of the user in effect on the date (today when null), sorted by role: for each role
    * its description in the default language, followed by its description in the language when it
    * has one.
    *
    * @param getAll also the roles that are not part of All My Roles
    */
   public RoleInformation[] getRoleInformation(String user, String environment, SqlDate date, String language,
                                               boolean getAll, String[] allowedEnvironments)
      throws JDBException
   {
      JDBCompositeSelection selection = new JDBCompositeSelection();
      // user must not be null; it is trimmed so that padded user IDs match.
      selection.addSelection(new JDBFieldComparison(F95921.USER_FIELD, JDBComparisonOp.EQ, user.trim()));
      JDBResultSet rows = mDatabaseAccess.select(F95921.getInstance(), F95921.FIELDS, selection,
                                                 new JDBSortField(F95921.ROLE_FIELD, JDBSortDirection.ASCENDING));
      List roles = new ArrayList();
      // Rows are compared with midnight of the day, so a role that starts or expires on that day
      // counts as in effect at any hour of it.
      Date day = startOfDay(date == null ? new Date() : date);
      try
      {
         JDBFieldMap row;
         while ((row = rows.fetchNext()) != null)
         {
            Date from = (Date)row.getValue(F95921.EFFECTIVE_DATE_FIELD);
            Date until = (Date)row.getValue(F95921.EXPIRATION_DATE_FIELD);
            // A null date means no bound, and both bounds are inclusive.
            if ((from != null && from.after(day)) || (until != null && until.before(day)))
            {
               continue;
            }
            String include = trim(row.getString(F95921.INCLUDE_IN_ALL_ROLES_FIELD));
            // Unless getAll is set, only roles flagged "1" are kept; blank or other flags are
            // dropped.
            if (!getAll && !"1".equals(include))
            {
               continue;
            }
            // Roles are collected first and described after the cursor is closed, so the
            // description queries never run while this result set is open.
            roles.add(new String[] { trim(row.getString(F95921.ROLE_FIELD)), include });
         }
      }
      finally
      {
         rows.close();
      }
      List infos = new ArrayList();
      for (int i = 0; i < roles.size(); i++)
      {
         String[] role = (String[])roles.get(i);
         // A blank language reads only the default description, which may be null.
         infos.add(new RoleInformation(role[0], describe(role[0], ""), "", role[1]));
         // The translated entry is added only when it exists. For example, roles A and B with only
         // A translated give A default, A translated, B default.
         if (language != null && language.trim().length() > 0)
         {
            String translated = findDescription(role[0], language.trim());
            if (translated != null)
            {
               infos.add(new RoleInformation(role[0], translated, language.trim(), role[1]));
            }
         }
      }
      return (RoleInformation[])infos.toArray(new RoleInformation[infos.size()]);
   }

   /**
    * The roles and their descriptions in the language (in the default language when they have none
    * in it). The user class is the kind of users listed: the roles.
    */
   public PortalRoleInformation[] getPortalRoleInformation(String userClass, String language) throws JDBException
   {
      // The roles come from the default-language rows, where the language is stored as one blank.
      // A role that has only translations is not listed.
      JDBResultSet rows = mDatabaseAccess.select(F00926.getInstance(), new JDBField[] { F00926.ROLE_FIELD },
         new JDBFieldComparison(F00926.LANGUAGE_FIELD, JDBComparisonOp.EQ, " "),
         new JDBSortField(F00926.ROLE_FIELD, JDBSortDirection.ASCENDING));
      List roles = new ArrayList();
      try
      {
         JDBFieldMap row;
         while ((row = rows.fetchNext()) != null)
         {
            roles.add(trim(row.getString(F00926.ROLE_FIELD)));
         }
      }
      finally
      {
         rows.close();
      }
      PortalRoleInformation[] infos = new PortalRoleInformation[roles.size()];
      for (int i = 0; i < infos.length; i++)
      {
         String role = (String)roles.get(i);
         // The description may be null when the role has no row in either language.
         infos[i] = new PortalRoleInformation(role, describe(role, language));
      }
      return infos;
   }

   /**
    * The description of the role in the language (in the default language when it has none in it),
    * or null when the role is not defined.
    */
   public RoleMetadata getRoleMetadata(String roleName, String language) throws JDBException
   {
      RoleMetadataKey key = new RoleMetadataKey(roleName, language);
      // The lock covers only the map access, not the query. Two callers missing the same key may
      // both query, and the later put wins.
      synchronized (mMetadata)
      {
         // containsKey rather than get, so a cached null for an undefined role is returned without
         // querying again.
         if (mMetadata.containsKey(key))
         {
            return (RoleMetadata)mMetadata.get(key);
         }
      }
      String description = describe(roleName, language);
      RoleMetadata metadata = description == null ? null : new RoleMetadata(roleName, description);
      synchronized (mMetadata)
      {
         mMetadata.put(key, metadata);
      }
      return metadata;
   }

   /**
    * The role chooser setting: the security entry of the type for *PUBLIC and the object, whose run
    * flag turns the chooser on; null when there is no such entry.
    */
   public RoleChooserInformation getRoleChooserInformation(String securityType, String objectName)
      throws JDBException
   {
      // Any value other than "1", or "Y" in any case, including blank, gives an object that says
      // off. Only a missing row gives null.
      String run = readFlag(securityType, objectName, F00950.RUN_FLAG_FIELD);
      return run == null ? null : new RoleChooserInformation("1".equals(run) || "Y".equalsIgnoreCase(run));
   }

   /**
    * The menu role chooser setting: the miscellaneous security entry of *PUBLIC for the object,
    * whose install flag turns it on; null when there is none.
    */
   public MenuRoleChooserInformation getMenuRoleChooserInformation(String objectName) throws JDBException
   {
      String install = readFlag(MISCELLANEOUS_SECURITY, objectName, F00950.INSTALL_FLAG_FIELD);
      return install == null ? null
         : new MenuRoleChooserInformation("1".equals(install) || "Y".equalsIgnoreCase(install));
   }

   private String readFlag(String securityType, String objectName, JDBField flag) throws JDBException
   {
      JDBCompositeSelection selection = new JDBCompositeSelection();
      // Matches *PUBLIC, the type and the object; only the first matching row is read.
      selection.addSelection(new JDBFieldComparison(F00950.USER_FIELD, JDBComparisonOp.EQ, PUBLIC));
      selection.addSelection(new JDBFieldComparison(F00950.SECURITY_TYPE_FIELD, JDBComparisonOp.EQ, securityType));
      selection.addSelection(new JDBFieldComparison(F00950.OBJECT_NAME_FIELD, JDBComparisonOp.EQ, objectName));
      JDBResultSet rows = mDatabaseAccess.select(F00950.getInstance(), new JDBField[] { flag }, selection, null);
      try
      {
         JDBFieldMap row = rows.fetchNext();
         // No row gives null. A row whose column is null gives an empty string, which callers
         // treat as off.
         return row == null ? null : trim(row.getString(flag));
      }
      finally
      {
         rows.close();
      }
   }

   /**
    * The description in the language, else in the default language; null when the role has none.
    */
   private String describe(String role, String language) throws JDBException
   {
      String description = null;
      // A null or blank language goes straight to the default description, which is stored under a
      // single blank. A blank translated description is an empty string, not null, so it does not
      // fall back.
      if (language != null && language.trim().length() > 0)
      {
         description = findDescription(role, language.trim());
      }
      return description != null ? description : findDescription(role, " ");
   }

   private String findDescription(String role, String language) throws JDBException
   {
      JDBCompositeSelection selection = new JDBCompositeSelection();
      // The role is compared as given, without trimming.
      selection.addSelection(new JDBFieldComparison(F00926.ROLE_FIELD, JDBComparisonOp.EQ, role));
      selection.addSelection(new JDBFieldComparison(F00926.LANGUAGE_FIELD, JDBComparisonOp.EQ, language));
      JDBResultSet rows = mDatabaseAccess.select(F00926.getInstance(), new JDBField[] { F00926.DESCRIPTION_FIELD },
                                                 selection, null);
      try
      {
         JDBFieldMap row = rows.fetchNext();
         return row == null ? null : trim(row.getString(F00926.DESCRIPTION_FIELD));
      }
      finally
      {
         rows.close();
      }
   }

   /**
    * Uses the JVM's default time zone. For example, 14:35 on a day becomes 00:00:00.000 of that
    * same day.
    */
   private static Date startOfDay(Date date)
   {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      return calendar.getTime();
   }

   private static String trim(String value)
   {
      return value == null ? "" : value.trim();
   }
}
