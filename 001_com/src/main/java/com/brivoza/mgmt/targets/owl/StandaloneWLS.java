/*
 * Manages the WebLogic server that hosts this management code. The constructor reads the admin
 * server host, port and protocol, persists them, and every JMX call reuses them through
 * initConnection. That method connects either to the domain runtime MBean server (used to find the
 * deployed source path) or to the edit MBean server (used for classpath and JMX port changes
 * inside an edit session). deployEAR performs a self-update: it unpacks the EAR into the exploded
 * deployment, runs weblogic.Deployer in a child JVM, and then copies the login module jar.
 * mJDEAdminPassword is shared by the JMX logins, the deployer command and the restart script, and
 * resynchJDEAdminPassword replaces it when a JMX login is refused.
 */
package com.brivoza.mgmt.targets.owl;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.components.ComponentCollection;
import com.brivoza.mgmt.components.JDBCDriverComponent;
import com.brivoza.mgmt.targets.IJ2EEServer;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.webserver.WebServer;

import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import weblogic.application.ApplicationAccess;

/**
 * WebLogic-specific target. Many interface operations are empty or return fixed values; the real
 * work is in restart, deployEAR, the JDBC driver methods and setJMXPort.
 */
public class StandaloneWLS extends ManagedTarget implements IJ2EEServer {
    /**
     * Built from the constructor's byte array using the platform default charset. It is passed as
     * the jde_admin credential to JMX, to weblogic.Deployer and to the restart script, and
     * resynchJDEAdminPassword can overwrite it at runtime.
     */
    private String mJDEAdminPassword;
    /**
     * Kept as a string. initConnection parses it with Integer.valueOf, so a non-numeric value
     * fails there with NumberFormatException.
     */
    private String mAdminPort;
    /**
     * Either "t3s" or "t3". It is used as the JMX service URL scheme and as the scheme of the
     * deployer's -adminurl.
     */
    private String mAdminProtocol;
    /**
     * Taken from the agent's management server name, not from config.xml.
     */
    private String mAdminHost;
    private String mJDEHome;
    /**
     * Reassigned on every getSourcePath call; it names the domain runtime service MBean that is
     * queried there.
     */
    private ObjectName mServiceName;
    /**
     * File name of the login module jar. It is looked for under WEB-INF/lib of the exploded war,
     * and as a substring of this JVM's classpath.
     */
    private static final String LoginModuleJar =
            "ManagementLoginModule_JAR.jar";
    private static final String MBEAN_RUNTIME_SERVER = "weblogic.management.mbeanservers.domainruntime";    
    private static final String MBEAN_EDIT_SERVER = "weblogic.management.mbeanservers.edit";
    private static final String APPDEPLOYMENT_MBEAN = "AppDeployments";
    /**
     * Key under which the admin port is persisted by the constructor.
     */
    private static final String WLSADMINPORT_KEY = "WLSAdminPort";
    /**
     * Key under which the admin host is persisted by the constructor.
     */
    private static final String WLSADMINHOST_KEY = "WLSHostName";
    private final static Logger logger =
        Logger.getLogger(StandaloneWLS.class.getName());

    /**
     * MBean on the local mBeanServer that resynchJDEAdminPassword asks for the stored jde_admin
     * password.
     */
    private ObjectName userManagerObjectName = null;

    /**
     * The agent lookup must return at least two elements: the admin port, then a flag for whether
     * the secured protocol is used. The password bytes are decoded immediately, so the caller's
     * array is not kept.
     */
    public StandaloneWLS(final String pInstanceName, final String pJDEHome, final byte[] pJDEAdminPassword,
            ObjectName userManagerObjectName) throws Exception {
        super("StandaloneWLS", pInstanceName);
        this.userManagerObjectName = userManagerObjectName;
        mJDEHome = pJDEHome;
        mJDEAdminPassword = new String(pJDEAdminPassword);

        /****************************************************************
         * We must get the host and port of the admin server from the WLS
         * config.xml
         ****************************************************************/
        mAdminHost = E1Agent.getAgent().getManagementServerName();

        // rc[0] is the port string and rc[1] the flag for the secured protocol.
        String[] rc = E1Agent.getAgent().lookupAdminServerDetailsFromConfigXml();
        mAdminPort = rc[0];
        // Boolean.parseBoolean yields true only for "true" in any case. For example, "TRUE" gives
        // t3s, while "yes", "" or null give t3.
        mAdminProtocol = Boolean.parseBoolean(rc[1]) ? "t3s" : "t3";

        logger.log(Level.FINER, "Determined WLS AdminServer Host to be " + mAdminHost);
        logger.log(Level.FINER, "Determined WLS AdminServer Port to be " + mAdminPort);
        logger.log(Level.FINER, "Determined WLS AdminServer Connection Protocol to be " + mAdminProtocol);

        // The port and host are persisted only after both have been resolved. An exception from
        // the agent lookup aborts construction before anything is saved.
        savePersistedProperty(WLSADMINPORT_KEY, mAdminPort);
        savePersistedProperty(WLSADMINHOST_KEY, mAdminHost);
    }

    public String getType() {
        // Always returns null; no server type is reported.
        return null;
    }

