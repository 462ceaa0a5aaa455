package com.brivoza.mgmt.targets.mssqldb;

import com.brivoza.mgmt.targets.BaseDBHealthChecker;

import java.sql.Connection;

/**
 * Checks a SQL Server database instance: that a connection can be opened with the instance's
 * settings and that it answers.
 */
public class DBHealthChecker extends BaseDBHealthChecker<MSSqldb> {

    public void setMSSqldb(MSSqldb database) {
        this.database = database;
    }

    protected Connection getDBConnection(MSSqldb database) throws Exception {
        // The connection is opened with the SQL Server instance's own settings, which is what the
        // check tests.
        return database.getDBConnection();
    }
}
