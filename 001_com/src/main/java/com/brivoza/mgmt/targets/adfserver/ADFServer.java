package com.brivoza.mgmt.targets.adfserver;

/**
 * The ADF server instance (the JDE ADF container on an application server).
 */
public class ADFServer {

    /** The configuration files an ADF server instance keeps in its config directory. */
    public static final String[] CONFIG_FILES = {"jas.ini", "jdbj.ini", "jdelog.properties"};
}
