package com.brivoza.mgmt.targets.orchstudio;

/**
 * The Orchestrator Studio instance (a web application on an application server).
 */
public class OrchestratorStudio {

    /** The configuration files an Orchestrator Studio instance keeps in its config directory. */
    public static final String[] CONFIG_FILES = {"jas.ini", "jdelog.properties"};
}
