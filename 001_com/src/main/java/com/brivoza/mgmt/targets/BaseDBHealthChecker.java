/*
 * Runs one connection check on the database instance a subclass stores in database, reporting it
 * as a single map with HealthCheckName, Result and, on failure, Message. Subclasses supply only
 * getDBConnection; check opens the connection, tests it and closes it again.
 */
package com.brivoza.mgmt.targets;

import com.brivoza.mgmt.HealthChecker;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks a database instance: that a connection can be opened with the instance's settings and
 * that it answers. Each database target's DBHealthChecker says how its instance opens a connection.
 */
public abstract class BaseDBHealthChecker<T extends ManagedTarget> extends HealthChecker {
    private final Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Stays null until a subclass sets it, such as through a setter; until then every check fails
     * without trying to connect.
     */
    protected T database = null;

    /**
     * @return a connection opened with the settings of the given instance.
     */
    protected abstract Connection getDBConnection(T database) throws Exception;

    /**
     * The result is always a one-element list, so callers that merge several checkers' lists get
     * exactly one entry from this one.
     */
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
            connection = getDBConnection(database);
            // isValid waits up to 30 seconds for an answer; a null connection counts as a failed
            // check, not an error.
            if (connection != null && connection.isValid(30)) {
                result.put("Result", "Passed");
            } else {
                result.put("Result", "Failed");
                result.put("Message", "The database of instance '" + database.getInstanceName() + "' does not answer.");
            }
        } catch (Exception e) {
            // The full exception goes only to the FINE log; the result carries just its message
            // text.
            logger.log(Level.FINE, "The connection check of instance '" + database.getInstanceName() + "' failed.", e);
            result.put("Result", "Failed");
            result.put("Message", "Unable to connect to the database of instance '" + database.getInstanceName() + "': " + e.getMessage());
        } finally {
            // Errors while closing are swallowed so that they cannot change a result already
            // decided.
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
