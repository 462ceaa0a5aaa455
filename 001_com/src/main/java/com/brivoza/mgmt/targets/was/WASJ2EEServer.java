/*
 * Represents one WebSphere application server, or the whole cluster it belongs to when marked
 * clustered, as an MBean registered locally, and drives it through WebSphere's remote admin APIs.
 * Registering it in the local MBean server opens an AdminClient connection and caches the remote
 * server and AppManagement MBean names. Every later remote query or operation reconnects on demand
 * first. Deployment, application start and stop, JVM settings, JDBC providers, JMS resources and
 * HTTP server configuration go through the admin server's connection when this server is on
 * another node, and through its own connection otherwise. Long-running application-management
 * tasks are awaited by registering this object as a notification listener and blocking on a
 * per-call map until handleNotification stores the result. Cluster-wide actions walk the profile's
 * member list and call the same methods on each member's object.
 */
package com.brivoza.mgmt.targets.was;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.AppConstants;
import com.ibm.websphere.management.application.AppManagement;
import com.ibm.websphere.management.application.AppManagementProxy;
import com.ibm.websphere.management.application.AppNotification;
import com.ibm.websphere.management.application.client.AppDeploymentController;
import com.ibm.websphere.management.application.client.AppDeploymentTask;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.configservice.ConfigServiceProxy;
import com.ibm.websphere.management.exception.AdminException;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.components.ComponentCollection;
import com.brivoza.mgmt.components.JDBCDriverComponent;
import com.brivoza.mgmt.targets.IJ2EEServer;
import com.brivoza.mgmt.targets.entserver.utils.iseries.OS400Utils;
import com.brivoza.mgmt.targets.webserver.WebServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.MBeanInfo;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.QueryExp;

/**
 * Implements MBeanRegistration so the local MBean server assigns its name and triggers the first
 * connection, IJ2EEServer for the management operations, and NotificationListener to receive the
 * application-management task notifications for the install, update and uninstall calls it starts.
 * No method is declared synchronized. The only locking is start() holding the profile and the
 * wait/notify on the per-call handback maps.
 */
public class WASJ2EEServer implements MBeanRegistration, IJ2EEServer, NotificationListener {


	// The default logger for this class
	private static final Logger logger = Logger.getLogger(WASJ2EEServer.class.getName());
	private boolean federatedServer = false;

	/**
	 * Host the AdminClient connects to. The constructor substitutes "localhost" when no host is
	 * given, and getProviderURL reuses this value when it builds the naming URL.
	 */
	private String hostName = null;
	/**
	 * WebSphere installation that owns the profile. Its runtime class (WAS7 or WAS8) decides
	 * whether connect may use custom key stores and whether deployEAR copies the JMX remote jar.
	 */
	private WASServer wasInstance = null;

	private String wasVersion = null;
	private WASProfile wasProfile = null;
	/**
	 * Name of this server's J2EEServer MBean inside WebSphere. connect fills it only when its
	 * query finds exactly one match, and clears it whenever a connection attempt fails. getState
	 * treats null as stopped.
	 */
	private ObjectName wasObjectName = null;
	/**
	 * Name under which this object is registered in the local MBean server. preRegister assigns it
	 * and postDeregister clears it.
	 */
	private ObjectName objectName = null;
	/**
	 * Cached name of the remote AppManagement MBean that deploy and uninstall listen on. Once
	 * found, it is kept across reconnects.
	 */
	protected ObjectName appManagementObjectName = null;
	/**
	 * Admin connector port of this server. It is the AdminClient port and is what getAdminPort
	 * reports.
	 */
	private int connectorPort = 0;
	/**
	 * Exactly "SOAP" selects the SOAP connector in connect. Any other value selects RMI.
	 */
	public String connectorType = "SOAP";
	private AdminClient adminClient = null;
	private String cell = null;
	private String node = null;
	private String serverName = null;
	/**
	 * The target string used to identify this server as the deployment target in the Websphere
	 * administrative system.
	 */
	private String target = null;
	/**
	 * Rebuilt on every connect attempt that needs a new connection, and only read when a new
	 * AdminClient is created from it.
	 */
	private Properties connectionProperties = null;

	/**
	 * Name of the asynchronous task most recently started (install, update or uninstall).
	 * handleNotification clears it when a matching task completes or fails. Which notifications
	 * count is decided by the per-call handback map, not by this field.
	 */
	private String asyncTask = null;
	// the current state of this managed server instance
	private int state = -1;
	/**
	 * Local MBean server captured in preRegister. Managed-instance, HTTP server and profile
	 * attributes are read through it, so those code paths only work after registration.
	 */
	private MBeanServer mBeanServer = null;

	/**
	 * Port values recorded through the setters. rmiPort feeds retrieveRMIPort and getProviderURL,
	 * and defaultHttpPort is the port used for the RTE host aliases.
	 */
	private int mqPort = 0;
	private int rmiPort = 0;
	private int defaultHttpPort = 0;
	private int jmsServerQueuedAddress = 0;

	/**
	 * JAAS login module names and classes read from the managed instance during a
	 * business-services deployment and handed to the profile, which creates the login modules.
	 */
	private String[] BssvJaasClassNames = null;
	private String BssvLoginModName = null;
	private String BssvSysJAASLoginModName = null;

	/**
	 * When true, most operations act on the cluster named by clusterName rather than on this
	 * server alone. It is set through isClustered(boolean).
	 */
	private boolean isClustered = false;
	private String clusterName = null;

	/**
	 * Set once the private cleanupJMSEntities has run. The first createJmsEntity call on this
	 * object therefore wipes the JMS entities in scope, and later calls add to what has already
	 * been created.
	 */
	private boolean jmsResourcesDeleted = false;

	/**
	 * The prefix for the bus names used for the JMS resources.
	 */
	private static final String RTE_BUS_PREFIX = "ORABus";
	/**
	 * Compared case-insensitively with the managed instance's packageType to choose the JAAS setup
	 * in deployEAR.
	 */
	private static final String JAX_RPC = "JAXRPC";
	private static final String JAX_WS = "JAXWS";

	/**
	 * Managed web instance hosted here. A non-null value makes isDeployable false and supplies the
	 * instance name used in JMS bus names. undeployApplication clears it.
	 */
	private WebServer application = null;

	/**
	 * Redeploy mode, switched on by isRedeploy(). No method in this class switches it off again.
	 */
	private boolean isRedeploy = false; 

	/**
	 * Constructor.
	 */
	public WASJ2EEServer(String server, WASProfile profile, String cell,String node, String host, int port) {

		// save a reference to the WebSphere installation that contains this server
		this.wasInstance = profile.getWasInstance();
		this.serverName = server;
		this.wasProfile = profile;
		this.cell = cell;
		this.node = node;
		this.connectorPort = port;
		this.wasObjectName = null;
		// Reads the version from wasInstance, so it must run after wasInstance is assigned above.
		// A null instance is only logged and leaves wasVersion null.
		setWasVersion();
		// A null host falls back to the local machine, because the AdminClient needs an explicit
		// host property.
		this.hostName = (host != null ? host : "localhost" );
		// For cell "c1", node "n1" and server "s1" this gives
		// "WebSphere:cell=c1,node=n1,server=s1", the module target used by deployEAR. A clustered
		// deployEAR overwrites it with the cell/cluster form, and nothing restores the server form
		// afterwards.
		target = "WebSphere:cell=" + cell + ",node=" + node + ",server=" + server;

		logger.log(Level.FINE, "Constructed a new WebSphere J2EE server mbean for '"
				+ this.getDescription() + "'.");

	}

	/**
	 * Local MBean name of the owning profile. deployEAR reads the portal server's name from this
	 * MBean for collaborative-portal deployments.
	 */
	public ObjectName getProfileObjectName(){

		return this.wasProfile.getObjectName();
	}


	/**
	 * Allows the mbean to perform any operations it needs before being
	 * registered in the MBean server.
	 *
	 * @param server
	 *         The MBean server in which the MBean  will be registered.
	 * @param name
	 *         The object name of the MBean. This name is null if
	 *         the name parameter to one of the createMBean or registerMBean
	 *         methods in the MBeanServer interface is null.  In that case,
	 *         this method must return a non-null ObjectName for the
	 *         new MBean.
	 *
	 * @return The name under which the MBean is to be registered. This value
	 *         must not be null.  If the name parameter is not null, it will
	 *         usually but not necessarily be the returned value.
	 *
	 * @exception MalformedObjectNameException
	 *        This exception will be caught by the MBean server and re-thrown
	 *        as an MBeanRegistrationException.
	 */
	public ObjectName preRegister(MBeanServer server, ObjectName name)
	throws MalformedObjectNameException {

		// The key properties combine the instance and profile identity, the cell, node and server
		// name, and fixed metric and J2EEServer type values. All of them live in the "jde" domain
		// that getManagedInstance also searches.
		Hashtable properties = new Hashtable();

		properties.put("instanceName", this.wasInstance.getInstanceName());
		properties.put("targetType", this.wasInstance.getTargetType());
		properties.put("metricName", "was_component");
		properties.put("metricType", "runtime");
		properties.put("profileName", wasProfile.getProfileName());

		properties.put("cell", cell);
		properties.put("node", node);

		properties.put("name", this.serverName);
		properties.put("j2eeType", "J2EEServer");

		// The Hashtable's key order does not change the resulting name. A value containing a
		// character that is not allowed in an unquoted ObjectName value, such as a comma, colon or
		// equals sign, makes this throw and the registration fail.
		this.objectName = ObjectName.getInstance("jde", properties);

		logger.log(Level.FINER, "pre-registering the WASJ2EEEServer mbean with name '"
				+ this.objectName.toString() + "'.");

		// The MBean server must be kept before postRegister runs, because connect reads the admin
		// server's profile path through it for secured federated servers.
		this.mBeanServer = server;
		return this.objectName;
	}

	/**
	 * Allows the mbean to perform any operations needed after having been
	 * registered in the MBean server or after the registration has failed.
	 * If the implementation of this method throws a RuntimeException or an
	 * Error, that exception will be thrown by the call that caused the
	 * registration and hence might prevent this operation from being
	 * carried out.
	 *
	 * @param registrationDone
	 *          Indicates whether or not the MBean has been successfully
	 *          registered in the MBean server. the value false means that
	 *          the registration phase has failed.
	 */
	public void postRegister(Boolean registrationDone) {

		logger.log(Level.FINER, "post-registering the WASJ2EEEServer mbean with name '"
				+ this.objectName.toString() + "' (registrationDone = '"
				+ registrationDone.toString() + "').");

		// A failed registration leaves the object unconnected. On success the connection is opened
		// and the AppManagement name cached, so later deploys need not look it up. If the
		// connection fails, both simply stay unset and are retried on demand.
		if (registrationDone) {
			connect();
			getAppManagementObjectName();
		}
	}

	/**
	 * Allows the mbean to perform any operations it needs before being
	 * unregistered by the MBeanSever.
	 */
	public void preDeregister() {

		logger.log(Level.FINER, "pre-deregistering the WASJ2EEEServer mbean with name '"
				+ objectName.toString() + "'.");
	}

	/**
	 * Allows the mbean to perform any operations needed after having been
	 * unregistered in the mbean server.
	 */
	public void postDeregister() {

		logger.log(Level.FINER, "post-deregistering the WASJ2EEEServer mbean with name '"
				+ objectName.toString() + "'.");

		// Once the reference is dropped, calls that read local attributes (deployEAR,
		// configureHttpPort, anything through getManagedInstance) fail until the object is
		// registered again.
		this.mBeanServer = null;
		this.objectName = null;
	}



	/**
	 * Returns the type of J2EE managed server this server represents.
	 *
	 * @return
	 *    the String 'J2EEServer'
	 */
	public String getType(){
		return "J2EEServer";
	}


	/**
	 * Public so the version can be refreshed from the installation. The constructor calls it once.
	 */
	public void setWasVersion() {

		if (this.wasInstance == null) {

			logger.finer("Problem getting WebSphere version value.  Other problems may occur as a result.");
			return;
		}
		this.wasVersion = wasInstance.getVersion();

	}


	/**
	 * @return the wasVersion
	 */
	public String getWasVersion() {
		return this.wasVersion;
	}



	/**
	 * Returns the same remote J2EEServer name as targetObjectName(). It is null until connect has
	 * found a unique match.
	 */
	public ObjectName getTargetObjectName() {


		return this.wasObjectName;

	}
	/**
	 * AdminClient.isAlive returns a Session while the server answers, so any non-null reply counts
	 * as connected. An exception drops the client, so the next connect builds a new one instead of
	 * reusing a dead proxy.
	 */
	public boolean isConnectionActive() {

		if (this.adminClient == null ) {
			return false;
		}

		try {

			return this.adminClient.isAlive() == null ? false : true;
		} catch (Exception e) {
			logger.log(Level.FINER, "The WAS J2EE server '" + this.getDescription()
					+ "' connection has been closed.");
			this.adminClient = null;
			return false;
		}
	}




	/**
	 * Every remote pass-through below follows the same pattern. connect() never throws and reports
	 * failure only through a null client, so the explicit isConnectionActive check turns a failed
	 * connection into an IOException, which getState then maps to stopped.
	 */
	public MBeanInfo getMBeanInfo(ObjectName name ) throws Exception {

		connect();

		if ( !isConnectionActive()) {

			throw new IOException( "Not connected to WAS at '" + this.serverName + "'.");
		}

		return adminClient.getMBeanInfo(name);
	}

	public void setAttribute( ObjectName name, Attribute attribute
			) throws Exception {

		connect();

		if ( !isConnectionActive()) {

			throw new IOException( "Not connected to WAS at '" + this.serverName + "'.");
		}

		adminClient.setAttribute(name, attribute);
	}


	/**
	 * connect itself also calls this to find the J2EEServer MBean. The nested connect call returns
	 * at once while the client just created answers isAlive.
	 */
	public Set queryNames( ObjectName name, QueryExp exp
			) throws Exception {

		connect();

		if ( !isConnectionActive()) {

			throw new IOException( "Not connected to WAS at '" + this.serverName + "'.");
		}

		return adminClient.queryNames(name, exp);

	}


	public Object getAttribute( ObjectName name, String attribute
			) throws Exception {


		connect();

		if ( !isConnectionActive()) {

			throw new IOException( "Not connected to WAS at '" + this.serverName + "'.");
		}

		return adminClient.getAttribute(name, attribute);

	}

	public Object invoke( ObjectName name, String operationName,
			Object params[], String signature[]
			) throws Exception {

		connect();

		if (! isConnectionActive()) {

			throw new IOException( "Not connected to WAS at '" + this.serverName + "'.");
		}

		return adminClient.invoke(name, operationName, params, signature);
	}


	/**
	 * Opens an AdminClient only when there is none or the current one stops answering. Every
	 * failure is caught, logged at FINE, and turned into a null client and a null remote name, so
	 * callers must test isConnectionActive or wasObjectName afterwards rather than wait for an
	 * exception.
	 */
	public void connect() {

		// check if we need to get a connection started
		if ( this.adminClient == null ||
				!isConnectionActive()) {

			logger.log(Level.FINER, this.getDescription()
					+ ": initializing a new AdminClient using " + this.connectorType + "' port '"
					+ this.connectorPort + "'.");

			try {
				logger.log(Level.FINER, this.getDescription()
						+ ": building the connection for a new AdminClient.");

				connectionProperties = new Properties();
				// Connector type, host and port are always set. The port is the constructor's
				// admin port written as a decimal string.
				connectionProperties.setProperty(AdminClient.CONNECTOR_TYPE, "SOAP".equals(this.connectorType) ? AdminClient.CONNECTOR_TYPE_SOAP : AdminClient.CONNECTOR_TYPE_RMI);
				connectionProperties.setProperty(AdminClient.CONNECTOR_HOST, this.hostName);
				connectionProperties.setProperty(AdminClient.CONNECTOR_PORT, Integer.toString(this.connectorPort));

				// With administrative security on, the SOAP client properties file and the key and
				// trust stores come from a profile directory. For a federated server that is the
				// admin server's profile path, read from its local MBean; otherwise it is this
				// object's own profile path.
				if (wasProfile.isSecurityEnabled()) {
					logger.log(Level.FINER, this.getDescription()
							+ ": Security is enabled.");
					String profilePath;
					if (isFederatedServer()) {
						ObjectName adminObj = wasProfile.getAdminServer().getProfileObjectName();
						profilePath = (String) mBeanServer.getAttribute(adminObj, "profilePath");
					} else {
						profilePath = wasProfile.getProfilePath();
					}

					//set this to point to the soap file in the properties directory 
					connectionProperties.setProperty("com.ibm.SOAP.ConfigURL","file:" + profilePath + File.separator + "properties" + File.separator + "soap.client.props");

					// By default the profile's client key and trust store files under etc are used
					// with a fixed password. For WAS8 installations the block below can replace
					// all four values.
					File trustFile = new File(profilePath + 
							File.separator + "etc" + File.separator + "DummyClientTrustFile.jks");
					File keyFile = new File(profilePath + 
							File.separator + "etc" + File.separator + "DummyClientKeyFile.jks");

					connectionProperties.setProperty("javax.net.ssl.trustStore", trustFile.getAbsolutePath());
					connectionProperties.setProperty("javax.net.ssl.keyStore", keyFile.getAbsolutePath());
					connectionProperties.setProperty("javax.net.ssl.trustStorePassword", "WebAS");
					connectionProperties.setProperty("javax.net.ssl.keyStorePassword", "WebAS");

					if(wasInstance  instanceof WAS8){
						String trustFileLocation = ((WAS8)wasInstance).getTrustStoreFile();
						String trustFilePass = ((WAS8)wasInstance).getTrustStoreFilePass();
						String keyFileLoc = ((WAS8)wasInstance).getKeyStoreFile();
						String keyFileLocPass = ((WAS8)wasInstance).getKeyStoreFilePass();

						// Custom stores apply only when all four locations and passwords are
						// non-empty. If any one is missing, the default files and password set
						// above stay in effect.
						if (trustFileLocation != null && trustFileLocation.length() > 0   && trustFilePass != null && trustFilePass.length() > 0 && 
								keyFileLoc != null && keyFileLoc.length() > 0   && keyFileLocPass != null && keyFileLocPass.length() > 0 )  {

							logger.log(Level.INFO, "Using custom TrustStore(" + trustFileLocation + ") and KeyStore(" +  keyFileLoc +  ") files");
							connectionProperties.setProperty("javax.net.ssl.trustStore", trustFileLocation);
							connectionProperties.setProperty("javax.net.ssl.keyStore", keyFileLoc);
							connectionProperties.setProperty("javax.net.ssl.trustStorePassword", trustFilePass);
							connectionProperties.setProperty("javax.net.ssl.keyStorePassword", keyFileLocPass);
						}else{
							logger.log(Level.INFO, "Using  DummyClientTrust and DummyClientKey file");
						}
					}
				}


				// Only a missing client is replaced here. A client object that is still present is
				// reused as is.
				if ( this.adminClient == null ) {

					logger.log(Level.FINER, "Creating an AdminClient interface for '"
							+ this.getDescription() + "'.");

					this.adminClient = AdminClientFactory.createAdminClient(connectionProperties);

					logger.log(Level.FINER, "Successfully created an AdminClient interface for '"
							+ this.getDescription() + "'.");
				}

				// determine the name of the WebSphere server mbean for this instance
				if (this.wasObjectName == null) {

					logger.log(Level.FINER, this.getDescription() + ": determing the WebSphere JMX object name.");

					// The pattern fixes the server name, cell and node and leaves other keys open.
					// For server "s1" in cell "c1" and node "n1" it is
					// "WebSphere:j2eeType=J2EEServer,name=s1,cell=c1,node=n1,*".
					Set groupSet = this.queryNames(
							ObjectName.getInstance("WebSphere:j2eeType=J2EEServer,name="
									+ this.serverName + ",cell="+cell+",node="+node+",*"),
									null);

					// Zero or several matches leave wasObjectName null. The lookup is retried only
					// when a later connect has to build a new client, and until then getState
					// reports stopped (3).
					if (groupSet != null && groupSet.size() == 1) {

						this.wasObjectName = (ObjectName) groupSet.iterator().next();
					} else {

						logger.log(Level.WARNING, this.getDescription()
								+ ": unable to find the WebSphere JMX object name corresponding to the server.");
					}

					// running
					state = 1;
				}

			} catch (Throwable t) {
				// Any failure, including one during the lookup, clears both the client and the
				// remote name and records state 3. The next call therefore starts over with a new
				// client.
				adminClient = null;
				wasObjectName = null;
				if (wasProfile.isSecurityEnabled()) {
					logger.log(Level.FINE,"Unable to connect to the WAS server `"+this.getName()+"' in profile '" +
							wasProfile.getProfileName()+ "'  (" + wasProfile.getProfilePath() +").  The server may not be running or " +
							"the file '"+ wasProfile.getProfilePath() + File.separator + "properties" + File.separator + "soap.client.props" +"' has not been correctly configured. Message is "+t.getMessage() );
				} else {
					logger.log(Level.FINE, "Unable to connect to the WAS server `" +this.getName()+ "' in profile '" +
							wasProfile.getProfileName()+ "'  (" + wasProfile.getProfilePath() +").  The server may not be running." +
							" Message is "+t.getMessage());
				}
				// stopped
				state = 3;
				return;
			}
		}
	}

	/**
	 * A server is refused as a deployment target in three cases: it has one of the two default
	 * names, it is the profile's admin server, or it already hosts a managed web instance.
	 */
	public boolean isDeployable()
	throws Exception {
		if ( "server1".equals(this.getName()) || "dmgr".equals(this.getName())) {

			return false;
		} else if ((this.wasProfile.getAdminServer()).getName().equals(this.getName()) ) {

			return false;
		} else if ( this.application != null)  {
				//Then we already have an application associated with this server and should not deploy to it.
				return false;
		} else {

			return true;
		}
	}


