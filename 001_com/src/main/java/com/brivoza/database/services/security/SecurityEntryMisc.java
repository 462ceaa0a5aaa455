package com.brivoza.database.services.security;

/**
 * Miscellaneous security (type M): the workflow monitor setting is kept in the run column and the
 * read only reports setting in the install column.
 */
public class SecurityEntryMisc extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   /**
    * The read only reports setting arrives in installFlag and the workflow monitor setting in
    * runFlag.
    */
   public SecurityEntryMisc(String installFlag, String runFlag)
   {
      setFlagValue(SecurityEntryFlagType.INSTALL, installFlag);
      setFlagValue(SecurityEntryFlagType.RUN, runFlag);
   }

   /**
    * Read as a number with getFlagInt, not tested as a permission.
    */
   public int getWorkflow()
   {
      return getFlagInt(SecurityEntryFlagType.RUN);
   }

   public int getReadOnlyReports()
   {
      return getFlagInt(SecurityEntryFlagType.INSTALL);
   }
}
