/*
 * Manages a DB2 database target on IBM i as a JMX bean for the management agent. It starts and
 * stops the database host servers, reports state from a test JDBC connection, and installs,
 * redeploys or removes schemas by submitting an installer Java program as a batch job. Schema
 * choices flow from the constructor's flags into persisted properties, then into an as400.ini file
 * in the install folder beside the installer jar. install, deploySchema and deleteSchema each
 * persist the job name, owner and parsed job number, and the status methods later pass these to
 * DSPJOB and map the job's status. Deployment status also scans the install log for error strings.
 * Connection objects live in shared fields that are created only when the agent platform is os400.
 */
package com.brivoza.mgmt.targets.db2db;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400JDBCDriver;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.config.ConfigPropertiesManager;
import com.brivoza.mgmt.targets.entserver.utils.iseries.ProcessIseriesCommands;
import com.brivoza.mgmt.targets.log.ServerLogFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;

import oracle.xml.parser.v2.XMLElement;

/**
 * <p>
 * File:  DB2db.java<br/>
 * Description:  A JMX-compliant bean for monitoring an instance of DB2db for JDE on iSeries
 * </p>
 */
public class DB2db extends ManagedTarget implements NotificationListener
{

	/**
	 * Status strings returned by getActiveJobStatus, getActiveDeploymentStatus and
	 * getDeleteSchemaStatus; callers compare against these exact values.
	 */
	private static final String SUCCESS = "SUCCESS";
	private static final String UNKNOWN = "UNKNOWN";
	private static final String FAILED = "FAILED";
	private static final String CANCELLED = "CANCELLED";
    private static final String RUNNING = "RUNNING";
    private static final String WAITING = "WAITING";
    /**
     * Every command and JDBC connection goes to localhost with *CURRENT as user and password, so
     * jt400 uses the profile of the job the agent itself runs in rather than stored credentials.
     */
    private static final String iShost = "localhost";
    private static final String iSuser = "*CURRENT";
	private static final String iSpwd = "*CURRENT";
    private static final String iStempLib = "QTEMP";
    private static final String iSdbcsSaveFileName = "DBCS";  
    private static final String iSkrnlSaveFileName = "KRNLSPEC";
    private static final String iSowUser = "ONEWORLD";
    /**
     * Computed once at class load from the JVM's user.name, upper-cased to match IBM i profile
     * names. It is the default job owner and the only value getJobUser returns.
     */
    private static final String iSjobOwner = System.getProperty("user.name").toUpperCase();
    private static final String[] LIB_ERR_MSGS = {"CPF9810"}; // Library not found
    /**
     * Matched with String.contains, so "failed" is case-sensitive and matches anywhere in a line;
     * one hit in the install log turns a finished deployment into FAILED.
     */
    private static final String[] INSTLOG_ERR_MSGS = {"SEVERE","failed"};
    // IBM i object name, optionally qualified by a library name
    private static final Pattern CL_QUALIFIED_NAME = Pattern.compile(
            "^(?:(?:[A-Za-z$#@][A-Za-z0-9$#@_.]{0,9}|\\*LIBL|\\*CURLIB)/)?[A-Za-z$#@][A-Za-z0-9$#@_.]{0,9}$");

	/**
	 * Only returned by getDbHost when the platform is not os400; on os400 the agent's host name is
	 * reported instead.
	 */
	private String iDbHost = "";
	private String iDbUrl = "";
    
    /**
     * Set only through setDbPass; changeOWPwd compares the caller's old password against this
     * value before accepting a new one.
     */
    private String iDbOwnerPass = "";
    /**
     * Persisted encoded under oneworldPass, used as the ONEWORLD profile password in install and
     * written to as400.ini as SECURE_PSWD. changeOWPwd also uses this object as its lock.
     */
    private String iSowUserPass = "";
    /**
     * Set only by the long constructor, upper-cased or "JDE" by default; install reads it when
     * creating the JDE profile.
     */
    private String iSjdeUserPass = "";
    
    /**
     * Set to "QSYS.LIB" in the constructor and passed as the single-entry library array to every
     * ProcessIseriesCommands built here.
     */
    private String iSsysLib = null;
    private String iSsavSysLib = null;

    /**
     * These folders are created under scfTargetDir by the constructor; creation failures are only
     * logged.
     */
    private File tempDir = null;
    private File logsDir = null;
    private File installDir = null;
    private File iTempDir = null;
  
    /**
     * Created only on os400. Elsewhere they stay null, so testDBConnection and getVersion fail
     * inside their catch blocks and report no connection.
     */
    private AS400 iSystem = null;
    private AS400JDBCDriver iJdbcDriv = null;
	/**
	 * Shared by testDBConnection, getVersion and getDBConnection; each call overwrites it with the
	 * newest connection.
	 */
	private Connection iCon = null;
	private Properties iProp = null;
    private String iSschema = null;
    /**
     * The installer classpath combines this jar in the install folder, the two system jt400
     * locations and a jt400.jar copy in the install folder.
     */
    private static final String DB2DB_JAR = "iSeriesInstaller.jar";
	private static final String DB2DB_CLS = "iseriesinstaller.install";
	private static final String HTTP_JT400_JAR = "/QIBM/ProdData/HTTP/Public/jt400/lib/jt400.jar";
	private static final String OS400_JT400_JAR = "/QIBM/ProdData/OS400/jt400/lib/jt400.jar" ;
 
	/**
	 * Batch job names given to SBMJOB. The persisted JobName decides which status method treats
	 * the last job as its own.
	 */
	private static final String INSTSCHEMA = "INSTSCHEMA";
	private static final String DEPLSCHEMA = "DEPLSCHEMA";
	private static final String DELTSCHEMA = "DELTSCHEMA";
	private static final String DB2DBCHGPWD = "db2dbchgpwd";
    
    
	//Log messages 
	private static final String INSTALL_SUCCESS = "EnterpriseOne Database Component installed. Please review the logs";
	/**
	 * Markers looked for in the last lines of the install and update logs by
	 * checkLogFileForInstall and checkLogFileForUpdate.
	 */
	private static final String INSTALL_ERROR   = "ERROR: One or more table loads appear to have failed";
	private static final String DEPLOY_SUCCESS  = "All load checks completed successfully";
	private static final String DEPLOY_ERROR    = "One or more load checks failed";
	
	/**
	 * getActiveDeploymentStatus reads the install log under installDir, while
	 * checkLogFileForInstall opens the same name relative to the working directory.
	 */
	private String EONE_DB2_INSTALL_LOG    	  = "EOne_dbcsInstall.log";
	private String EONE_DB2_UNINSTALL_LOG     = "EOne_dbcsUninstall.log";
	
	/**
	 * Mirrors the persisted UpdateOperation property, which holds "1" after deploySchema and "0"
	 * after a constructor or deleteSchema.
	 */
	private boolean bUpdateOperation = false;
	private boolean bDeleteOperation = false;
    
    /**
     * The relative name "install". installDir resolves it under scfTargetDir, but
     * changeJdeSchemaPwd builds log paths from this bare name, relative to the working directory.
     */
    private String installBase = "";
    /**
     * The three parts of the last submitted job, number/user/name, as DSPJOB needs them. The
     * constructor reloads them from persisted properties so status can still be queried after the
     * agent restarts.
     */
    private String jobNo = null;
    private String jobName = null;
    private String jobOwner = null;
    
	/* logger */
	private static Logger logger = Logger.getLogger(DB2db.class.getName());

    // version
    private String version = null;
    
    // software component
    private String componentName = null;
    
    /**
     * Read once from the agent when the object is built; only "os400" enables connections and
     * commands.
     */
    private String platform = E1Agent.getAgent().getPlatform();

    private String iSdbLib = null;

    private boolean newInstall;
    
    private String usageType;
    
	/**
	 * Created in postRegister once registration succeeds; null before that or if creation fails.
	 */
	protected ConfigPropertiesManager configPropertiesManager = null;

