package com.brivoza.database.services.security.businessunit;

/**
 * The set IDs that a user's business unit may use within a table group.
 */
public class BUSecurityInfo
{
   /**
    * The array is kept as given and getSetID returns that same array, so changes made by a caller
    * show through.
    */
   private final String[] mSetID;
   private final String mTableGroup;
   private final String mTableGroupType;

   /**
    * From BusinessUnitSecurity the set IDs arrive trimmed, distinct and never empty.
    */
   public BUSecurityInfo(String[] setID, String tableGroup, String tableGroupType)
   {
      mSetID = setID;
      mTableGroup = tableGroup;
      mTableGroupType = tableGroupType;
   }

   public String[] getSetID()
   {
      return mSetID;
   }

   public String getTableGroup()
   {
      return mTableGroup;
   }

   public String getTableGroupType()
   {
      return mTableGroupType;
   }
}
