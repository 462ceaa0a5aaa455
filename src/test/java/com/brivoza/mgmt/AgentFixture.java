package com.brivoza.mgmt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 * Starts one standalone management agent per test run, with -Djde.home pointing at a folder made
 * here: config/agent.properties names a management server on localhost at a port where nothing
 * listens (the agent keeps trying to reach it in the background).
 */
public final class AgentFixture {
    /**
     * Static, so one agent serves every test of the JVM. start is synchronized so concurrent
     * callers make only one.
     */
    private static E1Agent agent;
    private static File jdeHome;

    public static synchronized E1Agent start() throws Exception {
        if (agent == null) {
            jdeHome = Files.createTempDirectory("jdehome").toFile();
            File config = new File(jdeHome, "config");
            config.mkdirs();
            // Nothing listens on this port, so the agent's attempts to reach a management server
            // fail and keep retrying in the background.
            int freePort = closedPort();
            Properties p = new Properties();
            p.setProperty("management.server.name", "localhost");
            p.setProperty("management.server.port", Integer.toString(freePort));
            p.setProperty("management.server.usesecurejmx", "false");
            p.setProperty("updateagent", "false");
            try (OutputStream out = new FileOutputStream(new File(config, "agent.properties"))) {
                p.store(out, null);
            }
            // Both properties are set before getAgent() first builds the agent, so it starts with
            // this home.
            System.setProperty("jde.home", jdeHome.getAbsolutePath());
            System.setProperty("jde.agent.standalone", "true");
            agent = E1Agent.getAgent();
        }
        return agent;
    }

    public static File jdeHome() {
        return jdeHome;
    }

    public static MBeanServer mbs() throws Exception {
        // Starts the agent only if no server exists yet; a server made elsewhere is reused.
        if (!Server.serverExists()) {
            start();
        }
        return Server.getServer().getMBeanServer();
    }

    /** Invokes an operation of the agent's target collection (jde:targetType=ManagedTargets) that takes strings. */
    public static Object targets(String operation, Object... args) throws Exception {
        // Every parameter is declared as String, so only operations taking strings can be invoked
        // this way.
        String[] signature = new String[args.length];
        Arrays.fill(signature, "java.lang.String");
        return mbs().invoke(new ObjectName("jde:targetType=ManagedTargets"), operation, args, signature);
    }

    /** Creates a target through the collection; the constructor signature follows the arguments (Integer is int). */
    public static ObjectName create(String type, String name, Object... args) throws Exception {
        String[] signature = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // Integer maps to the primitive int. Any other value is declared by its runtime class,
            // so a null argument throws NullPointerException here.
            signature[i] = args[i] instanceof Integer ? "int" : args[i].getClass().getName();
        }
        // The target is registered as jde:targetType=<type>,instanceName=<name>; the returned
        // string is parsed back into that name.
        return new ObjectName((String) mbs().invoke(new ObjectName("jde:targetType=ManagedTargets"), "createManagedTarget",
            new Object[] {type, "jde:targetType=" + type + ",instanceName=" + name, args, signature}, E1Agent.getCreateManagedBeanSignature()));
    }

    /** Changes a property of the target in targets.xml, reads it back, and deletes the target. */
    public static void changeReadDelete(ObjectName target) throws Exception {
        String name = target.getKeyProperty("instanceName");
        assertEquals(Boolean.TRUE, targets("changeInstanceProperty", name, "description", "changed"));
        assertEquals("changed", targets("readInstanceProperty", name, "description"));
        targets("deleteInstance", name);
        assertFalse(mbs().isRegistered(target));
        // After deletion the property reads as null rather than failing.
        assertNull(targets("readInstanceProperty", name, "description"));
    }

    public static File write(File f, String text) throws Exception {
        // Makes the parent folders first. An empty text gives an empty file, enough where only a
        // file's name matters.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    public static int closedPort() throws Exception {
        // The socket closes before the port is returned, so the port is free but not listened on.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
