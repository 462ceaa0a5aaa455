/*
 * Reads and writes one unsigned byte of the spec buffer at the position the buffer had on
 * construction, using absolute get and put so later moves of the buffer do not shift the field.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A 1-byte unsigned C character value in the spec; the value is held in a short.
 */
public class SpecFieldUByte {
   public static final int SIZE_BYTES = 1;
   public static final int BYTE_ALIGNMENT_SIZE = 1;

   private final ByteBuffer data;
   private final int index;

   public SpecFieldUByte(final ByteBuffer data) {
      // No alignment step is needed for one byte, and the bounds check is done here since no view
      // is taken through SpecFieldView.
      if (data.position() + SIZE_BYTES > data.limit()) {
         throw new AtEndOfBufferException("Hit end of the byte buffer at position = " + data.limit() +
                                          ".  Need to position the buffer to = " + (data.position() + SIZE_BYTES), null);
      }
      this.data = data;
      this.index = data.position();
      data.position(index + SIZE_BYTES);
   }

   public short getValue() {
      return TypeUtilities.unsignedByteToShort(data.get(index));
   }

   public void setValue(final short value) {
      // Only 0 to 255 fit; 256 or -1 throw.
      if (value < 0 || value > 0xFF) {
         throw new IllegalArgumentException("value out of range of an unsigned 8 bit integer: " + value);
      }
      data.put(index, TypeUtilities.shortToUnsignedByte(value));
   }

   public String toString() {
      return String.valueOf(getValue());
   }
}
