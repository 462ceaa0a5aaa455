package com.brivoza.database.services.security;

/**
 * Column security (type 2): add, change and view permissions of one column (data item) of a
 * table or application.
 */
public class SecurityEntryColumn extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   private final String mDataItem;
   private final String mObjectName;

   /**
    * The data item and object name are kept exactly as given, untrimmed and unchecked for null;
    * only the add, change and view flags are stored.
    */
   public SecurityEntryColumn(String addFlag, String changeFlag, String viewFlag, String dataItem,
                              String objectName)
   {
      setFlagValue(SecurityEntryFlagType.ADD, addFlag);
      setFlagValue(SecurityEntryFlagType.CHANGE, changeFlag);
      setFlagValue(SecurityEntryFlagType.VIEW, viewFlag);
      mDataItem = dataItem;
      mObjectName = objectName;
   }

   public String getDataItem()
   {
      return mDataItem;
   }

   public String getObjectName()
   {
      return mObjectName;
   }
}
