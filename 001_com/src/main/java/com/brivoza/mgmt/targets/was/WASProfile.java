/*
 * Models one profile of a WebSphere install as an MBean and keeps its registered servers in step
 * with the profile's configuration files. discover() runs from postRegister and on later calls. It
 * walks config/cells, reads each node's serverindex.xml and each cluster's cluster.xml, registers
 * a WASJ2EEServer for each new server, refreshes ports and reconnects known ones, records cluster
 * membership, picks the admin server and unregisters servers no longer listed. Two maps hold the
 * state and always change together: "node/server" to ObjectName, and ObjectName to server object.
 * Start, stop on federated nodes, and all configuration calls go through the admin server chosen
 * by discovery, so they fail until discovery has found one.
 */
package com.brivoza.mgmt.targets.was;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.configservice.ConfigServiceProxy;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.log.ServerLogFile;

import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A profile of a WebSphere install (WAS7, WAS8). Discovery reads the profile's configuration
 * repository (config/cells/&lt;cell&gt;/nodes/&lt;node&gt;/serverindex.xml and the cluster
 * definitions) and registers one WASJ2EEServer for each application server and deployment
 * manager found. Servers are known by "node/server", the form WebSphere gives cluster members.
 * Configuration changes go through the configuration service of the profile's admin server.
 */
public class WASProfile implements MBeanRegistration {

    private static Logger logger = Logger.getLogger(WASProfile.class.getName());

    /**
     * The owning install; it supplies the instance name, target type and script extension.
     */
    private WASServer wasInstance = null;

    private String profileName = null;
    private String profilePath = null;
    /**
     * Kept as raw registry text; isDefault() is true only for exactly "true".
     */
    private String isDefault = null;
    /**
     * Compared with "dmgr" when discovery chooses the admin server.
     */
    private String profileType = null;

    /**
     * Fixed to SOAP, so discovery takes each new server's host from its SOAP_CONNECTOR_ADDRESS
     * endpoint.
     */
    private final String connectorType = "SOAP";
    /**
     * Set in preRegister and null before registration; preDeregister and callers use it to name
     * this MBean.
     */
    private ObjectName objectName = null;

    /** The registered servers: "node/server" to the ObjectName of its WASJ2EEServer. */
    Map wasJ2EEServers = new Hashtable();
    /**
     * Maps each ObjectName to its WASJ2EEServer object. Every value of wasJ2EEServers is a key
     * here, and both maps are filled and cleared together.
     */
    private Map wasJ2EEServerActuals = new Hashtable();
    /** Cluster name to the "node/server" names of its members. */
    private Map clusterMembers = new Hashtable();
    /**
     * Node names found by the last discover(), cleared at the start of each pass; TreeSet keeps
     * getNodes sorted.
     */
    private Set nodesInProfile = new TreeSet();
    /** The "node/server" of the deployment manager, or of server1 in a stand-alone profile. */
    private String adminServerKey = null;

    /**
     * Only stores the values; no discovery happens until postRegister.
     */
    public WASProfile(WASServer wasInstance, String profileName, String profilePath, String isDefault, String profileType) {
        logger.log(Level.FINE, "Creating the management object for websphere instance '" + wasInstance.getInstanceName()
                + "', profile '" + profileName + "' in path '" + profilePath + "' of type '" + profileType + "'.");
        this.wasInstance = wasInstance;
        this.profileName = profileName;
        this.profilePath = profilePath;
        this.isDefault = isDefault;
        this.profileType = profileType;
    }

