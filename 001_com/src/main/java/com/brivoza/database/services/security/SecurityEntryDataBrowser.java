package com.brivoza.database.services.security;

/**
 * Data browser security (type B): run (access) and select (data target) flags.
 */
public class SecurityEntryDataBrowser extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   /**
    * Only run and select are kept; the other flag columns of the row are dropped.
    */
   public SecurityEntryDataBrowser(String runFlag, String selectFlag)
   {
      setFlagValue(SecurityEntryFlagType.RUN, runFlag);
      setFlagValue(SecurityEntryFlagType.SELECT, selectFlag);
   }
}
