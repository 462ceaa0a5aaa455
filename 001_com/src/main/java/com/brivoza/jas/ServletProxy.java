/*
 * Runs a servlet that reads a Java-serialized session ID and an array of NetRequestCarrier
 * requests from each HTTP body. It hands each carrier to a ServerComponent chosen by class name
 * and calls the method registered as a JMIMethod through reflection, after checking the session's
 * JMISecurity against the method's access type and level. The results go back as one serialized
 * object. init reads the configuration, obtains the security server, may start a JDENET listener
 * and loads the components, moving the shared SystemStatus through negative phase codes to a
 * completion timestamp. Sessions live in jasSessions under random Long IDs, and destroy logs users
 * out before notifying every loaded component.
 */
package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.logging.saw.JdeSawManager;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.jdb.JDBAdministrator;
import com.brivoza.jas.net.JASErrorResponse;
import com.brivoza.jas.net.JASServiceDispatcher;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.LoginResponse;
import com.brivoza.jas.net.NetRequestCarrier;
import com.brivoza.jas.net.TransactionResponse;
import com.brivoza.mgmt.agent.E1Agent;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.services.login.LoginContext;
import com.brivoza.system.kernel.CallObjectMonitor;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.lib.cache.CacheGroup;
import com.brivoza.system.lib.cache.CacheManager;
import com.brivoza.system.net.JdeNetConfig;
import com.brivoza.system.net.JdeNetException;
import com.brivoza.system.net.JdeNetMessageDispatcher;
import com.brivoza.system.net.JdeServerListener;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerInstance;

import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.concurrent.ScheduledExecutorService;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A simple servlet that receives binary requests over HTTP, parses the request
 * into a class, passes that object to a utility class which constructs a reply,
 * and then that reply (also a class) over HTTP back to the client.
 * 
 */
public class ServletProxy extends BaseServlet implements JASServiceDispatcher, ServerComponent, BaseServletProxy {
	/**
	 * Created lazily in init; the other methods call it without a null check, so they depend on
	 * init having run first.
	 */
	private static E1Logger sE1Logger = null;

	/**
	 * Matches the first entry of serverComponents, the built-in list that init loads when jas.ini
	 * has no SERVER COMPONENTS section.
	 */
	static final String className_SignOn = "com.brivoza.jas.JDESignon";

	static final String className_ConManager = "com.brivoza.jas.util.ConnectionManager";

	/**
	 * Replaced in init by "/" plus the servlet context name; "/jde" applies only until then.
	 */
	private static String sContextPath = "/jde";

	// System Status codes

	static final int SYS_NOT_STARTED = -1;

	/**
	 * Startup phase codes are negative so they cannot be confused with the positive
	 * currentTimeMillis value that init stores once startup succeeds.
	 */
	static final int SYS_STARTUP_INIT = -10;

	static final int SYS_STARTUP_READINI = -20;

	static final int SYS_STARTUP_SETDB = -30;

	static final int SYS_STARTUP_SETMGR = -40;

	/**
	 * Set by destroy at its start and at its end.
	 */
	static final int SYS_SHUTDOWN_STARTED = -1000;

	static final int SYS_SHUTDOWN_COMPLETE = -1010;

	/**
	 * Static, so it is shared by every instance. It holds either a negative phase code or, after a
	 * successful init, the startup completion time in milliseconds. If init fails, it stays at the
	 * last phase reached.
	 */
	static long SystemStatus = SYS_NOT_STARTED;

	/**
	 * Static reference to the running servlet, assigned at the start of init's try block.
	 */
	static ServletProxy servletProxy;

	/**
	 * Filled while init loads components; destroy uses it to force users to log out.
	 */
	static UserManager userManager;

	static SecurityServer securityServer;

	/**
	 * Stays null when the listener is disabled in jas.ini or fails to start.
	 */
	static JdeServerListener jdeServerListener = null;

	/**
	 * Stays null whenever jdeServerListener is not started, because both are created in the same
	 * try block.
	 */
	static JdeNetMessageDispatcher jdeNetMessageDispatcher = null;

	// Source of unpredictable session IDs
	private static final SecureRandom sessionIdRandom = new SecureRandom();

	/**
	 * Copy of the servlet init parameters made during init; getInitParameter and getJASDefaultPath
	 * read this copy, not the ServletConfig.
	 */
	Hashtable initParameters = new Hashtable();

	/**
	 * Maps class names to initialized ServerComponents. init first adds this servlet itself, so a
	 * request naming ServletProxy reaches its own JMI methods. loadServer adds other entries only
	 * after their serverInit returns true, and destroy notifies every entry.
	 */
	Hashtable loadedComponentsByClassName = new Hashtable();

	CacheGroup userManagerGroup = null;

	CacheManager cacheManager = null;

	/**
	 * Static, and only ever set to true. init sets it when the SECURITY key UseLogonCookie reads
	 * TRUE in any letter case.
	 */
	static boolean useLogonCookie = false;

	/**
	 * Real file path of /moqueue, taken from the servlet context in init.
	 */
	String moQueuePath = null;

	/**
	 * Sessions keyed by Long IDs from registerJASSession; 2000 is only the initial capacity.
	 * Hashtable makes each call atomic, and registerJASSession also locks the table so its
	 * check-then-put cannot interleave.
	 */
	Hashtable jasSessions = new Hashtable(2000);

	/**
	 * Uses the same JMISecurity (1, 0) that myService and dispatch give to new sessions, with no
	 * IP address.
	 */
	JASSession publicJASSession = new JASSession((String) null, new JMISecurity((byte) 1, (byte) 0));

	/**
	 * Method name to JMIMethod for the calls this servlet exposes, filled by serverInit and read
	 * by getJMIMethod.
	 */
	Hashtable jmiMethods = new Hashtable();

	/**
	 * Directory of UDO icons; init deletes the files in it on each startup.
	 */
	private static String udoIconPath = null;

