package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * Names a spec: the object name and the kind of spec. A reference without a kind names the object
 * in every kind. A personal version of a spec is named NAME|USER; getRealName gives the name
 * without the user.
 */
public class SpecReference implements Serializable
{
   private static final long serialVersionUID = 1L;

   private static final char PERSONAL_SEPARATOR = '|';

   private final String mName;
   private final SpecType mType;

   public SpecReference(String name)
   {
      this(name, null);
   }

   public SpecReference(String name, SpecType type)
   {
      if (name == null)
      {
         // Rejected before the trim below, which would fail on null.
         throw new NullPointerException("name");
      }
      // Trimmed, so "F0101 " and "F0101" name the same spec. The comparison is case-sensitive.
      mName = name.trim();
      mType = type;
   }

   public String getName()
   {
      return mName;
   }

   /**
    * Returns the kind of spec, or null for every kind.
    */
   public SpecType getType()
   {
      return mType;
   }

   /**
    * Returns the object name without a personal version's user.
    */
   public String getRealName()
   {
      // Cuts at the first separator. For example, "P01012|USER1" gives "P01012".
      int separator = mName.indexOf(PERSONAL_SEPARATOR);
      return separator >= 0 ? mName.substring(0, separator) : mName;
   }

   /**
    * Returns the name under which work on this spec is serialized between sessions.
    */
   public String getLockName()
   {
      // Without a kind this gives "SPEC:null:NAME". That differs from every kind's lock name for
      // the same object.
      return "SPEC:" + mType + ":" + mName;
   }

   public boolean equals(Object obj)
   {
      if (!(obj instanceof SpecReference))
      {
         return false;
      }
      SpecReference other = (SpecReference) obj;
      // Kinds compare with ==. A reference without a kind equals only another without a kind, even
      // though it names every kind.
      return mName.equals(other.mName) && mType == other.mType;
   }

   public int hashCode()
   {
      return mName.hashCode() * 31 + (mType == null ? 0 : mType.hashCode());
   }

   public String toString()
   {
      return mName + "(" + mType + ")";
   }
}
