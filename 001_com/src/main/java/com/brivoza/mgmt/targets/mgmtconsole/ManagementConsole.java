/*
 * Runs the management console as one managed target that keeps its own state in
 * management-console.xml under its target directory, including the managed homes (host plus JDE
 * home) it has seen and the instances each one holds. Construction allows only one instance, reads
 * the installer's scf.properties password and deletes that file once it is decoded, and loads or
 * creates the XML file. postRegister then builds the helper MBeans, the local J2EE server wrapper
 * and the managed homes, and preDeregister records any component change and unregisters them
 * again. Managed homes live both in the managedHomes map, keyed "host:jdeHome", and in the XML
 * document, which saveConfig writes back. Other methods query connected agents, report instance
 * status for EM, switch the deployed console component and gather diagnostic logs into a par file.
 */
package com.brivoza.mgmt.targets.mgmtconsole;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.IJ2EEServer;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.config.ConfigPropertiesManager;
import com.brivoza.mgmt.targets.log.JdelogPropertiesManager;
import com.brivoza.mgmt.targets.oas.StandaloneOC4J;
import com.brivoza.mgmt.targets.owl.StandaloneWLS;
import com.brivoza.mgmt.targets.was.StandaloneWAS;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.Query;
import javax.management.ValueExp;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.modeler.Registry;
import org.apache.commons.modeler.util.DomUtil;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Managed target for the management console.  This is a singleton class;  only
 * one instance of this target may exist in a server instance.
 */
public class ManagementConsole extends ManagedTarget implements NotificationListener
{

    /**
     * The name of the managed instance identifying the management console itself.
     * This value is "home".
     */
    public static final String INSTANCE_NAME = "home";
    /**
     * Logger instance used for all logging operations.
     */
    private static Logger logger = Logger.getLogger(ManagementConsole.class.getName());
    /**
     * The management console's configuration details, including the list of managed homes
     * and their managed instances.
     */
    private XMLDocument managementConsoleConfig = null;
    /**
     * Set by the constructor inside a lock on the class. A second construction throws instead of
     * replacing it, so getInstance returns the first console, or null before any has been built.
     */
    private static ManagementConsole theInstance = null;
    /**
     * used to store the known managed homes
     */
    private Hashtable managedHomes = new Hashtable();
    /**
     * Created in postRegister from the config directory. It stays null if its constructor threw,
     * because that failure is only logged.
     */
    protected JdelogPropertiesManager jdelogPropertiesManager = null;
    /**
     * Name of the software component currently deployed. It is read from the persisted
     * "componentName" property at construction and replaced after a successful
     * changeComponentWithUserName.
     */
    private String componentName = null;
    /**
     * Wrapper for the local application server, chosen in postRegister from
     * E1AgentUtils.getServerType(). It stays null when the type matches none of the three handled
     * values or when building the wrapper throws.
     */
    IJ2EEServer j2eeServer = null;
    /**
     * MBean name under which j2eeServer was registered. checkCredentials reads its rmiPort
     * attribute, and preDeregister unregisters the MBean and clears this field.
     */
    private ObjectName j2eeServerObjectName = null;
    /**
     * Plain oc4jadmin password bytes, taken from scf.properties or, failing that, from the user
     * manager in postRegister. checkCredentials compares them against the stored credentials.
     */
    private byte[] oc4jadminPassword = null;
    /**
     * The management-console.xml file in the target directory; every save of the console's own
     * document writes here.
     */
    private File managementConsoleXMLFile = null;
    /**
     * Names of the user, server group and monitor manager MBeans registered in postRegister. Each
     * is null until registered and is set back to null in preDeregister.
     */
    private ObjectName userManagerObjectName = null;
    private ObjectName serverGroupManagerObjectName = null;
    private ObjectName monitorManagerObjectName = null;
    private ObjectName logViewerFavoritesManagerObjectName = null;
    /**
     * Target component of the latest change. A non-null value tells preDeregister to update the
     * runtime entry and write a history event.
     */
    private String persistedNewComponentName = null;
    /**
     * Component name in use before the first change. It is set only while still null, so several
     * changes before deregistration keep the original name for the history record.
     */
    private String persistedOldComponentName = null;
    /**
     * Last non-null user name passed to changeComponentWithUserName; preDeregister adds it to the
     * history event when present.
     */
    private String persistedUserName = null;
    /**
     * Cached version; getVersion fills it from the scf.version system property on first use.
     */
    private String version = null;
    protected ConfigPropertiesManager configPropertiesManager = null;
    /**
     * Last status reported to EM for each "host_jdeHome_instance" key. getTargetStatusForEM
     * creates it lazily and falls back on it when the current state gives no fresh answer.
     */
    private Hashtable targetStatusForEm = null;

    /**
    * The SMC install location.
    */
    private String m_installLocationPath = "";
    /**
    * List of the valid directories to gather the diagnostic logs from
    *
    */
    private String m_validExtList = "";

    /**
     * Base path for the logs, CaptureDiagnostics and CaptureDiagnosticsZip directories used by
     * CaptureLogSMC. The constructor sets it from the part of the target directory before
     * "targets".
     */
    public void setSMCInstallLocation(String installLocationPath)
    {
        m_installLocationPath = installLocationPath;
    }

    /**
    * Retrieve the SMC install location
    *
    *
    * @return the SMC install location
    */
    public String getSMCInstallLocation()
    {
        return m_installLocationPath;
    }

    /**
    * Setting the list of the valid directories to gather the logs from.
    *
    */
    public void setValidDirectories()
    {
        // Semicolon-separated list handed to E1AgentUtils.checkForValidDirectory. It stays empty
        // until this method runs, so CaptureLogSMC calls it before any of its checks.
        m_validExtList = "capturediagnostics;" +
                "capturediagnosticszip;" +
                 "target;";
    }

    /**
    * Retriving the list of valid directories.
    *
    * @return the list of valid directories.
    */
    public String getValidDirectories()
    {
        return m_validExtList;
    }

