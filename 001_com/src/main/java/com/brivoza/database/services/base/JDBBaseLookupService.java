package com.brivoza.database.services.base;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.HashMultiMap;
import com.brivoza.base.util.MultiMap;
import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBTable;
import com.brivoza.services.objectlookup.ObjectLookupService;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

/**
 * A class which provides row-caching for a single E1Table.
 *
 */
public class JDBBaseLookupService extends JDBBaseService implements JDBLookupService {

    private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBBaseLookupService.class);

    // a pool of augmented key factories
    /** A constant defining the amount of AugmentedKey objects to maintain in the dispenser. */
    public static final int NEW_MUTABLE_OBJECT_COUNT = 5;
    /**
     * Class-wide pool shared by every lookup service instance; each constructor takes one factory
     * from it and never hands it back.
     */
    private static ObjectDispenser sKeyFactoryDispenser = new ObjectDispenser(new JDBServiceAugmentedKeyFactory(), NEW_MUTABLE_OBJECT_COUNT);

    // an object marked as synchronized to keep from altering an object on one thread and having it committed on another
    private Object mLock = new Object();

    // statically counts the number of times we access the database
    private static long sDatabaseAccessCount = 0;

    // the data provider object - not dynamically altered once it's instantiated
    protected JDBServiceCache mServiceCache;

    // an E1Table for which to retrieve our data
    private JDBDatabaseObject mDatabaseObject;

    // an efficient index into the data cache - not dynamically altered once it's instantiated
    private JDBServiceSelectionFactory mSelectionFactory;

    // how to sort the key->row(s) values
    private JDBSort mSort;

    /**
     * Used only to resolve the datasource name through the object lookup service, so it must be
     * non-null whenever that service is set.
     */
    private JDBTable mTableName;

    private ObjectLookupService mObjectLookupService;

    // a translator for keys - not dynamically altered once it's instantiated
    private JDBServiceKeyFactory mKeyFactory;

    // how to instantiate the array of rows
    private JDBServiceDataFactory mDataFactory;

    // whether to store null indicators in the cache
    private boolean mCacheNotFoundIndicators;

    /**
     * One factory per instance, taken from the pool in the constructor; every augmented key it
     * creates must be released to it afterwards.
     */
    private JDBServiceAugmentedKeyFactory mAugmentedKeyFactory;

    /** A constant variable containing a single null object. */
    private static final Object [] NO_DATA = new Object[]{null};

    /**
     * This constructor creates a readonly service on a single E1Table which retrieves data from
     * the E1Database and caches it for subsequent retrieval.
     * 
     * @param databaseAccess the database access to use for getting data
     * @param serviceName the name of the service as specified in the service-config.xml file
     * @param serviceCache the cache in which to store data keyed off of the key and fields selected
     * @param databaseObject the E1Table to use
     * @param selectionFactory generates efficient selection criteria for a specified the keys
     * @param sort orders the data it receives
     * @param dataFactory instantiates the type of object to return for each row of data ras returned from the E1Table
     * @param keyFactory generates efficient keys from the rows of data retrieved from the E1Table
     * @param cacheNotFoundIndicators indicates whether resulting null keys are stored in the cache
     */
    public JDBBaseLookupService(JDBDatabaseAccess databaseAccess, String serviceName, JDBServiceCache serviceCache, JDBTable databaseObject, JDBServiceSelectionFactory selectionFactory, JDBSort sort, JDBServiceDataFactory dataFactory, JDBServiceKeyFactory keyFactory, ObjectLookupService objectLookupService, boolean cacheNotFoundIndicators) {
        // Delegates with the same table serving as both the queried object and the datasource
        // table.
        this(databaseAccess, serviceName, serviceCache, databaseObject, selectionFactory, sort, dataFactory, keyFactory, objectLookupService, cacheNotFoundIndicators, databaseObject);
    }

    /**
     * This constructor creates a readonly service on a single E1Table which retrieves data from
     * the E1Database and caches it for subsequent retrieval.
     * 
     * @param databaseAccess the database access to use for getting data
     * @param serviceName the name of the service as specified in the service-config.xml file
     * @param serviceCache the cache in which to store data keyed off of the key and fields selected
     * @param databaseObject the E1Table to use
     * @param selectionFactory generates efficient selection criteria for a specified the keys
     * @param sort orders the data it receives
     * @param dataFactory instantiates the type of object to return for each row of data ras returned from the E1Table
     * @param keyFactory generates efficient keys from the rows of data retrieved from the E1Table
     * @param cacheNotFoundIndicators indicates whether resulting null keys are stored in the cache
     * @param table the table used to resolve the datasource name
     */
    public JDBBaseLookupService(JDBDatabaseAccess databaseAccess, String serviceName, JDBServiceCache serviceCache, JDBDatabaseObject databaseObject, JDBServiceSelectionFactory selectionFactory, JDBSort sort, JDBServiceDataFactory dataFactory, JDBServiceKeyFactory keyFactory, ObjectLookupService objectLookupService, boolean cacheNotFoundIndicators, JDBTable table) {
        super(databaseAccess, serviceName);

        if (databaseObject == null) {
            throw new NullPointerException("databaseObject");
        }
        if (selectionFactory == null) {
            throw new NullPointerException("selectionFactory");
        }
        if (dataFactory == null) {
            throw new NullPointerException("dataFactory");
        }

        // The table is required only when an object lookup service is given, since the augmented
        // keys built from it resolve the datasource name through that table.
        if(objectLookupService != null) {
            if(table == null) {
                throw new NullPointerException("Table Name cannot be null as service needs to resolve datasource name.");
            }
        }

        mServiceCache = serviceCache;
        mDatabaseObject = databaseObject;
        mSelectionFactory = selectionFactory;
        mSort = sort;
        mDataFactory = dataFactory;
        mKeyFactory = keyFactory;
        mCacheNotFoundIndicators = cacheNotFoundIndicators;
        mTableName = table;
        mObjectLookupService = objectLookupService;

        // take a pooled key factory from the dispenser
        mAugmentedKeyFactory = ((JDBServiceAugmentedKeyFactory)sKeyFactoryDispenser.getObject());
        mAugmentedKeyFactory.setObjectLookupService(mObjectLookupService);
        mAugmentedKeyFactory.setTable(mTableName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[] get(JDBServiceKey key) throws JDBException {
        return get(key, false, true);
    }

    /**
     * {@inheritDoc}
     */
    public Object[] get(JDBServiceKey key, boolean cacheOnly) throws JDBException {
        return get(key, cacheOnly, true);
    }

    /**
     * Returns all the cached objects that match this key.
     * 
     * @param key a key comprised of everything except field values
     * @param cacheOnly true if the data should not be retrieved from the database in the event the key is not found
     * @param update true if the data in the cache should be updated
     * 
     * @return all the cached objects that match this key
     * @throws JDBException thrown if the lookup fails
     */
    Object[] get(JDBServiceKey key, boolean cacheOnly, boolean update) throws JDBException {
        // Fails fast on a null key before any key is taken from the factory or any log message is
        // built.
        if (key == null) { throw new NullPointerException("key"); }

        String serviceName = getServiceName();
        if (sE1Logger.isDebug()) {
            StringBuffer message = new StringBuffer(100);
            message.append("JDBj service [");
            message.append(serviceName);
            message.append("] getting key [");
            message.append(key);
            message.append("].");
            sE1Logger.debug(23, message.toString(), null, null, null);
        }

        JDBServiceAugmentedKey augmentedKey = null;
        try {
            // Every return path below runs the finally block, which hands this key back to the
            // factory.
            augmentedKey = mAugmentedKeyFactory.newAugmentedKey(key);

            Object[] data = null;
            if (mServiceCache != null) {
                // The cache check and the primed-superset check form one critical section, so
                // another thread's prime or put cannot interleave between them.
                synchronized (mLock) {
                    // step 1: try to retrieve the individual value
                    data = (Object[])mServiceCache.get(augmentedKey);
                    if (data != null) {
                        if (sE1Logger.isDebug()) {
                            StringBuffer message = new StringBuffer(125);
                            message.append("JDBj service [");
                            message.append(serviceName);
                            message.append("] found key [");
                            message.append(key);
                            message.append("] in the cache, returned ");
                            message.append(data.length);
                            message.append(" records.");
                            sE1Logger.debug(23, message.toString(), null, null, null);
                        }
                        return data;
                    }

                    // step 2: since individual value wasn't found in the cache, see if it fits into a partial key
                    if (mKeyFactory != null) {
                        JDBServiceKey primedKey = mServiceCache.isIncludedInPrimed(augmentedKey);
                        if (primedKey != null) {
                            if (sE1Logger.isDebug()) {
                                StringBuffer message = new StringBuffer(286);
                                message.append("JDBj service [");
                                message.append(serviceName);
                                message.append("] determined that a superset of key [");
                                message.append(key);
                                message.append("] was primed in the cache using key [");
                                message.append(primedKey);
                                message.append("], returned 0 records.");
                                sE1Logger.debug(23, message.toString(), null, null, null);
                            }

                            // A primed superset that lacks this key means the database has no rows
                            // for it, so an empty typed array is the answer without a query.
                            data = ((Object[])Array.newInstance(mDataFactory.getType(), 0));
                            JDBServiceAugmentedKey primedAugmentedKey = null;
                            try
                            {
                                // The miss is cached under the exact key and linked to the primed
                                // key it was inferred from.
                                primedAugmentedKey = mAugmentedKeyFactory.newAugmentedKey(primedKey);
                                mServiceCache.put(augmentedKey, data, primedAugmentedKey, update);
                            } finally {
                                mAugmentedKeyFactory.releaseAugmentedKey(primedAugmentedKey);
                            }

                            return data;
                        }
                    }
                }
            }

            // Reached on a miss with no primed superset, or when there is no cache at all;
            // cacheOnly then returns NO_DATA instead of querying.
            if (cacheOnly) { return NO_DATA; }

            // step 3: if we've made it this far, we must go to the database
            if (sE1Logger.isDebug()) {
                StringBuffer message = new StringBuffer(50);
                message.append("JDBj lookup service database access #");
                // The counter is bumped only when debug logging is on and outside any lock, so it
                // is only an approximate, debug-only tally.
                message.append(++sDatabaseAccessCount);
                message.append(".");
                sE1Logger.debug(23, message.toString(), null, null, null);
            }
            // The query and the cache write below run outside mLock, so two threads missing on the
            // same key may both query and both put.
            JDBResultSet rs = getDatabaseAccess().select(getDatabaseObject(), mDataFactory.getFields(), mSelectionFactory.newSelection(key), mSort);
            // An argument of -1 fetches every remaining row in one call, so the result set can be
            // closed straight after, also when the fetch fails.
            JDBFieldMap[] maps;
            try {
                maps = rs.fetchNext(-1);
            } finally {
                rs.close();
            }

            // The array is built with the data factory's element type, so callers may cast it to
            // that array type; zero rows give an empty array.
            data = (Object[])Array.newInstance(mDataFactory.getType(), maps.length);

            for (int i = 0; i < data.length; i++) {
                data[i] = mDataFactory.newObject(maps[i]);
            }

            if (sE1Logger.isDebug()) {
                StringBuffer message = new StringBuffer(150);
                message.append("JDBj service [");
                message.append(serviceName);
                message.append("] found key [");
                message.append(key);
                message.append("] in the database, returned ");
                message.append(data.length);
                message.append(" records.");
                sE1Logger.debug(23, message.toString(), null, null, null);
            }

            // Empty results are cached only when not-found indicators are enabled, and nothing is
            // cached without a cache.
            if (isEligibleForCaching(data)) {
                mServiceCache.put(augmentedKey, data, null, update);
            }
            return data;
        } finally {
            if (augmentedKey != null) {
                mAugmentedKeyFactory.releaseAugmentedKey(augmentedKey);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object getSingle(JDBServiceKey key) throws JDBException {
        return getSingle(key, false, true);
    }

    /**
     * {@inheritDoc}
     */
    public Object getSingle(JDBServiceKey key, boolean cacheOnly) throws JDBException {
        return getSingle(key, cacheOnly, true);
    }

    /**
     * Gets a single object by its unique key.
     * However if a single object does not exits then <code>null</code>
     * would be returned.
     * 
     * @param key a key comprised of everything except field values
     * @param cacheOnly true if the data should not be retrieved from the database in the event the key is not found
     * @param update true if the data in the cache should be updated
     * 
     * @return <code>null</code> if no match, else an E1Data object as specified by the services-config.xml file
     * @throws JDBException thrown if one exists
     */
    Object getSingle(JDBServiceKey key, boolean cacheOnly, boolean update) throws JDBException {
        // Assumes get never returns null; a cache-only miss gives NO_DATA, whose element zero is
        // null.
        Object [] singleObject = get(key, cacheOnly, update);
        if(singleObject.length == 0) {
            return null;
        } else {
            // Only the first row is returned when the key matches several rows.
            return singleObject[0];
        }
    }

    /**
     * Gets the database object held.
     * @return the database object that is held
     */
    @Override
    public JDBDatabaseObject getDatabaseObject() {
        return mDatabaseObject;
    }

    /**
     * Gets the table held.
     * @return the table that is held
     */
    public JDBTable getJDBTable() {
        return mTableName;
    }

    /**
     * Gets the object lookup service held.
     * @return the object lookup service that is held
     */
    public ObjectLookupService getObjectLookupService() {
        return mObjectLookupService;
    }

    /**
     * {@inheritDoc}
     */
    public void prime(JDBServiceKey key) throws JDBException {
        // Unlike get, a null key is not rejected here up front.
        JDBServiceAugmentedKey augmentedKey = null;
        try
        {
            augmentedKey = mAugmentedKeyFactory.newAugmentedKey(key);

            // only one thread can prime the cache at a time
            synchronized (mLock) {
                if (mServiceCache == null) { return; }
                // A key already primed is not queried again until the cache forgets it.
                if (mServiceCache.isKeyPrimed(augmentedKey)) { return; }

                // priming needs a key factory to key each row
                if (mKeyFactory == null) { throw new IllegalStateException("keyFactory"); }

                if (sE1Logger.isDebug()) {
                    StringBuffer message = new StringBuffer(50);
                    message.append("JDBj lookup service database access #");
                    message.append(++sDatabaseAccessCount);
                    message.append(".");
                    sE1Logger.debug(23, message.toString(), null, null, null);
                }

                // group all of the rows by their keys
                JDBResultSet rs = getDatabaseAccess().select(getDatabaseObject(), mDataFactory.getFields(), mSelectionFactory.newSelection(key), mSort);
                // Rows are read one at a time instead of in one fetchNext(-1) call, so each can be
                // grouped as it arrives.
                int count = 0;
                MultiMap bucket = new HashMultiMap();
                try {
                    JDBFieldMap map = rs.fetchNext();
                    while (map != null) {
                        count++;
                        // Each row is keyed by its own full key, so one broad priming key fans out
                        // into many cache entries.
                        JDBServiceKey k = mKeyFactory.newKey(map);
                        //N.B. Here the new object is created out of the map and grouped under its key.
                        bucket.put(k, mDataFactory.newObject(map));
                        if (sE1Logger.isDebug()) {
                            StringBuffer message = new StringBuffer(150);
                            message.append("JDBj service [");
                            message.append(getServiceName());
                            message.append("] primed the cache with key [");
                            message.append(k);
                            message.append("] from the database.");
                            sE1Logger.debug(23, message.toString(), null, null, null);
                        }
                        map = rs.fetchNext();
                    }
                } finally {
                    rs.close();
                }

                // put the primed keys into the cache
                Iterator i = bucket.keySet().iterator();
                while (i.hasNext()) {
                    JDBServiceKey k = (JDBServiceKey)i.next();
                    List valuesList = bucket.get(k);
                    // Each group becomes an array of the data factory's type, in the order the
                    // sorted result set returned its rows.
                    Object[] values = (Object[])Array.newInstance(mDataFactory.getType(), valuesList.size());
                    for (int index = 0; index < values.length; index++) {
                        values[index] = valuesList.get(index);
                    }

                    JDBServiceAugmentedKey primedKey = null;
                    try
                    {
                        primedKey = mAugmentedKeyFactory.newAugmentedKey(k);
                        // The update flag is false here, unlike the default in get.
                        mServiceCache.put(primedKey, values, null, false);
                    } finally {
                        mAugmentedKeyFactory.releaseAugmentedKey(primedKey);
                    }
                }

                if (sE1Logger.isDebug()) {
                    StringBuffer message = new StringBuffer(150);
                    message.append("JDBj service [");
                    message.append(getServiceName());
                    message.append("] found key [");
                    message.append(key);
                    message.append("] in the database, primed ");
                    message.append(count);
                    message.append(" records.");
                    sE1Logger.debug(23, message.toString(), null, null, null);
                }
                
                // Marked only after every group is stored; an exception earlier leaves the key
                // unprimed, so a later prime will query again.
                mServiceCache.markKeyPrimed(augmentedKey);
            }
        } finally {
            if (augmentedKey != null) {
                mAugmentedKeyFactory.releaseAugmentedKey(augmentedKey);
            }
        }
    }

    private boolean isEligibleForCaching(Object [] objects){
        // Non-empty results are always eligible when a cache exists; empty ones only when
        // not-found indicators are enabled.
        return (mServiceCache != null && (mCacheNotFoundIndicators || objects.length > 0));
    }

    /**
     * This set a data in the cache if and only if the cache does not contain an entry for
     * this key.
     * @param key - a key comprised of everything except field values
     * @param objects - Data which is put into the cache.
     * @throws JDBException if raised by the cache exceptions
     */
    public void setDataInServiceCache(JDBServiceKey key, Object[] objects)
        throws JDBException {

        if (key == null) { throw new NullPointerException("key"); }

        if (objects == null) {
            throw new NullPointerException("data");
        }

        // Checked before anything else, so with no cache configured this method returns without
        // building a key.
        if(!isEligibleForCaching(objects)){
            if (sE1Logger.isDebug()) {
                StringBuffer message = new StringBuffer(286);
                message.append("JDBj data passed in is not eligible for caching in set data - Key value[");
                message.append(key);
                message.append("].");
                sE1Logger.debug(23, message.toString(), null, null, null);
            }
            //Refraining from Caching the object as the object do not satisfy caching rules.
            return;
        }

        String serviceName = getServiceName();
        if (sE1Logger.isDebug()) {
            StringBuffer message = new StringBuffer(286);
            message.append("JDBj service [");
            message.append(serviceName);
            message.append("] Set Data key [");
            message.append(key);
            message.append("].");
            sE1Logger.debug(23, message.toString(), null, null, null);
        }

        JDBServiceAugmentedKey augmentedKey = null;
        try {
            augmentedKey = mAugmentedKeyFactory.newAugmentedKey(key);

            if (mServiceCache != null) {
                // Only the lookup runs under the lock; the put below happens after it is released,
                // so a concurrent writer may store the same key in between.
                synchronized (mLock) { 
                    // an existing entry for the key is left untouched
                    Object[] data = (Object[]) mServiceCache.get(augmentedKey);
                    if ( data != null) {
                        if (sE1Logger.isDebug()) {
                            StringBuffer message = new StringBuffer(286);
                            message.append("JDBj service [");
                            message.append(serviceName);
                            message.append("] is found key [");
                            message.append(key);
                            message.append("] in the cache for Set Data");
                            sE1Logger.debug(23, message.toString(), null, null, null);
                        }
                        return; 
                    }
                }
                mServiceCache.put(augmentedKey, objects, null, true);
            }
        } finally {
            if (augmentedKey != null) {
                mAugmentedKeyFactory.releaseAugmentedKey(augmentedKey);
            }
        }
    }

    /**
     * This method returns an array of data or return null when there is no data in the cache.
     * 
     * @param key - A key into the E1Table
     * @return An array of E1Data object
     * @throws JDBException - if raised by the cache exceptions
     */
    public Object[] getDataFromServiceCache(JDBServiceKey key) throws JDBException {

        // Returns null both on a cache miss and when no cache is configured; this method never
        // queries the database.
        if (key == null) {
            throw new NullPointerException("key");
        }

        Object[] data = null;

        String serviceName = getServiceName();
        if (sE1Logger.isDebug()) {
            StringBuffer message = new StringBuffer(286);
            message.append("JDBj service [");
            message.append(serviceName);
            message.append("] getting key [");
            message.append(key);
            message.append("].");
            sE1Logger.debug(23, message.toString(), null, null, null);
        }

        JDBServiceAugmentedKey augmentedKey = null;
        try
        {
            augmentedKey = mAugmentedKeyFactory.newAugmentedKey(key);

            if (mServiceCache != null) {
                synchronized (mLock) {
                    data = (Object[]) mServiceCache.get(augmentedKey);
                    if ( data == null ) {
                        if (sE1Logger.isDebug()) {
                            StringBuffer message = new StringBuffer(286);
                            message.append("JDBj service [");
                            message.append(serviceName);
                            message.append("] is not found key [");
                            message.append(key);
                            message.append("] in the cache ");
                            sE1Logger.debug(23, message.toString(), null, null, null);
                        }
                    }
                }
            }
        } finally {
            if (augmentedKey != null) {
                mAugmentedKeyFactory.releaseAugmentedKey(augmentedKey);
            }
        }
        return data;
    }
}
