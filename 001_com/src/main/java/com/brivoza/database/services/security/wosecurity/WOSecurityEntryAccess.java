/*
 * Answers feature access (flag 7) for one web object category; every other flag and getter falls
 * back to WOSecurityEntry, so they give false or null.
 */
package com.brivoza.database.services.security.wosecurity;

/**
 * Feature access security of a web object category (flag 7).
 */
public class WOSecurityEntryAccess extends WOSecurityEntry
{
   private static final long serialVersionUID = 1L;

   private final String mWOCategory;
   private final boolean mAccess;

   public WOSecurityEntryAccess(String woCategory, String access)
   {
      super();
      mWOCategory = woCategory;
      // Only "1", after trimming, grants access; null or any other text denies it.
      mAccess = isSet(access);
   }

   public boolean getSecurityFlag(int flagID)
   {
      if (flagID == 7)
      {
         return mAccess;
      }
      return super.getSecurityFlag(flagID);
   }

   public String getWebObjectCategory()
   {
      return mWOCategory;
   }
}
