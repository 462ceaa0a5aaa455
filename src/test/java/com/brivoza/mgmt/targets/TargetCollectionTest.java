/*
 * Drives the one agent AgentFixture starts per JVM through its ManagedTargets collection: targets
 * are created, read, changed and deleted, with their properties kept in targets/targets.xml under
 * the JDE home. The tests check that passwords are stored only encoded, that database targets
 * answer the agent's health check, that the management console target refuses deletion, and that
 * the ini parser keeps entries before the first section. Because the agent is shared, each test
 * uses instance names of its own.
 */
package com.brivoza.mgmt.targets;

import static com.brivoza.mgmt.AgentFixture.changeReadDelete;
import static com.brivoza.mgmt.AgentFixture.create;
import static com.brivoza.mgmt.AgentFixture.mbs;
import static com.brivoza.mgmt.AgentFixture.targets;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

class TargetCollectionTest {

    @Test
    void createReadChangeDeleteTargetPersistedInTargetsXml() throws Exception {
        // start is idempotent, so whichever test runs first creates the agent and the rest reuse
        // it.
        assertNotNull(AgentFixture.start());
        MBeanServer mbs = mbs();
        assertTrue(mbs.isRegistered(new ObjectName("jde:targetType=jdeAgent")));

        // closedPort gives a port where nothing listens; the Integer makes the signature entry
        // "int".
        ObjectName name = create("oradb", "db1", "db1", "localhost", AgentFixture.closedPort(), "ORCL", "secret");
        assertTrue(mbs.isRegistered(name));

        assertEquals("localhost", targets("readInstanceProperty", "db1", "OraDBHost"));
        // the password is kept encoded, and decodes to what was given
        String stored = (String) targets("readInstanceProperty", "db1", "OraDBPass");
        assertNotEquals("secret", stored);
        // DecodeBufferV1 reverses the encoding the target applied when it stored the password.
        assertEquals("secret", E1AgentUtils.DecodeBufferV1(stored));

        assertEquals(Boolean.TRUE, targets("changeInstanceProperty", "db1", "OraDBHost", "dbhost2"));
        assertEquals("dbhost2", targets("readInstanceProperty", "db1", "OraDBHost"));
        File xml = new File(AgentFixture.jdeHome(), "targets" + File.separator + "targets.xml");
        String persisted = new String(Files.readAllBytes(xml.toPath()), "UTF-8");
        assertTrue(persisted.contains("dbhost2"));
        // The plain password never reaches the file, only its encoded form.
        assertFalse(persisted.contains("secret"));

        targets("deleteInstance", "db1");
        assertFalse(mbs.isRegistered(name));
        assertNull(targets("readInstanceProperty", "db1", "OraDBHost"));
        // Deletion also removes the instance's entry from targets.xml.
        assertFalse(new String(Files.readAllBytes(xml.toPath()), "UTF-8").contains("db1"));
    }

    /** The SQL Server target's health check reaches its database (H2 behind the SQL Server stand-in). */
    @Test
    void databaseTargetsAnswerTheHealthCheck() throws Exception {
        File dir = Files.createTempDirectory("mssql").toFile();
        // Port 0 lets H2 choose a free port, read back by getPort; -ifNotExists lets the remote
        // client create the database under the temporary baseDir.
        org.h2.tools.Server h2 = org.h2.tools.Server.createTcpServer("-tcpPort", "0", "-ifNotExists", "-baseDir", dir.getPath()).start();
        try {
            ObjectName ms = create("mssqldb", "ms1", "ms1", "localhost", h2.getPort(), "secret");
            assertEquals("Passed", check("ms1").get("Result"));
            // Null params and signature invoke the operation with no arguments.
            assertEquals(Boolean.TRUE, mbs().invoke(ms, "testDBConnection", null, null));
            changeReadDelete(ms);
        } finally {
            // Stopped in finally so a failed assertion does not leave the TCP server running.
            h2.stop();
        }
        // DB2 for IBM i is reached through the IBM i's own database host server, which only runs there
        ObjectName db2 = create("db2db", "db2", "db2");
        assertEquals("Failed", check("db2").get("Result"));
        changeReadDelete(db2);
    }

    private static Map check(String instanceName) throws Exception {
        // performHealthCheck returns a list; its first entry is the Map of results for the named
        // instance, read by the key "Result".
        return (Map) E1Agent.getAgent().performHealthCheck(instanceName, null, null, null, null, false, null).get(0);
    }

    /** The console runs in the agent, keeps its state in the agent's targets folder, and may not be deleted. */
    @Test
    void managementConsoleRunsInTheAgentAndMayNotBeDeleted() throws Exception {
        // default_path is saved before the console is created and restored right after, so any
        // value the creation leaves there does not reach later tests.
        String defaultPath = System.getProperty("default_path");
        ObjectName console = create("mgmtconsole", "home");
        restore("default_path", defaultPath);
        assertEquals(1, mbs().getAttribute(console, "state"));
        assertTrue(new File(AgentFixture.jdeHome(), "targets/home/management-console.xml").isFile());
        assertEquals(Boolean.TRUE, targets("changeInstanceProperty", "home", "description", "changed"));
        assertEquals("changed", targets("readInstanceProperty", "home", "description"));
        // The refusal arrives as an exception whose cause carries the message, and the console
        // stays registered.
        Exception refused = assertThrows(Exception.class, () -> targets("deleteInstance", "home"));
        assertTrue(String.valueOf(refused.getCause()).contains("may not be deleted"));
        assertTrue(mbs().isRegistered(console));
    }

    /** Changing an entry of an ini file keeps the entries that stand before its first section. */
    @Test
    void iniFileKeepsTopLevelEntriesWhenSaved() throws Exception {
        File ini = AgentFixture.write(new File(Files.createTempDirectory("ini").toFile(), "config.properties"),
            "top=1\n[SEC]\nkey=old\n");
        IniDynamicMBean.INIFileParser p = IniDynamicMBean.INIFileParser.getInstance(ini.getPath(), true);
        p.setValue("SEC", "key", "new");
        p.saveFile();
        // The top-level line top=1 keeps its place ahead of [SEC] after the value changes.
        assertEquals(java.util.Arrays.asList("top=1", "[SEC]", "key=new"), Files.readAllLines(ini.toPath()));
    }

    /**
     * A null value clears the key, since System.setProperty rejects null values with a
     * NullPointerException.
     */
    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }
}
