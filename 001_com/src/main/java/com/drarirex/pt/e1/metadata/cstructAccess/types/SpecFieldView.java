package com.drarirex.pt.e1.metadata.cstructAccess.types;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.function.Function;

/**
 * Places a field of fixed size in the spec buffer: aligns the buffer, takes a view of the field's
 * elements at the aligned position and moves the buffer past the field.
 */
final class SpecFieldView {
   private SpecFieldView() {
   }

   /**
    * @param data      the buffer, positioned where the field starts; it is advanced past the field.
    * @param alignment the byte alignment of the field.
    * @param elements  the elements of the field; the view is limited to them.
    * @param sizeBytes the bytes the field takes.
    * @param view      makes the view of the buffer at its position, e.g. ByteBuffer::asIntBuffer.
    * @return the view of the field, index 0 being its first element.
    * @throws AtEndOfBufferException when the buffer ends before the field does.
    */
   static <B extends Buffer> B place(final ByteBuffer data, final int alignment, final int elements, final int sizeBytes,
                                     final Function<ByteBuffer, B> view) {
      // Aligning first makes index 0 of the view the aligned start of the field.
      TypeUtilities.adjustForByteAlignment(data, alignment);
      try {
         // The view starts at the buffer's current position and has its byte order.
         final B valueBuff = view.apply(data);
         // Throws IllegalArgumentException when fewer than elements remain in the view; it is
         // caught below and reported as end of buffer.
         valueBuff.limit(elements);
         // Advances by sizeBytes, which the caller gives, rather than by elements times element
         // size.
         data.position(data.position() + sizeBytes);
         return valueBuff;
      }
      catch (IllegalArgumentException e) {
         // The position here is still the aligned start, because the advance did not happen.
         throw new AtEndOfBufferException("Hit end of the byte buffer at position = " + data.limit() +
                                          ".  Need to position the buffer to = " + (data.position() + sizeBytes), e);
      }
   }
}
