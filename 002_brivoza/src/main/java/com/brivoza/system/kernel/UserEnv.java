package com.brivoza.system.kernel;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.system.bsfn.IUserSession;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.security.SecurityToken;
import com.brivoza.system.security.Session;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The class that has many instances per (environment, user) tuple. The
 * instance of this class obtains all the user specific (userName, password)
 * information when it gets instantiated, so that it is not necessary
 * to re-specify this information every time a CallObject() is called.
 *
 * The object implements the following methods: <p>
 * <ul>
 *  <li> free(), destructor. </li>
 *  <li> getRemoteEnv(HAP hap), retrieves a RemoteEnv specified by the hap </li>
 *  <li> getRemoteEnv(host, port), retrieves a RemoteEnv specified by the (host, port) </li>
 * </ul>
 * </p>
 *
 */

public class UserEnv {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(UserEnv.class.getName());

    // RemoteEnvs of this user, keyed by "host:port"

    Hashtable userEnv = new Hashtable();

    String envName;

    String userName;
    String password;
    String userRole;

    // Multi language support
    String userLang = "";

    String db_userName;
    String db_password;

    SecurityToken token = null;

    IUserSession sessionHandle; // externally supplied session, may be null

    ObjectLookupService objectLookupService;

    private Session mSignonSession;

    /**
     * A constructor without db user/password scpecification.
     *
     * @param userName A logon userName to a E1Studio server.
     * @param password A logon password correspond to the userName
     * @param envName The name of an E1Studio environment connected to
     */
    public UserEnv(String userName, String password, String envName) {
    	// A UserEnv built this way gets the role "*ALL" and has no database user, database
    	// password or session handle.
    	this(userName, password, envName, "*ALL", null, null);
    }
    
    /**
     * A constructor without db user/password scpecification and customized E1 Anvil User Role 
     *
     * @param userName A logon userName to a E1Studio server.
     * @param password A logon password correspond to the userName
     * @param envName The name of an E1Studio environment connected to
     * @param userRole The name of a E1 Anvil User Role
     */
    public UserEnv(String userName, String password, String envName, String userRole) {
    	// Database user, database password and session handle are left null.
    	this(userName, password, envName, userRole, null, null);
    }    

    /**
     * A constructor with db user/password scpecification.
     *
     * @param userName A logon userName to a E1Studio server.
     * @param password A logon password correspond to the userName
     * @param envName The name of an E1Studio environment connected to
     * @param userRole The name of a E1 Anvil User Role
     * @param db_userName A logon database userName to a E1Studio server.
     * @param db_password A logon database password correspond to the db_userName
     */
    public UserEnv(String userName, String password, String envName,
			String userRole, String db_userName, String db_password) {
		this(userName, password, envName, userRole, db_userName, db_password, null);
	}

    /**
     * This constructor additionally takes an externally given
     * session handle.
     */
    public UserEnv (String userName, String password, String envName,
		                   String userRole, String db_userName, String db_password, IUserSession sessionHandle) {
        // Only the values passed in are stored; no RemoteEnv is created until getRemoteEnv is
        // first called.
        this.envName = envName;
        this.userName = userName;
        this.password = password;
        this.userRole = userRole;

        this.db_userName = db_userName;
        this.db_password = db_password;

        // sessionHandle may be null; getSessionHandle returns it unchanged.
        this.sessionHandle = sessionHandle;
    }

    public String toString() {
    	// The parts are joined with no separator.
    	return userName + envName;
    }
    /**
     * Returns the Kernel Environment name
     */
    public String getEnvironmentName()
    {
        return envName;
    }

    /**
     * Returns the userName
     */
    public String getUserName() {
        return userName;
    }
    
    /**
     * Returns the userRole
     */
    public String getUserRole() {
        return userRole;
    }

    /**
     * Returns the db_userName
     */
    public String getDBUserName() {
        return db_userName;
    }

    /**
     * Returns the db_password
     */
    public String getDBPassword() {
        return db_password;
    }

    /**
     * Retrieve the session handle.
     */

    public IUserSession getSessionHandle ()
    {
        return this.sessionHandle;
    }
    
    /**
     * Retrieve password
     */
    
    public String getPassword() {
    	return password;
    }

