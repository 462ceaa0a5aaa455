package com.brivoza.database.services.security;

/**
 * Published business service security (type S): the run flag.
 */
public class SecurityEntryPSBF extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   /**
    * SecurityTable matches this type's security version against the path code column.
    */
   public SecurityEntryPSBF(String runFlag)
   {
      setFlagValue(SecurityEntryFlagType.RUN, runFlag);
   }
}
