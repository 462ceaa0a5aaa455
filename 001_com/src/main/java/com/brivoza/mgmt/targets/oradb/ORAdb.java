/*
 * Registers an Oracle database instance as a managed target of the agent, and drives the shell or
 * PowerShell scripts that install, update, delete and resynchronise database schemas on it. Each
 * constructor stores the connection details, resolves the JDBC URL with a trial connection and
 * picks the install base. It then derives every script and log path from that base and puts a
 * DBHealthChecker in the agent's map. Long-running installs and deletes are submitted as Runnables
 * to a single-thread executor, and taskDB keeps the latest Future. Status methods combine that
 * Future, a process listing and the last lines of the install or load log. Rewritten script
 * variables are passed through KEY=VALUE edits to the brivoza, brivoza.add or ORCL set files,
 * keyed on the exact text before the first '='.
 */
package com.brivoza.mgmt.targets.oradb;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.log.ServerLogFile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.InstanceNotFoundException;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.driver.OracleDriver;
import oracle.jdbc.pool.OracleDataSource;

/**
 * A managed target of type "oradb". It implements NotificationListener, but its handler body is
 * empty.
 */
public class ORAdb extends ManagedTarget implements NotificationListener {
    /**
     * Status strings returned by getActiveDeploymentStatus and getDeleteSchemaStatus.
     */
    private static final String SUCCESS       = "SUCCESS";
    private static final String UNKNOWN       = "UNKNOWN";
    private static final String FAILED        = "FAILED";
    private static final String CANCELLED     = "CANCELLED";
    private static final String RUNNING       = "RUNNING";

    /**
     * Installer script names inside the extracted component. The Unix one is executed directly,
     * while the Windows one is passed to PowerShell through POWERSHELL_CMD.
     */
    private static final String INSTALL_UNX = "install.sh";
    private static final String INSTALL_WIN = "install.ps1";
    /**
     * Archive names looked for in scfTargetDir. extractORADBV3ZipLinux prefers the v3 name when
     * that file exists, and the Windows branch of install() only looks for ORADBV4_ZIP.
     */
    private static final String ORADBV3_ZIP = "dbcs_v3.zip";
    private static final String ORADBV4_ZIP = "dbcs.zip";
    /**
     * Passed as the second element of a {"cmd", ...} array, with the script path concatenated at
     * its end, so cmd receives the whole PowerShell invocation as one argument.
     */
    private static final String POWERSHELL_CMD = "/c powershell -ExecutionPolicy RemoteSigned -InputFormat none -noprofile -noninteractive -file ";
    
    private static final String C_DBCSV3_INSTALL_DIR  = File.separator + "u01" + File.separator + "jde920";
    /**
     * Suffixes appended to installBase by performPathCorrection. The brivoza file is the target
     * when writeORADBInstallerProperty is called with bUpdateBRIVOZA, and brivoza.add when called
     * with bUpdateBRIVOZAAdd.
     */
    private static final String C_BRIVOZA_FILE      = File.separator + "vmScripts" + File.separator + "brivoza";
    private static final String C_BRIVOZA_ADD_FILE  = File.separator + "vmScripts" + File.separator + "brivoza.add";


    /**
     * Unix set file under installBase. deploySchema rewrites it through the default branch of
     * writeORADBInstallerProperty.
     */
    private static final String C_ORCL_SET_FILE_UNX   = File.separator + "ORCL" + File.separator + "ORCL_set.sh";


    /**
     * Windows counterpart of the set file; performPathCorrection chooses between the two by
     * platform.
     */
    private static final String C_ORCL_SET_FILE_WIN   = File.separator + "ORCL" + File.separator + "ORCL_SET.BAT";


    /**
     * Install log whose last two lines checkLogFileForInstall reads to decide SUCCESS or FAILED
     * for a create operation.
     */
    private static final String C_ORACLE_INSTALL_LOG  = File.separator + "ORCL" + File.separator + "logs" + File.separator + "EOne_dbcsInstall.log";

    /**
     * Load log whose last line checkLogFileForUpdate reads after an update operation started by
     * deploySchema.
     */
    private static final String C_ORACLE_LOADLOG_LOG  = File.separator + "ORCL" + File.separator + "logs" + File.separator + "LoadLog.log";


    /**
     * Script run by the deploy task in update mode, from installBase/ORCL. The Unix process check
     * also watches for its name.
     */
    private static final String C_INSTALL_ORACLE_DATABASE_UNX = File.separator + "ORCL" + File.separator + "InstallOracleDatabase.sh";

    private static final String C_INSTALL_ORACLE_DATABASE_WIN = File.separator + "ORCL" + File.separator + "InstallOracleDatabase.ps1";



    /**
     * Sync scripts run by updateHostInfo and updateMultiHostInfo after the brivoza files are
     * rewritten.
     */
    private static final String C_EONE_SYNCH_UNX      = File.separator + "vmScripts" + File.separator + "EOne_Sync.ksh";

    private static final String C_EONE_SYNCH_WIN      = File.separator + "vmScripts" + File.separator + "EOne_Sync.ps1";


    /**
     * Password-change scripts: the first is used by changeJdeSchemaPwd(newPwd) and the V2 one by
     * changeJdeSchemaPwd(schemaName, newPwd).
     */
    private static final String C_SCHEMA_PWD_CHANGE   = File.separator + "vmScripts" + File.separator + "exe_gen_sql.ksh";
    private static final String C_SCHEMA_PWD_CHANGEV2   = File.separator + "vmScripts" + File.separator + "pwd_chg.ksh";

    /**
     * Prefixes under scfTargetDir. Callers append System.currentTimeMillis() and ".log", giving
     * for example <target>/logs/oradb-out-<millis>.log. The out and err names are computed by
     * separate calls, so their millisecond parts can differ.
     */
    private static final String ORADB_OUT_LOG         = File.separator + "logs" + File.separator + "oradb-out-";
    private static final String ORADB_ERR_LOG         = File.separator + "logs" + File.separator + "oradb-err-";

    /**
     * Markers searched for inside log lines with contains(), not matched as whole lines.
     */
    private static final String INSTALL_SUCCESS = "EnterpriseOne Database Component installed. Please review the logs";
    private static final String INSTALL_ERROR   = "One or more table loads appear to have failed";

    /**
     * Markers for the update path, checked against the last line of the load log.
     */
    private static final String DEPLOY_SUCCESS = "All load checks completed successfully";
    private static final String DEPLOY_ERROR   = "One or more load checks failed";
    

    /**
     * Absolute paths filled in by performPathCorrection from installBase. They keep their initial
     * values until a constructor calls it.
     */
    private String BRIVOZA_FILE    = "";
    private String BRIVOZA_ADD_FILE= "";
    private String ORCL_SET_FILE     = "";
    private String ORACLE_LOADLOG_LOG= "";
    private String ORACLE_INSTALL_LOG= "";
    private String INSTALL_ORACLE_DATABASE = "";
    private String EONE_SYNCH        = "";
    private String SCHEMA_PWD_CHANGE = "";
    private String SCHEMA_PWD_CHANGEV2 = "";

	/**
	 * Connection settings. Every constructor replaces DBURL with the result of getJdbcURL. DBUSER
	 * stays at its default unless setOraDBUser is called.
	 */
	private String DBURL       = "jdbc:oracle:thin:@"; 
	private String DBUSER      = "system";
	private String DBPASS      = "";
	private String DBHOST      = "localhost";
	private String DBSID       = "JDEORCL";
	private int DBPORT         = 1521;
	/**
	 * Last connection opened by getVersion, getJdbcURL or getDBConnection. It is overwritten on
	 * each call.
	 */
	private Connection con     = null;
    
    /**
     * The single worker thread runs deploy and delete tasks one after another. preDeregister shuts
     * it down, and from then on the status methods skip their checks once isTerminated() becomes
     * true.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Future of the most recently submitted task, whether deploy or delete. The StartDeploy and
     * StartDelete methods test it to decide whether a new task may start.
     */
    private Future          taskDB = null;
    private JdeDBSchemaDeployTask taskDeploy = null;
    private JdeDBSchemaDeleteTask taskDelete = null;
    
    /**
     * Selects the log used to judge an operation: LoadLog when true and the install log when
     * false. deploySchema sets it, and the register constructor restores it from the persisted
     * "UpdateOperation" value.
     */
    private boolean       bUpdateOperation = false;
    private boolean       bDeleteOperation = false;
    /**
     * Root of the installed script tree. Every path from performPathCorrection and the working
     * directories of the scripts hang off it.
     */
    private String        installBase = "";

	private static Logger logger = Logger.getLogger(ORAdb. class.getName());
    private String version = null;

	private String componentName = null;
	/**
	 * Platform name read once at construction. Every branch in this class compares it with
	 * "windows".
	 */
	private String platform  = E1Agent.getAgent().getPlatform();
    private String usageType;    
    
	/** Registers an existing Oracle database instance as a managed target.
	 */

	public ORAdb(String name, String host, int port, String sid, String password) throws Exception
	{
		super("oradb", name);
		logger.log (Level.FINE, "Registering a new Oracle Database Schema bean for the managed instance {0} using host {1}", new Object[]{name, host});

		// The credentials must be assigned before getJdbcURL, because that method opens a trial
		// connection with DBUSER and DBPASS.
		DBPASS = password;
		DBHOST = host;
		DBSID  = sid;
		DBPORT  = port;

		// getJdbcURL uses the persisted JDBC_URL when it is non-blank, otherwise it builds
		// host:port:sid. For example, host "db1", port 1521 and sid "JDEORCL" give
		// "jdbc:oracle:thin:@db1:1521:JDEORCL". A failed trial connection is only logged, so
		// construction continues.
		DBURL  = getJdbcURL();

	    // Of the three constructors, only this one registers the Oracle driver with DriverManager
	    // explicitly.
	    DriverManager.registerDriver(new OracleDriver());

		// Every constructor stores "false" here, which makes uninstall skip its unregister-only
		// branch.
		savePersistedProperty("existingServer", "false");
		// Restores the update flag after a restart, so the status checks read LoadLog rather than
		// the install log when the last operation was a deploySchema.
		if("1".equals(retrievePersistedProperty("UpdateOperation")))
		{
			logger.log (Level.FINE, "UpdateOperation = true");
			bUpdateOperation = true;
		}
		else
		{
			logger.log (Level.FINE, "UpdateOperation = false");
			bUpdateOperation = false;
		}
		// installBase is still at its field initialiser here, so this branch runs on construction:
		// the persisted INSTALL_DIR (trimmed) wins, and the default install base is used when it
		// is empty.
		if(installBase == null || installBase.trim().isEmpty())
		{
			installBase = retrievePersistedProperty("INSTALL_DIR");
			installBase = installBase.trim();
			
			if(installBase == null || installBase.isEmpty() )
			{
				installBase = C_DBCSV3_INSTALL_DIR;
			}
		}
		// Must come after installBase is settled, because every script and log path is derived
		// from it.
		performPathCorrection();

		// The health checker is keyed by instance name in the agent's map. Under the Map contract,
		// registering the same name again replaces the earlier checker.
		DBHealthChecker dbhc = new DBHealthChecker();
		dbhc.setORAdb(this);
		E1Agent.getAgent().getHealthCheckerMap().put(name, dbhc);

		logger.log (Level.FINEST, "Successfully Registered the managed target base implementation for managed instance {0}", name);
        			
	}

	/** Constructor called with DBCS configuration to initiate a createinstance command.
	 */
	public ORAdb(String name, String host, int port, String sid, String password, 
			   String e1Password, String componentName,
			   boolean prod, boolean prodDemo, boolean prist, boolean pristDemo, boolean crp,boolean crpDemo, boolean dev, boolean devDemo,
			   boolean shared, boolean adf, boolean ovr, boolean asm) throws Exception
	{
		super("oradb", name);

		logger.log (Level.FINE, "createinstance->Constructing a new Oracle Database Schema for DBCS/ComputeDB for the managed instance {0} using host {1}", new Object[]{name, host});

		DBPASS = password;
		DBHOST = host;
		DBSID  = sid;
		DBPORT  = port;

		DBURL  = getJdbcURL();

		// The E1 password is stored encoded. setORADBProperties, deploySchema and the host-info
		// methods decode it with DecodeBufferV1 when writing script variables.
		savePersistedProperty("E1PASS", E1AgentUtils.EncodeBufferV1(e1Password));

		// Each schema flag is persisted as "1" or "0". Every reader tests "1".equals(...), so any
		// other or missing value counts as off.
		savePersistedProperty("PROD", prod?"1":"0");
		savePersistedProperty("PRODDEMO", prodDemo?"1":"0");
		savePersistedProperty("PRIST", prist?"1":"0");
		savePersistedProperty("PRISTDEMO", pristDemo?"1":"0");
		savePersistedProperty("CRP", crp?"1":"0");
		savePersistedProperty("CRPDEMO", crpDemo?"1":"0");
		savePersistedProperty("DEV", dev?"1":"0");
		savePersistedProperty("DEVDEMO", devDemo?"1":"0");
		savePersistedProperty("SHARED", shared?"1":"0");
		savePersistedProperty("ADF", adf?"1":"0");
		savePersistedProperty("OVR", ovr?"1":"0");
		savePersistedProperty("ASM", asm?"1":"0");

		// A newly created instance starts in install mode, so its status is judged from the
		// install log until deploySchema switches modes.
		savePersistedProperty("UpdateOperation", "0");
		bUpdateOperation = false;

		savePersistedProperty("existingServer", "false");
		// Persists the component name. install() returns early as register-only when the field is
		// null or empty.
		setComponentName(componentName);

		// The createinstance path always uses the default install base, with no directory
		// argument.
		installBase = C_DBCSV3_INSTALL_DIR;
		performPathCorrection();

		DBHealthChecker dbhc = new DBHealthChecker();
		dbhc.setORAdb(this);
		E1Agent.getAgent().getHealthCheckerMap().put(name, dbhc);

		logger.log (Level.FINEST, "createinstance->Successfully constructed the managed target for DBCS/ComputeDB for managed instance {0}", name);

	}