    /**
     * Construct a new DB2db instance.
     * @exception  Exception  if an error occurs while constructing the DB2db instance
     */
    public DB2db(String instance) throws Exception
    {
        // Construct the base class used to manage the target
        super("db2db", instance);
        // Restores all persisted job, update and password state, makes the working folders and
        // registers a health checker. The long constructor runs this first and then overrides what
        // it needs.
        logger.log(Level.FINE, "Constructing a new IBM i DatabaseServer bean for instance {0}", new Object[] {instance});
       
		iSsysLib = "QSYS.LIB";
		
		// Only os400 builds the driver and system objects. Other platforms log a warning and carry
		// on with null connection fields instead of failing construction.
		if(platform.equals("os400")){
			
			iJdbcDriv = new AS400JDBCDriver();
	    	iSystem   = new AS400(iShost,iSuser,iSpwd);
			iProp = new Properties();
	        iDbUrl = getJdbcURL();
	        
	        // Probes for a jt400 class through the context class loader. If it cannot be found,
	        // construction fails with an exception rather than leaving a bean whose every
	        // connection would fail.
	        ClassLoader cl = Thread.currentThread().getContextClassLoader();
	        try
	        {
	        	Class theClass = cl.loadClass("com.ibm.as400.access.AS400");
	        	logger.fine("Found iSeries class as part of classpath check: "  + theClass.getName());
	        }
	        catch (ClassNotFoundException cnfe)
	        {
	        	logger.warning("Failed to load a class in the jt400.jar file.  The jt400.jar file is usually in \\QIBM\\ProdData\\HTTP\\Public\\jt400\\lib " +
	        	"Class not found: " + cnfe.getMessage() );
	        	throw new Exception("Failed to load a class in the jt400.jar file.  The jt400.jar file is usually in \\QIBM\\ProdData\\HTTP\\Public\\jt400\\lib " +
	        	"Class not found: " + cnfe.getMessage() );
	        }
			
			
		}
        else
        {
        logger.log(Level.WARNING, "There is a problem detecting a supported platform." +
        		" (Supported platforms are:\niSeries");
        }
        
        // check to see if there was an Update operation
        if("1".equals(retrievePersistedProperty("UpdateOperation"))){
        	logger.log(Level.FINE,"UpdateOperation = true");
        	bUpdateOperation = true;
        }else{
        	logger.log(Level.FINE,"UpdateOperation = false");
        	bUpdateOperation = false;
        }

        // Load the job name of the last running install
        jobName = retrievePersistedProperty("JobName");
        // An absent JobName becomes "" so the status methods can call equals on it without a null
        // check.
        if ( ( jobName == null ) || "".equals(jobName) )
         {
            jobName = "";
            logger.log(Level.FINE,"No Last Run Job Name");
         }
        else
        {
            logger.log(Level.FINE,"Last Run JobName = " + jobName );
        }
        
        // Load the Job Number
        jobNo = retrievePersistedProperty("JobNo");
        // An absent JobNo becomes "", which DSPJOB then receives as an empty number part.
        if ( ( jobNo == null ) || "".equals(jobNo) )
         {
            jobNo = "";
            logger.log(Level.FINE,"No Last Run Job Name");
         }
        else
        {
            logger.log(Level.FINE,"Last Run JobNo = " + jobNo );
        }
        
        // Load the Job Owner
        jobOwner = retrievePersistedProperty("JobOwner");
        // An absent owner falls back to the current profile. A different persisted owner is only
        // logged and kept, so DSPJOB still names the user the earlier job ran under.
        if ( ( jobOwner == null ) || "".equals(jobOwner) )
        {
            jobOwner = iSjobOwner;
            logger.log(Level.FINE,"No Last Run Job Owner, setting it to current user");
        }
        else
        {
            logger.log(Level.FINE,"Last Run JobOwner = " + jobOwner );
            if ( jobOwner.equalsIgnoreCase(iSjobOwner) == false )
            {
               logger.log(Level.FINE,"Last Run JobOwner = " + jobOwner + " Current run Job Owner = " + iSjobOwner + " are different." );
            }             
        }

        // ONEWORLD password
        iSowUserPass = E1AgentUtils.DecodeBufferV1(retrievePersistedProperty("oneworldPass"));
        // The persisted oneworldPass is decoded first; when that yields nothing, the value of
        // iSowUser is used as the password.
        if ( ( iSowUserPass == null ) || "".equals(iSowUserPass) )
         {
        	iSowUserPass = iSowUser;
            logger.log(Level.FINE,"Default ONEWORLD password");
         }
        else
        {        
                logger.log(Level.FINE,"Read ONEWORLD password");
        }  
    	
		//create _tmp install and logs subfolder (if it doesn't already exist)
    	tempDir = new File(scfTargetDir.getAbsolutePath(), "_tmp");
    	// Each folder is created only if absent, and a failed mkdir is just logged, so later file
    	// writes into it are what fail.
    	if(tempDir.exists() == false)
    	{
    		if(tempDir.mkdir() == false)
    		{
            	logger.log(Level.WARNING,"Temporary folder: " + tempDir.getAbsolutePath() + " could not be created!");
    		}
    	}
    	
    	logsDir =  new File(scfTargetDir.getAbsolutePath(), "logs");
    	if(logsDir.exists() == false)
    	{
    		if(logsDir.mkdir() == false)
    		{
            	logger.log(Level.WARNING,"Logs folder: " + logsDir.getAbsolutePath() + " could not be created!");
    		}
    	}
    	
        // the install folder is "install" under the target directory
    	installBase = "install";
    	
    	installDir = new File(scfTargetDir.getAbsolutePath(), installBase);
    	if(installDir.exists() == false)
    	{
    		if(installDir.mkdir() == false)
    		{
            	logger.log(Level.WARNING,"Install folder: " + installDir.getAbsolutePath() + " could not be created!");
    		}
    	}

		// persist the new server property
		savePersistedProperty("existingServer", "false");
		
        //register the HealthChecker implementation
        DBHealthChecker healthChecker = new DBHealthChecker();
        // The checker gets a back reference to this bean and is stored in the agent's map under
        // the instance name, which is how health checks reach this target.
        healthChecker.setDB2db(this);
        
        E1Agent.getAgent().getHealthCheckerMap().put(instance, healthChecker);
        logger.log(Level.FINEST, "Successfully Registered HealthChecker {0} for managed instance {1}",
                   new Object[] {DBHealthChecker.class.getName(), instance});
        
        logger.log(Level.FINEST, "Successfully Registered the managed target base implementation" +
                " for managed instance {0}", instance);
    }

    /**
     * Construct a new DB2db instance.
     * @exception  Exception  if an error occurs while constructing the DB2db instance
     */
    public DB2db(
    		String instance,
    		String componentName,
    		String owner,
    		String jdePass,
    		boolean prod,
    		boolean prodDEMO,
    		boolean prist,
    		boolean pristDEMO,
    		boolean dev,
    		boolean devDEMO,
    		boolean crp,
    		boolean crpDEMO,
    		boolean shared,
    		boolean reserved) throws Exception
    {
        // Let the constructor without extra parameters do configure everything
        this(instance);
        // The owner argument is upper-cased and becomes the ONEWORLD password, e.g. "secret"
        // becomes "SECRET"; null or "" falls back to the value of iSowUser.
        if(owner != null && !"".equals(owner))
        {
            iSowUserPass = owner.toUpperCase();
        }
        else
        {
        	iSowUserPass = iSowUser; 
            logger.log(Level.WARNING, "ONEWORLD user pass is not passed or is null");
        }
        // Same rule for the JDE profile password, with "JDE" as the fallback.
        if(jdePass != null && !"".equals(jdePass))
        {
            iSjdeUserPass = jdePass.toUpperCase();
        }
        else
        {
        	iSjdeUserPass = "JDE"; 
            logger.log(Level.WARNING, "JDE user pass is not passed or is null");
        }
        

        logger.log(Level.FINE, "Constructing a new System i DataBase Server bean for instance {0} using , software component {1}", 
        		    new Object[] {instance, componentName});
        
        // setComponentName below persists the name. A null or empty name later makes install a
        // register-only operation that skips schema work.
        newInstall = false;
        
        setComponentName(componentName);
        
        logger.fine("Agent is running on platform '" + platform + "'");
        
    	//--- perform processing only if property does not exist
		if(persistedPropertyExists("existingServer") == false)
		{
			// persist the new server property
			savePersistedProperty("existingServer", "true");
		}
		
		// Each schema choice is persisted as "1" or "0"; install later copies these into as400.ini
		// as YES or NO, and getSchemaFlags reads them back as booleans.
		savePersistedProperty("PROD", prod    == true ? "1":"0");
		savePersistedProperty("PRODDEMO", prodDEMO  == true ? "1":"0");
		savePersistedProperty("PRIST", prist   == true ? "1":"0");
		savePersistedProperty("PRISTDEMO", pristDEMO == true ? "1":"0");
		savePersistedProperty("DEV", dev     == true ? "1":"0");
		savePersistedProperty("DEVDEMO", devDEMO   == true ? "1":"0");
		savePersistedProperty("CRP", crp     == true ? "1":"0");
		savePersistedProperty("CRPDEMO", crpDEMO   == true ? "1":"0");
		savePersistedProperty("SHARED", shared  == true ? "1":"0");
		
		// Resets the update flag and persists the encoded ONEWORLD password, so the one-argument
		// constructor restores both after a restart.
		savePersistedProperty("UpdateOperation", "0");
		savePersistedProperty("oneworldPass", E1AgentUtils.EncodeBufferV1(iSowUserPass));
		bUpdateOperation = false;
   }

	public void postRegister(Boolean registrationDone)
	{
		logger.log(Level.FINEST, "Entering DB2db.postRegister()");
		
		// Let the base do any processing
		super.postRegister(registrationDone);

		// Config setup runs only when the MBean server reports a successful registration.
		if (registrationDone.booleanValue())
		{
			try
			{
				// The config folder is made only when the target folder already exists; the mkdir
				// result is not checked.
				if (scfTargetDir.exists())
        		{
					File configDir = new File(scfTargetDir.getAbsolutePath() + File.separatorChar + "config");
					if (configDir.exists() == false)
					{
						configDir.mkdir();
						logger.log(Level.INFO, "Created config dir at " + configDir.getAbsolutePath());
					}
					configPropertiesManager = new ConfigPropertiesManager(this, configDir.getAbsolutePath() + File.separatorChar + 
							ConfigPropertiesManager.CONFIG_PROP_FILE_NAME);
        		}
			}
			catch (Throwable t)
			{
				// Throwable is caught so a config problem never fails registration;
				// configPropertiesManager then stays null.
				logger.log(Level.WARNING, "Unable to create a config.properties object for instance '" + this.instanceName + "'.", t);
			}
		}
		
		logger.log(Level.FINEST, "Leaving DB2db.postRegister()");
	}
    
	public void preDeregister() throws Exception
	{
		logger.log(Level.FINEST, "Entering DB2db.preDeregister()");
		
		// Let the base do any processing
		super.preDeregister();
		
		
		logger.log(Level.FINEST, "Leaving DB2db.preDeregister()");
	}

    public void start(String actualUserName) throws Exception
    {
        logger.log(Level.INFO, "Starting the database server instance '" + instanceName + "'.");
        boolean bStarted = false;
        
        // Off os400 nothing is run, bStarted stays false and only a warning is logged; no
        // exception reaches the caller.
        if(platform.equals("os400")){
            String[] jdeLibs = {iSsysLib};	
            String[] credentials = {iShost, iSuser, iSpwd};
            // STRHOSTSVR starts the database and file host servers that JDBC and file access
            // through jt400 go through.
            String command = "STRHOSTSVR SERVER(*DATABASE  *FILE)";
            ProcessIseriesCommands commands = new ProcessIseriesCommands(credentials, command, 
          		                         null,                                // deployment strings
          		                         0L,                                 // run locale 
          		                         jdeLibs);
                           commands.setCommandString(command);
                           
        	   try {
        		   // A failure is logged and rethrown after the finally block cleans up, so no
        		   // start event is recorded.
        		   commands.spawnChildProcess();
        		   
        	   } catch ( Exception e ) {
                   logger.log(Level.WARNING,"Error occurred when running the iSeries " + command +
          		  " command when starting Database Server." + e.getMessage());  
                   throw e;
        	   } finally {
			
        		if (commands != null) commands.cleanUp();
        	 
        	   }
			
          		// Reached only when the command did not throw; the command's output is not
          		// checked.
          		bStarted = true;
          	    
        }
	
        // Let everyone know the state of the processing
	if(bStarted)
	{
	    // Create a new historical event document
	    XMLElement xeEventDocumentRoot = recordHistoricalEvent("start");
	    // The history entry records success and, when known, the user who asked for the start.
	    xeEventDocumentRoot.setAttribute("result", "success");
	    if (actualUserName != null)
	    {
	    	xeEventDocumentRoot.setAttribute("userName", actualUserName);
	    }
	    saveHistoryDocument();
	    
	    logger.log(Level.INFO, "Successfully started the enterprise server instance '" + instanceName + "'.");
	}
	else
	{
	    // Let the users know the start was not successful        
	    logger.log(Level.WARNING, "Failed to start the enterprise server instance '" + instanceName + "'.");
	}
		
    }
        