    public int getState() {
        // Always returns 0, whatever the server's real state.
        return 0;
    }

    public int getApplicationState(String pAppName) {
        return 0;
    }

    public void attachPolicyBinding(String pAppName, String pBindingFileName) {
    }

    public String getDescription() {
        return null;
    }

    @Override
    public String getName() {
        // Reads the weblogic.Name property of the current JVM, so it names the server this code
        // runs inside. It returns null if the property is unset. The value is used in error
        // messages and as the fourth argument of the restart script.
        return System.getProperty("weblogic.Name");
    }

    @Override
    public void start() throws Exception {
    }

    @Override
    public void stop() throws Exception {
    }

    /**
     * Writes a restart script under <JDE home>/bin only when none exists yet, then launches it
     * without waiting. An existing script is reused untouched, so changing the text generated
     * below has no effect on installs where the file is already present.
     */
    @Override
    public void restart() throws Exception {

        String extension = "";
        boolean isWindows = false;

        /*****************************************
         * Detect the O/S to determine the script
         * extension to use(ie. .sh or .cmd)
         ****************************************/
        if ( System.getProperty("os.name").toLowerCase().indexOf("windows") != -1 ) {
            extension = "cmd";
            isWindows = true;
        } else {
            extension = "sh";
        }

        /**********************************
         * Create and launch script
         **********************************/
        File restartCmd = new File(mJDEHome +
        							File.separatorChar + "bin" +
        							File.separatorChar +
                                    "restartManagementConsole." + extension );
        // Script creation is skipped entirely when the file exists. Its contents are never checked
        // or regenerated.
        if ( !restartCmd.exists() ) {
            FileWriter restartCmdWriter = null;
            try {
                restartCmd.createNewFile();

                /*******************************
                 * Give execute permissions for
                 * for *nix systems.
                 *******************************/
                if ( false == isWindows ) {
                    restartCmd.setExecutable(true, false);
                }

                restartCmdWriter = new FileWriter(restartCmd);
                String wlHome = "";
                String restartParams = "";

                if ( isWindows ) {
                    // The positional parameters line up with the cmd array passed to exec below: 1
                    // user, 2 password, 3 admin port, 4 server name, 5 admin host, 6 log file.
                    // Both stdout and stderr go to the log file.
                    restartParams = "%1 %2 %3 %4 %5 >%6 2>&1";
                    // WL_HOME is left as a variable reference, so it is resolved from the script's
                    // environment when the script runs, not by this JVM.
                    wlHome = "%WL_HOME%";
                }else {
                    restartParams = "$1 $2 $3 $4 $5 >$6 2>&1";
                    wlHome = "$WL_HOME";
                }

                // For example, on Unix this builds "$WL_HOME/common/bin/wlst.sh", and on Windows
                // "%WL_HOME%\common\bin\wlst.cmd".
                String pathToWlst = wlHome + File.separator +
                ("common" + File.separator + "bin" + File.separator + "wlst." +
                        extension);
                String pathToRestartPy = mJDEHome + File.separatorChar + "bin" +
                        File.separatorChar + "restart.py";

                /***********************************
                 * On Windows the command is run
                 * with a reduced trust level.
                 ***********************************/
                if ( isWindows ) {
                    // On Windows the whole wlst command line is wrapped in quotes after the Runas
                    // prefix; the closing quote is written below.
                    restartCmdWriter.write("Runas /trustlevel:0x20000 \"");
                }

                restartCmdWriter.write(pathToWlst + " " + pathToRestartPy + " " +
                restartParams);

                if ( isWindows ) {
                    restartCmdWriter.write("\"");
                }

                restartCmdWriter.close();
            } catch (IOException exception) {
                logger.log(Level.SEVERE,
                "Exception occured while creating restartManagementConsole file ",
                exception);
            }

        }
        try {
            // The element order must match the positional parameters written into the script. The
            // log file path is <JDE home>/bin/restart.log.
            String[] cmd = { restartCmd.getAbsolutePath(), "jde_admin", this.mJDEAdminPassword, this.mAdminPort, System.getProperty("weblogic.Name"), mAdminHost, mJDEHome + File.separator + "bin" + File.separator + "restart.log"};

            // exec returns as soon as the process starts. Its exit status and output are not read,
            // and any Throwable is logged rather than thrown, so restart() returns normally even
            // if the launch fails.
            Runtime.getRuntime().exec(cmd);
        } catch (Throwable t) {
           logger.log(Level.SEVERE, "Exception occured while invoking StandaloneWLS::restart command", t);
        }

    }

    public void startApplication(String pEarOrWarPath) throws Exception {
    }

    public void stopApplication(String pEarOrWarPath) throws Exception {
    }

    public void restartApplication(String pEarOrWarPath) throws Exception {
    }

