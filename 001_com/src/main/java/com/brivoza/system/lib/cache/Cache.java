package com.brivoza.system.lib.cache;

/**
 * One entry of a CacheGroup: the cached object and when it was last used.
 */
public class Cache {
    private final Object object;
    /**
     * lastAccess starts at creation, so an entry never used expires timeToLive after it was made.
     */
    private final long firstAccess = System.currentTimeMillis();
    /**
     * volatile, so threads that check expiry see the latest use without locking.
     */
    private volatile long lastAccess = firstAccess;
    /** True when the caller put this wrapper in itself (and gets it back from getCacheObject). */
    boolean isExternal = false;
    private boolean userSessionCache = false;

    public Cache(Object object) {
        this.object = object;
    }

    /** The object; counts as a use. */
    public Object getObject() {
        lastAccess = System.currentTimeMillis();
        return object;
    }

    /** The object, without counting as a use. */
    public Object getObjectNoUpdate() {
        return object;
    }

    /** When the entry was made (milliseconds). */
    public long getFirstAccessTime() {
        return firstAccess;
    }

    /** When the object was last used (milliseconds). */
    public long getLastAccessTime() {
        return lastAccess;
    }

    /** Whether the entry was not used for longer than the time to live (milliseconds). */
    public boolean isExpired(long timeToLive) {
        // Strictly longer: an entry last used exactly timeToLive ago is still live.
        return System.currentTimeMillis() - lastAccess > timeToLive;
    }

    public boolean isUserSessionCache() {
        return userSessionCache;
    }

    public void setUserSessionCache(boolean userSessionCache) {
        this.userSessionCache = userSessionCache;
    }

    public void dispose() {
        // An object that is not IDisposeable is dropped without any call.
        if (object instanceof IDisposeable) {
            ((IDisposeable) object).dispose();
        }
    }

    public void disposeByTimeout() {
        if (object instanceof IDisposeable) {
            ((IDisposeable) object).disposeByTimeout();
        }
    }
}
