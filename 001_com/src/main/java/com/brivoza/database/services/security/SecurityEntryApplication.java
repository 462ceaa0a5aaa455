package com.brivoza.database.services.security;

/**
 * Application security (type 3) and exclusive application security (type 9): the run flag.
 */
public class SecurityEntryApplication extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   /**
    * One class serves both application and exclusive application entries.
    */
   public SecurityEntryApplication(String runFlag)
   {
      setFlagValue(SecurityEntryFlagType.RUN, runFlag);
   }
}