    /**
     * Startup order matters. The singleton check comes first, so a failed second construction
     * leaves the first instance untouched. The XML document must exist before the credentials
     * attribute is written to it and before postRegister reads managed homes from it.
     */
    public ManagementConsole() throws Exception {
        super("mgmtconsole", INSTANCE_NAME);
        /*
         * Check to see that only a single instance has been created.
         */
        synchronized (ManagementConsole.class)
        {
            // The test and the assignment share one synchronized block, so two threads
            // constructing at once cannot both pass the null check.
            if (theInstance != null)
            {
                throw new IllegalStateException("Only a single management console may be created.");
            }
            theInstance = this;
        }
        /*
         * Create the 'config' directory that will be used to store configuration properties
         * files.
         */
        if (scfTargetDir != null)
        {
            File configDirectory = new File(scfTargetDir, "config");
            if (! configDirectory.isDirectory())
            {
                configDirectory.mkdirs();
            }
            // configDir is stored as an absolute path and then published below as the default_path
            // system property.
            configDir = configDirectory.getAbsolutePath();
            //Set the install location for the SMC:
            //Break up the scfTargetDir to get the install Location
            String fullTargetDir = scfTargetDir.getAbsolutePath();
            // The install location is the prefix before the first "targets", matched
            // case-insensitively; for example /opt/smc/Targets/home yields /opt/smc/. The
            // lower-cased copy is used only to find the index, which is then applied to the
            // original string.
            setSMCInstallLocation(fullTargetDir.substring(0, fullTargetDir.toLowerCase().indexOf("targets")));
        }
        /*
         * Set the default path used to access properties files.
         */
        System.setProperty("default_path", configDir);
        // Becomes true only after the password has been read and decoded. It then controls both
        // deleting scf.properties and storing the encrypted credentials.
        boolean propertiesFileExists = false;
        /*
         * Load the scf.properties file that was created by the installer.  This file
         * contains details that are needed at run-time to create the appropriate
         * j2eeServer instance.
         */
        File scfPropertiesFile = new File(scfTargetDir, "scf.properties");
        if (scfPropertiesFile.exists()) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(scfPropertiesFile);
                StringBuffer sb = new StringBuffer();
                byte[] buf = new byte[1];
                // The whole file is read one byte at a time, each byte is turned into a String
                // with the platform charset, and the joined text is handed to the decoder as one
                // encoded value.
                while (inputStream.read(buf) != -1) {
                    sb.append(new String(buf));
                }
                /*
                 * Obtain the OC4J admin password from the properties file that has
                 * been encrypted.
                 */
                String password = sb.toString();
                String decodedPassword = E1AgentUtils.DecodeBufferV1ForSM(password);
                // The decoded text is kept as UTF-8 bytes. Any failure while reading or decoding
                // is logged and leaves the password null and the file in place.
                oc4jadminPassword = decodedPassword.getBytes("UTF-8");
                propertiesFileExists = true;
            } catch (Throwable t) {
                logger.severe("Exception occurred while working with scf.properties "+t.getMessage());
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e1) {
                    }
                }
                if (propertiesFileExists) {
                    // The delete call sits inside the log arguments, so it runs whenever this
                    // branch is reached, whether or not FINER logging is enabled; its result only
                    // chooses the word "success" or "failure".
                    logger.log(Level.FINER, "Removing the properties file configured by the installer {0} results in {1}", new Object[]{scfPropertiesFile.getAbsolutePath(), (scfPropertiesFile.delete() ? "success" : "failure")});
                }
            }
        }
        /*
         * Load the descriptors for the mbeans associated with the management console.
         */
        try {
            // The descriptors are loaded as a resource through the server. A failure only logs a
            // warning, so construction carries on without them.
            getRegistry().loadDescriptors(Server.getServer().getResourceURL("/com/brivoza/mgmt/targets/mgmtconsole/mbeans-descriptors.xml"));
        } catch (Throwable t) {
            logger.warning("Error processing management console mbeans-descriptors.xml file!");
        }
        logger.log(Level.FINE, "Starting up the management console managed target instance");
        state = 1;
        /*
         * Create, or load, the management console's XML file used to persist state.
         * If the file can not be loaded a new one is created.  All persisted changes
         * are stored in this file.
         */
        managementConsoleXMLFile = new File(scfTargetDir, "management-console.xml");
        // A missing file is created and saved at once with an empty management-console root, so
        // later reads of the document element always find it.
        if (!managementConsoleXMLFile.exists()) {
            managementConsoleConfig = new XMLDocument();
            managementConsoleConfig.appendChild(managementConsoleConfig.createElement("management-console"));
            saveConfig(managementConsoleConfig, managementConsoleXMLFile);
        } else {
            try {
                managementConsoleConfig = E1AgentUtils.parseXmlDocumentUsingDOMParser(managementConsoleXMLFile);
            } catch (Throwable t) {
                /*
                 * An exception may occur if the file was corrupt for some reason.
                 */
                managementConsoleConfig = new XMLDocument();
                // A file that cannot be parsed is replaced in memory by a fresh empty document;
                // the file on disk keeps its content until the next save overwrites it.
                managementConsoleConfig.appendChild(managementConsoleConfig.createElement("management-console"));
            }
        }
        /*
         * Store the password associated with this instance.
         */
        if (propertiesFileExists && oc4jadminPassword != null) {
            // The password is encrypted with E1Agent.encrypt, Base64-encoded, stored as the
            // credentials attribute of the root element and saved at once. checkCredentials
            // reverses these two steps when reading it back.
            String base64String = new String(Base64.encodeBase64(E1Agent.encrypt(oc4jadminPassword)));
            managementConsoleConfig.getDocumentElement().setAttribute("credentials", base64String);
            saveConfig(managementConsoleConfig, managementConsoleXMLFile);
        }
        /*
         * Register for any notifications
         */
        Server.getServer().getRemoteNotificationLogger().addNotificationListener(this, null, null);
        // Read after the XML file is ready. The value comes from the persisted property that
        // changeComponentWithUserName and preDeregister write.
        componentName = retrievePersistedProperty("componentName");
        logger.finest("Component name at startup is '" + componentName + "'");
    }

    /*
     * Reads the oc4jadmin password from the stop parameters of the management console
     * service in the Windows registry and stores it encrypted in the configuration.
     */
    private String getPasswordFromRegistry() throws Exception {
        String password = null;
        String serviceID = null;
        // The service ID comes from the MC_SERVICE_ID entry of installManagementConsoleService.bat
        // in the JDE home bin directory. Without it no registry key can be named, so the method
        // fails early.
        serviceID = E1AgentUtils.findValueInFile("MC_SERVICE_ID", E1Agent.getAgent().getJdeHome() + File.separator + "bin" + File.separator + "installManagementConsoleService.bat");
        if (null == serviceID) {
            throw new Exception("Failed to get service ID from installManagementConsoleService.bat");
        }

        E1AgentUtils.CommandLineReader cmdLineReader = null;
        //Check 64 bit first.
        String[] retriveStopParamString = new String[] {
            "reg",
            "query",
            "\"HKEY_LOCAL_MACHINE\\SOFTWARE\\Apache Software Foundation\\Procrun 2.0\\" + serviceID + "\\Parameters\\Stop\"",
            "/v",
            "Params"
        };
        // The first registry key path is queried first. Only when its output lacks "oc4jadmin" is
        // the Wow6432Node path tried, and if that output also lacks it an exception is thrown.
        cmdLineReader = E1AgentUtils.CommandLineReader.getInstance(retriveStopParamString);
        String stdout = cmdLineReader.getStdout();
        if (stdout.indexOf("oc4jadmin") != -1) {
            // The password runs from 11 characters past the start of "oc4jadmin", two beyond the
            // nine-letter word, up to two characters before "-shutdown". It is then encrypted,
            // Base64-encoded and saved as the credentials attribute, replacing whatever was
            // stored.
            password = stdout.substring(stdout.indexOf("oc4jadmin") + 11, stdout.indexOf("-shutdown") - 2);
            String base64String = new String(Base64.encodeBase64(E1Agent.encrypt(password.getBytes())));
            managementConsoleConfig.getDocumentElement().setAttribute("credentials", base64String);
            saveConfig(managementConsoleConfig, managementConsoleXMLFile);
            logger.finest("Successfully reretrieved password from registry.");
        } else {
            retriveStopParamString = new String[] {
                "reg",
                "query",
                "\"HKEY_LOCAL_MACHINE\\SOFTWARE\\Wow6432Node\\Apache Software Foundation\\Procrun 2.0\\" + serviceID + "\\Parameters\\Stop\"",
                "/v",
                "Params"
            };
            cmdLineReader = E1AgentUtils.CommandLineReader.getInstance(retriveStopParamString);
            stdout = cmdLineReader.getStdout();
            if (stdout.indexOf("oc4jadmin") == -1) {
                throw new Exception("Failed to find registry key for " + serviceID);
            } else {
                // Same extraction and storage as the first branch, applied to the Wow6432Node
                // output.
                password = stdout.substring(stdout.indexOf("oc4jadmin") + 11, stdout.indexOf("-shutdown") - 2);
                String base64String = new String(Base64.encodeBase64(E1Agent.encrypt(password.getBytes())));
                managementConsoleConfig.getDocumentElement().setAttribute("credentials", base64String);
                saveConfig(managementConsoleConfig, managementConsoleXMLFile);
                logger.finest("Successfully reretrieved password from registry.");
            }
        }
        return password;
    }

    /*
     * Resynchronizes the stored oc4jadmin credentials with the password found in the registry.
     */
    private void checkCredentials() throws Exception {
        byte[] decrypted = null;
        E1Agent.getAgent();
        // Decrypts the stored credentials attribute by reversing the Base64 and E1Agent.encrypt
        // steps used when it was written.
        decrypted = E1Agent.decrypt(Base64.decodeBase64(managementConsoleConfig.getDocumentElement().getAttribute("credentials").getBytes()));
        // Reading the registry also overwrites the stored credentials with the registry value, so
        // from here on the XML holds the registry password whatever the comparison below decides.
        String registryPassword = getPasswordFromRegistry();
        // The admin password is pushed to the user manager when the stored value is empty, differs
        // from the registry value or differs from oc4jadminPassword. For example, a stored "a"
        // against a registry "b" triggers the reset.
        if ((null == decrypted) || (decrypted.length < 1) || (!registryPassword.equals(new String(decrypted)))
                || (!Arrays.equals(decrypted, oc4jadminPassword))) {
            logger.info("Missing or unmatched credentials from management-console.xml - recovering from registry.");
            byte[] newPassword = registryPassword.getBytes();
            // Needs userManagerObjectName to be set; postRegister sets it before calling this
            // method.
            mBeanServer.invoke(userManagerObjectName, "setAdminPassword", new Object[]{"oc4jadmin", registryPassword}, new String[]{"java.lang.String", "java.lang.String"});
        }
        String installPath = E1Agent.getAgent().getTargetsDirectory().getAbsolutePath() + File.separatorChar + "oc4j" + File.separatorChar + "j2ee" + File.separatorChar + "home" + File.separatorChar;
        // The deployer URI points at localhost on the rmiPort read from the J2EE server MBean, so
        // that MBean must already be registered.
        String oc4jRmi = "deployer:oc4j:localhost:" + mBeanServer.getAttribute(j2eeServerObjectName, "rmiPort");
        E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getInstance(new String[] {
                E1AgentUtils.getJavaExe(), "-jar", installPath + "admin_client.jar",
                oc4jRmi, "oc4jadmin", registryPassword, "-validateURI"});
        logger.finest("stdout: " + clr.getStdout());
        logger.finest("stderr: " + clr.getStderr());
        // Validation counts as failed when the admin client writes anything to stderr or its
        // stdout begins with "Failed".
        if (clr.getStderr().length() > 0 || clr.getStdout().startsWith("Failed")) {
            logger.info("Failed to validate oc4jadmin password - resetting.");
            File systemJaznData = new File(installPath + "config", "system-jazn-data.xml");
            // Selects every user element in the realm file. The loop below stops at the first
            // oc4jadmin user that has a credentials child.
            String xpath = "/*/jazn-realm/realm/users/user";
            XMLDocument xdoc = E1AgentUtils.parseXmlDocumentUsingDOMParser(systemJaznData);
            NodeList nl = xdoc.selectNodes(xpath);
            for (int i = 0; i < nl.getLength(); i++) {
                Node n;
                if ("oc4jadmin".equals(E1AgentUtils.getChildElementValue(nl.item(i), "name"))) {
                    n = null;
                    for (Node cn = nl.item(i).getFirstChild(); cn != null; cn = cn.getNextSibling()) {
                        if (cn.getNodeName().equals("credentials")) {
                            n = cn;
                            break;
                        }
                    }
                    if (n != null) {
                        logger.finest("Resetting credentials attribute for oc4jadmin user.");
                        XMLElement xmlElm = (XMLElement) n;
                        // The element content becomes "!" followed by the registry password, and
                        // the realm file is saved at once through saveConfig.
                        E1AgentUtils.setElementContent(xmlElm, "!" + registryPassword);
                        saveConfig(xdoc, systemJaznData);
                        break;
                    }
                }
            }
        }
    }

    /*
     * Getters and setters.
     */

    @Override
    public File getScfTargetDir() {
        return scfTargetDir;
    }

    public String getVersion() {
        // While scf.version is unset the field stays null, so the property is looked up again on
        // each call.
        if (version == null) {
            String buildVersion = System.getProperty("scf.version");
            setVersion(buildVersion);
        }
        return version;
    }

    public void setVersion(String v) {
        this.version = v;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String value) {
        this.componentName = value;
    }

    public static ManagementConsole getInstance() {
        // Returns null until the constructor has run once.
        return theInstance;
    }

    /**
     * Save the given XML document to a file.
     *
     * @param xmlDocument the XML document to save.
     * @param file the file to which the XML document should be written.
     * @throws java.io.IOException if an error occurs during the operation.
     */
    private synchronized void saveConfig(XMLDocument xmlDocument, File file) throws IOException {
        // Synchronized on the console, so two saves cannot interleave; each save truncates the
        // file and rewrites the whole document.
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            xmlDocument.print(outputStream);
            logger.log(Level.FINE, "Successfully saved the XML document to file '" + file.getAbsolutePath() + "'.");
        } catch (IOException t) {
            logger.log(Level.WARNING, "Unable to save the XML document to file '" + file.getAbsolutePath() + "'.", t);
            // The IOException is logged and then rethrown. Some callers catch it and only log it,
            // so a failed save does not stop them.
            throw t;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Validates the component MBean, checks its Java requirement, extracts its archive into a
     * fresh _staging directory and deploys the ManagementConsole_WAR.ear found there. Failures
     * inside the main block are rethrown with the "Unable to change the management console tools
     * release" prefix. After deployment succeeds, componentName is updated, the registry is
     * reloaded and the name is persisted.
     */
    public synchronized void changeComponentWithUserName(String newComponentName, String userName) throws Exception {
        // Record who is making the change.
        if (userName != null) {
            // A null user name keeps whatever name an earlier call recorded.
            persistedUserName = userName;
        }
        logger.log(Level.INFO, "Changing the tools release for the management console to the software component '" + newComponentName + "'.");
        File staging = null;
        /*
         * Blow away existing _staging directory, and then create it.
         */
        staging = new File(installPath, "_staging");
        // A leftover staging directory must be removable. If it still exists after the recursive
        // delete, the change stops before any component lookup or deployment.
        if (staging.exists()) {
            E1AgentUtils.recursiveDelete(staging);
            if (staging.exists()) {
                String error = "Unable to change the management console software component;  the temporary directory '" + staging.getAbsolutePath() + "' is in use and could not be deleted.  An application on the console may be using this directory.";
                logger.log(Level.WARNING, error);
                throw new Exception(error);
            }
        }
        if (!staging.mkdirs()) {
            String error = "Unable to change the management console software component;  the temporary directory '" + staging.getAbsolutePath() + "' could not be created.  Verify the user running the management console service has appropriate privelages to this managed home location.";
            logger.log(Level.WARNING, error);
            throw new Exception(error);
        }
        try {
            ObjectName objNewComponentName = null;
            try {
                // getObjectInstance is used only to prove the MBean is registered. A malformed or
                // unknown name becomes a plain Exception, whose message the outer catch prefixes
                // again.
                objNewComponentName = ObjectName.getInstance(newComponentName);
                mBeanServer.getObjectInstance(objNewComponentName);
            } catch (MalformedObjectNameException e) {
                String error = "An invalid component name '" + newComponentName + "' was specified.";
                throw new Exception(error);
            } catch (InstanceNotFoundException e) {
                String error = "The specified software component '" + newComponentName + "' could not be found.";
                throw new Exception(error);
            }
            XMLDocument scfManifest = null;
            Double javaRequiredVersion = null;
            // Versions are compared as doubles parsed from java.specification.version, so "1.8"
            // becomes 1.8. A manifest requiring 1.7 passes, while one requiring 11 fails on 1.8. A
            // missing or unparsable requirement leaves javaRequiredVersion null and skips the
            // check.
            Double thisJavaVersion = Double.valueOf(System.getProperty("java.specification.version"));
            try {
                scfManifest = (XMLDocument) mBeanServer.getAttribute(objNewComponentName, "scfManifest");
                javaRequiredVersion = Double.valueOf(DomUtil.getContent(scfManifest.selectSingleNode("/scf-manifest/javaRequiredVersion")));
            } catch (Exception e) {
                logger.fine("Could not read 'javaRequiredVersion' from scf-manifest.xml.");
            }
            if (javaRequiredVersion != null && javaRequiredVersion.compareTo(thisJavaVersion) > 0) {
                throw new Exception("The management console you selected requires the full Server Manager Console installer to be run in 'Upgrade' mode. This is necessary due to technology changes in the installed product.");
            }
            File archive = null;
            try {
                // The component's absolutePath attribute must name an existing, readable archive.
                // Any problem, including a missing attribute, is reported with the path or the
                // text "null".
                archive = new File((String) mBeanServer.getAttribute(objNewComponentName, "absolutePath"));
                if (!archive.exists() || !archive.canRead()) {
                    throw new FileNotFoundException(archive.getAbsolutePath());
                }
            } catch (Exception e) {
                throw new Exception("The specified software component '" + newComponentName + "' could not be found or read in the expected location '" + (archive != null ? archive.getAbsolutePath() : "null") + "'.");
            }
            // The staging directory is cleared and recreated a second time here, just before
            // extraction.
            if (staging.exists()) {
                if (!E1AgentUtils.recursiveDelete(staging)) {
                    throw new Exception("The staging directory '" + staging.getAbsolutePath() + "' could not be deleted.  Verify the directory is not locked by another user or process.");
                }
            }
            if (!staging.mkdirs()) {
                throw new Exception("The staging directory '" + staging.getAbsolutePath() + "' could not be created.  Verify the operating system user running the management console has sufficient privelages to access the path '" + installPath + "'.");
            }
            // The archive is extracted into the staging directory, and the EAR must then sit at
            // its top level.
            if (!E1AgentUtils.extractJarFile(archive.getAbsolutePath(), staging.getAbsolutePath(), true)) {
                throw new Exception("Failed to extract the software component '" + archive.getAbsolutePath() + "' to the directory '" + staging.getAbsolutePath() + "'.");
            }
            File ear = new File(staging, "ManagementConsole_WAR.ear");
            if (!ear.exists()) {
                throw new Exception("Failed to find the expected file '" + ear.getAbsolutePath() + "'.");
            }
            // The old name is captured only on the first change, so repeated changes keep the name
            // that was deployed before any of them.
            if (persistedOldComponentName == null) {
                persistedOldComponentName = componentName;
            }
            // Both persisted names are assigned before deployEAR runs, so they stay set even if
            // deployment throws.
            persistedNewComponentName = newComponentName;
            // Deployed under the application name ManagementConsole with an empty property map.
            j2eeServer.deployEAR(ear.getAbsolutePath(), "ManagementConsole", new HashMap<String, String>());
        } catch (Exception e) {
            String error = "Unable to change the management console tools release;  " + e.getMessage();
            logger.log(Level.WARNING, error);
            throw new Exception(error);
        }
        /*
         * If we were able to successfully deploy the application then we update the
         * component name being maintained by the management console instance.  The
         * registry on the server side is updated after the management console instance
         * has been stopped.
         */
        componentName = newComponentName;
        // Runs only after deployment succeeded. The registry is fetched again for this object and
        // the configuration metrics are reloaded, so they reflect the new component.
        theRegistry = Registry.getRegistry(this, null);
        loadConfigurationMetricsFromRegistry();
        performDefaultConfig(null);
        /*
         * Storing the componentName value in the properties file
         */
        savePersistedProperty("componentName", newComponentName);
        logger.finer("Completed change component and saving the componentName value to the properties file '" + componentName + "'");
    }

    @Override
    public void start(String identity) {
        /*
         * Nothing to do;  the management console is already running.
         */
    }

    @Override
    public void stop(String identity) {
        /*
         * The management console can not be stopped through this call.
         */
    }

    @Override
    public boolean uninstall() {
        return false;
    }

    @Override
    public int getState() {
        return state;
    }

    /**
     * Method has no implementation for the management console instance.
     *
     * @param identity not used.
     */
    @Override
    public void performDefaultConfig(String identity) {
        /*
         * Since this target type is singular we disregard the identity.
         */
    }

    /**
     * Always returns true; the management console is installed as part of the binary
     * install.
     *
     * @return true.
     * @throws java.lang.Exception not thrown.
     */
    @Override
    public boolean install() throws Exception {
        return true;
    }

    /**
     * Asks every jdelog.properties metric of this instance to rediscover its logs. It returns at
     * once when mBeanServer is null, logs each per-metric failure and keeps going, and ignores a
     * failing query.
     */
    public void reloadLogFiles() {
        if (mBeanServer == null) {
            return;
        }
        try {
            Set jdelogMetrics = mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + instanceName + ",targetType=" + targetType + ",metricName=jdelog.properties,*"), null);
            for (Iterator iter = jdelogMetrics.iterator(); iter.hasNext();) {
                ObjectName objectName = (ObjectName) iter.next();
                try {
                    mBeanServer.invoke(objectName, "discoverLogs", null, null);
                } catch (Throwable t) {
                    logger.log(Level.WARNING, "Failed to perform log discovery for the jdelog.properties entry identified by '" + objectName.toString() + "'.");
                }
            }
        } catch (Throwable t) {
            /*
             * Failures of the query are ignored.
             */
        }
    }

    public Map getManagedHomes() {
        // Returns the map itself, not a copy, so changes a caller makes affect the console's own
        // tracking.
        return managedHomes;
    }

    /**
     * Collects instance names, sorted, from every connected agent, optionally filtered by target
     * type. "home" is added when no type is given or the type equals this console's own. A failure
     * part way through is logged, and the names gathered so far are returned.
     */
    public Set getConnectedManagedInstances(String managedTargetType) {
        TreeSet instanceTypes = new TreeSet();
        if (managedTargetType == null || managedTargetType.equals(targetType)) {
            instanceTypes.add(INSTANCE_NAME);
        }
        try {
            // Agents are found by the jde:targetType=jdeAgent pattern, with an attribute query on
            // targetType only when a type was given.
            Map agentMap = Server.getServer().queryNamesAcrossAgents(4, null, ObjectName.getInstance("jde:targetType=jdeAgent"), managedTargetType != null ? Query.eq(Query.attr("targetType"), Query.value(managedTargetType)) : null);
            for (Iterator connectionIter = agentMap.keySet().iterator(); connectionIter.hasNext();) {
                MBeanServerConnection agentConnection = (MBeanServerConnection) connectionIter.next();
                for (Iterator nameIter = ((Set) agentMap.get(agentConnection)).iterator(); nameIter.hasNext();) {
                    Object value = agentConnection.getAttribute((ObjectName) nameIter.next(), "instanceName");
                    // Only String values are kept, so a null or non-String instanceName is
                    // skipped.
                    if (value != null && value instanceof String) {
                        instanceTypes.add(value);
                    }
                }
            }
        } catch (Throwable t) {
            logger.log(Level.WARNING, "Unable to determine all the connected managed instances.", t);
        }
        return instanceTypes;
    }

    /**
     * Works like getConnectedManagedInstances but matches any of several target types with
     * Query.in. A null or empty array applies no filter and, because the loop never runs, does not
     * add "home".
     */
    public Set getConnectedEnterpriseOneInstances(String[] targetTypes) {
        TreeSet instanceTypes = new TreeSet();
        ValueExp[] managedTargetTypes = null;
        if (targetTypes != null && targetTypes.length > 0) {
            managedTargetTypes = new ValueExp[targetTypes.length];
            for (int i = 0; i < targetTypes.length; i++) {
                if (getTargetType().equals(targetTypes[i])) {
                    instanceTypes.add(INSTANCE_NAME);
                }
                managedTargetTypes[i] = Query.value(targetTypes[i]);
            }
        }
        try {
            Map agentMap = Server.getServer().queryNamesAcrossAgents(4, null, ObjectName.getInstance("jde:targetType=jdeAgent"), managedTargetTypes != null ? Query.in(Query.attr("targetType"), managedTargetTypes) : null);
            for (Iterator connectionIter = agentMap.keySet().iterator(); connectionIter.hasNext();) {
                MBeanServerConnection agentConnection = (MBeanServerConnection) connectionIter.next();
                for (Iterator nameIter = ((Set) agentMap.get(agentConnection)).iterator(); nameIter.hasNext();) {
                    Object value = agentConnection.getAttribute((ObjectName) nameIter.next(), "instanceName");
                    if (value != null && value instanceof String) {
                        instanceTypes.add(value);
                    }
                }
            }
        } catch (Throwable t) {
            logger.log(Level.WARNING, "Unable to determine all the connected managed instances.", t);
        }
        return instanceTypes;
    }

    /**
     * Entries are "instanceName:targetType", so the name plus a colon is matched as a prefix:
     * "ent1" matches "ent1:entserver" but not "ent10:entserver". The search stops at the first
     * match, and null input returns false.
     */
    public boolean validateInstanceName(String instancename) {
        boolean returnVal = false;
        if (instancename == null) {
            returnVal = false;
        } else {
            if (managedHomes == null) {
                returnVal = false;
            } else {
                Set entries = managedHomes.keySet();
                for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
                    ManagedHome managedHome = (ManagedHome) managedHomes.get(iterator.next());
                    for (Iterator instanceIterator = managedHome.getManagedInstances().iterator(); instanceIterator.hasNext();) {
                        Object tmpInstanceName = instanceIterator.next();
                        if (tmpInstanceName.toString().startsWith(instancename + ":")) {
                            returnVal = true;
                            logger.log(Level.FINE, "Validating an instance exists with name '" + instancename + "' returns '" + returnVal + "'.");
                            return returnVal;
                        }
                    }
                }
            }
        }
        logger.log(Level.FINE, "Validating an instance exists with name '" + instancename + "' returns '" + returnVal + "'.");
        return returnVal;
    }

    /**
     * Returns {hostName, jdeHome} for the home that holds the instance, or an empty array when
     * none does.
     */
    public String[] findManagedHomeForInstance(String instanceName, String targetType) {
        if (managedHomes == null) {
            return new String[0];
        }
        /*
         * If the target type was not provided then execute 'manual' logic to search
         * each managed home's managed instances.
         */
        if (targetType == null) {
            // Without a target type, the first managed instance with this name supplies one. If
            // none is found the type stays null, and the key built below ends in ":null".
            targetType = getInstanceTargetType(instanceName);
        }
        /*
         * At this point we know the targetType.  Create a quick-find string that can be
         * compared for set membership.
         */
        String qualifiedInstanceTypeName = instanceName + ":" + targetType;
        Set entries = managedHomes.keySet();
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            String homeKey = (String) iterator.next();
            ManagedHome managedHome = (ManagedHome) managedHomes.get(homeKey);
            // The key is split at its first colon, so "hostA:C:\jde" yields host "hostA" and home
            // "C:\jde", keeping any colon inside the home path.
            if (managedHome != null && managedHome.getManagedInstances().contains(qualifiedInstanceTypeName)) {
                /*
                 * This is the managed home instance;  we found the instance!
                 */
                return new String[]{homeKey.substring(0, homeKey.indexOf(":")), homeKey.substring(homeKey.indexOf(":") + 1)};
            }
        }
        return new String[0];
    }

    /**
     * Determines the status of a managed instance for EM.
     *
     * @param instanceName -jde:instanceName
     * @param targetType - jde:targetType
     * @return int  1  is up and running. 0 other then 1 considered as down.
     *
     */
    public int getTargetStatusForEM(String instanceName, String targetType) {
        // Finds the instance's home, requires a matching connected client_connection, then asks
        // that connection for the instance's state attribute. State 1 returns 1 and is cached, and
        // a state above 2 returns 0 and is cached. Any other state up to 2, or a non-Integer
        // answer, returns the cached value. For example, states 3, 1, 2 in turn give 0, 1, 1. Any
        // exception returns 0.
        try {
            int instanceState;
            int tbInstanceState = 0;
            logger.log(Level.FINE, "EMC:Determining the managed home for instance {0}", (Object[]) new String[]{instanceName});
            /*
             * Search through managed home for its associated managed instances.
             */
            String[] key = findManagedHomeForInstance(instanceName, null);
            if (targetStatusForEm == null) {
                targetStatusForEm = new Hashtable();
            }

            if (key == null || key.length != 2) {
                logger.log(Level.WARNING, "EMC:Unable to determine the managed home for instance {0};  validate the supplied instance name is valid", (Object[]) new String[]{instanceName});
                tbInstanceState = 0;
                logger.log(Level.WARNING, "EMC:em_result=0");
                return tbInstanceState; //not up and running
            }

            String serverName = key[0];
            String jdeHome = key[1];
            logger.log(Level.FINE, "EMC:Determined the managed home for instance {0} server {1} location {2}", (Object[]) new String[]{instanceName, serverName, jdeHome});
            logger.log(Level.FINE, "EMC:Determining if the managed home {0}:{1} is currently online", (Object[]) new String[]{serverName, jdeHome});
            /*
             * Determine if this managed home is current online;  this means there is a connected
             * ManagerImpl instance waiting to receive commands
             */
            Set connectedAgents = mBeanServer.queryNames(ObjectName.getInstance("jde:targetType=client_connection,*"), Query.and(Query.eq(Query.attr("hostName"), Query.value(serverName)), Query.and(Query.eq(Query.attr("jdeHome"), Query.value(jdeHome)), Query.eq(Query.attr("agentType"), Query.value(2)))));
            // The query matches client_connection MBeans by hostName, jdeHome and agentType 2. No
            // match means the home is not connected, and EM gets 0.
            if (connectedAgents == null || connectedAgents.isEmpty()) {
                logger.log(Level.WARNING, "EMC:The managed home {0}:{1} that manages the instance {2} is not currently connected to the management console;  metric collection will not be available", (Object[]) new String[]{serverName, jdeHome, instanceName});
                tbInstanceState = 0;
                logger.log(Level.WARNING, "EMC:em_result=0");
                return tbInstanceState; //not up and running
            }
            // The cache key joins host, home and instance with underscores and starts at 0, so an
            // instance first seen in a non-answering state reports 0.
            String instanceNameJdeHome = serverName + "_" + jdeHome + "_" + instanceName;
            if (targetStatusForEm.get(instanceNameJdeHome) == null) {
                targetStatusForEm.put(instanceNameJdeHome, 0);
            }
            // Only the first matching connection is asked, and the state is fetched through that
            // connection MBean's getAttribute operation.
            ObjectName con = (ObjectName) connectedAgents.iterator().next();
            Object instanceStatus = mBeanServer.invoke(con, "getAttribute", new Object[]{ObjectName.getInstance("jde:instanceName=" + instanceName + ",targetType=" + targetType), "state"}, new String[]{"javax.management.ObjectName", "java.lang.String"});
            if (instanceStatus == null || !(instanceStatus instanceof Integer)) {
                logger.log(Level.WARNING, "EMC:Returning Unknown State em_result=", (Integer) targetStatusForEm.get(instanceNameJdeHome));

                return ((Integer) targetStatusForEm.get(instanceNameJdeHome)).intValue();
            }
            instanceState = ((Integer) instanceStatus).intValue();

            if (instanceState <= 2) {
                if (instanceState == 1) {
                    //map it to 1 and return from here only.
                    targetStatusForEm.put(instanceNameJdeHome, 1);
                    tbInstanceState = 1;
                    logger.log(Level.WARNING, "EMC: Returning Active State em_result=1");

                } else {
                    logger.log(Level.WARNING, "EMC: Returning Old State em_result=", (Integer) targetStatusForEm.get(instanceNameJdeHome));
                    return ((Integer) targetStatusForEm.get(instanceNameJdeHome)).intValue();
                }
            } else {
                tbInstanceState = 0;
                targetStatusForEm.put(instanceNameJdeHome, tbInstanceState);
                logger.log(Level.WARNING, "EMC:Returning Active State em_result=0");
            }
            return tbInstanceState;
        } catch (Exception e) {
            logger.log(Level.WARNING, "EMC: Exception!!! Unable to Query instanceName:" +
                    instanceName + ",targetType:" + targetType, e);
            logger.log(Level.WARNING, "EMC:Returning Exception state em_result=0");
            return 0;
        }
    }

    /*
     * Methods to assist in the management of managed homes.
     */ public void addManagedHome(String hostName, String jdeHome, MBeanServerConnection connection) {
        // Homes on a null host or on "localhost", in any case, are ignored. A new home is
        // registered as a managed_home runtime metric, added to the map and written to the XML.
        // Whether new or existing, its instances are then refreshed from the given connection.
        if (hostName == null || "localhost".equals(hostName.toLowerCase())) {
            return;
        }
        ManagedHome managedHome = (ManagedHome) managedHomes.get(hostName + ":" + jdeHome);
        if (null == managedHome) {
            managedHome = new ManagedHome(hostName, jdeHome);
            Hashtable additional = new Hashtable();
            additional.put("hostName", hostName);
            /*
             * Always ensure we quality the jdeHome attribute with quotes as the path
             * will likely contain characters not valid in an object name attribute.
             */
            additional.put("jdeHome", ObjectName.quote(jdeHome));
            Server.getServer().registerRuntimeMetric(managedHome, additional, "managed_home");
            managedHomes.put(hostName + ":" + jdeHome, managedHome);
            // store also saves the console file.
            managedHome.store(managementConsoleConfig);
        }
        // A null connection, as passed when reloading persisted homes, ends in
        // updateManagedInstances' catch block and returns -1 without changing the instances.
        managedHome.updateManagedInstances(connection);
    }

    public void removeManagedHome(String hostName, String jdeHome) {
        // The home is removed from the map first. The XML element is removed, the MBean
        // unregistered and the file saved only when the key was present. ManagedHome.remove does
        // not save, so the save here is what makes the removal last.
        ManagedHome managedHome = (ManagedHome) managedHomes.remove(hostName + ":" + jdeHome);
        if (managedHome != null) {
            managedHome.remove(managementConsoleConfig);
            if (managedHome.getObjectName() != null) {
                try {
                    Server.getServer().unregisterComponent(managedHome.getObjectName());
                /*
                 * Catch all since we're just being defensive.
                 */
                } catch (Throwable t) {
                }
            }
            try {
                saveConfig(managementConsoleConfig, managementConsoleXMLFile);
            } catch (IOException e) {
                logger.warning("IO Error while writing management-console.xml configuration file!");
            }
        }
    }

    /**
     * Registered as a remote notification listener in the constructor; the body is empty, so every
     * notification is ignored.
     */
    @Override
    public void handleNotification(Notification notification, Object notificationHandback) {
    }

    /*
     * MBean lifecycle methods.
     */
    @Override
    public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
        // Returns the objectName field, not the name argument, once the superclass has handled
        // registration.
        super.preRegister(server, name);
        return objectName;
    }

    /**
     * Setup runs only when registration succeeded, in an order later steps depend on: config
     * metric defaults, the tnsnames default, helper managers, managed homes (whose monitors need
     * the monitor manager), the J2EE server wrapper (which needs the user manager and a password),
     * credential checks for server type 1, then the jdelog, favorites and config.properties
     * managers.
     */
    @Override
    public void postRegister(Boolean registrationDone) {
        if (registrationDone) {
            super.postRegister(registrationDone);
            /*
             * Make sure all of the configuration metrics are given their default property values.
             */
            try {
                // Each failure is swallowed on its own, so one bad metric does not stop the
                // others.
                Set configMetrics = mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + INSTANCE_NAME + ",targetType=mgmtconsole,metricType=config,*"), null);
                for (Iterator iterator = configMetrics.iterator(); iterator.hasNext();) {
                    ObjectName configMetric = (ObjectName) iterator.next();
                    try {
                        mBeanServer.invoke(configMetric, "performDefaultConfig", new Object[]{null}, new String[]{"java.lang.String"});
                    } catch (Throwable t) {
                    }
                }
            } catch (Throwable t) {
            }
            /*
             * Setup the default tnsnames.ora file name.
             */
            try {
                // Only an empty or blank tnsnames value is replaced, with tnsnames.ora under
                // configDir and empty content; a value already set is kept.
                ObjectName tnsNamesMetric = ObjectName.getInstance("jde:instanceName=" + INSTANCE_NAME + ",targetType=collabportal,metricName=jdbj_oracle,metricGroup=JDBJ Database Configuration,groupName=\"default\",metricType=config");
                String tnsNamesValue = (String) mBeanServer.getAttribute(tnsNamesMetric, "tnsnames");
                if (tnsNamesValue == null || tnsNamesValue.trim().length() == 0) {
                    mBeanServer.setAttribute(tnsNamesMetric, new Attribute("tnsnames", new File(configDir, "tnsnames.ora").getAbsolutePath()));
                    mBeanServer.setAttribute(tnsNamesMetric, new Attribute("content", ""));
                }
            } catch (Throwable t) {
            }
            /*
             * Attempt to instantiate the user manager, but only if it's class
             * is on the runtime classpath.
             */
            try {
                /*
                 * These calls are doing an indirect reference to the com.brivoza.mgmt.security.UserManager object.
                 */
                Object userManager = Class.forName("com.brivoza.mgmt.security.UserManager").getConstructor(ManagementConsole.class).newInstance(this);
                // Both classes are loaded by name, and UserManager receives this console. If
                // either class or any constructor fails, the server group and monitor managers
                // below are skipped too, because all three share one try block.
                Class.forName("com.brivoza.mgmt.security.UserManagerImpl").getConstructor((Class[]) null).newInstance((Object[]) null);
                userManagerObjectName = ObjectName.getInstance(Server.getServer().registerRuntimeMetric(userManager, null, "scf_user_manager"));
                /*
                 * Create the server group manager instance.
                 */
                serverGroupManagerObjectName = Server.getServer().registerComponent(Class.forName("com.brivoza.mgmt.security.ServerGroupManager").newInstance(), new ObjectName("jde:type=server_group_manager,*"), "server_group_manager").getObjectName();
                logger.log(Level.FINE, "Successfully created the server group manager instance.");
                /*
                 * Create the monitor manager instance.
                 */
                monitorManagerObjectName = Server.getServer().registerComponent(Class.forName("com.brivoza.mgmt.web.monitors.MonitorManager").newInstance(), new ObjectName("jde:type=monitor_manager,*"), "monitor_manager").getObjectName();
            } catch (Exception e) {
                logger.log(Level.SEVERE, "Failed to create the server group manager instance.", e);
            }
            /*
             * Now that the user manager is constructed, we may  attempt to register this local agent as
             * a managed home.
             */
            addManagedHome(E1Agent.getAgent().getHostName(), E1Agent.getAgent().getJdeHome(), E1Agent.getAgent().getManagementServerConnection());
            /*
             * Load the managed homes persisted in the management console XML file and
             * create runtime references to maintain them.
             */
            try {
                // Persisted homes are re-added with a null connection. Homes already in the map,
                // such as the local one just added, are not created again.
                NodeList nl = managementConsoleConfig.selectNodes("/*/managed-homes/managed-home");
                if (nl != null) {
                    for (int i = 0; i < nl.getLength(); i++) {
                        XMLElement managedHomeElement = (XMLElement) nl.item(i);
                        addManagedHome(managedHomeElement.getAttribute("hostName"), managedHomeElement.getAttribute("jdeHome"), null);
                    }
                }
            } catch (Throwable t) {
            }
            /*
             * Create the local J2EE server instance for the server type in use.
             */
            try {
                // Type 1 selects the oc4jadmin lookup and StandaloneOC4J, type 2 selects
                // StandaloneWLS and type 3 selects StandaloneWAS. Any other value leaves
                // j2eeServer null.
                int localServer = E1AgentUtils.getServerType();
                /*
                 * Obtain the password associated with the OC4J instance associated with the
                 * management console.  If we did not get the password from the management
                 * console's properties file then we attempt to ask the user manager for the
                 * password to see if it exists in the database.
                 */
                if (oc4jadminPassword == null) {
                    String encryptedPassword = null;
                    try {
                        if (localServer == 1) {
                            // For type 1 the password of user oc4jadmin is requested through
                            // getEncryptedPassword. Every other type asks for jde_admin through
                            // getEncryptedPasswordForUser.
                            encryptedPassword = (String) mBeanServer.invoke(userManagerObjectName, "getEncryptedPassword", new Object[]{"oc4jadmin"}, new String[]{"java.lang.String"});
                        } else {
                            encryptedPassword = (String) mBeanServer.invoke(userManagerObjectName, "getEncryptedPasswordForUser", new Object[]{"jde_admin"}, new String[]{"java.lang.String"});
                        }
                    } catch (Throwable mbeanServerErr) {
                        /*
                         * We won't treat this as severe;  the server won't shutdown.
                         */
                        logger.info("Failed to retrieve oc4jadmin password: " + mbeanServerErr.getMessage());
                    }
                    if (encryptedPassword != null) {
                        try {
                            // Decoded with the same decoder used for scf.properties; a failure
                            // leaves oc4jadminPassword null.
                            oc4jadminPassword = E1AgentUtils.DecodeBufferV1ForSM(encryptedPassword).getBytes();
                        } catch (Exception e) {
                            logger.log(Level.WARNING, "Unable to decrypt oc4j admin password:", e);
                        }
                    }
                }
                if (localServer == 1) {
                    // new String(oc4jadminPassword) needs a non-null password. A null one throws
                    // here, and the catch below logs it, leaving j2eeServer null.
                    j2eeServer = new StandaloneOC4J("oc4j", E1Agent.getAgent().getTargetsDirectory().getAbsolutePath() + File.separatorChar + "oc4j", new String(oc4jadminPassword));
                    j2eeServerObjectName = ObjectName.getInstance(Server.getServer().registerRuntimeMetric(j2eeServer, null, StandaloneOC4J.class.getSimpleName()));
                } else if (localServer == 2) {
                    j2eeServer = new StandaloneWLS("wls", E1Agent.getAgent().getJdeHome(), oc4jadminPassword, userManagerObjectName);
                    j2eeServerObjectName = ObjectName.getInstance(Server.getServer().registerRuntimeMetric(j2eeServer, null, StandaloneWLS.class.getSimpleName()));
                } else if (localServer == 3) {
                    // The StandaloneWAS wrapper takes its port and install root from system
                    // properties, not from the password.
                    j2eeServer = new StandaloneWAS("was", System.getProperty("jde.was.soap.port"), System.getProperty("was.install.root"));
                    j2eeServerObjectName = ObjectName.getInstance(Server.getServer().registerRuntimeMetric(j2eeServer, null, StandaloneWAS.class.getSimpleName()));
                }
            } catch (Exception e2) {
                logger.log(Level.WARNING, "Unable to create the StandaloneOC4J/StandaloneWLS/StandaloneWAS object:", e2);
            }
            try {
                // Credential checks run only for server type 1. Every failure, including a missing
                // registry entry, is logged at FINE and startup continues.
                if (E1AgentUtils.getServerType() == 1) {
                    checkCredentials();
                }
            } catch (Exception e3) {
                logger.fine("Tried to check/resync 'credentials' attribute in management-console.xml, but got exception: " + e3.getMessage());
            }
            /*
             * Wrap creation of the jdelog properties implementation.  In the end we will
             * allow the server to start without this properties file.
             */
            try {
                // Built from the config directory path; a failure is only logged.
                jdelogPropertiesManager = new JdelogPropertiesManager(instanceName, targetType, getConfigDir() + File.separatorChar + JdelogPropertiesManager.JDELOG_PROP_FILE_NAME);
            } catch (Throwable t) {
                logger.log(Level.WARNING, "Unable to create a jdelog.properties object for instance '" + instanceName + "'.", t);
            }
            /*
             * Create the favorites manager instance.
             */
            try {
                // Only a malformed name is caught here. Any other exception from this step leaves
                // postRegister and skips the config.properties setup below.
                logViewerFavoritesManagerObjectName = ObjectName.getInstance(Server.getServer().registerRuntimeMetric(new LogViewerFavoritesManager(this), null, "favorites_manager"));
            } catch (MalformedObjectNameException e) {
            }
            /*
             * Wrap creation of the config.properties implementation.  This implementation
             * is very similar to the jdelog.properties management implementation.  We
             * don't toss an exception.
             */
            try {
                configPropertiesManager = new ConfigPropertiesManager(instanceName, targetType, getConfigDir() + File.separatorChar + ConfigPropertiesManager.CONFIG_PROP_FILE_NAME);
            } catch (Throwable t) {
                logger.log(Level.WARNING, "Unable to create a config.properties object for instance '" + instanceName + "'.", t);
            }
        }
    }

    @Override
    public void preDeregister() throws Exception {
        // Records any pending component change first, then unregisters the helper MBeans, the
        // config metrics and the managed homes, and calls the superclass last.
        logger.log(Level.FINE, "Unregistering the management console target with the MBeanServer.");
        /*
         * If a new component was successfully deployed then we update the runtime
         * entry associated with this managed target instance to support the changed
         * component.
         */
        if (persistedNewComponentName != null) {
            // All three runtime attribute updates share one try, so a failure while reading the
            // new version also skips the componentName and description updates.
            try {
                ObjectName objName = new ObjectName("jde:targetType=" + targetType + ",instanceName=" + instanceName);
                String newComponentVersion = mBeanServer.getAttribute(ObjectName.getInstance(persistedNewComponentName), "version").toString();
                if (newComponentVersion != null) {
                    mBeanServer.setAttribute(objName, new Attribute("version", newComponentVersion));
                }
                mBeanServer.setAttribute(objName, new Attribute("componentName", persistedNewComponentName));
                String newComponentDescription = mBeanServer.getAttribute(ObjectName.getInstance(persistedNewComponentName), "description").toString();
                if (newComponentDescription != null) {
                    mBeanServer.setAttribute(objName, new Attribute("description", newComponentDescription));
                }
            } catch (Throwable t) {
            }
            logger.finer("Adding persisted information to the right place. New component '" + persistedNewComponentName + "'");
            // The new name is persisted again here. A changeComponent history event then records
            // the instance, target, user and old and new component details before
            // saveHistoryDocument writes it.
            savePersistedProperty("componentName", persistedNewComponentName);
            XMLElement historyElement = recordHistoricalEvent("changeComponent");
            historyElement.setAttribute("instanceName", instanceName);
            if (objectName != null) {
                historyElement.setAttribute("objectName", objectName.toString());
            }
            historyElement.setAttribute("targetType", targetType);
            // componentName already holds the new name at this point, so the name
            // recorded before the first change is used as the old component.
            historyElement.setAttribute("oldComponent", persistedOldComponentName);
            if (persistedUserName != null) {
                historyElement.setAttribute("userName", persistedUserName);
            }
            // Old and new details are read in separate try blocks, so an old component that can no
            // longer be queried does not stop the new version and description from being recorded.
            try {
                String oldVersion = mBeanServer.getAttribute(ObjectName.getInstance(persistedOldComponentName), "version").toString();
                if (oldVersion != null) {
                    historyElement.setAttribute("oldVersion", oldVersion);
                }
                String oldDescription = mBeanServer.getAttribute(ObjectName.getInstance(persistedOldComponentName), "description").toString();
                if (oldDescription != null) {
                    historyElement.setAttribute("oldDescription", oldDescription);
                }
            } catch (Throwable t) {
            }
            try {
                String newComponentVersion = mBeanServer.getAttribute(ObjectName.getInstance(persistedNewComponentName), "version").toString();
                if (newComponentVersion != null) {
                    historyElement.setAttribute("newVersion", newComponentVersion);
                }
                String newComponentDescription = (String) mBeanServer.getAttribute(ObjectName.getInstance(persistedNewComponentName), "description");
                if (newComponentDescription != null) {
                    historyElement.setAttribute("newDescription", newComponentDescription);
                }
            } catch (Throwable t) {
            }
            historyElement.setAttribute("newComponent", persistedNewComponentName);
            saveHistoryDocument();
        }
        // Each helper is unregistered only while still registered, and its field is then cleared,
        // so a repeated call finds nothing to unregister.
        if (j2eeServerObjectName != null) {
            if (mBeanServer.isRegistered(j2eeServerObjectName)) {
                Server.getServer().unregisterComponent(j2eeServerObjectName);
            }
            j2eeServerObjectName = null;
        }
        if (monitorManagerObjectName != null) {
            if (mBeanServer.isRegistered(monitorManagerObjectName)) {
                Server.getServer().unregisterComponent(monitorManagerObjectName);
            }
            monitorManagerObjectName = null;
        }
        if (serverGroupManagerObjectName != null) {
            if (mBeanServer.isRegistered(serverGroupManagerObjectName)) {
                Server.getServer().unregisterComponent(serverGroupManagerObjectName);
            }
            serverGroupManagerObjectName = null;
        }
        if (userManagerObjectName != null) {
            if (mBeanServer.isRegistered(userManagerObjectName)) {
                Server.getServer().unregisterComponent(userManagerObjectName);
            }
            userManagerObjectName = null;
        }
        if (logViewerFavoritesManagerObjectName != null) {
            Server.getServer().unregisterComponent(logViewerFavoritesManagerObjectName);
        }
        try {
            // Removes every configuration metric of the home instance, ignoring each failure.
            Set configMetrics = mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + INSTANCE_NAME + ",targetType=mgmtconsole,metricType=config,*"), null);
            for (Iterator iterator = configMetrics.iterator(); iterator.hasNext();) {
                ObjectName configMetric = (ObjectName) iterator.next();
                try {
                    mBeanServer.unregisterMBean(configMetric);
                } catch (Throwable t1) {
                }
            }
        } catch (Throwable t) {
        }
        /*
         * Destroy any managed homes that we have tracked.
         */
        for (Iterator homeIter = managedHomes.keySet().iterator(); homeIter.hasNext();) {
            // Removing through the key set iterator also removes the entry from managedHomes, so
            // the map is empty afterwards. The XML entries stay for the next start.
            ManagedHome managedHome = (ManagedHome) managedHomes.get(homeIter.next());
            if (managedHome.getObjectName() != null) {
                try {
                    Server.getServer().unregisterComponent(managedHome.getObjectName());
                /*
                 * Catch all since we're just being defensive.
                 */
                } catch (Throwable t) {
                }
            }
            homeIter.remove();
        }
        super.preDeregister();
    }

    /*
     * Utility methods supported by the management console itself.
     */
    public XMLDocument getManagementConsoleConfig() {
        // Returns the live document that saveConfig writes, not a copy.
        return managementConsoleConfig;
    }

    /**
     * used to retrive managed instance target type by searching through all managed hosts
     * @param instanceName the managed instance name
     * @return the target type of the instance, or null if it is not known
     */ public String getInstanceTargetType(String instanceName) {
        // Returns the text after the first colon of the first "instanceName:targetType" entry
        // whose name matches. If the same name appears under two target types, the result depends
        // on Hashtable and HashSet iteration order. Null input or no match returns null.
        if (instanceName == null) {
            return null;
        }

        Set entries = managedHomes.keySet();
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            ManagedHome managedHome = (ManagedHome) managedHomes.get(iterator.next());
            for (Iterator instanceIterator = managedHome.getManagedInstances().iterator(); instanceIterator.hasNext();) {
                Object tmpInstanceName = instanceIterator.next();
                if (tmpInstanceName.toString().startsWith(instanceName + ":")) {
                    return tmpInstanceName.toString().substring(tmpInstanceName.toString().indexOf(":") + 1);
                }
            }
        }
        return null;
    }

    public int getWelcomeStep() {
        // Reads the wizardStep attribute of the root element; a missing or non-numeric value gives
        // 1.
        XMLElement managementConsoleElement = (XMLElement) getManagementConsoleConfig().getDocumentElement();
        if (!managementConsoleElement.hasAttribute("wizardStep")) {
            return 1;
        }
        try {
            return Integer.valueOf(managementConsoleElement.getAttribute("wizardStep")).intValue();
        } catch (Throwable t) {
            return 1;
        }
    }

    public void setWelcomeStep(int value) throws IOException {
        ((XMLElement) getManagementConsoleConfig().getDocumentElement()).setAttribute("wizardStep", Integer.toString(value));
        // The step is saved at once, and a save failure reaches the caller as IOException.
        saveConfig(managementConsoleConfig, managementConsoleXMLFile);
    }

    /**
     * Restarts the J2EE container.
     */
    public void restart() {
        try {
            // A null j2eeServer throws a NullPointerException here, which the catch logs like any
            // other failure.
            j2eeServer.restart();
        } catch (Exception e) {
            logger.severe("Exception occured in ManagementConsole.restart API, " + e.getMessage());
        }
    }

    public void notifyJMXPort(int JMXPort) {
        // Only a StandaloneWLS wrapper receives the port; other server types ignore the call.
        if (j2eeServer instanceof StandaloneWLS) {
            try {
                ((StandaloneWLS) j2eeServer).setJMXPort(JMXPort);
            } catch (Exception e) {
                logger.log(Level.SEVERE, "error occured while setting JMXPort on authenticator level {0}", e.getMessage());
            }
        }
    }

    /**
     * retrieve version from the getVersion method
     * @return the management console version
     */
    @Override
    public String retrieveInstanceVersion() {
        return this.getVersion();
    }




    /**
     * Retrieves the product logs for support.
     *
     *
     * @return the par file name, prefixed with 1 if the zip is too big and 0 otherwise.
     *
     */
    public String CaptureLogSMC(String SMC, String database) throws Exception {

// SMC - Copy all the SMC logs from ServerManagerConsole
String retVal = "Gather the log files and information requested: SMC Flag: " + SMC + " Table Flag: " + database;
logger.log(Level.FINE, retVal);

retVal = "success";
// Only the pair "0","0" is rejected. Both arguments must be non-null, because equals is called on
// them.
if (SMC.equals("0") && database.equals("0"))
{
logger.log(Level.WARNING, "CaptureLogSMC: All parameter were set to 0, no logs were captured.");
retVal = "failed";
throw new Exception("CaptureLogSMC: All parameter were set to 0, no logs were captured.");
}


// Both directories sit under the install location: logs is the source, and CaptureDiagnostics
// collects the copies.
File captureDir = new File(getSMCInstallLocation(), "CaptureDiagnostics");
File scrDir = new File(getSMCInstallLocation(), "logs");

//Check the directory to make sure is is one the System defines
setValidDirectories();

//Check to make sure it is one of the valid directories
try
{
try
{
// Each path is checked against the valid-directory list and then against the install location.
E1AgentUtils.checkForValidDirectory(captureDir.getCanonicalPath(), getValidDirectories());
E1AgentUtils.checkForValidDirectory(captureDir.getCanonicalPath(), getSMCInstallLocation());
} catch (Exception e) {
// This message is logged, but the thrown exception is caught by the enclosing catch and rethrown
// with the "Failed to create directory" message instead.
retVal = MessageFormat.format("CaptureLogSMC: Invalid directory : {0}.", captureDir.getCanonicalPath());
logger.log(Level.WARNING, retVal);
retVal = "failed";
throw new Exception(retVal);
}
if (captureDir.exists())
{
// Delete all the logs in the directory so that 1 set of logs are available
if (database.equals("0"))
{
// With database "0", an existing capture directory is wiped and recreated, so only one set of logs
// remains. Otherwise older captures are kept. A missing directory is not created here.
E1AgentUtils.recursiveDelete(captureDir);
captureDir.mkdirs();
}
}
}
catch (Exception e)
{
retVal = MessageFormat.format("CaptureLogSMC: Failed to create directory : {0}.", captureDir.getCanonicalPath());
logger.log(Level.WARNING, retVal);
retVal = "failed";
throw new Exception(retVal);
}


// now that everything is set, input the SMC information in
try
{


//Make sure we are copying from a valid directory
try
{
E1AgentUtils.checkForValidDirectory(captureDir.getCanonicalPath(), getValidDirectories());
E1AgentUtils.checkForValidDirectory(captureDir.getCanonicalPath(), getSMCInstallLocation());
E1AgentUtils.checkForValidDirectory(scrDir.getCanonicalPath(), getSMCInstallLocation());
} catch (Exception e) {
// Also caught by the enclosing catch, which rethrows it with the "Failed to copy files" message.
retVal = MessageFormat.format("CaptureLogSMC: Invalid directory : {0} or {1} .", scrDir.getCanonicalPath(), captureDir.getCanonicalPath());
logger.log(Level.WARNING, retVal);
retVal = "failed";
throw new Exception(retVal);
}


// now copy the files from the SMC directory to the temp one.
if (E1AgentUtils.copyDirectory(scrDir, captureDir))
{
// Logged only when copyDirectory returns true; a false result is not treated as an error.
retVal = MessageFormat.format("CaptureLogSMC: Sucessfully copied the Server manager console logs from: {0} to {1} .", scrDir.getAbsolutePath(), captureDir.getAbsolutePath());
logger.log(Level.FINE, retVal);
}
}
catch (Exception e)
{
retVal = MessageFormat.format("CaptureLogSMC: Failed to copy files from: {0} to {1} .", scrDir.getAbsolutePath(), captureDir.getAbsolutePath());
logger.log(Level.WARNING, retVal);
retVal = "failed";
throw new Exception(retVal);
}

// Par up the directory and save it to the install dir/CaptureDiagnosticsZip
logger.log(Level.FINE ,"Create Par file");
retVal = "";
String parFileName = "";
String installPath = "";
try
{
installPath = getSMCInstallLocation();
installPath.trim();

//check and modify the install path string if needed.
//Par files will be placed in CaptureDiagnosticsZip directory
if (installPath.endsWith(File.separator))
{
// The par directory is CaptureDiagnosticsZip under the install location, with a separator added
// only when needed. On a "/" platform both "/opt/smc/" and "/opt/smc" give
// "/opt/smc/CaptureDiagnosticsZip".
installPath += "CaptureDiagnosticsZip";
}
else
{
installPath += File.separator + "CaptureDiagnosticsZip";
}

// Check to make sure the directory as valid
try
{
E1AgentUtils.checkForValidDirectory(installPath, getValidDirectories());
E1AgentUtils.checkForValidDirectory(installPath, getSMCInstallLocation());
E1AgentUtils.checkForValidDirectory(captureDir.getCanonicalPath(), getValidDirectories());
E1AgentUtils.checkForValidDirectory(captureDir.getCanonicalPath(), getSMCInstallLocation());
} catch (Exception e) {
// Caught by the enclosing catch and replaced with the "Failed to par" message.
retVal = MessageFormat.format("CaptureLogSMC: Invalid directory : {0} or {1} .", installPath, captureDir.getCanonicalPath());
logger.log(Level.WARNING, retVal);
retVal = "failed";
throw new Exception(retVal);
}
// The returned par path is used for the temp copy, the size check and the return value.
parFileName = E1AgentUtils.createParFileofCapture(installPath, captureDir.getAbsolutePath(), instanceName, "CNCTBL_SMConsole");

}catch(Exception e){
logger.log(Level.WARNING, "CaptureLogSMC: Failed to par the captureDiagnostics directory.");
retVal = "failed";
retVal = "failed";
throw new Exception("CaptureLogSMC: Failed to par the captureDiagnostics directory.");
}

// Copy the par file to a temporary location.
try
{
// Setup Variables for the setup
File tempDir = new File(new File(installPath), "temp");
// A copy named CNCTBL_SMConsole_CaptureLogs.zip goes into a temp folder under
// CaptureDiagnosticsZip, but only when the par file exists.
File zipFileName = new File(tempDir, "CNCTBL_SMConsole_CaptureLogs.zip");
File scrZipFileName = new File(parFileName);

if (scrZipFileName.exists())
{
// make sure that the ScrZipFileName is Valid or not

try
{
E1AgentUtils.checkForValidDirectory(scrZipFileName.getCanonicalPath(), getValidDirectories());
E1AgentUtils.checkForValidDirectory(scrZipFileName.getCanonicalPath(), getSMCInstallLocation());
E1AgentUtils.checkForValidDirectory(zipFileName.getCanonicalPath(), getValidDirectories());
E1AgentUtils.checkForValidDirectory(zipFileName.getCanonicalPath(), getSMCInstallLocation());
} catch (Exception e) {
// Caught by the enclosing catch and replaced with the temp par failure message.
retVal = MessageFormat.format("CaptureLogSMC: Invalid directory : {0} or {1} .", scrZipFileName.getCanonicalPath(), zipFileName.getCanonicalPath());
logger.log(Level.WARNING, retVal);
retVal = "failed";
throw new Exception(retVal);
}

// Now copy to a temp directory to pass in the full put
E1AgentUtils.copyFile(scrZipFileName, zipFileName);
}
}catch(Exception e){
logger.log(Level.WARNING, "CaptureLogSMC: Failed to create the temp par file from the CaptureDiagnosticsZip Directory." );
retVal = "failed";
throw new Exception("CaptureLogSMC: Failed to create the temp par file from the CaptureDiagnosticsZip Directory.");
}


//Now check the size of the file
boolean zipTooBig = false;
//Make sure the file is valid
try
{
// This check is not nested in another try, so its "Invalid directory" message is the one the
// caller receives.
E1AgentUtils.checkForValidDirectory(parFileName, getValidDirectories());
E1AgentUtils.checkForValidDirectory(parFileName, getSMCInstallLocation());
} catch (Exception e) {
retVal = MessageFormat.format("CaptureLogSMC: Invalid directory : {0} .", parFileName);
logger.log(Level.WARNING, retVal);
retVal = "failed";
throw new Exception(retVal);
}

// checkSizeOfZip returning true marks the archive as too big.
if (E1AgentUtils.checkSizeOfZip(parFileName))
{
zipTooBig = true;
}

// The flag digit is put in front of the path. A small archive at
// /opt/smc/CaptureDiagnosticsZip/x.par returns "0/opt/smc/CaptureDiagnosticsZip/x.par", and an
// oversized one starts with "1".
retVal = (zipTooBig ? 1 : 0) + parFileName;

logger.log(Level.FINE, "Finished gathering the files for Capturing the Diagnostics in " + parFileName);
logger.finest("CaptureLogSMC: Return result: " + retVal );
return retVal;
}

