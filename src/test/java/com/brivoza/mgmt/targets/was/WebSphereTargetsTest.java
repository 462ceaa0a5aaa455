/*
 * Builds install trees in temporary directories: a version file, a profile registry naming
 * AppSrv01, and cell c1 with a node.xml and serverindex.xml per node whose server1 SOAP endpoint
 * is a port from AgentFixture.closedPort(). Targets of type was6 and StandaloneWAS are created
 * through AgentFixture.create; the tests check the version, the server beans discovery registers,
 * the state read from a server that does not answer, and that deployEAR fails with a connection
 * message. The profile helper writes security.xml only for a non-null value, so the three tests
 * cover security "true", no security file, and "false".
 */
package com.brivoza.mgmt.targets.was;

import static com.brivoza.mgmt.AgentFixture.changeReadDelete;
import static com.brivoza.mgmt.AgentFixture.create;
import static com.brivoza.mgmt.AgentFixture.mbs;
import static com.brivoza.mgmt.AgentFixture.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

/**
 * A WebSphere install made here with one profile, whose server1 has its SOAP port where nothing
 * answers: the targets reach it through the WebSphere admin client stand-in.
 */
class WebSphereTargetsTest {

    @Test
    void webSphereTargetsReachTheirServersThroughTheAdminClient() throws Exception {
        File was = Files.createTempDirectory("was").toFile();
        File profile = new File(was, "profiles/AppSrv01");
        // The same closed port goes into serverindex.xml and, for the StandaloneWAS target, into
        // its arguments.
        int soapPort = AgentFixture.closedPort();
        write(new File(was, "properties/version/WAS.product"), "<product name=\"IBM WebSphere Application Server\"><version>6.1.0.0</version></product>");
        profile(profile, "true", soapPort, "n1");

        ObjectName was6 = create("was6", "was1", "was1", was.getPath());
        assertEquals("6.1.0.0", mbs().getAttribute(was6, "version"));
        // Each key value comes from the files written by profile: the profile name, cell c1, node
        // n1 and server1.
        ObjectName server1 = new ObjectName("jde:instanceName=was1,targetType=was6,metricName=was6_component,metricType=runtime,"
            + "profileName=AppSrv01,cell=c1,node=n1,name=server1,j2eeType=J2EEServer");
        // The SOAP port does not answer, so server1's state reads 3.
        assertEquals(3, mbs().getAttribute(server1, "state"));
        changeReadDelete(was6);

        // the console's own WebSphere server: a redeploy first connects to the profile's SOAP port
        ObjectName standalone = create("StandaloneWAS", "was2", "was2", Integer.toString(soapPort), was.getPath());
        File ear = new File(was, "console.ear");
        // An archive holding only a manifest, written so the path passed to deployEAR names a real
        // file.
        new JarOutputStream(new FileOutputStream(ear), new Manifest()).close();
        // The signature strings must match the operation's parameter types String, String and Map,
        // or invoke does not find the operation.
        Exception failed = assertThrows(Exception.class, () -> mbs().invoke(standalone, "deployEAR",
            new Object[] {ear.getPath(), "console", new HashMap()}, new String[] {"java.lang.String", "java.lang.String", Map.class.getName()}));
        // invoke wraps the operation's own failure, so the message is read from the cause; the
        // same text is the assertion's failure message.
        assertTrue(String.valueOf(failed.getCause()).contains("Failed to connect to WAS Profile"), String.valueOf(failed.getCause()));
        changeReadDelete(standalone);
    }

    /** Two nodes of a profile that each hold a server1: both servers are registered. */
    @Test
    void sameServerNameOnTwoNodesRegistersBothServers() throws Exception {
        File was = Files.createTempDirectory("was").toFile();
        File profile = new File(was, "profiles/AppSrv01");
        write(new File(was, "properties/version/WAS.product"), "<product name=\"IBM WebSphere Application Server\"><version>6.1.0.0</version></product>");
        String[] nodes = {"n1", "n2"};
        // null writes no security.xml; both nodes get a server1 on the same closed port.
        profile(profile, null, AgentFixture.closedPort(), nodes);

        ObjectName was6 = create("was6", "was3", "was3", was.getPath());
        for (int i = 0; i < nodes.length; i++) {
            // The two bean names differ only in the node key, so the shared server name does not
            // make them collide; the node name is the failure message.
            assertTrue(mbs().isRegistered(new ObjectName("jde:instanceName=was3,targetType=was6,metricName=was6_component,metricType=runtime,"
                + "profileName=AppSrv01,cell=c1,node=" + nodes[i] + ",name=server1,j2eeType=J2EEServer")), nodes[i]);
        }
        changeReadDelete(was6);
    }

    /** With administrative security disabled, the console's own WebSphere server is still reached through an admin client. */
    @Test
    void securityDisabledProfileStillConnectsAnAdminClient() throws Exception {
        // No WAS.product is written here; only the profile files are.
        File was = Files.createTempDirectory("was").toFile();
        File profile = new File(was, "profiles/AppSrv01");
        int soapPort = AgentFixture.closedPort();
        profile(profile, "false", soapPort, "n1");

        // a redeploy first connects to the profile's SOAP port, where nothing answers
        ObjectName standalone = create("StandaloneWAS", "was4", "was4", Integer.toString(soapPort), was.getPath());
        File ear = new File(was, "console.ear");
        new JarOutputStream(new FileOutputStream(ear), new Manifest()).close();
        Exception failed = assertThrows(Exception.class, () -> mbs().invoke(standalone, "deployEAR",
            new Object[] {ear.getPath(), "console", new HashMap()}, new String[] {"java.lang.String", "java.lang.String", Map.class.getName()}));
        assertTrue(String.valueOf(failed.getCause()).contains("Failed to connect to WAS Profile"), String.valueOf(failed.getCause()));
        changeReadDelete(standalone);
    }

    /** Registers the profile AppSrv01 of the install and writes its cell c1: its security (when not null) and a server1 on each node. */
    private static void profile(File profile, String securityEnabled, int soapPort, String... nodes) throws Exception {
        // The install root is two levels above the profile directory (profiles/AppSrv01).
        File was = profile.getParentFile().getParentFile();
        // The profile registry points at the profile directory and marks AppSrv01 as the default.
        write(new File(was, "properties/profileRegistry.xml"), "<profiles><profile name=\"AppSrv01\" path=\"" + profile
            + "\" isDefault=\"true\" template=\"default\"/></profiles>");
        File cell = new File(profile, "config/cells/c1");
        if (securityEnabled != null) {
            write(new File(cell, "security.xml"), "<security:Security xmlns:security=\"http://www.ibm.com/websphere/appserver/schemas/5.0/security.xmi\" enabled=\"" + securityEnabled + "\"/>");
        }
        for (int i = 0; i < nodes.length; i++) {
            // The name in node.xml matches the node's directory name.
            write(new File(cell, "nodes/" + nodes[i] + "/node.xml"), "<Node name=\"" + nodes[i] + "\"/>");
            // Declares server1 as an application server whose SOAP_CONNECTOR_ADDRESS endpoint is
            // localhost on the given port.
            write(new File(cell, "nodes/" + nodes[i] + "/serverindex.xml"), "<ServerIndex><serverEntries serverName=\"server1\" serverType=\"APPLICATION_SERVER\">"
                + "<specialEndpoints endPointName=\"SOAP_CONNECTOR_ADDRESS\"><endPoint host=\"localhost\" port=\"" + soapPort + "\"/></specialEndpoints>"
                + "</serverEntries></ServerIndex>");
        }
    }
}
