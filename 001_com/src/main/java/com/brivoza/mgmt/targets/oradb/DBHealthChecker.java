package com.brivoza.mgmt.targets.oradb;

import com.brivoza.mgmt.HealthChecker;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks a Oracle database instance: that a connection can be opened with the instance's
 * settings and that it answers.
 */
public class DBHealthChecker extends HealthChecker {
    private static final Logger logger = Logger.getLogger(DBHealthChecker.class.getName());

    private ORAdb database = null;

    public void setORAdb(ORAdb database) {
        this.database = database;
    }

    public List<Map<String, String>> check(String login, String password, String server) {
        List<Map<String, String>> results = new ArrayList<Map<String, String>>();
        Map<String, String> result = new HashMap<String, String>();
        result.put("HealthCheckName", "DB Connection");
        if (database == null) {
            result.put("Result", "Failed");
            result.put("Message", "No database instance is set for the check.");
            results.add(result);
            return results;
        }
        Connection connection = null;
        try {
            connection = database.getDBConnection();
            if (connection != null && connection.isValid(30)) {
                result.put("Result", "Passed");
            } else {
                result.put("Result", "Failed");
                result.put("Message", "The database of instance '" + database.getInstanceName() + "' does not answer.");
            }
        } catch (Exception e) {
            logger.log(Level.FINE, "The connection check of instance '" + database.getInstanceName() + "' failed.", e);
            result.put("Result", "Failed");
            result.put("Message", "Unable to connect to the database of instance '" + database.getInstanceName() + "': " + e.getMessage());
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    // already closed
                }
            }
        }
        results.add(result);
        return results;
    }
}