    public void stop(String actualUserName) throws Exception
    {
        boolean bStopped = false;
        
        logger.log(Level.INFO, "Stopping the enterprise server instance '" + instanceName + "'.");

        if(platform.equals("os400")){
            String[] jdeLibs = {iSsysLib};	
            String[] credentials = {iShost, iSuser, iSpwd};
            // ENDHOSTSVR with ENDACTCNN also ends connections already open on those servers, so
            // the polling below can see the database as down.
            String command = "ENDHOSTSVR SERVER(*DATABASE *FILE) ENDACTCNN(*DATABASE *FILE)";
            ProcessIseriesCommands commands = new ProcessIseriesCommands(credentials, command, 
          		                         null,                                // deployment strings
          		                         0L,                                 // run locale 
          		                         jdeLibs);
        
        	   logger.log(Level.INFO, "Beginning to stop the iSeries Database Server.");
        	   try {
        		   commands.spawnChildProcess();
        		   
        		   // Polls getState once a second. getState opens a test connection and returns 3
        		   // when it fails, so the loop ends as soon as connections are refused, or after
        		   // 300 tries, about five minutes.
        		   int i = 0;
	
        		   // wait up to 300 seconds for the database to stop
        		   while ( (getState() != 3) && (i < 300) )
        		   {
	                          // An interrupt is swallowed and the count still advances, so
	                          // interruption does not end the wait early.
	                          try { Thread.sleep(1000); } catch ( InterruptedException e ) { }
	                          i++;
        		   }
	
        		   // A database still reachable after the wait is treated as an error; the catch
        		   // below logs it and rethrows it.
        		   if ( getState() != 3 )
        		   {
            	    	logger.warning("All processes are not stopped. Manual stop may be necessary.");
    	    	        throw new Exception("All processes are not stopped. Manual stop may be necessary.");	    
        		   }
        		   
        	   } catch ( Exception e ) {
                   logger.log(Level.WARNING,"Error occurred when running the iSeries " + command +
                  		  " command." + e.getMessage());  
                   throw e;
        	   } finally {
			
        		if (commands != null) commands.cleanUp();
        	 
        	   }

        	   // Reached only when the stop command ran and the database stopped answering within
        	   // the wait.
        	   bStopped = true;
        }

        // Let everyone know the state of the processing
        if(bStopped)
        {
            // Create a new historical event document
            XMLElement xeEventDocumentRoot = recordHistoricalEvent("stop");
            xeEventDocumentRoot.setAttribute("result", "success");
            if (actualUserName != null)
            {
            	xeEventDocumentRoot.setAttribute("userName", actualUserName);
            }
            saveHistoryDocument();
            
            logger.log(Level.INFO, "Successfully stopped the database server instance '" + instanceName + "'.");    
        }
        else
        {
            // Let the users know the stop was not successful        
            logger.log(Level.WARNING, "Failed to stop the database server instance '" + instanceName + "'.");        
        }
    }

    /**
     * Schemas are not removed here; that is deleteSchema's job. This only records an uninstall
     * history event and always returns true.
     */
    public boolean uninstall() throws Exception
    {

		// An existing server is only unregistered, its schemas are not uninstalled
		if (!("false".equals(retrievePersistedProperty("existingServer"))))
		{
			// Any value other than "false", including an absent property, counts as an existing
			// server, whose marker property is then removed.
			logger.info("The IBM i DB2 Database Server '" + this.instanceName + "' will be unregistered but not uninstalled.");
			removePersistedProperty("existingServer");
		}
	
		recordHistoricalEvent("uninstall");
    	saveHistoryDocument();
    	
		return true;
    }


    public int getState()
    {
		// Ignores any value stored through setState: each call opens a test connection and sets
		// state to 1 when it succeeds or 3 when it fails.
		logger.log(Level.FINEST, "Entering DB2db.getState()");
		
      // Derive the state of the Database Server from a test connection
	  logger.log(Level.FINEST, "The state for IBM i DB2 Database instance '" + instanceName + "': " + this.state);
	  if ( testDBConnection() ) {
		  this.state = 1; // started
	  } else {
		  this.state = 3; // stopped
	  }

		
	  logger.log(Level.FINEST, "Leaving DB2db.getState()");
		
	  return this.state;
    }
    
    public void setState(int iState)
    {
		// The value lasts only until the next getState call, which replaces it with 1 or 3 from a
		// fresh connection test.
		logger.log(Level.FINEST, "Entering DB2db.setState()");
		
		// Store the ready state of the Database Server
		this.state = iState;
		logger.log(Level.FINEST, "Set state for IBM i DB2 Database Server '" + instanceName + "' to " + this.state);  
		
		logger.log(Level.FINEST, "Leaving DB2db.setState()");
    }
    
    
	public void performDefaultConfig(String actualUserName)
	{
		logger.log(Level.FINEST, "Entering DB2db.performDefaultConfig()");
		
		// Let the base do any processing
		super.performDefaultConfig(actualUserName);
		
		
		
		logger.log(Level.FINEST, "Leaving DB2db.performDefaultConfig()");
	}

    
    /**
     * Handles the 'install' method.
     * @exception  Exception  if an error occurs when invoking the method
     * @return true if the target is successfully installed; otherwise false
     */
    public boolean install() throws Exception
    {
    	// Creates the JDE and ONEWORLD profiles, unpacks the component into installDir, writes
    	// as400.ini and submits the installer as a batch job. A null or empty component name makes
    	// it a register-only operation that returns true at once.
    	logger.log(Level.FINEST, "install() - Beginning of Install. ");
    	
		// If this is a DB Register only operation, Do not save the Schemas
		
		if ( componentName == null || componentName.isEmpty() || componentName == "" )
		{
			logger.log(Level.FINEST, "install() - This is a DB Register only operation. Schemas will not be installed");
			return true;
		}
      
       
        
    	//create JDE profile on iSeries
    	runIseriesCmd("CRTUSRPRF USRPRF(JDE) PASSWORD('" + iSjdeUserPass.replace("'", "''") + "') " +
    		    "USRCLS(*PGMR) TEXT(\'J.D. Edwards User Profile - JDE\') SPCAUT(*ALLOBJ *JOBCTL)");    		    
    	//create ONEWORLD profile on iSeries
    	runIseriesCmd("CRTUSRPRF USRPRF(ONEWORLD) PASSWORD('" +  iSowUserPass.replace("'", "''") + "') " +
    		    "USRCLS(*PGMR) TEXT(\'J.D. Edwards User Profile - ONEWORLD\') SPCAUT(*ALLOBJ *JOBCTL)");
    	                

        // The profile commands above go through runIseriesCmd, which logs and swallows failures,
        // so existing profiles do not stop the install. Each password has its single quotes
        // doubled to stay inside the CL string, e.g. it's becomes 'it''s'.
        extractComponent("jde:targetType=component,componentName=" + componentName, installDir.getAbsolutePath(), true);
        
 	    //create as400.ini file in DB2 install directory

        saveAS400INIProperty("PROD", "1".equals(retrievePersistedProperty("PROD")) ? "YES":"NO");
		// Persisted "1" flags become YES, anything else NO. Each call reloads and rewrites the
		// whole ini file.
		saveAS400INIProperty("PRODDEMO", "1".equals(retrievePersistedProperty("PRODDEMO")) ? "YES":"NO");
		saveAS400INIProperty("PRIST", "1".equals(retrievePersistedProperty("PRIST")) ? "YES":"NO");
		saveAS400INIProperty("PRISTDEMO", "1".equals(retrievePersistedProperty("PRISTDEMO")) ? "YES":"NO");
		saveAS400INIProperty("DEV", "1".equals(retrievePersistedProperty("DEV")) ? "YES":"NO");
		saveAS400INIProperty("DEVDEMO", "1".equals(retrievePersistedProperty("DEVDEMO")) ? "YES":"NO");
		saveAS400INIProperty("CRP", "1".equals(retrievePersistedProperty("CRP")) ? "YES":"NO");
		saveAS400INIProperty("CRPDEMO", "1".equals(retrievePersistedProperty("CRPDEMO")) ? "YES":"NO");
		saveAS400INIProperty("SHARED", "1".equals(retrievePersistedProperty("SHARED")) ? "YES":"NO");
		// The ONEWORLD password is written in clear to the ini file; only the log line masks it.
		saveAS400INIProperty("SECURE_PSWD", iSowUserPass);
			

        //run the E1 installer program
		if(platform.equals("os400") && testDBConnection() ){
	        // The installer is submitted only on os400 with a working connection; otherwise the
	        // method returns false after the files have already been written.
	        String installerCmd = "";
	        String installerPath = installDir.getAbsolutePath();
            String[] jdeLibs = {iSsysLib};
            String[] credentials = {iShost, iSuser, iSpwd};
            // JobName and JobOwner are persisted before submission; JobNo is saved only once it
            // has been parsed from the command output.
            jobName = INSTSCHEMA;
        savePersistedProperty("JobName", jobName);
        savePersistedProperty("JobOwner", jobOwner);
            
            // The classpath uses colons between IFS paths; the installer jar and a local jt400.jar
            // are read from installDir.
            String classpath = installerPath + "/" + DB2DB_JAR + ':' + OS400_JT400_JAR +
									  ':' + HTTP_JT400_JAR + ':' + installerPath + "/" + "jt400.jar";

            // The installer receives the install folder path as its only parameter; deleteSchema
            // adds 'uninstall' as a second one.
            installerCmd  = "RUNJVA CLASS('" + DB2DB_CLS + "') ";
            installerCmd += "PARM('" + installerPath + "') ";
            installerCmd += "CLASSPATH('" + classpath + "')";
            
            
            // SBMJOB only queues the job. This method returns once it is queued, and progress is
            // followed later through getActiveDeploymentStatus.
            String command = "SBMJOB JOB(" + jobName + ") CMD(" +  installerCmd + ") ";
                ProcessIseriesCommands commands = new ProcessIseriesCommands(credentials, command, 
               		                         null,                                // deployment strings
               		                         0L,                                 // run locale 
               		                         jdeLibs);
                commands.setCommandString(command);   

               try {
                commands.spawnChildProcess();
                // Any text on the error stream counts as failure; it is thrown here, logged in the
                // catch below and rethrown to the caller.
                String err = commands.getErrorsFromProcess();
                
                if(!"".equals(err))
                     {
                	   throw new IllegalArgumentException(err);
                   }

               String output = commands.getOutputFromProcess();

               if(output != null && !"".equals(output))
               {
            	    // if the job is submitted then get the job Number           	       
        	       Pattern pt = Pattern.compile("(Job)(.*)([0-9]+[0-9]+[0-9]+[0-9]+[0-9]+[0-9]+)(/)");
                   // Matches within one line, e.g. "Job 123456/QUSER/INSTSCHEMA submitted": the
                   // greedy middle group backs off just enough for six digits before a slash, so
                   // group 3 is "123456".
                   Matcher moutData = pt.matcher(output);
        	       boolean found = moutData.find();
        	       if ( found == true )
        	       {
    	        	        // Any line separator is stripped before the number is stored and
    	        	        // persisted for later DSPJOB calls.
    	        	        jobNo = (moutData.group(3).trim()).replace(System.getProperty("line.separator"),"");
    	        	        savePersistedProperty("JobNo", jobNo);
    	        	        logger.log(Level.FINEST, jobName + " Submitted Job No:" + jobNo);
    	        	}
        	       else
        	       {
        	        // When no number is found, jobNo and the persisted JobNo keep their earlier
        	        // values.
        	        logger.log(Level.WARNING,"Not able to find job number from " + command + " command output." + output);
        	       }
               }                   
                       
               } catch ( Exception e ) {
              logger.log(Level.WARNING,"Error occurred when running the iSeries " + command + " command when installing schema." + e.getMessage());
              throw e;
              }
              finally {
	     	        if (commands != null)
	     	        {
	     	        	commands.cleanUp();
  
	     	        }
              }
	
				logger.log(Level.FINEST, "install() - End of Install.");
				
	            // True means only that the job was submitted; the install result is known later
	            // from the job status and the log.
	            return true;
	            
		}else{
			logger.log(Level.SEVERE, "Error: install() DB2 Db is not running in platform "  + platform);
			return false;
		}
	  
	}
 
