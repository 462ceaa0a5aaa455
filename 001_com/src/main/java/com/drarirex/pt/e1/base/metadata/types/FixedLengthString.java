/*
 * Wraps a string with a cap fixed at construction; both fields are final and set only after the
 * checks pass, and getClass() puts the subclass name in each message.
 */
package com.drarirex.pt.e1.base.metadata.types;

import java.io.Serializable;

/**
 * An immutable string with a maximum length. The value cannot be null and cannot be longer than
 * the maximum; either throws an IllegalArgumentException.
 */
public class FixedLengthString implements Serializable, Comparable
{
   private static final long serialVersionUID = 1L;

   private final int mMaxLength;
   private final String mValue;

   public FixedLengthString(int maxLength, String value) throws IllegalArgumentException
   {
      if (null == value)
      {
         throw new IllegalArgumentException(getClass().getName() + " value cannot be null");
      }
      // Length counts UTF-16 chars through String.length(); with a cap of 30, a 30-character value
      // passes and a 31-character one throws.
      if (value.length() > maxLength)
      {
         throw new IllegalArgumentException(getClass().getName() + " value \"" + value
                                            + "\" is longer than " + maxLength + " characters");
      }
      mMaxLength = maxLength;
      mValue = value;
   }

   public int getMaxLength()
   {
      return mMaxLength;
   }

   public int length()
   {
      return mValue.length();
   }

   public String toString()
   {
      return mValue;
   }

   public boolean equals(Object o)
   {
      if (this == o)
      {
         return true;
      }
      // Requires the exact same class, so a Literal and a DataItem with the same text are not
      // equal.
      if (null == o || o.getClass() != getClass())
      {
         return false;
      }
      return mValue.equals(((FixedLengthString) o).mValue);
   }

   public int hashCode()
   {
      return mValue.hashCode();
   }

   /**
    * Compares against the text of any object through toString(), including a plain String or
    * another subclass; a null argument throws NullPointerException.
    */
   public int compareTo(Object o)
   {
      return mValue.compareTo(o.toString());
   }
}
