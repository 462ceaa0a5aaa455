package com.drarirex.pt.e1.metadata.cstructAccess.types;

import com.drarirex.pt.e1.base.metadata.types.NID;

import java.nio.ByteBuffer;

/**
 * A NID in the spec: a wide character C string of NID.MAX_LENGTH characters and a terminating
 * null.
 */
public class SpecFieldNID extends SpecFieldString {
   /**
    * Two bytes per wide character, with one more character for the terminating null.
    */
   public static final int SIZE_BYTES = (NID.MAX_LENGTH + 1) * 2;

   private boolean mScrubIllegalXMLCharacters = false;

   public SpecFieldNID(final ByteBuffer data) {
      super(NID.MAX_LENGTH, data);
   }

   /**
    * Makes later reads drop the characters that XML 1.0 does not allow, so the value can be
    * written to spec XML.
    */
   public void enableIllegalXMLCharacterScrubber() {
      mScrubIllegalXMLCharacters = true;
   }

   public String toString() {
      final String s = super.toString();
      if (!mScrubIllegalXMLCharacters) {
         return s;
      }
      final StringBuilder sb = new StringBuilder(s.length());
      for (int i = 0; i < s.length(); i++) {
         final char c = s.charAt(i);
         // Keeps tab, line feed, carriage return and the XML 1.0 ranges below 0xFFFE. Surrogate
         // halves from 0xD800 to 0xDFFF are dropped, so characters above the basic plane are lost.
         if (c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD)) {
            sb.append(c);
         }
      }
      return sb.toString();
   }

   public NID getNID() {
      // getNID reads through toString, so the scrubber applies here too.
      return new NID(toString());
   }

   /**
    * A null NID writes an empty name.
    */
   public void setNID(final NID value) {
      setString(value == null ? "" : value.toString());
   }
}
