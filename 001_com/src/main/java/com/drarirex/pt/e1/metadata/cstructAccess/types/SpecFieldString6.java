package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A wide character C string field of 6 characters and a terminating null.
 */
public class SpecFieldString6 extends SpecFieldString {
   public static final int NUM_CHARS = 6;
   /**
    * This equals getNumBytes(NUM_CHARS): (6 + 1) * 2 = 14 bytes.
    */
   public static final int SIZE_BYTES = (NUM_CHARS + 1) * 2;

   public SpecFieldString6(final ByteBuffer data) {
      super(NUM_CHARS, data);
   }
}
