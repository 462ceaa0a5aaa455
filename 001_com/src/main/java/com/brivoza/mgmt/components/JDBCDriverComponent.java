package com.brivoza.mgmt.components;

/**
 * The JDBC drivers the agent can install into application servers and data access drivers: for
 * each driver type the jar files it needs and the class that the application server's JDBC
 * provider is configured with.
 */
public class JDBCDriverComponent {

    /** Oracle, SQL Server, DB2 UDB (type-2 and type-4 jcc driver) and DB2 for IBM i. */
    public static final String[] DRIVER_TYPES = {"oracle", "mssql", "udb214_15", "as400"};

    /**
     * These rows line up by index with DRIVER_TYPES, and so do the rows of IMPLEMENTATION_CLASSES.
     * A new type needs an entry at the same position in all three arrays.
     */
    private static final String[][] DRIVER_FILES = {
        {"ojdbc11.jar"},
        {"mssql-jdbc.jar"},
        {"db2jcc.jar", "db2jcc_license_cu.jar"},
        {"jt400.jar"},
    };

    private static final String[] IMPLEMENTATION_CLASSES = {
        "oracle.jdbc.pool.OracleConnectionPoolDataSource",
        "com.microsoft.sqlserver.jdbc.SQLServerConnectionPoolDataSource",
        "com.ibm.db2.jcc.DB2ConnectionPoolDataSource",
        "com.ibm.as400.access.AS400JDBCConnectionPoolDataSource",
    };

    /**
     * The match is exact and case-sensitive. A null or unknown type throws instead of returning
     * -1, so callers never index with a bad value.
     */
    private static int indexOf(String driverType) {
        for (int i = 0; i < DRIVER_TYPES.length; i++) {
            if (DRIVER_TYPES[i].equals(driverType)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unknown JDBC driver type '" + driverType + "'.");
    }

    /**
     * @return the jar files the driver type needs
     * @throws IllegalArgumentException for an unknown driver type
     */
    public static String[] getRequiredDriverFiles(String driverType) {
        // The result is a copy, so callers cannot change the shared table.
        return DRIVER_FILES[indexOf(driverType)].clone();
    }

    /**
     * @return the connection pool data source class of the driver type
     * @throws IllegalArgumentException for an unknown driver type
     */
    public static String getImplementationClass(String driverType) {
        return IMPLEMENTATION_CLASSES[indexOf(driverType)];
    }
}
