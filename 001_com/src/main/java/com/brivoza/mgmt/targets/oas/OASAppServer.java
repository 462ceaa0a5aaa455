/*
 * Models a locally installed application server home as a JMX-managed target and controls its
 * process manager through the opmnctl command line. The constructor checks the install home and
 * reads the instance name and version from config/ias.properties and the OPMN request port from
 * opmn/conf/opmn.xml. It refuses to build the object when any check fails. Start, stop, state
 * checks and reloads all run opmnctl and parse its text output, while registration starts a JMX
 * timer whose one-minute notifications drive discover() and log reloading. The inner
 * OC4JBaseComponent edits the per-container java-options and oc4j-options entries in the shared
 * opmn.xml, manages JDBC driver jars under the container's applib directory and writes include
 * files for the bundled HTTP server.
 */
package com.brivoza.mgmt.targets.oas;

import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.components.ComponentCollection;
import com.brivoza.mgmt.components.JDBCDriverComponent;
import com.brivoza.mgmt.targets.IJ2EEServer;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.log.ServerLogFile;
import com.brivoza.mgmt.targets.webserver.WebServer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistration;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.Query;
import javax.management.ValueExp;
import javax.management.timer.Timer;

import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Subclasses must supply container creation and deletion. The instance registers itself as the
 * listener of its own timer, so the MBeanRegistration callbacks below must run for periodic
 * discovery to happen at all.
 */
