/*
 * Represents a deployable component as a JMX MBean. The constructor records the descriptive fields
 * and, when a jar name is given, resolves it against the agent's components directory and checks
 * that it exists and is readable. Registration callbacks capture the assigned ObjectName, which
 * getObjectName exposes and postDeregister clears along with the file handle. delete checks for
 * instances that still use the component, removes the jar, and then unregisters through the server
 * using the stored ObjectName, so preRegister must have run first.
 */
package com.brivoza.mgmt.components;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.Server;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Set;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.Query;
import javax.management.QueryExp;

import oracle.xml.parser.v2.XMLDocument;

public class ManagedComponent implements MBeanRegistration {
    protected String componentName;
    protected String version;
    protected String sar;
    protected String target;
    protected String jarfile;
    protected String description;

    /**
     * Set only by preRegister and cleared by postDeregister, so getObjectName returns null outside
     * registration.
     */
    private ObjectName objectName;
    private XMLDocument scfManifest = null;
    private File file = null;
    /**
     * Stays 0 until setMimimumAgentLevel is called, and is read back through getMinimumAgentLevel.
     */
    private long mimimumAgentLevel = 0;
    private String platform = null;

    public ManagedComponent(String target, String componentName,
            String description, String version, String sar, String jarfile,
            XMLDocument scfManifest) throws FileNotFoundException {
        super();
        this.target = target;
        this.componentName = componentName;
        this.description = description;
        this.version = version;
        this.sar = sar;
        this.jarfile = jarfile;
        this.scfManifest = scfManifest;

        // A null jarfile means the component has no backing file; file then stays null, so
        // getFileSize and getLastModified return 0 and getAbsolutePath returns null for such a
        // component.
        if (jarfile != null) {
            // The jar name is relative to the components directory, so "x.jar" resolves to that
            // directory's x.jar. A missing or unreadable file aborts construction.
            file =
                    new File(E1Agent.getAgent().getComponentsDir(), this.jarfile);
            if (!file.exists() || !file.canRead()) {
                throw new FileNotFoundException("Unable to find the file '" +
                        file.getAbsolutePath());
            }
        }

    }

    public String getComponentName() {
        return componentName;
    }

    public String getVersion() {
        return version;
    }

    public String getSar() {
        return sar;
    }

    public String getJarfile() {
        return jarfile;
    }

    public String getTarget() {
        return target;
    }

    public String getDescription() {
        return description;
    }

    public long getFileSize() {
        return file != null ? file.length() : 0L;
    }

    public String getAbsolutePath() {
        return file != null ? file.getAbsolutePath() : null;
    }

    public long getLastModified() {
        return file != null ? file.lastModified() : 0L;
    }

    /**
     * Returns the given name unchanged, so the component is registered under the caller's name,
     * and keeps it so that delete can unregister itself later.
     */
    public ObjectName preRegister(MBeanServer server,
            ObjectName objectName) {
        this.objectName = objectName;
        return objectName;
    }

    public String getObjectName() {
        return objectName != null ? objectName.getCanonicalName() : null;
    }

    public void preDeregister() {
    }

    public void postDeregister() {
        objectName = null;
        file = null;
    }

    public void delete() throws Exception {
        // Refuse to delete while any instance MBean still references this component
        QueryExp exp =
            Query.match(Query.attr("componentName"), Query.value(componentName));
        // Only MBeans in the "jde" domain whose componentName attribute equals this component's
        // name are returned.
        Set<ObjectName> objects =
            Server.getServer().getMBeanServer().queryNames(new ObjectName("jde:*"), exp);

        for (ObjectName n : objects) {
            // Among the matches, any name carrying an instanceName key property blocks deletion.
            if (n.getKeyProperty("instanceName") != null) {
                throw new Exception("Unable to delete the component '" +
                        componentName + "', it is being used by the instance '" +
                        n.getKeyProperty("instanceName") + "'.");
            }
        }

        // The path is rebuilt from jarfile rather than taken from the file field, so it still
        // resolves after postDeregister has nulled that field.
        File file = this.jarfile != null
            ? new File(E1Agent.getAgent().getComponentsDir(), this.jarfile)
            : null;

        // A file that is already gone is skipped. A failed delete throws before unregistering,
        // which leaves the MBean registered.
        if (file != null && file.exists()) {
            if (!file.delete()) {
                throw new Exception("Unable to delete the file '" +
                        file.getAbsolutePath() + "', the file may be in use.");
            }
        }

        // Runs last, so the component stays registered if either earlier step throws.
        Server.getServer().unregisterComponent(this.objectName);
    }

    public void postRegister(Boolean registrationDone) {
    }

    public XMLDocument getScfManifest() {
        return scfManifest;
    }

    public long getMinimumAgentLevel() {
        return mimimumAgentLevel;
    }

    public void setMimimumAgentLevel(long mimimumAgentLevel) {
        this.mimimumAgentLevel = mimimumAgentLevel;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return this.platform;
    }


}
