package com.brivoza.services.objectlookup;

/**
 * Finds the data source that holds an object for the signed-on user (the object configuration
 * manager): the database of a table or media object, the enterprise servers of a business
 * function or batch application. Overrides put in place for a session win over the mappings.
 */
public interface ObjectLookupService {
    /** The database data source of the object. */
    DatabaseDataSource getDatabaseDataSource(String objectName, ObjectType objectType) throws DataSourceNotFoundException;

    /** The database data source of this name. */
    DatabaseDataSource getDatabaseDataSource(String dataSourceName) throws DataSourceNotFoundException;

    /** The enterprise servers of the object, the primary first. */
    BusinessLogicDataSource[] getBusinessLogicDataSources(String objectName, ObjectType objectType) throws DataSourceNotFoundException;

    /** The enterprise server of an interoperability service. */
    BusinessLogicDataSource getInteropServiceDataSource(String objectName) throws DataSourceNotFoundException;

    /** Maps the object to the data source for this service, over its mapping. */
    void addOverrideDatabaseDataSource(String objectName, ObjectType objectType, DatabaseDataSource dataSource);

    /** Removes an override; returns the data source it mapped to, or null. */
    DatabaseDataSource removeOverrideDatabaseDataSource(String objectName, ObjectType objectType);

    /** The query-by-example status of the table's mapping ("1"/"Y" or "" open, else closed). */
    String getQBEStatus(String tableName) throws DataSourceNotFoundException;
}
