package com.brivoza.database.services.security;

/**
 * Security of special controls (types C, I, K, L, U): change and view flags, the through value
 * (a version) and the id of the control. Text block security (K) also has an encode flag, which
 * answers for the DELETE flag, the column it is stored in.
 */
public class SecurityEntrySpecialControls extends SecurityEntry
{
   private static final long serialVersionUID = 1L;

   private final String mThroughValue;
   private final long mOBID;

   /**
    * Types C, I, K, L and U share this class, and the type itself is not stored.
    */
   public SecurityEntrySpecialControls(String changeFlag, String viewFlag, String throughValue, long obid)
   {
      setFlagValue(SecurityEntryFlagType.CHANGE, changeFlag);
      setFlagValue(SecurityEntryFlagType.VIEW, viewFlag);
      mThroughValue = throughValue;
      mOBID = obid;
   }

   /**
    * The same value is written to both ENCODE and DELETE, so a check on either flag sees the same
    * setting.
    */
   public void setEncodeFlagValue(String encodeFlag)
   {
      setFlagValue(SecurityEntryFlagType.ENCODE, encodeFlag);
      setFlagValue(SecurityEntryFlagType.DELETE, encodeFlag);
   }

   public String getThroughValue()
   {
      return mThroughValue;
   }

   public long getOBID()
   {
      return mOBID;
   }
}
