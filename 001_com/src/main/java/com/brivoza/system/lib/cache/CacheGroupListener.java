package com.brivoza.system.lib.cache;

/**
 * Told when a cache group drops an entry.
 */
public interface CacheGroupListener {
    /**
     * Called once for each dropped entry; the event gives its key and object.
     */
    void cacheCleaned(CacheGroupListenerEvent event);
}
