package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * The variable length field that starts a spec record: the byte length of the whole record, as a 4-byte integer.
 */
public class SpecFieldLVARLEN {
   public static final int SIZE_BYTES = 4;
   public static final int BYTE_ALIGNMENT_SIZE = TypeUtilities.getByteAlignmentSize(4);

   private IntBuffer valueBuff = null;

   public SpecFieldLVARLEN(final ByteBuffer data) {
      TypeUtilities.adjustForByteAlignment(data, BYTE_ALIGNMENT_SIZE);
      try {
         valueBuff = data.asIntBuffer();
         valueBuff.limit(1);
         data.position(data.position() + SIZE_BYTES);
      }
      catch (IllegalArgumentException e) {
         throw new AtEndOfBufferException("Hit end of the byte buffer at position = " + data.limit() +
                                          ".  Need to position the buffer to = " + (data.position() + SIZE_BYTES), e);
      }
   }

   public int getValue() {
      return valueBuff.get(0);
   }

   public void setValue(final int value) {
      if (value < 0) {
         throw new IllegalArgumentException("a record length cannot be negative: " + value);
      }
      valueBuff.put(0, value);
   }

   public String toString() {
      return String.valueOf(getValue());
   }
}
