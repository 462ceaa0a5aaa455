package oracle.e1.bssvfoundation.impl.security;

import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.security.SecurityToken;

import java.io.Serializable;
import java.security.Principal;

import javax.security.auth.login.LoginException;

import oracle.e1.bssvfoundation.exception.BSSVConnectionRuntimeException;
import oracle.e1.bssvfoundation.impl.connection.SBFConnectionManager;
import oracle.e1.bssvfoundation.impl.util.SBFLogger;

/**
 *	Class for abstracting an E1 credential (User name, Role, and Environment) 
 *  without exposing the password.  This class can be used by programmatic code
 *  that cannot have access to the user password.
 * The instances of this class are subject to caching (@see PrincipalCache) 
 * and some information about an E1 user sesssion is included in this class =>
 * SecurityToken and User Id
 */
public class E1Principal implements Principal, Serializable {
  
  private String mUsername;
  private String mLonguser;
  private SecurityToken mToken;
  private String mEnvironment;
  private String mRole;
  private int mSessionID;
  
  private boolean mTrustedToken;
  private long mTokenCheckedTime;

  private boolean mReusable;
  
  private static Connector sDynamicConnector = Connector.getInstance();
  private static SBFLogger sLogger = SBFLogger.getInstance();
  
  private Object mKey;
  private String[] mRoleNames;
  private boolean mRoleRetrieved;
  
  /**
   * The token, environment and role may be null, but equals dereferences them, so a principal with
   * a null one cannot be compared.
   */
  public E1Principal(String username, SecurityToken token, String environment, String role, int sessionID) {
  	mTrustedToken = false;
  	mTokenCheckedTime = System.currentTimeMillis();
  	mReusable = true;
  	mKey = null;
  	mRoleNames = null;
  	mRoleRetrieved = false;
  	
    if (username == null ) {
      throw new NullPointerException("illegal null input");
    }
    
    // store e1 logged user
    mUsername = username.toUpperCase();
    
    mToken = token;
    mEnvironment = environment;
    mRole = role;
    mSessionID = sessionID;
    
  }
  
  /**
   * Re-authenticates the SecurityToken for this Principal.
   * @return boolean value as to the success of the reauthentication
   */
  public boolean reauthenticate() {
    try {
      // A result of 0 means failure; the check time is reset only on success, restarting the cache
      // re-authentication delay.
      int reAuthSuccess = sDynamicConnector.authenticate(mToken, mEnvironment, mRole);
      if (reAuthSuccess == 0) {
        //Reauthentication failure
        return false;
      }
      else {
        //Reset the check completion time to the current time
        mTokenCheckedTime = System.currentTimeMillis();
        return true; //Reauthenticate success
      }            
    }
    catch (Exception e) {
      return false; //Reauthenticate failure
    }
  }  
    
  /** 
   * Logs user into E1 again using the stored token.
   * @param ctx an out string for exception logging
   * @return new user's sessionID
   * @throws javax.security.auth.login.LoginException
   */   
  public int relogin(String ctx) throws LoginException {
    int newLogon = 0;
    // Serializes relogins on one principal so the session ID is replaced by one login at a time.
    synchronized (this) {
      try {
        newLogon = sDynamicConnector.login(mToken, mEnvironment, mRole, true);
            
        sLogger.debug(ctx, "Re-Login to EnterpriseOne succeeded.");
      }
      catch (Exception le) {
        //set the reuseable flag to false, so the principal will not be replaced in the cache
        this.setReusable(false);
        //remove the principal that caused the connection to be unavailable
        //and remove the connections associated with the principal from SBFConnectionManager
        PrincipalCache.removePrincipal(this);
        SBFConnectionManager.getInstance().removeAvailableConnections(this);
        
        String msg = "Re-Login failure, potentially due to token timeout. " +
          "Please try request again.";
      	// A runtime exception is thrown even though LoginException is declared.
      	throw new BSSVConnectionRuntimeException(ctx, msg);
      }
    
      //reset sessionId
      mSessionID = newLogon;
    }
    
    sLogger.debug(ctx, "Relogin succeeded.");
    
    return newLogon;
  }  
  
  
  public String getName(){
    return mUsername;
  }
  
  public String toString(){
    return "E1Principal:  " + mUsername + "-" + mEnvironment + "-" + mRole;
  }
  
