package com.brivoza.jas.net;

import com.brivoza.base.ErrorItem;
import com.brivoza.base.resource.UserPreference;
import com.brivoza.base.util.Statics;
import com.brivoza.jas.JASProperty;
import com.brivoza.system.security.SecurityToken;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Connection to the JAS service dispatcher. Each instance keeps the
 * session id and login data of a signed on user and sends its
 * requests through the dispatcher.
 */
public class NetConnection implements NetConstants {
  /**
   * Fired to listeners by both logout and changePassword.
   */
  public final static String EVENT_LOGOUT = "EVENT_LOGOUT";
  public final static int DEFAULT = -3;
  /**
   * isSync treats SYNC as synchronous regardless of the connection's sync flag, ASYNC as
   * asynchronous regardless, and DEFAULT by the flag.
   */
  public final static int SYNC = -1;  //make an async call not async...wait
  public final static int ASYNC = -2; //make a sync call async...do not wait
  public final static int eSecValid = 0, eSecUnknownUser = 1, eSecInvalidPassword = 2, eSecAlterFailed = 3, eSecInvalidVersion = 4,
		  eSecUserDisabled = 5, eSecPwdUsed = 6, eSecIncompatibleSecMode = 7, eSecPasswordExpired = 8, eSecPasswordAboutExpired = 9;

  public static String SESSION_ID = "SESSIONID";
  private boolean sync = false;
  
  private long sessionID = -1;
  private JASServiceDispatcher iServletProxy;

  private String username, longusername, password, environment, role;

  private SecurityToken token = null;
  
  private Hashtable vars = new Hashtable();
  private UserPreference preference = null;

  private Vector actionListeners = new Vector();
  private LoginResponse loginResult;
  /**
   * Shared by all connections in the JVM; it exists only when ReuseNetConnection was true at class
   * load, otherwise it stays null.
   */
  private static Hashtable cachedConnections = null;
  
  private static boolean cacheConnectionFlag = false;
  /**
   * Counts the callers holding this cached connection; logout signs off only when the count is 1
   * or less.
   */
  private int connectionReference; // counter for reference to the cached connection
  private String cacheKey; // key under which this connection is cached

  static {
    // Read once at class load, so changing the property later has no effect on this JVM.
    cacheConnectionFlag = JASProperty.getProperty("WEB DEVELOPMENT","ReuseNetConnection",false);
    if (cacheConnectionFlag)
      cachedConnections = new Hashtable();
  }

  /**
   Creates a connection that sends its calls through the given dispatcher.
   @param servlet the service dispatcher
   */
  public NetConnection(JASServiceDispatcher servlet)  {
    iServletProxy = servlet;
  }

  /**
   * Session attribute to use with the connection.  A null value removes the attribute.
   @param name attribute name
   @param obj attribute value
   */
  public void putVar(Object name, Object obj)  {
    // Hashtable rejects null keys and values, so a null name is ignored and a null value removes
    // the entry instead of being stored.
    if (name == null) return;

	if (obj == null) vars.remove(name);
	else vars.put(name, obj);
  }

  /**
   * Get a session attribute object previously set by putVar.
   @param name attribute name
   */
  public Object getVar(Object name)  {
    return (name != null) ? vars.get(name) : null;
  }

  public void addListener(ActionListener l) {
	// A listener already registered is not added twice, so it is notified once per event.
	if(!actionListeners.contains(l)) actionListeners.addElement(l);
  }

  public void removeListener(ActionListener l) {
	actionListeners.removeElement(l);
  }

  //************************
  // PUBLIC FUNCTIONS
  //************************

  public long getSessionID() {
    return sessionID;
  }

  public String getUsername() {
    return username;
  }

  public String getLongUsername() {
    return longusername;
  }

  public String getEnvironment() {
    return environment;
  }

  public String getRole() {
    return role;
  }

  public String getPassword() {
    return password;
  }
  public SecurityToken getToken(){
	  return token;
  }
  public JASServiceDispatcher getJASServiceDispatcher()  {
    return iServletProxy;
  }

  private void incrementConnectionReference(){
    connectionReference++;
  }

