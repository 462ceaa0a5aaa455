// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management.exception;

/** An application management request failed on the server. */
public class AdminException extends Exception {
    public AdminException(String message, Throwable cause) {
        super(message, cause);
    }
}
