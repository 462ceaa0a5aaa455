package com.brivoza.mgmt.targets.was;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.application.AppNotification;
import com.ibm.websphere.management.application.client.AppDeploymentController;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.websphere.management.cmdframework.AdminCommand;
import com.ibm.websphere.management.cmdframework.CommandMgr;
import com.ibm.websphere.management.cmdframework.CommandResult;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.configservice.ConfigServiceProxy;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.brivoza.mgmt.SCFException;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.mgmt.components.ComponentCollection;
import com.brivoza.mgmt.components.JDBCDriverComponent;
import com.brivoza.mgmt.targets.IJ2EEServer;
import com.brivoza.mgmt.targets.ManagedTarget;
import com.brivoza.mgmt.targets.webserver.WebServer;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import oracle.xml.parser.v2.NSResolver;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XMLText;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * ManagedTarget class that controls a WebSphere application server deployed
 * using the "standalone" configuration. 
 */
public class StandaloneWAS extends ManagedTarget implements IJ2EEServer, NotificationListener {
	
	private static final String connectorType = "SOAP";
	private static final String JDE_SM_APPNAME = "JDE.SM.APPNAME";
	private static final String PROFILEPATH = "profilePath";
	private static final String HOSTNAME = "hostname";
	private static final String SOAPPORT = "soapPort";
	private static final String JDE_WAS_DMGR_SYNC = "JDE.WAS.DMGR.SYNC";
	private String mWasSoapPort;
	private String mHostName;
	private String mWasHome;
	private String mJDEHome;

	private static final Logger logger = Logger.getLogger(StandaloneWAS.class.getName());

	private AdminClient adminClient;


	/**
	 * Construct a new instance
	 * 
	 * @param instanceName
	 *            the name for this managed instance
	 * @param wasPort The WAS soap port of this managed instance, this can be empty
	 * @param wasHome The WAS Home, may be empty
	 */
	public StandaloneWAS(String instanceName, String wasPort, String wasHome)
			throws Exception {
		super("StandaloneWAS", instanceName);
		this.mWasSoapPort = wasPort;
		this.mWasHome = wasHome ;
		this.mJDEHome = System.getProperty("jde.home");
	}

	/*
	 * @see com.brivoza.mgmt.targets.ManagedTarget#getType()
	 */
	public String getType() {
		return null;
	}

	/*
	 * @see com.brivoza.mgmt.targets.ManagedTarget#getState()
	 */
	public int getState() {
		return 0;
	}

	/*
	 * @see com.brivoza.mgmt.targets.ManagedTarget#getApplicationState(java.lang.String)
	 */
	public int getApplicationState(String appDeployName) {
		return 0;
	}

	/*
	 * @see com.brivoza.mgmt.targets.IManagedTarget#getDescription()
	 */
	public String getDescription() {
		return null;
	}

	/*
	 * @see com.brivoza.mgmt.targets.IManagedTarget#getName()
	 */
	public String getName() {
		return null;
	}

	/*
	 * @see com.brivoza.mgmt.targets.IManagedTarget#start()
	 */
	public void start() throws Exception {

	}

	/*
	 * @see com.brivoza.mgmt.targets.IManagedTarget#stop()
	 */
	public void stop() throws Exception {

	}

	/*
	 * Restart the application server on a separate thread
	 */
	@Override
	public void restart() throws Exception { 

		Thread thread;
		thread = new Thread() {
			
			@Override
			public void run() {
				try {
					
					String appName = System.getProperty(JDE_SM_APPNAME);
					

					if (adminClient == null) {
						String profilePath = null;
						
						// retrieve the soap port and profilePath and save it to registry.
						profilePath = retrievePersistedProperty(PROFILEPATH);
						if (profilePath.isEmpty()) {
							profilePath = detectProfilePath(appName);
							savePersistedProperty(SOAPPORT, mWasSoapPort);
							savePersistedProperty(PROFILEPATH, profilePath);
							savePersistedProperty(HOSTNAME, mHostName);
						} else {
							mWasSoapPort = retrievePersistedProperty(SOAPPORT);
							mHostName = retrievePersistedProperty(HOSTNAME);
						}

						adminClient = ConnectProfile(profilePath, mWasSoapPort);
					}

					ObjectName serverName = getServerName(appName);
					logger.log(Level.FINE, "Restarting of server " + serverName + " initiated ");
					adminClient.invoke(serverName, "restart", null, null);
			} catch (Exception e) {
	 				logger.log(Level.SEVERE, "Error occured restarting the server " + e.getMessage(), e);
				}
			} // end of run method
		}; // end of anonymous class
		thread.start();		
	}

	/*
	 * @see com.brivoza.mgmt.targets.IManagedTarget#startApplication(java.lang.String)
	 */
	public void startApplication(String applicationName) throws Exception {
	}

	/*
	 * @see com.brivoza.mgmt.targets.IManagedTarget#stopApplication(java.lang.String)
	 */
	public void stopApplication(String applicationName) throws Exception {
	}

