// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management.application.client;

/**
 * One deployment task of an archive: a table whose first row holds the column names and whose
 * other rows the values the installation will use.
 */
public class AppDeploymentTask {
    private final String name;
    private String[][] data;

    AppDeploymentTask(String name, String[][] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String[] getColumnNames() {
        return data.length == 0 ? new String[0] : data[0].clone();
    }

    public String[][] getTaskData() {
        String[][] copy = new String[data.length][];
        for (int i = 0; i < data.length; i++) {
            copy[i] = data[i].clone();
        }
        return copy;
    }

    public void setTaskData(String[][] data) {
        this.data = data;
    }

    /** True when the task has no rows besides its column names. */
    public boolean isTaskEmpty() {
        return data.length <= 1;
    }
}
