/*
 * Tracks signed-in sessions in one static CacheGroup keyed by each session's Long id, so every
 * UserManager instance shares the same table. serverInit must run first, because it builds the
 * cache group; until then, lookups return null, false, 0 or "", and adds are silently dropped.
 * Reads go through getUserSession, which uses getNoUpdate, while userIsValid and userActive use
 * get. When the cache drops an entry, cacheCleaned invalidates the matching servlet session.
 * checkUserLimit compares the table's size with maxUser before a new session is admitted.
 */
package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.mgmt.agent.E1AgentUtils;
import com.brivoza.mgmt.agent.Server;
import com.brivoza.system.lib.cache.CacheGroup;
import com.brivoza.system.lib.cache.CacheGroupListener;
import com.brivoza.system.lib.cache.CacheGroupListenerEvent;
import com.brivoza.system.security.SecurityEntry;

import java.util.Hashtable;

/**
 * Maintains a list of users that are currently logged into the server.
 */
public class UserManager implements ServerComponent, CacheGroupListener
{
    private static E1Logger sE1Logger = JdeLog.getE1Logger(UserManager.class);
    
    // Keep track of the maximum number of users
    static int maxUser = 100;

    /** User Manager Cache Group object */
    protected static CacheGroup UserManagerGroup = null;
    
    /** jmi methods **/
    private Hashtable mJmiMethods = new Hashtable();
    
    /**
     * Static and null until setLoginDisabledMessage is called; nothing in this class reads it.
     */
    private static String mLoginDisabledMessage = null;

    /**
     * Set per instance, but it only shapes the cache group if this instance is the one that
     * creates it.
     */
    long  usersession_time = 0;
    String user_time = null;

    /**
     * We don't need anything in here at the moment, however the standard JAS
     * instantiation method is to instantiate the object then call serverInit
     * @see #serverInit
     */
    public UserManager()
    {
    }

    private String objectName = null;

    /** 
	 * Initializes user manager in a xAS environment.  This is called with a 
	 * reference to the servlet proxy so it can be used to
	 * perform any web server specific activities required
	 *
	 * @param s a reference to the servlet proxy
	 * @return false if the cache group could not be initialized
	 */
	@Override
	public boolean serverInit(BaseServletProxy s) 
	{
		if (E1AgentUtils.isRunningInSCFManagedEnviroment()){
			objectName = Server.getServer().registerRuntimeMetric(this, null, "user_manager");
		}
		
		String s_maxUser = JASProperty.getProperty("OWWEB", "MAXUser", "100");
		// Parsed outside the try, so a non-numeric setting throws NumberFormatException out of
		// serverInit rather than returning false.
		if (s_maxUser != null)
			maxUser = (new Integer(s_maxUser)).intValue();

        try
        {
            // 12000000 is used when the property is absent, and the same value is passed as both
            // timing arguments of the cache group.
            usersession_time = JASProperty.getProperty(
                "CACHE", "UserSession", 12000000);
            
            // Because the group is static, a second serverInit keeps the first group and its
            // listener and ignores its own usersession_time.
            if (UserManagerGroup == null)
            {
                UserManagerGroup = new CacheGroup("UserManager", usersession_time, usersession_time, 3);
                // Lets cacheCleaned run for entries the cache removes, so the servlet session is
                // invalidated too.
                UserManagerGroup.addCacheGroupListener(this);
            }
        } catch (Exception e)
        {
            sE1Logger.severe(7, "UserManager.serverInit(): An error occurred trying initialing servlet", null, null, e);
            return false;
        }
        // Only getNumOnlineUsers is exposed through getJMIMethod.
        JMIMethod.registerMethods(mJmiMethods, getClass().getMethods(), 
            	new JMIMethod[] {
            		new JMIMethod("getNumOnlineUsers", (byte) 1, (byte) 0)
        });
        
        // The timers are started only when the cache group was set up, since a failure returns
        // false above; no reference to them is kept.
        new com.brivoza.jas.KernelRecyclingTimer();
        new com.brivoza.jas.RecentReportsTrackingTimer();
        new ADFKeepAliveTimer();
		new AISNextPageProcessingTimer();
		return true;
	}
    
    @Override
    public JMIMethod getJMIMethod(String methodName)
    {
        return (JMIMethod) mJmiMethods.get(methodName);
    }

    public int getNumOnlineUsers()
    {
        // Unlike the other lookups, this throws NullPointerException if serverInit never created
        // the group.
        return getUserManagerCacheGroup().size();
    }

	@Override
	public void notifyShutdown(){
		// objectName is non-null only when serverInit registered this component in a managed
		// environment.
		if (objectName != null) Server.getServer().unregisterComponent(objectName);
	}

    public void setUserSessionControlledSignout(Long id)
    {
    	UserSession s = getUserSession(id);
    	if (s!= null)
    		s.setControlledSignout(true);
    }
    
