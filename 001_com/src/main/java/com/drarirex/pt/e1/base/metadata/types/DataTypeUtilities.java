package com.drarirex.pt.e1.base.metadata.types;

/**
 * Null-safe conversions of the spec value types to the plain values the Castor classes hold.
 */
public final class DataTypeUtilities
{
   private DataTypeUtilities()
   {
   }

   /**
    * @return the value, or 0 for null.
    */
   public static long unsignedIntToLong(UnsignedInt value)
   {
      // Null and a real 0 give the same result, so a caller cannot tell an absent value from zero.
      return null == value ? 0L : value.toLong();
   }

   /**
    * @return the value, or 0 for null.
    */
   public static int unsignedShortToInt(UnsignedShort value)
   {
      return null == value ? 0 : value.toInt();
   }

   /**
    * @return the value, or 0 for null.
    */
   public static short unsignedByteToShort(UnsignedByte value)
   {
      return null == value ? 0 : value.toShort();
   }

   /**
    * @return the name, or null for null.
    */
   public static String NIDToString(NID value)
   {
      // Returns null rather than an empty string, unlike the numeric conversions, which return 0.
      return null == value ? null : value.toString();
   }
}
