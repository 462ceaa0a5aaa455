package com.brivoza.mgmt.targets.dadriver;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.components.ComponentCollection;
import com.brivoza.mgmt.components.JDBCDriverComponent;
import com.brivoza.mgmt.targets.IniDynamicMBean;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.config.ConfigPropertiesManager;
import com.brivoza.mgmt.targets.log.JdelogPropertiesManager;
import com.brivoza.mgmt.targets.log.ServerLogFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.commons.modeler.FieldInfo;
import org.apache.commons.modeler.ManagedBean;
import org.apache.commons.modeler.Registry;
import org.w3c.dom.NodeList;

/**
 * The dadriver implementation.
 */
public class DADriver extends ManagedTarget implements NotificationListener {

    /** The value used when the DA driver hasn't started. */
    public static final String STOPPED_STATE = "server is not responding";

    /** The value used when the DA driver has started. */
    public static final String RUNNING_STATE = "server is alive";

    /** The logger. */
    private static Logger logger = Logger.getLogger(DADriver.class.getName());

    /** The name of the software component the instance is associated with. */
    private String componentName;

    /** The usage type of the instance. */
    private String usageType;

    /**
     * The usage type for a BI Publisher 10g deployment.
     */
    private static final String TEN_G_BIPUBLISHER_USAGE = "10gBIPublisher";

    /**
     * The usage type for a BI Publisher 11g deployment.
     */
    private static final String ELEVEN_G_BIPUBLISHER_USAGE = "11gBIPublisher";

    /**
     * The usage type for a BI Publisher 12c deployment.
     */
    private static final String TWELVE_C_BIPUBLISHER_USAGE = "12cBIPublisher";

    /** The generic usage for a BI Publisher driver. */
    private static final String GENERIC_USAGE = "Generic";

    /** The platform the agent is running under. */
    private String platform = E1Agent.getAgent().getPlatform();

    /** The capabilities of the jdelog.properties file. */
    protected JdelogPropertiesManager jdelogPropertiesManager = null;

    /** The capabilities of the config.properties file. */
    protected ConfigPropertiesManager configPropertiesManager = null;

    /**
     * The prefix of the persisted property names that record installed files. Each installed file is stored as a
     * persisted property with its file location as the value and a suffix of '0' for the first, '1' for the second,
     * and 'n-1' for the "n"th file.
     */
    private static final String installFileRoot = "installFile";

    /** The list of all the config file base names for that we need to look at. */
    private static final String[] configFileBaseNames = new String[] {
            "jas.ini",
            "jdbj.ini",
            JdelogPropertiesManager.JDELOG_PROP_FILE_NAME };

    /** Whether we are installed in a state which allows direct reference of the config files. */
    private boolean allowConfigCopies = false;

    private String appPlatformVersion = null;

