package com.brivoza.system.connector.dynamic;

import com.brivoza.base.DSTRule;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.spec.SpecMap;
import com.brivoza.base.util.Statics;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.database.services.base.JDBServiceCache;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.database.services.company.CompanyLookup;
import com.brivoza.database.services.company.ICompanyInformation;
import com.brivoza.database.services.company.ICompanyLookup;
import com.brivoza.database.services.currency.CurrencyLookup;
import com.brivoza.database.services.currency.ICurrencyLookup;
import com.brivoza.database.services.datadictionary.DataDictionaryLookup;
import com.brivoza.database.services.datadictionary.IDataDictionaryLookup;
import com.brivoza.database.services.ledgertype.ILedgerTypeLookup;
import com.brivoza.database.services.ledgertype.LedgerTypeLookup;
import com.brivoza.database.services.spec.SerializedSpecMap;
import com.brivoza.database.services.udc.IUDCLookup;
import com.brivoza.database.services.udc.UDCInformation;
import com.brivoza.database.services.udc.UDCLookup;
import com.brivoza.jas.services.dstrule.DSTRuleLookup;
import com.brivoza.jas.services.userpref.UserDisplayPrefInfo;
import com.brivoza.jas.services.userpref.UserDisplayPrefTagFileInfo;
import com.brivoza.jas.services.userpref.UserInfo;
import com.brivoza.jas.services.userpref.UserPrefLookup;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.kernel.UserOCMContext;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;
import com.brivoza.system.security.UserOCMContextSession;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
* This class represents the AIS session class
*/

public class UserSession implements UserOCMContext, IUserSession {
	// E1Logger
	private static final E1Logger sE1Logger = JdeLog.getE1Logger("com.brivoza.system.connector");
	
	private String userName = null;
	private SecurityToken token = null;
	private String userEnvironmentName = null;
	private String userRole = null;
	private String host = null;
	private int port = 0;
	/**
	 * Code page used when no caller sets one through setCodePage.
	 */
	private String codePage = "1252";
	private UserEnv userEnv = null;
	private RemoteTranContext remoteTranContext = null;

	/**
	 * Both access times start at zero and are set to the current time by initialize(), so a new
	 * session is never seen as timed out.
	 */
	private long lastInboundAccessTime = 0;
	private long lastOutboundAccessTime = 0;
	private boolean isManualCommit = false;
	private long sessionID = 0;
	private String securityUser = null;
	private String securityPassword = null;
	private Hashtable securityMap = null;
	private SecurityServerResponse ssr = null;
	private UserPreference userPref = null;

	/**
	 * A timeout equal to this value disables that timeout check entirely; the timeout values are
	 * in milliseconds.
	 */
	public static final int INFINITE_TIMEOUT = 0;
	public static final int DEFAULT_MANUAL_TIMEOUT = 1200000;
	public static final int DEFAULT_USERSESSION_TIMEOUT = 0;
	/**
	 * These are read once, when the class loads, and are public and mutable, so a change affects
	 * every session at once.
	 */
	public static int OUTBOUND_TIMEOUT = JdeProperty.getProperty("EVENTS", "outbound_timeout", INFINITE_TIMEOUT);
	public static int USERSESSION_TIMEOUT = JdeProperty.getProperty("CACHE", "UserSession", DEFAULT_USERSESSION_TIMEOUT);
	public static int MANUAL_TIMEOUT = JdeProperty.getProperty("INTEROP", "manual_timeout", DEFAULT_MANUAL_TIMEOUT);
	private static final String SYSTEM_DATE_FORMAT=JdeProperty.getProperty("OWWEB","SystemDateFormat","MDE");
	private static final String SYSTEM_DATE_SEPARATOR=JdeProperty.getProperty("OWWEB","SystemDateSeparator","/");
	
	/**
	 * Holds EventType instances; because EventType has no equals override, membership is by
	 * identity with its static constants.
	 */
	private Vector firedEvents = new Vector();

	private boolean sbfConnectorMode = false;