    /**
     * Self-update of the running application. pExtractDirectoryUnused and pAdditionalParameters
     * are not read. It returns "Failure" when no source path is found, or when the deployer exits
     * non-zero with empty stderr. It throws when the source path is not a directory or when the
     * deployer writes anything to stderr.
     */
    public String deployEAR(String pEarFilePath, String pExtractDirectoryUnused, Map pAdditionalParameters)
            throws Exception {

        // Resolves to "" if WebLogic cannot report the name. In that case getSourcePath matches no
        // deployment and the method ends with "Failure".
        String applicationName = getApplicationName();

        /*************************************************************************
         * Based on the application name let's get the exploded source path
         * so we can do a self-update.
         *************************************************************************/
        String sourcePath = getSourcePath(applicationName);
        // An empty path means no AppDeployment matched the application name.
        if ( !sourcePath.isEmpty() ) {
            File fileSourcePath = new File(sourcePath);

            // The match is a substring test on the name, so both "app.war" and "app.war.old" are
            // accepted, whether they are files or directories.
            FileFilter warFilter = new FileFilter() {
                    public boolean accept(File pathname) {
                        //we just want to know if there is war archive in there.
                            //we aren't attempting to support deployment of war file
                    if (  (pathname.getName().indexOf(".war")) != -1 ) {
                        return true;
                    }
                    return false;
                }
            };

            /**************************************************
              * Verify it is a exploded path deployment
                 ***************************************************/
            if ( fileSourcePath.isDirectory() ) {

                /******************************************************************************************
                 * Self-update is only supported for exploded application deployments.
                 ******************************************************************************************/

                File arrayExplodedWars[] = fileSourcePath.listFiles(warFilter);
                // The exploded source directory is expected to hold a .war entry. The first one
                // listed is wiped and recreated as an empty directory. File.listFiles gives no
                // ordering guarantee, so the directory should contain only one such entry.
                E1AgentUtils.recursiveDelete(arrayExplodedWars[0]);
                arrayExplodedWars[0].mkdir();
                String source = pEarFilePath;
                String destination = sourcePath;
                boolean status = false;

                /*******************************************************
                 * Extract the META-INF
                 *******************************************************/
                status =
 E1AgentUtils.extractJarFileEntry(source, destination, "META-INF/", true);
                logger.log(Level.INFO, "Extracted " + source + "META-INF/" +
                        " : " + status + " to " + destination);

                /*********************************************
                 * Extract out the war to the .war folder
                 *********************************************/
                status =
 E1AgentUtils.extractJarFile(source, arrayExplodedWars[0].getAbsolutePath(),
                             true);
                logger.log(Level.INFO, "Extracted " +
                        arrayExplodedWars[0].getAbsolutePath() + " : " +
                        status + " to " + source);

                /**********************************************
                 * Now extract the war file to where it belongs
                 **********************************************/
                File[] warArchives = arrayExplodedWars[0].listFiles(warFilter);
                source = warArchives[0].getAbsolutePath();
                destination = arrayExplodedWars[0].getAbsolutePath();
                status = E1AgentUtils.extractJarFile(source, destination, true);
                logger.log(Level.INFO, "Extracted " + destination + " : " +
                        status + " to " + source);

                /********************************
                 * Clean up our mess
                 ********************************/
                if ( status ) {
                    status = warArchives[0].delete();
                    logger.log(Level.INFO, "Deleted " + destination + " : " +
                            status);

                    // This META-INF sits inside the war directory after the two extractions. It is
                    // removed so that only the war's own content remains there.
                    File extractedMetaInf =
                        new File(destination + File.separator + "META-INF");

                    if ( extractedMetaInf.exists() &&
                         extractedMetaInf.isDirectory() ) {
                        status = E1AgentUtils.recursiveDelete(extractedMetaInf);
                    }
                    logger.log(Level.INFO, "Deleted " +
                            extractedMetaInf.getAbsolutePath() + " : " +
                            status);
                }


                /**************************************************
                 * Build the full classpath or every JAR the
                 * message listener will need
                 **************************************************/
                String weblogicClassPath = null;

                //try to get it from system property. This works when standalone weblogic or on weblogic
                String systemClassPath =
                    E1Agent.getAgent().getSystemProperty("java.class.path"); //NOI18N
                if ( (systemClassPath == null) ||
                     (systemClassPath.isEmpty()) ||
                     !(systemClassPath.contains("weblogic.jar")) ) {
                    //construct the classpath using wls.home property system property
                    String wlsHome =
                        E1Agent.getAgent().getSystemProperty("weblogic.home");

                    // weblogic.home takes precedence; wls.home is consulted only when it is
                    // absent.
                    if (wlsHome == null ){
                        logger.log(Level.WARNING, "Unable to find weblogic.home system property.");
                        wlsHome =
                                E1Agent.getAgent().getSystemProperty("wls.home");
                    }

                    if ( wlsHome == null ) {
                        logger.log(Level.WARNING, "Unable to find wls.home system property.");

                    } else {

                        logger.log(Level.FINEST,
                                "Weblogic home retrieved: " + wlsHome); //NOI18N

                        // For example, a home of "/opt/wl/server/../server" normalizes to
                        // "/opt/wl/server", giving "/opt/wl/server/lib/weblogic.jar".
                        String wlsJar =
                            Paths.get(wlsHome).normalize().toString() +
                            File.separatorChar + "lib" + File.separatorChar +
                            "weblogic.jar"; //NOI18N

                        if ( new File(wlsJar).exists() ) {

                            // Even when weblogic.jar is found, the classpath is built only if the
                            // system classpath is non-empty. Otherwise weblogicClassPath stays
                            // null.
                            if ( (systemClassPath != null) &&
                                 !systemClassPath.isEmpty() ) {
                                // The jar goes first so that its classes take precedence. For
                                // example, "/opt/wl/server/lib/weblogic.jar:/agent/a.jar" on Unix.
                                weblogicClassPath = wlsJar + File.pathSeparatorChar + systemClassPath;
                            }

                        } else {

                            logger.log(Level.WARNING,
                                    "Unable to find weblogic.jar in location " +
                                    wlsJar);

                        }
                    }
                } else {
                    weblogicClassPath = systemClassPath;
                }

                logger.log(Level.FINEST,
                        "Classpath constructed for deployment: " +
                        weblogicClassPath);


                /**********************************************
                 * Execute the deployer in self-update mode.
                 **********************************************/
                E1AgentUtils.CommandLineReader deploymentResult =
                    E1AgentUtils.CommandLineReader.getInstance(new String[] {E1AgentUtils.getJavaExe(),
                                                              "-cp",
                                                              weblogicClassPath,
                                                              "weblogic.Deployer",
                                                              "-adminurl",
                                                              mAdminProtocol +
                                                              "://" +
                                                              mAdminHost + ":" +
                                                              mAdminPort,
                                                              "-user",
                                                              "jde_admin",
                                                              "-password",
                                                              mJDEAdminPassword,
                                                              "-redeploy",
                                                              "-source",
                                                              sourcePath,
                                                              "-name",
                                                              applicationName});

                logger.log(Level.INFO, "Self update command result is");

                for (String output : deploymentResult.getStdoutAsArray()) {
                    logger.log(Level.INFO, output);
                }

                // Any stderr text is treated as failure and thrown, even if the exit code is 0.
                // Throwing here also skips the login module copy.
                if ( deploymentResult.getStderr().length() > 0 ) {

                    logger.fine(deploymentResult.getStderr());
                    String message =
                        "Failed to deploy '" + pEarFilePath + "' with " +
                        "application name '" + applicationName + "' to " +
                        "WLS '" + this.getName() + deploymentResult.getStderr();

                    logger.log(Level.SEVERE, message);
                    throw new Exception(message);

                }

                /******************************************
                 * If deployment completed successfully let's
                 * copy Security jar.
                 *****************************************/
                if ( deploymentResult.getExitCode() == 0 ) {
                    /**********************************
                     * Copy the Management Login Module
                     * which is our Authenticator out of the .war archive.
                     *********************************/

                    arrayExplodedWars =
                        fileSourcePath.listFiles(warFilter);
                    String loginModuleSource =
                        arrayExplodedWars[0].getAbsolutePath() +
                        File.separator + "WEB-INF" + File.separator + "lib" +
                        File.separator + LoginModuleJar;

                    // The destination is the entry of this JVM's classpath that contains the login
                    // module jar name, so the running server's own copy of the jar is overwritten
                    // with the one just deployed.
                    String classPath =
                        Paths.get(E1AgentUtils.getSystemProperty("java.class.path")).normalize().toString();

                    String loginModuleJarLocation =
                        getLoginModuleJarLocation(classPath);

                    File src = new File(loginModuleSource);
                    File dst = new File(loginModuleJarLocation);

                    E1AgentUtils.copyFile(src, dst);
                }

                return (deploymentResult.getExitCode() == 0 ? "Success" : "Failure");


            } else {
                // Archived (non-directory) deployments cannot be patched in place, so they are
                // rejected with an exception instead of returning "Failure".
                String message =
                    "Self update is only supported for exploded deployment, " +
                    "hence deployment of " + pEarFilePath + "' with " +
                    "application name '" + applicationName + "' to " +
                    "WLS Server'" + this.getName();

                logger.log(Level.SEVERE, message);
                throw new Exception(message);
            }


        }

        /**********************************************************
         * The application is not deployed.  This is a
         * failure.
         **********************************************************/
        return "Failure";
    }


