package com.drarirex.pt.e1.base.metadata.types;

/**
 * An immutable unsigned value of the range 0..255, as the C specs hold it.
 */
public final class UnsignedByte extends UnsignedValue
{
   private static final long serialVersionUID = 1L;

   public static final long MAX_VALUE = 255L;
   public static final long MIN_VALUE = 0L;
   /**
    * One shared instance serves all zero values, since instances never change.
    */
   public static final UnsignedByte ZERO_VALUE = new UnsignedByte((short) 0);

   /**
    * @throws IllegalArgumentException if value is negative or above MAX_VALUE.
    */
   public UnsignedByte(short value) throws IllegalArgumentException
   {
      // A short also holds negatives down to -32768; the base constructor rejects them.
      super(value, MAX_VALUE);
   }
}
