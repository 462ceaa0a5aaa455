package com.brivoza.mgmt.targets.adfserver;

import com.brivoza.mgmt.targets.webserver.WebServer;

/**
 * The ADF server instance (the JDE ADF container on an application server): a web instance of
 * target type adfserver.
 */
public class ADFServer extends WebServer {

    /** The configuration files an ADF server instance keeps in its config directory. */
    public static final String[] CONFIG_FILES = {"jas.ini", "jdbj.ini", "jdelog.properties"};

    /**
     * The type "adfserver" is one of IJ2EEServer.WEB_TARGET_TYPES.
     */
    public ADFServer(String instanceName, String j2eeServer, String componentName, int httpPort) throws Exception {
        super("adfserver", instanceName, j2eeServer, componentName, httpPort);
    }
}