public abstract class OASAppServer
	extends ManagedTarget
	implements MBeanRegistration, NotificationListener
{
	/**
	 * Static logger shared by every instance and also used by the inner container class.
	 */
	static private Logger logger = Logger.getLogger(OASAppServer.class.getName());
	
	/**
	 * Install root given to the constructor; every tool, configuration, log and HTTP server path
	 * in this file is built by appending to it.
	 */
	protected String oracleHome = null;
	/**
	 * Release string from the Version property of ias.properties; the constructor accepts only
	 * values that begin with 10.1.2 or 10.1.3.
	 */
	protected String version = null;
	/**
	 * Request port read from opmn.xml. The constructor throws before returning if it cannot read
	 * an Integer, so a constructed object never keeps the initial 0.
	 */
	protected int opmnPort = 0;
	
	/**
	 * Path of opmnctl, with .exe added on Windows; every start, stop, ping, status and reload
	 * command runs this file.
	 */
	File opmnCtl = null;
	
	/**
	 * JMX timer created in postRegister and torn down in preDeregister; it is null while the MBean
	 * is not registered.
	 */
	protected Timer timer;
	
	/**
	 * Value of the IASname property; used as the id predicate of the ias-instance element in every
	 * opmn.xml xpath that the inner class builds.
	 */
	protected String oasInstanceName = null;
	/**
	 * Process-manager configuration file. The constructor requires it to be readable and writable
	 * because the container heap and option setters print the whole document back over it.
	 */
	protected File opmnXml = null;
	
	/**
	 * Maps only the prefix "o" to the namespace of the opmn.xml elements, so xpaths written with
	 * "o:" steps select them; any other prefix resolves to null.
	 */
	final static NSResolver opmnResolver = new NSResolver() {
		public String resolveNamespacePrefix(String arg0) {
			if ("o".equals(arg0)) {
				return "http://www.oracle.com/ias-instance";
			}
			return null;
		}};
	
	/**
	 * The checks run in a fixed order, and each failure logs a warning and throws. A returned
	 * object therefore always has an existing install directory, a supported version, an opmnctl
	 * file, a read-write opmn.xml and an integer OPMN port.
	 */
	public OASAppServer(String targetType, String instanceName, String oracleHome) 
		throws Exception
	{
		// Push the parameters
		super(targetType,instanceName);
		// Stored before validation so that the failure messages below can name the path.
		this.oracleHome = oracleHome;
		
		logger.log(Level.FINE,"Instantiating an OAS instance of type '" + targetType + "' using ORACLE_HOME '" + oracleHome + "'.");
		
		// Validate the ORACLE_HOME directory
		File home = new File(oracleHome);
		// The install root must exist and be a directory; a missing path or a plain file stops
		// construction here.
		if (home == null || !home.exists() || !home.isDirectory()) {
			String errorMessage = "Unable to instantiate the OAS instance:  the specified install location '" + oracleHome + "' cannot be read.";
			logger.log(Level.WARNING,errorMessage);
			throw new Exception("The specified install location '" + oracleHome + "' cannot be read.");
		}
		
		// Look for the ias.properties file
		File iasProperties = new File(home.getAbsolutePath() + File.separatorChar + "config" + File.separatorChar + "ias.properties");
		// The presence of config/ias.properties is what separates an application server home from
		// any other directory.
		if (iasProperties == null || !iasProperties.exists()) {
			String errorMessage = "Unable to instantiate the OAS instance:  the specified install location is not a valid Oracle Application Server install location:  The file '" + home.getAbsolutePath() + File.separatorChar + "config" + File.separatorChar + "ias.properties' does not exist.";
			logger.log(Level.WARNING,errorMessage);
			throw new Exception(errorMessage);
		}
		
		// If the owner of the ias.properties file (and by extension we are assuming
		// the entire ORACLE_HOME) is not the user running the agent then refuse
		// to instantiate the instance
		String ownerName = E1AgentUtils.getFileOwner(iasProperties);
		// The owner is compared with the JVM's user.name property. When getFileOwner returns null,
		// the ownership check is skipped and construction continues.
		String agentOwner = System.getProperty("user.name");
		if (ownerName != null && !ownerName.equals(agentOwner)) {
			String errorMessage = "Unable to instantiate the OAS instance:  the user running the Server Manager agent does not own the OAS installation. The user running the agent is '" + agentOwner + "', the OAS file owner is '" + ownerName + "'";
			logger.warning(errorMessage);
			throw new Exception(errorMessage);
		}
		
		logger.log(Level.FINER,"Loading the properties from '" + iasProperties.getAbsolutePath() + "'.");
		// ias.properties supplies the IASname and Version keys that are read next.
		Properties props = new Properties();
		props.load(new FileInputStream(iasProperties));
		
		// These field assignments sit inside the log arguments. String concatenation is evaluated
		// before logger.log is called, so oasInstanceName, version and configDir are set even when
		// FINER logging is off. configDir receives the path of ias.properties itself, not of its
		// directory.
		logger.log(Level.FINER,"Setting the instance name to '" + (oasInstanceName = props.getProperty("IASname")) + "'.");
		
		// Get the version of OAS
		logger.log(Level.FINER,"Setting the version for OAS instance '" + instanceName + "' to '" + (this.version = props.getProperty("Version")) + "'.");
		
		// Get the location of the configuration file
		logger.log(Level.FINER,"Setting the configuration directory for OAS instance '" + instanceName + "' to '" + (this.configDir = iasProperties.getAbsolutePath()) + "'.");
		
		// Validate the version of OAS (for now only 10.1.2.x and 10.1.3.x releases are supported)
		if (version != null && (version.startsWith("10.1.2") || version.startsWith("10.1.3"))) {
			// Set the location of opmnctl
			this.opmnCtl = new File(oracleHome + File.separatorChar + "opmn" + File.separatorChar + "bin" + File.separatorChar + "opmnctl" + getExeExtension());
			// opmnctl was resolved just above using getExeExtension, so on Windows the file
			// checked below is opmnctl.exe.
			this.opmnXml = new File(oracleHome + File.separatorChar + "opmn" + File.separatorChar + "conf" + File.separatorChar + "opmn.xml");
			
			// Only existence and read permission are checked. Unix calls pass the file to sh as an
			// argument, so an execute bit is not needed there.
			if (opmnCtl.exists() && opmnCtl.canRead()) {
				String message = "Found the opmnctl application in path '" + opmnCtl.getAbsolutePath() + "'.";
				logger.log(Level.FINER,message);
			}
			else {
				String errorMessage = "Failed to find the opmnctl application in the expected path '" + opmnCtl.getAbsolutePath() + "', cannot start the OC4J instance.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
			
			// Validate the opmn.xml exists in the expected location and is
			// readable and writeable
			if (opmnXml.exists() && opmnXml.canRead() && opmnXml.canWrite()) {
				// Write access matters because setInitialHeapSize, setMaxHeapSize and the option
				// methods overwrite this file in place.
				logger.log(Level.FINER,"Found the opmn.xnl in path '" + opmnXml.getAbsolutePath() + "'.");
			}
			else {
				String errorMessage = "Failed to find the opmn.xml configuration file in the expected path '" + opmnXml.getAbsolutePath() + "' or it is not readable and writeable;  this OAS instance will not be instantiated.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
				
			// Get the request port of OPMN from opmn.xml
			logger.log(Level.FINER,"Determing the opmn port from '" + opmnXml.getAbsolutePath() + "'.");
			// Reads the request attribute of notification-server/port and asks for it as an
			// Integer. Any other result type, or a missing value, falls to the else branch and
			// aborts construction.
			Object value = E1AgentUtils.extractXMLValue(opmnXml.getAbsolutePath(),
				"/o:opmn/o:notification-server/o:port/@request",
				"java.lang.Integer",
				opmnResolver);
			if (value != null && value instanceof Integer) {
				 this.opmnPort = ((Integer) value).intValue();
				logger.log(Level.FINER,"Setting the opmn port for OAS instance '" + instanceName + "' to '" + opmnPort + "'.");
			}
			else {
				StringBuffer errorMessage = new StringBuffer("Unable to determine the OPMN port for OAS instance '").append(instanceName);
				errorMessage.append("'.  The value was expected to be found in the file '").append(opmnXml.getAbsolutePath()).append("'.");
				logger.log(Level.WARNING,errorMessage.toString());
				throw new Exception(errorMessage.toString());
			}
		}
		else {
			// A null version is shown as an empty string in the message.
			String errorMessage = "Unable to validate the version '" + (version != null ? version : "") + "' of Oracle Application Server.  Only 10.1.2 and 10.1.3 are currently supported.";
			logger.log(Level.WARNING,errorMessage);
			throw new Exception(errorMessage);
		}
	}
	
	/**
	 * Decides by the platform the agent reports: any value other than exactly "windows", including
	 * null, counts as Unix. getExeExtension and getScriptExtension instead test the os.name system
	 * property.
	 */
	boolean isUnix() {
		String platform = E1Agent.getAgent().getPlatform();
		return !"windows".equals(platform);
	}
	
	/**
	 * Tells OPMN to re-read opmn.xml; setInitialHeapSize calls this after writing. The command's
	 * output is not examined, so a failed reload raises nothing here.
	 */
	protected void reloadOpmn() throws Exception {
		if (isUnix()) {
			// On Unix, opmnctl is passed to sh as a script argument, giving the command sh
			// <home>/opmn/bin/opmnctl reload.
			E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "reload"});
		}
		else {
			E1AgentUtils.CommandLineReader.getInstance(new String[] {opmnCtl.getAbsolutePath(), "reload"});
		}
	}
	
	/**
	 * Refuses removal while any web-type MBean still points at this server. It collects the
	 * instance names of MBeans whose j2eeServer attribute names an object with this instanceName,
	 * returns true when there are none and otherwise throws with the list. No files are removed
	 * here.
	 */
	public boolean uninstall() throws Exception
	{
		// Determine if any of the managed instances of this OC4J instance
		// are used by any OC4J webserver
		ArrayList owners = new ArrayList();
		// Builds one ValueExp per entry of WEB_TARGET_TYPES, so that Query.in matches MBeans whose
		// targetType attribute equals any of them.
		ValueExp[] vArray = new ValueExp[IJ2EEServer.WEB_TARGET_TYPES.length];
		for (int i=0; i<vArray.length; i++) { vArray[i] = Query.value(IJ2EEServer.WEB_TARGET_TYPES[i]); }
		Set oc4jServers = mBeanServer.queryNames(ObjectName.getInstance("jde:*"),Query.in(Query.attr("targetType"),vArray));
		Iterator it = oc4jServers.iterator();
		while (it.hasNext()) {
			// Is this a managed instance mbean?  It should have two key properties
			// (the instance name and the target type)
			ObjectName obj = (ObjectName) it.next();
			// Top-level managed instances have exactly the two keys instanceName and targetType;
			// child MBeans with extra keys such as j2eeType are skipped.
			if (obj.getKeyPropertyList().size() != 2 || 
				obj.getKeyProperty("instanceName") == null ||
				obj.getKeyProperty("targetType") == null) { continue; }
			
			// Get the 'j2eeServer' attribute
			try {
				// Any failure while reading or parsing the attribute, such as a missing attribute
				// or a malformed name, is swallowed by the catch below, and that MBean is not
				// counted.
				String j2eeServer = (String) mBeanServer.getAttribute(obj,"j2eeServer");
				if (j2eeServer == null) { continue; }
				ObjectName j2eeObj = ObjectName.getInstance(j2eeServer);
				
				// Is this managed instance related to our instance?
				if (instanceName.equals(j2eeObj.getKeyProperty("instanceName"))) {
					// Only the owner's instanceName, not its full ObjectName, goes into the
					// exception message.
					owners.add(obj.getKeyProperty("instanceName"));
				}
			}
			catch (Throwable t) { }
		}
		
		if (owners.isEmpty()) {
			logger.log(Level.INFO,"Uninstalling the OAS instance '" + instanceName + "'.");
			return true;
		}
		else {
			String msg = "Unable to delete the OAS instance '" + instanceName + "';  the application server installation is used by the folowing instance(s): " + owners.toString();
			logger.log(Level.WARNING,msg);
			throw new Exception(msg);
		}
	}
	
	/**
	 * Refreshes the cached state from an opmnctl ping: 1 when OPMN answers, 3 on failure and -1
	 * when the output is unreadable. A changeState history entry is appended only when the value
	 * changes between two known states. For example, 3 then 1 records an entry, while -1 then 1,
	 * or 1 then 1, records nothing.
	 */
	public int getState() {
		int oldState = this.state;
		this.state = getOasComponentState(null);
		
		// The -1 guards keep the first poll after construction, and any unreadable ping, out of
		// the history.
		if (oldState != this.state && this.state != -1 && oldState != -1) {
			// Record the state change in the history
	    	XMLElement history_item = recordHistoricalEvent("changeState");
	    	history_item.setAttribute("objectName",getObjectName().toString());
	    	history_item.setAttribute("oldState",Integer.toString(oldState));
	    	history_item.setAttribute("newState",Integer.toString(this.state));
	    	saveHistoryDocument();
		}
		
		return this.state;
	}
	
	/**
	 * Unregisters every MBean under this target's targetType and instanceName that also carries a
	 * j2eeType key. The server's own MBean has only the two keys, so it is never touched.
	 */
	protected void discover() throws Exception {
		// Unregister the previously registered J2EE components of this instance
		Set<ObjectName> mBeans = mBeanServer.queryNames(new ObjectName("jde:targetType=" + targetType + ",instanceName=" + instanceName + ",*"),null); 
		// The pattern ends in ",*", so it matches names with extra keys as well as the exact
		// two-key name.
		for (ObjectName obj : mBeans) {
			// The isRegistered test skips MBeans that were removed after the query ran.
			if (obj == null || obj.getKeyProperty("j2eeType") == null || !mBeanServer.isRegistered(obj)) { continue; }
			
			try {
				mBeanServer.unregisterMBean(obj);
			}
			catch (InstanceNotFoundException infe) { }
			catch (MBeanRegistrationException mbre) {
				// A deregistration veto is logged at FINE only, and the loop moves on to the next
				// MBean.
				logger.log(Level.FINE,"Unable to register the metric '" + obj.toString() + "' for OAS instance '" + instanceName + "'.  Although unexpected this will not negatively affect the management of the instance.",mbre);
			}
		}
	}
	
	/**
	 * When running on Windows, the batch scripts (.bat) must be used.
	 */
	protected String getScriptExtension() {
		// Makes a case-insensitive substring test on os.name. Any name containing "windows" gets
		// ".bat", and every other system gets an empty suffix.
		if (System.getProperty("os.name").toLowerCase().indexOf("windows") != -1) { return ".bat"; }
		return "";
	}
	
	/**
	 * When running on Windows, executable are .exe files; else the extension is empty.
	 */
	protected String getExeExtension() {
		// Uses the same os.name test as getScriptExtension; on other systems opmnctl is used
		// without a suffix.
		return System.getProperty("os.name").toLowerCase().indexOf("windows") != -1 ? ".exe" : "";
	}
	
	public abstract void createOc4jInstance(String name) throws Exception;
	public abstract void deleteOc4jInstance(String name) throws Exception;
	
	/**
	 * Does nothing here; subclasses may override it.
	 */
	public void performDefaultConfig(String applicationName) { }
	
	/**
	 * Reports success without doing any work.
	 */
	public boolean install() throws Exception { return true; }
	
	public String getVersion() { return version; }
	public String getOracleHome() { return oracleHome; }
	
	/**
	 * Registers the MBean under the jde object name built from the
	 * target type and instance name instead of the supplied name.
	 */
	public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception
	{
		// Ignores the requested name and registers under
		// jde:targetType=<type>,instanceName=<name>. That is the same two-key form that uninstall
		// and getManagedInstance filter on. The method then returns the objectName field rather
		// than the argument.
		super.preRegister(server,ObjectName.getInstance("jde:targetType=" + targetType + ",instanceName=" + instanceName));
		return this.objectName;
	}
	
	/**
	 * Does nothing until the MBean is registered and mBeanServer is set. It stores the count that
	 * ServerLogFile.discoverLogs returns for opmn/logs in logCount.
	 */
	public void reloadLogFiles() {
		if (mBeanServer != null) {
			logCount = ServerLogFile.discoverLogs(instanceName,targetType,
				oracleHome + File.separatorChar + "opmn" + File.separatorChar + "logs",new FilenameFilter() {
					// Accepts readable files that end in .log or .xml in any letter case, or whose
					// name starts with the exact text OC4J. For example, "opmn.log" and
					// "OC4J~home" pass, but "opmn.out" does not.
					public boolean accept(File dir, String name) {
						return (name.toLowerCase().endsWith(".log") || name.toLowerCase().endsWith(".xml") || name.startsWith("OC4J")) && new File(dir,name).canRead();
					}},true);
		}
	}
	
	/**
	 * Retrieves the administration URL for the instance.
	 * 
	 * This 'base' implementation returns an empty string.
	 */
	public String getAdminUrl() throws Exception { return ""; }
	
	public ObjectName getObjectName() { return objectName; }
	
	/**
	 * The port is fixed at construction and is not re-read if opmn.xml changes later.
	 */
	public int getOpmnPort() {
		return this.opmnPort;
	}

	/**
	 * When getState() returns 1 the server is already running and nothing else happens; that call
	 * may itself write a history entry. Otherwise the method issues opmnctl start and polls OPMN
	 * for about a minute, then starts the home OC4J process and polls it the same way. Either
	 * timeout sets state to 4 and throws with the captured output. On success it writes a start
	 * history entry and runs discovery.
	 */
	public void start(String userName)
		throws Exception {
    	logger.log(Level.INFO,"Starting the OAS instance '" + instanceName + "' in ORACLE_HOME '" + oracleHome + "'.");
		
    	String[] cmdLine = null;
    	
		// Check the state;  if up then exit
    	if (getState() == 1) {
    		logger.log(Level.INFO,"The OAS instance '" + instanceName + "' in ORACLE_HOME '" + oracleHome + "' is already started.");
    		return;
    	}
    	
    	E1AgentUtils.CommandLineReader reader = null;
    	if (isUnix()) {
    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "start"});
    	} 
    	else {
    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] { opmnCtl.getAbsolutePath(), "start"});
    	}
    	
    	
    	// With post-decrement, the body runs for retryCount 12 down to 1: at most 12 pings, 5
    	// seconds apart, about 60 seconds in total.
    	int retryCount = 12;
    	while (retryCount-->0) {
    		// Polls OPMN itself, with a null child, rather than calling getState, so no history
    		// entries are written while waiting.
    		if (getOasComponentState(null) == 1) { break; }
    		// An interrupted sleep ends the wait early; the check after the loop still decides
    		// whether start succeeded.
    		try { Thread.sleep(5000); } catch (Throwable t) { break; }
    	}
    	
    	// If we failed abort now
    	if (getOasComponentState(null) != 1) {
    		// Set the state
    		state = 4;
    		
    		// The output of the start command is included so the caller sees opmnctl's own error
    		// text.
    		String errorMessage = "Unable to start the OAS instance '" + instanceName + "' in ORACLE_HOME '" + oracleHome + "';  OPMN did not startup after receiving the 'start' command.  Received error:\n\n" + reader.getStdout().toString();
    		logger.log(Level.WARNING,errorMessage);
    		throw new Exception(errorMessage);
    	}
    	
    	// Run the 'startproc -process-type=home' so we at least have a usable application server
    	E1AgentUtils.CommandLineReader homeReader = null;
    	if (isUnix()) {
    		// process-type=home starts the container named home, so at least one OC4J process runs
    		// after a successful start.
    		homeReader = E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "startproc", "process-type=home"});
    	} 
    	else {
    		homeReader = E1AgentUtils.CommandLineReader.getInstance(new String[] {opmnCtl.getAbsolutePath(), "startproc", "process-type=home"});
    	}
    	
    	// ojc4jState keeps the last polled value, so the test after the loop needs no further
    	// status call.
    	retryCount = 12; int ojc4jState = -1;
    	while (retryCount-->0) {
    		ojc4jState = getOasComponentState("home");
    		// Only state 1 (running) ends the wait early. State 0 (init or started) keeps polling
    		// but is still accepted after the loop.
    		if (getOasComponentState("home") == 1) { break; }
    		try { Thread.sleep(5000); } catch (Throwable t) { break; }
    	}
    	
    	// If we failed abort now
    	if (ojc4jState != 1 && ojc4jState != 0) {
    		// Set the state
    		state = 4;
    		
    		// Only states 1 and 0 count as success. State -1 (not listed, or OPMN down), 2
    		// (stopped) and 3 (no numeric pid) all end up here.
    		String errorMessage = "Unable to start the OC4J home instance in OAS instance '" + instanceName + "' in ORACLE_HOME '" + oracleHome + "';  the home instance did not startup after receiving the 'startproc process-type=home' command.  Received error:\n\n" + homeReader.getStdout().toString();
    		logger.log(Level.WARNING,errorMessage);
    		throw new Exception(errorMessage);
    	}
		
		// Record the start in the history
    	XMLElement history_item = recordHistoricalEvent("start");
    	// The history entry records the requesting user only when one was passed in.
    	history_item.setAttribute("result","success");
    	if (userName != null) { history_item.setAttribute("userName",userName); }
    	saveHistoryDocument();
    	
    	logger.log(Level.INFO,"Started the OAS instance '" + instanceName + "' in ORACLE_HOME '" + oracleHome + "'.");
    	
    	/**
    	 * Attempt to discover the managed components of this application
    	 * server;  if any exceptions occur during this, then it is OK to
    	 * just eat the exception since we will be reattempting the 
    	 * discovery every minute anyway
    	 */
    	try {
    		// A failure here does not fail start, because the timer repeats discover every 60
    		// seconds.
    		discover();
    	} catch (Exception e) {
			logger.log(Level.WARNING,"Caught an exception while attempting to discover the OC4J containers in OAS instance '" + instanceName + "'.");
		}
	}
	
	/**
	 * Issues opmnctl shutdown and treats the run as failed only when its output contains the
	 * case-sensitive word Error; null output counts as success. Failure sets state to 4 and
	 * throws, while success writes a stop history entry. The cached state is otherwise left for
	 * the next getState call to refresh.
	 */
	public void stop(String userName)
		throws Exception
	{
    	logger.log(Level.INFO,"Stopping the OAS instance '" + instanceName + "' in ORACLE_HOME '" + oracleHome + "'.");
    	
    	String[] cmdLine = null;
    	
    	E1AgentUtils.CommandLineReader reader = null;
    	if (isUnix()) {
    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "shutdown"});
    	} 
    	else {
    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] { opmnCtl.getAbsolutePath(), "shutdown"});
    	}
    	
    	// Determine the result of the shutdown command
    	if (reader.getStdout() != null && reader.getStdout().indexOf("Error") != -1) {
    		// Set the state
    		state = 4;
    		
    		// The message carries the opmnctl output that contained the error.
    		String errorMessage = "Unable to start the OAS instance '" + instanceName + "' in ORACLE_HOME '" + oracleHome + "', opmctl could not be found in the expected location '" + opmnCtl.getAbsolutePath() + "'.  Received error:\n\n" + reader.getStdout().toString();
    		logger.log(Level.WARNING,errorMessage);
    		throw new Exception(errorMessage);
    	}
    	
    	logger.log(Level.INFO,"Stopped the OAS instance '" + instanceName + "' in ORACLE_HOME '" + oracleHome + "'.");
    	
    	// Record the event in the history
    	XMLElement history_item = recordHistoricalEvent("stop");
    	// Mirrors the start entry, so the history shows who requested each transition.
    	history_item.setAttribute("result","success");
    	if (userName != null) { history_item.setAttribute("userName",userName); }
    	saveHistoryDocument();
	}

	/**
	 * With a null childName, returns the state of OPMN itself; otherwise returns the state of the
	 * named process. The values are 1 running, 0 init or started, 2 stop or stopped, 3 for a
	 * record without a numeric pid, and -1 when unknown. A child needs two opmnctl runs: ping
	 * first, then status.
	 */
	protected int getOasComponentState(String childName) {
		// Stays -1 when the child is missing from the status output or when the OPMN ping reported
		// failure.
		int returnValue = -1;
		
		logger.log(Level.FINER,"Determing the state for OAS instance '" + (childName != null ? childName : "opmn") + "'.");
		
		int opmnState = -1;
		Object result = null;
		String[] cmdLine = null;
    	E1AgentUtils.CommandLineReader reader = null;
    	if (isUnix()) {
    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "ping", "1"});
    	} 
    	else {
    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] { opmnCtl.getAbsolutePath(), "ping", "1"});
    	}
		// "failed" is tested before "succ", so output containing both maps to 3. Output with
		// neither word leaves opmnState at -1; for a child, the status query still runs in that
		// case.
		if (reader.getStdout().indexOf("failed") != -1) { opmnState = 3; }
		else if (reader.getStdout().indexOf("succ") != -1) { opmnState = 1; }
		logger.log(Level.FINER,"OPMN state " + opmnState + "."); 
		
		// If checking the status of opmn or opmn itself is down then simply return the state
		if (childName == null) { return opmnState; }
		else if (opmnState == 3 || childName == null) { return returnValue; }
		
		result = null;
    	if (isUnix()) {
    		// Asks for one record per process with three fields joined by "@" and records
    		// separated by ";", as in home@35072@Alive, so the output can be split without parsing
    		// column widths.
    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "status", "-noheaders", "-fmt", "%prt%pid%sta", "-fsep", "@", "-rsep", ";"});
    	} 
    	else {
    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] {opmnCtl.getAbsolutePath(), "status", "-noheaders", "-fmt", "%prt%pid%sta", "-fsep", "@", "-rsep", ";"});
    	}
		
		// The expected result would be 'home@35072@Alive'
		String[] components = reader.getStdout().split(";");
		for (int i=0; i<components.length; i++) {
			// The trailing "@" keeps "home" from matching a record for "home2"; records prefixed
			// with "OC4J:" are matched too. Only the first matching record is used.
			if (components[i].startsWith(childName + "@") || components[i].startsWith("OC4J:" + childName + "@")) {
				// Requires a run of digits between two "@" characters; a record whose pid field is
				// not numeric maps to 3.
				if (Pattern.matches(".*@\\d+@.*",components[i])) {
					returnValue = 1;
					// The status is whatever follows the last "@". For example, "home@35072@Alive"
					// gives "Alive", which is neither init/started nor stop/stopped, so the state
					// stays 1.
					String statusResult = components[i].substring(components[i].lastIndexOf("@") + 1);
					
					// The comparisons ignore case, so "Init" and "Stopped" match as well.
					if ("init".equalsIgnoreCase(statusResult) || "started".equalsIgnoreCase(statusResult)) { returnValue = 0; }
					else if ("stop".equalsIgnoreCase(statusResult) || "stopped".equalsIgnoreCase(statusResult)) { returnValue = 2; }
				}
				else { returnValue = 3; }
				
				break;
			}
		}
		
		logger.log(Level.FINER,"Returning state '" + returnValue + "' for component '" + childName + "' for OAS instance '" + instanceName + "'.");
		return returnValue;
	}
	
	/**
	 * Lists OC4J process names by running opmnctl status in the %typ%prt format with "@" as field
	 * separator. It keeps only lines of the form OC4J@<name>; lines with any other first field are
	 * skipped.
	 */
	protected String[] getOc4jContainers() {
		ArrayList containers = new ArrayList();
		
		logger.log(Level.FINER,"Determing the OC4J containers in OAS instance '" + instanceName + "' using OPMN.");
		
		Object result = null;
		String[] cmdLine = null;
    	E1AgentUtils.CommandLineReader reader = null;
    	if (isUnix()) {
    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "status", "-noheaders", "-fmt", "%typ%prt", "-fsep", "@"});
    	} 
    	else {
    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] {opmnCtl.getAbsolutePath(), "status", "-noheaders", "-fmt", "%typ%prt", "-fsep", "@"});
    	}
		
		// Each OC4J line is expected in the form 'OC4J@home'
		String results[] = reader.getStdoutAsArray();
		for (int i=0; i<results.length; i++) {
			if (results[i].startsWith("OC4J@")) { 
				// 5 is the length of "OC4J@", so "OC4J@home" yields "home". The rest is trimmed,
				// empty names are dropped and duplicates are kept.
				String containerName = results[i].substring(5).trim();
				if (containerName != null && containerName.length() > 0) { containers.add(containerName); } 
			}
		}
		
		logger.log(Level.FINE,"OAS instance '" + instanceName + "': found the following OC4J containers " + containers.toString());
		// Returns an empty array, never null, when no container lines are found.
		return (String[]) containers.toArray(new String[containers.size()]);
	}
		
	/**
	 * Overwrite the default <code>postRegister(Boolean)</code> method
	 * so we can use the timer to provide regular notifications that are
	 * used to perform the periodic discovery of the instance.
	 */
	public void postRegister(Boolean registrationDone)
	{
		// Nothing is scheduled when registration did not complete.
		if (registrationDone) {
			// Register the timer
			this.timer = new Timer();
			// With a null filter and handback, every notification from this timer reaches
			// handleNotification.
			this.timer.addNotificationListener(this,null,null);
			
			// Indicate to rediscover the application server every minute
			this.timer.addNotification("target.discover","",null,new Date(),60000);
			// The notification was added with the current date as its first occurrence and a 60000
			// ms period before start(). The first discovery therefore fires as soon as the timer
			// runs, and then once a minute.
			this.timer.start();
		}
	}

	public void preDeregister() throws Exception
	{
		// Stops the timer before removing the listener and notifications, so no discovery runs
		// against a deregistering MBean. Nulling the field makes a second call do nothing.
		if (this.timer != null) {
			this.timer.stop();
			// Removing a listener that is already gone raises an exception, which is ignored.
			try { this.timer.removeNotificationListener(this); } catch (Throwable t) { }
			this.timer.removeAllNotifications();
			this.timer = null;
		}
	}

	public void handleNotification(Notification arg0, Object arg1)
	{
		// Only the timer's target.discover type triggers discovery. Any Throwable from it is
		// logged at INFO, and the next tick retries.
		if ("target.discover".equals(arg0.getType())) {
			try {
				logger.log(Level.FINER,"Performing a periodic discovery of the OAS instance '" + instanceName + "'.");
				discover();
			}
			catch (Throwable t) {
				logger.log(Level.INFO,"Unable to perform the periodic discovery of the OAS instance '" + instanceName + "';  any changes in OAS state or components will not be discovered at this time.");
			}
		}
		// Runs for every notification, whatever its type, and even when discovery failed.
		reloadLogFiles();
	}
	
	
	/**
	 * This method stops the HTTP Server if it is not already stopped 
	 * @throws Exception
	 */
	public void stopHttpServer() throws Exception
	{
		// Requires OPMN to answer a ping (state 1) and throws otherwise. Any HTTP_Server state
		// other than 1, including 0, -1 and 3, is reported as already stopped and nothing is run.
		// Only state 1 issues stopproc, whose output is just logged.
		logger.log(Level.INFO,"Stopping the HTTP server for OAS instance '" + instanceName + "'.");
		if (getOasComponentState(null) != 1) {
			String errorMessage = "Unable to stop the HTTP server for OAS instance '" + instanceName + "';  opmn is not running";
			logger.log(Level.INFO,errorMessage);
			throw new Exception(errorMessage);
		}
		else if (getOasComponentState("HTTP_Server") != 1) {
			logger.log(Level.INFO,"The HTTP_Server for OAS instance '" + instanceName + "' is already stopped.");
		}
		else {
			E1AgentUtils.CommandLineReader reader = null;
	    	if (isUnix()) {
	    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "stopproc", "process-type=HTTP_Server"});
	    	} 
	    	else {
	    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] { opmnCtl.getAbsolutePath(), "stopproc", "process-type=HTTP_Server"});
	    	}
	    	logger.log(Level.FINE,"opmnctl returned '" + reader.getStdout() + "'.");
	    	logger.log(Level.INFO,"Successfully stopped the HTTP server for OAS instance '" + instanceName + "'.");
		}
	}
	
	/**
	 * This method starts the HTTP Server if it is not already running
	 * @throws Exception
	 */
	public void startHttpServer() throws Exception
	{
		// Mirrors stopHttpServer: OPMN must be up, and HTTP_Server state 1 means there is nothing
		// to do. Every other state, including 0 (still starting) and -1 (not listed), issues
		// startproc, and the outcome is not checked afterwards.
		logger.log(Level.INFO,"Starting the HTTP server for OAS instance '" + instanceName + "'.");
		if (getOasComponentState(null) != 1) {
			String errorMessage = "Unable to start the HTTP server for OAS instance '" + instanceName + "';  opmn is not running";
			logger.log(Level.INFO,errorMessage);
			throw new Exception(errorMessage);
		}
		else if (getOasComponentState("HTTP_Server") == 1) {
			logger.log(Level.INFO,"The HTTP_Server for OAS instance '" + instanceName + "' is already running.");
		}
		else {
			E1AgentUtils.CommandLineReader reader = null;
	    	if (isUnix()) {
	    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "startproc", "process-type=HTTP_Server"});
	    	} 
	    	else {
	    		reader = E1AgentUtils.CommandLineReader.getInstance(new String[] { opmnCtl.getAbsolutePath(), "startproc", "process-type=HTTP_Server"});
	    	}
	    	logger.log(Level.FINE,"opmnctl returned '" + reader.getStdout() + "'.");
	    	logger.log(Level.INFO,"Successfully started the HTTP server for OAS instance '" + instanceName + "'.");
		}
	}

	/**
	 * Interface and base implementation for the component that 
	 * are referenced by the parent application server.
	 */
	public abstract class OC4JBaseComponent implements MBeanRegistration, IJ2EEServer 
	{
		/**
		 * Container home under the install root, such as /opt/oas/j2ee/home for a container named
		 * home. JDBC jars go to its applib directory, and logs are read from its log directory.
		 */
		protected String oc4jHome = null;
		/**
		 * Shadows the enclosing server's field and is set only by this class's preRegister. The
		 * container's JMX-dependent methods therefore need the container itself to be registered.
		 */
		protected MBeanServer mBeanServer = null;
		/**
		 * Set in preRegister to whatever name the registering code chose.
		 */
		protected ObjectName objectName = null;
		protected String name = null;
		/**
		 * Passed in explicitly, but most methods reach the enclosing server through
		 * OASAppServer.this; only getParentObjectName reads this reference.
		 */
		protected OASAppServer appServer = null;
		/**
		 * Lazily built cache for getDescription; once set, it is never rebuilt.
		 */
		protected String description = null;
		/**
		 * Web server this container is attached to; set through storeApplication.
		 */
		protected WebServer application = null;

		
		/**
		 * Only records the names and derives oc4jHome; nothing on disk is checked here.
		 */
		protected OC4JBaseComponent(OASAppServer appServer, String oc4jName) {
			this.name = oc4jName;
			this.appServer = appServer;
			
			// Builds the path from the enclosing server's install root, not from the appServer
			// argument.
			oc4jHome = OASAppServer.this.oracleHome + File.separatorChar + "j2ee" + File.separatorChar + oc4jName;
			logger.log(Level.FINER,"Instantiating the OC4J container named '" + oc4jName + "' using path '" + oc4jHome + "'.");
		}

		/**
		 * Returns the MBean name of the server passed to the constructor.
		 */
		public ObjectName getParentObjectName() {
			return appServer.objectName;
		}
		
		/**
		 * Builds and caches a text such as "OAS Instance: inst1, OC4J: home, (/opt/oas)"; later
		 * name changes are not reflected.
		 */
		public String getDescription() {
			if (this.description != null) { return this.description; }
			
			StringBuffer buff = new StringBuffer();
			buff.append("OAS Instance: ").append(OASAppServer.this.instanceName);
			buff.append(", OC4J: ").append(getName()).append(", (").append(oracleHome).append(")");
			
			this.description = buff.toString();
			return this.description;
		}
		
		/**
		 * Scans <oc4jHome>/log for readable .log and .xml files only; unlike the server-level
		 * filter, OC4J-prefixed names without those suffixes are skipped. instanceName, targetType
		 * and logCount here resolve to the enclosing server, so the result replaces the server's
		 * count.
		 */
		public void reloadLogFiles() {
			if (mBeanServer == null) { return; }
			
			logCount = ServerLogFile.discoverLogs(instanceName,targetType,
					name,
					oc4jHome + File.separatorChar + "log",
					new FilenameFilter() {
						public boolean accept(File dir, String name) {
							return (name.toLowerCase().endsWith(".log") || name.toLowerCase().endsWith(".xml")) && new File(dir,name).canRead();
						}},true);
		}
		
		
		/*************************************************************************
	     * Impmentation for the MBeanRegistration interface
	     ************************************************************************/
		public ObjectName preRegister(MBeanServer mServer, ObjectName name) throws Exception
		{
			// Keeps the supplied name unchanged, unlike the enclosing server, which substitutes
			// its own.
			this.mBeanServer = mServer;
			this.objectName = name;

			return name;
		}

		/**
		 * The later registration callbacks need no work for a container.
		 */
		public void postRegister(Boolean arg0) { }

		public void preDeregister() throws Exception { }

		public void postDeregister() { }
		
		
		/*************************************************************************
	     * Impmentation for the IJ2EEServer interface
	     ************************************************************************/
		public void installJDBCDriver(String driverURL, String driverType)
			throws Exception 
		{	
			// The legacy DB2 type-2 driver requires the DB2 native client/server
			// to be installed and configured
			if ("udb214_15".equals(driverType) && !E1AgentUtils.isDB2InstalledConfigured())
			{
				// For driver type udb214_15, the install fails before any path or download work
				// unless E1AgentUtils.isDB2InstalledConfigured() returns true.
				throw new Exception(
            		"Unable to load DB2 Native Client/Server Library, this generally indicates "
            		+ "that the DB2 Native Client/Server has not been installed or configured "
            		+ "correctly (i.e the Environment Variables have not been configured correctly.) "
            		+ "DB2 JDBC Driver installation will fail as the Legacy Type-2 Driver requires "
            		+ "the DB2 Native Client/Server to be installed and configured correctly. "
            		+ "Refer to Agent logs for more details.");	
			}
			
			// Validate the URL and find out the installPath
			final String installPath = oc4jHome + File.separatorChar + "applib";
			
			// The install target is <oc4jHome>/applib. A null driverURL throws
			// NullPointerException before anything is logged.
			if (driverURL == null) { throw new NullPointerException("driverURL"); }
			if (driverURL == null) { throw new NullPointerException("driverType"); }
			logger.log(Level.INFO,"Installing the JDBC driver '" + driverType + "' to instance '" + OASAppServer.this.instanceName + "' to location '" + installPath + "'.");
			
			// The driver type selects the list of jar names to fetch; an unknown type gives null
			// or an empty list and aborts with an exception.
			String[] driverFiles = JDBCDriverComponent.getRequiredDriverFiles(driverType);
			if (driverFiles == null || driverFiles.length == 0) {
				String errorMessage = "Unable to instance the JDBC driver of type '" + driverType + "' to instance '" + OASAppServer.this.instanceName + "';  the driver was not recognized.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}

			// Validate the URL 
			if (driverURL == null || driverURL.length() < 1) {
				String errorMessage = "Unable to download the JDBC driver from url '" + driverURL + "' to location '" + installPath + "';  the URL does not specify an actual file to download.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
				
			// Each file URL is driverURL followed directly by a file name, so driverURL must end
			// with a path separator. For example, a base ending in "/lib/" plus "a.jar" fetches
			// ".../lib/a.jar". The first failed transfer stops the loop, and files fetched before
			// it stay in applib.
			try {
				for (int i=0; i<driverFiles.length; i++) {
					ComponentCollection.downloadFile(driverURL + driverFiles[i],installPath);
				}
			}
			catch (Exception e) {
				String message = "Unable to download the JDBC driver '" + driverURL + "' from URL '" + driverURL + "' to location '" + installPath + "';  an exception occurred during the transfer.";
				logger.log(Level.WARNING,message,e);
				throw new Exception(message,e);
			}
			
			logger.log(Level.INFO,"Successfully installed the JDBC driver '" + driverType + "' to instance '" + OASAppServer.this.instanceName + "' to location '" + installPath + "'.");
		}

		/**
		 * Reports each known driver type whose required files all exist in <oc4jHome>/applib. A
		 * missing applib gives an empty array and a warning rather than an exception.
		 */
		public String[] getInstalledJDBCDrivers()
		{
			File possibleDrivers = new File(oc4jHome,"applib");
			if (!possibleDrivers.exists()) {
				String errorMessage = "Unable to determine the installed JDBC drivers;  the directory '" + possibleDrivers.getAbsolutePath() + "' expected to exist but was not found.";
				logger.log(Level.WARNING,errorMessage);
				return new String[0];
			}
			
			ArrayList drivers = new ArrayList();
			String driverFiles[] = JDBCDriverComponent.DRIVER_TYPES;
			for (int i=0; i<driverFiles.length; i++) {
				String requiredFiles[] = JDBCDriverComponent.getRequiredDriverFiles(driverFiles[i]);
				// Types with no required-file list are never reported.
				if (requiredFiles == null || requiredFiles.length == 0) { continue; }
				
				// Determine if all the required drivers for this version of JDBC driver
				// are included;  if yes this is an installed JDBC driver
				boolean found = true;
				for (int j=0; j<requiredFiles.length; j++) {
					// Every required file must be present. For a type needing two jars where only
					// one exists, found becomes false and the type is not listed; each file is
					// still checked after a miss.
					found &= new File(possibleDrivers,requiredFiles[j]).exists();
				}
				
				if (found) {
					drivers.add(driverFiles[i]);
				}
			}
			
			// Return the values as a whole
			return (String[]) drivers.toArray(new String[drivers.size()]);
		}

		/**
		 * Deletes each required file of the driver type that exists in applib and tries every
		 * deletion even after one fails. It throws if any delete returned false. Absent files are
		 * skipped, so removing a driver that is not installed succeeds.
		 */
		public void uninstallJDBCDriver(String jdbcDriver) throws Exception
		{
			logger.log(Level.FINE,"Removing the JDBC driver '" + (jdbcDriver != null ? jdbcDriver : "[null]") + "' from J2EE server '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "'.");
			// Null and empty names are rejected before any file system access.
			if (jdbcDriver == null || jdbcDriver.length() == 0) {
				String errorMessage = "Unable to remove the JDBC driver '" + jdbcDriver + "' from the OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "';  an invalid driver name was specified.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
				
			File applib = new File(oc4jHome,"applib");
			// applib must exist and be a directory; unlike in getInstalledJDBCDrivers, a missing
			// one is an error here.
			if (!applib.exists() || !applib.isDirectory()) {
				String errorMessage = "Unable to remove the JDBC driver '" + jdbcDriver + "' from the OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "';  the applib directory was not found in the expected location '" + applib.getAbsolutePath() + "'.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
				
			String requiredFiles[] = JDBCDriverComponent.getRequiredDriverFiles(jdbcDriver);
			if (requiredFiles == null || requiredFiles.length == 0) {
				String errorMessage = "Unable to remove the JDBC driver '" + jdbcDriver + "' from the OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "';  the specified driver type is invalid.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
			
			boolean success = true;
			for (int j=0; j<requiredFiles.length; j++) {
				File f = new File(applib,requiredFiles[j]);
				if (!f.exists()) { continue; }
				success &= f.delete();
			}
			
			if (!success) {
				String errorMessage = "Unable to remove the JDBC driver '" + jdbcDriver + "' from the OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "';  the driver files could not be deleted.  Verify the file is not in use.  This may require stopping the OC4J container.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
				
			logger.log(Level.INFO,"Successfully removed the JDBC driver '" + jdbcDriver + "' in OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "'.");
		}

		/**
		 * Reads the java-options data element for this container's process-type in opmn.xml and
		 * returns the first -Xms value without its prefix. For example, "-server -Xms256m
		 * -Xmx1024m" gives "256m". Values that are not digits followed by lowercase m, such as
		 * -Xms1g, are not found, and "" is returned; a missing element throws.
		 */
		public String getInitialHeapSize() throws Exception	{
			// The xpath selects by IASname, by the OC4J ias-component, and by a process-type whose
			// id is this container's name and whose module-id is OC4J. The same path is repeated
			// in each setter below, so a layout change must be made in every copy.
			String xpath = "/o:opmn/o:process-manager/o:ias-instance[@id='" + OASAppServer.this.oasInstanceName + "']/o:ias-component[@id='OC4J']/o:process-type[@id='" + getName() + "'][@module-id='OC4J']/o:module-data/o:category[@id='start-parameters']/o:data[@id='java-options']";

			Object result = E1AgentUtils.parseXmlDocumentUsingDOMParser(OASAppServer.this.opmnXml).selectSingleNode(xpath,opmnResolver);
			if (result == null) {
				String errorMessage = "Unable to determine the initial heap size JVM parameter for OAS instance '" + OASAppServer.this.instanceName + "' and OC4J container '" + getName() + "'; the following xpath expression '" + xpath + "' did not return any results in the file '" + OASAppServer.this.opmnXml.getAbsolutePath() + "'.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
			
			String value = ((XMLElement) result).getAttribute("value");
			Matcher m = java.util.regex.Pattern.compile("(-Xms\\d+m)").matcher(value);
			if (m.find()) {
				// substring(4) strips the four characters "-Xms".
				return m.group(0).substring(4);
			}
			return "";
		}

		/**
		 * Accepts only digits followed by lowercase m, such as "512m"; "512M", "1g" and "512" are
		 * rejected before opmn.xml is read. Every -Xms<digits>m token in java-options is replaced,
		 * or one is appended after a space when none exists. The whole document is then written
		 * back over opmn.xml, and OPMN is reloaded.
		 */
		public void setInitialHeapSize(String initialHeapSizeInMB) throws Exception
		{
			// Validate the data
			if (initialHeapSizeInMB == null || !java.util.regex.Pattern.matches("\\d+m",initialHeapSizeInMB)) {
				String errorMessage = "Unable to set the initial heap size for OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "';  the supplied value must be in the format ###m, where # represents a digit.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
			
			String xpath = "/o:opmn/o:process-manager/o:ias-instance[@id='" + OASAppServer.this.oasInstanceName + "']/o:ias-component[@id='OC4J']/o:process-type[@id='" + getName() + "'][@module-id='OC4J']/o:module-data/o:category[@id='start-parameters']/o:data[@id='java-options']";
			String newValue = null;
			FileOutputStream fos = null;
			try {
				// The file is parsed fresh on every call, so each setter starts from what the
				// previous write left on disk.
				XMLDocument doc = E1AgentUtils.parseXmlDocumentUsingDOMParser(OASAppServer.this.opmnXml);
				Object result = doc.selectSingleNode(xpath,opmnResolver);
				if (result == null || ((XMLElement)result).getAttribute("value") == null) {
					String errorMessage = "Unable to determine the initial heap size JVM parameter for OAS instance '" + OASAppServer.this.instanceName + "' and OC4J container '" + getName() + "'; the following xpath expression '" + xpath + "' did not return any results in the file '" + OASAppServer.this.opmnXml.getAbsolutePath() + "'.";
					logger.log(Level.WARNING,errorMessage);
					throw new Exception(errorMessage);
				}
				
				String value = ((XMLElement) result).getAttribute("value");
				Matcher m = java.util.regex.Pattern.compile("(-Xms\\d+m)").matcher(value);
				if (m.find()) {
					// replaceAll covers repeated tokens: "-Xms128m -Xms256m" with "512m" becomes
					// "-Xms512m -Xms512m".
					newValue = m.replaceAll("-Xms" + initialHeapSizeInMB);
				}
				else { newValue = value + " -Xms" + initialHeapSizeInMB; }
				((XMLElement)result).setAttribute("value",newValue);
				
				// Opening the stream truncates opmn.xml; this happens only after the new value is
				// already in the DOM.
				fos = new FileOutputStream(OASAppServer.this.opmnXml);
				doc.print(fos);
			}
			catch (Throwable t) {
				// The element-not-found exception thrown above is also caught here and rethrown
				// wrapped, as the cause of this message.
				String errorMessage = "Unable to set the JVM initial heap size to '" + initialHeapSizeInMB + "';";
				logger.log(Level.WARNING,errorMessage,t);
				throw new Exception(errorMessage,t);
			}
			finally {
				if (fos != null) { try { fos.close(); } catch (Throwable t) { logger.log(Level.WARNING,"Unable to close the file output stream opened on '" + OASAppServer.this.opmnXml + "'."); } }
			}
			
			logger.log(Level.INFO,"Set the JVM initial heap size for OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "' to value '" + initialHeapSizeInMB + "'");
			// Reached only when the file was written without error; OPMN must reload before it
			// uses the new java-options.
			reloadOpmn();
		}

		/**
		 * Does the same lookup as getInitialHeapSize for the -Xmx token. For example, "-Xms256m
		 * -Xmx1024m" gives "1024m"; no match returns "".
		 */
		public String getMaxHeapSize() throws Exception	{
			String xpath = "/o:opmn/o:process-manager/o:ias-instance[@id='" + OASAppServer.this.oasInstanceName + "']/o:ias-component[@id='OC4J']/o:process-type[@id='" + getName() + "'][@module-id='OC4J']/o:module-data/o:category[@id='start-parameters']/o:data[@id='java-options']";

			Object result = E1AgentUtils.parseXmlDocumentUsingDOMParser(OASAppServer.this.opmnXml).selectSingleNode(xpath,opmnResolver);
			if (result == null) {
				String errorMessage = "Unable to determine the maximum heap size JVM parameter for OAS instance '" + OASAppServer.this.instanceName + "' and OC4J container '" + getName() + "'; the following xpath expression '" + xpath + "' did not return any results in the file '" + OASAppServer.this.opmnXml.getAbsolutePath() + "'.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
			
			String value = ((XMLElement) result).getAttribute("value");
			Matcher m = java.util.regex.Pattern.compile("(-Xmx\\d+m)").matcher(value);
			if (m.find()) {
				return m.group(0).substring(4);
			}
			return "";
		}

		/**
		 * Applies the same validation, replacement and write sequence as setInitialHeapSize to
		 * -Xmx. For example, "-server -Xms256m" with "1024m" becomes "-server -Xms256m -Xmx1024m".
		 * The final reload runs the opmnctl commands directly rather than through reloadOpmn, with
		 * the same commands.
		 */
		public void setMaxHeapSize(String maxHeapSizeInMB) throws Exception	{
			// Validate the data
			if (maxHeapSizeInMB == null || !java.util.regex.Pattern.matches("\\d+m",maxHeapSizeInMB)) {
				String errorMessage = "Unable to set the maximum heap size for OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "';  the supplied value must be in the format ###m, where # represents a digit.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
						
			String xpath = "/o:opmn/o:process-manager/o:ias-instance[@id='" + OASAppServer.this.oasInstanceName + "']/o:ias-component[@id='OC4J']/o:process-type[@id='" + getName() + "'][@module-id='OC4J']/o:module-data/o:category[@id='start-parameters']/o:data[@id='java-options']";
			String newValue = null;
			FileOutputStream fos = null;
			try {
				XMLDocument doc = E1AgentUtils.parseXmlDocumentUsingDOMParser(OASAppServer.this.opmnXml);
				Object result = doc.selectSingleNode(xpath,opmnResolver);
				if (result == null || ((XMLElement)result).getAttribute("value") == null) {
					String errorMessage = "Unable to determine the maximum heap size JVM parameter for OAS instance '" + OASAppServer.this.instanceName + "' and OC4J container '" + getName() + "'; the following xpath expression '" + xpath + "' did not return any results in the file '" + OASAppServer.this.opmnXml.getAbsolutePath() + "'.";
					logger.log(Level.WARNING,errorMessage);
					throw new Exception(errorMessage);
				}
				
				String value = ((XMLElement) result).getAttribute("value");
				Matcher m = java.util.regex.Pattern.compile("(-Xmx\\d+m)").matcher(value);
				if (m.find()) {
					newValue = m.replaceAll("-Xmx" + maxHeapSizeInMB);
				}
				else { newValue = value + " -Xmx" + maxHeapSizeInMB; }
				((XMLElement)result).setAttribute("value",newValue);
				
				fos = new FileOutputStream(OASAppServer.this.opmnXml);
				doc.print(fos);
				logger.log(Level.FINE,"Successfully saved the changes made to '" + OASAppServer.this.opmnXml + "' to store the new maximum heap size.");
			}
			catch (Throwable t) {
				String errorMessage = "Unable to set the JVM maximum heap size to '" + maxHeapSizeInMB + "';";
				logger.log(Level.WARNING,errorMessage,t);
				throw new Exception(errorMessage,t);
			}
			finally {
				if (fos != null) { try { fos.close(); } catch (Throwable t) { logger.log(Level.WARNING,"Unable to close the file output stream opened on '" + OASAppServer.this.opmnXml + "'."); } }
			}
			
			logger.log(Level.INFO,"Set the JVM maximum heap size for OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "' to value '" + maxHeapSizeInMB + "'");
			
			// The reload runs only when no exception escaped the write.
			if (isUnix()) {
				E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "reload"});
			}
			else {
				E1AgentUtils.CommandLineReader.getInstance(new String[] {opmnCtl.getAbsolutePath(), "reload"});
			}
		}
		/**
		 * Appends each given argument to java-options when it does not already occur as a
		 * substring of the original value, then writes opmn.xml and reloads OPMN. The test is
		 * textual, so "-Xmx1" counts as present when "-Xmx1024m" is there. It is made against the
		 * value read from the file, so two identical new arguments are both appended.
		 */
		public void setGenericJvmArguments(String genericHeapSizeInMB[]) throws Exception	{
			// Validate the data
			if (genericHeapSizeInMB == null) {
				String errorMessage = "Unable to set the jvm arguments for OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "'.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
						
			String xpath = "/o:opmn/o:process-manager/o:ias-instance[@id='" + OASAppServer.this.oasInstanceName + "']/o:ias-component[@id='OC4J']/o:process-type[@id='" + getName() + "'][@module-id='OC4J']/o:module-data/o:category[@id='start-parameters']/o:data[@id='java-options']";
			String newValue = null;
			FileOutputStream fos = null;
			try {
				XMLDocument doc = E1AgentUtils.parseXmlDocumentUsingDOMParser(OASAppServer.this.opmnXml);
				Object result = doc.selectSingleNode(xpath,opmnResolver);
				if (result == null || ((XMLElement)result).getAttribute("value") == null) {
					String errorMessage = "Unable to determine the initial heap size JVM parameter for OAS instance '" + OASAppServer.this.instanceName + "' and OC4J container '" + getName() + "'; the following xpath expression '" + xpath + "' did not return any results in the file '" + OASAppServer.this.opmnXml.getAbsolutePath() + "'.";
					logger.log(Level.WARNING,errorMessage);
					throw new Exception(errorMessage);
				}
				
				String value = ((XMLElement) result).getAttribute("value");
				logger.finest("JVM String before modification: "+value);
				
				
				//cycles through the arguments, and if it doesn't find it it appends it to the string.
				String builderTemp = value;
				for (int i = 0; i<genericHeapSizeInMB.length ; i++){
					if (value.indexOf(genericHeapSizeInMB[i])==-1){
						// Each added argument is preceded by one space; "-server" plus ["-Dx=1"]
						// becomes "-server -Dx=1".
						builderTemp = builderTemp + " " + genericHeapSizeInMB[i];
					}
				}
				newValue = builderTemp;
				((XMLElement)result).setAttribute("value",newValue);
				
				fos = new FileOutputStream(OASAppServer.this.opmnXml);
				doc.print(fos);
				logger.log(Level.FINE,"Successfully saved the changes made to '" + OASAppServer.this.opmnXml + "' to store the new generic heap size.");
			}
			catch (Throwable t) {
				String errorMessage = "Unable to set the JVM initial heap size to '" + genericHeapSizeInMB + "';";
				logger.log(Level.WARNING,errorMessage,t);
				throw new Exception(errorMessage,t);
			}
			finally {
				if (fos != null) { try { fos.close(); } catch (Throwable t) { logger.log(Level.WARNING,"Unable to close the file output stream opened on '" + OASAppServer.this.opmnXml + "'."); } }
			}
			
			logger.log(Level.INFO,"Set the JVM property value for OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "' to value '" + newValue + "'");
			
			if (isUnix()) {
				E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "reload"});
			}
			else {
				E1AgentUtils.CommandLineReader.getInstance(new String[] {opmnCtl.getAbsolutePath(), "reload"});
			}
		}
		/**
		 * Splits java-options on single spaces, drops every token exactly equal to one of the
		 * given arguments, and keeps the first occurrence of each remaining token in order. The
		 * survivors are joined with single spaces before opmn.xml is written and OPMN reloaded.
		 * For example, "-server -Dx=1 -server -Xmx512m" minus ["-Dx=1"] becomes "-server
		 * -Xmx512m".
		 */
		public void removeGenericJvmArguments(String genericHeapSizeInMB[]) throws Exception	{
			// Validate the data
			if (genericHeapSizeInMB == null) {
				String errorMessage = "Unable to remove the jvm arguments for OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "';  an invalid value was specified.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
						
			String xpath = "/o:opmn/o:process-manager/o:ias-instance[@id='" + OASAppServer.this.oasInstanceName+ "']/o:ias-component[@id='OC4J']/o:process-type[@id='" + getName() + "'][@module-id='OC4J']/o:module-data/o:category[@id='start-parameters']/o:data[@id='java-options']";
			String newValue = null;
			FileOutputStream fos = null;
			try {
				XMLDocument doc = E1AgentUtils.parseXmlDocumentUsingDOMParser(OASAppServer.this.opmnXml);
				Object result = doc.selectSingleNode(xpath,opmnResolver);
				if (result == null || ((XMLElement)result).getAttribute("value") == null) {
					String errorMessage = "Unable to determine the initial heap size JVM parameter for OAS instance '" + OASAppServer.this.instanceName + "' and OC4J container '" + getName() + "'; the following xpath expression '" + xpath + "' did not return any results in the file '" + OASAppServer.this.opmnXml.getAbsolutePath() + "'.";
					logger.log(Level.WARNING,errorMessage);
					throw new Exception(errorMessage);
				}
				
				// A null value attribute was rejected above, so the split below always has a
				// string to work on.
				String value = ((XMLElement) result).getAttribute("value");
				logger.finest("JVM String before modification: "+value);
				
				
				//cycles through the existing arguments and keeps every one that is not to be removed.
				String tempstring[]=value.split(" ");
				boolean found;
				List<String> uniqueJvmValues = new ArrayList<String>();
				
				
				for (int i = 0; i< tempstring.length; i++){
					found = false;
					for (int j = 0; j<genericHeapSizeInMB.length ; j++){
						logger.fine("Comparing \'"+genericHeapSizeInMB[j]+"\' to \'"+tempstring[i]+"\'");
						// Matching is by whole token and exact text, so removing "-Xmx512m" leaves
						// "-Xmx1024m" untouched.
						if (genericHeapSizeInMB[j].equals(tempstring[i])){
							found = true;
							logger.fine("Will not add to set :"+tempstring[i]);

						}
					}
					//use a collection so duplicates are removed.
					if (found != true){
						logger.fine("Adding to set :"+tempstring[i]);
						// The contains check keeps the surviving list free of duplicates, so
						// repeated arguments that were not asked to be removed are also collapsed
						// to one.
						if (! uniqueJvmValues.contains(tempstring[i])) uniqueJvmValues.add(tempstring[i]);
					}
				}
				// The first survivor is taken as is and each later one is added after a space, so
				// the result has no leading space.
				String temp = null;
				for (Iterator iter = uniqueJvmValues.iterator(); iter.hasNext();) {
					if (temp ==null){
						temp = iter.next().toString();
					}else{
						temp = temp + " "+iter.next().toString();
					}
				}
				newValue = temp;
				((XMLElement)result).setAttribute("value",newValue);
				fos = new FileOutputStream(OASAppServer.this.opmnXml);
				doc.print(fos);
				logger.log(Level.FINE,"Successfully saved the changes made to '" + OASAppServer.this.opmnXml + "' to store the new generic heap size.");
			}
			catch (Throwable t) {
				String errorMessage = "Unable to set the generic JVM arguments for OAS instance '" + getDescription() + "' to value '" + genericHeapSizeInMB + "';";
				logger.log(Level.WARNING,errorMessage,t);
				throw new Exception(errorMessage,t);
			}
			finally {
				if (fos != null) { try { fos.close(); } catch (Throwable t) { logger.log(Level.WARNING,"Unable to close the file output stream opened on '" + OASAppServer.this.opmnXml + "'."); } }
			}
			
			logger.log(Level.INFO,"Set the JVM property value for OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "' to value '" + newValue + "'");
			
			if (isUnix()) {
				E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "reload"});
			}
			else {
				E1AgentUtils.CommandLineReader.getInstance(new String[] {opmnCtl.getAbsolutePath(), "reload"});
			}
		}

		/**
		 * Appends the given options to the container's oc4j-options element in opmn.xml, then
		 * writes the file and reloads OPMN. When the element is missing, it is first created with
		 * an empty value under the start-parameters category. An option is skipped when its text
		 * already occurs in the original value.
		 */
		public void setOc4jOptions(String genericOC4JOptions[]) throws Exception	{
			// Validate the data
			if (genericOC4JOptions == null) {
				String errorMessage = "Unable to set the OC4J options for container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "'.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
			
			String newValue = null;
			FileOutputStream fos = null;
			// This path ends at the oc4j-options data element, not java-options, under the same
			// process-type.
			String xpath = "/o:opmn/o:process-manager/o:ias-instance[@id='" + OASAppServer.this.oasInstanceName + "']/o:ias-component[@id='OC4J']/o:process-type[@id='" + getName() + "'][@module-id='OC4J']/o:module-data/o:category[@id='start-parameters']/o:data[@id='oc4j-options']";
			try {
				XMLDocument doc = E1AgentUtils.parseXmlDocumentUsingDOMParser(OASAppServer.this.opmnXml);
				Object result = null;
				result = doc.selectSingleNode(xpath,opmnResolver);
				// If we didn't find anything then there are no oc4j-options,
				// add a new node to the file
				if (result == null) {
					// Log an informative message
					String message = "No OC4J options were found for OAS instance '" + OASAppServer.this.instanceName + "' and OC4J container '" + getName() + "'; using the following xpath expression '" + xpath + "' from the file '" + OASAppServer.this.opmnXml.getAbsolutePath() + "'.";
					logger.fine(message);
					
					// Elements
					XMLElement newElement = (XMLElement) doc.createElementNS(opmnResolver.resolveNamespacePrefix("o"),"data");
					// The new element is created in the namespace that the "o" prefix resolves to,
					// so the xpaths used later select it.
					newElement.setAttribute("id","oc4j-options");
					newElement.setAttribute("value","");
					// appendChild returns the new element, so result points at it and the checks
					// below pass for a freshly created node. If the start-parameters category is
					// itself absent, the cast of a null selection fails and the catch wraps the
					// error.
					result = ((XMLElement) doc.selectSingleNode("/o:opmn/o:process-manager/o:ias-instance[@id='" + OASAppServer.this.oasInstanceName + "']/o:ias-component[@id='OC4J']/o:process-type[@id='" + getName() + "'][@module-id='OC4J']/o:module-data/o:category[@id='start-parameters']",opmnResolver)).appendChild(newElement);
					
					message = "Inserted oc4j-options node for OAS instance '" + OASAppServer.this.instanceName + "' and OC4J container '" + getName() + "' in the file '" + OASAppServer.this.opmnXml.getAbsolutePath() + "'.";
					logger.fine(message);
				}
				if (result == null || ((XMLElement)result).getAttribute("value") == null) {
					String errorMessage = "Unable to determine the initial OC4J options for OAS instance '" + OASAppServer.this.instanceName + "' and OC4J container '" + getName() + "'; the following xpath expression '" + xpath + "' did not return any results from the file '" + OASAppServer.this.opmnXml.getAbsolutePath() + "'.";
					logger.log(Level.WARNING,errorMessage);
					throw new Exception(errorMessage);
				}
				
				String value = ((XMLElement) result).getAttribute("value");
				logger.finest("OC4J options before modification: "+value);
				
				
				//cycles through the arguments, and if it doesn't find it it appends it to the string.
				String builderTemp = value;
				for (int i = 0; i<genericOC4JOptions.length ; i++){
					if (value.indexOf(genericOC4JOptions[i])==-1){
						// Only when the stored value was empty does the first option go in without
						// a leading space. For example, "" plus ["-a","-b"] gives "-a -b", while
						// "-x" plus ["-a"] gives "-x -a".
						if (value.equals("") && i == 0) builderTemp = builderTemp + genericOC4JOptions[i];
						else builderTemp = builderTemp + " " + genericOC4JOptions[i];
					}
				}
				newValue = builderTemp;
				((XMLElement)result).setAttribute("value",newValue);
				
				fos = new FileOutputStream(OASAppServer.this.opmnXml);
				doc.print(fos);
			}
			catch (Throwable t) {
				String errorMessage = "Unable to set the OC4J options to '" + genericOC4JOptions + "';";
				logger.log(Level.WARNING,errorMessage,t);
				throw new Exception(errorMessage,t);
			}
			finally {
				if (fos != null) { try { fos.close(); } catch (Throwable t) { logger.log(Level.WARNING,"Unable to close the file output stream opened on '" + OASAppServer.this.opmnXml + "'."); } }
			}
			logger.log(Level.INFO,"Set the OC4J options for OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "' to value '" + newValue + "'");
			
			if (isUnix()) {
				E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "reload"});
			}
			else {
				E1AgentUtils.CommandLineReader.getInstance(new String[] {opmnCtl.getAbsolutePath(), "reload"});
			}
		}
		/**
		 * Removes the given options from oc4j-options, using the same exact-token filter and
		 * de-duplication as removeGenericJvmArguments. When nothing is left, the element itself is
		 * deleted from start-parameters; otherwise its value is rewritten. A missing element
		 * returns early without writing opmn.xml or reloading OPMN.
		 */
		public void removeOc4jOptions(String genericOC4JOptions[]) throws Exception	{
			// Validate the data
			if (genericOC4JOptions == null) {
				String errorMessage = "Unable to remove the OC4J options for container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "'.";
				logger.log(Level.WARNING,errorMessage);
				throw new Exception(errorMessage);
			}
			
			String newValue = null;
			FileOutputStream fos = null;
			String xpath = "/o:opmn/o:process-manager/o:ias-instance[@id='" + OASAppServer.this.oasInstanceName + "']/o:ias-component[@id='OC4J']/o:process-type[@id='" + getName() + "'][@module-id='OC4J']/o:module-data/o:category[@id='start-parameters']/o:data[@id='oc4j-options']";
			try {
				XMLDocument doc = E1AgentUtils.parseXmlDocumentUsingDOMParser(OASAppServer.this.opmnXml);
				Object result = null;
				result = doc.selectSingleNode(xpath,opmnResolver);
				// If we didn't find anything then there are no oc4j-options,
				// so there is nothing to remove
				if (result == null) {
					String message = "No OC4J options were found for OAS instance '" + OASAppServer.this.instanceName + "' and OC4J container '" + getName() + "'; using the following xpath expression '" + xpath + "' from the file '" + OASAppServer.this.opmnXml.getAbsolutePath() + "'.";
					logger.fine(message);
					// The return inside try still runs the finally block, which has no stream to
					// close at this point.
					return;
				}
				if (result == null || ((XMLElement)result).getAttribute("value") == null) {
					String errorMessage = "Unable to determine the initial OC4J options for OAS instance '" + OASAppServer.this.instanceName + "' and OC4J container '" + getName() + "'; the following xpath expression '" + xpath + "' did not return any results from the file '" + OASAppServer.this.opmnXml.getAbsolutePath() + "'.";
					logger.log(Level.WARNING,errorMessage);
					throw new Exception(errorMessage);
				}
				
				String value = ((XMLElement) result).getAttribute("value");
				logger.fine("OC4J options before modification: "+value);
				
				
				//cycles through the existing options and keeps every one that is not to be removed.
				String[] tempstring = value.split(" ");
				boolean found;
				List<String> uniqueJvmValues = new ArrayList<String>();
				for (int i = 0; i<tempstring.length ; i++){
					found = false;
					for (int j = 0; j<genericOC4JOptions.length ; j++){
						if (genericOC4JOptions[j].equals(tempstring[i])){
							found = true;
						}
					}
					if (found != true){
						if (! uniqueJvmValues.contains(tempstring[i])) uniqueJvmValues.add(tempstring[i]); 
					}
				}
				//check if still values in the collection otherwise delete the element
				if (uniqueJvmValues.isEmpty()) {
					logger.fine("No oc4j-options left for OAS instance "+OASAppServer.this.instanceName + "\' and OC4J container \'" + getName() + "\' Deleting the oc4j-options element.");
				//	Get parent and remove child dataElement
				XMLElement parentElement = (XMLElement) doc.selectSingleNode( "/o:opmn/o:process-manager/o:ias-instance[@id='" + OASAppServer.this.oasInstanceName + "']/o:ias-component[@id='OC4J']/o:process-type[@id='" + getName() + "'][@module-id='OC4J']/o:module-data/o:category[@id='start-parameters']", opmnResolver );	
				// With the element removed, a later setOc4jOptions call takes its create-element
				// path again.
				parentElement.removeChild( (XMLElement) result );
				}else
				{
				String temp = null;
				for (Iterator iter = uniqueJvmValues.iterator(); iter.hasNext();) {
					if (temp ==null){
						temp = iter.next().toString();
					}else{
						temp = temp + " "+iter.next().toString();
					}
				}
				newValue = temp;
				logger.fine("Setting the oc4j-options to "+newValue);
				((XMLElement)result).setAttribute("value",newValue);
				}
				// The document is written in both branches: after removing the element or after
				// rewriting its value.
				fos = new FileOutputStream(OASAppServer.this.opmnXml);
				doc.print(fos);
			}
			catch (Throwable t) {
				String errorMessage = "Unable to remove the OC4J options for OAS instance " + OASAppServer.this.instanceName + "\' and OC4J container \'" + getName() + "\'";
				logger.log(Level.WARNING,errorMessage,t);
				throw new Exception(errorMessage,t);
			}
			finally {
				if (fos != null) { try { fos.close(); } catch (Throwable t) { logger.log(Level.WARNING,"Unable to close the file output stream opened on '" + OASAppServer.this.opmnXml + "'."); } }
			}
			logger.info("Removed the OC4J options for OC4J container '" + getName() + "' in OAS instance '" + OASAppServer.this.instanceName + "'");
			
			// The reload runs only after a successful write, never after the early return above.
			if (isUnix()) {
				E1AgentUtils.CommandLineReader.getInstance(new String[] {"sh", opmnCtl.getAbsolutePath(), "reload"});
			}
			else {
				E1AgentUtils.CommandLineReader.getInstance(new String[] {opmnCtl.getAbsolutePath(), "reload"});
			}
		}
		
		/**
		 * Retrieves the MBean for the deployed application with
		 * the managed instance name of <code>managedInstanceName</code>. 
		 */
		private ObjectName getManagedInstance(String managedInstanceName)
			throws MalformedObjectNameException
		{
			// Finds an MBean in the jde domain whose instanceName equals the argument and that has
			// exactly two keys, one of them targetType. Such an MBean is a top-level managed
			// instance rather than one of its children. Returns null when none matches; when
			// several match, the one returned depends on the set's iteration order.
			ObjectName managedInstance = ObjectName.getInstance("jde:instanceName=" + managedInstanceName + ",*");
			// Uses the container's own mBeanServer, which is set only when the container itself
			// was registered.
			Set mBeans = mBeanServer.queryNames(managedInstance,null); Iterator it = mBeans.iterator();
			while (it.hasNext()) {
				ObjectName obj = (ObjectName) it.next();
				if (obj.getKeyPropertyList().size() != 2 || obj.getKeyProperty("targetType") == null ) { continue; }
				return obj;
			}
			
			return null;
		}   
		
		/**
		 * ASSUMPTION:  This implementation assumes that the built-in HTTP
		 * server for OAS is being used to host the application container 
		 * locations.
		 */
		public void configureHttpPort(String applicationName, int httpPort,
			String baseContext) throws Exception
		{
			// Rewrites scf_<application>.conf under Apache/Apache/conf with a listener and virtual
			// host on httpPort that mount every context of the application onto this container. It
			// then makes sure httpd.conf includes that file. baseContext appears only in log and
			// error messages.
			logger.log(Level.INFO,"Configuring the application '" + applicationName + "' to use http port '" + httpPort + "' for context path '" + baseContext + "'.");
			
			// Get the application context mapping
			ObjectName managedInstance = getManagedInstance(applicationName);
			// Only the keys of the managed instance's contextMapping attribute are used, as
			// context paths.
			Hashtable context = (Hashtable) mBeanServer.getAttribute(managedInstance,"contextMapping");
			
			// Remove the existing Apache configuration file
			File apacheConf = new File(oracleHome + File.separatorChar + "Apache" + File.separatorChar + "Apache" + File.separatorChar + "conf" + File.separatorChar + "scf_" + applicationName + ".conf");
			// The old include file is deleted and recreated rather than edited, so contexts
			// dropped from the mapping disappear from it.
			if (apacheConf.exists()) { apacheConf.delete(); }
			
			// Build a new Apache configuration file
			try {
				java.io.FileWriter tempWriter = new java.io.FileWriter(apacheConf);
				tempWriter.write("# The following configuration was added by the JD Edwards Server Configuration Framework\n\n");
				tempWriter.write("Listen 0.0.0.0:" + httpPort + "\n");
				tempWriter.write("<VirtualHost *:" + httpPort + ">\n");
				
				// Write each application context mapping
				Enumeration appNames = context.keys();
				while (appNames.hasMoreElements()) {
					String appContext = appNames.nextElement().toString();
					if (!appContext.startsWith("/")) { appContext = "/" + appContext; }
					tempWriter.write("  Oc4jMount " + appContext + " " + getName() + "\n");
					tempWriter.write("  Oc4jMount " + appContext + "/* " + getName() + "\n");
				}
				
				tempWriter.write("</VirtualHost>\n");
				tempWriter.close();
				
				// These checks run after the include file was written. A missing or read-only
				// httpd.conf therefore leaves the new scf file in place while the method still
				// throws.
				File originalConf = new File(oracleHome + File.separatorChar + "Apache" + File.separatorChar + "Apache" + File.separatorChar + "conf" + File.separatorChar + "httpd.conf");
				if (!originalConf.exists()) {
					String errorMessage = "Unable to modify the Apache configuration file in order to configure the application '" + applicationName + "' to use http port '" + httpPort + "' for context path '" + baseContext + "';  the apache configuration file was not found in the excepted location '" + originalConf.getAbsolutePath() + "'.";
					logger.log(Level.WARNING,errorMessage);
					throw new Exception(errorMessage);
				}
				else if (!originalConf.canRead() || !originalConf.canWrite()) {
					String errorMessage = "Unable to modify the Apache configuration file in order to configure the application '" + applicationName + "' to use http port '" + httpPort + "' for context path '" + baseContext + "';  the apache configuration '" + originalConf.getAbsolutePath() + "' is not writeable.";
					logger.log(Level.WARNING,errorMessage);
					throw new Exception(errorMessage);
				}
				
				// Read the original file and see if we need to modify
				String includeText = "include \"" + apacheConf.getAbsolutePath() + "\"";

				// Copies httpd.conf into the buffer line by line until a line starting with the
				// include directive is found.
				BufferedReader reader = new BufferedReader(new FileReader(originalConf));
				StringBuffer buffer = new StringBuffer();
				String line = null;
				while (null != (line = reader.readLine())) {
					buffer.append(line).append(System.getProperty("line.separator"));
					if (line.startsWith(includeText)) { break; }
				}
	            
				// If we found the text we need to add then don't bother modifying
				if (line == null) {
					// line is null only when the whole file was read without finding the
					// directive; the buffer then holds the complete file, and the include is
					// appended at its end. When the directive was found, the partial buffer is
					// discarded and httpd.conf is left unchanged.
					buffer.append(System.getProperty("line.separator")).append(includeText).append(System.getProperty("line.separator"));
					
					// Backup the conf file and write the new file
		            E1AgentUtils.copyFile(originalConf,new File(originalConf.getParentFile(),originalConf.getName() + System.currentTimeMillis()));
					
		            // A copy named httpd.conf plus the current time in milliseconds has just been
		            // made. FileWriter with append false then replaces httpd.conf with the
		            // buffered text, which ends with the include line.
		            BufferedWriter bw = new BufferedWriter(new FileWriter(originalConf,false));
		            bw.write(buffer.toString());
		            bw.close();
				}
				
				// Only IOExceptions are wrapped below; the exceptions thrown for a missing or
				// unwritable httpd.conf pass through unchanged.
				return;
			}
			catch (IOException ioe) {
				String errorMessage = "Unable to configure the application '" + applicationName + "' to use http port '" + httpPort + "' for context path '" + baseContext + "';  an I/O error occurred while writing the Apache configuration.";
				logger.log(Level.WARNING,errorMessage,ioe);
				throw new Exception(errorMessage,ioe);
			}
		}

		public void configureHttpsPort(String applicationName, int httpsPort,
			String baseContext) throws Exception
		{
			// No configuration is written; the call only logs.
			logger.log(Level.INFO,"This method configureHttpsPort is not implemented at this time.");
		}
		
		public void unconfigureHttpPort(String applicationName, int httpPort,
			String baseContext) throws Exception
		{
			// Reverses configureHttpPort: deletes scf_<application>.conf and strips every
			// httpd.conf line that starts with the matching include directive. httpPort and
			// baseContext are used only in messages.
			logger.log(Level.INFO,"Unconfiguring the application '" + applicationName + "' to use http port '" + httpPort + "' for context path '" + baseContext + "'.");
			
			// Remove the existing Apache configuration file
			File apacheConf = new File(oracleHome + File.separatorChar + "Apache" + File.separatorChar + "Apache" + File.separatorChar + "conf" + File.separatorChar + "scf_" + applicationName + ".conf");
			if (apacheConf.exists()) { apacheConf.delete(); }
			
			// Remove the include directive from the main Apache configuration file
			try {
				/**
				 * Since this file isn't being created it should be OK to simply remove
				 * the extra 'include' directive.
				 */
				File originalConf = new File(oracleHome + File.separatorChar + "Apache" + File.separatorChar + "Apache" + File.separatorChar + "conf" + File.separatorChar + "httpd.conf");
				if (!originalConf.exists()) {
					String errorMessage = "Unable to modify the Apache configuration file in order to unconfigure the application '" + applicationName + "' to use http port '" + httpPort + "' for context path '" + baseContext + "';  the apache configuration file was not found in the excepted location '" + originalConf.getAbsolutePath() + "'.";
					logger.log(Level.WARNING,errorMessage);
					throw new Exception(errorMessage);
				}
				else if (!originalConf.canRead() || !originalConf.canWrite()) {
					String errorMessage = "Unable to modify the Apache configuration file in order to unconfigure the application '" + applicationName + "' to use http port '" + httpPort + "' for context path '" + baseContext + "';  the apache configuration '" + originalConf.getAbsolutePath() + "' is not writeable.";
					logger.log(Level.WARNING,errorMessage);
					throw new Exception(errorMessage);
				}
				
				// Read the original file and see if we need to modify
				String includeText = "include \"" + apacheConf.getAbsolutePath() + "\"";

				BufferedReader reader = new BufferedReader(new FileReader(originalConf));
				StringBuffer buffer = new StringBuffer();
				String line = null;
				boolean changeDetected = false;
				// Reads the whole file and keeps every line except include lines for this
				// application's file; every such line is dropped, not just the first.
				while (null != (line = reader.readLine())) {
					if (!line.startsWith(includeText)) { buffer.append(line).append(System.getProperty("line.separator")); }
					else { changeDetected = true; }
				}
	            
				// Only rewrite the file if the include directive was removed
				if (changeDetected) {
					// Backup the conf file and write the new file
		            E1AgentUtils.copyFile(originalConf,new File(originalConf.getParentFile(),originalConf.getName() + System.currentTimeMillis()));
					
		            // httpd.conf is rewritten only when a line was removed, after a timestamped
		            // backup as in configureHttpPort; the bytes use the platform default charset.
		            java.io.FileOutputStream fos = new java.io.FileOutputStream(originalConf,false);
		            fos.write(buffer.toString().getBytes());
		            fos.close();
				}
			}
			catch (IOException ioe) {
				String errorMessage = "Unable to unconfigure the application '" + applicationName + "' to use http port '" + httpPort + "' for context path '" + baseContext + "';  an I/O error occurred while updating the Apache configuration.";
				logger.log(Level.WARNING,errorMessage,ioe);
				throw new Exception(errorMessage,ioe);
			}
		}

		public void setApplication(WebServer app)
		{
			// Delegates entirely to storeApplication.
			storeApplication(app);
		}

		public void storeApplication(WebServer app)
		{
			this.application = app;
			// app must not be null. Besides storing it, the container registers itself with that
			// web server under its container name.
			app.addServer(name,this);
		}		
	}
}
