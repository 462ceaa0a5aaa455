package com.brivoza.mgmt.targets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

class TargetCollectionTest {

    @Test
    void createReadChangeDeleteTargetPersistedInTargetsXml() throws Exception {
        assertNotNull(AgentFixture.start());
        MBeanServer mbs = Server.getServer().getMBeanServer();
        ObjectName targets = new ObjectName("jde:targetType=ManagedTargets");
        assertTrue(mbs.isRegistered(new ObjectName("jde:targetType=jdeAgent")));
        assertTrue(mbs.isRegistered(targets));

        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        String name = (String) mbs.invoke(targets, "createManagedTarget",
            new Object[] {"oradb", "jde:targetType=oradb,instanceName=db1",
                new Object[] {"db1", "localhost", Integer.valueOf(closedPort), "ORCL", "secret"},
                new String[] {"java.lang.String", "java.lang.String", "int", "java.lang.String", "java.lang.String"}},
            new String[] {"java.lang.String", "java.lang.String", "[Ljava.lang.Object;", "[Ljava.lang.String;"});
        assertTrue(mbs.isRegistered(new ObjectName(name)));

        String[] sig2 = {"java.lang.String", "java.lang.String"};
        assertEquals("localhost", mbs.invoke(targets, "readInstanceProperty", new Object[] {"db1", "OraDBHost"}, sig2));
        // the password is kept encoded, and decodes to what was given
        String stored = (String) mbs.invoke(targets, "readInstanceProperty", new Object[] {"db1", "OraDBPass"}, sig2);
        assertNotEquals("secret", stored);
        assertEquals("secret", E1AgentUtils.DecodeBufferV1(stored));

        assertEquals(Boolean.TRUE, mbs.invoke(targets, "changeInstanceProperty", new Object[] {"db1", "OraDBHost", "dbhost2"},
            new String[] {"java.lang.String", "java.lang.String", "java.lang.String"}));
        assertEquals("dbhost2", mbs.invoke(targets, "readInstanceProperty", new Object[] {"db1", "OraDBHost"}, sig2));
        File xml = new File(AgentFixture.jdeHome(), "targets" + File.separator + "targets.xml");
        String persisted = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
        assertTrue(persisted.contains("dbhost2"));
        assertFalse(persisted.contains("secret"));

        mbs.invoke(targets, "deleteInstance", new Object[] {"db1"}, new String[] {"java.lang.String"});
        assertFalse(mbs.isRegistered(new ObjectName(name)));
        assertNull(mbs.invoke(targets, "readInstanceProperty", new Object[] {"db1", "OraDBHost"}, sig2));
        assertFalse(new String(Files.readAllBytes(xml.toPath()), "UTF-8").contains("db1"));
    }
}