    /**
     * Constructs an instance of this bean, specifying it for a specific instance and component of a given type of
     * installation.
     *
     * @param instanceName The name of the specific instance of the component, e.g. SMT920, DEV920, UPG900
     * @param usageType The usage type of the driver, must be one of the constants
     *            defined above.
     * @param installDir The location for the driver's installation.
     * @param componentName The software component to install.
     * @throws Exception If the constructor fails.
     */
    public DADriver(String instanceName, String usageType, String installDir, String componentName) throws Exception {
        super("dadriver", instanceName);

        // Only the four usage constants are accepted, and they are compared case-sensitively. Any
        // other value, including null, fails construction with code 70001 before anything is
        // initialized.
        if (!TEN_G_BIPUBLISHER_USAGE.equals(usageType) && !GENERIC_USAGE.equals(usageType)
                && !ELEVEN_G_BIPUBLISHER_USAGE.equals(usageType) && !TWELVE_C_BIPUBLISHER_USAGE.equals(usageType)) {
            String message = "Invalid usage type '" + usageType + "'; "
                    + " must be one of '" + TEN_G_BIPUBLISHER_USAGE + "' '" + GENERIC_USAGE + "' '"
                    + ELEVEN_G_BIPUBLISHER_USAGE + "' or '" + TWELVE_C_BIPUBLISHER_USAGE + "'";
            logger.log(Level.WARNING, message);
            throw new SCFException(70001, message);
        } else {

            if (TEN_G_BIPUBLISHER_USAGE.equals(usageType)) {
                appPlatformVersion = "10g";
            } else if (ELEVEN_G_BIPUBLISHER_USAGE.equals(usageType)) {
                appPlatformVersion = "11g";

                // We must override whatever was submitted as the component name
                componentName = "11g";

            } else if (TWELVE_C_BIPUBLISHER_USAGE.equals(usageType)) {
                appPlatformVersion = "12c";

                // We must override whatever was submitted as the component name
                componentName = "12c";
            } else {
                // The Generic usage is recorded as "none". install and uninstall treat "none" the
                // same as "10g".
                appPlatformVersion = "none";
            }
            logger.log(Level.FINEST,
                    "Constructing a new DADriver bean for instance {0} using installation path {1} and "
                    + "software component {2} for usage type {3}, driver running in {4}",
                    new Object[] { instanceName, installDir, componentName,
                        usageType, appPlatformVersion });
            initialize(instanceName, usageType, installDir, componentName);
            logger.log(Level.FINEST,
                    "Successfully constructed the managed target base implementation for managed instance {0}",
                    instanceName);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.brivoza.mgmt.targets.ManagedTarget#postRegister(java.lang.Boolean)
     */
    @Override
    public void postRegister(Boolean arg0) {
        logger.log(Level.FINEST, "Entering DADriver.postRegister()");
        super.postRegister(arg0);
        // Helper managers are created only when registration succeeded. Each one fails
        // independently and is logged without stopping registration.
        if (arg0.booleanValue()) {
            try {
                jdelogPropertiesManager = new JdelogPropertiesManager(this,
                        getConfigDir() + File.separatorChar +
                                JdelogPropertiesManager.JDELOG_PROP_FILE_NAME);
                if (null != jdelogPropertiesManager) {
                    setLogDirs(jdelogPropertiesManager);
                }
            } catch (Throwable t) {
                logger.log(
                        Level.WARNING,
                        "Unable to create a jdelog.properties object for instance '"
                                + instanceName + "'.", t);
            }
            try {
                configPropertiesManager = new ConfigPropertiesManager(this,
                        getConfigDir()
                                + File.separatorChar
                                + ConfigPropertiesManager.CONFIG_PROP_FILE_NAME);
            } catch (Throwable t) {
                logger.log(
                        Level.WARNING,
                        "Unable to create a config.properties object for instance '"
                                + instanceName + "'.", t);
            }
        }
        logger.log(Level.FINEST, "Leaving DADriver.postRegister()");
    }

    /*
     * (non-Javadoc)
     *
     * @see com.brivoza.mgmt.targets.ManagedTarget#preDeregister()
     */
    @Override
    public void preDeregister() throws Exception {
        logger.log(Level.FINEST, "Entering DADriver.preDeregister()");
        if (jdelogPropertiesManager != null) {
            if (jdelogPropertiesManager.getObjectName() != null) {
                try {
                    // The helper managers are unregistered before the base deregistration. A
                    // failure on one does not prevent unregistering the other.
                    mBeanServer.unregisterMBean(jdelogPropertiesManager.getObjectName());
                } catch (Throwable t) {
                    logger.log(
                            Level.WARNING,
                            "Unable to unregister the jdelog.properties object for instance '"
                                    + instanceName + "'.", t);
                }
            }
        }
        if (configPropertiesManager != null) {
            if (configPropertiesManager.getObjectName() != null) {
                try {
                    mBeanServer.unregisterMBean(configPropertiesManager.getObjectName());
                } catch (Throwable t) {
                    logger.log(
                            Level.WARNING,
                            "Unable to unregister the config.properties object for instance '"
                                    + instanceName + "'.", t);
                }
            }
        }
        super.preDeregister();
        logger.log(Level.FINEST, "Leaving DADriver.preDeregister()");
    }

    /**
     * Not supported for a DADriver; the call only logs that it was made.
     *
     * @param user The user to authenticate the start operation with.
     * @throws Exception
     */
    @Override
    public void start(String user) throws Exception {
        logger.log(Level.INFO, "DADriver.start() not supported.  For Data Access Driver: " +
                instanceName + ". host: " + E1Agent.getAgent().getHostName());
    }

    /**
     * Not supported for a DADriver; the call only logs that it was made.
     *
     * @param user The user to authenticate the stop operation with.
     * @throws Exception
     */
    @Override
    public void stop(String user) throws Exception {
        logger.log(Level.INFO, "DADriver.stop() not supported.  For Data Access Driver: " +
                instanceName + ". host: " + E1Agent.getAgent().getHostName());

    }

    /**
     * Deconfigure the instance, removing all the installed files from the filesystem.
     *
     * @return True if the deconfiguration succeeded, this method will most certainly not return false, if it fails, it
     *         does so with an appropriate exception.
     * @throws Exception If the deconfiguration failed.
     */
    @Override
    public boolean uninstall() throws Exception {
        logger.log(Level.FINEST, "Entering DADriver.uninstall()");
        // confirm the target is stopped
        if (getState() != 3) {
            // the instance is not stopped, cannot uninstall
            String message = "Instance '" + instanceName + "' is not in the stopped state."
                    + "  Stop instance then try again.";
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }

        // remove the copied config and installed files, then the installation directory if it is empty
        if (appPlatformVersion.equalsIgnoreCase("10g") || appPlatformVersion.equalsIgnoreCase("none")) {
            deleteCopiedConfig();
            deleteInstalledFiles();
            File installLoc = new File(installPath);
            if(installLoc.isDirectory()) {
              // A non-empty install directory is kept, so files not recorded by the install
              // survive.
              if( installLoc.list().length == 0 ) E1AgentUtils.recursiveDelete(installLoc);
            }            
        }
        
        // The 11g removal passes a null search argument, because the remove path uses only the
        // full argument. A 12c instance reaches neither branch and only loses its target
        // directory.
        if(appPlatformVersion.equalsIgnoreCase("11g")){
            String installPathName = new File(installPath).getName();
            String newArg1 = "-Ddefault_path=" + getConfigDir();
            String operation = "remove";

            modifyConfigXml(installPathName, null, newArg1, operation);
            logger.info("No files to remove for instance '" + instanceName +
                "' because 11g WLS BIP delivers the dadriver.");
        }
        // The target directory, including config and logs, is removed for every usage type.
        E1AgentUtils.recursiveDelete(scfTargetDir);
        logger.log(Level.FINEST, "Leaving DADriver.uninstall()");
        return true;
    }

    /**
     * Get the current state of the Data Access Driver instance.
     *
     * @return the current state.
     */
    @Override
    public int getState() {
        logger.log(Level.FINEST, "Entering DADriver.getState()");
        logger.log(Level.FINEST,
                "The state for Data Access Driver instance '" + instanceName + "': " + state);
        logger.log(Level.FINEST, "Leaving DADriver.getState()");
        return state;
    }

    /**
     * Set the state of the Data Access Driver instance.
     *
     * @param state The state to set the driver to.  The state must be one of the state constants defined in
     *         ManagedTarget.
     */
    public void setState(int state) {
        logger.log(Level.FINEST, "Entering DADriver.setState()");
        this.state = state;
        logger.log(Level.FINEST,
                "Set state for Data Access Driver instance '" + instanceName
                        + "' to " + state);
        logger.log(Level.FINEST, "Leaving DADriver.setState()");
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.brivoza.mgmt.targets.ManagedTarget#performDefaultConfig(java
     * .lang.String)
     */
    @Override
    public void performDefaultConfig(String serviceName) {
        logger.log(Level.FINEST, "Entering DADriver.performDefaultConfig()");
        super.performDefaultConfig(serviceName);

        MBeanServerConnection conn = E1Agent.getAgent()
                .getManagementServerConnection();
        if (conn != null && serviceName != null && serviceName.length() > 0) {
            // Perform the default config using the owning server group in the
            // event one exists.
            String serverGroup = "default"; // use the default config
            try {
                // The first registered server group manager is asked for the owning group. No
                // match, or any failure, leaves "default" as the template.
                serverGroup = (String) conn.invoke(conn.queryNames(
                        ObjectName.getInstance("jde:instanceName=home,metricName=server_group_manager,*"),
                        null).iterator().next(),
                        "getOwningServerGroup", new Object[] { getInstanceName() },
                        new String[] { "java.lang.String" });

            } catch (Throwable t) {
                logger.log(
                        Level.WARNING,
                        "Unable to determine the server group the instance '"
                                + getInstanceName()
                                + "' belongs to.  Using the default server group as the template.",
                        t);
            }
            logger.log(
                    Level.INFO,
                    "Cloning the configuration of '"
                            + this.instanceName
                            + "' using the server group '"
                            + serverGroup
                            + "' as the configuration template.");

            // Process each metric and its attributes looking for solvable values

            String[] configMetrics = getRegistry().findManagedBeans(targetType);
            for (int loop = 0; loop < configMetrics.length; loop++) {
                // Null entries in the managed bean name list are skipped.
                if (configMetrics[loop] != null) {
                    ObjectInstance configMetricInstance = null;
                    ManagedBean configMetricBean = null;
                    configMetricBean = getRegistry().findManagedBean(configMetrics[loop]);
                    if (configMetricBean != null) {
                        try {
                            // Check to see if the config metric exists in the server group.
                            // If it does not, the metric is skipped and keeps its defaults.
                            Hashtable configMetricInstTable = new Hashtable();
                            configMetricInstTable.put("instanceName", serviceName);
                            // The target type is taken from this instance's registered name.
                            configMetricInstTable.put("targetType", objectName.getKeyProperty("targetType"));
                            configMetricInstTable.put("metricType", "config");
                            configMetricInstTable.put("metricName", configMetrics[loop]);
                            if (configMetricBean != null) {
                                Iterator<?> metricFields = configMetricBean.getFields().iterator();
                                while (metricFields.hasNext()) {
                                    FieldInfo metricField = (FieldInfo) metricFields.next();
                                    // The first non-empty metricGroup field becomes part of the
                                    // console object name. A bean without one is looked up without
                                    // that key.
                                    if ("metricGroup".equals(metricField.getName())
                                            && metricField.getValue().toString().length() > 0) {
                                        configMetricInstTable.put("metricGroup", metricField.getValue());
                                        break;
                                    }
                                }
                            }
                            // The group name is quoted so that characters not allowed in an
                            // unquoted ObjectName value are accepted.
                            configMetricInstTable.put("groupName", ObjectName.quote(serverGroup));
                            configMetricInstance =
                                    conn.getObjectInstance(
                                            new ObjectName("jde", configMetricInstTable));
                        } catch (Exception e) {
                            // Just ignore this error, the default values will be used for
                            // the config metric and its attributes.
                            logger.log(
                                    Level.FINER,
                                    "The management console does not have configuration metric '"
                                            + configMetricBean.getName() + "'., ignoring.");
                            // A metric not present on the console keeps its local defaults, and
                            // the remaining metrics are still processed.
                            continue;
                        }

                        // If a valid ObjectInstance was found for the configMetric then pull
                        // its attributes out and apply them to the current instance if
                        // the attribute values are writable.

                        if (configMetricBean != null && configMetricBean.getAttributes() != null
                                && configMetricBean.getName() != null) {
                            // Do not attempt to set config for metric marked to be ignored in server groups
                            if( !"true".equals(E1AgentUtils.getField(configMetricBean.getFields(), "serverGroupConfigIgnore"))){
                            
                                logger.log(Level.FINER, "Configuring the metric '"
                                                + configMetricBean.getName() + "' for instance '" + this.instanceName
                                                + "' using the management console as a reference.");

                                for (int attrLoop = 0; attrLoop < configMetricBean.getAttributes().length; attrLoop++) {

                                    // modelerType is skipped, and so are read-only attributes,
                                    // tnsnames and attributes flagged as ignored.
                                    if (configMetricBean.getAttributes()[attrLoop] != null
                                            &&
                                            !"modelerType".equals(configMetricBean.getAttributes()[attrLoop].getName())) {

                                        // Only worry about the attribute if it is writeable and not to be ignored in server group configuration
                                        // The attribute value "tnsnames" should never be set into a config attribute
                                        if (configMetricBean.getAttributes()[attrLoop].isWriteable() && !"tnsnames".equals(configMetricBean.getAttributes()[attrLoop].getName()) && !"true".equals(E1AgentUtils.getField(configMetricBean.getAttributes()[attrLoop].getFields(), "serverGroupConfigIgnore"))) {

                                            // Read the attribute value from the management console and,
                                            // if it is not null, set it on the local instance.

                                            Object consoleAttributeValue = null;
                                            try {
                                                consoleAttributeValue =
                                                        conn.getAttribute(
                                                                configMetricInstance.getObjectName(),
                                                                configMetricBean.getAttributes()[attrLoop].getName());
                                                // A null console value is never written, so the
                                                // local default remains.
                                                if (consoleAttributeValue == null) {
                                                    // Null is a bad value to set, we don't do that,
                                                    // leave the default value in place
                                                } else {
                                                    Hashtable<String, String> configAttrInstTable =
                                                            configMetricInstance.getObjectName().getKeyPropertyList();
                                                    // The console object name is reused but rewritten to
                                                    // point at this instance's own metric.
                                                    configAttrInstTable.put("instanceName", this.instanceName);
                                                    configAttrInstTable.put("metricName", configMetricBean.getName());
                                                    configAttrInstTable.put("targetType",
                                                            this.targetType);

                                                    // The local metric has no groupName property
                                                    configAttrInstTable.remove("groupName");

                                                    logger
                                                            .log(
                                                                    Level.FINER,
                                                                    "Configuring the metric '"
                                                                            + configMetricBean
                                                                                    .getName()
                                                                            + "', attribute '"
                                                                            + configMetricBean
                                                                                    .getAttributes()[attrLoop]
                                                                                    .getName()
                                                                            + "', for instance '"
                                                                            + this.instanceName
                                                                            + "' using the management console's value of '"
                                                                            + consoleAttributeValue.toString()
                                                                            + "'.");
                                                    mBeanServer.setAttribute(
                                                            new ObjectName("jde", configAttrInstTable),
                                                            new Attribute(configMetricBean.getAttributes()[attrLoop]
                                                                    .getName(),
                                                                    consoleAttributeValue));
                                                }
                                            } catch (InstanceNotFoundException infe) {
                                                // Use the default value by doing nothing
                                            } catch (AttributeNotFoundException afne) {
                                                // Use the default value by doing nothing
                                            } catch (Exception e) {
                                                logger
                                                        .log(
                                                                Level.WARNING,
                                                                "Failed to configure the metric '"
                                                                        + configMetricBean
                                                                                .getName()
                                                                        + "', attribute '"
                                                                        + configMetricBean
                                                                                .getAttributes()[attrLoop]
                                                                                .getName()
                                                                        + "', for instance '"
                                                                        + this.instanceName
                                                                        + "' using the management console's value of '"
                                                                        + (consoleAttributeValue != null
                                                                                ? consoleAttributeValue
                                                                                        .toString()
                                                                                : "null")
                                                                        + "'.  The current value for the configuration metric will not be changed.",
                                                                e);
                                            }
                                        }
                                        // End processing all attributes
                                    }
                                }
                                // End processing each attribute
                            }
                        }
                        // End processing a config metric
                    }
                }
                // End processing each metric
            }
            
            // Provide the JDE home and instance name to the dadriver
            try {               

                // The home directory and instance name are pushed into the dadriver_svrmgr config
                // metric only when a console connection and service name exist.
                ObjectName objName = getMetricObjectName("config", "dadriver_svrmgr");

                // Sets the JDE home value.
                String domainHome = E1Agent.getAgent().getJdeHome();
                mBeanServer.setAttribute(objName, new Attribute("jdeHome", domainHome));
                
                // Sets the instance name.
                String jdeInstName = this.instanceName;
                mBeanServer.setAttribute(objName, new Attribute("jdeInstanceName", jdeInstName));

            } catch (AttributeNotFoundException e) {
                logger.log(Level.WARNING, "Failed when configuring metrics for instance '" + this.instanceName, e);
            } catch (InstanceNotFoundException e) {
                logger.log(Level.WARNING, "Failed when configuring metrics for instance '" + this.instanceName, e);
            } catch (Exception e) {
                logger.log(Level.WARNING, "Failed when configuring metrics for instance '" + this.instanceName, e);
            }
        }

        //
        // Ensure the log directory exists on the file system.

        File logsDir = new File(scfTargetDir, "logs");
        // The logs directory is created if it is missing, with a second attempt using mkdirs that
        // also creates its parents.
        if (!logsDir.exists() || !logsDir.isDirectory()) {
            logsDir.mkdir();
        }
        logsDir = new File(scfTargetDir, "logs");
        if (logsDir.exists()
                || logsDir.mkdirs()) {

            //
            // Setup an E1LOG log location for the driver itself.

            try {

            ObjectName jdelogProperties =
                ObjectName
                        .getInstance("jde:"
                                + "instanceName="
                                + this.instanceName
                                + ",targetType="
                                + this.targetType
                                + ",metricName=jdelog.properties_manager,metricType="
                                + "config");
                // The E1LOG entry is reused if it exists and created otherwise. Its file is then
                // pointed at e1root.log in the target logs directory.
                if (mBeanServer.isRegistered(jdelogProperties)) {
                    ObjectName logObjName = (ObjectName) mBeanServer.invoke(jdelogProperties, "getLogObjectName",
                            new Object[] { "E1LOG" }, new String[] { String.class.getName() });
                    if (logObjName == null) {
                        logObjName = (ObjectName) mBeanServer.invoke(jdelogProperties, "createLogFile",
                                new Object[] { "E1LOG" }, new String[] { String.class.getName() });
                    }
                    mBeanServer.setAttribute(logObjName, new Attribute("logFile", logsDir.getAbsolutePath()
                            + File.separatorChar + "e1root.log"));
                    // These fixed defaults are applied on every default configuration and
                    // overwrite any earlier values.
                    AttributeList logAttrs = new AttributeList();
                    logAttrs.add(new Attribute("level", "WARN"));
                    logAttrs.add(new Attribute("format", "APPS"));
                    logAttrs.add(new Attribute("append", "TRUE"));
                    logAttrs.add(new Attribute("maxFileSize", "10MB"));
                    logAttrs.add(new Attribute("maxBackupIndex", "20"));
                    logAttrs.add(new Attribute("component", "ALL"));
                    mBeanServer.setAttributes(logObjName, logAttrs);
                }

            } catch (Throwable t) {
                // not critical, don't fail because of this
            }
        }

        // pull up all discovered log files
        reloadLogFiles();

        logger.log(Level.FINEST, "Leaving DADriver.performDefaultConfig()");
    }

    /**
     * Get the ObjectName for a managed instance, specifying requirements for an exact match.
     *
     * @param metricType The type of metric to find the ObjectName for.
     * @param metricName The specific metric name with in the metric type.
     * @return The unique ObjectName for the specified target, instance, metric identification properties.
     * @throws MalformedObjectNameException If the ObjectName cannot be constructed.
     * @throws InstanceNotFoundException If the ObjectName cannot be found to exist.
     */
    @Override
    protected ObjectName getMetricObjectName(String metricType, String metricName)
            throws MalformedObjectNameException, InstanceNotFoundException {
        StringBuilder queryString = new StringBuilder();

        queryString.append("jde:");
        queryString.append("instanceName").append("=").append(instanceName).append(",");
        queryString.append("targetType").append("=").append(targetType).append(",");
        queryString.append("metricName").append("=").append(metricName).append(",");
        queryString.append("metricType").append("=").append(metricType).append(",*");

        // The first match of the wildcard query is returned. An empty result makes next() throw
        // NoSuchElementException rather than InstanceNotFoundException.
        ObjectName instance = Server.getServer().getMBeanServer()
                .queryNames(new ObjectName(queryString.toString()), null)
                .iterator().next();

        return instance;
    }

    /**
     * Install all files for the currently configured software component
     * into the target directory specified on the constructor of this instance.
     * Files are only installed for a 10gBIP or "none" deployment type; for an 11gBIP deployment the
     * config.xml server start arguments are updated instead.
     *
     * @return true the operation succeeded in its entirety.
     * @throws Exception If the operation fails for any reason. 
     */
    @Override
    public boolean install() throws Exception {
        logger.log(Level.FINEST, "Entering DADriver.install()");
        // Copies stay off while files are being installed, so ini notifications cannot write into
        // a half-built install.
        allowConfigCopies = false;

        // Files and a history event are recorded only for Generic and 10g. 11g edits config.xml
        // instead, and 12c does neither.
        if(appPlatformVersion.equalsIgnoreCase("none") || appPlatformVersion.equalsIgnoreCase("10g")){

        XMLElement eventElem = recordHistoricalEvent("install");
        eventElem.setAttribute("instanceName", this.instanceName);
        eventElem.setAttribute("targetType", this.targetType);
        eventElem.setAttribute("oldComponent", "");
        eventElem.setAttribute("newComponent", componentName);
        // The history event is saved before the files are installed, so it is recorded even when
        // installFiles fails.
        saveHistoryDocument();
        try {
            installFiles();
        } catch (Exception e) {
            // Set to 3 before rethrowing, which puts the instance in the state that uninstall and
            // changeComponent require.
            setState(3);
            logger.log(Level.WARNING, "Unable to install the Data Access Driver instance '"
                    + this.instanceName + "'.", e);
            throw e; // re-fail the install
        }
        
        // Copies are enabled only after a successful file install.
        allowConfigCopies = true; 
        }
        
        if(appPlatformVersion.equalsIgnoreCase("11g")){
            String installPathName = new File(installPath).getName();
            String searchArg1 = "-Ddefault_path=";
            String newArg1 = "-Ddefault_path=" + getConfigDir();
            String operation = "add";

            // An existing -Ddefault_path argument is replaced, so repeated installs keep a single
            // copy of it.
            modifyConfigXml(installPathName, searchArg1, newArg1, operation);
        }

        logger.log(Level.FINEST, "Leaving DADriver.install()");
        return true;
    }

    /**
     * Install common files from the controlled component location to this instance's installation.
     *
     * @throws Exception
     */
    private void installFiles() throws Exception {
        logger.log(Level.FINEST, "Entering DADriver.installFiles()");

        logger.log(Level.INFO, "Beginning install of Data Access Driver.");
        // installPath is made absolute before extraction, so the recorded file paths do not depend
        // on the working directory.
        installPath = new File(installPath).getAbsolutePath();

        String tempDir = configDir + File.separatorChar + "temp";

        logger.log(Level.INFO, "Extracting component :" + componentName);
        // The component is unpacked into a temp directory under configDir. extractJDBCJar deletes
        // that directory afterwards.
        extractComponent(componentName, tempDir, true);

        extractJDBCJar(tempDir, installPath);
        // copy the default config to install dir
        copyConfigToInstDir(installPath, null);

        logger.log(Level.FINEST, "Leaving DADriver.installFiles()");
    }

    /**
     * Change the software component installed for the instance replacing the old (previous) software component with the
     * new version.
     * Not applicable for appPlatformVersion = 11g
     * 
     * @param newComponentName The component name.
     * @param newUser The user recorded with the change, null for no specific user.
     * @throws Exception If the operation fails for any reason.
     */
    public void changeComponentWithUserName(String newComponentName, String newUser) throws Exception {
        logger.log(Level.FINEST, "Entering DADriver.changeComponentWithUserName()");
        
        // 11g returns quietly without checking state or changing anything.
        if(appPlatformVersion.equalsIgnoreCase("11g")){
             logger.info("This should never have been called when the driver is managed in WLS 11g, the call will just return without doing any work.");
             return;
        }
        // confirm the target is stopped
        if (getState() != 3) {
            // the instance is not stopped, cannot change the component
            String message = "Instance '" + instanceName + "' is not in the stopped state."
                    + "  Stop instance then try again.";
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        // Copies are disabled for the whole change. If any step throws, they stay disabled until
        // the next successful install or restart.
        allowConfigCopies = false;
        // The old name is kept for the history record, because componentName is replaced only
        // after the files and MBeans are rebuilt.
        String oldComponentName = componentName;

        changeComponentFiles(newComponentName, oldComponentName);
        try {
            Set<ObjectName> configMetrics =
                    mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName="
                            + instanceName + ",metricType=config,*"), null);
            // Every config metric of this instance is unregistered, and individual failures are
            // ignored, so the new component's descriptors can be registered under the same names.
            for (ObjectName unregisterCandidate : configMetrics) {
                try {
                    mBeanServer.unregisterMBean(unregisterCandidate);
                } catch (Throwable t) {
                    // Keep going no matter what
                }
            }
            // The registry is discarded and rebuilt so that the old component's bean descriptors
            // are not reused.
            theRegistry.resetMetadata();
            theRegistry = Registry.getRegistry(this, null);
            extractComponentMBeanDescriptor(newComponentName);
            loadTargetMBeanDescriptors(theRegistry, newComponentName);
            loadConfigurationMetricsFromRegistry();
            jdelogPropertiesManager =
                    new JdelogPropertiesManager(this, getConfigDir() + File.separatorChar
                            + JdelogPropertiesManager.JDELOG_PROP_FILE_NAME);
            configPropertiesManager =
                    new ConfigPropertiesManager(this, getConfigDir() + File.separatorChar
                            + ConfigPropertiesManager.CONFIG_PROP_FILE_NAME);

        } catch (Throwable t) {
            // Not critical if we can't get the old metric descriptors
            // removed or the new ones updated
        }

        // A null service name skips console cloning. Only the log setup and log rediscovery run.
        performDefaultConfig(null);
        // store the new component
        componentName = newComponentName;

        // Record the change
        XMLElement eventElem = recordHistoricalEvent("changeComponent");
        eventElem.setAttribute("instanceName", this.instanceName);
        eventElem.setAttribute("targetType", this.targetType);
        eventElem.setAttribute("oldComponent", oldComponentName);
        if (newUser != null) {
            eventElem.setAttribute("userName", newUser);
        }
        eventElem.setAttribute("newComponent", newComponentName);
        saveHistoryDocument();
        // everything worked, allow config copies again
        allowConfigCopies = true;
        logger.log(Level.FINEST, "Leaving DADriver.changeComponentWithUserName()");
    }

    /**
     * Change the underlying installed software component, do not update the instance MBeans. This method
     * extracts the new component, deletes the previously installed files and installs the new ones.
     * Not applicable for appPlatformVersion = 11g
     * 
     * @param newComponent The new component name.
     * @param oldComponent The old component name.
     * @return true indicates a successful component installation.
     * @throws Exception if the operation fails for any reason.
     */
    private boolean changeComponentFiles(String newComponent, String oldComponent) throws Exception {
        logger.log(Level.FINEST, "Entering DADriver.changeComponentFiles()");

        logger.log(Level.FINER, "Extracting component :" + newComponent + "replacing component : "
                + oldComponent);

        String tempDir = configDir + File.separatorChar + "temp";

        extractComponent(newComponent, tempDir, true);

        // Old files are deleted only after the new component has extracted successfully, so a
        // failed extraction leaves the old install in place.
        deleteInstalledFiles();

        // Install the extracted jar contents into the installation.
        extractJDBCJar(tempDir, installPath);
        // copy the default config to install dir
        copyConfigToInstDir(installPath, null);

        logger.log(Level.FINEST, "Leaving DADriver.changeComponentFiles()");
        return true;
    }

    /**
     * Set the name of the component that is to be used for this instance.
     *
     * @param componentName The name of the component to use.
     */
    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    /**
     * Get the currently configured component name for the instance.
     *
     * @return The name of the software component currently installed for this deployment.
     */
    public String getComponentName() {
        return componentName;
    }

    /**
     * Get the usage type constant that describes the usage of the driver and the set up behavior. Valid constant
     * values are 10gBIPublisher, 11gBIPublisher, 12cBIPublisher and Generic.
     *
     * @return The value representing the configured usage type.
     */
    public String getUsageType() {
        return usageType;
    }

    /**
     * Reload and rediscover all log files for the driver instance including checking the location determined from the
     * jdelog.properties file.
     */
    public void reloadLogFiles() {
        logger.log(Level.FINEST, "Entering DADriver.reloadLogFiles()");
        if (null != jdelogPropertiesManager) {
            setLogDirs(jdelogPropertiesManager);
        }
        logCount = ServerLogFile.discoverLogs(instanceName, targetType, null, getLogDirs(),
                new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        // accept .log, .err and .out files, and rolled ".log." files that are not lock files
                        if(name.toLowerCase().endsWith(".log") || name.toLowerCase().endsWith(".err")
                                        || name.toLowerCase().endsWith(".out")
                                        || name.toLowerCase().indexOf(".log.") != -1 && !name.toLowerCase().endsWith(".lck")) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                },
                false);
        logger.log(Level.FINEST, "Leaving DADriver.reloadLogFiles()");
    }