	/**
	 * Returns 1 (running), 0 (starting), 2 (stopping), 3 (stopped) or -1 (unknown).
	 */
	public int getState() {

		// Connects only while the remote name is still unknown. If it stays unknown after that,
		// the server counts as stopped rather than unknown.
		try {
			if (this.wasObjectName== null) {

				this.connect();
			}

			if ( this.wasObjectName== null) {

				return 3;
			}

			// The WebSphere state text is compared exactly and case-sensitively. Any state text
			// not listed maps to -1.
			String s = (String) this.getAttribute(this.wasObjectName, "state");

			if ( "STARTED".equals(s)) {

				return 1;
			}  else if ( "STARTING".equals(s)) {

				return 0;
			}  else if ( "STOPPING".equals(s)) {

				return 2;
			}  else if ( "STOPPED".equals(s)) {

				return 3;
			} else {

				return -1;
			}

		} catch ( IOException e) {

			// getAttribute throws IOException when no connection could be made, which is reported
			// as stopped. Other failures are logged and give -1.
			return 3;

		} catch ( Throwable t) {

			// wasObjectName cannot be null in this message, because the null case already returned
			// stopped above.
			logger.log(Level.WARNING, "Unable to determine the current state of J2EEServer '" + this.wasObjectName.toString()
					+ "' in profile '" + this.wasProfile.getProfileName() + "'.", t);
			return  -1;
		}
	}

	// Use this method when deploying EAR to cluster instead of getState() above
	public int getClusteredState() {

		// If this member is not running but another member of its cluster is, the cluster counts
		// as running (1). Otherwise this member's own state is returned. Example: member "n1/s1"
		// reports 3 and member "n2/s2" reports 1, so the result is 1.
		int aState = this.getState();

		if (aState != 1 ){
			WASJ2EEServer memberServer = null;
			String token = this.node + "/" + this.serverName;

			// Members come back as "node/server" strings, which is why they are compared with node
			// + "/" + serverName to skip this member.
			Iterator iter = this.wasProfile.getClusterMembersByClusterName(this.clusterName);
			while (iter != null && iter.hasNext()){
				String name = (String) iter.next();
				if(!token.equals(name)){
					memberServer = this.wasProfile.getServer(name);
					int pState = memberServer.getState();
					if(1 == pState){
						return pState;
					}

				}
			}
		}
		return aState;

	}

	/**
	 * The application name is not used. The result is the state of the server, or of the cluster
	 * through getClusteredState. For a cluster the current client is dropped first, so the
	 * getAttribute call inside getState connects afresh.
	 */
	public int getApplicationState(String applicationName) {

		int appState = -1;
		if (this.isClustered()){
			//We do not want to use the stored clustered admin client, a new one will be created
			this.adminClient = null;
			appState = this.getClusteredState();
		} else {
			appState = this.getState();
		}

		return appState;
	}


	/**
	 * Resolves the application's Deployment config object, follows its deployedObject and returns
	 * binariesURL with WebSphere variables expanded. Any failure discards the session and returns
	 * null, which getConfFileContent treats as an unknown location and replaces with a path under
	 * installedApps.
	 */
	public String getDeployedLocation(String deploymentName){

		ConfigService cfgservice = null;
		Session session = null;

		try {
			session = new Session();

			cfgservice = getNdConfigService();
			String aQuery = "Deployment=" + deploymentName;
			ObjectName deployQuery = cfgservice.resolve(session, aQuery)[0];
			AttributeList obAttrs = cfgservice.getAttributes(session, deployQuery, new String[] { "deployedObject" }, false);
			ObjectName configObject = (ObjectName)ConfigServiceHelper.getAttributeValue(obAttrs,"deployedObject");
			String retVal = cfgservice.getAttribute(session, configObject, "binariesURL").toString();
			// The split pattern removes every ")" together with any run of "(" directly before it,
			// leaving pieces that start with "$(". For "$(ROOT)/apps/x.ear" the pieces are
			// "$(ROOT" and "/apps/x.ear". The first becomes resolveWebsphereVariable("ROOT"), and
			// the pieces are joined again without separators.
			if (retVal.indexOf("$(") != -1){
				// expand the WebSphere variables contained in the location
				String[] spltVal = retVal.split("\\(*\\)");
				for(int i = 0;i < spltVal.length; i++){
					if (spltVal[i].startsWith("$("))
					{
						spltVal[i] = resolveWebsphereVariable(spltVal[i].substring(2));
					}
				}
				retVal = "";
				for(int i = 0;i < spltVal.length; i++){
					retVal += spltVal[i];
				}
			}
			logger.log(Level.FINEST,"The deployed location is '"+retVal+"'");
			return retVal;

		} catch (Throwable e){
			String exMsg= "Could not get the deployed location for application " + deploymentName;
			logger.log( Level.WARNING, exMsg );

			// The session is discarded only on failure. The successful path returns without
			// discarding it.
			if ( (cfgservice != null) && (session != null) ) {

				try {

					cfgservice.discard(session);
				} catch (Throwable tt) {
				}
			}
			return null;
		}
	}


	/**
	 * Re-wraps the name as "$(name)" and asks this node's AdminOperations MBean, reached through
	 * the admin server's connection, to expand it. The first matching MBean is used. An empty
	 * query result makes next() throw NoSuchElementException, which getDeployedLocation turns into
	 * a null location.
	 */
	private String resolveWebsphereVariable(String variableName) throws Exception
	{
		ObjectName query = new ObjectName("WebSphere:*,node=" + getNodeName() + ",name=AdminOperations") ;

		WASJ2EEServer adminServer = wasProfile.getAdminServer();

		return adminServer.invoke( (ObjectName) adminServer.queryNames(query, null).iterator().next(),
				"expandVariable",
				new Object[] { "$(" + variableName + ")" },
				new String[] { "java.lang.String" }).toString();
	}


	/**
	 * Builds the label used in every log and exception message. For instance "i1" and profile "p1"
	 * it is "WebSphere Instance:i1, Profile: p1, c1/n1/s1". For a clustered server it ends in ",
	 * Cluster: " and the cluster name instead of the cell/node/server path.
	 */
	public String getDescription() {
		StringBuffer sb = new StringBuffer(128);
		sb.append("WebSphere Instance:");
		sb.append(this.wasInstance.getInstanceName());
		sb.append(", Profile: ");
		sb.append(this.wasProfile.getProfileName());

		if (this.isClustered) {
			sb.append(", Cluster: ");
			sb.append(this.getClusterName());
		} else {

			sb.append(", ");

			sb.append(cell);
			sb.append("/");
			sb.append(node);

			sb.append("/");
			sb.append(this.serverName);
		}

		return sb.toString();
	}



	public String getName() {

		return serverName;
	}


	/**
	 * For a cluster, startApp runs on every member in turn and a member's failure is only logged,
	 * so the call succeeds even if some members did not start. Any other failure is logged and
	 * rethrown, wrapped with the description.
	 */
	public void startApplication(String applicationName)
	throws Exception {

		String token = node + "/" + serverName;
		logger.log(Level.FINE, "Starting the application '" + applicationName
				+ "' in server '" + this.getDescription() + "'.");

		try {
			// for a cluster, start the application on each of the cluster members
			if(this.isClustered()){

				Iterator iter = this.wasProfile.getClusterMembersByClusterName(this.clusterName);
				while (iter != null && iter.hasNext()){
					String name = (String) iter.next();
					try {
						WASJ2EEServer memberServer = this.wasProfile.getServer(name);
						memberServer.startApp(applicationName);
					} catch (Exception e) {
						logger.log(Level.FINE,"Caught"+e.getMessage()+" while starting "+token);
					}

				}
			} else {

				startApp(applicationName);

			}

			logger.log(Level.FINE, "Succesfully started the application '"
					+ applicationName + "' in server '" + this.getDescription() + "'.");


		} catch (Throwable t) {

			String exMsg= "Failed to start the application '" + applicationName
			+ "' in server '" + this.getDescription() + "'.";
			logger.log( Level.WARNING, exMsg, t);
			throw new Exception(exMsg, t);
		}
	}

	/**
	 * Worker shared by startApplication. It starts the server if it is not running, reconnects,
	 * uses the node's admin client (its own or the admin server's) for the AppManagement call, and
	 * finally logs whether the server reached running or starting.
	 */
	void startApp(String applicationName)
	throws Exception  {

		if (this.getState() != 1){
			if (this.isClustered()){
				logger.log(Level.INFO, "In WASJ2EEServer.startApp(), cluster is not running, attempting to start " + this.getDescription());
			}else{
				logger.log(Level.INFO, "In WASJ2EEServer.startApp(), server is not running, attempting to start " + this.getDescription());
			}
			this.start();
		}

		this.connect();

		AppManagement appMgr = null;
		AdminClient adminClient = this.getNdAdminClient();
		// isAlive returning a Session shows the client is live. Otherwise no application call is
		// made and only the final state check below runs.
		if (adminClient != null && adminClient.isAlive() instanceof Session ) {

			appMgr = AppManagementProxy.getJMXProxyForClient(adminClient);
			try{
				// startApplication is issued only when the server reports neither running (1) nor
				// starting (0). An AdminException here is logged and does not fail the call, so
				// clustered members that are not yet up do not abort the start.
				if (this.getState() != 1 &&
						this.getState() != 0){

					appMgr.startApplication(applicationName, new Hashtable(), null);

				}else {
					logger.log(Level.INFO, "Application server '" + this.getNodeName() + " " + this.getName() + " " + this.getDescription() + "' is already running.");
				}			
			} catch (AdminException e){
				//This is for a clustered server that may not already be in a started state
				logger.log(Level.INFO, "In WASJ2EEServer.startApp(), AdminException occured while calling startApplication on cluster/server "+ this.serverName + ", Message is "+ e.getMessage());
			}
			logger.log(Level.INFO, "In WASJ2EEServer.startApp(), created ndAdminClient for cluster/server, issued command to start the app");	

		}
		if ((this.getState() != 1) && this.getState() != 0 ) {
			logger.log(Level.WARNING, "In WASJ2EEServer.startApp, " + this.getDescription() + " startup failed, refer to the Admin server/ Deployment manager logs for more info");
		} else {
			logger.log(Level.INFO, "In WASJ2EEServer.startApp, " + this.getDescription() + " startup was successful");
		}
	}

	/**
	 * Stops the server, or each cluster member, and then polls until the state reaches stopped
	 * (3). If it does not get there within the wait budget, this is logged as a warning and the
	 * method still returns normally.
	 */
	public void stopAll(String applicationName) throws Exception{
		logger.finer("Recieved request to stop instance on '"+ this.getDescription() + "'.");

		try{				
			WASJ2EEServer server = null;
			if(this.isClustered()){
				//Stop each of the cluster member servers

				Iterator iter = this.wasProfile.getClusterMembersByClusterName(this.clusterName);
				while (iter != null && iter.hasNext()){
					String name = (String) iter.next();
					try {
						server = this.wasProfile.getServer(name);
						server.stop();
					} catch (Exception e) {
						// A member whose lookup fails leaves server as it was, so the message
						// names the previous member or fails with a null reference that the outer
						// handler wraps.
						logger.log(Level.FINE,"Caught"+e.getMessage()+" while stopping "+server.getName());
					}

				} 
			} else{
				this.stop();
			}
			// maxWait/10 gives 30 polls. Each poll that still sees a state other than stopped
			// re-reads it and sleeps 10 seconds, so the wait is at most about 300 seconds. Once 3
			// is seen, the remaining iterations do nothing.
			int maxWait = 300;
			int aState = 0;

			// poll every 10 seconds until the server/cluster is stopped or the wait time has elapsed
			aState = this.getApplicationState(null);
			for (int tries =0; tries < (maxWait/10); tries++)
			{
				if(aState != 3  )
				{
					aState = this.getApplicationState(null);
					Thread.sleep(10000);
				}
			}		
			if(aState != 3 ){
				String exMsg= "Server/Cluster '" + this.getDescription() + "' could not be stopped";
				logger.warning(exMsg);	
			}
			logger.log(Level.FINE, "Succesfully stopped the application '"
					+ applicationName + "' in server/cluster '" + this.getDescription() + "'.");
		} catch (Throwable t) {
			String exMsg= "Failed to stop the application '" + applicationName
			+ "' in server '" + this.getDescription() + "'.";
			logger.log( Level.WARNING, exMsg, t);
			throw new Exception(exMsg, t);
		}
	}

	/**
	 * Mirror of stopAll. It starts the server or each member, then polls for running (1) with the
	 * same budget of 30 polls of 10 seconds. Not reaching the target state is only logged, not
	 * raised.
	 */
	public void startAll() throws Exception{

		logger.finer("Recieved request to start instance on '"+ this.getDescription() + "'.");

		try{	
			WASJ2EEServer server = null;
			if(this.isClustered()){
				//Start each of the cluster member servers

				Iterator iter = this.wasProfile.getClusterMembersByClusterName(this.clusterName);
				while (iter != null && iter.hasNext()){
					String name = (String) iter.next();
					try {
						server = this.wasProfile.getServer(name);
						server.start();
					} catch (Exception e) {
						
						logger.log(Level.SEVERE,"Caught"+e.getMessage()+" while starting "+server.getName());
					}

				} 
			} else {

				this.start();

			}
			int maxWait = 300;
			int aState = 0;

			// poll every 10 seconds until the server/cluster is running or the wait time has elapsed
			aState = this.getApplicationState(null);
			for (int tries =0; tries < (maxWait/10); tries++)
			{

				if(aState != 1  )
				{

					aState = this.getApplicationState(null);
					Thread.sleep(10000);
				}

			}		
			if(aState != 1 ){
				String exMsg= "Server/Cluster '" + this.getDescription() + "' could not be started";
				logger.warning(exMsg);	
			}
			logger.log(Level.FINE, "Successfully started the instance on '"
					+ this.getDescription() + "'.");

		} catch (Throwable t) {
			String exMsg= "Failed to start the instancethe instance on '"	+ this.getDescription() + "'.";
			logger.log( Level.WARNING, exMsg, t);
			throw new Exception(exMsg, t);
		}



	}

	/**
	 * Stops the application and then the server hosting it.
	 */
	public void stopApplication(String applicationName)throws Exception {
		stopApplication(applicationName, true);
	}


	/**
	 * Does nothing unless the server or cluster reports running. The application is stopped on
	 * this server first and then on each other member. If the overall attempt fails, the server
	 * itself is stopped, and the original failure is rethrown only if that stop fails too.
	 */
	public void stopApplication(String applicationName, boolean stopServer)
	throws Exception {

		WASJ2EEServer memberServer = null;
		String token = node + "/" + serverName;
		logger.log(Level.FINE, "Stopping the application '" + applicationName
				+ "' in server '" + this.getDescription() + " on " + token + "'.");

		// nothing to stop if the application is not running
		int bState = this.getApplicationState(applicationName);
		if (bState != 1){
			logger.log(Level.FINE, "The  application '" + applicationName
					+ "' in server '" + this.getDescription() + "' was not running.");
			return;
		}

		try {

			this.stopApp(applicationName, stopServer);


			if (this.isClustered()){

				Iterator iter = this.wasProfile.getClusterMembersByClusterName(this.clusterName);

				while (iter != null && iter.hasNext()){
					String name = (String) iter.next();
					try {
						// This member was already handled by the stopApp call above, so its
						// "node/server" token is skipped.
						if(!token.equals(name)){

							this.wasProfile.getServer(name).stopApp(applicationName, stopServer);

						}

					} catch (Exception e) {
						logger.log(Level.FINE,"Caught"+e.getMessage()+" while stopping "+ token + "'. Will attempt to stop the container now.");
						if(memberServer != null)
						{
							try
							{
								memberServer.stop();
							}
							catch (Exception se)
							{
								logger.log(Level.WARNING,"Caught"+se.getMessage()+" while stopping "+memberServer.getName()+"' there may be problems with this container. ");
							}
						}
					}

				}

			}

			logger.log(Level.FINE, "Succesfully stopped the application '"
					+ applicationName + "' in server '" + this.getDescription() + "'.");
		} catch (Throwable t) {
			String exMsg= "Failed to stop the application '" + applicationName
			+ "' in server '" + this.getDescription() + "'. Will now attempt to stop the container.";
			logger.log( Level.WARNING, exMsg, t);
			// Because of this fallback, a failed application stop followed by a successful server
			// stop returns normally to the caller.
			try {
				stop();
			} catch (Exception se) {
				logger.log(Level.FINE,"Caught"+se.getMessage()+" while stopping " + this.getDescription() + "' there may be problems with this container. ");
				throw new Exception(exMsg, t);
			}

		}


	}


	public void stopApp(String applicationName)throws Exception {
		stopApp(applicationName, true);
	}
	/**
	 * Stops the application through the node's admin client and then, when stopServer is true,
	 * stops this server. The AppManagement proxy is built from whatever getNdAdminClient returns,
	 * so that client must already be connected.
	 */
	public void stopApp(String applicationName, boolean stopServer)
	throws Exception {

		AppManagement appMgr = AppManagementProxy.getJMXProxyForClient(this.getNdAdminClient());
		appMgr.stopApplication( applicationName,new Hashtable(), null);

		if (stopServer)
		{
			this.stop();
		}
	}


	/**
	 * A restart is a full stop through stopApplication (application and server) followed by
	 * startApplication, which starts the server again. There is a 10-second pause before and after
	 * the start.
	 */
	public void restartApplication(String applicationName)
	throws Exception {

		logger.log(Level.FINE, "Restarting the application '" + applicationName
				+ "' in server '" + this.getDescription() + "'.");

		try {

			this.stopApplication(applicationName);

			// delay before starting
			Thread.sleep(10 * 1000);

			this.startApplication(applicationName);

			// delay after restart
			Thread.sleep(10 * 1000);


			logger.log(Level.FINE, "Succesfully restarted the application '"
					+ applicationName + "' in server '" + this.getDescription() + "'.");
		} catch (Throwable t) {
			String exMsg= "Failed to restart the application '" + applicationName
			+ "' in server '" + this.getDescription() + "'.";
			logger.log( Level.WARNING, exMsg, t);
			throw new Exception(exMsg, t);
		}

	}

	/**
	 * Finds this server's managed instance among the local MBeans in the "jde" domain. Among the
	 * names carrying the given instanceName, only one with exactly two key properties, the other
	 * being targetType, is accepted. The first such name wins, and null is returned when none
	 * matches.
	 */
	private ObjectName getManagedInstance( String instanceName) throws MalformedObjectNameException {

		// Finding the deployable instance; the query may match multiple entries
		ObjectName query = ObjectName.getInstance("jde" + ":" + 
				"instanceName=" + instanceName + ",*");

		// The search runs against the local MBean server, so the object must be registered. The
		// pattern leaves any other keys open, which is why the filter below is needed.
		Set results = this.mBeanServer.queryNames(query, null);

		for (Iterator iter = results.iterator(); iter.hasNext(); ) {

			ObjectName result = (ObjectName) iter.next();

			// For instance "i1", "jde:instanceName=i1,targetType=webserver" is accepted, while a
			// name with extra keys such as a j2eeType is skipped.
			if (result.getKeyPropertyList().size() == 2 &&
					result.getKeyProperty("targetType") != null) {

				return result;
			}
		}


		return null;
	}

	/*
	 * Pass in an ear file name, it will read in the application.xml and determine which
	 * type of ear (EnterpriseOne type) this represents.  When several web modules
	 * are present the last recognized one decides.
	 * 
	 * possible values for the return String are:
	 * 
	 * webserver
	 * restserver
	 * rteserver
	 * sbfserver
	 * collabportal
	 * pimsync
	 * 
	 * an empty string indicates the ear file was not recognized
	 * 
	 */
	private String getEarType(String earFile) throws Exception{

		// An empty result means no web module name matched any pattern.
		String tmpStr = "";
		List webURINames = E1AgentUtils.getApplXmlElementValues(earFile, "web-uri");

		// Every web-uri in application.xml is tested, and each recognized one overwrites the
		// previous result. For ["webclient.war", "a_WEB.war"] the answer is "sbfserver".
		for (Iterator iter = webURINames.iterator(); iter.hasNext(); ) {
			String element = (String) iter.next();

			// Within one element the tests run in this order, so a name that fits two patterns
			// takes the earlier type.
			if ( element.indexOf("webclient.war") != -1 ) {

				tmpStr = "webserver";
			} else if ( element.indexOf("EventProcessor_WAR.war") != -1 || element.indexOf("JDENETServer_WAR.war") != -1 ) {

				tmpStr = "rteserver";
			} else if ( element.indexOf("JDERestProxy") != -1 || element.indexOf("Studio") != -1){

				tmpStr = "restserver";
			} else if ( element.indexOf("PIMSync_WAR.war") != -1 ) {

				tmpStr = "pimsync";
			} else if ( element.indexOf("InheritedTrust.war") != -1 || element.indexOf("jdewebgui.war") != -1 ) {

				tmpStr = "collabportal";
			} else if ( element.indexOf("_WEB.war") != -1 || element.indexOf("-web.war") != -1) {

				tmpStr = "sbfserver";
			}
		}
		return tmpStr;
	}

	/* 
	 *  Gets the value before EventProcessor_EAR (earName = instanceName_EventProcessor_EAR).
	 * 	If it is not an EventProcessor_EAR, we will look for JDENETServer_EAR and take that
	 * 	segment.  Returns null if neither is found.
	 */
	private String getInstanceName(String earName) throws Exception{
		String returnStr = null;
		// The character just before the marker is dropped as a separator: "abc_EventProcessor_EAR"
		// has the marker at index 4 and yields "abc". A name that starts with the marker makes
		// substring throw, since the end index becomes -1.
		if (earName.indexOf("EventProcessor_EAR") != -1){
			returnStr = earName.substring(0,(earName.indexOf("EventProcessor_EAR")-1));
		} else if (earName.indexOf("JDENETServer_EAR") != -1){
			returnStr = earName.substring(0,(earName.indexOf("JDENETServer_EAR")-1));	
		}
		return returnStr;
	}

