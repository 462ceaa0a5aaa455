package com.brivoza.base.util;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keys that are unique in this virtual machine (getNextKey) or everywhere (getNextGuid).
 */
public final class UniqueKeyGenerator {
    private static final AtomicLong counter = new AtomicLong();
    /**
     * The class-load time in base 36 keeps keys from repeating across restarts; the counter starts
     * at 1.
     */
    private static final String PREFIX = Long.toString(System.currentTimeMillis(), 36) + "-";

    private UniqueKeyGenerator() {
    }

    public static String getNextKey() {
        return PREFIX + counter.incrementAndGet();
    }

    public static String getNextGuid() {
        // A random UUID in upper case: 36 characters with hyphens.
        return UUID.randomUUID().toString().toUpperCase();
    }
}
