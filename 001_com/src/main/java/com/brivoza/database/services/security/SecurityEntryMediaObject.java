package com.brivoza.database.services.security;

/**
 * Media object security (type G): add, change, delete and view flags.
 */
public class SecurityEntryMediaObject extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   /**
    * Only add, change, delete and view are stored for media objects; the other columns of the row
    * are not kept.
    */
   public SecurityEntryMediaObject(String addFlag, String changeFlag, String deleteFlag, String viewFlag)
   {
      setFlagValue(SecurityEntryFlagType.ADD, addFlag);
      setFlagValue(SecurityEntryFlagType.CHANGE, changeFlag);
      setFlagValue(SecurityEntryFlagType.DELETE, deleteFlag);
      setFlagValue(SecurityEntryFlagType.VIEW, viewFlag);
   }
}