	// JDBj
	private JDBDatabaseAccess specConnection = null;
	private JDBDatabaseAccess DBConnection = null;
	private JDBServiceCache bootStrapCache = null;

	private Session session = null;

	// Services
	private ICompanyLookup mCompanyLookup = null;
	private ICurrencyLookup mCurrencyLookup = null;
	private IDataDictionaryLookup mDataDictionaryLookup = null;
	private ILedgerTypeLookup mLedgerTypeLookup = null;
	private SpecMap mSpecMap = null;
    private IUDCLookup mUDCLookup = null;

	/**
	 * Checks if an event has already been fired.
	 * @param eventType The event type for the event to be checked.
	 * @return If the event has been fired or not.
	 */
	boolean hasFired(UserSessionEvent.EventType eventType) {
		// A duplicate add is not prevented, so the same type can appear more than once; contains
		// still reports it once.
		return firedEvents.contains(eventType);
  	}

	/**
	 * Records a new fired event for the session.
	 * @param eventType The event type for the fired event.
	 */
  	void setFiredEvent(UserSessionEvent.EventType eventType) {
	  firedEvents.add(eventType);
	}


	/**
	 * Creates a user session.
	 * @param sessionID The ID of the user session.
	 * @param user The user.
	 * @param token The Security Token for this user session.
	 * @param userEnvironmentName The userEnvironmentName.
	 * @param userRole The userRole.
	 * @param ssr The SecurityServerResponse associated with this user session.
	 */
	UserSession(long sessionID, String user, SecurityToken token, String userEnvironmentName, String userRole,
                SecurityServerResponse ssr) throws ServerFailureException {
		// Defaults to sbfConnectorMode false, so no JDBj connections or user preferences are
		// loaded.
		this(sessionID, user, token, userEnvironmentName, userRole, ssr, false);
	}

	/**
	 * Creates a user session.
	 * @param sessionID The ID of the user session.
	 * @param user The user.
	 * @param token The Security Token for this user session.
	 * @param userEnvironmentName The userEnvironmentName.
	 * @param userRole The userRole.
	 * @param ssr The SecurityServerResponse associated with this user session.
	 * @param sbfConnectorMode Set to true to use the User Session to execute back-end Business Functions.
	 */
	UserSession(long sessionID, String user, SecurityToken token, String userEnvironmentName, String userRole,
                SecurityServerResponse ssr, boolean sbfConnectorMode) throws ServerFailureException {
		// User and token are checked before any field is set, so a rejected call leaves nothing
		// half-built. ssr is not checked here, but initialize() dereferences it, so a null ssr
		// fails there with a NullPointerException.
		if (user == null) {
			throw new NullPointerException("user");
		}
		if (token == null) {
			throw new NullPointerException("token");
		}
		this.sessionID = sessionID;
		this.userName = user;
		this.token = token;
		this.userEnvironmentName = userEnvironmentName;
		this.userRole = userRole;
		this.ssr = ssr;
		this.sbfConnectorMode = sbfConnectorMode;

		// initialize() must run after every field is assigned, because it reads userName, token,
		// ssr and sbfConnectorMode.
		initialize();
        
    	if (sE1Logger.isDebug()) {
    		StringBuffer logMessage = new StringBuffer(286);
    		logMessage.append("User session ");
    		logMessage.append(sessionID);
    		logMessage.append(" for user ");
    		logMessage.append(userName);
    		logMessage.append(" has been created. ");
    		sE1Logger.debug(13, logMessage.toString(), null, null, null);
    	}		
	}

	/**
	 * Creates a user session.
	 * @param sessionID The ID of the user session.
	 * @param user The user.
	 * @param token The Security Token for this user session.
	 * @param userEnvironmentName The userEnvironmentName.
	 * @param ssr The SecurityServerResponse associated with this user session.
	 */
	UserSession(long sessionID, String user, SecurityToken token, String userEnvironmentName,
                SecurityServerResponse ssr) throws ServerFailureException {
		// Without an explicit role the session uses "*ALL".
		this(sessionID, user, token, userEnvironmentName, "*ALL", ssr);
	}

