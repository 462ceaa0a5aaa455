package com.drarirex.pt.e1.base.metadata.gbrspec.types;

import java.io.Serializable;

/**
 * The data that goes with a special value, as text. A missing (null) text reads as an empty string.
 */
public final class SpecialValueData implements Serializable
{
   /**
    * The ID is fixed, so serialized instances stay readable after compatible changes to this
    * class.
    */
   private static final long serialVersionUID = 1L;

   private final String mValue;

   public SpecialValueData(String value)
   {
      // Null becomes "", so mValue is never null. equals and hashCode need no null check, and new
      // SpecialValueData(null) equals new SpecialValueData("").
      mValue = (null == value) ? "" : value;
   }

   public String toString()
   {
      return mValue;
   }

   public boolean equals(Object o)
   {
      // The class is final, so instanceof keeps equals symmetric. A null argument fails instanceof
      // and gives false.
      return o instanceof SpecialValueData && mValue.equals((((SpecialValueData) o).mValue));
   }

   public int hashCode()
   {
      return mValue.hashCode();
   }
}
