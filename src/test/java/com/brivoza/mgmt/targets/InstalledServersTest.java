/*
 * Lays out server installs in a temporary folder and, for each server type, creates a target
 * through AgentFixture.create, checks the attributes it reads from that layout, then changes,
 * reads back and deletes it with changeReadDelete. Every target is created in the one agent per
 * JVM, so each uses its own instance name. A second test checks that a data access driver with an
 * unknown usage type is refused and leaves no record behind.
 */
package com.brivoza.mgmt.targets;

import static com.brivoza.mgmt.AgentFixture.changeReadDelete;
import static com.brivoza.mgmt.AgentFixture.create;
import static com.brivoza.mgmt.AgentFixture.mbs;
import static com.brivoza.mgmt.AgentFixture.targets;
import static com.brivoza.mgmt.AgentFixture.write;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

/** Servers installed in a folder made here: each target reads its install as it is laid out. */
class InstalledServersTest {

    @Test
    void installedServersReadTheirInstallFolders() throws Exception {
        File home = Files.createTempDirectory("installs").toFile();
        // An empty file is enough: only its name and place under classes are expected to matter
        // for the driver list {"oracle"}.
        write(new File(home, "jdbc/classes/ojdbc11.jar"), "");
        // The arguments after type and name are the constructor's: all Strings here, so the
        // signature is three java.lang.String.
        ObjectName jdbc = create("jdbcserver", "das1", "das1", new File(home, "jdbc").getPath(), "");
        assertArrayEquals(new String[] {"oracle"}, (String[]) mbs().getAttribute(jdbc, "installedJDBCDrivers"));
        assertEquals(3, mbs().getAttribute(jdbc, "state"));
        changeReadDelete(jdbc);
        // Deleting this target also removes its install folder.
        assertFalse(new File(home, "jdbc").exists());

        // Here the driver jar sits directly in the install folder, not under classes, and is
        // expected as "mssql".
        write(new File(home, "da/mssql-jdbc.jar"), "");
        // Usage type "Generic" is accepted, unlike "Bogus" in the second test.
        ObjectName da = create("dadriver", "da1", "da1", "Generic", new File(home, "da").getPath(), "");
        assertArrayEquals(new String[] {"mssql"}, (String[]) mbs().getAttribute(da, "installedJDBCDrivers"));
        // The Integer 3 is set as the state attribute before the target is deleted.
        mbs().setAttribute(da, new javax.management.Attribute("state", 3));
        changeReadDelete(da);

        // Only the folder system/bin64 exists; its presence is expected to make the target report
        // 64-bit.
        new File(home, "ent/system/bin64").mkdirs();
        ObjectName ent = create("entserver", "ent1", "ent1", new File(home, "ent").getPath());
        assertEquals(Boolean.TRUE, mbs().getAttribute(ent, "target64Bit"));
        changeReadDelete(ent);

        File j2ee = new File(home, "oc4j/j2ee/home");
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getEntries().put("Oracle Application Server Containers for J2EE 10g", new Attributes());
        // The named manifest section's Implementation-Version becomes the description "Standalone
        // OC4J Version 10.1.3.5.0".
        manifest.getAttributes("Oracle Application Server Containers for J2EE 10g").putValue("Implementation-Version", "10.1.3.5.0");
        j2ee.mkdirs();
        // The stream is closed at once, so the jar holds only the manifest.
        new JarOutputStream(new FileOutputStream(new File(j2ee, "oc4j.jar")), manifest).close();
        write(new File(j2ee, "admin_client.jar"), "");
        // The port attribute of rmi-server is read back as the integer rmiPort 23791.
        write(new File(j2ee, "config/rmi.xml"), "<rmi-server port=\"23791\"/>");
        // A jt400.jar under applib is expected to show as the "as400" driver.
        write(new File(j2ee, "applib/jt400.jar"), "");
        // Cleared in the finally block so the home set here does not reach later tests in this
        // JVM.
        System.setProperty("oracle.j2ee.home", j2ee.getPath());
        try {
            ObjectName oc4j = create("oc4j", "oc4j1", "oc4j1", new File(home, "oc4j").getPath(), "welcome1");
            assertEquals("Standalone OC4J Version 10.1.3.5.0", mbs().getAttribute(oc4j, "description"));
            assertEquals(23791, mbs().getAttribute(oc4j, "rmiPort"));
            assertArrayEquals(new String[] {"as400"}, (String[]) mbs().getAttribute(oc4j, "installedJDBCDrivers"));
            changeReadDelete(oc4j);
        } finally {
            System.clearProperty("oracle.j2ee.home");
        }

        // OPMN's control program answers for the OC4J containers of the install
        File oas = new File(home, "oas");
        write(new File(oas, "config/ias.properties"), "IASname=oas1.host\nVersion=10.1.2.3.0\n");
        write(new File(oas, "opmn/conf/opmn.xml"), "<opmn xmlns=\"http://www.oracle.com/ias-instance\">"
            + "<notification-server><port request=\"6003\"/></notification-server></opmn>");
        write(new File(oas, "dcm/bin/dcmctl"), "");
        // For status with '%typ%prt' as fourth argument the script prints OC4J@home, otherwise
        // home@4242@Alive; ping prints a success line.
        write(new File(oas, "opmn/bin/opmnctl"), "case \"$1\" in ping) echo 'opmnctl: ping succeeded';;\n"
            + "status) if [ \"$4\" = '%typ%prt' ]; then echo 'OC4J@home'; else printf 'home@4242@Alive'; fi;; esac\n");
        ObjectName oas1 = create("oas", "oas1", "oas1", oas.getPath());
        assertEquals(1, mbs().getAttribute(oas1, "state"));
        // The oas target is expected to register a J2EEServer MBean for the component home named
        // by the script, also in state 1.
        ObjectName home1 = new ObjectName("jde:instanceName=oas1,targetType=oas,j2eeType=J2EEServer,oasComponentName=home");
        assertEquals(1, mbs().getAttribute(home1, "state"));
        changeReadDelete(oas1);
    }

    /** A data access driver of an unknown usage type is refused, and nothing is recorded. */
    @Test
    void unknownUsageTypeIsRefused() throws Exception {
        Exception refused = assertThrows(Exception.class, () -> create("dadriver", "da2", "da2", "Bogus", "/tmp/da2", ""));
        // The message sits two causes deep in the exception the create call throws.
        assertTrue(String.valueOf(refused.getCause().getCause()).contains("Invalid usage type 'Bogus'"));
        // A null read shows no property was kept for da2 after the refusal.
        assertNull(targets("readInstanceProperty", "da2", "usageType"));
    }
}
