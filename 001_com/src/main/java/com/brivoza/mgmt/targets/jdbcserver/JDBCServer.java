/*
 * Manages one Data Access Server instance as a managed target. It installs the server by
 * extracting a software component and the JAR files inside it, starts and stops it through a
 * generated platform script, and works out its state by running the server JAR with a ping
 * argument and matching the output text. The constructor reduces the agent platform to "windows",
 * "unix" or "os400", which every later branch compares against, and restores the port and
 * encrypted password that an earlier start persisted. Because start captures those two values from
 * the configuration MBean, stop and changePassword only act once start has run or the constructor
 * has restored them. Changing the component stops the server, re-extracts the files, rebuilds the
 * MBean descriptors and applies the default configuration again.
 */
package com.brivoza.mgmt.targets.jdbcserver;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.components.ComponentCollection;
import com.brivoza.mgmt.components.JDBCDriverComponent;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.entserver.utils.iseries.OS400Utils;
import com.brivoza.mgmt.targets.log.JdelogPropertiesManager;
import com.brivoza.mgmt.targets.log.ServerLogFile;

import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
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
import javax.management.ObjectInstance;
import javax.management.ObjectName;

import oracle.xml.parser.v2.XMLElement;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.modeler.FieldInfo;
import org.apache.commons.modeler.ManagedBean;
import org.apache.commons.modeler.Registry;

/**
 * Extends ManagedTarget, from which it inherits installPath, scfTargetDir, configDir,
 * targetLogDir, logDirs, mBeanServer, theRegistry, state and the persistence and history helpers
 * used throughout.
 */
public class JDBCServer extends ManagedTarget
{
	public static final String DAS_BAT = "das.bat";
	public static final String DAS_SH =  "das.sh";
	/**
	 * Substrings that getState looks for in the ping output: the stopped text maps to state 3 and
	 * the running text to state 1.
	 */
	public static final String STOPPED_STATE = "server is not responding";
	public static final String RUNNING_STATE = "server is alive";

	// The Change Password string returned by the JDBC console when successful
	public static final String CHPWD_SUCCESS = "Admin password was successfully changed";
	
	private static Logger logger = Logger.getLogger(JDBCServer.class.getName());
	private String componentName;
	/**
	 * A null port means no start has been recorded; getState then reports 3 without pinging, and
	 * stop and changePassword refuse to act.
	 */
	private String dataAccessServicePort = null;
	/**
	 * Held as raw bytes in memory; it is persisted only after encryption and Base64 encoding, and
	 * the constructor reverses both steps when it restores it.
	 */
	private byte[] dataAccessServicePassword = null;
	/**
	 * Read from the agent and rewritten by the constructor, so four unix names collapse to "unix".
	 * Any other value is left as is, and then none of the platform branches in install,
	 * changeComponentWithUserName or createControlScript runs.
	 */
	private String platform = E1Agent.getAgent().getPlatform();
		
	protected JdelogPropertiesManager jdelogPropertiesManager = null;
	
	/**
	 * Host name handed to OS400Utils when uninstall removes the install directory on os400.
	 */
	private static final String iShost = "localhost";
	
	/**
	 * Subdirectory of installPath that holds the server JAR and the JDBC driver files;
	 * createControlScript builds no script unless it exists.
	 */
	private static final String classes = "classes";
	
	/**
	 * Set by the install methods when the install path already had content; uninstall then leaves
	 * installPath alone. It lives only in memory, so a newly built object starts with it false.
	 */
	private boolean nonEmptyInstalllFolder = false;
	
	
	/**
	 * Resolves the absolute install path for the platform, prepares the config and log directories
	 * under scfTargetDir, creates the modeler registry and loads descriptors for componentName,
	 * then restores the persisted port and password. Any exception is logged and rethrown, so
	 * construction fails as a whole.
	 */
	public JDBCServer(String instanceName, String installationDir, String componentName) throws Exception
	{
		super("jdbcserver", instanceName);
		try
		{
			logger.log(Level.FINER, "Constructing a new JDBCServer bean for instance {0} using installation path {1} and software component {2}", new Object[] {instanceName, installationDir, componentName});
			this.componentName = componentName;

			// On windows the only step is resolving the absolute path; the platform name stays
			// "windows".
			if(platform.equals("windows"))
				installPath = new File(installationDir).getAbsolutePath();
			else if (platform.equals("linux") ||
					 platform.equals("aix") ||
					 platform.equals("solaris") ||
					 platform.equals("hpia64"))
			{
				// Collapsing linux, aix, solaris and hpia64 into "unix" lets every later method
				// test a single value.
				platform = "unix";
				installPath = new File(installationDir).getAbsolutePath();
			}
			else if (platform.equals("os400"))
			{
				ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
				Class clazz = null;

				// Check for the availability of the jt400.jar file on the classpath
				try
				{
					// Loading this class only checks that the iSeries access classes can be
					// reached. A ClassNotFoundException becomes a plain Exception, which the outer
					// catch logs a second time and rethrows.
					clazz = classLoader.loadClass("com.ibm.as400.access.AS400");
					logger.fine("Found iSeries class as part of classpath check: " + clazz.getName());
				}
				catch (ClassNotFoundException e)
				{
					logger.warning("Failed to load a class in the jt400.jar file." +
							"  The jt400.jar file is usually in \\QIBM\\ProdData\\HTTP\\Public\\jt400\\lib " +
							"Class not found: " + e.getMessage());
					
					throw new Exception("Failed to load a class in the jt400.jar file." +
						   "  The jt400.jar file is usually in \\QIBM\\ProdData\\HTTP\\Public\\jt400\\lib " +
						   "Class not found: " + e.getMessage());
				}

				installPath = new File(installationDir).getAbsolutePath();
			}
			
			
			// Creates scfTargetDir/config if needed and records it as configDir. targetLogDir
			// falls back to scfTargetDir/logs only when it was not already set, and whichever
			// value results is added to logDirs.
			if(scfTargetDir != null)
			{
				File f = new File(scfTargetDir, "config");
				
				if (!f.isDirectory()) {
					f.mkdirs();
				}

				configDir = f.getAbsolutePath();
				if (targetLogDir == null) {	
					targetLogDir =  scfTargetDir.getAbsolutePath() + File.separatorChar + "logs";
				}
				logDirs.add(targetLogDir);
			}
			
			logger.log(Level.FINER, "Creating the commons modeler registry for managed instance {0}", instanceName);
			// The registry is obtained with this object as its key, so each target instance has
			// its own set of descriptors.
			theRegistry = Registry.getRegistry(this, null);			
			logger.log(Level.FINER, "Successfully the commons modeler registry for managed instance {0}", instanceName);
			
			// Descriptors for the current component must be in this registry before
			// performDefaultConfig can enumerate the target's managed beans.
			loadTargetMBeanDescriptors(theRegistry, componentName);

			// Restoring the port lets getState, stop and changePassword work after the agent
			// restarts, without a new call to start.
			if(persistedPropertyExists("DataAccessServicePort"))
				dataAccessServicePort = retrievePersistedProperty("DataAccessServicePort");

			if(persistedPropertyExists("DataAccessServicePassword"))
			{
				// The stored text is Base64 of encrypted bytes, written by start or
				// changePassword. Decoding and then decrypting gives back the plain password
				// bytes.
				String persistedValue = retrievePersistedProperty("DataAccessServicePassword");
				if(persistedValue != null)
					dataAccessServicePassword = E1Agent.decrypt(Base64.decodeBase64(persistedValue.getBytes()));
			}
		}
		catch(Exception e)
		{
			logger.log(Level.WARNING, MessageFormat.format("Caught an unexpected exception while created the MBean for the managed instance {0} of type {1}", instanceName, targetType), e);
			throw e;
		}
		
		logger.log(Level.FINE,
				   "Successfully constructed the managed target base implementation for managed instance {0}",
				   instanceName);
	}
	
