package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * A wide character C string of unknown length, read from the buffer: it takes the characters up
 * to and including the first null character.
 */
public class SpecFieldNullTermString extends SpecFieldString {
   public SpecFieldNullTermString(final ByteBuffer data) {
      super(countChars(data), data);
   }

   /**
    * Counts the characters before the terminating null, from the aligned position of data.
    */
   private static int countChars(final ByteBuffer data) {
      // Counted from the aligned position, where the field's characters will start, not from the
      // raw buffer position.
      final int start = TypeUtilities.alignAddress(data.position(), BYTE_ALIGNMENT_SIZE);
      int count = 0;
      // Each character needs two bytes before the limit. If no null character comes first, the
      // field of count characters plus its null runs past the limit and placing it fails.
      while (start + count * 2 + 1 < data.limit() && data.getChar(start + count * 2) != '\0') {
         count++;
      }
      return count;
   }
}
