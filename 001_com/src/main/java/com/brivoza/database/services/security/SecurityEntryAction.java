package com.brivoza.database.services.security;

/**
 * Action security (type 1): add, change, copy, delete, scroll and select (OK) permissions of an
 * application.
 */
public class SecurityEntryAction extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   /**
    * Stores each raw column value under its flag; reading a value back as a boolean or a number is
    * left to the base class.
    */
   public SecurityEntryAction(String addFlag, String changeFlag, String copyFlag, String deleteFlag,
                              String scrollFlag, String selectFlag)
   {
      setFlagValue(SecurityEntryFlagType.ADD, addFlag);
      setFlagValue(SecurityEntryFlagType.CHANGE, changeFlag);
      setFlagValue(SecurityEntryFlagType.COPY, copyFlag);
      setFlagValue(SecurityEntryFlagType.DELETE, deleteFlag);
      setFlagValue(SecurityEntryFlagType.SCROLL, scrollFlag);
      setFlagValue(SecurityEntryFlagType.SELECT, selectFlag);
   }
}