	/**
	 * Once registration has succeeded, attaches a JdelogPropertiesManager bound to the jdelog
	 * properties file in configDir and feeds its log directories into this target. Any failure is
	 * only logged, so registration itself stands.
	 */
	public void postRegister (java.lang.Boolean registrationDone)
	{
		logger.log(Level.FINEST, "Entering JDBCServer.postRegister()");
		super.postRegister(registrationDone);

		if(registrationDone)
		{
			// setup a jdelog.properties file that we can control changing log levels, output, etc.
			try
			{
				this.jdelogPropertiesManager = new JdelogPropertiesManager(this.instanceName, this.targetType, this.getConfigDir() + File.separatorChar + JdelogPropertiesManager.JDELOG_PROP_FILE_NAME);
				if (null != this.jdelogPropertiesManager) {
					setLogDirs(jdelogPropertiesManager);
				}
			}
			catch(Throwable t)
			{
				logger.log(Level.WARNING, "Unable to create a jdelog.properties object for instance '" + this.instanceName + "'.", t);
			}
		}
		logger.log(Level.FINEST, "Leaving JDBCServer.postRegister()");
	}
	
	/**
	 * Unregisters the jdelog manager MBean before the superclass deregisters this target. An error
	 * there is logged and deregistration continues.
	 */
	public void preDeregister() throws Exception
	{
		logger.log(Level.FINEST, "Entering JDBCServer.preDeregister()");
		if(this.jdelogPropertiesManager != null &&
		   this.jdelogPropertiesManager.getObjectName() != null)
		{
			try
			{
				this.mBeanServer.unregisterMBean(this.jdelogPropertiesManager.getObjectName());
			}
			catch(Throwable t)
			{
				logger.log(Level.WARNING, "Unable to unregister the jdelog.properties object for instance '" + this.instanceName + "'.", t);
			}
		}
		
		super.preDeregister();
		logger.log(Level.FINEST, "Leaving JDBCServer.preDeregister()");
	}

	/**
	 * Start the server
	 */
	public void start(String parms) throws Exception
	{
		// Takes the port and password from the jdbcserver_das_configuration MBean, persists both,
		// writes a fresh control script and runs it with -start.
		logger.log(Level.FINEST, "Entering JDBCServer.start()");
		logger.log(Level.INFO, "Starting the JDBC server instance '" + this.instanceName + "'.");

		ObjectName configuration = getMetricObjectName("config","jdbcserver_das_configuration");
		// The port attribute is an Integer turned into decimal text, so 6080 becomes "6080", the
		// form later passed to the ping and shutdown commands.
		dataAccessServicePort = Integer.toString(((Integer)this.mBeanServer.getAttribute(configuration, "dataAccessServicePort")).intValue());

		if(dataAccessServicePort == null)
			throw new Exception("Unable to start '" + this.instanceName + "', the dataAccessServicePort may not be null.");

		// Persisting the port lets a later constructor restore it, which getState needs in order
		// to ping.
		this.savePersistedProperty("DataAccessServicePort", dataAccessServicePort);

		String password = null;
	
		password = (String)this.mBeanServer.getAttribute(configuration, "dataAccessServicePassword");
		if(password == null)
			throw new Exception("Unable to start '" + this.instanceName + "', the dataAccessServicePassword must be set.");

		// The bytes use the platform default charset. They are encrypted and Base64 encoded before
		// being stored, the reverse of what the constructor does.
		this.dataAccessServicePassword = password.getBytes(); 
		this.savePersistedProperty("DataAccessServicePassword", new String(Base64.encodeBase64(E1Agent.encrypt(this.dataAccessServicePassword))));
				
		String[] args = new String[2];
		
		// The script is rewritten on each start, so changes to vmOptions, configDir or installPath
		// take effect. A null result means the classes directory is missing or the write failed,
		// and the server is not launched.
		String command = createControlScript();
		if(command == null)
		{
			//do nothing, createControlScript will display logs
		}
		else
		{
			args[0] = command;
			args[1] = "-start";
			
			try
			{	
				// Launches the script with -start, which it passes on as its first positional
				// argument to the server JAR.
				Runtime.getRuntime().exec(args);
				// on Windows, do not wait for the server to reach the running state
				if(!platform.equals("windows"))
				{
					// Polls getState every 10 seconds until it reports 1 or 60 seconds pass, which
					// gives at most six pings. The ping time counts toward the limit too.
					long start = System.currentTimeMillis();
					while(System.currentTimeMillis() - start < 60000)
					{
						if(getState() == 1)
							break;
						else
						{
							try
							{
								Thread.currentThread().sleep(10000);
							}
							catch(Throwable e)
							{
								// An interrupted or failed sleep ends the wait early, and start
								// returns without knowing the state.
								break;							
							}
						}
					}
				}							
			}
			catch(IOException e)
			{
				// An IOException from exec is only logged at INFO level; start still returns
				// normally and logs the call as made.
				logger.log(Level.INFO, "Failed to start the Data Access Server for " + this.instanceName, e);				
			}
			logger.log(Level.INFO, "Successfully called start on the Data Access Server instance '" + this.instanceName + "'.");
		}
		logger.log(Level.FINEST, "Leaving JDBCServer.start()");
	}
	
	
	/**
	 * Stop the server
	 */
	public void stop(String parms) throws Exception
	{
		// Needs the port and password that start captured or the constructor restored. Without
		// them the method only logs and returns.
		logger.log(Level.FINEST, "Entering JDBCServer.stop()");
		if(this.dataAccessServicePort == null ||
		   this.dataAccessServicePassword == null)
		{
			logger.log(Level.INFO, "Failed to stop the Data Access Server for " + this.instanceName + ". host: " + E1Agent.getAgent().getHostName() +
					".  The Data Access Server password or port is null.  These items should have been captured when the Data Access Server was started.  " +
					"Data Access Server must be started from Server Manager if you are attempting to stop from Server Manager.");
		}		
		else
		{
			logger.log(Level.INFO, "Stoping the JDBC server instance '" + this.instanceName + "'.");
			
			// Arguments are the script path, -shutdown, the agent host name, the port and the
			// password, and the script forwards them to the server JAR.
			int arrayLength = 5;
			String[] args = new String[arrayLength];
			String command = createControlScript();
			if(command == null)
			{
				//do nothing, createControlScript will display logs
			}
			else
			{
				args[0] = command;
				args[1] = "-shutdown";
				args[2] = E1Agent.getAgent().getHostName();		
				args[3] = this.dataAccessServicePort;
				args[4] = new String(this.dataAccessServicePassword);			
						
				try
				{
					Runtime.getRuntime().exec(args);
					long start = System.currentTimeMillis();
					
					// Polls every 10 seconds for up to 60 seconds until getState reports 3. Unlike
					// start, this wait also runs on windows.
					while(System.currentTimeMillis() - start < 60000)
					{					
						if(getState() == 3)
									break;														
						else
						{
							try
							{
								Thread.currentThread().sleep(10000);		
							}
							catch(Throwable e)
							{
								break;
							}
						}
					}													
				}
				catch(IOException e)
				{
					logger.log(Level.INFO, "Failed to stop the Data Access Server for " + this.instanceName + ". host: " + E1Agent.getAgent().getHostName() +
							" port: " + this.dataAccessServicePort, e);				
				}
				logger.log(Level.INFO, "Successfully called stop on the Data Access Server instance '" + this.instanceName + "'.");
			}		
		}
		logger.log(Level.FINEST, "Leaving JDBCServer.stop()");
	}