	/**
	 * Installs an EAR as applicationName on this server or its cluster and configures it. Returns
	 * "true" on success and "false" when no admin connection is available. The type and
	 * class-loader mode come from privateProperties or from the EAR, and the HTTP server and port
	 * from the local managed-instance MBean. The install runs asynchronously with this object as
	 * listener until handleNotification posts the result.
	 */
	public String deployEAR(String filePath, String applicationName, Map privateProperties)
	throws Exception {

		logger.log(Level.FINE, "Deploying the EAR '" + filePath + "' using application name '"
				+ applicationName + "' to server/cluster '" + this.getDescription() + "'.");

		// A stopped standalone server is started first, and a failure to start aborts the deploy.
		// A federated server is not started at this step.
		if ( this.getState() != 1 && !isFederatedServer()) {

			try {

				this.start();
			} catch (Throwable t) {

				String exMsg= "Unable to deploy the application '" + applicationName
				+ "' using EAR file '" + filePath + "' to J2EE server '"
				+ this.getDescription() + "';  the J2EE server could not be started.";
				logger.log( Level.WARNING, exMsg);

				throw new Exception(exMsg, t);
			}
		}

		connect();

		String instanceType;
		String lookupName;

		// A non-empty map must supply both targetType and classLoaderMode. With an empty map the
		// type is derived from the EAR's web modules.
		if (!privateProperties.isEmpty()) {

			instanceType = (String) privateProperties.get("targetType");
			lookupName = (String) privateProperties.get("classLoaderMode");

		} else {

			instanceType = getEarType(filePath);
			// Business-services EARs use parent-first loading. Every other type asks the
			// associated web instance to record parent-last and uses the mode it returns, so
			// setApplication must have run first. Otherwise the null reference surfaces as the
			// wrapped failure below.
			if ("sbfserver".equals(instanceType))
			{
				lookupName = "PARENT_FIRST";
			}
			else
			{
				String classLoaderMode = "PARENT_LAST";
				try
				{
					lookupName =  application.setClassLoaderMode(classLoaderMode);
				}
				catch (Exception e)
				{
					throw new Exception("Failed to set setClassLoaderMode in WAS server. " +e.toString());
				}

			}

		}

		logger.finer("Class loading mode will be '"+lookupName+"' for instance type '"+instanceType+"'");

		String eARName = new File(filePath).getName();
		// The character before ".ear" is dropped together with the extension, so
		// "EventProcessor_EAR.ear" gives "EventProcessor_EA".
		String instanceName = eARName.substring(0, (eARName.indexOf(".ear")-1));


		ObjectName managedInstance = null;

		// For RTE and portal EARs, the managed instance name is the part of applicationName before
		// the EAR-derived name, minus one separator. Example: applicationName
		// "inst_EventProcessor_EAR" contains "EventProcessor_EA" at index 5, which gives "inst".
		// Other types use applicationName unchanged.
		if(instanceType.equals("rteserver") || instanceType.equals("collabportal")){
			managedInstance = getManagedInstance(applicationName.substring(0,applicationName.indexOf(instanceName)-1));
		}else{
			managedInstance = getManagedInstance(applicationName);
		}

		// The managed instance stores its HTTP server as an ObjectName string, along with a port.
		// The parsed name's cell, node and name keys become the web server target. A missing
		// managed instance makes these reads fail.
		String httpServerName = (String) mBeanServer.getAttribute(managedInstance, "httpServer");

		Object httpPortObj = mBeanServer.getAttribute(managedInstance, "httpPort");
		ObjectName httpServerOn = ObjectName.getInstance(httpServerName );

		// if clustered, modify the target to be the cluster name
		if (isClustered){
			// Once set, this cluster form stays in the target field for all later module mappings
			// made by this object.
			target = "WebSphere:cell=" + this.cell + ",cluster=" + this.getClusterName();
		}
		// Target string for the HTTP server, built from the keys of its object name, for example
		// "WebSphere:cell=c1,node=wn1,server=web1".
		String remoteAdapterTarget = "WebSphere:cell=" + 
		httpServerOn.getKeyProperty("cell") + ",node=" + 
		httpServerOn.getKeyProperty("node") + ",server=" + 
		httpServerOn.getKeyProperty("name");


		// Handback map shared with handleNotification. asyncTask names the expected task,
		// adminClient lets the listener remove itself, and the listener adds asyncResult when the
		// task ends.
		Map asyncArgs = new HashMap();
		asyncArgs.put("asyncTask", "InstallApplication");

		// save the asyncTask value for use when receiving notifications
		// about the task's progress
		asyncTask = "InstallApplication";

		// Clustered members are not started here. A standalone server gets one more start attempt
		// if it is still not running.
		if ( this.getState() != 1) {
			if (this.isClustered()){
				logger.log(Level.INFO, "In WASJ2EEServer.deployEAR(), Cluster Members cannot be started from this method, this method assumes that all the cluster members are already started, else it will not proceed with the deployment.");
			}else{
				this.start();
			}
		}
		if ( this.getState() == 1) {
			logger.log(Level.INFO, "In WASJ2EEServer.deployEAR, " + this.getDescription() + " is running.");
		}

		if ( !this.isConnectionActive() ) {

			this.connect();
		}
		// Without an active connection nothing is installed, and the else branch returns "false".
		if (this.adminClient != null && this.isConnectionActive() ) {

			AdminClient nodeClient = null;
			//Register for notifications on the mbean
			if (! isFederatedServer() ) {
				// The listener must be registered before installApplication is called, so the
				// completion notification cannot be missed. A standalone server listens on its own
				// AppManagement MBean, a federated one on the admin server's.
				nodeClient = this.adminClient;
				asyncArgs.put("adminClient", nodeClient);
				nodeClient.addNotificationListener(this.getAppManagementObjectName(), this, null, asyncArgs);

			} else {
				nodeClient = this.wasProfile.getAdminServer().getAdminClient();

				asyncArgs.put("adminClient", nodeClient);
				nodeClient.addNotificationListener(this.wasProfile.getAdminServer().getAppManagementObjectName(), this, null,asyncArgs);
			}


			// The proxy, the config service and the session all use the same client as the
			// listener. The session collects the virtual-host and JAAS changes until the save near
			// the end.
			AppManagement appMgr = AppManagementProxy.getJMXProxyForClient(nodeClient);

			ConfigService cfgService = new ConfigServiceProxy(nodeClient);

			Session session = new Session();

			// Business-services deployments prepare JAAS first. JAXRPC needs one application login
			// module. JAXWS needs an application module, a system module and an application policy
			// set. Any other packageType prepares nothing.
			if ("sbfserver".equals(instanceType) ){


				String packageType = (String) mBeanServer.getAttribute(managedInstance, "packageType");
				logger.log(Level.FINER, "packageType is "+ packageType);

				if(packageType != null && packageType.equalsIgnoreCase(JAX_RPC)){
					BssvLoginModName = (String) mBeanServer.getAttribute(managedInstance, "jaasLoginModuleName");
					BssvJaasClassNames = (String[]) mBeanServer.getAttribute(managedInstance, "jaasClassNames");
					this.wasProfile.createAppJAASLoginModule(session, BssvJaasClassNames, BssvLoginModName);
					logger.log(Level.FINER, "Created the JAAS configuration object for JAXRPC");
				}else if (packageType != null && packageType.equalsIgnoreCase(JAX_WS)){
					BssvLoginModName = (String) mBeanServer.getAttribute(managedInstance, "jaxwsJaasLoginModuleName");
					BssvJaasClassNames = (String[]) mBeanServer.getAttribute(managedInstance, "jaxwsJaasClassNames");
					this.wasProfile.createAppJAASLoginModule(session, BssvJaasClassNames, BssvLoginModName);
					logger.log(Level.FINER, "Created the Application JAAS configuration object for JAXWS");

					BssvSysJAASLoginModName = (String) mBeanServer.getAttribute(managedInstance, "jaxwsSysJaasLoginModuleName");
					this.wasProfile.createSysJAASLoginModule(session, BssvSysJAASLoginModName);
					logger.log(Level.FINER, "Created the System JAAS configuration object for JAXWS");
					this.wasProfile.createJAXWSAppPolicySet();
					logger.log(Level.FINER, "Created the JAXWS Application Policy Set");
				}
			}

			AttributeList attrs = new AttributeList();

			String webServer;

			// determine the virtual host based on instanceType
			if(instanceType.equals("rteserver") || instanceType.equals("collabportal")){
				// RTE and portal applications share the default virtual host. RTE adds a wildcard
				// host alias for each member's default HTTP port, so two members on ports 9080 and
				// 9081 get aliases *:9080 and *:9081.
				webServer = "default_host";

				if(instanceType.equals("rteserver"))
				{
					// add a host alias for each server
					if (this.isClustered()){
						Iterator iter = this.wasProfile.getClusterMembersByClusterName(this.clusterName);
						while (iter != null && iter.hasNext()){
							String name = (String) iter.next();
							WASJ2EEServer serv = this.wasProfile.getServer(name);
							wasProfile.createHostAlias(session,webServer, "*", serv.getDefaultHttpPort() );
						}
					}else{
						wasProfile.createHostAlias(session,webServer, "*", this.getDefaultHttpPort() );
					}
				}
			}else{
				//standard webserver deployment
				webServer = "vh_"+ applicationName;
				// Other types get their own virtual host, "vh_" + applicationName, on the managed
				// instance's HTTP port. In redeploy mode the existing host is reused.
				if(!isRedeploy)
				{
					wasProfile.createVirtualHost( session,webServer,"*",httpPortObj.toString());
				}
			}

			attrs.add(new Attribute("name", serverName));

			logger.log(Level.FINE, "Creating the configuration data for the new J2EE server.");

			// Options for reading the archive. The locale is required, and default bindings place
			// every web module on the chosen virtual host.
			Hashtable adminObjectArgs = new Hashtable();
			// required parmeter
			adminObjectArgs.put("app.client.locale", Locale.getDefault());

			Properties bindingObj = new Properties();
			bindingObj.put("defaultbinding.virtual.host",webServer);
			adminObjectArgs.put("usedefaultbindings", bindingObj );

			//the appDeploymentController can only be used before the application is installed.
			AppDeploymentController appController = AppDeploymentController.readArchive(filePath, adminObjectArgs);

			// The controller only works before installation. Each task's data is written back as
			// read, and two tasks are edited on the way.
			AppDeploymentTask task = appController.getFirstTask();

			for (; task != null; task =	appController.getNextTask() ) {
				task.setTaskData(task.getTaskData());
				logger.finest("Task Name is '"+task.getName()+"'");
				// Every cell of the module-to-virtual-host table that says default_host is
				// replaced, so modules bound there in the EAR move to the chosen host. When the
				// chosen host is default_host, nothing changes.
				if("MapWebModToVH".equalsIgnoreCase(task.getName())){
					String[][] data = task.getTaskData();
					if (!task.isTaskEmpty()){
						logger.finest("Task data length is '"+data.length+"'");
						if (data.length > 0){

							for (int i =0; i < data.length; i++){

								for(int j = 0; j < data[i].length; j++){
									if(data[i][j].equalsIgnoreCase("default_host")){
										logger.fine("Resetting virtual host from '"+ data[i][j] +"' to '"+ webServer+"'");
										data[i][j]= webServer;

									}

								}

							}
						}
					} else {
						logger.finest("\tTask is empty");
					}
					task.setTaskData(data);
				}

				// For business-services EARs, row 0 of the options table is read as column names,
				// and the value in row 1 under the "deployws" column is switched to
				// AppDeploymentOption.Yes.
				if("AppDeploymentOptions".equalsIgnoreCase(task.getName()) && "sbfserver".equalsIgnoreCase(instanceType))
				{
					String[][] data = task.getTaskData();
					if (!task.isTaskEmpty()){
						logger.finer("Task name is '" + task.getName()+"'");
						if (data.length > 0){

							int i =0;
							for(int j = 0; j < data[i].length; j++){
								logger.finer("Value of task '" + task.getName()+"' data ["+i+"]["+j+"] is '"
										+data[i][j]+"' and data ["+(i+1)+"]["+j+"] value is '" +data[i+1][j]+"'");
								if(data[i][j].equalsIgnoreCase("deployws") )
								{
									logger.finer("Resetting deployws from '"+data[i+1][j]+"' to AppDeploymentOption.Yes");

									data[i+1][j]= "AppDeploymentOption.Yes";
								}
							}
						}
					}
					task.setTaskData(data);

				}
			}
			// Saving closes the controller. Its saved results are then extended and used as the
			// install options.
			appController.saveAndClose();

			List webURINames = E1AgentUtils.getApplXmlElementValues(filePath, "web-uri");
			new Hashtable();
			// An EAR without web-uri entries cannot be mapped to targets, so deployment stops
			// here.
			if(webURINames == null || webURINames.isEmpty() ){

				logger.severe("Could not get the webModule value out of the ear file, cannot deploy.");
				throw new Exception("Could not get the webModule value out of the ear file, cannot deploy.");
			} else {

				Hashtable appDeploymentSavedResults = appController.getAppDeploymentSavedResults();

				// The install scope is the cluster. For a standalone server it is the node and
				// server taken from the HTTP server's object name.
				if (this.isClustered()){
					appDeploymentSavedResults.put("cluster.name", this.clusterName);
				} else {
					appDeploymentSavedResults.put("node.name", httpServerOn.getKeyProperty("node"));
					appDeploymentSavedResults.put("server.name", httpServerOn.getKeyProperty("name"));
				}

				appDeploymentSavedResults.put("distributeApp", Boolean.TRUE);
				appDeploymentSavedResults.put("useMetaDataFromBinary", Boolean.TRUE);
				appDeploymentSavedResults.put("appname", applicationName);

				// Only PARENT_LAST is passed to the installer. The mode in lookupName, whatever it
				// is, is applied after installation through the config service.
				if ("PARENT_LAST".equalsIgnoreCase(lookupName)) {

					appDeploymentSavedResults.put("classLoadingMode", AppConstants.APPDEPL_CLASSLOADINGMODE_PARENTLAST);
				}
				Hashtable moduleToServerMappings = new Hashtable();

				for (Iterator iter = webURINames.iterator(); iter.hasNext(); ) {

					String element = (String) iter.next();
					// Module keys take the form "uri+WEB-INF/web.xml", for example
					// "webclient.war+WEB-INF/web.xml", and each value is a "+"-joined list of
					// targets.
					element =  element + "+WEB-INF/web.xml";
					if (instanceType.equals("collabportal")) {

						// Portal modules go to the portal server named by the profile MBean's
						// attribute. All others go to the server or cluster target plus the web
						// server target.
						ObjectName portalServer = (ObjectName) mBeanServer.getAttribute(getProfileObjectName(), "portalServerObjectName");
						moduleToServerMappings.put(element,"WebSphere:cell=" + portalServer.getKeyProperty("cell") + ",node=" +  portalServer.getKeyProperty("node") + ",server=" + portalServer.getKeyProperty("name"));						
					} else {
						moduleToServerMappings.put(element,target + "+" + remoteAdapterTarget);							
					}

					// map the EJB module of the RTE server to the target server/cluster
					if (instanceType.equals("rteserver") && element.indexOf("EventProcessor_WAR.war") != -1) {

						// The RTE's EJB module is mapped to the server or cluster only, under the
						// "module+META-INF/ejb-jar.xml" key.
						String ejbModule = E1AgentUtils.getApplXmlElementValue(filePath,"ejb" );
						moduleToServerMappings.put(ejbModule + "+META-INF/ejb-jar.xml", target);
						logger.info("Mapping '" + ejbModule + "' to server/cluster '" + target + "'");
					}
				}
				appDeploymentSavedResults.put("moduleToServer",moduleToServerMappings);

				// For web and RTE instances on WAS7 or WAS8, the JMX remote jar from the agent's
				// lib directory is copied into the WebSphere JVM's extension directory. WAS8 takes
				// the java home from the installation; otherwise it is the java directory under
				// the WebSphere home.
				if ((((instanceType.equals("webserver")) || (instanceType.equals("rteserver")))&&
						((wasInstance instanceof WAS7) || (wasInstance instanceof WAS8)))) {
					// copy the jmxremote_optional jar into the WAS java ext directory so that the
					// instance can read from the MBeans

					String jmxRemFile = E1Agent.getAgent().getJdeHome() 
					+ File.separator + "lib"  + File.separator  + "jmxremote_optional.jar";
					logger.log(Level.INFO, "Location of jmxremote_optional.jar is "+ jmxRemFile );
					File  srcFile = new File(jmxRemFile);
					String javaHome = wasInstance.getWasHome() + File.separator + "java";
					if (wasInstance  instanceof WAS8){
						javaHome = ((WAS8)wasInstance).getJavaHome();
					}
					String destinationDirectory = javaHome 
					+ File.separator + "jre"+ File.separator + "lib" + File.separator +  "ext";
					String destinationDirectory2 = null;

					// On os400 the jar goes to both the ext and extj9 directories directly under
					// the java home instead of jre/lib/ext.
					if ("os400".equals(E1Agent.getAgent().getPlatform())){
						destinationDirectory = javaHome + File.separator +  "ext";
						destinationDirectory2 = javaHome + File.separator +  "extj9";
					}
					logger.log(Level.INFO, "Location of destination directory  is "+ destinationDirectory );
					File destDir = new File( destinationDirectory );

					// The copy is skipped when the jar already exists there, so repeated deploys
					// leave an installed copy untouched.
					if (!new File(destinationDirectory, "jmxremote_optional.jar").exists())	E1AgentUtils.copyFile(srcFile, destDir);
					
					if ("os400".equals(E1Agent.getAgent().getPlatform())){
						File destDir2 = new File( destinationDirectory2 );
						if (!new File(destinationDirectory2, "jmxremote_optional.jar").exists())	E1AgentUtils.copyFile(srcFile, destDir2);
					}
				}

				appMgr.installApplication(filePath, applicationName, appDeploymentSavedResults, session.toString());
				// Waits on the map's monitor until handleNotification stores asyncResult. The loop
				// rechecks after every wake-up and has no timeout, so a task that never reports
				// Completed or Failed keeps this thread waiting.
				synchronized (asyncArgs) {

					// wait for the asynchronous result to be returned by the admin client.
					while (asyncArgs.get("asyncResult") == null) {

						try	{

							asyncArgs.wait();
						} catch (Throwable ignore) {}
					}

				}

				// use the async result for the task to determine what happened with the
				// asynchronous operation
				AppNotification notify =  (AppNotification)asyncArgs.get("asyncResult");
				// Only "Failed" aborts. The listener stores a result only for Completed or Failed,
				// so any other result reaching here counts as installed.
				if (notify.taskStatus.equals("Failed")) {

					String exMsg= "Failed to deploy the application;  " + notify.message;
					logger.log(Level.WARNING, exMsg);

					throw new Exception(exMsg);
				}

				// wait for the deployment to be resolvable, retrying up to 10 times
				int i = 0;
				// The new Deployment object may not be visible at once, so resolution is retried
				// up to 10 times, each after a 10-second sleep, for about 100 seconds at most. An
				// interrupted sleep ends the retries early.
				ObjectName[] appDEplyment = null;
				while((appDEplyment == null || appDEplyment.length ==0) && i++ < 10) {

					try {
						Thread.sleep(10*1000);
					}
					catch (Throwable tt){
						break;
					}
					appDEplyment = cfgService.resolve( session, "Deployment=" +applicationName);

				}


				if (appDEplyment == null || appDEplyment.length ==0) {

					String exMsg= "Unable to deploy the application '" + applicationName
					+ "';  after deploying the EAR the application could not be resolved by the WebSphere configuration service.";
					logger.log(Level.WARNING, exMsg);
					throw new Exception(exMsg);

				}
				// Settings applied after install: a starting weight of 9, the application class
				// loader mode, and the same mode on every web module.
				ObjectName deploymentObjectName = (ObjectName) ConfigServiceHelper.getAttributeValue(cfgService.getAttributes( session, appDEplyment[0], new String[] { "deployedObject" }, false ), "deployedObject");

				AttributeList applicationDeploymentAttributes = new AttributeList();
				Integer startingWeight = new Integer(9);
				applicationDeploymentAttributes.add( new Attribute( "startingWeight", startingWeight ) );



				// The classloader attribute is read as a list, its mode replaced, and the whole
				// list written back together with the starting weight.
				AttributeList classLoadingModeAttributes = (AttributeList) cfgService.getAttribute(session, deploymentObjectName,"classloader");

				ConfigServiceHelper.setAttributeValue(classLoadingModeAttributes, "mode", lookupName);
				applicationDeploymentAttributes.add(new Attribute("classloader",classLoadingModeAttributes) );

				cfgService.setAttributes( session, deploymentObjectName, applicationDeploymentAttributes );

				try {
					// A failure while setting the web modules' mode discards every pending change
					// in the session, including the virtual host and JAAS work, and aborts the
					// deploy.
					ObjectName s = ConfigServiceHelper.createObjectName(null , "WebModuleDeployment");
					ObjectName[] wards = cfgService.queryConfigObjects(session, appDEplyment[0], s, null);
					for (int iii = 0; iii < wards.length; iii++){
						AttributeList wAt = new AttributeList();
						wAt.add(new Attribute("classloaderMode", lookupName));
						cfgService.setAttributes(session, wards[ iii ], wAt);
					}
				}catch (Throwable e){
					logger.log(Level.WARNING, "Unable to configure the WAR class loading mode to PARENT_LAST.", e);
					cfgService.discard(session);
					throw new Exception("Unable to configure the WAR class loading mode to PARENT_LAST.", e);
				}


				// Only this save commits the session's changes. save(session, false) does not
				// overwrite conflicting changes.
				cfgService.save(session, false);

				cfgService.discard(session);

				return "true";
			} 
		} else {

			logger.log(Level.WARNING, "Unable to connect to the WAS server `"
					+ this.getName() + "' in profile '" + wasProfile.getProfileName()
					+ "'  (" + wasProfile.getProfilePath() + ").  The server may not be running. Not proceeding with the deploy operation. Returning false.");
			return "false";
		}
	}