	private void initialize() throws ServerFailureException {
		userEnv = new UserEnv(userName, null, userEnvironmentName, userRole, null, null, this);
		if (token != null) {
			userEnv.setToken(token);
		}
		remoteTranContext = new RemoteTranContext(userEnv, "");
        // The map is kept so that getSecurityEntry can look up entries later; signOff clears it.
        securityMap = ssr.getSecurityEntryMap();
        Enumeration keyList = securityMap.keys();
        boolean securityEntryFound = false;
        // Only the entry stored under the empty key is used for the session credentials. Without
        // it, construction fails rather than leaving securityUser and securityPassword null.
        while (keyList.hasMoreElements()){
            String key = (String) keyList.nextElement();
            // Take the security credentials from the entry stored under the empty key.
            if (key.equals("")){
                SecurityEntry publicProxyEntry = (SecurityEntry) securityMap.get(key);
                securityUser =  publicProxyEntry.getSecurityUser();
                securityPassword = publicProxyEntry.getSecurityPassword();
                securityEntryFound = true;
                break;
            }

        }
        if (!securityEntryFound)
            throw new ServerFailureException("Cannot find the security entry");
		// Both clocks start now, so the timeouts count from creation and not from the epoch.
		updateLastInboundAccessTime();
		updateLastOutboundAccessTime();
		ObjectLookupService ols = null;
        try
        {
			//createSignonSession
			Properties properties = new Properties();
			// The signon session must be attached to userEnv before the lookup service is found,
			// because the service is located by that session.
			session = new UserOCMContextSession(this);
			userEnv.setSignonSession(session);
			properties.put("session",session);
			
			ols = ObjectLookupServiceLoader.findService(properties);  
			userEnv.setObjectLookupService(ols);
    	} catch (Exception e) {
    		sE1Logger.severe(13, "Unable to get initialize UserSession", null, null, e);
			throw new ServerFailureException (e.getMessage());
    	}
		// The JDBj connections and preferences exist only in connector mode. In other modes
		// DBConnection, specConnection, bootStrapCache and userPref stay null unless set later.
		if (sbfConnectorMode) {
	    	try {
				//obtain userPreference (will create JDBj connections as well)
				bootStrapCache = JDBBootstrapCaches.getBootstrapServiceCache();
				// These must succeed before loadUserPreference runs, which uses DBConnection. Any
				// failure here aborts construction with a ServerFailureException.
				DBConnection = JDBSystem.connect(session, ols);
				specConnection =  JDBSystem.getSpecConnection(session, ols);
	    		loadUserPreference(DBConnection, ols, session);
	    	} catch (Exception e) {
	    		sE1Logger.severe(13, "Unable to get initialize UserSession", null, null, e);
				throw new ServerFailureException (e.getMessage());
	    	}
		}
	}

	/**
	 * Tear-down order: transaction context, then JDBj connections, then the signon session, then
	 * userEnv. A failed connection close is only logged, so the remaining steps still run.
	 */
	public void signOff() {
		if (remoteTranContext != null) {
			remoteTranContext.free();
			remoteTranContext = null;
		}
		try {
			if (DBConnection != null) {
				DBConnection.close();
			}
			if (specConnection != null) {
				specConnection.close();
			}
		} catch (JDBException e) {
    		sE1Logger.severe(13, "Unable to close JDBj connection(s) for UserSession ID " + getSessionID(), null, null, e);
		}
		// Not guarded against null. Construction always assigns session before it can return, so
		// only a repeated sign-off reaches this line after partial cleanup.
		session.signoff();
		if (userEnv != null) {
			userEnv.free();
			userEnv = null;
		}
	
		// After sign-off, getSecurityEntries returns null and getSecurityEntry throws a
		// NullPointerException.
		ssr = null;
		securityMap = null;
    	
    	if (sE1Logger.isDebug()) {
    		StringBuffer logMessage = new StringBuffer(286);
    		logMessage.append("User session ");
    		logMessage.append(sessionID);
    		logMessage.append(" for user ");
    		logMessage.append(userName);
    		logMessage.append(" has been terminated. ");
    		sE1Logger.debug(13, logMessage.toString(), null, null, null);
    	}
 	}

