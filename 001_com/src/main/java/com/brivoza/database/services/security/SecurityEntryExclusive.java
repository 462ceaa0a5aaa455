package com.brivoza.database.services.security;

/**
 * The row of user EXCLUSIVE that switches row security between exclusive and inclusive mode: an
 * exclusive flag of "1" means inclusive row security.
 */
public class SecurityEntryExclusive extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   /**
    * Only the exclusive flag is kept; what its value means is decided by the code that reads it.
    */
   public SecurityEntryExclusive(String exclusiveFlag)
   {
      setFlagValue(SecurityEntryFlagType.EXCLUSIVE, exclusiveFlag);
   }
}
