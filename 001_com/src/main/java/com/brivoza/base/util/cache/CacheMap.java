package com.brivoza.base.util.cache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A map whose entries drop out with time. The expiration (milliseconds) is the longest an entry
 * stays after it was loaded (put, or the load time an Expirable value reports); the purge time is
 * the longest it stays unused. Expired entries are not returned, and a sweep every "sleep"
 * milliseconds removes them. 0 turns each limit (and the sweep) off.
 */
public class CacheMap {
    /**
     * One daemon timer thread serves every CacheMap and does not keep the JVM running.
     */
    private static final Timer sweeper = new Timer("CacheMap-Sweeper", true);

    private final Map<Object, Entry> map = new HashMap<Object, Entry>();
    private long expiration = 0;
    private long purge = 0;
    private TimerTask sweep = null;

    /**
     * The loaded time drives the expiration; the used time, updated by get, drives the purge.
     */
    private static final class Entry {
        final Object value;
        final long loaded;
        long used;

        Entry(Object value) {
            this.value = value;
            long now = System.currentTimeMillis();
            // An Expirable's own load time counts, so an old value can expire right after it is
            // put.
            this.loaded = value instanceof Expirable ? ((Expirable) value).getLastLoadedTimestamp() : now;
            this.used = now;
        }
    }

    public synchronized void setExpiration(long milliseconds) {
        expiration = milliseconds;
    }

    public synchronized void setPurge(long milliseconds) {
        purge = milliseconds;
    }

    public synchronized void setSleep(long milliseconds) {
        // The earlier sweep is cancelled first, so each map has at most one.
        if (sweep != null) {
            sweep.cancel();
            sweep = null;
        }
        if (milliseconds > 0) {
            // The task holds the map only weakly, so a dropped map can be collected; its task then
            // cancels itself.
            final WeakReference<CacheMap> ref = new WeakReference<CacheMap>(this);
            sweep = new TimerTask() {
                public void run() {
                    CacheMap m = ref.get();
                    if (m == null) {
                        cancel();
                    } else {
                        m.removeExpired();
                    }
                }
            };
            sweeper.schedule(sweep, milliseconds, milliseconds);
        }
    }

    private boolean isExpired(Entry e, long now) {
        // Limits are strict: with an expiration of 60000, an entry loaded 60000 ms ago still
        // lives, and one loaded 60001 ms ago is expired.
        return (expiration > 0 && now - e.loaded > expiration) || (purge > 0 && now - e.used > purge);
    }

    synchronized void removeExpired() {
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<Object, Entry>> it = map.entrySet().iterator(); it.hasNext();) {
            if (isExpired(it.next().getValue(), now)) {
                it.remove();
            }
        }
    }

    /**
     * Expired entries are also removed on lookup, not only by the sweep.
     */
    private Entry live(Object key) {
        Entry e = map.get(key);
        if (e != null && isExpired(e, System.currentTimeMillis())) {
            map.remove(key);
            return null;
        }
        return e;
    }

    public synchronized Object put(Object key, Object value) {
        Entry old = map.put(key, new Entry(value));
        return old == null ? null : old.value;
    }

    public synchronized Object get(Object key) {
        Entry e = live(key);
        if (e == null) {
            return null;
        }
        e.used = System.currentTimeMillis();
        return e.value;
    }

    /**
     * Unlike get, this does not count as a use for the purge time.
     */
    public synchronized boolean containsKey(Object key) {
        return live(key) != null;
    }

    /**
     * The value is returned even if it had expired.
     */
    public synchronized Object remove(Object key) {
        Entry e = map.remove(key);
        return e == null ? null : e.value;
    }

    /** A copy of the keys of the entries still live. */
    public synchronized Set keySet() {
        removeExpired();
        return new HashSet<Object>(map.keySet());
    }

    public synchronized int size() {
        removeExpired();
        return map.size();
    }

    public synchronized void clear() {
        map.clear();
    }
}
