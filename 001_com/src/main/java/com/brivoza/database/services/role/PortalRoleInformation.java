package com.brivoza.database.services.role;

import java.io.Serializable;

/**
 * A role (a user of the class of roles) and its description, as the portal lists them.
 */
public class PortalRoleInformation implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mUser;
   private final String mDescription;

   /**
    * The description is null when the role has none in the requested language or in the default
    * language.
    */
   PortalRoleInformation(String user, String description)
   {
      mUser = user;
      mDescription = description;
   }

   public String getUser()
   {
      return mUser;
   }

   public String getDescription()
   {
      return mDescription;
   }

   public String toString()
   {
      return "PortalRoleInformation[" + mUser + ", " + mDescription + "]";
   }
}
