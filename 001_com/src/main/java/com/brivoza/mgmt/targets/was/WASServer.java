/*
 * Models a managed application-server install directory as a management target registered as an
 * MBean. The constructor checks the directory and its owner, and makes sure no other registered
 * target of the same type already uses it. After a successful registration, postRegister starts a
 * JMX Timer that calls discover() every 60 seconds through handleNotification. profileMap holds
 * the WASProfile MBeans that uninstall, reloadLogFiles and preDeregister all walk. preDeregister
 * stops the timer before it unregisters those profiles.
 */
package com.brivoza.mgmt.targets.was;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.ManagedTarget;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanRegistration;
import javax.management.MBeanServerConnection;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.Query;
import javax.management.timer.Timer;

public abstract class WASServer extends ManagedTarget implements MBeanRegistration, NotificationListener {

    //--------------------- Attributes ---------------------

    private static Logger logger = Logger.getLogger(WASServer.class.getName());

    protected String wasHome = null;

    protected String targetType = null;

    protected String version = null;

    /**
     * Values are WASProfile objects, read by uninstall, reloadLogFiles and preDeregister; as a
     * Hashtable it rejects null keys and values.
     */
    Map profileMap = new Hashtable();

    /**
     * Created only in postRegister when registration succeeded and set back to null in
     * preDeregister, so null means no discovery schedule is running.
     */
    Timer timer = null;

    /**
     * Meant to hold one of the JARSTATUS_ constants below; it is changed only through
     * setWasJarStatus.
     */
    protected int wasJarStatus;

    public static final int JARSTATUS_JARS_FOUND = 0;

    public static final int JARSTATUS_JARS_NEEDED = 1;

    public static final int JARSTATUS_RESTART_NEEDED = 2;

    protected String[] wasJars = null; 

    protected String[] wasOs400Jars = null;

    //--------------------- Constructors ---------------------

