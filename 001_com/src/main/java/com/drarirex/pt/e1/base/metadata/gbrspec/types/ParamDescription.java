package com.drarirex.pt.e1.base.metadata.gbrspec.types;

import java.io.Serializable;

/**
 * The description of a parameter of an event rule operation. A missing (null) text reads as an empty string.
 */
public final class ParamDescription implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mValue;

   public ParamDescription(String value)
   {
      // Mapping null to "" keeps equals and hashCode free of null. Because of this, new
      // ParamDescription(null) equals new ParamDescription("").
      mValue = (null == value) ? "" : value;
   }

   public String toString()
   {
      return mValue;
   }

   public boolean equals(Object o)
   {
      return o instanceof ParamDescription && mValue.equals((((ParamDescription) o).mValue));
   }

   public int hashCode()
   {
      return mValue.hashCode();
   }
}
