// Stand-in for WebLogic Server's T3 JMX client provider (weblogic.management.remote.t3.ClientProvider,
// in the install's wljmxclient.jar), which JMXConnectorFactory finds through the provider package
// weblogic.management.remote. It reaches the MBean servers of the admin server at the URL's host and
// port over JMXMP instead of T3; the URL's path (/jndi/<MBean server>) names the domain runtime or
// edit MBean server, which a stand-in admin server serves from its one MBean server.
package weblogic.management.remote.t3;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXConnectorProvider;
import javax.management.remote.JMXServiceURL;

public class ClientProvider implements JMXConnectorProvider {

    protected String protocol() {
        return "t3";
    }

    public JMXConnector newJMXConnector(JMXServiceURL url, Map environment) throws IOException {
        if (!protocol().equals(url.getProtocol())) {
            throw new MalformedURLException("Protocol not " + protocol() + ": " + url.getProtocol());
        }
        Map env = environment == null ? new HashMap() : new HashMap(environment);
        env.remove(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES);
        env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_CLASS_LOADER, ClientProvider.class.getClassLoader());
        // Unlike WebLogic's provider, which speaks T3, this connects over JMXMP to the URL's host
        // and port and drops its path.
        return JMXConnectorFactory.newJMXConnector(new JMXServiceURL("jmxmp", url.getHost(), url.getPort()), env);
    }
}
