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
      TypeUtilities.adjustForByteAlignment(data, BYTE_ALIGNMENT_SIZE);
      try {
         valueBuff = data.asShortBuffer();
         valueBuff.limit(1);
         data.position(data.position() + SIZE_BYTES);
      }
      catch (IllegalArgumentException e) {
         throw new AtEndOfBufferException("Hit end of the byte buffer at position = " + data.limit() +
                                          ".  Need to position the buffer to = " + (data.position() + SIZE_BYTES), e);
      }
   }

   public short getValue() {
      return valueBuff.get(0);
   }

   public void setValue(final int value) {
      valueBuff.put(0, (short) value);
   }

   public String toString() {
      return String.valueOf(getValue());
   }
}