	/**
	 * Uninstall the server
	 */
	 public boolean uninstall() throws Exception
	 {
	 	// Stops a running instance, refuses to go on if it still reports running, deletes the
	 	// install directory unless install found it non-empty, and finally deletes scfTargetDir.
	 	logger.log(Level.FINEST, "Entering JDBCServer.uninstall()");
 
		// Only a state of 1 leads to a stop attempt. Errors from stop are ignored because the
		// check that follows decides the outcome.
		boolean recoverState = getState() == 1 ? true : false;
		try
		{
			if(recoverState)
				stop("");
		}
		catch(Exception e)
		{
			// ignored
		}
	
		// Only state 1 blocks the uninstall; state 3 and the unknown state -1 both let it proceed.
		if(getState() == 1)
		{
			String msg = "Instance '" + this.instanceName + "' is not in the stopped state.  Stop instance then try again.";
			logger.log(Level.WARNING, msg);
			throw new Exception(msg);
		}
			
	 	/*
	 	*   check if the install only failed since install desn't copy
	 	*   files into a non-empty directory, then we need to leave the dir.
	 	*/
		
		if(this.nonEmptyInstalllFolder)
		{
			logger.log(Level.FINE, "Do not delete any files from install path, since install did not copied any files in a non empty install folder.");
			
		}
		else
		{
			// On windows and unix the directory tree is removed directly; on os400 the removal
			// goes through OS400Utils as an IFS directory.
			if(platform.equals("windows") || platform.equals("unix"))
			{
				E1AgentUtils.recursiveDelete(new File(this.installPath));
			}
			if(platform.equals("os400"))
			{
				OS400Utils iSeriesUtils = new OS400Utils(iShost);			
				try
				{
					if(iSeriesUtils.objectExists(installPath))
					{				
						iSeriesUtils.deleteIFSDir(installPath);
					}
				}
				catch(Exception ex)
				{
					String errMsg = "Exception when running uninstall commands '" + ex.getMessage() + "'";
					logger.warning(errMsg);
					throw new Exception(errMsg);
				}
				finally
				{
					// cleanUp runs in the finally block, so it happens whether the delete
					// succeeded or threw.
					if(iSeriesUtils != null)
						iSeriesUtils.cleanUp();
				}		
			}
		}
		// The target's own directory is removed on every path that reaches this line, including
		// the case where installPath was left in place.
		E1AgentUtils.recursiveDelete(this.scfTargetDir);
		logger.log(Level.FINEST, "Leaving JDBCServer.uninstall()");
		return true;
	 }

	/**
	 * Get the state of the server.  
	 */
	public int getState()
	{
		// Runs the server JAR with -ping, the host name and the port, and classifies its stdout.
		// Text containing the stopped phrase gives 3, text containing the running phrase gives 1,
		// other text or empty output gives -1, and with no known port the result is 3 without
		// running anything. The result is also stored in the inherited state field.
		logger.log(Level.FINEST, "Entering JDBCServer.getState()");
		logger.log(Level.FINE, "Determining the state for jdbc server instance '" + this.instanceName + "'.");
		
		int state = -1;

		if (dataAccessServicePort != null)
		{
			// The JAR is launched directly with the agent's java executable, not through the
			// control script, so vmOptions do not apply to the ping.
			E1AgentUtils.CommandLineReader cmd = E1AgentUtils.CommandLineReader.getInstance(new String[] { E1AgentUtils.getJavaExe(), "-jar", installPath + File.separator + JDBCServer.classes + File.separator + "JdbcDas_JAR.jar", "-ping", E1Agent.getAgent().getHostName(), dataAccessServicePort });
			String stdout = cmd.getStdout();
			
			if(stdout.length() > 0)
			{
				// The stopped phrase is tested first, so output containing both phrases counts as
				// stopped.
				if(stdout.indexOf(STOPPED_STATE) != -1)
				{
					state = 3;
				}
				else if (stdout.indexOf(RUNNING_STATE) != -1)
				{				
					state = 1;
				}						
				logger.log(Level.FINE, "Successfully pinged the Data Access Server '" + stdout);
			}
			else
			{
				state = -1;
				logger.log(Level.WARNING, "Could not ping the Data Access Server to determine state. host: " + E1Agent.getAgent().getHostName() +
						" port: " + this.dataAccessServicePort);
			}
		}
		else
			state = 3;
		
		logger.log(Level.FINE, "The state for Data Access Server instance '" + this.instanceName + "': " + state);
		logger.log(Level.FINEST, "Leaving JDBCServer.getState()");
		
		this.state = state;
		
		return state;
	}
	