    public boolean undeployApplication(String pApplication) throws Exception {
        return false;
    }

    /**
     * Downloads each jar file required for the driver type into <JDE home>/lib, then adds those
     * jars to the server start classpath. Null arguments fail immediately with
     * NullPointerException, naming the missing argument.
     */
    public void installJDBCDriver(String sourceURL,
                                  String pDriverType) throws Exception {

        if ( sourceURL == null )
            throw new NullPointerException("driverURL");
        if ( pDriverType == null )
            throw new NullPointerException("driverType");

        // Despite the name, this is the JDE home lib directory, not a WebLogic domain directory.
        String domainHome = mJDEHome + File.separatorChar + "lib";

        logger.log(Level.INFO,
                   "Installing the JDBC driver '" + pDriverType +
                   "' to instance '" + this.instanceName + "' to location '" +
                   domainHome + "'.");

        String[] jarArray =
            JDBCDriverComponent.getRequiredDriverFiles(pDriverType);

        // An unknown driver type, or one with no required files, is rejected before any download
        // starts.
        if ( jarArray == null || jarArray.length == 0 ) {

            String msg =
                "Unable to instance the JDBC driver of type '" + pDriverType +
                "' to instance '" + this.instanceName +
                "';  the driver was not recognized.";

            logger.log(Level.WARNING, msg);
            throw new Exception(msg);

        }

        // Null was already rejected above, so only the empty string reaches this branch.
        if ( sourceURL == null || sourceURL.length() < 1 ) {

            String msg =
                "Unable to download the JDBC driver from url '" + sourceURL +
                "' to location '" + domainHome +
                "';  the URL does not specify an actual file to download.";

            logger.log(Level.WARNING, msg);
            throw new Exception(msg);

        }

        try {
            for (int i = 0; i < jarArray.length; ++i)
                ComponentCollection.downloadFile(sourceURL + jarArray[i],
                                                 domainHome);

            // addJartoClassPath logs its errors instead of throwing them, so a failed classpath
            // update still leads to the success message below.
            addJartoClassPath(domainHome, jarArray);

        } catch (Exception e) {

            // Any download exception is wrapped with a message and rethrown, keeping the original
            // as the cause.
            String msg =
                "Unable to download the JDBC driver '" + sourceURL +
                "' from URL '" + sourceURL + "' to location '" + domainHome +
                "';  an exception occurred during the transfer.";

            logger.log(Level.WARNING, msg, e);
            throw new Exception(msg, e);
        }

        logger.log(Level.INFO,
                   "Successfully installed the JDBC driver '" + pDriverType +
                   "' to instance '" + this.instanceName + "' to location '" +
                   domainHome + "'.");

    }