	/*
	 * @see com.brivoza.mgmt.targets.IManagedTarget#restartApplication(java.lang.String)
	 */
	public void restartApplication(String applicationName) throws Exception {
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#deployEAR(java.lang.String,
	 *      java.lang.String, java.util.Map)
	 */
	public String deployEAR(String earFilename, String deployedName, Map attributes)
			throws Exception {

		// Remove the WAS_xmlparserv2.jar from the console EAR before deploying it.
		E1AgentUtils.deleteJarFileEntry(earFilename,
				"ManagementConsole_WAR.war/WEB-INF/lib/WAS_xmlparserv2.jar");

		String appName = System.getProperty(JDE_SM_APPNAME);
		
		// reset the node sync flag; it is set to "1" once a sync has been requested
		System.setProperty(JDE_WAS_DMGR_SYNC, "0");

		
		String profilePath = null;
		
		profilePath = retrievePersistedProperty(PROFILEPATH);
		if (profilePath.isEmpty()) {
			profilePath = detectProfilePath(appName);
			savePersistedProperty(SOAPPORT, mWasSoapPort);
			savePersistedProperty(PROFILEPATH, profilePath);
			savePersistedProperty(HOSTNAME, mHostName);
		} else {
			mWasSoapPort = retrievePersistedProperty(SOAPPORT);
			mHostName = retrievePersistedProperty(HOSTNAME);
		}
		
		adminClient = ConnectProfile(profilePath, mWasSoapPort);
		// an admin client is made whether or not security is enabled on the profile
		if (adminClient != null) {

			Map asyncResultMap = new HashMap();
            asyncResultMap.put("asyncTask", "InstallApplication");
             
            adminClient.addNotificationListener(getAppManagementObjectName(), this, null, asyncResultMap);
			AppManagement proxy = AppManagementProxy
					.getJMXProxyForClient(adminClient);
			// Initialize Configuration Service proxy.
			ConfigService configService = new ConfigServiceProxy(adminClient);

			Session session = new Session();
			ObjectName serverName = getServerName(appName);
			String serverObjectName = "WebSphere:cell="
					+ (String) adminClient.getAttribute(serverName, "cellName")
					+ ",node="
					+ (String) adminClient.getAttribute(serverName, "nodeName")
					+ ",server="
					+ (String) adminClient.getAttribute(serverName, "name");
			AttributeList listServer = new AttributeList();
			if (serverName != null) {
				listServer.add(new Attribute("name", adminClient.getAttribute(
						serverName, "name")));
			}
			
			Hashtable performAdminTasks = performAppDeploymentTask(earFilename);
			Hashtable secondOptionsTable = new Hashtable();
			String uniqueConnectString = E1AgentUtils.getApplXmlElementValue(earFilename, "web-uri");
			String webFileName = uniqueConnectString + "+WEB-INF/web.xml";

			secondOptionsTable.put(webFileName, serverObjectName);
			performAdminTasks.put("moduleToServer", secondOptionsTable);
			performAdminTasks.put("contenttype", "app");
			
			Server.getServer().stopListener();
			
			proxy.redeployApplication(earFilename, appName, performAdminTasks,session.toString());
						            
            synchronized (asyncResultMap) {
                while (asyncResultMap.get("asyncResult") == null) {
                    try {
                    	 asyncResultMap.wait();
                    }
                    catch (Throwable t) {
                    }
                }
            }
			
			AppNotification notification = (AppNotification) asyncResultMap.get("asyncResult");
			if (notification.taskStatus.equals("Completed")){
				// switch the web module to parent-last class loading
				updateWebModuleClassLoading(configService,session);
				configService.save(session, false);
				configService.discard(session);
			}else{				
				String msg = "Unable to update the application '" + appName
						+ "';  " + notification.message;
				logger.log(Level.WARNING, msg);
				configService.discard(session);
				throw new Exception(msg);
			}
			
			/* On a Network Deployment cell, request a sync of this node. */
			Set dmgrRootSet = adminClient.queryNames(ObjectName.getInstance("WebSphere:type=DeploymentManager,*"),
					null);
			if(!dmgrRootSet.isEmpty()){				
				Set nodeSyncSet = adminClient.queryNames(
						ObjectName.getInstance("WebSphere:name=nodeSync,node="+ adminClient.getAttribute(serverName, "nodeName") + ",*"),null);
				if (!nodeSyncSet.isEmpty()) {
					ObjectName myNodeSyncObj = (ObjectName) nodeSyncSet
							.iterator().next();
					
					asyncResultMap.clear();
		            adminClient.invoke(myNodeSyncObj, "requestSync", null, null);
		            System.setProperty(JDE_WAS_DMGR_SYNC, "1"); // successfully requested sync via nodeSyncService
		            logger.log(Level.FINE,"Invoked sync");
		            logger.log(Level.FINE,"set " + JDE_WAS_DMGR_SYNC + " to " + System.getProperty(JDE_WAS_DMGR_SYNC));
				}
			}			
            
            return "true";
		}
		
		return null;
	}