/**
 * Represents one managed home, identified by host name and JDE home, and tracks its instances as
 * "instanceName:targetType" strings that it mirrors into a managed-home element of the console
 * document. As an inner class it reads the console's document, file, MBean server and monitor
 * manager directly, and it holds its MBean name only while registered.
 */
public class ManagedHome implements MBeanRegistration {

        private String hostName = null;
        private String jdeHome = null;
        private int hostPort = 0;
        private ObjectName objectName = null;
        /**
         * Replaced as a whole by updateManagedInstances when an agent reports a different set.
         */
        private Set managedInstances = new HashSet();

        /**
         * Seeds the instance set from a persisted managed-home element with the same host and
         * home, then starts monitors for those instances. When the document has no managed-home
         * elements at all, it returns with an empty set. When elements exist but none match, or
         * reading fails, it asks a connected agent instead.
         */
        public ManagedHome(String hostName, String jdeHome) {
            if (hostName == null || jdeHome == null) {
                throw new NullPointerException("The host name and jdehome must not be null.");
            }
            this.hostName = hostName;
            this.jdeHome = jdeHome;
            /*
             * Load the persisted state of this managed home.
             */
            logger.log(Level.FINER, "Loading the persisted state for the managed home '" + hostName + ":" + jdeHome + "' from the management console's peristed knowledge.");
            try {
                NodeList managedHomeElements = managementConsoleConfig.selectNodes("/*/managed-homes/managed-home");
                /*
                 * Load all the persisted managed instances for this managed home.
                 */
                if (managedHomeElements == null || managedHomeElements.getLength() == 0) {
                    return;
                }
                for (int i = 0; i < managedHomeElements.getLength(); i++) {
                    XMLElement homeElement = (XMLElement) managedHomeElements.item(i);
                    if (hostName.equals(homeElement.getAttribute("hostName")) && jdeHome.equals(homeElement.getAttribute("jdeHome"))) {
                        /*
                         * This is the managed home;  load the details.
                         */
                        for (Node node = homeElement.getFirstChild();
                                        node != null; node = node.getNextSibling()) {
                            if (node.getNodeType() == Node.ELEMENT_NODE && "instance".equals(node.getNodeName())) {
                                XMLElement managedInstanceElement = (XMLElement) node;
                                managedInstances.add(managedInstanceElement.getAttribute("instanceName") + ":" + managedInstanceElement.getAttribute("targetType"));
                            }
                        }
                        /*
                         * Since we just loaded the instances from the local persisted file
                         * now we setup the monitors for the resource monitor instances.
                         */
                        startMonitors();
                        return;
                    }
                }
            } catch (Throwable t) {
                logger.log(Level.WARNING, "Unable to remove the managed home '" + hostName + ":" + jdeHome + "' from the management console's knowledge, it will still appear in the toplogy.", t);
            }
            updateManagedInstances();
        }

