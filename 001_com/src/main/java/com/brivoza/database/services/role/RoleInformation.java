package com.brivoza.database.services.role;

import java.io.Serializable;

/**
 * A role of a user with its description in one language, and whether it is part of All My Roles
 * (include flag 1).
 */
public class RoleInformation implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mRole;
   private final String mDescription;
   private final String mLanguage;
   private final String mFurole1;

   /**
    * Language is blank for the default-language entry. furole1 is the trimmed include flag, "1"
    * for a role in All My Roles. The description may be null.
    */
   RoleInformation(String role, String description, String language, String furole1)
   {
      mRole = role;
      mDescription = description;
      mLanguage = language;
      mFurole1 = furole1;
   }

   public String getRole()
   {
      return mRole;
   }

   public String getDescription()
   {
      return mDescription;
   }

   public String getLanguage()
   {
      return mLanguage;
   }

   public String getFurole1()
   {
      return mFurole1;
   }

   public String toString()
   {
      return "RoleInformation[" + mRole + ", " + mLanguage + ", " + mDescription + "]";
   }
}