    /**
     * Install the JDBC driver of the specified type to the DADriver instance. The files are downloaded from the
     * specified base url.
     * 
     * @param driverLocationUrl The url where the driver files reside.
     * @param jdbcDriverType The type of driver to be downloaded and installed. Valid driver types can be determined by
     *            examining JDBCDriverComponent.DRIVER_TYPES.
     * @throws Exception If the installation fails for any reason, an informative exception is produced, and a
     *             corresponding message logged. Files downloaded before a failed transfer are removed.
     */
    public void installJDBCDriver(String driverLocationUrl, String jdbcDriverType) throws Exception {
        // The DB2 native client check runs before the null checks, so this driver type fails early
        // with guidance.
        if ("udb214_15".equals(jdbcDriverType) && !E1AgentUtils.isDB2InstalledConfigured()) {
            String message = "Unable to load DB2 Native Client/Server Library, " +
                "this generally indicates that the DB2 Native Client/Server has not been installed or configured " +
                "correctly (i.e the Environment Variables have not been configured correctly.) " +
                "DB2 JDBC Driver installation will fail as the Legacy Type-2 Driver requires the " +
                "DB2 Native Client/Server to be installed and configured correctly. " +
                "Refer to Agent logs for more details.";
            throw new Exception(message);
        }
        if (driverLocationUrl == null) {
            throw new NullPointerException("driverURL");
        }
        if (jdbcDriverType == null) {
            throw new NullPointerException("driverType");
        }

        String installDir = "";

        installDir = installPath;

        logger.log(Level.INFO, "Installing the JDBC driver '" + jdbcDriverType + "' to DADriver '"
                + instanceName + "' to location '" + installDir + "'.");
        File installDirectory = new File(installDir);
        if (!installDirectory.exists() && !installDirectory.mkdirs()) {
            String message = "Unable to install the JDBC driver type '"
                    + jdbcDriverType + "' to DADriver '"
                    + instanceName + "';  the directory '"
                    + installDirectory.getAbsolutePath() + "' could not be created.";
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        // An unknown type yields no file list and is rejected before anything is downloaded.
        String[] driverFileNames = JDBCDriverComponent.getRequiredDriverFiles(jdbcDriverType);
        if (driverFileNames == null || driverFileNames.length == 0) {
            String message = "Unable to install the JDBC driver of type '"
                    + jdbcDriverType + "' to DADriver '"
                    + instanceName + "';  the driver was not recognized.";
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        if (driverLocationUrl == null || driverLocationUrl.length() < 1) {
            String message = "Unable to download the JDBC driver from url '"
                    + driverLocationUrl + "' to location '" + installDir
                    + "';  the URL does not specify an actual file to download.";
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        try {
            for (int loop = 0; loop < driverFileNames.length; loop++) {
                ComponentCollection.downloadFile(driverLocationUrl + driverFileNames[loop], installDir);
            }
        } catch (Exception e) {
            // Failed attempting to download at least one driver file, the other
            // downloads and copies skipped,
            // clean up anything we copied.
            String message = "Unable to download the JDBC driver '"
                    + driverLocationUrl + "' from URL '" + driverLocationUrl + "' to location '"
                    + installDir + "';  an exception occurred during the transfer.";
            // On any download failure, every file of this driver type present in the directory is
            // removed, including ones downloaded before the failure.
            for (int loop = 0; loop < driverFileNames.length; loop++) {
                File nextTemp = new File(installDirectory, driverFileNames[loop]);
                if (nextTemp.exists()) {
                    nextTemp.delete();
                }
            }
            logger.log(Level.WARNING, message, e);
            throw new Exception(message, e);
        }
        logger.log(Level.FINEST, "Leaving DADriver.installJDBCDriver()");
    }

    /**
     * Get the list of installed JDBC driver types for the specified DADriver instance. The valid types for use in this
     * context correspond to JDBCDriverComponent.DRIVER_TYPES.
     *
     * @return an array containing all currently installed driver types determined to be valid.
     */
    public String[] getInstalledJDBCDrivers() {
        logger.log(Level.FINEST, "Entering DADriver.getInstalledJDBCDrivers()");
        File installDir = new File(installPath);
        ArrayList<Object> installedDrivers = null;
        if (!installDir.exists()) {
            String message = "Unable to determine the installed JDBC drivers;  the directory '"
                    + installDir.getAbsolutePath() + "' expected to exist but was not found.";
            logger.log(Level.WARNING, message);
            // A missing install directory yields an empty array, not an exception.
            return new String[0];
        }
        installedDrivers = new ArrayList<Object>();
        String[] possibleDriverTypes = JDBCDriverComponent.DRIVER_TYPES;
        for (int outerLoop = 0; outerLoop < possibleDriverTypes.length; outerLoop++) {
            String[] driverFiles =
                    JDBCDriverComponent.getRequiredDriverFiles(possibleDriverTypes[outerLoop]);
            if (driverFiles != null && driverFiles.length != 0) {
                // Type is valid, make sure all files exist
                boolean typeIsValid = true;
                for (int innerLoop = 0; innerLoop < driverFiles.length; innerLoop++) {
                    // A type counts as installed only if every one of its required files exists.
                    // For example, two of three files present means the type is not reported.
                    typeIsValid &= new File(installDir, driverFiles[innerLoop]).exists();
                }
                if (typeIsValid) {
                    installedDrivers.add(possibleDriverTypes[outerLoop]);
                }
            }
        }
        logger.log(Level.FINEST, "Leaving DADriver.getInstalledJDBCDrivers()");
        return installedDrivers.toArray(new String[installedDrivers.size()]);
    }

    /**
     * Uninstall the JDBC driver of the specified type from the DADriver instance. The valid types for use in this
     * context correspond to JDBCDriverComponent.DRIVER_TYPES.
     *
     * @param jdbcDriverType The type of the JDBC driver to uninstall.
     * @throws Exception If the driver cannot be uninstalled for any reason.
     */
    public void uninstallJDBCDriver(String jdbcDriverType) throws Exception {
        logger.log(Level.FINEST, "Entering DADriver.uninstallJDBCDriver()");
        if (jdbcDriverType == null) {
            throw new NullPointerException("driverType");
        }
        String installDir = "";

        installDir = installPath;

        logger.log(Level.INFO, "Uninstalling the JDBC driver '" + jdbcDriverType + "' from DADriver '"
                + instanceName + "' from location '" + installDir + "'.");
        File installDirectory = new File(installDir);
        if (!installDirectory.exists() && !installDirectory.mkdirs()) {
            String message = "Unable to uninstall the JDBC driver type '"
                    + jdbcDriverType + "' from DADriver '"
                    + instanceName + "';  the directory '"
                    + installDirectory.getAbsolutePath() + "' could not be created.";
            logger.log(Level.WARNING, message);
            throw new Exception(message);
        }
        try {
            String[] driverFileNames = JDBCDriverComponent.getRequiredDriverFiles(jdbcDriverType);
            // Missing files are skipped without error. An unrecognized type that returns null ends
            // up in the catch block as a failure.
            for (int loop = 0; loop < driverFileNames.length; loop++) {
                File nextFile = new File(installDir, driverFileNames[loop]);
                if (nextFile.exists() && nextFile.delete()) {
                    logger.log(Level.FINE, "Removing the JDBC driver file '"
                            + nextFile.getAbsolutePath() + "' : ");
                }
            }
        } catch (Exception e) {
            String message = "Unable to uninstall the JDBC driver of type + '" + jdbcDriverType + "'.";
            logger.log(Level.WARNING, message, e);
            throw new Exception(message, e);
        }
        logger.log(Level.INFO, "Successfully uninstalled the JDBC driver '" + jdbcDriverType
                + "' from instance '" + instanceName + "' in location '" + installDir + "'.");
        logger.log(Level.FINEST, "Leaving DADriver.uninstallJDBCDriver()");
    }

    /**
     * This method extracts all <code>dadriver*.jar</code> files found in the <code>sourceDir</code> into the
     * <code>targetDir</code> and records the installed files as persisted properties.
     * <p>
     * The <code>sourceDir</code> directory is deleted afterwards.
     *
     * @param sourceDir The directory containing the <code>.jar</code> files to be unpacked into the installation
     *            location.
     * @param targetDir The install directory.
     * @throws Exception If an error occurs.
     */
    private void extractJDBCJar(String sourceDir, String targetDir) throws Exception {
        logger.log(Level.FINEST, "Entering DADriver.extractJDBCJar()");
        File source = new File(sourceDir);
        File target = new File(targetDir);

        // A 10g BI Publisher install must target an existing directory. Other usage types let the
        // extraction decide whether the target may be created.
        if (TEN_G_BIPUBLISHER_USAGE.equals(usageType) && !target.isDirectory()) {
            String message = "For BI Publisher installations, specified path must already exist '"
                    + targetDir + "'";
            logger.log(Level.WARNING, message);
            throw new SCFException(70002, message);
        }

        // If the source is not a directory, nothing is extracted or recorded, and no error is
        // raised.
        if (source.isDirectory()) {
            ArrayList<String> installedFiles = new ArrayList<String>();
            // Only plain files whose names start with "dadriver" and end with ".jar" are accepted,
            // compared case-insensitively. For example, "DADriver_1.JAR" is accepted, while a
            // directory named "dadriver.jar" is skipped.
            File[] jarFiles = source.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    boolean okay = false;
                    if (name.toLowerCase().startsWith("dadriver")
                            && name.toLowerCase().endsWith(".jar")) {
                        // skip directories
                        if (!new File(dir.getAbsolutePath(), name).isDirectory()) {
                            okay = true;
                        }
                    }
                    return okay;
                }

            });
            if (jarFiles == null || jarFiles.length == 0) {
                String message = "Unable to extract the JAR files contained in the"
                        + " software component '" + componentName + "';  no jar files were found";
                logger.log(Level.WARNING, message);
                throw new SCFException(103, message);
            }

            for (int loop = 0; loop < jarFiles.length; loop++) {
                String message = "Extracting the JAR file '" + jarFiles[loop].getAbsolutePath() + "'.";
                logger.log(Level.FINE, message);

                E1AgentUtils.extractJarFile(jarFiles[loop].getAbsolutePath(),
                        target.getAbsolutePath(),
                        false,
                        installedFiles);

                // After the files are copied from the current jar the jar is not needed anymore.
                E1AgentUtils.recursiveDelete(jarFiles[loop]);
            }

            //
            // We're done with the source directory, delete it.

            E1AgentUtils.recursiveDelete(source);
            
            // An extraction that recorded no files is treated as a failure, and the message
            // reports it as all files already existing. This check runs after the jars and the
            // source directory have already been deleted.
            if (installedFiles.size() == 0) {
                String message = "Unable to install into '" + target.getAbsolutePath()
                        + "';  all jar files already exist";
                logger.log(Level.WARNING, message);
                throw new SCFException(70003, message);
            }

            for (int loop = 0; loop < installedFiles.size(); loop++) {
                // Each installed path is stored under the prefix plus its position in the list.
                // For example, three files become "installFile0", "installFile1" and
                // "installFile2". deleteInstalledFiles and initialize depend on this prefix.
                savePersistedProperty(installFileRoot + String.valueOf(loop), installedFiles.get(loop));
            }
        }

        logger.log(Level.FINEST, "Leaving DADriver.extractJDBCJar()");
    }

