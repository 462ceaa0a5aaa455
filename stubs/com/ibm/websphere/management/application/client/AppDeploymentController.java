// Stand-in for IBM WebSphere Application Server's administrative client API (com.ibm.websphere.management),
// only the members the management agent calls. It forwards each call over JMX (JMXMP) to the MBeans that a
// WebSphere deployment manager exposes (WebSphere:type=ConfigService, AppManagement, AdminCommandMgr).
package com.ibm.websphere.management.application.client;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads an enterprise archive and offers its deployment tasks (MapRolesToUsers from the security
 * roles, MapWebModToVH and AppDeploymentOptions from the web modules); saving collects the task
 * tables as the options of the installation.
 */
public class AppDeploymentController {
    private final List tasks = new ArrayList();
    private final Hashtable options;
    private int current = -1;
    private Hashtable saved = null;

    private AppDeploymentController(Hashtable options) {
        this.options = options == null ? new Hashtable() : options;
    }

    /**
     * Builds only three tasks and always starts class loading at PARENT_FIRST; WebSphere's
     * controller offers a task for each deployment step the archive needs, such as
     * MapModulesToServers.
     */
    public static AppDeploymentController readArchive(String earPath, Hashtable options) throws Exception {
        AppDeploymentController controller = new AppDeploymentController(options);
        Document doc;
        ZipFile ear = new ZipFile(new File(earPath));
        try {
            ZipEntry entry = ear.getEntry("META-INF/application.xml");
            if (entry == null) {
                throw new Exception("The archive '" + earPath + "' has no META-INF/application.xml.");
            }
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            InputStream in = ear.getInputStream(entry);
            try {
                doc = f.newDocumentBuilder().parse(in);
            } finally {
                in.close();
            }
        } finally {
            ear.close();
        }
        List roles = new ArrayList();
        roles.add(new String[] {"role", "role.everyone", "role.all.auth.user", "role.all.auth.realms", "role.user", "role.group"});
        NodeList names = doc.getElementsByTagName("role-name");
        for (int i = 0; i < names.getLength(); i++) {
            roles.add(new String[] {names.item(i).getTextContent().trim(), "AppDeploymentOption.No", "AppDeploymentOption.No",
                "AppDeploymentOption.No", "", ""});
        }
        controller.tasks.add(new AppDeploymentTask("MapRolesToUsers", (String[][]) roles.toArray(new String[roles.size()][])));
        List hosts = new ArrayList();
        hosts.add(new String[] {"webModule", "uri", "virtualHost"});
        NodeList webUris = doc.getElementsByTagName("web-uri");
        for (int i = 0; i < webUris.getLength(); i++) {
            String uri = webUris.item(i).getTextContent().trim();
            hosts.add(new String[] {uri, uri + ",WEB-INF/web.xml", "default_host"});
        }
        controller.tasks.add(new AppDeploymentTask("MapWebModToVH", (String[][]) hosts.toArray(new String[hosts.size()][])));
        Element root = doc.getDocumentElement();
        NodeList display = root.getElementsByTagName("display-name");
        String appName = display.getLength() == 0 ? new File(earPath).getName() : display.item(0).getTextContent().trim();
        controller.tasks.add(new AppDeploymentTask("AppDeploymentOptions", new String[][] {
            {"appname", "classloadingmode"}, {appName, "PARENT_FIRST"}}));
        return controller;
    }

    public AppDeploymentTask getFirstTask() {
        current = 0;
        return tasks.isEmpty() ? null : (AppDeploymentTask) tasks.get(0);
    }

    public AppDeploymentTask getNextTask() {
        current++;
        return current < tasks.size() ? (AppDeploymentTask) tasks.get(current) : null;
    }

    /** Collects the options given to readArchive and each task's table under the task's name. */
    public void saveAndClose() {
        saved = new Hashtable(options);
        for (int i = 0; i < tasks.size(); i++) {
            AppDeploymentTask t = (AppDeploymentTask) tasks.get(i);
            saved.put(t.getName(), t.getTaskData());
        }
    }

    public Hashtable getAppDeploymentSavedResults() {
        return saved;
    }
}