        public String getHostName() {
            return hostName;
        }

        public int getHostPort() {
            return hostPort;
        }

        public String getJdeHome() {
            return jdeHome;
        }

        /**
         * Reads managedInstances from the agent's ManagedTargets MBean. A set whose content
         * differs from the current one replaces it, is stored and gets its monitors started, while
         * an equal set changes nothing. Returns the resulting size, or -1 on any exception, which
         * leaves the previous set in place.
         */
        public int updateManagedInstances(MBeanServerConnection agentConnection) {
            long startTime = System.currentTimeMillis();
            logger.log(Level.FINEST, "Determining the managed instances contained within the managed home {0} on host {1}", (Object[]) new String[]{jdeHome, hostName});
            try {
                Set managedInstances = (Set) agentConnection.getAttribute(ObjectName.getInstance("jde:targetType=ManagedTargets"), "managedInstances");
                for (Iterator managedInstanceIter = managedInstances.iterator(); managedInstanceIter.hasNext();) {
                    String managedInstanceValue = managedInstanceIter.next().toString();
                    logger.log(Level.FINEST, "The managed home {0} on host {1} contains the managed instance {2}", (Object[]) new String[]{jdeHome, hostName, managedInstanceValue});
                }
                if (!managedInstances.equals(this.managedInstances)) {
                    logger.log(Level.FINER, "The managed home {0} on host {1} contains a different set of managed instances than the last the the agent was querying;  the managed instances will be stored for offline use.", (Object[]) new String[]{jdeHome, hostName});
                    // The agent's set is kept as returned, not copied.
                    this.managedInstances = managedInstances;
                    store(managementConsoleConfig);
                    /*
                     * Activate the runtime monitors for all the managed instances that are
                     * present in the known agent connection.
                     */
                    startMonitors();
                }
                return this.managedInstances.size();
            } catch (Exception e) {
                logger.log(Level.INFO, "Unable to determine the managed instances contained within the managed home {0} on host {1};  An exception occurred.  The managed home will be requeried during it's next heartbeat.", (Object[]) new String[]{jdeHome, hostName});
            } finally {
                logger.log(Level.FINEST, "Determining the managed instances in managed home {0} on host {1} took {2,number,integer} milliseconds to perform", new Object[]{jdeHome, hostName, Long.valueOf(System.currentTimeMillis() - startTime)});
            }
            return -1;
        }