	/**
	 * Cloning a target instance using  another as a configuration template
	 */
	public void performDefaultConfig(String cloneInstanceName) 
	{
		// After the superclass defaults, copies writable configuration values from the management
		// console's server group, when a clone name is given. It then sets classloader and
		// embedded settings, points the E1LOG handler at scfTargetDir/logs/e1root.log and
		// rediscovers log files.
		logger.log(Level.FINEST, "Entering JDBCServer.performDefaultConfig()");
		super.performDefaultConfig(cloneInstanceName);
		
		// Copy the settings from the specified clone to this new instance
		MBeanServerConnection mgmtServerConnection = E1Agent.getAgent().getManagementServerConnection();
		// Cloning needs a console connection and a non-empty clone name.
		// changeComponentWithUserName passes null, so only the log set-up below runs in that case.
		if(mgmtServerConnection != null &&	cloneInstanceName != null && cloneInstanceName.length() > 0)
		{
			// If the server group lookup fails, the value stays "default" and that group is used
			// as the template.
			String groupName = "default";
			try
			{
				// Takes the first server_group_manager MBean found on the console and asks it
				// which group owns this instance.
				ObjectName grpMgr = mgmtServerConnection.queryNames(ObjectName.getInstance("jde:instanceName=home,metricName=server_group_manager,*"), null).iterator().next();			
				groupName = (String)mgmtServerConnection.invoke(grpMgr, "getOwningServerGroup", new Object[] {this.getInstanceName()}, new String[] {"java.lang.String"});
			}
			catch(Throwable t)
			{
				logger.log(Level.WARNING, "Unable to determine the server group the instance '" + this.getInstanceName() +"' belongs to.  Using the default server group as the template.", t);
			}
			
			logger.log(Level.INFO, "Cloning the configuration of '" + this.instanceName + "' using the server group '" + groupName + "' as the configuration template.");
			
			// Goes through each managed bean this registry defines for the target type and looks
			// for the console MBean that matches it.
			String[] configMetrics = this.getRegistry().findManagedBeans(this.targetType);
			for(int i = 0; i < configMetrics.length; i++)
			{
				if(configMetrics[i] != null)
				{
					ManagedBean mbean = null;
					ObjectInstance mgmtInstance = null;
					
					mbean = this.getRegistry().findManagedBean(configMetrics[i]);
					if(mbean != null)
					{
						try
						{								
							// for this mbean, find the equivalent (if any) on the management console
							
							Hashtable directoryKeys = new Hashtable();
							directoryKeys.put("instanceName", cloneInstanceName);
							directoryKeys.put("targetType", this.objectName.getKeyProperty("targetType"));
							directoryKeys.put("metricType", "config");
							directoryKeys.put("metricName", configMetrics[i]);		
							if(mbean != null)
							{
								for(Iterator k = mbean.getFields().iterator(); k.hasNext();)
								{
									FieldInfo f = (FieldInfo)k.next();
									// The first metricGroup field with a non-empty value supplies
									// the metricGroup key; without one, the key is left out.
									if("metricGroup".equals(f.getName()) &&	f.getValue().toString().length() > 0)
									{
										directoryKeys.put("metricGroup", f.getValue());
										break;
									}
								}
							}
							// Quoting allows group names that contain characters not permitted in
							// an unquoted ObjectName value.
							directoryKeys.put("groupName", ObjectName.quote(groupName));
							
							mgmtInstance = mgmtServerConnection.getObjectInstance(new ObjectName("jde", directoryKeys));		
						}
						catch(Exception t)
						{
							// Any failure here, including the console having no such MBean, skips
							// this metric.
							logger.log(Level.FINER, "The management console does not have configuration metric '" + mbean.getName() + "'., ignoring.");	
							continue;
						}							

						// Beans with no attributes or no name, and beans whose
						// serverGroupConfigIgnore field is "true", are not copied.
						if(mbean == null ||
						   mbean.getAttributes() == null ||
						   mbean.getName() == null ||
						   "true".equals(E1AgentUtils.getField(mbean.getFields(), "serverGroupConfigIgnore")))
						{
							continue;
						}
						logger.log(Level.FINER, "Configuring the metric '" + mbean.getName() + "' for instance '" + this.instanceName + "' using the management console as a reference.");
						
						Object value = null;
						for(int j = 0; j < mbean.getAttributes().length; j++)
						{
							// Only writable attributes are copied. modelerType, tnsnames and any
							// attribute flagged serverGroupConfigIgnore="true" are excluded.
							if(mbean.getAttributes()[j] != null &&
								"modelerType".equals(mbean.getAttributes()[j].getName()) == false &&
								mbean.getAttributes()[j].isWriteable() &&
							   "tnsnames".equals(mbean.getAttributes()[j].getName()) == false &&
							   "true".equals(E1AgentUtils.getField(mbean.getAttributes()[j].getFields(), "serverGroupConfigIgnore")) == false)
							{
								value = null;
								try
								{
									value = mgmtServerConnection.getAttribute(mgmtInstance.getObjectName(), mbean.getAttributes()[j].getName());
									if(value != null)
									{							
										// Reuses the console name's keys but replaces
										// instanceName, metricName and targetType and drops
										// groupName, which gives the local MBean's name;
										// metricType and metricGroup carry over.
										Hashtable props = mgmtInstance.getObjectName().getKeyPropertyList();
										props.put("instanceName", this.instanceName);
										props.put("metricName", mbean.getName());
										props.put("targetType", this.targetType);
										props.remove("groupName");
										logger.log(Level.FINER, "Configuring the metric '" + mbean.getName() + "', attribute '" + mbean.getAttributes()[j].getName() + "', for instance '" + this.instanceName + "' using the management console's value of '" + value.toString() + "'.");
										this.mBeanServer.setAttribute(new ObjectName("jde", props), new Attribute(mbean.getAttributes()[j].getName(), value));
									}
								}
								catch(InstanceNotFoundException infe) {} // ignore this attribute
								catch(AttributeNotFoundException ae) {} // ignore this attribute
								catch(Exception e)
								{
									logger.log(Level.WARNING, "Failed to configure the metric '" + mbean.getName() + "', attribute '" + mbean.getAttributes()[j].getName() + "', for instance '" + this.instanceName + "' using the management console's value of '" +
											(value != null ? value.toString() : "null") + "'.  The current value for the configuration metric will not be changed.", e);
									continue;
								}								
							}
						}
					}					
				}							
			}
			
			// These steps run only when cloning ran. An exception at any point skips the settings
			// that follow it.
			try {
				String ip = E1Agent.getAgent().getHostName();

				ObjectName das_configuration = getMetricObjectName("config", "jdbcserver_das_configuration"); //get the server config
				Boolean startClassLoaderService = (Boolean)this.mBeanServer.getAttribute(das_configuration, "startClassloaderService");
				// When the classloader service is enabled, its host becomes the agent host name
				// and its directory becomes installPath plus classes; for an installPath of
				// /u01/das on unix that gives /u01/das/classes.
				if (startClassLoaderService) {
					//set the classloader host.
					this.mBeanServer.setAttribute(das_configuration, new Attribute("classloaderServiceHost", ip));
					
					// set the classloader directory.
					String classloaderServiceDir = installPath + File.separator + classes;					
					this.mBeanServer.setAttribute(das_configuration, new Attribute("classloaderServiceDir", classloaderServiceDir));
				}

				// The embedded configuration receives the agent's home directory and this
				// instance's name.
				ObjectName das_embedded_configuration = getMetricObjectName("config", "jdbcserver_das_embedded_configuration");
				//set the jde.home for the embedded configuration.
				String jdeHome = E1Agent.getAgent().getJdeHome();
				this.mBeanServer.setAttribute(das_embedded_configuration, new Attribute("jdeHome", jdeHome));
				String instName = this.instanceName;
				this.mBeanServer.setAttribute(das_embedded_configuration, new Attribute("jdeInstanceName", instName));
			} catch(AttributeNotFoundException e) {
				logger.log(Level.WARNING, "Failed when configuring metrics for instance '" + this.instanceName, e);
			} catch (InstanceNotFoundException e) {
				logger.log(Level.WARNING, "Failed when configuring metrics for instance '" + this.instanceName, e);
			} catch (Exception e) {
				logger.log(Level.WARNING, "Failed when configuring metrics for instance '" + this.instanceName, e);
			} 
		}
		
		// ensure that we have a log directory for logging.
		
		File f = new File(scfTargetDir,  "logs");
		// Makes sure scfTargetDir/logs exists before the log handler is pointed into it.
		if (!f.exists() || !f.isDirectory()) {
			f.mkdir();
		}
		File dir = new File(scfTargetDir,  "logs");
		// A second check: the log set-up runs only if the directory exists or mkdirs can create
		// it.
		if (dir.exists() || dir.mkdirs()) 
		{		
			// default the log file to go in <scf_target_dir>/logs/e1root.log
			try {
				// The jdelog manager MBean for this instance; it is used only if registered, for
				// example after postRegister has created it.
				ObjectName jdbeserver_logger_manager = ObjectName.getInstance("jde:instanceName=" + this.instanceName +
														",targetType=" + this.targetType + 
														",metricName=jdelog.properties_manager,metricType=config");
				if (this.mBeanServer.isRegistered(jdbeserver_logger_manager)) 
				{
					// Reuses the existing E1LOG handler, or asks the manager to create one if
					// getLogObjectName returns null.
					ObjectName e1rootHandler = (ObjectName)this.mBeanServer.invoke(jdbeserver_logger_manager, "getLogObjectName", new Object[] {"E1LOG"}, new String[] {"java.lang.String"});
					if (e1rootHandler == null) 
					{
						e1rootHandler = (ObjectName)this.mBeanServer.invoke(jdbeserver_logger_manager, "createLogFile", new Object[] {"E1LOG"}, new String[] {"java.lang.String"});
					}
						
					// Defaults are WARN level, APPS format, appending, 10MB files with up to 20
					// backups, covering all components. Any Throwable in this block is dropped
					// without logging.
					this.mBeanServer.setAttribute(e1rootHandler, new Attribute("logFile", (dir.getAbsolutePath() + File.separatorChar + "e1root.log")));
					AttributeList attrList = new AttributeList();
					attrList.add(new Attribute("level", "WARN"));
					attrList.add(new Attribute("format", "APPS"));
					attrList.add(new Attribute("append", "TRUE"));
					attrList.add(new Attribute("maxFileSize", "10MB"));
					attrList.add(new Attribute("maxBackupIndex", "20"));
					attrList.add(new Attribute("component", "ALL"));
		
					this.mBeanServer.setAttributes(e1rootHandler, attrList);
				}
			} catch (Throwable t) {				
			}
		}

		// now set the default logs in the application itself.     
		reloadLogFiles();
		
		logger.log(Level.FINEST, "Leaving JDBCServer.performDefaultConfig()");
	}
	
	/**
	 * Queries the agent's MBean server for a pattern such as
	 * jde:instanceName=das1,targetType=<this
	 * type>,metricName=jdbcserver_das_configuration,metricType=config,* and returns the first
	 * match. An empty result makes next() throw NoSuchElementException.
	 */
	protected ObjectName getMetricObjectName(String metricType, String metricName) throws MalformedObjectNameException, InstanceNotFoundException
	{
		ObjectName metric = Server.getServer().getMBeanServer().queryNames(
				new ObjectName("jde:instanceName=" + this.instanceName +
							   ",targetType=" + this.targetType +
							   ",metricName=" + metricName + 
							   ",metricType=" + metricType +
							   ",*"), 
							   null).iterator().next();		
		return metric;
	}
	
	/**
	 * Installs the server from the installation in <em>componentName</em>
	 */
	public boolean install() throws Exception
	{
		// Records and saves the install event in the history document before any file work, so the
		// event is saved even when the install then fails. It then dispatches by platform. On an
		// unmatched platform nothing is installed and true is still returned.
		logger.log(Level.FINEST, "Entering JDBCServer.install()");
		
		XMLElement changeEvent = recordHistoricalEvent("install");
		changeEvent.setAttribute("instanceName", instanceName);
		changeEvent.setAttribute("targetType", this.targetType);
		changeEvent.setAttribute("oldComponent", "");
		changeEvent.setAttribute("newComponent", componentName);
		saveHistoryDocument();
			
		try
		{
			if(platform.equals("windows"))
			{
				installWindows();
			}
			else if (platform.equals("unix"))
			{
				installUnix();
			}
			else if (platform.equals("os400"))
			{		
				installIseries();
			}
		}
		catch(Exception e)
		{
			logger.log(Level.WARNING, "Unable to install the jdbc server instance '" + this.instanceName + "'.", e);
			throw e;
		}
		
		logger.log(Level.FINEST, "Leaving JDBCServer.install()");
		return true;
	}
	
