package com.drarirex.pt.e1.base.metadata.types;

import java.io.Serializable;

/**
 * An immutable unsigned value of the range 0..65535, as the C specs hold it.
 */
public final class UnsignedShort implements Serializable, Comparable
{
   private static final long serialVersionUID = 1L;

   public static final long MAX_VALUE = 65535L;
   public static final long MIN_VALUE = 0L;
   public static final UnsignedShort ZERO_VALUE = new UnsignedShort(0);

   private final long mValue;

   /**
    * @throws IllegalArgumentException if value is negative or above MAX_VALUE.
    */
   public UnsignedShort(int value) throws IllegalArgumentException
   {
      if (value < MIN_VALUE || value > MAX_VALUE)
      {
         throw new IllegalArgumentException(value + " is out of the range of UnsignedShort (0.." + MAX_VALUE + ")");
      }
      mValue = value;
   }

   public long toLong()
   {
      return mValue;
   }

   public int toInt()
   {
      return (int) mValue;
   }

   public short toShort()
   {
      return (short) mValue;
   }

   public String toString()
   {
      return Long.toString(mValue);
   }

   public boolean equals(Object o)
   {
      return o instanceof UnsignedShort && (((UnsignedShort) o).mValue == mValue);
   }

   public int hashCode()
   {
      return (int) (mValue ^ (mValue >>> 32));
   }

   public int compareTo(Object o)
   {
      long other = ((UnsignedShort) o).mValue;
      return mValue < other ? -1 : (mValue == other ? 0 : 1);
   }
}
