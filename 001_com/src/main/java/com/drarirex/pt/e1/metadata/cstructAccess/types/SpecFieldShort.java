/*
 * Maps a signed 16-bit field onto the spec buffer through a one-element short view from
 * SpecFieldView; get and set touch the buffer bytes directly.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * A 2-byte signed C short in the spec.
 */
public class SpecFieldShort {
   public static final int SIZE_BYTES = 2;
   public static final int BYTE_ALIGNMENT_SIZE = TypeUtilities.getByteAlignmentSize(2);

   private ShortBuffer valueBuff = null;

   public SpecFieldShort(final ByteBuffer data) {
      valueBuff = SpecFieldView.place(data, BYTE_ALIGNMENT_SIZE, 1, SIZE_BYTES, ByteBuffer::asShortBuffer);
   }

   public short getValue() {
      return valueBuff.get(0);
   }

   public void setValue(final int value) {
      // The cast keeps the low 16 bits, so 65535 is stored as -1.
      valueBuff.put(0, (short) value);
   }

   public String toString() {
      return String.valueOf(getValue());
   }
}
