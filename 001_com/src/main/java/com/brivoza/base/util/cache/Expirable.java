package com.brivoza.base.util.cache;

/**
 * A cached value that knows when it was loaded; a CacheMap expires it from that time.
 */
public interface Expirable {
    /**
     * Milliseconds on the System.currentTimeMillis scale, as CacheMap compares it with that.
     */
    long getLastLoadedTimestamp();
}