    public WASServer getWasInstance() {
        return wasInstance;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public String getProfileType() {
        return profileType;
    }

    public boolean isDefault() {
        return "true".equals(isDefault);
    }

    public ObjectName getObjectName() {
        return objectName;
    }

    /**
     * Constant, whatever the state of the profile's servers.
     */
    public int getState() {
        return 1;
    }

    public String[] getApplicationServers() {
        // Returned in Hashtable key order, which is not sorted.
        return (String[]) wasJ2EEServers.keySet().toArray(new String[0]);
    }

    public String[] getNodes() {
        return (String[]) nodesInProfile.toArray(new String[nodesInProfile.size()]);
    }

    /** The server known by "node/server" (or by its bare name, when that is unique), or null. */
    public WASJ2EEServer getServer(String name) {
        // Tries the exact key first. A bare name with no slash is matched against keys ending in
        // /name. With only node01/server1 registered, server1 resolves to it; if node02/server1
        // also exists, the second match returns null instead of picking one.
        Object on = wasJ2EEServers.get(name);
        if (on == null && name != null && name.indexOf('/') == -1) {
            for (Iterator i = wasJ2EEServers.keySet().iterator(); i.hasNext();) {
                String key = (String) i.next();
                if (key.endsWith("/" + name)) {
                    if (on != null) {
                        return null;
                    }
                    on = wasJ2EEServers.get(key);
                }
            }
        }
        // Goes through the ObjectName map, so a key whose server object is gone yields null.
        return on == null ? null : (WASJ2EEServer) wasJ2EEServerActuals.get(on);
    }

    /** The deployment manager of a dmgr profile, else the profile's server1; null until discovered. */
    public WASJ2EEServer getAdminServer() {
        // adminServerKey is a full "node/server" key, so only the exact lookup applies.
        return adminServerKey == null ? null : getServer(adminServerKey);
    }

    /** The "node/server" names of the cluster's members, or null for an unknown cluster. */
    public Iterator getClusterMembersByClusterName(String clusterName) {
        // A null cluster name and an unknown cluster both give null. The list is copied, so the
        // iterator is not affected when a later discover() replaces clusterMembers.
        List members = clusterName == null ? null : (List) clusterMembers.get(clusterName);
        return members == null ? null : new ArrayList(members).iterator();
    }

    /** Whether global security is enabled in the cell (security.xml). */
    public boolean isSecurityEnabled() {
        // Only the first cell folder that listFiles returns is consulted. A missing config/cells
        // folder, an unreadable file or a missing attribute all give false.
        File[] cells = new File(profilePath, "config" + File.separatorChar + "cells").listFiles(directoryFilter);
        if (cells == null || cells.length == 0) {
            return false;
        }
        try {
            XMLDocument securityDoc = E1AgentUtils.parseXmlDocumentUsingDOMParser(new File(cells[0], "security.xml"));
            // local-name() finds the Security element whatever its prefix, and the enabled value
            // is compared without regard to case.
            Node enabled = securityDoc.selectSingleNode("/*[local-name()='Security']/@enabled");
            return enabled != null && "true".equalsIgnoreCase(enabled.getNodeValue());
        } catch (Exception e) {
            logger.log(Level.FINE, "Unable to read security.xml of profile '" + profileName + "'.", e);
            return false;
        }
    }

    //--------------------- Server life cycle ---------------------

    /**
     * Starts the server: a server of the admin server's node with the profile's startServer
     * script, a server of a federated node through its node agent.
     */
    public void startServer(String nodeName, String serverName) throws Exception {
        // With no admin server discovered, isFederated is false for every node, so the local
        // script is used.
        if (isFederated(nodeName)) {
            AdminClient client = getAdminClientOfAdminServer();
            // The wildcard pattern may match several names; firstName takes one, or throws with
            // the description when there are none.
            ObjectName nodeAgent = firstName(client.queryNames(new ObjectName("WebSphere:type=NodeAgent,node=" + nodeName + ",*"), null),
                    "the node agent of node '" + nodeName + "'");
            // Asks the node agent to launch the named server process, with a one-String signature.
            client.invoke(nodeAgent, "launchProcess", new Object[] {serverName}, new String[] {"java.lang.String"});
        } else {
            runScript("startServer", serverName);
        }
    }

    /** Stops the server: through the profile's stopServer script, or the server MBean on a federated node. */
    public void stopServer(String nodeName, String serverName) throws Exception {
        if (isFederated(nodeName)) {
            AdminClient client = getAdminClientOfAdminServer();
            ObjectName server = firstName(client.queryNames(new ObjectName("WebSphere:type=Server,node=" + nodeName + ",process=" + serverName + ",*"), null),
                    "the server '" + serverName + "' of node '" + nodeName + "'");
            // Invokes the server MBean's stop operation with no arguments.
            client.invoke(server, "stop", null, null);
        } else {
            runScript("stopServer", serverName);
        }
    }

    private boolean isFederated(String nodeName) {
        WASJ2EEServer admin = getAdminServer();
        // A node is federated when it differs from the admin server's node. For example, with the
        // admin on dmgrNode, node01 is federated and dmgrNode is not.
        return admin != null && !admin.getNodeName().equals(nodeName);
    }

    private void runScript(String script, String serverName) throws Exception {
        // Builds <profile>/bin/<script><extension>, for example startServer with the install's
        // extension; the server name is the only argument.
        String command = profilePath + File.separatorChar + "bin" + File.separatorChar + script + wasInstance.getScriptExtension();
        // Runs the command and waits for it. stdout is logged at FINER, and a nonzero exit raises
        // an exception carrying stderr.
        E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getInstance(new String[] {command, serverName});
        logger.log(Level.FINER, script + " '" + serverName + "': " + clr.getStdout());
        if (clr.getExitCode() != 0) {
            throw new Exception("The command '" + command + " " + serverName + "' ended with exit code " + clr.getExitCode() + ": " + clr.getStderr());
        }
    }

    //--------------------- Configuration ---------------------

    /** Adds the alias entry with the login modules (REQUIRED, in the order given) to the cell's application logins. */
    public void createAppJAASLoginModule(Session session, String[] classNames, String alias) throws Exception {
        // A null classNames array creates an entry with no login modules.
        ArrayList list = new ArrayList();
        for (int i = 0; classNames != null && i < classNames.length; i++) {
            AttributeList module = new AttributeList();
            module.add(new Attribute("moduleClassName", classNames[i]));
            module.add(new Attribute("authenticationStrategy", "REQUIRED"));
            list.add(module);
        }
        createJAASEntry(session, "applicationLoginConfig", alias, list);
    }

    /**
     * Adds the alias entry to the cell's system logins, with the login modules of the standard
     * username token consumer entry (wss.consume.unt).
     */
    public void createSysJAASLoginModule(Session session, String alias) throws Exception {
        ConfigService cs = getConfigService();
        ArrayList list = new ArrayList();
        // Copies the standard entry's class names and strategies in their order. If
        // wss.consume.unt is absent, the new entry gets no modules.
        ObjectName standard = findJAASEntry(cs, session, "systemLoginConfig", "wss.consume.unt");
        if (standard != null) {
            ObjectName[] modules = cs.getRelationship(session, standard, "loginModules");
            for (int i = 0; modules != null && i < modules.length; i++) {
                AttributeList module = new AttributeList();
                module.add(new Attribute("moduleClassName", cs.getAttribute(session, modules[i], "moduleClassName")));
                module.add(new Attribute("authenticationStrategy", cs.getAttribute(session, modules[i], "authenticationStrategy")));
                list.add(module);
            }
        }
        createJAASEntry(session, "systemLoginConfig", alias, list);
    }

    /**
     * An alias that already exists is left as it is; its modules are neither compared nor changed.
     */
    private void createJAASEntry(Session session, String config, String alias, List modules) throws Exception {
        ConfigService cs = getConfigService();
        if (findJAASEntry(cs, session, config, alias) != null) {
            logger.log(Level.FINE, "The JAAS login '" + alias + "' already exists in '" + config + "'.");
            return;
        }
        // "Cell=:Security=" resolves to the cell's security object, and the first result is used.
        ObjectName security = cs.resolve(session, "Cell=:Security=")[0];
        ObjectName[] loginConfig = cs.getRelationship(session, security, config);
        AttributeList attrs = new AttributeList();
        attrs.add(new Attribute("alias", alias));
        // The entry is created first, so each module can be created as one of its loginModules
        // children, in list order.
        ObjectName entry = cs.createConfigData(session, loginConfig[0], "entries", "JAASConfigurationEntry", attrs);
        for (Iterator i = modules.iterator(); i.hasNext();) {
            cs.createConfigData(session, entry, "loginModules", "JAASLoginModule", (AttributeList) i.next());
        }
        logger.log(Level.FINE, "Created the JAAS login '" + alias + "' in '" + config + "'.");
    }

    /**
     * Scans the first login config's entries for an exact alias match and returns the first one.
     * It returns null when the config or its entries are missing.
     */
    private ObjectName findJAASEntry(ConfigService cs, Session session, String config, String alias) throws Exception {
        ObjectName security = cs.resolve(session, "Cell=:Security=")[0];
        ObjectName[] loginConfig = cs.getRelationship(session, security, config);
        if (loginConfig == null || loginConfig.length == 0) {
            return null;
        }
        ObjectName[] entries = cs.getRelationship(session, loginConfig[0], "entries");
        for (int i = 0; entries != null && i < entries.length; i++) {
            if (alias.equals(cs.getAttribute(session, entries[i], "alias"))) {
                return entries[i];
            }
        }
        return null;
    }

    /** Imports the product's default username token policy set into the cell, when it is not there yet. */
    public void createJAXWSAppPolicySet() throws Exception {
        AdminClient client = getAdminClientOfAdminServer();
        // importPolicySet runs through the command framework on the admin server's client.
        // Failures are read from the command result, not thrown.
        AdminCommand cmd = CommandMgr.getCommandMgr(client).createCommand("importPolicySet");
        cmd.setParameter("defaultPolicySet", JAXWS_POLICY_SET);
        cmd.execute();
        Throwable t = cmd.getCommandResult().getException();
        if (t != null) {
            // importPolicySet fails when the policy set already is in the cell.
            logger.log(Level.FINE, "The policy set '" + JAXWS_POLICY_SET + "' was not imported: " + t.getMessage());
        }
    }

    private static final String JAXWS_POLICY_SET = "Username WSSecurity default";

    /** Creates the virtual host in the cell with one alias. */
    public void createVirtualHost(Session session, String name, String hostName, String port) throws Exception {
        // If the host already exists, only the alias is added, so repeated calls do not fail. port
        // is trimmed, so " 9080 " gives 9080; text that is not numeric throws
        // NumberFormatException.
        ConfigService cs = getConfigService();
        ObjectName vh = findVirtualHost(cs, session, name);
        if (vh == null) {
            AttributeList attrs = new AttributeList();
            attrs.add(new Attribute("name", name));
            // Created as a VirtualHost child of the first object that "Cell=" resolves to.
            vh = cs.createConfigData(session, cs.resolve(session, "Cell=")[0], "VirtualHost", "VirtualHost", attrs);
            logger.log(Level.FINE, "Created the virtual host '" + name + "'.");
        }
        // createHostAlias looks the host up again by name, which finds the host just created.
        createHostAlias(session, name, hostName, Integer.parseInt(port.trim()));
    }

    /**
     * Does nothing when no virtual host has that name.
     */
    public void deleteVirtualHost(Session session, String name) throws Exception {
        ConfigService cs = getConfigService();
        ObjectName vh = findVirtualHost(cs, session, name);
        if (vh != null) {
            cs.deleteConfigData(session, vh);
            logger.log(Level.FINE, "Deleted the virtual host '" + name + "'.");
        }
    }

    /** Adds host:port to the virtual host's aliases, unless it is there. */
    public void createHostAlias(Session session, String vhName, String hostName, int port) throws Exception {
        ConfigService cs = getConfigService();
        ObjectName vh = findVirtualHost(cs, session, vhName);
        if (vh == null) {
            throw new Exception("The virtual host '" + vhName + "' does not exist.");
        }
        // An identical host:port alias is not added twice.
        if (findHostAlias(cs, session, vh, hostName, port) != null) {
            return;
        }
        AttributeList attrs = new AttributeList();
        attrs.add(new Attribute("hostname", hostName));
        // The port is written as a string attribute.
        attrs.add(new Attribute("port", Integer.toString(port)));
        cs.createConfigData(session, vh, "aliases", "HostAlias", attrs);
        logger.log(Level.FINE, "Added the alias '" + hostName + ":" + port + "' to the virtual host '" + vhName + "'.");
    }

    /**
     * Does nothing when the host or the alias is missing.
     */
    public void deleteHostAlias(Session session, String vhName, String hostName, int port) throws Exception {
        ConfigService cs = getConfigService();
        ObjectName vh = findVirtualHost(cs, session, vhName);
        ObjectName alias = vh == null ? null : findHostAlias(cs, session, vh, hostName, port);
        if (alias != null) {
            cs.deleteConfigData(session, alias);
            logger.log(Level.FINE, "Removed the alias '" + hostName + ":" + port + "' from the virtual host '" + vhName + "'.");
        }
    }

    private ObjectName findVirtualHost(ConfigService cs, Session session, String name) throws Exception {
        // Queries the whole configuration by type and name, and uses the first match.
        ObjectName[] found = cs.queryConfigObjects(session, null, ConfigServiceHelper.createObjectName(null, "VirtualHost", name), null);
        return found == null || found.length == 0 ? null : found[0];
    }

    private ObjectName findHostAlias(ConfigService cs, Session session, ObjectName vh, String hostName, int port) throws Exception {
        ObjectName[] aliases = cs.getRelationship(session, vh, "aliases");
        for (int i = 0; aliases != null && i < aliases.length; i++) {
            // The port attribute may come back as a number or a string, so both sides are compared
            // as strings: port 80 matches "80" or the Integer 80. The hostname is compared
            // case-sensitively.
            if (hostName.equals(cs.getAttribute(session, aliases[i], "hostname"))
                    && Integer.toString(port).equals(String.valueOf(cs.getAttribute(session, aliases[i], "port")))) {
                return aliases[i];
            }
        }
        return null;
    }

    /**
     * connect() is called on every use. A null client afterwards means the admin server did not
     * answer.
     */
    private AdminClient getAdminClientOfAdminServer() throws Exception {
        WASJ2EEServer admin = getAdminServer();
        if (admin == null) {
            throw new Exception("No administrative server was found in the profile '" + profileName + "'.");
        }
        admin.connect();
        if (admin.getAdminClient() == null) {
            throw new Exception("The administrative server '" + admin.getName() + "' of the profile '" + profileName + "' does not answer.");
        }
        return admin.getAdminClient();
    }

    private ConfigService getConfigService() throws Exception {
        // A new proxy on each call, so one operation such as createVirtualHost connects more than
        // once.
        return new ConfigServiceProxy(getAdminClientOfAdminServer());
    }

    private static ObjectName firstName(Set names, String what) throws Exception {
        if (names == null || names.isEmpty()) {
            throw new Exception("Unable to find " + what + ".");
        }
        return (ObjectName) names.iterator().next();
    }

    //--------------------- Discovery ---------------------

    public void reloadLogFiles() {
        // Tags the discovered logs with the profile's name as an extra property.
        Hashtable additionalProperties = new Hashtable();
        additionalProperties.put("profileName", profileName);
        ServerLogFile.discoverLogs(wasInstance.getInstanceName(), wasInstance.getTargetType(), additionalProperties,
                profilePath + File.separatorChar + "logs", new FilenameFilter() {
                    // Folders pass so the search can descend into them, with recursion on. Files
                    // must end in .log, in any case, and be readable.
                    public boolean accept(File dir, String name) {
                        File f = new File(dir, name);
                        if (f.isDirectory()) {
                            return true;
                        }
                        return name.toLowerCase().endsWith(".log") && f.canRead();
                    }
                }, true);
    }

    private static final FileFilter directoryFilter = new FileFilter() {
        public boolean accept(File pathname) {
            return pathname.isDirectory();
        }
    };

    /**
     * Registers the servers found in the profile's server indexes, drops those no longer listed,
     * and reconnects the known ones. Cluster membership comes from the clusters' cluster.xml.
     */
    public void discover() {
        logger.log(Level.FINE, "Discovering the cells, nodes, and servers contained within profile '" + profileName
                + "' of WebSphere instance '" + wasInstance.getInstanceName() + "' in path '" + profilePath + "'.");
        // Collects every key seen in this pass; registered servers missing from it are removed at
        // the end.
        Set found = new HashSet();
        Map discoveredClusters = new Hashtable();
        // dmgrKey ends as the last deployment manager seen, and server1Key as the first server1
        // seen.
        String dmgrKey = null;
        String server1Key = null;
        nodesInProfile.clear();

        // With no config/cells folder, cells is null and found stays empty, so every registered
        // server is unregistered at the end.
        File[] cells = new File(profilePath, "config" + File.separatorChar + "cells").listFiles(directoryFilter);
        for (int i = 0; cells != null && i < cells.length; i++) {
            readClusters(cells[i], discoveredClusters);
            File[] nodeDirs = new File(cells[i], "nodes").listFiles(directoryFilter);
            for (int j = 0; nodeDirs != null && j < nodeDirs.length; j++) {
                File serverIndexFile = new File(nodeDirs[j], "serverindex.xml");
                if (!serverIndexFile.canRead()) {
                    continue;
                }
                try {
                    // The folder name is the default; a name attribute on node.xml's Node element
                    // replaces it.
                    String nodeName = nodeDirs[j].getName();
                    File nodeFile = new File(nodeDirs[j], "node.xml");
                    if (nodeFile.exists()) {
                        Node n = E1AgentUtils.parseXmlDocumentUsingDOMParser(nodeFile).selectSingleNode("//*[local-name() = 'Node']/@name");
                        if (n != null && n.getNodeValue() != null) {
                            nodeName = n.getNodeValue();
                        }
                    }
                    nodesInProfile.add(nodeName);

                    XMLDocument xmlDoc = E1AgentUtils.parseXmlDocumentUsingDOMParser(serverIndexFile);
                    // Only application servers and deployment managers become servers; other entry
                    // types in the index are skipped.
                    NodeList servers = xmlDoc.selectNodes("//serverEntries[@serverType='APPLICATION_SERVER' or @serverType='DEPLOYMENT_MANAGER']");
                    for (int k = 0; k < servers.getLength(); k++) {
                        XMLElement server = (XMLElement) servers.item(k);
                        String serverName = server.getAttribute("serverName");
                        if (serverName == null || serverName.length() == 0) {
                            continue;
                        }
                        // For example node01/server1, the same form readClusters builds from
                        // members.
                        String key = nodeName + "/" + serverName;
                        found.add(key);
                        if ("DEPLOYMENT_MANAGER".equals(server.getAttribute("serverType"))) {
                            dmgrKey = key;
                        } else if ("server1".equals(serverName) && server1Key == null) {
                            server1Key = key;
                        }
                        // The key contains a slash, so only the exact lookup applies.
                        WASJ2EEServer wasJ2EEServer = getServer(key);
                        if (wasJ2EEServer == null) {
                            String connector = "SOAP".equals(connectorType) ? "SOAP_CONNECTOR_ADDRESS" : "BOOTSTRAP_ADDRESS";
                            Node host = server.selectSingleNode("specialEndpoints[@endPointName='" + connector + "']/endPoint/@host");
                            wasJ2EEServer = new WASJ2EEServer(serverName, this, cells[i].getName(), nodeName,
                                    host == null ? null : host.getNodeValue(), endpointPort(server, connector, 2809));
                            setPorts(wasJ2EEServer, server);
                            // registerComponent returns the registered object, and its ObjectName
                            // is stored as the value in one map and the key in the other.
                            ObjectName on = Server.getServer().registerComponent(wasJ2EEServer,
                                    new ObjectName("jde:type=was_component,*"), "was_component").getObjectName();
                            wasJ2EEServers.put(key, on);
                            wasJ2EEServerActuals.put(on, wasJ2EEServer);
                        } else {
                            // Ports are read again on each pass, so changes to serverindex.xml
                            // reach servers already registered.
                            setPorts(wasJ2EEServer, server);
                            try {
                                // A failed connect is ignored so that one stopped server does not
                                // end the discovery of the rest.
                                wasJ2EEServer.connect();
                            } catch (Throwable t) {
                                // a server that is down is simply not connected.
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Keys of this node not yet added to found before the failure are treated as
                    // gone, and their servers are unregistered below.
                    logger.log(Level.WARNING, "Unable to read the server index '" + serverIndexFile.getAbsolutePath() + "'.", t);
                }
            }
        }
        // In a dmgr profile, or when no server1 was seen, the deployment manager is chosen if one
        // exists; otherwise server1 is. A default profile with node01/server1 and a dmgr picks
        // server1, a dmgr profile with both picks the dmgr, and a profile with neither gets null.
        adminServerKey = ("dmgr".equals(profileType) || server1Key == null) && dmgrKey != null ? dmgrKey : server1Key;

        // Cluster membership
        clusterMembers = discoveredClusters;
        // Runs before stale servers are removed, so servers about to be dropped are tagged too.
        // Both maps are in step, so getServer never returns null here.
        for (Iterator i = wasJ2EEServers.keySet().iterator(); i.hasNext();) {
            String key = (String) i.next();
            WASJ2EEServer s = getServer(key);
            String cluster = null;
            // The first cluster found listing the key wins. If a key is in two clusters, Hashtable
            // order decides which one.
            for (Iterator c = discoveredClusters.keySet().iterator(); c.hasNext() && cluster == null;) {
                String name = (String) c.next();
                if (((List) discoveredClusters.get(name)).contains(key)) {
                    cluster = name;
                }
            }
            s.setClusterName(cluster);
            s.isClustered(cluster != null);
        }

        // Remove the servers no longer in the profile.
        ArrayList gone = new ArrayList();
        for (Iterator i = wasJ2EEServers.keySet().iterator(); i.hasNext();) {
            Object key = i.next();
            if (!found.contains(key)) {
                gone.add(key);
            }
        }
        for (Iterator i = gone.iterator(); i.hasNext();) {
            // The server is dropped from both maps before it is unregistered.
            ObjectName on = (ObjectName) wasJ2EEServers.remove(i.next());
            wasJ2EEServerActuals.remove(on);
            Server.getServer().unregisterComponent(on);
        }
    }

    /**
     * Uses the root element's name attribute, or the folder name when that is empty. Members are
     * recorded as nodeName/memberName to match the keys discover() builds.
     */
    private void readClusters(File cell, Map clusters) {
        File[] clusterDirs = new File(cell, "clusters").listFiles(directoryFilter);
        for (int i = 0; clusterDirs != null && i < clusterDirs.length; i++) {
            File clusterFile = new File(clusterDirs[i], "cluster.xml");
            if (!clusterFile.canRead()) {
                continue;
            }
            try {
                XMLDocument doc = E1AgentUtils.parseXmlDocumentUsingDOMParser(clusterFile);
                Element root = doc.getDocumentElement();
                String name = root.getAttribute("name");
                if (name == null || name.length() == 0) {
                    name = clusterDirs[i].getName();
                }
                List members = new ArrayList();
                // Matches members elements anywhere in the document, not only under the root.
                NodeList nodes = doc.selectNodes("//members");
                for (int j = 0; j < nodes.getLength(); j++) {
                    Element m = (Element) nodes.item(j);
                    members.add(m.getAttribute("nodeName") + "/" + m.getAttribute("memberName"));
                }
                // A later cluster with the same name, for example from another cell, replaces the
                // earlier list.
                clusters.put(name, members);
            } catch (Throwable t) {
                logger.log(Level.WARNING, "Unable to read the cluster definition '" + clusterFile.getAbsolutePath() + "'.", t);
            }
        }
    }

    private static void setPorts(WASJ2EEServer s, XMLElement server) {
        // Each endpoint that is missing or not numeric gives 0.
        s.setRmiPort(endpointPort(server, "BOOTSTRAP_ADDRESS", 0));
        s.setMqPort(endpointPort(server, "SIB_MQ_ENDPOINT_ADDRESS", 0));
        s.setJmsServerQueuedAddress(endpointPort(server, "SIB_ENDPOINT_ADDRESS", 0));
        s.setDefaultHttpPort(endpointPort(server, "WC_defaulthost", 0));
    }

    private static int endpointPort(XMLElement server, String endPointName, int defaultPort) {
        try {
            XMLNode port = (XMLNode) server.selectSingleNode("specialEndpoints[@endPointName='" + endPointName + "']/endPoint/@port");
            // A port value that is not numeric makes parseInt throw, and the catch returns the
            // default.
            return port == null ? defaultPort : Integer.parseInt(port.getNodeValue().trim());
        } catch (Exception e) {
            return defaultPort;
        }
    }

    //--------------------- MBeanRegistration ---------------------

    /** The name is built from the instance, target type and profile name; the suggested one is ignored. */
    public ObjectName preRegister(MBeanServer mbs, ObjectName on) throws MalformedObjectNameException {
        // metricName and metricType are fixed at was_profile and config. The name is kept in
        // objectName for getObjectName.
        Hashtable h = new Hashtable();
        h.put("instanceName", wasInstance.getInstanceName());
        h.put("targetType", wasInstance.getTargetType());
        h.put("metricName", "was_profile");
        h.put("metricType", "config");
        h.put("profileName", profileName);
        objectName = ObjectName.getInstance("jde", h);
        return objectName;
    }

    public void postRegister(Boolean registrationDone) {
        // Discovery runs only after successful registration, so no servers are registered under a
        // profile that failed to register.
        if (registrationDone.booleanValue()) {
            discover();
        }
    }

    /** Unregisters the profile's servers; a server that fails to go is only logged. */
    public void preDeregister() {
        // A failed unregistration does not stop the loop. Both maps are cleared afterwards in any
        // case, so this profile no longer tracks such a server.
        for (Iterator i = wasJ2EEServers.keySet().iterator(); i.hasNext();) {
            Object key = i.next();
            try {
                Server.getServer().unregisterComponent((ObjectName) wasJ2EEServers.get(key));
            } catch (Throwable t) {
                logger.log(Level.FINE, "Profile '" + profileName + "': unable to unregister the server '" + key + "'.", t);
            }
        }
        wasJ2EEServers.clear();
        wasJ2EEServerActuals.clear();
    }

    public void postDeregister() {
    }
}