	public void changeComponentWithUserName(String actualUserName, String newComponent) throws Exception
	{
		logger.log(Level.FINEST, "Entering DB2db.changeComponentWithUserName()");
		
		logger.log(Level.FINEST, "Leaving DB2db.changeComponentWithUserName()");
	}
	
    /**
     * The name is persisted as well as kept in the field, and getComponentName reads it back from
     * the persisted store.
     */
    public void setComponentName(String componentName)
    {
        this.componentName = componentName;
        savePersistedProperty("componentName", componentName);       
    }
      
    public String getComponentName()
    {
        return retrievePersistedProperty("componentName");       
    }

    public String getUsageType()
    {
        return usageType;
    }
        

    /**
     * Accepts names ending in .log, or containing .txt but not ending in .out; e.g. "a.txt.1" is
     * accepted and "run.txt.out" is rejected.
     */
    public void reloadLogFiles()
    {
	    logger.log(Level.FINEST, "Entering DB2db.reloadLogFiles()");
	    
        FilenameFilter filter = new FilenameFilter() {
		    public boolean accept(File dir, String name) {
		        return ((name.toLowerCase().endsWith(".log")) ||
		        		(name.toLowerCase().indexOf(".txt") != -1  && !name.toLowerCase().endsWith(".out") ));
		    }
		};
		
		// Loop through and get the logs in the logs directory
		logDirs.add(logsDir.getAbsolutePath()); 
		// Both the logs folder and the install folder, where the installer writes its logs, are
		// added before discovery.
		logDirs.add(installDir.getAbsolutePath());
		// discoverLogs returns the number of log files found in these folders, which is kept in
		// logCount.
		logCount = ServerLogFile.discoverLogs(instanceName, targetType, null, getLogDirs(), filter, true);
		
	    logger.log(Level.FINEST, "Leaving DB2db.reloadLogFiles()");
    }
 
    public String retrieveInstanceVersion()
    {
	    return super.retrieveInstanceVersion();
    }

    /**
     * Notifications are not handled.
     */
    public void handleNotification(Notification n, Object o)
    {
    }

    /**
     * The job owner always comes from the JVM user, so this only logs that the request was
     * refused.
     */
    public void setJobUser(String jobUserName)
    {
        logger.log(Level.INFO, "System i Job owner cannot be changed from " + iSjobOwner + "!");
    }
    
    public String getJobUser()
    {
        return iSjobOwner;
    }
  
  	public void setDbPass(String pass)
  	{
	    iDbOwnerPass = pass;
  	}

  	public String getDbPass()
 	{
	    return iDbOwnerPass;
  	}
  
  	public void setDbHost(String host)
  	{
	    iDbHost = host;
  	}

  	/**
  	 * On os400 the agent's host name is returned and any value given to setDbHost is not used.
  	 */
  	public String getDbHost()
 	{
  		String hostName;

  		if(platform.equals("os400"))	
	    {
  			hostName = E1Agent.getAgent().getHostName();
  			return hostName;
	    }
  		
  		else
  		{
  			return iDbHost;
  		}
  	}
  	
  	public void setVersion(String iVer)
  	{
	    version = iVer;
  	}

  	public String getVersion()
 	{
  		try 
  		{
	    // Once a non-empty version is known it is returned without connecting again.
	    if(version != null && version != "")
	        return version;
  			iCon = iJdbcDriv.connect( iSystem , iProp , null);
  			if(iCon != null)
  			{
  				// The version comes from the JDBC metadata of a short-lived connection, closed
  				// right after.
  				version = iCon.getMetaData().getDatabaseProductVersion();  
  				try { iCon.close(); } catch (Exception e) { }
  			}
  		} 
  		catch (Exception e) 
  		{
  			// On failure the connection is closed if it was opened and version keeps its earlier
  			// value, which is null if it was never read.
  			if(iCon != null)
  	  		{
  				try { iCon.close(); } catch (Exception e2) { }
  	  		}
  			logger.log(Level.SEVERE, "Exception thrown while getting IBM i DB2 Version for instance '" + instanceName + "':" + e.getMessage());
  		}
	    
	    return version;
  	}

 	public String getJdbcURL()
  	{

	    String url = "jdbc:as400://" + iShost;
  		logger.log(Level.INFO, "dbUrl:" + url);
  		return url;
  		

  	}
 	
 	
 	public boolean testDBConnection()
  	{

  		   
  		try {
			// Each call opens and closes a fresh connection, so every getState, install, deploy
			// and delete pays one connection round trip.
			iCon = iJdbcDriv.connect( iSystem , iProp , null);
			if(iCon != null)
			{
				try {iCon.close();} catch (Exception e) {}
			}

			// Any connect call that does not throw counts as success, even if it returns null.
			return true;
		} catch (Exception e) {
			// Failures are printed to standard error and reported only as false.
			e.printStackTrace();
			if(iCon != null)
			{
				try 
				{ 
				 iCon.close(); 
				} 
				catch (Exception e2) 
				{ 
					
				}
			}
			return false;
		}
  			
  		
  	}
  	

  	// Get the status of the currently submitted job
    public String getActiveJobStatus()
    {
        // Asks DSPJOB for the last submitted job and turns the "Status of job" line of its spooled
        // output into RUNNING, SUCCESS, WAITING or UNKNOWN. Every error path ends in UNKNOWN or
        // FAILED instead of throwing.
        logger.fine("getActiveJobStatus()->ENTER");

        // Default to UNKNOWN
        String retValue = UNKNOWN;
        try
        {
            String[] jdeLibs = {iSsysLib};
            String[] credentials = {iShost, iSuser, iSpwd};

            logger.log(Level.FINEST, "Finding " + jobNo + "/" + jobOwner + "/" + jobName + " Status");
            // Builds JOB(number/user/name), e.g. JOB(123456/QUSER/DEPLSCHEMA), from the fields
            // restored in the constructor or set by the last submission.
            String command = "DSPJOB JOB("+ jobNo+ "/" + jobOwner + "/" + jobName + ")";
            ProcessIseriesCommands commands = new ProcessIseriesCommands(credentials, command,
                      null,                                // deployment strings
                      0L,                                 // run locale
                      jdeLibs);
            commands.setCommandString(command);

           try {
            commands.spawnChildProcess();
            String err = commands.getErrorsFromProcess();

            // Error text marks the result FAILED, but the spool is still read, and a status line
            // found there replaces FAILED.
            if(!"".equals(err))
            {
                logger.log(Level.WARNING,"Error occurred when running the iSeries " + command +
             " command when deleting schema." + err);
                retValue = FAILED;
            }

             // Read the spooled output and look for the job status
             String respString = commands.readObjLckSpoolFile();
             if (respString!=null && !"".equals(respString))
             {
                  
                  // The greedy middle group means group 4 is the text after the last colon on that
                  // line, e.g. "Status of job . . . : OUTQ" gives "OUTQ".
                  Pattern pt = Pattern.compile("(Status of job)(.*)(:)(.*)");
                  Matcher mOut = pt.matcher(respString);
                  boolean found = mOut.find();

                  if ( found == true )
                     {
                        String status = (mOut.group(4).trim()).replace(System.getProperty("line.separator"),"");
                        logger.log(Level.FINEST, jobName + " Submitted Job No:" + jobNo + " Submitted Job Status:" + status  );

                        // ACTIVE is still running, OUTQ is a completed job with spooled output,
                        // JOBQ has not started yet; any other value maps to UNKNOWN.
                        if ( status.equals("ACTIVE") )
                        {
                        	retValue = RUNNING;
                        }
                        else if ( status.equals("OUTQ") )
                        {
                        	retValue = SUCCESS;
                        }
                        else if ( status.equals("JOBQ") )
                        {
                        	retValue = WAITING;
                        }
                        else
                        {
                        	retValue = UNKNOWN;
                        }
                     }
                  else
                     {
                        // With no status line the raw spool text is logged and the result stays
                        // UNKNOWN, or FAILED when errors were reported.
                        logger.log(Level.FINEST,"**********************************************************************");
                        logger.log(Level.FINEST, respString);
                        logger.log(Level.FINEST,"**********************************************************************");
                     }
                  

               }
              } catch ( Exception e ) {
                     logger.log(Level.WARNING,"Error occurred when running the iSeries " + command +
                    " command when deleting schema." + e.getMessage());
                     // A command failure yields UNKNOWN, not FAILED, so callers cannot tell it
                     // from an unrecognised status.
                     retValue = UNKNOWN;
              }
              finally {
                  if (commands != null)  commands.cleanUp();
              }

    }

    catch(Exception e)
    {
        // Catches errors raised while building the command, before the inner try is reached.
        logger.log(Level.SEVERE, "getActiveJobStatus(): " + e.getMessage());
        retValue = UNKNOWN;
         
    }

        logger.fine("getActiveJobStatus()->EXIT");

        return retValue;

    }
    
