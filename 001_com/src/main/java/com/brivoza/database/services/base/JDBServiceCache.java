package com.brivoza.database.services.base;

import com.brivoza.base.util.BaseCacheStatistics;
import com.brivoza.base.util.CacheStatistics;
import com.brivoza.base.util.HashMultiMap;
import com.brivoza.base.util.MultiMap;
import com.brivoza.base.util.cache.CacheMap;
import com.brivoza.base.util.cache.Expirable;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * This class is used by the JDBServiceCacher class.
 * It is the thread safe Cache data structure.
 * It exposes its CacheStatistics to be compatible with
 * the SCF Runtime Metric mechanism.
 * It has relational expiration and purging capabilities.
 * In addition, it has shortcut key capabilities. Using
 * shortcut keys, you can populate the cache with
 * duplicate data accessible by alternative keys that people
 * might know about. For example, a row in a grid
 * that has a qbe field can be accessed via a grid key, but
 * also via a full key. Shortcut keys are like an inverted
 * index.
 *
 */
public class JDBServiceCache
{
    private static final String DEFAULT_CACHE_NAME = "Default Cache";

    /**
     * Cache data structure.
     */
    private CacheMap mContents = new CacheMap();

    /**
     * Augmented key instances for Read Fulls that have already
     * primed the cache.
     */
    private CacheMap mPrimedAugmentedKeys = new CacheMap();

    /**
     * support for shortcut keys. Null if no support.
     */
    private MultiMap mShortcutAugmentedKeys;

    /**
     * Handles statistics
     */
    private MyCacheStatistics mCacheStatistics;

    /**
     * Creates a cache with the default name, no automatic purging and no
     * shortcut key capabilities.
     */
    public JDBServiceCache()
    {
        this(0, DEFAULT_CACHE_NAME, false);
    }

    /**
     * Creates a cache that will automatically purge contents each timeToPurge msec
     * with the default name and no shortcut key capabilities.
     *
     * @param timeToPurge the timeToPurge mSeconds
     */
    public JDBServiceCache(long timeToPurge)
    {
        this(timeToPurge, DEFAULT_CACHE_NAME, false);
    }

    /**
     * Creates a named cache with no shortcut key capabilities.
     *
     * @param expiryLimit the time to off and/or purge in milli seconds
     * @param inCacheName the name for the cache
     */
    public JDBServiceCache(long expiryLimit, String inCacheName)
    {
        this(expiryLimit, inCacheName, false);
    }

    /**
     * Fully configurable cache
     *
     * @param expiryLimit the tme to off and/or purge in milli seconds
     * @param inCacheName the name for the cache
     * @param supportInversion whether the cache supports inversion or not
     */
    public JDBServiceCache(long expiryLimit, String inCacheName, boolean supportInversion)
    {
        // The contents map purges and sleeps on the full expiry limit, while the primed-key map
        // below uses half of it, so a primed marker lapses before the entries it vouches for. With
        // a limit of 60000 ms, primed markers go after 30000 ms and contents after 60000 ms.
        mContents.setPurge(expiryLimit);
        mContents.setSleep(expiryLimit);
        // Integer division: a limit of 1 gives 0 here, and the default constructor passes 0 to
        // both maps.
        mPrimedAugmentedKeys.setExpiration(expiryLimit/2);
        mPrimedAugmentedKeys.setSleep(expiryLimit/2);
        mCacheStatistics = new MyCacheStatistics(inCacheName);

        // Without inversion the shortcut map stays null, and put and delete then skip all shortcut
        // handling.
        if (supportInversion)
        {
            mShortcutAugmentedKeys = new HashMultiMap();
        }

        // Register this cache as a runtime metric when running under SCF management
        if (E1AgentUtils.isRunningInSCFManagedEnviroment())
        {
            Hashtable dimensions = new Hashtable();
            dimensions.put("cacheName", inCacheName);
            Server.getServer().registerRuntimeMetric(this, dimensions, "jdb_service_cache");
        }
    }