	/**
	 * Switch the first module of the deployed console application to the
	 * PARENT_LAST class loader mode.
	 *
	 * @param configService the configuration service
	 * @param session the configuration session
	 */
	private void updateWebModuleClassLoading(ConfigService configService, Session session) {
		ObjectName rootIdSet[];
		try {
			logger.log(Level.FINE,"Entering updateWebModuleClassLoading");
			rootIdSet = configService.resolve(session, "Deployment="+System.getProperty(JDE_SM_APPNAME));						
			logger.log(Level.FINE,"Rootid of SM deployed app is " +rootIdSet[0] );
			AttributeList attrs = configService.getAttributes(session, rootIdSet[0], new String[] {"deployedObject"}, false);
			ObjectName appDepId = (ObjectName)ConfigServiceHelper.getAttributeValue(attrs, "deployedObject");				
			logger.log(Level.FINE,"SM appDeplID: " +appDepId );
			ArrayList moduleIdsArrayList = null;
			attrs = configService.getAttributes(session, appDepId, new String[] {"modules"}, false);
			moduleIdsArrayList = (ArrayList)ConfigServiceHelper.getAttributeValue(attrs, "modules");
			ObjectName webModuleId = (ObjectName)moduleIdsArrayList.get(0);// first module
			logger.log(Level.FINE,"SM module ObjectName: " +webModuleId );
			AttributeList newAttrs = new AttributeList();			
			AttributeList classLoader =(AttributeList) configService.getAttribute(session, webModuleId, "classloader");
			ConfigServiceHelper.setAttributeValue(classLoader, "mode", "PARENT_LAST");
			newAttrs.add(new Attribute("classloader", classLoader));
			configService.setAttributes(session, webModuleId, newAttrs);
			logger.log(Level.FINE,"Exiting updateWebModuleClassLoading");

		} catch (ConfigServiceException e) {
			logger.log(Level.SEVERE, "ConfigServiceException occured in updateWebModuleClassLoading" +e.getMessage());
		} catch (AttributeNotFoundException e) {
			logger.log(Level.SEVERE, "AttributeNotFoundException occured in updateWebModuleClassLoading" +e.getMessage());
		} catch (ConnectorException e) {
			logger.log(Level.SEVERE, "ConnectorException occured in updateWebModuleClassLoading" +e.getMessage());
		}
		
	}