    public Long addUserSession(UserSession user)
    {
        Long id = new Long(user.getSessionID());
        if (UserManagerGroup != null)
            UserManagerGroup.put(id, user, true);
        
        // A failed registration is only logged as a warning; the session stays in the cache and
        // its id is still returned.
        if (E1AgentUtils.isRunningInSCFManagedEnviroment()){
        	try{
	        	Hashtable props = new Hashtable();
	        	props.put("sessionId", id.toString());
				Server.getServer().registerRuntimeMetric(user, props, "user_session");
        	}catch(Exception e){
        		sE1Logger.warn(7, "Unable to register the user session with id '"+id.toString()+"' into the management framework",
        				"Although this session will not be manageable using the management console it will not cause any problems for the user",
        				null, e);
        	}
		}
        return id;
    }
    
    public void removeUser(Long id)
    {
        if (UserManagerGroup != null)
            UserManagerGroup.remove(id);
    }
    
    public boolean userIsValid(Long id)
    {
        if (UserManagerGroup != null)
            return (UserManagerGroup.get(id) != null);
        else
            return false;
    }
    
    public void userActive(Long id)
    {
        // The result is discarded, so the call is made only for whatever effect get has on the
        // entry, unlike getUserSession, which uses getNoUpdate.
        if (UserManagerGroup != null)
            UserManagerGroup.get(id);
    }    
    
    public UserSession getUserSession(Long id)
    {
        UserSession user = null;
        if (UserManagerGroup != null)
            user = (UserSession)UserManagerGroup.getNoUpdate(id);
        return user;
    }
    
    public long getUserIdleTime(Long id)
    {
    	UserSession user = getUserSession(id);
        if (user != null)
            return user.getIdleTime();
        else
        	return 0;
    }
    
    public UserProfile getUserProfile(Long id)
    {
    	UserSession user = getUserSession(id);
    	UserProfile uProfile = null;
        if (user != null)
            uProfile = user.getUserProfile();
        return uProfile;
    }
    
    public String getIPAddress(Long id)
    {
    	// Returns "" rather than null for an unknown id, unlike getUserName and the other getters;
    	// getRemoteAddress inherits this.
    	String sAddress = "";
    	UserSession user = getUserSession(id);
        if (user != null)
            sAddress = user.getUserAddress();
        return sAddress;
    }
    
    public String getUserName(Long id)
    {
    	String user = null;
    	UserSession userSession = getUserSession(id);
        if (userSession != null)
            user = userSession.getUserName();
        return user;
    }
    
    public String getUserPassword(Long id)
    {
    	String password = null;
    	UserSession userSession = getUserSession(id);
        if (userSession != null)
            password = userSession.getUserPassword();
        return password;
    }
    
    public String getRemoteAddress(Long id)
    {
        return getIPAddress(id);
    }
    
    public String getUserEnvironment(Long id)
    {
    	String userEnv = null;
    	UserSession userSession = getUserSession(id);
        if (userSession != null)
            userEnv = userSession.getUserEnvironment();
        return userEnv;
    }

    public String getUserRole(Long id)
    {
    	String role = null;
    	UserSession userSession = getUserSession(id);
        if (userSession != null)
            role = userSession.getUserRole();
        return role;
    }

    public SecurityEntry getUserSecurityEntry(Long id, String DSource)
    {
    	SecurityEntry se = null;
    	UserSession userSession = getUserSession(id);
        if (userSession != null)
            se = userSession.getSecurityEntry(DSource);
        return se;
    }

    public CacheGroup getUserManagerCacheGroup()
    {
        return UserManagerGroup;
    }

    @Override
    public void cacheCleaned(CacheGroupListenerEvent cgee)
    {
        // The event's ID is the cache key, which is the session id given out by addUserSession.
        ServletProxyInstance.getInstance().invalidateJASSession(cgee.getID());
    }

    public void checkUserLimit() throws JASException
    {
        int currentUsers = 0;
        int anonymousUsers = 0; 
        int totalAllowed = getMaxUser();

        if (UserManagerGroup != null)
            currentUsers = UserManagerGroup.size();

        // With the default of 100, a 100th session already present makes the next check throw
        // "222", while 99 passes; if the group is null, the count stays 0, so only a limit of 0 or
        // less throws.
        if (currentUsers >= totalAllowed)
            throw new JASException("222", 1);
    }

    /**
     * Holds 100 until serverInit reads the MAXUser property.
     */
    public static int getMaxUser()
    {
        return maxUser;
    }
    
    public static String getLoginDisabledMessage()
    {
        return mLoginDisabledMessage;
    }
    
    public static void setLoginDisabledMessage(String message)
    {
        mLoginDisabledMessage = message;
    }
}
