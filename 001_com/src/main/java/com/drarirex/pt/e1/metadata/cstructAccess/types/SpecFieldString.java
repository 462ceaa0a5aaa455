package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;

/**
 * A C string of wide (2 byte) characters in the spec: room for a number of characters followed
 * by a terminating null character. The characters are read and written in the byte order of the
 * buffer.
 */
public class SpecFieldString {
   /**
    * Wide characters align on 2 bytes, except on a PC client.
    */
   public static final int BYTE_ALIGNMENT_SIZE = TypeUtilities.getByteAlignmentSize(2);

   private CharBuffer charBuff = null;

   /**
    * @param numChars the most characters the field holds, not counting the terminating null.
    * @param data     the buffer, positioned where the field starts; it is advanced past the field.
    */
   public SpecFieldString(final int numChars, final ByteBuffer data) {
      this(numChars, true, data);
   }

   /**
    * @param numChars       the characters the field has room for.
    * @param nullTerminated whether a terminating null character follows them.
    * @param data           the buffer, positioned where the field starts.
    */
   protected SpecFieldString(final int numChars, final boolean nullTerminated, final ByteBuffer data) {
      final int totalChars = numChars + (nullTerminated ? 1 : 0);
      // The view also holds the null slot, so 10 characters take (10 + 1) * 2 = 22 bytes.
      charBuff = SpecFieldView.place(data, BYTE_ALIGNMENT_SIZE, totalChars, totalChars * 2, ByteBuffer::asCharBuffer);
      mMaxChars = numChars;
   }

   private int mMaxChars;

   /**
    * @return the number of bytes a string field of numChars characters takes, the terminating
    *         null included.
    */
   public static int getNumBytes(final int numChars) {
      // For example, 10 characters take (10 + 1) * 2 = 22 bytes.
      return (numChars + 1) * 2;
   }

   /**
    * @return the number of characters a string field of numBytes bytes holds, not counting the
    *         terminating null.
    */
   public static int getNumChars(final int numBytes) {
      // This is the inverse of getNumBytes: 22 bytes hold 10 characters. An odd count is rounded
      // down, e.g. 23 also gives 10.
      return numBytes / 2 - 1;
   }

   /**
    * @return the most characters the field holds.
    */
   public int getMaxChars() {
      return mMaxChars;
   }

   /**
    * @return the characters up to the first null character.
    */
   public String toString() {
      final StringBuilder sb = new StringBuilder(mMaxChars);
      // Stops at mMaxChars even when no null is found, so the terminator slot is never read.
      for (int i = 0; i < mMaxChars; i++) {
         final char c = charBuff.get(i);
         if (c == '\0') {
            break;
         }
         sb.append(c);
      }
      return sb.toString();
   }

   /**
    * Writes the string and null-fills the rest of the field; null writes an empty string.
    *
    * @throws IllegalArgumentException if the string is longer than the field.
    */
   public void setString(final String value) {
      final String str = (value == null) ? "" : value;
      // Checked before any write, so a value that is too long leaves the field as it was.
      if (str.length() > mMaxChars) {
         throw new IllegalArgumentException("\"" + str + "\" is longer than the " + mMaxChars + " characters of the field");
      }
      // Every slot is written, the terminator included, so characters of a longer earlier value do
      // not remain.
      for (int i = 0; i < charBuff.limit(); i++) {
         charBuff.put(i, i < str.length() ? str.charAt(i) : '\0');
      }
   }
}