	/**
	 * Perform all tasks required to ready the deploying ear for deployment
	 *
	 * @param earFilename filepath of the ear to be deployed
	 * @return Hashtable of taskdata info needed for deploy{redeploy} service
	 * @throws Exception
	 */
	private Hashtable performAppDeploymentTask(String earFilename) throws Exception {
		String hostName = "default_host";
		Hashtable props = new Hashtable();
		// Set current locale. This must be done before
		// the AppDeployCtrl is created.
		props.put("app.client.locale", Locale.getDefault());
				
		Properties useDefaultBndProps =new Properties(); 
		// use default bindings
		props.put("usedefaultbindings",useDefaultBndProps);
		useDefaultBndProps.put("defaultbinding.virtual.host",hostName); 
		//  default virtual host
		AppDeploymentController controller = AppDeploymentController
			.readArchive(earFilename, props); 
		AppDeploymentTask task = controller.getFirstTask();          
		while (task != null) {
		  if (task.getName().equalsIgnoreCase("MapRolesToUsers")) {   
			  // Update special users.
			 String[][] tdata = task.getTaskData(); 
			 int inx_role=-1;
			 int inx_sp_grp=-1;
			 String[] task_col = task.getColumnNames();                  
			 for (int inx=0;inx<task_col.length;inx++){
				if(task_col[inx].equals("role")) {								
					 inx_role=inx;
				} else if (task_col[inx].equals("role.all.auth.realms")) {
					inx_sp_grp=inx;
				}
			 } // end for
			 
			 logger.log(Level.FINE,"role column " +inx_role+" special group column "+ inx_sp_grp);
			 // Only check the first data row.
			 int row = 1;
			 if (row < tdata.length && tdata[row][inx_role].equals("console_user")) {
				tdata[row][inx_sp_grp] = "AppDeploymentOption.Yes";
			 }
			// Update task data.
			task.setTaskData(tdata);
		 } // end if
		 task = controller.getNextTask();
		} // end while

		controller.saveAndClose();
		Hashtable results = controller.getAppDeploymentSavedResults();
				
		return results;

	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#undeployApplication(java.lang.String)
	 */
	public boolean undeployApplication(String deployedName) throws Exception {
		return false;
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#installJDBCDriver(java.lang.String, java.lang.String)
	 */
	public void installJDBCDriver(String driverURL, String driverType)
	throws Exception {
		if (driverURL == null) {
			throw new NullPointerException("driverURL");
		}
		if (driverType == null) {
			throw new NullPointerException("driverType");
		}

		// determine the destination for any JDBC driver files
		String destPath = mJDEHome + File.separatorChar + "lib";//directory name lib is hardcoded

		// display a message about what is being done
		logger
		.log(
				Level.INFO,
				"Installing the JDBC driver '"
						+ driverType
						+ "' to instance '"
						+ instanceName
						+ "' to location '"
						+ destPath + "'.");

		// determine what driver files we need
		String[] driverFiles = JDBCDriverComponent.getRequiredDriverFiles(
				driverType);
		if (driverFiles == null || driverFiles.length == 0) {
			String errMsg = "Unable to instance the JDBC driver of type '"
				+ driverType
				+ "' to instance '"
				+ instanceName
				+ "';  the driver was not recognized.";
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}

		// try to transfer the files
		if (driverURL == null || driverURL.length() < 1) {
			String errMsg = "Unable to download the JDBC driver from url '"
				+ driverURL
				+ "' to location '"
				+ destPath
				+ "';  the URL does not specify an actual file to download.";
			logger.log(Level.WARNING, errMsg);
			throw new Exception(errMsg);
		}

		try {
			for (int fileNum = 0; fileNum < driverFiles.length; ++fileNum) {
				String nextURL =
					driverURL + driverFiles[fileNum];
				ComponentCollection.downloadFile(nextURL, destPath);
			}
			addJartoClassPath(destPath, driverFiles);
		} catch (Exception e) {
			String errMsg = "Unable to download the JDBC driver '"
				+ driverURL + "' from URL '" + driverURL + "' to location '"
				+ destPath
				+ "';  an exception occurred during the transfer.";
			logger.log(Level.WARNING, errMsg, e);
			throw new Exception(errMsg, e);
		}

		// success
		logger
		.log(
				Level.INFO,
				"Successfully installed the JDBC driver '"
						+ driverType
						+ "' to instance '"
						+ instanceName
						+ "' to location '"
						+ destPath + "'.");

	}
	/*
	 * Driver Jars Added to ClassPath
	 *
	 * @param destPath
	 * @param driverFiles
	 * @throws Exception
	 */
	private void addJartoClassPath(String destPath, String[] driverFiles)
			throws Exception {
		
		String appName = System.getProperty(JDE_SM_APPNAME);
		String profilePath = null;
		profilePath = retrievePersistedProperty(PROFILEPATH);
		if (profilePath.isEmpty()) {
			profilePath = detectProfilePath(appName);
			savePersistedProperty(SOAPPORT, mWasSoapPort);
			savePersistedProperty(PROFILEPATH, profilePath);
			savePersistedProperty(HOSTNAME, mHostName);
		} else {
			mWasSoapPort = retrievePersistedProperty(SOAPPORT);
			mHostName = retrievePersistedProperty(HOSTNAME);
		}

		if (adminClient == null) {
			adminClient = ConnectProfile(profilePath, mWasSoapPort);
		}
		
		String serverName;
		if (retrievePersistedProperty("serverName").isEmpty()) {
			ObjectName serverObjectName = getServerName(appName);
			serverName = (String) adminClient.getAttribute(serverObjectName, "name");
			savePersistedProperty("serverName", serverName);
                } else {
                serverName = retrievePersistedProperty("serverName");
		}

		CommandMgr cmdMgr = CommandMgr.getCommandMgr(adminClient);
		AdminCommand viewCommand = cmdMgr.createCommand("showJVMProperties");
		viewCommand.setParameter("propertyName", "classpath");
		viewCommand.setParameter("serverName", serverName);
		viewCommand.execute();
		CommandResult result = viewCommand.getCommandResult();
		if (result.getException() != null)
		{
			logger.log(Level.FINE, "Error occured retrieving classpath for server {0} with message {1}", new Object[]{serverName, result.getException().getMessage()});
			throw (Exception)result.getException();
		}

		ArrayList prevPath = (ArrayList)result.getResult();
		// JDBC drivers may consist of one or more files, add all.
		String[] classPath = new String[prevPath.size() + driverFiles.length];
		Iterator iter = prevPath.iterator();
		int count = 0;
		while(iter.hasNext())
		{
			classPath[count++] = (String)iter.next();
		}
		for (int fileNum = 0; fileNum < driverFiles.length; ++fileNum) {
                    classPath[count++] = destPath + File.separator + driverFiles[fileNum];
		}

		AdminCommand setCmd = cmdMgr.createCommand("setJVMProperties");
		Session session = new Session();
        ConfigService configService = new ConfigServiceProxy(adminClient);
        setCmd.setParameter("classpath", classPath);
        setCmd.setParameter("serverName", serverName);
        setCmd.setConfigSession(session);
        setCmd.execute();
        result = setCmd.getCommandResult();        
		configService.save(session, true);
		configService.discard(session);

		logger.log(Level.INFO, "Added jdbc driver to ClassPath with result {0}",
		new Object[]{result.getResult()});
    
		
		}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#getInstalledJDBCDrivers()
	 */
	public String[] getInstalledJDBCDrivers() {
		// determine the location for installed drivers
		// NOTE: thie directory path must match the path used during the
		// installation of drivers
		File libDir = new File(mJDEHome, "lib");
		if (libDir.exists() == false) {
			String warningMessage = "Unable to determine the installed JDBC drivers;  the directory '"
				+ libDir.getAbsolutePath()
				+ "' expected to exist but was not found.";
			logger.log(Level.WARNING, warningMessage);
			return new String[0];
		}

		// enumerate the built-in drivers
		ArrayList typesFound = new ArrayList();
		String[] driverTypes = JDBCDriverComponent.DRIVER_TYPES;
		for (int typeNum = 0; typeNum < driverTypes.length; ++typeNum) {
			// determine what driver files are needed for this type
			String[] driverFiles = JDBCDriverComponent
			.getRequiredDriverFiles(driverTypes[typeNum]);
			if (driverFiles != null && driverFiles.length > 0) {
				// see if all files exist
				boolean fileFound = true;
				for (int fileNum = 0; fileNum < driverFiles.length; ++fileNum) {
					File testFile = new File(libDir, driverFiles[fileNum]);
					fileFound &= testFile.exists();
				}
				if (fileFound == true) {
					typesFound.add(driverTypes[typeNum]);
				}
			}
		}

		// return any types found
		String[] results = new String[typesFound.size()];
		return (String[]) typesFound.toArray(results);
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#uninstallJDBCDriver(java.lang.String)
	 */
	public void uninstallJDBCDriver(String driverType) throws Exception {
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#configureHttpPort(java.lang.String, int, java.lang.String)
	 */
	public void configureHttpPort(String hostname, int portNumber, String contextPath)
			throws Exception {
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#configureHttpsPort(java.lang.String, int, java.lang.String)
	 */
	public void configureHttpsPort(String hostname, int portNumber, String contextPath)
			throws Exception {
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#getInitialHeapSize()
	 */
	public String getInitialHeapSize() throws Exception {
		return null;
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#setInitialHeapSize(java.lang.String)
	 */
	public void setInitialHeapSize(String newSize) throws Exception {
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#getMaxHeapSize()
	 */
	public String getMaxHeapSize() throws Exception {
		return null;
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#setMaxHeapSize(java.lang.String)
	 */
	public void setMaxHeapSize(String size) throws Exception {
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#isDeployable()
	 */
	public boolean isDeployable() throws Exception {
		return false;
	}

	/**
	 * Create an activation spec; not implemented for this server.
	 * 
	 * @param listenerPort 
	 * @param busDestination 
	 * @param type 
	 * @param userName 
	 */
	public void createActivationSpec(String listenerPort,
			String busDestination, String type, String userName)
			throws Exception {
	}

	/**
	 * Create the specified JMS Entity
	 * @param type : Name for the Connection factory
	 * @param jmsConnJNDI : JNDI name for the connection factory
	 * @param qcfBindingJNDI : queue factory configuration JNDI name
	 * @param sibName : SIB bus name
	 * @param queueName : queue name inside the SIB bus
	 * @param queueObjectName  : queue name as seen by the sender / receiver Mdb's
	 * @param id : Map containing parameters specific to queue / topic creation
	 * @throws Exception
	 */
	public void createJmsEntity(String type, String jmsConnJNDI,
			String qcfBindingJNDI, String sibName, String queueName, String queueObjectName,
			Map id) throws Exception {
		
	}

	/* 
	 * Create a queue connection factory  destined for the specified queue object name  
	 * 
	 * @param name 
	 * 			  a name for the admin object to be created
	 * @param description 
	 * 		      a description for the admin object 
	 * @param jndiName 
	 * 		      a jndi name for the admin object
	 * @param queueJndiName 
	 * 		      the physical destination of the factory
	 * @param category 
	 * 			  the category of the queue (manager, enterprise, etc..)
	 */
	public void createJmsEntityFactory(String name, String description,
			String jndiName, String queueJndiName, String category) throws Exception{
	}

	/** Cleanup JMS Entities associated with e1 on WAS AS.
	 */
	public void cleanupJMSEntities() throws Exception {
	}


	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#setApplication(com.brivoza.mgmt.targets.webserver.WebServer)
	 */
	public void setApplication(WebServer app) {

	}

	/**
	 * Create an sib-bus for use with JMS
	 * @param sourcePath : Path on the WAS AS machine which will be given read write access to the created bus.
	 * @param targetPath : Path on the WAS AS machine which shall determine the type of the database to be created.
	 * @param busName : Name of the sib-bus to be created
	 * @throws Exception
	 */
	public void createSIBus(String sourcePath, String targetPath, String busName) throws Exception
	{
	}
	
	/**
	 * Remove a sib-bus from use with JMS
	 * @param targetPath : Path on the WAS AS machine
	 * @param busName : Name of the sib-bus to be removed
	 * @throws Exception
	 */
	public void removeSIBus(String targetPath, String busName) throws Exception
	{
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#retrieveRMIPort()
	 */
	public String retrieveRMIPort() throws Exception {
		return null;
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#retrieveJMSServerQueuedPort()
	 */
	public String retrieveJMSServerQueuedPort() throws Exception {
		return null;
	}

	/*
	 * @see com.brivoza.mgmt.targets.IJ2EEServer#configureJVMOption(java.lang.String, java.lang.String)
	 */
	public void configureJVMOption(String name, String value) throws SCFException{
	}

	private boolean IsSecurityEnabled(String profilePath) {

		File [] cells;
		boolean rtnVal = false;

		FileFilter fFilter = new FileFilter() {
			public boolean accept(File pathName) {
				return pathName.isDirectory();
			}
		};

		File miArray = new File(profilePath + File.separatorChar + "config"
				+ File.separatorChar + "cells" + File.separatorChar);

		cells = miArray.listFiles(fFilter);
		File cell = cells[0];

		try {

			File securityxxml = new File(cell, "security.xml");
			XMLDocument securityDoc = E1AgentUtils.parseXmlDocumentUsingDOMParser(securityxxml);

			Node node = securityDoc.selectSingleNode("//x:Security/@enabled", new NSResolver() {

				public String resolveNamespacePrefix(String prefix) {
					if ("x".equals(prefix)) {
						return "http://www.ibm.com/websphere/appserver/schemas/5.0/security.xmi";
					} else {
						return null;
					}

				}
			});
			if (node.getNodeValue().equalsIgnoreCase("true"))
				rtnVal = true;
			else
				rtnVal = false;

		} catch (XMLParseException e) {
			logger.log(Level.FINE,"XMLParseException occured parsing security.xml in IsSecurityEnabled function", e);
		} catch (SAXException e) {
			logger.log(Level.FINE,"SAXException occured parsing security.xml in IsSecurityEnabled function", e);
		} catch (IOException e) {
			logger.log(Level.FINE,"IOException occured parsing security.xml in IsSecurityEnabled function", e);
		} catch (XSLException e) {
			logger.log(Level.FINE,"XSLException occured parsing security.xml in IsSecurityEnabled function", e);
		} 
		
		return rtnVal;

	}

	/**
	 * @return  the appManagement mbean if one exists on the WAS server
	 */
	private ObjectName getAppManagementObjectName() {
		ObjectName appManagementObjectName = null;
		try {
			// Determine if an appManagement mbean exists
			Set appManagementNames = adminClient.queryNames(
					ObjectName.getInstance("WebSphere:type=AppManagement,*"),
					null);
			if (appManagementNames.isEmpty()) {
				appManagementObjectName = null;
			} else {
				// Use the appManagement mbean to manage an application.
				appManagementObjectName = (ObjectName) appManagementNames
						.iterator().next();
			}
		} catch (Exception e) {
			logger
					.log(
							Level.WARNING,
							"Unable to obtain the AppManagement mbean for WAS component ",
							e);
			appManagementObjectName = null;
		}
		return appManagementObjectName;
	}

	public void handleNotification(Notification aNotification, Object aHandback) {

        if ("websphere.admin.appmgmt".equals(aNotification.getType())) {
             if (aNotification.getUserData() instanceof AppNotification) {
            	AppNotification oNotification = (AppNotification) aNotification.getUserData();
 				String taskMsg = "Task: " + oNotification.taskName + "; "
						+ "Task Status: " + oNotification.taskStatus + "; "
						+ "Sub Task: " + oNotification.subtaskName + "; "
						+ "Subtask Status: " + oNotification.subtaskStatus;
				logger.log(Level.FINER, taskMsg);
				logger.log(Level.FINER, oNotification.message);
                if (oNotification.taskName.equals(((Map) aHandback).get("asyncTask"))) {
                	/* When the awaited task has completed or failed, store the result
                 	 * and unblock the caller. */
                	if (oNotification.taskStatus.equals("Completed")){
                        ((Map) aHandback).put("asyncResult", oNotification);
    					try {
    						logger
									.log(Level.FINER,
											"Removing the notification listener from the WebSphere admin client.");
    						AdminClient adminClient = (AdminClient) ((Map) aHandback).get("adminClient");
    						if (adminClient != null) {
    							adminClient.removeNotificationListener((ObjectName) aNotification.getSource(), this);
    						}
    					} catch (Exception e) {
							logger
									.log(
											Level.FINER,
											"Unable to remove the notification listener from the WebSphere admin client.",
											e);
    					}
                        if (aHandback != null) {
	                        synchronized(aHandback) {
	                       	   aHandback.notifyAll();
	                         }
                        }
                	}else if (oNotification.taskStatus.equals("Failed")){
                		 ((Map) aHandback).put("asyncResult", oNotification);
     					try {
     						logger.log(Level.FINER, "Removing the notification listener from the WebSphere admin client.");
    						AdminClient adminClient = (AdminClient) ((Map) aHandback).get("adminClient");
    						if (adminClient != null) {
    							adminClient.removeNotificationListener((ObjectName) aNotification.getSource(), this);
    						}
    					} catch (Exception e) {
							logger.log(Level.FINER,
											"Unable to remove the notification listener from the WebSphere admin client.",
											e);
    					}
                         if (aHandback != null) {
 	                        synchronized(aHandback) {
 	                       	   aHandback.notifyAll();
 	                         }
                         }
                	}
                }
            } // end inner if
        } else {
            String debugLine = "WAS server '" + "" +
                "' received notification '" + aNotification.getMessage() +
                	"'.";
        		logger.log(Level.INFO, debugLine);
        		
        } // end outer else          
		
	}

	/**
	 * Find the WAS profile whose serverindex.xml holds the configured soap port.
	 *
	 * @param appName the name of the deployed application
	 * @return the path of the matching profile, empty if none matched
	 */
	private String detectProfilePath(String appName) throws Exception{
		String profilePath="";		
		File wasHomeDir = new File(this.mWasHome);	
		try {
			XMLDocument xmlDoc = E1AgentUtils.parseXmlDocumentUsingDOMParser(new File(wasHomeDir,"properties"+File.separator+"profileRegistry.xml"));
			NodeList profileList = xmlDoc.selectNodes("/profiles/profile");
			for(int i=0; i<profileList.getLength(); i++){
				Node node = profileList.item(i);
				String nodeVal = node.getAttributes().getNamedItem("path").getNodeValue();
				logger.log(Level.FINE, "Checking for match of wasport {0} in profile path{1}", new Object[]{this.mWasSoapPort,nodeVal});
				XMLDocument portMatchingProfile = fetchMathingProfilePortXMLDoc(nodeVal);
				if(portMatchingProfile != null){
					logger.log(Level.FINE, "Found match of wasport {0} in profile path{1}", new Object[]{this.mWasSoapPort,nodeVal});
					AdminClient adminClient = ConnectProfile(nodeVal, this.mWasSoapPort);
					logger.log(Level.FINE, "Connected adminClient on soap port{0} for profile path{1}", new Object[]{this.mWasSoapPort,nodeVal});
					if (validateAppDeployment(adminClient, appName) == false) {
						logger.log(Level.FINE, "Application deployment validation failed for application {0}", new Object[]{appName});
						NodeList servers = portMatchingProfile.selectNodes("//deployedApplications");
						for(int j=0; j<servers.getLength(); j++)
						{
							Node n = servers.item(j);
							String dpa = ((XMLText)n.getFirstChild()).getData();
							logger.log(Level.FINE, "Application found in serverinde.xml {0}", new Object[]{dpa});
							if (dpa.indexOf(appName) != -1) {
								logger.log(Level.FINE, "Found our Application in serverinde.xml {0}", new Object[]{dpa});
								XPath xpath = XPathFactory.newInstance(
										XPathConstants.DOM_OBJECT_MODEL,
										"oracle.xml.xpath.JXPathFactory",
										portMatchingProfile.getClass()
												.getClassLoader()).newXPath();
								
								try {
									String xSoapPortExp = "//serverEntries[@serverName='"
											+ servers.item(j).getParentNode()
													.getAttributes()
													.getNamedItem("serverName")
													.getNodeValue()
											+ "']"
											+ "/specialEndpoints[@endPointName='SOAP_CONNECTOR_ADDRESS']"
											+ "/endPoint/@port";
									
									XPathExpression xSoapPortExpr = xpath
											.compile(xSoapPortExp);
									Node xSoapPort = (Node) xSoapPortExpr
											.evaluate(portMatchingProfile,
													XPathConstants.NODE);
									this.mWasSoapPort = xSoapPort.getNodeValue();
									String xHostNameExp = "//serverEntries[@serverName='"
											+ servers.item(j).getParentNode()
													.getAttributes()
													.getNamedItem("serverName")
													.getNodeValue()
											+ "']"
											+ "/specialEndpoints[@endPointName='SOAP_CONNECTOR_ADDRESS']"
											+ "/endPoint/@host";
									
									XPathExpression xHostNameExpr = xpath
											.compile(xHostNameExp);
									Node xHostName = (Node) xHostNameExpr
											.evaluate(portMatchingProfile,
													XPathConstants.NODE);
									this.mHostName = xHostName.getNodeValue();
									logger.log(Level.FINE, "Returning discovered host and port are {0} and {1}", new Object[]{this.mWasSoapPort, this.mHostName});
									
									profilePath = nodeVal;
									return profilePath;
								} catch (XPathExpressionException e1) {
									throw new Exception("failed to detect the soap port of deployed WAS Profile for Self-Update");
								}
							}
						}
						
					}
					return nodeVal;
				} else {
                    logger.log(Level.FINE, " failed to find the matching port skipping to next profile");
                }
			}
			
		
		} catch (XMLParseException e) {
			logger.log(Level.FINE,"XMLParseException occured in detect Profile", e);
			throw new Exception("failed to detect the WAS Profile for Self-Update");
		} catch (SAXException e) {
			logger.log(Level.FINE,"SAXException occured in detect Profile", e);
			throw new Exception("failed to detect the WAS Profile for Self-Update");
		} catch (IOException e) {
			logger.log(Level.FINE,"IOException occured in detect Profile", e);
			throw new Exception("failed to detect the WAS Profile for Self-Update");
		} catch (XSLException e) {
			logger.log(Level.FINE,"XSLException occured in detect Profile", e);
			throw new Exception("failed to detect the WAS Profile for Self-Update");
		}
		
		
		return profilePath;
	}

	/**
	 * @param profilePath
	 * @return the serverindex.xml document holding the configured soap port, or null
	 */
	private XMLDocument fetchMathingProfilePortXMLDoc(String profilePath) throws Exception{
		XMLDocument portMatchingProfile = null;
		File perPort;
		FileFilter fFilter = new FileFilter() {
			public boolean accept(File pathName) {
				return pathName.isDirectory();
			}
		};
		
		File miArray = new File(profilePath + File.separatorChar + "config"
				+ File.separatorChar + "cells" + File.separatorChar);

		File [] cells;
		cells = miArray.listFiles(fFilter);	
		miArray = new File(cells[0],"nodes");
		File [] nodes;
		nodes = miArray.listFiles(fFilter);
	
		for (int i=0;i<nodes.length && (portMatchingProfile == null) ; i++)
		{
			perPort = nodes[i];
			try {				
				File serverindexxml = new File(perPort,"serverindex.xml");				
				XMLDocument doc = E1AgentUtils.parseXmlDocumentUsingDOMParser(serverindexxml);
				NodeList nod = doc.selectNodes("//endPoint/@port");
				for(int j=0; j< nod.getLength(); j++)
				{
					Node no = nod.item(j);
					if(no.getNodeValue().equals(mWasSoapPort))
					{
						XPath xpath = XPathFactory.newInstance(
								XPathConstants.DOM_OBJECT_MODEL,
								"oracle.xml.xpath.JXPathFactory", doc.getClass()
										.getClassLoader()).newXPath();
						
						String xHostNameExp = "//serverEntries"
								+ "/specialEndpoints[@endPointName='SOAP_CONNECTOR_ADDRESS']"
								+ "/endPoint[@port='" + mWasSoapPort +"']/@host";
						XPathExpression xHostNameExpr = xpath
								.compile(xHostNameExp);
						Node xHostName = (Node) xHostNameExpr
								.evaluate(doc,
										XPathConstants.NODE);
						this.mHostName = xHostName.getNodeValue();
						
						// shell out of this loop.
						portMatchingProfile = doc;
						break;
					}
				}
				
			} catch (XMLParseException e) {
				logger.log(Level.FINE,"XMLParseException - failed to match the WAS Profile port for Self-Update", e);
				throw new Exception("failed to match the WAS Profile port for Self-Update");
			} catch (SAXException e) {
				logger.log(Level.FINE,"SAXException - failed to match the WAS Profile port for Self-Update", e);
			  throw new Exception("failed to match the WAS Profile port for Self-Update");
			} catch (IOException e) {
				logger.log(Level.FINE,"IOException - failed to match the WAS Profile port for Self-Update", e);
				throw new Exception("failed to match the WAS Profile port for Self-Update");
			} catch (XSLException e) {
				logger.log(Level.FINE,"XSLException - failed to match the WAS Profile port for Self-Update", e);
				throw new Exception("failed to match the WAS Profile port for Self-Update");
			}			
		}

		return portMatchingProfile;
	}

	/**
	 * @param profilePath
	 * @param soapPort
	 * @return an admin client for the profile, or null if security is not enabled on it
	 */
	private AdminClient ConnectProfile(String profilePath, String soapPort) throws Exception{
		
        Properties ConnectProperties = new Properties();
         
        // Initialize the AdminClient Object
        ConnectProperties.setProperty(AdminClient.CONNECTOR_TYPE,connectorType.equals("SOAP") ? AdminClient.CONNECTOR_TYPE_SOAP : AdminClient.CONNECTOR_TYPE_RMI);
        
        if(this.mHostName.equalsIgnoreCase("${LOCALHOST_NAME}")){
    		String localHostName;
    		synchronized(this) {
    			// determine the local machine's name
    			try {
    				// use the canonical hostname of this machine
    				localHostName = InetAddress.getLocalHost().getCanonicalHostName();
    			}
    			catch (UnknownHostException e) {
    				try {
    					// fall-back to the non-canonical hostname of this machine
    					localHostName = InetAddress.getLocalHost().getHostName();
    				}
    				catch (UnknownHostException e2) {
    					try {
    						// fall-back to the IP address of this machine
    						localHostName = InetAddress.getLocalHost().getHostAddress();
    					}
    					catch (UnknownHostException e3) {
    						// assume the loopback address for a local machine
    						localHostName = "localhost";
    					}
    				}
    			}
      		}
    		this.mHostName = localHostName;
        }
        ConnectProperties.setProperty(AdminClient.CONNECTOR_HOST, this.mHostName);
        ConnectProperties.setProperty(AdminClient.CONNECTOR_PORT, soapPort);
                      
        File fileTF = new File(profilePath + File.separator + "etc" + File.separator + "DummyClientTrustFile.jks");
        File fileKF = new File(profilePath + File.separator + "etc" + File.separator + "DummyClientKeyFile.jks");
              
        ConnectProperties.setProperty("javax.net.ssl.trustStore", fileTF.getAbsolutePath());
        ConnectProperties.setProperty("javax.net.ssl.keyStore", fileKF.getAbsolutePath());
        ConnectProperties.setProperty("javax.net.ssl.trustStorePassword","WebAS");
        ConnectProperties.setProperty("javax.net.ssl.keyStorePassword","WebAS");
         
        if(IsSecurityEnabled(profilePath))
        {
            ConnectProperties.setProperty("com.ibm.SOAP.ConfigURL","file:" + profilePath + File.separator + "properties" + File.separator + "soap.client.props");
        }
            //Create the AdminClient connection 
            try {
    			return(AdminClientFactory.createAdminClient(ConnectProperties));
    		} catch (ConnectorException e) {
    			throw new Exception("Failed to connect to WAS Profile at port");
    		}        
			        
	}

	/**
	 * @param client the admin client to query
	 * @param appName the name of the deployed application
	 * @return true if the application and its server are found
	 * @throws Exception 
	 */
	private boolean validateAppDeployment(AdminClient client, String appName) throws Exception {
		boolean validApp = false;
		try {
			Set appRootIds = client.queryNames(ObjectName
					.getInstance("WebSphere:type=J2EEApplication,name="
							+ appName + ",*"), null);
			String appServer = null;
			if (!appRootIds.isEmpty()) {
				ObjectName appRootId = (ObjectName) appRootIds.iterator()
						.next();
				appServer = (String) client.getAttribute(appRootId,
						"server");
			}

			if (!appRootIds.isEmpty()) {

					appRootIds = client.queryNames(ObjectName
							.getInstance(appServer), null);
					if (!appRootIds.isEmpty())
						validApp = true;

			}
		} catch (ConnectorException e) {
			throw new Exception("Failed to validate application name to WAS Profile at port");
		} catch (MalformedObjectNameException e) {
			throw new Exception("Failed to validate application name to WAS Profile at port");
		} catch (MBeanException e) {
			throw new Exception("Failed to validate application name to WAS Profile at port");
		} catch (AttributeNotFoundException e) {
			throw new Exception("Failed to validate application name to WAS Profile at port");
		} catch (InstanceNotFoundException e) {
			throw new Exception("Failed to validate application name to WAS Profile at port");
		} catch (ReflectionException e) {
			throw new Exception("Failed to validate application name to WAS Profile at port");
		}
		
		return validApp;
	}
	
	
	/* (non-Javadoc)
	 * @see com.brivoza.mgmt.targets.IManagedTarget#start(java.lang.String)
	 */
	public void start(String targetPath) {
	}

	/* (non-Javadoc)
	 * @see com.brivoza.mgmt.targets.IManagedTarget#stop(java.lang.String)
	 */
	public void stop(String targetPath) {
	}

	/* (non-Javadoc)
	 * @see com.brivoza.mgmt.targets.IManagedTarget#install()
	 */
	public boolean install() {
		return false;
	}

	private ObjectName getServerName(String appName) throws Exception {
		Set appRootIds = adminClient.queryNames(ObjectName.getInstance("WebSphere:type=J2EEApplication,name=" + appName + ",*"), null);
		
		ObjectName serverName = null;
		
		if (!appRootIds.isEmpty()) {
			
				String appServer = (String) adminClient.getAttribute(
						(ObjectName) appRootIds.iterator().next(), "server");

				Set serverRootIds = adminClient.queryNames(ObjectName
						.getInstance(appServer), null);

				if (!serverRootIds.isEmpty()) {

					// use on the first application server
					// get is name to be later used to invoke an application
					// server operation
					serverName = (ObjectName) serverRootIds.iterator().next();

				}
		}
		return serverName;
	}
		
	/* (non-Javadoc)
	 * @see com.brivoza.mgmt.targets.IManagedTarget#uninstall()
	 */
	public boolean uninstall() {
		return false;
	}

	public void attachPolicyBinding(String serialPolicyBinding, String aOptions) {
		
	}
}
