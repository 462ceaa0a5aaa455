/*
 * Holds one process-wide management server, created lazily by getServer, that publishes objects in
 * the platform MBeanServer through a modeler registry and accepts JMXMP connections from agents.
 * Each connection-opened notification from the connector server registers a client_connection
 * MBean, and closed or failed notifications remove it; every such notification is then passed on
 * through the remote notification broadcaster. A client_connection MBean opens its own JMXMP
 * connection back to the agent's listener on first use, which queryNamesAcrossAgents uses to
 * search all connected agents. main blocks on a one-shot latch that only shutdown releases, after
 * the listener and the connection MBeans are gone and the singleton has been cleared.
 */
package com.brivoza.mgmt.agent;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.StandardMBean;
import javax.management.remote.JMXConnectionNotification;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

import org.apache.commons.modeler.ManagedBean;
import org.apache.commons.modeler.Registry;

/**
 * The management server of this virtual machine: the MBeanServer and the modeler registry the
 * agent publishes its objects in, the JMXMP listener that management consoles and agents connect
 * to, and one <tt>client_connection</tt> MBean for each agent connected to it.
 * <p>
 * <tt>main</tt> starts a management agent (<tt>E1Agent</tt>) and runs until it is shut down.
 */
public class Server {
    /**
     * Messages here are logged at FINE, except failures to track a connection, which are WARNING.
     */
    private static final Logger logger = Logger.getLogger("com.brivoza.mgmt.agent.Server");
    /**
     * Guarded by the Server class monitor; shutdown sets it back to null, so a later getServer
     * builds a fresh instance.
     */
    private static Server theServer = null;

    private final MBeanServer mBeanServer;
    private final Registry registry;
    private final NotificationBroadcasterSupport remoteNotificationLogger = new NotificationBroadcasterSupport();
    /**
     * Counted down once by shutdown; main waits on it.
     */
    private final CountDownLatch shutdownLatch = new CountDownLatch(1);
    private JMXConnectorServer connectorServer = null;
    /**
     * Only meaningful while connectorServer is active; -1 otherwise.
     */
    private int listenPort = -1;

    private Server() {
        // Uses the platform MBeanServer, so JVM and application MBeans share one server.
        mBeanServer = ManagementFactory.getPlatformMBeanServer();
        // Targets keep registries of their own (Registry.getRegistry(target, null)).
        Registry.setUseContextClassLoader(true);
        // The shared registry is bound to the same MBeanServer, so components it registers are
        // visible to JMX clients.
        registry = Registry.getRegistry(null, null);
        registry.setMBeanServer(mBeanServer);
    }

    /** Starts the management agent of this machine and waits until it is shut down. */
    public static void main(String[] args) throws Exception {
        // The agent is reached by reflection and getAgent is invoked statically; main exits with
        // status 1 unless it returns an agent and something has already created the Server
        // singleton.
        Object agent = Class.forName("com.brivoza.mgmt.agent.E1Agent").getMethod("getAgent").invoke(null);
        if (agent == null || !serverExists()) {
            System.err.println("The management agent could not be started; see its log.");
            System.exit(1);
        }
        // Blocks until shutdown counts the latch down.
        getServer().shutdownLatch.await();
    }

    public static synchronized Server getServer() {
        if (theServer == null) {
            theServer = new Server();
        }
        return theServer;
    }

    public static synchronized boolean serverExists() {
        return theServer != null;
    }

    public MBeanServer getMBeanServer() {
        return mBeanServer;
    }

    public Registry getRegistry() {
        return registry;
    }

    /**
     * Publishes the object as a model MBean of the modeler type under the name and answers the
     * name it got (the object may choose its own name in preRegister).
     */
    public ObjectInstance registerComponent(Object bean, String name, String type) throws Exception {
        return registerComponent(bean, new ObjectName(name), type);
    }

    /**
     * The modeler description is looked up by the bean's class and the type, and createMBean wraps
     * the bean as a model MBean before registration.
     */
    public ObjectInstance registerComponent(Object bean, ObjectName name, String type) throws Exception {
        ManagedBean managed = registry.findManagedBean(bean.getClass(), type);
        return mBeanServer.registerMBean(managed.createMBean(bean), name);
    }

    public URL getResourceURL(String resource) {
        return Server.class.getResource(resource);
    }

    /** The broadcaster through which notifications from connected agents are handed on. */
    public NotificationBroadcasterSupport getRemoteNotificationLogger() {
        return remoteNotificationLogger;
    }

