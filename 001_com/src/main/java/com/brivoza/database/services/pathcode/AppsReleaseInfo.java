package com.brivoza.database.services.pathcode;

import com.brivoza.system.lib.JdeProperty;

/**
 * The release of the applications the tools run: the setting [OWWEB] AppsRelease (for example
 * E812 or E900). Without the setting the applications are taken to be of the current release.
 */
public final class AppsReleaseInfo
{
   /** The first release of the 9.0 applications. */
   private static final String E90_RELEASE = "E900";

   private AppsReleaseInfo()
   {
   }

   /**
    * True when the applications are of a release before 9.0.
    */
   public static boolean isPreE90AppsRelease()
   {
      String release = JdeProperty.getProperty("OWWEB", "AppsRelease", "");
      // Trimmed and upper-cased, so " e812 " compares the same as E812. A blank or missing setting
      // means the current release, never pre-9.0.
      release = release == null ? "" : release.trim().toUpperCase();
      if (release.length() == 0)
      {
         return false;
      }
      // Plain string order: E812 sorts before E900 and counts as pre-9.0, while E900 and E910 do
      // not.
      return release.compareTo(E90_RELEASE) < 0;
   }
}
