// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management.application;

/** Names of application deployment options. */
public interface AppConstants {
    String APPDEPL_CLASSLOADINGMODE_PARENTLAST = "PARENT_LAST";
}