    /**
     * This method will clear the entire cache. Even if auto-purge
     * is set to false.<br><br>
     *
     * Note that if the cache support inversion, the shortcut
     * key table is not modified.
     */
    void clear()
    {
        // Each map is locked on its own monitor and never both at once, so a reader may briefly
        // see contents cleared while primed keys remain.
        synchronized(mContents)
        {
            // Shortcut links are left in place; a later delete of the main key still removes
            // whatever shortcut entries exist at that moment.
            mContents.clear();
        }

        synchronized(mPrimedAugmentedKeys)
        {
            mPrimedAugmentedKeys.clear();
        }
    }

    /**
     * Returns true if that key is present inside the cache and
     * not expired. False otherwise.
     *
     * @param augmentedKey the augmented key with which to look
     * in the cache. This is the primary key, not the shortcut key.
     * @return true if there is data in the cache associated with the
     * supplied augmented key. false otherwise.
     */
    boolean containsKey(JDBServiceAugmentedKey augmentedKey)
    {
        boolean returnValue;
        synchronized(mContents)
        {
            returnValue = mContents.containsKey(augmentedKey);
        }

        // Every lookup counts as a hit or a miss, so calling containsKey before get records two
        // accesses for one logical read.
        mCacheStatistics.markAccess(returnValue);

        return returnValue;
    }

    /**
     * Deletes the entry for this key from the cache.<br><br>
     *
     * This includes deleting all the shortcut keys associated
     * with this key.
     *
     * @param augmentedKey the key to delete.
     * @return the object that was associated with the key, or null.
     */
    Object delete(JDBServiceAugmentedKey augmentedKey)
    {
        Object object;
        synchronized(mContents)
        {
            // The main entry and its shortcut entries are removed under the same lock, so no
            // reader sees one without the other being in progress.
            object = mContents.remove(augmentedKey);

            if (mShortcutAugmentedKeys != null)
            {
                // Find all shortcut keys related to this augmented key
                List shortcutKeys = mShortcutAugmentedKeys.get(augmentedKey);

                if (shortcutKeys != null)
                {
                    // Remove each one of them.
                    // If the entry is null in the cache (expired for example)
                    // it does not matter.
                    for (Iterator i = shortcutKeys.iterator(); i.hasNext();)
                    {
                        JDBServiceAugmentedKey shortcutKey = (JDBServiceAugmentedKey)i.next();
                        mContents.remove(shortcutKey);
                    }
                }
            }
        }
        return object;
    }

    /**
     * Returns the object associated with an augmented key and
     * records the access as a hit or a miss.
     *
     * @param key the key with which to find the data
     * @return the data associated with that key, or null.
     */
    public Object get(JDBServiceAugmentedKey key)
    {
        Object object;
        synchronized(mContents)
        {
            object = mContents.get(key);
        }


        // Statistics are updated outside the lock; a stored null value is counted as a miss.
        mCacheStatistics.markAccess(object!=null);
        return object;
    }

    /**
     * returns the CacheStatistics
     * object associated with this cache.
     * This object can be used by the agent
     * for monitoring and it needs to be
     * registered before to enable monitoring.
     *
     * @return the agent stats object.
     */
    public CacheStatistics getCacheStatistics()
    {
        return mCacheStatistics;
    }

    /**
     * Returns an iterator on the cache keys.
     * @return an iterator (Augmented key is the iterated object)
     */
    public Iterator getKeyIterator()
    {
        // The iterator is returned after the lock is released, so walking it while another thread
        // puts or removes entries is not covered by that lock.
        synchronized(mContents)
        {
            return mContents.keySet().iterator();
        }
    }

    /**
     * Returns true if the exact key has already primed the
     * cache or read all before. This is different from containsKey,
     * which means that the item is among the cache.
     *
     * @param augmentedKeyWithAll the key to look for
     * @return true if primed, false otherwise.
     */
    boolean isKeyPrimed(JDBServiceAugmentedKey augmentedKeyWithAll)
    {
        synchronized(mPrimedAugmentedKeys)
        {
            return mPrimedAugmentedKeys.containsKey(augmentedKeyWithAll);
        }
    }