    /**********************************************************
     * @see IJ2EEServer#getInstalledJDBCDrivers()
     *
     * {@inheritDoc}
     *********************************************************/
    public String[] getInstalledJDBCDrivers() {

        /* First get the lib directory under the JDE home */
        File dir = new File(mJDEHome, "lib");
        // A missing lib directory is logged and reported as no drivers, not as an error.
        if ( !dir.exists() ) {

            String msg =
                "Unable to determine the installed JDBC drivers;  " +
                "the directory '" + dir.getAbsolutePath() +
                "' expected to exist but was not found.";

            logger.log(Level.WARNING, msg);
            return new String[0];
        }

        ArrayList<String> results = new ArrayList<String>();

        String[] driverTypes = JDBCDriverComponent.DRIVER_TYPES;
        // Every known driver type is tested in DRIVER_TYPES order, and matching types are returned
        // in that same order.
        for (int i = 0; i < driverTypes.length; ++i) {

            String[] jarFiles =
                JDBCDriverComponent.getRequiredDriverFiles(driverTypes[i]);

            // Types with no required files are skipped, so they are never reported as installed.
            if ( jarFiles == null || jarFiles.length == 0 )
                continue;

            boolean driverExists = true;

            /* Check if all files for the driver exist */
            for (int j = 0; j < jarFiles.length; ++j) {

                File file = new File(dir, jarFiles[j]);
                // A driver counts only if every one of its files exists. For example, a type
                // needing a.jar and b.jar, with only a.jar present, is left out.
                driverExists &= file.exists();
            }

            /* If the driver exists, add it to the results */
            if ( driverExists )
                results.add(driverTypes[i]);
        }

        return results.toArray(new String[results.size()]);
    }

    /**********************************************************
     * @see IJ2EEServer#uninstallJDBCDriver(String)
     *
     * {@inheritDoc}
     *********************************************************/
    public void uninstallJDBCDriver(String pDriverType) throws Exception {

    }

    public void configureHttpPort(String pNamedConfig, int pPort,
                                  String pProtocol) throws Exception {
    }

    public void configureHttpsPort(String pNamedConfig, int pPort,
                                   String pProperties) throws Exception {
    }

    public String getInitialHeapSize() throws Exception {
        return null;
    }

    public void setInitialHeapSize(String pInitialHeapSize) throws Exception {
    }

    public String getMaxHeapSize() throws Exception {
        return null;
    }

    public void setMaxHeapSize(String pMaxHeapSize) throws Exception {
    }

    public boolean isDeployable() throws Exception {
        // Always returns false, so this target never reports itself as deployable.
        return false;
    }


    public void createJmsEntity(String instanceName, String pType,
                                String pFactoryName, String pNodeNameWebSphere,
                                String pAdditionalConnectionFactoryAttributes,
                                String pAdditionalEntityAttributes,
                                Map pAdditionalAttributes) throws Exception {
    }

    @Override
    public void createJmsEntityFactory(String pInstanceName, String pName,
                                       String pFactoryClass,
                                       String pFactoryWeblogicClass, String pLiteralAdditionalSetters) throws Exception {

    }

    @Override
    public void createActivationSpec(String pBeanName, String pReplyQueueName,
                                     String pMessageConnectionFactoryBinding,
                                     String connectionSpecShortName) throws Exception {
    }

    public void cleanupJMSEntities() throws Exception {
    }

    public void createSIBus(String pBusName, String pDescription,
                            String pAdditionalArguments) throws Exception {
    }

    public void removeSIBus(String pBusName,
                            String pAdditionalArguments) throws Exception {
    }

    public String retrieveRMIPort() throws Exception {
        return null;
    }


    public String retrieveJMSServerQueuedPort() throws Exception {
        return null;
    }

    public void configureJVMOption(String pOption,
                                   String pValue) throws SCFException {

    }