	/**
	 * Applies a partial or file-level update to an installed application through the admin server
	 * and waits for the asynchronous result. The admin server is started if needed. The update
	 * runs only when this server is on a different node from the admin server; otherwise the
	 * method just logs and returns true.
	 */
	public boolean updateApplicationFiles(String filePath, String applicationName, String filesPath, String contentType)
	throws Exception {


		logger.fine("Starting update for {"+filePath+"|"+applicationName+"|"+filesPath+"|"+contentType+"}");


		//first make sure the dmgr is running
		WASJ2EEServer adminServer = this.wasProfile.getAdminServer();

		if ( adminServer.getState() != 1) {

			try {

				adminServer.start();
				adminServer.connect();

			} catch (Throwable t) {

				String exMsg= "Unable to synchronize configuration.;  The administrative server '"
					+ adminServer.getDescription() + "' is not running and could not be started."
					+ "  The server must be started before proceeding.";
				logger.log( Level.WARNING, exMsg, t);

				throw new Exception(exMsg, t);
			}
		}

		if ( !this.getNodeName().equals(this.wasProfile.getAdminServer().getNodeName())) {

			try {

				Map asyncArgs = new HashMap();
				asyncArgs.put("asyncTask", "UpdateApplication");

				// save the asyncTask value for use when receiving notifications
				// about the task's progress
				asyncTask = "UpdateApplication";
				AdminClient adminClient = this.wasProfile.getAdminServer().getAdminClient();

				asyncArgs.put("adminClient", adminClient);

				adminClient.addNotificationListener(
						this.wasProfile.getAdminServer().getAppManagementObjectName(),
						this, null, asyncArgs );
				AppManagement appMgr = AppManagementProxy.getJMXProxyForClient(adminClient);


				Hashtable adminObjectArgs = new Hashtable();
				// required parmeter
				adminObjectArgs.put("app.client.locale", Locale.getDefault());
				// Updated content is applied with the recycle option set to none, and the locale
				// is required as in deployEAR.
				adminObjectArgs.put("update.recycle", "update.recycle.none");

				// contentType must be "partialapp" or "file" ("file" uses the addupdate operation
				// with filesPath). With any other value no update is started, and the wait below
				// then has no notification to end it.
				if ("partialapp".equals(contentType)) {

					adminObjectArgs.put("contenttype", "partialapp");
					appMgr.updateApplication(filePath, null, applicationName, null, adminObjectArgs, null);	
				} else if ("file".equals(contentType)) {

					adminObjectArgs.put("contenttype", "file");
					appMgr.updateApplication(filePath, filesPath, applicationName, "addupdate", adminObjectArgs, null);	
				}

				// Same wait-for-notification handshake as deployEAR, keyed on UpdateApplication.
				// Any exception from this block is replaced by one that names only filePath.
				synchronized (asyncArgs) {

					while (asyncArgs.get("asyncResult") == null) {
						try {

							asyncArgs.wait();
						} catch(Throwable ignore) {}
					}

				}
				AppNotification notify =  (AppNotification)asyncArgs.get("asyncResult");
				if (notify.taskStatus.equals("Failed")) {

					String exMsg= "Failed to update the application;  " + notify.message;
					logger.log(Level.WARNING, exMsg);

					throw new Exception(exMsg);

				}

			} catch (Exception e) {

				String exMsg= "Failed to update files on federated server for application;  " + filePath;
				logger.log(Level.WARNING, exMsg);

				throw new Exception(exMsg);
			}
		}
		String exMsg= "Finished updating the application files for instance '"	+ this.getNodeName() + "/" + this.getName() + "'";
		System.out.println(exMsg);	
		logger.fine(exMsg);

		return true;
	}

	/**
	 * Removes the application from its deployment scope. It starts the server if needed, stops a
	 * webserver-type application without stopping the server, uninstalls asynchronously, and
	 * deletes the virtual host or host aliases. An application that cannot be resolved is treated
	 * as already removed, and true is returned either way.
	 */
	public boolean undeployApplication(String applicationName)
	throws Exception {

		logger.log(Level.FINE, "Undeploying the application '" + applicationName
				+ "' from '" + this.getDescription() + "'.");

		if ( this.getState() != 1) {

			try {

				this.start();
			} catch (Throwable t) {

				String exMsg= "Unable to undeploy the application '" + applicationName
				+ "' to J2EE server '" + this.getDescription() + "';  the J2EE server could not be started.";
				logger.log( Level.WARNING, exMsg);

				throw new Exception(exMsg, t);
			}
		}

		ObjectName managedInstance =  null;
		// RTE application names carry an EventProcessor_EAR or JDENETServer_EAR suffix, so their
		// managed instance is looked up under the prefix. Other names are looked up whole.
		String appInstName = getInstanceName(applicationName);

		if (appInstName !=null){
			managedInstance = getManagedInstance(appInstName);

		}else{
			managedInstance = getManagedInstance(applicationName);
		}

		// Only managed instances of type webserver have the application stopped before the
		// uninstall, and the server is left running.
		String h = (String) mBeanServer.getAttribute(managedInstance, "targetType");
		if ("webserver".equals(h)){
			stopApplication(applicationName,false);
		}
		connect();

		Session session = new Session();

		ConfigService configService = getNdConfigService();


		// query for the the deployment configuration object
		ObjectName[] deploymentNames = configService.resolve( session, "Deployment=" + applicationName);

		// Nothing to uninstall, so the open session is discarded and the method falls through to
		// clear the hosted application.
		if (deploymentNames == null || deploymentNames.length == 0) {

			String exMsg= "The application '" + applicationName
			+ "' will not be uninstalled;  it has not been deployed to '"
			+ cell + "/" + this.node + "/" + this.getName() + "'.";
			logger.log(Level.INFO, exMsg);
			configService.discard(session);

		} else {
			logger.log(Level.FINER, "The application '"
					+ applicationName + "' resovles to '" + deploymentNames[0].toString() + "'.");

			Map asyncServiceResults = new HashMap();
			asyncServiceResults.put("asyncTask", "UninstallApplication");

			// save the asyncTask value for use when receiving notifications
			// about the task's progress
			asyncTask = "UninstallApplication";

			AdminClient adminClient = null;
			// register for the notification
			if (! isFederatedServer() ) {

				// As in deployEAR, the listener is registered on the AppManagement MBean of
				// whichever server owns the configuration before the uninstall starts.
				adminClient = this.adminClient;
				asyncServiceResults.put("adminClient", adminClient);
				adminClient.addNotificationListener(this.getAppManagementObjectName(), this,null, asyncServiceResults);

			} else {
				adminClient = this.wasProfile.getAdminServer().getAdminClient();
				asyncServiceResults.put("adminClient", adminClient);
				adminClient.addNotificationListener(this.wasProfile.getAdminServer().getAppManagementObjectName(), this, null, asyncServiceResults);
			}
			AppManagement appMgr = null;
			appMgr = AppManagementProxy.getJMXProxyForClient(adminClient);

			logger.log(Level.FINE, "Invoking the WebSphere uninstallApplication api.");

			appMgr.uninstallApplication(applicationName, new Hashtable(), session.toString());

			synchronized (asyncServiceResults) {

				while (asyncServiceResults.get("asyncResult") == null) {

					try	{

						asyncServiceResults.wait();
					} catch (Throwable ignore) {}
				}
			}

			// use the async result for the task to determine what happened with the
			// asynchronous operation
			AppNotification notify =  (AppNotification)asyncServiceResults.get("asyncResult");

			logger.log(Level.INFO, "The uninstallAppliation returned with result '" + notify.taskStatus + "'.");

			// Virtual-host cleanup mirrors what deployEAR created. RTE names remove the wildcard
			// alias for each member's default HTTP port from default_host; others delete "vh_" +
			// applicationName. Failures are logged and do not stop the uninstall.
			if(!isRedeploy){
				String vhName = null;
				try{

					if (getInstanceName(applicationName)!=null){
						// for an rte instance remove the host aliases of each server
						vhName = "default_host";

						if (this.isClustered()){
							Iterator iter = this.wasProfile.getClusterMembersByClusterName(this.clusterName);
							while (iter != null && iter.hasNext()){
								String name = (String) iter.next();
								WASJ2EEServer serv = this.wasProfile.getServer(name);
								wasProfile.deleteHostAlias(session,vhName, "*", serv.getDefaultHttpPort() );
							}
						}else{
							wasProfile.deleteHostAlias(session,vhName, "*", this.getDefaultHttpPort() );
						}


					}else{
						vhName = "vh_" + applicationName;

						wasProfile.deleteVirtualHost(session,vhName);
					}

				}catch (Throwable t) {

					String exMsg= "Unable to delete the virtual host '" + vhName +"'";
					logger.log(Level.WARNING, exMsg);

				}
			}

			// save(session, true) overwrites conflicting changes, so the host cleanup is kept even
			// if the configuration changed elsewhere.
			configService.save( session, true );

			configService.discard(session);

			this.application = null;
			return true;
		}
		this.application = null;
		return true;
	}

	public ObjectName targetObjectName() {

		return this.wasObjectName;
	}

	public ObjectName getObjectName() {

		return this.objectName;
	}


	//	Implementation of NotificationListener
	public void handleNotification(Notification notification, Object handback) {



		// Only application-management notifications are matched against the handback. All other
		// notification types are just logged and printed.
		if ("websphere.admin.appmgmt".equals(notification.getType())) {

			if (notification.getUserData() instanceof AppNotification) {

				AppNotification aNotification = (AppNotification)notification.getUserData();

				String msg = "Task: " + aNotification.taskName + "; Task Status: " + aNotification.taskStatus
				+ "; Sub Task: " + aNotification.subtaskName + "; Subtask Status: " + aNotification.subtaskStatus;

				System.out.println(msg);
				logger.log(Level.FINER, msg);
				logger.log(Level.FINER, aNotification.message);

				// A task name equal to the handback's asyncTask ends the wait only on Completed or
				// Failed; intermediate statuses are logged and otherwise ignored. The result is
				// stored before notifyAll, so the waiting loop finds it when it wakes.
				if (aNotification.taskName.equals(((Map) handback).get("asyncTask"))) {

					// deregister the notification listener if the operation
					// succeeded or failed
					if (aNotification.taskStatus.equals("Completed")) {

						((Map) handback).put("asyncResult", aNotification);

						// clean up the listener
						try {

							// The client kept in the handback removes this listener from the
							// notification's source MBean, so later tasks on that MBean are not
							// delivered here. A failure to remove it is only logged.
							logger.log(Level.FINER, "Removing the notification listener from the WebSphere admin client.");
							AdminClient dmgrAdminClient = (AdminClient) ((Map) handback).get("adminClient");
							if (dmgrAdminClient != null) {
								dmgrAdminClient.removeNotificationListener((ObjectName)notification.getSource(), this);
							}
						} catch (Exception ex) {
							logger.log(Level.FINER,
									"Unable to remove the notification listener from the WebSphere admin client.", ex);
						}

						this.asyncTask = null;
						if (handback != null) {
							final Object hback = handback;
							synchronized (hback) {
								hback.notifyAll();
							}
						}                      
					} else 	if (aNotification.taskStatus.equals("Failed")) {

						((Map) handback).put("asyncResult", aNotification);

						// clean up the listener
						try {

							logger.log(Level.FINER, "Removing the notification listener from the WebSphere admin client.");
							AdminClient dmgrAdminClient = (AdminClient) ((Map) handback).get("adminClient");
							if (dmgrAdminClient != null) {
								dmgrAdminClient.removeNotificationListener((ObjectName)notification.getSource(), this);
							}
						} catch (Exception ex) {
							logger.log(Level.FINER,
									"Unable to remove the notification listener from the WebSphere admin client.", ex);
						}

						this.asyncTask = null;
						if (handback != null) {
							final Object hback = handback;
							synchronized (hback) {
								hback.notifyAll();
							}
						}
					}
				}
			}
		} else {
			logger.log(Level.INFO, "WAS server '"
					+ this.serverName
					+ "' received notification '" + notification.getMessage()
					+ "'."
					);
			System.out.println("WAS server '"
					+ this.serverName 
					+ "' received notification '" + notification.getMessage()
					+ "'."
					);
		}
	}

	/**
	 * Returns the cached remote AppManagement name, or finds it once by pattern after connecting.
	 * Returns null when there is no connection or no such MBean. With several matches, the first
	 * from the query set is kept.
	 */
	private ObjectName getAppManagementObjectName() {

		connect();

		if (!isConnectionActive()) {
			return null;
		}

		if ( this.appManagementObjectName != null ) {

			return this.appManagementObjectName;
		}

		try {
			Set groupSet = this.queryNames(ObjectName.getInstance("WebSphere:type=AppManagement,*"), null);
			if (groupSet.isEmpty()) {
				return null;
			}

			this.appManagementObjectName = (ObjectName)groupSet.iterator().next();

		} catch ( Exception ex ) {

			logger.log( Level.WARNING, "Unable to obtain the AppManagement mbean for WAS component '"
					+ this.wasObjectName.toString() + "'.", ex);
			return null;
		}

		return this.appManagementObjectName;
	}



	/**
	 * Starts this server through the profile.
	 */
	public void start()
	throws Exception {


		logger.log(Level.FINE, "Starting the application server '" + this.getDescription() + "'.");

		try {

			// Starting through the shared profile is done under the profile's lock, so concurrent
			// start() calls for servers of the same profile run one at a time.
			synchronized (this.wasProfile) {

				this.wasProfile.startServer(this.getNodeName(), this.getName());
			}

			logger.log(Level.FINE, "Successfully started the application server '"
					+ this.getNodeName() + " " + this.getName() + " " + this.getDescription() + "'.");
		} catch (Throwable t) {
			String exMsg= "Unable to start the application server '"
				+ this.getDescription() + "'."
				+ " Message is "
				+ t.getMessage();

			logger.log( Level.WARNING, exMsg, t);

			// The cause is folded into the message text and not chained to the new exception.
			throw new Exception(exMsg);
		}
	}


	/**
	 * Stops the server through the profile without taking the profile lock that start uses.
	 */
	public void stop() throws Exception {

		logger.log(Level.FINE, "Stopping the application server '" + this.getDescription() + "'.");

		try {

			this.wasProfile.stopServer(this.getNodeName(), this.getName());
			logger.log(Level.FINE, "Successfully stopped the application server '"
					+ this.getNodeName() + " " + this.getName() + " "+ this.getDescription() + "'.");

		} catch (Throwable t) {

			String exMsg= "Unable to stop the application server '" + this.getDescription() + "'.";
			logger.log( Level.WARNING, exMsg, t);

			throw new Exception(exMsg);
		}
	}


	/**
	 * A failure in stop ends the restart before start is tried. Either failure is rethrown with
	 * only a message.
	 */
	public void restart() throws Exception {

		logger.log(Level.FINE, "Restarting the application server '" + this.getDescription() + "'.");

		try{

			this.stop();
			this.start();

			logger.log(Level.FINE, "Successfully restarted the application server '" + this.getDescription() + "'.");

		} catch (Throwable t) {

			String exMsg= "Unable to restart the application server '" + this.getDescription() + "'.";
			logger.log( Level.WARNING, exMsg, t);

			throw new Exception(exMsg);
		}
	}


	/**
	 * Uninstalls and then reinstalls. deployEAR's result is discarded and "true" returned. A
	 * caller that wants the virtual host kept must call isRedeploy() first.
	 */
	public String redeployEAR(String filePath, String applicationName, Map attributes) throws Exception {


		logger.log(Level.FINE, "Redeploying the EAR '" + filePath
				+ "' using application name '" + applicationName + "' to server '"
				+ this.getDescription() + "'.");

		undeployApplication(applicationName);
		deployEAR(filePath, applicationName, attributes);
		return "true";


	}

	/**
	 * Installs a JDBC driver for this server. It downloads the driver's required files into a
	 * per-server directory, then creates a user-defined JDBC provider named after driverType, with
	 * those files as classpath, in the server's configuration through the admin server. If the
	 * admin server was stopped before, it is stopped again afterwards.
	 */
	public void installJDBCDriver(String driverURL, String driverType) throws Exception {

		// The legacy DB2 type-2 driver type is rejected up front when the DB2 native library
		// cannot be loaded.
		if( "udb214_15".equals(driverType) && ! E1AgentUtils.isDB2InstalledConfigured()){
			throw new Exception ("Unable to load DB2 Native Client/Server Library, this generally indicates that the DB2 Native Client/Server has not been installed or" +
					" configured correctly (i.e the Environment Variables have not been configured correctly.) DB2 JDBC Driver installation will fail as the Legacy Type-2 Driver requires the DB2 Native Client/Server to be installed and configured correctly. Refer to Agent logs for more details.");
		}
		if ( driverURL == null ) {

			throw new NullPointerException( "driverURL");
		}

		if ( driverType == null ) {

			throw new NullPointerException( "driverType");
		}


		// The directory is config dir / profile / node / server, for example
		// ".../config/p1/n1/s1". getInstalledJDBCDrivers and uninstallJDBCDriver use the same
		// path.
		String targetDir = this.wasInstance.getConfigDir()+ File.separatorChar + this.wasProfile.getProfileName() + File.separatorChar +
		this.getNodeName() + File.separatorChar + this.getName();

		logger.log(Level.INFO, "Installing the JDBC driver '" + driverType
				+ "' to j2ee server '" + this.getName() + "' to location '" + targetDir
				+ "'.");

		File outputDir = new File(targetDir);
		if ( !outputDir.exists()) {

			if (!outputDir.mkdirs()) {
				String exMsg= "Unable to install the JDBC driver type '"
					+ driverType + "' to j2ee server '" + this.getDescription()
					+ "';  the directory '" + outputDir.getAbsolutePath() + "' could not be created.";
				logger.log( Level.WARNING, exMsg);

				throw new Exception(exMsg);
			}
		}

		// The driver type must be one JDBCDriverComponent knows files for; an unknown type fails
		// before anything is downloaded.
		String[] files = JDBCDriverComponent.getRequiredDriverFiles(driverType);

		if ((files == null) || (files.length == 0)) {
			String exMsg= "Unable to install the JDBC driver of type '"
				+ driverType + "' to j2ee server '" + this.getDescription()
				+ "';  the driver was not recognized.";
			logger.log( Level.WARNING, exMsg);

			throw new Exception(exMsg);
		}

		if ( (driverURL == null) || (driverURL.length() < 1)) {
			String exMsg= "Unable to download the JDBC driver from url '" + driverURL +
			"' to location '" + targetDir +
			"';  the URL does not specify an actual file to download.";
			logger.log(Level.WARNING,exMsg);

			throw new Exception(exMsg);
		}


		// the JDBC provider is created through the administrative server
		WASJ2EEServer adminServer = this.wasProfile.getAdminServer();
		// The admin server's prior state is kept, so only a server that was stopped (3) is stopped
		// again at the end.
		int oldState = adminServer.getState();
		if ( oldState != 1) {
			try {

				adminServer.start();
				adminServer.connect();
			} catch (Throwable t) {
				String exMsg= "Unable to install the JDBC driver of type '" + driverType
				+ "' to j2ee server '" + this.getDescription()
				+ "';  the administrative server '" + adminServer.getDescription() + "' is not running and could not be started."
				+ "  The server must be started before proceeding.";
				logger.log( Level.WARNING, exMsg, t);
				throw new Exception(exMsg, t);
			}
		}
		// A start can succeed without leaving a usable connection, so the client is checked
		// explicitly.
		if ( adminServer.getAdminClient() == null) {
			String exMsg= "Unable to install the JDBC driver of type '" + driverType
			+ "' to j2ee server '" + this.getDescription()
			+ "';  a conection to the administrative server '" + adminServer.getDescription() + "' could not be established."
			+ "  Verify the administrative server is running.";
			logger.log( Level.WARNING, exMsg);

			throw new Exception(exMsg);
		}

		Session session = new Session();
		ConfigService configService = new ConfigServiceProxy(adminServer.getAdminClient());

		try {

			String dbPathArg = new String();

			// download each driver file and build the classpath
			for (int i=0;i < files.length; i++){
				// Each file is downloaded from driverURL + file name, so driverURL must end where
				// the file names can be appended. The classpath gets a path separator after every
				// entry, giving "/d/a.jar:/d/b.jar:" on Unix for two files.
				ComponentCollection.downloadFile(driverURL + files[i], targetDir);
				String file = new File(targetDir, files[i]).getAbsolutePath();
				file = dbPathArg + file;
				dbPathArg = file + File.pathSeparatorChar;
			}

			ObjectName objName = configService.queryConfigObjects(session, null, ConfigServiceHelper.createObjectName(null, "Node", null), null )[0];

			// The provider is created at server scope, resolved through the node and server
			// containment path.
			ObjectName obsToAsscoiate = configService.resolve(session, "Node=" + this.node + ":Server=" + this.getName()	 )[0];

			ObjectName[] serverJDBCProviders = configService.queryTemplates(session, "JDBCProvider" );

			ObjectName templFind = null;
			logger.finer("Querying the JDBCProvider templates looking for 'User-defined JDBC Provider'.");
			for(int i = 0; i < serverJDBCProviders.length; i++) {


				logger.finer("Found the JDBCProvider template '"+ ConfigServiceHelper.getDisplayName(serverJDBCProviders[i])+"'.");

				// Only the template whose display name is exactly "User-defined JDBC Provider" is
				// used. Without it the install fails.
				if("User-defined JDBC Provider".equals(ConfigServiceHelper.getDisplayName(serverJDBCProviders[i]))){
					templFind  = serverJDBCProviders[i];
					break;
				}
			}

			if(templFind == null){


				String exMsg= "Unable to install the JDBCProvider for driver type '"
					+ driverType + "';  the template '"
					+ "User-defined JDBC Provider" + "' could not be found.";

				logger.log( Level.WARNING, exMsg);

				throw new Exception(exMsg);
			}


			// create list of attributes to apply with the provider
			AttributeList jdbcProviderAttrs = new AttributeList();

			jdbcProviderAttrs.clear();

			// The provider is named after the driver type, which is how uninstallJDBCDriver finds
			// it again.
			ConfigServiceHelper.setAttributeValue(jdbcProviderAttrs, "name", driverType);

			jdbcProviderAttrs.add(
					new Attribute("implementationClassName", JDBCDriverComponent.getImplementationClass(driverType)));
			jdbcProviderAttrs.add(
					new Attribute("description", "SCF Prepared JDBC Provider for '" + driverType + "'"));


			ObjectName jdbcProv = configService.createConfigDataByTemplate(session, obsToAsscoiate, "JDBCProvider", jdbcProviderAttrs, templFind);


			// The whole separator-joined classpath is added as a single element at position 0.
			configService.addElement(session,jdbcProv, "classpath", dbPathArg, 0);


			logger.log( Level.FINE, "Successfully created the JDBC provider with object name '" + jdbcProv.toString() + "'.");

			// Saved with overwrite, so a conflicting change elsewhere does not block the new
			// provider.
			configService.save(session, true);



		} catch (Exception e) {
			String exMsg= "Unable to download the JDBC driver '" + driverURL +
			"' from URL '" + driverURL + "' to location '"
			+ targetDir + "';  an exception occurred during the transfer.";

			//If it fails to download/store jar delete the files

			for (int i=0;i< files.length; i++){
				// On any failure the downloaded driver files are removed, so
				// getInstalledJDBCDrivers does not report a half-installed driver.
				File g = new File(outputDir, files[i]);
				if (g.exists()){
					g.delete();
				}
			}
			logger.log( Level.WARNING, exMsg, e);

			throw new Exception(exMsg, e);
		}
		configService.discard( session );

		//Only if it wasn't running do we want to shut it down
		if(oldState == 3){
			// Only a server that was stopped is stopped again. Servers that were starting,
			// stopping or unknown are left running.
			try {
				adminServer.stop();
			} catch (Throwable t) {
				String exMsg= "Unable to restore the administrative server '" + adminServer.getDescription() + "' to it's previous state of 'stopped';  the server will remain running.";
				logger.log( Level.WARNING, exMsg);
			}
		}
		logger.log( Level.INFO, "Successfully installed the JDBC driver '" + driverType + "' to instance '" + this.getName() + "' to location '" + targetDir + "'.");

		return;
	}

