/*
 * Maps an unsigned 16-bit field onto the spec buffer through a one-element short view from
 * SpecFieldView, converting through TypeUtilities on read and on write.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * A 2-byte unsigned C short in the spec; the value is held in an int.
 */
public class SpecFieldUShort {
   public static final int SIZE_BYTES = 2;
   public static final int BYTE_ALIGNMENT_SIZE = TypeUtilities.getByteAlignmentSize(2);

   private ShortBuffer valueBuff = null;

   public SpecFieldUShort(final ByteBuffer data) {
      valueBuff = SpecFieldView.place(data, BYTE_ALIGNMENT_SIZE, 1, SIZE_BYTES, ByteBuffer::asShortBuffer);
   }

   public int getValue() {
      return TypeUtilities.unsignedShortToInt(valueBuff.get(0));
   }

   public void setValue(final int value) {
      // Values are range-checked before conversion: 65535 is written, while 65536 or -1 throw
      // instead of being truncated.
      if (value < 0 || value > 0xFFFF) {
         throw new IllegalArgumentException("value out of range of an unsigned 16 bit integer: " + value);
      }
      valueBuff.put(0, TypeUtilities.intToUnsignedShort(value));
   }

   public String toString() {
      return String.valueOf(getValue());
   }
}
