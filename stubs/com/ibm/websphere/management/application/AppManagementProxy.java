// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management.application;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.exception.AdminException;

import java.util.Hashtable;
import java.util.Set;

import javax.management.ObjectName;

/** The application management of the server the admin client is connected to. */
public class AppManagementProxy implements AppManagement {
    private static final String S = String.class.getName();
    private static final String H = Hashtable.class.getName();

    private final AdminClient client;

    private AppManagementProxy(AdminClient client) {
        this.client = client;
    }

    public static AppManagement getJMXProxyForClient(AdminClient client) {
        return new AppManagementProxy(client);
    }

    private Object call(String operation, Object[] params, String[] signature) throws AdminException {
        try {
            Set names = client.queryNames(new ObjectName("WebSphere:type=AppManagement,*"), null);
            if (names.isEmpty()) {
                throw new AdminException("The server offers no application management.", null);
            }
            return client.invoke((ObjectName) names.iterator().next(), operation, params, signature);
        } catch (AdminException e) {
            throw e;
        } catch (Exception e) {
            throw new AdminException(operation + " failed: " + e.getMessage(), e);
        }
    }

    public void installApplication(String earPath, String appName, Hashtable preferences, String workspaceId) throws AdminException {
        call("installApplication", new Object[] {earPath, appName, preferences, workspaceId}, new String[] {S, S, H, S});
    }

    public void redeployApplication(String earPath, String appName, Hashtable preferences, String workspaceId) throws AdminException {
        call("redeployApplication", new Object[] {earPath, appName, preferences, workspaceId}, new String[] {S, S, H, S});
    }

    public void updateApplication(String appName, String contentUri, String content, String contentOperation,
            Hashtable preferences, String workspaceId) throws AdminException {
        call("updateApplication", new Object[] {appName, contentUri, content, contentOperation, preferences, workspaceId},
            new String[] {S, S, S, S, H, S});
    }

    public void uninstallApplication(String appName, Hashtable preferences, String workspaceId) throws AdminException {
        call("uninstallApplication", new Object[] {appName, preferences, workspaceId}, new String[] {S, H, S});
    }

    public String startApplication(String appName, Hashtable preferences, String workspaceId) throws AdminException {
        return (String) call("startApplication", new Object[] {appName, preferences, workspaceId}, new String[] {S, H, S});
    }

    public String stopApplication(String appName, Hashtable preferences, String workspaceId) throws AdminException {
        return (String) call("stopApplication", new Object[] {appName, preferences, workspaceId}, new String[] {S, H, S});
    }
}
