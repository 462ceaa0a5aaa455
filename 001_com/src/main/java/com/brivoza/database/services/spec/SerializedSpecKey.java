/*
 * Identifies a cached F989999 row by spec reference, user and language, and lets the cache clear
 * many entries at once. equals and hashCode use all three parts, while isPartialOf treats each
 * null part as a wildcard. SerializedSpecTable.refresh relies on that by passing a key with only
 * the reference set. The personal-specs flag is carried into copies but takes no part in equality
 * or hashing.
 */
package com.brivoza.database.services.spec;

import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBServiceKey;

import java.io.Serializable;

/**
 * Key of a serialized spec (F989999): the spec reference, the user (DEFAULT for the shared specs)
 * and the language. A null part is left open: a key with null parts is a partial of every key that
 * agrees with its other parts.
 */
public class SerializedSpecKey implements JDBServiceKey, Prototype, Serializable
{
   private static final long serialVersionUID = 1L;

   private static final JDBServiceKey[] NO_PARTIALS = new JDBServiceKey[0];

   private SpecReference mSpecReference;
   private String mUser;
   private String mLanguage;
   private boolean mPersonalSpecs;
   /**
    * -1 means the hash is not computed yet, and each setter of a part used by hashCode resets it.
    * A hash that really comes out as -1 is simply recomputed on every call.
    */
   private int mHashCode = -1;

   public SerializedSpecKey()
   {
   }

   public SerializedSpecKey(SpecReference specReference, String user, String language)
   {
      mSpecReference = specReference;
      mUser = user;
      mLanguage = language;
   }

   public SpecReference getSpecReference()
   {
      return mSpecReference;
   }

   public void setSpecReference(SpecReference specReference)
   {
      mSpecReference = specReference;
      mHashCode = -1;
   }

   public String getUser()
   {
      return mUser;
   }

   public void setUser(String user)
   {
      mUser = user;
      mHashCode = -1;
   }

   public String getLanguage()
   {
      return mLanguage;
   }

   public void setLanguage(String language)
   {
      mLanguage = language;
      mHashCode = -1;
   }

   /**
    * Whether the specs of the user (personal specs) are read before the shared ones.
    */
   public boolean isPersonalSpecs()
   {
      return mPersonalSpecs;
   }

   /**
    * Leaves the cached hash alone, because the flag is not part of equals or hashCode.
    */
   public void setPersonalSpecs(boolean personalSpecs)
   {
      mPersonalSpecs = personalSpecs;
   }

   public boolean isPartialOf(JDBServiceKey key)
   {
      if (!(key instanceof SerializedSpecKey))
      {
         return false;
      }
      SerializedSpecKey other = (SerializedSpecKey)key;
      // The match is one-way. A key for "F0101" with no type and null user and language is a
      // partial of ("F0101" of any type, DEFAULT, ""), but not the reverse. Names compare exactly
      // here, so % has no special meaning.
      return covers(mSpecReference, other.mSpecReference)
         && (mUser == null || mUser.equals(other.mUser))
         && (mLanguage == null || mLanguage.equals(other.mLanguage));
   }

   /**
    * A reference without a type stands for the spec of that name of every type.
    */
   private static boolean covers(SpecReference partial, SpecReference full)
   {
      if (partial == null)
      {
         return true;
      }
      if (full == null)
      {
         return false;
      }
      return partial.getName().equals(full.getName())
         && (partial.getType() == null || partial.getType() == full.getType());
   }

   /**
    * Always empty: this key names no broader keys of its own.
    */
   public JDBServiceKey[] getPartials()
   {
      return NO_PARTIALS;
   }

   public Object newCopy()
   {
      // Shares the same SpecReference object rather than copying it, and the copy computes its
      // hash anew.
      SerializedSpecKey copy = new SerializedSpecKey(mSpecReference, mUser, mLanguage);
      copy.mPersonalSpecs = mPersonalSpecs;
      return copy;
   }

   public boolean equals(Object obj)
   {
      if (obj == this)
      {
         return true;
      }
      if (!(obj instanceof SerializedSpecKey))
      {
         return false;
      }
      SerializedSpecKey other = (SerializedSpecKey)obj;
      // personalSpecs is left out, so two keys that differ only in it are equal.
      return same(mSpecReference, other.mSpecReference) && same(mUser, other.mUser)
         && same(mLanguage, other.mLanguage);
   }

   public int hashCode()
   {
      if (mHashCode == -1)
      {
         int hash = 17;
         hash = 37 * hash + (mSpecReference == null ? 0 : mSpecReference.hashCode());
         hash = 37 * hash + (mUser == null ? 0 : mUser.hashCode());
         hash = 37 * hash + (mLanguage == null ? 0 : mLanguage.hashCode());
         mHashCode = hash;
      }
      return mHashCode;
   }

   private static boolean same(Object a, Object b)
   {
      return a == null ? b == null : a.equals(b);
   }

   public String toString()
   {
      return "SerializedSpecKey[" + mSpecReference + ", " + mUser + ", " + mLanguage + "]";
   }
}
