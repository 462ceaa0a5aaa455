// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management.cmdframework;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.Session;

import java.util.Hashtable;
import java.util.Set;

import javax.management.ObjectName;

/** An administrative command with its parameters, run by the server's command manager. */
public class AdminCommand {
    private final AdminClient client;
    private final String name;
    private final Hashtable parameters = new Hashtable();
    private Session session = null;
    private CommandResult result = null;

    AdminCommand(AdminClient client, String name) {
        this.client = client;
        this.name = name;
    }

    public void setParameter(String parameter, Object value) {
        parameters.put(parameter, value);
    }

    public void setConfigSession(Session session) {
        this.session = session;
    }

    /** Runs the command; the outcome, failure included, is kept as the command result. */
    public void execute() {
        try {
            Set names = client.queryNames(new ObjectName("WebSphere:type=AdminCommandMgr,*"), null);
            if (names.isEmpty()) {
                throw new Exception("The server offers no command manager.");
            }
            Object value = client.invoke((ObjectName) names.iterator().next(), "execute",
                new Object[] {name, parameters, session},
                new String[] {String.class.getName(), Hashtable.class.getName(), Session.class.getName()});
            result = new CommandResult(value, null);
        } catch (Throwable t) {
            result = new CommandResult(null, t);
        }
    }

    public CommandResult getCommandResult() {
        return result;
    }
}
