/*
 * Keeps hit and miss counters for a named cache, guarded by the instance lock so counts from
 * concurrent lookups are not lost. Subclasses supply the entry count.
 */
package com.brivoza.base.util;

/**
 * Counts the hits and misses of a cache; the cache tells its number of entries.
 */
public abstract class BaseCacheStatistics implements CacheStatistics {
    private final String cacheName;
    private long hits = 0;
    private long misses = 0;

    protected BaseCacheStatistics(String cacheName) {
        this.cacheName = cacheName;
    }

    public String getCacheName() {
        return cacheName;
    }

    public synchronized void markHit() {
        hits++;
    }

    public synchronized void markMiss() {
        misses++;
    }

    /**
     * Not synchronized itself, since each branch calls a synchronized method.
     */
    public void markAccess(boolean hit) {
        if (hit) {
            markHit();
        } else {
            markMiss();
        }
    }

    public synchronized long getHits() {
        return hits;
    }

    public synchronized long getMisses() {
        return misses;
    }

    public synchronized long getTotalAccesses() {
        return hits + misses;
    }

    public synchronized double getHitRatio() {
        long total = hits + misses;
        // With no accesses yet it returns 0 rather than dividing by zero; 3 hits and 1 miss give
        // 0.75.
        return total == 0 ? 0 : (double) hits / total;
    }

    public String toString() {
        return cacheName + ": " + getNumberOfEntries() + " entries, " + getHits() + " hits, " + getMisses() + " misses";
    }
}