	/**
	 * Reports a driver type as installed when every one of its required files exists in the
	 * server's driver directory. Only files are checked, not the JDBC provider. A missing
	 * directory yields an empty array.
	 */
	public String[] getInstalledJDBCDrivers() {


		String targetDir = this.wasInstance.getConfigDir()+File.separatorChar+this.wasProfile.getProfileName()+ File.separatorChar +
		this.getNodeName() + File.separatorChar + this.getName();

		File targetDirFile = new File(targetDir);
		if ( !targetDirFile.exists()) {

			String exMsg= "Unable to determine the installed JDBC drivers;  the directory '"
				+ targetDirFile.getAbsolutePath() + "' expected to exist but was not found.";
			logger.log( Level.WARNING, exMsg);

			return new String[0];
		}



		ArrayList driverList = new ArrayList();

		String[] driverTypes = JDBCDriverComponent.DRIVER_TYPES;

		for (int i=0; i < driverTypes.length; i++) {

			String[] files = JDBCDriverComponent.getRequiredDriverFiles(driverTypes[i]);

			if ((files == null) || (files.length == 0)) {
				continue;
			}

			// Types with no known required files are skipped. A type with files a.jar and b.jar
			// counts only when both are present.
			boolean driverInstalled = true;
			for (int j=0; j < files.length; j++) {

				File jarFile = new File(targetDirFile, files[j]);

				driverInstalled &= jarFile.exists();
			}

			if (driverInstalled) {

				driverList.add(driverTypes[i]);
			}
		}

		return (String[])driverList.toArray(new String[driverList.size()]);
	}

	public AdminClient getAdminClient(){

		return this.adminClient;
	}

	public String getNodeName() {

		return this.node;
	}

	public String getCellName(){

		return this.cell;
	}


	public int getAdminPort() {

		return this.connectorPort;
	}

	public String getProfileName(){

		return this.wasProfile.getProfileName();
	}

	/**
	 * Chooses the connection used for configuration and application management: this server's own
	 * client when it shares the admin server's node, otherwise the admin server's client. Either
	 * one may be null if not yet connected.
	 */
	private AdminClient getNdAdminClient(){

		AdminClient cl = null;
		if (this.getNodeName().equals(wasProfile.getAdminServer().getNodeName())){
			cl = this.adminClient;
		} else {
			cl = this.wasProfile.getAdminServer().getAdminClient();
		}
		return cl;
	}
	/**
	 * Wraps the chosen client in a config-service proxy. A failure is logged and null returned, so
	 * callers then fail on their first config call.
	 */
	private ConfigService getNdConfigService() throws Exception{

		ConfigService cServ = null;
		try {
			AdminClient nodeClient = getNdAdminClient();

			cServ = new ConfigServiceProxy(nodeClient);
		} catch (Exception e) {
			String msg = "Unable to get the configService for '"
				+ this.getName() + "' in WAS instance '"
				+ this.wasInstance.getInstanceName() + "'";

			logger.log(Level.WARNING, msg);
		}
		return cServ;
	}


	/**
	 * Deletes the JDBC provider named driverType from the server's configuration and then the
	 * driver files, starting the admin server for the duration if it was stopped. A missing driver
	 * directory is created rather than treated as an error.
	 */
	public void uninstallJDBCDriver(String driverType) throws Exception {

		if ( driverType == null ) {

			throw new NullPointerException( "driverType");
		}

		String targetDir = this.wasInstance.getConfigDir() + File.separatorChar + this.wasProfile.getProfileName() + File.separatorChar + this.getNodeName() + File.separatorChar + this.getName();


		logger.log(Level.INFO, "Uninstalling the JDBC driver '" + driverType
				+ "' to j2ee server '" + this.getName() + "' from location '" + targetDir
				+ "'.");

		File outputDir = new File(targetDir);
		if ( !outputDir.exists()) {

			if (!outputDir.mkdirs()) {
				String exMsg= "Unable to uninstall the JDBC driver type '"
					+ driverType + "' to j2ee server '" + this.getDescription()
					+ "';  the directory '" + outputDir.getAbsolutePath() + "' could not be created.";
				logger.log( Level.WARNING, exMsg);

				throw new Exception(exMsg);
			}
		}


		WASJ2EEServer adminServer = this.wasProfile.getAdminServer();
		int oldState = adminServer.getState();
		if ( oldState != 1) {
			try {

				adminServer.start();
				adminServer.connect();
			} catch (Throwable t) {
				String exMsg= "Unable to uninstall the JDBC driver of type '" + driverType
				+ "' to j2ee server '" + this.getDescription()
				+ "';  the administrative server '" + adminServer.getDescription() + "' is not running and could not be started."
				+ "  The server must be started before proceeding.";
				logger.log( Level.WARNING, exMsg, t);
				throw new Exception(exMsg, t);
			}
		}
		if ( adminServer.getAdminClient() == null) {
			String exMsg= "Unable to uninstall the JDBC driver of type '" + driverType
			+ "' to j2ee server '" + this.getDescription()
			+ "';  a conection to the administrative server '" + adminServer.getDescription() + "' could not be established."
			+ "  Verify the administrative server is running.";
			logger.log( Level.WARNING, exMsg);

			throw new Exception(exMsg);
		}

		Session session = new Session();
		ConfigService configService = new ConfigServiceProxy(adminServer.getAdminClient());

		try {

			String[] files = JDBCDriverComponent.getRequiredDriverFiles(driverType);

			// Providers are found through the server object's JDBCProvider relationship, and the
			// first one whose name equals driverType is deleted. An unmatched type deletes no
			// provider, but the save and file removal still run.
			ObjectName nodYN = configService.resolve(session, "Node=" + this.node + ":Server=" + this.getName() )[0];

			ObjectName[] jdbcProviders = configService.getRelationship(session, nodYN, "JDBCProvider");

			for (int iid = 0; iid < jdbcProviders.length; iid ++) {

				Object provName =  configService.getAttribute(session, jdbcProviders[iid], "name");

				if(driverType.equals(provName)){
					configService.deleteConfigData(session, jdbcProviders[iid]);
					break;
				}

			}

			// The configuration is saved before the files are deleted, so a failed save goes to
			// the handler with the files still in place.
			configService.save(session, true);

			for (int j =0; j < files.length; j++){
				File g = new File(targetDir, files[j]);
				if (g.exists() && g.delete()){
					logger.log( Level.FINE, "Removing the JDBC driver file '" + g.getAbsolutePath() + "' : ");
				}

			}


		} catch (Exception e) {

			configService.discard( session );

			String exMsg= "Unable to uninstall the uninstall the JDBC driver of type + '" + driverType + "'.";
			logger.log( Level.WARNING, exMsg, e);

			throw new Exception(exMsg, e);
		}
		configService.discard( session );

		//Only if it wasn't running do we want to shut it down
		if(oldState == 3){
			try {
				adminServer.stop();
			} catch (Throwable t) {
				String exMsg= "Unable to restore the administrative server '" + adminServer.getDescription() + "' to it's previous state of 'stopped';  the server will remain running.";
				logger.log( Level.WARNING, exMsg);
			}
		}
		logger.log( Level.INFO, "Successfully uninstalled the JDBC driver '" + driverType + "' to instance '" + this.getName() + "' to location '" + targetDir + "'.");

		return;
	}

	/**
	 * Takes the httpport and http server config and creates what Apache would need to configure the app to be on that port
	 */
	private String getConfFileContent(String applicationName, int dstPort, Hashtable modToContextMap,String webserverVersion){

		String content =  "# The following configuration was added by the EnterpriseOne Server Configuration Framework" + "\n";
		content += "\n";
		content += "Listen 0.0.0.0:" + dstPort + "\n";
		Enumeration aKeys = null;
		content += "<" + "VirtualHost *:" + dstPort + ">" + "\n";
		String modulePath = null;
		// Keys are context paths and values are module directory names. Both passes enumerate the
		// same unchanged Hashtable, so aliases and directory blocks come out in the same order.
		aKeys = modToContextMap.keys();

		while (aKeys.hasMoreElements())
		{
			String thisKey = aKeys.nextElement().toString();
			String thisVal = modToContextMap.get(thisKey).toString();

			// RTE EventProcessor modules are always placed under
			// installedApps/<cell>/<app>_EventProcessor_EAR.ear. Other modules use the configured
			// deployed location, falling back to installedApps/<cell>/<app>.ear when it cannot be
			// read.
			if (thisVal.indexOf("EventProcessor_WAR.war")!=-1){
				modulePath = wasProfile.getProfilePath() +
				File.separatorChar + "installedApps" + File.separatorChar +
				this.cell + File.separatorChar + applicationName +
				"_EventProcessor_EAR.ear" + File.separatorChar + thisVal;
			} else {
                // the alias is set to the location the application was deployed to
                logger.info("Getting the deployed location when building conf file content for application "+ applicationName );
                // getDeployedLocation opens a new config session for every entry, in both passes.
                String depLoc = getDeployedLocation(applicationName);
                if (depLoc!=null){
                	modulePath = depLoc + File.separatorChar + thisVal;
                } else {
                    logger.info("Could not get the deployed location when building conf file content for application "+ applicationName + ". This will be done differently");
                    modulePath = wasProfile.getProfilePath() +
                    File.separatorChar + "installedApps" + File.separatorChar +
                    this.cell + File.separatorChar + applicationName +
                    ".ear" + File.separatorChar + thisVal;
                }
				
			}
			// A leading slash is added when missing, so "jde" and "/jde" produce the same alias.
			if (!thisKey.startsWith("/"))
			{
				thisKey = "/" + thisKey;
			}
			content +=  "Alias " + thisKey + " \"" + modulePath + "\"" + "\n";

		}
		content += "</" + "VirtualHost>" + "\n";
		aKeys = modToContextMap.keys();

		while (aKeys.hasMoreElements())
		{
			String thisKey = aKeys.nextElement().toString();
			String thisVal = modToContextMap.get(thisKey).toString();
			if (thisVal.indexOf("EventProcessor_WAR.war")!=-1){
				modulePath = wasProfile.getProfilePath() +
				File.separatorChar + "installedApps" + File.separatorChar +
				this.cell + File.separatorChar + applicationName +
				"_EventProcessor_EAR.ear" + File.separatorChar + thisVal;
			} else {
                logger.info("Getting the deployed location when building conf file content for application "+ applicationName );
                String depLoc = getDeployedLocation(applicationName);
                if (depLoc!=null){
                	modulePath = depLoc + File.separatorChar + thisVal;
                } else {
                    logger.info("Could not get the deployed location when building conf file content for application "+ applicationName + ". This will be done differently");
                    modulePath = wasProfile.getProfilePath() +
                    File.separatorChar + "installedApps" + File.separatorChar +
                    this.cell + File.separatorChar + applicationName +
                    ".ear" + File.separatorChar + thisVal;
                }
			}
			// Version "2.4", after trimming, uses the Require syntax. Every other version gets
			// Order/Allow/Deny directives.
			if ("2.4".equals(webserverVersion.trim())){
				content += "<Directory \"" + modulePath + File.separatorChar + "WEB-INF" + "\">\nRequire all denied\n</Directory>\n";
				content += "<Directory \"" + modulePath  + "\">\nRequire all granted\n</Directory>\n";
			} else{
				content += "<Directory \"" + modulePath + File.separatorChar + "WEB-INF" + "\">" + "\n" + "Order Deny,Allow" + "\n" +"Deny from All" + "\n" + "</" + "Directory>" + "\n";
				content += "<Directory \"" + modulePath  + "\">" + "\n" +"Order Deny,Allow" + "\n" +"Allow from All" + "\n" + "</" + "Directory>" + "\n";
			}

		}

		return content;
	}

	/**
	 * Makes the application reachable on dstPort through its web server. Federated servers and IIS
	 * get a readme with manual steps instead. Otherwise the snippet is written to scf_<app>.conf
	 * beside the web server's configuration file, an include line is added once, and the web
	 * server plugin configuration is regenerated through the admin server. contextPath appears
	 * only in messages.
	 */
	public void configureHttpPort(String applicationName, int dstPort, String contextPath) throws Exception {

		logger.log(Level.INFO, "Configuring the application '" + applicationName
				+ "' to use http port '" + dstPort + "' for context path '" + contextPath
				+ "'.");

		this.connect();
		ObjectName managedInstance = getManagedInstance(applicationName);
		String httpServerName = (String) this.mBeanServer.getAttribute(managedInstance, "httpServer");
		ObjectName httpServerON = ObjectName.getInstance(httpServerName );

		// contextMapping is a Hashtable from context path to module directory and feeds
		// getConfFileContent.
		Hashtable modContextMap = (Hashtable) mBeanServer.getAttribute(managedInstance, "contextMapping");
		if ((managedInstance!= null) && (httpServerName != null ) && (httpServerON != null))
		{
			// The web server's version selects the directive syntax. An empty or missing version
			// ends the method without changing anything.
			String webserverVersion = (String) mBeanServer.getAttribute(httpServerON, "version");
			if((webserverVersion==null) || webserverVersion.trim().isEmpty()){
				logger.info("Apache version found null not able to proceed furthur.");
				return;
			}
			logger.info("Found Apache Version as : "+webserverVersion);

			if(isFederatedServer())
			{
				logger.log(Level.INFO, "Cannot configure '" + applicationName
						+ "' to use http port '" + dstPort +
						"' as the target server is federated. This has to be done manually. A readme file will be produced");
				// A readme file will be produced with instructions on how to implement the configuration
		    	String wasHome = new  File(wasInstance.getConfigDir()).getParentFile().getParent(); 
		    	// The readme lives two directory levels above the config directory, under the
		    	// application name, for example <root>/app1/Readme.txt. An existing readme is
		    	// replaced, and the application directory must already exist for FileWriter to
		    	// open it.
		    	File file = new File(wasHome + File.separator + applicationName + File.separator + "Readme.txt");
		    	if (file.exists()){
		    		file.delete();
		    	}
		    	try{
		            FileWriter out = new FileWriter(file);
		            out.write("Please perform the following manual steps."   	+ "\n");
		            out.write("------------------------------------------"     + "\n\n");
		            out.write("1. Set the \"tns\" setting to \"tnsnames.ora\" in the jdbj.ini." + "\n");
		            out.write("   Navigation in server manager : Configuration > JDBJ Database Configuration > Oracle Database Settings > TNSNAMES.ORA Location"     + "\n");
		            out.write("2a. Configure the j2eeserver to use the appropriate JDBC driver." + "\n");
		            out.write("2b. Move the JDBC drivers to the federated node machine."  		  + "\n");
		            out.write("2c. Using the IBM console, modify the JDBC provider of the federated server to point to the local JDBC drivers." 			  + "\n");
		            out.write("------------------------------------------------------------------------------------" + "\n\n");
		            out.write("3. Make other configuration changes if required to the managed instance." 							+ "\n");
		            out.write("4. Add the following text to the federated node's HTTP server's httpd.conf file." 					+ "\n");
		            out.write("------------------------------------------------------------------------------------" + "\n\n");
		            
		            String content = getConfFileContent(applicationName, dstPort, modContextMap, webserverVersion); 
		            out.write(content);
		            out.write("------------------------------------------------------------------------------------" 					+ "\n\n");
		            out.write("5. Synchronize configuration from the managed instance's page in Server Manager." 					+ "\n");
		            out.close(); 
		    	} catch (Exception e){
		    		String exMsg= "Problem configuring http port '" + e.getMessage() + "'";
		    		logger.severe(exMsg);
		    		throw new Exception(exMsg);
		    	}
		    	logger.info("Readme file for application '" + applicationName + "' has been created at '" + file.getAbsolutePath() + "'.");
		    	return;
			}

			// A configuration file name means the web server's file can be edited here. Without it
			// the web server type decides: only IIS is handled, through a readme, and every other
			// type is an error.
			Object configFilePathURIobj = mBeanServer.getAttribute(httpServerON, "configurationFilename");
			String configFileURI = null;
			if (configFilePathURIobj!=null)
			{
				configFileURI = configFilePathURIobj.toString();
			}
			
			String webserverType = "IHS";
			if (configFileURI == null)
			{
				Object webserverTypeObj = mBeanServer.getAttribute(httpServerON, "webserverType");
				if (webserverTypeObj != null)
				{
					webserverType = webserverTypeObj.toString();
				}
				if (webserverType == null)
				{
					logger.info("There is a problem finding appropriate webserver (httpserver) configuration for server '" + httpServerName + "'");
					throw new Exception("Http port can not be configured based on webserver configuration within WebSphere environment.  Correct webserver setup problems and try again.");
				}
				logger.info("Configuring http for a webserver of type '" + webserverType + "'");
				if("IIS".equalsIgnoreCase(webserverType))
				{
					logger.log(Level.INFO, "Cannot configure '" + applicationName
							+ "' to use http port '" + dstPort +
							"' as the webserver type is IIS. This has to be done manually. A IISReadme file will be produced.");
	                // A IISReadme file will be produced with instructions on how to implement the configuration
			    	String wasHome = new  File(wasInstance.getConfigDir()).getParentFile().getParent(); 
			    	File file = new File(wasHome + File.separator + applicationName + File.separator + "IISReadme.txt");
			    	if (file.exists()){
			    		file.delete();
			    	}
			    	try{
			            FileWriter out = new FileWriter(file);
			            
			            out.write("Please perform the manual steps."   	+ "\n");
			            out.write("------------------------------------------"     + "\n\n");
			            out.write("Steps are defined within the EnterpriseOne HTML Server configuration documentation."   	+ "\n");
			            out.write("------------------------------------------------------------------------------------"   	+ "\n\n");
			            out.write("Be sure to follow steps exactly as defined in the documentation and access to port '" + dstPort + "' for your application '"
			            		+ applicationName + "' \n"); 

			            out.close();
			    	} catch (Exception e){
			    		String exMsg= "Problem creating IISReadme file '" + e.getMessage() + "'";
			    		logger.severe(exMsg);
			    		throw new Exception(exMsg);
			    	}
			    	logger.info("IISReadme file for application '" + applicationName + "' has been created at '" + file.getAbsolutePath() + "'");
			    	return;
				}

				String exMsg= "Cannot configure the webserver type of '" + webserverType + "' config inforamtoin is not complete within WebSphere.";
				logger.severe(exMsg);
				throw new Exception(exMsg);
			} else {
				logger.info("Configuring http for a webserver of type '" + webserverType + "'");
				// The placeholder is replaced by the web server MBean's install root, so
				// "${WEB_INSTALL_ROOT}/conf/httpd.conf" with root "/opt/web" becomes
				// "/opt/web/conf/httpd.conf".
				if (configFileURI.indexOf("${WEB_INSTALL_ROOT}") != -1){
					configFileURI = configFileURI.replace("${WEB_INSTALL_ROOT}", mBeanServer.getAttribute(httpServerON, "webserverInstallRoot").toString());
				}
				//create the scf file in the same location
				String fName = "scf_" + applicationName + ".conf";


				// On os400 the snippet file and include line are written through OS400Utils, which
				// first reads the configuration file's CCSID. Its resources are released in the
				// finally block whatever happens.
				if ("os400".equals(E1Agent.getAgent().getPlatform())){

					String hostname = "localhost";

					File rsFile2Modify = new File(configFileURI);
					String scfFile =  rsFile2Modify.getParent() + File.separatorChar + fName;

					OS400Utils os400Utils = new OS400Utils(hostname);
					try{

						int ccsid = os400Utils.getFileCcsid(configFileURI);
						logger.finer("CCSID value for file '"+configFileURI+"' is '" + ccsid + "'");
						// Get Content for SCF File
						String content = getConfFileContent(applicationName, dstPort, modContextMap, webserverVersion); 
                
						logger.finest("Generated content for "+ fName+ " is " + content);

						boolean scfFileCreated = false;
						try
						{

							// A failure to create the file or add the include line, including the
							// exception thrown just below, is caught by the next handler. That
							// handler falls back to writing the readme instead of failing.
							scfFileCreated = os400Utils.createScfConfFile(configFileURI, scfFile, content);

							if (!os400Utils.addTextToFile(configFileURI,"include " + scfFile)){
								String exMsg= "Failed to modify the httpd.conf file for the http server '" + httpServerName +
								"' Application '" + applicationName + "'";

		                		logger.severe(exMsg);
		                		throw new Exception(exMsg);
							}

						}
						catch (Exception ignore)
						{

							scfFileCreated = false;
							logger.warning("Unable to create SCF Conf File "+scfFile+" for use by HTTP Server Configuration File "+configFileURI+", Exception Occured, Message is " +ignore.getMessage());
							logger.warning("We will now attempt to write the contents of the SCF Conf File into a Readme.txt file"+ 
							"so that the Administrator can follow these instruction to configure the HTTP Server"+
							"for the Managed Instance");
							ignore.printStackTrace(System.err);
	           			}



						// write the instructions to a Readme.txt file if the SCF file could not be created
						if (!scfFileCreated){

							// The fallback readme contains the generated snippet. Only a failure
							// to write the readme fails the whole call.
							String wasHome = new  File(wasInstance.getConfigDir()).getParentFile().getParent(); 

							File file = new File(wasHome + File.separator + applicationName + File.separator + "Readme.txt");
							logger.info("Location of Readme.txt file containing HTTP Server Configuration Information is "+ file.getAbsolutePath() +", Please refer to instructions in this file.");
							if (file.exists()){
								file.delete();
							}
							try{
								FileWriter out = new FileWriter(file);

								out.write("Please perform the following manual steps.\n");
								out.write("------------------------------------------\n\n");
								out.write("1. Add the following text to the Managed Instance's associated HTTP Server's httpd.conf file." + "\n");
								out.write("------------------------------------------------------------------------------------" + "\n\n");
								out.write(content);
								out.write("------------------------------------------------------------------------------------"+"\n\n");
								out.write("2. Restart the Managed Instance's associated HTTP Server to pick up the changes." + "\n");
								out.close();
							} catch (Exception e){
								String exMsg= "Problem occured writing the HTTP Server Configuration Information '"
									+ content + "' to Readme.txt file at " + file.getAbsolutePath() + " HTML Server installation will fail.";
								logger.severe(exMsg);
								throw new Exception(exMsg);
							}

						}
					}
					catch (Exception e){
						String exMsg= "Problem configuring http port '" + e.getMessage() + "'";
						logger.severe(exMsg);
						throw new Exception(exMsg);
					}
					finally
					{
						if (os400Utils != null ) {
							os400Utils.cleanUp();
						} 
					}

				} else {		

					File tmpFile = new File(configFileURI);

					// The snippet file always replaces any earlier copy beside the configuration
					// file.
					File tmpFileUT = new File(tmpFile.getParentFile(),fName);
					if (tmpFileUT.exists()){
						tmpFileUT.delete();
					}
					try{
						FileWriter content = new FileWriter(tmpFileUT);
						content.write(getConfFileContent(applicationName, dstPort, modContextMap, webserverVersion));
						content.close();

						// The configuration file must exist and be readable and writable. These
						// checks run after the snippet has been written, so a failed check leaves
						// the snippet file in place.
						if(!tmpFile.exists()){
							String exMsg= "Unable to modify the Apache configuration file in order to configure the application '"
								+ applicationName + "' to use http port '" + dstPort
								+ "' for context path '" + contextPath
								+ "';  the apache configuration file was not found in the expected location '"
								+ tmpFile.getAbsolutePath() + "'.";

							logger.log(Level.WARNING, exMsg);

							throw new Exception(exMsg);
						}
						if (!tmpFile.canRead() || !tmpFile.canWrite()){

							String exMsg= "Unable to modify the Apache configuration file in order to configure the application '"
								+ applicationName + "' to use http port '" + dstPort
								+ "' for context path '" + contextPath
								+ "';  the apache configuration '" + tmpFile.getAbsolutePath() + "' is not writeable.";
							logger.log(Level.WARNING, exMsg);

							throw new Exception(exMsg);
						} 

						// only add the include line if it is not already in the file
						String dotConf = "include \"" + tmpFileUT.getAbsolutePath() + "\"";
						BufferedReader reader = new BufferedReader(new FileReader(tmpFile));
						String line = null;
						// Reads until a line starts with the exact include directive. Reaching the
						// end (line == null) means the directive is missing, so it is appended
						// once, after a timestamped backup named httpd.conf_<millis> is made.
						while ( (null != (line = reader.readLine())) && ! line.startsWith(dotConf)){

						}
						reader.close();
						if (line == null){


							E1AgentUtils .copyFile(tmpFile, new File(tmpFile.getParentFile(),"httpd.conf_" + System.currentTimeMillis() ));
							File apI = tmpFile;
							logger.fine("Writing to file : "+ apI.getAbsolutePath());
							FileOutputStream os = null;                    		
							// Opened in append mode, so only the include line is added at the end
							// of the existing file.
							os = new FileOutputStream(apI,true);
							Writer bw = new OutputStreamWriter(os);

							bw.write("\n" + dotConf + "\n" );
							bw.close(); 
							os.close();  
						}
					} catch (IOException e){
						throw new Exception("Unable to configure the application '" + applicationName + "' to use http port '" + dstPort + "'.", e);
					}

				}
				// The admin server's PluginCfgGenerator regenerates the plugin configuration from
				// the profile's config directory for this web server's cell, node and name. This
				// runs for the os400 path as well, and any failure aborts the call.
				WASJ2EEServer wasAdminServer = this.wasProfile.getAdminServer();
				ObjectName wasPluginCfGenon = (ObjectName) wasAdminServer.queryNames(ObjectName.getInstance("WebSphere:type=PluginCfgGenerator,*"), null).iterator().next();

				try {

					wasAdminServer.invoke( wasPluginCfGenon, "generate", new Object[] {
							wasProfile.getProfilePath() + File.separatorChar + "config",
							httpServerON.getKeyProperty("cell"),
							httpServerON.getKeyProperty("node"),
							httpServerON.getKeyProperty("name"),
							Boolean.TRUE },
							new String[] { "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Boolean" });
				}
				catch (Throwable aThrowable)
				{

					logger.log(Level.WARNING, "Unable to generate and propogate the plugin-cfg.xml file.", aThrowable);
					throw new Exception("Unable to generate and propogate the plugin-cfg.xml file.", aThrowable);
				}       	           

			}
		} else {logger.info("Configuration objects will not allow configuration of application" + applicationName + "' httpport '" + dstPort  + "'");}
	}
	/**
	 * Only logs. No HTTPS configuration is performed.
	 */
	public  void configureHttpsPort(String applicationName, int dstPort, String contextPath) throws Exception {

		logger.info("This method configureHttpsPort is not implemented at this time.");

	}