	private static ScheduledExecutorService mNTFServiceThreadPool = null;

	private static long secTokenLifeTime = -1; // in hours

	/**
	 * An expiration of -1 is never later than the current time, so the first
	 * validateSecTokenAndUserSession call validates the token.
	 */
	private static long securityTokenExpirationTime = -1; // in hours

	private static int userSessionLifeTime = -1; // in mins

	/**
	 * Starts at -1 for the same reason, so the first validation call touches the user session.
	 */
	private static long userSessionExpirationTime = -1; // in mins

	// A small set of essential server components
	private final String[] serverComponents = new String[] { "com.brivoza.jas.JDESignon", // 1
																							// - keep
																							// here!
			"com.brivoza.jas.ServerQuery", // 2
			"com.brivoza.jas.JDEOWDirect", // 3
			"com.brivoza.jas.JDEQueries", // 4
			"com.brivoza.jas.JDEUpdates", // 5
			"com.brivoza.jas.JDEUDCText", // 6
			"com.brivoza.jas.UDCJDBC", // 7
			"com.brivoza.jas.security.SecurityBroker", // 8
			"com.brivoza.jas.DDValidation", // 9
			"com.brivoza.jas.JDEORB", // 10
			"com.brivoza.jas.JDBCProxy", // 11
			"com.brivoza.jas.UserManager", // 12
			"com.brivoza.runtime.virtual.MAFComponentLoader" // 13
	};

	/**
	 * A negative result is a startup or shutdown phase; a positive one is the time startup
	 * completed.
	 */
	public long getSystemStatus() {
		return SystemStatus;
	}

	/**
	 * Registers this servlet's two callable methods. init calls it directly, and it always returns
	 * true.
	 */
	public boolean serverInit(BaseServletProxy proxy) {
		// Each JMIMethod is given a name and two bytes. callServerComponent compares the session's
		// JMISecurity with the method's getAccessType and getAccessLevel. Because isSessionValid
		// uses type 3, its first argument is replaced by the caller's UserSession.
		JMIMethod.registerMethods(jmiMethods, getClass().getMethods(), new JMIMethod[] { new JMIMethod("isSessionValid", (byte) 3,
				(byte) 0), new JMIMethod("disableLogs", (byte) 1, (byte) 0) });
		return true;
	}

	/**
	 * Returns null for a name that was never registered; callServerComponent turns that into the
	 * SVPX02 error.
	 */
	public JMIMethod getJMIMethod(String methodName) {
		return (JMIMethod) jmiMethods.get(methodName);
	}

