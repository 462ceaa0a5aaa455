package com.drarirex.pt.e1.metadata.cstructAccess.types;

import com.drarirex.pt.e1.base.metadata.types.JDEDate;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/**
 * A JDEDATE structure in the spec: year, month and day as three 2-byte shorts.
 */
public class SpecFieldJDEDate {
   public static final int SIZE_BYTES = 6;
   /**
    * The structure is aligned as a short, as a C struct of three shorts is, not by its 6-byte
    * size.
    */
   public static final int BYTE_ALIGNMENT_SIZE = TypeUtilities.getByteAlignmentSize(2);

   private ShortBuffer valueBuff = null;

   public SpecFieldJDEDate(final ByteBuffer data) {
      // Three shorts share one view: index 0 is the year, 1 the month and 2 the day.
      valueBuff = SpecFieldView.place(data, BYTE_ALIGNMENT_SIZE, 3, SIZE_BYTES, ByteBuffer::asShortBuffer);
   }

   public JDEDate getValue() {
      return new JDEDate(valueBuff.get(0), valueBuff.get(1), valueBuff.get(2));
   }

   /**
    * A null date writes all zeros, the "no date" value.
    */
   public void setValue(final JDEDate value) {
      valueBuff.put(0, value == null ? 0 : value.getYear());
      valueBuff.put(1, value == null ? 0 : value.getMonth());
      valueBuff.put(2, value == null ? 0 : value.getDay());
   }

   public String toString() {
      return String.valueOf(getValue());
   }
}
