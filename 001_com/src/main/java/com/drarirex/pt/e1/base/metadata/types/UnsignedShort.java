package com.drarirex.pt.e1.base.metadata.types;

/**
 * An immutable unsigned value of the range 0..65535, as the C specs hold it.
 */
public final class UnsignedShort extends UnsignedValue
{
   private static final long serialVersionUID = 1L;

   public static final long MAX_VALUE = 65535L;
   public static final long MIN_VALUE = 0L;
   /**
    * One shared instance serves all zero values, since instances never change.
    */
   public static final UnsignedShort ZERO_VALUE = new UnsignedShort(0);

   /**
    * @throws IllegalArgumentException if value is negative or above MAX_VALUE.
    */
   public UnsignedShort(int value) throws IllegalArgumentException
   {
      // Takes an int because 65535 does not fit a short.
      super(value, MAX_VALUE);
   }
}