  /**
   * The key joins user, role and environment with underscores, upper-cases that part and prefixes
   * the password, which is not upper-cased. For example "ab", "r", "e" and password "p" give
   * "p_AB_R_E" before hashing. A null user throws NullPointerException.
   */
  private static String getConnectionKey(String user, String password, String role, String environment) throws JASServiceException{
    StringBuffer sb = new StringBuffer(user);
    sb.append('_').append(role).append('_');
    sb.append(environment);

    byte[] cleartext = (password+"_"+ sb.toString().toUpperCase()).getBytes();

    byte[] thedigest = null;
    try {
      java.security.MessageDigest alg = java.security.MessageDigest.getInstance("SHA-1");
      alg.update(cleartext);
      thedigest = alg.digest();
      // The SHA-1 bytes become a String through the platform default charset; keys are only
      // compared inside this JVM, so the decoding stays consistent.
      return new String(thedigest);
    }catch (Exception e) {
      throw new JASServiceException(e.toString());
    }
  }

  public Object getReleaseLevel() throws JASServiceException {
	return callJAS("com.brivoza.jas.JDESignon", "getReleaseLevel", new Object[0]);
  }

  public LoginResponse getALLRoles( String excludedRoles, boolean rolesOnly, boolean countOnly ) throws JASServiceException {
	Hashtable loginData = new Hashtable();

	loginData.put("SESSIONID", String.valueOf(sessionID));
	// excludedRoles travels under the LANGUAGE key; a null value throws NullPointerException at
	// trim.
	loginData.put("LANGUAGE", excludedRoles.trim().toUpperCase());
	loginData.put("DESC", rolesOnly ? "true" : "false");

	Object result = callJAS("com.brivoza.jas.JDESignon", "getAllRoles", new Object[] {null, loginData} );
	return getLoginResultError(result);
  }

  public LoginResponse getRolesForUser( String username, String environment, String excludedRoles, boolean rolesOnly, boolean countOnly, boolean useFlags, boolean includeVirtual) throws JASServiceException {
	return this.getRolesForUser(username, environment, excludedRoles, null, rolesOnly, countOnly, useFlags, includeVirtual);
  }
  public LoginResponse getRolesForUser( String username, String environment, String excludedRoles, boolean rolesOnly, boolean useFlags, boolean includeVirtual) throws JASServiceException {
	// This overload always sends countOnly as true.
	return this.getRolesForUser(username, environment, excludedRoles, null, rolesOnly, true, useFlags, includeVirtual);
  }

  public LoginResponse getRolesForUser( String username, String environment, String excludedRoles, Calendar nowDate, boolean rolesOnly, boolean countOnly, boolean useFlags, boolean includeVirtual) throws JASServiceException {
	Hashtable loginData = new Hashtable();

	loginData.put("SESSIONID", String.valueOf(sessionID));
	// username, excludedRoles and environment must be non-null, or upper-casing and trimming throw
	// NullPointerException.
	loginData.put("USER", username.toUpperCase());
	loginData.put("LANGUAGE", excludedRoles.trim().toUpperCase());
	loginData.put("ENVIRONMENT", environment.trim().toUpperCase());
	if (nowDate != null) {
		loginData.put("YEAR", String.valueOf(nowDate.get(Calendar.YEAR)));
		// Calendar.MONTH is zero-based, so January is sent as "0" and December as "11".
		loginData.put("MONTH", String.valueOf(nowDate.get(Calendar.MONTH)));
		loginData.put("DAY", String.valueOf(nowDate.get(Calendar.DATE)));
	}
	loginData.put("DESC", rolesOnly ? "true" : "false");
	loginData.put("IN*ALL", countOnly ? "true" : "false");
	loginData.put("USEENVIRON", useFlags ? "true" : "false");

	Object result = callJAS("com.brivoza.jas.JDESignon", "getRolesForUser", new Object[] {null, loginData} );
	return getLoginResultError(result);
  }

  private Object callLogin(JASServiceDispatcher servlet, String username, String password, String environment, String role, int loginType)
  throws JASServiceException  {
    Hashtable loginData = new Hashtable();

    // User and password go as given, while environment and role are trimmed and upper-cased; a
    // null environment or role throws NullPointerException.
    loginData.put("USER", username);
    loginData.put("PASSWORD", password);
    loginData.put("ENVIRONMENT", environment.trim().toUpperCase());
    loginData.put("ROLE", role.trim().toUpperCase());
    loginData.put("LOGINTYPE", loginType);

    return callJAS("com.brivoza.jas.JDESignon", "jdeSignon", new Object[] {null, loginData});
  }