    public String getActiveDeployment()
    {
            // Returns the persisted component name, not a value read from the system.
            logger.fine("getActiveDeployment()->ENTER");
            String cName = getComponentName();
            logger.fine("getActiveDeployment()->EXIT");
            return cName;

    }


    // check the install job and its log file and return status
    public String getActiveDeploymentStatus()
    {
            // Only an install or deploy job is checked; any other last job leaves the status
            // UNKNOWN. A job that reports SUCCESS is then held against the install log for error
            // strings.
            String status = UNKNOWN;

            logger.fine("getActiveDeploymentStatus()->ENTER");
            
            // If there is a job running,  check log file
            if ( jobName.equals(DEPLSCHEMA) || jobName.equals(INSTSCHEMA) ) 
            {
                status = getActiveJobStatus();
                
                // Only a finished job is scanned; RUNNING, WAITING, FAILED and UNKNOWN are
                // returned as they are.
                if ( status !=null && status.equals(SUCCESS) )          
            	{
                    // Check install.log for failures
                    try
                    {
                        // The log is read from installDir, where the installer writes it.
                        String logPath = installDir + "/" + EONE_DB2_INSTALL_LOG;

                        // Every error string is checked; a hit sets FAILED and later misses never
                        // reset it.
                        for (int i = 0 ; i < LIB_ERR_MSGS.length ; i++ )
                        {    
                           String foundLine = null;
                           foundLine = searchInsideLog(logPath, LIB_ERR_MSGS[i]);

                            if (foundLine != null )
                            {
                                logger.severe("getActiveDeploymentStatus()-> Found string '" + LIB_ERR_MSGS[i] + "' in " + logPath + ". Deployment failed for IBM i DB2 Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() );
                                status = "FAILED";
                            }
                         }

                        for (int i = 0 ; i < INSTLOG_ERR_MSGS.length ; i++ )
                        {
                          String foundLine = null;
                          foundLine = searchInsideLog(logPath, INSTLOG_ERR_MSGS[i]);
                          if (foundLine != null )
                          {
                             logger.severe("getActiveDeploymentStatus()-> Found string '" + INSTLOG_ERR_MSGS[i] + "' in " + logPath + ". Deployment failed for IBM i DB2 Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() );
                             status = "FAILED";
                          }
                         }


                    }

                    catch (Exception e)
                    {

                      // A log file that does not exist throws from searchInsideLog and ends here,
                      // so a finished job without a log counts as FAILED.
                      logger.log(Level.SEVERE, "EXCEPTION: getActiveDeploymentStatus()", e);
                      status = "FAILED";
                    }
            	 }
            	
            } 
            else
            {
            	logger.fine("Current Job Name is not " + DEPLSCHEMA + " or " + INSTSCHEMA + " it is '" + jobName + "'");
            }

            logger.log(Level.FINEST, "getActiveDeploymentStatus()->EXIT with Status = " + status);

            return status;      
    }    
    
    public String readLogFileLastLineUnicode(File logFile)
    {
    	logger.log(Level.FINE, "ENTER->readLogFileLastLineUnicode()");
        
	      // Reads the whole file and keeps the last line. It returns null both for an empty file
	      // and for a read failure.
	      String lastLine = null;
	      String line = null;
	      BufferedReader br = null;

	
	      try{
		    FileInputStream in = new FileInputStream(logFile);
            // Java's UTF-16 decoder follows a byte-order mark and assumes big-endian when there is
            // none.
            br = new BufferedReader(new InputStreamReader(in, "UTF-16"));
	            
	 	    while ((line = br.readLine()) != null) {
		       lastLine = line;
	        }
		      
		    in.close();
		    
		 } catch (Exception e)
		   {
		      logger.log(Level.SEVERE, "Exception->readLogFileLastLineUnicode {0}", new Object[] {e.getMessage()});
	          return null;
		  }
		 
		 logger.log(Level.FINE, "EXITING->readLogFileLastLineUnicode with LINE:" + lastLine);
		 return  lastLine;
    }
    
    public static String[] readLogFileLastNLinesUnicode(File logFile, int nLines) 
    {
        logger.log(Level.FINE, "ENTER->readLogFileLastNLinesUnicode()");

        // A LinkedList so the oldest line can be dropped from the front cheaply as the window
        // slides.
        List<String> logLines = new LinkedList<String>();

        try {
        	

            FileInputStream in = new FileInputStream(logFile);
            BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-16"));
            
            String line = null;

            while ((line = br.readLine()) != null) {
                // Keeps at most nLines lines, e.g. with nLines 2 and lines a, b, c the result is
                // [b, c]; with nLines 0 each line is added and dropped, giving an empty array.
                if(logLines.add(line) && logLines.size() > nLines) {
                    logLines.remove(0);
                }
            }

            in.close();
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Exception->readLogFileLastNLinesUnicode {0}", new Object[]{e.getMessage()});
            return null;
        }

        logger.log(Level.FINE, "EXITING->readLastLineUnicode with LINES: " + logLines.size());
        // A file shorter than nLines returns all its lines, and an empty file returns an empty
        // array.
        return logLines.toArray(new String[logLines.size()]);
    }
    
    public String readLogFileLastLineAscii(File logFile)
    {
	      // Same scan as the UTF-16 reader, but bytes that are not ASCII are decoded to
	      // replacement characters rather than failing.
	      logger.log(Level.FINE, "ENTER->readLogFileLastLineAscii()");
	    
	      String lastLine = null;
	      String line = null;

	
	      try{
		    FileInputStream in = new FileInputStream(logFile);
	        BufferedReader br = new BufferedReader(new InputStreamReader(in, "US-ASCII"));
	            
	        while ((line = br.readLine()) != null) {
		       lastLine = line;
	        }
		      
		    in.close();
		      
		   
		} catch (Exception e)
		{
		      logger.log(Level.SEVERE, "Exception->readLogFileLastLineAscii {0}", new Object[] {e.getMessage()});
	          return null;
		}
		 
		logger.log(Level.FINE, "EXITING->readLogFileLastLineAscii with LINE:" + lastLine);
		return  lastLine;
    }
    
    public String[] readLogFileLastNLinesAscii(File logFile, int nLines) 
    {
        // ASCII twin of readLogFileLastNLinesUnicode with the same sliding window and the same
        // null on read failure.
        logger.log(Level.FINE, "ENTER->readLogFileLastNLinesAscii()");

        List<String> logLines = new LinkedList<String>();

        try {
        	

            FileInputStream in = new FileInputStream(logFile);
            BufferedReader br = new BufferedReader(new InputStreamReader(in, "US-ASCII"));
            
            String line = null;

            while ((line = br.readLine()) != null) {
                if(logLines.add(line) && logLines.size() > nLines) {
                    logLines.remove(0);
                }
            }

            in.close();
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Exception->readLogFileLastNLinesAscii {0}", new Object[]{e.getMessage()});
            return null;
        }

        logger.log(Level.FINE, "EXITING->readLogFileLastNLinesAscii with LINES: " + logLines.size());
        return logLines.toArray(new String[logLines.size()]);
    } 
    
    public String readLogFileLastLine(File logFile)
    {
        // A name containing ".txt" anywhere is read as ASCII, anything else as UTF-16; e.g.
        // "x.txt.1" is ASCII and "EOne_dbcsInstall.log" is UTF-16.
        if (logFile.getName().contains(".txt"))
        {
            return readLogFileLastLineAscii(logFile);
        }
        else
        {
    	    return readLogFileLastLineUnicode(logFile);
    	}
    }
    
    public String[] readLogFileLastNLines(File logFile, int nLines)
    {
         if (logFile.getName().contains(".txt"))
        {
            return readLogFileLastNLinesAscii(logFile, nLines);
        }
        else
        {
    	    return readLogFileLastNLinesUnicode(logFile, nLines);
    	}
    }
    	
    
    public int checkLogFileForInstall()throws Exception
    {
    	
        // Returns 1 for success, 0 for failure and -1 when the log cannot be read or has no lines.
        int retVal = -1;
        String fileName = EONE_DB2_INSTALL_LOG;

        logger.log(Level.FINE, "checkLogFile()->" + fileName);

        // The bare file name resolves against the JVM's working directory, not installDir.
        File logFile = new File(fileName);
        
        
        String lastLines [] = null;
        // The verdict comes from the last two lines: the error line is expected just before the
        // closing line.
        lastLines = readLogFileLastNLines(logFile,2);

        if ( lastLines == null || lastLines.length == 0 )
        {
        	logger.log(Level.FINE,"checkLogFile()->Last Line = ");
           	retVal = -1;
        }
        else
        {
        	// With a single line only the success marker is checked; any other text gives 0.
        	if ( lastLines.length < 2 )
        	{
        		logger.log(Level.FINE,"checkLogFile()->Last Line 1 = " + lastLines[0]);
	        
        		if(lastLines[0].trim().contains(INSTALL_SUCCESS))
        		{
        			retVal = 1;
        		}
        		else
        	    {
        			retVal = 0;
        		}
        	}
        	else
        	{
                logger.log(Level.FINE,"checkLogFile()->Last Line 1 = " + lastLines[0] + ",Last Line 2 = " + lastLines[1]);

		        // An error marker on the second-to-last line wins even if the last line has the
		        // success marker; e.g. lines "ERROR: One or more table loads appear to have
		        // failed" then "...installed. Please review the logs" give 0.
		        if(lastLines[0].trim().contains(INSTALL_ERROR))
		        {
		    	    retVal = 0;
		        }
		        else if(lastLines[1].trim().contains(INSTALL_SUCCESS)) 
		        {
		        	retVal = 1;
		        }
		        else
		        {
			        retVal = 0;
		        }
		           
        		
        	}
        }
    
       
        return retVal;
    }  

    public int checkLogFileForUpdate()throws Exception
    {
    	
        // Same -1, 0, 1 scheme as checkLogFileForInstall, but based on the last line only.
        int retVal = -1;
        
        String fileName = "";

        logger.log(Level.FINE, "checkLogFileForUpdate()->" + fileName);

        File logFile = new File(fileName);

        String lastLine = null;
        lastLine = readLogFileLastLine(logFile);
        
        
        if ( lastLine == null )
        {
            logger.log(Level.FINE, "checkLogFileForUpdate()-> Log file is EMPTY/NULL");
        	retVal = -1;
        }
        else
        {
            logger.log(Level.FINE,"checkLogFileForUpdate()->Last Line = " + lastLine);

            // The error marker is tested first, and a last line with neither marker counts as
            // failure, 0.
            if(lastLine.trim().contains(DEPLOY_ERROR))
            {
                retVal = 0;
            }
            else  
                if(lastLine.trim().contains(DEPLOY_SUCCESS))
                {
            	    retVal = 1;
                }
                else
                {
                	retVal = 0;
                }        
        }
    
        return retVal;
    }  
    
    public static String searchInsideLog(String logPath, String find) throws IOException
 {
     String result = null;
     BufferedReader reader = null;
     // The search text is trimmed, so leading or trailing spaces in it never have to match.
     find = find.trim();

     try
     {
         // Read with the platform's default charset. A file that does not exist throws from here,
         // and the exception reaches the caller because only closing is handled below.
         reader = new BufferedReader(new InputStreamReader(new FileInputStream(logPath)));
         while ((result = reader.readLine()) != null)
         {
             if (result.contains(find))
             {
                 // Returns the first line that contains the text; null means the whole file was
                 // read without a match.
                 return result;
             }
         }
         return null;

     }
     finally
     {
         try
         {
             if (reader != null)
                 reader.close();
         }
         catch (Exception e)
         {
             logger.log(Level.SEVERE, "EXCEPTION: searchInsideLog() while closing file", e);
         }
     }
 }
        
    public Map getSchemaFlags()
    {
    	logger.fine("getSchemaFlags()->ENTER");
    	
    	// Holds all nine schema flags as Boolean values; an absent persisted property reads as
    	// false.
    	Map schemaFlags = new HashMap();
		
		if("1".equals(retrievePersistedProperty("PROD")))
		{
			schemaFlags.put("PROD", true);			
		}
		else
		{
			schemaFlags.put("PROD", false);
		}
		
		if("1".equals(retrievePersistedProperty("PRODDEMO")))
		{
			schemaFlags.put("PRODDEMO", true);			
		}
		else
		{
			schemaFlags.put("PRODDEMO", false);
		}
		
		if("1".equals(retrievePersistedProperty("PRIST")))
		{
			schemaFlags.put("PRIST", true);			
		}
		else
		{
			schemaFlags.put("PRIST", false);
		}
		
		if("1".equals(retrievePersistedProperty("PRISTDEMO")))
		{
			schemaFlags.put("PRISTDEMO", true);			
		}
		else
		{
			schemaFlags.put("PRISTDEMO", false);
		}
		
		if("1".equals(retrievePersistedProperty("CRP")))
		{
			schemaFlags.put("CRP", true);			
		}
		else
		{
			schemaFlags.put("CRP", false);
		}
		
		if("1".equals(retrievePersistedProperty("CRPDEMO")))
		{
			schemaFlags.put("CRPDEMO", true);			
		}
		else
		{
			schemaFlags.put("CRPDEMO", false);
		}
		
		
		if("1".equals(retrievePersistedProperty("DEV")))
		{
			schemaFlags.put("DEV", true);			
		}
		else
		{
			schemaFlags.put("DEV", false);
		}
		
		if("1".equals(retrievePersistedProperty("DEVDEMO")))
		{
			schemaFlags.put("DEVDEMO", true);			
		}
		else
		{
			schemaFlags.put("DEVDEMO", false);
		}
		
		if("1".equals(retrievePersistedProperty("SHARED")))
		{
			schemaFlags.put("SHARED", true);			
		}
		else
		{
			schemaFlags.put("SHARED", false);
		}
        
    	logger.fine("getSchemaFlags()->EXIT");    	
  	    
    	return schemaFlags;
		
    }  
    
	private void updateSchemaFlags(Map deplFlags)
	{
		logger.fine("updateSchemaFlags()->ENTER");

		// A flag is saved only while it is not already "1", so deployments can switch schemas on
		// but never off in the persisted store. E.g. persisted PROD=1 and PROD=false in the map
		// keeps 1; persisted DEV=0 and DEV=true gives 1. A key absent from the map throws when
		// unboxed.
		if(!"1".equals(retrievePersistedProperty("PROD")))
		{
			savePersistedProperty("PROD", ((Boolean)deplFlags.get("PROD")).booleanValue() ? "1" : "0");
		}
		
		if(!"1".equals(retrievePersistedProperty("PRODDEMO")))
		{
			savePersistedProperty("PRODDEMO", ((Boolean)deplFlags.get("PRODDEMO")).booleanValue() ? "1" : "0");
		}
		
		if(!"1".equals(retrievePersistedProperty("PRIST")))
		{
			savePersistedProperty("PRIST", ((Boolean)deplFlags.get("PRIST")).booleanValue() ? "1" : "0");
		}
		
		if(!"1".equals(retrievePersistedProperty("PRISTDEMO")))
		{
			savePersistedProperty("PRISTDEMO", ((Boolean)deplFlags.get("PRISTDEMO")).booleanValue() ? "1" : "0");
		}
		
		
		if(!"1".equals(retrievePersistedProperty("CRP")))
		{
			savePersistedProperty("CRP", ((Boolean)deplFlags.get("CRP")).booleanValue() ? "1" : "0");
		}
		
		if(!"1".equals(retrievePersistedProperty("CRPDEMO")))
		{
			savePersistedProperty("CRPDEMO", ((Boolean)deplFlags.get("CRPDEMO")).booleanValue() ? "1" : "0");
		}
		
		
		if(!"1".equals(retrievePersistedProperty("DEV")))
		{
			savePersistedProperty("DEV", ((Boolean)deplFlags.get("DEV")).booleanValue() ? "1" : "0");
		}
		
		if(!"1".equals(retrievePersistedProperty("DEVDEMO")))
		{
			savePersistedProperty("DEVDEMO", ((Boolean)deplFlags.get("DEVDEMO")).booleanValue() ? "1" : "0");
		}
		
		if(!"1".equals(retrievePersistedProperty("SHARED")))
		{
			savePersistedProperty("SHARED", ((Boolean)deplFlags.get("SHARED")).booleanValue() ? "1" : "0");
		}
        
		
		logger.fine("updateSchemaFlags()->EXIT");

	}

    public boolean deploySchema(Map deplFlags)
    {

	    logger.fine("deploySchema()->ENTER");
	    
	     	// Redeploys with a new set of schema flags by rewriting as400.ini and submitting the
	     	// installer as DEPLSCHEMA. It returns false when the platform is not os400, the
	     	// connection test fails or anything throws.
	     	if(platform.equals("os400") && testDBConnection()){
	        

	    	    //Save to as400.ini

        		try {
        		    
        		// The ini receives the requested flags as given, so a schema can be turned off
        		// there while its persisted flag stays "1".
        		saveAS400INIProperty("PROD", ((Boolean)deplFlags.get("PROD")).booleanValue() ? "YES" : "NO");
        		saveAS400INIProperty("PRODDEMO", ((Boolean)deplFlags.get("PRODDEMO")).booleanValue() ? "YES" : "NO");
        		saveAS400INIProperty("PRIST", ((Boolean)deplFlags.get("PRIST")).booleanValue() ? "YES" : "NO");
        		saveAS400INIProperty("PRISTDEMO", ((Boolean)deplFlags.get("PRISTDEMO")).booleanValue() ? "YES" : "NO");
        		saveAS400INIProperty("DEV", ((Boolean)deplFlags.get("DEV")).booleanValue() ? "YES" : "NO");
        		saveAS400INIProperty("DEVDEMO", ((Boolean)deplFlags.get("DEVDEMO")).booleanValue() ? "YES" : "NO");
        		saveAS400INIProperty("CRP", ((Boolean)deplFlags.get("CRP")).booleanValue() ? "YES" : "NO");
        		saveAS400INIProperty("CRPDEMO", ((Boolean)deplFlags.get("CRPDEMO")).booleanValue() ? "YES" : "NO");
        		saveAS400INIProperty("SHARED", ((Boolean)deplFlags.get("SHARED")).booleanValue() ? "YES" : "NO");

	            //Save to properties
        		updateSchemaFlags(deplFlags);

	            //Save UpdateOperation Flag
            	bUpdateOperation = true;
            	// Marks the last operation as an update; the constructor restores this flag on
            	// restart.
            	savePersistedProperty("UpdateOperation", "1");
        		
        		//run the E1 installer program
                String installerCmd = "";
                String installerPath = installDir.getAbsolutePath();
                
                String[] jdeLibs = {iSsysLib};
                String[] credentials = {iShost, iSuser, iSpwd};
                // From here getActiveDeploymentStatus treats the running job as a deployment.
                jobName = DEPLSCHEMA;
                savePersistedProperty("JobName", jobName);
                savePersistedProperty("JobOwner", jobOwner);
		             
		        
		         	    
                String classpath = installerPath + "/" + DB2DB_JAR + ':' + OS400_JT400_JAR +
										  ':' + HTTP_JT400_JAR + ':' + installerPath + "/" + "jt400.jar";

	            installerCmd  = "RUNJVA CLASS('" + DB2DB_CLS + "') ";
	            installerCmd += "PARM('" + installerPath + "') ";
	            installerCmd += "CLASSPATH('" + classpath + "')";
                    

                // Same installer and classpath as install; only the job name differs.
                String command = "SBMJOB JOB(" + jobName + ") CMD(" +  installerCmd + ") ";
                ProcessIseriesCommands commands = new ProcessIseriesCommands(credentials, command, 
                		                         null,                                // deployment strings
                		                         0L,                                 // run locale 
                		                         jdeLibs);
                commands.setCommandString(command);   

               try {
                commands.spawnChildProcess();
                String err = commands.getErrorsFromProcess();
                
                if(!"".equals(err))
                     {
                	   logger.log(Level.WARNING,"Error occurred when running the iSeries " + command + 
           		" command when deleting schema." + err);  
                	   // Error output is logged and thrown, and the catch below turns it into
                	   // false.
                	   throw new IllegalArgumentException(err);
                   }

                String output = commands.getOutputFromProcess();

                if(output != null && !"".equals(output))
                {   
             	 // if the job is submitted then get the job Number           	   
         	      Pattern pt = Pattern.compile("(Job)(.*)([0-9]+[0-9]+[0-9]+[0-9]+[0-9]+[0-9]+)(/)");
         	      Matcher mOut = pt.matcher(output);
                  boolean found = mOut.find();
                  
                  if ( found == true )
                  {
                	   	jobNo = (mOut.group(3).trim()).replace(System.getProperty("line.separator"),"");
                        
                	   	savePersistedProperty("JobNo", jobNo);
                        
                	   	logger.log(Level.FINEST, jobName + " Submitted Job No:" + jobNo);
                   }
          		
          		 else
                   {
                      logger.log(Level.WARNING,"Not able to find job number from " + command + " command output." + output);
                   }
                 }                   
                          
               } catch ( Exception e ) {
              logger.log(Level.WARNING,"Error occurred when running the iSeries " + command + " command when deleting schema." + e.getMessage());
              // The finally block still cleans up the command before false is returned.
              return false;
              }
              finally {
     	        if (commands != null) commands.cleanUp();
                  
              }
	       
	        } catch (Exception e) {
	        	    // Also catches the exception from unboxing a flag absent from deplFlags,
	        	    // before anything is submitted.
	        	    logger.log(Level.SEVERE, "EXCEPTION: deploySchema()", e);
					return false;
				}

        		
	       		
        } 
	    else
	    {
			logger.log(Level.SEVERE, "Error: deploySchema() DB2 Db is not running in platform "  + platform);
			return false;
		}

	    logger.fine("deploySchema()->EXIT");

        // True means the job was queued; the outcome comes later from getActiveDeploymentStatus.
        return true;
    	
    	   
    }  
    

    /**
     * Checks the old password against getDbPass, reports the new one to the ManagedTargets MBean
     * as dbPass and only then stores it locally. Each failure returns false rather than throwing.
     */
    public boolean changeOWPwd(String schemaPasswd, String oldSchemaPasswd) throws Exception
	{
		// Let everyone know that we are changing the properties	
		logger.log(Level.INFO, "DB2db.changeOWPwd() For IBM i DB2 Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() );
    	
		// use the synchronize lock
		// so that we can completely process this method
		synchronized(iSowUserPass)
		{
			try
			{
			  // A null old password throws inside this try and is reported as false by the outer
			  // catch.
			  if (false == oldSchemaPasswd.equals(getDbPass()))
			  {
			    logger.log(Level.SEVERE,"DB2db.changeOWPwd(): Invalid old Password");
			    return false;
			  }

	    	// Let TargetManagementModule know we have a successful password change
	    	try
	    	{
    			ObjectName targetManagmentModuleName = new ObjectName("jde:targetType=ManagedTargets");
    			// Calls changeInstanceProperty on the target management MBean with instance,
    			// property name and new value; an exception or a result that is not a Boolean
    			// returns false before the local value changes.
    			Object invocationResult = mBeanServer.invoke(targetManagmentModuleName, 
														"changeInstanceProperty",
														new String[] {instanceName,"dbPass", schemaPasswd},
    									             	new String[] {"java.lang.String", "java.lang.String", "java.lang.String"});
    			boolean result = ((Boolean)invocationResult).booleanValue();
	    	}
		 	catch(Exception e)
		 	{
		 		logger.log(Level.INFO, "DB2db.changeSysPwd()throwed exception for System i DataBase Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + 
		 					":-ERROR" + e.getMessage());
		 		return false;
		 	}
			
	    	// Only the in-memory iDbOwnerPass changes; the ONEWORLD password field and as400.ini
	    	// are left as they were.
	    	setDbPass(schemaPasswd);
			}
			catch(Exception e)
			{
				logger.log(Level.INFO, "DB2db.changeSysPwd()throwed exception for System i DataBase Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + 
		 					":-ERROR" + e.getMessage());
				return false;
			}
		}
		
		logger.log(Level.INFO, "DB2db.changeSysPwd() Successful for System i DataBase Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());

		
		return true;
	}

    public boolean changeJdeSchemaPwd(String schemaName)
    throws Exception
    {
	    
	    // Success depends only on finding "DB_PWD_UPDATE returned >0<" in the log under
	    // installBase, resolved against the working directory. The earlier log is deleted first,
	    // and a log that does not exist makes the search throw, which the catch below turns into
	    // false.
	    logger.fine("changeJdeSchemaPwd()->ENTER");
	    
	    try {
	    	
           // Remove the previous log
           E1AgentUtils.recursiveDelete(new File(installBase + "/vmScripts/log/EOne_exe_gen_sql.log"));
        
             Map args = new HashMap();
             args.put( "JDE_DB_QSECOFR_PWD", iDbOwnerPass );
             args.put( "JDE_DB_USR_PWD", iSowUserPass );

             // A null search result means no line held the marker, so the update counts as failed.
             if(searchInsideLog(installBase + "/vmScripts/log/EOne_exe_gen_sql.log","DB_PWD_UPDATE returned >0<") == null)
             {
            	 logger.severe("changeJdeSchemaPwd()-> Not Found string 'DB_PWD_UPDATE returned >0<' in /vmScripts/log/EOne_exe_gen_sql.log. PWD update failed for IBM i DB2 Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() );
            	 return false;
             }
        
        } catch (Exception e) {
				
            
            logger.log(Level.SEVERE, "EXCEPTION: changeJdeSchemaPwd()", e);
				
			return false;
		}

	    logger.fine("changeJdeSchemaPwd()-> PWD update Successful" + "IBM i DB2 Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName());
	    logger.fine("changeJdeSchemaPwd()->EXIT");

        return true;
    	
    	   
    }      

   public boolean changeJdeSchemaPwd(String schemaName, String newSchemaPass)
        throws Exception
        {
            
            // Same pattern as the one-argument version, but it looks for "DB_pwd_chg returned >0<"
            // in EOne_pwd_chg.log. The schema name appears only in the log messages.
            logger.fine("changeJdeSchemaPwd()->ENTER");
            try {
                
                //recursive directory delete
                E1AgentUtils.recursiveDelete(new File(installBase + "/vmScripts/log/EOne_pwd_chg.log"));
               
                String [] args = new String[4];

               logger.fine("changeJdeSchemaPwd()->Executing /vmScripts/pwd_chg.ksh");
               logger.fine("changeJdeSchemaPwd()->Completed /vmScripts/pwd_chg.ksh");
               //search log file if password has been updated
               if(searchInsideLog(installBase + "/vmScripts/log/EOne_pwd_chg.log","DB_pwd_chg returned >0<") == null)
               {
	            	 logger.fine("changeJdeSchemaPwd()-> Not Found string 'DB_PWD_UPDATE returned >0<' in /vmScripts/log/EOne_exe_gen_sql.log. PWD update failed for IBM i DB2 Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + "Schema: " + schemaName);
	            	 return false;
	             }
            
            } catch (Exception e) {
                    	
	               logger.log(Level.SEVERE, "EXCEPTION: changeJdeSchemaPwd()", e);
                    	
                    return false;
                }
    
            logger.fine("changeJdeSchemaPwd()-> PWD update Successful for IBM i DB2 Database Instance: " + instanceName + ". host: " + E1Agent.getAgent().getHostName() + "Schema: " + schemaName);
            logger.fine("changeJdeSchemaPwd()->EXIT");

           return true;
        	
        	   
        }    

    public boolean deleteSchema()
	{
		
			    // Submits the installer with an uninstall parameter as DELTSCHEMA after setting
			    // every ini flag to NO. It returns false when the platform is not os400, the
			    // connection test fails or anything throws.
			    logger.fine("deleteSchema()->ENTER");
			    
			    if(platform.equals("os400") && testDBConnection()){
			    

					try {
						
			    	    // The update flag is cleared and DeleteOperation is persisted as "1"
			    	    // before submission, so both hold even if submission fails.
			    	    bUpdateOperation = false;
			    	    savePersistedProperty("UpdateOperation", "0");
			    	     
			    	    // Save the delete operation in the property
			            bDeleteOperation = true;
			    	    savePersistedProperty("DeleteOperation", "1");
			    	    
			    	    //Save to as400.ini
						if(platform.equals("os400")){
					    		// Only the ini is cleared; the persisted schema flags keep their
					    		// values, so getSchemaFlags still reports the old choices.
					    		saveAS400INIProperty("PROD", "NO");
					    		saveAS400INIProperty("PRODDEMO", "NO");
					    		saveAS400INIProperty("PRIST", "NO");
					    		saveAS400INIProperty("PRISTDEMO", "NO");
					    		saveAS400INIProperty("DEV", "NO");
					    		saveAS400INIProperty("DEVDEMO", "NO");
					    		saveAS400INIProperty("CRP", "NO");
					    		saveAS400INIProperty("CRPDEMO", "NO");
					    		saveAS400INIProperty("SHARED", "NO");
					    		
			                String installerCmd = "";
                                String installerPath = installDir.getAbsolutePath();
			                    
                                String[] jdeLibs = {iSsysLib};
                                String[] credentials = {iShost, iSuser, iSpwd};
                                jobName = DELTSCHEMA;
                savePersistedProperty("JobName", jobName);
                savePersistedProperty("JobOwner", jobOwner);
			                    
			                    
			                	    
                                String classpath = installerPath + "/" + DB2DB_JAR + ':' + OS400_JT400_JAR +
       												  ':' + HTTP_JT400_JAR + ':' + installerPath + "/" + "jt400.jar";

       		            installerCmd  = "RUNJVA CLASS('" + DB2DB_CLS + "') ";
       		            // The second parameter 'uninstall' is what separates this run from install
       		            // and deploySchema.
       		            installerCmd += "PARM('" + installerPath + "' 'uninstall') ";
       		            installerCmd += "CLASSPATH('" + classpath + "')";
		                    
		                    // From here getDeleteSchemaStatus treats the running job as the
		                    // deletion.
		                    String command = "SBMJOB JOB(" + jobName + ") CMD(" +  installerCmd + ") ";
		                ProcessIseriesCommands commands = new ProcessIseriesCommands(credentials, command, 
		                		                         null,                                // deployment strings
		                		                         0L,                                 // run locale 
		                		                         jdeLibs);
                          commands.setCommandString(command);
                          
                         try {
                         commands.spawnChildProcess();
                         String err = commands.getErrorsFromProcess();
                         
                         if(!"".equals(err))
                              {
                         	   throw new IllegalArgumentException(err);
                            }

                         String output = commands.getOutputFromProcess();

                         if(output != null && !"".equals(output))
                         {   
                      	 // if the job is submitted then get the job Number           	   
                  	      Pattern pt = Pattern.compile("(Job)(.*)([0-9]+[0-9]+[0-9]+[0-9]+[0-9]+[0-9]+)(/)");
                  	      Matcher mOut = pt.matcher(output);
                          boolean found = mOut.find();
                          
                          if ( found == true )
                          {
                         	   jobNo = (mOut.group(3).trim()).replace(System.getProperty("line.separator"),"");
                               savePersistedProperty("JobNo", jobNo);
                         	   logger.log(Level.FINEST, jobName + " Submitted Job No:" + jobNo);
                            }
                   		
                   		 else
                            {
                               logger.log(Level.WARNING,"Not able to find job number from " + command + " command output." + output);
                            }
                          }                   
                                
                         } catch ( Exception e ) {
                       logger.log(Level.WARNING,"Error occurred when running the iSeries " + command + " command when deleting schema." + e.getMessage());
                       // Any submission error, including error output, ends in false after
                       // cleanup.
                       return false;
                       }
                       finally {
              	        if (commands != null) 
              	        	{
                       	     commands.cleanUp();                
              	        	}
                       }
			    	}	       		
			        
				} catch (Exception e) {
					    logger.log(Level.SEVERE, "EXCEPTION: deleteSchema()", e);
						return false;
					}

			        		
				       		
		        } 
			    else
			    {
					logger.log(Level.SEVERE, "Error: deleteSchema() DB2 Db is not running in platform "  + platform);
					return false;
				}
        
		    logger.fine("deleteSchema()->EXIT");

	        // True means the delete job was queued; progress is read through
	        // getDeleteSchemaStatus.
	        return true;
	    	
	    	   
	    }  
    
    // Check the progress for the complete deletion    
    public String getDeleteSchemaStatus()
    {
            // Defaults to SUCCESS, so when the last job was not DELTSCHEMA there is taken to be no
            // deletion pending.
            String status = SUCCESS;
            logger.fine("getDeleteSchemaStatus()->ENTER");
            
            
            if ( jobName.equals(DELTSCHEMA) )
            {
                    // A deletion job's state comes only from DSPJOB; unlike deployments, no log
                    // file is scanned.
                    status = getActiveJobStatus();
            }
            else
            {
            	logger.fine("Current Job Name is not " + DELTSCHEMA + " it is " + jobName );
            }

                
            logger.log(Level.FINEST, "getDeleteSchemaStatus()->EXIT with Status = " + status);
                     
            return status;      
    }
    
 
    // Saves a property (schema flags, password etc.) to the as400.ini file
    protected void saveAS400INIProperty(String name, String value)
    {
        // the password is not written to the log
        String logValue = "SECURE_PSWD".equals(name) ? "*****" : value;
        logger.finer("Saving the property '" + name + "' for instance " + instanceName + "' with value " + logValue);
        OutputStream fos = null;
        // as400.ini sits in installDir, beside the installer jar that the submitted job runs.
        File persistedFile = new File(installDir, "as400.ini");

        try
        {
            Properties props = new Properties();
            
            // Existing keys are loaded first so that writing one property keeps all others.
            if (persistedFile.exists())
            {
                props.load(new FileInputStream(persistedFile));
            }
            
            props.setProperty(name, value);
            fos = new FileOutputStream(persistedFile);
            // Properties.store rewrites the whole file with a timestamp comment and escapes
            // special characters in keys and values.
            props.store(fos, null);
        }
        catch (Throwable t)
        {
            String errMsg = "Unable to persist the property '" + name + "' for instance " + instanceName + "' with value " + logValue;
            // Failures are logged and not thrown, so callers cannot tell whether the value was
            // written.
            logger.log(Level.WARNING, errMsg, t);
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (Throwable t)
                {
                    logger.log(Level.WARNING, MessageFormat.format("Unable to close the persisted file {0};  the file may remain open", persistedFile.getAbsolutePath()), t);
                }
            }
        }
    }
    
    
    protected String retrieveAS400INIProperty(String name)
    {
        logger.finer("Retrieving the property '" + name + "' for instance " + instanceName);
        File persistedFile = new File(installDir, "as400.ini");
        // Returns "" when the file or the key does not exist, or when reading fails.
        String propValue = "";
        InputStream is = null;
        
        try
        {
            if (persistedFile.exists())
            {
                Properties props = new Properties();
                is = new FileInputStream(persistedFile);
                props.load(is);
                
                if (props.containsKey(name))
                {
                    propValue = props.getProperty(name);
                }
            }
        }
        catch (Throwable t)
        {
            String errMsg = "Unable to retrieve the property '" + name + "' for instance " + instanceName;
            logger.log(Level.WARNING, errMsg, t);
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (Throwable t)
                {
                    logger.log(Level.WARNING, MessageFormat.format("Unable to close the persisted file {0};  the file may remain open", persistedFile.getAbsolutePath()), t);
                }
            }
        }
        
        return propValue;
    }

    public Connection getDBConnection() throws Exception{
	   
        try {
			    // The caller owns and must close the returned connection; it is also kept in iCon,
			    // which the next connection test overwrites.
			    iCon = iJdbcDriv.connect( iSystem , iProp , null);
            
		    } catch (SQLException e) {

			    logger.log(Level.SEVERE, "Exception thrown connecting DB2 Database Instance: '" + instanceName + "':" + e.getMessage());
			    // An SQLException is wrapped in a plain Exception; other failures, such as null
			    // connection fields off os400, are thrown as they are.
			    throw new Exception(e);
		    }
        
    	return iCon;
    }

    // Returns the current and peak number of active prestart jobs as "current:peak"
    public String getPreStartJobCurrentAndPeakValue(String subsystem,String pgm)
    {
        // Submits DSPACTPJ as job ACTIVPJ, reads its printed output and returns "current:peak",
        // e.g. "3:5". It returns only the current value when no peak line is found, and "" on
        // invalid names or any failure.
        String sRet = "";
        
        logger.fine("getPreStartJobCurrentAndPeakValue()->ENTER");
        
        String submitJobName = "ACTIVPJ";
        // Both names must pass the CL name check before they are put into the command, which keeps
        // spaces and parentheses out of the command text.
        if (!isClQualifiedName(subsystem) || !isClQualifiedName(pgm))
        {
            logger.log(Level.WARNING, "getPreStartJobCurrentAndPeakValue(): invalid subsystem or program name " + subsystem + "/" + pgm);
            logger.fine("getPreStartJobCurrentAndPeakValue()->EXIT");
            return sRet;
        }
        try
        {
            String[] jdeLibs = {iSsysLib};
            String[] credentials = {iShost, iSuser, iSpwd};

            logger.log(Level.FINEST, "Finding active pre start job Current and Peak value for " + subsystem + "/" + pgm);

            // OUTPUT(*PRINT) sends the result to spooled output, which is read back below.
            String command = "DSPACTPJ SBS(" + subsystem + ") PGM(" + pgm + ") OUTPUT(*PRINT)";
            String submitCommand = "SBMJOB JOB(" + submitJobName + ") CMD(" + command + ") ";
                ProcessIseriesCommands commands = new ProcessIseriesCommands(credentials, submitCommand,
                         null,                                // deployment strings
                         0L,                                 // run locale
                         jdeLibs);
                commands.setCommandString(submitCommand);

            try {
                commands.spawnChildProcess();
                String err = commands.getErrorsFromProcess();

                // Error output is only logged; the spooled output is still read.
                if(!"".equals(err))
                {
                    logger.log(Level.WARNING,"Error occurred when running the iSeries " + submitCommand +
             " command when pre start jobs." + err);
               
                }

             // Read the spooled output and look for the current and peak values
             String respString = commands.readObjLckSpoolFile();
             if (respString!=null && !"".equals(respString))
             {

                  // Group 4 is the text after the last colon on the line, e.g. "Current number of
                  // active jobs . . : 3" gives "3".
                  Pattern pt = Pattern.compile("(Current number)(.*)(:)(.*)");
                  Matcher mOut = pt.matcher(respString);
                  boolean found = mOut.find();

                  if ( found == true )
                     {
                        sRet = (mOut.group(4).trim());

                        Pattern pt2 = Pattern.compile("(Peak number)(.*)(:)(.*)");
                        Matcher mOut2 = pt2.matcher(respString);
                        boolean found2 = mOut2.find();

                        if ( found2 == true )
                        {
                           // The peak is appended after a colon, e.g. current "3" and peak "5"
                           // give "3:5".
                           sRet = sRet + ":" + (mOut2.group(4).trim());
                           logger.log(Level.FINEST, "PreStart JOB Current:Peak values retrieved are " + sRet );

                        }
                        else
                        {
                           logger.log(Level.FINEST,"**********************************************************************");
                           logger.log(Level.FINEST, respString);
                           logger.log(Level.FINEST,"**********************************************************************");
                        }
                     }
                  else
                     {
                        logger.log(Level.FINEST,"**********************************************************************");
                        logger.log(Level.FINEST, respString);
                        logger.log(Level.FINEST,"**********************************************************************");
                     }


               }
              } catch ( Exception e ) {
                     logger.log(Level.WARNING,"Error occurred when running the iSeries " + submitCommand +
                    " command when checking pre start jobs." + e.getMessage());
              }
              finally {
                  if (commands != null)  commands.cleanUp();
              }

    }

    catch(Exception e)
    {
        logger.log(Level.SEVERE, "getPreStartJobCurrentAndPeakValue(): " + e.getMessage());
    }

        logger.fine("getPreStartJobCurrentAndPeakValue()->EXIT");

        return sRet;

    }  

    private static boolean isClQualifiedName(String name)
    {
        // Null fails. Otherwise an optional library part (a name, *LIBL or *CURLIB, then a slash)
        // and an object name of 1 to 10 characters, starting with a letter, $, # or @, are
        // required. E.g. "QSYS/QZDASOINIT" and "*LIBL/PGM1" pass, "QSYS/QZDA SOINIT" fails.
        return name != null && CL_QUALIFIED_NAME.matcher(name).matches();
    }

   private void runIseriesCmd(String command) throws Exception
    {
            // Runs one CL command under the *CURRENT profile with the same library array as every
            // other command here.
            String[] jdeLibs = {iSsysLib};
            String[] credentials = {iShost, iSuser, iSpwd};
            ProcessIseriesCommands commands = new ProcessIseriesCommands(credentials, command, 
              		                         null,                                // deployment strings
              		                         0L,                                 // run locale 
              		                         jdeLibs);
              commands.setCommandString(command);   
    
           try {
              commands.spawnChildProcess();
      
           } catch ( Exception e ) {
                      // passwords in the command are not written to the log
                      String logCommand = command.replaceAll("PASSWORD\\([^)]*\\)", "PASSWORD(*****)");
                      // The masking regex replaces text up to the first closing parenthesis, e.g.
                      // PASSWORD('abc') becomes PASSWORD(*****), so passwords do not reach the
                      // log.
                      logger.log(Level.WARNING,"Error occurred when running the iSeries " + logCommand + " command in runIseriesCmd()." + e.getMessage());                                
                      // The failure is swallowed, so install goes on when a profile already exists
                      // or cannot be created.
                      return;
              }
              finally {
    	        if (commands != null) 
    	        {
    	        	commands.cleanUp();                
    	        }
              }
               
            
    }  
     
}
