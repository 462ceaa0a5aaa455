package com.drarirex.pt.e1.base.metadata.gbrspec.types;

import java.io.Serializable;

/**
 * The description of the version an interconnect calls. A missing (null) text reads as an empty string.
 */
public final class VersionDesc implements Serializable
{
   /**
    * The ID is fixed, so serialized instances stay readable after compatible changes to this
    * class.
    */
   private static final long serialVersionUID = 1L;

   private final String mValue;

   public VersionDesc(String value)
   {
      // Null becomes "", so mValue is never null and new VersionDesc(null) equals new
      // VersionDesc("").
      mValue = (null == value) ? "" : value;
   }

   public String toString()
   {
      return mValue;
   }

   public boolean equals(Object o)
   {
      // Only another VersionDesc can match. A SpecialValueData with the same text is never equal
      // to it.
      return o instanceof VersionDesc && mValue.equals((((VersionDesc) o).mValue));
   }

   public int hashCode()
   {
      return mValue.hashCode();
   }
}