  private Object callValidate(JASServiceDispatcher servlet, SecurityToken token, String environment, String role, int loginType)
  throws JASServiceException  {
    Hashtable loginData = new Hashtable();

    loginData.put("TOKEN", token);
    loginData.put("ENVIRONMENT", environment.trim().toUpperCase());
    loginData.put("ROLE", role.trim().toUpperCase());
    loginData.put("LOGINTYPE", loginType);

    return callJAS("com.brivoza.jas.JDESignon", "jdeSignon", new Object[] {null, loginData});
  }

  private static LoginResponse getLoginResultError(Object loginResult)
  throws JASServiceException {
    // An error response becomes an exception carrying its code and the descriptions of its items;
    // anything else that is not a LoginResponse, including null, throws "Invalid response".
    if (!(loginResult instanceof LoginResponse)) {
      if (loginResult instanceof JASErrorResponse) {
		JASErrorResponse errorResponse = (JASErrorResponse)loginResult;
		StringBuffer errorMessageBuffer = new StringBuffer("Login Response fail: error code=");
		errorMessageBuffer.append( errorResponse.getErrorCode() );
		ErrorItem[] errors = errorResponse.getErrors();
		if ( null != errors ) {
		  for ( int index = 0; index < errors.length; ++index ) {
		  	errorMessageBuffer.append( errors[index].getAlphaDescription() ).append( " " );
		  }
		}
		throw new JASServiceException(errorMessageBuffer.toString());
      }
      throw new JASServiceException("Invalid response");
    }
    return (LoginResponse)loginResult;
  }

  /**
   * Create a connection and validate the security token for the role *ALL.
   Returns the connection if a session was obtained, otherwise the login response.
       @param servlet the service dispatcher
       @param token the security token
       @param environ the environment
   */
  public static Object createNetConnectionToken(JASServiceDispatcher servlet,
  SecurityToken token, String environ)
  throws JASServiceException {
	return createNetConnectionToken(servlet, token, environ, "*ALL");
  }

  /**
   * Create a connection and validate the security token.
   Returns the connection if a session was obtained, otherwise the login response.
       @param servlet the service dispatcher
       @param token the security token
       @param environ the environment
       @param role the role
   */
  public static Object createNetConnectionToken(JASServiceDispatcher servlet,
  SecurityToken token, String environ, String role)
  throws JASServiceException {
	return createNetConnectionToken(servlet, token, environ, role, 0);
  }
  /**
   * Create a connection and validate the security token.
   Returns the connection if a session was obtained, otherwise the login response.
       @param servlet the service dispatcher
       @param token the security token
       @param environ the environment
       @param role the role
       @param loginType the login type
   */
  public static Object createNetConnectionToken(JASServiceDispatcher servlet,
  SecurityToken token, String environ, String role, int loginType)
  throws JASServiceException {
    Object obj;
    NetConnection proxy = new NetConnection(servlet);
    obj = proxy.validateToken(token, environ, role, loginType);
 
    // The cast holds because validateToken returns a LoginResponse or throws.
    Long sid = getSID((LoginResponse)obj);
    if (sid != null)
      return proxy;
    else
      return obj;
  }

  /**
   * Validate the security token for the role *ALL to obtain a session.
       @param token the security token
       @param environ the environment
   */
  public LoginResponse validateToken(SecurityToken token, String environ)
  throws JASServiceException {
	// Defaults to role *ALL and login type 0.
	return validateToken(token, environ, "*ALL", 0);
  }

  /**
   * Validate the security token to obtain a session.
       @param token the security token
       @param environ the environment
       @param role the role
       @param loginType the login type
   */
  public LoginResponse validateToken(SecurityToken token, String environ, String role, int loginType)
  throws JASServiceException {
    Object loginResult = callValidate(iServletProxy, token, environ, role, loginType);
    return setLoginResponse(getLoginResultError(loginResult));
  }

    /**
   * Create a connection and log in with an empty role.
   Returns the connection if a session was obtained, otherwise the login response.
       @param servlet the service dispatcher
       @param username the user
       @param password the password
       @param environ the environment
   */
  public static Object createNetConnection(JASServiceDispatcher servlet,
  String username, String password, String environ)
	throws JASServiceException {
	// Logs in with an empty role, unlike login(username, password, environ), which uses *ALL.
	return createNetConnection(servlet, username, password, environ, "");
  }

