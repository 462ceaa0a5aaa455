package com.brivoza.base.util;

/**
 * Bit flag helpers.
 */
public final class BitFlags {
    private BitFlags() {
    }

    /** Whether all bits of the flag are set in the value. */
    public static boolean test(int flag, int value) {
        // Example: test(0x6, 0x7) is true and test(0x6, 0x4) false. Flag 0 is always true.
        return (value & flag) == flag;
    }
}
