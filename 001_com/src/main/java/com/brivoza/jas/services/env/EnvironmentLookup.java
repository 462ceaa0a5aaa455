package com.brivoza.jas.services.env;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceDataFactory;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.pathcode.PathcodeEntry;
import com.brivoza.database.services.pathcode.PathcodeLookupService;
import com.brivoza.database.services.serviceobj.F0093;
import com.brivoza.database.services.serviceobj.F0094;
import com.brivoza.jas.services.TableValueKey;
import com.brivoza.services.objectlookup.ObjectLookupService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Cached lookup of the environments users and roles may sign on to: the library list of each
 * (F0093, in sequence), with the description and network flag of the environment (F0094) and its
 * path code (F00941).
 */
public class EnvironmentLookup extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "Environment lookup";

   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         return new JDBFieldComparison(F0093.USER_FIELD, JDBComparisonOp.EQ, ((TableValueKey) key).getValue());
      }
   };

   private static final JDBServiceDataFactory DATA_FACTORY = new JDBServiceDataFactory()
   {
      public JDBField[] getFields()
      {
         return F0093.FIELDS;
      }

      public Class getType()
      {
         return String.class;
      }

      // Only the environment name is kept. The rows arrive in library list sequence through the
      // sort given to the constructor.
      public Object newObject(JDBFieldMap map) throws JDBException
      {
         return TableValueKey.trim(map.getString(F0093.ENVIRONMENT_FIELD));
      }
   };

   private static final JDBServiceSelectionFactory MASTER_SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         // Rows come out as { description, WAN flag }, and getEnvironmentInformation reads those
         // two positions.
         return new JDBFieldComparison(F0094.ENVIRONMENT_FIELD, JDBComparisonOp.EQ, ((TableValueKey) key).getValue());
      }
   };

   private static final JDBServiceDataFactory MASTER_DATA_FACTORY = new JDBServiceDataFactory()
   {
      public JDBField[] getFields()
      {
         return F0094.FIELDS;
      }

      public Class getType()
      {
         return String[].class;
      }

      public Object newObject(JDBFieldMap map) throws JDBException
      {
         return new String[] { TableValueKey.trim(map.getString(F0094.DESCRIPTION_FIELD)), TableValueKey.trim(map.getString(F0094.WAN_FLAG_FIELD)) };
      }
   };

   private final JDBBaseLookupService mMasterService;
   private final PathcodeLookupService mPathcodeService;

   public EnvironmentLookup(JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
                            JDBServiceCache serviceCache)
   {
      super(databaseAccess, SERVICE_NAME, serviceCache, F0093.getInstance(), SELECTION_FACTORY,
            new JDBSortField(F0093.SEQUENCE_FIELD, JDBSortDirection.ASCENDING), DATA_FACTORY, null,
            objectLookupService, true);
      // The master and path code lookups share the one cache passed in.
      mMasterService = new JDBBaseLookupService(databaseAccess, "Environment master lookup", serviceCache,
         F0094.getInstance(), MASTER_SELECTION_FACTORY, null, MASTER_DATA_FACTORY, null, objectLookupService, true);
      mPathcodeService = new PathcodeLookupService(databaseAccess, serviceCache);
   }

   /**
    * Returns the environments of the users (or roles), ordered by environment name and, within one
    * environment, in the order of the names given. An environment is left out when it has no path
    * code, when path codes are given and its path code is not one of them, and, for clients over a
    * wide area network, when its master row keeps it to the local network (WANF N).
    */
   public EnvironmentInformation[] getEnvironmentInformation(Object[] userNames, String[] pathCodes, boolean isWan)
      throws JDBException
   {
      // Null or empty pathCodes means no path code filter. Matching uses equals, so it is exact
      // and case-sensitive.
      List allowed = (pathCodes == null || pathCodes.length == 0) ? null : Arrays.asList(pathCodes);
      List result = new ArrayList();
      for (int u = 0; u < userNames.length; u++)
      {
         // Null names are skipped and the rest trimmed. A name given twice, or a user and role
         // sharing an environment, gives one entry for each name, with no merging.
         if (userNames[u] == null)
         {
            continue;
         }
         String user = userNames[u].toString().trim();
         Object[] environments = get(new TableValueKey("F0093", user));
         for (int e = 0; e < environments.length; e++)
         {
            String environment = (String) environments[e];
            PathcodeEntry pathcode = mPathcodeService.getPathcodeInformation(environment);
            // An environment without path code information is dropped even when no path codes were
            // given.
            if (pathcode == null || (allowed != null && !allowed.contains(pathcode.getPathcode())))
            {
               continue;
            }
            String[] master = (String[]) mMasterService.getSingle(new TableValueKey("F0094", environment));
            // A missing master row never excludes an environment. It only gives an empty
            // description. The flag is compared ignoring case.
            if (isWan && master != null && "N".equalsIgnoreCase(master[1]))
            {
               continue;
            }
            result.add(new EnvironmentInformation(user, environment, master == null ? "" : master[0],
               pathcode.getPathcode()));
         }
      }
      // a stable sort keeps the order of the names within one environment
      Collections.sort(result, new Comparator()
      {
         public int compare(Object a, Object b)
         {
            // compareTo orders by character code, so upper-case names sort before lower-case ones.
            return ((EnvironmentInformation) a).getEnvironmentName().compareTo(
               ((EnvironmentInformation) b).getEnvironmentName());
         }
      });
      return (EnvironmentInformation[]) result.toArray(new EnvironmentInformation[result.size()]);
   }
}