    /**
     * Utility method for ServiceCacher. Is the key contained in
     * a known primed list of augmented keys?
     *
     * @param augmentedKeyWithAll the key (may contain unspecifieds)
     * @return null if not found (remember this is not containsKey)
     * the primed serializable key otherwise.
     */
    JDBServiceKey isIncludedInPrimed(JDBServiceAugmentedKey augmentedKeyWithAll)
    {
        // A whole scan runs under the primed-key lock, so cost grows with the number of primed
        // keys and blocks markKeyPrimed meanwhile.
        synchronized (mPrimedAugmentedKeys)
        {
            // An exact match returns the caller's own service key; otherwise the stored primed key
            // that covers it is returned.
            if (mPrimedAugmentedKeys.containsKey(augmentedKeyWithAll))
            {
                return augmentedKeyWithAll.getServiceKey();
            }
            else
            {
                // The key is not exactly in the list.
                // However, maybe there is a primed entry that
                // would encompass this one.
                for (Iterator i = mPrimedAugmentedKeys.keySet().iterator(); i.hasNext();)
                {
                    JDBServiceAugmentedKey primedAugmentedKey = (JDBServiceAugmentedKey)i.next();

                    // Is the augmented key in the loop for same use and is
                    // the serviceKey of the entry a partial of the requested object?
                    if (primedAugmentedKey.getAugmentation().equals(augmentedKeyWithAll.getAugmentation()) &&
                        primedAugmentedKey.getServiceKey().isPartialOf(augmentedKeyWithAll.getServiceKey()))
                    {
                        return primedAugmentedKey.getServiceKey();
                    }
                }
            }
            return null;
        }
    }

    /**
     * Marks that full keys (qbe or not) were received
     * for those "primed" serializable key.
     * This will allow for optimization in the search
     * for entries. For example, if a server fetch
     * on key (1, 2, 3, unspecified, unspecified)
     * came back with full keys, then we can mark that this
     * augmented key has primed that cache. If another view
     * comes and ask for (1,2,unspecified, unspecified, unspecified, unspecified)
     * then we know that every single entry is in there and we don't
     * need to query the server to check if there are any others (there is not).
     *
     * @param augmentedKeyWithAll the augmented key that primed the
     * cache.
     */
    void markKeyPrimed(JDBServiceAugmentedKey augmentedKeyWithAll)
    {
        synchronized (mPrimedAugmentedKeys)
        {
            // The key is copied before storing so later changes to the caller's key cannot alter
            // the stored entry; the value carries only a creation time used for expiry.
            mPrimedAugmentedKeys.put(augmentedKeyWithAll.newCopy(true), new MyDummyExpirable());
        }
    }

    /**
     * Equivalent to calling the other put, with the copy parameter
     * set to true. See that method.
     *
     * @param serviceKey the service key of the data item.
     * @param data the data item.
     * @param altServiceKey the alternate key of the data item.
     */
    void put(JDBServiceAugmentedKey serviceKey, Object data, JDBServiceAugmentedKey altServiceKey)
    {
        this.put(serviceKey, data, altServiceKey, true);
    }

    /**
     * Puts data in the cache with support for shortcut keys.
     * The alternate key is recorded as a shortcut to the copied
     * main key when the cache supports inversion.<br><br>
     *
     * NOTE: synchrnization is down to the cache map level.
     *
     * @param serviceKey the serviceKey of the data.
     * @param data the data
     * @param altServiceKey the altServiceKey of the data or null.
     * @param copy whether to copy the service key (deep) or not
     */
    void put(JDBServiceAugmentedKey serviceKey, Object data, JDBServiceAugmentedKey altServiceKey, boolean copy)
    {
        synchronized (mContents)
        {
            // The same copied main key object is stored both as the content key and as the
            // shortcut target, so delete can find the entry by equality.
            JDBServiceAugmentedKey copiedMainKey = serviceKey.newCopy(copy);

            mContents.put(copiedMainKey, data);

            // The alternate key is recorded only as a link to the main key; no content entry is
            // stored under it here.
            if ((altServiceKey != null) && (mShortcutAugmentedKeys != null))
            {
                mShortcutAugmentedKeys.put(altServiceKey.newCopy(copy), copiedMainKey);
            }
        }
    }

