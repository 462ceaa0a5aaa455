package com.brivoza.mgmt.targets.owl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

/** A WebLogic 12c install made here, registered through the target collection, with one domain. */
class OWL1212Test {

    private static void write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
    }

    @Test
    void weblogicTargetDiscoversItsDomainServersAndCluster() throws Exception {
        AgentFixture.start();
        MBeanServer mbs = Server.getServer().getMBeanServer();
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        File home = Files.createTempDirectory("owlhome").toFile();
        File domain = new File(home, "user_projects/domains/d1");
        write(new File(home, "domain-registry.xml"), "<domain-registry xmlns=\"http://xmlns.oracle.com/weblogic/domain-registry\">"
            + "<domain location=\"" + domain + "\"/></domain-registry>");
        write(new File(home, "wlserver/.product.properties"), "product.version.weblogic.server=12.2.1.3.0\n");
        write(new File(home, "wlserver/server/lib/wljmxclient.jar"), "");
        write(new File(home, "wlserver/server/lib/weblogic.jar"), "");
        File nm = new File(domain, "nodemanager");
        write(new File(nm, "nodemanager.domains"), "d1=" + domain + "\n");
        write(new File(domain, "init-info/nodemanager-properties.xml"), "<NMProperties xmlns=\"http://xmlns.oracle.com/cie/nodemanager/properties\">"
            + "<nodeManagerHome>" + nm + "</nodeManagerHome></NMProperties>");
        write(new File(nm, "nodemanager.properties"), "DomainsFileEnabled=true\nDomainsFile=" + new File(nm, "nodemanager.domains")
            + "\nJavaHome=" + home + "\nListenPort=5556\n");
        write(new File(domain, "config/config.xml"), "<domain xmlns=\"http://xmlns.oracle.com/weblogic/domain\"><name>d1</name>"
            + "<server><name>AdminServer</name><listen-port>" + closedPort + "</listen-port></server>"
            + "<server><name>ms1</name><listen-port>8001</listen-port><cluster>c1</cluster></server>"
            + "<cluster><name>c1</name></cluster><admin-server-name>AdminServer</admin-server-name></domain>");

        ObjectName targets = new ObjectName("jde:targetType=ManagedTargets");
        String name = (String) mbs.invoke(targets, "createManagedTarget",
            new Object[] {"owl_1212", "jde:targetType=owl_1212,instanceName=wls1",
                new Object[] {"wls1", home.getAbsolutePath(), "weblogic", "welcome1"},
                new String[] {"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String"}},
            new String[] {"java.lang.String", "java.lang.String", "[Ljava.lang.Object;", "[Ljava.lang.String;"});
        assertEquals("12.2.1.3.0", mbs.getAttribute(new ObjectName(name), "version"));

        assertEquals(1, mbs.queryNames(new ObjectName("jde:instanceName=wls1,metricName=owl_domain,domainName=d1,*"), null).size());
        Set servers = mbs.queryNames(new ObjectName("jde:instanceName=wls1,metricName=owl_J2EEServer,*"), null);
        assertEquals(2, servers.size());
        ObjectName ms1 = new ObjectName("jde:instanceName=wls1,targetType=owl_1212,metricName=owl_J2EEServer,domainName=d1,name=ms1,j2eeType=J2EEServer");
        assertEquals("c1", mbs.getAttribute(ms1, "clusterName"));
        // the admin server does not answer on its port (reached through the T3 client stand-in): stopped
        ObjectName admin = new ObjectName("jde:instanceName=wls1,targetType=owl_1212,metricName=owl_J2EEServer,domainName=d1,name=AdminServer,j2eeType=J2EEServer");
        assertEquals(3, mbs.getAttribute(admin, "state"));

        mbs.invoke(targets, "deleteInstance", new Object[] {"wls1"}, new String[] {"java.lang.String"});
        assertTrue(mbs.queryNames(new ObjectName("jde:instanceName=wls1,*"), null).isEmpty());
    }
}