	/**
	 * Obtains the ID of the user session.
	 * @return The ID of the user session.
	 */
	public long getSessionID() {
		return sessionID;
	}

	/**
	 * Returns the user environment.
	 * @return the user environment.
	 */
	public String getUserEnvironment () {
		return userEnvironmentName;
	}

	/**
	 * Returns the user name.
	 * @return the user name.
	 */
	public String getUserName () {
		return userName;
	}

    /**
     * Returns the security user name.
     * @return the security user name.
     */
     public String getSecurityUser () {
       return securityUser;
     }
     /**
     * Returns the security password.
     * @return the security password.
     */
     public String getSecurityPassword () {
      return securityPassword;
     }

	/**
	 * Returns the user role.
	 * @return the user role.
	 */
	public String getUserRole () {
		return userRole;
	}

    /**
	 * Returns SecurityEntryVector
	 * @return Vector of the SecurityEntries
	 */
    
    public Vector getSecurityEntries(){
        if (ssr!=null)
            return ssr.getSecurityEntries();
        return null;
    }
    
	/**
	 * Obtain the UserEnv of this session.
	 * @return The UserEnv of this session.
	 */
	public UserEnv getUserEnv() {
		// Each successful call counts as inbound activity and pushes the timeout forward; a
		// timed-out session throws instead of refreshing.
		if (isInboundTimedout()) {
			throw new InvalidSessionException("The user session " + sessionID + " for user "
											  + userName + " has timed-out for inbound operations."
											  + "  Please login again.");
		}
		updateLastInboundAccessTime();
		return userEnv;
	}

	/**
	 * Sets the host.
	 * @param host The host to set.
	 */
	public void setHost(String host) {
		this.host = host;
	}
	/**
	 * Returns the host.
	 * @return The host.
	 */
	public String getHost() {
		return this.host;
	}

	/**
	 * Sets the port.
	 * @param port The port to set.
	 */
	public void setPort(int port) {
		this.port = port;
	}
	/**
	 * Returns the port.
	 * @return The port.
	 */
	public int getPort() {
		return this.port;
	}

	/**
	 * Sets the codePage.
	 * @param codePage The codePage to set.
	 */
	public void setCodePage(String codePage) {
		this.codePage = codePage;
	}
	/**
	 * Returns the codePage.
	 * @return The codePage.
	 */
	public String getCodePage() {
		return this.codePage;
	}

	/**
	 * Returns null as password.
	 * @return null.
	 */
	public String getUserPassword () {
		return null;
	}

	/**
	 * Returns null as password.
	 * @return null.
	 */
	public String getPassword() {
		return null;
	}

	/**
	 * Returns the AIS remote transaction context for the session.
	 *
	 * @return the AIS remote transaction context for the session.
	 */
	public RemoteTranContext getDefaultRemoteTranContext()
	{
        // Same timeout check and refresh as getUserEnv.
        if (isInboundTimedout()) {
			throw new InvalidSessionException("The user session " + sessionID + " for user "
											  + userName + " has timed-out for inbound operations."
											  + "  Please login again.");
		}
		updateLastInboundAccessTime();
		return remoteTranContext;
	}

	/**
	 * Obtain the time of the last inbound call.
	 * @return The time of the last inbound call.
	 */
	public long getLastInboundAccessTime() {
		return lastInboundAccessTime;
	}

	/**
	 * Obtain the time of the last outbound call.
	 * @return The time of the last outbound access.
	 */
	public long getLastOutboundAccessTime() {
		return lastOutboundAccessTime;
	}

	/**
	 * Updates the time of the last inbound call to the current time.
	 */
	public void updateLastInboundAccessTime() {
		lastInboundAccessTime = System.currentTimeMillis();
	}