    public void setApplication(WebServer webServer) {

    }

    /**
     * Looks up the AbsoluteSourcePath of the deployment whose name equals applicationName,
     * ignoring case. It returns "" when nothing matches. It uses the domain runtime MBean server
     * and closes the connector before returning.
     */
    private String getSourcePath(String applicationName) throws Exception {

        String sourcePath = "";

        // The one-element arrays are out-parameters that initConnection fills in.
        MBeanServerConnection[] mbsc = new MBeanServerConnection[1];
        /*******************************************
         * Get handle to RuntimeServiceMBean
         *******************************************/
        JMXConnector[] jmxc = new JMXConnector[1];
        initConnection(jmxc, mbsc, MBEAN_RUNTIME_SERVER);

        mServiceName = new ObjectName("com.bea:Name=DomainRuntimeService," +
                "Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");

        // DomainConfiguration gives the domain's configuration MBean, whose AppDeployments
        // attribute lists every deployed application.
        ObjectName domainMBean =
            (ObjectName)mbsc[0].getAttribute(mServiceName, "DomainConfiguration");

        /*************************************************************
         * Loop through the applications to find source path of our
         * application.  This is needed to perform a self-update.
         *************************************************************/
        ObjectName[] applications =
            (ObjectName[])mbsc[0].getAttribute(domainMBean, APPDEPLOYMENT_MBEAN);

        // The loop does not stop at the first match, so if several names match when case is
        // ignored, the last one listed wins.
        for (ObjectName application : applications) {
            String weblogicApplicationName =
                (String)mbsc[0].getAttribute(application, "Name");

            if ( weblogicApplicationName.equalsIgnoreCase(applicationName) ) {
                sourcePath =
                        (String)mbsc[0].getAttribute(application, "AbsoluteSourcePath");
            }

        }

        // The connector is closed on the normal path, and the local references are cleared.
        jmxc[0].close();
        jmxc[0] = null;
        mbsc[0] = null;

        return sourcePath;
    }

    //
    // returns the jmx connection and connector for given mbeanServerName.
    // mbeanServerName can be "weblogic.management.mbeanservers.domainruntime" or "weblogic.management.mbeanservers.edit"
    //
    private void initConnection(JMXConnector[] jmxc,
                                MBeanServerConnection[] mbsc,
                                String mbeanServerName) throws MalformedURLException,
                                                               IOException,
                                                               Exception {
        String adminHost = mAdminHost;
        String scheme = mAdminProtocol;
        String jndi = "/jndi/" + mbeanServerName;
        int adminPort = Integer.valueOf(mAdminPort);
        JMXServiceURL serviceURL =
            new JMXServiceURL(scheme, adminHost, adminPort, jndi);
        Hashtable connEnvironment = new Hashtable();

        // The login always uses the jde_admin principal, with the current cached password.
        connEnvironment.put(Context.SECURITY_PRINCIPAL, "jde_admin");

        connEnvironment.put(Context.SECURITY_CREDENTIALS, mJDEAdminPassword);

        // JMXConnectorFactory looks up a client provider for the t3/t3s scheme under this package.
        connEnvironment.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES,
                            "weblogic.management.remote");

        String tlsProtocols = E1AgentUtils.getTlsClientProtocols();

        // The enabled-protocols property is set only when the agent's client protocol setting is
        // not exactly "TLSv1"; in that case the connector's default is used.
        if (!tlsProtocols.equals("TLSv1"))
            connEnvironment.put("jmx.remote.tls.enabled.protocols", E1AgentUtils.getTlsClientProtocols());

