package com.brivoza.database.services.base;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.ObjectDispenser;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBTable;
import com.brivoza.services.objectlookup.ObjectLookupService;

/**
 * Adds inserts, updates and deletes on top of the cached lookups, invalidating or refreshing the
 * cache after each database change.
 */
public class JDBBaseUpdateService extends JDBBaseLookupService implements JDBUpdateService {

    private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBBaseUpdateService.class);

    // a pool of augmented key factories
    private static ObjectDispenser sKeyFactoryDispenser = new ObjectDispenser(new JDBServiceAugmentedKeyFactory(), 5);

    /**
     * Holds the same selection factory passed to the superclass, so counts and updates match the
     * rows that lookups select.
     */
    private JDBServiceSelectionFactory mSelectionFactory;

    // the selection factory used for deletions - not dynamically altered once it's instantiated
    private JDBServiceSelectionFactory mDeleteSelectionFactory;

    // builds the field assignments for inserts and updates - not dynamically altered once it's instantiated
    private JDBServiceFieldAssignmentFactory mFieldAssignmentFactory;

    /**
     * This constructor creates an updatable service on a single E1Table which retrieves data from
     * the E1Database and caches it for subsequent retrieval.
     * 
     * @param databaseAccess the database access to use for getting data
     * @param serviceName the name of the service as specified in the service-config.xml file
     * @param cache the cache in which to store data keyed off of the key and fields selected
     * @param databaseObject the E1Table to use
     * @param selectionFactory generates efficient selection criteria for a specified the keys
     * @param sort orders the data it receives
     * @param dataFactory instantiates the type of object to return for each row of data ras returned from the E1Table
     * @param keyFactory generates efficient keys from the rows of data retrieved from the E1Table
     * @param cacheNotFoundIndicators indicates whether resulting null keys are stored in the cache
     * @param fieldAssignmentFactory a class to create the pairs of values for keys
     * @param deleteSelectionFactory a selection factory to use for deletions
     */
    public JDBBaseUpdateService(JDBDatabaseAccess databaseAccess, String serviceName, JDBServiceCache cache, JDBTable databaseObject, JDBServiceSelectionFactory selectionFactory, JDBSort sort, JDBServiceDataFactory dataFactory, JDBServiceKeyFactory keyFactory, ObjectLookupService objectLookupService, boolean cacheNotFoundIndicators, JDBServiceFieldAssignmentFactory fieldAssignmentFactory, JDBServiceSelectionFactory deleteSelectionFactory) {
        super(databaseAccess, serviceName, cache, databaseObject, selectionFactory, sort, dataFactory, keyFactory, objectLookupService, cacheNotFoundIndicators);

        if (fieldAssignmentFactory == null) {
            throw new NullPointerException("fieldAssignmentFactory");
        }

        mSelectionFactory = selectionFactory;
        mFieldAssignmentFactory = fieldAssignmentFactory;
        // Without a dedicated delete selection factory, deletions select rows the same way lookups
        // do.
        if (deleteSelectionFactory != null) {
            mDeleteSelectionFactory = deleteSelectionFactory;
        } else {
            mDeleteSelectionFactory = selectionFactory;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void delete(JDBServiceKey key) throws JDBException {
        delete(key, false);
    }

    /**
     * {@inheritDoc}
     */
    public void delete(JDBServiceKey key, boolean cascadeDeleteFromCache) throws JDBException {
        delete(key, cascadeDeleteFromCache, false);
    }

    /**
     * {@inheritDoc}
     */
    public void delete(JDBServiceKey key, boolean cascadeDeleteFromCache, boolean justFlushCache) throws JDBException {
        String serviceName = getServiceName();
        if (sE1Logger.isDebug()) {
            StringBuffer message = new StringBuffer(100);
            message.append("JDBj service [");
            message.append(serviceName);
            message.append("] deleting key [");
            message.append(key);
            message.append("].");
            sE1Logger.debug(23, message.toString(), null, null, null);
        }
        
        if (!justFlushCache) { // the database is left alone when only the cache is flushed
            // Runs before the cache is touched; if it throws, the cache is left unchanged.
            getDatabaseAccess().delete(getDatabaseObject(), mDeleteSelectionFactory.newSelection(key));
        }

        JDBServiceAugmentedKeyFactory keyFactory = null;
        try {
            // The borrowed factory is configured like the instance one, so keys built here match
            // the ones get stored under.
            keyFactory = (JDBServiceAugmentedKeyFactory)sKeyFactoryDispenser.getObject();
            keyFactory.setObjectLookupService(getObjectLookupService());
            keyFactory.setTable(getJDBTable());
            if (mServiceCache != null) {
                if (cascadeDeleteFromCache) {
                    if (sE1Logger.isDebug()) {
                        StringBuffer message = new StringBuffer(80);
                        message.append("JDBj service [");
                        message.append(serviceName);
                        message.append("] cleared the service cache.");
                        sE1Logger.debug(23, message.toString(), null, null, null);
                    }
                    // Cascading clears the whole cache, including entries for unrelated keys and
                    // primed markers kept in the cache.
                    mServiceCache.clear();
                } else {
                    JDBServiceAugmentedKey augmentedKey = null;
                    try {
                        augmentedKey = keyFactory.newAugmentedKey(key);
                        mServiceCache.delete(augmentedKey);
                    } finally {
                       keyFactory.releaseAugmentedKey(augmentedKey);
                    }
                }
                // also drop the cached entries of the key's partials
                JDBServiceKey partial[] = key.getPartials();
                for (int i = 0; i < partial.length; i++) {
                    JDBServiceAugmentedKey augmentedKey = null;
                    try {
                        augmentedKey = keyFactory.newAugmentedKey(partial[i]);
                        mServiceCache.delete(augmentedKey);
                    } finally {
                        keyFactory.releaseAugmentedKey(augmentedKey);
                    }
                }
            }
        } finally {
            sKeyFactoryDispenser.releaseObject(keyFactory);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void put(JDBServiceKey key, Object data) throws JDBException {
        put(key, data, false, false);
    }

    /**
     * {@inheritDoc}
     */
    public void put(JDBServiceKey key, Object data, boolean insertOnly, boolean updateCache) throws JDBException {
        put(key, data, insertOnly, updateCache, false);
    }

    /**
     * {@inheritDoc}
     */
    public void put(JDBServiceKey key, Object data, boolean insertOnly, boolean updateCache, boolean justUpdateCache) 
        throws JDBException {

        String serviceName = getServiceName();
        if (sE1Logger.isDebug()) {
            StringBuffer message = new StringBuffer(286);
            message.append("JDBj service [");
            message.append(serviceName);
            message.append("] putting key [");
            message.append(key);
            message.append(", ");
            message.append(data);
            message.append("].");
            sE1Logger.debug(23, message.toString(), null, null, null);
        }

        // count the matching rows to decide between insert and update
        long occurrences = 0;
        if (!insertOnly) {
            // The count runs before the cache entry is dropped and outside any lock, so another
            // writer may change the row count before the insert or update.
            occurrences = getDatabaseAccess().count(getDatabaseObject(), mSelectionFactory.newSelection(key));
        }

        JDBServiceAugmentedKeyFactory keyFactory = null;
        try {
            keyFactory = (JDBServiceAugmentedKeyFactory)sKeyFactoryDispenser.getObject();
            keyFactory.setObjectLookupService(getObjectLookupService());
            keyFactory.setTable(getJDBTable());
            if (occurrences == 0) {
                if (sE1Logger.isDebug()) {
                    StringBuffer message = new StringBuffer(150);
                    message.append("JDBj service [");
                    message.append(serviceName);
                    message.append("] did not find key [");
                    message.append(key);
                    message.append("] in the database, inserting data.");
                    sE1Logger.debug(23, message.toString(), null, null, null);
                }

                // With justUpdateCache the database is skipped, on both the insert and update paths.
                if (!justUpdateCache) { // the database is left alone when only the cache is updated
                    getDatabaseAccess().insert(getDatabaseObject(), mFieldAssignmentFactory.newFieldAssignment(key, data));
                    if (mServiceCache != null) {
                        JDBServiceAugmentedKey augmentedKey = null;
                        try {
                            augmentedKey = keyFactory.newAugmentedKey(key);
                            mServiceCache.delete(augmentedKey);
                        } finally {
                            keyFactory.releaseAugmentedKey(augmentedKey);
                        }
                    }
                }
            } else if (occurrences == 1) {
                if (sE1Logger.isDebug()) {
                    StringBuffer message = new StringBuffer(150);
                    message.append("JDBj service [");
                    message.append(serviceName);
                    message.append("] found key [");
                    message.append(key);
                    message.append("] in the database, updating data.");
                    sE1Logger.debug(23, message.toString(), null, null, null);
                }

                // The stale entry is removed before the database update, so a failed update still
                // leaves the cache without it.
                if (mServiceCache != null) {
                    JDBServiceAugmentedKey augmentedKey = null;
                    try {
                        augmentedKey = keyFactory.newAugmentedKey(key);
                        mServiceCache.delete(augmentedKey);
                    } finally {
                    keyFactory.releaseAugmentedKey(augmentedKey);
                    }
                }

                if (!justUpdateCache) { // the database is left alone when only the cache is updated
                    getDatabaseAccess().update(getDatabaseObject(), mSelectionFactory.newSelection(key),
                        mFieldAssignmentFactory.newFieldAssignment(data));
                }
            } else {
                // More than one matching row means the key is not unique, so neither insert nor
                // update is attempted.
                throw new JDBException(JDBErrorCode.SERVICE_PUT_MULTIPLE_ROWS_EXIST, serviceName, key);
            }

            // The cache is written only after the database step succeeds, as a single-row array
            // for the exact key; partial-key entries are left as they were.
            if (mServiceCache != null && updateCache) {
                JDBServiceAugmentedKey augmentedkey = null;
                try {
                    augmentedkey = keyFactory.newAugmentedKey(key);
                    mServiceCache.put(augmentedkey, new Object[] { data }, null);
                } finally {
                    keyFactory.releaseAugmentedKey(augmentedkey);
                }
            }
        } finally {
            sKeyFactoryDispenser.releaseObject(keyFactory);
        }
    }

}
