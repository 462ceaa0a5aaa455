/*
 * Represents one WebLogic domain and keeps its servers and clusters in step with the domain's
 * config/config.xml. Registration runs preRegister, which names the domain from its parent
 * platform, and then postRegister, which runs discover. discover registers an OWLJ2EEServer or an
 * OWLCluster for each new entry, sets the admin server's host, port and protocol, and unregisters
 * whatever has left the file. Every JMX call goes through getConnection, which keeps one connector
 * per MBean server type until cleanupConnections. Configuration changes go through edit, and the
 * start and stop methods poll checkIfAdminServerRunning. preDeregister undoes the registrations
 * and closes the connectors.
 */
package com.brivoza.mgmt.targets.owl;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.log.ServerLogFile;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A WebLogic domain of an install. Discovery reads the domain's config/config.xml and registers
 * an OWLJ2EEServer for each server and an OWLCluster for each cluster. The domain's MBeans are
 * reached through JMX on its admin server (the domain runtime and edit MBean servers, over the T3
 * protocol of WebLogic's JMX client); configuration changes run in an edit session of the
 * domain's ConfigurationManager. The admin server is started and stopped with the domain's
 * scripts, managed servers through their ServerLifeCycleRuntime (the node manager).
 */
public class OWLDomain implements MBeanRegistration {

    private static final Logger logger = Logger.getLogger(OWLDomain.class.getName());

    /** The domain runtime MBean server of the admin server. */
    public static final String DOMAIN_RT_SERVER = "weblogic.management.mbeanservers.domainruntime";

    /** The edit MBean server of the admin server. */
    public static final String EDIT_SERVER = "weblogic.management.mbeanservers.edit";

    /**
     * The ConfigurationManager in the edit MBean server; edit calls startEdit, save, activate,
     * undo and stopEdit on it.
     */
    private static final String CONFIGURATION_MANAGER =
        "com.bea:Name=ConfigurationManager,Type=weblogic.management.mbeanservers.edit.ConfigurationManagerMBean";

    /** How long the admin server may take to start or stop. */
    private static final long ADMIN_TIMEOUT = 5L * 60 * 1000;

    private OWLPlatform parent = null;
    private String domainName = null;
    private String domainPath = null;
    private ObjectName objectName = null;

    private String nmHome = null;
    private String javaHome = null;
    private String owlDomainsFile = null;
    private boolean owlNmSecureListener = false;
    private int owlNmPort = 0;

    /**
     * Stays "" when config.xml names no admin server; because blank server names are skipped, ""
     * then matches no server.
     */
    private String adminServer = "";
    /**
     * The host and protocol keep these defaults until discover finds the admin server's entry.
     */
    private String adminHost = "localhost";
    private String adminPort = null;
    private String adminProtocol = "t3";
    /** Whether the domain-wide administration port is enabled, which then carries the admin connections. */
    private boolean adminEnabled = false;
    /** Set by checkIfAdminServerRunning. */
    boolean adminServerRunning = false;

    /** Server name to the ObjectName of its OWLJ2EEServer. */
    private final Map owlJ2EEServers = new Hashtable();
    /**
     * Holds the same keys as owlJ2EEServers but maps them to the objects themselves; the two maps
     * are always changed together. The getter returns this live map, not a copy.
     */
    private final Map owlActualJ2EEServers = new Hashtable();
    /** Cluster name (and NONE) to the ObjectName of its OWLCluster. */
    private final Map owlClusters = new Hashtable();
    /**
     * Holds the cluster objects under the same keys as owlClusters and is kept in step with it.
     */
    private final Map owlActualClusters = new Hashtable();

    /** Domain type (DOMAIN_RT_SERVER, EDIT_SERVER) to the open connection. */
    private final Map connectors = new Hashtable();

    public OWLDomain(OWLPlatform parent, String domainName, String domainPath) {
        logger.finer("Creating the management object for Oracle WebLogic domain '" + domainName + "' in '" + domainPath + "'.");
        this.parent = parent;
        this.domainName = domainName;
        this.domainPath = domainPath;
    }

    public OWLPlatform getParent() {
        return parent;
    }

    public ObjectName getObjectName() {
        return objectName;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getDomainPath() {
        return domainPath;
    }

    public String getNmHome() {
        return nmHome;
    }

    public void setNmHome(String nmHome) {
        this.nmHome = nmHome;
    }

    public String getJavaHome() {
        return javaHome;
    }

    public void setJavaHome(String javaHome) {
        this.javaHome = javaHome;
    }

    public String getOwlDomainsFile() {
        return owlDomainsFile;
    }

    public void setOwlDomainsFile(String owlDomainsFile) {
        this.owlDomainsFile = owlDomainsFile;
    }

    public boolean isOwlNmSecureListener() {
        return owlNmSecureListener;
    }

    public void setOwlNmSecureListener(boolean owlNmSecureListener) {
        this.owlNmSecureListener = owlNmSecureListener;
    }

    public int getOwlNmPort() {
        return owlNmPort;
    }

    public void setOwlNmPort(int owlNmPort) {
        this.owlNmPort = owlNmPort;
    }

    /** The name of the domain's admin server ("" until discovered). */
    public String getAdminServer() {
        return adminServer;
    }

    public String getAdminPort() {
        return adminPort;
    }

    public void setAdminPort(String adminPort) {
        this.adminPort = adminPort;
    }

    public boolean isAdminEnabled() {
        return adminEnabled;
    }

    public boolean isAdminServerRunning() {
        return adminServerRunning;
    }

    /** The admin server's URL for WLST and the deployer, for example t3://localhost:7001. */
    public String getWlstConnUrl() {
        return adminProtocol + "://" + adminHost + ":" + (adminPort != null ? adminPort : "7001");
    }

    public Map getOwlActualJ2EEServers() {
        return owlActualJ2EEServers;
    }

    public Map getOwlClusters() {
        return owlClusters;
    }

    public Map getOwlActualClusters() {
        return owlActualClusters;
    }

    //--------------------- Discovery ---------------------

    /**
     * Reads config.xml: the admin server and its address, the administration port, the clusters
     * and the servers. New servers and clusters are registered, known ones rediscovered, and
     * those no longer in the domain unregistered.
     */
    public synchronized void discover() {
        // The synchronized method keeps two discover passes from changing the maps at the same
        // time.
        File configFile = new File(domainPath, "config" + File.separatorChar + "config.xml");
        XMLDocument doc;
        try {
            doc = E1AgentUtils.parseXmlDocumentUsingDOMParser(configFile);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Unable to read the configuration '" + configFile.getAbsolutePath() + "' of the WebLogic domain '" + domainName + "'.", e);
            // A file that cannot be read or parsed leaves every registration as it was; nothing is
            // unregistered.
            return;
        }
        try {
            Element root = doc.getDocumentElement();
            String admin = E1AgentUtils.getChildElementValue(root, "admin-server-name");
            adminServer = admin != null ? admin.trim() : "";
            // When the domain-wide administration port is on, it decides the port (9002 if none is
            // given) and forces t3s. When it is off, adminPort is not read from config.xml and
            // keeps whatever setAdminPort set, or null.
            adminEnabled = "true".equalsIgnoreCase(E1AgentUtils.getChildElementValue(root, "administration-port-enabled"));
            if (adminEnabled) {
                String port = E1AgentUtils.getChildElementValue(root, "administration-port");
                adminPort = port != null && port.trim().length() > 0 ? port.trim() : "9002";
                adminProtocol = "t3s";
            }

            Set foundClusters = new HashSet();
            // NONE is always present, so it is never unregistered and servers without a cluster
            // still have a cluster object.
            foundClusters.add("NONE");
            // local-name() matches the domain and cluster elements whatever namespace prefix
            // config.xml uses.
            NodeList clusters = doc.selectNodes("/*[local-name()='domain']/*[local-name()='cluster']");
            for (int i = 0; i < clusters.getLength(); i++) {
                String name = E1AgentUtils.getChildElementValue(clusters.item(i), "name");
                if (name != null && name.trim().length() > 0) {
                    foundClusters.add(name.trim());
                }
            }
            for (Iterator i = foundClusters.iterator(); i.hasNext();) {
                String name = (String) i.next();
                // Only clusters not seen before are registered; a cluster's object never changes
                // while the cluster stays in the file.
                if (!owlClusters.containsKey(name)) {
                    OWLCluster cluster = new OWLCluster(this, name);
                    ObjectName on = Server.getServer().registerComponent(cluster, new ObjectName("jde:type=owl_cluster,*"), "owl_cluster").getObjectName();
                    owlClusters.put(name, on);
                    owlActualClusters.put(name, cluster);
                }
            }

            Set foundServers = new HashSet();
            NodeList servers = doc.selectNodes("/*[local-name()='domain']/*[local-name()='server']");
            for (int i = 0; i < servers.getLength(); i++) {
                XMLElement serverInfo = (XMLElement) servers.item(i);
                String name = E1AgentUtils.getChildElementValue(serverInfo, "name");
                if (name == null || name.trim().length() == 0) {
                    continue;
                }
                name = name.trim();
                foundServers.add(name);
                if (name.equals(adminServer)) {
                    String address = E1AgentUtils.getChildElementValue(serverInfo, "listen-address");
                    adminHost = address != null && address.trim().length() > 0 ? address.trim() : "localhost";
                    if (!adminEnabled) {
                        adminProtocol = "true".equalsIgnoreCase(E1AgentUtils.getChildElementValue(
                                E1AgentUtils.xmlFindFirstChild(serverInfo, "ssl"), "enabled")) ? "t3s" : "t3";
                    }
                }
                // A new server is registered before its discover call; a known one keeps its
                // object and is rediscovered with the fresh entry from the file.
                OWLJ2EEServer server = (OWLJ2EEServer) owlActualJ2EEServers.get(name);
                if (server == null) {
                    server = new OWLJ2EEServer(this, name, serverInfo);
                    ObjectName on = Server.getServer().registerComponent(server, new ObjectName("jde:type=owl_J2EEServer,*"), "owl_J2EEServer").getObjectName();
                    owlJ2EEServers.put(name, on);
                    owlActualJ2EEServers.put(name, server);
                }
                server.discover(name, serverInfo);
            }

            // Iterates over copies of the keys because names are removed from the maps inside the
            // loops. Removal happens only after both found sets are complete.
            for (Iterator i = new ArrayList(owlJ2EEServers.keySet()).iterator(); i.hasNext();) {
                String name = (String) i.next();
                if (!foundServers.contains(name)) {
                    owlActualJ2EEServers.remove(name);
                    Server.getServer().unregisterComponent((ObjectName) owlJ2EEServers.remove(name));
                }
            }
            for (Iterator i = new ArrayList(owlClusters.keySet()).iterator(); i.hasNext();) {
                String name = (String) i.next();
                if (!foundClusters.contains(name)) {
                    owlActualClusters.remove(name);
                    Server.getServer().unregisterComponent((ObjectName) owlClusters.remove(name));
                }
            }
        } catch (Throwable t) {
            // A failure partway through leaves the registrations made so far, and the removal
            // loops may not have run.
            logger.log(Level.WARNING, "Caught an unhandled exception while discovering the WebLogic domain '" + domainName + "'.", t);
        }
    }

    /** The server logs of the domain (servers/&lt;server&gt;/logs). */
    public void reloadLogFiles() {
        Hashtable additionalProperties = new Hashtable();
        additionalProperties.put("domainName", domainName);
        ServerLogFile.discoverLogs(parent.getInstanceName(), parent.getTargetType(), additionalProperties,
                domainPath + File.separatorChar + "servers", new FilenameFilter() {
                    // Directories are accepted so that the search can reach each server's logs
                    // directory; files must end in .log or .out, ignoring case, and must be
                    // readable.
                    public boolean accept(File dir, String name) {
                        File f = new File(dir, name);
                        if (f.isDirectory()) {
                            return true;
                        }
                        String n = name.toLowerCase();
                        return (n.endsWith(".log") || n.endsWith(".out")) && f.canRead();
                    }
                }, true);
    }

    //--------------------- JMX on the admin server ---------------------

    /**
     * The connection to the admin server's MBean server of the type, opened through WebLogic's
     * JMX client (wljmxclient.jar of the install) and kept until cleanupConnections.
     */
    private synchronized MBeanServerConnection getConnection(String domainType) throws IOException {
        // A cached connector is tested with getConnectionId; an IOException means the connection
        // is dead, so the connector is dropped and closed and a new one is opened below.
        JMXConnector connector = (JMXConnector) connectors.get(domainType);
        if (connector != null) {
            try {
                connector.getConnectionId();
                return connector.getMBeanServerConnection();
            } catch (IOException e) {
                connectors.remove(domainType);
                try {
                    connector.close();
                } catch (IOException e2) {
                    // the connection is gone already.
                }
            }
        }
        // Without a port, no connection is tried. A port that is not numeric fails later in
        // Integer.parseInt with a NumberFormatException rather than an IOException.
        if (adminPort == null) {
            throw new IOException("The admin port of the WebLogic domain '" + domainName + "' is not known.");
        }
        Hashtable env = new Hashtable();
        env.put(Context.SECURITY_PRINCIPAL, String.valueOf(parent.validAdminUser));
        env.put(Context.SECURITY_CREDENTIALS, String.valueOf(parent.validAdminCredential));
        env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");
        ClassLoader loader = OWLDomain.class.getClassLoader();
        // When the JMX client jar exists, a class loader over it, with this class's loader as
        // parent, is given to the connector factory so that the weblogic.management.remote
        // provider can be found; otherwise that provider must be on the agent's own class path.
        if (parent.owlJmxClientJar != null && new File(parent.owlJmxClientJar).exists()) {
            loader = new URLClassLoader(new URL[] {new File(parent.owlJmxClientJar).toURI().toURL()}, loader);
        }
        env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_CLASS_LOADER, loader);
        JMXServiceURL url = new JMXServiceURL(adminProtocol, adminHost, Integer.parseInt(adminPort.trim()), "/jndi/" + domainType);
        connector = JMXConnectorFactory.connect(url, env);
        // The connector is cached only after connect succeeds, so a failed attempt leaves nothing
        // in the map.
        connectors.put(domainType, connector);
        return connector.getMBeanServerConnection();
    }

    /** Closes the connections to the admin server. */
    public synchronized void cleanupConnections() {
        // Each close is tried on its own, so one dead connection does not keep the others open.
        for (Iterator i = connectors.values().iterator(); i.hasNext();) {
            try {
                ((JMXConnector) i.next()).close();
            } catch (IOException e) {
                // the connection is gone already.
            }
        }
        connectors.clear();
    }

    /** Sets adminServerRunning: whether the admin server answers on its domain runtime MBean server. */
    public void checkIfAdminServerRunning() {
        try {
            // getDefaultDomain is a light round trip that proves the admin server answers.
            getConnection(DOMAIN_RT_SERVER).getDefaultDomain();
            adminServerRunning = true;
        } catch (Exception e) {
            logger.finest("The admin server of the WebLogic domain '" + domainName + "' does not answer: " + e.getMessage());
            adminServerRunning = false;
            // Dropping every connector on failure makes the next call open fresh connections
            // instead of testing stale ones.
            cleanupConnections();
        }
    }

    public Object getAttribute(ObjectName objectName, String attributeName) throws Exception {
        return getAttribute(objectName, attributeName, DOMAIN_RT_SERVER);
    }

    public Object getAttribute(ObjectName objectName, String attributeName, String domainType) throws Exception {
        return getConnection(domainType).getAttribute(objectName, attributeName);
    }

    public void setAttribute(ObjectName objectName, Attribute attribute) throws Exception {
        getConnection(DOMAIN_RT_SERVER).setAttribute(objectName, attribute);
    }

    public Set queryNames(ObjectName objectName, QueryExp queryExp, String domainType) throws Exception {
        return getConnection(domainType).queryNames(objectName, queryExp);
    }

    public Object invoke(ObjectName objectName, String operation, Object[] params, String[] signature, String domainType) throws Exception {
        return getConnection(domainType).invoke(objectName, operation, params, signature);
    }

    public MBeanInfo getMBeanInfo(ObjectName objectName, String domainType) throws Exception {
        return getConnection(domainType).getMBeanInfo(objectName);
    }

    /** A change of the domain's configuration, made within an edit session. */
    private interface Edit {
        Object apply(MBeanServerConnection edit) throws Exception;
    }

    /** Runs the change in an edit session: startEdit, the change, save, activate; undone on failure. */
    private synchronized Object edit(Edit change) throws Exception {
        MBeanServerConnection connection = getConnection(EDIT_SERVER);
        ObjectName manager = new ObjectName(CONFIGURATION_MANAGER);
        // Waits up to 60000 ms for the edit lock and holds it for at most 120000 ms.
        connection.invoke(manager, "startEdit", new Object[] {Integer.valueOf(60000), Integer.valueOf(120000)}, new String[] {"int", "int"});
        try {
            Object result = change.apply(connection);
            connection.invoke(manager, "save", null, null);
            // The change takes effect only after save and then activate, which waits up to 120000
            // ms.
            connection.invoke(manager, "activate", new Object[] {Long.valueOf(120000L)}, new String[] {"long"});
            return result;
        } catch (Exception e) {
            try {
                // undo discards the pending change and stopEdit releases the lock, so a failed
                // change does not block later edits. The original exception is rethrown either
                // way.
                connection.invoke(manager, "undo", null, null);
                connection.invoke(manager, "stopEdit", null, null);
            } catch (Exception e2) {
                logger.log(Level.FINE, "Unable to end the edit session of the WebLogic domain '" + domainName + "'.", e2);
            }
            throw e;
        }
    }

    /** Sets a configuration attribute of the domain and activates the change. */
    public void editAttribute(final ObjectName objectName, final Attribute attribute) throws Exception {
        edit(new Edit() {
            public Object apply(MBeanServerConnection connection) throws Exception {
                connection.setAttribute(objectName, attribute);
                return null;
            }
        });
    }

    /** Adds an authentication provider of the type (a provider class name) to the realm. */
    public ObjectName createAuthenticationProvider(final ObjectName realm, final String name, final String type) throws SCFException {
        try {
            // The result of createAuthenticationProvider in the realm is returned once the edit
            // session has activated it.
            return (ObjectName) edit(new Edit() {
                public Object apply(MBeanServerConnection connection) throws Exception {
                    return connection.invoke(realm, "createAuthenticationProvider", new Object[] {name, type},
                            new String[] {"java.lang.String", "java.lang.String"});
                }
            });
        } catch (Exception e) {
            // Any failure, from the connection, the edit lock or the call itself, is wrapped in an
            // SCFException with code 80008.
            throw new SCFException(80008L, "Unable to create the authentication provider '" + name + "' of type '" + type + "': " + e.getMessage(), e);
        }
    }

    public void destroyAuthProvider(final ObjectName realm, final ObjectName provider) throws SCFException {
        try {
            edit(new Edit() {
                public Object apply(MBeanServerConnection connection) throws Exception {
                    return connection.invoke(realm, "destroyAuthenticationProvider", new Object[] {provider},
                            new String[] {"weblogic.management.security.authentication.AuthenticationProviderMBean"});
                }
            });
        } catch (Exception e) {
            throw new SCFException(80008L, "Unable to remove the authentication provider '" + provider + "': " + e.getMessage(), e);
        }
    }

    private ObjectName firstRuntime(String serverName, String type) throws Exception {
        // Example: server ms1 and ServerRuntime give the pattern
        // com.bea:Name=ms1,Type=ServerRuntime,*. If several names match, the first one the set's
        // iterator gives is used.
        Set names = queryNames(new ObjectName("com.bea:Name=" + serverName + ",Type=" + type + ",*"), null, DOMAIN_RT_SERVER);
        return names == null || names.isEmpty() ? null : (ObjectName) names.iterator().next();
    }

    /** The server's ServerLifeCycleRuntime in the domain runtime, or null. */
    public ObjectName getOwlServerRtLifeCycleObjName(String serverName) throws Exception {
        return firstRuntime(serverName, "ServerLifeCycleRuntime");
    }

    /** The ServerRuntime of the running server; an exception when the server does not run. */
    public ObjectName getOwlServerRtObjName(String serverName) throws Exception {
        // A ServerRuntime exists only while the server runs, so null here means the server is
        // down.
        ObjectName name = firstRuntime(serverName, "ServerRuntime");
        if (name == null) {
            throw new Exception("The server '" + serverName + "' of the WebLogic domain '" + domainName + "' is not running.");
        }
        return name;
    }

    //--------------------- Server life cycle ---------------------

    /** Starts the admin server with the domain's startWebLogic script and waits until it answers. */
    public void startAdminServer() throws Exception {
        // Returns at once when the admin server already answers, so the script is never started
        // twice.
        checkIfAdminServerRunning();
        if (adminServerRunning) {
            return;
        }
        logger.info("Starting the admin server '" + adminServer + "' of the WebLogic domain '" + domainName + "'.");
        OWLServer.startServerScript(new File(domainPath), adminServer, "startWebLogic");
        // Polls every 5 s. The deadline is checked before each sleep, so the wait can exceed
        // ADMIN_TIMEOUT by up to one 5 s step.
        long end = System.currentTimeMillis() + ADMIN_TIMEOUT;
        while (!adminServerRunning) {
            if (System.currentTimeMillis() > end) {
                throw new Exception("The admin server '" + adminServer + "' of the WebLogic domain '" + domainName + "' did not start.");
            }
            Thread.sleep(5000);
            checkIfAdminServerRunning();
        }
    }

    /** Shuts the admin server down and waits until it no longer answers. */
    public void stopAdminServer() throws Exception {
        checkIfAdminServerRunning();
        if (!adminServerRunning) {
            return;
        }
        logger.info("Stopping the admin server '" + adminServer + "' of the WebLogic domain '" + domainName + "'.");
        try {
            // The exception is swallowed because the connection drops while the server goes down.
            invoke(getOwlServerRtObjName(adminServer), "forceShutdown", null, null, DOMAIN_RT_SERVER);
        } catch (Exception e) {
            // the connection drops while the server goes down.
            logger.finest("Shutdown of '" + adminServer + "': " + e.getMessage());
        }
        // The old connectors are closed so that each check opens a new connection and sees the
        // server as gone.
        cleanupConnections();
        long end = System.currentTimeMillis() + ADMIN_TIMEOUT;
        checkIfAdminServerRunning();
        while (adminServerRunning) {
            if (System.currentTimeMillis() > end) {
                throw new Exception("The admin server '" + adminServer + "' of the WebLogic domain '" + domainName + "' did not stop.");
            }
            Thread.sleep(2000);
            checkIfAdminServerRunning();
        }
    }

    /** Starts the server: the admin server with its script, a managed server through the node manager. */
    public void startServer(String serverName, boolean isAdminServer) throws Exception {
        if (isAdminServer) {
            startAdminServer();
            return;
        }
        // The admin server is started first because a managed server's ServerLifeCycleRuntime is
        // reached through the admin server's domain runtime.
        startAdminServer();
        ObjectName lifeCycle = getOwlServerRtLifeCycleObjName(serverName);
        if (lifeCycle == null) {
            throw new Exception("The server '" + serverName + "' is not known to the admin server of the WebLogic domain '" + domainName + "'.");
        }
        invoke(lifeCycle, "start", null, null, DOMAIN_RT_SERVER);
    }

    /** Stops the server; force shuts a managed server down without waiting for its work to end. */
    public void stopServer(String serverName, boolean force, boolean isAdminServer) throws Exception {
        if (isAdminServer) {
            stopAdminServer();
            return;
        }
        // Unlike startServer, this does not start the admin server; when the admin server is down,
        // getConnection fails and the exception goes to the caller.
        ObjectName lifeCycle = getOwlServerRtLifeCycleObjName(serverName);
        if (lifeCycle == null) {
            throw new Exception("The server '" + serverName + "' is not known to the admin server of the WebLogic domain '" + domainName + "'.");
        }
        invoke(lifeCycle, force ? "forceShutdown" : "shutdown", null, null, DOMAIN_RT_SERVER);
    }

    //--------------------- MBeanRegistration ---------------------

    /** The name is built from the instance and domain; the suggested one is ignored. */
    public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
        // Ignores the suggested name. OWLJ2EEServer and OWLCluster objects register only later,
        // from discover, and OWLCluster builds its name from this domain's getters.
        Hashtable keys = new Hashtable();
        keys.put("instanceName", parent.getInstanceName());
        keys.put("targetType", parent.getTargetType());
        keys.put("metricName", parent.metricName);
        keys.put("metricType", "config");
        keys.put("domainName", domainName);
        objectName = ObjectName.getInstance("jde", keys);
        return objectName;
    }

    public void postRegister(Boolean registrationDone) {
        // discover runs only after a registration that succeeded, so no child is registered under
        // a domain that failed to register.
        if (registrationDone.booleanValue()) {
            discover();
        }
    }

    /** Unregisters the domain's servers and clusters and closes the connections. */
    public void preDeregister() {
        // Each unregistration is tried on its own, so one failure does not leave the rest
        // registered.
        Map[] registered = {owlJ2EEServers, owlClusters};
        for (int m = 0; m < registered.length; m++) {
            for (Iterator i = registered[m].values().iterator(); i.hasNext();) {
                try {
                    Server.getServer().unregisterComponent((ObjectName) i.next());
                } catch (Throwable t) {
                    logger.log(Level.FINE, "Unable to unregister an object of the WebLogic domain '" + domainName + "'.", t);
                }
            }
            registered[m].clear();
        }
        // The object maps are cleared together with the name maps, so the next discover registers
        // everything again.
        owlActualJ2EEServers.clear();
        owlActualClusters.clear();
        cleanupConnections();
    }

    public void postDeregister() {
        // The name is dropped once deregistration is done.
        objectName = null;
    }
}