  /**
   * Session ID is left out of equality, yet hashCode includes it, so equal principals with
   * different sessions may hash apart.
   */
  public boolean equals(Object obj) {
    if( obj == null )
      return false;
    if( this == obj )
      return true;
    if(!( obj instanceof E1Principal ))
      return false;
    
    E1Principal other = (E1Principal)obj;
    if( this.getName().equals( other.getName()) &&
        this.getToken().equals( other.getToken())&&
        this.getEnvironment().equals( other.getEnvironment())&&
        this.getRole().equals( other.getRole()))
      return true;
    else
      return false;
  }
  
  public int hashCode() {
    // Concatenation renders null fields as "null", so this never throws for null token,
    // environment or role.
    return (mUsername + mToken + mEnvironment + mRole + mSessionID).hashCode();
  }
  
  public SecurityToken getToken() {
    return mToken;
  }
  
  public String getEnvironment() {
    return mEnvironment;
  }
  
  public String getRole() {
    return mRole;
  }
  
  public void setToken( SecurityToken token ) {
    mToken = token;
  }
    
  /**
	  * Logs in with the input parameters and returns the session ID,
	  * or 0 if the login failed.
  	*/
  public static int login(String username, String password, String environment, String role){  
    try{
      // start the User Session with Demand Logon
      Connector con = Connector.getInstance();
      // Throws NullPointerException on a null password, which the catch turns into a return of 0.
      String pw = new String(password);
      int sid = con.login(username, pw, environment, role, true);
      return sid;
    }
    catch( Exception e ){
      sLogger.debug("", "Login failed\n" + e.getMessage());
      e.printStackTrace();
    }
    return 0;
  }
  
  /**
   * Logs in with the given token and returns the session ID,
   * or 0 if the login failed.
   */
  public static int login( String environment, String role, SecurityToken token){
    try{
      Connector con = Connector.getInstance();
      int sid = con.login( token, environment, role, true);
      return sid;
    }
    catch( Exception e ){
      sLogger.debug("", "Login failed\n" + e.getMessage());
      e.printStackTrace();
    }
    return 0;
  }
  
  public int getSessionID() {
    return mSessionID;
  }
  
  public void setReusable(boolean reusable) {
    mReusable = reusable;
  }
  
  public boolean isReusable() {
    return mReusable;
  }
  
  public void setKey( Object key){
    mKey = key;
  }
  
  public Object getKey(){
    return mKey;
  }
  
  public long getTokenCheckedTime() {
    return mTokenCheckedTime;
  }
  
  public void setTrustedToken(boolean trusted) {
    mTrustedToken = trusted;
  }
  
  public boolean isTrustedToken() {
    return mTrustedToken;
  }
  
  public String[] getRoleNames() {
    return mRoleNames;
  }
  
  public void setRoleNames(String[] roleNames) {
    mRoleNames = roleNames;
  }
  
  public boolean getRoleRetrieved() {
    return mRoleRetrieved;
  }
  
  public void setRoleRetrieved(boolean retrieved) {
    mRoleRetrieved = retrieved;
  }
  
	private boolean beingUsed = false;
  public void setBeingUsed(boolean isUsed) {
    beingUsed = isUsed;
  }
  
  public boolean isBeingUsed() {
    return beingUsed;
  }
  
  //Validate the user session with the given sessionID from the user session repository in connector
  public boolean validateUserSession() {

	  // The session must still be registered with the connector and not have timed out inbound.
	  if ( sDynamicConnector.getUserSessions().containsKey(mSessionID)) {

		  if( sDynamicConnector.getUserSession(mSessionID).isInboundTimedout())
			  return false;
		  
		  return true;
	  }
	  
	  return false;
  }

   public void setMLonguser(String mLonguser) {
       this.mLonguser = mLonguser;
   }

   public String getMLonguser() {
       return mLonguser;
   }

   public void setMUsername(String mUsername) {
       this.mUsername = mUsername;
   }

   public String getMUsername() {
       return mUsername;
   }
   
  //time the principal was added to a temporary cache
  private long tempCacheAddTime;
  
  public void setTempCacheAddTime(long tempCacheAddTime)
  {
      this.tempCacheAddTime = tempCacheAddTime;
  }      
  public long getTempCacheAddTime()
  {
      return tempCacheAddTime;
  }      
  
}
