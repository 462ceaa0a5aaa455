package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.ByteBuffer;

/**
 * The variable length field that starts a spec record: the byte length of the whole record, as a 4-byte integer.
 */
public class SpecFieldLVARLEN extends SpecFieldInt {

   public SpecFieldLVARLEN(final ByteBuffer data) {
      super(data);
   }

   /**
    * Only writes are checked. A negative length already in the buffer is read back as it is.
    */
   public void setValue(final int value) {
      if (value < 0) {
         throw new IllegalArgumentException("a record length cannot be negative: " + value);
      }
      super.setValue(value);
   }
}
