/*
 * Builds an install tree in a temporary directory, with a domain registry, a product version file,
 * empty client jars, node manager files and a domain config, then registers it through
 * AgentFixture.create as an owl_1212 target and checks the domain and server MBeans that discovery
 * registers. Each test uses its own instance name and ends by deleting that instance through
 * targets("deleteInstance", ...). The admin server listens on a port from
 * AgentFixture.closedPort(), so the admin server and every web instance created on it read back
 * state 3.
 */
package com.brivoza.mgmt.targets.owl;

import static com.brivoza.mgmt.AgentFixture.changeReadDelete;
import static com.brivoza.mgmt.AgentFixture.create;
import static com.brivoza.mgmt.AgentFixture.mbs;
import static com.brivoza.mgmt.AgentFixture.targets;
import static com.brivoza.mgmt.AgentFixture.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

/** A WebLogic 12c install made here, registered through the target collection, with one domain, and web instances on it. */
class OWL1212Test {

    /** Registers a WebLogic 12c install made here whose domain d1 has an admin server (where nothing answers) and ms1 in cluster c1. */
    static ObjectName weblogic(String name) throws Exception {
        // A new directory on each call, so the three tests never share install files.
        File home = Files.createTempDirectory("owlhome").toFile();
        // The same domain path goes into the registry, nodemanager.domains and the node manager
        // properties.
        File domain = new File(home, "user_projects/domains/d1");
        write(new File(home, "domain-registry.xml"), "<domain-registry xmlns=\"http://xmlns.oracle.com/weblogic/domain-registry\">"
            + "<domain location=\"" + domain + "\"/></domain-registry>");
        // This version string is what the target's version attribute returns.
        write(new File(home, "wlserver/.product.properties"), "product.version.weblogic.server=12.2.1.3.0\n");
        write(new File(home, "wlserver/server/lib/wljmxclient.jar"), "");
        write(new File(home, "wlserver/server/lib/weblogic.jar"), "");
        File nm = new File(domain, "nodemanager");
        // Maps d1 to its directory; emptying this file is how the third test drops the domain.
        write(new File(nm, "nodemanager.domains"), "d1=" + domain + "\n");
        write(new File(domain, "init-info/nodemanager-properties.xml"), "<NMProperties xmlns=\"http://xmlns.oracle.com/cie/nodemanager/properties\">"
            + "<nodeManagerHome>" + nm + "</nodeManagerHome></NMProperties>");
        write(new File(nm, "nodemanager.properties"), "DomainsFileEnabled=true\nDomainsFile=" + new File(nm, "nodemanager.domains")
            + "\nJavaHome=" + home + "\nListenPort=5556\n");
        // Two servers, AdminServer on the closed port and ms1 on 8001 in cluster c1, which gives
        // the two J2EEServer beans and the clusterName checked below.
        write(new File(domain, "config/config.xml"), "<domain xmlns=\"http://xmlns.oracle.com/weblogic/domain\"><name>d1</name>"
            + "<server><name>AdminServer</name><listen-port>" + AgentFixture.closedPort() + "</listen-port></server>"
            + "<server><name>ms1</name><listen-port>8001</listen-port><cluster>c1</cluster></server>"
            + "<cluster><name>c1</name></cluster><admin-server-name>AdminServer</admin-server-name></domain>");
        // Returns the ObjectName of the registered target; the install path is the absolute path
        // of the temporary home.
        return create("owl_1212", name, name, home.getAbsolutePath(), "weblogic", "welcome1");
    }

    @Test
    void weblogicTargetDiscoversItsDomainServersAndCluster() throws Exception {
        MBeanServer mbs = mbs();
        ObjectName name = weblogic("wls1");
        assertEquals("12.2.1.3.0", mbs.getAttribute(name, "version"));

        // Exactly one domain bean, named d1 from config.xml.
        assertEquals(1, mbs.queryNames(new ObjectName("jde:instanceName=wls1,metricName=owl_domain,domainName=d1,*"), null).size());
        Set servers = mbs.queryNames(new ObjectName("jde:instanceName=wls1,metricName=owl_J2EEServer,*"), null);
        assertEquals(2, servers.size());
        ObjectName ms1 = new ObjectName("jde:instanceName=wls1,targetType=owl_1212,metricName=owl_J2EEServer,domainName=d1,name=ms1,j2eeType=J2EEServer");
        assertEquals("c1", mbs.getAttribute(ms1, "clusterName"));
        // the admin server does not answer on its port (reached through the T3 client stand-in): stopped
        ObjectName admin = new ObjectName("jde:instanceName=wls1,targetType=owl_1212,metricName=owl_J2EEServer,domainName=d1,name=AdminServer,j2eeType=J2EEServer");
        // AdminServer's port is the closed one, so reading its state gives 3.
        assertEquals(3, mbs.getAttribute(admin, "state"));

        targets("deleteInstance", "wls1");
        // Deleting the target also removes the domain and server beans registered under its
        // instance name.
        assertTrue(mbs.queryNames(new ObjectName("jde:instanceName=wls1,*"), null).isEmpty());
    }

    /** A domain taken out of the node manager's domains file is unregistered at the next discovery. */
    @Test
    void domainLeftOutOfTheDomainsFileIsUnregistered() throws Exception {
        ObjectName name = weblogic("wls3");
        // The installPath attribute gives back the temporary home, so the path rebuilt here is the
        // domains file the target was registered with.
        write(new File((String) mbs().getAttribute(name, "installPath"), "user_projects/domains/d1/nodemanager/nodemanager.domains"), "");
        mbs().invoke(name, "discover", null, null);
        assertTrue(mbs().queryNames(new ObjectName("jde:instanceName=wls3,metricName=owl_domain,*"), null).isEmpty());
        // domainNames becomes an empty array rather than null.
        assertEquals(0, ((String[]) mbs().getAttribute(name, "domainNames")).length);
        targets("deleteInstance", "wls3");
    }

    /** The web instances ask the WebLogic server they are deployed to for their state. */
    @Test
    void webInstancesTakeTheStateOfTheirWeblogicServer() throws Exception {
        weblogic("wls2");
        // This bean name of the admin server is the second argument each web instance is created
        // with.
        String admin = "jde:instanceName=wls2,targetType=owl_1212,metricName=owl_J2EEServer,domainName=d1,name=AdminServer,j2eeType=J2EEServer";
        String[] types = {"webserver", "rteserver", "restserver", "adfserver", "orchestratorstudio"};
        for (int i = 0; i < types.length; i++) {
            // For example, i = 2 creates the restserver "web2" on port 8082.
            ObjectName web = create(types[i], "web" + i, "web" + i, admin, "", 8080 + i);
            assertEquals(types[i], mbs().getAttribute(web, "targetType"));
            // the admin server does not answer: its applications are stopped
            assertEquals(3, mbs().getAttribute(web, "state"));
            // Each instance is removed inside the loop, before the next is created.
            changeReadDelete(web);
        }
        // The owl target is deleted only after all web instances that name its admin server are
        // gone.
        targets("deleteInstance", "wls2");
    }
}
