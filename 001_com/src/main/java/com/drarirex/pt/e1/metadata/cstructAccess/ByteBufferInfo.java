package com.drarirex.pt.e1.metadata.cstructAccess;

/**
 * Where a structure lies in its ByteBuffer: its aligned start and its size.
 */
public interface ByteBufferInfo {
  /**
   * @return the position in the buffer where the (aligned) structure starts.
   */
  int getByteBufferStartPos();

  /**
   * Will return a value representing the number of bytes this interface/type occupies
   * in a {@link java.nio.ByteBuffer}
   *
   * @return The byte buffer data size for the interface/type in term of bytes.  Will be 0 or greater.
   */
  int getDataSize();
}
