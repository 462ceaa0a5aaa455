package com.brivoza.base.util;

/**
 * How a cache is used: its entries and how often a lookup found what it looked for.
 */
public interface CacheStatistics {
    /**
     * Supplied by the cache itself; BaseCacheStatistics counts only hits and misses.
     */
    int getNumberOfEntries();

    long getHits();

    long getMisses();

    long getTotalAccesses();

    /** Hits per access, 0 before the first access. */
    double getHitRatio();
}
