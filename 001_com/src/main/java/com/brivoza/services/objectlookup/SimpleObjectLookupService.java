/*
 * Answers object lookups for one database. Table and media object lookups return the override
 * keyed for the object if one exists, else the data source given at construction. Name lookups
 * match that source's name or database name, then the overrides' names. All override reads and
 * writes synchronize on the override map, so several threads can share one instance. Business
 * logic lookups always throw.
 */
package com.brivoza.services.objectlookup;

import java.util.HashMap;
import java.util.Map;

/**
 * An object lookup service for a single database: every table and media object is in the data
 * source it was made with (unless overridden), and data sources are found by that one name.
 * Business logic is not mapped.
 */
public class SimpleObjectLookupService implements ObjectLookupService {
    private final DatabaseDataSource dataSource;
    /**
     * Keyed by key(), so the same object under the same type always maps to one entry.
     */
    private final Map<String, DatabaseDataSource> overrides = new HashMap<String, DatabaseDataSource>();

    public SimpleObjectLookupService(DatabaseDataSource dataSource) {
        if (dataSource == null) {
            throw new NullPointerException("dataSource");
        }
        this.dataSource = dataSource;
    }

    /**
     * Builds the key from the type code and the trimmed, upper-cased name, so overrides ignore
     * case and surrounding blanks. For example, TABLE with " f0101 " gives "TBLE/F0101"; a null
     * type gives "null/F0101".
     */
    private static String key(String objectName, ObjectType objectType) {
        return objectType + "/" + (objectName == null ? "" : objectName.trim().toUpperCase());
    }

    public DatabaseDataSource getDatabaseDataSource(String objectName, ObjectType objectType) throws DataSourceNotFoundException {
        // Any other type throws before the overrides are checked, including null. An override
        // added under a business function type is therefore never returned here.
        if (objectType != ObjectType.TABLE && objectType != ObjectType.MEDIA_OBJECT) {
            throw new DataSourceNotFoundException("No database data source for " + objectType + " " + objectName);
        }
        synchronized (overrides) {
            DatabaseDataSource o = overrides.get(key(objectName, objectType));
            if (o != null) {
                return o;
            }
        }
        return dataSource;
    }

    public DatabaseDataSource getDatabaseDataSource(String dataSourceName) throws DataSourceNotFoundException {
        // The single source answers to its data source name or its database name, trimmed and
        // ignoring case. A null name passes both checks and ends in the exception.
        if (dataSourceName != null && (dataSourceName.trim().equalsIgnoreCase(dataSource.getName())
                || dataSourceName.trim().equalsIgnoreCase(dataSource.getDatabase()))) {
            return dataSource;
        }
        synchronized (overrides) {
            // Overrides are matched by data source name only, in the HashMap's iteration order.
            // When two overrides share a name, whichever comes first is returned.
            for (DatabaseDataSource o : overrides.values()) {
                if (dataSourceName != null && dataSourceName.trim().equalsIgnoreCase(o.getName())) {
                    return o;
                }
            }
        }
        throw new DataSourceNotFoundException("Data source '" + dataSourceName + "' not found");
    }

    public BusinessLogicDataSource[] getBusinessLogicDataSources(String objectName, ObjectType objectType) throws DataSourceNotFoundException {
        throw new DataSourceNotFoundException("No business logic data source for " + objectType + " " + objectName
            + ": the lookup service of data source " + dataSource.getName() + " maps only database objects");
    }

    public BusinessLogicDataSource getInteropServiceDataSource(String objectName) throws DataSourceNotFoundException {
        throw new DataSourceNotFoundException("No business logic data source for " + objectName
            + ": the lookup service of data source " + dataSource.getName() + " maps only database objects");
    }

    public void addOverrideDatabaseDataSource(String objectName, ObjectType objectType, DatabaseDataSource ds) {
        synchronized (overrides) {
            // Replaces any earlier override for the same key.
            overrides.put(key(objectName, objectType), ds);
        }
    }

    public DatabaseDataSource removeOverrideDatabaseDataSource(String objectName, ObjectType objectType) {
        synchronized (overrides) {
            // Gives null when nothing was keyed for the object.
            return overrides.remove(key(objectName, objectType));
        }
    }

    /** Queries by example are open on every table of the single database. */
    public String getQBEStatus(String tableName) {
        // Always "1", the value the interface reads as open.
        return "1";
    }

    public String toString() {
        return "SimpleObjectLookupService[" + dataSource + "]";
    }
}