	/**
	 * Reverses configureHttpPort for non-federated servers: deletes the scf_<app>.conf snippet and
	 * removes its include line from the web server configuration. Federated servers, and web
	 * servers without a configuration file name, are left for manual cleanup.
	 */
	public void unconfigureHttpPort(String applicationName, int dstPort, String contextPath) throws Exception
	{
		if(isFederatedServer()) {
			logger.log(Level.INFO, "Cannot unconfigure'" + applicationName
					+ "' to use http port '" + dstPort +
					"' as the target server is federated. This has to be done manually." );
			
			return;
		}
		logger.log(Level.INFO, "Unconfiguring the application '" + applicationName
				+ "' to use http port '" + dstPort + "' for context path '" + contextPath
				+ "'.");
		this.connect();
		ObjectName managedInstance = getManagedInstance(applicationName);
		String httpServerName = (String) this.mBeanServer.getAttribute(managedInstance, "httpServer");
		ObjectName httpServerON = ObjectName.getInstance(httpServerName );

		if ((managedInstance!= null) && (httpServerName != null ) && (httpServerON != null))
		{

			Object configFilePathURIobj = mBeanServer.getAttribute(httpServerON, "configurationFilename");
			String configFileURI = null;
			if (configFilePathURIobj!=null){
				configFileURI = configFilePathURIobj.toString();
			} 
			if (configFileURI == null)
			{
				// Without a configuration file name nothing is changed; only the web server type
				// is logged.
				String webserverType = mBeanServer.getAttribute(httpServerON, "webserverType").toString();
				if (webserverType == null)
				{
					logger.info("There is a problem finding appropriate webserver (httpserver) configuration for server '" + httpServerName + "'. Configuration data may be left around after uninstall.");
					return;
				}
				logger.info("No unconfiguration of http for a webserver of type '" + webserverType + "' is necessary.  Manually unconfigure based on type of webserver.");

			} else {
				if (configFileURI.indexOf("${WEB_INSTALL_ROOT}") != -1){
					configFileURI = configFileURI.replaceAll("\\$\\{WEB_INSTALL_ROOT\\}", mBeanServer.getAttribute(httpServerON, "webserverInstallRoot").toString());
				}

				File tmpFile = new File(configFileURI);
				String fName = "scf_" + applicationName + ".conf";

				if ("os400".equals(E1Agent.getAgent().getPlatform())){

					String hostname = "localhost";

					File rsFile2Modify = new File(configFileURI);
					String scfFile =  rsFile2Modify.getParent() + File.separatorChar + fName;

					OS400Utils os400Utils = new OS400Utils(hostname);
					try{

						// On os400 a missing snippet is skipped and a failed delete only logged.
						// The include line is removed regardless, and failure to remove it is a
						// warning, not an error.
						if (os400Utils.objectExists(scfFile)){
	                		try
	                		{
	                			os400Utils.deleteIFSDir(scfFile);
	                		}
	                		catch (Exception ignore)
	                		{
	                			String exMsg= "File '" + scfFile + "' could not be deleted.";
		                		logger.warning(exMsg + " " + ignore.getMessage());
	                		}
	                	}

						String dotConf = "include " + scfFile;
						boolean removeResult = os400Utils.removeTextFromFile(tmpFile.getAbsolutePath(),dotConf);
						if (!removeResult){

							String exMsg= "Could not remove '" + dotConf + "'" +
							" from file '" + tmpFile.getAbsolutePath() + "'" ;

	                		logger.warning(exMsg);
						}

					}
					catch (Exception e){
						String exMsg= "Problem unconfiguring http port '" + e.getMessage() + "'";
						logger.severe(exMsg);
						throw new Exception(exMsg);
					}
					finally{
						if (os400Utils != null ) {
							os400Utils.cleanUp();
						}
					}

				}else {
					// The snippet file is deleted before the configuration file is checked, so it
					// is gone even if the checks below fail.
					File tmpFileUT = new File(tmpFile.getParentFile(),fName);
					if (tmpFileUT.exists()){
						tmpFileUT.delete();
					}
					try{

						if(!tmpFile.exists()){
							String exMsg= "Unable to modify the Apache configuration file in order to configure the application '"
								+ applicationName + "' to use http port '" + dstPort
								+ "' for context path '" + contextPath
								+ "';  the apache configuration file was not found in the excepted location '"
								+ tmpFile.getAbsolutePath() + "'.";

							logger.log(Level.WARNING, exMsg);

							throw new Exception(exMsg);
						}
						if (!tmpFile.canRead() || !tmpFile.canWrite()){

							String exMsg= "Unable to modify the Apache configuration file in order to configure the application '"
								+ applicationName + "' to use http port '" + dstPort
								+ "' for context path '" + contextPath
								+ "';  the apache configuration '" + tmpFile.getAbsolutePath() + "' is not writeable.";
							logger.log(Level.WARNING, exMsg);

							throw new Exception(exMsg);
						} 

						// remove the include line from the configuration file
						String dotConf = "include \"" + tmpFileUT.getAbsolutePath() + "\"";
						BufferedReader reader = new BufferedReader(new FileReader(tmpFile));
						StringBuffer strBuff = new StringBuffer();
						String line = null;
						boolean hasLine = false;
						// Every line starting with the include directive is dropped, and the rest
						// are kept with the platform line separator. The file is rewritten, after
						// a timestamped backup, only when such a line was found.
						while ( (null != (line = reader.readLine()))) {

							if ( ! line.startsWith(dotConf)){
								strBuff.append(line).append(System.getProperty("line.separator"));
							} else {
								hasLine = true;
							}
						}
						reader.close();
						if (hasLine){

							// keep a timestamped backup of the current file
							E1AgentUtils .copyFile(tmpFile, new File(tmpFile.getParentFile(),tmpFile.getName() + "_" + System.currentTimeMillis() ));
							FileOutputStream os = null;                    		
							os = new FileOutputStream(tmpFile, false);
							os.write(strBuff.toString().getBytes());
							os.close();

						}

					} catch (IOException e){
						throw new Exception("Unable to unconfigure the application '" + applicationName + "' from http port '" + dstPort + "'.", e);
					}                    	
					
				}

			} 

		}else {logger.info("Configuration objects will not allow unconfiguration of application '" + applicationName + "' httpport '" + dstPort  + "' manual unconfig may be necessary.");}
		
	}

	public String getInitialHeapSize() throws Exception {

		ConfigService configService = null;
		Session session = new Session();
		try {

			configService = getNdConfigService();
			ObjectName containerType = ConfigServiceHelper.createObjectName(null, "JavaVirtualMachine");

			// The first JavaVirtualMachine object under the server's Node:Server path is used, and
			// an empty result fails on index 0.
			ObjectName[] serviceContainers = configService.queryConfigObjects(session, configService.resolve(session, "Node=" + this.node
																												 + ":Server=" + this.getName())[0], containerType, null);

			Integer value = (Integer) configService.getAttribute(session, serviceContainers[0], "initialHeapSize");
			configService.discard(session);
			// The stored value is a plain number of megabytes, returned with an "m" suffix, so 512
			// becomes "512m". Any failure is wrapped in a plain Exception.
			return value.toString() + "m";
		} catch (Throwable t) {
			throw new Exception( t );
		}
	}

	public void setInitialHeapSize(String sizeMB) throws Exception {

		logger.log(Level.FINE, "Setting the initial heap size to '"
				+ sizeMB + "' for server '" + this.getDescription() + "'.");

		// Accepts only digits followed by a lowercase m. "512m" passes; "512M", "512" and "1g" are
		// rejected.
		if ( (sizeMB == null) || !Pattern.matches("\\d+m", sizeMB)) {

			String exMsg= "Unable to set the initial heap size for container '"
				+ this.getName() + "' in WAS instance '"
				+ this.wasInstance.getInstanceName()
				+ "';  the supplied value must be in the format ###m, where # represents a digit.";
			logger.log( Level.WARNING, exMsg);

			throw new Exception(exMsg);
		}

		// extract the numeric value portion of the input value
		Integer value = null;
		try {

			// Strips the trailing m, so "512m" becomes 512. A value that matches the pattern but
			// does not fit in an int, such as "99999999999m", fails here with the same message.
			value = Integer.valueOf(sizeMB.substring(0, sizeMB.length() - 1));
		} catch (Throwable t) {

			String exMsg= "Unable to set the initial heap size for container '"
				+ this.getName() + "' in WAS instance '"
				+ this.wasInstance.getInstanceName()
				+ "';  the supplied value must be in the format ###m, where # represents a digit.";
			logger.log( Level.WARNING, exMsg);

			throw new Exception(exMsg);
		}

		Session session = new Session();
		try {
			ConfigService configService = null;

			configService = getNdConfigService();
			ObjectName containerType = ConfigServiceHelper.createObjectName(null, "JavaVirtualMachine");
			ObjectName[] serviceContainers = configService.queryConfigObjects(session, configService.resolve(session, "Node=" + this.node
																												 + ":Server=" + this.getName() )[0], containerType, null);

			AttributeList attrs = new AttributeList();
			attrs.add(new Attribute("initialHeapSize", value));

			configService.setAttributes(session, serviceContainers[0], attrs);

			configService.save(session, true);
			configService.discard(session);
		} catch (Throwable t) {
			throw new Exception( t );
		}
	}

	/**
	 * Same lookup as getInitialHeapSize, applied to maximumHeapSize.
	 */
	public String getMaxHeapSize() throws Exception {

		ConfigService configService = null;
		Session session = new Session();
		try {
			configService = getNdConfigService();

			ObjectName containerType = ConfigServiceHelper.createObjectName(null, "JavaVirtualMachine");
			ObjectName[] serviceContainers = configService.queryConfigObjects(session, configService.resolve(session, "Node=" + this.node
																												 + ":Server=" + this.getName() )[0], containerType, null);

			Integer value = (Integer) configService.getAttribute(session, serviceContainers[0], "maximumHeapSize");
			configService.discard(session);

			return value.toString() + "m";

		} catch (Throwable t) {
			throw new Exception( t );
		}
	}


	/**
	 * Same validation and update as setInitialHeapSize, applied to maximumHeapSize. Here the
	 * session is also discarded when the update fails.
	 */
	public void setMaxHeapSize(String sizeMB) throws Exception {

		logger.log(Level.FINE, "Setting the maximum heap size to '"
				+ sizeMB + "' for server '" + this.getDescription() + "'.");

		if ( (sizeMB == null) || !Pattern.matches("\\d+m", sizeMB)) {

			String exMsg= "Unable to set the maximum heap size for container '"
				+ this.getName() + "' in WAS instance '"
				+ this.wasInstance.getInstanceName()
				+ "';  the supplied value must be in the format ###m, where # represents a digit.";
			logger.log( Level.WARNING, exMsg);

			throw new Exception(exMsg);
		}

		// extract the numeric value portion of the input value
		Integer value = null;
		try {

			value = Integer.valueOf(sizeMB.substring(0, sizeMB.length() - 1));
		} catch (Throwable t) {

			String exMsg= "Unable to set the maximum heap size for container '"
				+ this.getName() + "' in WAS instance '"
				+ this.wasInstance.getInstanceName()
				+ "';  the supplied value must be in the format ###m, where # represents a digit.";
			logger.log( Level.WARNING, exMsg);

			throw new Exception(exMsg);
		}


		Session session = new Session();
		ConfigService configService = getNdConfigService();
		try {

			ObjectName containerType = ConfigServiceHelper.createObjectName(null, "JavaVirtualMachine");
			ObjectName[] serviceContainers = configService.queryConfigObjects(session, configService.resolve(session, "Node=" + this.node
																												 + ":Server=" + this.getName())[0], containerType, null);

			AttributeList attrs = new AttributeList();
			attrs.add(new Attribute("maximumHeapSize", value));
			configService.setAttributes(session, serviceContainers[0], attrs);

			configService.save(session, true);

			//close connections and release deployed objects.
			configService.discard( session );

		} catch (Throwable t) {

			configService.discard( session );
			throw new Exception( t );
		}
	}

	/**
	 * Appends the given arguments to the server's generic JVM arguments, skipping those already
	 * present, after making sure the server is running and connected.
	 */
	public void setGenericJvmArguments(String jvmCmdArgs[]) throws Exception {

		ConfigService configService = null;
		if (jvmCmdArgs == null) {

			String exMsg= "Unable to set the JVM values for container '"
				+ this.getName() + "' in WAS instance '"
				+ this.wasInstance.getInstanceName()
				+ "';  the supplied value must not be null.";
			logger.log( Level.SEVERE, exMsg);
			throw new Exception(exMsg);
		}


		if (this.getState() != 1) {

			try {

				this.start();
			} catch (Throwable t) {

				String exMsg= "Unable to set generic jvm arguments '" + jvmCmdArgs + "' for J2EE server '"
				+ this.getDescription() + "';  the J2EE server could not be started.";
				logger.log( Level.WARNING, exMsg);
				throw new Exception(exMsg, t);
			}
		}

		if ( !this.isConnectionActive() ) {
			this.connect();
		}


		String existingArgs = getGenericJvmArguments();


		logger.log(Level.FINE, "Configuring the JVM parameters for server '" + this.getDescription() + "'.");
		logger.finer("JVM String before modification: " + existingArgs);
		String modifyString = existingArgs.trim();
		// append each argument that is not already present
		for(int i =0; i < jvmCmdArgs.length; i ++){

			// Presence is a substring test on the existing text, so "-Xa" counts as present when
			// "-Xab" is there. With existing "-Xa" and arguments ["-Xb", "-Xa"], the result is
			// "-Xa -Xb".
			if(existingArgs.indexOf(jvmCmdArgs[i]) == -1){
				// When the existing text has at most one character, the first new argument
				// replaces it instead of being appended after a space.
				if (existingArgs.length() <= 1 && modifyString.length() <= 1){
					modifyString = jvmCmdArgs[i];
				} else {

					modifyString += " " +jvmCmdArgs[i];
				}
			} else{
				logger.log(Level.INFO, "JVM setting '"+jvmCmdArgs[i]+"' already exists.  It will not be added.");
			}
		}
		logger.finer("JVM String will be set to: " + modifyString);
		Session session = new Session();

		configService = getNdConfigService();
		try {


			ObjectName containerType = ConfigServiceHelper.createObjectName(null, "JavaVirtualMachine");
			ObjectName[] serviceContainers = configService.queryConfigObjects(session, configService.resolve(session, "Node=" + this.node
																												 + ":Server=" + this.getName() )[0], containerType, null);
			AttributeList attrs = new AttributeList();
			attrs.add(new Attribute("genericJvmArguments", modifyString));
			configService.setAttributes(session, serviceContainers[0], attrs);

			configService.save(session, true);
			configService.discard( session );
			logger.log(Level.FINE, "Configuring the JVM parameters for server '" + this.getDescription() + "'.");



		} catch (Throwable t) {

			configService.discard( session );

			throw new Exception( t );
		}

	}

