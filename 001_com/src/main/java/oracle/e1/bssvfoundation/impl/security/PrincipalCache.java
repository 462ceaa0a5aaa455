package oracle.e1.bssvfoundation.impl.security;

import com.brivoza.base.util.IniFile;
import com.brivoza.base.util.IniFileLoader;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.UserSession;
import com.drarirex.pt.base64coding.Base64Coder;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedList;

import oracle.e1.bssvfoundation.impl.util.SBFLogger;

/**
 * Cache of E1Principal objects, keyed by an MD5 digest of the user's
 * credentials; each key maps to a list of available principals.
 */
public class PrincipalCache {

  
  /**
   * Maps each MD5 key to a LinkedList of idle principals; all access synchronizes on this map.
   */
  private static HashMap cache =  new HashMap();
  private static final String sUSER_NAME = "user";
  private static final String sPASSWORD = "password";
  private static final String sROLE = "role";
  private static final String sENVIRONMENT = "environment";
  private static final String sCONFIG_FILE = "jdbj.ini";
  private static final String sCRED_SECTION = "JDBj-BOOTSTRAP SESSION";
  /**
   * The same key is used for both encrypted and plain passwords, so the matching depends on the
   * password format as stored.
   */
  private static final String sKEY = "<KEY_PLACEHOLDER>";
  
  private static Object iniPrincipalKey = null;
  private static String  user;
  private static String  pwd;
  private static String  env;
  private static String  role;
  private static final long TOKENDELAYSIZE = 3600000L; // 1 hour
  private static long reauthenticateDelay;
  
  static {
    try{
      // Read in milliseconds; 0, a missing key or any error falls back to one hour (3600000).
      reauthenticateDelay  = IniFileLoader.load("jdeinterop.ini").getIntValue("SECURITY", "TokenReauthenticateDelay");
      if (reauthenticateDelay == 0)
        reauthenticateDelay = TOKENDELAYSIZE;
      
    }
    catch (Exception e){
      reauthenticateDelay = TOKENDELAYSIZE;
    }
    finally {
      SBFLogger.getInstance().debug("TokenReauthenticateDelay", "Token re-authentication delay set to " + Double.toString(reauthenticateDelay));
    }
  }
  
  private PrincipalCache() {
  }
    
  /**
   * Access the cache for a principal with the specified username, environment, and role.
   * @return principal for the user or null if one doesn't exist.
   */
  public static E1Principal getPrincipal(String username, String password, String environment, String role) {
    Object key = getKey(username, password, environment, role);

    if (key != null){
      E1Principal ret = getPrincipalFromCache(key);
      // A cached principal is popped from the list, so the caller owns it until it is added back.
      return checkReauthenticateDelay(ret);
    }
    
    return null;
  }
  
  /**
   * Retrieving principal using the username instead of using the principal key.
   * Access the cache for a principal with the specified username, environment, and role.
   * @return principal for the user or null if one doesn't exist.
   */
  public static E1Principal getPrincipal(String username, String environment, String role) {
    // Passing no password gives a key that omits it, so this lookup only finds principals keyed
    // the same way.
    Object key = getKey(username, null, environment, role);

    if (key != null){
        
      E1Principal ret = getPrincipalFromCache(key);
      
      // if the user session is not timed out & it is trusted
      if (ret != null && ret.isTrustedToken() && ret.validateUserSession())
          return ret;
      else if (ret != null) // if there is an user session that is timed out, then remove it
          removePrincipal(ret);
      
    }
    
    return null;
  }
  
  private static E1Principal checkReauthenticateDelay(E1Principal ret) {
    //If there is a principal to be returned, then check re-authentication delay
    if(ret != null){
      
      // first validate user session
      if(!ret.validateUserSession()){
        SBFLogger.getInstance().debug("PrincipalCache", "validateUserSession returned false for the session associated with the principal");
        //Session validate failed so remove it from cache and return null
        removePrincipal(ret);
        return null;
      }
      
      // This is a time in milliseconds, e.g. checked at 1000 with a one-hour delay gives 3601000.
      long delaySeconds = ret.getTokenCheckedTime() + reauthenticateDelay;
      long currentTime = System.currentTimeMillis();

      //If the check completion delay has already past, then reauthenticate
      if (delaySeconds < currentTime) {
        SBFLogger.getInstance().debug("PrincipalCache", "Token re-authenticate delay has been reached, re-authenticating token.");
        if (!ret.reauthenticate()) {
          //Reauthentication failure so remove it from cache and return null
          removePrincipal(ret);
          return null;
        }
      }
    }
    return ret;
  }

