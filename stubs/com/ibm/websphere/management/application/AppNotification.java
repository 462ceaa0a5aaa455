// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management.application;

import java.io.Serializable;

/** The progress of an asynchronous application task, sent as the user data of a notification. */
public class AppNotification implements Serializable {
    public String taskName;
    public String taskStatus;
    public String subtaskName;
    public String subtaskStatus;
    public String message;

    public AppNotification(String taskName, String taskStatus, String subtaskName, String subtaskStatus,
            String message) {
        this.taskName = taskName;
        this.taskStatus = taskStatus;
        this.subtaskName = subtaskName;
        this.subtaskStatus = subtaskStatus;
        this.message = message;
    }

    public String toString() {
        return taskName + " " + taskStatus + (subtaskName == null ? "" : " (" + subtaskName + " " + subtaskStatus + ")")
            + (message == null ? "" : ": " + message);
    }
}
