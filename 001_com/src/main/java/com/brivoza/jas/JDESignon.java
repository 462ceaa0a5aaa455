/*
 * Handles sign-on requests. jdeSignon checks a request in order for sign-off, password change,
 * valid arguments and the user limit, then logs in by password or by token through the
 * SecurityServer and builds a UserSession from the user's profile, environment, role and
 * preferences. The SecurityServerResponse passes from the profile loaders to the session builders
 * through the per-thread mSecResponseLocal, so each load must be followed on the same thread by a
 * get and remove. Role and environment lists come from RoleLookup and EnvironmentLookup, filtered
 * by the PathCodes and EnvironmentAccessList settings held in static fields. serverInit must run
 * first, since it sets the userManager, securityServer and bootStrapCache that most methods use.
 */
package com.brivoza.jas;

import com.brivoza.base.AppObjKey;
import com.brivoza.base.DSTRule;
import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.util.Constants;
import com.brivoza.base.util.ObjectID;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.audit.DSTConfig;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.bootstrap.JDBBootstrapSessionInfo;
import com.brivoza.database.services.company.CompanyLookup;
import com.brivoza.database.services.company.ICompanyInformation;
import com.brivoza.database.services.role.MenuRoleChooserInformation;
import com.brivoza.database.services.role.PortalRoleInformation;
import com.brivoza.database.services.role.RoleChooserInformation;
import com.brivoza.database.services.role.RoleInformation;
import com.brivoza.database.services.role.RoleLookup;
import com.brivoza.database.services.role.RoleMetadata;
import com.brivoza.database.services.udc.UDCInformation;
import com.brivoza.database.services.udc.UDCLookup;
import com.brivoza.jas.net.BadResponseDataException;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.LoginResponse;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;
import com.brivoza.jas.net.NetConstants;
import com.brivoza.jas.security.E1PasswordPolicyValidator;
import com.brivoza.jas.security.JDESecurityConstants;
import com.brivoza.jas.security.SecurityBroker;
import com.brivoza.jas.services.dstrule.DSTEffectiveRuleLookup;
import com.brivoza.jas.services.dstrule.DSTRuleLookup;
import com.brivoza.jas.services.env.EnvironmentInformation;
import com.brivoza.jas.services.env.EnvironmentLookup;
import com.brivoza.jas.services.userpref.UserDisplayPrefInfo;
import com.brivoza.jas.services.userpref.UserDisplayPrefTagFileInfo;
import com.brivoza.jas.services.userpref.UserInfo;
import com.brivoza.jas.services.userpref.UserPrefLookup;
import com.brivoza.jas.webobjects.WOUtilityManagerThreads;
import com.brivoza.services.ServiceException;
import com.brivoza.services.login.EnvironmentEntry;
import com.brivoza.services.login.LoginContext;
import com.brivoza.services.login.RoleEntry;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.kernel.jdesaw.JsawV1OWVersion;
import com.brivoza.system.kernel.jdesaw.JsawV1SawVersion;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.orchestrator.OrchestrationManager;
import com.brivoza.system.security.PasswordPolicyValidatorResponse;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerException;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;
import com.brivoza.system.security.UserOCMContextSession;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs as a server component: serverInit registers its public methods by name in jmiMethods, and
 * callers find them through getJMIMethod.
 */
public class JDESignon implements com.brivoza.jas.ServerComponent
{
	private static E1Logger sE1Logger = 	JdeLog.getE1Logger(JDESignon.class.getName());

	/**
	 * Fallback date format that loadUserDisplayPreference trims and uses when the user's display
	 * record has no non-blank format.
	 */
	private static final String SYSTEM_DATE_FORMAT =
		JASProperty.getProperty("OWWEB", "SystemDateFormat", "MDE");

	/**
	 * Fallback date separator: loadUserDisplayPreference turns the value "*" into a single space
	 * and trims any other value.
	 */
	private static final String SYSTEM_DATE_SEPARATOR =
		JASProperty.getProperty("OWWEB", "SystemDateSeparator", "/");

	/**
	 * Parenthesised, quoted list in the form ('A','B') that parsePathCodesOrAllowedEnvsArray
	 * splits; the result limits the path codes seen by environment and role lookups. The static
	 * block upper-cases it and refuses a missing or empty value.
	 */
	private static String PATH_CODES = JASProperty.getProperty("OWWEB", "PathCodes",null);
	
	/**
	 * Environment names in the same ('A','B') form; the default ('') means no filtering.
	 * getEnvList removes spaces next to the quotes and writes the result back to this static field
	 * on each call.
	 */
	private static String ENV_ACCESS_LIST = JASProperty.getProperty("OWWEB", "EnvironmentAccessList","('')");
		
	/**
	 * Compared in lower case by getEnvList: "allow" keeps only the listed environments and "deny"
	 * drops them, while any other value keeps every environment.
	 */
	private static String ENV_ACCESS_LIST_MODE = JASProperty.getProperty("OWWEB", "EnvironmentAccessListMode","Allow");

	/**
	 * Passed with the parsed path codes to EnvironmentLookup in both getEnvList and
	 * isValidEnvironmentOverride.
	 */
	private static final boolean IS_WAN = JASProperty.getProperty("OWWEB", "WAN",true);

    /**
	 *  Validation check for the Path Code.
	 */
	
	static
	{
		// Runs at class load. A missing or empty PathCodes setting throws from the static
		// initialiser, so the class cannot be used and every later parse of PATH_CODES gets a
		// non-null, upper-cased value.
		if(PATH_CODES != null && PATH_CODES.length() != 0)
		{
		 	PATH_CODES = PATH_CODES.toUpperCase();
		}
		else
		{
			String errorMessage = "Error : getEnvList: 'PathCodes' is null in section 'owweb' in JAS.INI!";
			sE1Logger.severe(7, errorMessage, null, null, null);
			throw new NullPointerException(errorMessage);
		}
	}
	
	/**
	 * Security key for the P98220/W98220A application object pair, computed once when the class
	 * loads.
	 */
	private static final String kSecP98220 = new AppObjKey(
			"P98220", "W98220A")
			.getSecurityKey();

	// Per-environment cache of the DST table to use (0 = F00085A, 1 = other)
	private static Map sEnvironmentNewTableMap = new HashMap();

	/**
	 * Queries the release level from the OneWorld connection
	 * @return the release level
	 */
	static public String getReleaseLevel()
	{
		// Stays empty unless the version call succeeds, so a null SAW answer, a failed status or
		// an exception all give "" instead of an error.
		String releaseLevel = "";
		JsawV1OWVersion owVersion = new JsawV1OWVersion(); 
		JsawV1SawVersion sawVersion = new JsawV1SawVersion();
		// Server and service come from the SECURITY and JDENET sections; empty defaults are passed
		// to both version calls as they are.
		String server = JASProperty.getProperty("SECURITY", "SecurityServer", "");
		String service = JASProperty.getProperty("JDENET", "serviceNameConnect", "");
		com.brivoza.system.kernel.jdesaw.JsawV1SawVersion sawVersionInfo;

		try 
		{
			// The SAW version is read first because it decides whether the newer version API may
			// be called at all.
			sawVersionInfo = sawVersion.jdeJSawGetSawVersionV1(server, service);

			if(sawVersionInfo == null)
			{
				return "";
			}

			// The version is compared as an integer: a server reporting 29 gets the fixed string
			// at once, and 30 or more goes on to the second call.
			if (sawVersionInfo.sv_version.getIValue() < 30)
			{
				// Connected to older server, return back old value
				return "B7332:";
			}

			// Server is newer, use new API to retrieve code level/version
			com.brivoza.system.kernel.jdesaw.JsawV1OWVersion owVersionInfo =
				owVersion.jdeJSawGetOWVersionV1( server, service, 5,
								 "CURRENT_ENV",
								 "CURRENT_PATHCODE" );

			// A status of 0 marks success; the parts are joined as add_info1, a colon, the
			// external SP number, a dot and the dot level, so "X", 2 and 5 give "X:2.5".
			if( owVersionInfo != null && owVersionInfo.stat.ivalue == 0 )
			{
				releaseLevel = owVersionInfo.owv_add_info1.svalue + ":"
					+ owVersionInfo.owv_external_sp.ivalue + "." + owVersionInfo.owv_dot_level.ivalue;
			}
			else
			{
				// A non-zero status or a null answer only writes a log entry naming the server and
				// service; the method then returns the empty string.
				StringBuffer sb = new StringBuffer(286);
				sb.append("Server ");
				sb.append(server);
				sb.append("/");
				sb.append(service);
				sb.append(": Error: retrieving OneWorld release level");
				sE1Logger.severe(7, sb.toString(), null, null, null);
			}
		}
		catch (Exception e)
		{
			// Exceptions are logged with their message, the server and the service and are not
			// rethrown; the caller gets the empty releaseLevel.
			StringBuffer sb = new StringBuffer(286);
			sb.append("Exception occured in the JDESignon.getReleaseLevel():");
			sb.append(e.getMessage());
			sb.append("An error occured while retrieving OneWorld release level");
			sb.append(", Server :");
			sb.append(server);
			sb.append("/");
			sb.append(service);

			sE1Logger.severe(7, sb.toString(), null, null, e);
		}
		return releaseLevel;
	}

	/**
	 * Fetched by name from the servlet proxy in serverInit; gives session lookup, user-limit
	 * checks, session registration and removal.
	 */
	private UserManager userManager = null;
	/**
	 * Performs login, token validation, password change and logoff; login and validation results
	 * are stored in mSecResponseLocal.
	 */
	private SecurityServer securityServer = null;
	/**
	 * Maps a method name to its JMIMethod; filled by serverInit and read by getJMIMethod.
	 */
	private Hashtable jmiMethods = new Hashtable();
	/**
	 * Carries the SecurityServerResponse from loadUserProfileWithPass or loadUserProfileWithToken
	 * to its caller on the same thread. Both callers read and remove it at once, so a pooled
	 * thread serving a later request never sees an earlier login's response.
	 */
	private final ThreadLocal<SecurityServerResponse> mSecResponseLocal = new ThreadLocal<SecurityServerResponse>();
	protected BaseServletProxy servletProxy;
	/**
	 * Bootstrap service cache passed to the role, environment, user preference and company
	 * lookups.
	 */
	private JDBServiceCache bootStrapCache;

	/**
	 * Wires the collaborators from the servlet proxy, then registers callable methods. If any
	 * lookup throws, it logs and returns false before registration, so getJMIMethod then finds
	 * nothing.
	 */
	public boolean serverInit(BaseServletProxy servlet)
	{
		try
		{
			servletProxy = servlet;
			userManager = (UserManager) servletProxy.getServerComponent("com.brivoza.jas.UserManager");
			securityServer = servletProxy.getSecurityServer();
			bootStrapCache = JDBBootstrapCaches.getBootstrapServiceCache();
		}
		catch(Exception initializationError)
		{
			sE1Logger.severe(7,"Exception occured in the JDESignon.serverInit() :", null, null, initializationError);
			return false;
		}
		// Names and byte settings are passed as written to registerMethods together with every
		// public method of this class.
		JMIMethod[] unregistedMethods =
			new JMIMethod[]{
				new JMIMethod("jdeSignon", (byte) 0, (byte) 0),
            	new JMIMethod("fetchBatchLoginInfo", (byte) 3, (byte) 0),
                new JMIMethod("getReleaseLevel", (byte) 1, (byte) 0),
                new JMIMethod("getRolesForUser", (byte) 1, (byte) 0),
                new JMIMethod("getAllRoles", (byte) 1, (byte) 0)
			};
		com.brivoza.jas.JMIMethod.registerMethods(jmiMethods, getClass().getMethods(),
				unregistedMethods);
		return true;
	}

	/**
	 * Returns null for any name that serverInit did not register.
	 */
	public JMIMethod getJMIMethod(String name)
	{

		JMIMethod method = (JMIMethod) jmiMethods.get(name);
		return method;
	}

	public void notifyShutdown() {};