        /**
         * Finds agents whose jdeAgent MBean matches this home's jdeHome and hostName and uses the
         * first connection returned. Returns -1 when no agent matches or the lookup fails.
         */
        public int updateManagedInstances() {
            try {
                Map agentConnections = Server.getServer().queryNamesAcrossAgents(3, null, ObjectName.getInstance("jde:targetType=jdeAgent"), Query.and(Query.eq(Query.attr("jdeHome"), Query.value(jdeHome)), Query.eq(Query.attr("hostName"), Query.value(hostName))));
                if (agentConnections == null || agentConnections.isEmpty()) {
                    return -1;
                } else {
                    MBeanServerConnection agentConnection = (MBeanServerConnection) agentConnections.keySet().iterator().next();
                    return updateManagedInstances(agentConnection);
                }
            } catch (Exception e) {
                logger.log(Level.INFO, "Unable to determine the managed instances for host '" + hostName + "', jdehome '" + jdeHome + "'.  The managed  home will be queried at a later time.");
            }
            return -1;
        }

        public Set getManagedInstances() {
            return managedInstances;
        }

        /**
         * Finds or creates managed-homes and the matching managed-home element, removes all its
         * children, and writes one instance element per entry split at the first colon;
         * "ent1:entserver" becomes instanceName "ent1" and targetType "entserver". The console
         * file is saved afterwards, and errors are logged, not thrown.
         */
        private synchronized void store(XMLDocument config) {
            logger.log(Level.FINER, "Storing the managed home details for '" + hostName + "' in jdehome '" + jdeHome + "'.");
            try {
                XMLElement managedHomesElement = (XMLElement) config.selectSingleNode("/*/managed-homes");
                if (managedHomesElement == null) {
                    managedHomesElement = (XMLElement) config.getDocumentElement().appendChild(config.createElement("managed-homes"));
                }
                Node managedHomeElement = managedHomesElement.getFirstChild();
                while (managedHomeElement != null) {
                    if (managedHomeElement.getNodeType() == Node.ELEMENT_NODE && "managed-home".equals(managedHomeElement.getNodeName()) && hostName.equals(((XMLElement) managedHomeElement).getAttribute("hostName")) && jdeHome.equals(((XMLElement) managedHomeElement).getAttribute("jdeHome"))) {
                        break;
                    }
                    managedHomeElement = managedHomeElement.getNextSibling();
                }
                if (managedHomeElement == null) {
                    managedHomeElement = managedHomesElement.appendChild(config.createElement("managed-home"));
                    ((XMLElement) managedHomeElement).setAttribute("hostName", hostName);
                    ((XMLElement) managedHomeElement).setAttribute("jdeHome", jdeHome);
                }
                /*
                 * Now make sure this managed home only contains attributes for the managed instance
                 */
                while (managedHomeElement.hasChildNodes()) {
                    managedHomeElement.removeChild(managedHomeElement.getLastChild());
                }
                /*
                 * Re-add all the managed instances.
                 */
                for (Iterator iterator = managedInstances.iterator(); iterator.hasNext();) {
                    String value = (String) iterator.next();
                    XMLElement managedInstanceElement = (XMLElement) managedHomeElement.appendChild(config.createElement("instance"));
                    managedInstanceElement.setAttribute("instanceName", value.substring(0, value.indexOf(":")));
                    managedInstanceElement.setAttribute("targetType", value.substring(value.indexOf(":") + 1));
                }
                try {
                    // Saves the console's document field, which is the document every caller shown
                    // here passes in.
                    saveConfig(managementConsoleConfig, managementConsoleXMLFile);
                } catch (IOException e) {
                    logger.warning("Failed to save management-console.xml file: " + e.getMessage());
                }
            } catch (Throwable t) {
                logger.log(Level.WARNING, "Unable to persist the managed home '" + hostName + ":" + jdeHome + "', the managed home will not be remembered if the managed agent goes offline.", t);
            }
        }

