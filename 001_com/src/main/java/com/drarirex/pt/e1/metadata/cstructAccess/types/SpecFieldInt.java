/*
 * Places one 4-byte int in the spec buffer through SpecFieldView.place and reads and writes it
 * through an IntBuffer view.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * A 4-byte signed C integer in the spec.
 */
public class SpecFieldInt {
   public static final int SIZE_BYTES = 4;
   public static final int BYTE_ALIGNMENT_SIZE = TypeUtilities.getByteAlignmentSize(4);

   private IntBuffer valueBuff = null;

   public SpecFieldInt(final ByteBuffer data) {
      valueBuff = SpecFieldView.place(data, BYTE_ALIGNMENT_SIZE, 1, SIZE_BYTES, ByteBuffer::asIntBuffer);
   }

   public int getValue() {
      // The absolute index 0 leaves the view's position where it is, so each get and put reaches
      // the same four bytes.
      return valueBuff.get(0);
   }

   public void setValue(final int value) {
      valueBuff.put(0, value);
   }

   public String toString() {
      return String.valueOf(getValue());
   }
}