    public WASServer(String aTargetType, String anInstance, String aWasHome) throws Exception {
        super(aTargetType, anInstance);
        targetType = aTargetType;
        File wasHomeDir = new File(aWasHome);
        // Stored in canonical form so that isInstallPathUnique, which compares strings, treats two
        // spellings of one directory (for example with "..") as the same path.
        wasHome = wasHomeDir.getCanonicalPath();
        String installPath = wasHome;
        if (!wasHomeDir.exists() || !wasHomeDir.isDirectory()) {
            String message = "The specified wasHome '" + installPath + "' is not a valid directory.";
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        // isInstallPathUnique reads targetType and wasHome, so both must be assigned before this
        // call.
        if (!isInstallPathUnique()) {
            String message = "The specified install location '" + installPath + "' is already associated with a WAS instance in this Management Agent.";
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        // scfTargetDir comes from the superclass; the result of mkdirs is not checked, so
        // configDir is set even if creation fails.
        File f = new File(scfTargetDir, "config");
        if (!f.exists()) {
            f.mkdirs();
        }
        configDir = f.getAbsolutePath();
     // Check to make sure the user running the agent owns the WAS install
         String strOwner = (E1AgentUtils.getFileOwner(wasHomeDir));
         String user = System.getProperty("user.name");
         // A null owner means the owner could not be found, and then the check is skipped instead
         // of failing.
         if ( (strOwner != null) && (!strOwner.equals(user))){
         	String message = "Unable to instantiate the WebSphere instance:  the user running the Server Manager agent does not own the WebSphere installation. The user running the agent is '" + user + "', the WebSphere file owner is '" + strOwner +"'";
            logger.warning(message);
            throw new Exception(message);
         }
    }

    public void discover() {
    }

    public String getScriptExtension() {
        String platform = E1Agent.getAgent().getPlatform();
        if ("windows".equals(platform)) {
            return ".bat";
        } else if ("os400".equals(platform)) {
            return "";
        } else {
            return ".sh";
        }
    }

    public void start(String options) {
    }

    public void stop(String options) {
    }

    /**
     * Always reports state 1 here, whatever the real server state is.
     */
    public int getState() {
        return 1;
    }

    //--------------------- Other Functionality ---------------------

    @Override
    public void performDefaultConfig(String filename) {
    }

    @Override
    public boolean install() {
        return true;
    }

    public boolean update() {
        return false;
    }

    @Override
    public synchronized boolean uninstall() throws Exception {
        // Gathers the J2EE server ObjectNames of every profile into a set, so a server shared by
        // several profiles is queried only once.
        ArrayList instanceList = new ArrayList();
        Set j2eeServers = new HashSet();
        Iterator itr = profileMap.keySet().iterator();
        while (itr.hasNext()) {
            WASProfile profile = (WASProfile)profileMap.get(itr.next());
            Iterator serverItr = profile.wasJ2EEServers.keySet().iterator();
            while (serverItr.hasNext()) {
                j2eeServers.add(profile.wasJ2EEServers.get(serverItr.next()));
            }
        }
        Set results = null;
        itr = j2eeServers.iterator();
        while (itr.hasNext()) {
            ObjectName j2eeName = (ObjectName)itr.next();
            // Finds MBeans in the jde domain whose j2eeServer attribute equals that server name as
            // a string.
            results = mBeanServer.queryNames(ObjectName.getInstance("jde:*"), Query.eq(Query.attr("j2eeServer"), Query.value(j2eeName.toString())));
            Iterator resultItr = results.iterator();
            while (resultItr.hasNext()) {
                ObjectName name = (ObjectName)resultItr.next();
                // Only names with exactly two keys, targetType and instanceName (such as
                // jde:targetType=X,instanceName=Y), count as dependent instances.
                if ((name.getKeyPropertyList().size() == 2) && (name.getKeyProperty("targetType") != null) && (name.getKeyProperty("instanceName") != null)) {
                    instanceList.add(name.getKeyProperty("instanceName"));
                }
            }
        }
        // Returns true or throws; it never returns false, so callers treat the exception as the
        // refusal.
        if (instanceList.isEmpty()) {
            logger.log(Level.INFO, "Uninstalling the WAS instance '" + instanceName + "'.");
            return true;
        } else {
            String message = "Unable to delete the WAS instance '" + instanceName + "';  the application server installation is used by the folowing instance(s): " + instanceList.toString();
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
    }

    public void reloadLogFiles() {
        Iterator itr = profileMap.keySet().iterator();
        while (itr.hasNext()) {
            WASProfile profile = (WASProfile) profileMap.get(itr.next());
            profile.reloadLogFiles();
        }
    }

    public void postRegister(Boolean registered) {
        super.postRegister(registered);
        if (registered.booleanValue()) {
            timer = new Timer();
            // The first notification is due at once (new Date()) and repeats every 60000 ms, that
            // is 60 s; the listener below uses no filter, so handleNotification checks the type.
            timer.addNotification("was.timer.discover", "", null, new Date(), 60000L);
            timer.addNotificationListener(this, null, null);
            timer.start();
        }
        // Runs even when registration failed, but then no timer is scheduled.
        discover();
    }

    public void preDeregister() throws Exception {
        logger.log(Level.FINE, "pre-deregistering the mbean for websphere instance '"+instanceName+"'.");
        // Stopping the timer first keeps discover() from firing while the profiles are being
        // unregistered.
        if (timer != null) {
            logger.log(Level.FINE, "stopping the discovery timer for websphere instance '"+instanceName+"'.");
            timer.stop();
            timer.removeNotificationListener(this);
            timer.removeAllNotifications();
            timer = null;
        }
        logger.log(Level.FINE, "unregistering any profiles for the websphere instance '"+instanceName+"'.");
        Server server = Server.getServer();
        Iterator itr = profileMap.keySet().iterator();
        while (itr.hasNext()) {
            WASProfile mbean = (WASProfile)profileMap.get(itr.next());
            server.unregisterComponent(mbean.getObjectName());
        }
        super.preDeregister();
    }

    public void handleNotification(Notification notification, Object handback) {
        if ("was.timer.discover".equals(notification.getType())) {
            discover();
        }
    }

    protected boolean isInstallPathUnique() {
        boolean rc = true;
        MBeanServerConnection mBeanServer = Server.getServer().getMBeanServer();
        try {
            // Matches jde:targetType=<targetType>,* names whose modelerType begins with
            // "com.brivoza.mgmt.targets"; any exception is logged and rc stays true, so a failed
            // query lets the path count as unique.
            Iterator itr = mBeanServer.queryNames(ObjectName.getInstance("jde:targetType="+targetType+",*"), Query.initialSubString(Query.attr("modelerType"), Query.value("com.brivoza.mgmt.targets"))).iterator();
            while (itr.hasNext()) {
                ObjectName mbean = (ObjectName)itr.next();
                if ((mbean != null) && (mbean.getKeyPropertyList().size() == 2) && (mbean.getKeyProperty("instanceName") != null)) {
                    String attr = (String)mBeanServer.getAttribute(mbean, "wasHome");
                    if (attr.equals(wasHome)) {
                        rc = false;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, "Caught an unhandled exception while querying managed instances.", e);
        }
        return rc;
    }


    public int getWasJarStatus() {
        return wasJarStatus;
    }

    public void setWasJarStatus(int wasJarStatus) {
        this.wasJarStatus = wasJarStatus;
    }

    public void setWasHome(String wasHome) {
        this.wasHome = wasHome;
    }

    public String getWasHome() {
        return this.wasHome;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return this.version;
    }
}