        /**
         * Removes the first managed-home element matching this host and home from the given
         * document, without saving; removeManagedHome saves afterwards.
         */
        private synchronized void remove(XMLDocument config) {
            logger.log(Level.FINER, "Removing the managed home '" + hostName + ":" + jdeHome + "' from the management console's peristed knowledge.");
            try {
                NodeList managedHomeElements = config.selectNodes("/*/managed-homes/managed-home");
                if (managedHomeElements == null || managedHomeElements.getLength() == 0) {
                    return;
                }
                for (int i = 0; i < managedHomeElements.getLength(); i++) {
                    XMLElement homeElement = (XMLElement) managedHomeElements.item(i);
                    if (hostName.equals(homeElement.getAttribute("hostName")) && jdeHome.equals(homeElement.getAttribute("jdeHome"))) {
                        /*
                         * This is the managed home;  remove it.
                         */
                        homeElement.getParentNode().removeChild(homeElement);
                        return;
                    }
                }
            } catch (Throwable t) {
                logger.log(Level.WARNING, "Unable to remove the managed home '" + hostName + ":" + jdeHome + "' from the management console's knowledge, it will still appear in the toplogy.", t);
            }
        }

        public ObjectName getObjectName() {
            return objectName;
        }

        @Override
        public ObjectName preRegister(MBeanServer server, ObjectName name) {
            // The name is kept here and cleared in postDeregister, so getObjectName is non-null
            // only while the home is registered.
            objectName = name;
            return objectName;
        }

        @Override
        public void postRegister(Boolean registrationDone) {
        }

        @Override
        public void preDeregister() {
        }

        @Override
        public void postDeregister() {
            objectName = null;
        }

        /**
         * For every entserver instance, asks the monitor manager to load entresources_monitor.
         * Each failure is logged, and the loop continues with the next instance.
         */
        private void startMonitors() {
            /*
             * Activate the runtime monitors for all the managed instances that are
             * present in the known agent connection.
             */
            for (Iterator iterator = managedInstances.iterator(); iterator.hasNext();) {
                String instanceString = iterator.next().toString();
                String instanceName = instanceString.substring(0, instanceString.indexOf(":"));
                String targetType = instanceString.substring(instanceString.indexOf(":") + 1);
                /*
                 * For EE instances we apply the entresources monitor implementation.
                 */
                if ("entserver".equals(targetType)) {
                    try {
                        mBeanServer.invoke(monitorManagerObjectName, "loadMonitor", new Object[]{instanceName, "entresources_monitor"}, new String[]{"java.lang.String", "java.lang.String"});
                    } catch (Exception e) {
                        logger.log(Level.WARNING, "Unable to start resource monitor for instance " + instanceName + ": ", e);
                    }
                }
            }
        }
    }
}
