/*
 * Immutable, serializable pair of a role name and its description in one language.
 * RoleLookup.getRoleMetadata builds it and caches it per role and language. Only the description
 * has a getter; the name appears just in toString.
 */
package com.brivoza.database.services.role;

import java.io.Serializable;

/**
 * The description of a role in a language.
 */
public class RoleMetadata implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mRoleName;
   private final String mDescription;

   RoleMetadata(String roleName, String description)
   {
      mRoleName = roleName;
      mDescription = description;
   }

   public String getDescription()
   {
      return mDescription;
   }

   public String toString()
   {
      return "RoleMetadata[" + mRoleName + ", " + mDescription + "]";
   }
}