	/**
	 * Returns every role found for the "*GROUP" key as RoleEntry name and description pairs, read
	 * through the logical connection of the session named by SESSIONID.
	 */
	public LoginResponse getAllRoles(JASSession session,Hashtable methodArgs)
	{
		LoginResponse loginResponse = new LoginResponse();
		// A missing SESSIONID returns at once with the SIGNN01 error and no role list.
		String sessionid = (String)methodArgs.get("SESSIONID");
		if(sessionid == null)
		{
			loginResponse.addSystemError(JASOneWorldError.getErrorItem("SIGNN01",session.getUserSession().getResourceBundle()));
			if(sE1Logger.isDebug())
			{
				sE1Logger.debug(7, "Session ID is null. Couldn't retrieve Role list for user from the F0092 Table.",null,null,null);
			}
			return loginResponse;
		}

		boolean desc = false;
		String language = null;
		JDBDatabaseAccess con = null;
		UserProfile profile = null;
		UserSession usersession = null;

		try {
			// A non-numeric SESSIONID throws here and is turned into the SGNN02 error by the catch
			// below.
			profile = userManager.getUserProfile(Long.valueOf(sessionid));

			// DESC must be present: a missing entry throws here and also ends in the SGNN02 error.
			String descriptionFlag = (String) methodArgs.get("DESC");
			if (descriptionFlag.equalsIgnoreCase("true"))
				desc = true;
			language = (String) methodArgs.get("LANGUAGE");

			Vector userRoles = new Vector();
			PortalRoleInformation[] infos;
			usersession = userManager.getUserSession(Long.valueOf(sessionid));
			ObjectLookupService objectLook = usersession.getObjectLookupService();
			con = usersession.getLogicalConnection();

			RoleLookup role = new RoleLookup(con, objectLook, null);
			// Each result's user field is used as the role name, and its description as the role
			// description, in the requested language.
			infos = role.getPortalRoleInformation("*GROUP", language);

			for (int i = 0; i < infos.length; i++)
			{
				PortalRoleInformation inf = infos[i];
				RoleEntry info = new RoleEntry();
				info.setRoleName(inf.getUser());
				info.setRoleDesc(inf.getDescription());
				userRoles.add(info);
			}
			loginResponse.setRoleList(userRoles);
		}
		catch (Exception e)
		{
			// Any failure gives a response holding only the SGNN02 error; the user, environment
			// and role are logged only at debug level.
			loginResponse.addSystemError(JASOneWorldError.getErrorItem("SGNN02",session.getUserSession().getResourceBundle()));
			if(sE1Logger.isDebug())
			{
				StringBuffer sb = new StringBuffer(286);
				sb.append("Exception occured in the JDESignon.getAllRoles():");
				sb.append(" | User Name : ");
				sb.append(usersession.getUserName());
				sb.append(", Environment : ");
				sb.append(usersession.getUserEnvironment());
				sb.append(", Role : ");
				sb.append(usersession.getUserRole());
				sE1Logger.debug(7, sb.toString(), null, null, e);
			}

		}

		return loginResponse;
	}

