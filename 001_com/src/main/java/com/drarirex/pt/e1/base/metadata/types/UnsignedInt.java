package com.drarirex.pt.e1.base.metadata.types;

/**
 * An immutable unsigned value of the range 0..4294967295, as the C specs hold it.
 */
public final class UnsignedInt extends UnsignedValue
{
   private static final long serialVersionUID = 1L;

   public static final long MAX_VALUE = 4294967295L;
   public static final long MIN_VALUE = 0L;
   /**
    * One shared instance serves all zero values, since instances never change.
    */
   public static final UnsignedInt ZERO_VALUE = new UnsignedInt(0);

   /**
    * @throws IllegalArgumentException if value is negative or above MAX_VALUE.
    */
   public UnsignedInt(long value) throws IllegalArgumentException
   {
      // Takes a long because 4294967295 does not fit an int.
      super(value, MAX_VALUE);
   }
}