	/**
	 * Refuses a non-empty install path with SCFException 60001 and sets nonEmptyInstalllFolder,
	 * then extracts the component into the path and unpacks the JAR files at its top level.
	 */
	private void installWindows() throws Exception
	{
		logger.log(Level.FINEST, "Entering JDBCServer.installWindows()");
		logger.log(Level.INFO, "Beginning install of Windows jdbc server.");
		
		File f = new File(this.installPath);
		// For an existing plain file listFiles returns null, so only a directory that already has
		// entries blocks the install.
		if(f.isDirectory() || f.exists())
		{
			File[] content = f.listFiles();
			if(content != null &&
			   content.length != 0)
			{
				String msg = MessageFormat.format("Skipping installation:  Installation path {0} is not empty in the supplied install location.", f.getAbsolutePath());
				logger.log(Level.WARNING, msg);	
				this.nonEmptyInstalllFolder = true;									
				throw new SCFException(60001L, msg);
			}			
		}
		
		this.installPath = f.getAbsolutePath();

		logger.log(Level.FINER, "Extracting component :" + componentName);
		extractComponent(componentName, installPath, true);
		extractJDBCJar(installPath);

		logger.log(Level.FINEST, "Leaving JDBCServer.installWindows()");
	}
	
	/**
	 * Same checks and steps as the windows install, applied to the unix install path.
	 */
	private void installUnix() throws Exception
	{
		logger.log(Level.FINEST, "Entering JDBCServer.installUnix()");
		logger.log(Level.INFO, "Beginning install of Unix jdbc server.");
	
		File f = new File(installPath);
		if(f.isDirectory() || f.exists())
		{
			File[] content = f.listFiles();
			if(content != null && content.length != 0)
			{
				String msg = MessageFormat.format("Skipping installation:  Installation path {0} is not empty in the supplied install location.", f.getAbsolutePath());
				logger.log(Level.WARNING, msg);
				this.nonEmptyInstalllFolder = true;										
				throw new SCFException(60001L, msg);
			}

		}
					
		this.installPath = f.getAbsolutePath();
			
		logger.log(Level.INFO, "Extracting component : " + componentName);
				
		extractComponent(componentName, installPath, true);
		extractJDBCJar(installPath);		
		
		logger.log(Level.FINEST, "Leaving JDBCServer.installUnix()");
	}
	

	
	/**
	 * Same checks and steps as the windows install; on os400 the path is handled through
	 * java.io.File like the others.
	 */
	private void installIseries() throws Exception
	{
		logger.log(Level.FINEST, "Entering JDBCServer.installIseries()");
		logger.log(Level.INFO, "Beginning install of iSeries jdbc server.");
	
		File f = new File(installPath);
		if(f.isDirectory() || f.exists())
		{
			File[] content = f.listFiles();
			if(content != null && content.length != 0)
			{
				String msg = MessageFormat.format("Skipping installation:  Installation path {0} is not empty in the supplied install location.", f.getAbsolutePath());
				logger.log(Level.WARNING, msg);	
				this.nonEmptyInstalllFolder = true;										
				throw new SCFException(60001L, msg);
			}
		}
		
		this.installPath = f.getAbsolutePath();
		
		logger.log(Level.INFO, "Extracting component : " + componentName);
				
		extractComponent(componentName, installPath, true);
		extractJDBCJar(installPath);		
		
		logger.log(Level.FINEST, "Leaving JDBCServer.installIseries()");
	}
		
    /**
     * Executes the change component command with a user name
     */
	public void changeComponentWithUserName(String newComponent, String userName) throws Exception
	{
		// Stops a running server, swaps the component files if it then reports stopped, rebuilds
		// the MBeans and descriptors, applies the defaults again, records the change in history
		// and restarts the server if it was running before.
		logger.log(Level.FINEST, "Entering JDBCServer.changeComponentWithUserName()");
		
		String oldComponent = componentName;
		// The state is captured before stopping so the server can be started again at the end.
		boolean recoverState = getState() == 1 ? true : false;

		try
		{
			if(recoverState)
				stop("");
		}
		catch(Exception e) {}
		
		// Only state 3 lets the change proceed. If the ping result is unknown (-1), no files or
		// MBeans change and the method only restarts the server if needed.
		if(getState() == 3)
		{
			//change component changes
			if(platform.equals("windows"))
			{
				changeComponentWindows(newComponent, oldComponent);
			}
			else if (platform.equals("unix"))
			{
				changeComponentUnix(newComponent, oldComponent);
			}
			else if (platform.equals("os400"))
			{		
				changeComponentIseries(newComponent, oldComponent);
			}			
			//now that we've changed the component, we need to unregister any old mbeans and re-register any new mbeans
			try
			{
				// Unregisters every config MBean of this instance and then rebuilds the registry
				// from the new component's descriptors. Errors from individual unregistrations and
				// from the whole rebuild are ignored.
				Set<ObjectName> existingMetrics = this.mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + this.instanceName + ",metricType=config,*"), null);
				for(ObjectName name : existingMetrics)
				{
					try
					{
						this.mBeanServer.unregisterMBean(name);
					}
					catch(Throwable e) {}
				}							
				
				theRegistry.resetMetadata();	
				theRegistry = Registry.getRegistry(this, null);
				extractComponentMBeanDescriptor(newComponent);
				loadTargetMBeanDescriptors(theRegistry, newComponent);

				// reload the configuration metrics specific instance and register metrics
				loadConfigurationMetricsFromRegistry();
	
				// auto-create the jdelog.properties file and set the log files
				this.jdelogPropertiesManager = new JdelogPropertiesManager(instanceName,
											 			targetType,
											 			getConfigDir() + File.separatorChar + JdelogPropertiesManager.JDELOG_PROP_FILE_NAME);
			}
			catch(Throwable t) {}
			
			// Passing null skips console cloning, so this only resets the log handler defaults and
			// rediscovers log files.
			performDefaultConfig(null);
			
