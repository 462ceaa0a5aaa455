package com.brivoza.services.objectlookup;

/**
 * A data source that is a database: where it runs, the database and owner (schema) its tables are
 * in, and how its columns are kept.
 */
public interface DatabaseDataSource {
    /** The data source name. */
    String getName();

    /**
     * Never null in BaseDatabaseDataSource, whose constructor rejects unknown types.
     */
    DatabaseType getDatabaseType();

    /** The database server host. */
    String getServer();

    /**
     * Kept as text; in BaseDatabaseDataSource it is empty when no port is set.
     */
    String getServerPort();

    /** The name of the data source at database level (which holds this one). */
    String getDatabase();

    /** The database (or library, catalog) the tables are in. */
    String getPhysicalDatabase();

    /**
     * In BaseDatabaseDataSource this is empty when no instance is set.
     */
    String getDatabaseInstance();

    /** The owner (schema) of the tables. */
    String getOwner();

    /** What goes in front of a table name in SQL: "owner." or "", as the owner is set. */
    String getDatabasePrefix();

    boolean isUnicode();

    boolean isLob();

    boolean isTranslateOn();

    /** Whether the database runs on this machine (MSDE, SQL Server Express, local E1 Oracle). */
    boolean isLocal();

    /** Whether numbers are stored without their decimal point (shifted by their decimals). */
    boolean isDecimalShift();
}