	/** Constructor called with DBCS/ORADB configuration to initiate a createoradbinstance command.
	 */
	public ORAdb(String name, String host, int port, String sid, String pdbName, 
			 String password, String e1Password,
			 String installDir, String tableDir, String indexDir,
			 String componentName, boolean prod, boolean prodDemo, boolean prist, boolean pristDemo, boolean crp, boolean crpDemo,
			 boolean dev, boolean devDemo, boolean shared, boolean adf, boolean ovr, boolean asm, boolean rte, String jdbcUrl) throws Exception
	{
		super("oradb", name);

		logger.log (Level.FINE, "createoradbinstance->Constructing a new Oracle Database Schema for DBCS/ComputeDB for the managed instance {0} using host {1}", new Object[]{name, host});

		// JDBC_URL is persisted before getJdbcURL runs, so the URL given here takes precedence
		// over the host:port:sid form.
		if(jdbcUrl != null && !jdbcUrl.isEmpty())
		{
			savePersistedProperty("JDBC_URL", jdbcUrl);
		}
		DBPASS = password;
		DBHOST = host;
		DBSID  = sid;
		DBPORT  = port;
		DBURL = getJdbcURL();

		// Same encoding of the E1 password as in the createinstance constructor.
		savePersistedProperty("E1PASS", E1AgentUtils.EncodeBufferV1(e1Password));

		savePersistedProperty("PROD", prod?"1":"0");
		savePersistedProperty("PRODDEMO", prodDemo?"1":"0");
		savePersistedProperty("PRIST", prist?"1":"0");
		savePersistedProperty("PRISTDEMO", pristDemo?"1":"0");
		savePersistedProperty("CRP", crp?"1":"0");
		savePersistedProperty("CRPDEMO", crpDemo?"1":"0");
		savePersistedProperty("DEV", dev?"1":"0");
		savePersistedProperty("DEVDEMO", devDemo?"1":"0");
		savePersistedProperty("SHARED", shared?"1":"0");
		savePersistedProperty("ADF", adf?"1":"0");
		savePersistedProperty("OVR", ovr?"1":"0");
		savePersistedProperty("ASM", asm?"1":"0");

		savePersistedProperty("UpdateOperation", "0");
		bUpdateOperation = false;

		savePersistedProperty("existingServer", "false");
		setComponentName(componentName);

		installBase = C_DBCSV3_INSTALL_DIR;
		// Optional directories are persisted only when non-empty. The covertProperty methods add
		// TABLE_PATH, INDEX_PATH and PDB_NAME lines only when these properties are present.
		if(tableDir!=null && ! tableDir.isEmpty())
		{
			savePersistedProperty("TABLE_DIR", tableDir);
		}
		if(installDir!=null && ! installDir.isEmpty())
		{
			savePersistedProperty("INSTALL_DIR", installDir);
		}
		if(indexDir!=null && ! indexDir.isEmpty())
		{
			savePersistedProperty("INDEX_DIR", indexDir);
		}
		// PDB_NAME is also read by the delete task, which falls back to "jdeorcl" when it is
		// absent.
		if(pdbName!=null && ! pdbName.isEmpty())
		{
			savePersistedProperty("PDB_NAME", pdbName);
		}
		// RTE is one of the flags only this constructor persists. Both covertProperty methods and
		// getSchemaFlags read it.
		savePersistedProperty("RTE", rte?"1":"0");

		// The install base uses the trimmed installDir. The persisted INSTALL_DIR keeps the
		// untrimmed text, which the register constructor trims when it reads it back.
		if(installDir == null || installDir.trim().isEmpty())
		{
			installBase = C_DBCSV3_INSTALL_DIR;
		}
		else
		{
			installBase = installDir.trim();
		}
		performPathCorrection();

		DBHealthChecker dbhc = new DBHealthChecker();
		dbhc.setORAdb(this);
		E1Agent.getAgent().getHealthCheckerMap().put(name, dbhc);

		logger.log (Level.FINEST, "createoradbinstance->Successfully constructed the managed target for DBCS/ComputeDB for managed instance {0}", name);

	}

	public void postRegister(Boolean b)
	{
		logger.log (Level.FINEST, "Entering ORAdb.postRegister()");

		super.postRegister(b);

		logger.log (Level.FINEST, "Leaving ORAdb.postRegister()");
	}

	public void preDeregister() throws Exception
	{
		logger.log (Level.FINEST, "Entering ORAdb.preDeregister()");

		// The superclass deregistration runs before any task is cancelled.
		super.preDeregister();

		try
		{
			// cancel(true) interrupts the worker, which ends a deploy or delete task during its
			// sleep through the InterruptedException path. shutdownNow then stops the executor,
			// after which the status methods stop consulting it.
			if(! executor.isTerminated() && taskDB != null)
			{
				taskDB.cancel(true);
			}
			executor.shutdownNow();
		}
		catch(Exception ex1)
		{
               		logger.log(Level.INFO,  "ORAdb.preDeregister()-> Cancelling Task: " + taskDeploy.getName() + " : " + ex1.getMessage());
		}
		
		logger.log (Level.FINEST, "Leaving ORAdb.preDeregister()");
    }

