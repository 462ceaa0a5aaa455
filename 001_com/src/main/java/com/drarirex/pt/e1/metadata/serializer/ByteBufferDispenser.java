package com.drarirex.pt.e1.metadata.serializer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Hands out one ByteBuffer per thread, in the native byte order, for the C structures and spec
 * documents passed to and from native callers. The buffer grows as needed and keeps its content
 * when it is resized.
 */
public final class ByteBufferDispenser implements ByteBufferAccess {
    private static final int INITIAL_CAPACITY = 4096;

    private static final ByteBufferDispenser INSTANCE = new ByteBufferDispenser();

    /**
     * One buffer per thread, so threads never share layout space. A buffer must not be handed to
     * another thread.
     */
    private final ThreadLocal<ByteBuffer> buffers = new ThreadLocal<ByteBuffer>() {
        protected ByteBuffer initialValue() {
            // Direct and in native byte order, so native code reads multi-byte fields as they were
            // laid out.
            return ByteBuffer.allocateDirect(INITIAL_CAPACITY).order(ByteOrder.nativeOrder());
        }
    };

    private ByteBufferDispenser() {
    }

    public static ByteBufferDispenser getInstance() {
        return INSTANCE;
    }

    /**
     * @return the buffer of the current thread.
     */
    public ByteBuffer getByteBuffer() {
        return buffers.get();
    }

    /**
     * Drops the current thread's buffer; the thread gets a new one on its next request.
     */
    public void clearByteBufferRef() {
        buffers.remove();
    }

    /**
     * @return the buffer of the current thread sized to aSize bytes.
     */
    public ByteBuffer getByteBuffer(final int aSize) {
        if (aSize < 0) {
            throw new IllegalArgumentException("Buffer size cannot be negative: " + aSize);
        }
        ByteBuffer bb = buffers.get();
        if (bb.capacity() < aSize) {
            // Grows to at least double. From 4096, a request for 5000 gives 8192, while 20000
            // gives 20000.
            final ByteBuffer bigger = ByteBuffer.allocateDirect(Math.max(aSize, bb.capacity() * 2)).order(bb.order());
            // Clearing first makes put copy the whole old buffer, not just what lies between
            // position and limit.
            bb.clear();
            bigger.put(bb);
            bb = bigger;
            // Buffers that callers got earlier are now stale; only the returned one is current.
            buffers.set(bb);
        }
        bb.clear();
        bb.limit(aSize);
        bb.position(0);
        return bb;
    }
}
