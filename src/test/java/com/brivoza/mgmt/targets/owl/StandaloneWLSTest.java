/*
 * Writes a WebLogic domain config.xml into the working directory and a JDE home with
 * agent.properties and an encoded console password, then starts the WebLogic AdminServer class,
 * which is expected to make this JVM's agent the management server with one StandaloneWLS target.
 * It then changes the agent's managementServerPort and checks that the new port reaches the
 * SCFAuthenticator MBean and config.xml, and finally creates and deletes a second StandaloneWLS
 * target against the same home.
 */
package com.brivoza.mgmt.targets.owl;

import static com.brivoza.mgmt.AgentFixture.changeReadDelete;
import static com.brivoza.mgmt.AgentFixture.closedPort;
import static com.brivoza.mgmt.AgentFixture.create;
import static com.brivoza.mgmt.AgentFixture.mbs;
import static com.brivoza.mgmt.AgentFixture.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import javax.management.Attribute;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

import standin.weblogic.AdminServer;

/**
 * The console's agent as the management server in a WebLogic admin server (stand-in), in a domain
 * made here; its own surefire execution runs it from target/console-domain with the console
 * stand-in on the class path.
 */
class StandaloneWLSTest {

    @Test
    void consoleJmxPortGoesToTheWeblogicAuthenticator() throws Exception {
        // The domain is the working directory of the run, which its surefire execution sets.
        File domain = new File(System.getProperty("user.dir"));
        // A free port for the admin server's listen-port, which AdminServer.start is expected to
        // return.
        int adminPort = closedPort();
        // SCFAuthenticator starts with jmx-port 14501; the test later expects this element to hold
        // the new port.
        File config = write(new File(domain, "config/config.xml"), "<domain xmlns=\"http://xmlns.oracle.com/weblogic/domain\""
            + " xmlns:sec=\"http://xmlns.oracle.com/weblogic/security\"><name>d1</name><security-configuration><name>d1</name><realm>"
            + "<sec:authentication-provider><sec:name>DefaultAuthenticator</sec:name>"
            + "<provider-class-name>weblogic.security.providers.authentication.DefaultAuthenticationProviderImpl</provider-class-name></sec:authentication-provider>"
            + "<sec:authentication-provider><sec:name>SCFAuthenticator</sec:name>"
            + "<provider-class-name>com.brivoza.mgmt.security.SCFAuthenticationProviderImpl</provider-class-name><jmx-port>14501</jmx-port></sec:authentication-provider>"
            + "<sec:name>myrealm</sec:name></realm><default-realm>myrealm</default-realm></security-configuration>"
            + "<server><name>AdminServer</name><listen-port>" + adminPort + "</listen-port></server><admin-server-name>AdminServer</admin-server-name></domain>");
        File jdeHome = Files.createTempDirectory("smc").toFile();
        // Unlike AgentFixture, no management.server.name is given, and the port is one where
        // nothing listens.
        write(new File(jdeHome, "config/agent.properties"), "management.server.port=" + closedPort() + "\nmanagement.server.usesecurejmx=false\nupdateagent=false\n");
        // the installer leaves the console's jde_admin password here
        write(new File(jdeHome, "targets/home/scf.properties"), E1AgentUtils.EncodeBufferV1("welcome1"));
        // Points the agent at the home made above before the admin server is started.
        System.setProperty("jde.home", jdeHome.getAbsolutePath());

        assertEquals(adminPort, AdminServer.start(domain));
        assertTrue(E1Agent.getAgent().isManagementServer());
        // The wildcard pattern matches any further key properties; exactly one runtime metric
        // MBean is expected.
        assertEquals(1, mbs().queryNames(new ObjectName("jde:metricName=StandaloneWLS,metricType=runtime,*"), null).size());
        // The start is expected to create instance wls, whose properties file records the admin
        // port as a string.
        assertEquals(Integer.toString(adminPort), persisted(jdeHome, "wls").getProperty("WLSAdminPort"));

        // the console's JMX port changes: the WebLogic server's SCF authenticator is given it and saves it
        int newPort = closedPort();
        mbs().setAttribute(new ObjectName("jde:targetType=jdeAgent"), new Attribute("managementServerPort", newPort));
        ObjectName scf = new ObjectName("com.bea:Name=SCFAuthenticator,Type=AuthenticationProvider");
        // The authenticator exposes the port as a String, so the integer is compared through
        // Integer.toString.
        assertEquals(Integer.toString(newPort), mbs().getAttribute(scf, "JMXPort"));
        assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("<jmx-port>" + newPort + "</jmx-port>"));

        // The signature follows the argument classes: the password bytes give "[B" and the last
        // argument javax.management.ObjectName.
        ObjectName target = create("StandaloneWLS", "wls2", "wls2", jdeHome.getAbsolutePath(), "welcome1".getBytes(), new ObjectName("jde:type=none"));
        // The second target reads the same domain and records the same admin port.
        assertEquals(Integer.toString(adminPort), persisted(jdeHome, "wls2").getProperty("WLSAdminPort"));
        changeReadDelete(target);
    }

    /**
     * Loads targets/<instance>/<instance>.properties under the home, e.g.
     * targets/wls2/wls2.properties for instance wls2.
     */
    private static Properties persisted(File jdeHome, String instance) throws Exception {
        Properties p = new Properties();
        p.load(Files.newInputStream(new File(jdeHome, "targets/" + instance + "/" + instance + ".properties").toPath()));
        return p;
    }
}
