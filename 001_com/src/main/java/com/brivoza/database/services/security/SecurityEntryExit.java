package com.brivoza.database.services.security;

/**
 * Exit security (type 6): the run flag of one form exit.
 */
public class SecurityEntryExit extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   private final long mExitID;

   /**
    * The exit id names the form exit that this run flag governs; it is not checked.
    */
   public SecurityEntryExit(String runFlag, long exitID)
   {
      setFlagValue(SecurityEntryFlagType.RUN, runFlag);
      mExitID = exitID;
   }

   public long getExitID()
   {
      return mExitID;
   }
}
