package com.brivoza.base.util;

/**
 * Shared Long objects, so small values are not boxed again and again.
 */
public final class LongPool {
    private LongPool() {
    }

    public static Long getLong(long value) {
        // Long.valueOf reuses instances from -128 to 127; other values may be new objects.
        return Long.valueOf(value);
    }
}
