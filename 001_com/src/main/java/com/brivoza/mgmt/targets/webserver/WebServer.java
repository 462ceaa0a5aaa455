package com.brivoza.mgmt.targets.webserver;

import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.targets.IJ2EEServer;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.adfserver.ADFServer;
import com.brivoza.mgmt.targets.config.ConfigPropertiesManager;
import com.brivoza.mgmt.targets.entserver.utils.iseries.OS400Utils;
import com.brivoza.mgmt.targets.entserver.utils.iseries.ProcessIseriesCommands;
import com.brivoza.mgmt.targets.log.JdelogPropertiesManager;
import com.brivoza.mgmt.targets.log.ServerLogFile;
import com.brivoza.mgmt.targets.orchstudio.OrchestratorStudio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MBeanServer;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XSLException;

import org.apache.commons.modeler.FieldInfo;
import org.apache.commons.modeler.ManagedBean;
import org.apache.commons.modeler.Registry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * This is the standard base class for web server instances.
 * <p>
 * This class is responsible for all of the common function related to web
 * servers.
 * </p>
 */
public class WebServer extends ManagedTarget implements NotificationListener {
	/**
	 * Holds the object name of the j2ee application server to which the
	 * instance should be hosted or is hosted. (i.e.
	 * "jde:targetType=was_6.0,servername=server1")
	 */
	protected String j2eeServer = null;

	/**
	 * The logging object.
	 */
	private static Logger logger = Logger.getLogger(WebServer.class.getName());

	/**
	 * Holds the environment specific fully qualified component name (as defined
	 * in the environment configuration document) that identifies the web
	 * application that represents this instance.
	 */
	protected String componentName;

	/**
	 * Holds a reference to the jdelog.properties manager that is associated
	 * with this instance.
	 */
	protected JdelogPropertiesManager jdelogPropertiesManager = null;

	/**
	 * Holds the HTTP port that will be used when hosting the instance.
	 */
	protected int httpPort = 0;

	protected int httpsPort = 0;

	protected boolean secureProtocol = false;

	protected int urlPort = 0;

	protected String urlHostName = "";

	protected String fullyQualifiedDomainName = "";

	protected String accessUrl = "";

	/**
	 * Points to the primary HTTP server name, This must be set exactly as the
	 * web server name is configured in the application server.
	 */
	protected String httpServer = null;

	/**
	 * Holds the context root for the web application (i.e. "/jde" would make
	 * your application available at http://localhost:8080/jde/.....).
	 */
	protected String context = null;

	protected Hashtable contextMapping = new Hashtable();

	/**
	 * List that contains the local file names for the wsrp zip artifacts
	 */
	protected ArrayList wsrpZipArtifacts = null;

	/**
	 * Determines whether or not a WSRP component should be configured.
	 */
	protected boolean isWsrp = false;

	protected HashMap deployData = new HashMap();

	protected String classLoaderMode = null;

	protected ConfigPropertiesManager configPropertiesManager = null;

	/** Map of configured J2EE servers keyed by configuration key. */
	private Map serverMap = new HashMap();

	protected boolean useSsl = false; 
	protected static final String SCHEME_HTTPS = "https://"; 
	protected static final String SCHEME_HTTP = "http://"; 
	
	private String m_validExtList = "";

	private String m_SCFTarget = "";

	protected WebServer(String targetType, String instanceName) throws Exception {
		super(targetType, instanceName);
		logger.log(Level.FINER, "Creating the commons modeler registry for managed instance {0}", instanceName);
		theRegistry = Registry.getRegistry(this,null);
		logger.log(Level.FINER, "Successfully the commons modeler registry for managed instance {0}", instanceName);
		// There is no component name loaded at this time, so we need to load
		// common metrics.
		loadTargetMBeanDescriptors(theRegistry, null);
	}

	/**
	 * Creates a web instance of the given target type on the application server, with its config
	 * directory in the instance directory.
	 */
	protected WebServer(String targetType, String instanceName, String j2eeServer, String componentName, int httpPort) throws Exception {
		this(targetType, instanceName);
		this.j2eeServer = j2eeServer;
		this.componentName = componentName;
		this.httpPort = httpPort;
		File config = new File(scfTargetDir, "config");
		config.mkdirs();
		this.configDir = config.getAbsolutePath();
	}

	public void setValidDirectories() {
		m_validExtList = "capturediagnostics;capturediagnosticszip;targets;";
	}

	public String getValidDirectories() {
		return (m_validExtList);
	}

	/**
	 * This directory is the root that all capture paths are checked against.
	 */
	public void setSCFTargetDirectory(String dir) {
		m_SCFTarget = dir;
	}

	public String getSCFTargetDirectoryPath() {
		return (m_SCFTarget);
	}
	/**
	 * This constructor creates a web server instance.
	 * 
	 * @param instanceName
	 *            the name of the instance.
	 * @param j2eeServer
	 *            the name of the application server instance on which the
	 *            software component is to be installed.
	 * @param componentName
	 *            the name of the software component.
	 * @param httpPort
	 *            the http port number that will be used to host the artifacts.
	 */
	public WebServer(String instanceName, String j2eeServer, String componentName, int httpPort) throws Exception {
		super("webserver", instanceName);

		try {
			logger.log(Level.FINER,"Creating a new instance of '"+WebServer.class.getName()+"' with instance name '"+instanceName+"' using J2EEServer '"+j2eeServer+"' and software component '"+componentName+"'.");
			this.componentName = componentName;
			this.j2eeServer = j2eeServer;
			this.httpPort = httpPort;
			this.context = "/jde";

			// If the scf target directory is not null, then...
			if (scfTargetDir != null) {
				// Update / setup the config directory.
				File configDir = new File(scfTargetDir, "config");

				// If the config directory does not exist, create it.
				if (!configDir.isDirectory())
					configDir.mkdirs();

				this.configDir = configDir.getAbsolutePath();

				// If log dir hasnt been set...
				if (this.targetLogDir == null)
					// Set the log dir.
					this.targetLogDir = this.scfTargetDir.getAbsolutePath() + File.separatorChar + "logs";

				// Add the log directory to the list of available log
				// directories.
				if (!logDirs.contains(targetLogDir))
					logDirs.add(targetLogDir);
			}

			logger.log(Level.FINER, "Creating the commons modeler registry for managed instance {0}", instanceName);
			theRegistry = Registry.getRegistry(this,null);
			logger.log(Level.FINER, "Successfully created the commons modeler registry for managed instance {0}", instanceName);
			loadTargetMBeanDescriptors(theRegistry, componentName);
		} catch (Exception ex) {
			logger.log(Level.WARNING,MessageFormat.format("Caught an unexpected exception while created the MBean for the managed instance {0} of type {1}",instanceName,this.targetType),ex);
			throw ex;
		}

		logger.log(Level.FINE, "Successfully constructed the managed target base implementation for managed instance {0}", instanceName);
	}

	/**
	 * This method is responsible for starting the managed underlying
	 * application.
	 * <p>
	 * This method will fail if the application is not installed.
	 * </p>
	 * 
	 * @throws Exception
	 *             if the application cannot be started.
	 */
	public void start(String userName) throws Exception {
		logger.info("Attempting to start '" + targetType + "' instance '" + instanceName + "' using J2EE Server '" + j2eeServer + "'.");

		// If the instance is already running (1) or is in the process of
		// starting (0), inform and return.
		int currentState = this.getState();
		// State codes used here are 0 starting, 1 running, 2 stopping, 3 stopped and -1 unknown. A
		// start is skipped only while running or starting.
		if (currentState == 1 || currentState == 0) {
			logger.info("The '" + targetType + "' instance '" + instanceName + "' using J2EE Server '" + j2eeServer + "' is already running.");
			return;
		}

		// Grab a reference to the history record element.
		XMLElement historyRecord = this.recordHistoricalEvent("start");

		// If the caller specified a user...
		if (userName != null)
			// Add the username to the history entry.
			historyRecord.setAttribute("userName", userName);

		try {
			// Get a reference to the j2ee application server object
			ObjectName j2eeTarget = getAppServerObjectName();

			// Start the application.
			mBeanServer.invoke(j2eeTarget, "startApplication", new Object[] { instanceName }, new String[] { "java.lang.String" });
			historyRecord.setAttribute("result", "true");
			saveHistoryDocument();
		} catch (Exception ex) {
			E1AgentUtils.recordException(historyRecord, ex);
			historyRecord.setAttribute("result", "false");
			saveHistoryDocument();
			logger.log(Level.WARNING,"Caught exception while attempting to start '" + targetType + "' instance '" + instanceName + "'.",ex);
			throw ex;
		}
	}

	/**
	 * This method is responsible for stopping the managed underlying
	 * application.
	 * <p>
	 * This method will fail if the application is not installed.
	 * </p>
	 * 
	 * @throws Exception
	 *             if the application cannot be stopped.
	 */
	public void stop(String userName) throws Exception {
		logger.fine("Attempting to stop '" + targetType + "' instance '" + instanceName + "'.");

		// If the instance is already stopped (3) or is in the process of
		// stopping (2), inform and return.
		int currentState = getState();
		// Stop is skipped only while stopped or stopping. An unknown state (-1) still attempts the
		// stop.
		if (currentState == 3 || currentState == 2) {
			logger.info("The instance '" + getInstanceName() + "' is already stopped or stopping.");
			return;
		}

		// Grab a reference to the history record element.
		XMLElement historyRecord = this.recordHistoricalEvent("stop");

		// If the caller specified a user...
		if (userName != null)
			// Add the username to the history entry.
			historyRecord.setAttribute("userName", userName);

		try {
			// Get a reference to the j2ee application server object
			ObjectName j2eeTarget = getAppServerObjectName();

			// Stop the application.
			mBeanServer.invoke(j2eeTarget, "stopAll", new Object[] { instanceName }, new String[] { "java.lang.String" });
			historyRecord.setAttribute("result", "true");
			saveHistoryDocument();
		} catch (Exception ex) {
			E1AgentUtils.recordException(historyRecord, ex);
			logger.log(Level.INFO,"Caught exception while attempting to stop '" + targetType + "' instance '" + instanceName + "'.",ex);
			historyRecord.setAttribute("result", "false");
			saveHistoryDocument();
			throw new Exception("Error stopping application.  See the agent log for details.");
		}
	}

	/**
	 * This method is responsible for uninstalling an instance.
	 * <p>
	 * When an instance is uninstalled, all of the files and artifacts related
	 * to the application are removed from the agent and from the application
	 * server.
	 * </p>
	 * 
	 * @return true once the uninstall has been attempted.
	 * @throws Exception
	 *             if the cleanup could not be performed.
	 */
	public boolean uninstall() throws Exception {
		try {
			// Undeploy the application from the application server.
			try {
				mBeanServer.invoke(getAppServerObjectName(), "undeployApplication", new String[] { this.instanceName }, new String[] { "java.lang.String" });
			} catch (InstanceNotFoundException infEx) {
				logger.log(Level.FINE,"Unable to find the application server that was associated with the instance.  Uninstall will proceed without removing any artifacts from the J2EE server.");
			} catch (Exception mbeanEx) {
				logger.log(Level.WARNING,"Unable to uninstall application, caught exception",mbeanEx);
			}

			// This call sits outside the inner try. If it throws, the history record and stop are
			// skipped, but the outer catch swallows the error and the finally still deletes the
			// files.
			mBeanServer.invoke(getAppServerObjectName(), "unconfigureHttpPort", new Object[] { this.instanceName, new Integer(this.httpPort), this.context }, new String[] { "java.lang.String", "int", "java.lang.String" });

			// Record the event.
			this.recordHistoricalEvent("uninstall");
			// Save the history.
			this.saveHistoryDocument();

			// Stop the instance if possible
			try {
				stop(null);
			} catch (Throwable stopEx) {
			}
		} catch (Throwable t) {
			// Failures are ignored; the cleanup below still takes place.
		} finally {
			// Listeners always get "DEPLOYMENT FINISHED", whether the uninstall succeeded or not.
			this.sendNotification(new Notification("com.brivoza.mgmt.instance.deploy", this.objectName, System.currentTimeMillis(), "DEPLOYMENT FINISHED"));

			// Remove the instance files.
			if (!"sbfserver".equalsIgnoreCase(this.targetType))
				E1AgentUtils.recursiveDelete(this.scfTargetDir);
		}

		return true;
	}

	/**
	 * This method will return the server state.
	 * 
	 * @return the state of the current instance.
	 */
	public int getState() {
		// Get the current state (unknown).
		int currentState = -1;
		try {
			// Grab an object name reference to the application server object
			// name.
			ObjectName j2eeTarget = getAppServerObjectName();

			// Get the instance state from the application server object.
			currentState = ((Integer) mBeanServer.invoke(j2eeTarget, "getApplicationState", new Object[] { instanceName }, new String[] { "java.lang.String" })).intValue();
		} catch (Exception ex) {
			// If the exception is an instance not found exception...
			if (ex instanceof InstanceNotFoundException) {
				// Set State to stopped.
				currentState = 3;
			} else {
				// Issue a warning.
				logger.log(Level.WARNING,"Caught an exception while trying to figure out the '" + targetType+ "' inwtance '" + instanceName + "'s status",ex);

				// Set the current state to unknown.
				state = -1;
			}
		}

		// If the current state doesnt match the state...
		if (currentState != state) {
			// Record the state change.
			XMLElement stateChange = this.recordHistoricalEvent("stateChanged");
			stateChange.setAttribute("oldState", Integer.toString(state));
			stateChange.setAttribute("newState", Integer.toString(currentState));
		}

		state = currentState;
		return state;
	}

	/**
	 * Determines if it is a federated deploy, or a web proxy mode deploy.
	 * 
	 * @return true if the application server reports itself as federated.
	 */
	public boolean determineIsFederatedServer() {
		try {
			// A missing server or attribute counts as not federated, so callers fall back to local
			// file handling.
			return new Boolean(mBeanServer.getAttribute(ObjectName.getInstance(j2eeServer), "federatedServer").toString()).booleanValue();
		} catch (Exception e) {
			logger.fine("Failed to determine whether server is federated: " + e.getMessage());
			return false;
		}
	}