	/**
	 * Returns the roles of the given user.
	 */
	public LoginResponse getRolesForUser( JASSession session,Hashtable methodArgs)
	{
		LoginResponse loginResponse = new LoginResponse();

		String environment = null;
		boolean desc = false;
		boolean getALL = false;
		boolean useEnvironment = false;
		String user = null;
		String language = null;
		UserProfile profile = null;
		UserSession usersession = null;
		SqlDate sqlDate;

		// DESC, IN*ALL and USEENVIRON are each compared with "true" ignoring case; all three keys
		// must be present, as a missing one throws outside the try.
		String descriptionFlag = (String) methodArgs.get("DESC");
		if (descriptionFlag.equalsIgnoreCase("true"))
			desc = true;
		String getAll = (String) methodArgs.get("IN*ALL");
		if (getAll.equalsIgnoreCase("true"))
			getALL = true;
		String environmentOveride = (String) methodArgs.get("USEENVIRON");
		if (environmentOveride.equalsIgnoreCase("true"))
			useEnvironment = true;

		user = (String) methodArgs.get("USER");
		// ENVIRONMENT is read only when USEENVIRON is true; otherwise the lookup runs with a null
		// environment.
		if (useEnvironment)
			environment = (String) methodArgs.get("ENVIRONMENT");

		// Without descriptions the language is the empty string rather than null, so getRoleList
		// can compare it with each row's language.
		if (desc)
			language = (String) methodArgs.get("LANGUAGE");
		else
			language = "";

		String extract = null;
		extract = (String) methodArgs.get("YEAR");

		String sessionid = (String) methodArgs.get("SESSIONID");
		// When YEAR is given, MONTH and DAY must be present too and all three must parse as
		// integers; a bad value throws out of this method, since this runs before the try.
		if (extract != null)
		{
			int year = Integer.parseInt((String) methodArgs.get("YEAR"));
			int month = Integer.parseInt((String) methodArgs.get("MONTH"));
			int day = Integer.parseInt((String) methodArgs.get("DAY"));
			sqlDate = new SqlDate(year, month, day);
		}
		else
		{
			// Calendar months count from 0, so one is added: March reads as 2 and SqlDate gets 3.
			// Without YEAR the date is today.
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new Date());
			sqlDate = new SqlDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DAY_OF_MONTH));
		}

		JDBDatabaseAccess con = null;
		ObjectLookupService objectLook;
		try
		{
			usersession = userManager.getUserSession(Long.valueOf(sessionid));
			objectLook = usersession.getObjectLookupService();
			con = usersession.getLogicalConnection();

			// Uses the overload that keeps the PathCodes restriction; any "*ALL" entry comes back
			// first in the list.
			Vector userRoles = getRoleList(user, environment, sqlDate, language, getALL, useEnvironment, con, objectLook);

			loginResponse.setRoleList(userRoles);
			return loginResponse;
		}
		catch (Exception e)
		{
			// Any failure after the date step gives a response holding only the SGNN04 error, with
			// details logged at debug level.
			loginResponse.addSystemError(JASOneWorldError.getErrorItem("SGNN04",session.getUserSession().getResourceBundle()));
			if(sE1Logger.isDebug())
			{
				StringBuffer sb = new StringBuffer(286);
				sb.append("Exception occured in the JDESignon.getRolesForUser():");
				sb.append(" | User Name : ");
				sb.append(usersession.getUserName());
				sb.append(", Environment : ");
				sb.append(usersession.getUserEnvironment());
				sb.append(", Role : ");
				sb.append(usersession.getUserRole());
				sE1Logger.debug(7, sb.toString(), null, null, e);
			}

		}

		return loginResponse;
	}

	/**
	 * Entry point for sign-on requests; the checks run in a fixed order and the first one that
	 * handles the request returns the response.
	 */
	public LoginResponse jdeSignon(JASSession session,Hashtable methodArgs)
	{

		LoginResponse loginResponse = new LoginResponse();
		// Result starts FALSE and is set TRUE only by a sign-off, a successful password change or
		// a completed buildUserSession, so every other exit reports failure.
		loginResponse.put("Result", Boolean.FALSE);

		// Sign-off comes before argument validation because such a request needs only SIGNOFF and
		// SESSIONID, not USER and PASSWORD or TOKEN.
		if(isSignOffRequest(methodArgs, loginResponse))
		{
			return loginResponse;
		}

		if(isChangePasswordRequest(methodArgs, loginResponse))
		{
			return loginResponse;
		}

		if(!isValidParameter(methodArgs, loginResponse))
		{
			return loginResponse;
		}

		// The user limit is checked only for real logins, after sign-off, password change and
		// argument checks have let the request through.
		if(isMaxUserExceed(loginResponse))
		{
			return loginResponse;
		}

		try
		{
			// A TOKEN entry takes precedence; any USER and PASSWORD in the same request are then
			// ignored.
			if(isValidateTokenRequest(methodArgs))
			{
				buildUserSessionWithToken(methodArgs,session, loginResponse);
			}
			else
			{
				buildUserSessionWithPass(methodArgs,session, loginResponse);
			}
		}
		catch (Exception e)
		{
			// An exception from either build path leaves Result FALSE and puts the exception
			// message under Error.
			sE1Logger.severe(7, "Exception occured in the JDESignon.jdeSignon() :BuildUserSession Failed.", null, null, e);
			loginResponse.put("Error", "Trying JDESignOn buildUserSession Fail:" + e.getMessage());
		}

		return loginResponse;
	}

	/**
	 * Fetches the host name and system values needed for a batch login.
	 */

	public Hashtable fetchBatchLoginInfo(UserSession sess)
	{
		NetManager manager = sess.getNetManager();
		Hashtable h = new Hashtable(7);

		// Falls back to "UNKNOWN" when the local host name cannot be resolved; the exception is
		// ignored.
		String hostname = "UNKNOWN";
		try
		{
			hostname = InetAddress.getLocalHost().getHostName();
		}
		catch (Exception e)
		{
		}
		// Key 7 in the outer table holds the host name; the nested table has its own key 7 for the
		// F0009 ALIA value, so the two do not collide.
		h.put(new Long(7L), hostname);
		loadSystemValuesFromF9210(manager, h);
		loadSystemValuesFromF98980(manager, h);
		// Each loader catches its own exceptions, so a failing table leaves its keys absent while
		// the others still load.
		Hashtable systemVariables = new Hashtable(65);
		loadSystemValuesFromF0010(manager, sess, systemVariables);
		loadSystemValuesFromF0009(manager, systemVariables);
		// Key 62 is added last from the country preference already stored on the session.
		systemVariables.put(new Long(62L), sess.getUserPreference().getCountryPreference());
		h.put("SystemVariables", systemVariables);
		return h;
	}

	/**
	 * True whenever a TOKEN entry exists; a value of another type throws ClassCastException from
	 * the cast.
	 */
	private boolean isValidateTokenRequest(Hashtable methodArgs)
	{
		SecurityToken token = (SecurityToken) methodArgs.get("TOKEN");

		if(token != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * Signs the user on with user name and password and builds the user session.
	 */

	private void buildUserSessionWithPass(Hashtable methodArgs,JASSession jasSession, LoginResponse loginResponse) throws JDBException, SecurityServerException
	{
		String user = (String) methodArgs.get("USER");
		String password = (String) methodArgs.get("PASSWORD");
		String environment = (String) methodArgs.get("ENVIRONMENT");
		String role = (String) methodArgs.get("ROLE");
		// USER, ENVIRONMENT and ROLE are echoed into the response before authentication, so a
		// failed login still returns what the client sent.
		if(user != null)
		{
			loginResponse.put("USER", user);
		}

		if (environment != null)
		{
			loginResponse.put("ENVIRONMENT", environment);
		}

		if (role != null)
		{
			loginResponse.put("ROLE", role);
		}

		// loadUserProfileWithPass stores the security response on this thread only on success;
		// reading and removing it right here keeps it from reaching another request later served
		// by the same thread.
		UserProfile userProfile = loadUserProfileWithPass(user, password, loginResponse);
		SecurityServerResponse mSecResponse = mSecResponseLocal.get();
		mSecResponseLocal.remove();

		// After a successful load the echoed USER is replaced by the profile's user name, and
		// LONGUSER is added, each only when non-empty.
		if(userProfile != null && userProfile.getUserName() != null && !userProfile.getUserName().equalsIgnoreCase(""))
		{
			loginResponse.put("USER", userProfile.getUserName());
		}
		
		if(userProfile != null && userProfile.getLongUserName() != null && !userProfile.getLongUserName().equalsIgnoreCase(""))
		{
			loginResponse.put("LONGUSER", userProfile.getLongUserName());
		}
		
		if(userProfile != null)
		{
			// The data session is created for the bootstrap environment, not the requested one,
			// with the requested role and the login's security response.
			Session session = JDBSignon.createJDBSession(JDBBootstrapSessionInfo.getInstance().getEnvironment(),role,null, mSecResponse);

			// The session is built only when the typed user equals either the long or the short
			// user name and the password equals the profile's, both ignoring case; otherwise
			// ErrorID 331 is set and buildUserSession is not called.
			if ( ( !userProfile.getLongUserName().equalsIgnoreCase(user) && !userProfile.getUserName().equalsIgnoreCase(user)) ||
					!userProfile.getPassword().equalsIgnoreCase(password))
			{
				loginResponse.put("ErrorID", new Integer(331));  //Error occurs during signon.
			}
			else
			{
				buildUserSession(session, userProfile, environment, role, methodArgs, jasSession, loginResponse);
			}

			// If the login failed, the session will not be used later
			// to close and clean up resources grabbed during createJDBSession
			// close the session just in case here.
			if (session != null && !Boolean.TRUE.equals(loginResponse.get("Result")))
			{
				session.signoff();
			}
		}

	}

	/**
	 * Same flow as the password path, but authenticates by validating TOKEN and builds the session
	 * without comparing any user name or password.
	 */
	private void buildUserSessionWithToken(Hashtable methodArgs, JASSession jasSession,LoginResponse loginResponse) throws JDBException, SecurityServerException
	{
		SecurityToken token = (SecurityToken) methodArgs.get("TOKEN");
		String environment = (String) methodArgs.get("ENVIRONMENT");
		String role = (String) methodArgs.get("ROLE");

		if (token != null)
		{
			loginResponse.put("TOKEN", token);
		}

		if (environment != null)
		{
			loginResponse.put("ENVIRONMENT", environment);
		}

		if (role != null)
		{
			loginResponse.put("ROLE", role);
		}

		// The security response is read and cleared on this thread at once, as in the password
		// path.
		UserProfile userProfile = loadUserProfileWithToken(token, loginResponse);
		SecurityServerResponse mSecResponse = mSecResponseLocal.get();
		mSecResponseLocal.remove();
		if(userProfile != null)
		{
			Session session = JDBSignon.createJDBSession(JDBBootstrapSessionInfo.getInstance().getEnvironment(),role,null, mSecResponse);

			buildUserSession(session, userProfile, environment, role, methodArgs, jasSession, loginResponse);

			// If the login failed, the session will not be used later
			// to close and clean up resources grabbed during createJDBSession
			// close the session just in case here.
			if (session != null && !Boolean.TRUE.equals(loginResponse.get("Result")))
			{
				session.signoff();
			}
		}

	}

	/**
	 * Returns false only when the user has rows in F0093 but EnvironmentLookup finds no
	 * environment for the user under the path codes and WAN setting. Every other outcome,
	 * including any exception during the checks, returns true.
	 */
	public boolean isValidEnvironmentOverride(String userName,ObjectLookupService objectLook,JDBDatabaseAccess con)
	throws JDBException,SecurityServerException
	{
		try
		{
			String[] pathCodes = parsePathCodesOrAllowedEnvsArray(PATH_CODES);

			EnvironmentLookup e95Lookup=new EnvironmentLookup(con,objectLook, bootStrapCache);

			// Environments available to this user, limited to the PATH_CODES list.
			EnvironmentInformation[] validEnvironment=e95Lookup.getEnvironmentInformation(new String[]{userName},pathCodes,IS_WAN);

			JDBTable tableName = new JDBTable("F0093");
			// Selects every F0093 row whose USER equals the trimmed name; fetchNext(-1) reads them
			// all before the result set is closed.
			JDBFieldComparison comparison = new JDBFieldComparison("USER",JDBComparisonOp.EQ,userName.trim());
			JDBResultSet resultSet = e95Lookup.getDatabaseAccess().select(tableName, comparison, null);
			JDBFieldMap[] rows = resultSet.fetchNext(-1);
			if(resultSet != null)
			{
				resultSet.close();
			}
			if(rows.length > 0 && validEnvironment.length == 0)
			{
				// User is set up in F0093 but has no valid environments - so invalid environment override
				sE1Logger.severe(7, "Invalid Environemt Override ", null, null, null);
				return false;

			}
		}
		catch(JDBException jDBExp)
		{
			// Database and other errors are only logged and the method returns true, so login goes
			// on.
			sE1Logger.severe(7,"Database Exception in isValidEnvironmentOverride() ", null, null, jDBExp);

		}
		catch(Exception ee)
		{
			sE1Logger.severe(7,"Exception in isValidEnvironmentOverride() for " +userName +"  :: ", null, null, ee);
		   
		}

		return true;
	}

	/**
	 * Builds the user session after a successful sign on.
	 */
	private void buildUserSession(Session aSession,UserProfile profile, String environment, String role,Hashtable methodArgs,JASSession jasSession, LoginResponse loginResponse)throws JDBException, SecurityServerException
	{
		UserSession userSession;

		// A null client address is replaced by "..." before it goes into the UserSession.
		String host = jasSession.getIP();
		if (host == null)
		{
			host = "...";
		}
	
		// This lookup service and logical connection serve only the validation steps below; the
		// connection is closed before the override rejection returns and at the end of the method.
		ObjectLookupService objectLook = createObjectLookupService(aSession);
		JDBDatabaseAccess con = JDBSystem.getLogicalConnection(aSession,objectLook);
   		String userLanguage = getUserLanguage(profile.getUserName(),con,objectLook);  // Store User Language for later use on the login response
		loginResponse.setUserLanguage( userLanguage );

		// Determines if  the    User display pref has RTL layout flag turned on; true: RTL    false LTR
		loginResponse.setRtlLayout( getRtlLayout(profile.getUserName(), con, objectLook) );

		// Reject users that are set up at the environment override level
		// but have no valid environments.

		if( !isValidEnvironmentOverride(profile.getUserName(),objectLook,con) )
		{
			// Logs off the security server handle from the profile before rejecting, so the handle
			// opened by the login is released.
			securityServer.logoff(profile.getSecMsgHandle());
			loginResponse.put("Error", "Invalid Environment Override");
			loginResponse.put("ErrorID", new Integer(354));
			
			sE1Logger.severe(7,"User "+profile.getUserName().toUpperCase()+" can't login due to invalid environment override", null, null, null);
			if(con != null)
			{
				con.close();
			}
			return;
		}

		// Succeeds only when the requested environment is in the user's environment list and that
		// entry contains the requested role; on failure it has already set ErrorID and the
		// environment list.
		if(isValidEnvRole(profile.getUserName(),role, environment, userLanguage,loginResponse,con,objectLook))
		{
			profile.setUserRole(role);
			// For "*ALL" the profile gets the name of every role found for the user in that
			// environment under PATH_CODES, in lookup order; otherwise only the requested role.
			if (role.equalsIgnoreCase("*ALL"))
			{
				RoleLookup roleInfo = new RoleLookup(con, objectLook, bootStrapCache, true);
				RoleInformation[] infos = roleInfo.getRoleInformation(profile.getUserName(), environment, null, "", true, parsePathCodesOrAllowedEnvsArray(PATH_CODES));
				String[] names = new String[infos.length];
				for(int i = 0; i < infos.length; i++)
					names[i] = infos[i].getRole();
				profile.setUserRoleNames(names);
			}
			else
			{
				profile.setUserRoleNames(new String[] {role});
			}
			if (profile.getToken() != null)
			{
				// we don't need to store the password if we have a token, so
				// take it out of the user profile
				profile.removePassword();
			}

			// If the new UserSession has no database access, login stops with ErrorID 346 after
			// logging off; this return skips the connection close at the end.
			userSession = new UserSession(environment, host, profile);
			userSession.setOrchestrationManager(new OrchestrationManager());

			if (userSession.getDatabaseAccess() == null)
			{
				loginResponse.put("ErrorID", new Integer(346));
				loginResponse.put("Error", "JAS database Error");
				securityServer.logoff(profile.getSecMsgHandle());
				return;
			}
			jasSession.setUserSession(userSession);

			// Preferences load under the user's name; when the menu id is empty but not null and
			// the role is not "*ALL", the menu id is taken from preferences loaded under the role
			// name.
			UserPreference userPreference = loadUserPreference(profile.getUserName(), userSession);

			// Use the menu of the role when the user has none
			if (userPreference.getMenuIden() != null)
				if (userPreference.getMenuIden().length() == 0)
					if (profile.getUserRole().equals("*ALL") == false)
						userPreference.setMenuIden(loadUserPreference(profile.getUserRole(), userSession).getMenuIden());

			userSession.setUserPreference(userPreference);
			jasSession.getJMISecurity().accessType = 3;

			// setup the remaining items for the session
			servletProxy.registerJASSession(jasSession);

			// The UserSession takes the JAS session id that is also returned as Sessionid, so
			// later calls such as getRolesForUser find it through userManager.
			userSession.setSessionID(jasSession.getSessionID());

			userManager.addUserSession(userSession);

			loginResponse.put("Sessionid", jasSession.getSessionID());
			// From this point Result is TRUE, so the build callers do not sign the data session
			// off.
			loginResponse.put("Result", Boolean.TRUE);
			loginResponse.put("Preference", userPreference);


			// Get the current NetManager
			NetManager manager = userSession.getNetManager();

			// LOGINTYPE may be absent; the two AIS types mark the session as AIS, which skips the
			// UDC business function call and the menu index.
			Integer loginType = (Integer)methodArgs.get("LOGINTYPE");
			userSession.setLoginType(loginType);
			if(loginType != null && isAISLoginType(loginType.intValue()))
			{
				userSession.setIsAISSession(true);
			}
			if(!userSession.isAISSession())
			{
				// Call 'LeftJustifyUDCValues' business function to fix existing
				// right justified user-defined codes in the database.
				try
				{
					// Runs synchronously through the net manager; a JASServiceException is logged
					// and login still succeeds.
					manager.callBusinessFunction( "LeftJustifyUDCValue", "D9800150C", new Hashtable(),
	                                              6, NetManager.SYNC, null, false );
				}
				catch( JASServiceException jase )
				{
					sE1Logger.severe(7,
		                         "JASServiceException occured in the JDESignon.buildUserSession(): " +
		                         "CallBusinessFunction LeftJustifyUDCValue Failed:" + jase.getMessage(),
		                         null, null, jase );
				}
			}
			
			
			// UDO security and menu indexing run only when the net connection's dispatcher is not
			// a ServletProxyWrapper.
			if ( !(manager.getNetConnection().getJASServiceDispatcher() instanceof ServletProxyWrapper) )
	        {
	            buildUDOSecurity(userSession);

	            // Load the menu index in the background
	            if (userSession.isAISSession() == false)
	            {
	                // A new single-thread executor is created for each login and the task is
	                // submitted without waiting; the role names are copied into a new list for it.
	                ExecutorService menuIndex = Executors.newSingleThreadExecutor();
	                menuIndex.execute(new MenuIndexUser(manager, new ArrayList(Arrays.asList(profile.getUserRoleNames())), userPreference.getLanguagePreference(), profile.getUserName(), userPreference.getMachinekey()));
	            }
	        }
		}
		else
		{
			// An invalid environment or role keeps the ErrorID and environment list set by
			// isValidEnvRole, adds the Error text and logs off.
			loginResponse.put("Error", "Invalid Env-Role");
			securityServer.logoff(profile.getSecMsgHandle());
		}

		if(con != null)
		{
			con.close();
		}
	}

	// determine if the login type is an AIS type
	static boolean isAISLoginType(int loginType)
	{
		if (loginType == Constants.LOGIN_TYPE_AIS ||
			loginType == Constants.LOGIN_TYPE_AIS_JWT)
		{
			return true;
		}
		return false;
	}

	private void buildUDOSecurity(UserSession userSession)
	{
		WOUtilityManagerThreads uto_thread = null;
		ObjectID obj_identifer = new ObjectID();
		// Access security loads first; if it throws, the error is logged and the category setup
		// below still runs.
		userSession.setWebObjectSecurityUDC();
		try
		{
			SecurityBroker sec = new SecurityBroker();

			sec.getOWWebSecurity(userSession,obj_identifer,JDESecurityConstants.OWWEB_SEC_WOACCESS);
		}
		catch (Exception exp)
		{
			sE1Logger.severe(7,
				"JDESigon.buildUserSession() had caught an exception for ACCESS Security.  ", null, null, exp);
		}
			// AIS sessions and users allowed to bypass all UDO checks stop after access security.
			if(userSession.isAISSession() || userSession.canByPassAllUDO() ) {
				return;
			}

			// Each WOUtilityManagerThreads is started and never joined here, so these category
			// lists load in the background while login returns.
			if (!userSession.canBypassUDOLoginSecurity())
			{
				userSession.setUGCUIStates();
				userSession.setWebObjectActionSecurityFeature("E1PAGE");
				obj_identifer.setWebObjectCategory("E1PAGE");
				uto_thread = new WOUtilityManagerThreads(userSession,obj_identifer, JDESecurityConstants.OWWEB_SEC_HOMEPAGE);
				uto_thread.start();
			}

			// Always setup the watchlist
			if (userSession.isWebObjectAvailable("H95", "UO", "WATCHLIST"))
			{
				// Runs for any user whose H95 UO list includes WATCHLIST, including users who
				// bypass UDO login security.
				obj_identifer.setWebObjectCategory("WATCHLIST");
				uto_thread = new WOUtilityManagerThreads(userSession,obj_identifer, JDESecurityConstants.OWWEB_SEC_WOVIEW);
				uto_thread.start();
			}

			if (!userSession.canBypassUDOLoginSecurity())
			{
				// Composite and search lists are loaded only for users that do not bypass UDO
				// login security, each when its category is available.
				if (userSession.isWebObjectAvailable("H95", "UO", "COMPOSITE"))
				{
					userSession.setWebObjectActionSecurityFeature("COMPOSITE");
					obj_identifer.setWebObjectCategory("COMPOSITE");
					uto_thread = new WOUtilityManagerThreads(userSession,obj_identifer, JDESecurityConstants.OWWEB_SEC_WOVIEW);
					uto_thread.start();
				}

				if (userSession.isWebObjectAvailable("H95", "UO", "SEARCH"))
				{
					userSession.setWebObjectActionSecurityFeature("SEARCH");
					obj_identifer.setWebObjectCategory("SEARCH");
					uto_thread = new WOUtilityManagerThreads(userSession,obj_identifer, JDESecurityConstants.OWWEB_SEC_WOVIEW);
					uto_thread.start();
				}
			}

			// Image and recorder categories are marked complete at once with null lists rather
			// than loaded on a thread.
			if (userSession.isWebObjectAvailable("H95", "UO", "IMAGE"))
			{
				userSession.setWebObjectActionSecurityFeature("IMAGE");
				userSession.setWebObjectListCompleted("IMAGE", null, null);
			}

			if (!userSession.canBypassUDOLoginSecurity())
			{
				if (userSession.isWebObjectAvailable("H95", "UO", "RECORDER"))
				{
					userSession.setWebObjectActionSecurityFeature("RECORDER");
					userSession.setWebObjectListCompleted("RECORDER", null, null);
				}
			}

			obj_identifer = null;
		}


	/**
	 * Reads one F98980 row where LNGP equals "E" and copies its font face, height and weight into
	 * the given table under defaultFont keys.
	 */
	private void loadSystemValuesFromF98980(NetManager netmanager, Hashtable jasresultset) {
		STemplate xlatetable = new STemplate("F98980", NetConstants.FETCHSINGLE);
		xlatetable.addWhereColumn("LNGP", "E", "=");
		try {
			Object response = netmanager.callTableIO("F98980", NetConstants.TABLEFETCHSINGLE, 0L, xlatetable, null, -1, null);
			// Only a DBResponse is read; any other response leaves the table unchanged, and
			// service or bad-data exceptions are ignored.
			if (DBResponse.class.isInstance(response)) {
				JASResultSet jasresult = ((DBResponse) response).getJASResultSet();
				if (jasresult != null && jasresult.getRows() > 0) {
					// Columns are matched by their dictionary name, so their order in the result
					// does not matter.
					for (int i = 0; i < jasresult.getColumns(); i++) {
						if ("FNTID".equals(jasresult.getDict(i)) && jasresult.getValue(0,i) != null) {
							jasresultset.put("defaultFont.lfFaceName", jasresult.getValue(0,i).toString()); 
						}
						if ("CHRHT".equals(jasresult.getDict(i)) && jasresult.getValue(0,i) != null) {
							// The height is stored as its absolute value: a stored -12 becomes 12.
							jasresultset.put("defaultFont.lfHeight", new Integer(Math.abs(new Integer(jasresult.getValue(0,i).toString()).intValue())));
						}
						if ("CHRWT".equals(jasresult.getDict(i)) && jasresult.getValue(0,i) != null) {
							jasresultset.put("defaultFont.lfWeight", new Integer(jasresult.getValue(0,i).toString())); 
						}
					}
				}
			}
		} catch (JASServiceException jasserviceexception) {
		} catch (BadResponseDataException badresponsedataexception) {
		}
	}

	/**
	 * Authenticates the user with the security server and loads the user profile.
	 */
	private UserProfile loadUserProfileWithPass(String userName, String password, LoginResponse loginResponse)
	{
		Vector userSystemSecurity = new Vector(10);
		SecurityServerResponse securityServerResponse = null;
		try
		{
			// Status and ErrorID from the security server go into the response whether or not the
			// login is valid.
			securityServerResponse = securityServer.login(userName, password);
			
			loginResponse.put("Status", new Integer(securityServerResponse.getStatus()));
			loginResponse.put("ErrorID", new Integer(securityServerResponse.getErrorMessageID()));

			if (securityServerResponse.isLoginValid())
			{
				
				if(sE1Logger.isDebug())
				{
					sE1Logger.debug(7, "User Authenticated ",null,null,null);
				}
				// The profile keeps the typed password; buildUserSessionWithPass compares it, and
				// buildUserSession removes it when a token exists.
				UserProfile userProfile = new UserProfile(securityServerResponse.getE1UserID(),password);
				userProfile.setLongUserName(securityServerResponse.getLoginContext().getLongUser());
				userProfile.setUserSystemSecurity(securityServerResponse.getSecurityEntries());
				userProfile.setSecMsgHandle(securityServerResponse.getLoginContext());
				userProfile.setToken(securityServerResponse.getToken());
				// The token is returned to the client as well as stored on the profile.
				loginResponse.put("TOKEN", securityServerResponse.getToken());

				// Only one password condition is logged, checked in order: about to expire,
				// expired, forced change. About to expire also returns NumberOfDays; none of them
				// stops the login here.
				if(securityServerResponse.isPasswordAboutExpired())
				{
					loginResponse.put("NumberOfDays",new Integer(securityServerResponse.getDaysToExpire()));
					StringBuffer sb=new StringBuffer(286);
					sb.append(" User ");
					sb.append(userName);
					sb.append("Password About to Expired  in :");
					sb.append(securityServerResponse.getDaysToExpire());
					sb.append("Days");
					sb.append("Security Server return error status: ");
					sb.append(securityServerResponse.getStatus());
					sb.append("/");
					sb.append(com.brivoza.base.logging.Errors.get(securityServerResponse.getErrorMessageID()));

					sE1Logger.severe(7,sb.toString(), null, null, null);
				}
				else if(securityServerResponse.isPasswordExpired())
				{
					StringBuffer sb=new StringBuffer(286);
					sb.append(" User ");
					sb.append(userName);
					sb.append("Password has Expired .");
					sb.append("Security Server return error status: ");
					sb.append(securityServerResponse.getStatus());
					sb.append("/");
					sb.append(com.brivoza.base.logging.Errors.get(securityServerResponse.getErrorMessageID()));

					sE1Logger.severe(7,sb.toString(), null, null, null);

				}
				else if(securityServerResponse.isForceChangePassword())
				{
					StringBuffer sb=new StringBuffer(286);
					sb.append(" User ");
					sb.append(userName);
					sb.append(" is Forced to Change Password.");
					sb.append("Security Server return error status: ");
					sb.append(securityServerResponse.getStatus());
					sb.append("/");
					sb.append(com.brivoza.base.logging.Errors.get(securityServerResponse.getErrorMessageID()));
					sE1Logger.severe(7,sb.toString(), null, null, null);

				}
				
				// Stored only on success, for the caller to read on this thread.
				mSecResponseLocal.set(securityServerResponse);
				return userProfile;
			}

			// An invalid login writes a mandatory log entry and returns null, so the caller builds
			// no session.
			StringBuffer sb = new StringBuffer(286);
		    sb.append("User ");
		    sb.append("is not Authenticated.");
		    sE1Logger.mandatory(7,sb.toString(), null, null, null);
		}
		catch (Exception e)
		{
			StringBuffer sb = new StringBuffer(286);
			sb.append("Exception occured in the JDESignon.loadUserProfileWithPass():");
			sb.append("Error occured  while loading the UserProfile for the User :");
			sb.append(userName);
			sE1Logger.severe(7,sb.toString(), null, null, e);
			loginResponse.put("Status", new Integer(-1));
			String message = e.getMessage();
			// A null exception message is reported as "<unknown>", together with Status -1 and
			// ErrorID 5.
			if(message == null)
			{
				message = "<unknown>";
			}
			loginResponse.put("Error", message );
			loginResponse.put("ErrorID", new Integer(5));
		}
		return null;
	}

	private UserProfile loadUserProfileWithToken(com.brivoza.system.security.SecurityToken token, LoginResponse loginResponse)
	{
		Vector userSystemSecurity = new Vector(10);
		SecurityServerResponse securityServerResponse = null;
		String E1UserID = null;
		try
		{
			securityServerResponse = securityServer.validateToken(token);

			loginResponse.put("Status", new Integer(securityServerResponse.getStatus()));
			loginResponse.put("ErrorID", new Integer(securityServerResponse.getErrorMessageID()));

			if (securityServerResponse.isLoginValid())
			{

				if(sE1Logger.isDebug())
				{
					sE1Logger.debug(7, "User SecurityToken is validated.",null,null,null);
				}
			
				E1UserID = securityServerResponse.getE1UserID();
				// No password is kept for a token login; USER in the response is the upper-cased
				// user id when one is returned.
				UserProfile userProfile = new UserProfile(E1UserID,null);
				userProfile.setUserSystemSecurity(securityServerResponse.getSecurityEntries());
				userProfile.setSecMsgHandle(securityServerResponse.getLoginContext());
				userProfile.setToken(securityServerResponse.getToken());
				loginResponse.put("TOKEN", securityServerResponse.getToken());
				if(E1UserID != null)
					loginResponse.put("USER", E1UserID.toUpperCase());

				mSecResponseLocal.set(securityServerResponse);
				return userProfile;
			}
			else
			{
				StringBuffer sb = new StringBuffer(286);
				sb.append(" User ");
				sb.append(E1UserID);
				sb.append("SecurityToken is not Validated.");
				sb.append("Security Server return error status: ");
				sb.append(securityServerResponse.getStatus());
				sb.append("/");
				sb.append(com.brivoza.base.logging.Errors.get(securityServerResponse.getErrorMessageID()));

				sE1Logger.severe(7,sb.toString(), null, null, null);


			}
		}
		catch (Exception e)
		{
			sE1Logger.severe(7,"Exception occured in the JDESignon.loadUserProfileWithToken(), An Error occured while Loading the UserProfileWithToken for User :"+ E1UserID, null, null, e);
			loginResponse.put("Status", new Integer(-1));
			// Unlike the password path, the exception message is stored as it is, even when null.
			loginResponse.put("Error", e.getMessage());
			loginResponse.put("ErrorID", new Integer(5));
		}

		return null;
	}

	/**
	 * Fills a new UserPreference in a fixed order: user record, display preferences, machine key,
	 * tag file, currency, DST rules. loadDSTRule must come after loadUserDisplayPreference because
	 * it reads the rule key stored there.
	 */
	private UserPreference loadUserPreference(String userName, UserSession userSession)throws JDBException
	{
		UserPreference userPreference = new UserPreference();
		loadUser(userName, userSession, userPreference);
		loadUserDisplayPreference(userSession, userName, userPreference);
		// The machine key from Statics is set here and again by the tag file step, which replaces
		// it when a tag record exists.
		userPreference.setMachinekey(Statics.getJOBN());
		loadUserDisplayPreferenceTagFile(userName, userSession, userPreference);
		loadCurrencyEnvironment(userSession, userPreference);
		loadDSTRule(userSession, userPreference);

		return userPreference;
	}

	private void loadDSTRule(UserSession userSession, UserPreference userPreference) throws JDBException
	{
	//  Code to support DST Entities
		DSTEffectiveRuleLookup effRuleLookup = null;
		DSTRuleLookup ruleLookup = null;
		DSTRule dstRule = null;
		DSTRule[] dstRules = null;
		boolean isF00085ATable=false;
		Map envToTable = sEnvironmentNewTableMap;
		Integer storedTable = null;

		// A blank rule key skips all lookups and gives one default DSTRule.
		if(!Statics.isNullOrBlank(userPreference.getDstRuleKey())){

			// The table choice is cached per environment in the shared static map, so the
			// DSTConfig check normally runs once per environment.
			storedTable = (Integer)envToTable.get(userSession.getUserEnvironment());

			if(storedTable != null){
				int tempTable = storedTable.intValue();
				if(tempTable == 0){
					isF00085ATable = true;
				}else if(tempTable == 1){
					isF00085ATable = false;
				}
			}else{
				DSTConfig config = null;
				try{
					// Any failure building DSTConfig or checking the table is ignored;
					// isF00085ATable stays false, the single-rule lookup is used and nothing is
					// cached, so the check is tried again on the next login.
					config = new DSTConfig(new UserOCMContextSession(userSession), userSession.getDatabaseAccess(),
						userSession.getObjectLookupService(), userSession.getSpecConnection());
					isF00085ATable = config.isF00085ATable(userSession.getUserEnvironment());
					int tableToUse;
					if(isF00085ATable)
						tableToUse = 0;
					else if(!isF00085ATable)
						tableToUse = 1;
					else
						tableToUse = -1;
					envToTable.put(userSession.getUserEnvironment(),new Integer(tableToUse));
				}catch (Exception e) {
				}
			}

			// The other table gives one rule by key; F00085A gives an array of effective rules.
			if(!isF00085ATable){
				 ruleLookup = new DSTRuleLookup(userSession.getLogicalConnection(),
				 		userSession.getObjectLookupService(), JDBBootstrapCaches.getBootstrapServiceCache());
				dstRule = ruleLookup.getDSTRule(userPreference.getDstRuleKey());

			}else{
				 effRuleLookup = new DSTEffectiveRuleLookup(userSession.getLogicalConnection(),
						userSession.getObjectLookupService(), JDBBootstrapCaches.getBootstrapServiceCache());

				dstRules = effRuleLookup.getDSTRules(userPreference.getDstRuleKey());
			}
		}
		else
		{
			dstRule = new DSTRule();
		}

		// A single rule, from the lookup or the default, is wrapped in a one-element array; the
		// F00085A array is passed on as returned.
		if(dstRule != null)
		{
			dstRules = new DSTRule[1];
			dstRules[0] = dstRule;
		}
		userPreference.setDstRules(dstRules);

	//  End - code to support DST Entities
	}
	/**
	 * Copies the user record from UserPrefLookup into the preference; with no record, every field,
	 * the user name included, keeps what the new UserPreference set.
	 */
	void loadUser(String userName, UserSession userSession, UserPreference userPreference)throws JDBException
	{
		ObjectLookupService objectLook = userSession.getObjectLookupService();
		JDBDatabaseAccess con = userSession.getLogicalConnection();
		UserInfo userInfo = new UserPrefLookup(con,objectLook, bootStrapCache).getUserInfo(userName);
		if(userInfo != null)
		{
			userPreference.setMenuIden(userInfo.getMenuID());
			userPreference.setOutQue(userInfo.getOutQueue());
			userPreference.setBatchQue(userInfo.getBatchQueue());
			userPreference.setJobPriority(userInfo.getJobPriority());
			userPreference.setOutputPriority(userInfo.getOutputPriority());
			userPreference.setLoggingLevel(userInfo.getLoggingLevel());
			userPreference.setLoggingSeverity(userInfo.getLoggingSeverity());
			userPreference.setLoggingMessage(userInfo.getLoggingMsg());
			userPreference.setPrintFileLib(userInfo.getPrintFileLib());
			userPreference.setAuthMask(userInfo.getAuthMask());
			userPreference.setJobMask(userInfo.getJobMask());
			userPreference.setKnowlMask(userInfo.getKnowlMask());
			userPreference.setDeptMask(userInfo.getDeptMask());
			userPreference.setAddrNum(userInfo.getAddrNum());
			userPreference.setUserType(userInfo.getUserType());
			userPreference.setProgId(userInfo.getProgID());
			userPreference.setMenuTravel(userInfo.getMenuTravel());
			userPreference.setComEntry(userInfo.getComEntry());
			userPreference.setCurLib(userInfo.getCurLib());
			userPreference.setIniProgram(userInfo.getIniProgram());
			userPreference.setLevelDisplay(userInfo.getLevelDisplay());
			userPreference.setFastPath(userInfo.getFastPath());
			userPreference.setUser(userName);
		}
	}

	/**
	 * Loads the display preferences of the user.
	 */
	void loadUserDisplayPreference(UserSession userSession, String userName, UserPreference userPreference)throws JDBException
	{
		// Defaults when the user has no display record: country " ", empty language and code,
		// left-to-right layout, and the system date format and separator.
		String country = " ";
		String defaultLanguage = ""; // default language preference value (empty string)
		String language = defaultLanguage; // start with the default
		String languageCode=""; // start with the default
		boolean bidiFlag = false; // Bi Direction of the Language
		String dateSeparator = null;
		String dateFormat = SYSTEM_DATE_FORMAT.trim();
		String dateFrmt = dateFormat;
		String tempDateSeparator = SYSTEM_DATE_SEPARATOR;
		if(tempDateSeparator.equals("*"))  // "*" selects the system setting, indicated by a space
			dateSeparator = " ";
		else
			dateSeparator = tempDateSeparator.trim(); // separator from jas.ini
		String dstrule="";

		// Starts with empty locale parts and is replaced once the user's language code is known.
		Locale currentLocale = new Locale(languageCode, ""); // start with default (i.e. empty string for all values)

		ObjectLookupService objectLook = userSession.getObjectLookupService();
		JDBDatabaseAccess con = userSession.getLogicalConnection();
		UserDisplayPrefInfo userDisplayPrefInfo = new UserPrefLookup(con,objectLook, null).getUserDisplayPrefInfo(userName);
		if(userDisplayPrefInfo != null)
		{
			language = userDisplayPrefInfo.getLanguage();
			// The language preference is mapped to a code through UDC 01/LP; no entry gives "".
			languageCode=getLanguageCode(userSession,userPreference,language);

			// A language code containing an underscore holds the language before it
			// and the locale variant after it.
			int index = languageCode.indexOf('_');
			String variation = "";
			// Splits at the first underscore: "pt_BR" gives "pt" and "BR" as the two Locale
			// arguments, and a code without one keeps an empty second part.
			if(index != -1)
			{
				variation = languageCode.substring(index+1);
				languageCode = languageCode.substring(0,index);
			}

			// create the locale based on the values we have so far (before obtaining the country)
			currentLocale = new Locale(languageCode,variation);

			// The country is stored only as a preference; it does not go into the locale.
			country = userDisplayPrefInfo.getCountry();

			// only override the defaults with non-empty values
			if(userDisplayPrefInfo.getDateSeparator() != null && userDisplayPrefInfo.getDateSeparator().length() != 0)
				dateSeparator = userDisplayPrefInfo.getDateSeparator();

			// The format override needs non-blank text after trimming, while the separator needs
			// only a non-empty value, so a single space is accepted as a separator.
			if(userDisplayPrefInfo.getDateFormat() != null && userDisplayPrefInfo.getDateFormat().trim().length() != 0)
				dateFrmt = userDisplayPrefInfo.getDateFormat();
			
			bidiFlag = userDisplayPrefInfo.getRtlLayout();

			dstrule = userDisplayPrefInfo.getDstRule();
			userPreference.setCompany(userDisplayPrefInfo.getCompany());

			// The decimal format is derived from the locale built above.
			userPreference.setDecimalFormat(userDisplayPrefInfo.getDecimalFormat(currentLocale));

			userPreference.setVersionPrefix(userDisplayPrefInfo.getVersionPrefix());

			userPreference.setUserTimeZone(userDisplayPrefInfo.getUserTimeZone());

			userPreference.setTimeFormat(userDisplayPrefInfo.getTimeFormat());
			userPreference.setAccessibilityMode(userDisplayPrefInfo.isAccessibilityMode());
		}

		// These setters run even without a display record, storing the defaults.
		userPreference.setCountryPreference(country);
		userPreference.setLanguagePreference(language);
		userPreference.setLanguageCode(languageCode);

		// Store the direction flag so AIS and others will know how to handle the data where BIDI is concerned
		userPreference.setRtlLayout( bidiFlag );

		userPreference.setDateSeparator(dateSeparator);
		userPreference.setDateFormat(dateFrmt);

		userPreference.setLocale(currentLocale);

		//  Code to support DST Entities
		userPreference.setDstRuleKey(dstrule);
		//  End - code to support DST Entities

		userPreference.setMessageResourceBundle(ResourceBundle.getBundle("com.brivoza.jas.res.OWResource", currentLocale));

		// Set the log locale
		JdeLog.setLocale(currentLocale);
	}
	
	/**
	 * Returns true and fills Result, Error and ErrorID only when checkUserLimit throws
	 * JASException; otherwise returns false.
	 */
	private boolean isMaxUserExceed(LoginResponse loginResponse)
	{
		try
		{
			userManager.checkUserLimit();
			return false;
		}
		catch (JASException jasExp)
		{
			sE1Logger.severe(7,"JASException occured in the JDESignon.isMaxUserExceed():Maximum user limit exceeded " + jasExp.getMessage(), null, null, jasExp);
			loginResponse.put("Result", Boolean.FALSE);
			loginResponse.put("Error", " Maximum user limit exceeded");
			loginResponse.put("ErrorID", new Integer("352"));
			return true;
		}
	}

	/**
	 *  Validation of parameters passed from client.
	 *
	 */
	private boolean isValidParameter(Hashtable methodArgs, LoginResponse loginResponse)
	{

		// A TOKEN key alone is enough; otherwise USER and PASSWORD must both be present, with
		// their values unchecked.
		if (methodArgs.containsKey("TOKEN"))
		{
			return true;
		}
		else if(methodArgs != null && methodArgs.containsKey("USER") && methodArgs.containsKey("PASSWORD"))
		{
			return true;
		}
		else
		{
			// The error text lists every argument: String arrays show their first value and other
			// values only their class name, so a plain string is shown by type.
			String errorMessage = "Invalid Parameter(s)\n" + "Parameter List:\n";
			for(Enumeration enumList = methodArgs.keys(); enumList.hasMoreElements();)
			{
				String key = (String) enumList.nextElement();
				if(methodArgs.get(key) instanceof String[])
				{
					String values[] = (String[]) methodArgs.get(key);
					errorMessage += "\n" + key + " = " + values[0];
				}
				else
					errorMessage += "\n" + key + " ... " + methodArgs.get(key).getClass().getName();
			}
			loginResponse.put("Error", errorMessage);
			return false;
		}
	}

	/**
	 * Handles a request with SECALTER set to TRUE and returns true so jdeSignon stops there;
	 * without that flag it returns false and changes nothing.
	 */
	private boolean isChangePasswordRequest(Hashtable methodArgs, LoginResponse loginResponse)
	{
		Boolean secAlter = null;
		String sessionid = null;
		String password = null;
		String newpassword = null;
		String longUser = null;
		String user = null;
		UserSession usersession = null;
		try
		{
			secAlter = (Boolean) methodArgs.get("SECALTER");
			if(secAlter != null && secAlter)
			{
				sessionid = (String) methodArgs.get("SESSIONID");
				user = (String) methodArgs.get("USER");
				password = (String) methodArgs.get("PASSWORD");
				newpassword = (String) methodArgs.get("NEWPASSWORD");
		   
				// The session named by SESSIONID supplies the policy validator and database
				// access; a missing or non-numeric id throws and is reported through the catch.
				usersession = userManager.getUserSession(Long.valueOf(sessionid));

				loginResponse.put("Result", Boolean.FALSE);

				// Validate the new password against the password policy.
				PasswordPolicyValidatorResponse policyValidationResponse =
					new E1PasswordPolicyValidator(usersession).validatePassword(user,password,newpassword);

				// The security server is asked to change the password only after the policy check
				// passes; a failed check returns the validator's error code.
				if (policyValidationResponse.isValid())
				{
					// Call the security server to change the password only the validation check is passed.
					SecurityServerResponse securityServerResponse = securityServer.changePassword(null, user, password,newpassword);
					if(securityServerResponse.isChangeOfPasswordValid())
					{
						loginResponse.put("Result", Boolean.TRUE);

						// Update the daily password change counter.
						int counter = ((Integer)policyValidationResponse.getInfo()).intValue();
						E1PasswordPolicyValidator.updateDailyChangeCounter(usersession.getDatabaseAccess(),
								user, counter, JdeNetUtil.getHostName(), "WEBCHGPWD");
					}
					else
					{
						if(sE1Logger.isDebug())
						{
							StringBuffer sb = new StringBuffer(286);
	                         sb.append("Change of Password Attempted: ");
	                         sb.append(securityServerResponse.getStatus());
	                         sb.append("/");
	                         sb.append(com.brivoza.base.logging.Errors.get(securityServerResponse.getErrorMessageID()));
	 						 sb.append(" | BY User Name : ");
							 sb.append(usersession.getUserName());
							 sb.append(", Environment : ");
							 sb.append(usersession.getUserEnvironment());
							 sb.append(", Role : ");
							 sb.append(usersession.getUserRole());

	                         sE1Logger.debug(7, sb.toString(), null, null, null) ;
						}
					}

					// Status and ErrorID come from the security server whether the change
					// succeeded or not.
					loginResponse.put("Status", new Integer(securityServerResponse.getStatus()));
					loginResponse.put("ErrorID", new Integer(securityServerResponse.getErrorMessageID()));
				}
				else
				{
					if(sE1Logger.isDebug())
					{
						StringBuffer sb = new StringBuffer(286);
                        sb.append("Change of Password Attempted: ");
                        sb.append(policyValidationResponse.getErrorMessageText());
						sb.append(" | BY User Name : ");
						sb.append(usersession.getUserName());
						sb.append(", Environment : ");
						sb.append(usersession.getUserEnvironment());
						sb.append(", Role : ");
						sb.append(usersession.getUserRole());

                        sE1Logger.debug(7, sb.toString(), null, null, null) ;
					}

					loginResponse.put("ErrorID", new Integer(policyValidationResponse.getErrorCode()));
				}

				return true;
			}
		}
		catch (Exception jdbExp)
		{
			// Any exception still returns true, so jdeSignon does not go on to a normal login with
			// the same arguments.
			loginResponse.put("Result", Boolean.FALSE);
			loginResponse.put("Error", jdbExp.getMessage());
			StringBuffer sb = new StringBuffer(286);
			sb.append("Exception occured in the JDESignon.isChangePasswordRequest() :");
			sb.append("An Error occured while Changing  of  User");
			sb.append(usersession != null ? usersession.getUserName() : user);
			sb.append("Password:");
			sb.append(jdbExp.getMessage());
			sE1Logger.severe(7,sb.toString(), null, null, jdbExp);
			return true;
		}
		return false;
	}

	private boolean isSignOffRequest(Hashtable methodArgs, LoginResponse loginResponse)
	{
		String sessionid = null;
		Boolean signoff = (Boolean) methodArgs.get("SIGNOFF");
		// Any request with SIGNOFF TRUE reports Result TRUE, even when SESSIONID is missing and
		// nothing is removed.
		if(signoff != null && signoff)
		{
			loginResponse.put("Result", Boolean.TRUE);
			sessionid = (String) methodArgs.get("SESSIONID");
			if(sessionid != null)
			{
				// A non-numeric SESSIONID throws NumberFormatException out of jdeSignon, since
				// this runs before its try.
				Long sessionKey = Long.valueOf(sessionid);
				ClientInfo client = ClientInfo.getClientInfo(sessionKey.longValue());
				// The login context is logged out before the session is marked as a controlled
				// sign-out and removed from userManager.
				if (client != null && client.getLoginContext() != null)
					((LoginContext) client.getLoginContext()).logout(false);
				userManager.setUserSessionControlledSignout(sessionKey);
				userManager.removeUser(sessionKey);
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(7, "session [" + sessionid + "] removed",null,null,null);
				}
			}
			return true;
		}
		return false;
	}

	void loadUserDisplayPreferenceTagFile(String userName, UserSession userSession, UserPreference userPreference)throws JDBException
	{
		UserOCMContextSession ocm = new UserOCMContextSession(userSession);

		ObjectLookupService objectLook = userSession.getObjectLookupService();
		JDBDatabaseAccess con = userSession.getLogicalConnection();
		UserDisplayPrefTagFileInfo userDispayPrefTag = new UserPrefLookup(con, objectLook, null).getUserDisplayPrefTagFileInfo(userName);
		// Resets the machine key from Statics, then replaces it from the tag record when one
		// exists; the same getMachinekey value also sets the multi-lingual setting.
		userPreference.setMachinekey(Statics.getJOBN());
		if(userDispayPrefTag != null)
		{
			userPreference.setIconDisplay(userDispayPrefTag.getIconDisplay());
			userPreference.setMultiLing(userDispayPrefTag.getMachinekey());
			userPreference.setConfiguration(userDispayPrefTag.getConfiguration());
			userPreference.setMachinekey(userDispayPrefTag.getMachinekey());
		}
	}

	/**
	 * Looks up the language in UDC 01/LP with a UDCLookup built from the session's user, password,
	 * token, environment and role, and returns the trimmed language code or "" when none is found.
	 */
	private String getLanguageCode(UserSession userSession, UserPreference userPreference, String language)throws JDBException
	{
		ObjectLookupService objectLook = userSession.getObjectLookupService();
		JDBDatabaseAccess con = userSession.getLogicalConnection();

		UDCInformation udcInformation =  new UDCLookup(con,objectLook, null,userSession.getUserName(),userSession.getUserPassword(),
										userSession.getToken(),userSession.getUserEnvironment(),userSession.getUserRole()).
										getOverallUDCInformation("01","LP",language,true);

		String languageCode = null;
		if(udcInformation != null)
		{
			languageCode =  udcInformation.getLanguageCode();
		}
		return (languageCode != null) ? languageCode.trim() : "";

	}
	/**
	 * Copies the company's currency flag and currency environment value from CompanyLookup into
	 * the preference.
	 */
	void loadCurrencyEnvironment(UserSession userSession, UserPreference userPreference)throws JDBException
	{
		ObjectLookupService objectLook = userSession.getObjectLookupService();
		JDBDatabaseAccess con = userSession.getLogicalConnection();
		CompanyLookup companyLook = new CompanyLookup(con, bootStrapCache, objectLook);
		ICompanyInformation abstractCompInfo = companyLook.getCompanyInformation();

		userPreference.setCurrencyinfo(abstractCompInfo.isCurrencyEnvironment());
		userPreference.setCurrencyEnvironment(abstractCompInfo.getCurrencyEnvironmentValue());

	}

	/**
	 * Returns the display record's language or "" when the user has none; buildUserSession sends
	 * it on the login response and uses it for role descriptions.
	 */
	private String getUserLanguage(String userName,JDBDatabaseAccess con, ObjectLookupService objectLook)throws JDBException
	{
		String language = "";
		UserDisplayPrefInfo userDisplayPrefInfo = new UserPrefLookup(con, objectLook, bootStrapCache).getUserDisplayPrefInfo(userName);
		if(userDisplayPrefInfo != null)
			language = userDisplayPrefInfo.getLanguage();
		return language;
	}
	/**
	 * False unless the user's display record sets the right-to-left flag.
	 */
	private boolean getRtlLayout(String userName, JDBDatabaseAccess con, ObjectLookupService objectLook) throws JDBException
	{
		boolean rtlFlag = false;
		UserDisplayPrefInfo userDisplayPrefInfo = new UserPrefLookup(con, objectLook, bootStrapCache).getUserDisplayPrefInfo(userName);
		if(userDisplayPrefInfo != null)
			rtlFlag = userDisplayPrefInfo.getRtlLayout();
		return rtlFlag;
	}
	private boolean isValidEnvRole(String userName, String role, String environment, String userLanguage,LoginResponse loginResponse,JDBDatabaseAccess con, ObjectLookupService objectLook)throws JDBException
	{
		if(sE1Logger.isDebug())
		{
			StringBuffer sb = new StringBuffer(286);
			sb.append("Validating Env: ");
			sb.append(environment);
			sb.append(" Role: ");
			sb.append(role);
			sb.append(" for user: ");
			sb.append(userName);

			sE1Logger.debug(7, sb.toString(),null,null,null);

		}

		// Both chooser flags are put on the response before the check, so the client gets them on
		// success and failure alike.
		boolean roleChooser = isRoleChooserOn(con, objectLook);
		loginResponse.setRoleChooser(roleChooser);

		if (isMenuRoleChooserOn(con, objectLook))
		{
			loginResponse.put("MenuRoleChooser", Boolean.TRUE);
		}
		else
		{
			loginResponse.put("MenuRoleChooser", Boolean.FALSE);
		}

		// The full environment list with roles is rebuilt for the user; whether it is empty
		// decides the error code below.
		Vector ulist = getEnvRoleList(userName, userLanguage,roleChooser,con, objectLook);

		for (int j = 0; j < ulist.size(); j++)
		{
			// Environment and role names are matched exactly, case included. A matching
			// environment without the role gives ErrorID 350; no matching environment gives 351
			// when the list has entries and 354 when it is empty. Each failure returns the list to
			// the client.
			if (environment.equals(((EnvironmentEntry) ulist.elementAt(j)).getEnvironmentName()))
			{
				Vector roles = ((EnvironmentEntry) ulist.elementAt(j)).getRoles();

				for (int k = 0; k < roles.size(); k++)
				{
					if (role.equals(((RoleEntry) roles.elementAt(k)).getRoleName()))
					{
						return true;
					}
				}
				loginResponse.put("ErrorID", new Integer(350));
				loginResponse.setEnvList(ulist);
				return false;
			}
		}
		if (ulist.size() > 0)
		{
			loginResponse.put("ErrorID", new Integer(351));
		}
		else
		{
			loginResponse.put("ErrorID", new Integer(354));
			if(sE1Logger.isDebug())
			{
				sE1Logger.debug(7, "No Environment assigned for user: " + userName,null,null,null);
			}
		}

		loginResponse.setEnvList(ulist);
		return false;
	}


	/**
	 * Reads the ALLROLE metadata in the given language; a missing or empty description falls back
	 * to "All My Roles".
	 */
	private String getDescriptionForALLRoles(JDBDatabaseAccess con, ObjectLookupService objectLook,String language)throws JDBException
	{
		RoleLookup roleLookup = new RoleLookup(con, objectLook, bootStrapCache);
		// Get the description for ALL My roles
		RoleMetadata roleMetadata = roleLookup.getRoleMetadata("ALLROLE", language);
		String description = null;
		if(roleMetadata != null)
		{
			description = roleMetadata.getDescription();
		}
		// If description is null. Give some default message so that atleast something gets displayed.
		if (description == null || description.length() == 0)
		{
			description = "All My Roles";
		}

		return description;
	}

	/**
	 * Builds the environment list of the user with the roles of each environment.
	 */
	private Vector getEnvRoleList(String userName,String userLanguage,boolean roleChooser,JDBDatabaseAccess con, ObjectLookupService objectLook)throws JDBException
	{
		String language = userLanguage;


		// Build the environment/role list.
		Vector envList = getEnvList(new String[]
		{ userName }, true, roleChooser, null,con,objectLook);
		if (!envList.isEmpty())
		{
			for (int e = 0; e < envList.size(); e++)
			{
				String environment = ((EnvironmentEntry) envList.elementAt(e)).getEnvironmentName();
				Vector roleList = getRoleList(userName, environment, null, language, false, true, con, objectLook);

				boolean allRoleFound = false;
				for (int i = 0; i < roleList.size(); i++)
				{
					((EnvironmentEntry) envList.elementAt(e)).addRole((RoleEntry) roleList.elementAt(i));
					if (((RoleEntry) roleList.elementAt(i)).getRoleName().equals("*ALL"))
					{
						allRoleFound = true;
					}
				}
			}
		}
		else
		{
			// With no environment of its own, the user's roles are looked up without an
			// environment, and their names are then looked up as environment owners, so
			// environments assigned to one of the user's roles reach the user.
			Vector roleList = getRoleList(userName, null,null, language, false, false, con, objectLook);
         	Vector roleNames = new Vector();

         	for (int j = 0; j < roleList.size(); j++)
	         	roleNames.add(((RoleEntry)roleList.elementAt(j)).getRoleName());

         	// No roles leaves the empty list from the first lookup as the result.
         	if(roleList.size() > 0)
         	{
				envList = getEnvList(roleNames.toArray(), false, roleChooser, roleList,con,objectLook);
			}
		}
		return envList;
	}

	private boolean isRoleChooserOn(JDBDatabaseAccess con, ObjectLookupService objectLook)throws JDBException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(7, "In JDESignon.isRoleChooserOn()",null,null,null);

		RoleChooserInformation roleChooserInfo=null;
		com.brivoza.database.base.JDBDatabaseAccess sysCon = con;

		RoleLookup roleInfo = new RoleLookup(sysCon, objectLook, bootStrapCache);

		// Reads ROLECHSR with key "1". A missing record counts as off, except on mobile or
		// standalone installs where it counts as on; a present record returns its own flag.
		roleChooserInfo = roleInfo.getRoleChooserInformation("1", "ROLECHSR");

		if ( roleChooserInfo == null )
		{
			String jdeClientType = JdeProperty.getProperty("INSTALL",
			                                                                "ClientType",
			                                                                "default");
			if (("mobile".equalsIgnoreCase(jdeClientType)) ||
				("standalone".equalsIgnoreCase(jdeClientType)) )
			{
				//This is mobile client - always turn it on
				if ( sE1Logger.isDebug() ) {
					sE1Logger.debug(7, "JDESignon: Role Chooser (ROLECHSR) is disabled. But since this is mobile client it's considered enabled",null,null,null);
				}
				return true;
			}

			if ( sE1Logger.isDebug() ) {
				sE1Logger.debug(7, "JDESignon: Role Chooser (ROLECHSR) is disabled",null,null,null);
			}
			return false;
		} //end if
		if ( sE1Logger.isDebug() ) {
			sE1Logger.debug(7, "JDESignon: Role Chooser (ROLECHSR) is enabled",null,null,null);
		}
		return roleChooserInfo.isChooserOn();
	}

	/**
	 * Tells whether the menu role chooser is on.
	 */
	private boolean isMenuRoleChooserOn(JDBDatabaseAccess con, ObjectLookupService objectLook) throws JDBException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(7, "In JDESignon.isMenuRoleChooserOn()",null,null,null);

		MenuRoleChooserInformation menuRoleChooserInfo = null;
		com.brivoza.database.base.JDBDatabaseAccess sysCon = con;

		RoleLookup roleInfo = new RoleLookup(sysCon, objectLook, bootStrapCache);

		menuRoleChooserInfo = roleInfo.getMenuRoleChooserInformation("ROLECHSR");

		// Unlike isRoleChooserOn, a record that exists but is off falls through to the client-type
		// check, so mobile and standalone installs report true either way.
		if ((menuRoleChooserInfo != null) && (menuRoleChooserInfo.isMenuRoleChooserOn()))
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(7, "JDESignon: Menu Role Chooser (ROLECHSR) is enabled",null,null,null);
			}
			return menuRoleChooserInfo.isMenuRoleChooserOn();
		} //end if


		String jdeClientType = JdeProperty.getProperty("INSTALL", "ClientType", "default");

		if (("mobile".equalsIgnoreCase(jdeClientType)) || ("standalone".equalsIgnoreCase(jdeClientType)))
		{
			//This is mobile client - always turn it on
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(7, "JDESignon: Menu Role Chooser (ROLECHSR) is disabled. But since this is mobile client it's considered enabled",null,null,null);
			}
			return true;
		}

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(7, "JDESignon: Menu Role Chooser (ROLECHSR) is disabled",null,null,null);
		}
		return false;
	}


	/**
	 * Retrieves the role list of a user.
	 */
	private Vector getRoleList(String userName,String environment,SqlDate startingUserId,String language,boolean getALL,boolean useEnvironment,JDBDatabaseAccess con, ObjectLookupService objectLook)throws JDBException
	{
		
		// Passes false so the role lookup keeps the PATH_CODES restriction.
		return getRoleList(userName, environment, startingUserId, language, getALL, useEnvironment, con, objectLook, false);
	}

	/**
	 * Builds RoleEntry objects from the role rows, one per run of equal role names, and puts an
	 * "*ALL" entry first when any role is included or the user has roles at the environment level.
	 */
	public Vector getRoleList(String userName,String environment,SqlDate startingUserId,String language,boolean getALL,boolean useEnvironment,JDBDatabaseAccess con, ObjectLookupService objectLook, boolean removeRestrictedCheck) throws JDBException
	{
		if (sE1Logger.isDebug()) sE1Logger.debug(7, "In JDESignon.getRoleList()",null,null,null);

	    boolean addAllMyRoles = false;
		RoleInformation roleInfo;
		String firstRoleName = "";
		Vector userRoles = new Vector();
		RoleEntry info = null;
		RoleLookup roleLookup = new RoleLookup(con, objectLook, null, useEnvironment);

		// This Details table has one record per role and role description
		// for a given user/env combination
	    RoleInformation[] roleInformation;
		// With removeRestrictedCheck true, null is passed instead of the parsed PATH_CODES list.
		if (removeRestrictedCheck)
	    {
	    	roleInformation = roleLookup.getRoleInformation(userName, environment, startingUserId, language, getALL, null);	
	    }
	    else
	    {	    	
	    	roleInformation = roleLookup.getRoleInformation(userName, environment, startingUserId, language, getALL, parsePathCodesOrAllowedEnvsArray(PATH_CODES));
	    }

		for (int i = 0; i < roleInformation.length; i++)
		{
			roleInfo = roleInformation[i];
			String currentRoleName = roleInfo.getRole();

			// Only a change from the previous row's role name starts a new entry, so repeated
			// names merge only when adjacent. A repeat takes the row's description when its
			// language equals the requested one: rows A/E then A/F with language F end with A's F
			// description.
			if (!firstRoleName.equals(currentRoleName))
			{
				firstRoleName = currentRoleName;
				info = new RoleEntry();
				info.setRoleName(currentRoleName);

				info.setRoleDesc(roleInfo.getDescription());
				userRoles.add(info);
			}
			else
			{
				if (info != null)
				{
					if (language.equals(roleInfo.getLanguage()))
					{
						info.setRoleDesc(roleInfo.getDescription());
					}
				}
			}
			// Roles with FUROL1 = "1" are included and enable All My Roles
			if ("1".equals(roleInfo.getFurole1()))
			{
				info.setIncluded(true);
				addAllMyRoles = true;
			}
		}

		// When no role is included, the user's environment list is checked; any role at the
		// environment level also enables All My Roles. Exceptions from that check are ignored
		// apart from debug logging.
		if (!addAllMyRoles)
		{
			// Check for roles associated at the environment level
			Vector envRola = null;

			try
			{
				envRola = getEnvList(new String[]
				{ userName }, true, true, null,con,objectLook);
				if (!envRola.isEmpty())
					addAllMyRoles = !((EnvironmentEntry) envRola.elementAt(0)).getRoles().isEmpty();
			}
			catch (Exception e)
			{
				/* Log and ignore exceptions */
				if(sE1Logger.isDebug())
				{
					if (envRola.isEmpty())
					{
						StringBuffer sb = new StringBuffer(286);
						sb.append("No Roles Assigned to environment for user ");
						sb.append(userName);

						sE1Logger.debug(7, sb.toString(),null,null,null);
					}
					else
					{
						StringBuffer sb = new StringBuffer(286);
						sb.append("No Roles Assigned to environment ");
						sb.append(((EnvironmentEntry) envRola.elementAt(0)).getEnvironmentName());
						sb.append(" for user ");
						sb.append(userName);

						sE1Logger.debug(7, sb.toString(),null,null,null);
					}
				}

			}
		}

		if (addAllMyRoles)
		{
			String descriptionForALLRoles = getDescriptionForALLRoles(con, objectLook, language);
			// The "*ALL" entry goes to index 0, ahead of every role from the lookup.
			info = new RoleEntry("*ALL", descriptionForALLRoles, false);
			userRoles.add(0, info);
		}

		if ( userRoles.size()==0) 
		{															 
			if(sE1Logger.isDebug())
			{
				StringBuffer sb = new StringBuffer(286);
				sb.append("No Roles returned for User :");
				sb.append(userName);
				sb.append("User Env :");
				sb.append(environment);

				sE1Logger.debug(7, sb.toString(),null,null,null);
			}
		}

		userRoles.trimToSize();
		return userRoles;

	}

	/**
	 * Retrieves the environment list, with the roles of each environment when role names are given.
	 */

	private Vector getEnvList(Object[] userNames,boolean envRolRequest, boolean addRoles,Vector rolelist,JDBDatabaseAccess con, ObjectLookupService objectLook)throws JDBException
	{
		if(sE1Logger.isDebug())
		{
			sE1Logger.debug(7, "JDESignon.getEnvList() : Retrieving environment List.",null,null,null);
		}
		Vector envlist = new Vector();
		RoleEntry urole = null;
		EnvironmentInformation env;

		// Maps role name to RoleEntry so each row's user field finds its role; "*ALL" is found
		// only when rolelist contains it.
		Hashtable codes = new Hashtable();
		if (rolelist != null)
		{
			for (int p = 0; p < rolelist.size(); p++)
			{
				codes.put(((RoleEntry) rolelist.elementAt(p)).getRoleName(), rolelist.elementAt(p));
			}
		}

		String[] pathCodes = parsePathCodesOrAllowedEnvsArray(PATH_CODES);
		EnvironmentInformation[] environments = new EnvironmentLookup(con, objectLook, bootStrapCache).getEnvironmentInformation(userNames,pathCodes,IS_WAN);

		String tempEnvName = "";
		EnvironmentEntry entry =null;
		boolean allMyRoleFound = false;
        String[] envAccessList = null;
          
        // Removes spaces next to the quotes and writes the result back to the static field: "(
        // 'A', 'B' )" becomes "('A','B')", so the default check below works.
        ENV_ACCESS_LIST = ENV_ACCESS_LIST.replaceAll("\'\\s+", "\'");
        ENV_ACCESS_LIST = ENV_ACCESS_LIST.replaceAll("\\s+\'", "\'");

        // The default ('') leaves envAccessList null, so no environment is filtered.
        if((ENV_ACCESS_LIST != null) && !"('')".equals(ENV_ACCESS_LIST))
        {
               envAccessList = parsePathCodesOrAllowedEnvsArray(ENV_ACCESS_LIST);
        }
        
		for (int i = 0; i < environments.length; i++)
		{

                boolean envBasedCheck = false;

                String userName = environments[i].getUser();

			String currentEnvName = environments[i].getEnvironmentName();
                  
                if (envAccessList != null)
                {
                    for(int j = 0;j<envAccessList.length;j++)
                    {
                         if(currentEnvName.equals(envAccessList[j]))
                         {
                               envBasedCheck = true;
                               break;
                         }
                     }
                       
                     // The mode is lower-cased on each row; "allow" skips environments not on the
                     // list and "deny" skips those on it.
                     ENV_ACCESS_LIST_MODE = ENV_ACCESS_LIST_MODE.toLowerCase();

                     if(("allow".equals(ENV_ACCESS_LIST_MODE) && !envBasedCheck) ||
                    		 ("deny".equals(ENV_ACCESS_LIST_MODE) && envBasedCheck))
                            continue;
                 }

		      String environmentDescription = environments[i].getDescription();
				String pathCode = environments[i].getPathCode();

			// Further rows for the current environment add their role to its entry; the first row
			// of a new name creates the entry.
			if (tempEnvName.equals(currentEnvName))
			{

				urole = (RoleEntry) codes.get(userName);
				if (urole != null)
				{
					if (addRoles == true)
					{
						entry.addRole(urole);
					}
				}
				// All My Roles should be an option if any of the roles have been
				// setup as an Authorization Control.
				if (allMyRoleFound == false)
				{
					// The first included role seen in an environment puts the "*ALL" entry from
					// rolelist at the front, once per environment.
					if (urole != null && urole.getInclude())
					{
						allMyRoleFound = true;
						RoleEntry allRoleEntry = (RoleEntry) codes.get("*ALL");
						if (allRoleEntry != null)
						{
							entry.addRole(0, allRoleEntry);		
						}
					}
				}
			}
			else
			{

				// allMyRoleFound resets with each new entry, so each environment can get its own
				// "*ALL" entry.
				tempEnvName = currentEnvName;
				entry = new EnvironmentEntry();
				envlist.add(entry);
				allMyRoleFound = false;
				entry.setEnvironmentName(currentEnvName);
				entry.setDescription(environmentDescription);
				// The path code is stored trimmed.
				entry.setPathCode(pathCode.trim());
				// For user-name lookups no role is attached here; getEnvRoleList adds roles to
				// each entry afterwards.
				if (envRolRequest == false)
				{
					// The names looked up are role names here
					urole = (RoleEntry) codes.get(userName);
					if (urole != null && addRoles)
						entry.addRole(urole);

					// All My Roles should be an option if any of the roles have been
					// setup as an Authorization Control.
					if (urole != null && allMyRoleFound == false)
					{
						if (urole.getInclude())
						{
							allMyRoleFound = true;
							RoleEntry allRoleEntry = (RoleEntry) codes.get("*ALL");
							if (allRoleEntry != null)
							{
								entry.addRole(0, allRoleEntry);
							}
						}
					}
				}
			}
		}

		return envlist;
	}

	/**
	 * Loads the century cut-off value from F9210.
	 */

	private void loadSystemValuesFromF9210(NetManager manager, Hashtable h)
	{
		if(sE1Logger.isDebug())
		{
			sE1Logger.debug(7, "In JDESignon.loadSystemValuesFromF9210()",null,null,null);
		}
		try
		{
			Hashtable output = new Hashtable();
			Hashtable input = new Hashtable();
			// Fetches the single F9210 row whose DTAI is "DCYR" and stores its DVAL, trimmed and
			// parsed, as centuryCutOff in the outer table.
			input.put("DTAI", "DCYR");
			Object obj = manager.callTableIO("F9210", NetConstants.TABLEFETCHSINGLE, -1L, input, output, -1, null);

			if(DBResponse.class.isInstance(obj))
			{
				JASResultSet resultSet = ((DBResponse) obj).getJASResultSet();
				if(resultSet != null && resultSet.getRows() > 0)
				{
					String index = "DVAL";
					Object aValue = null;
					aValue = resultSet.getValue(0, resultSet.getColumn(index));
					try
					{
						// " 50 " becomes 50; a non-numeric DVAL is logged and the key is left out.
						h.put("centuryCutOff", Integer.valueOf(aValue.toString().trim()));
					}
					catch(NumberFormatException nfe)
					{
						sE1Logger.severe(7, getClass().getName() + " F9210 format failed: " + aValue, null, null, nfe);
					}
				}
			}
		}
		catch(Exception e)
		{
			sE1Logger.severe(7,"Exception occured in the JDESignon.loadSystemValuesFromF9210() :" +
						"loadSystemValuesFromF9210 Failed:" + e.getMessage(), null, null, e);
		}
	}
	/**
	 * Loads the CRYR system value from F0010 and sets the currency flag of the session.
	 */
	private void loadSystemValuesFromF0010(NetManager manager, UserSession session, Hashtable h)
	{
		if(sE1Logger.isDebug())
		{
			sE1Logger.debug(7, "In JDESignon.loadSystemValuesFromF0010()",null,null,null);
		}
		try
		{
			Hashtable output = new Hashtable();
			Hashtable hash = new Hashtable();
			// Reads the row for company "00000" and stores CRYR under key 2 in the system
			// variables.
			hash.put("CO", "00000");
			Object obj = manager.callTableIO("F0010", NetConstants.TABLEFETCHSINGLE, -1L, hash, output, -1, null);

			if(DBResponse.class.isInstance(obj))
			{
				JASResultSet resultSet = ((DBResponse) obj).getJASResultSet();
				if(resultSet != null && resultSet.getRows() > 0)
				{
					Object cryf = resultSet.getValue(0, resultSet.getColumn("CRYR"));
					if(cryf != null)
					{
						h.put(new Long(2L), cryf);
					}
					if(cryf instanceof String)
					{
						// "Y" or "Z" turns the session's currency flag on; any other string turns
						// it off, and a non-string value leaves it unchanged.
						if("Y".equals(cryf) || "Z".equals(cryf))
						{
							session.setCurrencyinfo(true);
						}
						else
						{
							session.setCurrencyinfo(false);
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			StringBuffer sb = new StringBuffer(286);
			sb.append("Exception occured in the JDESignon.loadSystemValuesFromF0010() :");
			sb.append(" | loadSystemValuesFromF0010 Failed:");
			sb.append(e.getMessage());
			sb.append(", For User Name : ");
			sb.append(session.getUserName());
			sb.append(", Environment : ");
			sb.append(session.getUserEnvironment());
			sb.append(", Role : ");
			sb.append(session.getUserRole());

			sE1Logger.severe(7, sb.toString(), null, null, e);
		}
	}
	/**
	 * Loads the system values from the F0009 table.
	 */
	private void loadSystemValuesFromF0009(NetManager manager, Hashtable h)
	{
		if(sE1Logger.isDebug())
		{
			sE1Logger.debug(7, "In JDESignon.loadSystemValuesFromF0009()",null,null,null);
		}
		try
		{
			Hashtable hash = new Hashtable();
			Hashtable dhash = new Hashtable();
			
			String index = "SY";
			// Fetches the single row whose SY is four spaces.
			hash.put(index, "    ");
			Object obj = manager.callTableIO("F0009", NetConstants.TABLEFETCHSINGLE, -1L, hash, dhash, -1, null);
			
			if(DBResponse.class.isInstance(obj))
			{
				JASResultSet resultSet = ((DBResponse) obj).getJASResultSet();
				if(resultSet != null && resultSet.getRows() > 0)
				{
					Object aValue = null;
					aValue = resultSet.getValue(0, resultSet.getColumn("SY"));

					// Each non-null column is stored trimmed under a fixed Long key, from 3 up to
					// 57 in the order below; a null column leaves its key absent.
					if(aValue != null)
					{
						h.put(new Long(3L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("ICRG"));
					if(aValue != null)
					{
						h.put(new Long(4L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("IARG"));
					if(aValue != null)
					{
						h.put(new Long(5L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("PBCO"));
					if(aValue != null)
					{
						h.put(new Long(6L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("ALIA"));
					if(aValue != null)
					{
						h.put(new Long(7L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("SYMS"));
					if(aValue != null)
					{
						h.put(new Long(8L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("SYML"));
					if(aValue != null)
					{
						h.put(new Long(9L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("SYMU"));
					if(aValue != null)
					{
						h.put(new Long(10L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("DOT1"));
					if(aValue != null)
					{
						h.put(new Long(11L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("RMR"));
					if(aValue != null)
					{
						h.put(new Long(12L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("ICRR"));
					if(aValue != null)
					{
						h.put(new Long(13L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("IARR"));
					if(aValue != null)
					{
						h.put(new Long(14L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("OFFR"));
					if(aValue != null)
					{
						h.put(new Long(15L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("GLIN"));
					if(aValue != null)
					{
						h.put(new Long(16L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("AF"));
					if(aValue != null)
					{
						h.put(new Long(17L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("DAG"));
					if(aValue != null)
					{
						h.put(new Long(18L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("AGD"));
					if(aValue != null)
					{
						h.put(new Long(19L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("AGR1"));
					if(aValue != null)
					{
						h.put(new Long(20L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("AGR2"));
					if(aValue != null)
					{
						h.put(new Long(21L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("AGR3"));
					if(aValue != null)
					{
						h.put(new Long(22L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("AGR4"));
					if(aValue != null)
					{
						h.put(new Long(23L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("AGR5"));
					if(aValue != null)
					{
						h.put(new Long(24L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("DOT2"));
					if(aValue != null)
					{
						h.put(new Long(25L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("ICRP"));
					if(aValue != null)
					{
						h.put(new Long(26L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("ICRP"));
					if(aValue != null)
					{
						h.put(new Long(27L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("IARP"));
					if(aValue != null)
					{
						h.put(new Long(28L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("OFFP"));
					if(aValue != null)
					{
						h.put(new Long(29L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("DUIN"));
					if(aValue != null)
					{
						h.put(new Long(30L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("DUIA"));
					if(aValue != null)
					{
						h.put(new Long(31L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("AGP1"));
					if(aValue != null)
					{
						h.put(new Long(32L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("AGP2"));
					if(aValue != null)
					{
						h.put(new Long(33L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("AGP3"));
					if(aValue != null)
					{
						h.put(new Long(34L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("AGP4"));
					if(aValue != null)
					{
						h.put(new Long(35L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("AGP5"));
					if(aValue != null)
					{
						h.put(new Long(36L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("MCS"));
					if(aValue != null)
					{
						h.put(new Long(37L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("DOT3"));
					if(aValue != null)
					{
						h.put(new Long(38L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("CBR"));
					if(aValue != null)
					{
						h.put(new Long(39L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("IBCR"));
					if(aValue != null)
					{
						h.put(new Long(40L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("IBAR"));
					if(aValue != null)
					{
						h.put(new Long(41L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("ICO"));
					if(aValue != null)
					{
						h.put(new Long(42L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("UGAP"));
					if(aValue != null)
					{
						h.put(new Long(43L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("UGAR"));
					if(aValue != null)
					{
						h.put(new Long(44L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("UGGL"));
					if(aValue != null)
					{
						h.put(new Long(45L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("IARF"));
					if(aValue != null)
					{
						h.put(new Long(46L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("FLEX"));
					if(aValue != null)
					{
						h.put(new Long(47L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("SYMF"));
					if(aValue != null)
					{
						h.put(new Long(48L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("SEPF"));
					if(aValue != null)
					{
						h.put(new Long(49L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("SEP"));
					if(aValue != null)
					{
						h.put(new Long(50L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("SPL"));
					if(aValue != null)
					{
						h.put(new Long(51L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("NNO"));
					if(aValue != null)
					{
						h.put(new Long(52L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("SYMA"));
					if(aValue != null)
					{
						h.put(new Long(53L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("SYMT"));
					if(aValue != null)
					{
						h.put(new Long(54L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("SYMN"));
					if(aValue != null)
					{
						h.put(new Long(55L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("EFS"));
					if(aValue != null)
					{
						h.put(new Long(56L), aValue.toString().trim());
					}
					aValue = resultSet.getValue(0, resultSet.getColumn("EMS"));
					if(aValue != null)
					{
						h.put(new Long(57L), aValue.toString().trim());
					}
				}
			}
		}
		catch(Exception e)
		{
			// Any exception stops the copying at that column; keys stored before it stay in the
			// table.
			sE1Logger.severe(7, "Exception occured in the JDESignon.loadSystemValuesFromF0009() :" + e.getMessage(), null, null, e);
		}
	}
	/**
	 * Parses a list such as ('A','B') into its quoted values.
	 */

	private String[] parsePathCodesOrAllowedEnvsArray(String plist)
	{
		// Takes the text between the first ( and the first ), splits it on commas and keeps what
		// lies between the first two quotes of each piece: "('A','B')" gives A and B, "('')" gives
		// one empty string. Text without parentheses, or a piece without quotes, throws
		// StringIndexOutOfBoundsException.
		String list = plist.substring(plist.indexOf("(") + 1, plist.indexOf(")"));

		Vector vPathCodes = new Vector();
		StringTokenizer st = new StringTokenizer(list, ",");

		while(st.hasMoreTokens())
		{
			String token = st.nextToken();
			int pos = token.indexOf("'");
			String pathCode = token.substring(pos + 1, token.indexOf("'", pos + 1));
			vPathCodes.add(pathCode);
		}
		return (String[]) vPathCodes.toArray(new String[0]);
	}
	/**
	 * Finds the lookup service for the data session through the loader, passing it under the
	 * "session" property; a ServiceException becomes a JDBException with
	 * OBJECT_LOOKUP_SERVICE_CREATE_FAILED, without the original cause.
	 */
	private static ObjectLookupService createObjectLookupService(Session aSession) throws JDBException
   	{
   		ObjectLookupService objectLook = null;
   		Properties properties = new Properties();
   		properties.put("session",aSession);

   		try {
   			objectLook = ObjectLookupServiceLoader.findService(properties);
   		}
   		catch (ServiceException excp) {
   			throw new JDBException(JDBErrorCode.OBJECT_LOOKUP_SERVICE_CREATE_FAILED);
   		}
   		return objectLook;
   	}
	
	 /**
	  * Carries the login's net manager, role names, language, user and machine key to the executor
	  * thread started in buildUserSession.
	  */
	 class MenuIndexUser implements Runnable
	   {
	      private NetManager mNetManager;
	      private ArrayList mRoles;
	      private String mLanguage;
	      private String mUser;
	      private String mMachine;

	      MenuIndexUser(NetManager netManager, ArrayList roles, String language, String user, String machine)
	      {
	         mNetManager = netManager;
	         mRoles = roles;
	         mLanguage = language;
	         mUser = user;
	         mMachine = machine;
	      }

	      public void run()
	      {
	         // Runs on that executor thread, possibly after the login response has already been
	         // returned.
	         MenuIndex.addRoles(mNetManager, mRoles, mLanguage, mUser, mMachine);
	      }
	   }
}
