// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management;

import java.io.Serializable;

/** A configuration workspace: changes made under it stay private until saved. */
public class Session implements Serializable {
    private static long next = System.currentTimeMillis();

    private final String id;

    public Session() {
        synchronized (Session.class) {
            id = Long.toString(next++);
        }
    }

    public String toString() {
        return id;
    }

    public boolean equals(Object o) {
        return o instanceof Session && ((Session) o).id.equals(id);
    }

    public int hashCode() {
        return id.hashCode();
    }
}