    /**
     * Refreshes the whole cache.
     */
    public void refresh()
    {
        clear();
    }

    /**
     * Refreshes the part of the cache
     * matching that service key.
     *
     * @param key the key to use to find the elements that need to be
     * refreshed.
     */
    public void refresh(JDBServiceKey key)
    {
        // Matches are collected first and removed afterwards so the key set is not modified while
        // it is being iterated.
        synchronized (mContents)
        {
            // Collect all augmented keys whose service key
            // is matched by the given partial key, then remove them
            Iterator iterator = mContents.keySet().iterator();
            List list = new ArrayList();
            while (iterator.hasNext())
            {
                JDBServiceAugmentedKey augmentedKey = (JDBServiceAugmentedKey)iterator.next();
                // The given key must be a partial of the stored key, so a key with unspecified
                // parts refreshes every stored key it covers. Primed keys are not touched.
                if (key.isPartialOf(augmentedKey.getServiceKey()))
                {
                    list.add(augmentedKey);
                }
            }

            for (Iterator i = list.iterator(); i.hasNext(); )
            {
                mContents.remove((JDBServiceAugmentedKey)i.next());
            }
        }
    }

    /**
     * Agent - Returns the hit ratio of the cache. That is, the number of
     * hits versus mis ses.
     *
     * @return the hit ratio of the cache. That is, the number of
     * hits versus mis ses.
     */
    public double getHitsRatio()
    {
        return mCacheStatistics.getHitRatio();
    }

    /**
     * Agent - returns the number of successful
     * access to the cache
     *
     * @return the number of successful
     * access to the cache
     */
    public long getHits()
    {
        return mCacheStatistics.getHits();
    }

    /**
     * Agent - returns the number of miss
     * access to the cache
     *
     * @return the number of miss
     * access to the cache
     */
    public long getMisses()
    {
        return mCacheStatistics.getMisses();
    }

    /**
     * Agent - Returns the number of entries
     * in cache.
     * @return the number of entries in cache.
     */
    public int getNumberOfEntries()
    {
        // Read without the lock, so the count may be momentarily stale under concurrent puts.
        return mContents.size();
    }

    /**
     * Returns the total number of accesses to the
     * cache.
     *
     * @return the total number of accesses to the
     * cache
     */
    public long getTotalAccess()
    {
        return mCacheStatistics.getTotalAccesses();
    }

    /*
     * Private class used in mPrimedAugmentedKeys. basically represents a VOID
     * entry.
     */
    private class MyDummyExpirable implements Expirable
    {
        /**
         * Set once at construction, so a primed marker expires from when it was marked, regardless
         * of later lookups.
         */
        private long mCreationTime  = System.currentTimeMillis();

        MyDummyExpirable()
        {
        }

        /**
         * Used by CacheMap when purging.
         *
         * @return the creation time of this entry
         */
        public long getLastLoadedTimestamp()
        {
            return mCreationTime;
        }
    }

    /**
     * Statistics for this cache, reporting the
     * number of entries of the cache contents.
     */
    private class MyCacheStatistics extends BaseCacheStatistics
    {
        MyCacheStatistics(String cacheName)
        {
            super(cacheName);
        }

        /**
         * @see com.brivoza.base.util.CacheStatistics#getNumberOfEntries()
         */
        public int getNumberOfEntries()
        {
            // Reads the outer cache's contents map, so the statistics always report the live entry
            // count rather than a stored figure.
            return mContents.size();
        }
    }
}
