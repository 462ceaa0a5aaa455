/*
 * Declares what the agent asks of an application server, or one server in it, that hosts web
 * instances: starting and stopping it, deploying and controlling applications, reading and setting
 * JVM heap and options, configuring HTTP and HTTPS ports, managing JDBC drivers and creating or
 * removing JMS and bus resources. Every operation except getName and getType may throw any
 * Exception, so callers must be ready for a failure on each call.
 */
package com.brivoza.mgmt.targets;

import com.brivoza.mgmt.targets.webserver.WebServer;

import java.util.Map;

/**
 * An application server (or one server of it) that web instances are deployed to: its life
 * cycle, the applications on it, its JVM, ports, JDBC drivers and messaging resources.
 */
public interface IJ2EEServer {

    /**
     * Each state constant reuses ManagedTarget's value, so states from a server and from a managed
     * target compare with ==.
     */
    public static final int STATE_UNKNOWN = ManagedTarget.STATE_UNKNOWN;
    public static final int STATE_STARTING = ManagedTarget.STATE_STARTING;
    public static final int STATE_RUNNING = ManagedTarget.STATE_RUNNING;
    public static final int STATE_STOPPING = ManagedTarget.STATE_STOPPING;
    public static final int STATE_STOPPED = ManagedTarget.STATE_STOPPED;
    public static final int STATE_FAILED = ManagedTarget.STATE_FAILED;

    /** The target types of the web instances that run on an application server. */
    public static final String[] WEB_TARGET_TYPES = {"webserver", "restserver", "rteserver", "sbfserver",
        "collabportal", "pimsync", "adfserver", "orchestratorstudio"};

    public String getName();

    public String getType();

    public boolean isDeployable() throws Exception;

    public void start() throws Exception;

    public void stop() throws Exception;

    public void restart() throws Exception;

    /**
     * Takes the web instance as a WebServer, the base class that web instance types such as
     * ADFServer extend.
     */
    public void setApplication(WebServer application) throws Exception;

    /**
     * attributes is a raw Map, so the signature fixes no key or value types for it.
     */
    public String deployEAR(String earFilename, String deployedName, Map attributes) throws Exception;

    public boolean undeployApplication(String deployedName) throws Exception;

    public void startApplication(String applicationName) throws Exception;

    public void stopApplication(String applicationName) throws Exception;

    public void restartApplication(String applicationName) throws Exception;

    public int getApplicationState(String applicationName) throws Exception;

    /**
     * Heap sizes are passed and returned as Strings, not numbers, so their format is left to the
     * implementation.
     */
    public String getInitialHeapSize() throws Exception;

    public void setInitialHeapSize(String size) throws Exception;

    public String getMaxHeapSize() throws Exception;

    public void setMaxHeapSize(String size) throws Exception;

    public void configureJVMOption(String name, String value) throws Exception;

    public void configureHttpPort(String hostname, int port, String contextPath) throws Exception;

    public void configureHttpsPort(String hostname, int port, String contextPath) throws Exception;

    /**
     * The RMI port and the JMS queued port also come back as Strings.
     */
    public String retrieveRMIPort() throws Exception;

    public String retrieveJMSServerQueuedPort() throws Exception;

    public String[] getInstalledJDBCDrivers() throws Exception;

    /**
     * JDBCDriverComponent.DRIVER_TYPES holds the driver type strings known to the agent, each
     * mapped to its jar files and a connection pool data source class.
     */
    public void installJDBCDriver(String driverURL, String driverType) throws Exception;

    public void uninstallJDBCDriver(String driverType) throws Exception;

    /**
     * Like deployEAR, this takes a raw attributes Map.
     */
    public void createJmsEntity(String type, String jmsConnectionJndi, String factoryBindingJndi, String busName,
            String queueName, String queueObjectName, Map attributes) throws Exception;

    public void createJmsEntityFactory(String name, String description, String jndiName, String queueJndiName,
            String category) throws Exception;

    public void createActivationSpec(String listenerPort, String busDestination, String type, String userName)
            throws Exception;

    public void cleanupJMSEntities() throws Exception;

    public void createSIBus(String sourcePath, String targetPath, String busName) throws Exception;

    public void removeSIBus(String targetPath, String busName) throws Exception;

    public void attachPolicyBinding(String policyBinding, String options) throws Exception;
}
