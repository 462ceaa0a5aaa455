package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A wide character C string field of 40 characters and a terminating null.
 */
public class SpecFieldString40 extends SpecFieldString {
   public static final int NUM_CHARS = 40;
   /**
    * This equals getNumBytes(NUM_CHARS): (40 + 1) * 2 = 82 bytes.
    */
   public static final int SIZE_BYTES = (NUM_CHARS + 1) * 2;

   public SpecFieldString40(final ByteBuffer data) {
      super(NUM_CHARS, data);
   }
}