	/**
	 * Startup runs in this order: resolve default_path, publish the instance, copy init
	 * parameters, read jas.ini, obtain the security server, optionally start JDENET, then load the
	 * components. Any Throwable escaping the main try becomes a ServletException, and that stops
	 * the servlet.
	 */
	public void init(ServletConfig config) throws ServletException {
		// Prints the JVM classpath to standard output as a startup trace.
		System.out.println(System.getProperty("java.class.path"));
		super.init(config);

		// The StAX factory system properties are set only when the container's server info
		// contains the checked text; destroy clears them under the same test.
		if (getServletContext().getServerInfo().contains("IBM")) {
			System.setProperty("javax.xml.stream.XMLInputFactory", "com.bea.xml.stream.MXParserFactory");
			System.setProperty("javax.xml.stream.XMLOutputFactory", "com.bea.xml.stream.XMLOutputFactoryBase");
		}

		// A missing user.home is created. If that fails, the error is printed and startup
		// continues anyway.
		String sHome = System.getProperty("user.home");
		File fUHome = new File(sHome);

		if (!fUHome.exists()) {
			System.err.println("ERROR cannot find user.home directory [" + sHome + "], will create it");
			System.out.println("ERROR cannot find user.home directory [" + sHome + "], will create it");

			if (!fUHome.mkdirs()) {
				System.err.println("ERROR failed to create user.home directory [" + sHome + "], EnterpriseOne logging may not work");
				System.out.println("ERROR failed to create user.home directory [" + sHome + "], EnterpriseOne logging may not work");
			}
		}

		// if OPMN is enabled, set the clone Id as a system property
		if (System.getProperty("OPMN", "false").equals("true")) {
			// With OPMN=true, cloneId is set only when the node ID has a dot and the part after
			// its last dot is not "1". Example: "node.2" sets cloneId, while "node.1" and "node"
			// do not.
			String nodeId = E1Agent.getNodeId();
			if (nodeId.lastIndexOf(".") != -1 && !"1".equals(nodeId.substring(nodeId.lastIndexOf(".") + 1)))
				System.setProperty("cloneId", nodeId);

		}

		try {
			// From here on, any failure leaves SystemStatus at the last phase assigned.
			SystemStatus = SYS_STARTUP_INIT;
			servletProxy = this;

			// Example: a context named "jde" gives the path "/jde".
			sContextPath = "/" + config.getServletContext().getServletContextName();

			// Precedence is the default_path system property, then the init parameter, then the
			// placeholder "~JAS_LOCATION~". The chosen value is written back as a system property
			// only when none existed.
			String defaultPath = System.getProperty("default_path");
			System.out.println("default_path from system property: " + defaultPath);

			if (defaultPath == null) {
				defaultPath = config.getInitParameter("default_path");
				System.out.println("default_path from InitParameter: " + defaultPath);

				if (defaultPath == null || defaultPath.length() == 0) {
					defaultPath = "~JAS_LOCATION~";
				}
				System.getProperties().put("default_path", defaultPath);
			}

			if (sE1Logger == null) {
				sE1Logger = JdeLog.getE1Logger(ServletProxy.class);
			}

			sE1Logger.mandatory(7, "Initiating EnterpriseOne startup using configuration location (default_path) as '" + defaultPath + "'.",
					null, null, null);

			// Determine if the location from the 'default_path' location actually points to a valid directory
			if (!"~JAS_LOCATION~".equals(defaultPath)) {
				File f = new File(defaultPath);
				if (f == null || !f.exists() || !f.isDirectory()) {
					sE1Logger
							.warn(7,
									"The init parameter 'default_path' with the value '"
											+ defaultPath
											+ "' does not point to a valid directory.",
									"Validate that the 'default_path' servlet init parameter points to a valid directory containing the configuration files (jas.ini, jdbj.ini, et. al) or use the value '~JAS_LOCATION~' to obtain these files from the classpath.",
									null, null);
				}
			}

			// Publishes this servlet and registers it as a component before any other component
			// loads, so getServerComponent returns this object for its own class name.
			ServletProxyInstance.setInstance(servletProxy);
			loadedComponentsByClassName.put(servletProxy.getClass().getName(), servletProxy);
			serverInit(servletProxy);

			// Extract the init parameters specified on the servlet as name/value pairs
			Enumeration e = config.getInitParameterNames();
			// Empty parameter names are skipped. Names starting with "jde" are also copied into
			// the system properties, e.g. "jde.x=1" becomes the system property jde.x.
			while (e.hasMoreElements()) {
				String p = (String) e.nextElement();
				if (p != null && p.length() >= 1) {
					initParameters.put(p, config.getInitParameter(p));

					if (p.startsWith("jde")) {
						System.getProperties().put(p, config.getInitParameter(p));
					}

					sE1Logger.debug(7, "ServletProxy : Added init parameter '" + p + "' with value '" + config.getInitParameter(p).toString()
							+ "'.", null, null, null);
				}
			}

			// Clear the HTTP proxy host unless web development is enabled
			if (!JdeUtil.getIsWebDevelopmentEnabled()) {
				System.getProperties().put("http.proxyHost", "");
			}

			// Try to get the app server to return the correct file path
			ServletContext sc = config.getServletContext();
			// getRealPath returns null when the container cannot map the path to a real file.
			moQueuePath = sc.getRealPath("/moqueue");
			sE1Logger.debug(7, "Media object path '/moqueue' maps to real path '" + moQueuePath + "'", null, null, null);

			// If this is null, new File throws NullPointerException, and the outer catch turns
			// that into a ServletException.
			udoIconPath = sc.getRealPath("/share/images/udoicons");
			File f = new File(udoIconPath);

			// Only direct entries are deleted and each delete result is ignored, so a subdirectory
			// that is not empty stays.
			if (f.exists()) {
				File[] contents = f.listFiles();

				if (contents != null) {
					for (File file : contents) {
						file.delete();
					}
				}
			} else {
				f.mkdirs();
			}

			// Attempt to read the jas.ini file
			String jasINILocation = defaultPath + File.separator + "jas.ini";
			sE1Logger.debug(7, "Attempting to read jas.ini configuration from '" + jasINILocation + "'", null, null, null);

			// A failure to read jas.ini is logged as severe and rethrown as ServletException,
			// ending startup before the security server is obtained.
			try {
				JASProperty.newInstance(jasINILocation);
				sE1Logger.debug(7, "Successfully read jas.ini configuration from '" + jasINILocation + "'", null, null, null);
			} catch (Exception ex) {
				if ("~JAS_LOCATION~".equals(jasINILocation)) {
					sE1Logger.severe(7, "Unable find the jas.ini from '" + jasINILocation + "'.    "
							+ "Unable to continue initializaing the JAS server.",
							"Verify that the jas.ini, jdbj.ini, jdelog.properties, and any other configuration files properly exist within the classpath (typically in the WEB-INF folder).",
							null, ex);
				} else {
					sE1Logger.severe(7, "Unable find the jas.ini from location '" + jasINILocation + "'.    "
							+ "Unable to continue initializaing the JAS server.",
							"Verify that the jas.ini, jdbj.ini, jdelog.properties, and any other configuration files properly exist within the path specified by the init parameter 'default_path', which is '"
									+ defaultPath + "'", null, ex);
				}
				throw new ServletException("Could not load jas.ini from  '" + jasINILocation + "' : " + ex.getMessage());
			}

			// Startup stops without a [SECURITY] section in jas.ini.
			if (JASProperty.getSection("SECURITY") == null) {
				sE1Logger.severe(7, "Security section in Jas.ini located in '" + jasINILocation + " is missing.    "
						+ "Unable to continue initializaing the JAS server.", "Verify that the jas.ini configuration file located in '"
						+ jasINILocation + "' is complete and contains a [SECURITY] section identifying the enterprise server "
						+ "to use as the security server.  ", null, null);
				throw new ServletException("Security section in Jas.ini missing");
			}

			// override management values from jas.ini if present
			if (null == System.getProperty("jde.home")) {
				JASProperty.getInstance();
				String mgmtName = JdeProperty.getProperty("MANAGEMENT", "managementServerName", null);
				JASProperty.getInstance();
				String mgmtPort = JdeProperty.getProperty("MANAGEMENT", "managementServerPort", null);
				if ((mgmtName != null) && (mgmtPort != null)) {
					System.setProperty("management.server.name", mgmtName);
					System.setProperty("management.server.port", mgmtPort);
				}
			}

			/* Try to load BaseServlet from Mgmt Console */
			try {
				Class.forName("com.brivoza.mgmt.web.BaseServlet");
				E1Agent.getAgent().setTargetType("mgmtconsole");
			} catch (Throwable th) {
				E1Agent.getAgent().setTargetType("webserver");
			}

			/*
			 * Register management metrics and descriptors when running in an SCF managed environment
			 */
			if (E1AgentUtils.isRunningInSCFManagedEnviroment()) {
				// Register the SAW log manager metrics
				Server.getServer().registerRuntimeMetric(JdeSawManager.getInstance(), null, "saw_log_manager");
				// Load the MBean descriptors
				Server.getServer().getRegistry().loadDescriptors(Server.getServer().getResourceURL("/com/brivoza/runtime/virtual/mbeans-descriptors.xml"));

				Server.getServer().getRegistry().loadDescriptors(Server.getServer().getResourceURL("/com/brivoza/runtime/model/udo/mbeans-descriptors.xml"));
			}

			/*
			 * Try to get an instance of the security server
			 */
			SystemStatus = SYS_STARTUP_SETDB;
			try {
				sE1Logger.debug(7, "Obtaining security server instance", null, null, null);

				// Startup cannot continue without a security server, so any exception here becomes
				// a ServletException.
				securityServer = SecurityServerInstance.getInstance();

				sE1Logger.debug(7, "Successfully obtained the security server instance", null, null, null);

				System.out.println("init security manager - done");
			} catch (Exception ex) {
				sE1Logger.severe(7, "Unable to obtain an security server instance.  " + "Unable to continue initializaing the JAS server.",
						"Verify this web application contains all the appropriate JARs in WEB-INF\\lib and any required MTRs are met.", null, ex);
				throw new ServletException("Could not create security server instance ** " + ex.getMessage());
			}

			// The listener is disabled unless the value equals FALSE in any letter case. Example:
			// "false" starts the listener, while "no" or "true" disable it.
			boolean disableListener = "FALSE".equals(JASProperty.getProperty("JDENET", "disableListener", "FALSE").toUpperCase()) ? false : true;

			if (!disableListener) {
				/*
				 * Attempt to start JDENET to listen for incoming messages
				 */
				int nPort = 0;
				// Fixed connection and queue limits passed to JdeServerListener; they are not read
				// from configuration.
				int maxConnections = 200;
				int maxQueue = 100;

				sE1Logger.debug(7, "Attempting to create the JDENET listener.", null, null, null);

				try {
					JdeNetConfig jc = new JdeNetConfig();
					jc.load();
					nPort = jc.getServiceNameListen();

					sE1Logger.debug(7, "Creating the JDENET listening on port " + nPort + " with hardcoded value maxConnections = '"
							+ maxConnections + ", and hardcoded value maxQueue = " + maxQueue + ".", null, null, null);

					jdeServerListener = new JdeServerListener(nPort, maxConnections, maxQueue);
					// Sets the allowed message range on the listener to 1 through 100000000.
					jdeServerListener.setVaildMessageRange(1, 100000000);
					jdeServerListener.startListening();

					sE1Logger.debug(7, "JDENET is listening on port " + nPort, null, null, null);

					System.out.println("init jdeServerrListener - done");

					sE1Logger.debug(7, "Initializing JDENET Message Dispatcher", null, null, null);
					// The dispatcher reads from the listener, so it is created only after
					// startListening; as a daemon thread it does not keep the JVM alive.
					jdeNetMessageDispatcher = new JdeNetMessageDispatcher(jdeServerListener, jc);
					jdeNetMessageDispatcher.setDaemon(true);
					jdeNetMessageDispatcher.start();

					sE1Logger.debug(7, "Successfully initialized JDENET Message Dispatcher", null, null, null);
				} catch (JdeNetException ex) {
					// A listener failure is only logged; startup continues without JDENET.
					sE1Logger.severe(7, "Unable to start the JDENET listener.  " + "Incoming JDENET messages will not be received.",
							"Verify the JDENET configuration is correct in the jas.ini in '" + jasINILocation
									+ "' and no other instance is listening on JDENET port " + nPort + " on this server.", null, ex);
				} catch (Exception ex) {
					sE1Logger.severe(7, "Unable to start the JDENET listener.  " + "Incoming JDENET messages will not be received.",
							"Verify the JDENET configuration is correct in the jas.ini in '" + jasINILocation
									+ "' and no other instance is listening on JDENET port " + nPort + " on this server.", null, ex);
				}
			}

			// Component loading follows, so the user manager must load before other components use
			// it.
			SystemStatus = SYS_STARTUP_SETMGR;

			// toUpperCase makes the comparison ignore letter case.
			if ("TRUE".equals(JASProperty.getProperty("SECURITY", "UseLogonCookie", "FALSE").toUpperCase())) {
				useLogonCookie = true;
			}

			sE1Logger.debug(7, ((useLogonCookie) ? "" : "Not ") + "using logon cookie", null, null, null);

			// Load the core server components
			userManager = (UserManager) getServerComponent("com.brivoza.jas.UserManager");

			// Attempt to load the server components listed in jas.ini
			Hashtable serverComps = JASProperty.getSection("SERVER COMPONENTS");

			// With no SERVER COMPONENTS section, or an empty one, the built-in list loads.
			// Otherwise only the section's keys are used as class names, in Hashtable order. A
			// component that fails is logged and skipped.
			if (serverComps == null || serverComps.isEmpty()) {
				for (int i = 0; i < serverComponents.length; i++) {
					getServerComponent(serverComponents[i]);
				}
			} else {
				// UserManager is already in the component map from the call above, so this returns
				// the cached instance.
				userManager = (UserManager) getServerComponent("com.brivoza.jas.UserManager");
				for (Enumeration e2 = serverComps.keys(); e2.hasMoreElements();) {
					getServerComponent((String) e2.nextElement());
				}
			}

			StatsLogger.init();
			CallObjectMonitor.getCurrent();

			/* check for sysinfo and jdbadmin beans in the classpath, load them if found */
			try {
				// Both beans are optional and found by reflection. Any Throwable, including a
				// missing class, is only logged as a warning, and startup still completes.
				Class sysInfoClass = Class.forName("com.brivoza.saw.SysInfoBean");
				// sysInfoBean (instance)
				if (E1AgentUtils.isRunningInSCFManagedEnviroment()) {
					Server.getServer().registerRuntimeMetric(sysInfoClass.getMethod("getInstance", (Class[]) null).invoke(null, (Object[]) null), null,
							"sys_info");
				}
				// jdb mgmt bean (singleton)
				Class mgrClass = Class.forName("com.brivoza.database.jdb.JDBAdministrator");
				Method m = mgrClass.getMethod("getInstance", (Class[]) null);
				m.invoke(null, (Object[]) null);

			} catch (Throwable ex) {
				sE1Logger.warn(42, "Unable to load teh management infrastructure, this instance will not be managed", null, null, ex);
			}

			// Mark system startup complete

			SystemStatus = System.currentTimeMillis();

			sE1Logger.mandatory(7, "Successfully initialized the EnterpriseOne web engine.", null, null, null);
		} catch (Throwable thr) {
			sE1Logger.severe(7, "Caught an unhandled exception while initializing the server", "Look for previous error messages in the log.",
					null, thr);
			throw new ServletException("Unhandled exception while initializing EnterpriseOne", thr);
		}
	}

