package com.brivoza.mgmt.targets.mssqldb;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.log.ServerLogFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.MBeanServer;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

/**
 * Microsoft SQL Server Database Management Target
 */
public class MSSqldb extends ManagedTarget implements NotificationListener {

    private static final String SUCCESS = "SUCCESS";
    private static final String UNKNOWN = "UNKNOWN";
    private static final String FAILED = "FAILED";
    private static final String CANCELLED = "CANCELLED";
    private static final String RUNNING = "RUNNING";
    private static final String INSTALL_WIN="install.ps1";
    private static final String MSSQLDBV4_ZIP="dbcs.zip";
    private static final String C_MSSQL_INSTALL_DIR = "C:\\JDEdwards\\e920";
    private static final String C_MSSQL_LOG_PATH = "C:\\Jdedwards\\logs";
    private static final String C_MSSQL_DATA_PATH = "C:\\Jdedwards\\mssql";
    /**
     * Suffixes start with File.separator so that they can be appended directly to installBase,
     * which must not end with a separator.
     */
    private static final String C_BRIVOZA_FILE = File.separator + "vmScripts" + File.separator + "brivoza";
    private static final String C_BRIVOZA_ADD_FILE = File.separator + "vmScripts" + File.separator + "brivoza.add";
    private static final String C_MSSQL_SET_FILE_WIN = File.separator + "mssql" + File.separator + "SQL_set.BAT";
    private static final String C_EONE_DBCS_INSTALL_LOG = File.separator + "mssql" + File.separator + "logs" + File.separator + "EOne_dbcsInstall.log";
    private static final String C_EONE_MSSQL_LOAD_LOG = File.separator + "mssql" + File.separator + "logs" + File.separator + "LoadLog.log";
    private static final String C_INSTALL_MSSQL_DATABASE_WIN = File.separator + "mssql" + File.separator + "InstallSQLDatabase.ps1";
    private static final String C_EONE_SYNCH = File.separator + "vmScripts" + File.separator + "EOne_Sync.ps1";    
    private static final String C_SCHEMA_PWD_CHANGE = File.separator + "vmScripts" + File.separator + "exe_gen_sql.ksh";
    private static final String C_SCHEMA_PWD_CHANGEV2 = File.separator + "vmScripts" + File.separator + "pwd_chg.ksh";
    private static final String MSSQLDB_OUT_LOG = File.separator + "logs" + File.separator + "mssqldb-out-";
    private static final String MSSQLDB_ERR_LOG = File.separator + "logs" + File.separator + "mssqldb-err-";
    private static final String MSSQLDBCHGPWD = "mssqldbchgpwd";
    private static final String POWERSHELL_CMD = "/c powershell -ExecutionPolicy RemoteSigned -InputFormat none -noprofile -noninteractive -file ";
    private static final String MSSQLDB_PS1 = "mssqldb.ps1";
    private static final String INSTALL_SUCCESS = "EnterpriseOne Database Component installed. Please review the logs";
    private static final String INSTALL_ERROR = "ERROR: One or more table loads appear to have failed";
    private static final String DEPLOY_SUCCESS = "All load checks completed successfully";
    private static final String DEPLOY_ERROR = "One or more load checks failed";

    private String BRIVOZA_FILE = "";
    private String BRIVOZA_ADD_FILE = "";
    private String MSSQL_SET_FILE = "";
    private String EONE_MSSQL_INSTALL_LOG = "";
    private String EONE_MSSQL_LOAD_LOG = "";
    private String INSTALL_MSSQL_DATABASE = "";
    private String EONE_SYNCH = "";
    private String SCHEMA_PWD_CHANGE = "";
    private String SCHEMA_PWD_CHANGEV2 = "";

    private String DBURL = "";

    private String DBUSER = "sa"; 
    private String DBPASS = "";
    private String DBHOST = "localhost";
    private int DBPORT = 0;

    private Connection con = null;
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Future taskDB = null;   
    private JdeDBSchemaDeployTask taskDeploy = null;
    private JdeDBSchemaDeleteTask taskDelete = null;
    private boolean bUpdateOperation = false;
    private boolean bDeleteOperation = false;
    private String installBase = "";

    private static Logger logger = Logger.getLogger(MSSqldb.class.getName());

    private String version = null;
    private String componentName = null;
    private String platform = E1Agent.getAgent().getPlatform();
    private String usageType;
     /**
     * Instantiate a managed target for a running Microsoft SQL Server database.
     *
     * @param instanceName name of the managed instance
     * @param host String representing the host of the database 
     * @param port int representing the port the database is listening on
     * @param password String representing the unencrypted password for the
     * system schema.
     * @throws Exception a general, non-recoverable error
     */
    public MSSqldb(String instanceName, String host, int port, String password)
            throws Exception {
        super("mssqldb", instanceName);

        logger.log(Level.FINE, "Registering a new Microsoft SQLServer Database Schema bean for the managed instance {0} using host {1}", new Object[]{instanceName, host});
        DBPASS = password;
        DBHOST = host;
        DBPORT = port;
        // DBURL is built once from host and port here. Later setMssqlDBHost/setMssqlDBPort calls
        // do not rebuild it, so connections keep the original address.
        DBURL = getJdbcURL();
        savePersistedProperty("existingServer", "false");
        
        String bUpdate = retrievePersistedProperty("UpdateOperation");
        if ( "1".equals(bUpdate) ) {
            logger.log(Level.FINE, "UpdateOperation = true");
            bUpdateOperation = true;
        }
        else {
            logger.log(Level.FINE, "UpdateOperation = false");
            bUpdateOperation = false;
        }
        //Backward Compatibility. If the base dir is not set, the default install dir is used
        if (installBase == null ||  ( installBase != null && installBase.trim().isEmpty() )){
            installBase = retrievePersistedProperty("INSTALL_DIR");
            if (installBase != null)
                installBase = installBase .trim();
            if (installBase == null || installBase.isEmpty() ){
                installBase = C_MSSQL_INSTALL_DIR ;
            }
        }
        // Must run after installBase is final. Every derived script and log path is fixed here and
        // is not recomputed if installBase changes.
        performPathCorrection();
        //Set the Health Checker
        DBHealthChecker hc = new DBHealthChecker();
        hc.setMSSqldb(this);
        //Register the DB Health checker with the agent
        E1Agent.getAgent().getHealthCheckerMap().put(instanceName, hc);
        logger.log(Level.FINEST, "Successfully Registered the managed target base implementation for managed instance {0}", instanceName);
    }
    
    /**
     * Instantiate a managed target for a running Microsoft SQL Server database
     * and record the JDE DB schemas to be installed.
     *
     * @param instanceName name of the managed instance
     * @param host String representing the host of the database 
     * @param port int representing the port the database is listening on
     * @param password String representing the unencrypted password for the
     * system schema.
     * @param e1Password String representing the unencrypted password for the JDE schemas.
     * @param installDir Install destination folder
     * @param dataDir Database data
     * @param logDir Database log file destination folder 
     * @param cName componentName JDE DB Schema to be installed
     * @param bProd True to Install PROD DB Schema
     * @param bProdDemo True to Install PROD DEMO DB Schema
     * @param bPristine True to Install PRISTINE DB Schema
     * @param bPristDemo True to Install PRISTINE DEMO DB Schema
     * @param bCRP True to Install CRP DB Schema
     * @param bCRPDemo True to Install CRP DEMO DB Schema
     * @param bDev True to Install DEV DB Schema
     * @param bDevDemo True to Install DEV DEMO DB Schema
     * @param bShared True to Install SHARED DB Schema
     * @param bRTE True to Install Foundation DB Schema
     * 
     * @throws Exception a general, non-recoverable error
     */ 
    public MSSqldb(String instanceName, String host, int port, String password, String e1Password, String installDir, String dataDir, String logDir, String cName,
                 boolean bProd, boolean bProdDemo, boolean bPristine, boolean bPristDemo,
                 boolean bCRP, boolean bCRPDemo, boolean bDev, boolean bDevDemo,
                 boolean bShared, boolean bRTE
                )
            throws Exception {
        super("mssqldb", instanceName);

        logger.log(Level.FINE, "createmssqldbinstance->Constructing a new Microsoft SQLServer Database Schema for the managed instance {0} using host {1}", new Object[]{instanceName, host});
        DBPASS = password;
        DBHOST = host;
        DBPORT = port;
        DBURL = getJdbcURL();
        // The JDE schema password is persisted only in EncodeBufferV1 form. Every place that
        // writes it to a script decodes it again with DecodeBufferV1.
        savePersistedProperty("E1PASS", E1AgentUtils.EncodeBufferV1(e1Password));
        savePersistedProperty("PROD", ( bProd ? "1" : "0"));
        savePersistedProperty("PRODDEMO", ( bProdDemo ? "1" : "0"));
        savePersistedProperty("PRIST", ( bPristine ? "1" : "0"));
        savePersistedProperty("PRISTDEMO", ( bPristDemo ? "1" : "0"));
        savePersistedProperty("CRP", ( bCRP ? "1" : "0"));
        savePersistedProperty("CRPDEMO", ( bCRPDemo ? "1" : "0"));
        savePersistedProperty("DEV", ( bDev ? "1" : "0"));
        savePersistedProperty("DEVDEMO", ( bDevDemo ? "1" : "0"));
        savePersistedProperty("SHARED", ( bShared ? "1" : "0"));
        // A new install always starts as a non-update operation, so status checks read the install
        // log until deploySchema sets the flag to "1".
        savePersistedProperty("UpdateOperation", "0");
        bUpdateOperation = false;
        savePersistedProperty("existingServer", "false");
        setComponentName(cName);
        // Provisional default, overridden below once installDir has been checked.
        installBase = C_MSSQL_INSTALL_DIR;
        // INSTALL_DIR is persisted untrimmed and only when non-empty. The one-argument constructor
        // path later trims it and falls back to the default.
        if (installDir != null && !installDir.isEmpty()) {
            savePersistedProperty("INSTALL_DIR", installDir);
        }
         if (logDir != null && !logDir.isEmpty()) {
            savePersistedProperty("LOG_PATH", logDir);
        }
        else
        {
            savePersistedProperty("LOG_PATH", C_MSSQL_LOG_PATH);
        }
        if (dataDir != null && !dataDir.isEmpty()) {
            savePersistedProperty("DATA_PATH", dataDir);
        }
        else
        {
            savePersistedProperty("DATA_PATH",C_MSSQL_DATA_PATH);
        }
        savePersistedProperty("RTE",( bRTE ? "1" : "0") );

        //If the base dir is not set, the default install dir is used
        if ( installDir != null && ! installDir.trim().isEmpty() ){
            installBase  = installDir.trim();
        }
        else
        {
           installBase = C_MSSQL_INSTALL_DIR;
        }
        performPathCorrection();
        //Set the Health Checker
        DBHealthChecker hc = new DBHealthChecker();
        hc.setMSSqldb(this);
        //Register the DB Health checker with the agent
        E1Agent.getAgent().getHealthCheckerMap().put(instanceName, hc);
        logger.log(Level.FINEST, "createmssqldbinstance->Successfully constructed the managed target for DBCS/ComputeDB for managed instance {0}", instanceName);
    }

    
    /**
     * Allows for implementations to detect when all services are fully available
     * in the Managed Environment.
     *
     * @param registrationDone
     */
    @Override
    public void postRegister(Boolean registrationDone) {
        logger.log(Level.FINEST, "Entering MSSqldb.postRegister()");
        super.postRegister(registrationDone);
        logger.log(Level.FINEST, "Leaving MSSqldb.postRegister()");
    }

