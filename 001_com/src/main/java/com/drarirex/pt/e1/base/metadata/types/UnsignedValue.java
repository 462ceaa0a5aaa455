package com.drarirex.pt.e1.base.metadata.types;

import java.io.Serializable;

/**
 * An immutable unsigned value of the range 0..maximum, as the C specs hold it: the base of
 * UnsignedByte, UnsignedShort and UnsignedInt. Values of different types are not equal.
 */
abstract class UnsignedValue implements Serializable, Comparable
{
   private static final long serialVersionUID = 1L;

   private final long mValue;

   /**
    * @throws IllegalArgumentException if value is negative or above maxValue.
    */
   UnsignedValue(long value, long maxValue) throws IllegalArgumentException
   {
      // The only range check: every subclass passes its own maximum. For example, 300 as an
      // UnsignedByte gives "300 is out of the range of UnsignedByte (0..255)".
      if (value < 0L || value > maxValue)
      {
         throw new IllegalArgumentException(value + " is out of the range of " + getClass().getSimpleName() + " (0.." + maxValue + ")");
      }
      mValue = value;
   }

   public long toLong()
   {
      return mValue;
   }

   public int toInt()
   {
      // Values above 2147483647 wrap around: an UnsignedInt of 4294967295 gives -1.
      return (int) mValue;
   }

   public short toShort()
   {
      // Values above 32767 wrap around: an UnsignedShort of 65535 gives -1.
      return (short) mValue;
   }

   public String toString()
   {
      return Long.toString(mValue);
   }

   public boolean equals(Object o)
   {
      // The exact class must match, so an UnsignedByte of 5 is not equal to an UnsignedShort of 5.
      return o != null && o.getClass() == getClass() && (((UnsignedValue) o).mValue == mValue);
   }

   public int hashCode()
   {
      // This is the fold of Long.hashCode. Values stay below 2^32, so it is just the low 32 bits.
      return (int) (mValue ^ (mValue >>> 32));
   }

   public int compareTo(Object o)
   {
      // Another subclass throws ClassCastException here, and null throws NullPointerException.
      long other = ((UnsignedValue) getClass().cast(o)).mValue;
      // Compares rather than subtracts, because the difference of two UnsignedInt values does not
      // fit an int.
      return mValue < other ? -1 : (mValue == other ? 0 : 1);
   }
}