    /** Starts an individual Oracle database instance. 
     */
    public void start(String options) throws Exception
    {
	     logger.log(Level.INFO, "ORAdb.start() For Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());

	     try {
			
			// Starts the database through the agent's bin/jde-db script, with "start" as its only
			// argument and bin as the working directory.
			String[] startDatabaseCommand = {E1Agent.getAgent().getJdeHome() + File.separator + "bin" + File.separator + "jde-db","start"};
            File jdeDB = new File(startDatabaseCommand[0]);
            // Marks the script executable for its owner only, before launching it.
            jdeDB.setExecutable(true, true);			
            // The two-argument executeCommand returns {stdout, stderr}. It catches its own
            // exceptions, so a failed launch appears here as empty output rather than reaching the
            // catch below.
            String[] cmdOutput = executeCommand(startDatabaseCommand, E1Agent.getAgent().getJdeHome() + File.separator + "bin");
			logger.log(Level.INFO, "ORAdb.start()->STDOUT: " + cmdOutput[0]);
			logger.log(Level.INFO, "ORAdb.start()->STDERROR: " + cmdOutput[1]);
		 }catch(Exception ex1)
		 {
		         logger.log(Level.INFO, "ORAdb.start()throwed exception for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + ":-ERROR" +ex1.getMessage());
			      throw ex1;
		 }
	  	logger.log(Level.INFO, "ORAdb.start() Successful for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());

    }
	private void performPathCorrection()
	{
		// Every derived path is installBase plus a fixed suffix. For example, installBase
		// "/u01/jde920" on Unix gives ORCL_SET_FILE "/u01/jde920/ORCL/ORCL_set.sh". Any later
		// change to installBase needs this method to run again.
		logger.log(Level.INFO, "Entering performPathCorrection() with INSTALL_DIR {0}", installBase);

		BRIVOZA_FILE     = installBase + C_BRIVOZA_FILE;
		BRIVOZA_ADD_FILE = installBase + C_BRIVOZA_ADD_FILE;

		if(platform.equals("windows"))
		{
			ORCL_SET_FILE = installBase + C_ORCL_SET_FILE_WIN;
		}
		else
		{
			ORCL_SET_FILE = installBase + C_ORCL_SET_FILE_UNX;
		}

		ORACLE_LOADLOG_LOG = installBase + C_ORACLE_LOADLOG_LOG;
		ORACLE_INSTALL_LOG = installBase + C_ORACLE_INSTALL_LOG;
		if(platform.equals("windows"))
		{
			INSTALL_ORACLE_DATABASE = installBase + C_INSTALL_ORACLE_DATABASE_WIN;
		}
		else
		{
			INSTALL_ORACLE_DATABASE = installBase + C_INSTALL_ORACLE_DATABASE_UNX;
		}

		if(platform.equals("windows"))
		{
			EONE_SYNCH = installBase + C_EONE_SYNCH_WIN;
		}
		else
		{
			EONE_SYNCH = installBase + C_EONE_SYNCH_UNX;
		}
		SCHEMA_PWD_CHANGE = installBase + C_SCHEMA_PWD_CHANGE;
		SCHEMA_PWD_CHANGEV2 = installBase + C_SCHEMA_PWD_CHANGEV2;

		logger.log(Level.INFO, "Exiting performPathCorrection() with INSTALL_DIR {0}", installBase);
	}

    public void startDBUsingJDBC() throws Exception
    {
		 OracleDataSource ods = null;
		 Statement stmt = null; 
		
	     logger.log(Level.INFO, "ORAdb.start() not supported.  For Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());

	     try {
			// The first connection uses prelim_auth as SYS with sysdba, which the driver allows
			// before the instance is running. It is used only to issue startup().
			ods = new OracleDataSource();

	        Properties props = new Properties();

	        props.setProperty("user", "sys");
	        props.setProperty("password", DBPASS);
	        props.setProperty("internal_logon", "sysdba");
            props.setProperty("prelim_auth", "true");

	        ods.setConnectionProperties(props);
	        ods.setURL(DBURL);

	        OracleConnection conn = (OracleConnection)ods.getConnection();

	        OracleConnection oraCon = conn;
		
	        oraCon.startup(OracleConnection.DatabaseStartupMode.NO_RESTRICTION); 

			conn.close();

			// A second, ordinary sysdba connection is opened once the instance has started,
			// because the prelim connection cannot run the SQL that follows.
			ods = new OracleDataSource();
	        props = new Properties();

	        props.setProperty("user", "sys");
	        props.setProperty("password", DBPASS);
	        props.setProperty("internal_logon", "sysdba");

	        ods.setConnectionProperties(props);
	        ods.setURL(DBURL);

	        conn = (OracleConnection)ods.getConnection();

	        stmt = conn.createStatement();
	        // Alter the state of the database to OPEN
	        stmt.executeUpdate("ALTER DATABASE MOUNT");
	        // MOUNT must come before OPEN. Opening an unmounted database fails.
	        stmt.executeUpdate("ALTER DATABASE OPEN");
		    // close the statement and the connection
		    stmt.close();
		    conn.close();
		 }catch(Exception ex1)
		 {
		         logger.log(Level.INFO, "ORAdb.start()throwed exception for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + ":-ERROR" +ex1.getMessage());
			      throw ex1;
		 }
	   	 logger.log(Level.INFO, "ORAdb.start() Successful for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());
    }


    /** Stops an individual Oracle Database instance. 
     */
    public void stop(String options) throws Exception 
	{
	     logger.log(Level.INFO, "ORAdb.stop() For Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());

	     try {
			String[] stopDatabaseCommand = {E1Agent.getAgent().getJdeHome() + File.separator + "bin" + File.separator + "jde-db","stop"};
            File jdeDB = new File(stopDatabaseCommand[0]);
            jdeDB.setExecutable(true, true);			
            String[] cmdOutput = executeCommand(stopDatabaseCommand, E1Agent.getAgent().getJdeHome() + File.separator + "bin");
			logger.log(Level.INFO, "ORAdb.stop()->STDOUT: " + cmdOutput[0]);
			logger.log(Level.INFO, "ORAdb.stop()->STDERROR: " + cmdOutput[1]);
		 }catch(Exception ex1)
		 {
		         logger.log(Level.INFO, "ORAdb.stop()throwed exception for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + ":-ERROR" +ex1.getMessage());
			      throw ex1;
		 }
	  	logger.log(Level.INFO, "ORAdb.stop() Successful for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());
    }
    public void stopDBUsingJDBC() throws Exception 
	{
		 OracleDataSource ods = null;
		 Statement stmt = null;

		 try {
				ods = new OracleDataSource();

		        Properties props = new Properties();

		        props.setProperty("user", "sys");
		        props.setProperty("password", DBPASS);
		        props.setProperty("internal_logon", "sysdba");

		        ods.setConnectionProperties(props);
		        ods.setURL(DBURL);

		        OracleConnection conn = (OracleConnection)ods.getConnection();

		        OracleConnection oraCon = conn;

		        // Follows the JDBC shutdown sequence: shutdown(IMMEDIATE) first, then close and
		        // dismount through SQL, and shutdown(FINAL) last to stop the instance. Changing
		        // this order leaves the instance running or makes the statements fail.
		        oraCon.shutdown(OracleConnection.DatabaseShutdownMode.IMMEDIATE);

		        stmt = conn.createStatement();
		        // Alter the state of the database to CLOSE NORMAL
		        stmt.executeUpdate("ALTER DATABASE CLOSE NORMAL");
		        stmt.executeUpdate("ALTER DATABASE DISMOUNT");
		        stmt.close();
		        // Shutdown the database with the SHUTDOWN_FINAL mode.
		        oraCon.shutdown(OracleConnection.DatabaseShutdownMode.FINAL);
		        conn.close();
		 }catch(Exception ex1)
		 {
		         logger.log(Level.INFO, "ORAdb.stop()throwed exception for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + ":-ERROR" +ex1.getMessage());
			      throw ex1;
		 }
	     logger.log(Level.INFO, "ORAdb.stop() Successful for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());
    }

    /**
     * Unregisters the Oracle Database Server instance, records the uninstall event and deletes the
     * target directory of this managed target.
     */
    public boolean uninstall() throws Exception 
	{
	   // Any stored value other than exactly "false" takes the unregister-only branch. Every
	   // constructor stores "false".
	   if (!"false".equals(retrievePersistedProperty("existingServer"))) 
       {
            logger.info("The Oracle Database Server '"+instanceName+"' will be unregistered but not uninstalled.");
           // Remove stored properties about pre-existing server.
           removePersistedProperty("existingServer");
       }

      // The uninstall event is recorded and the history document saved before the target directory
      // is removed.
      recordHistoricalEvent("uninstall");
      saveHistoryDocument();

      // Deletes this target's whole directory, including the extracted installer and the logs
      // written by the tasks. The method then reports true.
      E1AgentUtils.recursiveDelete(scfTargetDir);

       return true;
    }
    public int getState()
	{
        	logger.log (Level.FINEST, "Entering ORAdb.getState()");

			logger.log(Level.FINEST, "The state for Oracle Database instance '"+ instanceName + "': "+ state);

			// The state is recomputed from a live connection test on every call: 1 when a
			// connection opens and 3 when it fails. Any value given to setState is overwritten by
			// the next getState.
			if (testDBConnection()) {
				state = 1;
			} else {
				state = 3;
			}
			
        	logger.log (Level.FINEST, "Leaving ORAdb.getState()");

			return state;
    }

    public void setState(int state)
	{
            logger.log (Level.FINEST, "Entering ORAdb.setState()");

            this.state = state;
            logger.log(Level.FINEST, "Set state for Oracle Database Server '" + instanceName +
                                           "' to " + this.state);

            logger.log (Level.FINEST, "Leaving ORAdb.setState()");

    }


	public void performDefaultConfig(String configName) 
	{
		logger.log (Level.FINEST, "Entering ORAdb.performDefaultConfig()");

		super.performDefaultConfig(configName);

		logger.log (Level.FINEST, "Leaving ORAdb.performDefaultConfig()");
	}

	protected ObjectName getMetricObjectName(String metricType, String metricName) 
				throws MalformedObjectNameException, InstanceNotFoundException {
		// Queries the MBean server with a wildcard pattern and returns the first match. When
		// nothing matches, iterator().next() throws NoSuchElementException.
		return Server.getServer().getMBeanServer().queryNames(
				new ObjectName("jde:instanceName=" + instanceName + 
							   ",targetType=" + targetType + 
							   ",metricName=" + metricName + 
							   ",metricType=" + metricType + 
							   ",*"), null).iterator().next();
	}
    
    public boolean install() throws Exception
	{
		logger.log (Level.FINEST, "INSTALL - Beginning of Install. ");
		// A missing component name means the target only registers an existing database: no
		// archive is extracted and no script runs.
		if(componentName == null || componentName.isEmpty() || componentName == "")
		{
			logger.log (Level.FINEST, "INSTALL - This is a DB Register only operation. Schemas will not be installed");
			return true;
		}

		// The component archive is extracted into the target directory first. The installer zip
		// and scripts used below come from it.
		extractComponent(componentName, scfTargetDir.getAbsolutePath(), true);
		
		if(platform.equals("windows"))
		{
		    // Windows expects the v4 archive. Without it install() returns false before any script
		    // is touched.
		    File oraInstaller      = new File(scfTargetDir.getAbsolutePath() + "/" + ORADBV4_ZIP);

 
		    if(! oraInstaller.exists())
			{
			    logger.log (Level.SEVERE, "INSTALL - Cannot find DB Schema File" + oraInstaller.getAbsolutePath());
				return false;
			}

			// After extraction, "$INSTALL_DIR=..." in install.ps1 gets the quoted install base.
			// setScriptVariable matches the text before the first '=' exactly, so the script line
			// must be written without spaces around '='.
			E1AgentUtils.extractJarFile(scfTargetDir.getAbsolutePath()+File.separator+ORADBV4_ZIP, scfTargetDir.getAbsolutePath(), true);
			Map<String,String>   setOraProps = new HashMap<String,String>();
        	setOraProps.put("$INSTALL_DIR", "\""+installBase+"\"");
        	setScriptVariable(scfTargetDir.getAbsolutePath()+File.separator+INSTALL_WIN , setOraProps);

		}
		else
		{

			// Extract ORADB ZIP file
			if(! extractORADBV3ZipLinux())
			{
				return false;
			}
			
			// Set Environment Variable for ORADBV3 installer			
			Map<String,String>   setOraProps = new HashMap<String,String>();

			// The Unix install.sh gets INSTALL_DIR unquoted, so the value must not need shell
			// quoting.
			setOraProps.put("INSTALL_DIR", installBase);

			setScriptVariable(scfTargetDir.getAbsolutePath()+File.separator+INSTALL_UNX , setOraProps);


		}

		// Set Env Variable for JDE files on 920 version of the DB Schema distribution
		setORADBProperties();
		
		// Submits the install asynchronously: true only means the task was handed to
		// StartDeployJdeDB. Callers follow progress with getActiveDeploymentStatus.
		StartDeployJdeDB(getComponentName(), true);

		return true;
    }
    
    public void changeComponentWithUserName(String componentName, String userName) throws Exception
	{
		 logger.log(Level.FINEST, "Entering ORAdb.changeComponentWithUserName()");


		 logger.log(Level.FINEST, "Leaving ORAdb.changeComponentWithUserName()");	
     }


    public void setComponentName(String componentName)
	{
		this.componentName = componentName;
		savePersistedProperty("componentName", componentName);
    }
    public String getComponentName()
	{
		// Reads the persisted value rather than the field, so the name survives a restart even
		// though the field does not.
		return retrievePersistedProperty("componentName");
    }
    public String getUsageType()
	{
			return usageType;
    }

	public void reloadLogFiles()
	{
		logger.log(Level.FINEST, "Entering ORAdb.reloadLogFiles()");	
		// Three directories are added on each call: the target's logs and the ORCL and vmScripts
		// log folders under installBase.
		logDirs.add(scfTargetDir + File.separator + "logs");
		logDirs.add(installBase + File.separator + "ORCL" + File.separator + "logs");
		logDirs.add(installBase + File.separator + "vmScripts" + File.separator + "log");
		
		logCount =	ServerLogFile.discoverLogs(instanceName,
												targetType,
												null,
												this.getLogDirs(),
												new FilenameFilter() 
												{
													// Case-insensitive filter. Names ending in ".log"
													// are accepted, and so are names containing ".txt"
													// anywhere unless they end in ".out". For example
													// "run.txt.bak" is accepted, while "run.txt.out" and
													// "run.out" are not.
													public boolean accept(File f, String s) 
													{
														return s.toLowerCase().endsWith(".log") ||
														((s.toLowerCase().indexOf(".txt") != -1) &&
														(!s.toLowerCase().endsWith(".out")));
													}
												},
												true);		

		logger.log(Level.FINEST, "Leaving ORAdb.reloadLogFiles()");	
	}

	public String retrieveInstanceVersion()
	{
		return super.retrieveInstanceVersion();
	}

    public void handleNotification(Notification notification, Object handback) {
        
    }
	
	//#################################### getters and setters methods 

	public void setOraDBUser(String user)
	{
		DBUSER = user;
	}
	public String getOraDBUser()
	{
		return DBUSER;
	}
	public void setOraDBPass(String pass)
	{       
        // Asks the ManagedTargets MBean to change the stored "OraDBPass" property. DBPASS is
        // updated whenever the invoke returns without throwing, whatever Boolean it returns. On an
        // exception, DBPASS keeps its old value.
        try
		{
            ((Boolean) mBeanServer.invoke(new ObjectName("jde:targetType=ManagedTargets"), 
                                             "changeInstanceProperty",
                                             new String[] { instanceName, "OraDBPass", pass }, 
                                             new String[] { "java.lang.String", "java.lang.String", "java.lang.String" })).booleanValue();

			DBPASS = pass;
        }
		catch(Exception ex)
		{
		         logger.log(Level.INFO, "ORAdb.changeSysPwd()throwed exception for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + ":-ERROR" + ex.getMessage());
		}


    }
	public String getOraDBPass()
	{
		return DBPASS;
	}

	public void setOraDBHost(String host)
	{
		DBHOST = host;
	}
	public String getOraDBHost()
	{
		return DBHOST;
	}


	public void setOraDBSid(String sid)
	{
		DBSID  = sid;
	}
	public String getOraDBSid()
	{
		return DBSID;
	}

	public void setOraDBPort(int port)
	{
		DBPORT  = port;
	}	
	public int getOraDBPort()
	{
		return DBPORT;
	}

	public void setVersion(String ver)
	{
		version  = ver;
	}	
	public String getVersion()
	{
		try {
				// The version is cached after the first successful query. While it is null, each
				// call opens a connection with DBUSER and DBPASS and reads v$instance again.
				if(version == null || version == "")
				{
					OracleDataSource    ods = new OracleDataSource();
					Properties props = new Properties();

			        props.setProperty("user", DBUSER);
			        props.setProperty("password", DBPASS);
			        ods.setConnectionProperties(props);
			        ods.setURL(DBURL);

					con = ods.getConnection();

					Statement stmt = con.createStatement();
					ResultSet rs = stmt.executeQuery("SELECT version FROM v$instance");

					// Only the first row is read. If the query returns no row, version stays unset
					// and the next call queries again.
					if (rs.next())
						  version = rs.getString(1);

					rs.close();
					stmt.close();
					con.close();
				}
			} catch (Exception e) {
		       // Failures are logged, and the cached value, possibly null, is still returned.
		       logger.log(Level.SEVERE, "Exception thrown while getting Oracle Version for instance '"+instanceName+"':" + e.getMessage());
        	}

		return version;
	}


	public String getJdbcURL()
	{
		logger.log (Level.INFO, "getJdbcURL()-> ENTER");

		// A non-blank persisted JDBC_URL is used as is. Otherwise the thin host:port:sid URL is
		// built from the current fields.
		String tnsUrl = retrievePersistedProperty("JDBC_URL");
		
		logger.log (Level.FINE, "getJdbcURL()-> JDBC_URL : " + tnsUrl);

		if(! tnsUrl.trim().isEmpty())
		{
			// The trial connection only logs whether this URL works. It is closed at once, and the
			// URL is returned whether or not it succeeded.
			try {
					logger.log (Level.FINE, "getJdbcURL()-> Connect using TNS URL:" + tnsUrl);

					OracleDataSource    ods = new OracleDataSource();
					Properties props = new Properties();

			        props.setProperty("user", DBUSER);
			        props.setProperty("password", DBPASS);
			        ods.setConnectionProperties(props);
			        ods.setURL(tnsUrl);
					con = ods.getConnection();
					con.close();

				} catch (Exception e) {
			       logger.log(Level.SEVERE, "getJdbcURL()-> ERROR: Connect using TNS URL: '"+tnsUrl+"':" + e);
		        }

		}
		else
		{
			try {
					// Built from DBHOST, DBPORT and DBSID, for example
					// "jdbc:oracle:thin:@localhost:1521:JDEORCL" with the field defaults.
					tnsUrl = "jdbc:oracle:thin:@"+DBHOST+":"+DBPORT+":"+DBSID; 

					logger.log (Level.FINE, "getJdbcURL()-> Connect using SID:" + tnsUrl);

					OracleDataSource    ods = new OracleDataSource();
					Properties props = new Properties();

			        props.setProperty("user", DBUSER);
			        props.setProperty("password", DBPASS);
			        ods.setConnectionProperties(props);
			        ods.setURL(tnsUrl);
					con = ods.getConnection();
					con.close();

				} catch (Exception e) {
			       logger.log(Level.INFO, "getJdbcURL()-> ERROR: Connect using SID URL: '"+tnsUrl+"':" + e);
		        }

		}
		logger.log (Level.INFO, "getJdbcURL()-> EXIT");
		return tnsUrl;
	}

	public boolean testDBConnection()
	{

			try {
		        // The connection is opened only to prove reachability and closed at once. Any
		        // exception, from connecting or closing, yields false.
		        con = getDBConnection();
				con.close();
			} catch (Exception e) {
		       logger.log(Level.SEVERE, "Exception thrown connecting Oracle Database Instance: '"+instanceName+"':" + e.getMessage());
		       return false;
        	}

		return true;
	}

	Map covertPropertyToUnixProperty()
	{
			// Keys are the full text before '=' in ORCL_set.sh lines, so "export PROD" replaces
			// the value of a line "export PROD=NO". Flags become YES or NO, with YES only for a
			// persisted "1".
			Map   setOraProps = new HashMap<String,String>();

			if("1".equals(retrievePersistedProperty("PROD")))
			{
				setOraProps.put("export PROD", "YES");
			}
			else
			{
				setOraProps.put("export PROD", "NO");
			}
			if("1".equals(retrievePersistedProperty("PRODDEMO")))
			{
				setOraProps.put("export PRODDEMO", "YES");
			}
			else
			{
				setOraProps.put("export PRODDEMO", "NO");
			}
			if("1".equals(retrievePersistedProperty("PRIST")))
			{
				setOraProps.put("export PRIST", "YES");
			}
			else
			{
				setOraProps.put("export PRIST", "NO");
			}
			if("1".equals(retrievePersistedProperty("PRISTDEMO")))
			{
				setOraProps.put("export PRISTDEMO", "YES");
			}
			else
			{
				setOraProps.put("export PRISTDEMO", "NO");
			}
			if("1".equals(retrievePersistedProperty("CRP")))
			{
				setOraProps.put("export CRP", "YES");
			}
			else
			{
				setOraProps.put("export CRP", "NO");
			}
			if("1".equals(retrievePersistedProperty("CRPDEMO")))
			{
				setOraProps.put("export CRPDEMO", "YES");
			}
			else
			{
				setOraProps.put("export CRPDEMO", "NO");
			}
			if("1".equals(retrievePersistedProperty("DEV")))
			{
				setOraProps.put("export DEV", "YES");
			}
			else
			{
				setOraProps.put("export DEV", "NO");
			}
			if("1".equals(retrievePersistedProperty("DEVDEMO")))
			{
				setOraProps.put("export DEVDEMO", "YES");
			}
			else
			{
				setOraProps.put("export DEVDEMO", "NO");
			}
			if("1".equals(retrievePersistedProperty("SHARED")))
			{
				setOraProps.put("export SHARED", "YES");
			}
			else
			{
				setOraProps.put("export SHARED", "NO");
			}
			if("1".equals(retrievePersistedProperty("ADF")))
			{
				setOraProps.put("export ADF", "YES");
			}
			else
			{
				setOraProps.put("export ADF", "NO");
			}
			if("1".equals(retrievePersistedProperty("OVR")))
			{
				setOraProps.put("export OVR", "YES");
			}
			else
			{
				setOraProps.put("export OVR", "NO");
			}
			if("1".equals(retrievePersistedProperty("ASM")))
			{
				setOraProps.put("export ASM", "YES");
			}
			else
			{
				setOraProps.put("export ASM", "NO");
			}
			if("1".equals(retrievePersistedProperty("RTE")))
			{
				setOraProps.put("export RTE", "YES");
			}
			else
			{
				setOraProps.put("export RTE", "NO");
			}

			// The directory and PDB lines are added only when those properties were persisted, so
			// lines for absent ones keep their existing values.
			String tablePath = retrievePersistedProperty("TABLE_DIR");
			if(tablePath != null && ! tablePath.isEmpty() )
			{
				setOraProps.put("export TABLE_PATH", tablePath);
			}
			String indexPath = retrievePersistedProperty("INDEX_DIR");
			if(indexPath != null && ! indexPath.isEmpty() )
			{
				setOraProps.put("export INDEX_PATH", indexPath);
			}
			String pdbName = retrievePersistedProperty("PDB_NAME");
			if(pdbName != null && ! pdbName.isEmpty() )
			{
				setOraProps.put("export PDB_NAME", pdbName);
			}
			// CONNECT_STRING is set to DBSID only when both the table and index directories are
			// present. For example, TABLE_DIR "/data/t", INDEX_DIR "/data/i" and DBSID "PDB1" add
			// "export CONNECT_STRING=PDB1".
			if(!tablePath.isEmpty() && !indexPath.isEmpty())
			{
				logger.log(Level.INFO, "We are creating a ComputeDB instance. So SID is modified");
				if(DBSID != null && !DBSID.isEmpty())
					setOraProps.put("export CONNECT_STRING", DBSID);
			}
		return setOraProps;
	}


	Map covertPropertyToWindowsProperty()
	{
			// Same flags as the Unix map, keyed with the "@set " prefix used by ORCL_SET.BAT
			// lines.
			Map   setOraProps = new HashMap<String,String>();

			if("1".equals(retrievePersistedProperty("PROD")))
			{
				setOraProps.put("@set PROD", "YES");
			}
			else
			{
				setOraProps.put("@set PROD", "NO");
			}
			if("1".equals(retrievePersistedProperty("PRODDEMO")))
			{
				setOraProps.put("@set PRODDEMO", "YES");
			}
			else
			{
				setOraProps.put("@set PRODDEMO", "NO");
			}
			if("1".equals(retrievePersistedProperty("PRIST")))
			{
				setOraProps.put("@set PRIST", "YES");
			}
			else
			{
				setOraProps.put("@set PRIST", "NO");
			}
			if("1".equals(retrievePersistedProperty("PRISTDEMO")))
			{
				setOraProps.put("@set PRISTDEMO", "YES");
			}
			else
			{
				setOraProps.put("@set PRISTDEMO", "NO");
			}
			if("1".equals(retrievePersistedProperty("CRP")))
			{
				setOraProps.put("@set CRP", "YES");
			}
			else
			{
				setOraProps.put("@set CRP", "NO");
			}
			if("1".equals(retrievePersistedProperty("CRPDEMO")))
			{
				setOraProps.put("@set CRPDEMO", "YES");
			}
			else
			{
				setOraProps.put("@set CRPDEMO", "NO");
			}
			if("1".equals(retrievePersistedProperty("DEV")))
			{
				setOraProps.put("@set DEV", "YES");
			}
			else
			{
				setOraProps.put("@set DEV", "NO");
			}
			if("1".equals(retrievePersistedProperty("DEVDEMO")))
			{
				setOraProps.put("@set DEVDEMO", "YES");
			}
			else
			{
				setOraProps.put("@set DEVDEMO", "NO");
			}
			if("1".equals(retrievePersistedProperty("SHARED")))
			{
				setOraProps.put("@set SHARED", "YES");
			}
			else
			{
				setOraProps.put("@set SHARED", "NO");
			}
			if("1".equals(retrievePersistedProperty("ADF")))
			{
				setOraProps.put("@set ADF", "YES");
			}
			else
			{
				setOraProps.put("@set ADF", "NO");
			}
			if("1".equals(retrievePersistedProperty("OVR")))
			{
				setOraProps.put("@set OVR", "YES");
			}
			else
			{
				setOraProps.put("@set OVR", "NO");
			}
			if("1".equals(retrievePersistedProperty("ASM")))
			{
				setOraProps.put("@set ASM", "YES");
			}
			else
			{
				setOraProps.put("@set ASM", "NO");
			}
			if("1".equals(retrievePersistedProperty("RTE")))
			{
				setOraProps.put("@set RTE", "YES");
			}
			else
			{
				setOraProps.put("@set RTE", "NO");
			}

			String tablePath = retrievePersistedProperty("TABLE_DIR");
			if(tablePath != null && ! tablePath.isEmpty() )
			{
				setOraProps.put("@set TABLE_PATH", tablePath);
			}
			String indexPath = retrievePersistedProperty("INDEX_DIR");
			if(indexPath != null && ! indexPath.isEmpty() )
			{
				setOraProps.put("@set INDEX_PATH", indexPath);
			}
			String pdbName = retrievePersistedProperty("PDB_NAME");
			if(pdbName != null && ! pdbName.isEmpty() )
			{
				setOraProps.put("@set PDB_NAME", pdbName);
			}
			// Same CONNECT_STRING rule as the Unix map: both directories must be present.
			if(!tablePath.isEmpty() && !indexPath.isEmpty())
			{
				logger.log(Level.INFO, "We are creating a ComputeDB instance. So SID is modified");
				if(DBSID != null && !DBSID.isEmpty())
					setOraProps.put("@set CONNECT_STRING", DBSID);
			}

		return setOraProps;
	}
	void setORADBProperties() throws Exception
	{
			Map   setOraProps = null;
			// The map is chosen by platform, so the keys match the syntax of the set file being
			// edited.
			if(platform.equals("windows"))
			{
				setOraProps = covertPropertyToWindowsProperty();
			}
			else
			{
				setOraProps = covertPropertyToUnixProperty();
			}
			
			try
			{
				if(setOraProps != null )
				{
					// Passwords are added after the flags. Unix values are wrapped in double
					// quotes so the shell keeps them as one word, while the batch file gets them
					// bare. The E1 password is decoded from its stored form.
					if(platform.equals("windows"))
					{
						setOraProps.put("@set SYSADMIN_PSSWD", DBPASS);
						setOraProps.put("@set SECURE_PSWD", E1AgentUtils.DecodeBufferV1(retrievePersistedProperty("E1PASS")));
					}
					else
					{
						setOraProps.put("export SYSADMIN_PSSWD", "\"" +DBPASS+"\"");
						setOraProps.put("export SECURE_PSWD", "\"" +E1AgentUtils.DecodeBufferV1(retrievePersistedProperty("E1PASS"))+"\"");
					}
				}
			}catch(Exception ex)
			{

				logger.log(Level.INFO, "Exception thrown Decoding DecodingPassword for Instance: '"+instanceName+"':" + ex.getMessage());
				// A decoding failure is logged and rethrown, so install() stops before submitting
				// the task.
				throw ex;
			}
			// bUpdateInstaller true sends the edit to the set file inside the extracted installer
			// tree under scfTargetDir.
			writeORADBInstallerProperty(false,true, setOraProps,false);
		
	}

	//############### END getter and setter methods 



	/** Rewrites the KEY=VALUE lines of a script file, replacing the values of keys found in the given map.
     */
	protected void setScriptVariable(String filePath, Map changeProperty)
	{

			logger.finer("setScriptVariable()->ENTER");

			PrintWriter utilPrintWriter = null;
			BufferedReader utilBufferedReader = null;

			String  line   = null;
			String  out = null;
			String  scriptPath = filePath;

			try {

				utilPrintWriter = new PrintWriter(new File(scriptPath + ".tmp"), "US-ASCII");
				utilBufferedReader = new BufferedReader(new FileReader(scriptPath));

				ArrayList<String[]> content = new ArrayList<String[]>();

				while ((line = utilBufferedReader.readLine()) != null) 
				{
					// Lines whose text contains a password key are kept out of the logs.
					if(! line.contains("_PSSWD") && ! line.contains("_PSWD"))
					{
					    logger.log (Level.FINE, "setScriptVariable()-> IN LINE : "+ line);
					}

					// Each line is split at its first '='. For example "export PROD=NO" gives key
					// "export PROD" and value "NO", and a value such as "a=b" stays whole. Lines
					// without '=' are kept verbatim with a null value.
					int eq = line.indexOf("=");

					String[] pair = new String[2];

					if (eq == -1) 
					{
						pair[0] = line;
						content.add(pair);
						continue;
					}

					pair[0] = line.substring(0, line.indexOf("="));
					pair[1] = line.substring(line.indexOf("=")+1);

					if(changeProperty.containsKey(pair[0]))
					{
						pair[1] = (String)changeProperty.get(pair[0]);
					}

					content.add(pair);
				}

				for(String[] pair : content) 
				{
					// A null value means the line had no '=' and is written back unchanged. "KEY="
					// has an empty value and is written back as "KEY=".
					if(pair[1] == null) 
					{
						out = pair[0];
					} 
					else 
					{
						out=pair[0]+"="+pair[1];
					}
					utilPrintWriter.println(out);

					if(! out.contains("_PSSWD") && ! out.contains("_PSWD"))
					{
						System.out.println(out);
						logger.log (Level.FINE, "setScriptVariable()-> OUT LINE : "+ out);
					}
				}

				utilBufferedReader.close();

				// checkError flushes the writer and reports any earlier write failure. On failure
				// the rename is skipped and the .tmp file stays behind.
				if (utilPrintWriter.checkError()) 
				{
					logger.log (Level.SEVERE, "setScriptVariable()-> WRITE Exception: ");
				} 
				else 
				{
					utilPrintWriter.close();
					logger.log (Level.FINE, "setScriptVariable()-> RENAME FILES ");

					File oldTargetTL = new File(scriptPath);
					File targetTL     = new File(scriptPath + ".old");
					File newTargetTL = new File(scriptPath + ".tmp");

					oldTargetTL.renameTo(targetTL);
					newTargetTL.renameTo(new File(scriptPath));

					// On Unix the rewritten script is set to mode 700 so its owner can still
					// execute it.
					if(! platform.equals("windows"))
					{
							logger.log (Level.FINE, "setScriptVariable()-> CHMOD FILE ");

							String[] cmd  = { "chmod", "700",  scriptPath };

							executeCommand(cmd, null);

							logger.log (Level.FINE, "setScriptVariable()-> EXECUTE CHMOD FILE ");
					}
				}

			} catch (Exception e) 
			{
				 // Errors here are only logged. The caller continues as if the edit had succeeded.
				 logger.log(Level.SEVERE, "setScriptVariable()-> Exception: " , e.getStackTrace());
			}

			
	}
	/** Rewrites the KEY=VALUE lines of the brivoza, brivoza.add or ORCL set file,
	 *  replacing the values of keys found in the given map.
     */
	protected void writeORADBInstallerProperty(boolean bUpdateBRIVOZA, boolean bUpdateInstaller, Map changePropertyMap, boolean bUpdateBRIVOZAAdd)
	{
			logger.finer("writeORADBInstallerProperty()->ENTER");

			PrintWriter utilPrintWriter = null;
			BufferedReader utilBufferedReader = null;

			String  line   = null;
			String  out = null;

			String  inFile = "";

			// Target precedence: brivoza first, then brivoza.add, then the extracted installer's
			// set file, and otherwise ORCL_SET_FILE under installBase. For example, deploySchema
			// passes (false, false, map, false) and so edits ORCL_SET_FILE.
			if(bUpdateBRIVOZA)
			{
				inFile = BRIVOZA_FILE;
			}
			else if(bUpdateBRIVOZAAdd)
			{
				inFile = BRIVOZA_ADD_FILE;
			}
			else if(bUpdateInstaller)
			{
				if(platform.equals("windows"))
				{
					inFile = scfTargetDir.getAbsolutePath() + File.separator + "install" + File.separator + "jde920" + File.separator + "ORCL" + File.separator + "ORCL_SET.BAT";
				}
				else
				{
					inFile = scfTargetDir.getAbsolutePath() + File.separator + "install" + File.separator + "jde920" + File.separator + "ORCL" + File.separator + "ORCL_set.sh";
				}

				logger.log (Level.FINE, "writeORADBInstallerProperty()-> inFile : "+ inFile);
			}
			else
			{
				inFile = ORCL_SET_FILE;
			}

				try {

					utilPrintWriter = new PrintWriter(new File(inFile + ".tmp"), "US-ASCII");
					utilBufferedReader = new BufferedReader(new FileReader(inFile));

					ArrayList<String[]> content = new ArrayList<String[]>();

					logger.log (Level.FINE, "writeORADBInstallerProperty()->BEGIN Reading ORCL_set.sh/ORCL_SET.BAT file");

					while ((line = utilBufferedReader.readLine()) != null) 
					{
						// The _PWD check also hides the JDE_DB_SYS_PWD and JDE_DB_USR_PWD lines
						// written by the brivoza updates.
						if(! line.contains("_PSSWD") && !line.contains("_PSWD") && !line.contains("_PWD"))
						{
						    logger.log (Level.FINE, "writeDbcsInstallerProperty()-> IN LINE : "+ line);
						}
						int eq = line.indexOf("=");

						String[] pair = new String[2];

						if (eq == -1) 
						{
							pair[0] = line;
							content.add(pair);
							continue;
						}
						// Same first-'=' split as in setScriptVariable. Only keys present in the
						// map change, and all other lines pass through as read.
						pair[0] = line.substring(0, line.indexOf("="));
						pair[1] = line.substring(line.indexOf("=")+1);

						if(changePropertyMap.containsKey(pair[0]))
						{
							pair[1] = (String)changePropertyMap.get(pair[0]);
						}

						content.add(pair);
					}

					logger.log (Level.FINE, "writeORADBInstallerProperty()->END Reading ORCL_set.sh/ORCL_SET.BAT");

					logger.log (Level.FINE, "writeORADBInstallerProperty()->BEGIN Writing ORCL_set.sh.tmp/ORCL_SET.BAT.tmp");

					for(String[] pair : content) 
					{
						if(pair[1] == null) 
						{
							out = pair[0];
						} 
						else 
						{
							out=pair[0]+"="+pair[1];
						}
						utilPrintWriter.println(out);

						if(! out.contains("_PSSWD") && !out.contains("_PSWD") && !out.contains("_PWD"))
						{
							System.out.println(out);
							logger.log (Level.FINE, "writeDbcsInstallerProperty()-> OUT LINE : "+ out);
						}
					}

					logger.log (Level.FINE, "writeORADBInstallerProperty()->END Writing ORCL_set.sh.tmp/ORCL_SET.BAT.tmp");

					utilBufferedReader.close();

					if (utilPrintWriter.checkError()) 
					{
						logger.log (Level.SEVERE, "writeORADBInstallerProperty()-> WRITE Exception: ");
					} 
					else 
					{
						utilPrintWriter.close();
						logger.log (Level.FINE, "writeORADBInstallerProperty()-> RENAME FILES ");

						File oldTargetTL = new File(inFile);
						File targetTL     = new File(inFile + ".old");
						File newTargetTL = new File(inFile + ".tmp");

						// On Windows, File.renameTo will not overwrite an existing file, so a
						// previous .old is deleted first to let the backup rename go through.
						if(platform.equals("windows") && targetTL.exists())
						{
							targetTL.delete();
						}

						oldTargetTL.renameTo(targetTL);
						newTargetTL.renameTo(new File(inFile));

						// Restores owner-only execute permission on Unix after the swap.
						if(! platform.equals("windows"))
						{
								logger.log (Level.FINE, "writeORADBInstallerProperty()-> CHMOD FILE ");
								String[] cmd  = { "chmod", "700",  inFile };

								executeCommand(cmd, null);

								logger.log (Level.FINE, "writeORADBInstallerProperty()-> EXECUTE CHMOD FILE ");
						}

					}

				} catch (Exception e) 
				{
					 logger.log(Level.SEVERE, "writeORADBInstallerProperty()-> Exception: " + e.getMessage());
					 // Failures are rethrown unchecked, so the callers' catch(Exception) blocks
					 // report false rather than carrying on.
					 throw new RuntimeException(e);
					 
				}
			
	}

	public String getActiveDeployment()
	{
		logger.fine("getActiveDeployment()->ENTER");

		String activeComponent = getComponentName();
		
        // While a deploy task exists, its component name is reported. Otherwise the persisted
        // component name is returned. taskDeploy keeps its value after a later delete task, so the
        // last deploy's name is still reported.
        if(taskDB != null && taskDeploy != null)
        {
			activeComponent = taskDeploy.getName();
		}

		logger.fine("getActiveDeployment()->EXIT");

		return activeComponent;

	}
	public String getActiveDeploymentStatus()
	{
		String deploymentStatus = UNKNOWN;
		int    returnValue      = -1;

		logger.fine("getActiveDeploymentStatus()->ENTER");

		try
		{
			// Once the executor has terminated after preDeregister, no check runs and the result
			// stays UNKNOWN.
			if(! executor.isTerminated())
			{
                logger.fine("getActiveDeploymentStatus()-> Thread is still Running");

                if(taskDB != null && taskDeploy != null)
                {
					// A finished task is judged from the log only when no installer script process
					// is seen. If one is still seen, the status stays at its initial UNKNOWN.
					if (taskDB.isCancelled()) 
					{
						deploymentStatus = CANCELLED;
					} 
					else if (taskDB.isDone()) 
					{
						if(! checkIfScriptIsRunning())
						{
							if(bUpdateOperation)
							{
								returnValue = checkLogFileForUpdate();
							}
							else
							{
								returnValue = checkLogFileForInstall();
							}
							// Mapping of the log result: 1 gives SUCCESS, -1 (empty or unreadable
							// log) gives UNKNOWN, and 0 gives FAILED. For example, an update whose
							// load log ends with "All load checks completed successfully" gives 1
							// and so SUCCESS.
							if(returnValue == 1)
							{
								deploymentStatus = SUCCESS;
							}
							else if (returnValue == -1)	
							{
								deploymentStatus = UNKNOWN;
							}
							else
							{
								deploymentStatus = FAILED;
							}
						}
					} 
					else 
					{
						deploymentStatus = RUNNING;
					}
				}
				else
				{
                    // Without a task object, for example after a restart, the status is inferred
                    // only from the process listing and the log, and a running script reports
                    // RUNNING.
                    logger.fine("getActiveDeploymentStatus()-> Thread has terminated. Checking the log file for SUCCESS/FAILED");

				    if(! checkIfScriptIsRunning())
					{
						if(bUpdateOperation)
						{
							returnValue = checkLogFileForUpdate();
						}
						else
						{
							returnValue = checkLogFileForInstall();
						}
						if(returnValue == 1)
						{
							deploymentStatus = SUCCESS;
						}
						else if (returnValue == -1)	
						{
							deploymentStatus = UNKNOWN;
						}
						else
						{
							deploymentStatus = FAILED;
						}
					}
					else
					{
						deploymentStatus = RUNNING;
					}
				}
			}
		}catch(Exception ex1)
		{
                logger.log(Level.SEVERE,  "getActiveDeploymentStatus(): "+taskDeploy.getName() + " : "+ex1.getMessage());
		        deploymentStatus = UNKNOWN;
		}

		logger.log(Level.FINEST, "getActiveDeploymentStatus()->EXIT with Status = " + deploymentStatus);

		return deploymentStatus;
	}
	
	/**
	 * Synchronized, so two callers cannot both see a finished taskDB and submit twice.
	 */
	public synchronized void StartDeployJdeDB(String componentName, boolean bInstallSchema)
	{
			try
			{
				// The logs folder must exist before the task starts, because the ProcessBuilder
				// redirects point at files inside it and starting fails when the folder is
				// missing.
				File riDir = new File(scfTargetDir, "logs");
				riDir.mkdir();
			}
			catch(Exception ex)
			{
				logger.log(Level.SEVERE, "StartDeployJdeDB()->mkdir "+ ex.getMessage());
			}
	     
	        // A task is submitted only when none exists or the previous one is done or cancelled.
	        // Otherwise the call returns without effect and the running task, deploy or delete,
	        // continues.
	        if(taskDB == null) 
	        {
	            // bInstallSchema true builds a create task, which runs the extracted install
	            // script. False builds an update task, which runs InstallOracleDatabase under
	            // installBase.
	            if(bInstallSchema)
	                taskDeploy = new JdeDBSchemaDeployTask(componentName);
	            else
	                taskDeploy = new JdeDBSchemaDeployTask(componentName, true);
	                
	            taskDB = executor.submit(taskDeploy);

	            logger.log(Level.INFO, "StartDeployJdeDB new : " );
	        }
	        else if(taskDB.isDone() ||taskDB.isCancelled())
	        {                   
	            taskDeploy = null;

	            if(bInstallSchema)
	                taskDeploy = new JdeDBSchemaDeployTask(componentName);
	            else
	                taskDeploy = new JdeDBSchemaDeployTask(componentName, true);

	            taskDB = executor.submit(taskDeploy);
	                
	            logger.log(Level.INFO, "StartDeployJdeDB: " );
	        }
		
	}

    public boolean extractORADBV3ZipLinux()
    {
	    // The v3 archive is preferred when present, otherwise dbcs.zip is unzipped. Either way it
	    // is unzipped into scfTargetDir.
	    String[] cmd  = { "unzip" , ""};

		if( new File(scfTargetDir.getAbsolutePath() + "/" + ORADBV3_ZIP).exists())
		{
        	cmd[1] = scfTargetDir.getAbsolutePath() + "/" + ORADBV3_ZIP;
		}
        else
        {
        	cmd[1] = scfTargetDir.getAbsolutePath() + "/" + ORADBV4_ZIP;
        }

	     try
	     {
	           	logger.log (Level.FINE, "extractORADBV3ZipLinux()->Started Extracting: " + cmd[1]);

				// The two-argument executeCommand handles its own exceptions and the unzip output
				// is not examined, so this method returns true once the command has run.
				executeCommand(cmd, scfTargetDir.getAbsolutePath());

				logger.log (Level.FINE, "extractORADBV3ZipLinux()->Finished Extracting: " + cmd[1]);
			
	     }catch(Exception ex)
	     {
		    	logger.log (Level.FINE, "extractORADBV3ZipLinux()-> Exception: " + ex.getStackTrace());
				return false;
	     }

        return true;
    }
    
    public boolean checkIfScriptIsRunning()
    {
		if(platform.equals("windows"))
	        return checkIfScriptIsRunningWindows();
	    else
    	    return checkIfScriptIsRunningUnix();
	}

    public boolean checkIfScriptIsRunningUnix()
    {
            // The ps output is searched as one text for either script name. It is a substring
            // match, so any listed command line containing the name counts as running.
            String[] cmd  = { "ps" , "-o", "cmd"};

            try
            {
                logger.log (Level.FINE, "checkIfScriptIsRunning()");

                String[] retData = executeCommand(cmd, null);
				
				int idx1 = retData[0].indexOf("InstallOracleDatabase.sh");
				int idx2 = retData[0].indexOf("load_data.sh");

				// A match on either the installer or the load script counts as running. The deploy
				// task's wait loop and the status methods depend on this result.
				if(idx1 != -1 || idx2 != -1)
                {
                    logger.log (Level.FINE, "checkIfScriptIsRunning()-> InstallOracleDatabase.sh/load_data.sh is RUNNING");
					return true;
                }
				
                logger.log (Level.FINE, "checkIfScriptIsRunning()-> InstallOracleDatabase.sh/load_data.sh is NOT RUNNING");
                
            }catch(Exception ex)
            {
                // A failure to run ps is logged and reported as not running, which lets the deploy
                // task's wait loop end.
                logger.log (Level.FINE, "checkIfScriptIsRunning()-> Exception: " + ex.getStackTrace());               
            }

        return false;
    }

    public boolean checkIfScriptIsRunningWindows()
    {
            // WMIC lists every process with its command line. Each line is matched
            // case-insensitively against install.ps1 and InstallOracleDatabase.ps1.
            String[] cmdO={
              "WMIC",
              "path",
              "win32_process",
              "get",
              "Caption,Processid,Commandline"
                  };   

            try
            {

	    		Process p = new ProcessBuilder(cmdO).start();
	    		BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
	    		String line = null;

                while ((line = br.readLine()) != null) 
                {
					if(line.toLowerCase().contains(INSTALL_WIN.toLowerCase()) || line.toLowerCase().contains("InstallOracleDatabase.ps1".toLowerCase()))
					{
	                    logger.log (Level.FINE, "checkIfScriptIsRunningWindows()-> InstallOracleDatabase.bat/install.ps1 is RUNNING");
						br.close();
						return true;
					}
                }
                
                logger.log (Level.FINE, "checkIfScriptIsRunningWindows()-> InstallOracleDatabase.bat/install.ps1 is NOT RUNNING");
				br.close();
                
            }catch(Exception ex)
            {
                logger.log (Level.FINE, "checkIfScriptIsRunningWindows()-> Exception: " + ex.getStackTrace());               
            }

        return false;
    }


    public boolean checkIfDeleteSchemaIsRunning()
    {
		if(platform.equals("windows"))
	        return checkIfDeleteSchemaIsRunningWindows();
	    else
    	    return checkIfDeleteSchemaIsRunningUnix();
	}

    public boolean checkIfDeleteSchemaIsRunningWindows()
    {
            String[] cmdO={
              "WMIC",
              "path",
              "win32_process",
              "get",
              "Caption,Processid,Commandline"
                  };   

            try
            {

	    		Process p = new ProcessBuilder(cmdO).start();
	    		BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
	    		String line = null;

                while ((line = br.readLine()) != null) 
                {
					// The delete task passes "@drop_jde" to sqlplus, so its command line contains
					// this text for as long as sqlplus runs.
					if(line.toLowerCase().contains("drop_jde"))
					{
	                    logger.log (Level.FINE, "checkIfDeleteSchemaIsRunningUnix()-> drop_jde is RUNNING");
						br.close();
						return true;
					}
                }
                
                logger.log (Level.FINE, "checkIfDeleteSchemaIsRunningWindows()->  drop_jde is NOT RUNNING");
				br.close();
                
            }catch(Exception ex)
            {
                logger.log (Level.FINE, "checkIfDeleteSchemaIsRunningWindows()-> Exception: " + ex.getStackTrace());               
            }

        return false;
    }
	
    public boolean checkIfDeleteSchemaIsRunningUnix()
    {
            String[] cmd  = { "ps" , "-o", "cmd"};

            try
            {
                logger.log (Level.FINE, "checkIfDeleteSchemaIsRunning()");

                String[] retData = executeCommand(cmd, null);

				// Same substring check as the Unix install check, here for the drop script name.
				int idx1 = retData[0].indexOf("drop_jde");

				if( idx1 != -1)
                {
                    logger.log (Level.FINE, "checkIfDeleteSchemaIsRunning()-> drop_jde RUNNING");
			        return true;
                }
                
                logger.log (Level.FINE, "checkIfDeleteSchemaIsRunning()-> drop_jde is NOT RUNNING");
                
            }catch(Exception ex)
            {
                logger.log (Level.FINE, "checkIfDeleteSchemaIsRunning()-> Exception: " + ex.getStackTrace());               
            }

        return false;
    }

    public String readLogFileLastLineUnicode(File filePath)
    {
	    FileInputStream  fstream = null;
    	BufferedReader   br = null;
	    String           line = null, lastLine = null;
	    
        logger.log(Level.FINE, "ENTER->readLogFileLastLineUnicode()");
	    
	    try
	    {
	        fstream = new FileInputStream(filePath);
	        // Decodes as UTF-16, where Java picks the byte order from a byte-order mark and
	        // otherwise uses big-endian. The whole file is read to keep only its last line. It
	        // returns null for an empty, missing or unreadable file.
	        br = new BufferedReader(new InputStreamReader(fstream, "UTF-16"));
	        
	        while ((line = br.readLine()) != null)   
	        {
	            lastLine = line;
	        }
	        
	        fstream.close();
	                    
	    }catch(Exception ex)
	    {
	        logger.log(Level.SEVERE, "Exception->readLogFileLastLineUnicode {0}" , new Object[]{ex.getMessage()});
	        return null;
	    }
	    
	    logger.log(Level.FINE, "EXITING->readLogFileLastLineUnicode with LINE:" + lastLine);

	    return lastLine;
    }

	public static String[] readLogFileLastNLinesUnicode(File filePath, int N)
	{
	    FileInputStream  fstream = null;
	    BufferedReader   br = null;
	    String           line = null, lastLine = null;
	    List<String>     lines = new LinkedList<String>();
	    
	    logger.log(Level.FINE, "ENTER->readLogFileLastNLinesUnicode()");
	    
	    try
	    {
	        fstream = new FileInputStream(filePath);
	        br = new BufferedReader(new InputStreamReader(fstream, "UTF-16"));
	        lastLine = null;
	        
	        while ((line = br.readLine()) != null)   
	        {
	            lastLine = line;
				// Keeps a sliding window of the last N lines: each new line is appended and the
				// oldest dropped once the size exceeds N. For example, with N=2 and lines a, b, c
				// the result is [b, c]. An empty file gives a zero-length array, and an error
				// gives null.
				if(lines.add(lastLine))
				{
					if(lines.size() > N)
					{
						lines.remove(0);
					}
				}
	        }
	        
	        fstream.close();
	                    
	    }catch(Exception ex)
	    {
	        logger.log(Level.SEVERE, "Exception->readLogFileLastNLinesUnicode {0}" , new Object[]{ex.getMessage()});
	        return null;
	    }
	    
	    logger.log(Level.FINE, "EXITING->readLastLineUnicode with LINES: "+lines.size());
	    
	    return lines.toArray(new String[lines.size()]);
    }

    public String readLogFileLastLineAscii(File filePath)
    {
	    FileInputStream  fstream = null;
    	BufferedReader   br = null;
	    String           line = null, lastLine = null;
	    
        logger.log(Level.FINE, "ENTER->readLogFileLastLineAscii()");
	    
	    try
	    {
	        fstream = new FileInputStream(filePath);
	        // ASCII counterpart of the UTF-16 reader. Bytes outside ASCII decode as replacement
	        // characters. An empty or unreadable file gives null.
	        br = new BufferedReader(new InputStreamReader(fstream, "US-ASCII"));
	        
	        while ((line = br.readLine()) != null)   
	        {
	            lastLine = line;
	        }
	        
	        fstream.close();
	                    
	    }catch(Exception ex)
	    {
	        logger.log(Level.SEVERE, "Exception->readLogFileLastLineAscii {0}" , new Object[]{ex.getMessage()});
	        return null;
	    }
	    
	    logger.log(Level.FINE, "EXITING->readLogFileLastLineAscii with LINE:" + lastLine);

	    return lastLine;
    }
    
    public String[] readLogFileLastNLinesAscii(File filePath, int N)
    {
	    FileInputStream  fstream = null;
	    BufferedReader   br = null;
	    String           line = null, lastLine = null;
	    List<String>     lines = new LinkedList<String>();
	    
	    logger.log(Level.FINE, "ENTER->readLogFileLastNLinesAscii()");
	    
	    try
	    {
	        fstream = new FileInputStream(filePath);
	        // Same sliding window as the UTF-16 version, with the same results for empty input
	        // (zero-length array) and errors (null).
	        br = new BufferedReader(new InputStreamReader(fstream, "US-ASCII"));
	        lastLine = null;
	        
	        while ((line = br.readLine()) != null)   
	        {
	            lastLine = line;
				if(lines.add(lastLine))
				{
					if(lines.size() > N)
					{
						lines.remove(0);
					}
				}
	        }
	        
	        fstream.close();
	                    
	    }catch(Exception ex)
	    {
	        logger.log(Level.SEVERE, "Exception->readLogFileLastNLinesAscii {0}" , new Object[]{ex.getMessage()});
	        return null;
	    }
	    
	    logger.log(Level.FINE, "EXITING->readLogFileLastNLinesAscii with LINES: "+lines.size());
	    
	    return lines.toArray(new String[lines.size()]);
    }

    public String readLogFileLastLine(File filePath)
	{
		// On Windows, files whose name lacks ".txt" are read as UTF-16. ".txt" files, and every
		// file on other platforms, are read as ASCII.
		if(platform.equals("windows") && !filePath.getName().contains(".txt"))
		{
		    return readLogFileLastLineUnicode(filePath);
		}
		else
		{
		    return readLogFileLastLineAscii(filePath);
		}
	}
	
	public String[] readLogFileLastNLines(File filePath, int N)
	{
		// Unlike readLogFileLastLine, the Windows choice here ignores the extension and always
		// decodes as UTF-16.
		if(platform.equals("windows"))
		{
		    return readLogFileLastNLinesUnicode(filePath, N);
		}
		else
		{
		    return readLogFileLastNLinesAscii(filePath, N);
		}
	}
	/** Checks the last lines of the install log: 1 on success, 0 on failure, -1 if the log is empty or unreadable.
     */
    public int checkLogFileForInstall() throws Exception
    {
	   String           logPath      = "";


       logPath = ORACLE_INSTALL_LOG;

       logger.log (Level.FINE, "checkLogFileForInstall()->" + logPath);
	    
		// Only the last two lines matter. With none the result is -1. With one line it is 1 if
		// that line contains the success marker, otherwise 0.
		String[] lines = readLogFileLastNLines(new File(logPath), 2);

		if(lines == null || lines.length == 0)
		{
				logger.log (Level.FINE, "checkLogFileForInstall()->Last Line = " );                

				return -1;
   		}
		else if(lines.length < 2)
		{
		    logger.log (Level.FINE, "checkLogFileForInstall()->Last Line 1 = " + lines[0]);                

			if(lines[0].trim().contains(INSTALL_SUCCESS))
			{
				return 1;
			}
			return 0;
		}
		else
		{
		    logger.log (Level.FINE, "checkLogFileForInstall()->Last Line 1 = " + lines[0] + ",Last Line 2 = " + lines[1]);                

			// With two lines, an error marker in the second-to-last line wins over a success
			// marker in the last. For example, a table-load failure line followed by the installed
			// line gives 0.
			if(lines[0].trim().contains(INSTALL_ERROR))
			{
				return 0;
			}
			else if(lines[1].trim().contains(INSTALL_SUCCESS))
			{
				return 1;
			}
			return 0;
		}
    }
    public int checkLogFileForUpdate() throws Exception
    {
	   String           logPath      = "";


       logPath = ORACLE_LOADLOG_LOG;

       logger.log (Level.FINE, "checkLogFileForUpdate()->" + logPath);
	    
		// Only the last line decides: the error marker gives 0, the success marker 1 and anything
		// else 0. A missing or empty log gives -1.
		String lastline = readLogFileLastLine(new File(logPath));

		if(lastline == null)
		{
				logger.log (Level.FINE, "checkLogFileForUpdate()-> Log file is EMPTY/NULL");                
				return -1;
		}
		    
		logger.log (Level.FINE, "checkLogFileForUpdate()->Last Line = " + lastline);                

		if(lastline.trim().contains(DEPLOY_ERROR))
		{
			return 0;
		}
		else if(lastline.trim().contains(DEPLOY_SUCCESS))
		{
			return 1;
		}
		return 0;
        
    }
	
    private int executeCommand (String[] cmdArray, String workDir, String outLog, String errLog) 
	{

        // Stays 0 unless starting or waiting for the process throws. The process's own exit code
        // is not read.
        int     exitValue = 0;
        String  cmdStr    = "";

        logger.log(Level.FINE, "executeCommand() ENTER");

        for(String item : cmdArray) 
		{
            cmdStr+=item+" ";
        }
		// The display string is masked before logging, because these commands may carry
		// credentials. sqlplus runs are shown with a fixed masked text, and pwd_chg runs with only
		// the script path.
		if(cmdStr.contains("sqlplus"))
		{
			cmdStr =  "sqlplus system/****@" + DBSID + " @drop_jde";
		}
		else if(cmdStr.contains("pwd_chg"))
		{
			cmdStr =  cmdArray[0] +"*****";
		}

        try 
		{
        	ProcessBuilder builder = new ProcessBuilder(cmdArray);

            // With no working directory, the child inherits the agent's current directory.
            if(workDir != null && workDir != "")
			{
               	File dir = new File(workDir);
               	logger.log(Level.FINE, "cd to script folder: " + workDir);
           	  	builder.directory(dir);
               	logger.log(Level.FINE, "Current folder: " + builder.directory().getAbsolutePath()+"\n");
            }

            // Output and errors go to files, which are created or truncated. Their parent folder
            // must already exist.
            builder.redirectOutput(new File(outLog));
            builder.redirectError(new File(errLog));

            
			logger.log(Level.FINE, "Starting: "+cmdStr);

            Process p = builder.start();
			
			logger.log(Level.FINE, "Waiting for: "+cmdStr + "to finish");
			
			// Blocks the caller until the script exits. The deploy and delete tasks call this on
			// the executor thread; the host-info and password methods call it on the caller's own
			// thread.
			p.waitFor();

            logger.log(Level.FINE, "Execution finished for : "+cmdStr);
						
        } 
		catch(Exception ex) 
		{
            logger.log(Level.SEVERE, "ERROR: excuting CMD:" + cmdStr);
            ex.printStackTrace();
            exitValue = 1;
        }
		
        
        logger.log(Level.FINE, "executeCommand() EXIT");
		
        return exitValue;
    }

    private int executeCommand (String[] cmdArray, String workDir, String outLog, String errLog, String pdbName) 
	{

        int     exitValue = 0;
        String  cmdStr    = "";

        logger.log(Level.FINE, "executeCommand() ENTER");

        for(String item : cmdArray) 
		{
            cmdStr+=item+" ";
        }
		if(cmdStr.contains("sqlplus"))
		{
			cmdStr =  "sqlplus system/****@" + DBSID + " @drop_jde";
		}
		else if(cmdStr.contains("pwd_chg"))
		{
			cmdStr =  cmdArray[0] +"*****";
		}

        try 
		{
        	ProcessBuilder builder = new ProcessBuilder(cmdArray);

            if(workDir != null && workDir != "")
			{
               	File dir = new File(workDir);
               	logger.log(Level.FINE, "cd to script folder: " + workDir);
           	  	builder.directory(dir);
               	logger.log(Level.FINE, "Current folder: " + builder.directory().getAbsolutePath()+"\n");
            }

            builder.redirectOutput(new File(outLog));
            builder.redirectError(new File(errLog));

            
			logger.log(Level.FINE, "Starting: "+cmdStr);

            Process p = builder.start();

		    // Feeds the given text to the child's standard input, then closes it so the program
		    // sees end of input. The delete task passes the password, a line separator and the PDB
		    // name, which sqlplus reads at its prompts in that order.
		    BufferedWriter utilBufferedWriter = new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));
		    utilBufferedWriter.write(pdbName);
		    utilBufferedWriter.close();
			
			logger.log(Level.FINE, "Waiting for: "+cmdStr + "to finish");
			
			p.waitFor();

            logger.log(Level.FINE, "Execution finished for : "+cmdStr);
						
        } 
		catch(Exception ex) 
		{
            logger.log(Level.SEVERE, "ERROR: excuting CMD:" + cmdStr);
            ex.printStackTrace();
            exitValue = 1;
        }
		
        
        logger.log(Level.FINE, "executeCommand() EXIT");
		
        return exitValue;
    }

    private String[] executeCommand(String[] cmdArray, String workDir) 
	{
        Process          tempProcess = null;
        BufferedReader   br          = null;
        String           inLine      = "";
        String           errLine     = "";
        ProcessBuilder   pb          = null;
	
        // Returns {stdout, stderr}, with every line ending in "\n". On an exception, whatever was
        // collected so far is returned.
        String[] output = new String[2];
        output[0] = "";
        output[1] = "";
        
		try
		{
			pb  = new ProcessBuilder(cmdArray);

			String cmd = "";

			for(String item : cmdArray) 
			{
				cmd+=item+" ";
			}
			if(workDir != null && workDir != "")
			{
				logger.log(Level.FINE, "cd to script folder: " + workDir+"\n");
				pb.directory(new File(workDir));
				logger.log(Level.FINE, "Current folder: " + pb.directory().getAbsolutePath()+"\n");
			}
			// Commands containing "oradbchgpwd" are logged with their arguments masked.
			if(!cmd.contains("oradbchgpwd"))
			{
				logger.log(Level.FINE, "Starting: "+cmd);
			}
			else
			{
				logger.log(Level.FINE, "Starting: "+ "oradbchgpwd *******");
			}
			
			tempProcess = pb.start();
			logger.log(Level.FINE, "Waiting for: "+cmd + "to finish");
			
			final BufferedReader  errBr  = new BufferedReader(new InputStreamReader(tempProcess.getErrorStream()));
			final StringBuilder errBuf = new StringBuilder();
			// Standard error is drained on a helper thread while standard output is read on this
			// one, so neither pipe can fill and stall the child.
			Thread errReader = new Thread(new Runnable()
			{
				public void run()
				{
					try
					{
						String errLn;
						while ((errLn = errBr.readLine()) != null)
						{
						   logger.log(Level.FINE, "Stderr line: "+errLn);
						   errBuf.append(errLn).append("\n");
						}
					}
					catch (IOException e)
					{
						logger.log(Level.FINE, "executeCommand() stderr read: " + e.getMessage());
					}
				}
			});
			errReader.start();

			if(!cmd.contains("oradbchgpwd"))
			{
				logger.log(Level.FINE, "Execution finished for : "+cmd);
			}
			else
			{
				logger.log(Level.FINE, "Execution finished for : "+ "oradbchgpwd *******");
			}
			
			
			br      = new BufferedReader(new InputStreamReader(tempProcess.getInputStream()));

			inLine      = "";
			errLine     = "";

			while ((inLine = br.readLine()) != null) 
			{
			   logger.log(Level.FINE, "Stdout line: "+inLine);
			   output[0] += inLine+"\n";
			}
			
			// Joining before waitFor ensures the whole of stderr has been collected before the
			// output is returned.
			errReader.join();
			output[1] += errBuf.toString();
			tempProcess.waitFor();
				

			logger.log(Level.FINE, "executeCommand() EXIT");

		}
		catch(Exception ex) 
		{
	        	logger.log(Level.SEVERE, "EXCEPTION: executeCommand()", ex);
			 return output;
		}

        return output;
    }

    public Map getSchemaFlags()
    {
        // Reports 13 flags as Booleans. Anything other than a persisted "1", including a missing
        // value, maps to false.
        Map<String,Boolean>   schemaInstallFlags = new HashMap<String,Boolean>();

		logger.fine("getSchemaFlags()->ENTER");

		 if("1".equals(retrievePersistedProperty("PROD")))
		{
			 schemaInstallFlags.put("PROD", true);
		}
		else
		{
			 schemaInstallFlags.put("PROD", false);
		}
		 if("1".equals(retrievePersistedProperty("PRODDEMO")))
		{
			 schemaInstallFlags.put("PRODDEMO", true);
		}
		else
		{
			 schemaInstallFlags.put("PRODDEMO", false);
		}
		 if("1".equals(retrievePersistedProperty("PRIST")))
		{
			 schemaInstallFlags.put("PRIST", true);
		}
		else
		{
			 schemaInstallFlags.put("PRIST", false);
		}
		 if("1".equals(retrievePersistedProperty("PRISTDEMO")))
		{
			 schemaInstallFlags.put("PRISTDEMO", true);
		}
		else
		{
			 schemaInstallFlags.put("PRISTDEMO", false);
		}
		 if("1".equals(retrievePersistedProperty("CRP")))
		{
			 schemaInstallFlags.put("CRP", true);
		}
		else
		{
			 schemaInstallFlags.put("CRP", false);
		}
		 if("1".equals(retrievePersistedProperty("CRPDEMO")))
		{
			 schemaInstallFlags.put("CRPDEMO", true);
		}
		else
		{
			 schemaInstallFlags.put("CRPDEMO", false);
		}
		 if("1".equals(retrievePersistedProperty("DEV")))
		{
			 schemaInstallFlags.put("DEV", true);
		}
		else
		{
			 schemaInstallFlags.put("DEV", false);
		}
		 if("1".equals(retrievePersistedProperty("DEVDEMO")))
		{
			 schemaInstallFlags.put("DEVDEMO", true);
		}
		else
		{
			 schemaInstallFlags.put("DEVDEMO", false);
		}
		 if("1".equals(retrievePersistedProperty("SHARED")))
		{
			 schemaInstallFlags.put("SHARED", true);
		}
		else
		{
			 schemaInstallFlags.put("SHARED", false);
		}
		 if("1".equals(retrievePersistedProperty("ADF")))
		{
			 schemaInstallFlags.put("ADF", true);
		}
		else
		{
			 schemaInstallFlags.put("ADF", false);
		}
		 if("1".equals(retrievePersistedProperty("OVR")))
		{
			 schemaInstallFlags.put("OVR", true);
		}
		else
		{
			 schemaInstallFlags.put("OVR", false);
		}
		 if("1".equals(retrievePersistedProperty("ASM")))
		{
			 schemaInstallFlags.put("ASM", true);
		}
		else
		{
			 schemaInstallFlags.put("ASM", false);
		}
		 if("1".equals(retrievePersistedProperty("RTE")))
		{
			 schemaInstallFlags.put("RTE", true);
		}
		else
		{
			 schemaInstallFlags.put("RTE", false);
		}
		
		logger.fine("getSchemaFlags()->EXIT");
		return schemaInstallFlags;
	}
    public boolean deploySchema(Map flags)
	{
	 		Iterator entries = flags.entrySet().iterator();
			Map.Entry thisEntry = null;

		    logger.fine("deploySchema()->ENTER");

			try
			{
				// Every flag except ASM starts at NO, so only the flags passed in as true end up
				// YES. The ASM line is left as it is unless the map sets it. Both passwords are
				// rewritten on each call.
				Map   setOraProps = new HashMap<String,String>();

				if(platform.equals("windows"))
				{
					setOraProps.put("@set PROD", "NO");
					setOraProps.put("@set PRODDEMO", "NO");
					setOraProps.put("@set PRIST", "NO");
					setOraProps.put("@set PRISTDEMO", "NO");
					setOraProps.put("@set CRP", "NO");
					setOraProps.put("@set CRPDEMO", "NO");
					setOraProps.put("@set DEV", "NO");
					setOraProps.put("@set DEVDEMO", "NO");
					setOraProps.put("@set SHARED", "NO");
					setOraProps.put("@set ADF", "NO");
					setOraProps.put("@set OVR", "NO");
					setOraProps.put("@set RTE", "NO");
					setOraProps.put("@set SYSADMIN_PSSWD", DBPASS);
					setOraProps.put("@set SECURE_PSWD", E1AgentUtils.DecodeBufferV1(retrievePersistedProperty("E1PASS")));
				}
				else
				{
					setOraProps.put("export PROD", "NO");
					setOraProps.put("export PRODDEMO", "NO");
					setOraProps.put("export PRIST", "NO");
					setOraProps.put("export PRISTDEMO", "NO");
					setOraProps.put("export CRP", "NO");
					setOraProps.put("export CRPDEMO", "NO");
					setOraProps.put("export DEV", "NO");
					setOraProps.put("export DEVDEMO", "NO");
					setOraProps.put("export SHARED", "NO");
					setOraProps.put("export ADF", "NO");
					setOraProps.put("export OVR", "NO");
					setOraProps.put("export RTE", "NO");
					setOraProps.put("export SYSADMIN_PSSWD", "\"" +DBPASS+"\"");
					setOraProps.put("export SECURE_PSWD", "\"" +E1AgentUtils.DecodeBufferV1(retrievePersistedProperty("E1PASS"))+"\"");
				}

				while (entries.hasNext()) {
					thisEntry = (Map.Entry) entries.next();

					// Values must be Booleans, since a different type fails the cast and makes the
					// method return false. A true entry is persisted as "1" and written as YES. A
					// false entry leaves its persisted value alone, so an earlier "1" stays stored
					// while the script gets NO.
					if((Boolean)thisEntry.getValue())
					{
						savePersistedProperty((String)thisEntry.getKey(), "1");

						if(platform.equals("windows"))
						{
							setOraProps.put("@set " + (String)thisEntry.getKey(), "YES");
						}
						else
						{
							setOraProps.put("export " + (String)thisEntry.getKey(), "YES");
						}

					}
				}
				
				// Update mode is set before the task starts, so status calls during the run read
				// the load log.
				bUpdateOperation = true;
				savePersistedProperty("UpdateOperation", "1");

				// Edits ORCL_SET_FILE under installBase, the installed tree, rather than the
				// extracted installer's copy used by install().
				writeORADBInstallerProperty(false,false, setOraProps,false);

				// Returns true once the task is handed over. If a task is still running,
				// StartDeployJdeDB does nothing and this still returns true.
				StartDeployJdeDB(getComponentName(), false);
	            
			}
			catch(Exception ex)
			{
					logger.log(Level.SEVERE, "EXCEPTION: deploySchema()", ex);
					return false;
			}
		logger.fine("deploySchema()->EXIT");

	    return true;
	}

    public boolean updateHostInfo(Map hostInfo)
	{

			Iterator entries = hostInfo.entrySet().iterator();
			Map.Entry thisEntry = null;
			
		    String[] cmd;

		    // On Windows the sync script runs through cmd and PowerShell. On Unix it is executed
		    // directly and must be executable.
		    if(platform.equals("windows"))
			{
		    	cmd = new String[] {"cmd", POWERSHELL_CMD+EONE_SYNCH};
			}
			else
			{
		    	cmd = new String[] {EONE_SYNCH};
			}

		    logger.fine("updateHostInfo()->ENTER");

			try
			{
				// Both JDE_DB passwords are filled from the current values first. Caller entries
				// are added afterwards, so a caller key with the same name replaces them.
				Map   setJDERPMS = new HashMap<String,String>();

				setJDERPMS.put("JDE_DB_SYS_PWD", DBPASS);
				setJDERPMS.put("JDE_DB_USR_PWD", E1AgentUtils.DecodeBufferV1(retrievePersistedProperty("E1PASS")));

				while (entries.hasNext()) {
					thisEntry = (Map.Entry) entries.next();

					setJDERPMS.put((String)thisEntry.getKey(), (String)thisEntry.getValue());
				}
				
				writeORADBInstallerProperty(true, false, setJDERPMS,false);

		    	logger.fine("updateHostInfo()-> Succesfully updated brivoza file");

		    	logger.fine("updateHostInfo()->Executing /vmScripts/EOne_Sync.ksh");
		    	
		    	// The sync runs synchronously from installBase/vmScripts. A nonzero result only
		    	// means the launch or wait threw, not that the script failed.
		    	if(executeCommand(cmd, installBase + "/vmScripts",scfTargetDir.getAbsolutePath() + ORADB_OUT_LOG +System.currentTimeMillis() + ".log", scfTargetDir.getAbsolutePath()  + ORADB_ERR_LOG +System.currentTimeMillis() + ".log") != 0)
		    	{
		    		logger.severe("updateHostInfo()->Failed to launch EOne_Sync");
		    		return false;
		    	}
		    	
		    	logger.fine("updateHostInfo()->Completed /vmScripts/EOne_Sync.ksh");
	            
			}
			catch(Exception ex)
			{
					logger.log(Level.SEVERE, "EXCEPTION: updateHostInfo()", ex);
					return false;
			}
		
		logger.fine("updateHostInfo()->EXIT");

	    return true;
	}

   	public boolean changeSysPwd(String newPwd, String oldPwd) throws Exception
	{
         logger.log(Level.INFO, "ORAdb.changeSysPwd() For Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());

		// Locks on the DBPASS string object, the same lock getDBConnection takes. The MBean call
		// must succeed before the password is changed locally. If it throws, the method returns
		// false and DBPASS is unchanged.
		synchronized (DBPASS)
		{
	        try
			{
	            ((Boolean) mBeanServer.invoke(new ObjectName("jde:targetType=ManagedTargets"), 
	                                                 "changeInstanceProperty",
	                                                 new String[] { instanceName, "OraDBPass", newPwd }, 
	                                                 new String[] { "java.lang.String", "java.lang.String", "java.lang.String" })).booleanValue();
	        }
			catch(Exception ex1)
			{
			        logger.log(Level.INFO, "ORAdb.changeSysPwd()throwed exception for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + ":-ERROR" + ex1.getMessage());
				    return false;
			}
			// setOraDBPass invokes the same MBean operation again and then updates DBPASS.
			setOraDBPass(newPwd);
        }

	   	 logger.log(Level.INFO, "ORAdb.changeSysPwd() Successful for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());

         return true;
	}

	public static String searchInsideLog(String logPath, String searchFor) throws IOException 
	{
		// Returns the first line containing the trimmed search text, or null when none does. A
		// missing file throws to the caller, and the reader is closed in every case.
		searchFor = searchFor.trim();
		BufferedReader br = null;
		
		try {
		    String line;
		    br = new BufferedReader(new InputStreamReader(new FileInputStream(logPath)));
		    while ((line = br.readLine()) != null) 
			{
		    	if (line.contains(searchFor)) 
				{
					return line;
		    	}
		    }
			return null;
		} 
		finally 
		{
			try 
			{
		    	if (br != null) br.close();
			} 
			catch (Exception ex) 
			{
		    	logger.log(Level.SEVERE, "EXCEPTION: searchInsideLog() while closing file", ex);
			}
		}
	}

	public boolean changeJdeSchemaPwd(String newPwd) throws Exception
	{
	 		logger.fine("changeJdeSchemaPwd()->ENTER");

		    // Runs the schema password script with the single argument "DB"; the new password
		    // travels through the brivoza file.
		    String[] cmd = new String[ 2 ];
			cmd[0] = SCHEMA_PWD_CHANGE;
			cmd[1] = "DB";
			
			String pwd_log = "/vmScripts/log/EOne_exe_gen_sql.log";
			String found_pwd_chg = null;
			String pwd_chg_err = "DB_PWD_UPDATE returned >0<";

			try
			{

				// The previous log is removed first, so a success line from an earlier run cannot
				// be mistaken for this one.
				File delFile = new File(installBase + pwd_log);

				E1AgentUtils.recursiveDelete(delFile);
				
				Map   setJDERPMS = new HashMap<String,String>();
				setJDERPMS.put("JDE_DB_SYS_PWD", DBPASS);
				setJDERPMS.put("JDE_DB_USR_PWD", newPwd);
				
				// The current system password and the new schema password are written into brivoza
				// for the script to read.
				writeORADBInstallerProperty(true,false, setJDERPMS,false);
				
		    	logger.fine("changeJdeSchemaPwd()-> Succesfully updated brivoza file");

		    	logger.fine("changeJdeSchemaPwd()->Executing /vmScripts/exe_gen_sql.ksh");
		    	
		    	executeCommand(cmd, installBase + "/vmScripts",scfTargetDir.getAbsolutePath() + ORADB_OUT_LOG +System.currentTimeMillis() + ".log", scfTargetDir.getAbsolutePath()  + ORADB_ERR_LOG +System.currentTimeMillis() + ".log");
		    	
		    	logger.fine("changeJdeSchemaPwd()->Completed /vmScripts/exe_gen_sql.ksh");
				// Success requires the marker "DB_PWD_UPDATE returned >0<" somewhere in the fresh
				// log. No marker, or a missing log, gives false.
				found_pwd_chg = searchInsideLog(installBase + pwd_log, pwd_chg_err);
				
				if(found_pwd_chg == null)
				{
					logger.severe("changeJdeSchemaPwd()-> Not Found string 'DB_PWD_UPDATE returned >0<' in "+pwd_log+". PWD update failed for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());
					return false;
				}
				
			}
			catch(Exception ex)
			{
					logger.log(Level.SEVERE, "EXCEPTION: changeJdeSchemaPwd()", ex);
					return false;
			}
		// The new password is persisted, encoded, only after the marker is found, so later script
		// runs get it and a failed change keeps the old one.
		savePersistedProperty("E1PASS", E1AgentUtils.EncodeBufferV1(newPwd));
		
		logger.fine("changeJdeSchemaPwd()-> PWD update SuccessfulOracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());
		
		logger.fine("changeJdeSchemaPwd()->EXIT");

		return true;
	}
	/**
	 * Runnable run by the single-thread executor. It launches the install or update script and
	 * waits until no such script process is seen.
	 */
	class JdeDBSchemaDeployTask implements Runnable
	{
		    private Logger logger =  Logger.getLogger(JdeDBSchemaDeployTask.class.getName());
		    
		    private String    name    = "";
		    private boolean create  = true;
		    
		    public JdeDBSchemaDeployTask(String name)
		    {
		        super();
		        this.name = name;
		        this.create = true;
		    }
		    /**
		     * Any instance built with this constructor is an update task, whatever isUpdate holds.
		     */
		    public JdeDBSchemaDeployTask(String name, boolean isUpdate)
		    {
		        super();
		        this.name = name;
		        this.create = false;
		    }

		    public String getName()
		    {
		       return name;
		    }

		    public void run()
		    {
				String[] cmd;
		        try {
		        		// Windows needs two elements ("cmd" plus the PowerShell argument), while
		        		// Unix runs the script path alone.
		        		if(platform.equals("windows"))
						{
							cmd = new String[2];
							
						}
						else
						{
							cmd = new String[1];
						}
		                
		                logger.log(Level.FINE, "Entering JdeDBSchemaDeployTask thread");                
		                
		                if(create)
		                {
							if(platform.equals("windows"))
							{
								cmd[0] = "cmd";
								// The script name is relative, so it resolves against the working
								// directory scfTargetDir passed below.
								cmd[1] = POWERSHELL_CMD+"install.ps1";
							}
							else
							{
								cmd[0] = scfTargetDir.getAbsolutePath() + File.separator + INSTALL_UNX;
							}

		                    executeCommand (cmd, scfTargetDir.getAbsolutePath(), scfTargetDir.getAbsolutePath()+ ORADB_OUT_LOG +System.currentTimeMillis() + ".log", scfTargetDir.getAbsolutePath()  + ORADB_ERR_LOG +System.currentTimeMillis() + ".log");
		                }
		                else
		                {
							if(platform.equals("windows"))
							{
								cmd[0] = "cmd";
								cmd[1] = POWERSHELL_CMD+INSTALL_ORACLE_DATABASE;
							}
							else
							{
		                    	cmd[0] = INSTALL_ORACLE_DATABASE;
		                    	
							}

		                    // The update runs InstallOracleDatabase from installBase/ORCL. Its
		                    // output is redirected to new log files in the target's logs folder.
		                    executeCommand (cmd, installBase + File.separator + "ORCL", scfTargetDir.getAbsolutePath()+ ORADB_OUT_LOG +System.currentTimeMillis() + ".log", scfTargetDir.getAbsolutePath()  + ORADB_ERR_LOG +System.currentTimeMillis() + ".log");
		                }

			            // Waits 120 seconds before the first check, then every 10 seconds while a
			            // matching script process is seen. For example, a script that ends at 200
			            // seconds is checked at 120, 130 and so on, and the task finishes at about
			            // 200 to 210 seconds. Only then does taskDB report done.
			            TimeUnit.SECONDS.sleep(120);
			            
			            while(checkIfScriptIsRunning())
			            {
			                logger.log(Level.FINE, "JdeDBSchemaDeployTask: Enter Sleep for 10 secs\n");

			                TimeUnit.SECONDS.sleep(10);

			                logger.log(Level.FINE, "JdeDBSchemaDeployTask: Exit Sleep for 10 secs\n");                    
			            }
		                
		                logger.log(Level.FINE, "Exiting JdeDBSchemaDeployTask thread");                
		                    
		        }catch (Exception ex)
		        {
		                // Any failure, including the interrupt from preDeregister during a sleep,
		                // is logged, and the task ends normally as far as its Future is concerned.
		                logger.log(Level.SEVERE, "Exception Installing JDE Schema  on {0} : {1}" , new Object[]{getInstanceName(), ex.getMessage() });
		                logger.log(Level.FINE, "Exiting JdeDBSchemaDeployTask thread with Exception");                
		        }
			}
	}
	
	public synchronized boolean StartDeleteJdeDB(String componentName)
	{
			try
			{
				logger.log(Level.INFO, "StartDeleteJdeDB: START");                
				File riDir = new File(scfTargetDir, "logs");
				riDir.mkdir();
	     
		        // The delete starts only when no task exists or the previous one has finished.
		        // Unlike StartDeployJdeDB, it reports a running task by returning false.
		        if(taskDB == null || taskDB.isDone() || taskDB.isCancelled()) 
		        {
		            taskDelete = new JdeDBSchemaDeleteTask(componentName);
		                
		            taskDB = executor.submit(taskDelete);

 		            logger.log(Level.INFO, "StartDeleteJdeDB: Delete Schema operation initiated");
				}
		        else 
		        {
 		            logger.log(Level.SEVERE, "StartDeleteJdeDB: Delete Schema operation cannot start because an active deployment is already RUNNING");
					return false;
	            }		
		}catch(Exception ex)
		{
 		    logger.log(Level.SEVERE, "StartDeployJdeDB()-> Error performing delete schema operation: "+ex.getMessage());
			return false;
		}
		
		logger.log(Level.INFO, "StartDeleteJdeDB: EXIT");
		return true;
	}
	
    public boolean deleteSchema()
	{
			logger.fine("deleteSchema()->ENTER");

			try
			{
				// Leaves update mode and persists the delete flag before the task starts.
				bUpdateOperation = false;
				savePersistedProperty("UpdateOperation", "0");

				bDeleteOperation = true;
				savePersistedProperty("DeleteOperation", "1");
 		        // Returns true once the delete task is submitted. Completion is followed through
 		        // getDeleteSchemaStatus.
 		        if(! StartDeleteJdeDB(getComponentName()))
				{
 		            logger.log(Level.SEVERE, "deleteSchema: Cannot start Delete Schema Thread.");
					return false;
				}
 		        logger.log(Level.FINE, "deleteSchema: Successfully started Delete Schema Thread");
	            
			}
			catch(Exception ex)
			{
					logger.log(Level.SEVERE, "EXCEPTION: deleteSchema()", ex);
					return false;
			}
		logger.fine("deleteSchema()->EXIT");

	    return true;
	}

    /**
     * Runnable that runs drop_jde through sqlplus, waits for it to end, then deletes the whole
     * install base.
     */
    class JdeDBSchemaDeleteTask implements Runnable
	{
		    private Logger logger =  Logger.getLogger(JdeDBSchemaDeleteTask.class.getName());
		    
		    private String    name    = "";
		    
		    public JdeDBSchemaDeleteTask(String name)
		    {
		        super();
		        this.name = name;
		    }

		    public String getName()
		    {
		       return name;
		    }

		    public void run()
		    {
				String[] cmd;
		        try {
						cmd = new String[3];
						logger.log(Level.FINE, "Entering JdeDBSchemaDeleteTask thread");


        				// Without a persisted PDB name, the fixed name "jdeorcl" is used.
        				String pdbName = retrievePersistedProperty("PDB_NAME");
        				if(pdbName == null || pdbName.isEmpty())
        				{
        					pdbName = new String("jdeorcl");
        				}
                                        
		                
						// sqlplus prompts for the password and reads it from standard input
						cmd[0] = "sqlplus";
						// Connects as system to DBSID and runs drop_jde from
						// installBase/vmScripts. The password is left off the command line and
						// sent on standard input instead.
						cmd[1] = "system@" + DBSID;
						cmd[2] = "@drop_jde";
						String stdinData = getOraDBPass() + System.lineSeparator() + (pdbName != null ? pdbName : "");
		                executeCommand (cmd, installBase + File.separator + "vmScripts", scfTargetDir.getAbsolutePath()+ ORADB_OUT_LOG +System.currentTimeMillis() + ".log", scfTargetDir.getAbsolutePath()  + ORADB_ERR_LOG +System.currentTimeMillis() + ".log", stdinData);

			            // Waits 60 seconds, then polls every 20 seconds while a drop_jde process
			            // is still seen.
			            TimeUnit.SECONDS.sleep(60);
			            
			            while(checkIfDeleteSchemaIsRunning())
			            {
			                logger.log(Level.FINE, "JdeDBSchemaDeleteTask: Enter Sleep for 20 secs\n");

			                TimeUnit.SECONDS.sleep(20);

			                logger.log(Level.FINE, "JdeDBSchemaDeleteTask: Exit Sleep for 20 secs\n");                    
			            }
		                
			            logger.log(Level.FINE, "JdeDBSchemaDeleteTask thread-> Deleteing the JDE scehma folder");                

						// Removes the whole install base, including scripts and logs. The sqlplus
						// output is not examined, so this runs whether or not the drop succeeded.
						E1AgentUtils.recursiveDelete(new File(installBase));
						
		                logger.log(Level.FINE, "Exiting JdeDBSchemaDeleteTask thread");                
		                    
		        }catch (Exception ex)
		        {
		                logger.log(Level.SEVERE, "Exception Installing JDE Schema  on {0} : {1}" , new Object[]{getInstanceName(), ex.getMessage() });
		                logger.log(Level.FINE, "Exiting JdeDBSchemaDeleteTask thread with Exception");                
		        }
			}
	}

	public String getDeleteSchemaStatus()
	{
		// Starts at SUCCESS, so after the executor has terminated the result is SUCCESS without
		// any check.
		String deleteSchemaStatus = SUCCESS;
		int    returnValue      = -1;

		logger.fine("getDeleteSchemaStatus()->ENTER");

		try
		{
			if(! executor.isTerminated())
			{
                logger.fine("getDeleteSchemaStatus()-> Thread is still Running");

                if(taskDB != null && taskDelete != null)
                {
					if (taskDB.isCancelled()) 
					{
						deleteSchemaStatus = CANCELLED;
					} 
					else if (taskDB.isDone()) 
					{
						// A finished task counts as SUCCESS once no drop_jde process is seen. No
						// log is read, and the result only says the drop has ended.
						if(false == checkIfDeleteSchemaIsRunning())
						{
							deleteSchemaStatus = SUCCESS;
						}
						else
						{
							deleteSchemaStatus = RUNNING;
						}
					} 
					else 
					{
						deleteSchemaStatus = RUNNING;
					}
				}
				else
				{
					// Without a task, for example after a restart, only the process listing
					// decides.
					if(false == checkIfDeleteSchemaIsRunning())
					{
						deleteSchemaStatus = SUCCESS;
					}
					else
					{
						deleteSchemaStatus = RUNNING;
					}
				}
			}
		}catch(Exception ex1)
		{
                logger.log(Level.SEVERE,  "getDeleteSchemaStatus(): "+taskDeploy.getName() + " : "+ex1.getMessage());
		        deleteSchemaStatus = UNKNOWN;
		}

		logger.log(Level.FINEST, "getDeleteSchemaStatus()->EXIT with Status = " + deleteSchemaStatus);

		return deleteSchemaStatus;
	}
	public boolean changeJdeSchemaPwd(String schemaName, String newPwd) throws Exception
	{
 		logger.fine("changeJdeSchemaPwd()->ENTER");

 	    // The schema name, new password and system password are passed as command-line arguments.
 	    // executeCommand masks pwd_chg commands in its log lines.
 	    String[] cmd = new String[ 4 ];
 		cmd[0] = SCHEMA_PWD_CHANGEV2;
 		cmd[1] = schemaName;
 		cmd[2] = newPwd;
 		cmd[3] = getOraDBPass();
 		
 		// A fresh log is required, as in the single-argument overload. Success needs the marker
 		// "DB_pwd_chg returned >0<", and the persisted E1PASS is not changed here.
 		String pwd_log = "/vmScripts/log/EOne_pwd_chg.log";
 		String found_pwd_chg = null;
 		String pwd_chg_err = "DB_pwd_chg returned >0<";

 		try
 		{

 			File delFile = new File(installBase + pwd_log);
 			
 			E1AgentUtils.recursiveDelete(delFile);
 			
 	    	logger.fine("changeJdeSchemaPwd()->Executing /vmScripts/pwd_chg.ksh");
 	    	
 	    	executeCommand(cmd, installBase + "/vmScripts",scfTargetDir.getAbsolutePath() + ORADB_OUT_LOG +System.currentTimeMillis() + ".log", scfTargetDir.getAbsolutePath()  + ORADB_ERR_LOG +System.currentTimeMillis() + ".log");
 	    	
 	    	logger.fine("changeJdeSchemaPwd()->Completed /vmScripts/pwd_chg.ksh");
 	    	
 			found_pwd_chg = searchInsideLog(installBase + pwd_log, pwd_chg_err);
 			
 			if(found_pwd_chg == null)
 			{
 				logger.fine("changeJdeSchemaPwd()-> Not Found string 'DB_PWD_UPDATE returned >0<' in /vmScripts/log/EOne_exe_gen_sql.log. PWD update failed for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() +"Schema: "+schemaName);
 				return false;
 			}
 				
 		}
 		catch(Exception ex)
 		{
 				logger.log(Level.SEVERE, "EXCEPTION: changeJdeSchemaPwd()", ex);
 				return false;
 		}
	
		logger.fine("changeJdeSchemaPwd()-> PWD update Successful for Oracle Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() +"Schema: "+schemaName);
	
		logger.fine("changeJdeSchemaPwd()->EXIT");

		return true;
	}

    public boolean updateMultiHostInfo(Map hostInfo)
	{
 		    String[] cmd;

 		    // Same platform launch form as updateHostInfo.
 		    if(platform.equals("windows"))
			{
 		    	cmd = new String[2];
 		    	cmd[0] = "cmd";
 		    	cmd[1] = POWERSHELL_CMD+EONE_SYNCH;
			}
			else
			{
 		    	cmd = new String[1];
 		    	cmd[0] = EONE_SYNCH;
			}

			Iterator entries = hostInfo.entrySet().iterator();
			Map.Entry thisEntry = null;

		    logger.fine("updateMultiHostInfo()->ENTER");

			try
			{
				// The same key map, with defaulted passwords and caller entries added last, goes
				// to both brivoza and brivoza.add before the sync script runs.
				Map   setOraProps = new HashMap<String,String>();

				setOraProps.put("JDE_DB_SYS_PWD", DBPASS);
				setOraProps.put("JDE_DB_USR_PWD", E1AgentUtils.DecodeBufferV1(retrievePersistedProperty("E1PASS")));

				while (entries.hasNext()) {
					thisEntry = (Map.Entry) entries.next();

					setOraProps.put((String)thisEntry.getKey(), (String)thisEntry.getValue());
				}
				
		    	logger.fine("updateMultiHostInfo()-> Updating brivoza file");
				writeORADBInstallerProperty(true, false, setOraProps,false);
		    	logger.fine("updateMultiHostInfo()-> Succesfully updated brivoza file");

		    	logger.fine("updateMultiHostInfo()-> Updating brivoza.add file");
				writeORADBInstallerProperty(false, false, setOraProps,true);
		    	logger.fine("updateMultiHostInfo()-> Succesfully updated brivoza.add file");
		    	
		    	
				logger.fine("updateMultiHostInfo()->Executing"+EONE_SYNCH);
		    	
		    	// The result of executeCommand is not consulted, so the method returns true unless
		    	// an exception occurs earlier.
		    	executeCommand(cmd, installBase + File.separator + "vmScripts",scfTargetDir.getAbsolutePath() + ORADB_OUT_LOG +System.currentTimeMillis() + ".log", scfTargetDir.getAbsolutePath()  + ORADB_ERR_LOG +System.currentTimeMillis() + ".log");
		    	
		    	logger.fine("updateHostInfo()->Completed "+EONE_SYNCH);
	            
			}
			catch(Exception ex)
			{
					logger.log(Level.SEVERE, "EXCEPTION: updateMultiHostInfo()", ex);
					return false;
			}
		
		logger.fine("updateMultiHostInfo()->EXIT");

	    return true;
	}
	
	public Connection getDBConnection() throws Exception
	{
		// Locks on the same DBPASS object as changeSysPwd. Each call opens a new connection to
		// DBURL, stores it in con and returns it, and the caller must close it. An SQLException is
		// logged and rethrown wrapped in a plain Exception.
		synchronized (DBPASS)
		{
	        try
			{
					OracleDataSource    ods = new OracleDataSource();
					Properties props = new Properties();

			        props.setProperty("user", DBUSER);
			        props.setProperty("password", DBPASS);
			        ods.setConnectionProperties(props);
			        ods.setURL(DBURL);

					con = ods.getConnection();
			} catch (SQLException e) {
		       logger.log(Level.SEVERE, "Exception thrown connecting Oracle Database Instance: '"+instanceName+"':" + e.getMessage());
				       throw new Exception(e);
            }
        }
		return con;
	}

}