  /**
   * Create a connection and log in.
   Returns the connection if a session was obtained, otherwise the login response.
       @param servlet the service dispatcher
       @param username the user
       @param password the password
       @param environ the environment
       @param role the role
   */
  public static Object createNetConnection(JASServiceDispatcher servlet,
  String username, String password, String environ, String role)
  throws JASServiceException {
	return createNetConnection(servlet, username, password, environ, role, 0);
  }

  /**
   * Create a connection and log in, reusing a cached connection when connection reuse is enabled.
   Returns the connection if a session was obtained, otherwise the login response.
       @param servlet the service dispatcher
       @param username the user
       @param password the password
       @param environ the environment
       @param role the role
       @param loginType the login type
   */
  public static Object createNetConnection(JASServiceDispatcher servlet,
  String username, String password, String environ, String role, int loginType)
  throws JASServiceException  {
    Object obj;
    String cacheConnectionKey = null;

    if (cacheConnectionFlag) {
      // The password is hashed before it enters the key, and getConnectionKey hashes the combined
      // string again. A null password throws NullPointerException.
      byte[] cleartext = password.getBytes();

      byte[] thedigest = null;
      try {
       java.security.MessageDigest alg = java.security.MessageDigest.getInstance("SHA-1");

       alg.update(cleartext);
       thedigest = alg.digest();
      }
      catch (Exception e) {
        throw new JASServiceException(e.toString());
      }

      cacheConnectionKey = getConnectionKey(username,new String(thedigest),role, environ);
      // On a cache hit, no login is made and the servlet argument is ignored; the shared
      // connection only gains a reference.
      if ((obj = cachedConnections.get(cacheConnectionKey)) != null) {
        ((NetConnection)obj).incrementConnectionReference();
        return (NetConnection)obj;
      }
    }

    NetConnection proxy = new NetConnection(servlet);
    obj = proxy.login(username, password, environ, role, loginType);

    // A response without a session id is returned to the caller and never cached.
    Long sid = getSID((LoginResponse)obj);
    if (sid != null) {
      if (cacheConnectionFlag) {
        cachedConnections.put(cacheConnectionKey, proxy);
        proxy.cacheKey = cacheConnectionKey;
        // The first caller of a newly cached connection starts the reference count at 1.
        proxy.incrementConnectionReference();
      }
      return proxy;
    }
    else
      return obj;
  }

  /**
   * Log in with the role *ALL to obtain a session.
       @param username the user
       @param password the password
       @param environ the environment
   */
  public LoginResponse login(String username, String password, String environ)
  throws JASServiceException {
	return login(username, password, environ, "*ALL", 0);
  }

  /**
   * Log in to obtain a session.
       @param username the user
       @param password the password
       @param environ the environment
       @param role the role
   */
  public LoginResponse login(String username, String password, String environ, String role)
  throws JASServiceException {
  	return login(username, password, environ, role, 0);
  }
	/**
	 * Log in to obtain a session.  The password of the response is replaced by its SHA-1 digest.
         @param username the user
         @param password the password
         @param environ the environment
         @param role the role
         @param loginType the login type
	 */
	public LoginResponse login(String username, String password, String environ, String role, int loginType)
	throws JASServiceException {
		Object loginResult = callLogin(iServletProxy, username, password, environ, role, loginType);
		LoginResponse loginResponse = getLoginResultError(loginResult);

		// Runs only after a successful response, since getLoginResultError throws on failure. The
		// PASSWORD entry, and so getPassword, then holds the SHA-1 digest decoded as a String, not
		// the clear text.
		byte[] cleartext = password.getBytes();

		byte[] thedigest = null;
		try {
	  		MessageDigest alg = MessageDigest.getInstance("SHA-1");

	  		alg.update(cleartext);
	  		thedigest = alg.digest();
		}
		catch (Exception e) {
	  		throw new JASServiceException(e.toString());
		}
		loginResponse.put("PASSWORD", new String(thedigest));

		return setLoginResponse(loginResponse);
	}

