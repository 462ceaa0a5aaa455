/*
 * Immutable, serializable record of an environment with its path code and release. Only code in
 * this package can build one, because the constructor is package-private; callers read the path
 * code through getPathcode.
 */
package com.brivoza.database.services.pathcode;

import java.io.Serializable;

/**
 * The path code and release an environment runs on (F00941).
 */
public class PathcodeEntry implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mEnvironment;
   private final String mPathcode;
   private final String mRelease;

   PathcodeEntry(String environment, String pathcode, String release)
   {
      mEnvironment = environment;
      mPathcode = pathcode;
      mRelease = release;
   }

   public String getPathcode()
   {
      return mPathcode;
   }

   public String toString()
   {
      return "PathcodeEntry[" + mEnvironment + " -> " + mPathcode + ", " + mRelease + "]";
   }
}
