/*
 * An immutable map key for row security entries, made of six parts. Equality covers all six parts,
 * and the hash is computed once in the constructor.
 */
package com.brivoza.database.impl.security;

import com.brivoza.database.services.security.SecurityType;

/**
 * Key of the row security entries a session keeps per column: security type, table, column,
 * user, environment and role.
 */
class RowSecurityKey
{
   private final SecurityType mSecurityType;
   private final String mTable;
   private final String mField;
   private final String mUser;
   private final String mEnvironment;
   private final String mRole;
   private final int mHashCode;

   RowSecurityKey(SecurityType securityType, String table, String field, String user, String environment,
                  String role)
   {
      mSecurityType = securityType;
      mTable = table;
      mField = field;
      mUser = user;
      mEnvironment = environment;
      mRole = role;
      // Combines the parts with 17 and 37 in the order they are listed; a null part contributes 0.
      int hash = 17;
      Object[] parts = { securityType, table, field, user, environment, role };
      for (int i = 0; i < parts.length; i++)
      {
         hash = 37 * hash + (parts[i] == null ? 0 : parts[i].hashCode());
      }
      mHashCode = hash;
   }

   public boolean equals(Object obj)
   {
      if (obj == this)
      {
         return true;
      }
      if (!(obj instanceof RowSecurityKey))
      {
         return false;
      }
      RowSecurityKey other = (RowSecurityKey)obj;
      // The cached hashes are compared first so most unequal keys are rejected quickly. The
      // security type is compared by identity, and the strings by equals, where null equals only
      // null.
      return mHashCode == other.mHashCode && mSecurityType == other.mSecurityType && same(mTable, other.mTable)
         && same(mField, other.mField) && same(mUser, other.mUser) && same(mEnvironment, other.mEnvironment)
         && same(mRole, other.mRole);
   }

   public int hashCode()
   {
      return mHashCode;
   }

   private static boolean same(Object a, Object b)
   {
      return a == null ? b == null : a.equals(b);
   }

   public String toString()
   {
      // Null parts print as the word null, so a key with no role ends in ".null".
      return mSecurityType + "_" + mTable + "." + mField + "_" + mUser + "." + mEnvironment + "." + mRole;
   }
}
