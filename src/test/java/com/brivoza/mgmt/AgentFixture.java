package com.brivoza.mgmt;

import com.brivoza.mgmt.agent.E1Agent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Starts one standalone management agent per test run, with -Djde.home pointing at a folder made
 * here: config/agent.properties names a management server on localhost at a port where nothing
 * listens (the agent keeps trying to reach it in the background).
 */
public final class AgentFixture {
    private static E1Agent agent;
    private static File jdeHome;

    public static synchronized E1Agent start() throws Exception {
        if (agent == null) {
            jdeHome = Files.createTempDirectory("jdehome").toFile();
            File config = new File(jdeHome, "config");
            config.mkdirs();
            int freePort;
            try (ServerSocket s = new ServerSocket(0)) {
                freePort = s.getLocalPort();
            }
            Properties p = new Properties();
            p.setProperty("management.server.name", "localhost");
            p.setProperty("management.server.port", Integer.toString(freePort));
            p.setProperty("management.server.usesecurejmx", "false");
            p.setProperty("updateagent", "false");
            try (OutputStream out = new FileOutputStream(new File(config, "agent.properties"))) {
                p.store(out, null);
            }
            System.setProperty("jde.home", jdeHome.getAbsolutePath());
            System.setProperty("jde.agent.standalone", "true");
            agent = E1Agent.getAgent();
        }
        return agent;
    }

    public static File jdeHome() {
        return jdeHome;
    }
}
