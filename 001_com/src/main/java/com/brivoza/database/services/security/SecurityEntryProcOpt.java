package com.brivoza.database.services.security;

/**
 * Processing option security (type 5). Change, prompt for version, select (data selection) and
 * view have their own columns; full access is kept in the copy column, can add in the can add
 * column and can modify in the scroll column.
 */
public class SecurityEntryProcOpt extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   /**
    * The caller passes the copy column as fullAccessFlag and the scroll column as canModifyFlag;
    * they are stored under FULLACCESS and CANMODIFY, not under COPY or SCROLL.
    */
   public SecurityEntryProcOpt(String changeFlag, String promptForVersionFlag, String selectFlag,
                               String viewFlag, String fullAccessFlag, String canAddFlag,
                               String canModifyFlag)
   {
      setFlagValue(SecurityEntryFlagType.CHANGE, changeFlag);
      setFlagValue(SecurityEntryFlagType.PROMPT_FOR_VERSION, promptForVersionFlag);
      setFlagValue(SecurityEntryFlagType.SELECT, selectFlag);
      setFlagValue(SecurityEntryFlagType.VIEW, viewFlag);
      setFlagValue(SecurityEntryFlagType.FULLACCESS, fullAccessFlag);
      setFlagValue(SecurityEntryFlagType.CANADD, canAddFlag);
      setFlagValue(SecurityEntryFlagType.CANMODIFY, canModifyFlag);
   }
}
