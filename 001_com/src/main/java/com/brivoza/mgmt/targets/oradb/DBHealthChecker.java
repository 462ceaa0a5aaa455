package com.brivoza.mgmt.targets.oradb;

import com.brivoza.mgmt.targets.BaseDBHealthChecker;

import java.sql.Connection;

/**
 * Checks a Oracle database instance: that a connection can be opened with the instance's
 * settings and that it answers.
 */
public class DBHealthChecker extends BaseDBHealthChecker<ORAdb> {

    public void setORAdb(ORAdb database) {
        this.database = database;
    }

    protected Connection getDBConnection(ORAdb database) throws Exception {
        // The connection is opened with the Oracle instance's own settings, which is what the
        // check tests.
        return database.getDBConnection();
    }
}