    /**
     * Delete all files recorded as installed in the persisted properties and remove those properties.
     */
    private void deleteInstalledFiles() {
        logger.log(Level.FINEST, "Entering DADriver.deleteInstalledFiles()");
        ArrayList<String> installedFiles = new ArrayList<String>();
        ArrayList<String> installedPropertyNames = new ArrayList<String>();
        // Property names are collected first and removed afterwards, so the persisted properties
        // are never changed while this enumeration is being walked.
        Enumeration<?> installedFileMappings = persistedPropertyNames();
        while (installedFileMappings.hasMoreElements()) {
            String nextName = (String) installedFileMappings.nextElement();
            // This is a prefix match, so every index written by extractJDBCJar ("installFile0",
            // "installFile1", and so on) is picked up whatever the count. Any other property that
            // happens to start with the same prefix would be treated as an installed file too.
            if (nextName.startsWith(installFileRoot)) {
                // found an installed file
                installedFiles.add(retrievePersistedProperty(nextName));
                installedPropertyNames.add(nextName);
            }
        }
        // Put all files in order from longest to shortest path, so children are deleted before their parents
        if (!installedFiles.isEmpty()) {
            String[] filePaths =
                    installedFiles.toArray(new String[installedFiles.size()]);
            // Selection sort on path length, longest first, so files and subdirectories are
            // removed before the directories that hold them. For example, "lib/x/a.jar" (11
            // characters) is deleted before "lib/x" (5) and before "lib" (3). Length is only a
            // proxy for depth: two unrelated paths of equal length keep their relative order.
            int currentlyLargest = -1;
            // The outer loop stops one short of the end because the last slot already holds the
            // shortest remaining path. A single recorded file skips the sort entirely.
            for (int outerLoop = 0; outerLoop < filePaths.length - 1; outerLoop++) {
                currentlyLargest = outerLoop;
                int numChars = filePaths[outerLoop].length();
                // The scan starts just past the current slot. Ties keep the earlier entry because
                // only a strictly longer path replaces the candidate.
                for (int innerLoop = currentlyLargest + 1; innerLoop < filePaths.length; innerLoop++) {
                    if (numChars < filePaths[innerLoop].length()) {
                        currentlyLargest = innerLoop;
                        numChars = filePaths[innerLoop].length();
                    }
                }
                if (outerLoop != currentlyLargest) {
                    // inner loop caught a longer file name, swap them
                    String temp = filePaths[outerLoop];
                    filePaths[outerLoop] = filePaths[currentlyLargest];
                    filePaths[currentlyLargest] = temp;
                }
            }

            // filePaths is now in order with the longest path first, all we need to do is perform
            // a recursive delete on them, the results don't matter to us, we can't do anything about it.
            for (int loop = 0; loop < filePaths.length; loop++) {
                E1AgentUtils.recursiveDelete(new File(filePaths[loop]));
            }
        }
        // Remove the persisted properties used to describe the installed files.
        if (!installedPropertyNames.isEmpty()) {
            String[] properyNames =
                    installedPropertyNames.toArray(new String[installedPropertyNames.size()]);
            for (int loop = 0; loop < properyNames.length; loop++) {
                removePersistedProperty(properyNames[loop]);
            }
        }
        logger.log(Level.FINEST, "Leaving DADriver.deleteInstalledFiles()");
    }

