package com.brivoza.system.lib.cache;

/**
 * A cached object that releases its resources when its cache group drops it: dispose when it is
 * removed, disposeByTimeout when it expired (for a user session: a forced log-out).
 */
public interface IDisposeable {
    /**
     * Cache.dispose and Cache.disposeByTimeout call these only for objects that implement this
     * interface.
     */
    void dispose();

    void disposeByTimeout();
}
