/*
 * A cached lookup service over F00950. getSecurityEntries borrows a key from a shared pool and
 * fills in all five of its fields. It then runs the inherited get, and the key goes back to the
 * pool in a finally block. The static selection factory turns such a key into one equality
 * comparison for each column the key sets. The type, object name, data item and version
 * comparisons are added only when they are non-null. The version column to compare depends on the
 * security type.
 */
package com.brivoza.database.services.security;

import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBBaseLookupService;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F00950;
import com.brivoza.services.objectlookup.ObjectLookupService;

/**
 * Cached lookup service over the security table F00950: the entries of one security type for a
 * user or role, an object name, a data item and a security version. A null argument leaves that
 * column out of the lookup.
 */
public class SecurityTable extends JDBBaseLookupService
{
   private static final String SERVICE_NAME = "Security table";

   /**
    * Shared by all instances, so a key is valid only between getObject and releaseObject.
    */
   private static ObjectDispenser sSecKeyDispenser = new ObjectDispenser(new SecurityKey(), 5);

   private static final JDBServiceSelectionFactory SELECTION_FACTORY = new JDBServiceSelectionFactory()
   {
      public JDBSelection newSelection(JDBServiceKey key)
      {
         SecurityKey secKey = (SecurityKey)key;
         JDBCompositeSelection selection = new JDBCompositeSelection();
         // This comparison is added for every key, whatever the other fields hold.
         selection.addSelection(new JDBFieldComparison(F00950.USER_FIELD, JDBComparisonOp.EQ,
                                                       secKey.getUserOrRole()));
         SecurityType type = secKey.getSecurityType();
         // A null type leaves the type column out. The EXCLUSIVE user lookup relies on this and
         // then picks its entry by class.
         if (type != null)
         {
            selection.addSelection(new JDBFieldComparison(F00950.SECURITY_TYPE_FIELD, JDBComparisonOp.EQ,
                                                          type.getTypeString()));
         }
         if (secKey.getObjectName() != null)
         {
            selection.addSelection(new JDBFieldComparison(F00950.OBJECT_NAME_FIELD, JDBComparisonOp.EQ,
                                                          secKey.getObjectName()));
         }
         if (secKey.getDataItem() != null)
         {
            selection.addSelection(new JDBFieldComparison(F00950.DATA_ITEM_FIELD, JDBComparisonOp.EQ,
                                                          secKey.getDataItem()));
         }
         // For example, version "V1" with the PSBF type compares the PTH column, while with any
         // other type, or a null type, it compares the from value column.
         if (secKey.getSecurityVersion() != null)
         {
            // published business service security keeps its version in the path code column
            boolean psbf = type != null
               && String.valueOf(SecurityType.PSBF_SECURITY_VAL).equals(type.getTypeString());
            selection.addSelection(new JDBFieldComparison(psbf ? F00950.PTH_FIELD : F00950.FROM_VALUE_FIELD,
                                                          JDBComparisonOp.EQ, secKey.getSecurityVersion()));
         }
         return selection;
      }
   };

   public SecurityTable(JDBDatabaseAccess access, ObjectLookupService objectLookup, JDBServiceCache cache)
   {
      super(access, SERVICE_NAME, cache, F00950.getInstance(), SELECTION_FACTORY, null,
            SecurityDataFactory.INSTANCE, SecurityKeyFactory.INSTANCE, objectLookup, true);
   }

   /**
    * Returns the entries of the type for the user or role; an empty array when there are none.
    */
   public SecurityEntry[] getSecurityEntries(SecurityType securityType, String objectName, String dataItem,
                                             String userOrRole, String securityVersion)
      throws JDBException
   {
      SecurityKey key = null;
      try
      {
         key = (SecurityKey)sSecKeyDispenser.getObject();
         // Each field is written on every call, even to null, so values left by the key's previous
         // borrower cannot leak into this selection.
         key.setSecurityType(securityType);
         key.setObjectName(objectName);
         key.setDataItem(dataItem);
         key.setUserOrRole(userOrRole);
         key.setSecurityVersion(securityVersion);
         return (SecurityEntry[])get(key);
      }
      finally
      {
         // Runs even when the lookup throws, so a failed lookup does not keep a key out of the
         // pool.
         sSecKeyDispenser.releaseObject(key);
      }
   }
}