    /**
     * remoteEnv.free() calls this method to remove itself
     * from this UserEnv's list of remoteEnvs
     */
    void removeRemoteEnv(RemoteEnv remoteEnv) {
        // The key must be built exactly as in the other lookups, host, a colon, then port (for
        // example "srv01:6016"), or the entry is not found and the error below is logged.
        Object obj = userEnv.remove(remoteEnv.getHost() + ":" + remoteEnv.getPort());

        // A missing entry is logged as severe but otherwise ignored, so a second removal of the
        // same RemoteEnv does not throw.
        if (obj == null) {
            StringBuffer traceBldr = new StringBuffer(286);
            traceBldr.append(
                "*ERROR* In UserEnv removeRemoteEnv, remoteEnv not found, user: ");
            traceBldr.append(userName);
            traceBldr.append(" env:");
            traceBldr.append(envName);
            traceBldr.append(" host: ");
            traceBldr.append(remoteEnv.getHost());
            traceBldr.append(" port: ");
            traceBldr.append(remoteEnv.getPort());

            sE1Logger.severe(3, traceBldr.toString(), null, null, null);
        }
    }

    /**
     * destructor, frees all remoteEnvs connected to the UserEnv
     */
    public synchronized void free() {
        // After free() the table is null, so this call is a no-op, and getRemoteEnv, freeRemoteEnv
        // and getRemoteEnvs can no longer be used on this instance.
        if (userEnv == null) {
            return;
        }

        Enumeration enumObjs = userEnv.keys();

        while (enumObjs.hasMoreElements()) {
            String key = (String) enumObjs.nextElement();
            RemoteEnv remoteEnv = ((RemoteEnv) userEnv.get(key));
            remoteEnv.free();
        }

        // Setting the table to null marks this UserEnv as freed, which is also what stops finalize
        // from freeing it again.
        userEnv = null;
    }

    /**
     * Frees all remoteEnvs connected to the UserEnv, but does not set
     * userEnv to null.
     */
    public synchronized void freeRemoteEnvs() {
        // Unlike free(), the table is kept here, so the UserEnv can still create new RemoteEnvs
        // for other calls.
        if (userEnv == null) {
            return;
        }

        Enumeration enumObjs = userEnv.keys();

        while (enumObjs.hasMoreElements()) {
            String key = (String) enumObjs.nextElement();
            RemoteEnv remoteEnv = ((RemoteEnv) userEnv.get(key));
            remoteEnv.free();
        }
    }

    /**
     * finalize() gets called only when gc happens after this object goes
     * out of scope --- so it should only be called as the last resort, and
     * a debug message is logged.  Don't rely on the implicit destructor.
     */
    protected void finalize() {
        // A null table means free() already ran, so only a UserEnv that was never freed gets the
        // debug message and the late free.
        if (userEnv != null) {
            if (sE1Logger.isDebug()) {
                StringBuffer traceBldr = new StringBuffer(286);
                traceBldr.append("UserEnv freed via finialize. ");
                traceBldr.append(
                    "free() should ALWAYS be called explicitly. user:");
                traceBldr.append(userName);
                traceBldr.append(" env:");
                traceBldr.append(envName);
                sE1Logger.debug(3, traceBldr.toString(), null, null, null);
            }

            this.free();
        }
    }

    /**
     * Free a specific RemoteEnv belonging to UserEnv.
     */
    synchronized void freeRemoteEnv(HAP hap) {
        String host = hap.getHost();
        int port = hap.getPort();

        // Does nothing when no RemoteEnv is stored for this host and port.
        RemoteEnv remoteEnv = (RemoteEnv) userEnv.get(host + ":" + port);
        if (remoteEnv != null) {
            remoteEnv.free();
        }
    }

    /**
     * Free a specific RemoteEnv belonging to UserEnv locally.
     */
    synchronized void freeRemoteEnvLocal(HAP hap) {
        String host = hap.getHost();
        int port = hap.getPort();

        // Uses freeLocal instead of free; as above, nothing happens when no entry exists for the
        // key.
        RemoteEnv remoteEnv = (RemoteEnv) userEnv.get(host + ":" + port);
        if (remoteEnv != null) {
            remoteEnv.freeLocal();
        }
    }

    /**
     * this method gets a remoteEnv specified by the HAP object
     *
     * if there already exists a non-expired RemoteEnv (for the port specified
     * by the HAP) associated with UserEnv, it returns it --- otherwise, a new
     * RemoteEnv gets created and gets associated with the UserEnv.
     */

    public synchronized RemoteEnv getRemoteEnv(HAP hap, String codePage) throws CallObjectException {
        String host = hap.getHost();
        int port = hap.getPort();

        // An expired entry is not removed or freed here; createNewRemoteEnv stores the new
        // RemoteEnv under the same key, replacing the old one in the table.
        RemoteEnv remoteEnv = (RemoteEnv) userEnv.get(host + ":" + port);

        // A new RemoteEnv is created only when none is stored for this host and port or the stored
        // one reports itself expired; otherwise the cached one is reused.
        if ((remoteEnv == null) || remoteEnv.isRemoteEnvExpired()) {
            remoteEnv = createNewRemoteEnv(host, port, codePage);
        }

        return remoteEnv;
    }