	/**
	 * Reads only the init parameter, so it returns null when default_path came from a system
	 * property or the placeholder.
	 */
	public String getJASDefaultPath() {
		return (String) initParameters.get("default_path");
	}

	/**
	 * Returns a new, uninitialized instance, or null if the class is missing, is not a
	 * ServerComponent, is already in the map, or cannot be built. Class.newInstance needs an
	 * accessible no-argument constructor.
	 */
	private ServerComponent getServer(String className) {
		ServerComponent cs = null;

		sE1Logger.debug(7, "Attempting to load the server component with class name '" + className + "'", null, null, null);

		Class clazz;

		try {
			clazz = Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			sE1Logger.warn(7, "Unable to find class for the server component with class name '" + className
					+ "' within the current classpath.", null, null, cnfe);
			return null;
		}

		sE1Logger.debug(7, "Successfully loaded the class object of the server component with class name '" + className + "'", null, null, null);

		// Checked before instantiation, so classes that are not components are never constructed.
		if (!ServerComponent.class.isAssignableFrom(clazz)) {
			sE1Logger.warn(7, "The server component with class name '" + className + "' is not an instance of com.brivoza.jas.ServerComponent",
					"Verify the class name for this server component is valid.", null, null);
			return null;
		}

		// A class already in the map yields null here; getServerComponent checks the map first, so
		// that path is normally not reached.
		if (loadedComponentsByClassName.get(className) == null) {
			// Try to load the requested server.
			sE1Logger.debug(7, "Attempting to create a new instance of the server component with class name '" + className + "'", null, null, null);

			try {
				cs = (ServerComponent) clazz.newInstance();
			} catch (Exception ex) {
				sE1Logger.warn(7, "Unable to instantiate a new instance of the class '" + className + "'.", "The class '" + className
						+ "' was found but creating a new instance threw an exception.  "
						+ "Verify the classname is correct and all mininimum technical requirements are met.", null, ex);
				return null;
			}

			sE1Logger.debug(7, "Successfully created a new instance of the server component with class name '" + className + "'", null, null, null);

			return cs;
		}

		return null;
	}