    /**
     * Copy the latest configuration files from the target agent to the data access driver installation location. Only
     * copy files which are expected as part of the config component.
     *
     * @param installDirLocation - driver install location
     * @param notifiedFile - if null, copy all, else only matched
     * @throws Exception - if a config file cannot be copied
     */
    private void copyConfigToInstDir(String installDirLocation, String notifiedFile) throws Exception {
        logger.log(Level.FINEST, "Entering DADriver.copyConfigToInstDir()");
        File installDirFile = new File(installDirLocation);
        // If the install directory does not exist, nothing is copied and no exception is raised.
        if (installDirFile.exists() && installDirFile.isDirectory()) {
            for (int loop = 0; loop < configFileBaseNames.length; loop++) {
                // A notification path is matched by its ending, compared in lower case. For
                // example, ".../config/jas.ini" copies only "jas.ini". A null value copies all
                // three config files.
                if (notifiedFile == null
                    || notifiedFile.toLowerCase().endsWith(configFileBaseNames[loop])) {

                    String configFileName =
                            configDir + File.separatorChar + configFileBaseNames[loop];
                    // The copy is made while holding the lock on the shared parser instance for
                    // this file. Code that synchronizes on the same instance cannot write the file
                    // halfway through a copy.
                    synchronized (IniDynamicMBean.INIFileParser.getInstance(configFileName, true)) {
                        File configFileObj = new File(configFileName);
                        // A missing config file is logged and skipped, and the remaining files are
                        // still copied.
                        if (configFileObj.exists() && configFileObj.isFile()) {
                            E1AgentUtils.copyFile(configFileObj, installDirFile);
                        } else {
                            logger.warning("Invalid config file '" + configFileObj + "'.");
                        }
                    }
                }
            }
        } else {
            logger.warning("Invalid install directory '" + installDirFile + "'.");
        }
        logger.log(Level.FINEST, "Leaving DADriver.copyConfigToInstDir()");
    }

