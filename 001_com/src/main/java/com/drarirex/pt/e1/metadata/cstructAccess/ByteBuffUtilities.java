package com.drarirex.pt.e1.metadata.cstructAccess;

import java.nio.ByteBuffer;

/**
 * ByteBuffer helpers.
 */
public final class ByteBuffUtilities {
  private ByteBuffUtilities() {
  }

  /**
   * A view of the same content with its own position and limit. Unlike ByteBuffer.duplicate(),
   * the view keeps the byte order of the source, so the values read through it are the same.
   */
  public static ByteBuffer DuplicateBuffer(final ByteBuffer source) {
    final ByteBuffer dup = source.duplicate();
    // ByteBuffer.duplicate() always starts big-endian, so without this a little-endian source
    // would read with its bytes swapped.
    dup.order(source.order());
    return dup;
  }
}
