package com.brivoza.mgmt;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.TargetCollection;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The beans every agent publishes: it loads the agent's bean descriptors (the agent, the target
 * collection and the target types it can create), registers the agent as jde:targetType=jdeAgent
 * and, on a standalone agent or the management server, the targets as
 * jde:targetType=ManagedTargets, and publishes the agent's own log files.
 */
public final class PlatformBeans {
    private static final Logger logger = Logger.getLogger(PlatformBeans.class.getName());

    public static final String DESCRIPTORS = "/com/brivoza/mgmt/mbeans-descriptors.xml";

    private static PlatformBeans instance = null;

    public static synchronized PlatformBeans getInstance() throws Exception {
        // If the constructor throws, instance stays null and the next call tries again.
        if (instance == null) {
            instance = new PlatformBeans();
        }
        return instance;
    }

    private PlatformBeans() throws Exception {
        Server server = Server.getServer();
        // The descriptors are loaded before any component is registered.
        server.getRegistry().loadDescriptors(server.getResourceURL(DESCRIPTORS));

        E1Agent agent = E1Agent.getAgent();
        server.registerComponent(agent, "jde:targetType=jdeAgent", "jdeAgent");
        logger.log(Level.FINE, "Registered the agent of type {0}.", E1Agent.getAgentTypeString(agent.getAgentType()));

        // Any other agent type registers only the agent. It publishes no targets and none of its
        // own log files.
        if (agent.getAgentType() == E1Agent.STANDALONE_AGENT || agent.getAgentType() == E1Agent.MANAGEMENT_SERVER) {
            server.registerComponent(new TargetCollection(), "jde:targetType=ManagedTargets", "ManagedTargets");
            agent.reloadLogFiles();
        }
    }
}