  private static void readFromFile() throws IOException {
    IniFile credIni = IniFileLoader.load(sCONFIG_FILE);
    user = credIni.getValue(sCRED_SECTION,sUSER_NAME);
    pwd = credIni.getValue(sCRED_SECTION,sPASSWORD);
    env = credIni.getValue(sCRED_SECTION,sENVIRONMENT);
    role = credIni.getValue(sCRED_SECTION,sROLE);
  }
  
  /**
   * Access cache to get principal for user stored in the JDBj.INI file
   * @return principal for the user in JDBj.INI or null otherwise.
   */
  public static E1Principal getIniPrincipal() {
    E1Principal princ = null; 
    // The key is computed from jdbj.ini once; a read failure leaves it null so the next call
    // retries.
    if (iniPrincipalKey == null){
      try{
        readFromFile();
        iniPrincipalKey = getKey(user,pwd,env,role);
      }
      catch (IOException e) {
      }
    }
    
    if (iniPrincipalKey != null){
      princ = checkReauthenticateDelay(getPrincipalFromCache(iniPrincipalKey));
      if (princ == null){
        //Initialize local variable for Logins below
        int login = 0;
            
        //INI file principal (JDBj.INI) does not exist, try to log in.
        if (pwd.endsWith("="))
          login = E1Principal.login(user, Encryptor.decrypt(pwd), env, role);
        else
          login = E1Principal.login(user,pwd,env,role);
            
        if (login != 0) {
          //log in to ini file credential was successful
          Connector con = Connector.getInstance();
          UserSession userSession = con.getUserSession(login);
          princ = new E1Principal(user,userSession.getToken(),env,role,login);
          // The key is built from the password as stored, so it matches the one computed above.
          setPrincipalKey(princ, user, pwd, env, role);
        }
        // Clearing the key after a failed login forces jdbj.ini to be reread on the next call.
        if (princ == null)
          iniPrincipalKey = null;
      }
    }
    return princ;
  }
  
  /**
   * Set the cache key for a principal created as a result of a successful login.
   * @param principal This should be a new login for the user.
   */
  public static void setPrincipalKey(E1Principal principal, String username, String password, String environment, String role) {
    Object key = getKey(username, password, environment, role);
    if( key == null ){
      return;
    }
    principal.setKey( key );
  }
  
  public static void removePrincipal(E1Principal princ){
    // Principals are not deleted here; since lookups pop them from the cache, marking them not
    // reusable keeps them out.
    princ.setReusable(false);
  }
  
  /**
   * Returns a cache key for the user name, password, environment, and role.
   */
  private static Object getKey(String username, String password, String environment, String role){
    Object key = null;
    try{
      MessageDigest m = MessageDigest.getInstance( "MD5" );
      // Each field is hashed after its byte length, so different splits of the same text give
      // different keys; a null username, environment or role throws.
      updateField( m, username );
      if (password != null)
        updateField( m, password );
      updateField( m, environment );
      updateField( m, role );
      key = new String( Base64Coder.encode( m.digest() ));
    }
    catch( NoSuchAlgorithmException e ){
      SBFLogger.getInstance().severe("PrincipalCache", "Exception creating cache key from E1 Credentials", null, null, e);
    }
    
    return key;
  }
  
  private static void updateField(MessageDigest m, String value){
    byte[] bytes = value.getBytes();
    m.update( (bytes.length + ":").getBytes() );
    m.update( bytes );
  }
  
  /**
   * Add a principal to the cache.
   */
  public static void addPrincipalToCache(E1Principal principal ){
    Object key = principal.getKey();
    // A principal without a key is silently not cached.
    if( key == null ){
      return;
    }
    
    synchronized( cache ){
      LinkedList arr = (LinkedList)cache.get(key);
      if( arr == null ){
        arr = new LinkedList();
        cache.put( key, arr );
      }

      //Prep principal for being used
      principal.setBeingUsed(false);

      //Put principal in the list
      arr.addFirst(principal);
    }
  }
  
  private static E1Principal getPrincipalFromCache(Object key){
    E1Principal princ = null;
    
    if (key == null)
      return princ;
    
    synchronized( cache ){
      LinkedList list = (LinkedList)cache.get(key);
      if (list != null && list.size() > 0)
        princ = (E1Principal)list.remove(0);
    }
    
    return princ;
  }
}
