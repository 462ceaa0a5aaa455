package com.brivoza.database.services.security;

/**
 * Tab security (type 8): change and view flags of one tab page.
 */
public class SecurityEntryTab extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   private final long mTabID;

   /**
    * The tab id names the tab page these change and view flags apply to; it is not checked.
    */
   public SecurityEntryTab(String changeFlag, String viewFlag, long tabID)
   {
      setFlagValue(SecurityEntryFlagType.CHANGE, changeFlag);
      setFlagValue(SecurityEntryFlagType.VIEW, viewFlag);
      mTabID = tabID;
   }

   public long getTabID()
   {
      return mTabID;
   }
}