	/**
	 * Removes each given argument from the server's generic JVM arguments by exact token match and
	 * saves the rest joined by single spaces. An empty existing value leaves the configuration
	 * untouched.
	 */
	public void removeGenericJvmArguments(String jvmCmdArgs[]) throws Exception {

		Session session = null;
		ConfigService configService = null;

		logger.log(Level.FINE, "Unconfiguring the JVM parameters for server '" + this.getDescription() + "'.");  
		try {
			ArrayList aList2 = new ArrayList();
			if (jvmCmdArgs == null) {

				String exMsg= "Unable to set the JVM values for container '"
					+ this.getName() + "' in WAS instance '"
					+ this.wasInstance.getInstanceName()
					+ "';  the supplied value must not be null.";
				logger.log( Level.SEVERE, exMsg);
				throw new Exception(exMsg);
			}


			if (this.getState() != 1) {

				try {

					this.start();
				} catch (Throwable t) {

					String exMsg= "Unable to set generic jvm arguments '" + jvmCmdArgs + "' for J2EE server '"
					+ this.getDescription() + "';  the J2EE server could not be started.";
					logger.log( Level.WARNING, exMsg);
					throw new Exception(exMsg, t);
				}
			}

			String existingArgs = getGenericJvmArguments();

			if ((existingArgs.length() < 1) || (existingArgs == null) || (existingArgs.equals(" ")))
			{
				logger.log(Level.WARNING, "The existing setting is empty, no need to remove anything.");      	
				return;  
			} 
			String[] jdeSelectedArguments = null; 
			// Tokens are split on single spaces, so repeated spaces produce empty tokens, which
			// are logged and dropped.
			if (existingArgs.indexOf(" ") > -1)
			{
				jdeSelectedArguments =  existingArgs.split(" ");
			} 
			else
			{
				jdeSelectedArguments =  new String[] {existingArgs};
			}
			// keep every existing argument that does not match one of the arguments to remove
			for (int i=0; i < jvmCmdArgs.length; i++) 
			{
				// Each argument to remove filters the tokens that survived the previous pass.
				// Existing "-Xa -Xb -Xc" with ["-Xb", "-Xc"] becomes [-Xa, -Xc] after the first
				// pass and [-Xa] after the second, and is saved as "-Xa".
				for (int j=0; j < jdeSelectedArguments.length; j++) 
				{
                	
					if (jdeSelectedArguments[j].length() > 0){ 
						if (!jvmCmdArgs[i].equals(jdeSelectedArguments[j]))
						{
                        	 aList2.add(jdeSelectedArguments[j]); 
                         } 

                	} else {  

                		logger.info("Found an empty string in the value."); 
                	} 
				}	

				jdeSelectedArguments = (String[])aList2.toArray(new String[aList2.size()]); 
				aList2.clear();     	
			}
			 
			String finalArgs = "";
			for(int i=0; i < jdeSelectedArguments.length; i++)
			{
                	if(finalArgs == "")
                	{
                		finalArgs = finalArgs + jdeSelectedArguments[i];
                	} else {
                		finalArgs = finalArgs + " " + jdeSelectedArguments[i]; 
                	}
			} 

			// The session is opened only after parsing. The finally block discards it again even
			// after the normal discard.
			session = new Session();
			configService = getNdConfigService();
			ObjectName containerType = ConfigServiceHelper.createObjectName(null, "JavaVirtualMachine");
			ObjectName[] serviceContainers = configService.queryConfigObjects(session, configService.resolve(session, "Node=" + this.node
																												 + ":Server=" + this.getName() )[0], containerType, null);

			AttributeList attrs = new AttributeList();
			attrs.add(new Attribute("genericJvmArguments", finalArgs));
			configService.setAttributes(session, serviceContainers[0], attrs);

			configService.save(session, true);

			configService.discard( session );

		} catch (Throwable t) { 
			throw new Exception( t );
		} finally {
			if (configService != null && session != null) {
				try {
					configService.discard( session );
				} catch (Throwable tt) {
				}
			}
		}
	}
  
     
/**
 * gets the generic JVM args
 */
public String getGenericJvmArguments() throws Exception {



	ConfigService configService = null;
	Session session = new Session();
	try {
		configService = getNdConfigService();
		ObjectName containerType = ConfigServiceHelper.createObjectName(null, "JavaVirtualMachine");
		// Returns the trimmed genericJvmArguments of this server's first JavaVirtualMachine
		// object. A null attribute surfaces as a wrapped exception from the trim.
		ObjectName[] serviceContainers = configService.queryConfigObjects(session, configService.resolve(session, "Node=" + this.node
                                                                                                + ":Server=" + this.getName() )[0], containerType, null);  

		String attrs = (String) configService.getAttribute(session, serviceContainers[0], "genericJvmArguments"); 
		configService.discard(session);
		return attrs.trim();
	} catch (Throwable t) { 
		throw new Exception( t );
	}
}
/**
 * gets the generic JVM args with a different nodename and servername.
 */
public String getGenericJvmArguments(String nodeName, String serverName) throws Exception {



	ConfigService configService = null;
	Session session = new Session();
	try {
		configService = getNdConfigService();
		ObjectName containerType = ConfigServiceHelper.createObjectName(null, "JavaVirtualMachine");
		// Same read for any node and server that this server's config service can resolve, such as
		// another cluster member.
		ObjectName[] serviceContainers = configService.queryConfigObjects(session, configService.resolve(session, "Node=" + nodeName
                                                                                                + ":Server=" + serverName)[0], containerType, null);  

		String attrs = (String) configService.getAttribute(session, serviceContainers[0], "genericJvmArguments"); 
		configService.discard(session);
		return attrs.trim();
	} catch (Throwable t) { 
		throw new Exception( t );
	}
}

/**
 * Creates a JMS queue or topic destination, as a J2C admin object on the SIB JMS resource adapter,
 * at server or cluster scope. The first call on this object deletes all existing JMS admin
 * objects, connection factories and activation specs in that scope, so a series of create calls
 * rebuilds the scope from scratch.
 */
public  void createJmsEntity(String type, String name, String jndi, String description, String delivery, String timetolive, Map properties) throws Exception {

	logger.log(Level.FINE,"Creating the jms entity " + "'type: "+ type +"; " + "name: "+ name +"; " +
			"jndi: "+ jndi +"; " + "description: "+ description +"; " + "deliveryMode: "+ delivery +"; " +
			"expiry: "+ timetolive +"';" + "' in server/cluster '" + this.getDescription() + "'.");

	// Each JMS creation method first starts the server if it is not running and then reconnects.
	// The resource scope is the cluster when clustered, otherwise the server.
	if ( this.getState() != 1) {
		this.start();
	}
	this.connect();


	// compile a session and services necessary to create the resources
	Session session = new Session();
	ObjectName resRoot = null;
	ConfigService configService = getNdConfigService();

	if (this.isClustered()){
		resRoot = configService.resolve(session, "Cell=" + this.cell + ":ServerCluster=" + this.getClusterName() )[0];
	} else { 
		resRoot = configService.resolve(session, "Node=" + this.node + ":Server=" + this.getName() )[0];
	}

	if (!this.jmsResourcesDeleted){ // don't cleanup if we've already done it
		this.cleanupJMSEntities(resRoot,session, configService);
	}

	// The SIB JMS resource adapter must exist in scope. An empty result fails on index 0.
	ObjectName resAdaptor =  configService.queryConfigObjects(session, resRoot, ConfigServiceHelper.createObjectName(null, "J2CResourceAdapter", "SIB JMS Resource Adapter"), null)[0];
	// The admin object definition is chosen by interface: javax.jms.Queue for "QUEUE",
	// javax.jms.Topic for "TOPIC", compared case-insensitively. Any other type leaves it null.
	ObjectName[] adminObjects = configService.queryConfigObjects(session, resRoot, ConfigServiceHelper.createObjectName(null, "AdminObject"), null);
	ObjectName adminObjToUse = null;
	if (adminObjects != null  ){
		for (int g =0; g < adminObjects.length; g++){
			if("QUEUE".equalsIgnoreCase(type))
			{
				if (configService.getAttribute(session, adminObjects[g], "adminObjectInterface").equals("javax.jms.Queue"))
				{
					adminObjToUse = adminObjects[g];
					break;
				}
			}
			else if("TOPIC".equalsIgnoreCase(type))
			{
				if (configService.getAttribute(session, adminObjects[g], "adminObjectInterface").equals("javax.jms.Topic"))
				{
					adminObjToUse = adminObjects[g];
					break;
				}
			}
		}
	}

	AttributeList jmsProps =  new AttributeList();
	// name, jndi, descr
	jmsProps.add( new  Attribute("name", name) );
	jmsProps.add( new  Attribute("jndiName", jndi) );
	jmsProps.add( new  Attribute("description", description) );
	jmsProps.add( new  Attribute("adminObject", adminObjToUse) );
	ObjectName jmsResults = configService.createConfigData(session, resAdaptor, "J2CAdminObject", "J2CAdminObject", jmsProps);

	jmsProps.clear();

	// get properties
	ObjectName[] propertiesTmp = configService.queryConfigObjects( session, jmsResults, ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty"), null);

	// Each resource property is set by name. The bus name is "ORABus-" plus the hosted instance
	// name, for example "ORABus-inst1", so without setApplication it ends in "null". Topics also
	// get the default topic space and a topic name equal to name; queues get a QueueName equal to
	// name.
	if (propertiesTmp != null ) {
		for (int i = 0; i < propertiesTmp.length; ++i) {
			// Do BusName for admin object
			if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("BusName") )  {
				jmsProps.add( new  Attribute("value",( RTE_BUS_PREFIX + "-" + this.getApplicationName())));
				configService.setAttributes( session, propertiesTmp[i], jmsProps );
				jmsProps.clear();
			}

			if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("TimeToLive") )  {
				jmsProps.add( new  Attribute("value",( timetolive ) ));
				configService.setAttributes( session, propertiesTmp[i], jmsProps );
				jmsProps.clear();
			}

			if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("DeliveryMode") )  {
				jmsProps.add( new  Attribute("value",( delivery )));
				configService.setAttributes( session, propertiesTmp[i], jmsProps );
				jmsProps.clear();
			}
			if("TOPIC".equalsIgnoreCase(type)){
				if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("TopicSpace") )  {
					jmsProps.add( new  Attribute("value","Default.Topic.Space" ));
					configService.setAttributes( session, propertiesTmp[i], jmsProps );
					jmsProps.clear();

				}
				if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("TopicName") )  {
					jmsProps.add( new  Attribute("value",( name )));
					configService.setAttributes( session, propertiesTmp[i], jmsProps );
					jmsProps.clear();
				}
			}
			if("QUEUE".equalsIgnoreCase(type)){
				if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("QueueName") )  {
					jmsProps.add( new  Attribute("value",( name )));
					configService.setAttributes( session, propertiesTmp[i], jmsProps );
					jmsProps.clear();
				}

				// only for a cluster: distribute the messages across all the cluster members
				if(isClustered()){
					// Only cluster scope switches producerBind and producerPreferLocal off and
					// gatherMessages on. Standalone servers keep the adapter's defaults.
					if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("producerBind") )  {
						jmsProps.add( new  Attribute("value","Off" ));
						configService.setAttributes( session, propertiesTmp[i], jmsProps );
						jmsProps.clear();
					}
					if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("producerPreferLocal") )  {
						jmsProps.add( new  Attribute("value","Off" ));
						configService.setAttributes( session, propertiesTmp[i], jmsProps );
						jmsProps.clear();
					}
					if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("gatherMessages") )  {
						jmsProps.add( new  Attribute("value","On" )); 
						configService.setAttributes( session, propertiesTmp[i], jmsProps );
						jmsProps.clear();
					}
				}
			}
		}

	}

	// Saved without overwrite, then the session is discarded.
	configService.save(session,false);

	configService.discard( session );

}

/**
 * Creates a queue or topic JMS connection factory on the SIB JMS resource adapter, with a fixed
 * pool and the DefaultPrincipalMapping alias. connPoolMaxConnections is only logged; the pool
 * maximum is always 10.
 */
public  void createJmsEntityFactory(String type, String name, String jndi, String description, String connPoolMaxConnections) throws Exception {

	logger.log(Level.FINE, "Creating jms entity factory 'name: "+  name +"; " +
			"jndi: "+ jndi +"; " + "description: "+ description +"; " + "connPoolMaxConnections: "+ connPoolMaxConnections +"'" + "' in server/cluster '" + this.getDescription() + "'.");


	if ( this.getState() != 1) {
		this.start();
	}
	this.connect();



	Session session = new Session();
	ObjectName resRoot = null;
	ConfigService configService = getNdConfigService();

	if (this.isClustered){
		resRoot = configService.resolve(session, "Cell=" + this.cell + ":ServerCluster=" + this.getClusterName() )[0];
	} else { 
		resRoot = configService.resolve(session, "Node=" + this.node + ":Server=" + this.getName() )[0];
	}

	ObjectName resAdaptor =  configService.queryConfigObjects(session, resRoot, ConfigServiceHelper.createObjectName(null, "J2CResourceAdapter", "SIB JMS Resource Adapter"), null)[0];

	// Queue factories use the QueueConnectionFactory definition and topic factories the
	// TopicConnectionFactory one. Any other type leaves the definition null.
	ObjectName[] connDefs = configService.queryConfigObjects(session, resRoot, ConfigServiceHelper.createObjectName(null, "ConnectionDefinition"), null);

	ObjectName connDefToUse = null;

	if (connDefs != null ){

		for (int g =0; g < connDefs.length; g++){

			if("QUEUE".equalsIgnoreCase(type))
			{
				if (configService.getAttribute(session, connDefs[g], "connectionFactoryInterface").equals("javax.jms.QueueConnectionFactory"))
				{
					connDefToUse = connDefs[g];

					break;
				}
			}
			else if("TOPIC".equalsIgnoreCase(type))
			{
				if (configService.getAttribute(session, connDefs[g], "connectionFactoryInterface").equals("javax.jms.TopicConnectionFactory"))
				{

					connDefToUse = connDefs[g];
					break;
				}
			}

		}

	}



	AttributeList jmsProps =  new AttributeList();
	// name, jndi, descr, connectionDefinition
	jmsProps.add( new  Attribute("name", name) );
	jmsProps.add( new  Attribute("jndiName", jndi) );
	jmsProps.add( new  Attribute("description", description) );
	jmsProps.add( new  Attribute("connectionDefinition", connDefToUse) );



	ObjectName jmsR = configService.createConfigData(session, resAdaptor, "J2CConnectionFactory", "J2CConnectionFactory", jmsProps);

	jmsProps.clear();

	// A property set is created under the factory, and the bus name is added to it as a custom
	// string property. It is the same "ORABus-" plus instance name used for destinations.
	ObjectName props = configService.createConfigData(session, jmsR, "propertySet", "", jmsProps );

	jmsProps.clear();

	jmsProps.add( new  Attribute("name","BusName" ));
	jmsProps.add( new  Attribute("type","java.lang.String" ));
	jmsProps.add( new  Attribute("value", (RTE_BUS_PREFIX + "-" + this.getApplicationName())) );

	configService.addElement(session, props, "resourceProperties", jmsProps, -1);

	jmsProps.clear();

	// default connection pool settings
	jmsProps.add( new  Attribute("connectionTimeout",(Long)(180L)));
	// Fixed pool values: 1 to 10 connections, connection and reap timeouts of 180, unused timeout
	// 1800, aged timeout 0, and a purge policy that removes only the failing connection.
	jmsProps.add( new  Attribute("maxConnections",new Integer(10)));
	jmsProps.add( new  Attribute("minConnections",new Integer(1)));
	jmsProps.add( new  Attribute("reapTime",(Long)(180L)));
	jmsProps.add( new  Attribute("unusedTimeout",(Long)(1800L)));
	jmsProps.add( new  Attribute("agedTimeout",(Long)(0L)));
	jmsProps.add( new  Attribute("purgePolicy","FailingConnectionOnly" ));

	configService.createConfigData(session, jmsR, "connectionPool", "ConnectionPool", jmsProps);
	jmsProps.clear();
	jmsProps.add( new  Attribute("mappingConfigAlias","DefaultPrincipalMapping" ));
	jmsProps.add( new  Attribute("authDataAlias","" ));

	configService.createConfigData(session, jmsR, "mapping", "MappingModule", jmsProps);
	jmsProps.clear();
	configService.save(session,false);


	configService.discard( session );

}

/**
 * Creates a JMS activation spec on the SIB JMS resource adapter, using the first activation spec
 * definition of the SIB JCA implementation class. Its JNDI name is set to name as well; conJndi is
 * only logged.
 */
public  void createActivationSpec(String type, String name, String conJndi, String destJndi) throws Exception {

	logger.log(Level.FINE, "Creating the activation spec '" +
			"name: "+  name +"; " +
			"connectionFactoryJNDI: "+ conJndi +"; " + "destinationJNDI: "+ destJndi +"'" +
			"' in server/cluster '" + this.getDescription() + "'.");


	if ( this.getState() != 1) {
		this.start();
	}
	this.connect();



	Session session = new Session();
	ObjectName resRoot = null;
	ConfigService configService = getNdConfigService();

	if (this.isClustered){
		resRoot = configService.resolve(session, "Cell=" + this.cell + ":ServerCluster=" + this.getClusterName() )[0];
	} else { 
		resRoot = configService.resolve(session, "Node=" + this.node + ":Server=" + this.getName() )[0];
	}

	ObjectName resAdaptor =  configService.queryConfigObjects(session, resRoot, ConfigServiceHelper.createObjectName(null, "J2CResourceAdapter", "SIB JMS Resource Adapter"), null)[0];

	ObjectName[] aspecs = configService.queryConfigObjects(session, resRoot, ConfigServiceHelper.createObjectName(null, "ActivationSpec"), null);

	ObjectName aSpecToUse = null;

	if (aspecs != null ){

		for (int g =0; g < aspecs.length; g++){

			if(configService.getAttribute(session, aspecs[g], "activationSpecClass").equals("com.ibm.ws.sib.api.jmsra.impl.JmsJcaActivationSpecImpl"))
			{
				aSpecToUse = aspecs[g];

				break;

			}

		}

	}



	AttributeList jmsProps =  new AttributeList();
	// name, jndi, destination jndi, activationSpec
	jmsProps.add( new  Attribute("name", name) );
	jmsProps.add( new  Attribute("jndiName", name) );
	jmsProps.add( new  Attribute("destinationJndiName", destJndi) );
	jmsProps.add( new  Attribute("activationSpec", aSpecToUse) );



	ObjectName jmsR = configService.createConfigData(session, resAdaptor, "J2CActivationSpec", "J2CActivationSpec", jmsProps);

	jmsProps.clear();

	// get properties
	ObjectName[] propertiesTmp = configService.queryConfigObjects( session, jmsR, ConfigServiceHelper.createObjectName(null, "J2EEResourceProperty"), null);

	if (propertiesTmp != null ) {
		for (int i = 0; i < propertiesTmp.length; ++i) {

			if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("busName") )  {
				jmsProps.add( new  Attribute("value",( RTE_BUS_PREFIX + "-"  + this.getApplicationName())));
				configService.setAttributes( session, propertiesTmp[i], jmsProps );
				jmsProps.clear();
			}

			// On a cluster, alwaysActivateAllMDBs is set to true. maxConcurrency is forced to 1
			// for every spec, and the destination type follows the queue or topic choice.
			if (isClustered(  ) && configService.getAttribute( session, propertiesTmp[i], "name").equals("alwaysActivateAllMDBs") )  {
				jmsProps.add( new  Attribute("value",("true")));
				configService.setAttributes( session, propertiesTmp[i], jmsProps );
				jmsProps.clear();
			}
			
			
			if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("maxConcurrency") )  {
				jmsProps.add( new  Attribute("value",( "1" )));
				configService.setAttributes( session, propertiesTmp[i], jmsProps );
				jmsProps.clear();
			}

			if("TOPIC".equalsIgnoreCase(type)){
				if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("destinationType") )  {
					jmsProps.add( new  Attribute("value",( "javax.jms.Topic" )));
					configService.setAttributes( session, propertiesTmp[i], jmsProps );
					jmsProps.clear();
				}
				if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("TopicSpace") )  {
					jmsProps.add( new  Attribute("value","Default.Topic.Space" ));
					configService.setAttributes( session, propertiesTmp[i], jmsProps );
					jmsProps.clear();

				}
				if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("TopicName") )  {
					jmsProps.add( new  Attribute("value",( name )));
					configService.setAttributes( session, propertiesTmp[i], jmsProps );
					jmsProps.clear();
				}
			}

			if("QUEUE".equalsIgnoreCase(type)){
				if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("destinationType") )  {
					jmsProps.add( new  Attribute("value",( "javax.jms.Queue" )));
					configService.setAttributes( session, propertiesTmp[i], jmsProps );
					jmsProps.clear();
				}
				if ( configService.getAttribute( session, propertiesTmp[i], "name").equals("QueueName") )  {
					jmsProps.add( new  Attribute("value",( name )));
					configService.setAttributes( session, propertiesTmp[i], jmsProps );
					jmsProps.clear();
				}
			}
		}
	}

	configService.save(session,false);


	configService.discard( session );

}
/**
 * Deletes all the JMS admin objects, connection factories and activation specs
 * found under the given scope.
 * @param resRoot scope
 * @param session session
 * @param configService configService
 * @return true once the entities have been deleted
 */
