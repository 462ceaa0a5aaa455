package com.brivoza.mgmt.targets.owl;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.components.ComponentCollection;
import com.brivoza.mgmt.components.JDBCDriverComponent;
import com.brivoza.mgmt.targets.IJ2EEServer;
import com.brivoza.mgmt.targets.webserver.WebServer;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.QueryExp;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class that defines the Oracle Weblogic J2EE Server object (Object Name is: j2eeType=J2EEServer).
 */

public class OWLJ2EEServer
implements IJ2EEServer, MBeanRegistration, NotificationListener {
    private ObjectName objectName = null;

     /** Logger */
    private static final Logger logger = Logger.getLogger(OWLJ2EEServer.class.getName());

    /** The parent domain reference */
    protected OWLDomain parent = null;

    /** the server element from domain */
    protected XMLElement serverInfo = null;

    /** The server name */
    private String serverName = null;

    /** The owl version */
    private String owlVersion = null;

    /** The listen port to set on the app server */
    private String listenPort = "7001";

    /** The ssl listen port to set on the app server */
    private String sslListenPort = "0";

    /** The machine name that this Weblogic Server is on */
    protected String machineName = null;

    /** The cluster name that this Weblogic Server is in */
    protected String clusterName = null;

    /** the unique Weblogic Server name that will be used over MBeanServer Conn. to get data from the RT */
    protected ObjectName remoteObjectName = null;

    /** A local reference to the mbeanserver object, used for controlling the lifecycle of this object */
    private MBeanServer mBeanServer;

    /** The state of the bssv server */
    private int state = -1;

    /** Is the Server that of the Admin Server */
    private boolean theAdminServer = false;

  /** BSSV Server Home directory */
    private String owlServerHome = null;

    /** BSSV Non-Redundant Server Arguments (JVM Prop) for Memory Allocation NOTE empty here */
    private String initialHeapSize = null;

    /** BSSV Non-Redundant Server Arguments (JVM Prop) for Memory Allocation NOTE empty here */
    private String maxHeapSize = null;

    /** Deployed Application Subdir location**/
    private String deployedLocation = null;

    /** Staging path of the application being deployed **/
    private String appStgPath = null;

    /** Staging Directory location**/
    private String owlStgDir = null;

    /** Server name of the JMS Server setup on the server */
    private String jmsServerName = null;

    private boolean isJmsServerCreated = false;

    /** Name of the JMS Module setup on the server, in case of a cluster this is the cluster name */
    private String jmsModuleName = null;

    /** Subdeployment name for the JMS Module setup on the server */
    private String jmsSubDeployName = null;

    /** Whether the JMS Server and Module have been created */
    private boolean isJmsServerAndModuleCreated = false;

    /** Whether the JDBC Datasource has been created */
    private boolean isJdbcDsCreated = false;

    /** Should the DB Store be used */
    private boolean isDBStore = false;

    private boolean isJmsModuleCreated = false;

    /** The Application Object */
    private WebServer application = null;
    
    /** is ssl enabled for this container */
    private boolean sslEnabled = false;

    private static String TMP_CLEAN_PATH = "tmp" + File.separatorChar + "_WL_user";
    private static String SERVERS = "servers";
    /** old authentication provider */
    private final String oldAuthProviderName = "E1BSSVAuthenticator";
    
    /** flag to know if we are using the v2 authenticator */
    boolean configureAuthenticatorV2 = false;

    private static String STAGE = "stage";

    private boolean isRedeploy = false;


    /**
     * Constructs the JMX component as part of the domain
     *
     * @param parent The parent domain component.
     * @param serverName The name of the Weblogic Server Container for the J2EE Application
     * @param serverInfo All configuration for this Weblogic Server Container, including Ports etc.
     * @throws Exception
     */
    public OWLJ2EEServer(OWLDomain parent, String serverName, XMLElement serverInfo)
    throws Exception {

        logger.finer("Creating the management object for Oracle Weblogic domain '"
                     + parent.getDomainName() + "', J2EE server '" + serverName + "'.");

        // Set the parent and name of the container
        this.parent = parent;
        this.serverName = serverName;
        this.serverInfo = serverInfo;
        // The platform is the parent's parent; the version is cached here once at construction.
        this.setOwlVersion(parent.getParent().getVersion());
        
        // Setup the listen ports, based on config.xml
        String configPort = E1AgentUtils.getChildElementValue(serverInfo, "listen-port");
        logger.finest("Setting listen port for '" + serverName + "' to '" + configPort + "'");

        // The default 7001 is kept when config.xml has no listen-port or an empty one.
        if ((configPort != null) && (!configPort.equals(""))) {
            // Set the listen port to that of the server, via config.xml
            logger.finest("Setting listen port to " + configPort + " based on config.xml.");
            listenPort = configPort;
        }

        // The admin port is pushed to the domain only while the domain does not yet consider admin
        // enabled, so a known value is not overwritten.
        if (parent.getAdminServer().equals(serverName)) {
            if (!parent.isAdminEnabled()) {
                // Set the parent's information regarding the Admin Server (if we know it)
                parent.setAdminPort(listenPort);
                logger.finest("'" + serverName + "' is the admin server for '"
                             + parent.getDomainName() + "'");
            }
        }

        // Set whether this is the admin server.  This will be used for doing discovery on
        // on domain startup.
        setTheAdminServer(parent.getAdminServer().equals(serverName));

        // Check for SSL configuration based on config.xml
        NodeList sslInfoList = serverInfo.getChildrenByTagName("ssl");

        // SSL settings are read only when there is exactly one ssl child. A missing "enabled"
        // child leaves SSL disabled.
        if ((sslInfoList != null) && (sslInfoList.getLength() == 1)) {
            // Should have one entry for this specific server

            // Get our ssl listen port
            String sslPort = E1AgentUtils.getChildElementValue(sslInfoList.item(0), "listen-port");

            // Are we enables?
            String enabled = E1AgentUtils.getChildElementValue(sslInfoList.item(0), "enabled");

            if ("true".equalsIgnoreCase(enabled)) {
                // We are enabled for SSL
                setSslEnabled(true);
            }

            // Check to see if we have a configured ssl port
            if ((sslPort != null) && (sslPort != "")) {
                // Set the ssl port of the server, via config.xml
                sslListenPort = sslPort;

                // An SSL-enabled server advertises its SSL port as the listen port.
                if (sslEnabled) {
                    // If ssl is enabled, use this port as regular listen port
                    logger.finest("Setting listen port equal to sslPort (" + sslPort + ") - sslEnabled.");
                    listenPort = sslPort;
                }
            }
        }

        // Set Home
        owlServerHome = parent.getDomainPath() + File.separatorChar + SERVERS + File.separatorChar
                        + serverName;

        parent.getParent().javaHomeSun = parent.getJavaHome();

        logger.fine("Created Oracle Weblogic Server object '" + this.getDescription() + "'.");
    }

    /**
     * Gets the mbeans objectName
     */
    public ObjectName getObjectName() {
        return objectName;
    }

    /**
     * returns the type of mbean we are (Declared primarily for deploy/undeploy support)
     */
    public String getType(){
        return "J2EEServer";
    }

    /**
     * returns containers owl version
     */
    public String getOwlVersion(){
        return owlVersion;
    }

    /**
     * sets containers owl version
     *
     * @param version OWL version
     */
    public void setOwlVersion( String version ){
        owlVersion = version;
    }
    /**
     * Gets the state of the Application Server, look here for the certain platforms mappings
     * on site
     */
    public int getState() {

        if (parent.getAdminServer().equals(serverName)){
            parent.checkIfAdminServerRunning();
        }

        String serverState   = null;
        int owlState         = -1;
        

        try {
            ObjectName service = 
            parent.getOwlServerRtLifeCycleObjName(serverName);
            
            if (service == null) {
                String msg = 
                    "ServerRuntimeLifeCycle object for server '" + serverName +
                    "' is null.";
                throw new Exception(msg);
            }
            
            serverState =
                    (String)(parent).getAttribute(service, "State",
                                                             OWLDomain.DOMAIN_RT_SERVER);
            // Any state text not listed in convertOwlToJsr77State gives -1.
            owlState = convertOwlToJsr77State(serverState);
        } catch (Exception ex) {
            String msg = "Problem getting state of server '" + serverName + "': " + ex.getMessage();
            logger.finest(msg);
            if (parent.getAdminServer().equals(serverName)) {
                owlState =  IJ2EEServer.STATE_STOPPED;
                serverState = "STOPPED";
                parent.cleanupConnections();
            }
        }

        // The result is cached in state, which start/stop use for the admin server and
        // startApplication polls.
        this.state = owlState;
        return this.state;
    }
    
    /**
     * When this server is not running, the result is RUNNING if any other cluster member is
     * running. Otherwise this server's own state is kept. A non-clustered server has no other
     * members, so its own state is returned.
     */
    public int getClusteredState(){

        /**
            returns -
             0 - STATE_STARTING
             1 - STATE_RUNNING
             2 - STATE_STOPPING
             3 - STATE_STOPPED
             4 - STATE_FAILED
             -1 - Unknown
         */

        int cState = getState();

        if( IJ2EEServer.STATE_RUNNING != cState ){
            // Report running if any other member of the cluster is running

            Iterator ocNamesIt =  getOtherServersInCluster().iterator();

            while( ocNamesIt != null && ocNamesIt.hasNext() ){
                OWLJ2EEServer oServerC =
                        (OWLJ2EEServer)parent.getOwlActualJ2EEServers().get((String)ocNamesIt.next());
                int oState = oServerC.getState();
                if( IJ2EEServer.STATE_RUNNING == oState){
                    cState = oState;
                    break;
                }
            }
        }

        return cState;
    }
    
    /**
     * Maps WebLogic server and application state strings to the IJ2EEServer constants. UNKNOWN
     * counts as stopped, and any unlisted value returns -1. A null argument throws.
     */
    public int convertOwlToJsr77State(String owlState) {
        if (owlState.equals("RUNNING") || owlState.equals("STATE_ACTIVE"))
        {
            return IJ2EEServer.STATE_RUNNING;
        }
        else if (owlState.equals("STARTING") || owlState.equals("RESUMING"))
        {
            return IJ2EEServer.STATE_STARTING;
        }
        else if (owlState.equals("STOPPING") || owlState.equals("SHUTTING_DOWN") || owlState.equals("FORCE_SHUTTING_DOWN"))
        {
            return IJ2EEServer.STATE_STOPPING;
        }
        else if (owlState.equals("FAILED") || owlState.equals("FAILED_NOT_RESTARTABLE") || owlState.equals("STATE_FAILED"))
        {
            return IJ2EEServer.STATE_FAILED;
        }
        else if (owlState.equals("SHUTDOWN") || owlState.equals("STATE_PREPARED")|| owlState.equals("STATE_NEW"))
        {
            return IJ2EEServer.STATE_STOPPED;
        }
        else if (owlState.equals("UNKNOWN"))
        {
            return IJ2EEServer.STATE_STOPPED;
        }
        else
        {
            // The condition is always true here because UNKNOWN was handled above, so every
            // unrecognized state is logged.
            if (!owlState.equals("UNKNOWN")){
                logger.info("WLS state '" + owlState + "' is unrecognized.");
            }
            return -1;
        }
    }

    /**
     * Gets the state of a certain application in the Web Server Container
     */
    public int getApplicationState(String applicationName) {
        int appState = -1;

        // Clustered servers report the cluster-wide server state and never query the application
        // itself.
        if(isClustered() ){
            return getClusteredState();
        }

        int serverState = getState();
        if (serverState != STATE_RUNNING) {
            // We return the servers state since the app will be
            // down as well
            return serverState;
        }

        // Without a component name only the server state is known
        if (this.getApplicationComponentName() == null) {
            // We'll return the state of the server
            return serverState;
        }

        Set components = null;
        try {
        // Find the AppRuntimeStateRuntime MBean
            ObjectName eServOOn = ObjectName.getInstance("com.bea:Name=AppRuntimeStateRuntime,Type=AppRuntimeStateRuntime,*");
            components = queryNames(eServOOn, null, OWLDomain.DOMAIN_RT_SERVER);
        } catch (Exception ex) {
            // An error occured perform a query
            logger.finer("Failed to query WebLogic domain runtime server: " +
                         ex.getMessage() + ". Returning STATE_UNKNOWN for " + applicationName + ".");
            return -1;
        }

        Iterator it = components.iterator();
        // Only the first matching runtime MBean is used. An empty result makes next() throw
        // NoSuchElementException, outside the surrounding catch.
        ObjectName retrievedSPOn = (ObjectName)it.next();

        String applicationState = null;
        Object[] params = new Object[2];
        params[0] = applicationName;
        params[1] = this.serverName;

        String[] types = new String[2];
        types[0]       = "java.lang.String";
        types[1]       = "java.lang.String";

        try {
            
            // getCurrentState is called with the application name and this server's name, both as
            // String.
            applicationState = (String)invoke(retrievedSPOn, "getCurrentState", params, types,
                                              OWLDomain.DOMAIN_RT_SERVER);
            appState = convertOwlToJsr77State(applicationState);
        } catch (Throwable e) {
            // An error occurred invoking getCurrentState
            logger.finer("Failed on invoke of 'getCurrentState': " +
                           e.getMessage() + ". Returning STATE_UNKNOWN for " + applicationName + ".");
            appState = -1;
        }

        return appState;
    }

    public String getDescription() {
        StringBuffer descrip = new StringBuffer(128);
        descrip.append("Oracle WebLogic Instance: ");
        descrip.append(parent.getParent().getInstanceName());
        descrip.append(", Domain: ");
        descrip.append(parent.getDomainName());
        if( this.isClustered() ){
            descrip.append(", Cluster: ");
            descrip.append(getClusterName());
        } else {
            descrip.append(", Server: ");
            descrip.append(serverName);
        }
        return descrip.toString();
    }

    /**
     * Gets the name of the Application Server (Cluster member)
     */
    public String getName() {
        return this.serverName;
    }

    /**
       Starts the App Server
       throws Exception if the server cannot be started
    */
    public void start()
    throws Exception {

        // Service is available
        logger.finer("Recieved request to start server '" + this.serverName + "'");

        // Don't do anything if we're running
        int currentState = 0;
        // For the admin server the cached state is trusted instead of a fresh query, so a stale
        // value can skip or force the start.
        if (this.isTheAdminServer()) {
            currentState = this.state;
        } else {
            currentState = this.getState();
        }

        // Starting and running both count as already up, so no second start is issued.
        if ((currentState != IJ2EEServer.STATE_RUNNING) &&
            (currentState != IJ2EEServer.STATE_STARTING)) {
            // Indicate the start of the service
            try{
                parent.startServer(this.serverName, this.theAdminServer);
                logger.finer("Started server '" + this.serverName +
                              "' successfully.");
            } catch ( Exception ex ){
                // We were not able to start the service
                String startErrMsg = "Server '" + this.serverName +
                    "' could not be started:  " + ex.getLocalizedMessage();
                logger.warning(startErrMsg);
                throw new Exception(startErrMsg);
            }

            // Do another full discovery
            try{
                parent.discover();
            } catch (Exception e) {
                String fullDiscoErr = "Error during discover of domain '" + this.parent.getDomainName() + "'.";
                logger.fine(fullDiscoErr);
            }
        } else {
           // Server is already started
            String alreadyRunningMsg = "Server '" + this.serverName + "' is already in a " +
                "running or starting state.  No need to start.";
            logger.fine(alreadyRunningMsg);
        }

    }
    /**
       Stops the App Server
       throws Exception if the server cannot be stopped
    */
    public void stop()
    throws Exception {
        // Service is available
        logger.finer("Recieved request to stop server '" + this.serverName + "'");

        // The initial value is always overwritten by one of the branches below.
        int currentState =  IJ2EEServer.STATE_STARTING;
        if (this.isTheAdminServer()) {
            currentState = this.state;
        } else {
            currentState = this.getState();
        }

       if ((currentState != IJ2EEServer.STATE_STOPPED) &&
            (currentState != IJ2EEServer.STATE_STOPPING)) {
           // Stop the server
           try{
        	   parent.stopServer(this.serverName, true, this.theAdminServer);
                logger.finer("Stopped server '" + this.serverName +
                              "' successfully.");
                // Only this server's remote object name is refreshed, not the whole domain.
                discover();
            } catch ( Exception ex ){
                // We were not able to stop the service
                String stopErrMsg = "Server '" + this.serverName +
                    "' could not be stopped:  " + ex.getLocalizedMessage();
                logger.warning(stopErrMsg);
                throw new Exception(stopErrMsg);
            }
        } else {
            // Server is already stopped
            String alreadyStoppedMsg = "Server '" + this.serverName + "' is already in a " +
                "stopped or stopping state.  No need to stop.";
            logger.fine(alreadyStoppedMsg);
       }
    }
    
    public void startAll() throws Exception{

        logger.finer("Attempting to start server " + serverName);

        try {
            // A start failure is logged and swallowed so the cluster members are still started.
            this.start();
        } catch ( Exception ex ) {
            // We were not able to start the service
            String stopErrMsg = "Server '" + this.serverName + "' could not be restarted:  " +
                ex.getLocalizedMessage();
            logger.warning(stopErrMsg);
       }
        if(this.isClustered()){
            startClusteredServers();
        }
        // Polls up to 300/10 = 30 times. The sleep is only entered while the state is not RUNNING,
        // so the loop can wait about 300 seconds. Once RUNNING, the remaining iterations run
        // without sleeping.
        int timeout = 300;

        int state = getState();

        for (int x = 0; x < (timeout / 10); x++) {
            if(state != IJ2EEServer.STATE_RUNNING) {
                // The state is read before sleeping, so the final check below can miss a
                // transition that happens during the last 10-second sleep.
                state = getState();
                Thread.sleep(10 * 1000);
            }
        }

        // Timing out only logs a warning; the method still runs discovery and returns normally.
        if (state != IJ2EEServer.STATE_RUNNING) {
            String failedMsg ="Server '" + this.serverName + "' could not be restarted";
            logger.warning(failedMsg);
        }

        try{
            discover();
        } catch (Exception e) {
            String fullDiscoErr = "Exception during startAll for server '" + this.serverName + "': " +
                " " + e.getLocalizedMessage();
            logger.warning(fullDiscoErr);
            throw new Exception(fullDiscoErr);
        }
    }

    public void stopAll(String componentName) throws Exception{

        logger.finer("Recieved request to stop " + componentName);

        try {
            // A stop failure is swallowed so the other cluster members are still stopped.
            this.stop();
        } catch ( Exception ex ) {
            // We were not able to stop the service
            String stopErrMsg = "Server '" + this.serverName + "' could not be stopped:  " +
                ex.getLocalizedMessage();
            logger.warning(stopErrMsg);
       }
        if(this.isClustered()){
            stopClusteredServers();
        }
        try{
            discover();
            logger.finer("All servers stopped'");
        } catch (Exception e) {
            String fullDiscoErr = "Server '" + this.serverName + "' could not be stopped:  " +
                e.getLocalizedMessage();
            logger.warning(fullDiscoErr);
            throw new Exception(fullDiscoErr);
        }
    }

    /**
       Stops and then starts the server
       throws Exception if the server could not be stopped or restarted
    */
    public void restart()
    throws Exception {
        logger.finer("Attmepting to restart server '" + this.serverName + "'");
        // A stop failure is ignored; the loop below decides whether the server actually stopped.
        try{
            this.stop();
        } catch (Exception ex) {}
        int state = getState();
        int requestCount = 0;

        // Waits at most 10 × 4 s = 40 s for STOPPED, then gives up and throws without starting.
        while ((state != IJ2EEServer.STATE_STOPPED) && (requestCount < 10)){
            try {
                Thread.currentThread().sleep(4000);
            } catch (java.lang.InterruptedException ie) {}

            state = getState();
            requestCount++;
        }
        if (state == IJ2EEServer.STATE_STOPPED) {
            this.start();
            logger.finer("Restarted server '" + this.serverName + "'");
        } else {
            String errMsg = "Couldn't restart server '" + this.serverName +
                "', server state is not 'STOPPED'.";
            logger.finer(errMsg);
            throw new Exception(errMsg);
        }
    }

    public void restartAll() throws Exception{
        logger.finer("Attempting to restart " + serverName);
        try {
            this.restart();
        } catch ( Exception ex ) {
            // We were not able to restart the service
            String stopErrMsg = "Server '" + this.serverName + "' could not be restarted:  " +
                ex.getLocalizedMessage();
            logger.warning(stopErrMsg);
       }

        if( this.isClustered() ){
            // Cluster members are bounced after this server's own restart, and only members other
            // than this one.
            stopClusteredServers();
            startClusteredServers();
        }
        try{
            discover();
        } catch (Exception e) {
            String fullDiscoErr = "Exception during restartAll for server '" + this.serverName + "': " +
                " " + e.getLocalizedMessage();
            logger.warning(fullDiscoErr);
            throw new Exception(fullDiscoErr);
        }
    }

    /**
     * Start the Server using WLST
     * throws Exception if the server cannot be started
     */
    public void startWithWlst() throws Exception {
        int state = getState();

        if (state == IJ2EEServer.STATE_RUNNING ) {
            // server is running quit this operation..
            return;
        }

        logger.finer("Attempting to start server '" + serverName +
                      "' using WLST.");

        ArrayList command = this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
        command.add(this.parent.getParent().wlstStart(serverName,
                                                                    "Server",
                                                                    parent.getWlstConnUrl()));

        Map env             = null;
        String extraInputs  = null;
        logger.finest("About to run command: " + command.toString());
        E1AgentUtils.CommandLineReader clr =
            E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]),
                                                           env, extraInputs);
        String stdout = clr.getStdout();
        String stderr = clr.getStderr();
        logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
        logger.finest("Stderr: " + stderr);
        // Verify the return code and verify activation was completed.
        if ((clr.getExitCode() != 0) ||
            (stdout.indexOf("started successfully") == -1) && (stderr != null) &&
             (stderr.length() != 0)) {
            String stopFailureMessage =
                "WLST FAILED: Could not start server '" + serverName +
                "' using WLST.";
            throw new Exception(stopFailureMessage);
        }
        logger.finer("Successfully started server '" + serverName +
                      "' using WLST.");
    }



    /**
       Starts an Application
       applicationName, is the name of the sub application (i.e. EJB, connector, servlet etc.)
       throws Exception if the application cannot be started
    */
    public void startApplication(String applicationName)
    throws Exception {

        // Is the server running, if not lets start the server
        this.getState();

        if ((this.state != IJ2EEServer.STATE_RUNNING) &&
            (this.state != IJ2EEServer.STATE_STARTING)) {
            start();
            if(this.isClustered()){
                this.startClusteredServers();
            }
        }

        // 600/10 = 60 checks at 10 s, up to ten minutes of waiting for RUNNING.
        int timeOut = 10 * 60;

        for (int sleepTime = 0; sleepTime < (timeOut / 10); sleepTime++) {
            if (this.state != IJ2EEServer.STATE_RUNNING) {
                // Refresh the state
                this.getState();

                // Sleep for 10 seconds
                Thread.currentThread().sleep(10000);
            }
        }

        // A server that never reaches RUNNING makes this return quietly, without an exception.
        if (this.state != IJ2EEServer.STATE_RUNNING) {
            String messg = "Container '" + this.serverName + "' for application '" +
                applicationName + "' is not running.  Please check WebLogic console for possible errors.";
            logger.finer(messg);
            return;
        }

        // The STARTING test reads the server state, which is always RUNNING at this point, so only
        // the application state matters.
        if ((getApplicationState(applicationName) == IJ2EEServer.STATE_RUNNING) ||
            (this.state == IJ2EEServer.STATE_STARTING)) {
            // Application is already running, lets leave
            return;
        }
        logger.fine("Container '" + this.serverName + "' started, but application '" +
            applicationName + "' is not running.  Will try to start application.");

        ArrayList command = this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
        command.add(this.parent.getParent().wlstStartApplication(parent.getWlstConnUrl(),
                                                                   applicationName, getTarget()));

        Map env             = null;
        String extraInputs  = null;
        logger.finest("About to run command: " + command.toString());
        E1AgentUtils.CommandLineReader clr =
            E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]),
                                                           env,
                                                           extraInputs,
                                                           (2 * 60 * 1000L));
        String stdout = clr.getStdout();
        String stderr = clr.getStderr();

        // Check the exit code
        if (clr.getExitCode() != 0) {
            logger.finer("WLST: Start of application '" +
                         applicationName + "'");
            logger.finest("Stdout: " + stdout);
            logger.finest("Stderr: " + stderr);
            // There was a problem executing the start
            throw new Exception("Error starting application'" + applicationName +
                                "' - See log for details.");
        }

        logger.finer("Successfully executed the starting of application '" +
                     applicationName + "' Return code " +
                     clr.getExitCode() + "'");

    }

    /**
     * Issues the WLST application start unconditionally: no server state check and no wait, unlike
     * startApplication.
     */
    public void startApplication1(String applicationName)
    throws Exception {

        logger.fine("Container '" + this.serverName + "' started, but application '" +
            applicationName + "' is not running.  Will try to start application.");

        ArrayList command = this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
        command.add(this.parent.getParent().wlstStartApplication(parent.getWlstConnUrl(),
                                                                   applicationName, getTarget()));

        Map env             = null;
        String extraInputs  = null;
        logger.finest("About to run command: " + command.toString());
        E1AgentUtils.CommandLineReader clr =
            E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]),
                                                           env,
                                                           extraInputs,
                                                           (2 * 60 * 1000L));
        String stdout = clr.getStdout();
        String stderr = clr.getStderr();

        // Check the exit code
        if (clr.getExitCode() == 0) {
            logger.finer("Successfully executed the starting of application '" +
                         applicationName + "' Return code " +
                         clr.getExitCode() + "'");
            return;
       }

        logger.finer("WLST: Start of application '" +
                     applicationName + "'");
        logger.finest("Stdout: " + stdout);
        logger.finest("Stderr: " + stderr);
        // There was a problem executing the start
        throw new Exception("Error starting application'" + applicationName +
                            "' - See log for details.");
    }

    /**
       Stops an Application
       applicationName, is the name of the sub application (i.e. EJB, connector, servlet etc.)
    */
    public void stopApplication(String applicationName) {

        ArrayList command = this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
        command.add(this.parent.getParent().wlstStopApplication(parent.getWlstConnUrl(),
                                                                  applicationName, getTarget()));

        Map env             = null;
        String extraInputs  = null;
        logger.finest("About to run command: " + command.toString());
        E1AgentUtils.CommandLineReader clr =
            E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]), env, extraInputs);
        String stdout = clr.getStdout();
        String stderr = clr.getStderr();

        // Check the exit code
        if (clr.getExitCode() == 0) {
            logger.finer("Successfully executed the stop of application '" +
                         applicationName + "' Return code " +
                         clr.getExitCode() + "'");
        }

        logger.finer("WLST: Stop of application '" +
                     applicationName + "'");
        logger.finest("Stdout: " + stdout);
        logger.finest("Stderr: " + stderr);

    }

    /**
       Restarts an Application
       applicationName the name of the application
       throws Exception if the restart couldn't happen
    */
    public void restartApplication(String applicationName)
    throws Exception {

        // Stop the application
        this.stopApplication(applicationName);
        // Sleep for 10 seconds
        Thread.currentThread().sleep(10000);
        // Start the application
        this.startApplication1(applicationName);
        // Give the application time to start, sleep for a additional 10 seconds
        Thread.currentThread().sleep(10000);
    }





    protected void configureJAASAuthenticator(File parentDir) throws SCFException {
        // determine if we have a v1 or v2 authenticator.
        configureAuthenticatorV2 = false; 

        logger.finest("Configuring JAAS authentication at '" + parentDir + "'");
        String manifestFileName = parentDir.getAbsolutePath() + File.separatorChar + "scf-manifest.xml";


        // locate JARs for E1 Login Module and E1BSSVAuthenticator
        String loginJar = (String) E1AgentUtils.extractXMLValue(manifestFileName, "/scf-manifest/SBFAppServer/JAASConfig/wls/@WLSLoginModule", "java.lang.String", null);
        logger.finer("loginModuleJarName : " + loginJar);

        String AuthenticatorV2Jar = (String) E1AgentUtils.extractXMLValue(manifestFileName, "/scf-manifest/SBFAppServer/JAASConfig/AuthenticatorV2/@name", "java.lang.String", null);

        // if AuthenticatorV2Jar is not null i.e. a v2 Authentication Provider exists.
        // read the name of v2 Login Module in SBF Container.
        String SBFLoginModule = (String) E1AgentUtils.extractXMLValue(manifestFileName, "/scf-manifest/SBFAppServer/JAASConfig/wls/SBFLoginModule/@name", "java.lang.String", null);

        // authenticator name and type as required to create the Authenticator Provider in WLS
        String authName = null;
        String authJarName = null;
        String authType = null;

        // Either attribute missing falls back to the older single-jar setup. Both must be present
        // to use v2.
        if (AuthenticatorV2Jar == null || SBFLoginModule == null)
        {
            logger.finer("authProvOldJarName : " + loginJar);
            // configuring using an SCF manifest for JAAS that does not have a separate E1 Authentication Provider.
            authJarName = loginJar;
            // The provider name is the jar file name up to ".jar": "E1Login.jar" gives "E1Login".
            // A name without ".jar" makes indexOf return -1 and substring throw.
            authName = authJarName.substring(0, authJarName.indexOf(".jar"));
            authType = "security." + authName;
        } else {
            logger.finer("authProvV2JarName : " + AuthenticatorV2Jar);
            configureAuthenticatorV2 = true;
            authJarName = AuthenticatorV2Jar;
            authName = authJarName.substring(0, authJarName.indexOf(".jar"));
            authType = "com.brivoza.bssv.security.authenticator." + authName;
        }
        logger.finer("currAuthProvJarName : " + authJarName);
        logger.finer("providerName : " + authName);
        logger.finer("providerType : " + authType);
        
        // determine if the authentication provider already exists
        String secConfigName = "com.bea:Name=" + parent.getDomainName() + 
                                ",Type=SecurityConfiguration";

        try {
            parent.checkIfAdminServerRunning();
            ObjectName secConfig =
                    ObjectName.getInstance(secConfigName);
            ObjectName defaultA =
                (ObjectName)parent.invoke(secConfig, "findDefaultRealm", null,
                                          null, OWLDomain.EDIT_SERVER);
            logger.finer("Looking up provider " + authName);
            Object[] argsvals = new Object[1];
            argsvals[0] = authName;
            String[] sig = new String[1];
            sig[0] = "java.lang.String";
            ObjectName lookedup =
                (ObjectName)parent.invoke(defaultA, "lookupAuthenticationProvider", argsvals,
                                          sig, OWLDomain.EDIT_SERVER);
            // An existing provider with this name short-circuits the whole install, so jars are
            // never recopied and no restart happens.
            if (lookedup != null)
            {
                logger.finer("E1 authentication provider \'" + authName +
                             "\' already exists.");
            }
            else
            {
                boolean serverWasRunning = false;

                // The server is stopped before the jars are copied and restarted only at the end,
                // and only if it was running before.
                if (getState() == IJ2EEServer.STATE_RUNNING) {
                    stop();
                    serverWasRunning = true;
                }
                // Running managed servers only produce a warning; the configuration still
                // proceeds.
                if(isManagedServerRunning()){
                    logger.warning("One or more managed servers of this domain is running."+
                                   " Managed servers should be in stopped state while configuring the authentication provider");
                }
                // copy the authentication provider jar file(s)
                try
                {
                    copyAuthenticatorJarFiles(parentDir, authJarName, SBFLoginModule);
                    logger.finer("Copied the Authentication provider JAR(s) ");
                    
                    //Need to restart admin server after copying the jar files
                    restartAdminServer();
                    
                    parent.createAuthenticationProvider(defaultA, authName,
                                                        authType);
                    logger.finer("Authentication provider created : " +
                                 authName + " of type " + authType);
                }
                catch (Exception ex)
                {
                    logger.warning("Error creating authentication provider: " + ex.getMessage());
                    // Jar copy failures are logged inside copyAuthenticatorJarFiles and never
                    // reach this catch. Only restart or provider-creation failures do.
                    throw new SCFException(80008L, ex.getMessage());
                }
                if(configureAuthenticatorV2){
                    // In v2 mode the new provider becomes SUFFICIENT so it can sit next to the old
                    // one. The old provider, if present, is destroyed and recreated under the same
                    // name and type.
                    setJAASControlFlag(defaultA, authName, "SUFFICIENT");
                    logger.finer("Checking if old authentication provider " +oldAuthProviderName +" is already configured");
                    Object[] argsvalsOld = new Object[1];
                    argsvalsOld[0] = oldAuthProviderName;
                    String[] sigOld = new String[1];
                    sigOld[0] = "java.lang.String";
                    ObjectName oldAuth = (ObjectName)parent.invoke(defaultA, "lookupAuthenticationProvider", argsvalsOld,
                                         sigOld, OWLDomain.EDIT_SERVER);
                    if(oldAuth != null){
                        String oldAuthType = "security." + oldAuthProviderName;
                        logger.finer("trying to receate "+oldAuthProviderName);
                        reConfigureAuthProvider(defaultA, oldAuth, oldAuthProviderName, oldAuthType);
                        logger.finer("destroyed and reconfigured the auth provider "+oldAuthProviderName);
                    }
                }
                //Bounce the admin server to make sure that the authentication provider was picked up
                restartAdminServer();

                if (serverWasRunning) {
                    start();
                }
            }
        } catch (Exception e) {
            String logMsg = "Error during lookup of E1 authentication provider: " + e.getMessage();
            logger.warning(logMsg);
            throw new SCFException(80008L, logMsg);
        }
        
    }
    /**
     * This method will edit the Weblogic Server configuration,
     * to set the CLASSPATH to contain the required jar files for the E1 Security
     *
     * @param earTmpDir The full path to the temp dir for the extracted ear file, component files
     * @param earFile The full path to the ear file for the component
     * @param applicationName The name of the component being deployed (used for getting stage location)
     * @param jarFile The conversion jar
     */
    private void configureSBFClassPath( File earTmpDir, String earFile, String applicationName, File jarFile )
    throws SCFException {

        logger.finest("Configuring classpath for '" + earTmpDir + "'");
        try{
            // Get the list of jar names
            String jarNames = (String) E1AgentUtils.extractXMLValue(earTmpDir.getAbsolutePath() +
                                                                    File.separatorChar +
                                                                    "scf-manifest.xml",
                                                                    "/scf-manifest/SBFAppServer/JAASConfig/wls/SBFJARS/@name",
                                                                    "java.lang.String",
                                                                    null);

            java.util.ArrayList tmpCpList = new java.util.ArrayList();
            // jarNames is the comma list from the manifest. A null value makes StringTokenizer
            // throw, which surfaces as SCFException.
            StringTokenizer st = new StringTokenizer(jarNames, ",");
            while(st.hasMoreTokens()){
                tmpCpList.add(st.nextToken().trim());
            }

            if(jarFile.exists()) {
                tmpCpList.add(jarFile.getName());
            }
            // Now lets append the contents of the jarNameList ArrayList (all the necessary SBF jars/classes for security)
            String webTmpDirName = E1AgentUtils.getApplXmlElementValue(earFile, "web-uri");
            String exDeployPath = this.getDeployedLocation(applicationName) + File.separatorChar + "app" +
                                File.separatorChar + webTmpDirName + File.separatorChar + "WEB-INF" +
                                File.separatorChar + "lib";

            String classDir = this.getDeployedLocation(applicationName) + File.separatorChar + "app" +
                                File.separatorChar + webTmpDirName + File.separatorChar + "WEB-INF" +
                                File.separatorChar + "classes";

            String existingCP = null;
            ObjectName serverOOn = new ObjectName("com.bea:Name=" + serverName + ",Type=ServerStart,Server=" + serverName);
            String owlJarName = this.parent.getParent().getOwlWeblogicJar();

            try {
                existingCP = (String)(parent).getAttribute(serverOOn, "ClassPath", OWLDomain.EDIT_SERVER);
            } catch (Exception ex) {
                // BSSV Instances just installed through ESU and running RecipeManager for the first time will
                // not have an existing Classpath entry created for this BSSV Instance, hence specifically check for
                // this scenario within the try .. catch block.
                logger.warning("Caught an Exception trying to determine existing Classpath, this will likely happen for first time deploy to new BSSV Instance. Contained message is " + ex.getMessage() );
                existingCP = null;
            }


            // A blank classpath is treated like a missing one and rebuilt from the WebLogic jar
            // alone.
            if (existingCP != null && ! existingCP.trim().equalsIgnoreCase("")) {

                logger.info("Determined existing Classpath entry for this BSSV Instance to be " + existingCP.toString() );

                StringBuilder newClassPath = new StringBuilder("");
                String fileSep = System.getProperty("path.separator");

                // Parse through Classpath and keep any JDBC Jar entries required
                for (String drvType : JDBCDriverComponent.DRIVER_TYPES) {
                    for (String drvJar : JDBCDriverComponent.getRequiredDriverFiles(drvType)) {
                        StringTokenizer st1 = 
                            new StringTokenizer(existingCP.trim(),
                                                fileSep);
                        while(st1 != null && st1.hasMoreTokens()){
                            String token = st1.nextToken();

                            // Check for empty token (i.e fileSep)
                            if(token == null || token.trim().length() == 0) {
                                // Empty, try next
                                continue;
                            }

                            // Check for a JDBC Jar File within token
                            if(token.indexOf(drvJar) != -1) {
                                // Found one
                                newClassPath.append(token).append(fileSep);
                            }
                        }
                    }
                }
                // Now create the new ClassPath
                StringBuilder buf = new StringBuilder();
                if (newClassPath.toString().trim().length() != 0 ) {
                    // Drops the trailing separator the loop left after the last kept entry. With
                    // separator ":" and kept entries "a.jar:b.jar:", the result is "<weblogic
                    // jar>:a.jar:b.jar".
                    buf.append(owlJarName).append(fileSep).append(newClassPath.toString().substring(0,(newClassPath.toString().length()) - 1 ));
                } else {
                    // No JDBC entries were kept, so the classpath ends with a bare separator, and
                    // one more is added before the SBF jars below.
                    buf.append(owlJarName).append(fileSep);
                }
                existingCP = buf.toString();
            } else {
                logger.info("Unable to determing existing Classpath entry for this BSSV instance, this is common for first time deployments." );
                existingCP = owlJarName;
            }

            logger.finer("Using existing Classpath entry " + existingCP + " for this BSSV Instance");

            // Now lets append any jars or evn classDir entries accordingly
            // Windows have ; Unix have :
            if (! this.configureAuthenticatorV2) {
                for(int j = 0; j<tmpCpList.size(); j++){
                    // The match is a substring test on the jar name alone, so a name already
                    // present anywhere in the path, even under another directory, is skipped.
                    if(existingCP.indexOf(tmpCpList.toArray()[j].toString()) == -1){
                        existingCP += File.pathSeparatorChar;
                        existingCP += exDeployPath + File.separatorChar + tmpCpList.toArray()[j].toString();
                    }
                }
                // Now append the directory

                existingCP += File.pathSeparatorChar;
                existingCP += classDir;
            }
            Attribute cpAttribute = new Attribute("ClassPath", existingCP);
            this.parent.editAttribute(serverOOn, cpAttribute);
        }  catch (Exception ex) {
            logger.finer("Failure occurred: " + ex.getMessage());
            throw new SCFException(ex.getMessage());
        }
        logger.info("Successfully configured classpath for server '" +
                     this.getDescription() + "'.");
    }

    /**
     * Hook for SBF security configuration; nothing is configured here.
     */
    private void configureSBFSecurity() {

    }

    /**
     * Stages the extracted EAR contents for deployment.
     *
     * @param earFile The full path to the ear file for the component
     * @param applicationName The name of the component being deployed (used for getting stage location)
     * @throws SCFException
     */
    private void stageDeployment(String earFile, String applicationName)
    throws SCFException {
        // Lets unjar the contents of the ear.
        File file = new File(earFile);
        // For earFile "/tmp/x/app.ear" the staging path is "/tmp/x/owl_deployment/app.ear/app".
        // Any previous copy there is deleted first so stale files from an earlier deploy never
        // survive.
        appStgPath =
                file.getParent() + File.separatorChar + "owl_deployment" + File.separatorChar +
        file.getName() + File.separatorChar + "app";
        File appDeployLoc = new File(appStgPath);
        

        // Remove the old directory if one exists.
        E1AgentUtils.recursiveDelete(appDeployLoc);

        // Create a new directory.
        appDeployLoc.mkdirs();

        try {
            // The ear has been unpacked to a .tmp directory.
            File tmpDirCheck = new File(earFile + ".tmp");
          
            String earDir = tmpDirCheck.getAbsolutePath();
            
            // Copy META-INF
            File metaInfDir = new File(earDir + File.separatorChar + "META-INF");
          
            // META-INF is copied without an existence check, unlike rte and scf below.
            E1AgentUtils.copyDirectory(metaInfDir, appDeployLoc);
            
            if ("adfserver".equals(getApplicationType()) || "orchestratorstudio".equals(getApplicationType())){
                // Copy adf
                File adfDir = new File(earDir + File.separatorChar + "adf");
                E1AgentUtils.copyDirectory(adfDir, appDeployLoc);
                // Copy lib
                File libDir = new File(earDir + File.separatorChar + "lib");
                E1AgentUtils.copyDirectory(libDir, appDeployLoc);
            }
            
            // Copy rte
            File rteDir = new File(earDir + File.separatorChar + "rte");
            if(rteDir.exists()){
                E1AgentUtils.copyDirectory(rteDir, appDeployLoc);
            }

            // Copy scf
            File scfDir = new File(earDir + File.separatorChar + "scf");
            if(scfDir.exists()){
                E1AgentUtils.copyDirectory(scfDir, appDeployLoc);
            }
           
            // For an SBF deployment, set up the custom authentication provider
            if("sbfserver".equals(getApplicationType())){
                // The authenticator is set up before the WARs are extracted. Its failure is
                // swallowed so the deployment carries on without the provider.
                try {
                    configureJAASAuthenticator(tmpDirCheck.getParentFile());
                } catch (Exception e){
                    logger.info("E1 BSSV custom authentication provider could not be set up.  This is likely due to one or more WebLogic managed servers that were running.  In order for Server Manager to configure the E1 BSSV authentication provider automatically, all WebLogic managed servers must be stopped.");
                    // Don't re-throw; a failure here should not fail the entire deployment.
                }                
            }
         
            // Copy all the jars in the ear file
            File[] arrFilesJarFilter = tmpDirCheck.listFiles(new FilenameFilter() {
                public boolean accept(File file, String namef) {
                    return namef.toLowerCase().endsWith(".jar");
                }
            });
          
            if (arrFilesJarFilter != null && arrFilesJarFilter.length > 0) {
                for (int j = 0; j < arrFilesJarFilter.length; j++) {
                    E1AgentUtils.copyFile(arrFilesJarFilter[j], appDeployLoc);
                }
            }
            
            // Copy all the txt in the ear file
            File[] arrFilesTxtFilter = tmpDirCheck.listFiles(new FilenameFilter() {
                public boolean accept(File file,String namef) {
                    return namef.toLowerCase().endsWith(".txt");
                }
            });
                       
            if (arrFilesTxtFilter != null && arrFilesTxtFilter.length > 0) {
                for (int j = 0; j < arrFilesTxtFilter.length; j++) {
                    E1AgentUtils.copyFile(arrFilesTxtFilter[j], appDeployLoc);
                }
            }

            File[] filteredFilesArray = tmpDirCheck.listFiles(new FilenameFilter() {
                public boolean accept(File file,String namef) {
                    return namef.toLowerCase().endsWith(".war");
                }
            });

            // After the loop this holds the last extracted WAR directory. The sbfserver branch
            // below copies the conversion jar into that WAR's WEB-INF/lib. If the EAR has no WAR
            // it stays null, and new File(null, ...) resolves against the working directory.
            appDeployLoc = null;

            // listFiles returns null when the directory is missing or unreadable. That case throws
            // NullPointerException, which the IOException catch below does not handle.
            for(int i = 0; i < filteredFilesArray.length; i++) {
                String logMsg = "Extracting the WAR file '" + filteredFilesArray[i].getAbsolutePath() + "'.";
                logger.log(Level.FINE, logMsg);

                // WAR File
                appDeployLoc =  new File(appStgPath + File.separatorChar + filteredFilesArray[i].getName());

                if (!appDeployLoc.exists()) {
                    appDeployLoc.mkdirs();
                }

                // Extract the war files
                E1AgentUtils.extractJarFile(filteredFilesArray[i].getAbsolutePath(),
                                            appDeployLoc.getAbsolutePath(), true);
            }

            // save the deployed location..
            setDeployedLocation(getOwlStgDir());

            // First set the conversion jar to nothing
            File convJar = null;

            if("sbfserver".equals(getApplicationType())) {
                // Add conversion jar if this WAR file uses it
                convJar = new File(tmpDirCheck, "APP-INF" + File.separatorChar +
                                                "lib" + File.separatorChar + "oc4jwsbackward.jar");


                // Copy the conversion jar into the extracted WAR
                if(convJar.exists()) {
                    E1AgentUtils.copyFile(convJar, new File(appDeployLoc, "WEB-INF" + File.separatorChar +
                                                        "lib"));
                } else {
                    logger.finest("Conversion JAR '" + convJar.getAbsolutePath() + "' does not exist.");
                }
                // Configure SBF Instance specific details, such as the Classpath
                this.configureSBFClassPath(tmpDirCheck.getParentFile(), earFile, applicationName, convJar);
            } else if (("adfserver".equals(getApplicationType())) || ("orchestratorstudio".equals(getApplicationType()))) { 
                // Remove the extracted EAR directory
                if (tmpDirCheck != null && tmpDirCheck.exists()) {
                    // Only ADF and orchestrator studio types remove the extracted ".tmp"
                    // directory. For sbfserver it is kept, because the classpath configuration
                    // above reads its parent's manifest.
                    E1AgentUtils.recursiveDelete(tmpDirCheck);
                }
            }
            
        } catch (IOException ioe) {
            String logMsg =
                "Couldn't process ear file '" + earFile + "' to '" + appStgPath +
                "' Error: " + ioe.getLocalizedMessage();

            logger.finer(logMsg);
            throw new SCFException(50004L, logMsg);
        } 
    }

    /**
     * Deploy the EAR to this Weblogic Server Container
     *
     * @param earFile The name of the temp EAR file that has been copied local (including path)
     * @param applicationName The name of the application to deploy the EAR as (used primarily for inst. name )
     * @param properties EAR Deployment Parameters (Need to define keys)
     * @return The status of the deployment
     * @throws SCFException
     */
    public String deployEAR(String earFile, String applicationName, Map properties)
    throws SCFException {

        logger.finer("Beginning the deployEAR for application '" + applicationName +
                "' using file '" + earFile + "'");
        
        try {
            
            // Library modules skip staging and deploy the EAR file directly. Everything else is
            // extracted into appStgPath first, which the deploy command below then points at.
            if (properties.get("libraryModule") == null || !"true".equals(properties.get("libraryModule")))  {
                stageDeployment(earFile, applicationName);
            }

            ArrayList command = this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
            if( properties.get("libraryModule") != null && "true".equals(properties.get("libraryModule")) ){
                setDeployedLocation(getOwlStgDir());
                command.add(this.parent.getParent().wlstDeployLibrary(parent.getWlstConnUrl(), applicationName, earFile, getTarget()));
            } else {
                command.add(this.parent.getParent().wlstDeployApp(parent.getWlstConnUrl(),
                                                                        applicationName,
                                                                        appStgPath, getTarget()));
            }

            Map env             = null;
            String extraInputs  = null;
            logger.finest("About to run command: " + command.toString());
            E1AgentUtils.CommandLineReader clr =
                E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]),
                                                               env, extraInputs);
            String stdout = clr.getStdout();
            String stderr = clr.getStderr();
            logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
            logger.finest("Stderr: " + stderr);

            // Deployment can fail intermittently with [J2EE:160149] or [J2EE:160177].
            // Work around it by recycling the server and retrying, up to five times.
            if (("adfserver".equals(getApplicationType())) || ("orchestratorstudio".equals(getApplicationType())) || ("rteserver".equals(getApplicationType()))) {
                int retryCount = 5;
                // A retry happens only while the exit code is non-zero and one of the two listed
                // J2EE message ids appears in either stream. Other failures drop straight to the
                // generic check below. Each attempt recycles the server stop/start/stop, so it is
                // left stopped before the WLST command runs again. There are at most 5 retries, 6
                // runs in total.
                while (retryCount != 0 && (clr.getExitCode() != 0  && (stdout.contains("[J2EE:160149]") || stderr.contains("[J2EE:160149]") || stdout.contains("[J2EE:160177]") || stderr.contains("[J2EE:160177]")))) {
                    // The false argument here, and in startServer below, marks the server as not
                    // the admin server.
                    this.parent.stopServer(this.getServerName(),true,false);
                    this.parent.startServer(this.getServerName(), false);
                    this.parent.stopServer(this.getServerName(),true,false);

                    retryCount = retryCount - 1;
                    logger.finest("Retrying, About to run command: " + command.toString());
                    clr = E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]), env, extraInputs);
                    stdout = clr.getStdout();
                    stderr = clr.getStderr();
                    logger.finest("Retrying, Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
                    logger.finest("Retrying, Stderr: " + stderr);
                }
                // Reached when the retries are exhausted and the same messages still appear. This
                // only logs; the exit-code check below decides the outcome.
                if (clr.getExitCode() != 0  && (stdout.contains("[J2EE:160149]") || stderr.contains("[J2EE:160149]") || stdout.contains("[J2EE:160177]") || stderr.contains("[J2EE:160177]"))) {
                    logger.finest("Deployment Failed after five attempts, Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
                    logger.finest("Deployment Failed after five attempts, Stderr: " + stderr);
                }
            }

            // && binds tighter than ||. Any non-zero exit fails. With exit 0, it fails only when
            // the completion message is absent and stderr also has text. An exit of 0 with empty
            // stderr counts as success even without the message.
            if ( clr.getExitCode() != 0  ||
                (stdout.indexOf("Completed the deployment of Application with status completed") == -1) &&
                 (stderr != null) &&
                 (stderr.length() != 0)) {

                String deployFailMsg =
                    "WLST FAILED: Deployment to server '" + this.serverName + "' of application '" +
                    applicationName + "' using ear file '" + earFile + "'.";
                
                logger.warning("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
                logger.warning("Stderr: " + stderr);
                throw new Exception(deployFailMsg);
            }
            logger.finer("Successfully executed the deploy command of application '" + applicationName +
                          "' Return code " + clr.getExitCode() + "'");

            // configure the sbf container
            if("sbfserver".equals(getApplicationType())){
                this.configureSBFSecurity();
            }

            logger.info("Deployment succeeded for application '" +
                        applicationName + "', to server '" + this.serverName + "'");

            if (application != null) {
                application.setConfigDirty(false);
            }
       } catch (Exception ex) {
           String failureMessage = "Deployment error thrown.  Exception: " + ex.getLocalizedMessage();
           logger.finer(failureMessage);
          throw new SCFException(50004L, failureMessage);
       }
       return "Success";
    }

   /**
    * Redeploys the application files from the given location once the server(s) are running.
    *
    * @param applicationName The name of the application
    * @param version Not used
    * @param path The path to the folder that contains the unbundled files
    * @param cseGuid Not used
    * @return true if the update succeeded
    * @throws Exception
    */
   public boolean updateApplicationFiles(String applicationName, String version, String path, String cseGuid) throws Exception {
        
        // The cached state field is read rather than querying, so a stale value can skip the
        // start. The polling loop below then waits for real RUNNING.
        if( state != STATE_RUNNING ){
            logger.finest("Attempting to start server '" + serverName + "' for updating purposes.");
            start();
        }
        
        if( isClustered() ){
            startClusteredServers();
        }
        
        boolean bFound = true;
        // Kick off a patch to the cluster, check to see that the server is running
        int timeOut = 10 * 60;
        // Up to 60 checks 10 s apart. For a cluster, every other member must also be RUNNING
        // before the update proceeds.
        for (int sleepTime = 0; sleepTime < (timeOut / 10); sleepTime++) {
            bFound = true;
            if (this.getState() != IJ2EEServer.STATE_RUNNING ) {
                bFound = false;
                // Not running
            }
            
            if (isClustered() && bFound ){
                Iterator ocNamesIt =  getOtherServersInCluster().iterator();
                    
                while( ocNamesIt != null && ocNamesIt.hasNext() ){
                    OWLJ2EEServer oServerC = (OWLJ2EEServer)parent.getOwlActualJ2EEServers().get((String)ocNamesIt.next());
                    if(IJ2EEServer.STATE_RUNNING != oServerC.getState())   
                    {
                        bFound = false;
                        break;
                    } 
                }
            }
            if ( bFound ){
                break;
            }
            // Sleep for 10 seconds before checking again.
            Thread.currentThread().sleep(10000);
        }

        if( !bFound )
        {
            String deployFailMsg = "Unable to start J2EE server(s) within timeout period." +
                " Cannot synchronize application files." +
                " J2EE servers must be running for successful update.";
            logger.info(deployFailMsg);
            throw new Exception(deployFailMsg);
        }
        
        try {

            ArrayList command = this.parent.getParent().getDeployerCmdStart(this.parent.getJavaHome());
            command = this.parent.getParent().updateCmdLineParms(  command,
                                                                   applicationName,
                                                                   parent.getWlstConnUrl(), path);

            Map env             = null;
            String extraInputs  = null;
            logger.finest("About to run command: " + command.toString());
            E1AgentUtils.CommandLineReader clr =
                E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]),
                                                               env, extraInputs);
            String stdout = clr.getStdout();
            String stderr = clr.getStderr();
            
            if (clr.getExitCode() == 0) {
                // Process the output from the OWL Deployer
                logger.finer("Successfully executed the redeploy command of application '" + applicationName +
                              "' Return code " + clr.getExitCode() + "'");

                // Check for common out codes.  Account for possible differences back from OWL
                // because of version differences
                if ((stdout.indexOf("Target state: redeploy completed on") != -1) || 
                    ((stderr == null) || (stderr.length() == 0))) {

                    logger.info("Update succeeded for application '" +
                                applicationName + "', from location '" + path + "'");
                    return true;
                }
                // Because stderr is known non-empty here, only the deferred text triggers this
                // branch.
                if ((stdout.indexOf("Target state: redeploy deferred on") != -1) || 
                    ((stderr == null) || (stderr.length() == 0))) {

                    logger.info("Update deferred for application '" +
                                applicationName + "', from location '" + path + "'");
                    logger.finer("Update deferred. If this is a cluster, verify that all servers are running and execute the synch configuration again.");
                    throw new Exception("Update deferred. If this is a cluster, verify that all servers are running and execute the synch configuration again.");
                }
            } 

            // Did not find the appropriate/common message
            String deployFailMsg =
                "UPDATE FAILED: Redeploy of application '" + applicationName + "' using location '" + path + "'.";
            logger.warning("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
            logger.warning("Stderr: " + stderr);
            throw new Exception(deployFailMsg);
        } catch (Exception ex) {
           String failureMessage = "Update application files.  Exception: " + ex.getLocalizedMessage();
           logger.warning(failureMessage);
          throw new SCFException(50005L, failureMessage);
       }
    }

    /**
     * This method will clean the WLS <domain>/../tmp and <domain>/../stage
     * directories of Appname folders.
     *
     * @param applicationName The name of the application to deploy the EAR as
     *              (used primarily for inst. name )
     */
    private void cleanWlsStgAndTmpDirs(String applicationName) {

        // An empty name would otherwise point at the whole tmp or stage directory for deletion.
        if(applicationName == null || applicationName.length() == 0)
            return;
        // For domain "/d", server "s1" and app "a", this is "/d/servers/s1/tmp/_WL_user/a".
        String tmpPath = parent.getDomainPath() + File.separatorChar + SERVERS +
                     File.separatorChar + getServerName() + 
                         File.separatorChar + TMP_CLEAN_PATH + File.separatorChar + applicationName;

        String stagePath = parent.getDomainPath() + File.separatorChar + SERVERS +
                     File.separatorChar + getServerName() + 
                         File.separatorChar + STAGE + File.separatorChar + applicationName;

        File tmpRedepDir = new File(tmpPath);
        File stageRedepDir = new File(stagePath);

        // Cleanup the temp files and force WLS to re-extract the contents.
        // if directories are not cleaned, EnterpriseOne HTML Server
        // application won't start.
        if(tmpRedepDir.exists()){
            logger.finer("Cleaning the temp directory of WLS '" +
                          tmpRedepDir.getAbsolutePath());
            try {
            // delete the old temp files
                E1AgentUtils.recursiveDelete(tmpRedepDir);
           } catch(Exception e) {
                logger.finer("Cleaning the temp directory of WLS failed. " +
                           "Please delete the contents of the directory '" +
                             tmpRedepDir.getAbsolutePath() + " manually.");
                 logger.warning("The EnterpriseOne HTML Server may not run "
                                +"with the cached files in the directory " +
                                tmpRedepDir.getAbsolutePath() +
                                " until manually deleted.");
           }
       }

       // delete the old stage files
        if(stageRedepDir.exists()){
            logger.finer("Cleaning the stage directory of WLS '" +
                          stageRedepDir.getAbsolutePath());
       
             try {
                E1AgentUtils.recursiveDelete(stageRedepDir);
            } catch(Exception e) {
                logger.finer("Cleaning the stage directory of WLS failed. "+ 
                    "Please delete the old files in the directory '"+ 
                    stageRedepDir.getAbsolutePath() + " manually.");
                logger.warning("The EnterpriseOne HTML Server may not run "
                            + "with the old files in the directory " 
                            + stageRedepDir.getAbsolutePath() +
                            " until manually deleted.");
            }
        }
    }

    /**
     * Stages the EAR, stops the application and server(s), cleans the WLS
     * temp and stage directories and redeploys the application.
     *
     * @param earFile The name of the temp EAR file that has been copied local (including path)
     * @param applicationName The name of the application to deploy the EAR as (used primarily for inst. name )
     * @param properties EAR Deployment Parameters (Need to define keys)
     * @return The status of the deployment
     * @throws Exception
     */
    public String redeployEAR(String earFile, String applicationName, Map properties) throws Exception{

        logger.finer("Beginning the redeployEAR for application '" + applicationName +
                     "' using file '" + earFile + "'");

        try {
            // Staging runs before anything is stopped, so a staging failure leaves the application
            // running.
            stageDeployment(earFile, applicationName);

            // Stop the application and server(s) so the files get refreshed
            stopApplication(applicationName);

            if(isClustered()){
                stopClusteredServers();
            }

            // Stop the server, need to stop no matter what
            stop();

            cleanWlsStgAndTmpDirs(applicationName);

            // Build the wlst command line required to perform a deployment.
            ArrayList command = this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
            command.add(this.parent.getParent().wlstRedeployApp(parent.getWlstConnUrl(),
                                                                         applicationName));
            Map env             = null;
            String extraInputs  = null;
            logger.finest("About to run command: " + command.toString());
            E1AgentUtils.CommandLineReader clr =
                E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]),
                                                               env, extraInputs);
            String stdout = clr.getStdout();
            String stderr = clr.getStderr();
            logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
            logger.finest("Stderr: " + stderr);

            if (clr.getExitCode() == 0) {
                // Process the output from the OWL Deployer
                logger.finer("Successfully executed the redeploy command of application '" + applicationName +
                             "' Return code " + clr.getExitCode() + "'");

                // Check for common out codes.  Account for possible differences back from OWL
                // because of version differences
                if ((stdout.indexOf(
                   "Completed the redeployment of Application with status completed") != -1) || 
                    ((stderr == null) || (stderr.length() == 0))) {

                    // configure the sbf container
                    if("sbfserver".equals(getApplicationType())){
                        this.configureSBFSecurity();
                    }
                    logger.info("Redeployment succeeded for application '" +
                                applicationName + "', to server '" + this.serverName + "'");
                    // application is dereferenced without a null check here, unlike in deployEAR.
                    application.setConfigDirty(false);
                    return "Success";
                }
            }

            // Did not find the appropriate/common message
            String deployFailMsg =
                "WLST FAILED: Deployment to server '" + this.serverName + "' of application '" +
                applicationName + "' using ear file '" + earFile + "'.";
            throw new Exception(deployFailMsg);
           
       } catch (Exception ex) {
           String failureMessage = "Deployment error thrown.  Exception: " + ex.getLocalizedMessage();
           logger.finer(failureMessage);
          throw new SCFException(50004L, failureMessage);
       }

    }


    public void unconfigureHttpPort(String applicationName, int port, String hostInfo) {

    }

    /**
     * Removes an application from this web server (Helps with deploy/undeploy support and impls of the owlJ2EEApplication
     * interfaces)
     *
     * @param applicationName The name of the application to remove.
     */
    public boolean undeployApplication(String applicationName) {

        logger.fine("Beginning to undeploy application '" + applicationName + "'");
        
        int appState = getApplicationState(applicationName);
        if ((appState == IJ2EEServer.STATE_RUNNING) ||
            (appState == IJ2EEServer.STATE_STARTING)) {
            // Try to stop the application
            stopApplication(applicationName);
        }


        try {
            // Check whether the deployment exists at all.
            try {
                ObjectName alreadyExists = null;
                alreadyExists = new ObjectName("com.bea:Name=" + applicationName + ",Type=AppDeployment");
                // An empty query result means nothing is deployed, and undeploy reports success at
                // once. A query error falls through and the undeploy is attempted anyway.
                Set appDep = this.parent.queryNames(alreadyExists, null, OWLDomain.EDIT_SERVER);

                if( appDep.isEmpty() ){
                    logger.finer("Executed a query to find the AppDeployment object and did not find anything.  Undeploy does not need to happen for application '" + applicationName + "'");
                    this.application = null;
                    return true;
                }
            } catch (Exception ex) {
                logger.warning("Problem when trying to make sure the deployment was deleted.  Not a critical error, just a warning.");
            }
            
            ArrayList command = this.parent.getParent().
                          getWlstCmdStart(this.parent.getJavaHome());
            command.
                        add(this.parent.getParent().wlstUndeployApp(parent.getWlstConnUrl(),
                                                                      applicationName, getTarget()));

            Map env             = null;
            String extraInputs  = null;
            logger.finest("About to run command: " + command.toString());
            E1AgentUtils.CommandLineReader clr =
                E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]),
                                                               env,
                                                               extraInputs);
            String stdout = clr.getStdout();
            String stderr = clr.getStderr();

            if (clr.getExitCode() == 0) {
                logger.finer("Successfully executed the undeployment of application '" +
                             applicationName + "' Return code " +
                             clr.getExitCode() + "'");
            }

            logger.finer("WLST: Undeployment to server '" +
                         this.serverName + "' of application '" +
                         applicationName + "'");
            logger.finest("Stdout: " + stdout);
            logger.finest("Stderr: " + stderr);
            
            
            // Check and make sure that the deployment was successfully deleted.
            try {
                ObjectName alreadyExists = null;
                alreadyExists = new ObjectName("com.bea:Name=" + applicationName + ",Type=AppDeployment");
                Set appDep = this.parent.queryNames(alreadyExists, null, OWLDomain.EDIT_SERVER);

                if( appDep.isEmpty() ){
                    logger.finer("Executed a query to find the AppDeployment object and did not find anything.  This shows successful undeploy." );
                }
            } catch (Exception ex) {
                logger.warning("Problem when trying to make sure the deployment was deleted.  Not a critical error, just a warning.");
            }


             String deployedLoc = getDeployedLocation(applicationName);

            logger.info("Application deployed location is. " + deployedLoc);
            File deployedLocFile = new File(deployedLoc);
            
          

        try {
            logger.finer("Attempting to delete the directory. '" + deployedLoc + "'");
            E1AgentUtils.recursiveDelete(deployedLocFile);
            // A directory that survives deletion is taken as locked. Both this server and the
            // admin server are stopped, the delete is retried, and both are restarted.
            if( deployedLocFile.exists() ){
                logger.info("The deploy location " + deployedLoc + " did not get deleted "+
                            "correctly, this directory is probably locked by managed server or admin server, "+
                            "hence taking remedial action.");
                        
                 this.parent.stopServer(getServerName(), true, false);
                 boolean retry = true;
                 // Checks every second for STOPPED, for at most 300 passes; a server that has not
                 // stopped by then goes on to the cleanup below all the same.
                 int passes = 0;
                 while (retry) {
                if (this.getState() == IJ2EEServer.STATE_STOPPED) {
                     logger.info(getServerName()+ " Server has stopped successfully.");
                     retry = false;
                } else if (++passes > 300) {
                     retry = false;
                } else { 
                   logger.info("Waiting for "+ getServerName()+" to stop.");
                   Thread.currentThread().sleep(1000);
                   }
                   }
                
                 this.parent.stopAdminServer();
                  retry = true;
                 // stopAdminServer waits for the parent's adminServerRunning flag to become false
                 // and throws when it does not, so this loop ends at once.
                 while (retry) {
                if (!this.parent.adminServerRunning) {
                     logger.info(this.parent.getAdminServer()+ " Server has stopped successfully.");
                     retry = false;
                } else { 
                   logger.info("Waiting for "+ this.parent.getAdminServer()+" to stop.");
                   Thread.currentThread().sleep(1000);
                   }
                   }
                 
                 E1AgentUtils.recursiveDelete(deployedLocFile);
            
                 if (!deployedLocFile.exists()){
                    logger.info("Successfully deleted the directory. '" + deployedLoc + "'");
                }else{
                    logger.info("The directory '" + deployedLoc + " still exists, re-deploy will most likely fail.'");
                }
                 this.parent.startAdminServer();
                 logger.info("Successfully started admin server.");
                 this.parent.startServer(getServerName(), false);
                 logger.info("Successfully started server. "+ getServerName());
            }

        
        } catch (Exception ex) {
            logger.finer("Tried to cleanup the weblogic directory, Exception: " + ex.getLocalizedMessage());
        }   
            
        } catch (Exception ex) {
            logger.finer("Problem while undeploying the application '" + applicationName +
                          "'.  Exception: '" + ex.getLocalizedMessage());
        }

        // Always reports success and returns true, whatever the WLST exit code or cleanup result.
        logger.info("Successfully completed the undeploy of application '" + applicationName + "'");
       
        // Drop the reference to the application

        this.application = null;
        return true;
    }

    public boolean undeployLibrary(String libraryName) {

        logger.fine("Beginning to undeploy Library '" + libraryName + "'");
        
        try {
            
            ArrayList command = this.parent.getParent().
                          getWlstCmdStart(this.parent.getJavaHome());
            command.
            add(this.parent.getParent().wlstUndeployLibrary(parent.getWlstConnUrl(),
                                                          libraryName, getTarget()));

            Map env             = null;
            String extraInputs  = null;
            logger.finest("About to run command: " + command.toString());
            E1AgentUtils.CommandLineReader clr =
                E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]),
                                                               env,
                                                               extraInputs);
            String stdout = clr.getStdout();
            String stderr = clr.getStderr();

            if (clr.getExitCode() == 0) {
                logger.finer("Successfully executed the undeployment of libraryName '" +
                             libraryName + "' Return code " +
                             clr.getExitCode() + "'");
            }

            logger.finer("WLST: Undeployment to server '" +
                         this.serverName + "' of Library '" +
                         libraryName + "'");
            logger.finest("Stdout: " + stdout);
            logger.finest("Stderr: " + stderr);

            String deployedLoc = getDeployedLocation(libraryName);
            logger.info("Library deployed location is. " + deployedLoc);
            File deployedLocFile = new File(deployedLoc);

            try {
                logger.finer("Attempting to delete the directory. '" + deployedLoc + "'");
                E1AgentUtils.recursiveDelete(deployedLocFile);
                if( deployedLocFile.exists() ){
                    logger.info("The deploy location " + deployedLoc + " did not get deleted "+
                                "correctly, this directory is probably locked by managed server or admin server, "+
                                "manual cleanup is necessary.");
                }
            } catch (Exception ex) {
                logger.finer("Tried to cleanup the weblogic directory, Exception: " + ex.getLocalizedMessage());
            }

        } catch (Exception ex) {
            logger.finer("Problem while undeploying the Library '" + libraryName +
                          "'.  Exception: '" + ex.getLocalizedMessage());
        }

        logger.info("Successfully completed the undeploy of Library '" + libraryName + "'");

        this.application = null;
        return true;
    }

    /**
     * Installs a JDBC driver to a appserver. Used for implementation of the owlJ2EEServer
     * interface. Installs a driver to the application server. 
     *
     * @param driverInstallURL The URL to download the driver files from.
     * @param driverType The type of jdbc driver to install.
     * @throws Exception
     */
    public void installJDBCDriver(String driverInstallURL, String driverType)
                          throws Exception {

         // This driver type needs the native DB2 client, so installation is refused early when
         // that client is not detected.
         if ("udb214_15".equals(driverType) && (! E1AgentUtils.isDB2InstalledConfigured())) {
            String logMsg = "Unable to load DB2 Native Client/Server Library, this generally indicates that the DB2 Native Client/Server has not been installed or configured correctly (i.e the Environment Variables have not been configured correctly.) DB2 JDBC Driver installation will fail as the Legacy Type-2 Driver requires the DB2 Native Client/Server to be installed and configured correctly. Refer to Agent logs for more details.";
            throw new Exception(logMsg);
         }

        // Driver types whose name starts with "oracle" need no files and are treated as installed.
        if(driverType.startsWith("oracle")) {
             // Oracle drivers are internal to the Weblogic Server. No installation is necessary.
            logger.fine("Oracle JDBC drivers are internal to Oracle WebLogic Server.  No action taken.");
            return;
        }

        // JDBC Driver files are installed to an external location.. (/bssv/configuration/jdbc/<domain>/<service>)
        String jdbcDriverFileDir = null;
        // Driver files live under config/jdbc/<domain>/<server>, one directory per server, so two
        // servers never share downloads.
        jdbcDriverFileDir =
                this.parent.getParent().getConfigDir() + File.separatorChar + "jdbc" + File.separatorChar +
                this.parent.getDomainName() + File.separatorChar + this.serverName;

        File jdbcDir = new File(jdbcDriverFileDir);
        if (!jdbcDir.exists()) {
            if (!jdbcDir.mkdirs()) {
                String logMsg =
                    "Unable to install the JDBC driver type '" + driverType +
                    "';  the directory '" + jdbcDir.getAbsolutePath() + "' could not be accessed.";
                logger.warning(logMsg);
                throw new Exception(logMsg);
            }
        }

        // How many files do we need for this driver type?
        String[] filesToCheck = JDBCDriverComponent.getRequiredDriverFiles(driverType);

        // make sure we have files to work with..
        if ((filesToCheck == null) || (filesToCheck.length == 0)) {
            String logMsg =
                "Unable to install the JDBC driver of type '" + driverType +
                "' to j2ee server '" + this.getDescription() + "';  the driver was not recognized.";
            logger.warning(logMsg);
            throw new Exception(logMsg);
        }

        if ((driverInstallURL == null) || (driverInstallURL.length() < 1)) {
            String logMsg =
                "Unable to download the JDBC driver from url '" + driverInstallURL + "' to location '" +
                jdbcDriverFileDir + "';  the URL does not specify an actual file to download.";
            logger.warning(logMsg);
            throw new Exception(logMsg);
        }

        ObjectName cpOOn  = null;
        String existingCP = null;

        try {
            // Get our weblogic server start object
            cpOOn = new ObjectName("com.bea:Name=" + serverName + ",Type=ServerStart,Server=" + serverName);
            existingCP = (String)(parent).getAttribute(cpOOn, "ClassPath", OWLDomain.EDIT_SERVER);
            if (existingCP != null && existingCP.length() > 0 ) {
                // Trim up the white spaces...
                existingCP = existingCP.trim();
            }
            
            if (existingCP == null) {
                // Create a new classpath return.  This should never happen
                existingCP = "";
            }

            // Ensure that the ClassPath contains a reference to weblogic.jar
            String owlJarName = this.parent.getParent().getOwlWeblogicJar();
            // The WebLogic jar is ensured first so a classpath built from empty still starts with
            // it.
            if (existingCP.indexOf(owlJarName) == -1) {
                // ensure we append the correctly...nothing exists
                if (existingCP.length() > 0)
                    existingCP += File.pathSeparatorChar;

                existingCP += owlJarName;
            }

            File curFile = null;

            // Start looping through the required files...
            for (int x = 0; x < filesToCheck.length; x++) {
                // Grab the file if it required
                ComponentCollection.downloadFile(driverInstallURL + filesToCheck[x],
                                                 jdbcDriverFileDir);

                // Append to classpath
                existingCP += File.pathSeparatorChar;

                curFile = new File(jdbcDriverFileDir, filesToCheck[x]);
                existingCP += curFile.getAbsolutePath();
            }

            // Set the tuning args with the new settings
            Attribute cpAtt = new Attribute("ClassPath", existingCP);

            // Set the attribute
            (parent).editAttribute(cpOOn, cpAtt);

       } catch (Exception ex) {
            logger.finer("Failure occurred: " + ex.getMessage());
            throw ex;
       }

        logger.info("Successfully installed the JDBC driver '" +
                    driverType + "' to server '" + this.getDescription() + "'.");
    }

    /**
     * Uninstalls a JDBC driver to a appserver.  Used for implementation of the owlJ2EEServer
     * interface Uninstalls a driver to the application server.
     *
     * @param driverType The type of jdbc driver to install.
     * @throws Exception
     */
    public void uninstallJDBCDriver(String driverType)
                            throws Exception {

        if(driverType.startsWith("oracle")) {
             // Oracle drivers are internal to the Weblogic Server. No installation is necessary.
            logger.fine("Oracle JDBC drivers are internal to Oracle WebLogic Server.  No action taken.");
            return;
        }

        // JDBC Driver files are installed to an external location.. (/jde/configuration/jdbc/<p>/<d>)
        String jdbcDriverFileDir = null;
        jdbcDriverFileDir =
                this.parent.getParent().getConfigDir() + File.separatorChar + "jdbc" + File.separatorChar +
                this.parent.getDomainName() + File.separatorChar + this.serverName;

        File jdbcDir = new File(jdbcDriverFileDir);
        if (!jdbcDir.exists() || (!jdbcDir.canRead())) {
            String logMsg =
                "Unable to uninstall the JDBC driver type '" + driverType +
                "';  the directory '" + jdbcDir.getAbsolutePath() + "' could not be accessed.";
            logger.warning(logMsg);
            throw new Exception(logMsg);
        }

        // How many files can we touch for this driver type?
        String[] filesToCheck = JDBCDriverComponent.getRequiredDriverFiles(driverType);

        // make sure we have files to work with..
        if ((filesToCheck == null) || (filesToCheck.length == 0)) {
            String logMsg =
                "Unable to uninstall the JDBC driver of type '" + driverType +
                "' from j2ee server '" + this.getDescription() + "';  the driver was not recognized.";
            logger.warning(logMsg);
            throw new Exception(logMsg);
        }

        ObjectName cpOOn  = null;
        String existingCP = null;

        // Couple of things we need to do.
        //   1.  Remove file from the file system
        //   2.  Parse and remove the refernece to it in the CP.

        try {
            // Get our weblogic server start object
            cpOOn = new ObjectName("com.bea:Name=" + serverName + ",Type=ServerStart,Server=" + serverName);
            existingCP = (String)(parent).getAttribute(cpOOn, "ClassPath", OWLDomain.EDIT_SERVER);

            // Remove the weblogic.jar entry
            existingCP = E1AgentUtils.removePathEntry(existingCP,this.parent.getParent().
                                                                 getOwlWeblogicJar());


            File curFile = null;
            // Start looping through the required files...
            for (int x = 0; x < filesToCheck.length; x++) {
                curFile = new File(jdbcDriverFileDir, filesToCheck[x]);

                if (curFile.exists()) {
                     // A classpath entry is removed only when its file was actually deleted; an
                     // undeletable file stays on the path.
                     if (curFile.delete()) {
                         // Remove the reference from the classpath
                         logger.log(Level.FINE, "Removing the JDBC driver file '" +
                                                curFile.getAbsolutePath() + "' : ");

                         existingCP = E1AgentUtils.removePathEntry(existingCP,
                                                              curFile.getAbsolutePath());
                     }
                }
            }

            // Set the tuning args with the new settings
            Attribute cpAtt = new Attribute("ClassPath", existingCP);

            // Set the attribute
            (parent).editAttribute(cpOOn, cpAtt);

        } catch (Exception ex) {
            logger.finer("Failure occurred: " + ex.getMessage());
            throw ex;
        }

        logger.info("Successfully uninstalled the JDBC driver '" +
                     driverType + "' from server '" + this.getDescription() + "'.");

    }

    /**
     * Retrieve the installed jdbc drivers.  Used for implementation of the owlJ2EEServer
     * interface.
     *
     * @return A string array containing a list of jdbc drivers which have been installed.
     */
    public String[] getInstalledJDBCDrivers() {

        // JDBC Driver files are installed to an external location.. (/bssv/configuration/jdbc/<domain>/<service>)
        String jdbcDriverFileDir = null;
        jdbcDriverFileDir =  this.parent.getParent().getConfigDir() + File.separatorChar + "jdbc" + File.separatorChar +
                this.parent.getDomainName() + File.separatorChar + this.serverName;

        File jdbcDir = new File(jdbcDriverFileDir);
        String[] allDrivers = null;
        ArrayList installedDriversAL = null;
        installedDriversAL = new ArrayList();

        allDrivers = JDBCDriverComponent.DRIVER_TYPES;

        // Start looping through the possible drivers..
        for (int x = 0; x < allDrivers.length; x++) {
            
            // Oracle Drivers are always available
            if (allDrivers[x].startsWith("oracle")) {
                installedDriversAL.add(allDrivers[x]);
            }

            String[] currDriverFiles = JDBCDriverComponent.getRequiredDriverFiles(allDrivers[x]);
            // Reference the jdbc directory and check for all the required files.
            boolean isDriverInstalled = true;

            // Make sure we have files to work with..
            if ((currDriverFiles == null) || (currDriverFiles.length == 0)) {
                // Go to next driver
                continue;
            }

            // Start looping through the required files...
            for (int y = 0; y < currDriverFiles.length; y++) {
                File curFile = new File(jdbcDir, currDriverFiles[y]);

                // A driver counts as installed only when every one of its required files exists.
                isDriverInstalled &= curFile.exists();
            }

            // If we found all the related files add the driver to the
            // installedJDBCDrivers.
            if (isDriverInstalled) {
                installedDriversAL.add(allDrivers[x]);
            }
        }
        // Create an array to return.
        String[] ret = (String[])installedDriversAL.toArray(new String[installedDriversAL.size()]);

        installedDriversAL = null;

        return ret;
    }


    /**
     * Check if port is set to be used for protocol on a NetworkChannel
     *
     * @param protocol The protocol
     * @param port     The port
     * @return boolean indicating if port is set in a network channel
     * @throws Exception
     */

    private boolean checkPortWithNonDefaultChannel (String protocol, int port) throws Exception {
        logger.finer("Check if port '" + port + " is set with protocol "+protocol+" in non-default channel");
        boolean portUsedInChannel = false;

        // try to find if there is a Network Channel set to Enabled having a port set to
        // one we are trying to use
        ObjectName nwchannelOn = new ObjectName("com.bea:Type=NetworkAccessPoint,Server=" + serverName + ",Name=*,Location=" + serverName);
        logger.finest("Object name: " + nwchannelOn);
        Set nwchannelSet = parent.queryNames(nwchannelOn, null, OWLDomain.DOMAIN_RT_SERVER);
        Iterator conIt = nwchannelSet.iterator();
        ObjectName On = null;
        String currentProtocol = null;

        while (conIt.hasNext()) {
            On = (ObjectName)conIt.next();
            Boolean enabled = (Boolean)(this.parent).getAttribute(On, "Enabled", OWLDomain.DOMAIN_RT_SERVER);

            // lets look at the details..
            Integer currPort = (Integer)(this.parent).getAttribute(On, "ListenPort", OWLDomain.DOMAIN_RT_SERVER);

            // Unboxes both values; a null Enabled or ListenPort attribute throws
            // NullPointerException.
            if ((enabled && currPort.intValue() == port)) {
                //get the protocol
                currentProtocol = (String)(this.parent).getAttribute(On, "Protocol", OWLDomain.DOMAIN_RT_SERVER);
                logger.finest("currentProtocol: " + currentProtocol);

                // The port matching with the same protocol returns true so the caller skips
                // editing. The same port with a different protocol is treated as a conflict and
                // throws.
                if (currentProtocol.equalsIgnoreCase(protocol)) {
                    portUsedInChannel = true;
                    break;
                }
                else {
                   throw new Exception("The port "+port+" is in use with protocol "+ currentProtocol);
               }
            }
        }

        return portUsedInChannel;
    }

    /**
     * Configured the http port based on port and hostInfo passed into the method
     *
     * @param applicationName The name of the application
     * @param port The port to configure (for the appserver)
     * @param hostInfo the host info to configure (for the appserver)
     * @throws Exception
     */
    public void configureHttpPort(String applicationName, int port, String hostInfo)
    throws Exception {

        logger.finer("Setting http port for application '" + applicationName +
                      "' (server '" + serverName + "')");
        
        Integer settingValue = new Integer (port);
        Attribute serverAtt = new Attribute("ListenPort", settingValue);
        ObjectName domainOOn = new ObjectName("com.bea:Name=" + parent.getDomainName() +
                                                  ",Type=Domain");

            ObjectName serverOOn = null;
            Object[] params    = new Object[1];
            params[0] = this.serverName;

            String[] types     = new String[1];
            types[0]           = "java.lang.String";

            serverOOn =
                    (javax.management.ObjectName)(parent).invoke(domainOOn, "lookupServer",
                                                                         params, types, OWLDomain.EDIT_SERVER);

             //Check for if the port is already used from non-default channel
            if(!(this.checkPortWithNonDefaultChannel("http", port)))
                  (parent).editAttribute(serverOOn, serverAtt);
        
        // Update the value of the port in OWLDomain object with new value of Attribute
        this.setListenPort(settingValue.toString());
        
    }

    /**
             * Configures the https port based on port and hostInfo passed into the method
    *
             * @param applicationName The name of the application
             * @param port The port to configure (for the appserver)
             * @param hostInfo the host info to configure (for the appserver)
             * @throws Exception
             */
    public void configureHttpsPort(String applicationName, int port, String hostInfo)
    throws Exception {

        // Get the ssl settings for this container
        ObjectName sslOOn = null;
        // The runtime server name "weblogic.management.mbeanservers.domainruntime" is given
        // literally here rather than through an OWLDomain constant.
        sslOOn = (ObjectName)parent.getAttribute(new ObjectName("com.bea:Name=" + serverName + ",Type=Server"), "SSL", "weblogic.management.mbeanservers.domainruntime");

        // check if SSL is not enabled
        if (this.sslListenPort.equalsIgnoreCase("0") && this.applicationUsesSsl())
        {
            logger.finer("Setting https port for application '" + applicationName +
                          "' (server '" + serverName + "')");

            Attribute sslAtt = new Attribute("ListenPort",  new Integer (port));

            //Check for if the port is already used from non-default channel
            if(!(this.checkPortWithNonDefaultChannel("https", port)))
            {

                parent.editAttribute(sslOOn, sslAtt);

                // Try yet another attribute
                sslAtt = new Attribute("Enabled",  true);
                parent.editAttribute(sslOOn, sslAtt);
            }

            setSslEnabled(true);
            setSslListenPort((new Integer (port)).toString());

            // Update the server listen port
            setListenPort((new Integer (port)).toString());
        }
    }

    /**
     *
     * Gets the Weblogic System Property "-Xms"
     *
     */
    public String getInitialHeapSize(){

        ObjectName serverOOn = null;

        try{
            serverOOn = new ObjectName("com.bea:Name=" + this.serverName +
                                                  ",Type=ServerStart,Server=" + this.serverName);
            // This overload uses the parent's default connection, not EDIT_SERVER as
            // configureJVMOption does. When the arguments are empty or the lookup fails, the field
            // keeps its previous value instead of being reset.
            String options = (String)(this.parent).getAttribute(serverOOn, "Arguments");

            if (options != null && options.length() > 0) {
                // Append a space so the last argument is terminated
                options = options + " ";
                int xmsIndex = options.indexOf("-Xms");

                if (xmsIndex == -1) {
                  initialHeapSize = null;
                } else {
                    // Pull just the memory amount...strip off the '-Xms'
                   int xmsArgPos = options.substring( xmsIndex).indexOf(" ");
                   // The value starts 4 characters after the index, just past "-Xms", and runs to
                   // the next space. With arguments "-Xms256m -Xmx1g" the extra space appended
                   // above makes the end index 7, giving "256m". Without that appended space, the
                   // last argument would have no terminating space and indexOf would return -1.
                   initialHeapSize =  options.substring(xmsIndex + 4,xmsIndex + xmsArgPos);
                }
            }
        } catch (Exception ex){
            logger.finer("Unable to determine initialHeapSize for '" + serverName + "': " + ex.getMessage());
        }
        
        return initialHeapSize;

    }

    public void setInitialHeapSize(String initialHeap){

        logger.info("Setting Initial Heap size to '" + initialHeap + "'.");
        // The stored field holds the full flag, such as "-Xms512m", not the bare size. A later
        // getInitialHeapSize call overwrites it with the bare size again.
        initialHeapSize = "-Xms" + initialHeap;
        configureJVMOption("-Xms", initialHeapSize);
    }

    /**
     *
     * Gets the Weblogic System Property "-Xmx"
     *
     */
    public String getMaxHeapSize(){

        ObjectName serverOOn = null;

        try{
            serverOOn = new ObjectName("com.bea:Name=" + this.serverName +
                                                  ",Type=ServerStart,Server=" + this.serverName);
            String options = (String)(this.parent).getAttribute(serverOOn, "Arguments");

            if (options != null && options.length() > 0) {
                // Append a space so the last argument is terminated
                options = options + " ";
                int xmxIndex = options.indexOf("-Xmx");

                if (xmxIndex == -1) {
                  maxHeapSize = null;
                } else {
                    // Pull just the memory amount...strip off the '-Xmx'
                   int xmxArgPos = options.substring( xmxIndex).indexOf(" ");
                   // Same offset arithmetic as the -Xms case. For "-Xms256m -Xmx1g " the index is
                   // 9, the space offset is 6, and the result is "1g".
                   maxHeapSize =  options.substring(xmxIndex + 4,xmxIndex + xmxArgPos);
                }
            }
        } catch (Exception ex){
            logger.finer("Unable to determine maxHeapSize for '" + serverName + "': " + ex.getMessage());
        }
        
        return maxHeapSize;
    }

    public void setMaxHeapSize(String maxHeap){

        logger.info("Setting Max Heap size to '" + maxHeap + "'.");
        maxHeapSize = "-Xmx" + maxHeap;
        configureJVMOption("-Xmx", maxHeapSize);
    }

    /**
     * Configures the heap sizes and
     * all the JVM arguments which are in the manifest.
     *
     */  
    public void configureHeap() throws Exception{

        File scfFile = new File(E1Agent.getAgent().getTargetsDirectory().getAbsolutePath() +
                                File.separatorChar + this.parent.getParent().getInstanceName(), 
                                "scf-manifest.xml");
        // A missing manifest skips the JVM parameters, but the heap defaults below still apply.
        if (scfFile.exists()) {
            // Check the manifest for required JVM args
            Document scfDoc = E1AgentUtils.parseXmlDocumentUsingDOMParser(scfFile);
            Element scfDocElem = scfDoc.getDocumentElement();
            XMLElement jvmArgsElem = (XMLElement) E1AgentUtils.xmlFindFirstChild(scfDocElem, "jvm-args");
            if (jvmArgsElem != null) {
                // getAttribute on a DOM element returns "" rather than null for an absent
                // attribute, so the "512m" defaults below apply only when no jvm-args element was
                // found or a field was left null.
                initialHeapSize = jvmArgsElem.getAttribute("initialHeapSize");
                maxHeapSize = jvmArgsElem.getAttribute("maxHeapSize");
                Node node = jvmArgsElem.getFirstChild();
                while (node != null) {
                    if (node.getNodeType() == Node.ELEMENT_NODE  &&  "parameter".equals(node.getNodeName())) {
                        String match = ((Element)node).getAttribute("match");
                        // For standard DOM elements an absent attribute reads as "", so this null
                        // test and the ones below may never fire.
                        if (match == null) {
                            logger.log(Level.WARNING, "Unable to modify the JVM options using the parameters defined in the scf-manifest.xml;  a required attribute of the \'parameter\' element named \'match\' was not defined.  The JVM option will not be configured.");
                        } else {
                            String value = ((Element)node).getAttribute("value");
                            if (value == null) {
                                logger.log(Level.WARNING, "Unable to modify the JVM options using the parameters defined in the scf-manifest.xml;  a required attribute of the \'parameter\' element named \'value\' was not defined.  The JVM option will not be configured.");
                            } else {
                                String platform = ((Element)node).getAttribute("platform");
                                // A platform list restricts the parameter to the listed platforms,
                                // comparing trimmed names exactly. An empty platform attribute
                                // becomes [""] after split, which matches no platform name and
                                // skips the parameter.
                                if (platform != null) {
                                    boolean isValidPlatform = false;
                                    String[] platforms = platform.split(",");
                                    if (platforms != null  &&  platforms.length != 0) {
                                        for (int x = 0; x < platforms.length; x++) {
                                            String curPlatform =
                                            E1Agent.getAgent().getPlatform();
                                            if (curPlatform.equals(platforms[x].trim())) {
                                                isValidPlatform = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!isValidPlatform) {
                                        logger.log(Level.FINE, "Not modifying the JVM options to include value {0} because it is not required on the current platform", new Object[]{value});
                                        // The next sibling is taken before continue, since the
                                        // normal advance at the loop end is skipped.
                                        node = node.getNextSibling();
                                        continue;
                                    }
                                }
                                // Set the JVM option
                                try {
                                    configureJVMOption(match, value);
                                } catch (Throwable ex) {
                                    logger.log(Level.WARNING, MessageFormat.format("Unable to modify the JVM option {0} using search text {1} defined in the scf-manifest.xml;  the application server threw an exception while configuring the values.  The JVM parameter will not be set.", match, value), ex);
                                }
                            }
                        }
                    }
                    node = node.getNextSibling();
                }           
            }
        }
        String currInitialHeapSize = getInitialHeapSize();
        String currMaxHeapSize = getMaxHeapSize();
        // check if we have defaults for the values - if not adjust this..
        if (null == initialHeapSize) {
            initialHeapSize = "512m";
        }

        if (null == maxHeapSize) {
            maxHeapSize = "512m";
        } 

        // set it if the new value is larger than existing..
        if(compareHeapSizes(initialHeapSize, currInitialHeapSize) > 0){
           logger.finer("Setting server initialHeapSize to " + initialHeapSize + " for instance " + 
           this.parent.getParent().getInstanceName());
           setInitialHeapSize(initialHeapSize);
        }else{
            logger.finer("Existing initialHeapSize setting of " + currInitialHeapSize + " was not changed for instance " + 
            this.parent.getParent().getInstanceName());
        }

        if(compareHeapSizes(maxHeapSize, currMaxHeapSize) > 0){
           logger.finer("Setting server maxHeapSize to " + maxHeapSize + " for instance " + 
           this.parent.getParent().getInstanceName());
           setMaxHeapSize(maxHeapSize);
        }else{
            logger.finer("Existing maxHeapSize setting of " + currMaxHeapSize + " was not changed for instance " + 
            this.parent.getParent().getInstanceName());
        }

    }

    private void createJMSServer(String targetServer, boolean dbStore ) throws Exception {

        // MBeans: JMSServer (ex name: JMSServer-J2EEServer), WLSTextMsgErrorLog (ex name: WLSTextMsgErrorLog-AdminServer)
        //  Not using WLSTextMsgErrorLog

        String jmsName = "JMSServer-" + targetServer;

        // An existing JMS server with the same name is deleted first, so each call recreates it
        // from scratch.
        if (jmsServerExists(targetServer)) {
            logger.finest("Found the JMSServer '" + jmsName + "', " +
                           "deleting this to create a new one.");

            deleteJMSServer(targetServer);
        }
        String storeName = null;
        if ( dbStore ){
            storeName = "JDBCStore-" + targetServer;
        }else{
            storeName = "FileStore-" + targetServer;
            // File stores get a directory named FileStore-<server> directly under the domain path.
            // JDBC stores need none.
            File storeDirFile = new File(this.parent.getDomainPath() + File.separator + storeName);
            try {
                if(!storeDirFile.exists()){
                    storeDirFile.mkdir();
                }
            } catch (Exception ex) {
                logger.finer("Failure occurred creating the filestore directory: " + ex.getMessage());
                String loggMsg = "Creation of JMS FileStore directory failed for '" + jmsName + "' for server '" + targetServer + "'.";
                throw new Exception(loggMsg);
            }
        }
        logger.finer("Creating JMSServer " + jmsName + 
                     " configured for server '" + targetServer + "'");

        ArrayList command = 
            this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());

        if ( this.isClustered() ){
            // In a cluster the JMS server targets the member's migratable target, "<server>
            // (migratable)".
            String migratableTarget = targetServer  + " (migratable)";
            command.add(this.parent.getParent()
                        .wlstCreateClusterJMSServer(this.parent.getWlstConnUrl(),
                                               targetServer, 
                                               clusterName, jmsName, migratableTarget, storeName, dbStore ));
        } else {
            // Get a reference to the target
            command.add(this.parent.getParent()
                        .wlstCreateJMSServer(this.parent.getWlstConnUrl(),
                                               targetServer,
                                               jmsName,
                                               this.getOwlServerObjName().getCanonicalName(), storeName, dbStore ));
        }
        Map env             = null;
        String extraInputs  = null;
        logger.finest("About to run command: " + command.toString());
        E1AgentUtils.CommandLineReader clr =
            E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]), 
                                                           env, extraInputs);
        String stdout = clr.getStdout();
        String stderr = clr.getStderr();
        logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
        logger.finest("Stderr: " + stderr);
        // Verify the return code and verify activation was completed.
        if (clr.getExitCode() == 0) {
            logger.finer("Successfully executed the create JMSServer command, creating '" +
                          jmsName + "' Return code " + clr.getExitCode() + "'");

            // With exit 0, empty stderr also counts as success.
            if ((stdout.indexOf("Activation completed") != -1) || 
                (stderr == null) || (stderr.length() == 0)) {
                logger.finer("Creation succeeded for JMS Server '" + jmsName + "', to server '" + targetServer + "'");
                return;
            }
        }

        // Must have had failure    
        String failMsg = 
            "WLST FAILED: Creation of JMS Server '" + jmsName + "' for server '" +
            targetServer + "'.";
        throw new Exception(failMsg);
    }
    
    public void applyJRFToServer() throws Exception {
        logger.finer("Applying JRF Libraries to " + this.serverName 
                        + " in the Domain " + this.parent.getDomainPath());
        
        int state = getState();

        // The server must be stopped while JRF libraries are applied. Its prior state decides
        // below whether it is started again.
        if (state != IJ2EEServer.STATE_STOPPED){
            this.stop();
        }
        
        String connect = this.parent.getParent().
                             wlstConnect(parent.getWlstConnUrl());
        String execute = this.parent.
                                    getParent().applyJRFLibrariesToServerOrCluster(this.serverName, 
                                                                                    this.parent.getDomainPath().replace("\\","/"));
        String disconnect = this.parent.
                                    getParent().wlstDisconnect();
        
        StringBuffer cmd = new StringBuffer(1024);
        // The three WLST statements are joined with ";" and a line separator into one script run
        // by getWlstCmdLine.
        cmd.append(connect + ";" + System.getProperty("line.separator") + 
                       execute + ";" + System.getProperty("line.separator") + 
                       disconnect + ";" + System.getProperty("line.separator"));
        logger.finer("About to run command: " + cmd.toString());
        int exitCode = this.parent.getParent().getWlstCmdLine(cmd.toString());
        logger.finest("Exitcode: " + exitCode);
        if (exitCode == 0) {
            logger.finer("Successfully executed the apply JRF Libraries command for " + this.serverName + " in " + this.parent.getDomainPath() + " , Return code " + exitCode + "'");
            if ((state == IJ2EEServer.STATE_RUNNING) || (state == IJ2EEServer.STATE_STARTING)){
                this.start();
            }
            return;
        }
        String failMessage =
            "WLST FAILED: Applying JRF Libraries to '" + this.serverName + "' in Domain '" + this.parent.getDomainPath() + "'.";
        throw new Exception(failMessage);
    }
    
    public void applyJRFToCluster() throws Exception {
        logger.finer("Applying JRF Libraries to " + this.clusterName 
                        + " in the Domain " + this.parent.getDomainPath());
        
        int state = getState();

        if (state != IJ2EEServer.STATE_STOPPED){
            this.stop();
            this.stopClusteredServers();
        }
        
        String connect = this.parent.getParent().
                             wlstConnect(parent.getWlstConnUrl());
        String execute = this.parent.
                                    getParent().applyJRFLibrariesToServerOrCluster(this.clusterName, 
                                                                                    this.parent.getDomainPath());
        String disconnect = this.parent.
                                    getParent().wlstDisconnect();
        
        StringBuffer cmd = new StringBuffer(1024);
        cmd.append(connect + ";" + System.getProperty("line.separator") + 
                       execute + ";" + System.getProperty("line.separator") + 
                       disconnect + ";" + System.getProperty("line.separator"));

        logger.finer("About to run command: " + cmd.toString());
        int exitCode = this.parent.getParent().getWlstCmdLine(cmd.toString());
        logger.finest("Exitcode: " + exitCode);
        if (exitCode == 0) {
            logger.finer("Successfully executed the apply JRF Libraries command for " + this.clusterName + " in " + this.parent.getDomainPath() + " , Return code " + exitCode + "'");
            if ((state == IJ2EEServer.STATE_RUNNING) || (state == IJ2EEServer.STATE_STARTING)){
                this.start();
                this.startClusteredServers();
            }
            return;
        }
        String failMessage =
            "WLST FAILED: Applying JRF Libraries to '" + this.clusterName + "' in Domain '" + this.parent.getDomainPath() + "'.";
        throw new Exception(failMessage);
    }

    private void createJMSModuleAndSubDeploy( ) throws Exception {

        // MBeans: JMSModule - (ex name: JMSModule-J2EEServer), SubDeployment (ex name: JMSSubDeploy-xxx)
        if ( isClustered() ){
            jmsModuleName    = "JMSModule-" + clusterName;
            jmsSubDeployName = "JMSSubDeploy-" + clusterName;
        } else {
            jmsModuleName    = "JMSModule-" + serverName;
            jmsSubDeployName = "JMSSubDeploy-" + serverName;
            // jmsServerName is set only for a single server. The non-clustered branch below needs
            // it for the JMS server object name, while a clustered module targets the cluster.
            jmsServerName = "JMSServer-"+ serverName;
        }

        // An existing module is deleted and recreated, matching the JMS server handling.
        if (jmsModuleExists()) {
            logger.finest("Found the JMSModule '" + jmsModuleName + "', " +
                           "deleting this to create a new one.");
            deleteJMSModule();
        }

        ArrayList command = 
            this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
        if( this.isClustered() ){
            logger.finer("Creating JMSModule '" + jmsModuleName + 
                         "' configured for cluster '" + clusterName + "'");
            command.add(this.parent.getParent()
                        .wlstCreateClusterJMSSystemResAndSubDeploy(
                                this.parent.getWlstConnUrl(), jmsModuleName,
                                jmsSubDeployName, this.clusterName ));
        } else {
            logger.finer("Creating JMSModule '" + jmsModuleName + 
                         "' configured for server '" + serverName + "'");
            command.add(this.parent.getParent()
                        .wlstCreateJMSSystemResAndSubDeploy(
                                this.parent.getWlstConnUrl(), jmsModuleName,
                                this.getOwlServerObjName().getCanonicalName(), 
                                jmsSubDeployName, this.getOwlJMSSvrObjName().getCanonicalName() ));
        }
        Map env             = null;
        String extraInputs  = null;
        logger.finest("About to run command: " + command.toString());
        E1AgentUtils.CommandLineReader clr =
            E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]), env, extraInputs);
        String stdout = clr.getStdout();
        String stderr = clr.getStderr();
        logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
        logger.finest("Stderr: " + stderr);
        // Verify the return code and verify activation was completed.
        if (clr.getExitCode() == 0) {
            logger.finer("Successfully executed the create JMSModule command, creating '" +
                          jmsModuleName + "' and SubDeployment '" + jmsSubDeployName + "' Return code " + clr.getExitCode() + "'");

            if ((stdout.indexOf("Activation completed") != -1) || (stderr == null) 
                 || (stderr.length() == 0)) {
                logger.finer("Creation succeeded for JMS Module '" + jmsModuleName + "', to server '" + this.serverName + "'");
                return;
            }
        }

        // Must have had failure    
        String failMsg = 
            "WLST FAILED: Creation of JMS Module '" + jmsModuleName + "' for server '" +
            this.serverName + "'.";
        throw new Exception(failMsg);
    
    }

    public void createJmsServerAndModule( boolean dbStore ) throws Exception{
        // For Clustered Environemnt we create JMS Servers with Targets on each member and create one JMS Module
        
        try{
            // The flags make this idempotent for this object. In a cluster the flag is set only
            // when the cluster object is found; otherwise servers stay uncreated and the module is
            // still created.
            if ( !this.isJmsServerCreated) {
                if ( this.isClustered() ){
                    OWLCluster owlC = (OWLCluster)parent.getOwlActualClusters().get(this.clusterName);
                    if ( owlC != null ){
                        Set servers = owlC.getServerList();

                        Iterator it = servers.iterator();

                        String server = null;

                        while( it.hasNext() ){
                            server = (String)it.next();
                            this.createJMSServer(server, dbStore );
                        }

                        this.isJmsServerCreated = true;
                    }
                } else {
                    this.createJMSServer(this.serverName, dbStore );
                    this.isJmsServerCreated = true;
                }
            }

            if ( !this.isJmsModuleCreated ){

                this.createJMSModuleAndSubDeploy();
                this.isJmsModuleCreated = true;

            }

            if( this.isJmsServerCreated && this.isJmsModuleCreated ){
                this.isJmsServerAndModuleCreated = true;
            }
        } catch ( Exception ex ){
            logger.finer("Failure occurred: " + ex.getMessage());
            // Only the message is kept; the original stack trace is lost.
            throw new Exception(ex.getMessage());
        }

    }

    public void createJDBCDataSource( Map props ) throws Exception {

        try{
            if ( !this.isJdbcDsCreated) {
                this.createDatasource(this.serverName, this.clusterName, props);
                this.isJdbcDsCreated = true;

                String rtedsName = null;
                // The data source name follows createDatasource: "RTEDS-<cluster>" or
                // "RTEDS-<server>". It is passed to the JVM as -Drteds=<name>.
                if ( isClustered() ){
                    rtedsName = "RTEDS-" + clusterName;
                }else{
                    rtedsName = "RTEDS-" + serverName;
                }

                String args[] = new String[1];
                args[0] = 
                    "-Drteds=" + rtedsName;
                setGenericJvmArguments(args);

            }
        }catch (Exception e) {
            logger.finer("Failure occurred: " + e.getMessage());
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Add a JMS entity to the server.
     *
     * @param entityType The entity type (queue, topic, etc.).
     * @param entityName The name of the entity.
     * @param jndiName The jndi name.
     * @param isSolicited If applicable, is a solicited entity?
     * @param isUnidentified If applicable, is a unidentified entity?
     * @param padding If there is an acknowledgement padding value associated with the entity.
     * @param props Datasource properties; when given a DB store is used
     */
    public void createJmsEntity(String entityType, String entityName, 
                                String jndiName, String isSolicited, 
                                String isUnidentified, String padding, Map props) throws Exception {

        try {

            // Use a DB store when properties are supplied
            if( props != null ){
                isDBStore = true;
            }
            // The data source must exist before a JDBC-backed JMS server can refer to it.
            if ( isDBStore && ! this.isJdbcDsCreated) {
                this.createJDBCDataSource( props );
            }
            if ( !this.isJmsServerAndModuleCreated) {
                // JMS server and module creation are skipped once both exist, so later entities
                // reuse the module and subdeployment names.
                parent.checkIfAdminServerRunning();
                this.createJmsServerAndModule( isDBStore );
            }

            ArrayList command = this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());

            logger.finer("Creating JMS Entity '" + entityName + "' of type '" + entityType + "'");
            if ( isClustered() ){
                command.add(this.parent.getParent().wlstCreateClusterJMSResource(this.parent.getWlstConnUrl(),
                                                                        this.jmsModuleName,
                                                                        this.jmsSubDeployName,
                                                                        entityName,
                                                                        jndiName, entityType ));
            } else {

                command.add(this.parent.getParent().wlstCreateJMSResource(this.parent.getWlstConnUrl(),
                                                                        this.jmsModuleName,
                                                                        this.jmsSubDeployName,
                                                                        entityName,
                                                                        jndiName, entityType ));
            }
            Map env             = null;
            String extraInputs  = null;
            logger.finest("About to run command: " + command.toString());
            E1AgentUtils.CommandLineReader clr =
                E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]), env, extraInputs);
            String stdout = clr.getStdout();
            String stderr = clr.getStderr();
            logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
            logger.finest("Stderr: " + stderr);
            // Verify the return code and verify activation was completed.
            if (clr.getExitCode() == 0) {

                logger.finer("Successfully executed the create JMSResource command, creating '" + entityName +
                              "' type '" + entityType + "' Return code " +
                              clr.getExitCode() + "'");

                if ((stdout.indexOf("Activation completed") != -1) || (stderr == null) || (stderr.length() ==0)) {
                    logger.finer("Creation succeeded for JMS Resource '" + entityName + "', type '" + entityType + "'");
                    return;
                }
           }

            // Must have had failure
            String failMsg =
                "WLST FAILED: Creation of JMS Resource '" + entityName + "', type '" + entityType + "'";
            throw new Exception(failMsg);

       } catch (Exception ex) {
           logger.finer("Failure occurred: " + ex.getMessage());
            throw new Exception(ex.getMessage());
       }
   }

    /**
     * type, propertyList and propertyListValues are not passed on; the factory is built only from
     * the module, subdeployment, name and JNDI name.
     */
    public void createJmsEntityFactory( String type, String entityFactoryName, String jndiName, String propertyList, String propertyListValues )  throws Exception {

        try {
            ArrayList command = this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());

            logger.finer("Creating JMS Entity Factory '" + entityFactoryName + "' with jndi '" + jndiName + "'");
            // Relies on jmsModuleName and jmsSubDeployName set by an earlier module creation;
            // before that they are null.
            command.add(this.parent.getParent().wlstCreateConnFactory(this.parent.getWlstConnUrl(),
                                                                        this.jmsModuleName,
                                                                        this.jmsSubDeployName,
                                                                        entityFactoryName,
                                                                        jndiName));
            Map env             = null;
            String extraInputs  = null;
            logger.finest("About to run command: " + command.toString());
            E1AgentUtils.CommandLineReader clr =
                E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]), env, extraInputs);
            String stdout = clr.getStdout();
            String stderr = clr.getStderr();
            logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
            logger.finest("Stderr: " + stderr);
            // Verify the return code and verify activation was completed.
            if ((clr.getExitCode() == 0) &&
                ((stdout.indexOf("Activation completed") != -1) || (stderr == null) || (stderr.length() ==0))) {

                logger.finer("Creation succeeded for JMS Entity Factory '" + entityFactoryName + "' with jndi '" + jndiName + "'");
                return;
           }

           // Must have had failure
            String failMsg =
                "WLST FAILED: Creation of JMS Entity Factory '" + entityFactoryName + "' with jndi '" + jndiName + "'";
            throw new Exception(failMsg);

       } catch (Exception ex) {
           logger.finer("Failure occurred: " + ex.getMessage());
            throw new Exception(ex.getMessage());
       }
   }


    // Not used on Oracle WebLogic.
    public void createActivationSpec(String adapterName, String bindingName,
                                     String eisType, String propertyList) {

    }
    // Not used on Oracle WebLogic.
    public void createSIBus(String busName, String policy, String exceptionDest) {

    }

    public void removeSIBus(String busName, String cellName) {

    }

    /**
     * Not supported on Oracle WebLogic; does nothing.
     *
     * @param applicationName The application's name.
     * @param policyName The policy's name.
     */
    public void attachPolicyBinding(String applicationName, String policyName) 
                                    throws Exception{

    }  

    /**
     * Not supported on Oracle WebLogic.
     * @return always null
    */
    public String retrieveRMIPort(){
        return null;
    }

    /**
     * Not supported on Oracle WebLogic.
     *
     * @return always null
     */
    public String retrieveJMSServerQueuedPort(){
        return null;
    }

    /**
     * Configures jvm options
     *
     * @param configParam - The configuration parameter to store
     * @param value       - The corresponding value
     */
    public void configureJVMOption(String configParam, String value) {

        ObjectName serverStartOOn = null;
        StringBuffer sb = null;

        try {

            serverStartOOn =
                    new ObjectName("com.bea:Name=" + this.serverName + ",Type=ServerStart,Server=" +
                                   this.serverName);
            
            String beaArgs =
                    (String)(this.parent).getAttribute(serverStartOOn, "Arguments",
                                                          OWLDomain.EDIT_SERVER);

            if ((beaArgs != null) && (beaArgs.length() > 0)) {
                beaArgs = beaArgs.trim();
            }

            // build up the new Java Arguments
            sb = new StringBuffer();

            // value is empty, add to arguments
            if ((beaArgs == null) || (beaArgs.length() < 1)) {
                sb.append(value);
            } else {
                // The parameter is matched as a plain substring, so "-Xms" also matches inside any
                // longer argument that contains that text. Only the first occurrence is replaced.
                int valIndex = beaArgs.indexOf(configParam);

                // value does not exist
                if (valIndex == -1) {
                    sb.append(beaArgs);
                    // An absent option is appended with a separating space. An empty value
                    // therefore leaves a trailing space.
                    sb.append(" " + value);
                } else {
                    // find what index of space to replace the value...
                    int valEndIndex = beaArgs.substring(valIndex).indexOf(" ");

                    // The matched option is the last argument, so everything after the prefix is
                    // replaced by the value.
                    if (valEndIndex == -1) {                            
                        sb.append(beaArgs.substring(0, valIndex));
                        sb.append(value);                           
                    } else {
                        sb.append(beaArgs.substring(0, valIndex));
                        sb.append(value);
                        sb.append(beaArgs.substring(valIndex + valEndIndex));
                    }
                }
            }

            // Setup the arguments
            Attribute serverAtt = new Attribute("Arguments", sb.toString());

            // Set the stating parameters
            (this.parent).editAttribute(serverStartOOn,
                                                          serverAtt);
        } catch (Exception ex) {
            // Failures are only logged at finer level. Callers such as setInitialHeapSize get no
            // signal that the edit did not happen.
            logger.finer("Failure occurred: " + ex.getMessage());
        }

        logger.finer("Configured attribute 'Arguments' to '" +
                (sb == null ? "NULL" : sb.toString()) + "' for object '" +
                (serverStartOOn == null ? "NULL" : serverStartOOn.getCanonicalName()) + "'");
    }
    
    /**
     * Adds jvm options into the server start arguments
     */
    public void setGenericJvmArguments(String[] args) throws Exception {
        List argList =
            Arrays.asList(args);
        logger.fine("Setting JVM parameters '" +
                      argList.toString() + "' for Oracle WebLogic instance '" +
                      this.getDescription() + "'.");
        
        Iterator it   = argList.iterator();
        String currArg = null;
        String[] argAmount = null;
        
        while (it.hasNext()) {
            currArg = (String)it.next();
            // The split is limited to 2 so a value that itself contains '=' stays whole. Both
            // branches pass the part before '=' as the match key and the whole argument as the
            // replacement. For "-Drteds=RTEDS-srv1" the key is "-Drteds", so an existing
            // -Drteds=... token is replaced rather than a second one added.
            argAmount = currArg.split("=", 2);
            if (argAmount[0].equals(currArg)) {
                // do an append
                configureJVMOption(argAmount[0], currArg);
            } else {
                // do an edit
                configureJVMOption(argAmount[0], currArg);
            }
        }
   }
    
    /**
     * Remove jvm options 
     */
    public void removeGenericJvmArguments(String[] args) throws Exception {
        List argList =
            Arrays.asList(args);
        logger.fine("Removing JVM parameters '" +
                      argList.toString() + "' from Oracle WebLogic instance '" +
                      this.getDescription() + "'.");
        Iterator it = argList.iterator();
        String currArg = null;
        while ( it.hasNext() ){
            currArg = (String)it.next();
            // Replacing with an empty value blanks the token that starts with currArg but keeps
            // its surrounding spaces.
            configureJVMOption(currArg, "");
        }
    }

    // ----------------------------
    // MBeanRegistration Implementation
    // ----------------------------

    /**
     * Called just before the mbean is registered
     *
     * @param mBeanServer The instance of the MBeanServer
     * @param objectName Suggested ObjectName (ignored; the name is built from the instance, domain and server)
     * @return The objectname of the mbean
     * @throws MalformedObjectNameException
     */
    public ObjectName preRegister(MBeanServer mBeanServer, ObjectName objectName)
    throws MalformedObjectNameException {

        // The MBean name is built from these keys and the suggested objectName is ignored, so
        // every server registers under the "jde" domain with j2eeType=J2EEServer.
        Hashtable keys = new Hashtable();
        keys.put("instanceName", parent.getParent().getInstanceName());
        keys.put("targetType", parent.getParent().getTargetType());
        keys.put("metricName", "owl_J2EEServer");
        keys.put("domainName", parent.getDomainName());
        keys.put("name", this.serverName);
        keys.put("j2eeType", "J2EEServer");

        this.objectName = ObjectName.getInstance("jde", keys);
        // Kept for setClusterName, which invokes cluster MBeans through this server. Calling it
        // before registration would use a null server.
        this.mBeanServer = mBeanServer;
        return this.objectName;
    }

    /**
     * Registration completed method
     *
     * @param done Was the registration successful.
     */
    public void postRegister(Boolean done) {
        logger.finest("OWLJ2EEServer: Registration done for " + this.serverName +
                       ": '" + done.booleanValue() + "'");
    }

    /**
     * Called just before the mbean is to be deregistered
     */
    public void preDeregister() {

    }

    /**
     * Called after deregistration completed
     */
    public void postDeregister() {

    }
    
    /**
     * Rereads ports, SSL, machine and cluster from the server element with the same rules as the
     * constructor. It also pushes the port and SSL flag to any attached application. A missing SSL
     * "enabled" child counts as SSL disabled.
     */
    public void discover( String sName, XMLElement sInfo ) {
        // Update and set the server name
        this.serverName = sName;
        this.serverInfo = sInfo;

        String configPort = E1AgentUtils.getChildElementValue(serverInfo, "listen-port");

        if ((configPort != null) && (!configPort.equals(""))) {
            logger.finest("Setting listen port to " + configPort + " based on current serverInfo.");
            this.listenPort = configPort;
        }

        // Check for SSL configuration based on config.xml
        NodeList sslInfoList = serverInfo.getChildrenByTagName("ssl");

        if ((sslInfoList != null) && (sslInfoList.getLength() == 1)) {
            // Should have one entry for this specific server

            // Get our ssl listen port
            String sslPort = E1AgentUtils.getChildElementValue(sslInfoList.item(0), "listen-port");

            // Are we enables?
            String isEnabled = E1AgentUtils.getChildElementValue(sslInfoList.item(0), "enabled");

            // We are enabled for SSL only when the config says so
            setSslEnabled("true".equalsIgnoreCase(isEnabled));

            // Check to see if we have a configured ssl port
            if ((sslPort != null) && (sslPort != "")) {
                // Set the ssl port of the server, via config.xml
                this.sslListenPort = sslPort;

                if (sslEnabled) {
                    // If ssl is enabled, use this port as regular listen port
                    logger.finest("Setting listen port equal to sslPort (" + sslPort +") - sslEnabled.");
                    this.listenPort = sslPort;
                }
            }
        }

        // Set the port for the local application
        setApplicationPort(this.listenPort);

        // Lets setup if ssl is enabled for the application
        setApplicationUseSsl(sslEnabled);

        // Set our machine name (based on config.xml)
        this.machineName = E1AgentUtils.getChildElementValue(this.serverInfo, "machine");

        // Set our cluster name (based on config.xml)
        this.setClusterName(E1AgentUtils.getChildElementValue(this.serverInfo, "cluster"));

        // Lets call the discover method
        this.discover();
    }

    /**
     * Method called periodically to perform a discover of the component
     */
    public void discover() {
        // Lets attempt to look up this J2EEServer on the Oracle Weblogic platform
        try {
            // A failed lookup clears the remote name instead of keeping a stale one.
            this.remoteObjectName = parent.getOwlServerRtObjName(serverName);
        } catch (Exception ex) {

            // No problem, we're just running through the discovery
            remoteObjectName = null;
        }
    }

    /**
     * Sets whether the application uses SSL
     *
     * @param isEnabled If the application is ssl enabled
     */
    private void setApplicationUseSsl(boolean isEnabled) {
        if (application != null) {
            application.setUseSsl(isEnabled);
        }
    }

    // ----------------------------
    // NotificationListener Implementation
    // ----------------------------
    /**
     * Handles the event of a received notification.
     *
     * @param notification The notification received.
     * @param handback The object associated with the notification (if any).
     */
     public void handleNotification(Notification notification, Object handback) {
     }

    /**
     * Gets the name associated with this mbean.
     *
     * @return The name of the server.
     */
    public String getServerName() {
        return this.serverName;
    }

    /**
     *
     * Sets the name of the cluster
     *
     * @param cluster The name of the cluster.
     */
    public void setClusterName(String cluster) {

        // An unchanged cluster name does nothing. Null or empty becomes "NONE", which is itself
        // registered as a cluster key below.
        if (cluster != null && cluster.equals(this.clusterName)) {
            // Clustername is the same...nothing to do
            return;
        }
        if ((cluster == null) || cluster.equals("")) {
            cluster = "NONE";
        }

        // Get the cluster list for the server instance
        Map clusterObjs = parent.getOwlClusters();

        // First we must remove from any existing cluster
        ObjectName currentCluster = null;
        // Membership moves: removed from the old cluster MBean before being added to the new one.
        // Both invoke failures are only logged, and the name is stored anyway.
        if (this.clusterName != null) {
            currentCluster = (ObjectName)clusterObjs.get(this.clusterName);
            try {
                mBeanServer.invoke(currentCluster, "removeServer",
                                   new Object[] { serverName },
                                   new String[] { "java.lang.String" });
            } catch (Throwable ex) {
                // Problem during our remove from cluster attempt
                logger.finer("Problem calling removeServer method for object '" +
                             currentCluster.getCanonicalName() + "'.");
           }
        }

        currentCluster = (ObjectName)clusterObjs.get(cluster);
        // Lets alter the member of the cluster (either it did not exist, or the information changed)
        try {
            mBeanServer.invoke(currentCluster, "addServer",
                               new Object[] { serverName },
                               new String[] { "java.lang.String" });
        } catch (Throwable ex) {
            // Problem during our add to cluster attempt
            logger.finer("Problem calling addServer method for object '" +
                         currentCluster.getCanonicalName() + "'.");
       }

        // Store our new cluster name
        this.clusterName = cluster;
    }

    /**
     * Gets the name of the cluster
     *
     * @return The cluster name, if not in a cluster, NONE will be returned.
     */
    public String getClusterName() {
        return this.clusterName;
    }

   /**
     * gets the flag to determine if the application is deployable to this appserver..
     *
     * @return Whether the application is deployable.
     */
    public boolean isDeployable() throws Exception {
        // Check if name is of the Admin Server
        if ( parent.getAdminServer().equals(this.getServerName()) ) {
            return false;
        }
        return (this.application == null);
    }


    /**
     * Method used to get the Oracle Weblogic ObjectName for this J2EEServer Object (Server is suffix)
     *
     * @return The ObjectName of the WebLogic Server
     * @throws Exception
     */
    private ObjectName getOwlServerObjName()
    throws Exception {
        return new ObjectName("com.bea:Name=" + this.serverName + ",Type=Server");
    }

    /**
     * Method used to get the Oracle Weblogic ObjectName for the JMS Server of this J2EEServer Object
     *
     * @return The ObjectName of the JMS Server
     * @throws Exception
     */
    private ObjectName getOwlJMSSvrObjName()
    throws Exception {
        return new ObjectName("com.bea:Name=" + this.jmsServerName + ",Type=JMSServer");
    }


    // ----------------------------
    // BEA MBean Communication Methods
    // ----------------------------

    /**
     * Gets the MBean Information for an ObjectName
     *
     * @param objectName The ObjectName of the MBean to retrieve the information for
     * @param domainType The type of domain connection to use (must be one of
     *        DOMAIN_EDIT_SERVER, DOMAIN_RT_SERVER, DOMAIN_EDIT_REMOTE or DOMAIN_RT_REMOTE)
     * @return The MBeanInfo object pulled from the MBeanServer
     * @throws Exception If there was a problem during communication
     */
    public MBeanInfo getMBeanInfo(ObjectName objectName, String domainType)
    throws Exception {
        return parent.getMBeanInfo(objectName, domainType);
    }

    /**
     * Sets an attribute on an MBean
     *
     * @param objectName The ObjectName for the MBean
     * @param attribute The attribute to set
     * @throws Exception If there is an invoke problem with the MBean
     */
    public void setAttribute(ObjectName objectName, Attribute attribute)
    throws Exception {
        parent.setAttribute(objectName, attribute);
        return;
    }

    public Set queryNames(ObjectName objectName, QueryExp queryExp, String domainType)
    throws Exception {
        return parent.queryNames(objectName, queryExp, domainType);
    }

    /**
     * Gets an attribute from the OWLJ2EEServer Mbean
     *
     * @param objectName The ObjectName for the MBean
     * @param attributeName The name of the attribute
     * @throws Exception If there is an invoke problem with the MBean
     */
    public Object getAttribute(ObjectName objectName, String attributeName)
    throws Exception {
        return parent.getAttribute(objectName, attributeName);
    }

    /**
     * Gets an attribute from the OWLJ2EEServer Mbean
     *
     * @param objectName The ObjectName for the MBean
     * @param attributeName The name of the attribute
     * @param domainType The DomainRuntime or DomainEdit service
     * @throws Exception If there is an invoke problem with the MBean
     */
    public Object getAttribute(ObjectName objectName, String attributeName, String domainType)
    throws Exception {
        return parent.getAttribute(objectName, attributeName, domainType);
    }
    
    /**
      * Performs an invoke on the OWLJ2EEServer MBean
      * 
      * @param objectName The ObjectName to perform the invoke on
      * @param method The name of the method to call
      * @param params Parameters to the method
      * @param signature types of the parameters
      * @throws Exception If there is an invoke problem with the MBean
      */
     public Object invoke(ObjectName objectName, 
                          String method, Object[] params,
                          String[] signature, String domainType)
     throws Exception {
        return parent.invoke(objectName, method, params, signature, 
                        domainType);
     }
    
    /**
     * Gets the remote OWL Application Server ObjectName
     *
     * @return The remote OWL Application Server ObjectName
     */
    public ObjectName getRemoteObjectName() {
        return this.remoteObjectName;
    }


    // ----------------------------
    // Attributes
    // ----------------------------

   /**
    * Sets the attribute whether this mbean is the actual admin server for the domain
    *
    * @param isAdminServer Set to true if this is the Admin Server
    */
    public void setTheAdminServer(boolean isAdminServer) {
        this.theAdminServer = isAdminServer;
    }

    /**
     * Gets whether this server is the actual Admin Server.
     */
    public boolean isTheAdminServer() {
        return this.theAdminServer;
    }

    /**
     * Sets the machine name that this server is associated with
     *
     * @param name Name of the machine.
     */
    public void setMachineName(String name) {
        this.machineName = name;
    }

    /**
     * Gets the machine name that this server is associated with
     *
     * @return name Name of the machine.
     */
    public String getMachineName() {
        return this.machineName;
    }

    /**
     * Sets the listen port for the Weblogic Server
     *
     * @param port Listen port for the associated Weblogic Server
     */
    public void setListenPort(String port) {
        this.listenPort = port;
    }

    /**
     * Gets the listen port for this Weblogic Server
     *
     * @return port Listen port for the associated Weblogic Server
     */
    public String getListenPort() {
        return this.listenPort;
    }

    public String getDeployedLocation(String applicationName) {
        return getOwlStgDir() + File.separatorChar + applicationName;
    }

    private void setDeployedLocation(String deployedLocation) {
        this.deployedLocation = deployedLocation;
    }
    
    public String getOwlStgDir() {

        try{
            owlStgDir = (String)getAttribute(new ObjectName("com.bea:Name="+this.serverName+",Type=Server"),
                                            "StagingDirectoryName");
        } catch ( Exception ex ) {
            logger.finer("Problem getting the staging directory from the owl mbean server.");
        }
	return owlStgDir;
    }

    public String getJmsServerName() {
        return jmsServerName;
    }

    /**
     * Returns the mgmt target of the app module.
     *
     * @return The cluster name if this app module is cluster deployed; if the
     *          target is a single server, the server's name.
     */
    private String getTarget(){
        String tmpClusterName = null;

        if(isClustered()){
            tmpClusterName = clusterName;
        } else {
            tmpClusterName = serverName;
        }

        return tmpClusterName;
    }

    /** Gets whether the server is part of a cluster
     * 
     * @return Whether the server is part of a cluster. 
     */
    public boolean isClustered(){
        boolean result = false;
        // Null, empty and "NONE" all mean not clustered. "NONE" is what setClusterName stores for
        // no cluster.
        if( null != clusterName && !"".equals(clusterName) && !"NONE".equals(clusterName) )
            result = true;

        return result;
    }

    /**
     *  Gets the List of other servers in the Cluster 
     *
     *  @return Set of all servers in the cluster except this one
     *          or empty Set if not in the cluster
     */
    private Set getOtherServersInCluster(){
        
        // Server names in the cluster
        Set servers = null;
        
        // Always returns a fresh set, never null, so callers may iterate without checks. Removing
        // this server leaves the other members only.
        servers = new HashSet();
        // Servers in the same cluster as this one
        OWLCluster owlC = (OWLCluster)parent.getOwlActualClusters().get(this.clusterName);
            
        if ( owlC != null ) {      
            servers.addAll(owlC.getServerList());

            if ((servers != null) && servers.contains(this.serverName)) 
                servers.remove(this.serverName);
        }       
        
        return servers;
    }
    
    /**
     * Start Clustered Servers other than this one
     */
    private void startClusteredServers()
    throws Exception {
        Iterator ocNamesIt =  getOtherServersInCluster().iterator();
        OWLJ2EEServer oServerC = null;
        while( ocNamesIt != null && ocNamesIt.hasNext() ){
            try{
                oServerC = (OWLJ2EEServer)parent.getOwlActualJ2EEServers().get((String)ocNamesIt.next());
                parent.startServer(oServerC.getServerName(), false);
            } catch (Exception e) {
                logger.fine("Unable to start server " +
                    oServerC.getServerName());
            }
        }
    }

    /**
     * Stop Clustered Servers other than this one
     */
    private void stopClusteredServers()
    throws Exception {
        Iterator ocNamesIt =  getOtherServersInCluster().iterator();
        OWLJ2EEServer oServerC = null;
        while( ocNamesIt != null && ocNamesIt.hasNext() ){
            try{
                oServerC = (OWLJ2EEServer)parent.getOwlActualJ2EEServers().get((String)ocNamesIt.next());
                parent.stopServer(oServerC.getServerName(),true, false);
            } catch (Exception e) {
                logger.fine("Unable to stop server " +
                    oServerC.getServerName());
            }
        }
    }

    /**
     * Configure the appropriate default values for Cluster related setting for 
     * Replication of Sessions based on available settings of this server when dealing with 
     * JavaCacheServices and the Weblogic Migration and Replication Partner.
     *
     * Configures the FrontendHTTPPort, FrontendHTTPSPort, ClusterAddress as necessary
     */
    public void configureClusterSettingsforJCS() throws Exception {

        logger.finer("Recieved request to configureClusterSettingsforJCS");

        try {
            if (isClustered())   {
            // Servers in the same cluster as this one
               Set servers = getOtherServersInCluster();
                // Only when this is the only server in the cluster
                if (servers.size() == 0) {
                    // Check with E1Agent to see if there is a valid data provided for JCS to set this as.
                    String hostNameForProp = E1Agent.getAgent().getPublicIpAddress();

                    // Check for defined address
                    if (hostNameForProp != null && !("".equals(hostNameForProp))) {
                        // Do nothing, this is what we want
                    } else {
                        // No valid one found, go get one
                        hostNameForProp = E1Agent.getAgent().getHostName();

                        // Check to see if JCS Frontend Host is set...
                        Attribute jcsAtt = null;
                        ObjectName clusterOOn = new ObjectName("com.bea:Name=" + this.clusterName + ",Type=Cluster");

                        Integer jcsHTTPPort = (Integer)parent.getAttribute(clusterOOn, "FrontendHTTPPort");

                        // The default HTTP port is one below the SSL listen port, for example SSL
                        // 8002 gives 8001. With sslListenPort "0" this gives -1.
                        if( jcsHTTPPort == null || jcsHTTPPort == 0 ) {
                            // Not Set, we'll set this to default port.
                            int propPortValue =  Integer.valueOf(this.sslListenPort).intValue() -1;
                            jcsAtt = new Attribute("FrontendHTTPPort", propPortValue);
                            parent.editAttribute(clusterOOn, jcsAtt);
                        }


                        Integer jcsHTTPSPort = (Integer)parent.getAttribute(clusterOOn, "FrontendHTTPSPort");
                        if( jcsHTTPSPort == null || jcsHTTPSPort == 0 ) {
                            // Not Set, we'll set this to default port.
                            // let's use the SSL Listen Port as the default for this J2EE Server.

                            int propPortValue =  Integer.valueOf(this.sslListenPort).intValue();
                            jcsAtt = new Attribute("FrontendHTTPSPort", propPortValue);
                            parent.editAttribute(clusterOOn, jcsAtt);
                        }

                        jcsHTTPSPort = null;

                        // Check to see if the ClusterAddress has been configured
                        String clusterAdd = (String)parent.getAttribute(clusterOOn, "ClusterAddress");

                        if(clusterAdd == null || "".equalsIgnoreCase(clusterAdd)){
                            // Could not find an address for this property, so let's use
                            // the hostname of this server instance.
                            jcsAtt = new Attribute("ClusterAddress", hostNameForProp);
                            parent.editAttribute(clusterOOn, jcsAtt);
                        }
                    }
                }
            }
        }  catch(Exception ex) {
            // alert about this but proceed for deployment if possible.  Log as warning with details pushed to end of string.
            String exceptionMsg = "configureClusterSettingsforJCS failed with Exception, But will continue deployment: " + ex;
            logger.warning(exceptionMsg);
        }
    }
    
    // ---------------------------
    // Application Management
    // ---------------------------

    /**
     * Sets a reference to an application deployed to this container.
     *
     * @param obj The managed application object.
     */
    public void setApplication(WebServer obj){
       
         // Every cluster member gets the same application reference, so deploy state reads alike
         // from any member.
         storeApplication(obj);
        
        // Determine if the container is part of a cluster
            if( isClustered() ){
                // Iterate through the cluster member containers and register application
                Iterator it = getOtherServersInCluster().iterator();
            
                OWLJ2EEServer container = null;
                while( it != null && it.hasNext() ){
                    container = (OWLJ2EEServer)parent.getOwlActualJ2EEServers().get((String)it.next());
                    container.storeApplication(obj);
                }
            } 
        }
    
     public void storeApplication( WebServer app ){
        
        this.application = app;
        // Registers this server with the application as well; a null app throws here after the
        // field is set.
        app.addServer(this.serverName, this);
        
        
    }

    /**
     * Gets the name of the application deployed, associated with this mbean.
     *
     * @return The name of the application.
     */
    public String getApplicationName() {
        String value = null;

        if (application != null) {
            value = application.getInstanceName();
        }

        return value;
    }

    /**
     * Gets the type of the application deployed, associated with this mbean.
     *
     * @return The type of the application.
     */
    public String getApplicationType() {
        String value = null;

        if (application != null) {
           value = application.getTargetType();
        }
        return value;
    }

    /**
     * Gets the name of the component that maps to appDeployment state for the owl application.
     * Basically the expression used to look up a mbean extension.
     *
     * @return The name of the component.
     */
    public String getApplicationComponentName() {
        String value = null;
        
        if (application != null) {
           value = application.getComponentName();
        }
        
        return value;
    }
    
    
    /**
     * Get the Unique MBean name for the BSSV Instance for SBF or Non SBF
     */
     public ObjectName getApplicationObjectName() {
        ObjectName value = null;
        
        if (application != null) {
           value = application.getObjectName();
        }
        
        return value;
    }
    
    /**
     * Gets whether application uses SSL
     *
     * @return Whether the application uses SSL
     */
    public boolean applicationUsesSsl() {
        if (application != null) {
            return application.isUseSsl();
        }

        return false;
    }

    /**
     * Sets whether SSL is enabled for this J2EEServer
     *
     * @param enable Whether to enable ssl.
     */
    public void setSslEnabled(boolean enable) {
        this.sslEnabled = enable;
    }

    /**
     * Whether ssl is enabled for this J2EEServer
     *
     * @return Whether ssl is enabled for this J2EEServer
     */
    public boolean isSslEnabled() {
        return this.sslEnabled;
    }

    /**
     * Sets the ssl listen port
     * @param port
     */
    public void setSslListenPort(String port) {
        this.sslListenPort = port;
    }

    /**
     * Returns the ssl listen port
     * @return  The SSL listen port of this server
     */
    public String getSslListenPort(){
        return sslListenPort;
    }
    
    /**
     * Sets the applications port to the J2EE Servers port (based on listen port.)
     *
     * @param port The string of the application running on the container
     */
    private void setApplicationPort(String port) {
        if (application != null) {
            // The port string must parse as an integer; a non-numeric value throws
            // NumberFormatException.
            application.setHttpPort(new Integer(port));
        }
    }

    /**
     * Called to to get the provider url for this server if it is clustered or not
     * @return providerURL to send messages to configure MessageProducer with
     */
    public String getProviderURL(){

        String providerURL = "t3://";
        
        if( isClustered() ){
            // Get value for each member of the cluster
        
            OWLCluster owlC = (OWLCluster)parent.getOwlActualClusters().get(this.clusterName);
        
            if ( owlC != null ){
                Set servers = owlC.getServerList();
                
                Iterator it = servers.iterator();
                OWLJ2EEServer owlServer = null;
                String machinePlusPort = null;
                
                while( it.hasNext() ){
                    owlServer = (OWLJ2EEServer)parent.getOwlActualJ2EEServers().get((String)it.next());

                    machinePlusPort = owlServer.getMachineName() + ":" + owlServer.getListenPort();
                    providerURL += machinePlusPort + ",";
                }
            }
            
        } else {
            
            
            String thisServerMachine = this.getMachineName();
            String thisServerPort    = this.getListenPort();
            
            // If this is not a clustered server use machine name and port for this server
            if(thisServerMachine == null || thisServerMachine.equals("")){
                // A server with no machine name uses the agent host name instead.
                thisServerMachine = E1Agent.getAgent().getHostName();
            }

            providerURL += thisServerMachine + ":" + thisServerPort;
        }

        
        // if we have more then one remove the last comma
        if(providerURL.endsWith(",")){
            providerURL = providerURL.substring(0,providerURL.length() - 1);
        }
        
        return providerURL;
    }
    
    /**
     *  Returns an iterator for the appropriate object names for members in this
     *  servers cluster
     *  
     * @return An iterator over the canonical ObjectNames (as strings) of the cluster members
     */
    public Iterator getClusterServerObjectNames(){
        
        Set objNames = new HashSet();
        
        OWLCluster owlC = (OWLCluster)parent.getOwlActualClusters().get(this.clusterName);
        
        if ( owlC != null ){
            Set servers = owlC.getServerList();
            
            Iterator it = servers.iterator();
            OWLJ2EEServer owlServer = null;
            String serverOnCanonical = null;
            
            while( it.hasNext() ){
                owlServer = (OWLJ2EEServer)parent.getOwlActualJ2EEServers().get((String)it.next());
                // Members whose MBean is not yet registered have a null object name, which throws
                // here.
                serverOnCanonical = owlServer.getObjectName().getCanonicalName();
                if( !objNames.contains(serverOnCanonical) )
                    objNames.add(serverOnCanonical);
            }
        }
        return objNames.iterator();
    }
    
    /**
     * Compares two heap size strings such as "512m" and "1g". When both parse as a number with an
     * optional k, m or g suffix, the sizes are compared, so "1g" beats "512m". Otherwise length is
     * checked first, so a longer string counts as larger. Only equal-length, non-equal strings
     * then get their last character stripped and the numbers compared. A null is treated as an empty
     * string, so any non-empty new value counts as larger than a missing existing one.
     */
    private int compareHeapSizes(String newValue, String existingValue){
        
        int result = -1;
        if(newValue == null){newValue = "";}
        if(existingValue == null){existingValue = "";}
        
        int newLength = newValue.length();
        int existingLength = existingValue.length();
        
        long newBytes = heapSizeInBytes(newValue);
        long existingBytes = heapSizeInBytes(existingValue);
        if(newBytes >= 0 && existingBytes >= 0){
            return newBytes > existingBytes ? 1 : (newBytes < existingBytes ? -1 : 0);
        }
        
        if(newLength > existingLength){
            result = 1;
            return result;
        } else if(newLength < existingLength){
            result = -1;
            return result;
        }
        
        if (newValue.equals(existingValue)) {
            result = 0;
            return result;
        }
        
        // A single character is left after the unit strip only when the string is one character
        // long. Two different one-character values count as equal here, so nothing is changed.
        if(newLength < 2){
            return 0;
        }
        
        // This fallback assumes a one-character unit suffix and does not compare units.
        newValue             = newValue.substring(0, newLength - 1);
        existingValue         = existingValue.substring(0, existingLength - 1);
        
        // We have the same length, if we can parse them as an integer
        // we'll do it, otherwise the unparsable value counts as 0
        int parsedNewValue = 0;
        try{
            parsedNewValue       = Integer.parseInt(newValue);
        } catch (Exception ex){
        }
        
        int parsedExistingValue = 0;
        try{
            parsedExistingValue = Integer.parseInt(existingValue);
        } catch (Exception ex){
        }
        
        if( parsedNewValue > parsedExistingValue )
            return 1;
        else if( parsedNewValue < parsedExistingValue )
            return -1; 
        else
            return 0;                    
    }

    /**
     * Converts a heap size such as "512m" or "1g" to bytes; returns -1 when it cannot be parsed.
     */
    private long heapSizeInBytes(String value){
        if(value == null || value.length() == 0){ return -1; }
        long multiplier = 1;
        char unit = Character.toLowerCase(value.charAt(value.length() - 1));
        if(unit == 'k'){ multiplier = 1024L; }
        else if(unit == 'm'){ multiplier = 1024L * 1024L; }
        else if(unit == 'g'){ multiplier = 1024L * 1024L * 1024L; }
        String digits = (multiplier == 1) ? value : value.substring(0, value.length() - 1);
        try{
            return Long.parseLong(digits) * multiplier;
        } catch (NumberFormatException ex){
            return -1;
        }
    }

    /**
     * Restarting the Admin Server
     * @throws Exception
     */
    private void restartAdminServer() throws Exception {

        try {
            this.parent.stopAdminServer();
            this.parent.startAdminServer();
        }
        catch (Exception ex) {   
            
            logger.warning("Unable to restart Admin server");
            throw new Exception("Unable to restart Admin server");
        }
    }

    /**
     * Method to copy JAR(s)  for authentication provider
     * @param parentDir
     * @param loginJarName
     * @param authenticatorJar
     */
    private void copyAuthenticatorJarFiles(File parentDir, String loginJarName, String authenticatorJar)
    {
        logger.finer("copying the authentication provider file(s)");
        String fileName = parentDir.getAbsolutePath() + File.separatorChar + "scf-manifest.xml";
        //Copy JAR files from the application directory to WLS server JAR folder for deploying 
        //as an authentication provider
        String loginJarDest = (String) E1AgentUtils.extractXMLValue(fileName, "/scf-manifest/SBFAppServer/JAASConfig/wls/@location", "java.lang.String", null);
        String loginJarFullPath = this.parent.getParent().getWlServerDir() + File.separator + loginJarDest;   
        logger.finer("locationValue       : " + loginJarDest );
        logger.finer("loginModuleLocation : " + loginJarFullPath);

        try {
          //copy fresh jar files from the temp location.
          E1AgentUtils.copyFile(new File(parentDir, loginJarName), new File(loginJarFullPath));
          logger.finer("copied " + loginJarName + " to location " + loginJarFullPath);
            
          if (authenticatorJar != null) {
            
               String target = parent.getDomainPath() + File.separator + "lib";
            
               E1AgentUtils.copyFile(new File(parentDir,
                                               authenticatorJar), new File(target));
               logger.finer("copied " +authenticatorJar+" to location " + target);
          }
        }
        catch(NullPointerException ex) {
            logger.log(Level.WARNING, "NullPointerException while trying to copy authentication provider JARs  " +
                ex.getMessage(), ex);
        } catch (IOException ex) {
           logger.log(Level.WARNING, "IOException while copying authentication provider JARs  " +
                ex.getMessage(), ex);
        } catch (Exception ex) {
            logger.log(Level.WARNING, "Exception while copying authentication provider JARs  " +
                ex.getMessage(), ex);
        }
    }

    /**
     * Method to set the jaas control flag required to support both the v1 and v2 authenticators
     * to co-exist at the same time.  This is necessary for the upgrade and fail over scenario's.
     * @param defaultRealm
     * @param providerName
     * @param jaas_flag
     * @throws SCFException
     */
    private void setJAASControlFlag(ObjectName defaultRealm, String providerName, String jaas_flag) throws
                                     SCFException {
        // see if an authentication provider is configured
        ObjectName authProv = null;
        try {
            Object[] pargList =
                new Object[1];
            pargList[0] = providerName;

            String[] sig =
                new String[1];
            sig[0] = "java.lang.String";

            authProv =
                    (ObjectName)parent.invoke(defaultRealm, "lookupAuthenticationProvider", pargList,
                                              sig, OWLDomain.EDIT_SERVER);
        } catch (Exception e) {
            logger.warning("Exception occured during authentication provider lookup");

            throw new SCFException(80008L,
                                    "Exception occured during authentication provider lookup");
        }

        if (authProv == null) {
            String mesg = "Authenticatin provider " + providerName + " not found in lookup";
            logger.warning(mesg);

            throw new SCFException(80008L, mesg);
        }
        // Authentication provider exists.  Modify the JAAS control flag
        try {
            logger.finer("setting provider "+ providerName + " JAAS control flag to "+jaas_flag);
            Attribute jaasControlFlags = new Attribute("ControlFlag", jaas_flag);
            parent.editAttribute(authProv, jaasControlFlags);
        } catch (Exception e) {
            String mesg = "Exception: " + e.getLocalizedMessage();
            logger.warning(mesg);
            throw new SCFException(80008L, mesg);
        }
   
    }
    /**
     * Destroy then create under the same name; if creation fails, the provider stays removed.
     */
    private void reConfigureAuthProvider(ObjectName defaultRealm, ObjectName authProv, String authProvname, String authProvtype)
                                     throws
                                     SCFException {
            
    
        try {
            logger.finer("trying to destroy " + authProvname);
            parent.destroyAuthProvider(defaultRealm, authProv);
            logger.finer("destroyed auth provider " + authProvname);
            
            logger.finer("trying to Recreate " + authProvname+" of type "+authProvtype);
            parent.createAuthenticationProvider(defaultRealm, authProvname, authProvtype);
            logger.finer("Created auth provider: " + authProvname);
           
        } catch (SCFException e) {
            String mesg = "Exception while trying to configure authenticator " + authProvname;
            logger.warning(mesg+e.getMessage());
            throw new SCFException(80008L, mesg);
        }
   
    }
    
    
    /**
     * Checks if any of the managed server is running. Managed Servers should be
     * in stopped sate while configuring authentication provider.  Doing this check to print the warning
     * @return boolean value
     */
    private boolean isManagedServerRunning(){
        boolean managedServerRunning = false;

        String admServer = parent.getAdminServer(); 

        Map serverMap = managedServerStatus();

        Iterator itrServer = serverMap.keySet().iterator();

        while (itrServer.hasNext()) {

            String curServerName = (String)itrServer.next();

            if(!curServerName.equals(admServer)){

                int curServerState = ((Integer)serverMap.get(curServerName)).intValue();

                // Starting managed servers also count as running for the authenticator warning.
                if((curServerState==STATE_RUNNING) || (curServerState ==STATE_STARTING)){
                        
                        logger.finer("Managed Server " + curServerName + " state is running or starting");
                        managedServerRunning = true;
                        break;
                    }
            }
        }

        return managedServerRunning;
    }



      /* This method will return managed server state
       * @return Map with server names and state
       */
    public Map managedServerStatus(){

        // Queries each server's live state, which also refreshes each one's cached state field.
        Iterator keyItr = this.parent.getOwlActualJ2EEServers().keySet().iterator();
        Map serState = new Hashtable();

        String curServerName = null;
        int serverState;

        while (keyItr.hasNext()) {
            curServerName = (String) keyItr.next();
            serverState =
                    ((OWLJ2EEServer)(this.parent).getOwlActualJ2EEServers().get(curServerName)).getState();
            serState.put(curServerName, new Integer(serverState)) ;
        }

        return serState;
    }

    public void isRedeploy(){
        this.isRedeploy = true;
    }

    // Create JDBC Datasource all members of the cluster, or server itself if not clustered.
    private void createDatasource( String tServer, String cluster, Map props ) throws Exception{

        // MBeans: JDBCSystemResource (name: RTEDS-<cluster or server>)

        // By default dataSourceName is for the server
        String rtedsName = null;
        String targetServer     = tServer;
        String targetCluster    = cluster;

        // The data source is targeted at the cluster when clustered, otherwise at the single
        // server with a null cluster.
        if ( isClustered() ){
            rtedsName = "RTEDS-" + targetCluster;
        } else {
            // If only server just use same parm passed for target
            targetCluster = null;
            rtedsName    = "RTEDS-" + targetServer;
        }

        // An existing data source of the same name is deleted first and recreated with the current
        // props.
        if (jdbcDataSourceExists(rtedsName)) {
            logger.finest("Found the JDBC Data Source '" + rtedsName + "', " +
                          "deleting this to create a new one.");
            deleteDatasource(rtedsName);
        }

        if( this.isClustered() ){
            logger.finer("Creating JDBC DataSource " + rtedsName + 
                      " configured for cluster '" + targetCluster + "'");
        } else { 
            logger.finer("Creating JDBC DataSource " + rtedsName + 
                     " configured for server '" + targetServer + "'");
        }

        ArrayList command = 
            this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
        command.add(this.parent.getParent()
                        .wlstCreateJDBCDatasource(this.parent.getWlstConnUrl(),
                                               targetServer, 
                                               targetCluster, rtedsName, props));
       
        Map env             = null;
        String extraInputs  = null;
        logger.finest("About to run command: " + command.toString());
        E1AgentUtils.CommandLineReader clr =
            E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]), 
                                                           env, extraInputs);
        String stdout = clr.getStdout();
        String stderr = clr.getStderr();
        logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
        logger.finest("Stderr: " + stderr);
            
        if (clr.getExitCode() == 0) {
            // Process the output from the OWL Deployer
            logger.finer("Successfully executed the create JDBC Datasource command, creating '" + rtedsName +
                         "' Return code " + clr.getExitCode() + "'");
            
            // Check for common out codes.  Account for possible differences back from OWL
            // because of version differences
            if ((stdout.indexOf("Activation completed") != -1) || 
                ((stderr == null) || (stderr.length() == 0))) {
                // Creation was successful
                logger.finer("Creation succeeded for JDBC Datasource '" + rtedsName + "'");
                return;
            }
        } 

        String failMsg = "WLST FAILED: Creation of JDBC Datasource '" + rtedsName + "'.";

        throw new Exception(failMsg);
    }

    /**
     * Perform a deletion of the JDBC Datasource which exists on all members of the cluster
     * or server.
     *
     * @throws Exception
     */
    private void deleteDatasource( String dataSourceName) throws Exception {
       logger.finer("Deleting JDBC DataSource " + dataSourceName + "'");
       

        if (!jdbcDataSourceExists(dataSourceName)){
            logger.finest("Could not find the JDBC DataSource '" + dataSourceName + "', no need to delete.");
            // A missing data source also resets the created flag so a later createJDBCDataSource
            // will rebuild it.
            isJdbcDsCreated = false;
            return;
        }
       
        ArrayList command = 
            this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
        command.add(this.parent.getParent()
                        .wlstDeleteJDBCDataSource(this.parent.getWlstConnUrl(),
                                               dataSourceName));

        Map env = null;
        String extraInputs = null;
        logger.finest("About to run command: " + command.toString());
        E1AgentUtils.CommandLineReader clr = 
            E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]), 
                                                           env, extraInputs);
        String stdout = clr.getStdout();
        String stderr = clr.getStderr();
        logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
        logger.finest("Stderr: " + stderr);

        // Check 
        if (clr.getExitCode() == 0) {
            // Process the output from the OWL Deployer
            logger.finer("Successfully executed the delete JDBC Datasource command, deleting '" + dataSourceName +
                         "' Return code " + clr.getExitCode() + "'");

            // Check for common out codes.  Account for possible differences back from OWL
            // because of version differences
            if (stdout.indexOf("Activation completed") != -1 || 
                ((stderr == null) || (stderr.length() == 0))) {
                // Deletion was successful
                logger.finer("Deletion succeeded for JDBC Datasource '" + dataSourceName + "'");
                return;
           }

            // Did not find the appropriate/common message
 
        } 
           String failMsg = 
            "WLST FAILED: Deletion of JDBC Datasource '" + dataSourceName + "'.";
      
           throw new Exception(failMsg);
        
       
    }

    /**
     * Method used to delete the JDBC Store objects from the MBean Server
     *
     * @param  jdbcStoreName Name of the JDBC store to delete.
     *
     * @throws Exception
     */
    private void deleteJDBCStore(String jdbcStoreName)
    throws Exception {
        logger.finer("Deleting JDBC Store " + jdbcStoreName + "'");

        if (!jdbcStoreExists(jdbcStoreName)){
            logger.finest("Could not find the JDBC Store '" + jdbcStoreName + "', no need to delete.");
            return;
        }        

        ArrayList command = 
            this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
        command.add(this.parent.getParent()
                        .wlstDeleteJDBCStore(this.parent.getWlstConnUrl(),
                                               jdbcStoreName));

        Map env = null;
        String extraInputs = null;
        logger.finest("About to run command: " + command.toString());
        E1AgentUtils.CommandLineReader clr = 
            E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]), 
                                                           env, extraInputs);
        String stdout = clr.getStdout();
        String stderr = clr.getStderr();
        logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
        logger.finest("Stderr: " + stderr);

        // Check 
        if (clr.getExitCode() == 0) {
            // Process the output from the OWL Deployer
            logger.finer("Successfully executed the delete JDBC Store command, deleting '" + jdbcStoreName +
                         "' Return code " + clr.getExitCode() + "'");

            // Check for common out codes.  Account for possible differences back from OWL
            // because of version differences
            if (stdout.indexOf("Activation completed") != -1 || 
                ((stderr == null) || (stderr.length() == 0))) {
                // Deletion was successful
                logger.finer("Deletion succeeded for JDBC Store '" + jdbcStoreName + "'");
                return;
           }

            // Did not find the appropriate/common message
 
        } 
           String failMsg = 
            "WLST FAILED: Deletion of JDBC Store '" + jdbcStoreName + "'.";
      
           throw new Exception(failMsg);
    }

    /**
     * Method used to delete File Stores from the MBean Server
     *
     * @throws Exception
     */
    private void deleteFileStore(String fileStoreName)
    throws Exception {
        logger.finer("Deleting File Store " + fileStoreName + "'");

        if (!fileStoreExists(fileStoreName)){
            logger.finest("Could not find the File Store '" + fileStoreName + "', no need to delete.");
            return;
        }        

        ArrayList command = 
            this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
        command.add(this.parent.getParent()
                        .wlstDeleteFileStore(this.parent.getWlstConnUrl(),
                                               fileStoreName));

        Map env = null;
        String extraInputs = null;
        logger.finest("About to run command: " + command.toString());
        E1AgentUtils.CommandLineReader clr = 
            E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]), 
                                                           env, extraInputs);
        String stdout = clr.getStdout();
        String stderr = clr.getStderr();
        logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
        logger.finest("Stderr: " + stderr);

        // Check 
        if (clr.getExitCode() == 0) {
            // Process the output from the OWL Deployer
            logger.finer("Successfully executed the delete File Store command, deleting '" + fileStoreName +
                         "' Return code " + clr.getExitCode() + "'");

            // Check for common out codes.  Account for possible differences back from OWL
            // because of version differences
            if (stdout.indexOf("Activation completed") != -1 || 
                ((stderr == null) || (stderr.length() == 0))) {
                // Deletion was successful
                logger.finer("Deletion succeeded for File Store '" + fileStoreName + "'");
                return;
           }

            // Did not find the appropriate/common message
 
        } 
           String failMsg = 
            "WLST FAILED: Deletion of File Store '" + fileStoreName + "'.";
      
           throw new Exception(failMsg);
    }
    /**
     * Method used to delete JMS Modules from the MBean Server
     *
     * @throws Exception
     */
    private void deleteJMSModule()
    throws Exception {
        if (!jmsModuleExists()){
            logger.finest("Could not find JMSModule '" + jmsModuleName + "', no need to delete.");
            isJmsModuleCreated = false;
            return;
        }

        logger.finer("Deleting JMS Module '" + jmsModuleName + "'");

        ArrayList command = 
            this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
        command.add(this.parent.getParent()
                        .wlstDeleteJMSModule(this.parent.getWlstConnUrl(), 
                                          this.jmsModuleName));

        Map env = null;
        String extraInputs = null;
        logger.finest("About to run command: " + command.toString());
        E1AgentUtils.CommandLineReader clr = E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]), env, extraInputs);
        String stdout = clr.getStdout();
        String stderr = clr.getStderr();
        logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
        logger.finest("Stderr: " + stderr);

        // Check 
        if (clr.getExitCode() == 0) {
            // Process the output from the OWL Deployer
            logger.finer("Successfully executed the delete JMS Module '" + jmsModuleName +
                         "' Return code " + clr.getExitCode() + "'");

            // Check for common out codes.  Account for possible differences back from OWL
            // because of version differences
            if ((stdout.indexOf("Activation completed") != -1) || ((stderr == null) || (stderr.length() == 0))) {
                // Deletion was successful
                logger.finer("Deletion succeeded for JMS Module '" + jmsModuleName + "'");
                isJmsModuleCreated = false;
                return;
           }

            // Did not find the appropriate/common message
 
        } 
           String failMsg = 
            "WLST FAILED: Deletion of JMS Module '" + jmsModuleName + "'";
      
           throw new Exception(failMsg);
        
    }
    
    /**
     * Method used to delete the JMS Server objects from the MBean Server
     *
     * @throws Exception
     */
    private void deleteJMSServer(String target)
        throws Exception {
        String jmsName = "JMSServer-" + target;
        if (!jmsServerExists(target)) {
            logger.finest("Could not find the JMSServer '" + jmsName + "', no need to delete.");
            isJmsServerCreated = false;
            return;
        }

        logger.finer("Deleting JMS Server '" + jmsName + "'");

        ArrayList command = 
            this.parent.getParent().getWlstCmdStart(this.parent.getJavaHome());
        command.add(this.parent.getParent()
                        .wlstDeleteJMSServer(this.parent.getWlstConnUrl(), 
                                          jmsName));

        Map env = null;
        String extraInputs = null;
        logger.finest("About to run command: " + command.toString());
        E1AgentUtils.CommandLineReader clr = 
            E1AgentUtils.CommandLineReader.getWlstInstance((String[])command.toArray(new String[command.size()]), 
                                                           env, extraInputs);
        String stdout = clr.getStdout();
        String stderr = clr.getStderr();
        logger.finest("Stdout: " + stdout + " Exitcode: " + clr.getExitCode());
        logger.finest("Stderr: " + stderr);

        // Check 
        if (clr.getExitCode() == 0) {
            // Process the output from the OWL Deployer
            logger.finer("Successfully executed the delete JMS Server '" + jmsName +
                         "' Return code " + clr.getExitCode() + "'");

            // Check for common out codes.  Account for possible differences back from OWL
            // because of version differences
            if (stdout.indexOf("Activation completed") != -1 || 
                ((stderr == null) || (stderr.length() == 0))) {
                // Deletion was successful
                logger.finer("Deletion succeeded for JMS Server '" + jmsName + "'");
                isJmsServerCreated = false;
                return;
           }

            // Did not find the appropriate/common message
 
        } 
           String failMsg = 
            "WLST FAILED: Deletion of JMS Server '" + jmsName + "'";
      
           throw new Exception(failMsg);
    }
    
     public void cleanupJMSEntities() throws Exception {

        // Deletion order is the reverse of creation: the module that refers to the JMS servers
        // goes first, then the servers, their stores, the data source and the file store
        // directories.
        if (isClustered()) {
            
            String clusterRtedsName = null;
            jmsModuleName = "JMSModule-" + clusterName;
            clusterRtedsName = "RTEDS-" + clusterName;
            
            this.deleteJMSModule();

            OWLCluster owlC = (OWLCluster)parent.getOwlActualClusters().get(this.clusterName);
            if (owlC != null) {
                Set servers = owlC.getServerList();
                String serverName           = null;
                String clusterRtedsJdbcName = null;
               
                for (Iterator it = servers.iterator(); it.hasNext();) {
                    serverName = (String)it.next();
                    
                    this.deleteJMSServer(serverName);
                    clusterRtedsJdbcName = "JDBCStore-" + serverName;
                    this.deleteJDBCStore(clusterRtedsJdbcName);
                    // The cluster data source is deleted on the first member. Later iterations
                    // find it gone and return early.
                    this.deleteDatasource(clusterRtedsName);
                    this.deleteJMSFileStoreDir(serverName); 

                }
            }
        } else {
            String singleRtedsName = null;
            String singleJdbcName = null;
            jmsModuleName = "JMSModule-" + serverName;
            singleJdbcName = "JDBCStore-" + serverName;
            singleRtedsName = "RTEDS-" + serverName;

            this.deleteJMSModule();
            this.deleteJMSServer(this.serverName);
            this.deleteJDBCStore(singleJdbcName);
            this.deleteDatasource(singleRtedsName);
            this.deleteJMSFileStoreDir(this.serverName); 

        }
        // Only the combined flag is reset here; the individual flags were reset by the delete
        // calls.
        this.isJmsServerAndModuleCreated = false;
    }

     public void deleteJMSFileStoreDir( String target ) throws Exception {
         String fileStoreName = "FileStore-" + target;

         File storeDirFile = new File(this.parent.getDomainPath() + File.separator + fileStoreName);
         if(storeDirFile.exists()){

             try{

                 logger.finer("Deleting filestore '" + fileStoreName + "'");
                 E1AgentUtils.recursiveDelete(storeDirFile);
                 logger.finer("Deletion succeeded for filestore '" + fileStoreName + "'");

            } catch ( Exception ex ) {
                 logger.finer("Tried to cleanup the filestore folder, Exception: " + ex.getLocalizedMessage());
                 logger.finer("Try to delete the filestore folder " + fileStoreName + " manually");
            }
         }

     }

    // ----------------------------------------
    // Private Methods
    // ----------------------------------------

    private boolean jmsModuleExists(){
        // Besides answering, this updates isJmsModuleCreated as a side effect. A failed lookup
        // counts as absent.
        try{
            // First lets perform a lookup to see if it already exists
            ObjectName alreadyExists =
                    new ObjectName("com.bea:Name=" + jmsModuleName +
                                   ",Type=JMSSystemResource");

            Set jmsModule =
                (parent).queryNames(alreadyExists, null, OWLDomain.EDIT_SERVER);

            if (jmsModule.isEmpty()) {
                isJmsModuleCreated = false;
            }else{
                logger.finest("Found JMSModule '" + jmsModuleName + "' for server " + this.serverName) ;
                isJmsModuleCreated = true;
            }

        } catch (Exception ex) {
            logger.finer("Failure occurred: " + ex.getMessage());
            isJmsModuleCreated = false;
        }

        return isJmsModuleCreated;
    }

    /**
     * Also overwrites isJmsServerCreated. In a cluster that flag then reflects only the last
     * member checked.
     */
    private boolean jmsServerExists( String targetName ){
        String jmsName = "JMSServer-" + targetName;

         try{
             // First lets perform a lookup to see if it already exists
             ObjectName alreadyExists =
                     new ObjectName("com.bea:Name=" + jmsName +
                                    ",Type=JMSServer");

            Set jmsServer =
                (parent).queryNames(alreadyExists, null, OWLDomain.EDIT_SERVER);

             if (jmsServer.isEmpty()) {
                 isJmsServerCreated = false;
             }else{
                 logger.finest("Found JMSServer '" + jmsName + "' for server " + targetName) ;
                 isJmsServerCreated = true;
             }

         } catch (Exception ex) {
             // Problem during lookup
             logger.warning("Problem when trying to find JMSServer. Exception: " + ex.getMessage());
             isJmsServerCreated = false;
         }

         return isJmsServerCreated;
     }

    /**
     * Also sets isJdbcDsCreated, so a lookup failure makes the data source look absent and
     * triggers recreation.
     */
    private boolean jdbcDataSourceExists(String dsName){
        try{
            // First lets perform a lookup to see if it already exists
            ObjectName alreadyExists =
                    new ObjectName("com.bea:Name=" + dsName +
                                  ",Type=JDBCSystemResource");

            Set dsInstance =
                (parent).queryNames(alreadyExists, null, OWLDomain.EDIT_SERVER);

            if (dsInstance.isEmpty()) {
                // JDBCSystemResource didn't exist or could not be found
                isJdbcDsCreated = false;
            } else {
                logger.finest("Found JDBC Datasource '" + dsName + "'") ;
                // JDBCSystemResource already exists
                isJdbcDsCreated = true;
            }

        } catch (Exception ex) {
            // Problem during lookup, we'll say it does not exist
            logger.warning("Problem when trying to find JDBC Datasource. Exception: " + ex.getMessage());
            isJdbcDsCreated = false;
        }

        return isJdbcDsCreated;
    }

    private boolean fileStoreExists( String fileStore ){

        try{
             // First lets perform a lookup to see if it already exists
             ObjectName alreadyExists =
                   new ObjectName("com.bea:Name=" + fileStore +
                                 ",Type=FileStore");

             Set fileStoreInstance =
                 (parent).queryNames(alreadyExists, null, OWLDomain.EDIT_SERVER);

             if (fileStoreInstance.isEmpty()) {
                 // FileStore didn't exist or could not be found

                 return false;
             } else {
                 // FileStore already exists
                 logger.finest("Found File Store '" + fileStore + "'") ;
                 return true;
            }

         } catch (Exception ex) {
             // Problem during lookup, we'll say it does not exist
             logger.warning("Problem when trying to find File Store. Exception: " + ex.getMessage());
             return false;
         }
     }

     private boolean jdbcStoreExists( String jdbcStore ){
         try{
             // First lets perform a lookup to see if it already exists
             ObjectName alreadyExists =
                    new ObjectName("com.bea:Name=" + jdbcStore +
                                  ",Type=JDBCStore");

            Set jdbcStoreInstance =
                (parent).queryNames(alreadyExists, null, OWLDomain.EDIT_SERVER);

            if (jdbcStoreInstance.isEmpty()) {
                // JDBCStore didn't exist or could not be found
                return false;
            } else {
                // JDBCStore already exists
                logger.finest("Found JDBC Store '" + jdbcStore + "'") ;
                return true;
            }

         } catch (Exception ex) {
            // Problem during lookup, we'll say it does not exist
            logger.warning("Problem when trying to find JDBC Store. Exception: " + ex.getMessage());
            return false;
         }

     }    


    public OWLDomain getParent() {
        return parent;
    }

    
    
    /**
     * Method which will ensure in the config.xml that the basicAuthentication will not
     * enforce the validation to the LDAP store.
     */
    public void updateBasicAuthenticationToConfigXml() {
        logger.info("Entering updateBasicAuthenticationToConfigXml");
        
        String domainDir = parent.getDomainPath();
        
        
        logger.fine("updateBasicAuthenticationToConfigXml() DomainDir is " + domainDir + ".\n");
        if(domainDir == null) {
            logger.warning("updateBasicAuthenticationToConfigXml() cannot determine the Domain path .\n");
            return;
        }
        
        // Name of the Domain Config File
        String configFileName = "config.xml";

        StringBuffer configFile = new StringBuffer(domainDir);
        configFile.append(File.separatorChar);
        configFile.append("config").append(File.separatorChar).append(configFileName);
        File configFN = new File(configFile.toString());

        try {
            boolean isTrue = false;
            logger.info("Parsing the config.xml file '" + configFN.getAbsolutePath() + "'.");
            Document soaConfigDoc = 
                E1AgentUtils.parseXmlDocumentUsingDOMParser(configFN.toURI().toURL());
            Element rootElement = soaConfigDoc.getDocumentElement();
            
            NodeList elements = rootElement.getElementsByTagName("security-configuration");
            Node securityNode = null;
            
            // Assumes a security-configuration element exists; without one, item(0) is null and
            // the NullPointerException is only logged by the catch.
            NodeList secElements = elements.item(0).getChildNodes();
                 
            // The element is appended only when at least one child element exists and none of the
            // children is enforce-valid-basic-auth-credentials. Any match stops the scan and
            // leaves the file untouched.
            for (int i = 0; i < secElements.getLength(); i++) {
                Node node = secElements.item(i);
                if (node instanceof Element) {
                    Element currentElement = (Element)node;
                    if ("enforce-valid-basic-auth-credentials".equals(currentElement.getTagName())) {
                        isTrue = false;
                        break;
                    }
                    securityNode = currentElement.getParentNode();
                    isTrue = true;
                    
                    
                }
            }
            if(isTrue) {
                Element authVal = 
                    soaConfigDoc.createElementNS("http://xmlns.oracle.com/weblogic/domain", 
                                                 "enforce-valid-basic-auth-credentials");
                authVal.setTextContent("false");
                securityNode.appendChild(authVal);
                        
                Transformer transformer;
                transformer =
                        E1AgentUtils.createSecureTransformerFactory().newTransformer();
                // Overwrites config.xml in place with the re-serialized document.
                transformer.transform(new DOMSource(soaConfigDoc), new StreamResult(new File(configFN.getAbsolutePath())));
            }
                
        } catch (Exception ex) {           
            logger.warning("Problem on updating the valid basic authentication credentials '" + ex.getMessage() + "'");           

        }
        
        
    }
}
