package com.brivoza.mgmt.targets.orchstudio;

import com.brivoza.mgmt.targets.webserver.WebServer;

/**
 * The Orchestrator Studio instance (a web application on an application server): a web instance
 * of target type orchestratorstudio.
 */
public class OrchestratorStudio extends WebServer {

    /** The configuration files an Orchestrator Studio instance keeps in its config directory. */
    public static final String[] CONFIG_FILES = {"jas.ini", "jdelog.properties"};

    public OrchestratorStudio(String instanceName, String j2eeServer, String componentName, int httpPort) throws Exception {
        // Target type orchestratorstudio; the instance name, application server, component and
        // HTTP port pass to WebServer unchanged.
        super("orchestratorstudio", instanceName, j2eeServer, componentName, httpPort);
    }
}