	/**
	 * The component is registered only when serverInit(this) returns true. Otherwise it is
	 * dropped, and a later getServerComponent for that name builds a fresh instance and tries
	 * again.
	 */
	private boolean loadServer(ServerComponent cs) {
		if (cs == null) {
			return false;
		}

		sE1Logger.debug(7, "Loading server component " + cs.getClass().getName(), null, null, null);

		if (cs.serverInit(this)) {
			sE1Logger.debug(7, "Server component " + cs.getClass().getName() + " sucessfully initialized.", null, null, null);

			loadedComponentsByClassName.put(cs.getClass().getName(), cs);

			return true;
		} else {
			sE1Logger.debug(7, "The server component " + cs.getClass().getName() + " did not sucessfully initialize.",
					"Check prior log messages for an indication of the initialization failure.", null, null);

			return false;
		}
	}

	private Object[] objWrap(Object o1) {
		return new Object[] { o1 };
	}

	/**
	 * Strips leading '[' array markers and treats a one-character remainder as a primitive code.
	 * It unwraps "L...;" and then accepts only the two package prefixes in the return. Example:
	 * "[[Ljava.lang.String;" reduces to "java.lang.String" and is accepted, "[I" reduces to "I"
	 * and is accepted, and "org.example.Foo" is rejected.
	 */
	private static boolean isAllowedClass(String name) {
		String n = name;
		while (n.startsWith("[")) {
			n = n.substring(1);
		}
		if (n.length() == 1) {
			return true; // primitive array element type
		}
		if (n.startsWith("L") && n.endsWith(";")) {
			n = n.substring(1, n.length() - 1);
		}
		return n.startsWith("java.") || n.startsWith("com.brivoza.");
	}

	/**
	 * The wire format is a long session ID followed by a NetRequestCarrier array. The reply is one
	 * serialized object: the per-carrier result array or a JASErrorResponse. Any exception while
	 * reading or dispatching becomes error "4", so a reply is always attempted.
	 */
	protected void myService(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		Object rtnObj = null;
		boolean bNewConnection = false;
		JASSession jasSession = null;
		long sessionID;
		NetRequestCarrier[] carriers;

		ObjectInputStream in;

		try {
			in = new ObjectInputStream(req.getInputStream()) {
				protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					if (!isAllowedClass(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "Class not permitted");
					}
					return super.resolveClass(desc);
				}

				protected Class resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
					for (int i = 0; i < interfaces.length; i++) {
						if (!isAllowedClass(interfaces[i])) {
							throw new InvalidClassException(interfaces[i], "Class not permitted");
						}
					}
					return super.resolveProxyClass(interfaces);
				}
			};

			bNewConnection = false;

			// Read the Session ID and the NetRequestCarrier event(s)
			sessionID = in.readLong();
			carriers = (NetRequestCarrier[]) in.readObject();