	/**
	 * Override of the default configuration method to include logs.
	 */
	public void performDefaultConfig(String templateInstance) {
		// Perform the inherited functionality.
		super.performDefaultConfig(templateInstance);

		// Record the event.
		XMLElement event = recordHistoricalEvent("performDefaultConfig");

		// Record the source instance.
		if (templateInstance != null)
			event.setAttribute("srcInstance", templateInstance);

		// Save the file
		saveHistoryDocument();

		// Get a management server connection.
		MBeanServerConnection managementServerConnection = null;

		managementServerConnection = E1Agent.getAgent().getManagementServerConnection();

		String serverGroup = "default";

		// The password attributes are rewritten for every type except orchestrator studio and ADF,
		// whose config beans do not include them.
		if (!getTargetType().equalsIgnoreCase(
				"orchestratorstudio") && !getTargetType().equalsIgnoreCase(
						"adfserver") ) {
			EncodeDecodePassword();
		}

		// If we have a management connection, and a template specified, then...
		if (managementServerConnection != null && templateInstance != null && templateInstance.length() > 0) {
			// Try and obtain the server group of which this instance belongs.
			try {
				// Get the server group name from the management server so that
				// we can use it as a starting point.
				serverGroup = (String) managementServerConnection.invoke(managementServerConnection.queryNames(ObjectName.getInstance("jde:instanceName=home,metricName=server_group_manager,*"), null).iterator().next(), "getOwningServerGroup", new Object[] { this.getInstanceName() }, new String[] { "java.lang.String" });
			}
			// If we failed, then...
			catch (Throwable t) {
				// Issue a warning.
				logger.log(Level.WARNING, "Unable to determine the server group the instance '" + this.getInstanceName() + "' belongs to.  Using the default server group as the template.", t);
			}

			logger.log(Level.INFO, "Cloning the configuration of '" + this.instanceName + "' using the server group '" + serverGroup + "' as the configuration template.");

			// Get a list of metrics for this target type.
			String[] metricNames = getRegistry().findManagedBeans(targetType);

			// For each of the managed bean names...
			for (int metricIndex = 0; metricIndex < metricNames.length; metricIndex++) {
				// Each config metric of this target type is copied from the matching metric of the
				// server group in the management console. Metrics missing there are skipped.
				if (metricNames[metricIndex] != null) {
					ObjectInstance targetInstance = null;
					ManagedBean mbean = getRegistry().findManagedBean(metricNames[metricIndex]);
					if (mbean == null)
						continue;
					// If the metric is not in the management console, ignore it,
					// and proceed as planned
					try {
						Hashtable propIp = new Hashtable();

						propIp.put("instanceName", templateInstance);
						propIp.put("targetType", objectName.getKeyProperty("targetType"));
						propIp.put("metricType", "config");
						propIp.put("metricName", metricNames[metricIndex]);

						// Add the first non-empty "metricGroup" field, if any.
						if (mbean != null) {
							Iterator fields = mbean.getFields().iterator();
							boolean found = false;
							while (fields.hasNext() && !found) {
								FieldInfo fInfo = (FieldInfo) fields.next();
								if ("metricGroup".equals(fInfo.getName())) {
									// If we're interested in this field
									// (non-null string)
									if (fInfo.getValue().toString().length() > 0) {
										propIp.put("metricGroup", fInfo.getValue());
										found = true;
									}
								}
							}
						}

						// Group names can contain characters that are not legal in ObjectName
						// values, so the name is quoted.
						propIp.put("groupName", ObjectName.quote(serverGroup));

						// Get the object instance for this metric.
						targetInstance = managementServerConnection.getObjectInstance(new ObjectName("jde", propIp));
					} catch (Exception e) {
						logger.log(Level.FINER, "The management console does not have configuration metric '" + mbean.getName() + "'., ignoring.");
						continue;
					}

					if (mbean != null && mbean.getAttributes() != null && mbean.getName() != null) {

						// If the current mbean indicates that configuration
						// shouldnt be copied
						if ("true".equals(E1AgentUtils.getField(mbean.getFields(), "serverGroupConfigIgnore"))) {
							logger.log(Level.FINER, "Skipping configuration of mbean '" + mbean.getName() + "' for instance '" + this.instanceName + "' (serverGroupConfigIgnore)." );
						}
						// If we found a target instance to copy from, then...
						else {
							logger.log(Level.FINER, "Configuring the metric '" + mbean.getName() + "' for instance '" + this.instanceName + "' using the management console as a reference.");
							for (int attrIndex = 0; attrIndex < mbean.getAttributes().length; attrIndex++) {
								if (mbean.getAttributes()[attrIndex] != null) {
									// Get the attribute name.
									String attributeName = mbean.getAttributes()[attrIndex].getName();

									// If we're not ignoring the attribute...
									if (!("modelerType".equals(attributeName)) && mbean.getAttributes()[attrIndex].isWriteable() && !("tnsnames".equals(attributeName))) {
										// If the current attribute in the current mbeanshouldnt be copied
										if ("true".equals(E1AgentUtils.getField(mbean.getAttributes()[attrIndex].getFields(), "serverGroupConfigIgnore"))) {
											logger.log(Level.FINER, "Skipping configuration of attribute '" + attributeName + "' (serverGroupConfigIgnore).");
										}
										// Otherwise, we need to cross reference.
										else {
											Object value = null;

											try {
												// Get the value.
												value = managementServerConnection.getAttribute(targetInstance.getObjectName(), attributeName);

												// If we have a value...
												if (value != null) {
													// The console bean's name becomes the local name by
													// putting in this instance, metric and type and
													// dropping groupName, which local beans lack.
													Hashtable hTable = targetInstance.getObjectName().getKeyPropertyList();
													hTable.put("instanceName", instanceName);
													hTable.put("metricName", mbean.getName());
													hTable.put("targetType", targetType);
													hTable.remove("groupName");

													logger.log(Level.FINER, "Configuring the metric '" + mbean.getName() + "', attribute '" + attributeName + "', for instance '" + this.instanceName + "' using the management console's value of '" + value.toString() + "'.");

													// Set the attribute.
													mBeanServer.setAttribute(new ObjectName("jde", hTable), new Attribute(attributeName, value));
												}
											}
											// Ignore these.
											catch (InstanceNotFoundException ingEx) {
											} catch (AttributeNotFoundException attrEx) {
											}
											// Log others.
											catch (Exception e) {
												logger.log(Level.WARNING, "Failed to configure the metric '" + mbean.getName() + "', attribute '" + attributeName + "', for instance '" + this.instanceName + "' using the management console's value of '" + (value != null ? value.toString() : "null") + "'.  The current value for the configuration metric will not be changed.", e);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// If this is not an orchestrator studio or adf instance, modify the config.
		if (!getTargetType().equalsIgnoreCase(
				"orchestratorstudio") && !getTargetType().equalsIgnoreCase(
						"adfserver") ) {
			// Get the log directory.
			File logDir = new File(this.getInstallPath(), "logs");

			// The default E1LOG entry is created only when jdelog.properties has none, so an
			// existing log configuration is never overwritten.
			if (logDir.exists() || logDir.mkdirs()) {
				try {
					ObjectName jdelogMBeanName = ObjectName.getInstance("jde:instanceName=" + this.instanceName + ",targetType=" + this.targetType + ",metricName=jdelog.properties_manager,metricType=config");

					if (mBeanServer.isRegistered(jdelogMBeanName)) {
						// Get the object name of the E1LOG object.  If it doesnt exist...
						if (((ObjectName) mBeanServer.invoke(jdelogMBeanName, "getLogObjectName", new Object[] { "E1LOG" }, new String[] { "java.lang.String" })) == null) {
							// Create the actual log file.
							ObjectName e1LogObjectName = (ObjectName) mBeanServer.invoke(jdelogMBeanName, "createLogFile", new Object[] { "E1LOG" }, new String[] { "java.lang.String" });

							// Configure the log file.
							AttributeList logFileAttributes = new AttributeList();
							// The defaults are WARN level, 10MB files and 20 backups, appended to
							// logs/e1root.log under the install path.
							logFileAttributes.add(new Attribute("logFile", logDir.getAbsolutePath() + File.separatorChar + "e1root.log"));
							logFileAttributes.add(new Attribute("level", "WARN"));
							logFileAttributes.add(new Attribute("format", "APPS"));
							logFileAttributes.add(new Attribute("append", "TRUE"));
							logFileAttributes.add(new Attribute("maxFileSize", "10MB"));
							logFileAttributes.add(new Attribute("maxBackupIndex", "20"));
							logFileAttributes.add(new Attribute("component", "ALL"));

							mBeanServer.setAttributes(e1LogObjectName, logFileAttributes);
						}
					}
				} catch (Throwable t) {
					logger.fine("Error occurred configuring jdelog.properties for '" + templateInstance + "': " + t.getMessage());
				}
			}

			// Reload the list of log files.
			reloadLogFiles();
		}
	}

	private String getEarPathFromList(String earName, File[] earList) {
		// Make sure that the EAR file exists in the list of EAR files.
		for (int i = 0; i < earList.length; i++) {
			if (earList[i].getName().equals(earName))
				return earList[i].getAbsolutePath();
		}

		return null;
	}

	/**
	 * Deploys the ears in the order defined by the scf-manifest.xml.
	 * 
	 * @param earList
	 *            the prepared EAR files.
	 * @throws Exception
	 *             if a deployment fails.
	 * @return true if the deployment order was defined and the EARs were
	 *         deployed, false if no deployment order is defined.
	 */
	private boolean deployInOrder(File[] earList) throws Exception {
		XMLDocument scfManifest;
		// A missing or unparseable manifest throws out of install; it does not fall back to the
		// default deploy.
		scfManifest = E1AgentUtils.parseXmlDocumentUsingDOMParser(new File(this.installPath, "scf-manifest.xml"));
		Element scfRoot = (Element) scfManifest.selectSingleNode("/scf-manifest");

		NodeList deploymentOrders = scfRoot.getElementsByTagName("deployment_order");

		// If there are no deployment order defined in the manifest, return
		// false and use the default deployment
		if (deploymentOrders.getLength() == 0)
			return false;

		logger.log(Level.INFO,"Deploying the EARs in the order specified in the scf-manifest.xml");

		// Only the first deployment_order element is used.
		Element deploymentOrder = (Element) deploymentOrders.item(0);

		// this method will throw an Exception if the deployment fails.

		NodeList deployList = deploymentOrder.getElementsByTagName("deploy");
		for (int index = 0; index < deployList.getLength(); index++) {

			// Find the deploy element whose index matches the current position.
			for (int j = 0; j < deployList.getLength(); j++) {

				Element deployElement = (Element) deployList.item(j);
				String deployIndex = deployElement.getAttribute("index");

				// The outer loop is a position counter starting at 1. Each pass searches all
				// deploy elements for the one whose "index" attribute equals that position, so
				// EARs deploy in ascending index order whatever their order in the document. A
				// non-numeric index throws NumberFormatException and aborts the install.
				if (index + 1 == Integer.parseInt(deployIndex)) {

					String ear = deployElement.getAttribute("name");
					Object[] deployParams = new Object[3];
					// Null when the manifest names an EAR that prepEarFiles did not return, for
					// example one without WAR files.
					deployParams[0] = getEarPathFromList(ear, earList);
					// The deployment name is the EAR file name up to ".ear", prefixed by the
					// instance name. For "foo.ear" on instance "A" this gives "A_foo". A name
					// without ".ear" makes indexOf return -1 and substring throw.
					String deployName = ear.substring(0, ear.indexOf(".ear"));
					deployParams[1] = this.instanceName + "_" + deployName;
					deployParams[2] = new HashMap();

					try {
						logger.log(Level.INFO,"Deploying the EAR '" + deployParams[0] + "', order=" + deployIndex+ ", to the application server.");

						// Deploy the ear file to the j2ee server.
						mBeanServer.invoke(this.getAppServerObjectName(), "deployEAR", deployParams, new String[] { "java.lang.String", "java.lang.String", "java.util.Map" });
					}
					// If the deployment fails, then...
					catch (Exception ex) {
						// Issue the exception.
						String alertMessage = "Failed to deploy the ear '" + deployParams[0]	+ "' with application name '"+ deployParams[1] + "'.";
						logger.log(Level.WARNING, alertMessage, ex);
						throw new Exception(alertMessage, ex);
					}

					// Only the first deploy element with a matching index is used for each
					// position. Duplicate indexes deploy once, and a missing index is skipped
					// silently.
					break;
				}
			}

		}
		return true;
	}

	/**
	 * 
	 * @param w1
	 * @param w2
	 * @return -1 if w1 < w2, 0 if equal, 1 if w1 > w2
	 */
	private int compareHeapSizes(String w1, String w2) {
		// If the string is null, replace with empty string. "" < "16m"
		if (w1 == null) {
			w1 = "";
		}
		if (w2 == null) {
			w2 = "";
		}

		// Check string lengths, longer will be greater ("64m" > "32m")
		int l1 = w1.length();
		int l2 = w2.length();

		if (l1 > l2) {
			return 1;
		}
		if (l1 < l2) {
			return -1;
		}
		if (w1.equals(w2)) {
			return 0;
		}

		// If strings are the same length, it must be the multiplier difference
		// (e.g. 512m = 0.5GB)
		if (l1 < 2) {
			// Strings are not valid Java HeapSizes, length+multiplier value
			// (e.g. 512m)
			// Return equality
			return 0;
		}
		// Perform comparison on the integer HeapSizes (e.g. "256m" < "512m")
		String i1 = w1.substring(0, l1 - 1);
		String i2 = w2.substring(0, l2 - 1);

		// Parse int values to compare
		int v1 = 0;
		try {
			v1 = Integer.parseInt(i1);
		} catch (Exception e) {
			v1 = 0;
		}
		int v2 = 0;
		try {
			v2 = Integer.parseInt(i2);
		} catch (Exception e) {
			v2 = 0;
		}

		if (v1 > v2) {
			return 1;
		}
		if (v1 < v2) {
			return -1;
		} else {
			return 0;
		}
	}

	/**
	 * Installs the web server, returns true or false based on success. Failure
	 * is reported in exceptions. This defaults to a standard implementation,
	 * sub classed should override this method.
	 * 
	 * @return true if the application was successfully installed to the
	 *         appServer, false otherwise.
	 * @throws Exception
	 */
	public boolean install() throws Exception {
		boolean federated = false;
		String classLoaderMode = null;

		try {
			// If the j2ee target instance is not specified, then...
			if (j2eeServer == null || getAppServerObjectName() == null)
				throw new Exception("Null Application Server Instance Specified");

			logger.log(Level.INFO, "Installing the instance '" + this.getInstanceName() + "'.");

			// Ensure that the application server still exists.
			try {
				mBeanServer.getObjectInstance(this.getAppServerObjectName());
			} catch (InstanceNotFoundException infe) {
				throw new Exception("The application server named '" + instanceName + "' is no longer valid.");
			} catch (MalformedObjectNameException mfoe) {
			}// Can't happen, check performed in getAppServerObjectName().

			logger.log(Level.FINE, "The instance '" + this.getInstanceName() + "' will be installed to the application server '" + mBeanServer.getAttribute(this.getAppServerObjectName(), "description") + "'.");

			// Record the event in the historical footprint.
			recordHistoricalEvent("install");

			// Record the event in the historical footprint.
			XMLElement historyRecord = recordHistoricalEvent("changeComponent");
			historyRecord.setAttribute("instanceName", this.instanceName);
			historyRecord.setAttribute("targetType", this.targetType);
			historyRecord.setAttribute("oldComponent", "");
			historyRecord.setAttribute("newComponent", this.componentName);
			// Attempt to try and obtain the version from the component.
			try {
				// The version is optional in history; a component without a readable version still
				// installs.
				historyRecord.setAttribute("newVersion", mBeanServer.getAttribute(ObjectName.getInstance(this.componentName), "version").toString());
			} catch (Throwable t) {
			}

			saveHistoryDocument();

			File[] earFiles = null; // used internally to keep track of the ear
									// files that had resources prepared for
									// installation.

			try {
				earFiles = prepEarFiles(ObjectName.getInstance(componentName));
			} catch (Throwable t) {
				String errorMessage = "Unable to install the instance '"	+ this.getInstanceName()+ "';  an error occurred while preping the EAR files.";
				logger.log(Level.WARNING, errorMessage, t);
				throw new Exception(errorMessage, t);
			}

			// Move the configuration files to the config directory.
			File moveSrc = null, moveDestination = null;
			String[] configFileNames = null;

			// Each type has its own list of config files. Collabportal omits browscap.ini.
			if(targetType.equals("orchestratorstudio") ) { 
				configFileNames = OrchestratorStudio.CONFIG_FILES;
			}
			else if(targetType.equals("adfserver") ) {
				configFileNames = ADFServer.CONFIG_FILES;
			}
			else if(targetType.equals("collabportal") ) { 
				configFileNames = new String[] { "jas.ini", "jdbj.ini", JdelogPropertiesManager.JDELOG_PROP_FILE_NAME, "TokenGen.ini" };
			}
			else {
				configFileNames = new String[] { "jas.ini", "jdbj.ini", JdelogPropertiesManager.JDELOG_PROP_FILE_NAME, "browscap.ini", "TokenGen.ini"};
			}

			for (int i = 0; i < configFileNames.length; i++) {
				moveSrc = new File(getInstallPath(), configFileNames[i]);
				moveDestination = new File(getConfigDir(), configFileNames[i]);

				// A config file already in the config directory is replaced by the one from the
				// new install.
				if (moveSrc.exists() && moveDestination.exists()) {
					moveDestination.delete();
				}

				if (moveSrc.exists() && !moveDestination.exists()) {
					try {
						// moveFile deletes the source only after the copy succeeds. A failure is
						// logged and the install continues with whatever copy is in the config
						// directory.
						moveFile(moveSrc, moveDestination);
					} catch (IOException ioe) {
						logger.log(Level.WARNING,"Unable to move file '" + configFileNames[i] + "' into configuration directory", ioe);
					}
				}
			}

			doPreDeploymentConfiguration();

			// Promote the config dir to the JVM: Set default_path as a JVM
			// parameter on 'owl_' servers for all target types except
			// orchestratorstudio, adfserver and webserver.
			if (!targetType.equals("orchestratorstudio")	&& !targetType.equals("adfserver") && (E1AgentUtils.compareTargetType(this.j2eeServer, "owl_")) && !targetType.equals("webserver")) {
				StringBuffer defaultPathParamValue = new StringBuffer("-Ddefault_path=");
				defaultPathParamValue.append(this.getConfigDir());
				try {
					mBeanServer.invoke(ObjectName.getInstance(this.j2eeServer),"configureJVMOption", new Object[] { "-Ddefault_path=",defaultPathParamValue.toString() },new String[] { "java.lang.String", "java.lang.String" });
				} catch (Throwable t) {
					logger.log(Level.WARNING,MessageFormat.format("Unable to modify the JVM option {0} ;  the application server threw an exception while configuring the values.  The JVM parameter will not be set.",defaultPathParamValue.toString()), t);
				}
			}

			logger.log(Level.FINE, "Initializing the default configuration..");
			if (this.objectName != null)
				this.sendNotification(new Notification("com.brivoza.mgmt.instance.deploy",this.objectName,System.currentTimeMillis(),"Initializing the default configuration.."));

			logger.log(Level.FINE, "Deploying the EAR file to the J2EE server.");
			this.sendNotification(new Notification("com.brivoza.mgmt.instance.deploy",this.objectName,System.currentTimeMillis(),"Deploying the EAR file to the J2EE server."));

			// A manifest deployment_order takes over the deploy completely. The class loader mode
			// and deployData below are then not computed or passed.
			if (!deployInOrder(earFiles)) {
				if (!deployData.isEmpty())
					deployData.clear();

				Object result = E1AgentUtils.extractXMLValue(this.installPath+ File.separatorChar + "scf-manifest.xml","/scf-manifest/classLoaderMode/@value","java.lang.String", null);
				if (result != null)
					classLoaderMode = (String) result;

				deployData.put("targetType", targetType);

				// A classLoaderMode given in the manifest wins. Without one, sbfserver and WSRP
				// builds use PARENT_FIRST, and everything else uses PARENT_LAST adjusted by
				// setClassLoaderMode.
				if (classLoaderMode == null) {
					if ("sbfserver".equals(targetType) || isWsrp)
						classLoaderMode = "PARENT_FIRST";
					else {
						classLoaderMode = "PARENT_LAST";
						// Let the application server specific subclass adjust the mode.
						try {
							classLoaderMode = setClassLoaderMode(classLoaderMode);
						} catch (Exception ex) {
							throw new Exception("Failed to set setClassLoaderMode in WAS server. "+ ex.toString());
						}
					}
				}

				deployData.put("classLoaderMode", classLoaderMode);

				// Now deploy the ear
				Object[] deployParams = new Object[3];
				for (int i = 0; i < earFiles.length; i++) {
					deployParams[0] = earFiles[i].getAbsolutePath();
					// With more than one ear, the deployment name gets the ear
					// name as a suffix; a single ear uses the instance name.
					if (earFiles.length > 1) {
						String deployName = earFiles[i].getName().substring(0, earFiles[i].getName().indexOf(".ear"));
						deployParams[1] = this.instanceName + "_" + deployName;
					} else {
						deployParams[1] = this.instanceName;
					}
					deployParams[2] = deployData;

					try {
						logger.log(Level.INFO, "Deploying the EAR '"+ deployParams[0] + "' to the application server.");
						// Deploy the ear file to the j2ee server.

						mBeanServer.invoke(this.getAppServerObjectName(), "deployEAR", deployParams, new String[] { "java.lang.String", "java.lang.String", "java.util.Map" });
					}
					// If the deployment fails, then...
					catch (Exception ex) {
						// Issue the exception.
						String alertMessage = "Failed to deploy the ear '"
								+ deployParams[0]
										+ "' with instance name '"
										+ deployParams[1] + "'.";
						logger.log(Level.WARNING, alertMessage,ex);
						throw new Exception(alertMessage, ex);
					}
				}
			}

			File deployedLocation = null;
			// Record the context root to web module mapping.
			if (targetType.equals("webserver")) {
				// The webserver type reads one context root from webclient.ear. restserver pairs
				// each context root with the web-uri at the same position in JDERestProxy.ear.
				String contextRoot = E1AgentUtils.getApplXmlElementValue(this.installPath + File.separator + "webclient.ear", "context-root");
				String webUri = E1AgentUtils.getApplXmlElementValue(this.installPath + File.separator + "webclient.ear", "web-uri");
				contextMapping.put(contextRoot, webUri);
				// Set deployedLocation file to the webclient.war location.
				deployedLocation = new File(this.getDeployedLocation());
			} else if (targetType.equals("restserver")) {
				List contextRoots = E1AgentUtils.getApplXmlElementValues(this.installPath + File.separator + "JDERestProxy.ear", "context-root");
				List webUris = E1AgentUtils.getApplXmlElementValues(this.installPath + File.separator + "JDERestProxy.ear", "web-uri");
				int webUriIndex = 0;
				for (Iterator i = contextRoots.iterator(); i.hasNext(); webUriIndex++) {
					contextMapping.put((String) i.next(), (String) webUris.get(webUriIndex));
				}
			} else if (targetType.equals("adfserver")) {
				String contextRoot = E1AgentUtils.getApplXmlElementValue(this.installPath + File.separator + "JDEADFContainer.ear", "context-root");
				String webUri = E1AgentUtils.getApplXmlElementValue(this.installPath + File.separator + "JDEADFContainer.ear", "web-uri");
				contextMapping.put(contextRoot.trim(), webUri.trim() );
			} else if (targetType.equals("orchestratorstudio")) {
				String contextRoot = E1AgentUtils.getApplXmlElementValue(this.installPath + File.separator + "OrchestrationStudio.ear", "context-root");
				String webUri = E1AgentUtils.getApplXmlElementValue(this.installPath + File.separator + "OrchestrationStudio.ear", "web-uri");
				contextMapping.put(contextRoot.trim(), webUri.trim() );
			}

			// configure http port if not running clustered
			boolean isClustered = ((Boolean) mBeanServer.invoke(this.getAppServerObjectName(), "isClustered", null, null)).booleanValue();
			logger.fine("isClustered " + isClustered + "...  getAppServerObjectName: " + this.getAppServerObjectName());

			// The HTTP port is configured for non-clustered servers only, and never for
			// collabportal, rteserver, or sbfserver on "owl_".
			if (!targetType.equals("collabportal") && !targetType.equals("rteserver")
					&& !(targetType.equals("sbfserver") && E1AgentUtils.compareTargetType(this.j2eeServer, "owl_"))) {

				if (!isClustered) {
					String msg = "Configuring the HTTP port to '" + httpPort + "'.";
					logger.log(Level.FINE,msg);
					this.sendNotification(new Notification("com.brivoza.mgmt.instance.deploy",this.objectName,System.currentTimeMillis(), msg));
					mBeanServer.invoke(this.getAppServerObjectName(),"configureHttpPort", new Object[] { this.instanceName,new Integer(this.httpPort), this.context },new String[] { "java.lang.String", "int", "java.lang.String" });
					logger.fine("Finished confiuring HTTP port for instance " + this.instanceName);
				}
			}

			// Configure JVM parameters.
			configureJvmArgs();

			federated = determineIsFederatedServer();

			try {
				logger.finer("Stopping server for instance " + this.instanceName);
				// The app server is stopped after deploy. If stop throws, its state is read only
				// to choose between a debug and a warning message, so the install goes on either
				// way.
				mBeanServer.invoke(this.getAppServerObjectName(), "stop", null, null);
			} catch (Exception e) {
				logger.finer("Getting server state for instance " + this.instanceName);
				// A state of 2 means stopping and 3 means stopped; any other value is logged as a
				// failure to stop.
				int state = Integer.parseInt(mBeanServer.getAttribute(this.getAppServerObjectName(), "state").toString());
				if (state == 2) {
					logger.fine("The j2ee container for instance '" + this.instanceName+ "' is stopping but has not fully stopped");
				}
				else if (state != 3)
					logger.warning("The j2ee container for instance '" + this.instanceName+ "' could not be stopped.");
			}

			if ("webserver".equals(targetType)) {
				// on iSeries platform set permissions on the file system
				if ("os400".equals(E1Agent.getAgent().getPlatform()) && deployedLocation.exists() && (!federated)) {
					// The permissions go three levels above the webclient.war directory, so the
					// whole deployed application tree is covered.
					String location = deployedLocation.getParentFile()
							.getParentFile().getParent();
					String[] cmdParams = { "localhost", "*CURRENT", "*CURRENT" };
					long systsem_timeout = 0;
					String chmodCommand = getIseriesChmodCmd(location);
					if (chmodCommand != null) {
						ProcessIseriesCommands processCommand = new ProcessIseriesCommands(
								cmdParams, chmodCommand, null, systsem_timeout);

						logger.info("Configuring the appropriate file system permissions on directory '" + location + "'");
						try {
							processCommand.spawnChildProcess();
						} catch (Exception e) {
							logger.warning("Error occurred when running the iSeries command '"
									+ chmodCommand
									+ "'. Error: "
									+ e.getMessage());
							logger.warning("Authorities could not be set on the directory '"
									+ location
									+ "'.  This will need to occur before accessing the instance '"
									+ this.instanceName + "'");
						} finally {
							if (processCommand != null)
								processCommand.cleanUp();
						}
					} else {
						logger.warning("iSeries command could not be created. Authorities could not be set on the directory '"
								+ location
								+ "'.  This will need to occur before accessing the instance '"
								+ this.instanceName + "'");
					}
				}

				// Create the mail merge location.
				logger.log(Level.FINE, "Configuring the mail merge location for '" + this.instanceName + "'.");
				try {
					// Get a reference to the mail merge mbean.
					ObjectName mailMergeMBeanName = mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName=" + this.instanceName + ",metricName=jas_mailmergeanddocgen,*"), null).iterator().next();
					File mailMergeDir = null;

					if (E1AgentUtils.compareTargetType(this.j2eeServer, "owl_")) {

						try {
							String loc = mBeanServer.invoke(getAppServerObjectName(), "getDeployedLocation", new Object[] { instanceName }, new String[] { "java.lang.String" }).toString();
							// On "owl_" servers the mail merge folder is under the path the server
							// reports. If that lookup fails, the agent-side deployed location is
							// used instead.
							mailMergeDir = new File(loc, File.separatorChar + "app" + File.separatorChar + "webclient.war" + File.separatorChar + "MailMerge");
							logger.log(Level.FINE, "MailMerge location '" + mailMergeDir.getAbsolutePath() + "' for performing mail merges for instance '" + this.instanceName + "'.");

						} catch (Exception e) {
							logger.log(Level.WARNING,"Failed to get deploy location from WLS", e);
							mailMergeDir = new File(deployedLocation.getAbsolutePath(),"MailMerge");
						}
					} else {
						// Get a reference to the mail merge directory.
						mailMergeDir = new File(deployedLocation.getAbsolutePath(), "MailMerge");
					}

					// If the mail merge directory does not exist...
					if (!mailMergeDir.exists() && (!federated)) {
						// Create the mail merge directory.
						logger.log(Level.FINE, "Creating the directory '"
								+ mailMergeDir.getAbsolutePath()
								+ "' for performing mail merges for instance '"
								+ this.instanceName + "'.");
						mailMergeDir.mkdirs();

						// on iSeries platform set permissions on the file
						// system
						if ("os400".equals(E1Agent.getAgent().getPlatform())
								&& deployedLocation.exists()
								&& (!federated)) {
							// 1. Change ownership on the newly created
							// MailMerge
							String cmdAllParams = "MailMerge";
							OS400Utils os400Utils = new OS400Utils("localhost");
							os400Utils.changeOS400DirOwner(deployedLocation,
									cmdAllParams);

							// 2. Give *RWX permissions to *PUBLIC
							String assignPermParams = "*RWX";
							String authorityUsersParams = "*PUBLIC";
							boolean result = os400Utils.assignDirPermissions(
									mailMergeDir.getAbsolutePath(),
									authorityUsersParams, assignPermParams);

							if (!result)
								logger.warning("Giving '"
										+ assignPermParams
										+ "' permissions to folder '"
										+ mailMergeDir.getAbsolutePath()
										+ "' for user '"
										+ authorityUsersParams
										+ "' failed, manual configuration may be necessary.");
						}
					}

					// Set the mail merge location.
					mBeanServer.setAttribute(mailMergeMBeanName, new Attribute("mailMergeLocation", mailMergeDir.getAbsolutePath()));
				} catch (Throwable t) {
				}

				// Create the moqueue location.
				logger.log(Level.FINE, "Creating the MOQUEUE location for '" + this.instanceName + "'.");
				try {
					// Get a reference to the the moqueue directory.
					File moqueueDir = new File(deployedLocation.getAbsolutePath(), "moqueue");

					// If the moqueue directory does not exist...
					if (!moqueueDir.exists() && (!federated)) {
						// Create the moqueue directory.
						logger.log(Level.FINE, "Creating the directory '"
								+ moqueueDir.getAbsolutePath()
								+ "' for instance '"
								+ this.instanceName + "'.");
						moqueueDir.mkdirs();

						// on iSeries platform set permissions on the file
						// system
						if ("os400".equals(E1Agent.getAgent().getPlatform())
								&& deployedLocation.exists()
								&& (!federated)) {
							// Change ownership on the newly created moqueue
							String cmdAllParams = "moqueue";
							OS400Utils os400Utils = new OS400Utils("localhost");
							os400Utils.changeOS400DirOwner(deployedLocation,
									cmdAllParams);
						}
					}
				} catch (Throwable t) {
				}
			}

			if (!targetType.equals("orchestratorstudio") && !targetType.equals("adfserver")) {
				// Reload / register instance logs
				this.reloadLogFiles();
			}

			if (!targetType.equals("orchestratorstudio") && !targetType.equals("adfserver")) {
				EncodeDecodePassword();
			}

			// Inform
			String alertMessage = "Successfully installed the instance named '"	+ this.getInstanceName() + "'.";
			logger.log(Level.FINE, alertMessage);
			this.sendNotification(new Notification("com.brivoza.mgmt.instance.deploy",this.objectName, System.currentTimeMillis(),alertMessage));
		} finally {
			// Send a notification denoting completion.
			this.sendNotification(new Notification("com.brivoza.mgmt.instance.deploy",this.objectName, System.currentTimeMillis(),"DEPLOYMENT FINISHED"));
		}

		return true;
	}

	private void configureJvmArgs() {
		boolean isClustered = false;
		String initHeapSize = null;
		String maxHeapSize = null;
		String match = null;
		String value = null;
		String appServer = null;

		try {
			isClustered = ((Boolean) mBeanServer.invoke(this.getAppServerObjectName(), "isClustered", null, null)).booleanValue();

			List jvmArguments = new ArrayList();
			// The JVM arguments are read from the scf manifest.
			XMLDocument doc = null;
			File manifest = new File(installPath, "scf-manifest.xml");
			XMLElement jvmargs = null;
			if (manifest.exists()) {
				doc = E1AgentUtils.parseXmlDocumentUsingDOMParser(manifest);
				jvmargs = (XMLElement) E1AgentUtils.xmlFindFirstChild(doc.getDocumentElement(),"jvm-args");
				
				if(jvmargs == null) {
					;	// no error, proceed
				}
				else {
					
					// Get defaults for initial/max heap sizes from scf-manifest.xml
					initHeapSize = jvmargs.getAttribute("initialHeapSize");
					maxHeapSize = jvmargs.getAttribute("maxHeapSize");

					Node next = jvmargs.getFirstChild();
					while (next != null) {
						if (next.getNodeType() == Node.ELEMENT_NODE
								&& "parameter".equals(next.getNodeName())) {
							XMLElement current = (XMLElement) next;
							appServer = current.getAttribute("appServer");

							// No restriction, or appServer matches the target
							if (appServer == null
									|| appServer.indexOf(getAppServerObjectName().getKeyProperty("targetType")) != -1) {
								match = current.getAttribute("match");
								if (match == null) {
									logger.log(Level.WARNING,"Unable to modify the JVM options using the parameters defined in the scf-manifest.xml;  a required attribute of the 'parameter' element named 'match' was not defined.  The JVM option will not be configured.");
								} else {
									value = current.getAttribute("value");

									if (value == null) {
										logger.log(Level.WARNING,"Unable to modify the JVM options using the parameters defined in the scf-manifest.xml;  a required attribute of the 'parameter' element named 'value' was not defined.  The JVM option will not be configured.");
									} else {
										String platform = current.getAttribute("platform");
										if (platform == null || "".equals(platform))
											;	// platform default is open
										else {
											// "platform" is a comma list and entries are trimmed.
											// " os400, linux" matches an agent platform of
											// "os400".
											String[] platformsArg = platform.split(",");
											boolean platformMatches = false;
											
											if(platformsArg == null || platformsArg.length == 0) {
												;	// SNO
											}
											else {
												for (int platformConfig = 0; platformConfig < platformsArg.length; platformConfig++) {
													if (E1Agent.getAgent().getPlatform().equals(platformsArg[platformConfig].trim())) {
														platformMatches = true;
														break;
													}
												}
											}
											
											// platform specified which does not match this platform
											if(platformMatches == false) {
												logger.log(Level.FINE,"Not modifying the JVM options to include value {0} because it is not required on the current platform",new Object[] { value });
												// The sibling pointer must advance before continue;
												// the shared advance at the bottom of the loop would
												// otherwise be skipped and the loop would never end.
												next = next.getNextSibling();
												continue;
											}
											else
												;	// on desired platform
										}
											
										// WAS servers collect every value and set them in one bulk
										// call below. Other servers get each option set
										// immediately, on every cluster member whose targetType
										// starts with "owl".
										if (E1AgentUtils.compareTargetType(this.j2eeServer, "was")) {
											// Add the jvm argument to
											// the list
											// of arguments.
											jvmArguments.add(value);
										} else {
											try {
												if (isClustered) {
													Iterator clusterGuys = (Iterator) mBeanServer.invoke(this.getAppServerObjectName(),"getClusterServerObjectNames", null,null);
													ObjectName on = null;
													while (clusterGuys.hasNext()) {
														on = ObjectName.getInstance((String) clusterGuys.next());
														if (on.getKeyProperty("targetType").startsWith("owl")) {
															mBeanServer.invoke(on,"configureJVMOption",new Object[] { match, value },new String[] { "java.lang.String", "java.lang.String" });
														}
													}
												} else {
													mBeanServer.invoke(ObjectName.getInstance(this.j2eeServer),"configureJVMOption",new Object[] { match, value },new String[] { "java.lang.String", "java.lang.String" });
												}
											} catch (Throwable t) {
												logger.log(Level.WARNING,MessageFormat.format("Unable to modify the JVM option {0} using search text {1} defined in the scf-manifest.xml;  the application server threw an exception while configuring the values.  The JVM parameter will not be set.",match, value), t);
											}
										}
									}
								}
							}
						}

						next = next.getNextSibling();
					}
				}
			}

			// Set the clone id on every weblogic server of a cluster.
			ObjectName on = null;
			try {
				if (isClustered) {
					Iterator clusterGuys = (Iterator) mBeanServer.invoke(this.getAppServerObjectName(), "getClusterServerObjectNames", null, null);
					while (clusterGuys.hasNext()) {
						on = ObjectName.getInstance((String) clusterGuys.next());
						if (on.getKeyProperty("targetType").startsWith("owl")) {
							// Each WebLogic cluster member gets its own clone id, taken from its
							// "name" key, for example "-DcloneId=ms1".
							mBeanServer.invoke(on, "configureJVMOption", new Object[] { "-DcloneId=", "-DcloneId=" + on.getKeyProperty("name") }, new String[] { "java.lang.String", "java.lang.String" });
						}

					}
				}
			} catch (Throwable t) {
				logger.log(Level.WARNING,MessageFormat.format("Unable to modify the JVM option {0} using search text {1} defined in the scf-manifest.xml;  the application server threw an exception while configuring the values.  The JVM parameter will not be set.","-DcloneId=", "-DcloneId=" + (on != null ? on.getKeyProperty("name") : null)), t);
			}

			// For WAS servers, set all collected JVM arguments in bulk.
			if (E1AgentUtils.compareTargetType(this.j2eeServer, "was")) {
				// If we found settings...
				if (jvmArguments.size() > 0) {
					String[] jvmArgs = new String[] {};
					jvmArgs = (String[]) jvmArguments.toArray(new String[jvmArguments.size()]);
					logger.log(Level.FINEST, "Complete list of JVM Arguments to be configured is "
							+ jvmArgs.toString() + ".");
					try {
						// The signature string is the JVM internal name of String[], as the MBean
						// invoke API requires.
						mBeanServer.invoke(ObjectName.getInstance(this.j2eeServer), "setGenericJvmArguments", new Object[] { jvmArgs }, new String[] { "[Ljava.lang.String;" });
					} catch (Throwable t) {
						logger.log(Level.WARNING, MessageFormat.format("Unable to set JVM Argument "+ jvmArgs.toString() +" on WAS/WLS, please set it manually.", jvmArgs.toString()), t);
					}
				}
			}
		} catch (Throwable t) {
			logger.fine("Exception during configureJvmArgs: " + t.getMessage());
		}

		// This runs even when the manifest step above failed. initHeapSize and maxHeapSize then
		// stay null and fall back to 512m.
		try {
			// Handle JVM heap settings separately from others because current
			// values need to be compared to existing values in the server.
			//  Default values for heap sizes will be used if not in
			// scf-manifest.xml
			String initialHeapSize = (String) mBeanServer.getAttribute(this.getAppServerObjectName(), "initialHeapSize");
			// These are the server's current settings. A null here compares as the empty string,
			// which is smaller than any manifest value, so the manifest value is applied.
			String maxSize = (String) mBeanServer.getAttribute(this.getAppServerObjectName(), "maxHeapSize");
			// If initial heap size & max heap size are missing from the
			// scf-manifest.xml, assign them defaults.
			if (initHeapSize == null) {
				initHeapSize = "512m";
			}
			if (maxHeapSize == null) {
				maxHeapSize = "512m";
			}
			// Compare existing settings to see if they will be increased
			if (compareHeapSizes(initHeapSize, initialHeapSize) > 0) {
				// Greater value, update it.
				logger.finer("Setting server initialHeapSize to "
						+ initHeapSize + " for instance " + this.instanceName);
				if (isClustered) {
					Iterator clusterGuys = (Iterator) mBeanServer.invoke(
							this.getAppServerObjectName(),
							"getClusterServerObjectNames", null, null);
					ObjectName on = null;
					while (clusterGuys.hasNext()) {
						on = ObjectName.getInstance((String) clusterGuys
								.next());
						if (on.getKeyProperty("targetType")
								.startsWith("owl")) {
							mBeanServer.setAttribute(on, new Attribute(
									"initialHeapSize", initHeapSize));
						}
					}
				} else {
					mBeanServer.setAttribute(this.getAppServerObjectName(),
							new Attribute("initialHeapSize", initHeapSize));
				}
			} else {
				// Existing setting is larger, leave untouched
				logger.finer("Existing initialHeapSize setting of "
						+ initialHeapSize
						+ " was not changed for instance "
						+ this.instanceName);
			}
			if (compareHeapSizes(maxHeapSize, maxSize) > 0) {
				// Greater value, update it.
				logger.finer("Setting server maxHeapSize to " + maxHeapSize
						+ " for instance " + this.instanceName);
				if (isClustered) {
					Iterator clusterGuys = (Iterator) mBeanServer.invoke(
							this.getAppServerObjectName(),
							"getClusterServerObjectNames", null, null);
					ObjectName on = null;
					while (clusterGuys.hasNext()) {
						on = ObjectName.getInstance((String) clusterGuys
								.next());
						if (on.getKeyProperty("targetType")
								.startsWith("owl")) {
							mBeanServer.setAttribute(on, new Attribute(
									"maxHeapSize", maxHeapSize));
						}
					}
				} else {
					mBeanServer.setAttribute(this.getAppServerObjectName(),
							new Attribute("maxHeapSize", maxHeapSize));
				}
			} else {
				// Existing setting is larger, leave untouched
				logger.finer("Existing maxHeapSize setting of " + maxSize
						+ " was not changed for instance " + this.instanceName);
			}
		} catch (Exception ex) {
			// Do not throw exception (will abort deploy) -- issue warning and
			// continue
			logger.fine("Exception while setting HeapSize arguments: "
					+ ex.getMessage());
		}

	}

	/**
	 * This method will attempt to locate the EAR files within a target
	 * component and extract them to the scf target directory.
	 * 
	 * @param componentName
	 *            the object name of the component to extract from.
	 * @return an array contianing the local file path of the ear files.
	 * @throws SCFException
	 *             thrown if an software component exception occurrs.
	 * @throws Exception
	 */
	protected File[] prepEarFiles(ObjectName componentName) throws SCFException, Exception {
		// Returns only the EARs that contained WAR files and were repacked. EARs without WARs are
		// left out of the result.
		File[] targetFiles = null;

		// If the component name is null, then...
		if (componentName == null)
			throw new NullPointerException("null component name specified.");

		// If the expanded scf directory is null, then...
		if (this.scfTargetDir == null || !this.scfTargetDir.exists()) {
			String errorMessage = "Unable to prep the ear files for component name '"
					+ componentName
					+ "';  an internal error has occurred (scf target directory is null or invalid).";
			logger.log(Level.WARNING, errorMessage);
			throw new IllegalStateException(errorMessage);
		}

		// Create a list that will hold a list of all of the source ear files.
		List earList = new ArrayList();

		// If the component could not be located, then...
		if (!mBeanServer.isRegistered(componentName)) {
			String alertMessage = "Unable to prepare the EAR files contained in software component '"
					+ componentName + "';  the component could not be located.";
			logger.log(Level.WARNING, alertMessage);
			throw new SCFException(102L,
					alertMessage);
		}

		// Log the fact that we're about to extract the component.
		String alertMessage = "Inspecting the software component '"
				+ componentName.toString() + "'.";
		logger.log(Level.FINE, alertMessage);
		this.sendNotification(new Notification("com.brivoza.mgmt.instance.deploy",
				this.objectName, System.currentTimeMillis(), alertMessage));

		// Get a reference to any existing earfiles...
		File[] existingEars = this.scfTargetDir
				.listFiles(new FilenameFilter() {
					public boolean accept(File baseDir, String fileName) {
						if (fileName.toLowerCase().endsWith(".ear")
								&& !new File(baseDir.getAbsolutePath(),
										fileName).isDirectory())
							return true;

						return false;
					}
				});

		// Remove any old ear files if they exist.
		boolean earRemovalSucceeded = true;
		// Old EAR and ZIP files must be removed before extracting. Otherwise stale archives from
		// an earlier component would be deployed with the new ones.
		if (existingEars != null) {
			for (int i = 0; i < existingEars.length; i++) {
				logger.log(Level.FINE,
						"Removing the existing ear file '"
								+ existingEars[i].getAbsolutePath());
				if (!existingEars[i].delete()) {
					logger.log(
							Level.WARNING,
							"Unable to delete the file '"
									+ existingEars[i].getAbsolutePath()
									+ "';  the file may be in use or the agent is running with insufficient privelages.");
					// ANDing with false records any single delete failure for the whole loop.
					earRemovalSucceeded = earRemovalSucceeded & false;
				}
			}
		}

		// If the removal failed then...
		if (!earRemovalSucceeded) {
			alertMessage = "Unable to prepare the EAR files contained within '"
					+ componentName.toString()
					+ "';  one or more existing EAR files could not be removed from '"
					+ this.scfTargetDir.getAbsolutePath() + "'";
			logger.log(Level.WARNING, alertMessage);
			throw new SCFException(103L,
					alertMessage);
		}

		// Get a reference to any existing zip files...
		File[] existingZips = scfTargetDir.listFiles(new FilenameFilter() {
			public boolean accept(File baseDir, String fileName) {
				if (fileName.toLowerCase().endsWith(".zip")
						&& !new File(baseDir.getAbsolutePath(), fileName)
						.isDirectory())
					return true;

				return false;
			}
		});

		// Remove any old zip files if they exist.
		boolean zipRemovalSucceeded = true;
		if (existingZips != null) {
			for (int i = 0; i < existingZips.length; i++) {
				logger.log(Level.FINE,
						"Removing the existing zip file '"
								+ existingZips[i].getAbsolutePath());
				if (!existingZips[i].delete()) {
					logger.log(
							Level.WARNING,
							"Unable to delete the file '"
									+ existingZips[i].getAbsolutePath()
									+ "';  the file may be in use or the agent is running with insufficient privelages.");
					zipRemovalSucceeded = zipRemovalSucceeded & false;
				}
			}
		}

		// If the removal failed then...
		if (!zipRemovalSucceeded) {
			alertMessage = "Unable to prepare the ZIP files contained within '"
					+ componentName.toString()
					+ "';  one or more existing EAR files could not be removed from '"
					+ this.scfTargetDir.getAbsolutePath() + "'";
			logger.log(Level.WARNING, alertMessage);
			throw new SCFException(103L,
					alertMessage);
		}

		alertMessage = "Extracting the software component '"
				+ componentName.toString() + "' to '"
				+ this.scfTargetDir.getAbsolutePath() + "'.";
		logger.log(Level.FINE, alertMessage);
		this.sendNotification(new Notification("com.brivoza.mgmt.instance.deploy",
				this.objectName, System.currentTimeMillis(), alertMessage));

		try {
			extractComponent(componentName.toString(), this.scfTargetDir
					.getAbsolutePath(), true);
		} catch (Exception ex) {
			alertMessage = "Unable to extract the software component '"
					+ componentName + "' to location '"
					+ this.scfTargetDir.getAbsolutePath()
					+ "';  the EAR files will not be prepared.";
			logger.log(Level.WARNING, alertMessage);
			throw new SCFException(101L,
					alertMessage);
		}


		// Use the weblogic version specific application files shipped in the software component
		if(targetType.equals("orchestratorstudio") || 
				targetType.equals("adfserver") ) {
			ObjectName appsvrObjectName = null; 
			String owlVersion = null;
			String sMsgReason = null;
			try {				
				appsvrObjectName = getAppServerObjectName();
				owlVersion = (String)(mBeanServer.getAttribute(ObjectName.getInstance(appsvrObjectName), "owlVersion"));	
			} catch( Exception ex ) {
				sMsgReason = ex.getMessage();
				logger.severe("Exception occurred while retrieving the targetType and owlVersion from Managed Bean with ObjectName " + String.valueOf(appsvrObjectName) +" "+sMsgReason);
			}

			// Orchestrator studio and ADF ship one folder per WebLogic line. Only versions
			// containing "12.2" or "12.1" are supported, and anything else aborts with an
			// SCFException.
			if (owlVersion != null  && (owlVersion.contains("12.2") || owlVersion.contains("12.1") )) {
				String srcAdfContainerPathName = null;
				String dstAdfContainerPathName = null;
				String srcE1UserSessionPathName = null;
				String dstE1UserSessionPathName = null;
				String owlVersionFinal = owlVersion;

				if(targetType.equals("orchestratorstudio") ) {
					dstAdfContainerPathName = this.scfTargetDir.getAbsolutePath() + File.separator + "OrchestrationStudio.ear";
					File[] filesList = scfTargetDir.listFiles(
							new FilenameFilter() {
								public boolean accept(File baseDir, String fileName) {
									String searchString = null;
									// When the version contains both strings, "12.2" wins.
									if (owlVersionFinal.contains("12.2")) {
										searchString = "12.2";
									} else if (owlVersionFinal.contains("12.1")) {
										searchString = "12.1";
									}   

									if (fileName.contains(searchString) && new File(baseDir.getAbsolutePath(), fileName).isDirectory()) {
										return true;
									}

									return false;
								}
							});

					// The first matching directory is used. An empty list throws
					// ArrayIndexOutOfBoundsException, and a null list throws NullPointerException.
					srcAdfContainerPathName = filesList[0].getAbsolutePath() + File.separator + "OrchestrationStudio.ear";
				}
				else if(targetType.equals("adfserver") ) {
					dstAdfContainerPathName = this.scfTargetDir.getAbsolutePath() + File.separator + "JDEADFContainer.ear";
					dstE1UserSessionPathName = this.scfTargetDir.getAbsolutePath() + File.separator + "E1UserSession.jar";
					File[] filesList = scfTargetDir.listFiles(
							new FilenameFilter() {
								public boolean accept(File baseDir, String fileName) {
									String searchString = null;
									if (owlVersionFinal.contains("12.2")) {
										searchString = "12.2";
									} else if (owlVersionFinal.contains("12.1")){
										searchString = "12.1";
									}   

									if (fileName.contains(searchString) && new File(baseDir.getAbsolutePath(), fileName).isDirectory()) {
										return true;
									}

									return false;
								}
							});

					srcAdfContainerPathName = filesList[0].getAbsolutePath() + File.separator + "JDEADFContainer.ear";
					srcE1UserSessionPathName = filesList[0].getAbsolutePath() + File.separator + "E1UserSession.jar";
				}

				if (! new File(srcAdfContainerPathName).exists())
					throw new SCFException("Unable to Create Managed Instance of Type " + targetType + ", the required EAR File " + srcAdfContainerPathName + " is Not Available.");

				if (new File(dstAdfContainerPathName).exists())
					new File(dstAdfContainerPathName).delete();
				// The chosen version's EAR is moved to the target root, where the root EAR scan
				// below picks it up.
				new File(srcAdfContainerPathName).renameTo(new File(dstAdfContainerPathName));

				if(targetType.equals("adfserver") ) {
					if (new File(dstE1UserSessionPathName).exists())
						new File(dstE1UserSessionPathName).delete();
					new File(srcE1UserSessionPathName).renameTo(new File(dstE1UserSessionPathName));
				}

				if (targetType.equals("adfserver") || targetType.equals("orchestratorstudio")) {
					File[] dirsToRemoveList = scfTargetDir.listFiles(
							new FilenameFilter() {
								public boolean accept(File baseDir, String fileName) {
									if ((fileName.contains("12.2") || fileName.contains("12.1")) && (new File(baseDir.getAbsolutePath(), fileName).isDirectory())) {
										return true;
									}
									return false;
								}
							});

					// All version folders are deleted after the move, so the unused versions are
					// never deployed.
					if (dirsToRemoveList != null && dirsToRemoveList.length != 0) {
						for (File dirToRemove : dirsToRemoveList)
							E1AgentUtils.recursiveDelete(dirToRemove);
					}
				}

				// The manifest and MBean descriptors of the chosen EAR replace the root copies, so
				// later manifest reads see that version's settings.
				E1AgentUtils.extractJarFileEntry(dstAdfContainerPathName, this.scfTargetDir.getAbsolutePath(), "META-INF/scf-manifest.xml", true);
				new File(scfTargetDir + File.separator + "META-INF/scf-manifest.xml").renameTo(new File(scfTargetDir + File.separator + "scf-manifest.xml"));

				E1AgentUtils.extractJarFileEntry(dstAdfContainerPathName, this.scfTargetDir.getAbsolutePath(), "META-INF/mbeans-descriptors.xml", true);
				new File(scfTargetDir + File.separator + "META-INF/mbeans-descriptors.xml").renameTo(new File(scfTargetDir + File.separator + "mbeans-descriptors.xml"));

			}
			else {
				throw new SCFException("Unable to Create Managed Instance of Type " + targetType + ", Unable to Determine the Weblogic Version or Unsupported Version. " + owlVersion + "Check the Server Manager Agent Logs for more Information. " + sMsgReason );
			}
		}

		// Look to see if WSRP zip artifacts were included in the SCF.
		XMLDocument scfManifest = null;
		File manifestFile = null;
		try {
			manifestFile = new File(installPath, "scf-manifest.xml");
			if (manifestFile.exists()) {
				scfManifest = E1AgentUtils.parseXmlDocumentUsingDOMParser(manifestFile);
				NodeList wsrps = scfManifest.getElementsByTagName("wsrp-zip");
				if (wsrps.getLength() != 0) {
					wsrpZipArtifacts = new ArrayList();
					for (int i = 0; i < wsrps.getLength(); i++) {
						XMLElement parmElem = (XMLElement) wsrps.item(i);
						String attrName = parmElem.getAttribute("name");
						wsrpZipArtifacts.add(attrName);
					}
				}
			}
		} catch (Throwable th) {
			logger.warning("Unexpected error parsing scf-manifest ("+manifestFile.getAbsolutePath()+"): "+ th.getLocalizedMessage());
		}

		// Get a reference to the ear files that are in the root of
		// the scf target directory.
		File[] earFiles = scfTargetDir.listFiles(new FilenameFilter() {
			public boolean accept(File baseDir, String fileName) {
				if (fileName.toLowerCase().endsWith(".ear")
						&& !new File(baseDir.getAbsolutePath(), fileName)
						.isDirectory())
					return true;

				return false;
			}
		});

		// If we found wsrp zip artifacts, then....
		if (wsrpZipArtifacts != null) {
			try {
				// Get a reference to the WRSP mbean of the instance being
				// configured.
				ObjectName wsrpMbInstanceName = ObjectName.getInstance("jde:instanceName=" + this.instanceName + ",targetType=" + this.targetType + ",metricName=jas_owweb_configuration,metricGroup=Web Runtime,metricType=config");

				// Get the wsrp flag.
				isWsrp = ((Boolean) (mBeanServer.getAttribute(wsrpMbInstanceName, "installWSRP"))).booleanValue();
				logger.fine("Found existing configuration setting for installWSRP set to '" + isWsrp + "'");
			} catch (Exception ex) {
				logger.fine("Did not find existing configuration setting for WSRP. Default is to configure. ("+ ex.getMessage() + ")");
				isWsrp = true;
			}

			if (isWsrp) {
				// Get the full paths of all wsrp zip files found in the root
				// of the scf target directory.
				logger.fine("Setting up WSRP artifact zip files.");
				File[] wsrpArtifacts = scfTargetDir.listFiles(new FilenameFilter() {
					public boolean accept(File baseDir, String fileName) {
						if (fileName.toLowerCase().endsWith(".zip")
								&& !new File(baseDir.getAbsolutePath(),
										fileName).isDirectory())
							return true;

						return false;
					}
				});

				// There must be at least as many zip files as names in the manifest; extra zips
				// are allowed.
				if (wsrpArtifacts == null || wsrpArtifacts.length < wsrpZipArtifacts.size()) {
					throw new SCFException(50001L, "Expecting zip file artifacts for WSRP and failed to find the correct number.");
				}

				// Iterate through the files found and match up with the
				// names to their paths.
				for (int i = 0; i < wsrpArtifacts.length; i++) {
					for (int k = 0; k < wsrpZipArtifacts.size(); k++) {
						if (wsrpArtifacts[i].getName()
								.equalsIgnoreCase((String) wsrpZipArtifacts.get(k))) {
							logger.finest("Found WSRP zip file "
											+ wsrpArtifacts[i]
											                .getAbsolutePath());
							// Names from the manifest are replaced in place by full paths, matched
							// case-insensitively. A name with no matching file stays a bare name.
							wsrpZipArtifacts.set(k, wsrpArtifacts[i].getAbsolutePath());
						}// end if
					}// end for k
				}// end for i
			}// end if isWsrp
		}// end wsrpZipArtifacts != null

		// If there is no valid list of ear files in the root directory, fail.
		if (earFiles == null || earFiles.length == 0) {
			alertMessage = "Unable to prep the EAR files contained in the software component '"
					+ componentName
					+ "';  no ear files were found";
			logger.log(Level.WARNING, alertMessage);
			throw new SCFException(103L,
					alertMessage);
		}

		// For each of the ear files in the root directory...
		for (int i = 0; i < earFiles.length; i++) {
			// Create a sub directory for the ear contents.
			File extractDir = new File(this.scfTargetDir, earFiles[i].getName() + ".tmp");

			// If the ear directory exists...
			if (extractDir.exists()) {
				E1AgentUtils.recursiveDelete(extractDir);
			}

			// Ensure that the extract directory exists.
			extractDir.mkdirs();

			alertMessage = "Extracting the EAR file '"
					+ earFiles[i].getAbsolutePath() + "'.";
			logger.log(Level.FINE, alertMessage);
			this.sendNotification(new Notification("com.brivoza.mgmt.instance.deploy",
					this.objectName, System.currentTimeMillis(), alertMessage));

			try {
				E1AgentUtils.extractJarFile(earFiles[i].getAbsolutePath(),extractDir.getAbsolutePath(), true);

				File[] warFiles = extractDir.listFiles(new FilenameFilter() {
					public boolean accept(File baseDir, String fileName) {
						if (fileName.toLowerCase().endsWith(".war"))
							return true;

						return false;
					}
				});

				if (warFiles != null && warFiles.length != 0) {
					// Iterate throught he list of war files and repackage
					// the war files.
					for (int z = 0; z < warFiles.length; z++) {
						alertMessage = "Repackaging the WAR file '"
								+ warFiles[z].getAbsolutePath() + "'.";
						logger.log(Level.FINE, alertMessage);
						this.sendNotification(new Notification("com.brivoza.mgmt.instance.deploy",
								this.objectName, System.currentTimeMillis(),
								alertMessage));

						repackWar(warFiles[z].getParentFile().getAbsolutePath(), warFiles[z].getName());
					}

					// Repackage the modified contents.
					alertMessage = "Repackaging the EAR file '" + earFiles[i].getAbsolutePath() + "'.";
					logger.log(Level.FINE, alertMessage);
					this.sendNotification(new Notification("com.brivoza.mgmt.instance.deploy",this.objectName, System.currentTimeMillis(),alertMessage));

					// The EAR is rebuilt from the extracted directory, so the repacked WARs
					// replace the originals in place.
					E1AgentUtils.createJarFile(earFiles[i].getAbsolutePath(),extractDir.getAbsolutePath(), true);
					earList.add(earFiles[i]);
				}
			} catch (Exception e) {
				alertMessage = "Error Repackaging the EAR file " + e;
				logger.log(Level.FINE, alertMessage);
				throw new SCFException(alertMessage);
			}

		}

		targetFiles = (File[]) earList.toArray(new File[earList.size()]);

		return targetFiles;
	}

	/**
	 * This method will reload all of the jdelog.properties specified log files.
	 */
	public void reloadLogFiles() {
		// Load the log files.
		if (this.jdelogPropertiesManager != null)
			this.setLogDirs(this.jdelogPropertiesManager);

		// Files ending in .log, .err or .out are logs, as are rotated files containing ".log."
		// such as "x.log.1", but not ".lck" lock files.
		logCount = ServerLogFile.discoverLogs(this.instanceName, this.targetType, null, this.getLogDirs(), new FilenameFilter() {
			public boolean accept(File baseDir, String filePath) {
				return (filePath.toLowerCase().endsWith(".log")
						|| filePath.toLowerCase().endsWith(".err")
						|| filePath.toLowerCase().endsWith(".out") || (filePath.toLowerCase().indexOf(".log.") != -1 && !filePath.toLowerCase().endsWith(".lck")));
			}
		}, false);

		logger.finest("Found " + this.logCount + " logs for instance '"+ this.instanceName + "'");
	}

	/**
	 * This method will set the component name of which this instance should be
	 * based against.
	 * 
	 * @param componentName
	 *            the new component name (object name) of the instance.
	 */
	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	/**
	 * This method will return the component id upon which this instance is
	 * based.
	 * 
	 * @return the component name.
	 */
	public String getComponentName() {
		return this.componentName;
	}

	protected ObjectName getAppServerObjectName() throws MalformedObjectNameException, InstanceNotFoundException {
		ObjectName j2eeTarget = null;
		try {
			// Get a reference to the appserver objet name.
			j2eeTarget = ObjectName.getInstance(this.j2eeServer);

			// Get a reference to the appserver mbean.
			mBeanServer.getObjectInstance(j2eeTarget);
		} catch (MalformedObjectNameException malEx) {
			logger.log(Level.WARNING,"The instance property j2eeServer is invalid :  '" + this.j2eeServer+ "'.", malEx);
			throw malEx;
		} catch (InstanceNotFoundException infEx) {
			logger.log(Level.FINE,"Unable to find the requested j2ee server object with name '" + this.j2eeServer + "', the server may not be running.");
			throw infEx;
		}

		return j2eeTarget;
	}

	/**
	 * This method is responsible for moving the source file to the destination
	 * file and deleting the original file.
	 * 
	 * @param source
	 *            the file to be moved.
	 * @param destination
	 *            the file where the file should be moved to (full path).
	 * @return true if successful, otherwise false.
	 * @throws IOException
	 *             thrown if there is a file io exception
	 */
	protected boolean moveFile(File source, File destination) throws IOException {
		// If the copy succeeded, then attempt to remove the
		// original file.
		if (E1AgentUtils.copyFile(source, destination)) {
			source.delete();

			// Return true.
			return true;
		}

		// Return false.
		return false;
	}

	/**
	 * This method will update the web.xml file with the WSRP entries and the
	 * servlet init parameters of the instance.
	 * 
	 * @param sWebXmlFilePathName
	 *            the path of the web.xml file.
	 * @return false if the web.xml could not be processed.
	 */
	protected boolean updateWebXml(String sWebXmlFilePathName) {
		logger.info("Updating '" + sWebXmlFilePathName + "'");

		if (isWsrp) {
			logger.fine("Processing wsrp elements for file '" + sWebXmlFilePathName + "'");
			String tagName = null;
			XMLElement oracleServletsElement = null;
			// Each server type has its own manifest servlet element and tag name. When several
			// prefixes match, the last one checked, "owl_", wins.
			if (E1AgentUtils.compareTargetType(this.j2eeServer, "was")) {
				oracleServletsElement = E1AgentUtils.getSingleElementNode("ibm-servlets",new File(this.installPath, "scf-manifest.xml").getAbsolutePath());
				tagName = "servlet";
			}
			if (E1AgentUtils.compareTargetType(this.j2eeServer, "oas")) {
				oracleServletsElement = E1AgentUtils.getSingleElementNode("oas-servlets", new File(this.installPath, "scf-manifest.xml").getAbsolutePath());
				tagName = "servlet-mapping";
			}
			if (E1AgentUtils.compareTargetType(this.j2eeServer, "owl_")) {
				logger.finest("Found WSRP Entries for WLS in scf-manifest.xml");
				oracleServletsElement = E1AgentUtils.getSingleElementNode("wls-servlets", new File(this.installPath, "scf-manifest.xml").getAbsolutePath());
				tagName = "servlet-mapping";
			}

			if (oracleServletsElement != null) {
				if (!E1AgentUtils.addNodeSubElements(oracleServletsElement,	sWebXmlFilePathName, "web-app", tagName)) {
					String sMsg = "Problem adding nodes to file '"+ sWebXmlFilePathName + "'";
					logger.info(sMsg);
				}
				logger.finest("Successfully added WSRP information for WLS from scf-manifest.xml to web.xml");
			}
			
			logger.fine("Completed processing wsrp for file '" + sWebXmlFilePathName + "'");
			
		} else {
			logger.fine("No need to process file '" + sWebXmlFilePathName + "' for wsrp.");
		}

		// Process settings for the rest and webclient applications.
		try {
			XMLDocument doc = E1AgentUtils.parseXmlDocumentUsingDOMParser(sWebXmlFilePathName);
			Node n = null;
			if ("restserver".equals(targetType)) {
				n = doc.selectSingleNode("//servlet[servlet-class = 'com.oracle.e1.rest.JDERestProxyServlet']");
			} else if ("webserver".equals(targetType)) {
				n = doc.selectSingleNode("//servlet[servlet-class = 'com.brivoza.jas.ServletProxy']");
			}

			if ((n != null) && (n.getNodeType() == Node.ELEMENT_NODE)) {
				// Update the parameters according to whether or not this is a federated server.
				if(determineIsFederatedServer()) {
					setInitParam((Element) n,"jde.management.server.name", E1Agent.getAgent().getManagementServerName());
					setInitParam((Element) n,"jde.management.server.port", (new Integer(E1Agent.getAgent().getManagementServerPort())).toString());
					setInitParam((Element) n, "jde.instance.name", this.instanceName);
					setInitParam((Element) n, "jde.management.server.usesecurejmx", (E1Agent.getAgent().getManagementServerUsingSecureJMX() ? "true" : "false"));
					setInitParam((Element) n, "jde.management.server.httpport", (new Integer(E1Agent.getAgent().getManagementServerHttpPort())).toString());
					setInitParam((Element) n, "jde.management.server.usingssl", (E1Agent.getAgent().getManagementServerUsingSSL() ? "true" : "false"));
				}
				else {
					setInitParam((Element) n, "default_path", this.getConfigDir());
					setInitParam((Element) n, "jde.home", E1Agent.getAgent().getJdeHome());
					setInitParam((Element) n, "jde.instance.name", this.instanceName);
				}

				// Write out the resulting doc.
				FileOutputStream fos = null;
				// The file is rewritten only when the ServletProxy or JDERestProxy servlet was
				// found.
				try {
					fos = new FileOutputStream(sWebXmlFilePathName);
					doc.print(fos);
				} finally {
					try {
						fos.close();
					} catch (Throwable th) {
					}
				}
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "Unable to obtain XML document builder, unable to continue modifying web.xml", e);
			return false;
		}
		return true;
	}

	protected void setInitParam(Element servlet, String name, String value) {
		Element initParam = null;
		Node cChild = null;
		// Enumerate through the child nodes of the servlet.
		for (cChild = servlet.getFirstChild(); cChild != null; cChild = cChild.getNextSibling()) {
			// If the child is an element...
			if (cChild.getNodeType() == Node.ELEMENT_NODE
					&& "init-param".equals(cChild.getNodeName())) {
				// Look for the init param with the requested name.
				Node cAppInitParam = null;
				for (cAppInitParam = cChild.getFirstChild(); cAppInitParam != null; cAppInitParam = cAppInitParam
						.getNextSibling()) {

					if ((cAppInitParam.getNodeType() == Node.ELEMENT_NODE)
							&& "param-name".equals(cAppInitParam.getNodeName())) {
						String cName = "";
						for (Node cCurParamName = cAppInitParam
								.getFirstChild(); cCurParamName != null; cCurParamName = cCurParamName
								.getNextSibling()) {
							// A name split across several text nodes is joined before comparing.
							if (cCurParamName.getNodeType() == Node.TEXT_NODE)
								cName += cCurParamName.getNodeValue();
						}

						// If this init param is what we're looking for
						if (name.equals(cName)) {
							initParam = (Element) cChild;
							break;
						}
					}
				}
				// If found the init param we were looking for, break out of
				// loop
				if (initParam != null)
					break;
			}
		}

		if (initParam == null) {
			Node servletClass = null;
			try {
				servletClass = ((XMLNode) servlet).selectSingleNode("servlet-class");
			} catch (XSLException e) {
				// Without a servlet-class the init param is appended at the end.
			}

			initParam = servlet.getOwnerDocument().createElement("init-param");
			// add the new init param after the servlet-class element or as last
			// element
			if (servletClass != null && servletClass.getNextSibling() != null)
				servlet.insertBefore(initParam, servletClass.getNextSibling());
			else
				servlet.appendChild(initParam);

			Element parameterName = initParam.getOwnerDocument().createElement("param-name");
			Text parameterNameText = initParam.getOwnerDocument().createTextNode(name);
			parameterName.appendChild(parameterNameText);
			initParam.appendChild(parameterName);
		}

		// Check the value of the init-param
		Node cCurParamValue = null;
		for (cCurParamValue = initParam.getFirstChild(); cCurParamValue != null; cCurParamValue = cCurParamValue.getNextSibling()) {
			// Found param value element, break;
			if (cCurParamValue.getNodeType() == Node.ELEMENT_NODE
					&& "param-value".equals(cCurParamValue.getNodeName()))
				break;
		}

		// If we couldn't find an existing param- value, then create one.
		if (cCurParamValue == null) {
			Element newParamValue = initParam.getOwnerDocument().createElement("param-value");
			cCurParamValue = initParam.appendChild(newParamValue);
		}

		// Otherwise, we will remove the value.
		while (cCurParamValue.getFirstChild() != null)
			cCurParamValue.removeChild(cCurParamValue.getLastChild());

		// Now add a new text node.
		Text valueNode = initParam.getOwnerDocument().createTextNode(value);
		cCurParamValue.appendChild(valueNode);
	}

	/**
	 * This method is responsible for regenerating the web-app.war hierarchy.
	 * Initial implementation will be pretty much the same. Therefore, this
	 * method can be used for any application server specific changes.
	 * 
	 * @param warDirPath
	 *            the directory that contains the war file.
	 * @param warName
	 *            the name of the war file to repackage.
	 * @return true if the file was successfully repackaged, otherwise false.
	 */
	protected boolean repackWar(String warDirPath, String warName) throws Exception {
		// Create a temp directory to where the war file is located.
		File warStagingDir = new File(warDirPath, "_staging");
		warStagingDir.mkdir();

		logger.finest("Creating the directory " + warStagingDir
				+ " for staging activities.");

		try {
			// Setup the war file.
			File warFileHandle = new File(warDirPath, warName);

			// Extract the files.
			E1AgentUtils.extractJarFile(warFileHandle.getAbsolutePath(), warStagingDir.getAbsolutePath(), true);

			// Replace wsrp entries in web xml with generated entries
			try {
				if (isWsrp) {
					String eleName = null;
					String attrName = "location";
					// The WSDL addresses are rewritten to the agent host and the instance HTTP
					// port, for example "myhost:8080".
					String hostPort = E1Agent.getAgent().getHostName() + ":" + this.httpPort;
					boolean wsrpExtracted = false;

					logger.fine("Beginning to extract wsrp artifacts.");

					// Create a list of file handles to reprsent the wsrp
					// artifacts.
					File[] wsrpArtifacts = new File[wsrpZipArtifacts.size()];
					for (int i = 0; i < wsrpZipArtifacts.size(); i++) {
						wsrpArtifacts[i] = new File(
								(String) wsrpZipArtifacts.get(i));
					}

					logger.finest("Attempting to Check j2eeServer object : "
							+ this.j2eeServer
							+ " to see if it supports WSRP.");
					// Only zip files whose name contains the server family tag ("oracle", "ibm" or
					// "wls") are extracted into the WAR.
					if (E1AgentUtils.compareTargetType(this.j2eeServer, "oas")) {
						for (int i = 0; i < wsrpArtifacts.length; i++) {
							if (wsrpArtifacts[i].getName().indexOf("oracle") != -1) {
								E1AgentUtils.extractJarFile(
										wsrpArtifacts[i].getAbsolutePath(),
										warStagingDir.getAbsolutePath(), true);
								wsrpExtracted = true;
								logger.finer("Extracted wsrp artifact '"
										+ wsrpArtifacts[i].getAbsolutePath()
										+ "'");
							}
						}
						eleName = "oas-wsdl";
					}
					if (E1AgentUtils.compareTargetType(this.j2eeServer, "was")) {
						for (int i = 0; i < wsrpArtifacts.length; i++) {
							if (wsrpArtifacts[i].getName().indexOf("ibm") != -1) {
								E1AgentUtils.extractJarFile(
										wsrpArtifacts[i].getAbsolutePath(),
										warStagingDir.getAbsolutePath(), true);
								wsrpExtracted = true;
								logger.finer("Extracted wsrp artifact '"
										+ wsrpArtifacts[i].getAbsolutePath()
										+ "'");
							}
						}
						eleName = "ibm-wsdl";
						Object version = null;
						try {
							version = mBeanServer.getAttribute(ObjectName
									.getInstance(this.j2eeServer), "wasVersion");
						} catch (MBeanException e1) {
							logger.warning("Problem getting WAS version '"
									+ e1.getMessage() + "'");
						} catch (AttributeNotFoundException e1) {
							logger.warning("Problem getting WAS version '"
									+ e1.getMessage() + "'");
						} catch (InstanceNotFoundException e1) {
							logger.warning("Problem getting WAS version '"
									+ e1.getMessage() + "'");
						} catch (ReflectionException e1) {
							logger.warning("Problem getting WAS version '"
									+ e1.getMessage() + "'");
						} catch (MalformedObjectNameException e1) {
							logger.warning("Problem getting WAS version '"
									+ e1.getMessage() + "'");
						}
						String wasVersion = "6.0";

						if (version != null) {
							wasVersion = version.toString();
							logger.info("Websphere Version is '" + wasVersion
									+ "'");
						}

					}
					if (E1AgentUtils.compareTargetType(this.j2eeServer, "owl_")) {
						for (int i = 0; i < wsrpArtifacts.length; i++) {
							if (wsrpArtifacts[i].getName().indexOf("wls") != -1) {
								E1AgentUtils.extractJarFile(
										wsrpArtifacts[i].getAbsolutePath(),
										warStagingDir.getAbsolutePath(), true);
								wsrpExtracted = true;
								logger.finer("Extracted wsrp artifact '"
										+ wsrpArtifacts[i].getAbsolutePath()
										+ "'");
							}
						}
						eleName = "wls-wsdl";

					}
					// Any WSRP failure in this block is caught below and turns WSRP off for the
					// rest of the install, including the class loader mode choice.
					if (!wsrpExtracted) {
						logger.finer("Extraction did not occur, war file will not contain wsrp artifacts.");
						throw new SCFException(50003L,
								"Problem extracting WSRP zip file.");
					}

					// get components from agent manifest
					XMLElement wsdls = E1AgentUtils.getSingleElementNode(
							eleName, this.installPath + File.separator
							+ "scf-manifest.xml");
					if (wsdls == null) {
						throw new SCFException(50002L,
								"Can't find wsdl Element in scf-manifest.xml");
					}
					ArrayList files = E1AgentUtils.getElementValues(wsdls, "file",
							"relativepath");
					if (files == null) {
						throw new SCFException(50002L,
								"Problem getting wsdl relative paths.");
					} else {
						for (int i = 0; i < files.size(); i++) {
							String strgPathMod = "";
							if (warStagingDir.getAbsolutePath().endsWith(
									File.separator)) {
								strgPathMod = "";
							} else {
								strgPathMod = File.separator;
							}
							updateWsdlSoapAddress(warStagingDir
									.getAbsolutePath()
									+ strgPathMod + (String) files.get(i),
									attrName, hostPort);
						}
					}
				} else {
					logger.info("Software component does not contain WSRP "
							+ "artifacts or was disabled by user.");
				}
			} catch (Exception e) {
				logger.warning(e.getLocalizedMessage()
						+ ": WSRP zip file did not exist, or failed to extract.  Possible unsupported web server type.");
				isWsrp = false;
			}

			if (!targetType.equals("orchestratorstudio") &&
					!targetType.equals("adfserver") ) {
				logger.finest("Calling updateWebXml to update the web.xml file with information from scf-manifest.xml");
				updateWebXml(warStagingDir.getAbsolutePath() + File.separatorChar + "WEB-INF" + File.separatorChar + "web.xml");
				logger.finest("Successfully updated web.xml with information from scf-manifest.xml file");

				logger.finest("Calling updateWeblogicXml to update the weblogic.xml file with information");
				updateWeblogicXml(warStagingDir.getAbsolutePath() + File.separatorChar + "WEB-INF" + File.separatorChar + "weblogic.xml");
				logger.finest("Successfully updated weblogic.xml with information");
			}

			if (targetType.equals("adfserver")) {
				logger.finest("Updating the weblogic.xml file with information for "+this.instanceName);
				File weblogicXmlFileHandle = new File(warStagingDir.getAbsolutePath() + File.separatorChar + "WEB-INF" + File.separatorChar + "weblogic.xml");
				FileReader reader = new FileReader(weblogicXmlFileHandle);
				char[] charBuff = new char[1];
				StringBuffer b = new StringBuffer(1024);
				while (reader.read(charBuff) != -1) {
					b.append(charBuff);
				}
				// Each ADF instance gets its own library name, for example
				// "oracle.jde.app.library_ADF1".
				String sWebLogicXML = b.toString().replace("oracle.jde.app.library", "oracle.jde.app.library_" + this.instanceName);
				FileWriter fw = new FileWriter(weblogicXmlFileHandle);
				fw.write(sWebLogicXML);
				fw.flush();
				fw.close();
				logger.finest("Successfully updated weblogic.xml with information for "+this.instanceName);
			}

			try {
				boolean federated = determineIsFederatedServer();

				// The application server type decides whether the config files
				// have to be copied into the war.
				String targetType = ObjectName.getInstance(this.j2eeServer).getKeyProperty("targetType");

				if (("webclient.war".equals(warName)
						|| "JDERestProxy.war".equals(warName) 
						|| "JDEADFContainer.war".equals(warName) 
						|| "OrchestratorStudio.war".equals(warName) 
						)
						&& (federated || (targetType.indexOf("owl") != -1))) {

					String[] fnames = null;

					if ("webclient.war".equals(warName))
						fnames = new String[] { "jas.ini", "jdbj.ini",
								JdelogPropertiesManager.JDELOG_PROP_FILE_NAME,
								"browscap.ini", "tnsnames.ora", "TokenGen.ini",
								"rest.ini" };
					else if ("JDERestProxy.war".equals(warName)) {
						// Copy the jdelog.properties and rest.ini files to the
						// WEB-INF\classes directory of the web app
						fnames = new String[] {
								JdelogPropertiesManager.JDELOG_PROP_FILE_NAME,
								"rest.ini" };
					}
					else if ("OrchestratorStudio.war".equals(warName)) {
						fnames = OrchestratorStudio.CONFIG_FILES;
					}
					else if ("JDEADFContainer.war".equals(warName)) {
						fnames = ADFServer.CONFIG_FILES;
					}

					File from, to = null;
					for (int i = 0; i < fnames.length; i++) {
						from = new File(getConfigDir(), fnames[i]);
						to = new File(warStagingDir.getAbsolutePath() + File.separator + "WEB-INF" + File.separator + "classes", fnames[i]);

						// Check if file already exists in war and zap it.
						if (from.exists() && to.exists()) {
							to.delete();
						}

						// Now copy the file from config to war dir.
						if (from.exists() && !to.exists()) {
							try {
								E1AgentUtils.copyFile(from, to);
							} catch (IOException ioe) {
								logger.log(Level.WARNING,
										"Unable to copy file '"
										+ fnames[i]
										+ "' into WAR during re-package", ioe);
							}
						}
					}
					if ("webclient.war".equals(warName)) {
						// create MailMerge directory under webclient.war
						File mailMergeDirHandle = new File(warStagingDir,
								"MailMerge");
						if (!mailMergeDirHandle.exists())
							mailMergeDirHandle.mkdir();
						// create an empty file so the MailMerge folder is kept
						File empty = new File(mailMergeDirHandle, "empty.txt");
						if (!empty.exists())
							empty.createNewFile();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Delete of the war and repack it.
			if (warFileHandle.exists())
				warFileHandle.delete();
			E1AgentUtils.createJarFile(warFileHandle.getAbsolutePath(),	warStagingDir.getAbsolutePath(), true);

			// Now delete the staged files.
			E1AgentUtils.recursiveDelete(warStagingDir);
		} catch (IOException ioe) {
			logger.log(Level.WARNING,
					"Caught exception while repacking WAR File '"
					+ warDirPath + File.separatorChar + warName
					+ "'.", ioe);
			// Any failure makes the method return false, but prepEarFiles ignores the result.
			return false;
		} catch (Throwable t) {
			return false;
		}

		return true;
	}

	/**
	 * This method is responsible for changing (replacing) an existing component
	 * with another component that has been defined in the environment
	 * configuration document.
	 * 
	 * @param componentWithVersion
	 *            the fully qualified component name ("component/version") of
	 *            the component to change to.
	 * @param userName
	 *            the user that requested the change, may be null.
	 * @throws Exception
	 *             if the change of component failed.
	 */
	public void changeComponentWithUserName(String componentWithVersion, String userName) throws Exception{

		try {
			// Get a reference to the old component name.
			String oldComponentName = this.componentName;

			// Check if the server is currently running.
			boolean wasRunning = (getState() == 1 ? true: false);

			// Alter the component in the targets managed bean.
			ObjectName targetsGroupObjectName = new ObjectName("jde:targetType=ManagedTargets");
			String[] params = new String[] { this.instanceName, "componentName",	componentWithVersion };
			String[] paramTypes = new String[] { "java.lang.String",
					"java.lang.String", "java.lang.String" };

			// The new component's EARs are prepared before any change. A failure here leaves the
			// old component and the ManagedTargets entry unchanged.
			File[] earFiles = prepEarFiles(ObjectName.getInstance(componentWithVersion));
			
			if (!deployData.isEmpty()) deployData.clear();

			Object result = E1AgentUtils.extractXMLValue(this.installPath + File.separatorChar + "scf-manifest.xml","/scf-manifest/classLoaderMode/@value","java.lang.String", null);
			if (result != null) this.classLoaderMode = (String) result;

			deployData.put("targetType", targetType);

			if (this.classLoaderMode == null) {
				if ("sbfserver".equals(targetType) || isWsrp)
					this.classLoaderMode = "PARENT_FIRST";
				else {
					this.classLoaderMode = "PARENT_LAST";
					// Let the application server specific subclass adjust the mode.
					try { this.classLoaderMode = setClassLoaderMode(this.classLoaderMode); } 
					catch (Exception ex) { throw new Exception("Failed to set setClassLoaderMode in WAS server. "+ ex.toString()); }
				}
			}

			deployData.put("classLoaderMode", this.classLoaderMode);

			// Redeploy the ear to the underlying application server.
			ObjectName jasEarRedeployObjectName = getAppServerObjectName();
			
			
			try {
				String actualMbeanName=instanceName;
				
				for (int i = 0; i < earFiles.length; i++) {
					if (earFiles.length > 1) {
						// The redeploy names follow the same rule as install: the instance name
						// for one EAR, "<instance>_<ear>" for several.
						String deployName = earFiles[i].getName().substring(0, earFiles[i].getName().indexOf(".ear"));
						actualMbeanName = this.instanceName + "_" + deployName;
					}
					
					logger.log(Level.FINE,"Redeploying ear '"+ earFiles[i].getName() + " with appservername : "+actualMbeanName);
					mBeanServer.invoke(jasEarRedeployObjectName,"redeployEAR",new Object[] { earFiles[i].getAbsolutePath(),actualMbeanName, deployData},new String[] { "java.lang.String","java.lang.String", "java.util.Map" });
				}
				
			} catch (Exception ex) {
				String alertMessage = "Caught exception while performing change component '" + componentWithVersion + "' for instance" + instanceName + "\n" + ex;
				logger.log(Level.WARNING, alertMessage, ex);
				throw new Exception(alertMessage);
			}

			// configure the JVM options (including heap sizes)
			configureJvmArgs();

			// Update the component name in the ManagedTargets mbean.
			mBeanServer.invoke(targetsGroupObjectName,"changeInstanceProperty", params, paramTypes);

			// Create a historical record of the operation.
			XMLElement changeComponentHistory = recordHistoricalEvent("changeComponent");
			changeComponentHistory.setAttribute("instanceName", this.instanceName);
			if (this.objectName != null)
				changeComponentHistory.setAttribute("objectName", this.objectName.toString());
			changeComponentHistory.setAttribute("targetType", this.targetType);
			changeComponentHistory.setAttribute("oldComponent",oldComponentName);
			String newDesc= null;
			if (userName != null) {
				changeComponentHistory.setAttribute("userName", userName);

			}
			try {
				changeComponentHistory.setAttribute("oldVersion",mBeanServer.getAttribute(ObjectName.getInstance(oldComponentName), "version").toString());
				changeComponentHistory.setAttribute("oldDescription",mBeanServer.getAttribute(ObjectName.getInstance(oldComponentName), "description").toString());
			} catch (Throwable t) {
			}
			try {
				changeComponentHistory.setAttribute("newVersion",mBeanServer.getAttribute(ObjectName.getInstance(componentWithVersion), "version").toString());
				newDesc = (String)mBeanServer.getAttribute(ObjectName.getInstance(componentWithVersion),"description");
				changeComponentHistory.setAttribute("newDescription",newDesc);
			} catch (Throwable t) {
			}

			this.componentName = componentWithVersion;
			changeComponentHistory.setAttribute("newComponent",componentWithVersion);

			// Save the document.
			saveHistoryDocument();

			try {
				// Unregister the configuration managed beans from the platform mbeanserver.
				Set mBeans = mBeanServer.queryNames(ObjectName.getInstance("jde:instanceName="+ this.instanceName + ",metricType=config,*"),null);

				for (Iterator beanIter = mBeans.iterator(); beanIter.hasNext(); ) {
					try {
						mBeanServer.unregisterMBean((ObjectName) beanIter.next());
					} catch (Throwable ex) {
					}
				}

				// Unregister / replace the registry and reload the target beans.
				theRegistry.resetMetadata();
				theRegistry = Registry.getRegistry(this,null);
				extractComponentMBeanDescriptor(componentWithVersion);
				loadTargetMBeanDescriptors(theRegistry, componentWithVersion);
				loadConfigurationMetricsFromRegistry();

				if (!getTargetType().equalsIgnoreCase("orchestratorstudio") &&
						!getTargetType().equalsIgnoreCase("adfserver") ) {
					// reload the jdelog.properties for the instance.
					jdelogPropertiesManager = new JdelogPropertiesManager(this,getConfigDir()	+ File.separatorChar + JdelogPropertiesManager.JDELOG_PROP_FILE_NAME);
				}

				// Reload the config.properties for the instance.
				configPropertiesManager = new ConfigPropertiesManager(this,	getConfigDir() + File.separatorChar + ConfigPropertiesManager.CONFIG_PROP_FILE_NAME);
			} catch (Throwable t) {
			}

			// Perform a default config of the instance.
			this.performDefaultConfig(null);

			// Send a notification.
			this.sendNotification(new Notification("jde.target.change.component",this.objectName, System.currentTimeMillis(),newDesc));

			// If the service was originally running, or this is a rest server,
			// or a webserver on was, then restart it.
			if (wasRunning || "restserver".equals(targetType) || ("webserver".equals(targetType) && E1AgentUtils.compareTargetType(this.j2eeServer, "was"))) {
				boolean isClustered = ((Boolean) mBeanServer.invoke(jasEarRedeployObjectName, "isClustered", null, null)).booleanValue();
				logger.log(Level.FINE,"Retrieved isClustered to be " + isClustered + " for Server/Cluster represented by "	+ jasEarRedeployObjectName.getCanonicalName());
				if (isClustered && E1AgentUtils.compareTargetType(this.j2eeServer, "was")) {
		            mBeanServer.invoke(jasEarRedeployObjectName, "stopAll", new Object[] { this.instanceName },  new String[] { "java.lang.String" });
		            int iApplicationState = this.getState();
		            logger.log(Level.FINE,"In WebServer changeComponentWithUserName API, after call to stopAll, status of instance is " + iApplicationState );
		            short iRetryCount = 0;
		            // The wait polls the state once a second, up to 300 times, before moving
		            // on.
		            while ((iApplicationState != 3) && (iRetryCount < 300)) {	
		                logger.log(Level.FINE,"In WebServer changeComponentWithUserName API, after call to stopAll, waiting for instance to stop " + iRetryCount + " time."  );
		                try { Thread.currentThread().sleep(1000); iRetryCount++; } 
		                catch (InterruptedException e) {iRetryCount++;} 
		                iApplicationState = this.getState();
		            }
		            logger.log(Level.FINE,"In WebServer changeComponentWithUserName API, waiting after stopAll call, status of instance is " + this.getState() ); 
		            mBeanServer.invoke(jasEarRedeployObjectName, "startApplication", new Object[] { this.instanceName },  new String[] { "java.lang.String" });
		            iApplicationState = this.getState();
		            logger.log(Level.FINE,"In WebServer changeComponentWithUserName API, after call to startApplication, status of instance is " + iApplicationState );     
		            iRetryCount = 0;
		            while ((iApplicationState != 1) && (iRetryCount < 300)) {
		                logger.log(Level.FINE,"In WebServer changeComponentWithUserName API, after call to startApplication, waiting for instance to start " + iRetryCount + " time." );
		                try { Thread.currentThread().sleep(1000); iRetryCount++; } 
		                catch (InterruptedException e) {iRetryCount++;} 
		                iApplicationState = this.getState();
		            }	          
		            logger.log(Level.FINE,"In WebServer changeComponentWithUserName API, waiting after startApplication call, status of instance is " + this.getState() ); 
				} 
				else {
		            logger.log(Level.FINE,"Restarting J2EE server (" +jasEarRedeployObjectName.getCanonicalName() + ").");
		            logger.log(Level.FINE,"Restarting J2EE server (" +jasEarRedeployObjectName.getCanonicalName() + ").");
					mBeanServer.invoke(jasEarRedeployObjectName, "restart",null, null);
				}
			}
			
			if ("webserver".equals(targetType)) {
				File deployedLocation = new File(this.getDeployedLocation());
				
				boolean federated = determineIsFederatedServer();
				
				if (getState()!= 1 && ! wasRunning  && 
						E1AgentUtils.compareTargetType(this.j2eeServer, "owl_")) {
					if(((String) mBeanServer.getAttribute(ObjectName.getInstance(jasEarRedeployObjectName), "owlVersion")).contains("12.2.1.3")) {
						// On WebLogic 12.2.1.3 the redeployed instance is started
						// once and then stopped again.

						// Start instance
						mBeanServer.invoke(jasEarRedeployObjectName, "startApplication", new Object[] { this.instanceName },  new String[] { "java.lang.String" });
						int iApplicationState = this.getState();
						logger.log(Level.FINE,"In WebServer changeComponentWithUserName API, after call to startApplication, status of instance is " + iApplicationState );
						short iRetryCount = 0;
						while ((iApplicationState != 1) && (iRetryCount < 300)) {
							logger.log(Level.FINE,"In WebServer changeComponentWithUserName API, after call to startApplication, waiting for instance to start " + iRetryCount + " time." );
							try { Thread.currentThread().sleep(1000); iRetryCount++; } 
							catch (InterruptedException e) {iRetryCount++;} 
							iApplicationState = this.getState();
						}	
						logger.log(Level.FINE,"In WebServer changeComponentWithUserName API, after call to startApplication and wait, status of instance is " + iApplicationState );

						// Now Stop Instance
						this.stop(null);
					}
				}


				// On iSeries platform set permissions on the file system
				if ("os400".equals(E1Agent.getAgent().getPlatform())
						&& deployedLocation.exists() && (!federated)) {
					String location = deployedLocation.getParentFile()
					.getParentFile().getParent();
					String[] cmdParams = { "localhost", "*CURRENT", "*CURRENT" };
					long systsem_timeout = 0;
					String chmodCommand = getIseriesChmodCmd(location);

					if (chmodCommand != null) {
						ProcessIseriesCommands processCommand = new ProcessIseriesCommands(
								cmdParams, chmodCommand, null, systsem_timeout);
						logger.info("Setting authorities on directory '"
								+ location + "'");
						try {
							processCommand.spawnChildProcess();
						} catch (Exception e) {
							logger.warning("Error occurred when running the iSeries command '"
									+ chmodCommand
									+ "'. Error: "
									+ e.getMessage());
							logger.warning("Authorities could not be set on the directory '"
									+ location
									+ "'.  This will need to occur before accessing the instance '"
									+ this.instanceName + "'");
						} finally {
							if (processCommand != null)
								processCommand.cleanUp();
						}
					} else {
						logger.warning("iSeries command could not be created. Authorities could not be set on the directory '"
								+ location
								+ "'.  This will need to occur before accessing the instance '"
								+ this.instanceName + "'");
					}
				}

				// The redeployment may have removed the mail merge directory
				// (which is in the webclient directory), so it is created here.
				logger.log(Level.FINE, "Creating the mail merge location for '" + this.instanceName + "'.");
				try {
					File mailMergeDir = null;

					if (E1AgentUtils.compareTargetType(this.j2eeServer, "owl_")) {
						try {
							String loc = mBeanServer.invoke(getAppServerObjectName(), "getDeployedLocation", new Object[] { instanceName }, new String[] { "java.lang.String" }).toString();
							mailMergeDir = new File(loc, File.separatorChar + "app" + File.separatorChar + "webclient.war" + File.separatorChar + "MailMerge");
							logger.log(Level.FINE, "MailMerge location '" + mailMergeDir.getAbsolutePath() + "' for performing mail merges for instance '" + this.instanceName + "'.");
						} catch (Exception e) {
							logger.log(Level.WARNING,"Failed to get deploy location from WLS", e);
							mailMergeDir = new File(deployedLocation.getAbsolutePath(),"MailMerge");
						}
					} else {
						mailMergeDir = new File(deployedLocation.getAbsolutePath(),"MailMerge");
					}

					if (!mailMergeDir.exists() && (!federated)) {
						logger.log(Level.FINE, "Creating the directory '"
								+ mailMergeDir.getAbsolutePath()
								+ "' for performing mail merges for instance '"
								+ this.instanceName + "'.");
						mailMergeDir.mkdirs();

						// on iSeries platform set permissions on the file system
						if ("os400".equals(E1Agent.getAgent().getPlatform())
								&& deployedLocation.exists() && !federated) {
							// Change ownership on the newly created MailMerge
							String cmdGrantAllParams = "MailMerge";
							OS400Utils os400Utils = new OS400Utils("localhost");
							os400Utils.changeOS400DirOwner(deployedLocation,
									cmdGrantAllParams);

							String assignPermParams = "*RWX";
							String authorityUsersParams = "*PUBLIC";
							boolean permResult = false;

							// Add *PUBLIC *RWX authority to the folder
							permResult = os400Utils.assignDirPermissions(mailMergeDir
									.getAbsolutePath(), authorityUsersParams,
									assignPermParams);
							if (!permResult)
								logger.warning("Giving '"
										+ assignPermParams
										+ "' permissions to folder '"
										+ mailMergeDir.getAbsolutePath()
										+ "' for user '"
										+ authorityUsersParams
										+ "' failed, manual configuration may be necessary.");
						}

					}

				} catch (Throwable t) {
				}

				logger.log(Level.FINE, "Creating the MOQUEUE location for '" + this.instanceName + "'.");
				try {
					File moqueueDir = new File(deployedLocation.getAbsolutePath(),	"moqueue");

					if (!moqueueDir.exists() && (!federated)) {
						logger.log(Level.FINE, "Creating the directory '"
								+ moqueueDir.getAbsolutePath()
								+ "' for instance '" + this.instanceName + "'.");
						moqueueDir.mkdirs();

						// on iSeries platform set permissions on the file system
						if ("os400".equals(E1Agent.getAgent().getPlatform())
								&& deployedLocation.exists() && !federated) {
							// Change ownership on the newly created moqueue
							String cmdAllParams = "moqueue";
							OS400Utils os400Utils = new OS400Utils("localhost");
							os400Utils.changeOS400DirOwner(deployedLocation,
									cmdAllParams);
						}

					}
				} catch (Throwable t) {
				}

			}
			logger.log(Level.INFO, "Finished change component for instance '" + this.instanceName);
		} finally {
			// Send a notification denoting completion.
			this.sendNotification(new Notification("com.brivoza.mgmt.instance.deploy",this.objectName,System.currentTimeMillis(),"DEPLOYMENT FINISHED"));
		}
	}

	/**
	 * This method will allow the caller to set the J2EE Server instance of which
	 * this instance belongs to.
	 * 
	 * @param j2eeServer
	 *            the object name of the j2ee server instance.
	 */
	public void setJ2eeServer(String j2eeServer) {
		// Set the j2ee server reference.
		this.j2eeServer = j2eeServer;
	}

	/**
	 * This method will return the j2ee server object name.
	 * 
	 * @return the j2ee object name.
	 */
	public String getJ2eeServer() {
		return j2eeServer;
	}

	/**
	 * This method is responsible for overriding the post register method to load
	 * other managed beans.
	 * 
	 * @param registrationDone
	 *            the registration flag.
	 */
	public void postRegister(Boolean registrationDone) {
		// Handle the registration.
		super.postRegister(registrationDone);

		// If the registration was sucessful, then...
		if (registrationDone.booleanValue()) {
			try {
				// Create the jdelog.properties monitor / manager
				jdelogPropertiesManager = new JdelogPropertiesManager(this,getConfigDir()	+ File.separatorChar + JdelogPropertiesManager.JDELOG_PROP_FILE_NAME);

				// Register the application with the application server in the
				// background, retrying every 15 seconds up to 40 times.
				new Thread() {
					// Registration is retried every 15 seconds, up to 40 attempts, which is about
					// 10 minutes, because the app server bean may register after this one.
					public void run() {
						try {
							int counter = 0;
							while (true) {
								Thread.sleep(15000);

								try {
									counter++;
									registerAppToWebServer();
									break;
								} catch (Exception ex) {
									if (counter >= 40)
										break;
								}
							}
						} catch (InterruptedException interEx) {
						}
					}
				}.start();

				// Set the log dirs.
				this.setLogDirs(this.jdelogPropertiesManager);
			} catch (Throwable t) {
				logger.log(Level.WARNING,"Unable to create a jdelog.properties object for instance '"	+ this.instanceName + "'.", t);
			}

			try {
				configPropertiesManager = new ConfigPropertiesManager(this,	getConfigDir() + File.separatorChar + ConfigPropertiesManager.CONFIG_PROP_FILE_NAME);
			} catch (Throwable t) {
				logger.log(Level.WARNING,"Unable to create a config.properties object for instance '"+ this.instanceName + "'.", t);
			}
		}
	}

	/**
	 * This method is responsible for overriding the pre-register method that is
	 * invoked before the registry / platform has deregistered the managed bean.
	 * This method will handle the unregistration of any submanaged beans that
	 * must be unregistered prior to the removal of the primary managed bean.
	 */
	public void preDeregister() throws Exception {
		// If the jdelog.properties manager is defined, then...
		if (jdelogPropertiesManager != null
				&& jdelogPropertiesManager.getObjectName() != null) {
			// Unregister the object.
			try {
				mBeanServer.unregisterMBean(jdelogPropertiesManager
						.getObjectName());
			} catch (Throwable t) {
				logger.log(Level.WARNING,"Unable to unregister the jdelog.properties object for instance '"+ this.instanceName + "'.", t);
			}
		}

		if (configPropertiesManager != null
				&& configPropertiesManager.getObjectName() != null) {
			// Unregister the object.
			try {
				mBeanServer.unregisterMBean(configPropertiesManager
						.getObjectName());
			} catch (Throwable t) {
				logger.log(Level.WARNING,"Unable to unregister the config.properties object for instance '"+ this.instanceName + "'.", t);
			}
		}

		super.preDeregister();
	}

	/**
	 * This method will form the URL that can be used to access the application.
	 * 
	 * @return the URL that accesses the application behind the instance.
	 */
	public String getUrl() {
		String url = null;

		try {
			if (E1AgentUtils.compareTargetType(this.j2eeServer, "was")) {
				// Get the host that the web server is connecting to.
				String host = mBeanServer.getAttribute(	ObjectName.getInstance(this.j2eeServer), "hostName").toString();

				// Build the url.
				String protPrefix = "http://";
				if (this.useSsl) {
					protPrefix = SCHEME_HTTPS;
				}
				// Only WAS servers get a real URL built from the host name and HTTP port.
				url = protPrefix + host + ":" + this.httpPort + "/" + "jde" + "/" + "owhtml" + "/";
			} else
				url = "www.yahoo.com";
		} catch (Throwable t) {
			logger.log(Level.WARNING, "Unable to build the access url for instance '"+ instanceName + "'.", t);
		}

		// Return the url.
		return url;
	}

	/**
	 * This method will return the http port
	 * 
	 * @return the http port.
	 */
	public int getHttpPort() {
		return httpPort;
	}

	/**
	 * This method will allow the caller to set the http server environment name.
	 * 
	 * @param httpServer
	 *            the http server environment name.
	 * @throws Exception
	 *             thrown if the property could not be set.
	 */
	public void setHttpServer(String httpServer) throws Exception {
		logger.log(Level.FINE, "Setting the http server for instance '"+ this.getInstanceName() + "' to '" + httpServer + "'.");

		FileOutputStream fos = null;

		try {
			// The "<instance>.properties" file in the config directory holds httpServer,
			// configDirty and dirtyFiles together. Each writer loads the whole file and stores it
			// again, so the other keys are kept.
			File propFile = new File(configDir, instanceName + ".properties");
			Properties properties = new Properties();

			if (propFile.exists())
				properties.load(new FileInputStream(propFile));

			// Set the http server.
			properties.setProperty("httpServer", httpServer);

			// Open the properties file.
			fos = new FileOutputStream(propFile);

			// Store the properties with nocomments.
			properties.store(fos, null);
		} catch (Throwable t) {
			logger.log(Level.WARNING, "Unable to persist the HTTP server", t);
			throw new Exception("Unable to persist the HTTP server", t);
		} finally {
			if (fos != null)
				fos.close();
		}
	}

	/**
	 * This method will return the http server environment name.
	 * 
	 * @return the http server environment name.
	 */
	public String getHttpServer() throws Exception {
		try {
			// Get a reference to the properties file.
			File propFile = new File(configDir, instanceName + ".properties");

			// If the properties file doesnt exists, return null.
			if (!propFile.exists())
				return null;

			// Load it.
			Properties properties = new Properties();
			properties.load(new FileInputStream(propFile));

			// Return the http server.
			return properties.getProperty("httpServer");
		} catch (Throwable t) {
			logger.log(Level.WARNING,"Unable to obtain the HTTP server", t);
			throw new Exception("Unable to obtain the HTTP server", t);
		}
	}

	public void setSecureProtocol(boolean secureProtocol) {
		this.secureProtocol = secureProtocol;
		updateInstancePropertyInTargetsXml(instanceName, "secureProtocol",String.valueOf(secureProtocol));
		updateEndpointUrl();
	}

	public boolean isSecureProtocol() {
		return secureProtocol;
	}

	public void setUrlPort(int urlPort) {
		this.urlPort = urlPort;
		updateInstancePropertyInTargetsXml(instanceName, "urlPort", urlPort + "");
		updateEndpointUrl();
	}

	public int getUrlPort() {
		return urlPort;
	}

	/**
	 * An empty host name falls back to the agent's public IP, then its host name, then "".
	 */
	public void setUrlHostName(String urlHostName) {
		if (urlHostName.trim().isEmpty()) {
			logger.log(Level.WARNING,
					"Passed in url hostname is empty. Will try to get it usual way. ");
			try {
				this.urlHostName = (String) mBeanServer.getAttribute(
						ObjectName.getInstance("jde:targetType=jdeAgent"),
						"publicIpAddress");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (this.urlHostName == null || "".equals(this.urlHostName)) {
				try {
					this.urlHostName = (String) mBeanServer.getAttribute(
							ObjectName.getInstance("jde:targetType=jdeAgent"),
							"hostName");
				} catch (Exception e) {
					logger
					.log(
							Level.WARNING,
							"Unable to get hostname in setUrlHostName for instance "
							+ instanceName, e);
					// Eat it, don't fail because we can't get hostname
					this.urlHostName = "";
				}
			}
		} else {
			this.urlHostName = urlHostName;
		}
		updateInstancePropertyInTargetsXml(instanceName, "urlHostName", this.urlHostName);
		updateEndpointUrl();
	}

	public String getUrlHostName() {
		return urlHostName;
	}

	public void setFullyQualifiedDomainName(String fullyQualifiedDomainName) {
		this.fullyQualifiedDomainName = fullyQualifiedDomainName;
		updateInstancePropertyInTargetsXml(instanceName,"fullyQualifiedDomainName", fullyQualifiedDomainName);
	}

	public String getFullyQualifiedDomainName() {
		return this.fullyQualifiedDomainName;
	}

	public void setAccessUrl(String accessUrl) {
		this.accessUrl = accessUrl;
	}

	public String getAccessUrl() {
		return accessUrl;
	}

	public Hashtable getContextMapping() {
		return this.contextMapping;
	}

	public String getDeployedLocation() {
		return getDeployedLocation(null);
	}

	/**
	 * The webapp defaults to "webclient". The path layout depends on the server type, and null is
	 * returned for unknown types or on any error.
	 */
	public String getDeployedLocation(String webAppName) {
		if (webAppName == null)
			webAppName = "webclient";
		try {

			ObjectName appServerObjectName = this.getAppServerObjectName();
			String targetType = appServerObjectName.getKeyProperty("targetType");
			String retValue;

			StringBuffer sb = new StringBuffer();
			if ("oas_1013".equals(targetType) || "oas".equals(targetType)) {
				// <oracleHome>/j2ee/<server>/applications/<instance>/<webapp>
				ObjectName parent = (ObjectName) mBeanServer.getAttribute(appServerObjectName, "parentObjectName");
				sb.append(mBeanServer.getAttribute(parent, "oracleHome")).append(File.separatorChar).append("j2ee");
				sb.append(File.separatorChar).append(mBeanServer.getAttribute(appServerObjectName,"name")).append(File.separatorChar);
				sb.append("applications").append(File.separatorChar).append(this.instanceName);
				sb.append(File.separatorChar).append(webAppName);

				retValue = sb.toString();
			} else if (targetType.indexOf("was") == -1) {
				if (targetType.indexOf("owl") != -1) {

					retValue = this.scfTargetDir.getAbsolutePath()
							+ File.separatorChar + "owl_deployment"
							+ File.separatorChar + webAppName + ".ear"
							+ File.separatorChar + "app" + File.separatorChar
							+ webAppName + ".war";
				} else
					retValue = null;
			} else {
				try {
					// WAS reports the location when it can. Otherwise the path is built from the
					// profile and cell names.
					String loc = mBeanServer.invoke(appServerObjectName, "getDeployedLocation", new Object[] { this.instanceName }, new String[] { "java.lang.String" }).toString();
					retValue = loc + File.separator + webAppName + ".war";
				} catch (Throwable t) {
					ObjectName profileMBean = (ObjectName) mBeanServer.getAttribute(appServerObjectName, "profileObjectName");
					// "<profilePath>/installedApps/<cell>/<instance>.ear/<webapp>.war"
					sb.append(mBeanServer.getAttribute(profileMBean, "profilePath"));
					sb.append(File.separatorChar).append("installedApps");
					sb.append(File.separatorChar).append(	mBeanServer.getAttribute(appServerObjectName, "cellName"));
					sb.append(File.separatorChar).append(this.instanceName).append(".ear").append(File.separatorChar);
					sb.append(webAppName).append(".war");
					retValue = sb.toString();
				}
			}
			return retValue;
		} catch (Throwable t) {
			logger.log(Level.WARNING,"Unable to determine the deployed location for instance '"+ this.instanceName + "'");
			return null;
		}
	}

	/**
	 * This method will produce the command string required to 'loosely' set iseries permissions on a directory
	 * so that one or more processes do not run into file conflicts 
	 * @param dirPath
	 * @return
	 *      command string
	 */
	private String getIseriesChmodCmd(String dirPath) {
		// make sure all parameters are valids
		if ( dirPath == null) {
			logger
			.warning("Paremeters are incorrect for method getIseriesChmodCmd to construct the iSeries command.");
			return null;
		}

		StringBuffer chmodCommand = new StringBuffer();
		// Gives mode 755, recursively, through QShell on the current system.
		chmodCommand.append("STRQSH CMD('chmod -R 755 ").append(dirPath).append(
		"')");

		return chmodCommand.toString();
	}

	/**
	 * This method will handle any notifications that get sent to the component.
	 */
	public void handleNotification(Notification notification, Object handback) {
		logger.finer("Notification received by instance '"+this.instanceName+"': "+notification.getType());
		// Handle config changes.
		if (notification.getType().equals("Ini.Attribute.Changed")) {
			this.setConfigDirty(true);
			this.setDirtyFilename(notification.getMessage());
		}
	}

	/**
	 * This method will copy the dirty configuration files to the application
	 * server if the configuration is dirty.
	 * 
	 * @throws Exception
	 *             thrown if there is an unexpected configuration synchronization
	 *             exception.
	 * 
	 */
	public void synchronizeConfiguration() throws Exception {
		if (!isConfigDirty())
			return;

		synchronizeConfiguration(null,null);
	}

	/**
	 * This method will copy the given configuration files to the application
	 * server.
	 * 
	 * @param cleanCacheList
	 *            the files to synchronize, or null for all dirty files.
	 * @throws Exception
	 *             thrown if there is an unexpected configuration synchronization
	 *             exception.
	 */
	public void synchronizeConfiguration(List cleanCacheList) throws Exception {
		synchronizeConfiguration(cleanCacheList,null);
	}
	/**
	 * This method will copy the configuration files of the instance to the
	 * deployed web application of the application server.
	 * 
	 * @param cleanCacheList
	 *            the files to synchronize, or null for all dirty files.
	 * @param webAppName
	 *            the web application name, defaults to "webclient".
	 * @throws Exception
	 *             thrown if there is an unexpected configuration synchronization
	 *             exception.
	 */
	public synchronized void synchronizeConfiguration(List cleanCacheList, String webAppName) throws Exception {
		try {
			// Get the list of dirty file names.
			List dirtyFilenames = (cleanCacheList != null ? cleanCacheList : this.getDirtyFilenames());

			// For was the files are posted as a zip, for owl they are copied
			// directly to the deployment location.
			String appServerType = new ObjectName(this.j2eeServer).getKeyProperty("targetType");
			String[] configFileNames = null;

			if (targetType.equals("orchestratorstudio")) {
				configFileNames = OrchestratorStudio.CONFIG_FILES;
			}
			else if (targetType.equals("adfserver")) {
				configFileNames = ADFServer.CONFIG_FILES;
			}
			else if (targetType.equals("webserver")) {
				configFileNames = new String[] { "jas.ini", "jdbj.ini",
						JdelogPropertiesManager.JDELOG_PROP_FILE_NAME,
						"browscap.ini", "TokenGen.ini" };
			}
			else if (targetType.equals("restserver")) {
				configFileNames = new String[] {
						JdelogPropertiesManager.JDELOG_PROP_FILE_NAME,
						"rest.ini" };
			}
			if (webAppName == null)
				webAppName = "webclient";
			// WAS gets a zip that holds only the dirty files under <webapp>.war/WEB-INF/classes,
			// and pushes it as a partial application update.
			if (appServerType.indexOf("was") != -1) {
				File warDir = new File(this.getInstallPath() + File.separator+ "tempZip" + File.separator + webAppName + ".war"+ File.separator + "WEB-INF" + File.separator+ "classes");
				if (warDir.exists())
					E1AgentUtils.recursiveDelete(warDir);

				warDir.mkdirs();
				// Move the source files that are dirty into the war's
				// WEB-INF/classes directory.
				File copyFrom, copyTo = null;
				for (int i = 0; i < configFileNames.length; i++) {
					// A file is copied only when its name is in the dirty list and it exists in
					// the config directory.
					if (dirtyFilenames.contains(configFileNames[i])) {
						copyFrom = new File(this.getConfigDir(),configFileNames[i]);
						copyTo = new File(warDir, configFileNames[i]);
						// Check if file already exists in war and zap it.
						if (copyFrom.exists() && copyTo.exists()) {
							copyTo.delete();
						}

						// Now copy the file from config to war dir.
						if (copyFrom.exists() && !copyTo.exists()) {
							try {
								E1AgentUtils.copyFile(copyFrom, copyTo);
							} catch (IOException ioe) {
								logger.log(Level.WARNING,"Unable to copy file '"+ configFileNames[i] + "' into zip during synchronize config. ",ioe);
							}
						}
					}
				}
				// Next, re-zip the zip
				String zipFilePath = this.getInstallPath() + File.separator+ "config.zip";
				File zipFileHandle = new File(zipFilePath);
				// Before we create a new zip, clean the original up.
				if (zipFileHandle.exists())
					zipFileHandle.delete();

				E1AgentUtils.createJarFile(zipFilePath, this.getInstallPath()+ File.separator + "tempZip",true);
				// Upload the file to the server for integration.
				mBeanServer.invoke(this.getAppServerObjectName(),"updateApplicationFiles", new Object[] {this.instanceName, zipFilePath, null, "partialapp" },new String[] { "java.lang.String","java.lang.String","java.lang.String", "java.lang.String" });
				if (zipFileHandle != null && zipFileHandle.exists())
					zipFileHandle.delete();
			} else if (appServerType.indexOf("owl") != -1) {

				// Handles the copy of configuration to the deployed location.
				String targetConfigDir = this.getDeployedLocation(webAppName) + File.separatorChar + "WEB-INF" + File.separatorChar
				+ "classes";

				logger.finest("Target config dir '" + targetConfigDir + "'");

				File copyFrom, copyTo = null;
				for (int i = 0; i < configFileNames.length; i++) {
					if (dirtyFilenames.contains(configFileNames[i])) {
						copyFrom = new File(this.getConfigDir(),configFileNames[i]);
						copyTo = new File(targetConfigDir,configFileNames[i]);

						// Check if file already exists in war and zap it.
						if (copyFrom.exists() && copyTo.exists()) {
							copyTo.delete();
						}

						// Now copy the file from config to war dir.
						if (copyFrom.exists() && !copyTo.exists()) {
							try {
								E1AgentUtils.copyFile(copyFrom, copyTo);
								logger.finest("Copied '"+ copyFrom.getAbsolutePath() + " to '"+ copyTo.getAbsolutePath() + "'");
							} catch (IOException ioe) {
								logger.log(Level.WARNING,"Unable to copy file '"+ configFileNames[i]+ "' into target location '"+ copyTo.getAbsolutePath() + "' during synchronize config. ",ioe);
							}
						}
					}
				}
				// The application is started first if it is not running (state 1), before the
				// files are pushed.
				if (this.getState() != 1) {
					mBeanServer.invoke(this.getAppServerObjectName(),
							"startApplication",
							new Object[] { this.instanceName },
							new String[] { "java.lang.String" });
				}

				String webappLoc = webAppName + ".war/WEB-INF/classes";
				// Push the updated config files to the deployed application.
				mBeanServer
				.invoke(
						this.getAppServerObjectName(),
						"updateApplicationFiles",
						new Object[] { this.instanceName, null,
								webappLoc, "partialapp" },
								new String[] { "java.lang.String",
										"java.lang.String", "java.lang.String",
								"java.lang.String" });
			} else {
				String errorMsg = "No logic for updating the config files for Application server of type '"	+ appServerType + "'";
				throw new Exception(errorMsg);
			}
		} catch (Throwable ex) {
			String errMsg = "Could not update remote configuration files for instance "
				+ this.instanceName
				+ "\n"
				+ "Verify that the WebLogic configuration is not locked. This may also be caused when one or more servers of a cluster is not running.\n"
				+ "Make sure the configuration is not locked and all the servers in the cluster are running and perform the sychronization again. Check logs for root cause.\n"
				+ ex.getMessage();
			logger.warning(errMsg);
			throw new Exception(errMsg);
		}
		// A full sync clears every dirty flag. A partial sync clears only the files it was given.
		if (cleanCacheList == null)
			this.setConfigDirty(false);
		else
			this.setCleanFiles(cleanCacheList);
	}

	/**
	 * Synchronizes jdelog.properties if required and triggers its reload.
	 */
	public synchronized void syncAndReloadJdelogProperties() {
		if (this.isSynchronizationRequired()) {
			ArrayList tempList = new ArrayList();
			tempList.add(JdelogPropertiesManager.JDELOG_PROP_FILE_NAME);

			// Start by synchronizing the changes to the target platform.
			try {
				synchronizeConfiguration(tempList);
			} catch (Exception e) {
				logger.log(Level.WARNING, "Encountered exception while sync-ing jdelog.properties", e);
			}
		}

		// Reload the jdelog.properties through the management server
		try {
			E1Agent.getAgent().getManagementServerConnection().invoke(E1Agent.getAgent().getObjectName(),
					"reloadJdelogPropertiesForInstance",
					new Object[] { this.getInstanceName() },
					new String[] { "java.lang.String" });
		} catch (Exception e) {
			logger.log(Level.WARNING, "Exception encountered when trying to trigger reload of jdelog.properties", e);
		}
	}

	/**
	 * This method will return the status of the configuration dirty flag.
	 * 
	 * @return true for dirty.
	 */
	public synchronized boolean isConfigDirty() throws Exception {
		try {
			// Build the dirty flag helper file.
			File propFile = new File(configDir, instanceName + ".properties");

			if (!propFile.exists())
				return false;

			// If the helper file exists, load it.
			Properties properties = new Properties();
			properties.load(new FileInputStream(propFile));

			// If the helperproperties file doesnt hold the dirty flag, assume
			// false.
			if (!properties.containsKey("configDirty"))
				return false;

			// Return the dirty flag.
			return properties.getProperty("configDirty").equals("true");
		} catch (Throwable t) {
			logger.log(Level.WARNING, "Unable to obtain the config dirty flag", t);
		}

		return false;
	}

	/**
	 * This method will return the comma delimited list of dirty file names.
	 * 
	 * @return a list of config dirty file names associated with dirty
	 *         configuration files.
	 */
	public synchronized List getDirtyFilenames() {
		// Declare return list.
		List dirtyFilenames = null;

		try {
			// Build the dirty flag helper file.
			File propFile = new File(configDir, instanceName + ".properties");
			Properties properties = new Properties();

			// Load the config.
			if (propFile.exists())
				properties.load(new FileInputStream(propFile));

			// Set the dirty file names.
			if (null != properties.getProperty("dirtyFiles") &&  !"".equals(properties.getProperty("dirtyFiles")))
				dirtyFilenames = Arrays.asList(properties.getProperty("dirtyFiles").split(","));
		} catch (Throwable t) {
			logger.log(Level.WARNING, "error reading dirtyFiles property", t);
		} finally { // since its a issue of the instance, no need to throw
			// exception
			if (dirtyFilenames == null) {
				dirtyFilenames = new Vector(0, 0);
			}
		}

		// Return the list.
		return dirtyFilenames;
	}

	/**
	 * This method will add a file name to the list of dirty files.
	 * 
	 * @param dirtyFileName
	 *            the config dirty file name.
	 */
	public synchronized void setDirtyFilename(String dirtyFileName) {
		// If the dirty file name is already in the list, then nothing to do.
		if (this.getDirtyFilenames().contains(dirtyFileName))
			return;

		FileOutputStream fos = null;
		try {
			// Build the dirty flag helper file.
			File propFile = new File(configDir, instanceName + ".properties");
			Properties properties = new Properties();

			// Load the config.
			if (propFile.exists())
				properties.load(new FileInputStream(propFile));

			// Get the set of dirty file names.
			StringBuffer dirtyFiles = new StringBuffer(48);
			if (null != properties.getProperty("dirtyFiles"))
				dirtyFiles.append(properties.getProperty("dirtyFiles"));

			// Add the new filename onto the end of the buffer.
			if (dirtyFiles.length() > 0)
				dirtyFiles.append(",");

			// Only the base name is stored, so "/a/b/jas.ini" is recorded as "jas.ini".
			dirtyFiles.append(new File(dirtyFileName).getName());

			// Set the list of dirty file names.
			properties.setProperty("dirtyFiles", dirtyFiles.toString());

			// Open the properties file.
			fos = new FileOutputStream(propFile);

			// Store the properties with nocomments.
			properties.store(fos, null);
		} catch (Throwable t) {
			logger.log(Level.WARNING, "Unable to persist the dirtyFiles flag", t);
		} finally {
			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
				}
		}
	}

	/**
	 * This method will be responsible for removing all the files in cleanCacheList
	 * from the dirtyFiles property.
	 * @param cleanCacheList
	 */
	public synchronized void setCleanFiles(List cleanCacheList) {
		FileOutputStream fos = null;
		try {
			// Build the dirty flag helper file.
			File propFile = new File(configDir, instanceName + ".properties");
			Properties properties = new Properties();

			// Load the config.
			if (propFile.exists())
				properties.load(new FileInputStream(propFile));

			// Get the set of dirty file names.
			String propDirtyFiles = properties.getProperty("dirtyFiles");

			// split
			String[] dirtyFilesArr = propDirtyFiles.split(",");

			for (int i = 0; i < dirtyFilesArr.length; i++) {
				for (int j = 0; j < cleanCacheList.size(); j++) {
					if (dirtyFilesArr[i].equals((String) cleanCacheList.get(j))) {
						// Cleaned entries become null and are assumed to be skipped by the join.
						// With nothing left, configDirty is set to false.
						dirtyFilesArr[i] = null;
					}
				}
			}

			String dirtyFiles = E1AgentUtils.joinStringArray(dirtyFilesArr, ",");

			// Set the list of dirty file names.
			properties.setProperty("dirtyFiles", dirtyFiles);

			// Open the properties file.
			fos = new FileOutputStream(propFile);

			// Store the properties with nocomments.
			properties.store(fos, null);

			// set configDirty false if dirty files are empty
			if (dirtyFiles.length() == 0)
				this.setConfigDirty(false);
		} catch (Throwable t) {
			logger.log(Level.WARNING, "Unable to mark certain files as clean", t);
		} finally {
			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
				}
		}
	}

	/**
	 * This method will set the status of the config dirty flag.
	 * 
	 * @param dirty
	 *            the status of the flag.
	 */
	public synchronized void setConfigDirty(boolean dirty) {
		FileOutputStream fos = null;
		try {
			// Build the dirty flag helper file.
			File propFile = new File(configDir, instanceName + ".properties");
			Properties properties = new Properties();

			// Load the config.
			if (propFile.exists())
				properties.load(new FileInputStream(propFile));

			// Set the dirty flag.
			properties.setProperty("configDirty", Boolean.valueOf(dirty).toString());

			// Clearing the dirty flag also clears the file list.
			if (dirty == false)
				properties.setProperty("dirtyFiles", new String(""));

			// Open the properties file.
			fos = new FileOutputStream(propFile);

			// Store the properties with nocomments.
			properties.store(fos, null);
		} catch (Throwable t) {
			logger.log(Level.WARNING, "Unable to persist the configDirty flag", t);
		} finally {
			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
				}
		}
	}

	/**
	 * This method will return true for cases where the configuration for the
	 * instance must be replicated to the application server.
	 * 
	 * @return if the configuration should be synchronized.
	 */
	public boolean isSynchronizationRequired() {
		// Federated WAS servers and owl servers need synchronization when the
		// configuration is dirty.
		try {
			boolean isFederatedServer = false;
			String targetType = new ObjectName(this.j2eeServer)
			.getKeyProperty("targetType");

			// Only WAS servers are checked for federation; "owl" servers always need a sync when
			// dirty.
			if (targetType.indexOf("was") != -1) {
				isFederatedServer = determineIsFederatedServer();
			}

			logger.finest("Type of application server is '" + targetType
					+ "' for sychronization (federated="
					+ isFederatedServer + ").");
			logger.finest("Config dirty '" + this.isConfigDirty() + "'");

			if ((isFederatedServer || (targetType.indexOf("owl") != -1))
					&& this.isConfigDirty()) {
				logger.finest("Synch Required, YES.");
				return true;
			}
			logger.finest("Synch Required, NO.");
			return false;
		} catch (Exception e) {
			logger.finest("Exception checking for SynchronizationRequired: "
					+ e.getClass().getSimpleName() + ": " + e.getMessage());
			return false;
		}
	}

	/**
	 * Replaces the host and scheme of the soap:address elements in a wsdl
	 * file.
	 * 
	 * @param serverWsdlPath
	 *            the path of the wsdl file.
	 * @param attrName
	 *            the attribute that holds the address.
	 * @param correctAttribute
	 *            the new host and port.
	 * @return true if the file was changed.
	 * @throws Exception
	 *             if the file could not be written.
	 */
	public boolean updateWsdlSoapAddress(String serverWsdlPath, String attrName, String correctAttribute) throws Exception {
		logger.finer("Beginning to update the wsdl file '"+ serverWsdlPath + "' with value '"+ correctAttribute + "'");
		boolean result = false;
		String tagName = "soap:address";
		String oldAttribute;
		String oldAddr;
		String newAddr;

		File wsdl = null;
		XMLDocument doc = null;

		try {
			wsdl = new File(serverWsdlPath);
			if (wsdl.exists()) {
				XMLDocument xdoc = E1AgentUtils.parseXmlDocumentUsingDOMParser(wsdl);
				doc = xdoc.getDocument();
				NodeList nodes = doc.getElementsByTagName("*");
				if (nodes.getLength() != 0) {
					for (int i = 0; i < nodes.getLength(); i++) {
						XMLElement tElem = (XMLElement) nodes.item(i);
						if (tagName.equalsIgnoreCase(tElem.getTagName())) {
							oldAttribute = tElem.getAttribute(attrName);
							logger.finest("Added attribute to list: "
									+ tElem.getAttribute(attrName));
							// Replace the host and the scheme of the address.
							int idx = oldAttribute.indexOf("//");
							oldAddr = oldAttribute.substring(
									idx + 2,
									oldAttribute.indexOf("/", idx + 2));
							String scheme = oldAttribute.substring(0,idx+2);
							String newScheme = "http://";
							if (this.isUseSsl() == true) {
								newScheme = SCHEME_HTTPS;
							}
							// replaceAll treats the old address and the scheme as regular
							// expressions and replaces every match in the attribute, not just the
							// first.
							newAddr = oldAttribute.replaceAll(oldAddr,correctAttribute);
							newAddr = newAddr.replaceAll(scheme,newScheme);
							if (newAddr != null) {
								tElem.setAttribute(attrName, newAddr);
								logger.finest("New attribute value is: "+newAddr);
								result = true;
							}
						}
					}
				}
			}
		} catch (Throwable eAll) {
		}

		// now save the edited xml value.
		if (result == true) {
			FileOutputStream fos = null;
			fos = new FileOutputStream(wsdl);
			try {
				doc.print(fos);
			} catch (Exception e) {
			} finally {
				if (fos != null) {
					fos.close();
				}
			}
		}

		logger.finer("Completed update of file '" + serverWsdlPath
				+ "' with value '" + correctAttribute + "'");
		return result;
	}

	/**
	 * This method is responsible for registering this instance with the
	 * application server.
	 */
	protected void registerAppToWebServer() throws Exception {
		ObjectName appServerObjectName = this.getAppServerObjectName();
		// This instance is passed to the app server bean directly as the argument, not as an
		// object name.
		mBeanServer.invoke(appServerObjectName, "setApplication",new Object[] { this }, new String[] { "com.brivoza.mgmt.targets.webserver.WebServer" });
	}

	/**
	 * This method is responsible for adding a j2ee server class to the list that
	 * will be managed by this instance.
	 */
	public void addServer(String configKey, IJ2EEServer j2eeServer) {
		serverMap.put(configKey, j2eeServer);
	}

	public void setUseSsl(boolean useSsl) {
		this.useSsl = useSsl;
	}

	public boolean isUseSsl() {
		return this.useSsl;
	}

	/**
	 * @param httpPort
	 *            The httpPort set by the setter
	 */
	public void setHttpPort(int httpPort) {
		this.httpPort = httpPort;
	}

	/**
	 * @param httpsPort
	 *            The httpsPort set by the setter
	 */
	public void setHttpsPort(int httpsPort) {
		this.httpsPort = httpsPort;
	}

	public int getHttpsPort() {
		return this.httpsPort;
	}

	private void EncodeDecodePassword() {
		try {
			ObjectName JDBJBootstrapSessionMbean = getMetricObjectName("config","jdbj_bootstrap_session");
			// Each secret attribute is set to the ";;**<ENCODEDECODE>**;;" value. The first bean
			// that fails stops the remaining ones.
			mBeanServer.setAttribute(JDBJBootstrapSessionMbean, new Attribute("password", ";;**<ENCODEDECODE>**;;"));
			ObjectName JDBJSpecDataSourceMbean = getMetricObjectName("config", "jdbj_spec_datasource");
			mBeanServer.setAttribute(JDBJSpecDataSourceMbean, new Attribute("password", ";;**<ENCODEDECODE>**;;"));
			ObjectName tokenGenMbean = getMetricObjectName("config", "token_gen_properties");
			mBeanServer.setAttribute(tokenGenMbean, new Attribute("nodePwd", ";;**<ENCODEDECODE>**;;"));
			ObjectName miscFunctionalityMbean = getMetricObjectName("config","jas_owweb_configuration2");
			mBeanServer.setAttribute(miscFunctionalityMbean, new Attribute("ftpPwd", ";;**<ENCODEDECODE>**;;"));
			ObjectName healthCheckMbean = getMetricObjectName("config", "jde_health_check");
			mBeanServer.setAttribute(healthCheckMbean, new Attribute("healthCheckPwd", ";;**<ENCODEDECODE>**;;"));
			ObjectName  OAMPwdMbean = getMetricObjectName("config", "jas_security_server");
			mBeanServer.setAttribute(OAMPwdMbean, new Attribute("OAMOAuthSecret", ";;**<ENCODEDECODE>**;;"));

		} catch (Exception e) {
			logger.log(Level.WARNING, "Failed when configuring metrics for instance " + this.instanceName, e);
		}
	}

	public String retrieveInstanceVersion() {
		return super.retrieveInstanceVersion();
	}

	protected void doPreDeploymentConfiguration() throws Exception {
		// This do nothing method is here incase a subclass wishes to overide it
	}

	/**
	 * Hook for subclasses to update the weblogic.xml file; does nothing here.
	 */
	protected void updateWeblogicXml(String sWeblogicFilePathName) {
	}

	public String setClassLoaderMode(String classLoaderMode) throws Exception {
		return classLoaderMode;
	}

	public ObjectName preRegister(MBeanServer server, ObjectName objectName)
	throws Exception {
		ObjectName obj = super.preRegister(server, objectName);

		// If this is one of the web based target types, then..
		if ("webserver".equals(targetType) || "rteserver".equals(targetType)
				|| "sbfserver".equals(targetType) || "adfserver".equals(targetType)
				|| "restserver".equals(targetType) || "orchestratorstudio".equals(targetType) ) {
			// Load the secure flag.
			ObjectName targetsMBean = new ObjectName("jde:targetType=ManagedTargets");
			String secureProtocolStr = (String) mBeanServer.invoke(targetsMBean, "readInstanceProperty", new String[] { this.instanceName,"secureProtocol" }, new String[] { "java.lang.String","java.lang.String" });

			// A stored "true" wins. When nothing is stored, the useSsl flag decides.
			if (secureProtocolStr != null
					&& secureProtocolStr.equals("true"))
				this.secureProtocol = true;
			else if (secureProtocolStr == null && useSsl)
				this.secureProtocol = true;

			// Load the url port.
			String urlPortStr = (String) mBeanServer.invoke(targetsMBean,"readInstanceProperty", new String[] { this.instanceName,"urlPort" }, new String[] { "java.lang.String","java.lang.String" });
			// An unparseable or missing urlPort falls back to the HTTPS port when SSL is used and
			// that port is set, otherwise to the HTTP port.
			if (urlPortStr != null) {
				try {
					this.urlPort = Integer.parseInt(urlPortStr);
				} catch (Exception e) {
					// fall into code below if missing value or bad value
					if (this.useSsl && this.httpsPort != 0){
						this.urlPort = this.httpsPort;
					}
					else {
						this.urlPort = this.httpPort;
					}
				}
			} else {
				if (this.useSsl && this.httpsPort != 0){
					this.urlPort = this.httpsPort;
				}
				else {
					this.urlPort = this.httpPort;
				}
			}

			// Load the url host name.
			if (!"rteserver".equals(targetType) && !"sbfserver".equals(targetType)) {
				String urlHostNameStr = (String) mBeanServer.invoke(targetsMBean, "readInstanceProperty",
						new String[] { this.instanceName, "urlHostName" },
						new String[] { "java.lang.String","java.lang.String" });
				if (urlHostNameStr != null) {
					this.urlHostName = urlHostNameStr;
				} else {
					try {
						this.urlHostName = (String) mBeanServer.getAttribute(
								ObjectName.getInstance("jde:targetType=jdeAgent"),"publicIpAddress");
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (this.urlHostName == null || "".equals(this.urlHostName)){
						try {
							this.urlHostName = (String) mBeanServer.getAttribute(
									ObjectName.getInstance("jde:targetType=jdeAgent"),"hostName");

						} catch (Exception e) {
							logger.log(Level.WARNING,
									"Unable to get hostname in preRegister() for instance "
									+ this.instanceName, e);
							this.urlHostName = "";
						}
					}
				}
			}

			// Load the fully qualified domain name.
			if (!"adfserver".equals(targetType) && 
					!"orchestratorstudio".equals(targetType) ) {
				String fullyQualifiedDomainNameStr = (String) mBeanServer.invoke(targetsMBean, "readInstanceProperty",
						new String[] { this.instanceName,"fullyQualifiedDomainName" },
						new String[] { "java.lang.String","java.lang.String" });
				if (fullyQualifiedDomainNameStr != null) {
					this.fullyQualifiedDomainName = fullyQualifiedDomainNameStr;
				} else {							
					try {
						this.fullyQualifiedDomainName = (String) mBeanServer.getAttribute(
								ObjectName.getInstance("jde:targetType=jdeAgent"),"publicIpAddress");
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (this.fullyQualifiedDomainName == null || "".equals(this.fullyQualifiedDomainName)){
						try {
							this.fullyQualifiedDomainName = (String) mBeanServer.getAttribute(
									ObjectName.getInstance("jde:targetType=jdeAgent"), "hostName");
						} catch (Exception e) {
							logger.log(Level.WARNING,
									"Unable to get hostname in preRegister() for instance "
									+ this.instanceName, e);
							this.fullyQualifiedDomainName = "";
						}
					}
				}
			}

			// update endpoint url stuff
			if (this.urlHostName != null && this.urlPort != 0) {
				updateEndpointUrl();
			} // no else, need valid urlHostName & urlPort
		}

		return obj;
	}

	/*
	 * Rebuilds the access url from the scheme, url host name and url port.
	 * Called on start-up and whenever one of these properties is updated.
	 */
	private void updateEndpointUrl() {
		synchronized (this) {
			if (!"rteserver".equals(targetType) && !"sbfserver".equals(targetType)) {
				String scheme = "http";	
				// if secureProtocol then use 'https' as scheme
				if (secureProtocol) {										
					scheme = "https";
				}

				if ("webserver".equals(targetType)){
					accessUrl = scheme + "://" + this.urlHostName + ":" + this.urlPort + "/jde/owhtml/";
				} else if ("restserver".equals(targetType)) {
					accessUrl = scheme + "://" + this.urlHostName + ":" + this.urlPort + "/jderest/defaultconfig";
				} else if ("adfserver".equals(targetType)) {
					accessUrl = scheme + "://" + this.urlHostName + ":" + this.urlPort + "/JDEADFContainer/faces/index.jsf";
				}
				else if("orchestratorstudio".equals(targetType)) {
					accessUrl = scheme + "://" + this.urlHostName + ":" + this.urlPort + "/OrchestratorStudio/faces/index.jsf";
				}
			}
		}
	}

	public String CaptureLogInfoWEB(String htmlInfo, String smaInfo)throws Exception {
		String captureLogsResult=null;
		String successResult="success";
		String failedResult="failed";
		String fichier = new String("");

		logger.log(Level.FINE,"CaptureLogInfoWEB:  Gather the log files and information requested HTML Flag: " + htmlInfo +
				"  SMA Flag: " + smaInfo  + "  .");
		// Each flag is "1" to collect or "0" to skip; both set to "0" is rejected.
		if  (htmlInfo.equals("0") && smaInfo.equals("0")) {
			logger.log(Level.WARNING,"CaptureLogInfoWEB: All parameter were set to 0, no logs were captured.");
			captureLogsResult= failedResult;
			throw new Exception("CaptureLogInfoWEB: All parameter were set to 0, no logs were captured." );	
		}
		// Verify Server Root.
		String serverRoot;
		String tmpFolder = scfTargetDir.getAbsolutePath();
		if (tmpFolder.isEmpty() || tmpFolder == null)
		{
			logger.log(Level.WARNING,"CaptureLogInfoWEB: scfTargetDir is NULL, cannot capture the logs");
			captureLogsResult= failedResult;
			logger.finest("CaptureLogInfoWEB: Return result: " +captureLogsResult );
			return captureLogsResult;
		}
		else {
			// The server root is everything before the first "targets" in the target directory,
			// matched without regard to case. For "/sm/targets/i1" it is "/sm/".
			int serverRootIndex = tmpFolder.toLowerCase().indexOf("targets");
			serverRoot = tmpFolder.substring(0,serverRootIndex);
			logger.log(Level.FINE,"CaptureLogInfoWEB: Current Server Manager directory:"+ serverRoot + " .");
		}						
		setValidDirectories();	

		String curRoot = serverRoot.toLowerCase();
		logger.log(Level.FINE, "Set :" + curRoot);
		setSCFTargetDirectory(curRoot);

		//  Create the CaptureDiagnostics Directoty if it does not already exist.
		File CapDiagDir = new File(serverRoot,"CaptureDiagnostics");
		try {
			// Each path is checked against the allowed directory names and against the server root
			// before it is created, copied or deleted.
			E1AgentUtils.checkForValidDirectory(CapDiagDir.getCanonicalPath(), getValidDirectories());
			E1AgentUtils.checkForValidDirectory(CapDiagDir.getCanonicalPath(), getSCFTargetDirectoryPath());
		} catch (Exception e) {
			logger.log(Level.WARNING,"CaptureLogInfoWEB: " +
					"Invalid directory : " + CapDiagDir.getCanonicalPath() + " .");
			captureLogsResult= failedResult;
			throw new Exception("CaptureLogInfoWEB: " +
					"Invalid directory : " + CapDiagDir.getCanonicalPath() + " .");
		}		
		if (CapDiagDir.isDirectory())
		{
			// Reset the capture diagnostics folder if it already exist.
			E1AgentUtils.recursiveDelete(CapDiagDir);
		}
		CapDiagDir.mkdirs();        

		//  Create instance directory
		File instanceDir = new File (CapDiagDir, instanceName);
		try {
			E1AgentUtils.checkForValidDirectory(instanceDir.getCanonicalPath(), getValidDirectories());
			E1AgentUtils.checkForValidDirectory(instanceDir.getCanonicalPath(), getSCFTargetDirectoryPath());
		} catch (Exception e) {
			logger.log(Level.WARNING,"CaptureLogInfoWEB: " +
					"Invalid directory : " + instanceDir.getCanonicalPath() + " .");
			captureLogsResult= failedResult;
			throw new Exception("CaptureLogInfoWEB: " +
					"Invalid directory : " + instanceDir.getCanonicalPath() + " .");
		}					
		instanceDir.mkdirs();		

		if (smaInfo.equals("1")) {
			logger.log(Level.FINE, "CaptureLogInfoWEB: Collect the logs for the Server Management Agent process.");
			File smaInfoDir = new File (instanceDir, "ServerManagerAgent");

			try {
				E1AgentUtils.checkForValidDirectory(smaInfoDir.getCanonicalPath(), getSCFTargetDirectoryPath());
			} catch (Exception e) {
				logger.log(Level.WARNING,"CaptureLogInfoWEB: " +
						"Invalid directory : " + smaInfoDir.getCanonicalPath() + " .");
				captureLogsResult= failedResult;
				throw new Exception("CaptureLogInfoWEB: " +
						"Invalid directory : " + smaInfoDir.getCanonicalPath() + " .");
			}				
			smaInfoDir.mkdirs();

			// Verify there is a log folder in the serverRoot 
			File smaLogs = new File (serverRoot, "Logs");
			// Both "Logs" and "logs" are tried, because file systems can be case-sensitive.
			if (!smaLogs.exists()) {
				smaLogs = new File (serverRoot, "logs");}
			if (smaLogs.exists()) {
				boolean copyResult = true;
				try {
					try {
						E1AgentUtils.checkForValidDirectory(smaLogs.getCanonicalPath(), getSCFTargetDirectoryPath());
					} catch (Exception e) {
						logger.log(Level.WARNING,"CaptureLogInfoWEB: " +
								"Invalid directory : " + smaLogs.getCanonicalPath() + " .");
						captureLogsResult= failedResult;
						throw new Exception("CaptureLogInfoWEB: " +
								"Invalid directory : " + smaLogs.getCanonicalPath() + " .");
					}								
					copyResult = E1AgentUtils.copyDirectory(smaLogs, smaInfoDir);
					if (copyResult)
					{
						logger.log(Level.FINE,"CaptureLogInfoWEB: Sucessfully copied the Server Management Agent logs from " +
								smaLogs.getAbsolutePath() + " to " + smaInfoDir.getAbsolutePath() + " .");
					}
				}
				catch (Exception e) {
					String errorDesc = "CaptureLogInfoWEB: Failed to copy the Server Management Agent logs from " + 
							" " +smaLogs.getAbsolutePath() + " to " + smaInfoDir.getAbsolutePath() + ". ";
					logger.log (Level.WARNING, errorDesc);
					captureLogsResult = failedResult;
					throw new Exception(errorDesc);
				}				
			}
			else {
				logger.log(Level.WARNING,"CaptureLogInfoWEB: "+smaLogs.getAbsolutePath() + " does not exist, will not copy the logs directory. ");
			}
		}

		// Copy Target and dir and files if requested
		if (htmlInfo.equals("1")) {
			logger.log(Level.FINE, "CaptureLogInfoWEB: Collect the information and  logs for HTML process.");
			File htmlInfoDir = new File (instanceDir, "HTMLCollection");
			try {
				E1AgentUtils.checkForValidDirectory(htmlInfoDir.getCanonicalPath(), getValidDirectories());
				E1AgentUtils.checkForValidDirectory(htmlInfoDir.getCanonicalPath(), getSCFTargetDirectoryPath());
			} catch (Exception e) {
				logger.log(Level.WARNING,"CaptureLogInfoWEB: " +
						"Invalid directory : " + htmlInfoDir.getCanonicalPath() + " .");
				captureLogsResult= failedResult;
				throw new Exception("CaptureLogInfoWEB: " +
						"Invalid directory : " + htmlInfoDir.getCanonicalPath() + " .");
			}											
			htmlInfoDir.mkdirs();

			// Copy the config directory of the instance.
			File htmlInfoConfigDir = new File(configDir);
			try {
				boolean copyResult =true;
				try {
					E1AgentUtils.checkForValidDirectory(htmlInfoConfigDir.getCanonicalPath(), getValidDirectories());
					E1AgentUtils.checkForValidDirectory(htmlInfoConfigDir.getCanonicalPath(), getSCFTargetDirectoryPath());
				} catch (Exception e) {
					logger.log(Level.WARNING,"CaptureLogInfoWEB: " +
							"Invalid directory : " + htmlInfoConfigDir.getCanonicalPath() + " .");
					captureLogsResult= failedResult;
					throw new Exception("CaptureLogInfoWEB: " +
							"Invalid directory : " + htmlInfoConfigDir.getCanonicalPath() + " .");
				}												
				copyResult = E1AgentUtils.copyDirectory(htmlInfoConfigDir, htmlInfoDir);
				if (copyResult)
				{
					logger.log(Level.FINE,"CaptureLogInfoWEB: Sucessfully copied the HTML information from " +
							htmlInfoConfigDir.getAbsolutePath() + " to " + htmlInfoDir.getAbsolutePath() + " .");
				}
			}
			catch (Exception e) {
				String errorDesc = "CaptureLogInfoWEB: Failed to copy HTML information from " +
						" " + htmlInfoConfigDir.getAbsolutePath() + " to " + htmlInfoDir.getAbsolutePath() + ".";
				logger.log (Level.WARNING, errorDesc);
				captureLogsResult = failedResult;
				throw new Exception(errorDesc);

			}		

			// Remove password entries from the copied jas.ini and jdbj.ini
			File jdeInitDir = new File (htmlInfoDir, "config");
			try {
				// Passwords are stripped from the copied ini files only; the originals in the
				// config directory are left alone.
				E1AgentUtils.removePasswordEntries(new File(jdeInitDir, "jas.ini"));
				E1AgentUtils.removePasswordEntries(new File(jdeInitDir, "jdbj.ini"));
			} catch (Exception e) {
				logger.log(Level.WARNING, "loadJdeLogFilesandIni: Error removing password from the jdeb.ini and jas.ini files under the capture log directory: " + jdeInitDir.getAbsolutePath());
			}

			// Copy the logs sub-folder for this instance. 					
			File myLogsConfigDir = new File(targetLogDir);
			try {
				boolean copyResult =true;
				try {
					E1AgentUtils.checkForValidDirectory(myLogsConfigDir.getCanonicalPath(), getValidDirectories());
					E1AgentUtils.checkForValidDirectory(myLogsConfigDir.getCanonicalPath(), getSCFTargetDirectoryPath());
				} catch (Exception e) {
					logger.log(Level.WARNING,"CaptureLogInfoWEB: " +
							"Invalid directory : " + myLogsConfigDir.getCanonicalPath() + " .");
					captureLogsResult= failedResult;
					throw new Exception("CaptureLogInfoWEB: " +
							"Invalid directory : " + myLogsConfigDir.getCanonicalPath() + " .");
				}												
				copyResult = E1AgentUtils.copyDirectory(myLogsConfigDir, htmlInfoDir);
				if (copyResult)
				{
					logger.log(Level.FINE,"CaptureLogInfoWEB: Sucessfully copied the HTML  logs from " +
							myLogsConfigDir.getAbsolutePath() + " to " + htmlInfoDir.getAbsolutePath() + " .");
				}
			}	
			catch (Exception e) {
				String errorDesc = "CaptureLogInfoWEB: Failed to copy HTML Logs from " +
						" " + myLogsConfigDir.getAbsolutePath() + " to " + htmlInfoDir.getAbsolutePath() + ". " + myLogsConfigDir.getAbsolutePath() + ".";
				logger.log (Level.WARNING, errorDesc);
				captureLogsResult = failedResult;
				throw new Exception(errorDesc);

			}				
		}

		// Create the Par file in the CaptureDiagnosticsZip directory
		logger.log(Level.FINE,"Create Par file");

		String ZipParFileName = "";
		String InZipParDirectoryName;
		try
		{
			// A root that already ends in a backslash gets no extra separator.
			if (serverRoot.endsWith("\\"))
				{
				InZipParDirectoryName = serverRoot + "CaptureDiagnosticsZip";
				}
			else 
				{
				InZipParDirectoryName = serverRoot + File.separatorChar + "CaptureDiagnosticsZip";
				}

			try {
				E1AgentUtils.checkForValidDirectory(InZipParDirectoryName, getValidDirectories());
				E1AgentUtils.checkForValidDirectory(InZipParDirectoryName, getSCFTargetDirectoryPath());
				E1AgentUtils.checkForValidDirectory(CapDiagDir.getCanonicalPath(), getValidDirectories());
				E1AgentUtils.checkForValidDirectory(CapDiagDir.getCanonicalPath(), getSCFTargetDirectoryPath());
			} catch (Exception e) {
				logger.log(Level.WARNING,"CaptureLogInfoWEB: " +
						"Invalid directory : " + InZipParDirectoryName + " or " + CapDiagDir.getCanonicalPath() + " .");
				captureLogsResult= failedResult;
				throw new Exception("CaptureLogInfoWEB: " +
						"Invalid directory : " + InZipParDirectoryName + " or " + CapDiagDir.getCanonicalPath() + " .");
			}						
		
			ZipParFileName = E1AgentUtils.createParFileofCapture(InZipParDirectoryName, CapDiagDir.getAbsolutePath(),instanceName,"HTML");
		} catch (Exception e) {
			String errorDesc = "CaptureLogInfoWEB: Failed to par the captureDiagnostics directory.";
			logger.log(Level.WARNING, errorDesc);
			captureLogsResult= failedResult;
			throw new Exception(errorDesc);
		}

		// Copy the par file to a temp folder.
		try
		{
			File ZipParDir = new File(InZipParDirectoryName, "temp");
			File temp = new File(ZipParDir, "HTML" + "_" + "CaptureLogs" + ".zip");
			File srcFile = new File (ZipParFileName);
			if (srcFile.exists())
			{
				try {
					E1AgentUtils.checkForValidDirectory(srcFile.getCanonicalPath(), getValidDirectories());
					E1AgentUtils.checkForValidDirectory(srcFile.getCanonicalPath(), getSCFTargetDirectoryPath());
					E1AgentUtils.checkForValidDirectory(temp.getCanonicalPath(), getValidDirectories());
					E1AgentUtils.checkForValidDirectory(temp.getCanonicalPath(), getSCFTargetDirectoryPath());
				} catch (Exception e) {
					logger.log(Level.WARNING,"CaptureLogInfoWEB: " +
							"Invalid directory : " + srcFile.getCanonicalPath() + " or " + temp.getCanonicalPath() + " .");
					captureLogsResult= failedResult;
					throw new Exception("CaptureLogInfoWEB: " +
							"Invalid directory : " + srcFile.getCanonicalPath() + " or " + temp.getCanonicalPath() + " .");
				}								
				E1AgentUtils.copyFile (srcFile,temp);
			}
		}
		catch (Exception e)
		{
			String errorDesc = "CaptureLogInfoWEB:Failed to create the temp par file from the CaptureDiagnosticsZip Directory."+ZipParFileName;
			logger.log(Level.WARNING, errorDesc);
			captureLogsResult= failedResult;
			throw new Exception(errorDesc);
		}

		// The result is prefixed with 1 if the zip passes the size check and
		// is in a valid directory, otherwise with 0.
		int validZip = 0;

		if (E1AgentUtils.checkSizeOfZip(ZipParFileName))
		{                
			try {
				E1AgentUtils.checkForValidDirectory(ZipParFileName, getValidDirectories());
				E1AgentUtils.checkForValidDirectory(ZipParFileName, getSCFTargetDirectoryPath());
				validZip = 1;
			} catch (Exception e) {
				logger.log(Level.WARNING,"CaptureLogInfoWEB: " +
						"Invalid directory : " + ZipParFileName + " or {1} .");
				captureLogsResult= failedResult;
				throw new Exception("CaptureLogInfoWEB: " +
						"Invalid directory : " + ZipParFileName + " or {1} .");
			}									
		}

		// The result is "1" or "0" followed by the par file path, for example
		// "1/sm/CaptureDiagnosticsZip/x.par". "1" means the size check passed and the path is
		// valid.
		captureLogsResult = validZip + ZipParFileName;

		logger.log(Level.FINE,"Finished gathering the files for Capturing the Diagnostics in " + ZipParFileName);

		logger.finest("CaptureLogInfoWEB: Return result: " +captureLogsResult );

		return captureLogsResult;
	}
}