  private LoginResponse setLoginResponse( LoginResponse loginResult ) throws JASServiceException
  {
    this.loginResult = loginResult;
    // loginResult is stored even on failure; a missing Sessionid marks the response with Status -1
    // and ErrorMsg 340 and leaves the session fields untouched.
    Long sid = (Long)loginResult.get("Sessionid");
    if (sid == null) {
      loginResult.put(new String("Status"), new Integer(-1));
      loginResult.put(new String("ErrorMsg"), new Integer(340));
      return loginResult;
    }

	putVar(SESSION_ID, sid);

    sessionID = sid.longValue();
    username = (String)loginResult.get("USER");
    longusername = (loginResult.get("LONGUSER") == null) ? "" : (String)loginResult.get("LONGUSER");
    password = (String)loginResult.get("PASSWORD");
    environment = (String)loginResult.get("ENVIRONMENT");
    role = (String)loginResult.get("ROLE");
    preference = (UserPreference)loginResult.get("Preference");
    // The first token received is kept; later logins on the same connection do not replace it.
    if (token == null) // You cant set the token twice
        token = (SecurityToken)loginResult.get("TOKEN");
    
    return loginResult;

  }

  public LoginResponse getLoginResult()  {
    return loginResult;
  }

  /**
   * Log in as the default anonymous user.
   */
  public LoginResponse loginAsAnon()
  throws JASServiceException {
    Object loginResult;
    loginResult = callJAS("com.brivoza.jas.AnonAccess", "loginAsAnonDefault", new Object[] {null});
    return setLoginResponse(getLoginResultError(loginResult));
  }

  /**
   * Log in as an anonymous user.
   */
  public LoginResponse loginAsAnon(String username, String role, String environ, String profile )
  throws JASServiceException {
    Object loginResult;
    loginResult = callJAS("com.brivoza.jas.AnonAccess", "loginAsAnon", new Object[] {null, username, role, environ, profile});
    LoginResponse response = getLoginResultError(loginResult);
    return setLoginResponse( response );
  }

  public static Long getSID(LoginResponse loginResult) {
    Long sid = (Long)loginResult.get("Sessionid");

    if (sid == null)
      return null;

    return sid;
  }

  //**********************************************
  //Logout
  //**********************************************
  /**
   * Log out of JDE.  A cached connection that is still referenced is only released.
   @return the logout response, or null if nothing was signed off
   */
  public LoginResponse logout()
  throws JASServiceException {
	LoginResponse loginResult;

    // With reuse on, a connection held by more than one caller is only released; the last holder
    // removes it from the cache and then signs off. Connections not taken from the cache have a
    // null cacheKey and skip the removal.
    if (cacheConnectionFlag) {
      if (connectionReference > 1) {
        connectionReference--;
		return null;
      }
      else if (cacheKey != null) {
        cachedConnections.remove(cacheKey);
      }
    }

    if (sessionID == -1)
      return null;

    // Listeners are notified while the session id is still set.
    fireEvent(EVENT_LOGOUT);

    Hashtable logoutData = new Hashtable();
    logoutData.put("SESSIONID", String.valueOf(sessionID));
    logoutData.put("SIGNOFF",   new Boolean(true));
    // The session id is cleared before the sign-off call, so the dispatcher receives -1 and the id
    // travels only in logoutData. If the call throws, the connection already reports no session.
    sessionID = -1;
    Object result = callJAS("com.brivoza.jas.JDESignon", "jdeSignon", new Object[] {null, logoutData});
    loginResult = getLoginResultError(result);

    return loginResult;
  }

  /**
   * Change user password.
   @param username the user
   @param oldpass the current password
   @param newpass the new password
   @return the response, or null if there is no session
   */
  public LoginResponse changePassword(String username, String oldpass, String newpass)
  throws JASServiceException {
    LoginResponse loginResult;

    if (sessionID == -1)
      return null;

    // Listeners get EVENT_LOGOUT, but the session id is kept.
    fireEvent(EVENT_LOGOUT);	//just like logout

    Hashtable alterData = new Hashtable();
    alterData.put("SESSIONID", String.valueOf(sessionID));
    alterData.put("SECALTER",   new Boolean(true));
    // When the name matches the long user name, ignoring case, the short user name is sent
    // instead.
    if (getLongUsername() != null && getLongUsername().equalsIgnoreCase(username))
      alterData.put("USER", getUsername());
    else
      alterData.put("USER", username.trim().toUpperCase());
    alterData.put("PASSWORD", oldpass);
    alterData.put("NEWPASSWORD", newpass);

    Object result = callJAS("com.brivoza.jas.JDESignon", "jdeSignon", new Object[] {null, alterData});
    loginResult = getLoginResultError(result);

    return loginResult;
  }