			// Reuse the registered session or create a new public one
			String remoteAddr = req.getRemoteAddr();
			// A positive ID must name a registered session (SVPX07 otherwise) whose stored IP
			// equals the caller's (SVPX06 otherwise); zero or a negative ID starts a new session.
			if (sessionID > 0) {
				jasSession = (JASSession) jasSessions.get(new Long(sessionID));

				if (jasSession == null) {
					rtnObj = new JASErrorResponse().addSystemError(JASOneWorldError.getErrorItem("SVPX07", ResourceBundle
							.getBundle("com.brivoza.jas.res.OWResource")));
				} else {
					if (!remoteAddr.equals(jasSession.getIP())) {
						System.err.println("SECURITY BREACH: SessionID IP's don't match -> attempted from " + remoteAddr);

						rtnObj = new JASErrorResponse().addSystemError(JASOneWorldError.getErrorItem("SVPX06", jasSession.getUserSession()
								.getResourceBundle()));
					}
				}
			} else {
				// This new session is not added to jasSessions here; it only carries the caller's
				// address and default JMISecurity (1, 0) through this request.
				jasSession = new JASSession(remoteAddr, new JMISecurity((byte) 1, (byte) 0));
				bNewConnection = true;
			}

			if (rtnObj == null) {
				rtnObj = servletProxy(jasSession, carriers);

				if (bNewConnection) {
					// Only for a new connection: a login carrier in the batch yields a session ID.
					// That ID gets a LoginContext stored in the HTTP session and is registered
					// with ClientInfo.
					req.setAttribute("anon.user", isAnonUser(carriers));
					Long sID = extractSessionID(carriers, rtnObj);
					if (sID != null) {
						LoginContext loginContext = new LoginContext(sID.longValue());
						req.getSession().setAttribute("LoginContext", loginContext);
						ClientInfo.registerClient(sID, req);
						ClientInfo.getClientInfo(sID.longValue()).setLoginContext(loginContext);
					}
				}

				// A null result from dispatch is reported as error "405".
				if (rtnObj == null) {
					rtnObj = new JASErrorResponse().addSystemError(JASOneWorldError.getErrorItem("405", jasSession.getUserSession()
							.getResourceBundle()));
				}
			}
		} catch (Exception ex) {
			sE1Logger.severe(7, "trying implementing service", null, null, ex);
			rtnObj = new JASErrorResponse().addSystemError(JASOneWorldError.getErrorItem("4",
					(jasSession == null || jasSession.getUserSession() == null) ? ResourceBundle.getBundle("com.brivoza.jas.res.OWResource") : jasSession
							.getUserSession().getResourceBundle()));
		}

		// Closing the ObjectOutputStream also closes the response stream; a write failure is only
		// logged, because nothing else can be sent.
		try {
			ObjectOutputStream out = new ObjectOutputStream(res.getOutputStream());
			out.writeObject(rtnObj);
			out.close();
		} catch (Exception ex) {
			sE1Logger.warn(7, "Error in JAS : Object Write Failed.", null, null, ex);

			sE1Logger.warn(7, "trying out.writeObject/out.close", null, null, ex);
		}
	}

	/** Check if the request is to Establish Anonymous session */
	Boolean isAnonUser(NetRequestCarrier[] carriers) {
		// Returns TRUE if any carrier calls loginAsAnon or loginAsAnonDefault.
		for (int i = 0; i < carriers.length; i++) {
			if (carriers[i].methodName.equals("loginAsAnon") || carriers[i].methodName.equals("loginAsAnonDefault"))
				return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	/** extract longsessionId from Response */
	Long extractSessionID(NetRequestCarrier[] carriers, Object response) {
		// Finds the first login carrier and reads the Long under "Sessionid" from the result at
		// the same index, which holds because servletProxy keeps results aligned with carriers.
		// Example: carriers [query, jdeSignon] read response[1]. Returns null when there is no
		// login carrier or the response is null.
		int index = -1;

		if (response == null)
			return null;
		for (int i = 0; i < carriers.length; i++) {
			if (carriers[i].methodName.equals("jdeSignon") || carriers[i].methodName.equals("loginAsAnon")
					|| carriers[i].methodName.equals("loginAsAnonDefault")) {
				index = i;
				break;
			}
		}

		if (index < 0)
			return null;

		/* response should be object[] with Sessionid key */
		Object o = null;
		Object[] lr = (Object[]) response;
		Long sID;
		// The result may be a LoginResponse or a plain Hashtable; both are read with the same
		// "Sessionid" key.
		if (lr[index] instanceof LoginResponse)
			sID = (Long) ((LoginResponse) lr[index]).get("Sessionid");
		else
			sID = (Long) ((Hashtable) lr[index]).get("Sessionid");
		return sID;
	}

	/**
	 * The destroy() method releases resources allocated to the system.
	 */
	public void destroy() {
		// Start time for the 60-second budget given to users to log out.
		long mTime = System.currentTimeMillis();

		SystemStatus = SYS_SHUTDOWN_STARTED;

		if (getServletContext().getServerInfo().contains("IBM")) {
			System.clearProperty("javax.xml.stream.XMLInputFactory");
			System.clearProperty("javax.xml.stream.XMLOutputFactory");
		}

		sE1Logger.mandatory(7, "OneWorld JAS shutdown initiated", null, null, null);

		sE1Logger.mandatory(7, "\tExiting " + UserManager.UserManagerGroup.size() + " active users", null, null, null);

		// forceLogout is asked of every cached user; a failure for one user is swallowed so the
		// rest are still asked.
		if (UserManager.UserManagerGroup.size() > 0) {
			try {
				// Tell users to exit !!
				Enumeration e = userManager.getUserManagerCacheGroup().keys();
				Long key;

				while (e.hasMoreElements()) {
					try {
						key = (Long) e.nextElement();
						userManager.getUserSession(key).forceLogout();
					} catch (Exception ex) {
					}
				}

			} catch (Exception ex) {
			}
		}

		// Now wait until all users have exited
		// OR force a shutdown after 60 seconds.
		while (UserManager.UserManagerGroup.size() > 0 && (System.currentTimeMillis() - mTime) < 60 * 1000) {
			// Polls once a second while users remain, for about 60 seconds at most, before
			// shutdown continues anyway.
			try {
				Thread.sleep(1000);
			} catch (Exception ex) {
			}
		}

		if (UserManager.UserManagerGroup.size() > 0) {
			sE1Logger.mandatory(7, "\tForced Shutdown with " + UserManager.UserManagerGroup.size() + " users still active after 60 seconds.",
					null, null, null);
		} else {
			sE1Logger.mandatory(7, "\tAll users exited", null, null, null);
		}

		sE1Logger.mandatory(7, "\tAll users exited", null, null, null);

		try {
			// A pool cleanup error is logged and shutdown goes on.
			JDBAdministrator.cleanConnectionPool();
		} catch (JDBException jx) {
			sE1Logger.mandatory(7, "\tError cleaning JDB Connection Pool:", null, null, jx);
		}

		// Notify all server components of the shutdown.
		for (Enumeration e = loadedComponentsByClassName.elements(); e.hasMoreElements();) {
			// Every loaded component is notified, including this servlet, whose notifyShutdown is
			// empty because destroy already did its work.
			ServerComponent sc = (ServerComponent) e.nextElement();
			sc.notifyShutdown();
		}

		// stop the management agent
		E1Agent.getAgent().shutdown();

		// The superclass is destroyed after the components, and only then is SYS_SHUTDOWN_COMPLETE
		// set.
		super.destroy();

		SystemStatus = SYS_SHUTDOWN_COMPLETE;

		sE1Logger.mandatory(7, "OneWorld JAS shutdown complete", null, null, null);
	}

	/**
	 * Returns latency of this JASServiceDispatcher.
	 * 
	 * @return latency as a long in milliseconds
	 */
	public long getLatencyMillis() {
		// Fixed at zero.
		return 0;
	}

	/**
	 * Returns the URL that points to the object in a web server, or null.
	 * 
	 * @return a URL for the Host, or null if not available
	 */
	public URL getHostURL() {
		// Fixed at null.
		return null;
	}

	/** Notify shutdown already processed in destroy */
	public void notifyShutdown() {
	}

	/**
	 * Entry point that takes carriers without HTTP. An unknown session ID does not cause an error;
	 * it gets a new session with no IP address and the default JMISecurity (1, 0), so no IP check
	 * applies.
	 */
	public Object[] dispatch(long sessionID, NetRequestCarrier[] carriers) throws JASServiceException {
		JASSession jasSession = (JASSession) jasSessions.get(new Long(sessionID));

		if (jasSession == null) {
			jasSession = new JASSession((String) null, new JMISecurity((byte) 1, (byte) 0));
		}

		return servletProxy(jasSession, carriers);
	}

	/**
	 * Calls the components in carrier order and returns one result per carrier at the same index;
	 * a call that fails puts its JASErrorResponse in its own slot.
	 */
	private Object[] servletProxy(JASSession jasSession, NetRequestCarrier[] carriers) {
		Object[] results = new Object[carriers.length];

		for (int i = 0; i < carriers.length; i++) {
			results[i] = callServerComponent(jasSession, carriers[i]);
		}

		return results;
	}

	/**
	 * Resolves the component, then the JMIMethod, checks access type and then level, places
	 * session objects into args, and invokes the method. The finally block removes the servlet
	 * info registered at the start on every path.
	 */
	private Object callServerComponent(JASSession jasSession, NetRequestCarrier nrc) {
		Object rtnObj = null;

		try {
			// This try/finally block should be the first thing done during processing the incoming request.
			this.registerServletInfo(jasSession.getSessionID().longValue(), nrc.methodName);

			sE1Logger.debug(7, "Calling server component " + nrc.className + "#" + nrc.methodName, null, null, null);

			JMISecurity jmiSecurity = jasSession.getJMISecurity();

			// A class name not yet loaded is created and initialized on demand through
			// getServerComponent.
			ServerComponent serverComponent = getServerComponent(nrc.className);

			if (serverComponent == null) {
				sE1Logger.warn(7, "Unable to find the requested server component with class name " + nrc.className, " and " + "no errors are "
						+ "shown in the log during server startup when creating the server " + "component with class name " + nrc.className, null,
						null);

				rtnObj = new JASErrorResponse().addSystemError(JASOneWorldError.getErrorItem("SVPX01", jasSession.getUserSession() == null ? ResourceBundle.getBundle("com.brivoza.jas.res.OWResource") : jasSession.getUserSession()
						.getResourceBundle()));

				return rtnObj;
			}

			JMIMethod jmiMethod = serverComponent.getJMIMethod(nrc.methodName);

			if (jmiMethod == null) {
				sE1Logger.warn(7, "Unable to find the requested method " + nrc.methodName + " in server component "
						+ serverComponent.getClass().getName(), "Verify the requested method actually exists in the requested server component",
						null, null);

				rtnObj = new JASErrorResponse().addSystemError(JASOneWorldError.getErrorItem("SVPX02", nrc.methodName, jasSession.getUserSession() == null ? ResourceBundle.getBundle("com.brivoza.jas.res.OWResource") : jasSession.getUserSession()
						.getResourceBundle()));

				return rtnObj;
			}

			// Verify if this method has an appropriate the correct security.
			if (jmiSecurity.accessType < jmiMethod.getAccessType()) {
				if (jasSession.getUserSession() == null) {
					return new TransactionResponse(null);
				}
				
				rtnObj = new JASErrorResponse().addSystemError(JASOneWorldError.getErrorItem("SVPX05", nrc.className + "." + nrc.methodName,
						jasSession.getUserSession().getResourceBundle()));

				return rtnObj;
			}
			// The level check runs only after the type check has passed; a lower level gives
			// SVPX04.
			if (jmiSecurity.accessLevel < jmiMethod.getAccessLevel()) {
				rtnObj = new JASErrorResponse().addSystemError(JASOneWorldError.getErrorItem("SVPX04", jasSession.getUserSession()
						.getResourceBundle()));

				return rtnObj;
			}

			Object[] args = nrc.args;

			// Type 0 replaces args[0] with the JASSession, type 3 with the UserSession, and other
			// types pass the client's args unchanged. For types 0 and 3 the client must therefore
			// send at least one argument as a placeholder.
			switch (jmiMethod.getAccessType()) {
			case 0:
				args[0] = jasSession;
				break;
			case 3:
				args[0] = jasSession.getUserSession();
				break;
			default:
				break;
			}

			try {
				// Any reflection failure, including InvocationTargetException from the method
				// itself, is logged and returned as SVPX03 holding the exception class and
				// message.
				rtnObj = jmiMethod.getMethod().invoke((Object) serverComponent, args);
			} catch (Exception ex) {
				sE1Logger.severe(7, "Caught an exception calling method " + nrc.methodName + " in the server component with class name "
						+ nrc.className + " with " + nrc.args.length + " arguments.", null, null, ex);

				if (ex instanceof InvocationTargetException) {
					sE1Logger.severe(7, "trying jmiMethod.getMethod().invoke " + "(e instanceof InvocationTargetException)", null, null, ex);
				} else {
					sE1Logger.severe(7, "trying jmiMethod.getMethod().invoke", null, null, ex);
				}

				rtnObj = new JASErrorResponse().addSystemError(JASOneWorldError.getErrorItem("SVPX03", ex.getClass() + "->" + ex.getMessage(),
						jasSession.getUserSession() == null ? ResourceBundle.getBundle("com.brivoza.jas.res.OWResource") : jasSession.getUserSession()
						.getResourceBundle()));

				return rtnObj;
			}
		} finally {
			// Always unregister the servlet info registered above.
			this.unregisterServletInfo();
		}

		return rtnObj;
	}

	/**
	 * Always reports this component as online.
	 */
	public boolean online() {
		return true;
	}

	/**
	 * Returns the cached component if there is one. Otherwise it creates and initializes one
	 * through getServer and loadServer, and the recursive call then finds it in the map. Returns
	 * null, with a warning, when loading fails.
	 */
	public ServerComponent getServerComponent(String className) {
		ServerComponent cs = null;
		cs = (ServerComponent) loadedComponentsByClassName.get(className);

		if (cs != null) {
			sE1Logger.debug(7, "Successfully created the server component with class name '" + className + "'", null, null, null);

			return cs;
		}

		// Try to load the requested server.
		if (loadServer(getServer(className))) {
			return getServerComponent(className);
		}

		sE1Logger.warn(7, "Unable to return the requested server component with class name '" + className + "'",
				"Very the web application was installed successfully and " + "all minimum technical requirements are met.", null, null);

		return null;
	}

	/**
	 * Returns values copied during init, or null for names that were not set.
	 */
	public String getInitParameter(String name) {
		return (String) initParameters.get(name);
	}

	public SecurityServer getSecurityServer() {
		return securityServer;
	}

	/**
	 * Allow servlets to determine session validity. Always returns true.
	 */
	public boolean isSessionValid(UserSession userSession) {
		return true;
	}

	/**
	 * Returns null for an unknown ID; the key must be the same Long value assigned at
	 * registration.
	 */
	public JASSession getJASSession(Long sessionID) {
		return (JASSession) jasSessions.get(sessionID);
	}

	/**
	 * Draws IDs from 0 up to Long.MAX_VALUE using SecureRandom and retries while an ID is taken.
	 * Example: nextDouble 0.5 gives about 4.6e18. The lock keeps two registrations from claiming
	 * the same ID.
	 */
	public void registerJASSession(JASSession jasSession) {
		boolean gotPrimary = false;
		Long sessionID = null;

		synchronized (jasSessions) {
			while (!gotPrimary) {
				sessionID = new Long((long) (sessionIdRandom.nextDouble() * Long.MAX_VALUE));

				if (jasSessions.get(sessionID) == null) {
					gotPrimary = true;
				}
			}

			jasSession.setSessionID(sessionID);
			jasSessions.put(sessionID, jasSession);
		}
	}

	/**
	 * A null key is ignored, and removing an unknown key has no effect.
	 */
	public void invalidateJASSession(Object sessionKey) {
		if (sessionKey != null) {
			jasSessions.remove(sessionKey);
		}
	}

	public String getMOQueuePath() {
		return moQueuePath;
	}

	public static String getContextPath() {
		return sContextPath;
	}

	public static String getUdoIconPath() {
		return udoIconPath;
	}

	private void startNTFServiceThreads() {
	}

	/**
	 * Locks the given user session, but both expiration fields are static, so an update made for
	 * one session also applies to the next check for any other. When token validation throws, the
	 * method returns before resetting the token expiration, so the next call validates again.
	 */
	public static void validateSecTokenAndUserSession(UserSession mUserSession) {
		synchronized (mUserSession) {
			if (userSessionExpirationTime <= System.currentTimeMillis()) {
				mUserSession.touchUserSession();
				userSessionExpirationTime = (System.currentTimeMillis() / 60000) + userSessionLifeTime;
			}

			// validate the security token
			if (securityTokenExpirationTime <= System.currentTimeMillis()) {
				try {
					SecurityServerInstance.getInstance().validateToken(mUserSession.getSecurityToken());
				} catch (Exception ex) {
					return;
				}

				securityTokenExpirationTime = (System.currentTimeMillis() / (60 * 60000)) + secTokenLifeTime;
			}
		}
	}

	/**
	 * shutdown lets submitted tasks finish, and the empty loop spins until the pool has
	 * terminated, blocking the caller the whole time.
	 */
	private void StopNTFServiceThreads() {
		mNTFServiceThreadPool.shutdown();
		sE1Logger.mandatory(7, "StopNTFServiceThreads succesfully at " + new Date(), null, null, null);

		while (!mNTFServiceThreadPool.isTerminated()) {

		}
	}
}
