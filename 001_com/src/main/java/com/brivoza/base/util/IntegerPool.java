package com.brivoza.base.util;

/**
 * Shared Integer objects, so small values are not boxed again and again.
 */
public final class IntegerPool {
    private IntegerPool() {
    }

    public static Integer getInteger(int value) {
        // Integer.valueOf reuses instances from -128 to 127; other values may be new objects.
        return Integer.valueOf(value);
    }
}