    /**
     * this method gets a remoteEnv specified by the HAP object (see above description)
     * 1252 is char set for Windows English. 
     */
    public synchronized RemoteEnv getRemoteEnv(HAP hap) throws CallObjectException {
       // Uses code page "1252" when the caller gives none.
       return getRemoteEnv(hap, "1252");
    }

    /**
     * this method gets a remoteEnv specified by the (host, port)
     *
     * if there already exists a non-expired RemoteEnv (for the port specified)
     * associated with UserEnv, it returns it --- otherwise, a new
     * RemoteEnv gets created and gets associated with the UserEnv.
     */
    public synchronized RemoteEnv getRemoteEnv(String host, int port, String codePage) throws CallObjectException {
        RemoteEnv remoteEnv = (RemoteEnv) userEnv.get(host + ":" + port);

        if ((remoteEnv == null) || remoteEnv.isRemoteEnvExpired()) {
            remoteEnv = createNewRemoteEnv(host, port, codePage);
        }

        return remoteEnv;
    }

    public RemoteEnv getRemoteEnv(String host, int port) throws CallObjectException {
       // Delegates to the synchronized overload with code page "1252", so this method needs no
       // lock of its own.
       return getRemoteEnv(host, port, "1252");
    }

    /**
     * Returns a list of RemoteEnvs associated with this UserEnv. The number
     * of RemoteEnvs for this UserEnv is determined by the number of different
     * host/port pairs to which UserEnv has been connected.
     * @return The array of RemoteEnv's objects
     */
    public RemoteEnv[] getRemoteEnvs() {
        // The array is sized before the lock on the table is taken, and the lock is on the table
        // itself rather than on this UserEnv, unlike the synchronized methods.
        RemoteEnv[] remoteEnvs = new RemoteEnv[userEnv.size()];
        int i = 0;

        synchronized (userEnv) {
            Enumeration remoteEnvEnums = userEnv.elements();

            while (remoteEnvEnums.hasMoreElements()) {
                remoteEnvs[i++] = (RemoteEnv) remoteEnvEnums.nextElement();
            }
        }

        return remoteEnvs;
    }

    // private methods

    /**
     * create a RemoteEnv and associate it with UserEnv ---
     * the RemoteEnv is connected to the host and port information
     * with the UserEnv --- also, the RemoteEnv gets registered with
     * KernelRecycleManager
     */

    private RemoteEnv createNewRemoteEnv(String host, int port, String codePage)
                                  throws CallObjectException
    {
        // The timeout is read for each new RemoteEnv and passed to execute.
        long clientLocalTimeout = JdeUtil.getDefaultTimeout();
        RemoteEnv remoteEnv = new RemoteEnv(this, host, port, userName,
                                            password, envName, userRole);

        // The code page is set before execute, so it takes effect for the first exchange with the
        // host.
        remoteEnv.setCodePage(codePage);
        
        // execute the RemoteEnv

        remoteEnv.execute(clientLocalTimeout);

        userEnv.put(host + ":" + port, remoteEnv);

        // Registration happens only after the RemoteEnv is in the table, so the recycle manager
        // only sees entries this UserEnv already owns.
        KernelRecycleManager.storeKernelRecycleInfo(remoteEnv);

        return remoteEnv;
    }
    /**
	 * @param language The user language to set.
	 */
    public void setUserLanguage (String language)
    {
		userLang = language;			
	}
	/**
	 * @return Returns the user language.
	 */
	public String getUserLanguage()
	{
		return userLang;
	}	
    /**
     * technical resource methods
     */

    /**
     * Returns the ObjectLookupService
     */
    public ObjectLookupService getObjectLookupService() {
        return objectLookupService;
    }

    /**
     * Associates the UserEnv with an instance of an
     * ObjectLookupService.
     */
    public void setObjectLookupService(ObjectLookupService objectLookupService) {
        this.objectLookupService = objectLookupService;
    }

	/**
	 * @return Returns the token.
	 */
	public SecurityToken getToken() {
		return token;
	}
	/**
	 * @param token The token to set.
	 */
	public void setToken(SecurityToken token) {
		this.token = token;
	}
	public Session getSignonSession() {
		return mSignonSession;
	}
	public void setSignonSession(Session mSignonSession) {
		this.mSignonSession = mSignonSession;
	}
}
