// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management;

import com.ibm.websphere.management.exception.ConnectorException;

import java.io.IOException;
import java.util.Set;

import javax.management.Attribute;
import javax.management.MBeanInfo;
import javax.management.MBeanServerConnection;
import javax.management.NotificationFilter;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.management.remote.JMXConnector;

/** A connection to the administrative MBeans of a WebSphere server. */
public class AdminClient {
    public static final String CONNECTOR_TYPE = "type";
    public static final String CONNECTOR_HOST = "host";
    public static final String CONNECTOR_PORT = "port";
    public static final String CONNECTOR_TYPE_SOAP = "SOAP";
    public static final String CONNECTOR_TYPE_RMI = "RMI";

    private final JMXConnector connector;
    private final MBeanServerConnection connection;

    /**
     * In WebSphere, AdminClient is an interface obtained from AdminClientFactory; this stub is a
     * concrete class wrapping one JMX connector.
     */
    AdminClient(JMXConnector connector) throws IOException {
        this.connector = connector;
        this.connection = connector.getMBeanServerConnection();
    }

    private ConnectorException failed(IOException e) {
        return new ConnectorException("The connection to the administrative server failed: " + e.getMessage(), e);
    }

    public Object getAttribute(ObjectName name, String attribute) throws ConnectorException, Exception {
        try {
            return connection.getAttribute(name, attribute);
        } catch (IOException e) {
            throw failed(e);
        }
    }

    public void setAttribute(ObjectName name, Attribute attribute) throws ConnectorException, Exception {
        try {
            connection.setAttribute(name, attribute);
        } catch (IOException e) {
            throw failed(e);
        }
    }

    public Set queryNames(ObjectName name, QueryExp query) throws ConnectorException {
        try {
            return connection.queryNames(name, query);
        } catch (IOException e) {
            throw failed(e);
        }
    }

    public Object invoke(ObjectName name, String operation, Object[] params, String[] signature)
            throws ConnectorException, Exception {
        try {
            return connection.invoke(name, operation, params, signature);
        } catch (IOException e) {
            throw failed(e);
        }
    }

    public MBeanInfo getMBeanInfo(ObjectName name) throws ConnectorException, Exception {
        try {
            return connection.getMBeanInfo(name);
        } catch (IOException e) {
            throw failed(e);
        }
    }

    public void addNotificationListener(ObjectName name, NotificationListener listener, NotificationFilter filter,
            Object handback) throws ConnectorException, Exception {
        try {
            connection.addNotificationListener(name, listener, filter, handback);
        } catch (IOException e) {
            throw failed(e);
        }
    }

    public void removeNotificationListener(ObjectName name, NotificationListener listener)
            throws ConnectorException, Exception {
        try {
            connection.removeNotificationListener(name, listener);
        } catch (IOException e) {
            throw failed(e);
        }
    }

    /** Returns the server's session while the server still answers on this connection. */
    public Session isAlive() throws ConnectorException {
        try {
            connection.getDefaultDomain();
            // A fresh Session with a new id is made on every call, so two results never compare
            // equal. In WebSphere, the returned session stays the same while the server process
            // keeps running.
            return new Session();
        } catch (IOException e) {
            throw failed(e);
        }
    }
}
