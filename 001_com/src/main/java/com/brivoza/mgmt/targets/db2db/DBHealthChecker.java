package com.brivoza.mgmt.targets.db2db;

import com.brivoza.mgmt.targets.BaseDBHealthChecker;

import java.sql.Connection;

/**
 * Checks a DB2 database instance: that a connection can be opened with the instance's
 * settings and that it answers.
 */
public class DBHealthChecker extends BaseDBHealthChecker<DB2db> {

    /**
     * Until this is set, the check fails with a message without connecting.
     */
    public void setDB2db(DB2db database) {
        this.database = database;
    }

    protected Connection getDBConnection(DB2db database) throws Exception {
        // The base check closes the connection returned.
        return database.getDBConnection();
    }
}
