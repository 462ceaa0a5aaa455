/*
 * Holds one signed-on user's session state: environment, user, role and either a password or a
 * security token. Database credentials are resolved per data source by getDatabaseSignon. For a
 * normal session they come from a security entry map supplied through setSecurityEntryMap; for a
 * stand-alone session they come from the single signon given to setStandAloneSignOn. getUserEnv
 * and getAutoRemoteTranContext build their objects on first use and cache them, and signoff marks
 * the session off, signs it off through JDBSignon and frees those objects.
 */
package com.brivoza.database.impl.signon;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.lib.JdeProperty;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityServerLoginContext;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;
import com.brivoza.system.security.db.SecurityMobile;
import com.brivoza.system.security.db.SecurityWIN32LocalDB;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

class JDBSignonSession 
implements Session, JDBExtendedTokenSession {
   private final static String EMPTY_STRING = "";
   private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBSignonSession.class);;
   
   private String mEnvironment;
   private boolean mSignedOn = true;
   private String mUser = null;    
   private String mPassword = null;
   private SecurityToken mToken = null;
   private String mRole;
   private DatabaseSignon mStandAloneSignon = null;
   /**
    * Cache of resolved credentials keyed by data source name; it is also the lock for
    * getDatabaseSignon.
    */
   private Map mSignonMap = new HashMap();
   private Map mSecurityEntryMap;
   private boolean mIsStandAlone = false;
   private UserEnv mUserEnv = null;
   private SecurityServerLoginContext mLoginContext = null;
   private RemoteTranContext mAutoRTC = null;
   /**
    * Shared by all sessions and fixed at class load: true when the INSTALL ClientType property
    * equals mobile, ignoring case; a missing property reads as default and leaves it false.
    */
   private static boolean mMobile = false;
   static {
		String strClientType = JdeProperty.getProperty("INSTALL", "ClientType", "default");
		if ("mobile".equalsIgnoreCase(strClientType)) {
			mMobile = true;
		} // if Mobile.
   } // static.
   
   JDBSignonSession(
	 String environment, String user, String password, String role, boolean isStandAlone, SecurityServerLoginContext context)
      throws NullPointerException
      {
         if (user == null) {
            throw new NullPointerException("user");
         }
         
         if (password == null) {
            throw new NullPointerException("password");
         }
         
         if (role == null) {
            throw new NullPointerException("role");
         }
    	 
    	 mEnvironment = environment;
         mUser = user;
         mPassword = password;
         mRole = role;
         mIsStandAlone = isStandAlone;
         mLoginContext = context;
      }
   
   /**
    * Token form: no password is kept, so getCredentials returns null and getUserEnv builds its
    * UserEnv with a null password plus the token.
    */
   JDBSignonSession(
		 String environment, SecurityToken token, String user, String role, boolean isStandAlone, SecurityServerLoginContext context)
	      throws NullPointerException
	      {
	         if (token == null) {
	            throw new NullPointerException("token");
	         }
	         
	         if (user == null) {
	            throw new NullPointerException("user");
	         }
	         
	         if (role == null) {
	            throw new NullPointerException("role");
	         }
	    	 
	    	 mEnvironment = environment;
	         mToken = token;
	         mUser = user;
	         mRole = role;
	         mIsStandAlone = isStandAlone;
	         mLoginContext = context;
	      }
   
   public String getEnvironment() {
      return mEnvironment;
   }
   
   public String getRole() {
      return mRole;
   }
   
   public String getUser() {
      return mUser;
   }
   
   public String getCredentials() {
      return mPassword;
   }

   public boolean isSignedOn() {
      return mSignedOn;
   }
   
   public void signoff() {
      try {
    	 // The flag is cleared first, so the session reads as signed off even if JDBSignon.signoff
    	 // throws; the exception then skips freeing the cached transaction context and UserEnv.
    	 mSignedOn = false;
         JDBSignon.signoff(this);
         if (mAutoRTC != null) {
        	 mAutoRTC.free();
        	 mAutoRTC = null;
         }
         if (mUserEnv != null) {
        	 mUserEnv.free();
         }   
      }
      catch (JDBException je) {
         // signoff failures are ignored
    	  ;
      }
   }
   
   public SecurityServerLoginContext getLoginContext() {
	   return mLoginContext;
   }
   
   /**
    * Lookup and insert share one lock, so concurrent callers for one data source get the same
    * cached signon; setSecurityEntryMap must have run first. Credentials are chosen in this order:
    * a mobile client uses the mobile user and password, Oracle uses SYSTEM with the local Oracle
    * password, and MSDE or SQL Server Express uses sa with the local password. Otherwise the
    * entry's own user and password are used. For example, a SQL Server Express source yields sa
    * even when a matching entry exists.
    */
   public DatabaseSignon getDatabaseSignon(DatabaseDataSource dataSource) {
      if(!mIsStandAlone){
    	synchronized(mSignonMap)
        {
        	String dsName = dataSource.getName();
        	boolean isMSDE = dataSource.getDatabaseType().isMSDE();
        	boolean isSQLServerExpress = dataSource.getDatabaseType().isSSE();
        	boolean isOracle = dataSource.getDatabaseType().isE1Oracle();
        	
            DatabaseSignon signon = (DatabaseSignon)(mSignonMap.get(dsName));
            if (signon != null) {
               return signon;
            }
            else {
               SecurityEntry securityEntry = (SecurityEntry)(mSecurityEntryMap.get(dsName));
               if (securityEntry != null) {
            	   String mobileuser = null;
            	   String mobilepassword = null; 
            	   if (mMobile) {
            		   mobileuser = SecurityMobile.getMobileUser();
            		   mobilepassword = SecurityMobile.getMobilePassword();
            	   } else if (isOracle) {
            		   mobileuser = "SYSTEM";
            		   mobilepassword = SecurityWIN32LocalDB.getLocalWIN32OracleDBPwd();
            	   } else {
            		   mobileuser = (isMSDE || isSQLServerExpress)?"sa":securityEntry.getSecurityUser();
            		   mobilepassword = (isMSDE || isSQLServerExpress)?SecurityWIN32LocalDB.getLocalWIN32DBPwd():securityEntry.getSecurityPassword();
            	   }
                  
                   DatabaseSignon databaseSignon = new DatabaseSignon(mobileuser, mobilepassword);
                  mSignonMap.put(dsName, databaseSignon);
                  return databaseSignon;
               }
               else {
                  // fall back to the default security entry
                  securityEntry = (SecurityEntry)(mSecurityEntryMap.get(EMPTY_STRING));
                   String mobileuser = null;
            	   String mobilepassword = null; 
            	   if (mMobile) {
            		   mobileuser = SecurityMobile.getMobileUser();
            		   mobilepassword = SecurityMobile.getMobilePassword();
            	   } else if (isOracle) {
            		   mobileuser = "SYSTEM";
            		   mobilepassword = SecurityWIN32LocalDB.getLocalWIN32OracleDBPwd();
            	   } else {
            		   mobileuser = (isMSDE || isSQLServerExpress)?"sa":securityEntry.getSecurityUser();
            		   mobilepassword = (isMSDE || isSQLServerExpress)?SecurityWIN32LocalDB.getLocalWIN32DBPwd():securityEntry.getSecurityPassword();
            	   }
                   
                  DatabaseSignon databaseSignon = new DatabaseSignon(mobileuser, mobilepassword);
                  mSignonMap.put(dsName, databaseSignon);
                  return databaseSignon;
               }
            }
         }
      }
      else{
    	  // Stand-alone sessions ignore the data source and return what setStandAloneSignOn
    	  // stored, which is null until it is called.
    	  return mStandAloneSignon;
      }
   }
   
   void setSecurityEntryMap(Map securityEntryMap) {
      mSecurityEntryMap = securityEntryMap;
   }
   
   void setStandAloneSignOn(DatabaseSignon signon){
	   mStandAloneSignon = signon;
   }
   
   /**
    * Produces environment.user.role, so DEV, USR and ADMIN give DEV.USR.ADMIN; a null field prints
    * as null.
    */
   public String toString() {
      StringBuffer buffer = new StringBuffer(30);
      buffer.append(mEnvironment);
      buffer.append('.');
      buffer.append(mUser);
      buffer.append('.');
      buffer.append(mRole);
      return buffer.toString(); 
   }
   
   /**
    * Built once. The session puts itself in the properties under session so
    * ObjectLookupServiceLoader can find a lookup service for it; if that lookup throws, the
    * failure is logged and this call returns null.
    */
   public UserEnv getUserEnv() {
	  if (mUserEnv == null) {
	      mUserEnv = new UserEnv(mUser, mPassword, mEnvironment, mRole);
	      if ( mToken != null ) {
	    	  mUserEnv.setToken(mToken);
		  }
		  
		  Properties properties = new Properties();
		  properties.put("session",this);
		  ObjectLookupService service;
		  try {
			  service = ObjectLookupServiceLoader.findService(properties);
			  mUserEnv.setObjectLookupService(service);
		  } catch (Exception e) {
			  StringBuffer buffer = new StringBuffer(286);
			  buffer.append("JDBSignonSession.getUserEnv(): ");
			  buffer.append("Object Lookup Service could not be initialized. ");
			  buffer.append("UserEnv will not be initialized.");
			  sE1Logger.severe(23, buffer.toString(), null, null, e);
			  return null;
		}
		  
		  mUserEnv.setSignonSession(this);
	  }
	  return mUserEnv;
   }
   
   public RemoteTranContext getAutoRemoteTranContext() {
	   if (mAutoRTC == null) {
		   // Built on first use from getUserEnv; signoff frees it and clears the field, so a later
		   // call builds a new one.
		   mAutoRTC = new RemoteTranContext(getUserEnv(), "DEFAULT", false);
	   }
	   return mAutoRTC;
   }
   
   public SecurityToken getToken() {
	   return mToken;
   }

   public void setToken(SecurityToken t) {
	   mToken = t;
   }
   
   /**
    * Sets the UserEnv of this session, but only if none has been set yet.
    */
   public void setUserEnv(UserEnv env) {
	   // An env set here before the first getUserEnv call is returned as is, and getUserEnv then
	   // skips its own lookup-service setup.
	   if (mUserEnv == null) {
		   mUserEnv = env;
	   }
   }
}