  //************************************
  // Internal functions
  //************************************

    public void setSessionID(long id)  {
        sessionID = id;
    }

    public boolean isLoggedIn() throws JASServiceException {
    	// The local check avoids a remote call when no session id is set.
    	if (!isValidSession()) return false;
    	//ensure that the session is valid.
    	Object result = callJAS("com.brivoza.jas.ServletProxy", "isSessionValid", new Object[] {null});
    	return result instanceof Boolean;
    }

  public boolean isValidSession()  {
    return (sessionID != -1);
  }

  public void setSync( boolean sync )
  {
    this.sync = sync;
  }
    
  public boolean getSync(){
      return sync;
  }

  /**
   * Test if this request will behave like a synchronous call or an
   * asynchronous call.
   *
   * @return boolean
   */
  public boolean isSync(int waitFlag){
    // ASYNC always yields false and SYNC always true; any other flag, such as DEFAULT, follows the
    // connection's sync setting.
    return (waitFlag != ASYNC && (waitFlag == SYNC || this.sync));
  }

  public UserPreference getUserPreference() {
	return preference;
  }

  private void fireEvent(String action) {
	// A listener that throws stops the notification of the listeners after it; the exception is
	// printed, not rethrown.
	if (actionListeners.size() == 0) return;

	ActionEvent ae = new ActionEvent(this, -1, action);
	try {
	  for (int i = 0; i < actionListeners.size(); i++) {
		((ActionListener)actionListeners.elementAt(i)).actionPerformed(ae);
	  }
	}catch (Exception ex) {
        ex.printStackTrace();
	}
  }

  /**
   * Elements are taken in groups of three, one row each, so 6 elements give 2 rows. A size not
   * divisible by 3 throws ArrayIndexOutOfBoundsException at the first leftover element, and every
   * element must be a String.
   */
  public static String[][] decodeEnvironmentVector(Vector vectorStrings)  {
    int buffLength = vectorStrings.size();
    String sb[][] = new String[buffLength / 3][3];
    int sbRowNum = 0;
    for (int i = 0; i < buffLength; i++) {
      sb[sbRowNum][i % 3] = (String)vectorStrings.elementAt(i);
      if (i % 3 == 2)
        sbRowNum++;
    }
    return sb;
  }

  /**
   * Send the requests through the dispatcher for this session.
   * @param requests the requests to send
   @return the results
   */

  public Object[] callJAS( NetRequestCarrier[] requests ) throws JASServiceException {
  	// Sends the session id current at call time, which is -1 before login and after logout.
  	return getJASServiceDispatcher().dispatch(getSessionID(), requests);
  }

  /**
   * Call a single service method and return its first result.
       @param className service name
       @param methodName method name
       @param args method arguments
   @throws JASServiceException if the call fails
   @return the first result, or null if there is none
   */
  public Object callJAS( String className, String methodName, Object[] args ) throws JASServiceException {
	Object[] systemResultList = this.callJAS( new NetRequestCarrier[] { new NetRequestCarrier(className, methodName, args) } );
	// Only the first result is returned; a null or empty result array gives null.
	if ( null == systemResultList || 0 == systemResultList.length ) {
	  return null;
	}
	return systemResultList[0];
  }

  /**
   * The preference is set only when the calling method's name starts with the unit test package
   * prefix; otherwise a message is printed and the preference stays unchanged.
   */
  public void setUserPreferenceForTest(UserPreference preference)
  {
    // only allowed when called from a unit test
    if(Statics.getCallingMethod().startsWith("runtime.test.unit.datatypes."))
    {
      this.preference = preference;
    }
    else
    {
      System.out.println("Calling method to NetConnection is not a test method, was: " + Statics.getCallingMethod().toString());
    }
  }
  /**
 * Returns the servletProxy.
 * @return the service dispatcher
 */
public JASServiceDispatcher getServletProxy() {
	// Returns the same dispatcher as getJASServiceDispatcher.
	return iServletProxy;
}

}
