package com.brivoza.mgmt;

import java.util.List;
import java.util.Map;

/**
 * Checks the health of one managed instance. The agent keeps one checker per instance name and
 * sets where the instance answers (host, port, scheme, URL prefix) before each check. Each check
 * result is a map with the keys HealthCheckName, Result ("Passed" or "Failed") and, on failure,
 * Message.
 */
public abstract class HealthChecker {

    /**
     * Null, or false, until the agent sets them before a check. Subclasses read the fields
     * directly, and the port is kept as text.
     */
    protected String hostName = null;
    protected String port = null;
    protected boolean useSsl = false;
    protected String installPath = null;

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setUseSsl(boolean useSsl) {
        this.useSsl = useSsl;
    }

    /**
     * @param installPath the URL prefix (context) or install path of the instance.
     */
    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * Runs the checks of the instance.
     *
     * @param login    the user to sign in with, when the checks need one
     * @param password that user's password
     * @param server   the server or data source the checks run against
     * @return one result map for each check run
     */
    public abstract List<Map<String, String>> check(String login, String password, String server) throws Exception;
}
