// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management;

import com.ibm.websphere.management.exception.ConnectorException;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

/** Makes admin clients from connector properties (type, host, port). */
public class AdminClientFactory {

    public static AdminClient createAdminClient(Properties properties) throws ConnectorException {
        String host = properties.getProperty(AdminClient.CONNECTOR_HOST, "localhost");
        String port = properties.getProperty(AdminClient.CONNECTOR_PORT);
        if (port == null) {
            throw new ConnectorException("No connector port is given.");
        }
        try {
            Map env = new HashMap();
            env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_CLASS_LOADER, AdminClientFactory.class.getClassLoader());
            // Ignores the connector type and always uses JMXMP; WebSphere picks SOAP, RMI or
            // another connector by that type.
            JMXConnector connector = JMXConnectorFactory.connect(
                new JMXServiceURL("jmxmp", host, Integer.parseInt(port.trim())), env);
            return new AdminClient(connector);
        } catch (Exception e) {
            throw new ConnectorException("Unable to connect to " + host + ":" + port + ": " + e.getMessage(), e);
        }
    }
}