private boolean cleanupJMSEntities(ObjectName resRoot, Session session, ConfigService configService) throws Exception{

	ObjectName jmsAdmOtTemp = ConfigServiceHelper.createObjectName(null, "J2CAdminObject");
	ObjectName jmsCFOtTemp = ConfigServiceHelper.createObjectName(null, "J2CConnectionFactory");
	ObjectName jmsASOtTemp = ConfigServiceHelper.createObjectName(null, "J2CActivationSpec");

	ObjectName[] jmsAO = configService.queryConfigObjects(session, resRoot, jmsAdmOtTemp, null );
	ObjectName[] jmsCF = configService.queryConfigObjects(session, resRoot, jmsCFOtTemp, null );
	ObjectName[] jmsAS = configService.queryConfigObjects(session, resRoot, jmsASOtTemp, null );


	// Each deletion is saved and the session discarded straight away, one object at a time: admin
	// objects first, then connection factories, then activation specs. The same session object is
	// reused for the next deletion.
	for ( int i = 0; i < jmsAO.length; ++i ) {
		configService.deleteConfigData(session, jmsAO[i] );
		configService.save(session,false);
		configService.discard( session );
	}
	for ( int i = 0; i < jmsCF.length; ++i ) {
		configService.deleteConfigData(session, jmsCF[i] );
		configService.save(session,false);
		configService.discard( session );
	}
	for ( int i = 0; i < jmsAS.length; ++i ) {
		configService.deleteConfigData(session, jmsAS[i] );
		configService.save(session,false);
		configService.discard( session );
	}
	// set a flag so that we don't delete the resources every 
	// time an entity is created for the application.
	this.jmsResourcesDeleted = true;
	// Always returns true after the deletions. The flag makes later createJmsEntity calls on this
	// object skip the cleanup.
	return this.jmsResourcesDeleted;

}
/**
 * Public variant that does the same deletions at the same scope after starting and connecting. It
 * leaves jmsResourcesDeleted unchanged, so a later createJmsEntity still runs its own cleanup
 * once.
 */
public void cleanupJMSEntities() throws Exception {


	if ( this.getState() != 1) {
		this.start();
	}
	this.connect();



	Session session = new Session();
	ObjectName resRoot = null;
	ConfigService configService = getNdConfigService();

	if (this.isClustered){
		resRoot = configService.resolve(session, "Cell=" + this.cell + ":ServerCluster=" + this.getClusterName() )[0];
	} else { 
		resRoot = configService.resolve(session, "Node=" + this.node + ":Server=" + this.getName() )[0];
	}

	ObjectName jmsAdmOtTemp = ConfigServiceHelper.createObjectName(null, "J2CAdminObject");
	ObjectName jmsCFOtTemp = ConfigServiceHelper.createObjectName(null, "J2CConnectionFactory");
	ObjectName jmsASOtTemp = ConfigServiceHelper.createObjectName(null, "J2CActivationSpec");

	ObjectName[] jmsAO = configService.queryConfigObjects(session, resRoot, jmsAdmOtTemp, null );
	ObjectName[] jmsCF = configService.queryConfigObjects(session, resRoot, jmsCFOtTemp, null );
	ObjectName[] jmsAS = configService.queryConfigObjects(session, resRoot, jmsASOtTemp, null );

	for ( int i = 0; i < jmsAO.length; ++i ) {
		configService.deleteConfigData(session, jmsAO[i] );
		configService.save(session,false);
		configService.discard( session );
	}
	for ( int i = 0; i < jmsCF.length; ++i ) {
		configService.deleteConfigData(session, jmsCF[i] );
		configService.save(session,false);
		configService.discard( session );
	}
	for ( int i = 0; i < jmsAS.length; ++i ) {
		configService.deleteConfigData(session, jmsAS[i] );
		configService.save(session,false);
		configService.discard( session );
	}
}
/**
 * Creates a service integration bus by running the given wsadmin Jython script. Before that it
 * starts the admin server and removes any old file store directory and trace log for the same bus
 * name; failures in that cleanup are only logged.
 */
public  void createSIBus(String busName, String wsahPath, String extraArgs) throws Exception {

	logger.log(Level.FINE, "Creating the SIBus '" + busName
			+ "' in server/cluster '" + this.getDescription() + "'.");

	
	startAdminServer();

	String traceFile = null;

	try{
		String filePath = this.wasProfile.getProfilePath() + File.separator + "filestores" +File.separator+ busName;
		File f = new File(filePath);
		if(f.exists()){
			logger.finer("Attempting to delete the filestore folder."+ " '" + filePath + "'");
			E1AgentUtils.recursiveDelete(f);

		}
	}catch (Exception ee){

		logger.finer("Tried to cleanup the filestore folder, Exception: "+ ee.getLocalizedMessage());


	}
	try{
		traceFile =  E1Agent.getAgent().getLogsDirectory() + File.separator + busName + ".log";
		File f = new File(traceFile);
		if(f.exists()){
			logger.finer("Attempting to delete the bus log file ." + " '" + traceFile + "'");
			f.delete();

		}
	}catch (Exception ee){

		logger.finer("Tried to cleanup the bus log file, Exception: "+ ee.getLocalizedMessage());


	}

	// Positional script arguments: the action, bus, node, server, cluster (the literal "NULL" when
	// not clustered), profile path, and extraArgs.
	E1AgentUtils.CommandLineReader wsadmin = E1AgentUtils.CommandLineReader.getInstance(new String[] { getWsadmin(), "-lang", "jython",
			"-f", wsahPath,
			"-tracefile", traceFile,
			"createSIBus", 
			busName ,
			this.node, 
			this.serverName,
			this.clusterName !=null ? this.clusterName : "NULL",
					wasProfile.getProfilePath() ,
					extraArgs} );

	// Success is judged only by the presence of a fixed message identifier in standard output.
	// Without it, both output streams go into the exception.
	if (wsadmin.getStdout().indexOf("WASX7209I") == -1) {
		String exMsg = "Failed when creating the bus or bus members\n" +
		wsadmin.getStdout() +
		wsadmin.getStderr();
		logger.log(Level.WARNING, exMsg);
		throw new Exception(exMsg);
	}

}
/**
 * Same pattern as createSIBus with the removeSIBus action and "NULL" as the extra argument. The
 * old trace log is not deleted first.
 */
public void removeSIBus(String busName, String pyPath) throws Exception {


	logger.log(Level.FINE, "Removing the SI Bus '" + busName + "' from server/cluster '" + this.getDescription() + "'.");

	startAdminServer();

	String traceFile = E1Agent.getAgent().getLogsDirectory() + File.separator + busName + ".log";

	E1AgentUtils.CommandLineReader wsadmin = E1AgentUtils.CommandLineReader.getInstance(new String[] { getWsadmin(), "-lang", "jython"  ,
			"-f", pyPath,
			"-tracefile",traceFile,
			"removeSIBus",busName, //$busName_in
			this.node, //$nodeName_in
			this.serverName, //$serverName_in
			this.clusterName !=null ? this.clusterName : "NULL", //$clusterName_in
					wasProfile.getProfilePath(), //$profilePath
					"NULL"}
	);



	if (wsadmin.getStdout().indexOf("WASX7209I") == -1) {
		String exMsg= "Failed when removing the bus " + "\n" +
		wsadmin.getStdout() +
		wsadmin.getStderr();
		logger.log( Level.WARNING, exMsg);

		throw new Exception(exMsg);
	}

}

/**
 * Runs the wsadmin Jython script locally with no server connection, passing only the application
 * name. The output is logged and not checked, so a script error does not make this method fail.
 */
public void attachPolicyBinding(String appName, String pyPath) throws Exception {

	logger.log(Level.FINE, "Attach a policy set and binding for JAXWS BSSV ");

	String traceFile = null;
	try{
		traceFile =  E1Agent.getAgent().getLogsDirectory() + File.separator + appName + "BindingTrace.log";
		File f = new File(traceFile);
		if(f.exists()){
			logger.finer("Attempting to delete the bssv binding trace log file ." + " '" + traceFile + "'");
			f.delete();

		}
	}catch (Exception ee){

		logger.finer("Tried to cleanup the bssv binding log files, Exception: "+ ee.getLocalizedMessage());

	}

	E1AgentUtils.CommandLineReader wsadmin = E1AgentUtils.CommandLineReader.getInstance(new String[] { getWsadmin(),
			"-conntype", "NONE", "-lang", "jython",
			"-f", pyPath,
			"-tracefile",traceFile,
			appName //$appName
	});


	logger.log(Level.FINE,"Outstream of wsadmin command to attach JAXWS policy and binding is: "+ wsadmin.getStdout());
	logger.log(Level.FINE,"Errstream of wsadmin command to attach JAXWS policy and binding is: "+wsadmin.getStderr() );

	logger.log(Level.FINE,"Attached a policy set and binding for JAXWS BSSV ");


}



/**
 * rmiPort as a decimal string, "0" until setRmiPort is called. getProviderURL builds its addresses
 * from it.
 */
public String retrieveRMIPort() {
	return Integer.toString(this.rmiPort);
}
/**
 * Same formatting for the JMS queued address port.
 */
public String retrieveJMSServerQueuedPort(){
	return Integer.toString(this.getJmsServerQueuedAddress());
}

/**
 * Starts the admin server when it is not running and connects to it. A failure is wrapped in an
 * exception that also names this server.
 */
private void startAdminServer() throws Exception{
	WASJ2EEServer wasAdminServer = this.wasProfile.getAdminServer();
	if ( wasAdminServer.getState() != 1) {
		try {

			logger.log(Level.FINE, "Attempting to start the admin server '" + wasAdminServer.getDescription() + "'.");
			wasAdminServer.start();
			wasAdminServer.connect();
			logger.log(Level.FINE, "Successfully started the admin server '" + wasAdminServer.getDescription() + "'.");
		} catch (Throwable t) {
			String exMsg= "Unable to start the administrative server '" + wasAdminServer.getDescription() + "'. For J2EEServer '" +
			this.serverName + "'." +  "  The server must be started before proceeding.";
			logger.log( Level.WARNING, exMsg, t);

			throw new Exception(exMsg, t);
		}
	}
}

public void setMqPort(int mqPort){
	logger.log(Level.FINER, "Setting the SIB_MQ_ENDPOINT_ADDRESS port for server '" + this.getDescription() + "'  to '" + mqPort + "'.");
	this.mqPort = mqPort;
}
public int getMqPort(){
	return this.mqPort;
}
public int getRmiPort() {
	return rmiPort;
}
public void setRmiPort(int rmiPort) {
	logger.log(Level.FINER, "Setting the RMI port for server '" + this.getDescription() + "'  to '" + rmiPort + "'.");
	this.rmiPort = rmiPort;
}
public void setJmsServerQueuedAddress(int port) {
	logger.log(Level.FINER, "Setting the jms server queued address port for server '" + this.getDescription() + "'  to '" + port + "'.");
	this.jmsServerQueuedAddress = port;
}
public int getJmsServerQueuedAddress() {
	return jmsServerQueuedAddress;
}
/**
 * Path of wsadmin in the profile's bin directory: ".bat" on windows, no extension on os400, ".sh"
 * on every other platform.
 */
private String getWsadmin() {

	StringBuffer sbReturn = new StringBuffer(200);

	sbReturn.append(this.wasProfile.getProfilePath()).append(File.separator);

	sbReturn.append("bin").append(File.separator).append("wsadmin");

	String currentPlatform = E1Agent.getAgent().getPlatform();
	if ( currentPlatform.equals("windows") ) {

		sbReturn.append(".bat");
	} else if (currentPlatform.equals("os400") ){

		//There is no extension for OS400
	}  
	else {

		sbReturn.append(".sh");
	}
	return sbReturn.toString();
}
/**
 * Federated means this server's node differs from the admin server's node. It is computed on every
 * call from the node names.
 */
public boolean isFederatedServer(){
	boolean result = true;
	if ( this.getNodeName().equals(this.wasProfile.getAdminServer().getNodeName()) ) {
		result = false;
	}
	return result;
}
public void setFederatedServer(boolean federatedServer){
	this.federatedServer = federatedServer;
}
public String getHostName() {
	return hostName;
}
/**
 * Only logs a warning. No option is configured.
 */
public void configureJVMOption(String optionName, String optionValue){
	logger.log(Level.WARNING, "configureJVMOption is not yet implemented in '" +
			this.getClass().getName() + "'.");
}

/**
 * Reads MQ_INSTALL_ROOT from the variable map of this server's node and trims it. Returns an empty
 * string when the variable is not defined there.
 */
public String getMQInstallRoot() throws Exception{
	String tmpStr = new String();


	Session session = new Session();

	ConfigService configService = getNdConfigService();

	try {

		ObjectName containerType = ConfigServiceHelper.createObjectName(null, "VariableMap");
		// Resolves the node itself, so node-scope variables are read rather than server-scope
		// ones. The first VariableMap found is used.
		ObjectName[] scopedContainers = configService.resolve(session, "Node=" + this.node);
		logger.log(Level.FINE,"VariableMap node equals '"+this.node+"'.");
		ObjectName[] serviceContainers = configService.queryConfigObjects(session, scopedContainers[0], containerType, null);
		logger.log(Level.FINE,"Using variable.xml from '"+serviceContainers[0].toString()+"' for MQ_INSTALL_ROOT value.");
		ArrayList entries = (ArrayList) ConfigServiceHelper.getAttributeValue(configService.getAttributes(session, serviceContainers[0], new String [] {"entries"}, true), "entries");
		for(int i=0; i < entries.size(); i++)
		{
			if("MQ_INSTALL_ROOT".equals(ConfigServiceHelper.getAttributeValue((AttributeList)entries.get(i), "symbolicName")))
			{
				tmpStr =  ConfigServiceHelper.getAttributeValue((AttributeList)entries.get(i), "value").toString();
				break;
			}
		}

		configService.discard(session);
		logger.log(Level.FINE,"MQ_INSTALL_ROOT for node '"+this.node+"' equals '"+tmpStr.trim()+"'.");
	} catch (Throwable t) {

		configService.discard( session );
		throw new Exception( t );
	}


	return tmpStr.trim();
}
public void setMQInstallRoot(String installRoot) throws Exception{

	// Get existing value for MQ_INSTALL_ROOT
	String oldMQInstallRoot = getMQInstallRoot();

	// A null or empty value keeps the existing setting and skips the configuration change.
	if(installRoot == null || installRoot.length() <= 0 || installRoot == " ")
	{
		logger.log(Level.FINE,"WebSphere environment variable MQ_INSTALL_ROOT not specified.  WebSphere default '"+oldMQInstallRoot+"' value will remain.  Skipping configuration.");
		return;
	}
	logger.log(Level.FINE,"Attempting to set the WebSphere environment variable MQ_INSTALL_ROOT from '"+oldMQInstallRoot+"' to '"+installRoot+"'.");

	Session session = new Session();

	ConfigService configService = getNdConfigService();


	try {

		ObjectName containerType = ConfigServiceHelper.createObjectName(null, "VariableMap");
		ObjectName[] scopedContainers = configService.resolve(session, "Node=" + this.node);
		ObjectName[] serviceContainers = configService.queryConfigObjects(session, scopedContainers[0], containerType, null);
		AttributeList attrs = configService.getAttributes(session, serviceContainers[0], new String [] {"entries"}, true);
		ArrayList entries = (ArrayList) ConfigServiceHelper.getAttributeValue(attrs, "entries");

		for(int i=0; i < entries.size(); i++)
		{
			// Only an existing MQ_INSTALL_ROOT entry is updated. If the map has none, nothing is
			// added or saved.
			if("MQ_INSTALL_ROOT".equals(ConfigServiceHelper.getAttributeValue((AttributeList)entries.get(i), "symbolicName")))
			{
				// update the value of the matching variable entry in the node's VariableMap
				ConfigServiceHelper.setAttributeValue((AttributeList)entries.get(i), "value", installRoot);

				// The modified entry list, still held inside attrs, is written back whole and
				// saved with overwrite.
				configService.setAttributes(session, serviceContainers[0], attrs);
				configService.save(session, true);
				logger.log(Level.FINE,"WebSphere environment variable MQ_INSTALL_ROOT set succesfully for node'"+this.node+"' to value '"+installRoot+"'.");
				break;
			}
		}

		configService.discard(session);

	} catch (Throwable t) {

		configService.discard( session );

		throw new Exception( t );
	}


}

/**
 * Associates the web instance with this server and, for a cluster, with every other member. Each
 * member then reports itself as hosting an application and is registered with the instance.
 */
public void setApplication(WebServer anApp){
	this.storeApplication(anApp);
	if ( this.isClustered()) {
		WASJ2EEServer memberServer = null;
		String token = this.node + "/" + this.serverName;
		Iterator iter = this.wasProfile.getClusterMembersByClusterName(this.clusterName);
		while (iter != null && iter.hasNext()){
			String name = (String) iter.next();
			if(!token.equals(name)){
				memberServer = this.wasProfile.getServer(name);
				memberServer.storeApplication(anApp);
			}
		}
	}

}

/**
 * Also registers this server with the instance under its server name, so the instance can reach
 * it.
 */
public void storeApplication(WebServer anApp){
	this.application = anApp;
	anApp.addServer(this.serverName,this);
}

/**
 * Instance name of the hosted application, or null when none is set. The JMS methods build their
 * "ORABus-" bus names from it.
 */
public String getApplicationName() {
	String apI = null;
	if (this.application != null ){
		apI = this.application.getInstanceName();
	}
	return apI;
}
public String getApplicationType() {
	String apI = null;
	if (this.application != null ){
		apI = this.application.getTargetType();
	}
	return apI;
}
public ObjectName getApplicationObjectName() {
	ObjectName apI = null;
	if (this.application != null ){
		apI= this.application.getObjectName();
	}
	return apI;
}
public String getClusterName() {
	return clusterName;
}
public void setClusterName(String clusterName) {
	this.clusterName = clusterName;
}

/**
 * A setter despite its name. The no-argument overload reads the flag.
 */
public void isClustered(boolean isClu){
	this.isClustered = isClu;
}

public boolean isClustered(){
	return this.isClustered;
}

/**
 * Builds a CORBA naming URL from host and RMI port. Standalone: "h1:2809" becomes
 * "corbaloc:iiop:h1:2809/NameServiceServerRoot". Clustered: members h1:9810 and h2:9811 give
 * ":h1:9810,:h2:9811,", whose trailing comma is cut, producing
 * "corbaloc::h1:9810,:h2:9811/NameServiceServerRoot".
 */
public String getProviderURL() {

	String providerURL = "";

	if(this.isClustered()){
		Iterator iter = this.wasProfile.getClusterMembersByClusterName(this.clusterName);

		while(iter != null && iter.hasNext()){
			String name = (String) iter.next();

			WASJ2EEServer server = this.wasProfile.getServer(name);
			String hostName = server.getHostName();
			String port1 = server.retrieveRMIPort();
			providerURL += ":"+hostName+":"+port1+",";
		}

	}else{

		providerURL = this.getHostName()+":"+retrieveRMIPort();
	}

	if(providerURL.endsWith(",")){
		providerURL = providerURL.substring(0, providerURL.length()-1);
	}
	// A leading colon marks the cluster form, which already carries a colon before each address,
	// so only "corbaloc:" is added. An empty member list leaves "" and produces
	// "corbaloc:iiop:/NameServiceServerRoot".
	if(providerURL.startsWith(":"))
		providerURL = "corbaloc:"+providerURL+"/NameServiceServerRoot";
	else
		providerURL = "corbaloc:iiop:"+providerURL+"/NameServiceServerRoot";

	return providerURL;
}
//Get the canonical object names of the cluster member servers
public Iterator getClusterServerObjectNames(){
	// The set drops duplicate canonical names. Each member must already be registered locally,
	// because its local object name is used.
	Set<String> serverset = new HashSet<String>();
	Iterator iter = this.wasProfile.getClusterMembersByClusterName(this.clusterName);
	while (iter.hasNext()){
		String name = (String) iter.next();
		String serverString = this.wasProfile.getServer(name).getObjectName().getCanonicalName();
		if(!serverset.contains(serverString)){
			serverset.add(serverString);
		}
	}
	
	return serverset.iterator();
}

public void updateJAXRSProvider() throws Exception {
	String clientProps1 = "-c";
	// Two -c commands run in one offline wsadmin Jacl call: the first switches this server's
	// JAX-RS provider to version 1.1, and the second saves the configuration.
	String clientProps2 = "$AdminTask modifyJaxrsProvider {-node " +this.node + " -server " + this.serverName + " -provider 1.1}";


	String wsadminCmd = "$AdminConfig save";
	String wsadminCmd2 = "-c";

	E1AgentUtils.CommandLineReader wsadmin = E1AgentUtils.CommandLineReader.getInstance(new String[] {getWsadmin(), "-lang", "jacl", "-conntype", "NONE",
			clientProps1, clientProps2, wsadminCmd2, wsadminCmd });


	// Success requires a fixed message identifier in standard output. Otherwise both streams are
	// reported in the exception.
	if (wsadmin.getStdout().indexOf("CWTRS1813I") == -1) {
		String exMsg= "Failed when updating JAX-RS provider version.\n" +     
		wsadmin.getStdout() +            
		wsadmin.getStderr();         
		logger.log( Level.WARNING, exMsg);           
		throw new Exception(exMsg);      
	}
	logger.log(Level.FINE, "JAX-RS provider version has been set successfully");

}

/**
 * Set the port a virtual host will use to host application.
 * @param defaultHttpPort
 */
public void setDefaultHttpPort(int defaultHttpPort) {
	// Port used for the RTE host aliases that deployEAR adds and undeployApplication removes.
	this.defaultHttpPort = defaultHttpPort;
}

/**
 * @return Port virtual host will use to host application
 */
public int getDefaultHttpPort() {
	return defaultHttpPort;
}

/*
 * Sets indicator that application is being redeployed that 
 * can be used to prevent parts of the operation that should not
 * be executed for a redeploy
 */
public void isRedeploy()
{
	// One-way switch: once set, deployEAR does not create the application's virtual host and
	// undeployApplication does not delete it or its host aliases. Call it before redeployEAR to
	// keep the host across the reinstall.
	isRedeploy = true;
	
}
}
