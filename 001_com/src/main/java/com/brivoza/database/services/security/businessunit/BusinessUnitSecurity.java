package com.brivoza.database.services.security.businessunit;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.serviceobj.F95321;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.security.SecurityToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Business unit security of user defined codes: when an application runs for a business unit,
 * the values of a UDC table group it may use are those of the set IDs of its business unit. A
 * business unit's set IDs are the set IDs whose "BU" detail rows (F95321, table group type BU)
 * hold the business unit as key value.
 */
public class BusinessUnitSecurity
{
   /**
    * The query in getBUSecurityInfo always uses this type, whatever table group type the caller
    * passes.
    */
   static final String BUSINESS_UNIT_TYPE = "BU";

   private final JDBDatabaseAccess mDatabaseAccess;
   private final String mBusinessUnit;
   private final String mObjectName;

   public BusinessUnitSecurity(JDBDatabaseAccess databaseAccess, ObjectLookupService objectLookupService,
                               JDBServiceCache serviceCache, SecurityToken securityToken, String businessUnit,
                               String objectName, String environment, String role)
   {
      mDatabaseAccess = databaseAccess;
      // Trimming makes a business unit of blanks count as none, and " 10 " is matched as "10".
      mBusinessUnit = businessUnit == null ? null : businessUnit.trim();
      mObjectName = objectName;
   }

   /**
    * Indicates whether business unit security applies: the application runs for a business unit.
    */
   public boolean isObjectDeployed()
   {
      return mBusinessUnit != null && mBusinessUnit.length() > 0;
   }

   /**
    * Returns the set IDs of the business unit for a table group, or null when the business unit
    * has none (no restriction).
    */
   public BUSecurityInfo getBUSecurityInfo(String systemCode, String userDefinedCode, String tableGroup,
                                           String tableGroupType) throws JDBException
   {
      if (!isObjectDeployed())
      {
         return null;
      }
      // Selects the rows of type BU for this table group whose key value is the trimmed business
      // unit.
      JDBCompositeSelection selection = new JDBCompositeSelection();
      selection.addSelection(new JDBFieldComparison(F95321.TGTYPE_FIELD, JDBComparisonOp.EQ, BUSINESS_UNIT_TYPE));
      selection.addSelection(new JDBFieldComparison(F95321.TABLE_GROUP_FIELD, JDBComparisonOp.EQ, tableGroup));
      selection.addSelection(new JDBFieldComparison(F95321.TGKEY_VALUE_FIELD, JDBComparisonOp.EQ, mBusinessUnit));
      // The list keeps set IDs in first-seen order. contains() makes each row a linear scan, which
      // suits the few set IDs a business unit has.
      List setIDs = new ArrayList();
      JDBResultSet rows = mDatabaseAccess.select(F95321.getInstance(), new JDBField[] { F95321.TGSETID_FIELD },
                                                 selection, null);
      // The finally block closes the result set even when fetching or reading a row throws.
      try
      {
         JDBFieldMap row;
         while ((row = rows.fetchNext()) != null)
         {
            String setID = row.getString(F95321.TGSETID_FIELD);
            // Null set IDs are skipped. Trimming before the duplicate check makes "A " and "A"
            // count as one set ID.
            if (setID != null && !setIDs.contains(setID.trim()))
            {
               setIDs.add(setID.trim());
            }
         }
      }
      finally
      {
         rows.close();
      }
      // No matching set ID gives null, which callers must read as no restriction, the same as when
      // no business unit is set.
      if (setIDs.isEmpty())
      {
         return null;
      }
      // tableGroupType is only copied into the result; it takes no part in the selection.
      return new BUSecurityInfo((String[]) setIDs.toArray(new String[setIDs.size()]), tableGroup, tableGroupType);
   }

   public String toString()
   {
      return "BusinessUnitSecurity[" + mBusinessUnit + ", " + mObjectName + "]";
   }
}
