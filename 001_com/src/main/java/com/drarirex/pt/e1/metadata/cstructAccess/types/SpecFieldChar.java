package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A single wide (2 byte) C character in the spec, without a terminating null.
 */
public class SpecFieldChar extends SpecFieldString {
   public static final int SIZE_BYTES = 2;

   public SpecFieldChar(final ByteBuffer data) {
      // One character and no terminator, so SIZE_BYTES is 2.
      super(1, false, data);
   }

   public char getChar() {
      final String s = toString();
      // A '\0' and an empty string stand for each other in both directions.
      return s.length() == 0 ? '\0' : s.charAt(0);
   }

   public void setChar(final char value) {
      setString(value == '\0' ? "" : String.valueOf(value));
   }
}
