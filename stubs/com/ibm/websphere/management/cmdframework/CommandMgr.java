// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management.cmdframework;

import com.ibm.websphere.management.AdminClient;

/** Makes administrative commands that run on the server of an admin client. */
public class CommandMgr {
    private final AdminClient client;

    private CommandMgr(AdminClient client) {
        this.client = client;
    }

    public static CommandMgr getCommandMgr(AdminClient client) {
        return new CommandMgr(client);
    }

    public AdminCommand createCommand(String name) {
        return new AdminCommand(client, name);
    }
}