    /**
     * Allows for implementations to detect and handle when the Managed Target
     * is in the process of being deregistered.
     *
     * @throws java.lang.Exception
     */
    @Override
    public void preDeregister() throws Exception {
        logger.log(Level.FINEST, "Entering MSSqldb.preDeregister()");
        super.preDeregister();
        try
        {
            // The running task is cancelled with interruption before shutdownNow. This ends the
            // sleep loops in the deploy and delete tasks, but not the external scripts they
            // launched.
            if (executor.isTerminated() == false &&
                    taskDB != null) 
                taskDB.cancel(true);
            executor.shutdownNow(); 
        } catch (Exception e) {
            logger.log(Level.INFO, "MSSqldb.preDeregister()-> Cancelling Task: " + taskDeploy.getName() + " : " + e.getMessage());
        }
        logger.log(Level.FINEST, "Leaving MSSqldb.preDeregister()");
    }

    private void 
    performPathCorrection()
    {
        logger.log(Level.INFO,"Entering performPathCorrection() with INSTALL_DIR {0}", installBase);

        // Each path is installBase plus a separator-prefixed suffix. Example: "C:\JDEdwards\e920"
        // + "\mssql\SQL_set.BAT" gives "C:\JDEdwards\e920\mssql\SQL_set.BAT".
        BRIVOZA_FILE = installBase  + C_BRIVOZA_FILE;
        BRIVOZA_ADD_FILE = installBase  + C_BRIVOZA_ADD_FILE;
        MSSQL_SET_FILE  = installBase  + C_MSSQL_SET_FILE_WIN;
        EONE_MSSQL_INSTALL_LOG = installBase  + C_EONE_DBCS_INSTALL_LOG;
        EONE_MSSQL_LOAD_LOG = installBase + C_EONE_MSSQL_LOAD_LOG;
        INSTALL_MSSQL_DATABASE = installBase  + C_INSTALL_MSSQL_DATABASE_WIN;
        EONE_SYNCH = installBase  + C_EONE_SYNCH;
        SCHEMA_PWD_CHANGE = installBase + C_SCHEMA_PWD_CHANGE;
        SCHEMA_PWD_CHANGEV2 = installBase + C_SCHEMA_PWD_CHANGEV2;
        logger.log(Level.INFO,"Exiting performPathCorrection() with INSTALL_DIR {0}", installBase);
    }
    