    /**
     * Delete the copied configuration files from the installation path.
     */
    private void deleteCopiedConfig() {
        logger.log(Level.FINEST, "Entering DADriver.deleteCopiedConfig()");
        // Copied config is deleted only while copies are allowed. This is true after a completed
        // install or a restart that found recorded files.
        if (allowConfigCopies) {
            for (int loop = 0; loop < configFileBaseNames.length; loop++) {
                String fileName = installPath + File.separatorChar + configFileBaseNames[loop];
                E1AgentUtils.recursiveDelete(new File(fileName));
            }
        }
        logger.log(Level.FINEST, "Leaving DADriver.deleteCopiedConfig()");
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.management.NotificationListener#handleNotification(javax.management.Notification, java.lang.Object)
     */
    @Override
    public void handleNotification(Notification notification, Object obj) {
        // Copies follow ini attribute changes only once an install or component change has
        // completed. The 11g deployment is skipped because it has no local install directory to
        // copy into.
        if (allowConfigCopies && notification.getType().equals("Ini.Attribute.Changed")) {
            if ((appPlatformVersion != null) && (!appPlatformVersion.equalsIgnoreCase("11g"))){
                // An attribute has been set on an ini file, copy the
            // changed file to the installation location.
            try {
              // only copy the notified file itself
              copyConfigToInstDir(installPath, notification.getMessage());
            } catch (Exception e) {
                // A failed copy is only logged, and the notification is never rethrown.
                logger.log(Level.WARNING,
                    "DADriver.handleNotification() Warning - config file ["
                    + notification.getMessage() + "] not copied to install path ["
                    + installPath + "]");
            }
          }
        }
    }

    /**
     * Initialize all information specific to this instance, do not save any files at this point.
     *
     * @param name Valid target name regarding savability as a file name, unique across target types.
     * @param usage The usage type of the deployment.
     * @param installDir The initial installation director the instance is to be installed to.
     * @param component The name of the software component to use for this deployment.
     * @throws Exception If the initialization failed for any reason, shouldn't fail.
     */
    private void initialize(String name, String usage, String installDir, String component) throws Exception {

        // Store down some basic settings
        try {
            componentName = component;
            usageType = usage;

            // Every Unix flavour is normalized to "unix" in the platform field. A platform
            // matching none of the branches leaves installPath unset here.
            if (platform.equals("windows")) {
                File f = new File(installDir);
                installPath = f.getAbsolutePath();
            } else if (platform.equals("linux") || platform.equals("aix") || platform.equals("solaris")
                    || platform.equals("hpia64")) {
                platform = "unix";
                File f = new File(installDir);
                installPath = f.getAbsolutePath();
            } else if (platform.equals("os400")) {
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                Class<?> aClz;
                try {
                    // On os400, the constructor fails unless the jt400 class can be loaded through
                    // the context class loader.
                    aClz = cl.loadClass("com.ibm.as400.access.AS400");
                    logger.fine("Found iSeries class as part of classpath check: " + aClz.getName());
                } catch (ClassNotFoundException cnfe) {
                    logger.warning("Failed to load a class in the jt400.jar file.  "
                            + "The jt400.jar file is usually in \\QIBM\\ProdData\\HTTP\\Public\\jt400\\lib "
                            + "Class not found: " + cnfe.getMessage());
                    throw new Exception("Failed to load a class in"
                            + " the jt400.jar file.  The jt400.jar file is usually in \\QIBM\\ProdData\\HTTP\\Public\\jt400\\lib"
                            + " Class not found: " + cnfe.getMessage());
                }
                File f = new File(installDir);
                installPath = f.getAbsolutePath();
            }

            // Create the required scf target dir and jdelog location
            if (scfTargetDir != null) {
                File configLocation = new File(scfTargetDir, "config");
                if (!configLocation.isDirectory()) {
                    configLocation.mkdirs();
                }
                configDir = configLocation.getAbsolutePath();

                if (targetLogDir == null) {
                    String logLocation = scfTargetDir.getAbsolutePath() + File.separatorChar + "logs";
                    targetLogDir = logLocation;
                }
                // This keeps logDirs free of duplicates when initialize sees the same log
                // directory again.
                if (!logDirs.contains(targetLogDir)) {
                    logDirs.add(targetLogDir);
                }
            }

            //
            // Ensure the model registry exists, we will need it to be available shortly.

            logger.log(Level.FINER, "Creating the commons modeler registry for managed instance {0}", name);
            // The registry must exist before the MBean descriptors for the component are loaded
            // into it.
            theRegistry = Registry.getRegistry(this, null);
            logger.log(Level.FINER, "Successfully the commons modeler registry for managed instance {0}", name);

            loadTargetMBeanDescriptors(theRegistry, componentName);

        } catch (Exception ex) {
            logger.log(Level.WARNING, MessageFormat.format("Caught an unexpected exception while created the"
                    + " MBean for the managed instance {0} of type {1}", name, targetType), ex);
            throw ex;
        }

        //
        // Check for the installation directory, if for some reason it exists
        // we may already be installed. For example, we restarted the agent
        // but the install happened just prior to the restart.

        File instDirectory = new File(installPath);
        // The check runs only when the install path is an existing directory. Recorded files alone
        // are not enough.
        if (instDirectory.exists() && instDirectory.isDirectory()) {
            // instal path exists, check for installation
            Enumeration<?> propertyNames = persistedPropertyNames();
            while (propertyNames.hasMoreElements()) {
                String nextKey = (String) propertyNames.nextElement();
                if (nextKey.startsWith(installFileRoot)) {
                    // After an agent restart, the presence of any recorded installed file marks
                    // the instance as installed. Config changes are then mirrored into the install
                    // directory again.
                    allowConfigCopies = true;
                    break;
                }
            }
        }
    }
    
    /***
     * Looks into the file system for config.xml file which is then modified
     * with respect to the server name sent in to look for the domain name where the server resides.
     * This method looks for a particular string to replace in the arguments element
     * as well as adding a new string that would be required for operation in 11g. 
     *  
     * @param serverName The name of the server to find in the config.xml file
     * @param searchArg1 the string to search for replacement in config.xml
     * @param newArg1 the entire new value for searchArg1 in config.xml
     * @param addOrRemoveValue what operation to perform on what was found in searchArg1
     */
    
    private void modifyConfigXml(String serverName, String searchArg1, String newArg1, String addOrRemoveValue){
        
        // Any operation other than "add" or "remove", compared case-insensitively, is a no-op that
        // logs a warning.
        if(!addOrRemoveValue.equalsIgnoreCase("add") && !addOrRemoveValue.equalsIgnoreCase("remove")){
            logger.warning("Valid values for addOrRemoveValue are 'add' and 'remove' only.  Value sent in '"+
            addOrRemoveValue + "' is not valid. No work will be don." );
            return;

        } else {

            File installLoc = new File(installPath);
            // The config.xml path is derived two levels above the install path. For example, an
            // installPath of "/d/servers/S1" gives "/d/servers", then "/d", and finally
            // "/d/config/config.xml". The last segment, "S1", is the server name passed in by
            // install and uninstall.
            File domainLoc = new File(installLoc.getParent());
            File configLoc = new File(domainLoc.getParent());
            File configXmlLocation = new File(configLoc, "config/config.xml");
            

            // When config.xml cannot be found, the method only logs and returns. install and
            // uninstall still report success.
            if (!configXmlLocation.exists()){
                logger.info("Problem finding the config.xml file. The configuration should be done manually for an operatoinal Data Access Driver.");
                return;
            }else{
              FileOutputStream fontOut = null;
              try {
                  XMLDocument config = E1AgentUtils.parseXmlDocumentUsingDOMParser(configXmlLocation);

                  XMLElement documentElement = (XMLElement) config.getDocumentElement();
                  NodeList serverElements = documentElement.getElementsByTagName("server");

                    // Find the server element we want
                    for (int cnt = 0; cnt < serverElements.getLength(); cnt++) {

                      String currentServerName = E1AgentUtils.getChildElementValue((XMLElement)serverElements.item(cnt), "name");

                      logger.finest("Config xml Server Name '"+currentServerName + "'");

                        // Server names are compared case-insensitively against the name child of
                        // each server element. Every matching server element is processed.
                        if(serverName.equalsIgnoreCase(currentServerName)){
                            
                          NodeList serverStartElement = ((XMLElement)serverElements.item(cnt)).getChildrenByTagName("server-start");

                          //should be only one server start element so item 0 means that node
                          if(serverStartElement != null && serverStartElement.getLength() == 1){
                                String argsElemValue = E1AgentUtils.getChildElementValue(serverStartElement.item(0), "arguments");

                                logger.finest("Arguments value before modification '" +argsElemValue+ "'");

                                if(addOrRemoveValue.equalsIgnoreCase("add")){

                                  // If the search prefix is absent, the new argument is appended
                                  // after a single space. For example, "-Xmx512m" becomes
                                  // "-Xmx512m -Ddefault_path=/cfg". The new argument replaces the
                                  // value outright when the existing value is no longer than one
                                  // character.
                                  if(argsElemValue.indexOf(searchArg1)==-1){
                                      //add it in
                                     if((argsElemValue != " ") && (argsElemValue.length() > 1)){
                                       argsElemValue = argsElemValue + " " +newArg1;
                                     }else{
                                       argsElemValue = newArg1;
                                    }
                                  }else{
                                      // first we need to remove what is already there and then add it in
                                      int startArg1 = argsElemValue.indexOf(searchArg1);
                                      // Everything from the prefix to the end of the value is
                                      // taken first, and then cut at the next space if there is
                                      // one. For example, "-Da=1 -Ddefault_path=/old -Db=2" yields
                                      // "-Ddefault_path=/old".
                                      String arg1WithWhiteSpace =  argsElemValue.substring(startArg1);
                                      int spaceIndx = arg1WithWhiteSpace.indexOf(" ");
                                      String arg1 = null;

                                      // A space index above zero means more arguments follow the
                                      // match. Otherwise the match runs to the end of the value
                                      // and is used whole.
                                      if(spaceIndx > 0){
                                        int endIndx = argsElemValue.indexOf(" ", startArg1);
                                        arg1 = argsElemValue.substring(startArg1, endIndx);
                                      }else{
                                        arg1 = arg1WithWhiteSpace;
                                      }

                                      if(arg1 != null){
                                        // got it remove it
                                        argsElemValue = argsElemValue.replace(arg1, "").replaceAll("\\s+$", "" );
                                      }
                                        //now add it in
                                      if((argsElemValue != " ") && (argsElemValue.length() > 1)){
                                          argsElemValue = argsElemValue + " " +newArg1;
                                      }else{
                                          argsElemValue = newArg1;
                                      }
                                  }

                                  E1AgentUtils.setChildElementValue(serverStartElement.item(0), "arguments", argsElemValue);
                                }

                                // Removal matches the exact full argument, including the path. It
                                // therefore only undoes an add made with the same configDir. Every
                                // occurrence is removed and trailing whitespace is trimmed.
                                if(addOrRemoveValue.equalsIgnoreCase("remove")){
                                    // remove the new arg
                                    if( argsElemValue.contains(newArg1)){
                                      // remove it
                                      argsElemValue = argsElemValue.replace(newArg1, "").replaceAll("\\s+$", "" );

                                    }
                                    E1AgentUtils.setChildElementValue(serverStartElement.item(0), "arguments", argsElemValue);
                                }

                                logger.finest("Arguments value after modification '" +argsElemValue+ "'");

                                // The document is rewritten in place only after a matching server
                                // element has been processed. The stream is closed in the finally
                                // block.
                                fontOut = new FileOutputStream(configXmlLocation);
                                config.print(fontOut);

                            }
                          }
                    }

              } catch (Exception e) {
                  logger.warning("Error occured: " + e.getLocalizedMessage());
                  logger.finer("There was a problem configuring the config.xml file. The Data Access Driver may not function properly until manual configuration of this file occurs.");
              } finally {
                  try{
                      if (null != fontOut) {
                          fontOut.close();
                      }
                  }catch(Throwable t) {
                      logger.warning("Unable to close the file output stream opened on '" +
                              configXmlLocation.getAbsolutePath() + "'.  This is not a critical failure point.");
                  }
              }
            }
        }
        
    }
    

    @Override
    public String retrieveInstanceVersion() {
        // This delegates unchanged to the base implementation.
        return super.retrieveInstanceVersion();
    }

}
