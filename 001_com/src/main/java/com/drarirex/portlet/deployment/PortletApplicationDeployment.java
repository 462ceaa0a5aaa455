package com.drarirex.portlet.deployment;

import java.io.File;
import java.util.Vector;

/**
 * The portlets of a portlet application (a portlet.xml), in the order the descriptor lists them.
 */
public class PortletApplicationDeployment {
    private Vector mPortlets = new Vector();

    public PortletApplicationDeployment() {
    }

    /**
     * The directory where deployment descriptors are extracted to work on them: the system
     * property portlet.work.dir, else the temporary directory.
     */
    public static String getWorkDirectory() {
        // Without portlet.work.dir, java.io.tmpdir is used.
        String dir = System.getProperty("portlet.work.dir", System.getProperty("java.io.tmpdir"));
        File f = new File(dir);
        if (!f.exists()) {
            // Created on first use, along with any missing parents.
            f.mkdirs();
        }
        return f.getAbsolutePath();
    }

    public void addPortlet(PortletDeployment portlet) {
        mPortlets.addElement(portlet);
    }

    public Vector getPortlets() {
        // Returns the live list, so the caller's changes show here.
        return mPortlets;
    }
}