	/**
	 * Check if the inbound session has timed-out due to inactivity.
	 * @return If the inbound session has timed-out due to inactivity.
	 */
	public boolean isInboundTimedout() {
		long currentTime = System.currentTimeMillis();

		// The manual timeout applies only in manual commit mode; the general session timeout
		// applies in both modes. For example, with MANUAL_TIMEOUT 1200000 and 1300000 ms idle, a
		// manual-commit session has timed out.
		boolean manualTimedout = (MANUAL_TIMEOUT != INFINITE_TIMEOUT)
			? ((currentTime - getLastInboundAccessTime()) >= MANUAL_TIMEOUT)
			: false;
		boolean userSessionTimedout = (USERSESSION_TIMEOUT != INFINITE_TIMEOUT)
			? ((currentTime - getLastInboundAccessTime()) >= USERSESSION_TIMEOUT)
			: false;

		if (isManualCommit()) {
			return (manualTimedout || userSessionTimedout);
		} else {
			return (userSessionTimedout);
		}
	}

	/**
	 * Check if the outbound session has timed-out due to inactivity.
	 * @return If the outbound session has timed-out due to inactivity.
	 */
	public boolean isOutboundTimedout() {
		// Nothing in this class refreshes the outbound time after construction, so callers must
		// call updateLastOutboundAccessTime themselves.
		boolean outboundTimedout = (OUTBOUND_TIMEOUT != INFINITE_TIMEOUT)
			? ((System.currentTimeMillis() - lastOutboundAccessTime) >= OUTBOUND_TIMEOUT) : false;
		return outboundTimedout;
	}

	/**
	 * Updates the time of the last outbound call to the current time.
	 */
	public void updateLastOutboundAccessTime() {
		lastOutboundAccessTime = System.currentTimeMillis();
	}

	/**
	 * Obtain the manual commit setting.
	 * @return Whether the session is in manual commit mode.
	 */
	public boolean isManualCommit() {
		return isManualCommit;
	}

	/**
	 * Set the commit mode.
	 * @param mode The mode to set.
	 */
	public void setCommitMode(boolean mode) {
		isManualCommit = mode;
	}

	/**
	 * Creates a OneworldTransaction for this session.
	 * @param autoCommit The auto-commit flag of the transaction.
	 * @return OneworldTransaction
	 */
	public OneworldTransaction createOneworldTransaction (boolean autoCommit) {
		// The long session ID is narrowed to int, so IDs above Integer.MAX_VALUE wrap around.
		return new OneworldTransactionImpl ((int)getSessionID(), autoCommit);
	}

	/**
	 * Creates a OneworldTransaction for this session.
	 * <p>
	 * This is equivalent to <code>createOneworldTransaction (true)</code>.
	 * @return OneworldTransaction.
	 */
	public OneworldTransaction createOneworldTransaction () {
		return createOneworldTransaction (true);
	}

	/**
	 * Falls back to the empty-key entry when the key has no entry of its own. A null key makes the
	 * Hashtable throw a NullPointerException.
	 */
	public final SecurityEntry getSecurityEntry(String securityEntryKey) {
		SecurityEntry securityEntry = (SecurityEntry) securityMap.get(securityEntryKey);
		if (null == securityEntry) {
			securityEntry = (SecurityEntry) securityMap.get("");
		}
		return securityEntry;
	}

	public SecurityToken getToken() {
		return token;
	}

	public void setSbfConnectorMode(boolean sbfConnectorMode) {
		this.sbfConnectorMode = sbfConnectorMode;
	}

	public boolean isSbfConnectorMode() {
		return sbfConnectorMode;
	}

	public SecurityToken getSecurityToken() {
    	// Reads the token from userEnv, which signOff sets to null, so this throws after sign-off.
    	// getToken keeps working.
    	return this.userEnv.getToken();
	}

	public JDBDatabaseAccess getUserDBAccess() {
		return DBConnection;
	}

	public void setUserDBAccess(JDBDatabaseAccess theConnection) {
		DBConnection = theConnection;
	}

	public JDBDatabaseAccess getSpecDBAccess() {
		return specConnection;
	}

	public UserPreference getUserPreference() {
		return userPref;
	}