     /**
     * {@inheritDoc}
     */
    @Override
    public void start(String arguments) throws Exception {
        logger.log(Level.INFO, "MSSqldb.start() For Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());
        try {
            String cmd[] = new String[2];
            String psPath = "";
            String sqlInstance = "";
            
            // The SQL Server instance name is taken from the host string. "dbhost\\SQLEXPRESS"
            // gives "SQLEXPRESS", and a host without a backslash maps to the default instance
            // "MSSQLSERVER".
            if ( DBHOST.indexOf("\\") == -1) 
                sqlInstance = "MSSQLSERVER";
            else 
                sqlInstance = DBHOST.substring(DBHOST.indexOf("\\")+1);
           
            // mssqldb.ps1 is given as a relative path, so it only resolves because the working
            // directory is set to <jdeHome>/bin below.
            cmd = new String[] {"powershell", "-ExecutionPolicy", "RemoteSigned", "-InputFormat", "none",
                "-noprofile", "-noninteractive", "-file", MSSQLDB_PS1, "start", sqlInstance};
            String[] output = executeCommand(cmd, E1Agent.getAgent().getJdeHome() + File.separator + "bin");
            logger.log(Level.INFO,"MSSqldb.start()->STDOUT: " + output[0]);
            logger.log(Level.INFO,"MSSqldb.start()->STDERROR: " + output[1]);
        }catch (Exception e) {
            logger.log(Level.INFO, "MSSqldb.start()throwed exception for Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + ":-ERROR" + e.getMessage());
            throw e;
        }
        logger.log(Level.INFO, "MSSqldb.start() Successful for Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());
}

    /**
     * {@inheritDoc}
     */
    @Override
    public void stop(String arguments) throws Exception {
        logger.log(Level.INFO, "MSSqldb.stop() For Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());
        try {         
            String cmd[] = new String[2];
            String psPath = "";
            String sqlInstance = "";
            
            // Same instance-name rule as start(): the text after the first backslash in DBHOST, or
            // "MSSQLSERVER".
            if ( DBHOST.indexOf("\\") == -1) 
                sqlInstance = "MSSQLSERVER";
            else 
                sqlInstance = DBHOST.substring(DBHOST.indexOf("\\")+1);
           
            cmd = new String[] {"powershell", "-ExecutionPolicy", "RemoteSigned", "-InputFormat", "none",
                "-noprofile", "-noninteractive", "-file", MSSQLDB_PS1, "stop", sqlInstance, "-Force"};
            String[] output = executeCommand(cmd, E1Agent.getAgent().getJdeHome() + File.separator + "bin");
	    logger.log(Level.INFO,"MSSqldb.stop()->STDOUT: "+output[0]); 
	    logger.log(Level.INFO,"MSSqldb.stop()->STDERROR: "+output[1]); 
        }catch (Exception e) {
            logger.log(Level.INFO, "MSSqldb.stop()throwed exception for Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + ":-ERROR" + e.getMessage());
            throw e;
        }
        logger.log(Level.INFO, "MSSqldb.stop() Successful for Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());
     }
    /**
     * Handle removal cleanup of the Microsoft SQL Server database target.
     *
     * @throws java.lang.Exception
     * @return true if the instance was uninstalled.
     */
    @Override
    public boolean uninstall() throws Exception {
        // An existing database server is only unregistered.
        if (!"false".equals(retrievePersistedProperty("existingServer"))) {
            logger.info("The Microsoft SQLServer Database Server '" + instanceName
                    + "' will be unregistered but not uninstalled.");
            removePersistedProperty("existingServer");
        } 

        recordHistoricalEvent("uninstall");
        saveHistoryDocument();
        // The target directory, with its extracted component and logs, is always removed; the
        // database itself is not touched here.
        E1AgentUtils.recursiveDelete(scfTargetDir);
        return true;
    }

    /**
     * Gather the current state of the Microsoft SQL Server database.
     *
     * @return int representing current state of the database
     */
    @Override
    public int getState() {
        logger.log(Level.FINEST, "Entering MSSqldb.getState()");

        logger.log(Level.FINEST, "The state for Microsoft SQLServer Database instance '" + instanceName + "': " + state);

        // Now make sure the DB connection is still running.
        if (testDBConnection()) {
            // Only a successful JDBC connect gives state 1; any failure, including bad
            // credentials, gives state 3.
            this.state = 1;
        } else {
            this.state = 3;
        }

        logger.log(Level.FINEST, "Leaving MSSqldb.getState()");
        return this.state;
    }

    /**
     *
     * @param state
     */
    public void setState(int state) {
        logger.log(Level.FINEST, "Entering MSSqldb.setState()");

        this.state = state;
        logger.log(Level.FINEST, "Set state for Microsoft SQLServer Database Server '" + instanceName + "' to " + this.state);

        logger.log(Level.FINEST, "Leaving MSSqldb.setState()");
    }

   

    @Override
    public void performDefaultConfig(String arguments) {
        logger.log(Level.FINEST, "Entering MSSqldb.performDefaultConfig()");

        super.performDefaultConfig(arguments);

        logger.log(Level.FINEST, "Leaving MSSqldb.performDefaultConfig()");
    }
   
    
    /**
     * Handle installation needs to be done as part of end to end installation.
     * Extracts the component and starts the schema deployment asynchronously.
     *
     * 
     * @throws java.lang.Exception
     * @return true if the deployment was started or nothing had to be installed.
     */
    @Override
    public boolean install() throws Exception {
        logger.log(Level.FINEST, "INSTALL - Beginning of Install. ");
        
        // An empty or null component means the database is only registered. Nothing is extracted
        // and no deployment starts, and this still counts as a successful install.
        if ( componentName == null ||  componentName.isEmpty() || componentName == "") {
            logger.log(Level.FINEST, "INSTALL - This is a DB Register only operation. Schemas will not be installed");
            return true;
        }
           
        // The component must contain dbcs.zip at its top level; otherwise install returns false
        // before any script or property file is touched.
        extractComponent(this.componentName, scfTargetDir.getAbsolutePath(), true);

        File dbcsZip = new File(new StringBuilder().append(scfTargetDir.getAbsolutePath()).append("/").append(this.MSSQLDBV4_ZIP).toString());
        if (dbcsZip.exists()) {
               E1AgentUtils.extractJarFile(scfTargetDir.getAbsolutePath() + File.separator + this.MSSQLDBV4_ZIP, scfTargetDir.getAbsolutePath(), true); 
        }
        else
        {
             logger.log(Level.SEVERE, "INSTALL - Cannot find DB Schema File" + dbcsZip.getAbsolutePath());
             return false;
        }
        
        Map installerValues = new HashMap();
        // The value is wrapped in double quotes so that a path with spaces stays one token in
        // install.ps1. Only a line whose left side is exactly "$INSTALL_DIR" is replaced.
        installerValues.put("$INSTALL_DIR", "\"" + installBase + "\"");


        setScriptVariable(scfTargetDir.getAbsolutePath() + File.separator + this.INSTALL_WIN, installerValues);

        /* Covert the Properties to Windows Properties */
        setMSSQDBProperties();
        
        // The deployment runs asynchronously. install() returns true as soon as the task is
        // queued, and the result must be polled through getActiveDeploymentStatus.
        StartDeployJdeDB(getComponentName(), true);
        return true;
    }
    
     /**
     * Currently only traces entry and exit.
     *
     * @param username
     * @param password
     * 
     * @throws Exception
     */
    public void changeComponentWithUserName(String username, String password) throws Exception {
        logger.log(Level.FINEST, "Entering MSSqldb.changeComponentWithUserName()");
        logger.log(Level.FINEST, "Leaving MSSqldb.changeComponentWithUserName()");
    }

    
    /**
     * Set the JDE DB Schema to be installed on the targeted MSSQLDB
     * 
     * @param componentName
     */
    public void setComponentName( String componentName ) {
        this.componentName = componentName;
        savePersistedProperty("componentName", componentName);
     }
    
    
    
    /**
     * Get the JDE DB Schema to be installed on the targeted MSSQLDB
     * 
     * @return componentName
     */
    public String getComponentName() {
        return retrievePersistedProperty("componentName");
     }
     
    
    
    /**
     * Get the Usage type of the Database installed (DBCS/MSSQLDB) or Standard
     * 
     * @return String:Database type being managed.
     */
    public String getUsageType() {
        return usageType;
    }

    /**
     * Discover the log files in the target, configured log and install log directories.
     */
    public void reloadLogFiles() {
        logger.log(Level.FINEST, "Entering MSSqldb.reloadLogFiles()");
        
        // add the path to all of the log files on disk
        logDirs.add(scfTargetDir + File.separator + "logs");
        
        // A blank or missing LOG_PATH falls back to C:\Jdedwards\logs.
        String logDir = C_MSSQL_LOG_PATH;
        String logPath = retrievePersistedProperty("LOG_PATH");
        if (logPath != null && ! logPath.trim().isEmpty() ){
            logDir = logPath.trim();
        }
        logDirs.add(logDir);
        logDirs.add(installBase + File.separator + "mssql" + File.separator + "logs");

        logCount = ServerLogFile.discoverLogs(instanceName, targetType, null,
                getLogDirs(),
                new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        // accept .log files and .txt files that are not .out files
                        return (name.toLowerCase().endsWith(".log") || (name.toLowerCase().indexOf(".txt") != -1 && !name.toLowerCase().endsWith(".out")));
                    }
                }, true);

        logger.log(Level.FINEST, "Leaving MSSqldb.reloadLogFiles()");
    }

    /**
     * Requests the managed instance's current version.
     *
     * @return version String for the managed instance.
     */
    @Override
    public String retrieveInstanceVersion() {
        return super.retrieveInstanceVersion();
    }

    /**
     * Notifications are ignored.
     *
     * @param notice Notification object being dispatched
     * @param handback Object that was passed in as a handback
     */
    public void handleNotification(Notification notice, Object handback) {
    }
    
    public void  setMssqlDBUser(String DBUser) {
        this.DBUSER = DBUser;
    }
    
     public String  getMssqlDBUser() {
        return this.DBUSER;
    }
    
    /**
     * The new password goes to the ManagedTargets MBean first, and the local field is updated only
     * if that invoke and the Boolean cast both succeed. Failures are logged, not thrown.
     */
    public void  setMssqlDBPass(String DBPass) {
        try
        {
            MBeanServer mbs = mBeanServer;
            ObjectName mbeanName = new ObjectName("jde:targetType=ManagedTargets");
            Object result = null;
            Object[] params = {instanceName, "MssqlDBPass", DBPass};
            String[] signature = {"java.lang.String", "java.lang.String", "java.lang.String"};
            result = mbs.invoke(mbeanName, "changeInstanceProperty", params, signature);
            boolean bool_result = ( (Boolean) result ).booleanValue();
            this.DBPASS = DBPass;
        } catch (Exception e) {
            logger.log(Level.INFO, "MSSqldb.changeSysPwd()throwed exception for Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + ":-ERROR" + e.getMessage());
        }
    }
    
     public String  getMssqlDBPass() {
        return this.DBPASS;
    }
    
     public void setMssqlDBHost(String DBHost) {
        this.DBHOST = DBHost;
    }
    
     public String  getMssqlDBHost() {
        return this.DBHOST;
    }
    
     public void  setMssqlDBPort(int  DBPort) {
        this.DBPORT = DBPort;
    }
    
     public int  getMssqlDBPort() {
        return this.DBPORT;
    }          
    /**
     * Set the DB Version of MSSQLDB
     * 
     * @param version
     */
    public void setVersion (String  version) {
        this.version = version ;
     }

    /**
     * Get the DB Version of MSSQLDB
     * 
     * @return Version 
     */
    public String getVersion() {
        
        try {
                  // If we have already retreived the version we will return the value stored
                  // from a previous version check. 
                  if ( ( version != null && version != "" ) )
                          return version;

                  Statement stmt = null;
                  Connection connection = DriverManager.getConnection(DBURL, DBUSER, DBPASS);

                  if ( connection != null ) {
                        version = connection.getMetaData().getDatabaseProductVersion();
                        try { connection.close(); } catch (Exception ex) { }
                  }
              } catch (Exception e) {
                  // This closes the field con, not the local connection opened above.
                  if (con != null) {
                      try {
                          con.close();
                      } catch (Exception e2) {
                      }
                  }
                  logger.log(Level.SEVERE,
                          "Exception thrown while getting Microsoft SQLServer Version for instance" + " \'" + instanceName + "\':"
                          + e.getMessage());
              }
       return version;
    }

        /**
     * Retrieve the JDBC URL.
     *
     * @return String representing the JDBC URL.
     */
    public String getJdbcURL() {

         logger.log(Level.INFO,"getJdbcURL()-> ENTER");
     
        StringBuilder jdbcURL = new StringBuilder();
        jdbcURL.append("jdbc:sqlserver://").append(this.DBHOST);
        if ( this.DBPORT != 0 )
            jdbcURL.append(":").append(this.DBPORT);

        logger.log(Level.INFO,"getJdbcURL()-> EXIT");      
        return jdbcURL.toString();
    }
    
     /**
     * Connect to the database and test the connection.
     *
     * @return boolean representing whether the database connect was
     * successful or failed
     */
    public boolean testDBConnection() {
        synchronized (DBPASS) {
            Statement stmt = null;
            Connection connection = null;
            try {
                // A fresh connection is opened and closed on each check, so every call costs a
                // full login.
                connection = DriverManager.getConnection(DBURL, DBUSER, DBPASS);
                if ( connection != null ) {
                     try {  
                        connection.close();
                     } catch (Exception ex) { } 
                }
                return true;
            } catch (Exception e) {
                   e.printStackTrace();
                   if ( connection != null ) {
                        try {  
                            connection.close();
                        } catch (Exception ex) { } 
                   }
                   return false;
            }
        }
    }
    
    Map covertPropertyToWindowsProperty() {
        Map changedProperty = new HashMap();
        
        /* ENV */
        if ("1".equals(retrievePersistedProperty("PROD"))) {
            changedProperty.put("@set PROD", "YES");
        }  else {
            changedProperty.put("@set PROD", "NO");
        }
        
        if ("1".equals(retrievePersistedProperty("PRODDEMO"))) {
            changedProperty.put("@set PRODDEMO", "YES");
        } else {
            changedProperty.put("@set PRODDEMO", "NO");
        }
        
        if ("1".equals(retrievePersistedProperty("PRIST"))) {
            changedProperty.put("@set PRIST", "YES");
        } else {
            changedProperty.put("@set PRIST", "NO");
        }
        
        if ("1".equals(retrievePersistedProperty("PRISTDEMO"))) {
            changedProperty.put("@set PRISTDEMO", "YES");
        } else {
            changedProperty.put("@set PRISTDEMO", "NO");
        }
        
        if ("1".equals(retrievePersistedProperty("CRP"))) {
            changedProperty.put("@set CRP", "YES");
        } else {
            changedProperty.put("@set CRP", "NO");
        }
        
        if ("1".equals(retrievePersistedProperty("CRPDEMO"))) {
            changedProperty.put("@set CRPDEMO", "YES");
        } else {
            changedProperty.put("@set CRPDEMO", "NO");
        }
        
        if ("1".equals(retrievePersistedProperty("DEV"))) {
            changedProperty.put("@set DEV", "YES");
        } else {
            changedProperty.put("@set DEV", "NO");
        }
        
        if ("1".equals(retrievePersistedProperty("DEVDEMO"))) {
            changedProperty.put("@set DEVDEMO", "YES");
        } else {
            changedProperty.put("@set DEVDEMO", "NO");
        }
        
        if ("1".equals(retrievePersistedProperty("SHARED"))) {
            changedProperty.put("@set SHARED", "YES");
        }else {
            changedProperty.put("@set SHARED", "NO");
        }
           
        if ("1".equals(retrievePersistedProperty("RTE"))) {
            changedProperty.put("@set RTE", "YES");
        } else {
            changedProperty.put("@set RTE", "NO");
        }
            
        // LOG_PATH and DATA_PATH are always persisted by the install constructor. The defaults
        // here cover targets created through the other constructor.
        String logPath = retrievePersistedProperty("LOG_PATH");
         if (logPath != null && ! logPath.isEmpty() ){
              changedProperty.put("@set LOG_PATH",logPath);
          }
         else 
         {
              changedProperty.put("@set LOG_PATH",C_MSSQL_LOG_PATH);
         }
 
         String dataPath = retrievePersistedProperty("DATA_PATH");
         if (dataPath != null && ! dataPath.isEmpty() ){
              changedProperty.put("@set DATA_PATH",dataPath);
          }
         else 
         {
               changedProperty.put("@set DATA_PATH",C_MSSQL_DATA_PATH);
         }
          
        if (DBHOST != null && ! DBHOST.isEmpty() ){
              // SQL_set.BAT expects "host,port", e.g. "db1,1433". With port 0 this becomes
              // "db1,0".
              changedProperty.put("@set SERVER",DBHOST + "," +DBPORT );
        }
        else 
        {
              changedProperty.put("@set SERVER","localhost" + "," +DBPORT );
        }
     
        return changedProperty;
    }


    void setMSSQDBProperties() throws Exception {
        Map changedProperty = null;
         /* Reading the Properties */
        changedProperty =  covertPropertyToWindowsProperty();
        try {
            if ( changedProperty != null ) {
                    // The system password and the decoded JDE password are written into the
                    // component's SQL_set.BAT in plain text. Decoding failures are rethrown so
                    // that install stops before the file is written.
                    changedProperty.put("@set SA_PASSWORD",DBPASS);     
                    changedProperty.put("@set SECURE_PSWD",E1AgentUtils.DecodeBufferV1(retrievePersistedProperty("E1PASS")));   
            }
        }catch(Exception e)  { 
             logger.log(Level.INFO,"Exception thrown Decoding DecodingPassword for Instance: \'" + instanceName + "\':" + e.getMessage());
             throw e;
        }

        writeMSSQLDBInstallerProperty(false,true,changedProperty,false);
    }

    
    /**
     * Replace references to the File Settings with parameters from this class
     *
     * @param filepath String representing script location.
     * @param params Map with variables and parameters.
     */
    protected void setScriptVariable(String filepath, Map params) {
        logger.finer("setScriptVariable()->ENTER");
        FileReader in = null;
        BufferedReader br = null;
        PrintWriter pw = null;

        String inFile = filepath;

        try {
            /* Open the Files  */
            pw = new PrintWriter(new File(inFile + ".tmp"), "US-ASCII");
            br = new BufferedReader(new FileReader(inFile));

            List contents = new ArrayList();

            String strLine = "";

            /* Reading the Properties */
            while ((strLine = br.readLine()) != null) {
                 /* Suppress Printing Passwords in Trace Logs */
                 if ( ! strLine.contains("_PSSWD") && !strLine.contains("_PSWD") ) {
                        logger.log(Level.FINE, "setScriptVariable()-> IN LINE : " + strLine);
                 }
                // Each line is split at its first '=' only. "@set SERVER=db1,1433" gives the key
                // "@set SERVER" and the value "db1,1433", and any later '=' stays in the value.
                // Keys are matched exactly, including the "@set " prefix and spacing, so a map key
                // must reproduce the file's left side character for character.
                int indexEquals = strLine.indexOf("=");
                String[] temp = new String[2];
                /* Check if line contains "=", otherwise place in tmp[0] */
                if (indexEquals == -1) {
                    temp[0] = strLine;
                    contents.add(temp);
                    continue;
                }
                //pull key-value out, format into array.
                temp[0] = strLine.substring(0, strLine.indexOf("="));
                temp[1] = strLine.substring(strLine.indexOf("=") + 1);
                //replace value if found in hashmap.
                if (params.containsKey(temp[0])) {
                    temp[1] = (String) params.get(temp[0]);
                }
                contents.add(temp);
            }

            /* Writing the Properties */
            Iterator it = contents.iterator();
            String toWrite = "";

            while (it.hasNext()) {
                String line[] = (String[]) it.next();
                if (line[1] == null) {
                    toWrite = line[0];
                } else {
                    toWrite = line[0] + "=" + line[1];
                }
                pw.println(toWrite);
                /* Suppress Printing Passwords in Trace Logs */
                if ( ! toWrite.contains("_PSSWD") &&  ! toWrite.contains("_PSWD") ) {
                    System.out.println(toWrite);
                    logger.log(Level.FINE, "setScriptVariable()-> OUT LINE : " + toWrite);
                }
            }
            br.close();
            // As in writeMSSQLDBInstallerProperty, a write error leaves the original in place and
            // skips the rename.
            if (pw.checkError()) {
                logger.log(Level.SEVERE, "setScriptVariable()-> WRITE Exception: ");
            } else {
                pw.close();
                logger.log(Level.FINE, "setScriptVariable()-> RENAME FILES ");

                File orig = new File(inFile);
                File old = new File(inFile + ".old");
                File tmp = new File(inFile + ".tmp");

                // No prior ".old" is removed here. On Windows a second run can therefore fail both
                // renames and keep the original file.
                orig.renameTo(old);
                tmp.renameTo(new File(inFile));

				// we need to set this file as executable on Unix (chmod 700)
                if (!platform.equals("windows")) {
                        logger.log(Level.FINE, "setScriptVariable()-> CHMOD FILE ");
                        String[] command = {"chmod", "700", inFile};
                        executeCommand(command, null);
                        logger.log(Level.FINE, "setScriptVariable()-> EXECUTE CHMOD FILE ");
                }
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "setScriptVariable()-> Exception: ", e.getStackTrace());
        }
    }

    
    /**
     * Replace references to the MSSQL File Settings with parameters from this
     * class
     *
     * @param brivoza
     * @param changedProperty
     * @param addPattern
     * @param mssql_set_file
     */
     protected void writeMSSQLDBInstallerProperty(boolean brivoza,  boolean mssql_set_file, Map changedProperty, boolean addPattern) {
        logger.finer("writeMSSQLDBInstallerProperty()->ENTER");
        FileReader in = null;
        BufferedReader br = null;
        PrintWriter pw = null;
        String inFile = "";
        // Target file precedence is brivoza, then addPattern, then mssql_set_file, then the
        // installed SQL_set.BAT. With several flags set, only the first one counts.
        if (brivoza )
                inFile = BRIVOZA_FILE;
        else if (addPattern) {
                inFile = BRIVOZA_ADD_FILE;
        }
        else if ( mssql_set_file) {
            // This is the SQL_set.BAT inside the extracted component under scfTargetDir, not the
            // one under installBase. install() edits this copy before the install script runs.
            inFile = scfTargetDir.getAbsolutePath() + File.separator + "install" + File.separator + "jde920" + File.separator + "mssql" + File.separator + "SQL_set.BAT";
            logger.log(Level.FINE, "writeDbcsInstallerProperty()-> inFile : " + inFile);
        }
        else
            inFile = MSSQL_SET_FILE;
        try {
            /* Open the Files  */
            pw = new PrintWriter(new File(inFile + ".tmp"), "US-ASCII");
            br = new BufferedReader(new FileReader(inFile));

            List contents = new ArrayList();

            String strLine = "";
            logger.log(Level.FINE, "writeDbcsInstallerProperty()->BEGIN Reading ORCL_SET.BAT/brivoza/brivoza.add file");
            /* Reading the Properties */
            while ((strLine = br.readLine()) != null) {
                /* Suppress Printing Passwords in Trace Logs */
                 if ( ! strLine.contains("_PSSWD") && !strLine.contains("_PSWD") && !strLine.contains("_PWD") && !strLine.contains("PASSWORD")) {
                        logger.log(Level.FINE, "writeMSSQLDBInstallerProperty()-> IN LINE : " + strLine);
                 }
                // Same first-'=' split as setScriptVariable. Lines without '=' are carried through
                // unchanged (line[1] stays null), so comments and blank lines survive the rewrite.
                int indexEquals = strLine.indexOf("=");
                String[] temp = new String[2];
                /* Check if line contains "=", otherwise place in tmp[0] */
                if (indexEquals == -1) {
                    temp[0] = strLine;
                    contents.add(temp);
                    continue;
                }
                //pull key-value out, format into array.
                temp[0] = strLine.substring(0, strLine.indexOf("="));
                temp[1] = strLine.substring(strLine.indexOf("=") + 1);
                //replace value if found in hashmap.
                if (changedProperty.containsKey(temp[0])) {
                    temp[1] = (String) changedProperty.get(temp[0]);
                }
                contents.add(temp);
            }
            logger.log(Level.FINE, "writeMSSQLDBInstallerProperty()->END Reading ORCL_SET.BAT/brivoza/brivoza.add");

            /* Writing the Properties */
            Iterator it = contents.iterator();
            String toWrite = "";

            logger.log(Level.FINE, "writeMSSQLDBInstallerProperty()->BEGIN Writing ORCL_SET.BAT.tmp/brivoza.tmp/brivoza.add.tmp");
            while (it.hasNext()) {
                String line[] = (String[]) it.next();
                if (line[1] == null) {
                    toWrite = line[0];
                } else {
                    toWrite = line[0] + "=" + line[1];
                }
                pw.println(toWrite);
                /* Suppress Printing Passwords in Trace Logs */
                if ( ! toWrite.contains("_PSSWD") &&  ! toWrite.contains("_PSWD") && !toWrite.contains("_PWD") && !toWrite.contains("PASSWORD") ) {
                    System.out.println(toWrite);
                    logger.log(Level.FINE, "writeDbcsInstallerProperty()-> OUT LINE : " + toWrite);
                }
            }
            logger.log(Level.FINE, "writeMSSQLDBInstallerProperty()->END Writing ORCL_SET.BAT.tmp/brivoza.tmp/brivoza.add.tmp");
            br.close();
            // On a write error the rename is skipped. The original file stays as it was, the
            // ".tmp" copy is left on disk, and the writer is not closed.
            if (pw.checkError()) {
                logger.log(Level.SEVERE, "writeMSSQLDBInstallerProperty()-> WRITE Exception: ");
            } else {
                pw.close();
                logger.log(Level.FINE, "writeMSSQLDBInstallerProperty()-> RENAME FILES ");
                File orig = new File(inFile);
                File old = new File(inFile + ".old");
                File tmp = new File(inFile + ".tmp");

                // On Windows, File.renameTo fails when the target exists. The previous ".old"
                // backup is removed first so that the original can be moved aside and the ".tmp"
                // moved into place.
                if ( platform.equals("windows") && (old.exists()) ) {
                  old.delete();
                }
                // Order matters: the original becomes ".old" before ".tmp" takes its name. Both
                // rename results are ignored, so a failed rename leaves the original untouched and
                // the ".tmp" file behind.
                orig.renameTo(old);
                tmp.renameTo(orig);

				// we need to set this file as executable on Unix (chmod 700)
                if (!platform.equals("windows")) {
                        logger.log(Level.FINE, "writeMSSQLDBInstallerProperty()-> CHMOD FILE ");
                        String[] command = {"chmod", "700", inFile};
                        executeCommand(command, null);
                        logger.log(Level.FINE, "writeMSSQLDBInstallerProperty()-> EXECUTE CHMOD FILE ");
                }
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "writeMSSQLDBInstallerProperty()-> Exception: ", e.getStackTrace());
        }
    }
    
    /*
     * Get the Active Deployment type running on the DB. Thread or Installers
     * 
     * @return command being executed in current deploymet
     */
    public String getActiveDeployment() {
        logger.fine("getActiveDeployment()->ENTER");
        String activeDeployment = getComponentName();
         // While a task exists, the reported name is the component of the last deploy task;
         // otherwise it is the persisted component name.
         if ( taskDB != null && taskDeploy != null) {
             activeDeployment =  taskDeploy.getName();
        }
        logger.fine("getActiveDeployment()->EXIT");
        return activeDeployment;
    }
    
    /*
     *  Check the Status of DB Schema Deployment
     * 
     * @return String:DB Deployment Status
     */
    public String getActiveDeploymentStatus() {
        String status = UNKNOWN;
        int Result = -1;
        logger.fine("getActiveDeploymentStatus()->ENTER");
        
        try
        {
            // Once the executor is shut down (after preDeregister), the status stays UNKNOWN.
            if (executor.isTerminated() == false) 
            {
                logger.fine("getActiveDeploymentStatus()-> Thread is still Running");
                // taskDeploy is never cleared after a delete, so this branch can also see a delete
                // task's Future in taskDB.
                if ( taskDB != null && taskDeploy != null) {
                     if ( taskDB.isCancelled() == true )
                         status = CANCELLED;
                     else  if (taskDB.isDone() == true )  {
                         // A done Future is not enough: the status is read from the logs only
                         // after no install script is found running. Until then the status stays
                         // UNKNOWN.
                         if ( false == checkIfScriptIsRunning() ) { 
                             // The log checked depends on the operation. An update (deploySchema)
                             // reads LoadLog.log, while a fresh install reads
                             // EOne_dbcsInstall.log.
                             if ( bUpdateOperation == true )
                                 Result = checkLogFileForUpdate();
                             else
                                Result = checkLogFileForInstall();
                             if (  Result == 0 )
                                 status = FAILED;
                             else if ( Result == 1 )
                                 status = SUCCESS;
                             else
                                 status = UNKNOWN;
                         }
                     }
                    else
                     status = RUNNING;
                }
                else {
                    // No task was submitted in this agent session, for example after a restart.
                    // The log is still checked when no script is found running, using the
                    // persisted UpdateOperation flag read at construction.
                    logger.fine("getActiveDeploymentStatus()-> Thread has terminated. Checking the log file for SUCCESS/FAILED");
                     if ( false == checkIfScriptIsRunning() ) {
                         if ( bUpdateOperation == true )
                                Result = checkLogFileForUpdate();
                         else
                                Result = checkLogFileForInstall();
                         if (  Result == 0 )
                             status = FAILED;
                         else if ( Result == 1 )
                             status = SUCCESS;
                         else
                             status = UNKNOWN;
                     }
                     else {
                         status = RUNNING;
                      }
                }
            }
        }
        catch (Exception e) {
            logger.log(Level.SEVERE,"getActiveDeploymentStatus(): "  + taskDeploy.getName() + " : " + e.getMessage());
            status = UNKNOWN;
        }
        logger.log(Level.FINEST,"getActiveDeploymentStatus()->EXIT with Status = " + status);
        return status;
    }

    
    /**
     * Start JDE DB Schema Deployment as ASYNC
     * 
     * @param componentName
     * @param bInstall true for a new install, false to run the database update script
     */
    public synchronized void StartDeployJdeDB(String componentName, boolean bInstall)   {
        
        try {
            File logdir = new File(scfTargetDir, "logs");
            // The result is ignored; an existing directory is fine, and the output logs are
            // written under it.
            if (logdir.mkdir()) {
            }
        } catch(Exception e) {
             logger.log(Level.SEVERE,"StartDeployJdeDB()->mkdir " + e.getMessage());
        }
        // Only one schema task runs at a time on the single-thread executor. A deploy requested
        // while one is still running is dropped without notice, and the method returns normally.
        if ( taskDB == null ) {
            if ( bInstall == true )
                taskDeploy = new JdeDBSchemaDeployTask(componentName);
            else
                taskDeploy = new JdeDBSchemaDeployTask(componentName, true);
            taskDB  = executor.submit(taskDeploy);
            logger.log(Level.INFO, "StartDeployJdeDB new : " );
        }
        else  
        {
            // A finished or cancelled task is replaced. taskDeploy is swapped before taskDB, so
            // status callers may briefly pair the new task object with the old Future.
            if ( ( taskDB.isDone() ||  taskDB.isCancelled() )) {
                taskDeploy = null;
                if ( bInstall == true )
                   taskDeploy = new JdeDBSchemaDeployTask(componentName);
                else
                   taskDeploy = new JdeDBSchemaDeployTask(componentName, true);    
                taskDB  = executor.submit(taskDeploy);
                logger.log(Level.INFO, "StartDeployJdeDB: " );
            }
        }
    }
    
    /**
     * Check if any of InstallMicrosoft InstallSQLDatabase.bat/install.ps1
     * scripts is running
     * 
     * @return boolean: Is Script Running
     */
    public boolean checkIfScriptIsRunning() {
        boolean result = false;
        result = checkIfScriptIsRunningWindows();
        return result; 
    }
    
    /**
     * Check if any InstallMicrosoft InstallSQLDatabase.bat/install.ps1 script is
     * running on Windows platform. Parse through the processes looking for
     * "InstallMicrosoft InstallSQLDatabase.bat/install.ps1"
     */
    public boolean checkIfScriptIsRunningWindows() {
        boolean result=false;
        try
        {
            // WMIC lists every process with its command line. If WMIC cannot be started, the
            // exception is logged and the method reports "not running".
            ProcessBuilder pb =  new ProcessBuilder("WMIC","path", "win32_process", "get", "Caption,Processid,Commandline");
            Process p = pb.start();
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // Matching is on the lower-cased WMIC line, so the constants must stay lower case.
                // Any process whose command line contains "install.ps1" or
                // "installsqldatabase.ps1" counts, including ones unrelated to this target.
                if ( line.toLowerCase().contains(INSTALL_WIN)  || line.toLowerCase().contains("installsqldatabase.ps1") ) {
                    logger.log(Level.FINE, "checkIfScriptIsRunningWindows()-> InstallMicrosoft InstallSQLDatabase.bat/install.ps1 is RUNNING");
                    in.close();
                    return true;
                }
            }
            logger.log(Level.FINE, "checkIfScriptIsRunningWindows()-> InstallMicrosoft InstallSQLDatabase.bat/install.ps1 is NOT RUNNING");
            in.close();
        } catch (Exception e) {
                logger.log(Level.FINE, "checkIfScriptIsRunningWindows()-> Exception: " + e.getStackTrace());
        }
        return result; 
    }
    
     /**
     * Check if delete  scripts is running
     * 
     * @return boolean: Is Script Running
     */
    public boolean checkIfDeleteSchemaIsRunning() {
        boolean result = false;
        result = checkIfDeleteSchemaIsRunningWindows();
        return result; 
    }
    
     /**
     * Check if the delete script is running on Windows platform. Parse through the processes looking for
     * drop_jde
     */
    public boolean checkIfDeleteSchemaIsRunningWindows() {
        boolean result=false;
        try
        {
            ProcessBuilder pb =  new ProcessBuilder("WMIC","path", "win32_process", "get", "Caption,Processid,Commandline");
            Process p = pb.start();
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // Any command line containing "drop_jde" counts as a running delete, whichever
                // target started it.
                if ( line.toLowerCase().contains("drop_jde") ) {
                  logger.log(Level.FINE, "checkIfDeleteSchemaIsRunningUnix()-> drop_jde is RUNNING");
                  in.close();
                  return true;
                }
            }
            logger.log(Level.FINE, "checkIfDeleteSchemaIsRunningWindows()->  drop_jde is NOT RUNNING");
            in.close();
        } catch (Exception e) {
                logger.log(Level.FINE, "checkIfDeleteSchemaIsRunningWindows()-> Exception: " + e.getStackTrace());
        }
        return result; 
    }
   
    

    /**
     * Open the log as Unicode and Returns the last line
     * 
     * @File LogFile
     * @return last line from the file
     */
    public String readLogFileLastLineUnicode(File fileName) {
        logger.log(Level.FINE,"ENTER->readLogFileLastLineUnicode()");

        FileInputStream fis = null;
        BufferedReader in= null;
        String lineString = null;
        try {
             fis = new FileInputStream(fileName);
             in = new BufferedReader(new InputStreamReader(fis, "UTF-16"));
             String line;
            while ((line = in.readLine()) != null) {
                lineString = line;
            }
            // Close the input stream
            fis.close();
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Exception->readLogFileLastLineUnicode {0}", new Object[]{e.getMessage()});
            return null;
        }
        logger.log(Level.FINE,"EXITING->readLogFileLastLineUnicode with LINE:" + lineString);
        return  lineString;
    }
    
    /**
     * Open the log as UTF-16 and keep the last lines read in a buffer.
     * @param fileName Log file that will be read.
     * @param lines Number of lines kept in the buffer
     * The last line of the file is the last element.
     * 
     * @return array of strings representing the last lines of the log
     */
    public static String[] readLogFileLastNLinesUnicode(File fileName, int lines) {
        logger.log(Level.FINE, "ENTER->readLogFileLastNLinesUnicode()");
        List<String> buffer = new LinkedList<String>();
        try {
            FileInputStream fis = new FileInputStream(fileName);
            BufferedReader in = new BufferedReader(new InputStreamReader(fis, "UTF-16"));
            String aString = null;
            while ((aString = in.readLine()) != null) {
                // Sliding window over the file: each new line is appended and the oldest is
                // dropped once more than `lines` are held. With lines = 2 and a five-line file,
                // only lines 4 and 5 remain, oldest first. A `lines` value of 0 or less leaves the
                // buffer empty after every line past the first.
                if (buffer.add(aString) && buffer.size() > lines) {
                    buffer.remove(0);
                }
            }
            // Close the input stream
            fis.close();
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Exception->readLogFileLastNLinesUnicode {0}", new Object[]{e.getMessage()});
            return null;
        }
        logger.log(Level.FINE, "EXITING->readLastLineUnicode with LINES: " + buffer.size());
        return buffer.toArray(new String[buffer.size()]);
    }
    
    
     /**
     * Open the log as Ascii and Returns the last line
     * 
     * @File LogFile
     * @return last line from the file
     */
    public String readLogFileLastLineAscii(File fileName) {
        logger.log(Level.FINE,"ENTER->readLogFileLastLineAscii()");

        FileInputStream fis = null;
        BufferedReader in= null;
        String lineString = null;
        try {
             fis = new FileInputStream(fileName);
             in = new BufferedReader(new InputStreamReader(fis, "US-ASCII"));
             String line;
            while ((line = in.readLine()) != null) {
                lineString = line;
            }
            // Close the input stream
            fis.close();
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Exception->readLogFileLastLineAscii {0}", new Object[]{e.getMessage()});
            return null;
        }
        logger.log(Level.FINE,"EXITING->readLogFileLastLineAscii with LINE:" + lineString);
        return  lineString;
    }

    /**
     * Open the log as US-ASCII and keep the last lines read in a buffer.
     * @param fileName Log file that will be read.
     * @param lines Number of lines kept in the buffer
     * The last line of the file is the last element.
     * 
     * @return array of strings representing the last lines of the log
     */
    public  String[] readLogFileLastNLinesAscii(File fileName, int lines) {
        logger.log(Level.FINE, "ENTER->readLogFileLastNLinesAscii()");
        List<String> buffer = new LinkedList<String>();
        try {
            FileInputStream fis = new FileInputStream(fileName);
            BufferedReader in = new BufferedReader(new InputStreamReader(fis, "US-ASCII"));
            String aString = null;
            while ((aString = in.readLine()) != null) {
                if (buffer.add(aString) && buffer.size() > lines) {
                    buffer.remove(0);
                }
            }
            // Close the input stream
            fis.close();
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Exception->readLogFileLastNLinesAscii {0}", new Object[]{e.getMessage()});
            return null;
        }
        logger.log(Level.FINE, "EXITING->readLogFileLastNLinesAscii with LINES: " + buffer.size());
        return buffer.toArray(new String[buffer.size()]);
    }
    
    public String readLogFileLastLine(File fileName) {
        String lastLine = null;
        
        // Encoding is picked by file name alone. Names without ".txt" are read as UTF-16 and names
        // containing ".txt" as US-ASCII. Renaming a log therefore changes how its bytes are
        // decoded.
        if ( ! fileName.getName().contains(".txt") )
            lastLine = readLogFileLastLineUnicode(fileName);
        else
            lastLine = readLogFileLastLineAscii(fileName);
        
        return lastLine;
    }

        public String[] readLogFileLastNLines(File fileName, int lines) {
        String[]lastLines = null;
        
        // Same name-based encoding choice as readLogFileLastLine; keep the two in step.
        if ( ! fileName.getName().contains(".txt") )
            lastLines = readLogFileLastNLinesUnicode(fileName, lines);
        else
            lastLines = readLogFileLastNLinesAscii(fileName, lines);
        
        return lastLines;
    }
    
    /**
      * Check the log file for Installation Status
     * 
     * @return int: 1 on success, 0 on failure, -1 if no log lines were found
     */
    public int checkLogFileForInstall() throws Exception {
        
       int Result = -1;
       String logFile = EONE_MSSQL_INSTALL_LOG;
       logger.log(Level.FINE, "checkLogFile()->" + logFile);
       String lastLine[] = readLogFileLastNLines(new File(logFile), 2);

       // A missing or unreadable log makes the reader return null, and an empty log gives a
       // zero-length array. Both map to -1, which callers report as UNKNOWN rather than FAILED.
       if ( lastLine == null || lastLine.length == 0 ) {
              logger.log(Level.FINE, "checkLogFile()->Last Line = ");
              // No Logs found or no messages found in the log
              Result = -1;
       }
       else {
        // With a single line, success needs that line to contain INSTALL_SUCCESS. Anything else in
        // it counts as a failure (0).
        if ( lastLine.length < 2 ) {
            logger.log(Level.FINE, "checkLogFile()->Last Line 1 = " + lastLine[0]);
            if ( lastLine[0].trim().contains(INSTALL_SUCCESS) )
                Result = 1;
            else
                //Errors found in the log file
                Result = 0;
        }
        else {
            // With two lines, an INSTALL_ERROR marker in the earlier line wins over everything.
            // Success then needs INSTALL_SUCCESS in the last line, and any other ending counts as
            // failure.
            logger.log(Level.FINE, "checkLogFile()->Last Line 1 = " + lastLine[0] + ",Last Line 2 = " + lastLine[1]);
            if ( lastLine[0].trim().contains(INSTALL_ERROR) )
                Result = 0;
            else if (lastLine[1].trim().contains(INSTALL_SUCCESS) ) 
                Result = 1;
            else
                //Errors found in the log file
                Result = 0; 
        }
       }
       return Result;
    }

     /**
     * Check the log file for Updation Status
     * 
     * @return int: 1 on success, 0 on failure, -1 if the log is empty or missing
     */
    public int checkLogFileForUpdate() throws Exception {
        
       int Result = -1;
       String logFile = EONE_MSSQL_LOAD_LOG;
       logger.log(Level.FINE, "checkLogFileForUpdate()->" + logFile); 
       String lastLine = readLogFileLastLine(new File(logFile));

       if ( lastLine == null ) {
              logger.log(Level.FINE, "checkLogFileForUpdate()-> Log file is EMPTY/NULL");
              Result = -1;
       }
       else {
            logger.log(Level.FINE, "checkLogFileForUpdate()->Last Line = " + lastLine);
            // The error marker is tested before the success marker, so a last line holding both is
            // a failure. A non-empty last line with neither marker is also a failure; only a
            // missing or empty log gives -1.
            if ( lastLine.trim().contains(DEPLOY_ERROR) )
                Result = 0;
            else if (lastLine.trim().contains( DEPLOY_SUCCESS) ) 
                Result = 1;
             else
                //Errors found in the log file
                 Result = 0; 
       }
       return Result;
    }
   
    
    /* Execute the cmd line command and redirect output/Error to logs */
    private int executeCommand(String[] command, String dir, String outLog, String errLog) {
       String cmds = "";
       logger.log(Level.FINE, "executeCommand() ENTER");
       for(String temp : command) {
         // The joined string is used for logging only; the process gets the original argument
         // array.
         cmds = cmds + temp + " "; 
       }      
       Process proc = null ;
       try {
 
         ProcessBuilder pb = new ProcessBuilder(command);

         // cd to script folder
        if ( dir != null && dir != "" ) {
            File dirFile = new File(dir);
            logger.log(Level.FINE,"cd to script folder: " + dir);
            pb.directory(dirFile);

            // This will print the current folder, so you know it changed
            logger.log(Level.FINE, "Current folder: " + pb.directory().getAbsolutePath() + "\n");
        }

        // stdout and stderr go straight to timestamped files, so nothing is read back. The two
        // names are taken at separate moments and may differ by a few milliseconds.
        File file = new File(outLog);
        pb.redirectOutput(file);

        file = new File(errLog);
        pb.redirectError(file);

        logger.log(Level.FINE, "Starting: " + cmds);
        proc = pb.start();
        logger.log(Level.FINE, "Waiting for: " + cmds + "to finish");
        int exitVal = proc.waitFor();
        logger.log(Level.FINE, "Execution finished for : " + cmds);
        proc.getOutputStream().flush();
        proc.getOutputStream().close();
        proc.getErrorStream().close();
        proc.getInputStream().close();
       } catch (Exception e) { 
           logger.log(Level.SEVERE, "ERROR: excuting CMD:" + cmds);
           e.printStackTrace();
           // Returns 0 whenever the process could be started and waited for, whatever its exit
           // code. 1 means only that launching or waiting threw.
           return 1;
       }
       logger.log(Level.FINE, "executeCommand() EXIT");
       return 0;
    }
    
    /* Execute the cmd line command. */
    private String[] executeCommand(String[] command, String dir) {

       String[] osReturn = {"",""};
       try {
          ProcessBuilder pb = new ProcessBuilder(command); 
           String cmds ="";

        for(String temp : command) {
            cmds = cmds + temp + " ";
        }  

        // cd to script folder
        if ( dir != null && dir != "" ) {
            logger.log(Level.FINE, "cd to script folder: " + dir + "\n");

            pb.directory(new File(dir));

            // This will print the current folder, so you know it changed
            logger.log(Level.FINE, "Current folder: " + pb.directory().getAbsolutePath() + "\n");
       }


       logger.log(Level.FINE, "Starting: " + cmds);

       Process p = pb.start();

       logger.log(Level.FINE, "Waiting for: " + cmds + "to finish");

       // Output is read while the process runs, stderr on its own thread, so a full pipe cannot
       // block it. Any exception leaves osReturn as two empty strings, never null.
       BufferedReader osStdOut = new BufferedReader(new InputStreamReader(p.getInputStream()));
       final BufferedReader osStdErr = new BufferedReader(new InputStreamReader(p.getErrorStream()));
       final StringBuilder errBuf = new StringBuilder();
       Thread errReader = new Thread(new Runnable() {
           public void run() {
               try {
                   String e;
                   while ((e = osStdErr.readLine()) != null) {
                       logger.log(Level.FINE, "Stderr line: " + e);
                       errBuf.append(e).append("\n");
                   }
               } catch (IOException ex) {
                   logger.log(Level.FINE, "executeCommand() stderr read: " + ex.getMessage());
               }
           }
       });
       errReader.start();
       String s = "";
       while ((s = osStdOut.readLine()) != null) {
           logger.log(Level.FINE, "Stdout line: " + s);
           osReturn[0] = osReturn[0] + s + "\n";
       }
       errReader.join();
       osReturn[1] = osReturn[1] + errBuf;
       int exitValue = p.waitFor();

       logger.log(Level.FINE, "Execution finished for : " + cmds);

        logger.log(Level.FINE, "executeCommand() EXIT");
       } catch (Exception e) {
           logger.log(Level.SEVERE, "EXCEPTION: executeCommand()", e);
       }
       return osReturn;
    }
    

    
    /**
     * Return the current schema information
     * 
     * @return Map: Keys are the schemas and Values indicate if they can be updated or not
     */
   public Map getSchemaFlags() {
        logger.fine("getSchemaFlags()->ENTER");
        Map instMap = new HashMap();
        // {PROD, PRODDEMO, PRIST, PRISTDEMO, CRP, CRPDEMO, DEV, DEVDEMO, SHARED, RTE}
        /* ENV */
        if ("1".equals(retrievePersistedProperty("PROD"))) {
            instMap.put("PROD", true);
        }
        else {
            instMap.put("PROD", false);
        }
        
        if ("1".equals(retrievePersistedProperty("PRODDEMO"))) {
            instMap.put("PRODDEMO", true);
        }
        else {
            instMap.put("PRODDEMO", false);
        }
        
        if ("1".equals(retrievePersistedProperty("PRIST"))) {
            instMap.put("PRIST", true);
        }
        else {
            instMap.put("PRIST", false);
        }
        
        if ("1".equals(retrievePersistedProperty("PRISTDEMO"))) {
            instMap.put("PRISTDEMO", true);
        }
        else {
            instMap.put("PRISTDEMO", false);
        }
        
        if ("1".equals(retrievePersistedProperty("CRP"))) {
            instMap.put("CRP", true);
        }
        else {
            instMap.put("CRP", false);
        }
        
        if ("1".equals(retrievePersistedProperty("CRPDEMO"))) {
            instMap.put("CRPDEMO", true);
        }
        else {
            instMap.put("CRPDEMO", false);
        }
        if ("1".equals(retrievePersistedProperty("DEV"))) {
            instMap.put("DEV", true);
        }
        else {
            instMap.put("DEV", false);
        }
        
        if ("1".equals(retrievePersistedProperty("DEVDEMO"))) {
            instMap.put("DEVDEMO", true);
        }
        else {
            instMap.put("DEVDEMO", false);
        }
        
        if ("1".equals(retrievePersistedProperty("SHARED"))) {
            instMap.put("SHARED", true);
        }
        else {
            instMap.put("SHARED", false);
        }
        
         if ("1".equals(retrievePersistedProperty("RTE"))) {
            instMap.put("RTE", true);
        }
        else {
            instMap.put("RTE", false);
        }
        logger.fine("getSchemaFlags()->EXIT");
        return instMap;
   }
    
        /**
     * Update and run the DB Install for the respective schemas
     * 
     * @param schemaMap schemas to deploy
     *
     * @return boolean
     */
     public boolean deploySchema(Map schemaMap) {
        logger.fine("deploySchema()->ENTER");
        Iterator it = schemaMap.entrySet().iterator();
        try { 
           Map changedProps = new HashMap();
           // Every schema flag starts as "NO" in the file. Only entries in schemaMap whose value
           // is true are switched to "YES", so omitted or false schemas are not deployed.
           changedProps.put("@set PROD", "NO");
           changedProps.put("@set PRODDEMO", "NO");
           changedProps.put("@set PRIST", "NO");
           changedProps.put("@set PRISTDEMO", "NO");
           changedProps.put("@set CRP", "NO");
           changedProps.put("@set CRPDEMO", "NO");
           changedProps.put("@set DEV", "NO");
           changedProps.put("@set DEVDEMO", "NO");
           changedProps.put("@set SHARED", "NO");
           changedProps.put("@set RTE", "NO");
           changedProps.put("@set SA_PASSWORD",DBPASS);     
           changedProps.put("@set SECURE_PSWD",E1AgentUtils.DecodeBufferV1(retrievePersistedProperty("E1PASS")));   
            
           /* Convert the Map Values to properties to be written to setpath file */
           while (it.hasNext()) {
               Map.Entry pairs = (Map.Entry)it.next();
                // Values must be Boolean; any other type makes the cast fail, and the method
                // returns false before anything is written. A false entry leaves its persisted
                // flag unchanged.
                if ( ((Boolean) pairs.getValue() ) == true ) {
                    savePersistedProperty((String)pairs.getKey(), "1");
                    changedProps.put("@set " + (String)pairs.getKey(), "YES");
                }
           }
           // The update flag is set and persisted before the task starts, so status checks switch
           // to LoadLog.log even if the task is not started because another one is running.
           bUpdateOperation = true;
           savePersistedProperty("UpdateOperation", "1");
           // This writes the SQL_set.BAT under installBase, which the update script
           // InstallSQLDatabase.ps1 runs from, not the copy inside the component.
           writeMSSQLDBInstallerProperty(false, false, changedProps,false);
           StartDeployJdeDB(getComponentName(), false);
       } catch (Exception e) {
           logger.log(Level.SEVERE, "EXCEPTION: deploySchema()", e);
           return false;
       }
       logger.fine("deploySchema()->EXIT");
       return true;
     } 

     /**
     * Write the given host properties to the brivoza file and run EOne_Sync

     * @param changedProps properties to write
     *
     * @return boolean
     */
     public boolean updateHostInfo( Map changedProps) {
        logger.fine("updateHostInfo()->ENTER");
        
        String[] command = new String[2];
        // The script is run through cmd and PowerShell, as in updateMultiHostInfo.
        command[0] = "cmd";
        command[1] = POWERSHELL_CMD + EONE_SYNCH;
        Iterator it = changedProps.entrySet().iterator();
        try { 
           Map changedProperty = new HashMap();
           changedProperty.put("SA_PASSWORD",DBPASS);     
           changedProperty.put("JDE_DB_USR_PWD",E1AgentUtils.DecodeBufferV1(retrievePersistedProperty("E1PASS")));   
            
           /* Convert the Map Values to properties to be written to setpath file */
           while (it.hasNext()) {
               Map.Entry pairs = (Map.Entry)it.next();
               changedProperty.put((String)pairs.getKey(), (String)pairs.getValue());
           }

           writeMSSQLDBInstallerProperty(true, false, changedProperty,false);
           logger.fine("updateHostInfo()-> Succesfully updated brivoza file");
          
           logger.fine("updateHostInfo()->Executing " +  "/vmScripts/EOne_Sync.ksh");
           if (executeCommand(command, installBase + "/vmScripts", 
                scfTargetDir.getAbsolutePath() + MSSQLDB_OUT_LOG + System.currentTimeMillis() + ".log", 
                scfTargetDir.getAbsolutePath() +  MSSQLDB_ERR_LOG + System.currentTimeMillis() + ".log") != 0) {
               logger.severe("updateHostInfo()->Failed to launch EOne_Sync");
               return false;
           }
           logger.fine("updateHostInfo()->Completed " +  "/vmScripts/EOne_Sync.ksh");
       } catch (Exception e) {
           logger.log(Level.SEVERE, "EXCEPTION: updateHostInfo()", e);
           return false;
       }
       logger.fine("updateHostInfo()->EXIT");
       return true;
     }
     
   /**
    * Change the system password of the database.
    *
    * @param newPassword String representing the new password.
    * @param confirmation String representing the confirmation credential.
    * @throws java.lang.Exception
    * @return true if the password was changed.
    */
    public boolean changeSysPwd(final String newPassword, final String confirmation) throws Exception {
       logger.log(Level.INFO,"MSSqldb.changeSysPwd() For Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() );
       synchronized (DBPASS) {
            Statement stmt = null;
            try {
              MBeanServer mbs = mBeanServer;
              ObjectName mbeanName = new ObjectName("jde:targetType=ManagedTargets");
              Object result = null;
              Object[] params = {instanceName, "MssqlDBPass", newPassword};
              String[] signature = {"java.lang.String", "java.lang.String", "java.lang.String"};
              // The property change is sent through the MBean server before the local password is
              // touched, and a failure returns false with DBPASS unchanged.
              result = mbs.invoke(mbeanName, "changeInstanceProperty", params, signature);
              boolean bool_result = ( (Boolean) result ).booleanValue();
           } catch (Exception e) {   
             logger.log(Level.INFO,"MSSqldb.changeSysPwd()throwed exception for Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + ":-ERROR" + e.getMessage());
             return false;
           }
           setMssqlDBPass(newPassword);
        }
       logger.log(Level.INFO,"MSSqldb.changeSysPwd() Successful for Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() );
       return true;
    }
    
   /**
    * Search for text inside a file
    * @return the line if found
    */
   public static String searchInsideLog(final String logFile, final String searchTextPar) throws IOException {
    String searchText = searchTextPar.trim();
    BufferedReader reader = null;
    try {
        reader = new BufferedReader( new InputStreamReader(new FileInputStream(logFile)));
        String currentLine;
        while ((currentLine = reader.readLine()) != null) {
            if (currentLine.contains(searchText)) {
                return currentLine;
            }
        }
        // not found
        return null;
    } finally {
        // make sure to close the file
        try {
            if (reader != null) {
                reader.close();
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "EXCEPTION: searchInsideLog() while closing file", e);
        }
    }
}
   

    /**
     * Change the password for EOne DB schemas (Not sys or System).
     * @param newPassword String representing the new password.
     * 
     * @return boolean representing the success of the password change.
     */
    public boolean changeJdeSchemaPwd(String newPassword) throws Exception {
        logger.fine("changeJdeSchemaPwd()->ENTER");
        String[] command = new String[2];
        command[0] = SCHEMA_PWD_CHANGE;
        command[1] = "DB";

        try {         
            
            /* Remove the EOne_exe_gen_sql.log for every run*/
            E1AgentUtils.recursiveDelete( new File(installBase + "/vmScripts/log/EOne_exe_gen_sql.log"));
            
            Map changedProperty = new HashMap();
            changedProperty.put("JDE_DB_SYS_PWD",DBPASS);     
            changedProperty.put("JDE_DB_USR_PWD",newPassword);   
              
            writeMSSQLDBInstallerProperty(true, false, changedProperty,false);
            logger.fine("changeJdeSchemaPwd()-> Succesfully updated brivoza file");
            logger.fine("changeJdeSchemaPwd()->Executing " +  "/vmScripts/exe_gen_sql.ksh");
            
            executeCommand(command, installBase + "/vmScripts", 
                scfTargetDir.getAbsolutePath() + MSSQLDB_OUT_LOG + System.currentTimeMillis() + ".log", 
                scfTargetDir.getAbsolutePath() +  MSSQLDB_ERR_LOG + System.currentTimeMillis() + ".log");
            
            logger.fine("changeJdeSchemaPwd()->Completed " +  "/vmScripts/exe_gen_sql.ksh");
            /* Check in /vmScripts/log/EOne_exe_gen_sql.log  if the pwd update was successfull*/
            String returnCode = null; 
            String pwdUpdate = "DB_PWD_UPDATE returned >0<";
            // Success is decided only by this exact text appearing in the script log. The exit
            // code of the script is ignored.
            returnCode = searchInsideLog(installBase + "/vmScripts/log/EOne_exe_gen_sql.log", pwdUpdate);

            if ( returnCode == null ) {
                logger.severe("changeJdeSchemaPwd()-> Not Found string \'DB_PWD_UPDATE returned >0<\' " +
                        "in /vmScripts/log/EOne_exe_gen_sql.log. PWD update failed for Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() );
                return false;
            }     
            
        } catch (Exception e) {
            logger.log(Level.SEVERE, "EXCEPTION: changeJdeSchemaPwd()", e);
            return false;
        }
        savePersistedProperty("E1PASS", E1AgentUtils.EncodeBufferV1(newPassword));
        logger.fine("changeJdeSchemaPwd()-> PWD update SuccessfulMicrosoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() );
        logger.fine("changeJdeSchemaPwd()->EXIT");
        return true;
    }

   
    /**
     * Start Async Delete JDE DB
     * 
     * @param componentName
     * 
     * @return boolean
     */
    public synchronized boolean StartDeleteJdeDB(String componentName) {
        try {
            logger.log(Level.INFO, "StartDeleteJdeDB: START");
            File logdir = new File(scfTargetDir, "logs");
            // As in StartDeployJdeDB, the logs directory is created if missing, since the task's
            // output files go there.
            if (logdir.mkdir()) {
            }

            // Unlike StartDeployJdeDB, a busy executor is reported by returning false rather than
            // ignored. The shared taskDB means a running deploy also blocks a delete.
            if (taskDB == null || (taskDB.isDone() || taskDB.isCancelled())) {
                // taskDB now refers to a delete task while taskDeploy still holds the last deploy
                // task.
                taskDelete = new JdeDBSchemaDeleteTask(componentName);
                taskDB = executor.submit(taskDelete);
                logger.log(Level.INFO, "StartDeleteJdeDB: Delete Schema operation initiated");
            } else {
                logger.log(Level.SEVERE, "StartDeleteJdeDB: Delete Schema operation cannot start because an active deployment is already RUNNING");
                return false;
            }
        } catch (Exception e) {
            logger.log(Level.SEVERE, "StartDeployJdeDB()-> Error performing delete schema operation: " + e.getMessage());
            return false;
        }
        logger.log(Level.INFO, "StartDeleteJdeDB: EXIT");
        return true;
    }
    
       /**
     * Start the JDE DB schema Delete script asynchronously
     *
     * @return boolean
     */
     public boolean deleteSchema() {
        logger.fine("deleteSchema()->ENTER");      
        try { 

            bUpdateOperation = false;
            savePersistedProperty("UpdateOperation", "0");
            // DeleteOperation is persisted but not read anywhere in this class.
            bDeleteOperation = true;
            savePersistedProperty("DeleteOperation", "1");
            if ( false == StartDeleteJdeDB(getComponentName()) ) {
                logger.log(Level.SEVERE,"deleteSchema: Cannot start Delete Schema Thread." );
                return false;
            }
            logger.log(Level.FINE,"deleteSchema: Successfully started Delete Schema Thread" );
        }
        catch (Exception e) {
            logger.log(Level.SEVERE, "EXCEPTION: deleteSchema()", e);
            return false;
        }
        logger.fine("deleteSchema()->EXIT");
        return true;
     }
     
         /*
     *  Check the Status of DB Schema Delete
     * 
     * @return String:DB Delete Status
     */
    public String getDeleteSchemaStatus() {
        // Defaults to SUCCESS, so a shut-down executor, or no delete ever started, reports
        // SUCCESS, not UNKNOWN.
        String status = SUCCESS;
        int Result = -1;
        logger.fine("getDeleteSchemaStatus()->ENTER");
        
        try
        {
            if (executor.isTerminated() == false) 
            {
                logger.fine("getDeleteSchemaStatus()-> Thread is still Running");
                // taskDB may hold a deploy Future here. The delete status is then derived from
                // that task's state plus the drop_jde process check.
                if ( taskDB != null && taskDelete != null) {
                     if ( taskDB.isCancelled() == true )
                         status = CANCELLED;
                     else  if (taskDB.isDone() == true )  {
                        // Check to see if drop_jde has finished running
                        if ( false == checkIfDeleteSchemaIsRunning() )  
                            status = SUCCESS; 
                        else {
                           status = RUNNING;
                        }
                     }
                    else {
                        status = RUNNING;
                    }
                }
                else {
                        // Check to see if drop_jde has finished running
                        if ( false == checkIfDeleteSchemaIsRunning() )  
                                status = SUCCESS; 
                        else {
                              status = RUNNING;
                        }
                }
            }
        }
        catch (Exception e) {
            logger.log(Level.SEVERE,"getDeleteSchemaStatus(): "  + taskDeploy.getName() + " : " + e.getMessage());
            status = UNKNOWN;
        }
        logger.log(Level.FINEST,"getDeleteSchemaStatus()->EXIT with Status = " + status);
        return status;
    }
    
     /**
     * Change the password for EOne DB Single Schemas (Not sys or System).
     * @param schema String representing the new schema name.
     * @param newPassword String representing the new password.
     * 
     * @return boolean representing the success of the password change.
     */
    public boolean changeJdeSchemaPwd(String schema, String newPassword) throws Exception {
        logger.fine("changeJdeSchemaPwd()->ENTER");
        String[] command = new String[4];
        command[0] = SCHEMA_PWD_CHANGEV2;
        command[1] = schema;
        // The schema password and the system password are passed as command-line arguments to the
        // script.
        command[2] = newPassword;
        command[3] = getMssqlDBPass();

        try {         
            
            /* Remove the EOne_pwd_chg.log for every run*/
            E1AgentUtils.recursiveDelete( new File(installBase + "/vmScripts/log/EOne_pwd_chg.log"));
            logger.fine("changeJdeSchemaPwd()->Executing " +  "/vmScripts/pwd_chg.ksh");
            executeCommand(command, installBase + "/vmScripts", 
                scfTargetDir.getAbsolutePath() + MSSQLDB_OUT_LOG + System.currentTimeMillis() + ".log", 
                scfTargetDir.getAbsolutePath() +  MSSQLDB_ERR_LOG + System.currentTimeMillis() + ".log");
            
            logger.fine("changeJdeSchemaPwd()->Completed " +  "/vmScripts/pwd_chg.ksh");
            /* Check in /vmScripts/log/EOne_pwd_chg.log  if the pwd update was successfull*/
            String returnCode = null; 
            // Success for the single-schema change is this different marker, in EOne_pwd_chg.log.
            String pwdUpdate = "DB_pwd_chg returned >0<";
            returnCode = searchInsideLog(installBase + "/vmScripts/log/EOne_pwd_chg.log", pwdUpdate);

            if ( returnCode == null ) { 
                logger.fine("changeJdeSchemaPwd()-> Not Found string \'DB_PWD_UPDATE returned >0<\' " +
                        "in /vmScripts/log/EOne_exe_gen_sql.log. PWD update failed for Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + "Schema: " + schema);
                return false;
            }     
            
        } catch (Exception e) {
            logger.log(Level.SEVERE, "EXCEPTION: changeJdeSchemaPwd()", e);
            return false;
        }
        logger.fine("changeJdeSchemaPwd()-> PWD update Successful for Microsoft SQLServer Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + "Schema: " + schema);
        logger.fine("changeJdeSchemaPwd()->EXIT");
        return true;
    }

  /**
     * Write the given host properties to the brivoza and brivoza.add files and run EOne_Sync

     * @param changedProps properties to write
     *
     * @return boolean
     */
     public boolean updateMultiHostInfo( Map changedProps) {
        logger.fine("updateMultiHostInfo()->ENTER");
        
        String[] command = new String[2];
        command[0] = "cmd";
        // cmd receives the whole PowerShell invocation as one argument, "/c powershell ... -file
        // <path>". A path with spaces is not quoted.
        command[1] = POWERSHELL_CMD + EONE_SYNCH;

        Iterator it = changedProps.entrySet().iterator();
        try { 
           Map changedProperty = new HashMap();
           changedProperty.put("JDE_DB_SYS_PWD",DBPASS);     
           changedProperty.put("JDE_DB_USR_PWD",E1AgentUtils.DecodeBufferV1(retrievePersistedProperty("E1PASS")));   
            
           /* Convert the Map Values to properties to be written to setpath file */
           while (it.hasNext()) {
               Map.Entry pairs = (Map.Entry)it.next();
               changedProperty.put((String)pairs.getKey(), (String)pairs.getValue());
           }
           
           logger.fine("updateMultiHostInfo()-> Updating brivoza file");
           // The same property map is written to both brivoza and brivoza.add. Keys missing
           // from a file are simply skipped there.
           writeMSSQLDBInstallerProperty(true, false, changedProperty, false);
           logger.fine("updateMultiHostInfo()-> Succesfully updated brivoza file");
           logger.fine("updateMultiHostInfo()-> Updating brivoza.add file");
           writeMSSQLDBInstallerProperty(false, false, changedProperty, true);
           logger.fine("updateMultiHostInfo()-> Succesfully updated brivoza.add file");
          
           logger.fine("updateMultiHostInfo()->Executing" +  EONE_SYNCH);
           executeCommand(command, installBase + File.separator + "vmScripts", 
                scfTargetDir.getAbsolutePath() + MSSQLDB_OUT_LOG + System.currentTimeMillis() + ".log", 
                scfTargetDir.getAbsolutePath() +  MSSQLDB_ERR_LOG + System.currentTimeMillis() + ".log");
           logger.fine("updateHostInfo()->Completed " +  EONE_SYNCH);
       } catch (Exception e) {
           logger.log(Level.SEVERE, "EXCEPTION: updateMultiHostInfo()", e);
           return false;
       }
       logger.fine("updateMultiHostInfo()->EXIT");
       return true;
     }
     
    /**
    * retrieve a connection to the database.
    *
    * @return Connection representing a database connection
    * @throws java.lang.Exception
    */
    public Connection getDBConnection() throws Exception {
        Connection connection = null;
        synchronized (DBPASS) {
            try {
               // The caller owns the returned connection and must close it. SQL errors are wrapped
               // in a plain Exception.
               connection = DriverManager.getConnection(DBURL, DBUSER, DBPASS);
            } catch (SQLException e) {
                logger.log(Level.SEVERE, "Exception thrown connecting SQL Server Database Instance:"
                                + " \'" + instanceName + "\':"
                                + e.getMessage());
                throw new Exception(e);
            }
        }
        return connection;
    }
    
    /***
     *
     * This task encapsulates the action required for JDE DB Installation.
     *
     */
    class JdeDBSchemaDeployTask implements Runnable 
    {
        private Logger logger = Logger.getLogger(JdeDBSchemaDeployTask.class.getName());
        private String name = "";
        private boolean create = true;
        
        public JdeDBSchemaDeployTask(String name) {
            this.name = name;
            this.create = true;
        }
 
          public JdeDBSchemaDeployTask(String name, boolean update) {
            this.name = name;
            // The update argument is not read: choosing this constructor alone selects the update
            // script.
            this.create = false;
        }
        
        public String getName() { return name; }
        
        @Override
      public void run(){
          try {
           String[] command = new String[2];
            logger.log(Level.FINE, "Entering JdeDBSchemaDeployTask thread");

            // A fresh install runs install.ps1 from the component directory. An update runs
            // InstallSQLDatabase.ps1 with <installBase>\mssql as the working directory.
            if ( create)
            {
                command[0] = "cmd";
                command[1] = POWERSHELL_CMD + INSTALL_WIN;
                executeCommand(command, scfTargetDir.getAbsolutePath(), 
                    scfTargetDir.getAbsolutePath() + MSSQLDB_OUT_LOG + System.currentTimeMillis() + ".log", 
                    scfTargetDir.getAbsolutePath() +  MSSQLDB_ERR_LOG + System.currentTimeMillis() + ".log");
            }
            else {
                command[0] = "cmd";
                command[1] = POWERSHELL_CMD + INSTALL_MSSQL_DATABASE;
                executeCommand(command, installBase + File.separator + "mssql", 
                    scfTargetDir.getAbsolutePath() + MSSQLDB_OUT_LOG + System.currentTimeMillis() + ".log", 
                    scfTargetDir.getAbsolutePath() +  MSSQLDB_ERR_LOG + System.currentTimeMillis() + ".log");
            }
            
            // The first process check waits 120 seconds after launch. After that the list is
            // polled every 10 seconds, and the task, and therefore its Future, completes only when
            // neither install script name appears in any process command line.
            TimeUnit.SECONDS.sleep(120);
            while ( true == checkIfScriptIsRunning()) {
                logger.log(Level.FINE, "JdeDBSchemaDeployTask: Enter Sleep for 10 secs\n");
                TimeUnit.SECONDS.sleep(10);
                logger.log(Level.FINE, "JdeDBSchemaDeployTask: Exit Sleep for 10 secs\n");
            }

            logger.log(Level.FINE, "Exiting JdeDBSchemaDeployTask thread");  
        }
        catch(Exception e)
        {
             logger.log(Level.SEVERE,"Exception Installing JDE Schema  on {0} : {1}",
                        new Object[]{getInstanceName(),e.getMessage()});
             logger.log(Level.FINE, "Exiting JdeDBSchemaDeployTask thread with Exception");
        }
      }
    }
    
     /***
     *
     * This task encapsulates the action required for JDE DB Schema Delete.
     *
     */
    class JdeDBSchemaDeleteTask implements Runnable 
    {
        private Logger logger = Logger.getLogger(JdeDBSchemaDeleteTask.class.getName());
        private String name = "";
        
        public JdeDBSchemaDeleteTask(String name) {
            this.name = name;
        }
 
        public String getName() { return name; }
        
        @Override
      public void run(){
          try {
           String[] command = new String[2];
            logger.log(Level.FINE, "Entering JdeDBSchemaDeleteTask thread");

            command[0] = "cmd";
            // "/c SQL_drop_db.bat" is one argument and resolves relative to <installBase>\mssql.
            command[1] = "/c SQL_drop_db.bat" ;
            executeCommand(command, installBase + File.separator + "mssql", 
                scfTargetDir.getAbsolutePath() + MSSQLDB_OUT_LOG + System.currentTimeMillis() + ".log", 
                scfTargetDir.getAbsolutePath() +  MSSQLDB_ERR_LOG + System.currentTimeMillis() + ".log");
            
            // The drop script is first checked after 60 seconds, then every 20 seconds until no
            // command line contains "drop_jde".
            TimeUnit.SECONDS.sleep(60);
            while ( true == checkIfDeleteSchemaIsRunning()) {
                logger.log(Level.FINE, "JdeDBSchemaDeleteTask: Enter Sleep for 20 secs\n");
                TimeUnit.SECONDS.sleep(20);
                logger.log(Level.FINE, "JdeDBSchemaDeleteTask: Exit Sleep for 20 secs\n");
            }
            
            logger.log(Level.FINE, "JdeDBSchemaDeleteTask thread-> Deleteing the JDE scehma folder");
            // Delete the JDE Schema Directory
            E1AgentUtils.recursiveDelete( new File(installBase));
            logger.log(Level.FINE, "Exiting JdeDBSchemaDeleteTask thread");    
        }
        catch(Exception e)
        {
             logger.log(Level.SEVERE,"Exception Installing JDE Schema  on {0} : {1}",
                        new Object[]{getInstanceName(),e.getMessage()});
             logger.log(Level.FINE, "Exiting JdeDBSchemaDeleteTask thread with Exception");
        }
      }
    }
}
