// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management.application;

import com.ibm.websphere.management.exception.AdminException;

import java.util.Hashtable;

/** Installs and controls applications; the long tasks report through AppNotification notifications. */
public interface AppManagement {
    void installApplication(String earPath, String appName, Hashtable preferences, String workspaceId) throws AdminException;

    void redeployApplication(String earPath, String appName, Hashtable preferences, String workspaceId) throws AdminException;

    void updateApplication(String appName, String contentUri, String content, String contentOperation,
            Hashtable preferences, String workspaceId) throws AdminException;

    void uninstallApplication(String appName, Hashtable preferences, String workspaceId) throws AdminException;

    String startApplication(String appName, Hashtable preferences, String workspaceId) throws AdminException;

    String stopApplication(String appName, Hashtable preferences, String workspaceId) throws AdminException;
}