        // Only a SecurityException triggers one retry, after reloading the password. Other
        // failures, such as an unreachable host, propagate unchanged. A failed retry is wrapped in
        // a generic exception.
        try {
            jmxc[0] = JMXConnectorFactory.connect(serviceURL, connEnvironment);
        } catch (SecurityException e) {
            try {
                resynchJDEAdminPassword();
                connEnvironment.put(Context.SECURITY_CREDENTIALS,
                                    mJDEAdminPassword);
                jmxc[0] =
                        JMXConnectorFactory.connect(serviceURL, connEnvironment);
            } catch (Exception e1) {
                throw new Exception("unable to perform remote authentication with wls admin server",
                                    e1);
            }
        }
        // The MBean server connection is filled in only after a successful connect.
        mbsc[0] = jmxc[0].getMBeanServerConnection();
    }

    /**
     * Replaces the cached password with the stored one for jde_admin, decoded through the agent
     * utility. A null result leaves the old value. Failures are logged and swallowed, so the
     * caller's retry may reuse the same password. Any replacement also affects later deployer and
     * restart calls.
     */
    private void resynchJDEAdminPassword() throws Exception{
        try {
            String encryptedPassword =
                (String)mBeanServer.invoke(userManagerObjectName,
                                           "getEncryptedPasswordForUser",
                                           new Object[] { "jde_admin" },
                                           new String[] {"java.lang.String" });

            if ( encryptedPassword != null ) {
                mJDEAdminPassword = E1AgentUtils.DecodeBufferV1ForSM(encryptedPassword);
            }
        } catch (Exception e) {
            logger.info("In StandaloneWLS.resynchJDEAdminPassword, failed to get jde_admin password");
        }
    }

    /**
     * Returns the whole classpath entry that contains the login module jar name. For example, with
     * ':' separators, "/a/x.jar:/b/ManagementLoginModule_JAR.jar:/c/y.jar" yields
     * "/b/ManagementLoginModule_JAR.jar".
     */
    private String getLoginModuleJarLocation(String classPath) {
        int startIndex = classPath.indexOf(LoginModuleJar);
        // When the jar is in the first entry there is no earlier separator, so pathStart is -1 and
        // the substring starts at 0.
        int pathStart = classPath.lastIndexOf(File.pathSeparator, startIndex);
        int pathEnd = classPath.indexOf(File.pathSeparator, startIndex);

        // With no following separator, the jar is in the last entry, which runs to the end of the
        // string.
        if ( pathEnd == -1 ) {
            return classPath.substring(pathStart + 1);
        } else {

            /****************************************************************
             * Handle the scenario if the jar is in the middle of the class
             * path.
             ****************************************************************/
            return classPath.substring(pathStart + 1, pathEnd);
        }
    }

    /**
     * Sets the JMXPort attribute, as a string, on every authentication provider of a default realm
     * whose class name is com.brivoza.mgmt.security.SCFAuthenticationProviderImpl (ignoring case).
     * The change is then saved and activated in an edit session. If none match, save and activate
     * still run with nothing changed.
     */
    public void setJMXPort(int newPort) throws Exception {

        MBeanServerConnection[] mbsc = new MBeanServerConnection[1];

        /******************************************
         * Get handle to the edit MBean server
         *****************************************/
        JMXConnector[] jmxc = new JMXConnector[1];
        initConnection(jmxc, mbsc, MBEAN_EDIT_SERVER);

        try {

            ObjectName editService =
                ObjectName.getInstance("com.bea:Name=EditService," +
                                       "Type=weblogic.management.mbeanservers.edit.EditServiceMBean");
            ObjectName configurationManager =
                (ObjectName)mbsc[0].getAttribute(editService, "ConfigurationManager");
            logger.log(Level.INFO, "Connected to weblogic server");

            // startEdit opens the edit session that every change below belongs to. Changes are not
            // applied until save and activate succeed.
            ObjectName editSession =
                (ObjectName)mbsc[0].invoke(configurationManager,
                                           "startEdit", new Integer[] { new Integer(1000),
                                                           new Integer(1000) },
                                           new String[] { "java.lang.Integer",
                                                          "java.lang.Integer" });

            logger.log(Level.INFO, "started edit session to weblogic server");

            try {

                ObjectName securityConfiguration =
                    (ObjectName)mbsc[0].getAttribute(editSession, "SecurityConfiguration");

                ObjectName[] realms =
                    (ObjectName[])mbsc[0].getAttribute(securityConfiguration, "Realms");
                logger.log(Level.INFO, "Got default security realm");

                for (int i = 0; i < realms.length; i++) {

                    ObjectName realm = realms[i];

                    Boolean isDefaultRealm =
                        (Boolean)mbsc[0].getAttribute(realm, "DefaultRealm");

                    // Only realms flagged as default are searched; other realms' providers are
                    // left unchanged.
                    if ( isDefaultRealm ) {

                        ObjectName[] authenticationProviders =
                            (ObjectName[])mbsc[0].getAttribute(realm,
                                                               "AuthenticationProviders");

                        for ( int x = 0;
                              x < authenticationProviders.length; x ++ ) {

                            ObjectName provider = authenticationProviders[x];
                            String providerClassName =
                                (String)mbsc[0].getAttribute(provider, "ProviderClassName");

                            // The provider is identified by its class name, not by its configured
                            // name.
                            if ( providerClassName.equalsIgnoreCase("com.brivoza.mgmt.security." +
                                                                    "SCFAuthenticationProviderImpl") ) {

                                logger.log(Level.INFO,
                                           "Got SCFAuthenticationProviderImpl authenticator");


                                Attribute jmxPortAttribute =
                                    new Attribute("JMXPort",
                                                  Integer.toString(newPort));

                                mbsc[0].setAttribute(provider,
                                                     jmxPortAttribute);

                                logger.log(Level.INFO,
                                           "Updated JMXPort to {0}",
                                           new Object[]{newPort});

                            }

                        }
                    }

                }

                //commit
                mbsc[0].invoke(configurationManager, "save", null, null);

                // activate applies the saved changes to the running domain.
                mbsc[0].invoke(configurationManager, "activate",
                               new Object[] { new Long(12000) },
                               new String[] { "java.lang.Long" });

                logger.log(Level.INFO,
                           "Done saving/activating the JMXPort changes");

            } catch (Throwable t) {
                // On any failure, the edit session is stopped so that pending changes are
                // discarded, and the original error is rethrown.
                mbsc[0].invoke(configurationManager, "stopEdit", null, null);
                throw t;
            }
        } catch (Throwable t) {
            throw t;
        } finally {
            // The connector is closed on both success and failure.
            jmxc[0].close();
        }

    }



    /**
     * Asks WebLogic for the name of the application whose class loader loaded this class. Any
     * Throwable is logged and "" is returned, which callers then fail to match against any
     * deployment.
     */
    private String getApplicationName() {
        String currentApplicationName = "";
        try {
          currentApplicationName =
              ApplicationAccess.getApplicationAccess().getApplicationName(StandaloneWLS.class.getClassLoader());
          logger.log(Level.INFO, "CurrentApplicationName: {0}", currentApplicationName);
        } catch ( Throwable t ) {
          logger.log(Level.SEVERE,
                     "Weblogic exception while invoking weblogic.application.ApplicationAccess.getApplicationAccess()" +
                     ".getApplicationName: {0}", t.getMessage());
        }

        return currentApplicationName;
    }

    public void start(String serverName) { }

    public void stop(String serverName) { }

    public boolean install() {
      return false;
    }

    public boolean uninstall() {
      return false;
    }

    /**
     * Appends the jars missing from the ServerStart ClassPath of the first target of the current
     * application's deployment, inside an edit session. All errors are logged and none reach the
     * caller.
     */
    private void addJartoClassPath(String domainHome, String[] jarNames) {

        MBeanServerConnection[] mbsc = new MBeanServerConnection[1];
        JMXConnector[] jmxc = new JMXConnector[1];
        ObjectName configurationManager = null;
        try {
            initConnection(jmxc, mbsc, MBEAN_EDIT_SERVER);
            ObjectName editService =
                new ObjectName("com.bea:Name=EditService," + "Type=weblogic.management.mbeanservers.edit.EditServiceMBean");
            configurationManager =
                (ObjectName)mbsc[0].getAttribute(editService, "ConfigurationManager");
           
            ObjectName editSession =
                (ObjectName)mbsc[0].invoke(configurationManager,
                                           "startEdit", new Integer[] { new Integer(1000),
                                                           new Integer(1000) },
                                           new String[] { "java.lang.Integer",
                                                          "java.lang.Integer" });
            
            ObjectName[] appDeploymentNames =
                (ObjectName[])mbsc[0].getAttribute(editSession, APPDEPLOYMENT_MBEAN);

            // Application names are compared ignoring case, as in getSourcePath.
            String currentApplicationName = getApplicationName();

            for (ObjectName application : appDeploymentNames) {
                String appName = (String)mbsc[0].getAttribute(application, "Name");
                if (appName.equalsIgnoreCase(currentApplicationName)) {
                    ObjectName targets[] = (ObjectName[])mbsc[0].getAttribute(application, "Targets");
                    // Only the first target's server start settings are changed, even if the
                    // deployment has several targets.
                    ObjectName serverStart = (ObjectName)mbsc[0].getAttribute(targets[0], "ServerStart");
                    String currClasspath = (String)mbsc[0].getAttribute(serverStart, "ClassPath");
                    if (currClasspath == null)
                        currClasspath = "";

                    boolean changed = false;

                    for (String jar : jarNames) {
                        // The presence test is a substring check on the whole classpath, so a jar
                        // with the same name in any directory counts as already present.
                        if (currClasspath.indexOf(jar) == -1) {
                            logger.log(Level.INFO, "Adding jar {0} to classpath{1}", new Object[]{jar, currClasspath});
                            // Each added jar is wrapped in separators. For example, starting from
                            // "" with domainHome /jde/lib and jars a.jar and b.jar on Unix, the
                            // result is ":/jde/lib/a.jar::/jde/lib/b.jar:".
                            currClasspath = currClasspath + File.pathSeparator + domainHome + File.separator + jar + File.pathSeparator;
                            changed = true;
                        }
                    }

                    
                    // Save and activate run only when a jar was actually added, so repeated
                    // installs of the same driver leave the configuration untouched.
                    if (changed) {
                        Attribute classPathAttribute = new Attribute("ClassPath", currClasspath);
                        try {
                            mbsc[0].setAttribute(serverStart, classPathAttribute);
                            mbsc[0].invoke(configurationManager, "save", null, null);
                            mbsc[0].invoke(configurationManager, "activate", new Object[] { new Long(12000) }, new String[] { "java.lang.Long" });
                        } catch (InvalidAttributeValueException e) {
                            // The message names only the first jar, even when several were being
                            // added.
                            logger.log(Level.SEVERE, "StandaloneWLS unable update the classpath for jar {0} got exception {1}", new Object[] { jarNames[0], e.getMessage() });
                        }
                    }
                    // Processing stops after the first deployment whose name matches.
                    break;
                }
            }
        } catch (MalformedURLException e) {
            logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", e);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", e);
        } catch (MalformedObjectNameException e) {
            logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", e);
        } catch (MBeanException e) {
            logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", e);
        } catch (AttributeNotFoundException e) {
            logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", e);
        } catch (InstanceNotFoundException e) {
            logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", e);
        } catch (ReflectionException e) {
            logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", e);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Exception occured in addJarToClasspath", e);
        } finally {
            // stopEdit runs whenever the configuration manager was obtained, including after a
            // successful activate. Errors from it and from closing the connector are swallowed.
            try {
                if (configurationManager != null)
                    mbsc[0].invoke(configurationManager, "stopEdit", null, null);
                jmxc[0].close();
            } catch (Throwable t) {
                //Swallow..
            }
        }
    }
}