	/**
	 * Each lookup below is created lazily and then cached for the session's life. Outside
	 * connector mode it is built with null connections and cache.
	 */
	public ICompanyLookup getCompanyLookup() {
		if (mCompanyLookup == null) {
			mCompanyLookup = new CompanyLookup(DBConnection, bootStrapCache, userEnv.getObjectLookupService());
		}
		return mCompanyLookup;
	}

	public ICurrencyLookup getCurrencyLookup() throws JDBException {
		if (mCurrencyLookup == null) {
			mCurrencyLookup = new CurrencyLookup(DBConnection, bootStrapCache, userEnv.getObjectLookupService());
		}
		return mCurrencyLookup;
	}

	public IDataDictionaryLookup getDataDictionaryLookup() throws JDBException	{
		if (mDataDictionaryLookup == null) {
			mDataDictionaryLookup = new DataDictionaryLookup(getSpecMap());
		}
		return mDataDictionaryLookup;
	}

	public ILedgerTypeLookup getLedgerTypeLookup() throws JDBException {
		if (mLedgerTypeLookup == null) {
			mLedgerTypeLookup = new LedgerTypeLookup(DBConnection, bootStrapCache, userEnv.getObjectLookupService());
		}
		return mLedgerTypeLookup;
	}

	public IUDCLookup getUDCLookup() throws JDBException {
		if (mUDCLookup == null) {
			mUDCLookup = new UDCLookup(DBConnection, userEnv.getObjectLookupService(), bootStrapCache,
                    getSecurityToken(), getUserEnvironment(), getUserRole());
		}
		return mUDCLookup;
	}

	private void loadUserPreference(JDBDatabaseAccess connection, ObjectLookupService ols, Session svc) throws Exception
	{
		// userPref is assigned before the loaders run, so a failure leaves it partly populated.
		userPref = new UserPreference();
		try {
			// Call smaller util classes to load user preference
	    		loadUser(userName, userPref, ols, connection);
	    		loadUserDisplayPreference(userName, svc, userPref, ols, connection);
	    		loadUserDisplayPreferenceTagFile(userName, userPref, ols, connection);
	    		loadCurrencyEnvironment(userPref, ols, connection);
	    		loadDSTRule(userPref, ols, connection);
		} catch (Exception e) {
			// Rethrow the error to caller
			throw e;
		}
	}

	/**
     * loadUser
     *
     * Load UserInfo into given userPref
     * @param   curUser 		The current user
     * @param   userPref 		The user preference object which will be populated based on user info
     * @return  none
     */
    private void loadUser (String curUser, UserPreference userPref, ObjectLookupService ols, JDBDatabaseAccess con)
												    	throws Exception
    {

		// get user info
        UserInfo user = (new UserPrefLookup(con, ols, bootStrapCache)).getUserInfo(curUser);

		// A user with no record leaves those fields, including the user name, unset on userPref.
		if (user != null) {
			userPref.setMenuIden(user.getMenuID());
			userPref.setOutQue(user.getOutQueue());
			userPref.setBatchQue(user.getBatchQueue());
			userPref.setJobPriority(user.getJobPriority());
			userPref.setOutputPriority(user.getOutputPriority());
			userPref.setLoggingLevel(user.getLoggingLevel());
			userPref.setLoggingSeverity(user.getLoggingSeverity());
			userPref.setLoggingMessage(user.getLoggingMsg());
			userPref.setPrintFileLib(user.getPrintFileLib());
			userPref.setAuthMask(user.getAuthMask());
			userPref.setJobMask(user.getJobMask());
			userPref.setKnowlMask(user.getKnowlMask());
			userPref.setDeptMask(user.getDeptMask());
			userPref.setAddrNum(user.getAddrNum());
			userPref.setUserType(user.getUserType());
			userPref.setProgId(user.getProgID());
			userPref.setMenuTravel(user.getMenuTravel());
			userPref.setComEntry(user.getComEntry());
			userPref.setCurLib(user.getCurLib());
			userPref.setIniProgram(user.getIniProgram());
			userPref.setLevelDisplay(user.getLevelDisplay());
			userPref.setFastPath(user.getFastPath());
        	userPref.setUser(curUser);
		}
    }

