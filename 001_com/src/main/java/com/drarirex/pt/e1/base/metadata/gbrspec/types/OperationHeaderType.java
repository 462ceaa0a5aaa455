package com.drarirex.pt.e1.base.metadata.gbrspec.types;

import java.io.Serializable;

/**
 * The operation of a calculation, as its text (see OperationType). A missing (null) text reads as an empty string.
 */
public final class OperationHeaderType implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final String mValue;

   public OperationHeaderType(String value)
   {
      // Mapping null to "" keeps equals and hashCode free of null. As a result, null and "" give
      // equal objects.
      mValue = (null == value) ? "" : value;
   }

   public String toString()
   {
      return mValue;
   }

   public boolean equals(Object o)
   {
      // Two headers are equal exactly when their texts are equal.
      return o instanceof OperationHeaderType && mValue.equals((((OperationHeaderType) o).mValue));
   }

   public int hashCode()
   {
      return mValue.hashCode();
   }
}
