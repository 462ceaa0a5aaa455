package com.brivoza.database.services.security;

/**
 * ActiveEra security (type A): the nine flag columns of the row carry the ActiveEra features.
 * The portal is kept in the add column, documentation in change, fine cut in copy, favorites in
 * delete, effectivity in install, explorer in view, fast path in the fast path column, rough cut
 * in select and the universal director in run.
 */
public class SecurityEntryActivera extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   /**
    * The caller passes the nine raw columns; the getters below read the ActiveEra features back
    * from the columns listed in the class comment, so a change here must match those getters.
    */
   public SecurityEntryActivera(String addFlag, String changeFlag, String copyFlag, String deleteFlag,
                                String fastPathFlag, String installFlag, String runFlag,
                                String selectFlag, String viewFlag)
   {
      setFlagValue(SecurityEntryFlagType.ADD, addFlag);
      setFlagValue(SecurityEntryFlagType.CHANGE, changeFlag);
      setFlagValue(SecurityEntryFlagType.COPY, copyFlag);
      setFlagValue(SecurityEntryFlagType.DELETE, deleteFlag);
      setFlagValue(SecurityEntryFlagType.FAST_PATH, fastPathFlag);
      setFlagValue(SecurityEntryFlagType.INSTALL, installFlag);
      setFlagValue(SecurityEntryFlagType.RUN, runFlag);
      setFlagValue(SecurityEntryFlagType.SELECT, selectFlag);
      setFlagValue(SecurityEntryFlagType.VIEW, viewFlag);
   }

   /**
    * Every feature except the universal director is read as a number with getFlagInt, not tested
    * as a yes or no permission.
    */
   public int getPortal()
   {
      return getFlagInt(SecurityEntryFlagType.ADD);
   }

   public int getDoc()
   {
      return getFlagInt(SecurityEntryFlagType.CHANGE);
   }

   public int getFineCut()
   {
      return getFlagInt(SecurityEntryFlagType.COPY);
   }

   public int getFavorites()
   {
      return getFlagInt(SecurityEntryFlagType.DELETE);
   }

   public int getEffectivity()
   {
      return getFlagInt(SecurityEntryFlagType.INSTALL);
   }

   public int getExplorer()
   {
      return getFlagInt(SecurityEntryFlagType.VIEW);
   }

   public int getFastPath()
   {
      return getFlagInt(SecurityEntryFlagType.FAST_PATH);
   }

   public int getRoughCut()
   {
      return getFlagInt(SecurityEntryFlagType.SELECT);
   }

   /**
    * The universal director is the only ActiveEra feature read as a boolean, from the run column.
    */
   public boolean getUniDirector()
   {
      return getFlag(SecurityEntryFlagType.RUN);
   }
}