    /**
     * loadUserDisplayPreference
     *
     * Load UserDisplayPrefInfo into given userPref.  All
     * related info such as language code will be read
     * from UDC based on language preference for this user
     * @param   curUser 		The current user
     * @param   userPref 		The user preference object which will be populated based on user info
     * @return  none
     */
    private void loadUserDisplayPreference (
    				String curUser,
			    	Session siteSession,
			    	UserPreference userPref,
			    	ObjectLookupService ols,
			    	JDBDatabaseAccess con) throws Exception
    {
		Locale locale;
		// These defaults are used when the user has no display preferences. The locale is then
		// built from empty strings.
		String country = " ";
		String language = "";
        String languagePref = "";
        String variant = "";
        String dateSeparator;
        boolean rtlLayout=false;
        String jdeDateFormat=SYSTEM_DATE_FORMAT.trim();
        // A configured separator of "*" stands for a single space.
        dateSeparator= SYSTEM_DATE_SEPARATOR.equals("*") ? " " : SYSTEM_DATE_SEPARATOR.trim();
		locale = new Locale(language, variant);
        UserDisplayPrefInfo userDisPref = null;
        String dstRuleKey = "";

        //get UserDisplayPrefInfo
        userDisPref = (new UserPrefLookup(con, ols, bootStrapCache)).getUserDisplayPrefInfo(curUser);

        if (userDisPref != null) {

            languagePref = userDisPref.getLanguage();
            // From user preference get language (languagePref), country/region, decimal format
            language = getLanguageCode(siteSession, languagePref, ols, con);

            // split a code such as en_US into language and country
            int x;
            // For example, "en_US" gives language "en" and variant "US", which becomes the country
            // part of the Locale.
            if ((x=language.indexOf('_')) != -1) {
              variant = language.substring(x+1);
              language = language.substring(0, x);
            }

            locale = new Locale(language, variant);

            country = userDisPref.getCountry();
	     // The user's own separator and format override the system ones only when they are
	     // non-empty; the format is tested after trimming, but the separator is not.
	     if(userDisPref.getDateSeparator() != null && userDisPref.getDateSeparator().length() != 0)
	           dateSeparator = userDisPref.getDateSeparator();
	     if(userDisPref.getDateFormat() != null && userDisPref.getDateFormat().trim().length() != 0)
               jdeDateFormat=userDisPref.getDateFormat();
            rtlLayout=userDisPref.getRtlLayout();
            // get the dstRuleKey which we will later need to retrieve the DSTRule
            dstRuleKey = userDisPref.getDstRule();

	    	   userPref.setCompany(userDisPref.getCompany());
	    	   userPref.setDecimalFormat(userDisPref.getDecimalFormat(locale));
	    	   userPref.setVersionPrefix(userDisPref.getVersionPrefix());
	    	   userPref.setUserTimeZone(userDisPref.getUserTimeZone());
	    	   userPref.setTimeFormat(userDisPref.getTimeFormat());

        }  // end userDisPref != null

	   userPref.setCountryPreference(country);
	   userPref.setLanguagePreference(languagePref);
	   userPref.setRtlLayout(rtlLayout);
		userPref.setDateSeparator(dateSeparator);
		userPref.setDateFormat(jdeDateFormat);
	    userPref.setLocale(locale);
	    userPref.setDstRuleKey(dstRuleKey);
	    String propFile = "com.brivoza.jas.res.OWResource";
	    // The bundle is looked up for the resolved locale, with the standard ResourceBundle
	    // fallback to less specific locales.
	    userPref.setMessageResourceBundle(ResourceBundle.getBundle(propFile, locale));
    }