    /** A new, changeable environment for a JMXMP connector or connector server. */
    public Map getJmxEnvironment() {
        // A fresh map each call, so callers such as startListener can add entries without
        // affecting others.
        Map env = new HashMap();
        // Both the client and server factories load the protocol provider through this class's
        // loader.
        env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_CLASS_LOADER, Server.class.getClassLoader());
        env.put(JMXConnectorServerFactory.PROTOCOL_PROVIDER_CLASS_LOADER, Server.class.getClassLoader());
        return env;
    }

    public synchronized boolean isListening() {
        return connectorServer != null && connectorServer.isActive();
    }

    public synchronized int getListenPort() {
        // Reports -1 whenever the connector is stopped or inactive, even if a port was once
        // recorded.
        return isListening() ? listenPort : -1;
    }

    /** Opens the JMXMP listener on the port; agents connecting to it get a client_connection. */
    public synchronized void startListener(int port, int agentType, boolean usingJMXSecurity) throws IOException {
        if (isListening()) {
            // A running listener is replaced, so calling this twice moves the server to the new
            // port.
            stopListener();
        }
        Map env = getJmxEnvironment();
        if (usingJMXSecurity) {
            // With security on, the JMXMP connection requires the TLS and SASL/CRAM-MD5 profiles;
            // agentType is only logged.
            env.put("jmx.remote.profiles", "TLS SASL/CRAM-MD5");
        }
        JMXConnectorServer cs = JMXConnectorServerFactory.newJMXConnectorServer(
                new JMXServiceURL("jmxmp", null, port), env, mBeanServer);
        // The listener is attached before start so no connection-opened notification can be
        // missed.
        cs.addNotificationListener(new NotificationListener() {
            public void handleNotification(Notification n, Object handback) {
                connectionChanged((JMXConnectionNotification) n);
            }
        }, null, null);
        cs.start();
        // The fields are set only after start succeeds, so a failed start leaves the server not
        // listening.
        connectorServer = cs;
        listenPort = port;
        logger.log(Level.FINE, "The management server listens on port " + port + " (agent type " + agentType + ").");
    }

    public synchronized void stopListener() {
        if (connectorServer != null) {
            try {
                connectorServer.stop();
            } catch (IOException e) {
                logger.log(Level.FINE, "The listener on port " + listenPort + " did not stop cleanly.", e);
            } finally {
                // Cleared in finally so the server counts as stopped even if stop threw.
                connectorServer = null;
                listenPort = -1;
            }
        }
    }

    /** Stops the listener, removes the connections of agents and lets main return. */
    public void shutdown() throws IOException {
        try {
            // Stopping the listener first keeps new connections from being registered while the
            // existing ones are removed.
            stopListener();
        } finally {
            try {
                for (Object name : mBeanServer.queryNames(new ObjectName("jde:targetType=client_connection,*"), null)) {
                    // Unregistering each connection MBean runs its postDeregister, which closes
                    // the connector back to that agent.
                    unregisterComponent((ObjectName) name);
                }
            } catch (Exception e) {
                logger.log(Level.FINE, "Unable to remove the client connections.", e);
            }
            synchronized (Server.class) {
                theServer = null;
            }
            // Inside finally so main is released even if stopping or cleanup fails.
            shutdownLatch.countDown();
        }
    }

    /**
     * Publishes a runtime object under <tt>jde:instanceName=..,targetType=..,metricName=type,
     * metricType=runtime</tt> plus the given key properties, and returns the name it got.
     */
    public String registerRuntimeMetric(Object metric, Hashtable properties, String type) {
        try {
            // The key set comes from runtimeKeys; for example, type "cpu" with property host=a:1
            // gives metricName=cpu, metricType=runtime and host="a:1", plus instanceName and
            // targetType when known.
            ObjectName name = new ObjectName("jde", runtimeKeys(properties, type));
            if (mBeanServer.isRegistered(name)) {
                // An existing MBean with the same name is replaced instead of causing a
                // registration failure.
                mBeanServer.unregisterMBean(name);
            }
            registry.registerComponent(metric, name, type);
            return name.toString();
        } catch (Exception e) {
            throw new IllegalStateException("Unable to register the runtime metric '" + type + "'", e);
        }
    }

    /** Removes the runtime objects of the type that carry the given key properties. */
    public void removeRuntimeMetric(Hashtable properties, String type) {
        try {
            Hashtable keys = runtimeKeys(properties, type);
            // Builds a pattern such as jde:metricName=cpu,metricType=runtime,host=x,* which
            // matches every name carrying at least these keys; key order does not matter to
            // ObjectName.
            StringBuilder pattern = new StringBuilder("jde:");
            for (Iterator it = keys.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                pattern.append(e.getKey()).append('=').append(e.getValue()).append(',');
            }
            pattern.append('*');
            for (Object name : mBeanServer.queryNames(new ObjectName(pattern.toString()), null)) {
                unregisterComponent((ObjectName) name);
            }
        } catch (Exception e) {
            logger.log(Level.FINE, "Unable to remove the runtime metric '" + type + "'.", e);
        }
    }

    /**
     * Any malformed name or unregistration failure is only logged at FINE, never thrown.
     */
    public void unregisterComponent(String objectName) {
        try {
            unregisterComponent(new ObjectName(objectName));
        } catch (Exception e) {
            logger.log(Level.FINE, "Unable to unregister '" + objectName + "'.", e);
        }
    }

    public void unregisterComponent(ObjectName objectName) {
        try {
            // Null or already-gone names are ignored, so removing twice is harmless.
            if (objectName != null && mBeanServer.isRegistered(objectName)) {
                mBeanServer.unregisterMBean(objectName);
            }
        } catch (Exception e) {
            logger.log(Level.FINE, "Unable to unregister '" + objectName + "'.", e);
        }
    }

    /**
     * Queries the names on every connected agent whose type is in the agent type mask (and, when
     * given, runs on the host), and returns each agent's connection with the names found on it.
     */
    public Map queryNamesAcrossAgents(int agentTypeMask, String hostName, ObjectName name, QueryExp query)
            throws Exception {
        Map result = new HashMap();
        // Each client_connection MBean is read through a proxy typed by ClientConnectionMBean.
        for (Object o : mBeanServer.queryNames(new ObjectName("jde:targetType=client_connection,*"), null)) {
            ClientConnectionMBean c = javax.management.JMX.newMBeanProxy(
                    mBeanServer, (ObjectName) o, ClientConnectionMBean.class);
            // The mask is a bit set: with mask 5 (binary 101) an agent of type 4 passes since 4 &
            // 5 = 4, while type 2 is skipped since 2 & 5 = 0.
            if ((c.getAgentType() & agentTypeMask) == 0) {
                continue;
            }
            if (hostName != null && !hostName.equalsIgnoreCase(c.getHostName())) {
                continue;
            }
            MBeanServerConnection connection = c.getMBeanServerConnection();
            // Agents that have not registered or cannot be reached are skipped, not reported as
            // errors.
            if (connection == null) {
                continue;
            }
            Set names = connection.queryNames(name, query);
            if (names != null && !names.isEmpty()) {
                // Only agents with at least one matching name appear in the result, keyed by their
                // connection.
                result.put(connection, names);
            }
        }
        return result;
    }

    private Hashtable runtimeKeys(Hashtable properties, String type) {
        Hashtable keys = new Hashtable();
        String instanceName = System.getProperty("jde.instance.name");
        if (instanceName != null) {
            // instanceName comes from the jde.instance.name system property and is left out when
            // unset.
            keys.put("instanceName", quoteIfNeeded(instanceName));
        }
        String targetType = agentTargetType();
        if (targetType != null) {
            keys.put("targetType", quoteIfNeeded(targetType));
        }
        // metricType is always runtime, but caller properties are added last and replace any
        // built-in key of the same name.
        keys.put("metricName", quoteIfNeeded(type));
        keys.put("metricType", "runtime");
        if (properties != null) {
            for (Enumeration e = properties.keys(); e.hasMoreElements();) {
                Object k = e.nextElement();
                Object v = properties.get(k);
                // Entries with null values are dropped; keys and values are converted with
                // toString.
                if (v != null) {
                    keys.put(k.toString(), quoteIfNeeded(v.toString()));
                }
            }
        }
        return keys;
    }

    private static String quoteIfNeeded(String value) {
        for (int i = 0; i < value.length(); i++) {
            // These characters cannot appear in an unquoted ObjectName value, so such values are
            // quoted and escaped; for example a:1 becomes "a:1".
            if (",=:*?\"\n".indexOf(value.charAt(i)) >= 0) {
                return ObjectName.quote(value);
            }
        }
        return value;
    }

    /** The target type the running agent reports, when an agent runs in this machine. */
    private static String agentTargetType() {
        // Any failure, including a missing agent class, yields null so the targetType key is
        // simply omitted.
        try {
            Class agentClass = Class.forName("com.brivoza.mgmt.agent.E1Agent");
            Object agent = agentClass.getMethod("getAgent").invoke(null);
            return agent == null ? null : (String) agentClass.getMethod("getTargetType").invoke(agent);
        } catch (Throwable t) {
            return null;
        }
    }

    private void connectionChanged(JMXConnectionNotification n) {
        try {
            // The connection id is quoted so whatever characters it holds are allowed in the name.
            ObjectName name = new ObjectName("jde:targetType=client_connection,connectionId=" + ObjectName.quote(n.getConnectionId()));
            if (JMXConnectionNotification.OPENED.equals(n.getType())) {
                // The check keeps a repeated opened notification for the same id from failing
                // registration.
                if (!mBeanServer.isRegistered(name)) {
                    final ClientConnection connection = new ClientConnection();
                    mBeanServer.registerMBean(new StandardMBean(connection, ClientConnectionMBean.class) {
                        // Deregistration, on close, failure or shutdown, also closes this
                        // connection's connector to the agent.
                        public void postDeregister() {
                            connection.closeConnector();
                        }
                    }, name);
                }
            } else if (JMXConnectionNotification.CLOSED.equals(n.getType()) || JMXConnectionNotification.FAILED.equals(n.getType())) {
                unregisterComponent(name);
            }
            // Every connection notification, whatever its type, is passed on to listeners of the
            // broadcaster.
            remoteNotificationLogger.sendNotification(n);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Unable to track the agent connection '" + n.getConnectionId() + "'.", e);
        }
    }

    /** The management view of one agent connected to this server. */
    public interface ClientConnectionMBean {
        Integer register(String hostName, int listenPort, int agentType, String jdeHome) throws IOException;
        String getHostName();
        String getJdeHome();
        int getAgentType();
        int getListenPort();
        String getInstanceName();
        MBeanServerConnection getMBeanServerConnection();
        Object getAttribute(ObjectName name, String attribute) throws Exception;
    }

    static class ClientConnection implements ClientConnectionMBean {
        private String hostName;
        private String jdeHome;
        private int agentType;
        /**
         * -1 until register assigns a port.
         */
        private int port = -1;
        private JMXConnector connector;

        /** Records the agent and answers the port it is to listen on (its own, or a free one). */
        public synchronized Integer register(String hostName, int listenPort, int agentType, String jdeHome) throws IOException {
            this.hostName = hostName;
            this.agentType = agentType;
            this.jdeHome = jdeHome;
            // A positive port from the agent wins; otherwise an earlier assigned port is kept, and
            // only when none exists is a free one picked.
            if (listenPort > 0) {
                port = listenPort;
            } else if (port <= 0) {
                // Binding port 0 gets a free port from the system; the socket is closed before
                // returning so the agent can bind that port itself.
                ServerSocket s = new ServerSocket(0);
                try {
                    port = s.getLocalPort();
                } finally {
                    s.close();
                }
            }
            return Integer.valueOf(port);
        }

        public synchronized String getHostName() { return hostName; }
        public synchronized String getJdeHome() { return jdeHome; }
        public synchronized int getAgentType() { return agentType; }
        public synchronized int getListenPort() { return port; }

        public String getInstanceName() {
            try {
                MBeanServerConnection c = getMBeanServerConnection();
                // Asks the agent's jdeAgent MBean for its instanceName; any failure gives null.
                return c == null ? null : (String) c.getAttribute(new ObjectName("jde:targetType=jdeAgent"), "instanceName");
            } catch (Exception e) {
                return null;
            }
        }

        /** A connection to the agent's own listener, opened on first use. */
        public synchronized MBeanServerConnection getMBeanServerConnection() {
            // No connection is possible before register has supplied a host and a positive port.
            if (hostName == null || port <= 0) {
                return null;
            }
            try {
                if (connector == null) {
                    connector = JMXConnectorFactory.connect(new JMXServiceURL("jmxmp", hostName, port), getServer().getJmxEnvironment());
                }
                return connector.getMBeanServerConnection();
            } catch (IOException e) {
                // Resetting the connector lets the next call try to connect again.
                connector = null;
                return null;
            }
        }

        /**
         * Called from postDeregister; the connector is cleared even if close fails.
         */
        private synchronized void closeConnector() {
            if (connector != null) {
                try {
                    connector.close();
                } catch (IOException e) {
                    logger.log(Level.FINE, "The connection to the agent on " + hostName + " did not close cleanly.", e);
                } finally {
                    connector = null;
                }
            }
        }

        public Object getAttribute(ObjectName name, String attribute) throws Exception {
            MBeanServerConnection c = getMBeanServerConnection();
            if (c == null) {
                // Unlike getMBeanServerConnection, an unreachable agent here is reported as an
                // IOException instead of null.
                throw new IOException("The agent on " + hostName + " is not reachable.");
            }
            return c.getAttribute(name, attribute);
        }
    }
}
