package com.drarirex.pt.e1.metadata.serializer;

import java.nio.ByteBuffer;

/**
 * Gives the buffer that C structures are laid out in.
 */
public interface ByteBufferAccess {
    /**
     * @return the current buffer.
     */
    ByteBuffer getByteBuffer();

    /**
     * Sizes the buffer to exactly aSize bytes (limit aSize, position 0), keeping the bytes it
     * already holds up to that size.
     *
     * @return the sized buffer.
     */
    ByteBuffer getByteBuffer(int aSize);
}