			// componentName changes only after the files and MBeans have been replaced, and the
			// history event records both names plus the user when one is given.
			this.componentName = newComponent;
			XMLElement changeEvent = recordHistoricalEvent("changeComponent");
			changeEvent.setAttribute("instanceName", instanceName);
			changeEvent.setAttribute("targetType", this.targetType);
			changeEvent.setAttribute("oldComponent", oldComponent);
			if(userName != null)
				changeEvent.setAttribute("userName", userName);
			changeEvent.setAttribute("newComponent", newComponent);
			saveHistoryDocument();
		}
		
		// Restarts the server only if it was running when the method began, even when the change
		// itself was skipped.
		if(recoverState)
			start("");

		logger.log(Level.FINEST, "Leaving JDBCServer.changeComponentWithUserName()");
	}	
	
	/*
	 * 
	 * Change the jdbc server component on a Windows machine.
	 */
	private boolean changeComponentWindows(String newComponent, String oldComponent) throws Exception
	{
		// Extracts the new component over the existing install path and unpacks its JARs again;
		// oldComponent is used only in the log message.
		logger.log(Level.FINEST, "Entering JDBCServer.changeComponentWindows()");
		logger.log(Level.FINER, "Extracting component :"+ newComponent + "replacing component : " + oldComponent);
		
		extractComponent(newComponent, this.installPath, true);
		extractJDBCJar(installPath);				
		
		logger.log(Level.FINEST, "Leaving JDBCServer.changeComponentWindows()");
		return true;
	}
	
	/*
	 * 
	 * Change the jdbc server component on a Unix machine.
	 */
	private boolean changeComponentUnix(String newComponent, String oldComponent) throws Exception
	{
		// Same steps as the windows version, applied to the unix install path.
		logger.log(Level.FINEST, "Entering JDBCServer.changeComponentUnix()");

		logger.log(Level.FINER, "Extracting component :"+ newComponent + "replacing component : " + oldComponent);
		
		extractComponent(newComponent, this.installPath, true);
		extractJDBCJar(installPath);	
		
		logger.log(Level.FINEST, "Leaving JDBCServer.changeComponentUnix()");
		return true;
	}
	

	/*
	 * 
	 * Change the jdbc server component on a iSeries machine.
	 */
	private boolean changeComponentIseries(String newComponent, String oldComponent) throws Exception
	{
		// Same steps as the windows version, applied to the os400 install path.
		logger.log(Level.FINEST, "Entering JDBCServer.changeComponentIseries()");
		
		logger.log(Level.FINER, "Extracting component :"+ newComponent + "replacing component : " + oldComponent);										
		
		extractComponent(newComponent, this.installPath, true);
		extractJDBCJar(installPath);		
		
		logger.log(Level.FINEST, "Leaving JDBCServer.changeComponentIseries()");
		return true;
	}

	/**
	 * Changes only the field; no files, MBeans or history entries are touched.
	 */
	public void setComponentName(String componentName)
	{
		this.componentName = componentName;
	}

	public String getComponentName()
	{
		return this.componentName;
	} 
	
	/**
	 * Refreshes the log directories from the jdelog manager when one exists, then rediscovers log
	 * files in all log directories and stores their count in logCount.
	 */
	public void reloadLogFiles()
	{
		logger.log(Level.FINE, "Entering JDBCServer.reloadLogFiles()");
		if (null != jdelogPropertiesManager) {
			setLogDirs(jdelogPropertiesManager);
		}
		this.logCount = ServerLogFile.discoverLogs(this.instanceName, this.targetType, null, getLogDirs(), new FilenameFilter()
		{
			public boolean accept(File directory, String filename)
			{
				// Accepts server.log, das.err and das.out, and rotated names such as e1root.log.3.
				// It rejects lock files such as e1root.log.lck.
				return (filename.toLowerCase().endsWith(".log") ||
					filename.toLowerCase().endsWith(".err") ||
					filename.toLowerCase().endsWith(".out") || 
					(filename.toLowerCase().indexOf(".log.") != -1 && filename.toLowerCase().endsWith(".lck") == false));
			}
		}
		, false);			
		
		logger.log(Level.FINEST, "Leaving JDBCServer.reloadLogFiles()");
	}
	

	/**
	 * Downloads every file that the driver type requires into installPath/classes. For type
	 * "udb214_15" the DB2 native client check must pass first.
	 */
	public void installJDBCDriver(String driverURL, String driverType) throws Exception
	{
		// Prerequisite for DB2 JDBC Legacy Type-2 Driver installation to completely succeed
		if ("udb214_15".equals(driverType)) {
			if (!E1AgentUtils.isDB2InstalledConfigured()) {
				String msg = "Unable to load DB2 Native Client/Server Library, this generally indicates that the DB2 Native Client/Server has not been installed or configured correctly (i.e the Environment Variables have not been configured correctly.)"
					+ " DB2 JDBC Driver installation will fail as the Legacy Type-2 Driver requires the DB2 Native Client/Server to be installed and configured correctly. Refer to Agent logs for more details.";
				throw new Exception(msg);
			}
		}
		
		if(driverURL == null)
			throw new NullPointerException("driverURL");
		if(driverType == null)
			throw new NullPointerException("driverType");
		
		// Drivers sit in the same classes directory as the server JAR, which is where
		// getInstalledJDBCDrivers and uninstallJDBCDriver look for them.
		String installLocation = this.installPath + File.separatorChar + classes;
		logger.log(Level.INFO, "Installing the JDBC driver '" + driverType + "' to JDBCServer '" + this.instanceName + "' to location '" + installLocation + "'.");
		
		File installDir = new File(installLocation);
		if(!installDir.exists() && !installDir.mkdirs())
		{
			String msg = "Unable to install the JDBC driver type '" + driverType + "' to JDBCServer '" + this.instanceName + "';  the directory '" + installDir.getAbsolutePath() + "' could not be created.";
			logger.log(Level.WARNING, msg);
			throw new Exception(msg);
		}
		
		// A type with no file list is rejected as unrecognised before anything is downloaded.
		String[] driverFiles = JDBCDriverComponent.getRequiredDriverFiles(driverType);
		if(driverFiles == null || driverFiles.length == 0)
		{
			String msg = "Unable to install the JDBC driver of type '" + driverType + "' to JDBCServer '" + this.instanceName + "';  the driver was not recognized.";
			logger.log(Level.WARNING, msg);
			throw new Exception(msg);
		}

		// The URL is a base that each file name is appended to: a base ending in "/drivers/" plus
		// file "a.jar" gives ".../drivers/a.jar". An empty URL is rejected.
		if(driverURL != null &&	driverURL.length() >= 1)
		{
			try
			{
				for(int i = 0; i < driverFiles.length; i++)
					ComponentCollection.downloadFile(driverURL + driverFiles[i], installLocation);
			}
			catch(Exception e)
			{
				String msg = "Unable to download the JDBC driver '" + driverURL + "' from URL '" + driverURL + "' to location '" + installLocation + "';  an exception occurred during the transfer.";
				
				//remove any files we downloaded
				for(int i = 0; i < driverFiles.length; i++)
				{
					File f = new File(installDir, driverFiles[i]);
					if(f.exists())
						f.delete();
				}
				logger.log(Level.WARNING, msg, e);
				throw new Exception(msg, e);
			}
		}
		else
		{
			String msg = "Unable to download the JDBC driver from url '" + driverURL + "' to location '" + installLocation + "';  the URL does not specify an actual file to download.";
			logger.log(Level.WARNING, msg);
			throw new Exception(msg);			
		}
		logger.log(Level.FINEST, "Leaving JDBCServer.installJDBCDriver()");
	}
	
	/**
	 * Reports each known driver type whose required files all exist in installPath/classes. If
	 * that directory is missing, the result is an empty array.
	 */
	public String[] getInstalledJDBCDrivers()
	{
		logger.log(Level.FINEST, "Entering JDBCServer.getInstalledJDBCDrivers()");
		File installDir = new File(this.installPath + File.separatorChar + "classes");
		if(!installDir.exists())
		{
			String msg = "Unable to determine the installed JDBC drivers;  the directory '" + installDir.getAbsolutePath() + "' expected to exist but was not found.";
			logger.log(Level.WARNING, msg);
			return new String[0];
		}

		ArrayList installedDrivers = new ArrayList();
		boolean installed;
		String[] driverFiles;
		String[] drivers = JDBCDriverComponent.DRIVER_TYPES;
		for(int i = 0; i < drivers.length; i++)
		{
			driverFiles = JDBCDriverComponent.getRequiredDriverFiles(drivers[i]);
			if(driverFiles != null && driverFiles.length != 0)
			{
				installed = true;
				// The AND keeps installed true only while every file exists; one missing file out
				// of three marks the type as absent.
				for(int j = 0; j < driverFiles.length; j++)
					installed &= new File(installDir, driverFiles[j]).exists();
				if(installed)
					installedDrivers.add(drivers[i]);
			}					
		}
		logger.log(Level.FINEST, "Leaving JDBCServer.getInstalledJDBCDrivers()");
		return (String[])installedDrivers.toArray(new String[installedDrivers.size()]);				
	}

	/**
	 * Deletes the required files of the driver type from installPath/classes, creating the
	 * directory first if it is missing. Any exception in the loop is wrapped and rethrown.
	 */
	public void uninstallJDBCDriver(String driverType) throws Exception
	{
		logger.log(Level.FINEST, "Entering JDBCServer.uninstallJDBCDriver()");
		if(driverType == null)
			throw new NullPointerException("driverType");

		String driverInstallLocation = this.installPath + File.separatorChar + "classes";
		logger.log(Level.INFO, "Uninstalling the JDBC driver '" + driverType + "' from JDBCServer '" + this.instanceName + "' from location '" + driverInstallLocation + "'.");
		
		File installDir = new File(driverInstallLocation);
		if(!installDir.exists() && !installDir.mkdirs())
		{
			String msg = "Unable to uninstall the JDBC driver type '" + driverType + "' from JDBCServer '" + this.instanceName + "';  the directory '" + installDir.getAbsolutePath() + "' could not be created.";
			logger.log(Level.WARNING, msg);
			throw new Exception(msg);
		}
		
		try
		{
			File f;
			String[] driver = JDBCDriverComponent.getRequiredDriverFiles(driverType);
			for(int i = 0; i < driver.length; i++)
			{
				f = new File(driverInstallLocation, driver[i]);
				// Only files that both exist and are deleted produce a log line; files that are
				// already absent are skipped.
				if(f.exists() && f.delete())
					logger.log(Level.FINE, "Removing the JDBC driver file '" + f.getAbsolutePath() + "' : ");
			}
		}
		catch(Exception e)
		{
			String msg = "Unable to uninstall the JDBC driver of type + '" + driverType + "'.";
			logger.log(Level.WARNING, msg, e);
			throw new Exception(msg, e);
		}
		logger.log(Level.INFO, "Successfully uninstalled the JDBC driver '" + driverType + "' from instance '" + this.instanceName + "' in location '" + driverInstallLocation + "'.");
		logger.log(Level.FINEST, "Leaving JDBCServer.uninstallJDBCDriver()");
	}
	
	/**
	 * Each .jar file directly inside installDirPath is extracted into that directory and then
	 * deleted, so a second call finds none left. Subdirectories are not searched, and if the path
	 * is not a directory nothing happens.
	 */
	private void extractJDBCJar(String installDirPath) throws Exception 
	{
		logger.log(Level.FINEST, "Entering JDBCServer.extractJDBCJar()");
		File install = new File(installDirPath);
		
		if(install.isDirectory())
		{
			File[] jars = install.listFiles(new FilenameFilter() {
				public boolean accept(File dir, String name)
				{
					if(!name.toLowerCase().endsWith(".jar") || (new File(dir.getAbsolutePath(), name)).isDirectory())
					return false;
					else
					return true;
				}
			});
		
		
			// A component without a top-level JAR counts as invalid and raises SCFException 103.
			if(jars == null || jars.length == 0)
			{
				String msg = "Unable to extract the JAR files contained in the software component '" + componentName + "';  no jar files were found";
				logger.log(Level.WARNING, msg);
				throw new SCFException(103L, msg);
			}
			
			for(int i = 0; i < jars.length; i++)
			{
				String msg = "Extracting the JAR file '" + jars[i].getAbsolutePath() + "'.";
				logger.log(Level.FINE, msg);
				
				E1AgentUtils.extractJarFile(jars[i].getAbsolutePath(), install.getAbsolutePath(), true);
				E1AgentUtils.recursiveDelete(jars[i]);
			}
		}
		logger.log(Level.FINEST, "Leaving JDBCServer.extractJDBCJar()");
	}	
	
	/**
	 * Writes a one-line java launch command, built from the configured vmOptions, configDir and
	 * the server JAR path with six positional arguments, to das.bat on windows or das.sh on os400
	 * and unix. It returns the script's absolute path, or null when nothing was written.
	 */
	private String createControlScript()
	{
	
		logger.log(Level.FINEST, "Entering JDBCServer.createControlScript()");
		File f = null;
		String command = null;	
		// A single space keeps the command well formed when vmOptions is missing, empty or cannot
		// be read.
		String vmOptions = " ";
		String scriptName = null;
		
		File jdbcJar = new File(installPath + File.separator + JDBCServer.classes);
		
		if (jdbcJar.isDirectory())
		{
			ObjectName das_configuration = null;
			
			// If the configuration lookup fails, the error is logged and the script is still
			// written with the default vmOptions.
			try {
				das_configuration = getMetricObjectName("config", "jdbcserver_das_configuration"); //get the server config
					
				vmOptions = (String)this.mBeanServer.getAttribute(das_configuration, "vmOptions");

				if(vmOptions==null || vmOptions.length()==0 ) {
					vmOptions = " ";
				}
			} catch(AttributeNotFoundException e) {
				logger.log(Level.WARNING, "Failed when configuring metrics for instance '" + this.instanceName, e);
			} catch (InstanceNotFoundException e) {
				logger.log(Level.WARNING, "Failed when configuring metrics for instance '" + this.instanceName, e);
			} catch (Exception e) {
				logger.log(Level.WARNING, "Failed when configuring metrics for instance '" + this.instanceName, e);
			} 
			if(platform.equals("windows"))
			{
				scriptName = JDBCServer.DAS_BAT;
				// Yields a line such as "java" <vmOptions> "-Ddefault_path=<configDir>" -jar
				// "<installPath>\classes\JdbcDas_JAR.jar" %1 ... %6. start fills %1 with -start;
				// stop fills %1 to %4 with -shutdown, host, port and password.
				command = "\"" + E1AgentUtils.getJavaExe() + "\"" + " " + vmOptions + " " + 
						  // location of the configuration directory
						  "\"-Ddefault_path=" + configDir + "\"" + " " +
						  "-jar" + " " + 
						  "\"" + this.installPath + File.separator + JDBCServer.classes + File.separator + "JdbcDas_JAR.jar" + "\"" + " " + 
						  //arguments
						  "%1" + " " +
						  "%2" + " " +		
						  "%3" + " " +
						  "%4" + " " +
						  "%5" + " " +
						  "%6";
				
				try
				{
					f = new File(this.installPath + File.separatorChar + scriptName);
					// Any existing script is deleted and recreated, so the file always matches the
					// current configuration.
					if(f.exists())
						E1AgentUtils.recursiveDelete(f);
					
					f.createNewFile();
					FileWriter out = new FileWriter(f);
					out.write(command + "\n");
					out.flush();
					out.close();
				}
				catch(Exception e)
				{
					logger.log(Level.WARNING, "Unable to create " + this.installPath + File.separator + JDBCServer.DAS_BAT + "for Data Access Server control.", e);
					logger.log(Level.FINE, "Leaving JDBCServer.createControlScript()");
					return null;
				}
				
			}
			else if (platform.equals("os400"))
			{
				scriptName = JDBCServer.DAS_SH;
		  
				// The trailing & runs the java process in the background, so exec returns without
				// waiting for the server. The os400 script gets a /bin/sh header and no chmod,
				// because chmodUnix acts only on "unix".
				command = "\"" + E1AgentUtils.getJavaExe() + "\"" + " " + vmOptions + " " + 
						  // location of the configuration directory
						  "\"-Ddefault_path=" + configDir + "\"" + " " +
						  "-jar" + " " + 
						  "\"" + this.installPath + File.separator + JDBCServer.classes + File.separator + "JdbcDas_JAR.jar" + "\"" + " " + 
						  //arguments
						  "$1" + " " +
						  "$2" + " " +		
						  "$3" + " " +
						  "$4" + " " +
						  "$5" + " " +
						  "$6" + " " + 
						  "&";
						  
				
				try
				{
					f = new File(this.installPath + File.separatorChar + scriptName);
					if(f.exists())
						E1AgentUtils.recursiveDelete(f);
					
					f.createNewFile();
					FileWriter out = new FileWriter(f);					
					out.write("#! /bin/sh" + "\n");								
					out.write("# Do not modify this script directly," + "\n");
					out.write("# they are dynamically created each time the server is started using server manager." + "\n");
					out.write("# " + "\n");											
					out.write(command + "\n");
					out.flush();
					out.close();
				}
				catch(Exception e)
				{
					logger.log(Level.WARNING, "Unable to create " + this.installPath + File.separator + JDBCServer.DAS_SH + "for Data Access Server control.", e);
					logger.log(Level.FINE, "Leaving JDBCServer.createControlScript()");
					return null;
				}				
			}
			else if (platform.equals("unix"))
			{
				scriptName = JDBCServer.DAS_SH;
		  
				command = "\"" + E1AgentUtils.getJavaExe() + "\"" + " " + vmOptions + " " + 
						  // location of the configuration directory
						  "\"-Ddefault_path=" + configDir + "\"" + " " +
						  "-jar" + " " + 
						  "\"" + this.installPath + File.separator + JDBCServer.classes + File.separator + "JdbcDas_JAR.jar" + "\"" + " " + 
						  //arguments
						  "$1" + " " +
						  "$2" + " " +		
						  "$3" + " " +
						  "$4" + " " +
						  "$5" + " " +
						  "$6" + " " + 
						  "&";
						  
				
				try
				{
					f = new File(this.installPath + File.separatorChar + scriptName);
					if(f.exists())
						E1AgentUtils.recursiveDelete(f);
					
					f.createNewFile();
					FileWriter out = new FileWriter(f);					
					// The unix script uses ksh and is set to mode 0750: read, write and execute
					// for the owner, read and execute for the group, nothing for others.
					out.write("#!/bin/ksh" + "\n");								
					out.write("# Do not modify this script directly," + "\n");
					out.write("# they are dynamically created each time the server is started using server manager." + "\n");
					out.write("# " + "\n");											
					out.write(command + "\n");
					out.flush();
					out.close();
					
					this.chmodUnix(f.getAbsolutePath(), "0750");
				}
				catch(Exception e)
				{
					logger.log(Level.WARNING, "Unable to create " + this.installPath + File.separator + JDBCServer.DAS_SH + "for Data Access Server control.", e);
					logger.log(Level.FINE, "Leaving JDBCServer.createControlScript()");
					return null;
				}				
			}			
		}
		else 
		{	
			logger.log(Level.FINE, this.installPath + File.separator + JDBCServer.classes + " directory not available at this time to create the Data Access Server control script.");
			logger.log(Level.FINEST, "Leaving JDBCServer.createControlScript()");
			return null;
		}
		logger.log(Level.FINEST, "Leaving JDBCServer.createControlScript()");
		
		// f remains null only when the platform matched none of the three branches.
		if(f == null)
		{
			return null;
		}
		else
		{
			return f.getAbsolutePath();			
		}		
	}
	
	/**
	 * Changes the password for Data Access Server instance.
	 * @throws Exception
	 */
	public void changePassword() throws Exception {

		// Sends -chpwd with host, port, the current password and the new password taken from the
		// configuration attribute. The server must report running, and success is recognised only
		// by CHPWD_SUCCESS appearing in the output.
		logger.log(Level.FINEST, "Entering JDBCServer.changePassword()");
		// Without a captured port or password, the method only logs and returns without raising an
		// error.
		if(dataAccessServicePort == null || dataAccessServicePassword == null)
		{
			logger.log(Level.INFO, "Failed to change password for the Data Access Server for " + this.instanceName + ". host: " + E1Agent.getAgent().getHostName() +
					".  The Data Access Server current password or port is null.  These items should have been captured when the Data Access Server was started.  " +
					"Data Access Server must be started from Server Manager if you are attempting to stop from Server Manager.");
		}
		else {
			
			ObjectName das_configuration = getMetricObjectName("config", "jdbcserver_das_configuration");
			String newPassword = null;

			newPassword = (String)this.mBeanServer.getAttribute(das_configuration, "dataAccessServicePassword");

			if(newPassword == null)
			{
				throw new Exception("Unable to change password for instance '" + this.instanceName + "'.  The dataAccessServicePassword must be set in the ini.");
			}
			else {
				
				// Only state 1 is accepted; a stopped or unknown server makes the method throw,
				// and the new password then takes effect at the next start.
				int state = getState();
				if (1 != state) {
					// The Data Access Server instance needs to be in a started state to be able to
					// change the password for it hence we return failure here.
					String msg = "Unable to change the Data Access Server password for instance '" + this.instanceName + "' " + " host: " 
						+ E1Agent.getAgent().getHostName() + " port: " + this.dataAccessServicePort +  ".  The Data Access Server must be in a started state to chanage the password.  If in a stopped state, " +
						"the DataAccessServicePassword will be taken from the ini when the Data Access Server is started.";
					logger.log(Level.WARNING, msg);
					throw new Exception(msg);
				}
				else {
					logger.log(Level.FINE, "Changing the password for Data Access Server instance '" + this.instanceName + "'.");
					E1AgentUtils.CommandLineReader cmd = E1AgentUtils.CommandLineReader.getInstance(new String[] {E1AgentUtils.getJavaExe(), "-jar", installPath + File.separator + JDBCServer.classes + File.separator + "JdbcDas_JAR.jar", "-chpwd", E1Agent.getAgent().getHostName(), dataAccessServicePort, new String(this.dataAccessServicePassword), newPassword});
					String stdoutReturn = cmd.getStdout();

					// Empty output and output without the success phrase both throw, and the
					// stored password stays unchanged.
					if(stdoutReturn.length() <= 0) {
						String msg =  "Unable to change the Data Access Server password for instance '" + this.instanceName + "'." + " host: " 
							+ E1Agent.getAgent().getHostName() + " port: " + this.dataAccessServicePort;
						logger.log(Level.WARNING, msg);
						throw new Exception(msg);
					} else if(stdoutReturn.indexOf(CHPWD_SUCCESS) == -1) {
						String msg = "Unable to change the Data Access Server password for instance '" + this.instanceName + "'." + " host: " 
							+ E1Agent.getAgent().getHostName() + " port: " + this.dataAccessServicePort;
						logger.log(Level.WARNING, msg);
						throw new Exception(msg);
					}
					

					// If the password was changed on this server instance, we need to update the password in this java
					// memory and persisted property
					this.dataAccessServicePassword = newPassword.getBytes();
					// Stored the same way as in start, so a later constructor can decode and
					// decrypt it.
					this.savePersistedProperty("DataAccessServicePassword", new String(Base64.encodeBase64(E1Agent.encrypt(this.dataAccessServicePassword))));					
					logger.log(Level.FINE, "Successfully changed the Data Access Server for instance '" + this.instanceName + "'." + " host: " + E1Agent.getAgent().getHostName() + " port: " + this.dataAccessServicePort);
				}
			}
		}
		logger.log(Level.FINEST, "Leaving JDBCServer.changePassword()");
	}
	
    /**
     * Attempt to chmod on the file or directory to the permission
     * passed in.  The permission should be in the octal form.
     *
     * @param targetAppRoot The file or directory to change.
     * @param permission The permission for the file or directory.
     *
     * @throws SCFException Thrown if the chmod operation fails.
     */
    private void chmodUnix(String targetAppRoot, String permission) throws SCFException
    {
    	// Does nothing unless the platform is "unix" and a path is given. A file gets plain chmod
    	// and a directory gets chmod -R.
    	if(targetAppRoot == null || !platform.equals("unix"))
    		return;
    		
        logger.log(Level.FINE,"Performing the chmod operation on the file/directory {0} to mode {1}", new Object[] {targetAppRoot, permission});
        E1AgentUtils.CommandLineReader cmd = null;
          
        File targetFile = new File(targetAppRoot);
        
        if(targetFile.isFile())
        {
        	cmd = E1AgentUtils.CommandLineReader.getInstance(new String[] {"chmod", permission, targetFile.getAbsolutePath()});
        }
        else if(targetFile.isDirectory())
        {
        	cmd = E1AgentUtils.CommandLineReader.getInstance(new String[] {"chmod", "-R", permission, targetFile.getAbsolutePath()});
        }
          
        // A non-zero exit code logs stderr and raises SCFException 30007.
        if(cmd.getExitCode() != 0)
        {
        	String msg = MessageFormat.format("Unable to execute the chmod operation on file {0} to mode {1}}", targetAppRoot, permission);
        	logger.log(Level.WARNING, msg);
        	logger.log(Level.WARNING, cmd.getStderr());
        	throw new SCFException(30007L, msg);
        }
          
        logger.log(Level.FINEST, "Successfully performed the chmod operation on the file/directory {0} to mode {1}",new Object[] {targetAppRoot, permission});
    }
	
	/**
	 * Returns the superclass result unchanged.
	 */
	public String retrieveInstanceVersion()
	{
    	return super.retrieveInstanceVersion();
	}
	
}
