/*
 * Holds one shared registry of cache groups, sorted by their priority number. The first
 * registration starts a daemon thread that wakes every minute, asks each group whether it is due,
 * and has the due groups drop their expired entries. Registration, lookup and the cleaner share
 * the list under its lock, but the cleanup itself runs outside the lock.
 */
package com.brivoza.system.lib.cache;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Knows the cache groups by name and cleans them: a daemon thread wakes every minute and lets each
 * group that is due (CacheGroup.ready) drop its expired entries, the groups of highest priority
 * first.
 */
public class CacheManager {
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(CacheManager.class.getName());
    private static final long TICK = 60 * 1000L;
    private static CacheManager instance = null;

    private final List<Registration> groups = new ArrayList<Registration>();
    private Thread cleaner = null;

    private static final class Registration {
        final CacheGroup group;
        final int priority;

        Registration(CacheGroup group, int priority) {
            this.group = group;
            this.priority = priority;
        }
    }

    private CacheManager() {
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void registerCacheGroup(CacheGroup group, int priority) {
        synchronized (groups) {
            groups.add(new Registration(group, priority));
            Collections.sort(groups, new Comparator<Registration>() {
                public int compare(Registration a, Registration b) {
                    // Sorts ascending by priority number: groups registered with 5 and then 1 end
                    // up in the order 1, 5. The sort is stable, so groups with equal priorities
                    // keep their registration order.
                    return a.priority - b.priority;
                }
            });
            // The cleaner is created only once, under the same lock, so later registrations reuse
            // it. Because it is a daemon thread, it does not keep the JVM alive.
            if (cleaner == null) {
                cleaner = new Thread(new Runnable() {
                    public void run() {
                        clean();
                    }
                }, "CacheManager-Cleaner");
                cleaner.setDaemon(true);
                cleaner.start();
            }
        }
    }

    /** The group of this name (the first registered), or null. */
    public CacheGroup getCacheGroup(String name) {
        synchronized (groups) {
            for (Registration r : groups) {
                if (r.group.getCacheGroupName().equals(name)) {
                    return r.group;
                }
            }
        }
        return null;
    }

    private void clean() {
        while (true) {
            try {
                Thread.sleep(TICK);
            } catch (InterruptedException e) {
                // An interrupt ends the cleaner for good. The cleaner field stays non-null, so no
                // later registration starts a new one.
                return;
            }
            // Due groups are collected under the lock and cleaned after it is released, so a long
            // cleanup does not block registration or lookup.
            List<Registration> due = new ArrayList<Registration>();
            synchronized (groups) {
                for (Registration r : groups) {
                    if (r.group.ready(TICK)) {
                        due.add(r);
                    }
                }
            }
            for (Registration r : due) {
                try {
                    r.group.cacheGroupCleanup();
                } catch (RuntimeException e) {
                    sE1Logger.severe(22, "Cleaning the cache group " + r.group.getCacheGroupName() + " failed", null, null, e);
                }
            }
        }
    }
}
