package com.brivoza.services.objectlookup;

/**
 * No data source is mapped to the object, or no data source has the name asked for.
 */
public class DataSourceNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public DataSourceNotFoundException(String message) {
        super(message);
    }

    public DataSourceNotFoundException(String message, Throwable cause) {
        // Keeps the database or settings failure that made the lookup fail as the cause.
        super(message, cause);
    }
}
