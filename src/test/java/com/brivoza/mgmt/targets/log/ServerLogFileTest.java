/*
 * Starts the agent fixture, writes files into a temporary directory and checks three things: that
 * ServerLogFile.discoverLogs publishes each file its filter accepts as a logFile MBean with its
 * path and line count, that an anonymous FileManagerBean limits listing through canView and
 * reading and sending through canViewContent, and that a relative FILE entry of jdelog.properties
 * becomes a path in the directory of that properties file. MBean attributes are read from the
 * MBeanServer of Server.getServer().
 */
package com.brivoza.mgmt.targets.log;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.brivoza.mgmt.AgentFixture;
import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerLogFileTest {

    @Test
    void discoveredLogIsPublishedAndReadable(@TempDir Path dir) throws Exception {
        AgentFixture.start();
        Path log = dir.resolve("jas.log");
        // Three lines, each ending in a newline, give the lineCount of 3 checked below.
        Files.write(log, "line one\nline two\nline three\n".getBytes("ISO-8859-1"));
        // Rejected by the ".log" filter, so discovery finds only one file.
        Files.write(dir.resolve("notes.txt"), "x".getBytes());

        int found = ServerLogFile.discoverLogs("inst1", "webserver", "logs", dir.toString(),
            (d, n) -> n.endsWith(".log"), false);
        assertEquals(1, found);
        MBeanServer mbs = Server.getServer().getMBeanServer();
        // The trailing "*" lets the pattern match whatever other key properties the bean name
        // carries besides the two given.
        Set names = mbs.queryNames(new ObjectName("jde:metricName=logFile,instanceName=inst1,*"), null);
        assertEquals(1, names.size());
        ObjectName logBean = (ObjectName) names.iterator().next();
        assertEquals(log.toFile().getAbsolutePath(), mbs.getAttribute(logBean, "filename"));
        assertEquals(3L, mbs.getAttribute(logBean, "lineCount"));

        File root = dir.toFile();
        // canView allows any path under the temporary directory; canViewContent allows only names
        // ending in ".log", so notes.txt can be listed but not read or sent.
        FileManagerBean files = new FileManagerBean() {
            protected boolean canView(File f) {
                return f.getAbsolutePath().startsWith(root.getAbsolutePath());
            }

            protected boolean canViewContent(File f) {
                return f.getName().endsWith(".log");
            }
        };
        String[] listed = files.listFiles(root.getAbsolutePath());
        // Sorted so the check does not depend on the order in which the names are listed.
        java.util.Arrays.sort(listed);
        assertArrayEquals(new String[] {"jas.log", "notes.txt"}, listed);
        assertEquals("line one\nline two\nline three\n", files.getFileContent(root.getAbsolutePath(), "jas.log", null));
        // notes.txt passes canView but fails canViewContent, so reading it throws.
        assertThrows(SCFException.class, () -> files.getFileContent(root.getAbsolutePath(), "notes.txt", null));
        // send posts the content, so it takes the content permission too (nothing listens on port 1)
        assertEquals(404, files.send(root.getAbsolutePath(), "jas.log", "http://127.0.0.1:1/", null));
        assertThrows(SCFException.class, () -> files.send(root.getAbsolutePath(), "notes.txt", "http://127.0.0.1:1/", null));
        // The parent directory is outside the root that canView allows.
        assertThrows(SCFException.class, () -> files.listFiles(root.getParentFile().getAbsolutePath()));

        // multi-byte characters: the content is read whole, with no padding after it
        Files.write(dir.resolve("utf8.log"), "caf\u00e9 cr\u00e8me\n".getBytes("UTF-8"));
        // é and è each take two bytes in UTF-8, so this string has two more bytes than characters;
        // the exact match shows that no extra characters trail the decoded text.
        assertEquals("caf\u00e9 cr\u00e8me\n", files.getFileContent(root.getAbsolutePath(), "utf8.log", "UTF-8"));
    }

    /** A relative FILE of jdelog.properties names the file in the config directory, where JdeLog writes it. */
    @Test
    void jdelogEntryNamesItsLogFileInTheConfigDirectory(@TempDir Path dir) throws Exception {
        AgentFixture.start();
        Path props = dir.resolve("jdelog.properties");
        Files.write(props, "[E1LOG]\nFILE=logs/jas.log\nLEVEL=WARN\n".getBytes("ISO-8859-1"));
        JdelogPropertiesManager manager = new JdelogPropertiesManager("inst2", "webserver", props.toString());
        ObjectName entry = manager.getLogObjectName("E1LOG");
        // "logs/jas.log" is resolved against the directory holding jdelog.properties, not against
        // the working directory.
        assertEquals(dir.resolve("logs/jas.log").toFile().getAbsolutePath(), Server.getServer().getMBeanServer().getAttribute(entry, "logFile"));
    }
}
