package com.brivoza.jas.services.env;

import java.io.Serializable;

/**
 * An environment that a user (or role) may sign on to: the user or role of the library list
 * (F0093), the environment, its description (F0094) and its path code (F00941).
 */
public class EnvironmentInformation implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mUser;
   private final String mEnvironmentName;
   private final String mDescription;
   private final String mPathCode;

   /**
    * Only code of this package can build one. The values are fixed once built.
    */
   EnvironmentInformation(String user, String environmentName, String description, String pathCode)
   {
      mUser = user;
      mEnvironmentName = environmentName;
      mDescription = description;
      mPathCode = pathCode;
   }

   public String getUser() { return mUser; }
   public String getEnvironmentName() { return mEnvironmentName; }
   public String getDescription() { return mDescription; }
   public String getPathCode() { return mPathCode; }

   public String toString()
   {
      // For example "USER1:ENV1(PATH1)".
      return mUser + ":" + mEnvironmentName + "(" + mPathCode + ")";
   }
}