    /**
	 * Get the code which works with locale.  This code is found
	 * in the User Defined Code (UDC).
	 *
	 * @param siteSession SecurityServerSite session object
	 * @param language language preference for user.
	 */
    private String getLanguageCode(Session siteSession,
								   String language,
								   ObjectLookupService ols,
								   JDBDatabaseAccess con) throws Exception
	{
		String value = null;
		// Reads language-preference entries under UDC codes "01"/"LP", using the signon session's
		// own credentials.
		UDCInformation udc = (new UDCLookup(con, ols, bootStrapCache, siteSession.getUser(), siteSession.getPassword(), siteSession.getToken(), siteSession.getEnvironment(), siteSession.getRole())).getOverallUDCInformation("01", "LP", language, true);

		if (udc != null) {
			value = udc.getLanguageCode();
		}

		// Never returns null; a missing entry becomes the empty string.
		if (value != null) {
			value = value.trim();
		}
		else {
			value = "";
		}

        return value;
    }

	/**
     * loadUserDisplayPreferenceTagFile
     *
     * Load tag file info into given userPref
     * @param   curUser 		The current user
     * @param   userPref 		The user preference object which will be populated based on user info
     * @return  none
     */
    private void loadUserDisplayPreferenceTagFile (
    					String curUser, UserPreference userPref,
    					ObjectLookupService ols, JDBDatabaseAccess con) throws Exception
    {

		UserDisplayPrefTagFileInfo userDisPref = (new UserPrefLookup(con, ols, bootStrapCache)).getUserDisplayPrefTagFileInfo(curUser);
        if (userDisPref != null) {
             userPref.setIconDisplay(userDisPref.getIconDisplay());
             // Multi-language is set from the machine key, the same value that is passed to
             // setMachinekey.
             userPref.setMultiLing(userDisPref.getMachinekey());
             userPref.setConfiguration(userDisPref.getConfiguration());
             userPref.setMachinekey(userDisPref.getMachinekey());
         }
    }

    /**
     * loadCurrencyEnvironment
     *
     * Load Currency Environment Information and set value to UserPreference object.
     * @param   userPref 		The user preference object which will be populated based on company info
     * @return  none
     */
    private void loadCurrencyEnvironment (UserPreference userPref, ObjectLookupService ols, JDBDatabaseAccess con) throws Exception
    {
 		// The company information is used without a null check.
 		ICompanyInformation compInfo = (new CompanyLookup(con, bootStrapCache, ols)).getCompanyInformation();
        userPref.setCurrencyinfo(compInfo.isCurrencyEnvironment());
        userPref.setCurrencyEnvironment(compInfo.getCurrencyEnvironmentValue());
    }

	/**
     * loadDSTRule
	 *
	 * This method will load the DSTRule given what is in the userPreference
	 * If no key is set then a default DSTRule will be assigned.
     * @param   userPref 		The user preference object which will be populated
     * @return  none
	 */
	private void loadDSTRule(UserPreference userPref, ObjectLookupService ols, JDBDatabaseAccess con) throws Exception	{

		DSTRule dstRule = null;

		// A null or blank key produces a default DSTRule, so userPref always gets a non-null rule
		// when no lookup is needed.
		if (!Statics.isNullOrBlank(userPref.getDstRuleKey()))	{

			dstRule = (new DSTRuleLookup(con, ols, bootStrapCache)).getDSTRule(userPref.getDstRuleKey());
		}
		else {
			dstRule = new DSTRule();
		}

		userPref.setDstRule(dstRule);
	}

	public SpecMap getSpecMap() throws JDBException {
		if (mSpecMap == null) {
			mSpecMap = new SerializedSpecMap(session, specConnection, bootStrapCache);

		}
		return mSpecMap;
	}

	/**
	 * These maps are not supported by this session, and callers always receive null.
	 */
	public HashMap getLedgerTypeInfoMap() {
		return null;
	}

	public HashMap getCurrencyInfoMap() {
		return null;
	}

	public HashMap getCompanyInfoMap() {
		return null;
	}

	public HashMap getIERModuleMap() {
		return null;
	}

	public HashMap getBSFNBLCSpecMap() {
		return null;
	}

	public HashMap getERSpecExistMap() {
		return null;
	}

	public HashMap getBSFNSpecExistMap() {
		return null;
	}

	public ConcurrentHashMap getRowSecurityEntries() {
		return null;
	}

}
