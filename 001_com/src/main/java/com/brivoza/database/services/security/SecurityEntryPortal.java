package com.brivoza.database.services.security;

/**
 * Portal security (type O): view is kept in the view column, personalize in change, components
 * in add, relationships in install and toolbars in run.
 */
public class SecurityEntryPortal extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   /**
    * Each portal feature is stored under the flag of a different permission; each getter must read
    * the same flag the constructor writes for that feature.
    */
   public SecurityEntryPortal(String addFlag, String changeFlag, String viewFlag, String installFlag,
                              String runFlag)
   {
      setFlagValue(SecurityEntryFlagType.ADD, addFlag);
      setFlagValue(SecurityEntryFlagType.CHANGE, changeFlag);
      setFlagValue(SecurityEntryFlagType.VIEW, viewFlag);
      setFlagValue(SecurityEntryFlagType.INSTALL, installFlag);
      setFlagValue(SecurityEntryFlagType.RUN, runFlag);
   }

   /**
    * All five portal features are read as booleans.
    */
   public boolean getPortalView()
   {
      return getFlag(SecurityEntryFlagType.VIEW);
   }

   public boolean getPortalPersonalize()
   {
      return getFlag(SecurityEntryFlagType.CHANGE);
   }

   public boolean getPortalComponents()
   {
      return getFlag(SecurityEntryFlagType.ADD);
   }

   public boolean getPortalRelationships()
   {
      return getFlag(SecurityEntryFlagType.INSTALL);
   }

   public boolean getPortalToolbars()
   {
      return getFlag(SecurityEntryFlagType.RUN);
   }
}
