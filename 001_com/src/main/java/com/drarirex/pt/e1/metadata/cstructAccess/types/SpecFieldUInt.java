package com.drarirex.pt.e1.metadata.cstructAccess.types;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.metadata.cstructAccess.ByteBufferInfo;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * A 4-byte unsigned C integer. It is read and written through a one-element int view at the
 * aligned position.
 */
public class SpecFieldUInt {
   public static final int SIZE_BYTES = 4;
   /**
    * The alignment is 1 on a PC client and 4 everywhere else.
    */
   public static final int BYTE_ALIGNMENT_SIZE = TypeUtilities.getByteAlignmentSize(4);

   private static final E1Logger sE1Logger =
      JdeLog.getE1Logger(SpecFieldString.class.getName());

   private IntBuffer intBuff = null;

   public SpecFieldUInt(final ByteBuffer data) {
      TypeUtilities.adjustForByteAlignment(data, BYTE_ALIGNMENT_SIZE);
      initialize(data);
   }

   /**
    * This leaves intBuff null, so a subclass must call initialize before any value is accessed.
    */
   protected SpecFieldUInt() {
      //for SpecFieldUIntEx
   }

   /**
    * This expects the position to be aligned already. The view is created before advancing, so
    * index 0 is this field.
    */
   protected void initialize(final ByteBuffer data) {
      intBuff = data.asIntBuffer();
      try {
            //this is to make sure a limit is set so that future buffer operations cannot
            //exceed the spec's size.
            intBuff.limit(1);
            data.position(data.position() + SIZE_BYTES);
      }
      catch (IllegalArgumentException e) {
            throw new AtEndOfBufferException("Hit end of the byte buffer at position = " + data.limit() +
                                             ".  Need to position the buffer to = " + (data.position() + SIZE_BYTES), e);
      }
   }

   /**
    * @return The unsigned value as a decimal string.
    */
   public String toString() {
      //the long primitive will not overflow
      return Long.toString(getValue());
   }

   /**
    * @return The value. Can never be negative. It is held in a long since the int may be unsigned
    * and in those cases will be a 32 bit number.
    */
   public long getValue(){
      // A stored bit pattern of -1 reads as 4294967295, so the result is always in the range
      // 0..4294967295.
      return TypeUtilities.unsignedIntToLong(intBuff.get(0));
   }

   /**
    * Sets the value of the UInt
    *
    * @param value Assumes the value is positive.  If it is out of bounds, an exception is thrown.
    */
   public void setValue(final long value) {
      // Only the range 0..4294967295 is accepted, and out-of-range values are logged as severe
      // before being thrown.
      if (value > 4294967295L || value < 0) {
         final IllegalArgumentException iae = new IllegalArgumentException("value out of range of an unsigned 32 bit integer");
         sE1Logger.severe(25, iae.getMessage(), null, null, iae);
         throw iae;
      }
      intBuff.put(0, TypeUtilities.longToUnsignedInt(value));
      if( sE1Logger.isDebug() ) {
         final String LS = System.getProperty( "line.separator" );
         final StringBuffer sb = new StringBuffer(286);
         sb.append(LS);
         sb.append("set Value = ");
         sb.append(value);
         sb.append(LS);
         sb.append("buffer value = ");
         sb.append(this);
         sE1Logger.debug(25, sb.toString(), null, null, null);
      }
   }

   /**
    * Turns on the given bits of the INT32 field.
    * Use isBitValueSet() to determine if the bits are turned on or not
    * @param bitsToSet
    * @see #isBitValueSet(int)
    * @see #removeBitValue(long)
    */
   public void setBitValue(final long bitsToSet){
      // The result passes through setValue, so bits above 32 throw. For example, 0x1 with bits 0x4
      // becomes 0x5.
      final Long curValue = getValue();
      final Long newValue = curValue | bitsToSet;
      intBuff.clear();
      setValue(newValue);
   }

   /**
    * Turns off the given bits of the INT32 field.
    * Use isBitValueSet() to determine if the bits are turned on or not
    * @param bitsToRemove
    * @see #isBitValueSet(int)
    * @see #setBitValue(long)
    */
   public void removeBitValue(final long bitsToRemove){
      final Long curValue = getValue();
      // The current value has no bits above 32, so clearing bits always stays in range.
      final Long newValue = curValue & ~(bitsToRemove);
      intBuff.clear();
      setValue(newValue);
   }

   /**
    * Tests if all the given bit mask is turned on.  If all bits are set, true is returned, else false is returned.
    * @param bitsAsInteger The bit mask to test.
    * @return true if all bits are set, else false if all bits are not set
    */
   public boolean isBitValueSet(final int bitsAsInteger){
      final Long curValue = getValue();
      // Every bit of the mask must be on. A mask of 0 always returns true.
      return (curValue.intValue() & bitsAsInteger) == bitsAsInteger;
   }

   public static class SpecFieldUIntEx extends SpecFieldUInt implements ByteBufferInfo {
      private int alignedStartPos;
      public SpecFieldUIntEx(final ByteBuffer data) {
         super();
         // The start is recorded after alignment, so getByteBufferStartPos points at the value and
         // not at any padding.
         TypeUtilities.adjustForByteAlignment(data, BYTE_ALIGNMENT_SIZE);
         alignedStartPos = data.position();
         super.initialize(data);
      }
      public int getByteBufferStartPos() {
         return alignedStartPos;
      }

      /**
       * Will return a value representing the number of bytes this interface/type occupies
       * in a {@link ByteBuffer}
       *
       * @return The byte buffer data size for the interface/type in term of bytes.  Will be 0 or greater.
       */
      public int getDataSize() {
         return SIZE_BYTES;
      }
   }
}
