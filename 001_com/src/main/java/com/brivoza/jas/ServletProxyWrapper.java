/*
 * Acts as the in-process entry point that loads server components and dispatches batched method
 * calls to them. The constructor reads jas.ini from the default_path system property, records
 * startup stages in SystemStatus, and preloads components, either those named in the SERVER
 * COMPONENTS section or a built-in list. Components are created by reflection, registered by class
 * name once their serverInit succeeds, and created on demand when first requested. Dispatch looks
 * up the caller's JAS session, checks the session's access type and level against each method's
 * JMIMethod descriptor, replaces the first argument with the session the method needs, and invokes
 * it reflectively, turning failures into JASErrorResponse objects.
 */
package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.jas.net.JASErrorResponse;
import com.brivoza.jas.net.JASServiceDispatcher;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetRequestCarrier;
import com.brivoza.system.lib.cache.CacheGroup;
import com.brivoza.system.lib.cache.CacheManager;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerInstance;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Hashtable;

public class ServletProxyWrapper implements JASServiceDispatcher, ServerComponent, BaseServletProxy {

    static final String className_SignOn = "com.brivoza.jas.JDESignon";
    static final String className_OcmManager = "com.brivoza.jas.OcmManger";
    static final String className_ConManager = "com.brivoza.jas.util.ConnectionManager";

	/**
	 * Startup and shutdown stages are negative; when startup completes, SystemStatus holds the
	 * completion time in milliseconds, so a positive value means the system is running.
	 */
	static final int SYS_NOT_STARTED = -1;
	static final int SYS_STARTUP_INIT = -10;
	static final int SYS_STARTUP_READINI = -20;
	static final int SYS_STARTUP_SETDB = -30;
	static final int SYS_STARTUP_SETMGR = -40;
	static final int SYS_SHUTDOWN_STARTED = -1000;
    static final int SYS_SHUTDOWN_COMPLETE = -1010;

	/**
	 * Static, so it is shared by every instance, and each constructor overwrites it.
	 */
	static long SystemStatus = -1;


    private static E1Logger e1logger = JdeLog.getE1Logger(ServletProxyWrapper.class.getName());

    // Source of the random JAS session ids
    private static final SecureRandom sessionIdRandom = new SecureRandom();

    /**
     * Set by the constructor; the last instance built wins.
     */
    static ServletProxyWrapper servletProxy = null;
    Hashtable initParameters = new Hashtable();
    /**
     * Maps a class name to its initialized component; it also holds this wrapper, and destroy
     * notifies every entry.
     */
    Hashtable loadedComponentsByClassName = new Hashtable();

    //User Manager to manage sessions of logged in users
    static UserManager userManager = null;
    CacheGroup userManagerGroup = null;

    CacheManager cacheManager = null;
    static boolean useLogonCookie = false;

    /**
     * Maps a Long session id to its JASSession; Hashtable synchronizes single gets and removes,
     * and registerJASSession locks the table so that its check-then-put runs as one step.
     */
    Hashtable jasSessions = new Hashtable(2000);
    JASSession publicJASSession = new JASSession(null, new JMISecurity((byte) 1, (byte) 0));
    /**
     * Filled by serverInit and read by getJMIMethod.
     */
    Hashtable jmiMethods = new Hashtable();

    /**
     ** Server components loaded at startup when jas.ini has no
     ** SERVER COMPONENTS section.
     **/
    private final String[] serverComponents = {
        "com.brivoza.jas.JDESignon",
        "com.brivoza.jas.ServerQuery",
        "com.brivoza.jas.JDEOWDirect",
        "com.brivoza.jas.JDEQueries",
        "com.brivoza.jas.JDEUpdates",
        "com.brivoza.jas.JDEUDCText",
        "com.brivoza.jas.UDCJDBC",
        "com.brivoza.jas.security.SecurityBroker",
        "com.brivoza.jas.DDValidation",
        "com.brivoza.jas.JDEORB",
        "com.brivoza.jas.JDBCProxy",
        "com.brivoza.jas.UserManager",
        "com.brivoza.runtime.virtual.MAFComponentLoader",
    };

	/**
	 * Returns the current stage code, or the startup completion time once startup has finished.
	 */
	public long getSystemStatus() {
		return SystemStatus;
	}

    static SecurityServer securityServer;


    /**
     * Registers this class's public methods in jmiMethods, with a descriptor giving isSessionValid
     * access type 3 and level 0; it always returns true.
     */
    public boolean serverInit(BaseServletProxy servletProxy) {
        // Register entry point method in the scheme of things
        JMIMethod.registerMethods(jmiMethods, this.getClass().getMethods(), new JMIMethod[] {
            new JMIMethod("isSessionValid", (byte) 3, (byte) 0)});
        return true;
    }
    /**
     * Returns null for a name that was never registered, which callServerComponent reports as
     * SVPX02.
     */
    public JMIMethod getJMIMethod(String methodName) {
        return (JMIMethod) jmiMethods.get(methodName);
    }

	/**
	 * If default_path is not set, only a message is printed, the remaining startup is skipped, and
	 * SystemStatus stays at SYS_STARTUP_INIT.
	 */
	public ServletProxyWrapper() {
      	SystemStatus = SYS_STARTUP_INIT;

        servletProxy = this; //set static variable
        ServletProxyInstance.setInstance(servletProxy);

        // Registered before any getServerComponent call, so a request for this class name returns
        // this instance; getServer would otherwise reject it as a duplicate.
        loadedComponentsByClassName.put(servletProxy.getClass().getName(), servletProxy);
        // Called directly rather than through loadServer, because the instance is already
        // registered.
        serverInit((BaseServletProxy) servletProxy);

        e1logger.severe(7,"OneWorld JAS startup initiated", null, null, null);

        String defaultLoc = System.getProperty("default_path");
        if (defaultLoc == null) {
        	System.out.println("Specify configuration file in default_path property at startup");
        }
        else { //if(defaultLoc
        //Read init parameters
        try {
        	// A failure to load jas.ini is only printed, and startup goes on.
        	JASProperty.newInstance(defaultLoc + File.separator + "jas.ini");
        }catch(Exception ex) {
        	System.out.println("Could not load JASProperty " + ex.getMessage());
        }

        if(JASProperty.getSection("SECURITY") == null) {
	        e1logger.severe(7, "Security section in Jas.ini missing", null, null, null);
        }

		// disable any proxy settings
		System.getProperties().put("http.proxyHost", "");

		// Stored so that getJASDefaultPath and getInitParameter can return it later.
		initParameters.put("default_path",System.getProperty("default_path"));

      	SystemStatus = SYS_STARTUP_READINI;
		// Look up the TNS settings once at startup
		JASProperty.getProperty("OWWEB", "OracleTNS", null);
		JASProperty.getProperty("OWWEB", "MssqlTNS", null);

      	SystemStatus = SYS_STARTUP_SETDB;

        //initialize the Security object.
      try {
        // If this fails, securityServer keeps its previous static value, which is null on first
        // startup.
        securityServer = SecurityServerInstance.getInstance();
      } catch (Exception ex){
        System.out.println("Could not init object ** " + ex.getMessage());
      }


      	SystemStatus = SYS_STARTUP_SETMGR;
        // UserManager is loaded before the other components are preloaded.
        userManager = (UserManager) getServerComponent("com.brivoza.jas.UserManager");

        //Pre load the server objects
        Hashtable tempH = JASProperty.getSection("SERVER COMPONENTS");
        // The built-in list is used when the section is absent or empty; UserManager is already
        // loaded, so its entry in the list returns the cached instance.
        if ((tempH == null) || (tempH.isEmpty())) {
        	for (int i = 0; i < serverComponents.length; i++) {
	            getServerComponent(serverComponents[i]);
    	    }
        }
        else {
        	// Only the section's keys are used, as class names, and the values are ignored;
        	// Hashtable enumeration order is unspecified, so the load order is not fixed.
        	userManager = (UserManager) getServerComponent("com.brivoza.jas.UserManager");
			Enumeration keys = tempH.keys();
			while (keys.hasMoreElements()) {
	        	getServerComponent((String)keys.nextElement());
	        }
        }
        //Initialize the stats logger
        StatsLogger.init();

      	// Switching to a timestamp marks startup as complete.
      	SystemStatus = System.currentTimeMillis();
        e1logger.severe(7,"OneWorld JAS startup complete", null, null, null);

        }//if(defaultLoc
	}

	public String getJASDefaultPath() {
		return (String) initParameters.get("default_path");
	}

    /**
     * Returns null when the class is missing, does not implement ServerComponent, is already
     * registered, or cannot be instantiated; newInstance needs an accessible no-argument
     * constructor.
     */
    private ServerComponent getServer(String className) {
        Class serverClass = null;
        ServerComponent server = null;
        try {
            serverClass=Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            System.out.println("ServletProxy ERROR: Class not found (" + className + ")" );
            return null;
        }

        if	(!ServerComponent.class.isAssignableFrom(serverClass)) {
            System.out.println("ServletProxy ERROR: " + className + " not instanceof com.brivoza.jas.ServerComponent");
            return null;
        }

        if	(loadedComponentsByClassName.get(className) != null) {
            System.out.println("ServletProxy ERROR: Duplicate server definition for (" + className + ")");
            return null;
        }

        try {
            server = (ServerComponent) serverClass.newInstance();
        } catch (Exception exception) {
            System.out.println("ServletProxy ERROR: Instantiation error. (" + className + ")");
            //Log error here
            e1logger.severe(7,"trying serverClass.newInstance", null, null, exception);
            return null;
        }
        return server;
    }

    /**
     * A component is registered only when its serverInit returns true, so one that returns false
     * is created again on each later request for it.
     */
    private boolean loadServer(ServerComponent server) {
        if	(server == null) {
            return false;
        }

        if	(server.serverInit((BaseServletProxy) this)) {
            loadedComponentsByClassName.put(server.getClass().getName(), server);
            return true;
        } else {
            return false;
        }
    }


   //Extracts the session id returned by the jdeSignon request, if any
   Long extractSessionID (NetRequestCarrier[] requests , Object responses) {
      // The responses must be an Object[] matched by index to the requests, holding a Hashtable at
      // the signon slot; for example, requests [query, jdeSignon] read
      // responses[1].get("Sessionid"). Only the first jdeSignon request counts.
      int len = requests.length;
      int i, signonIndex = -1;
      if(responses == null) {
          return null;
      }
      for( i = 0; i < len; ++i) {
    	  if (requests[i].methodName.equals("jdeSignon")	) {
    		  signonIndex = i;
    		  break;
    	  }
      }//for

      if (signonIndex < 0) {
          return null;
      }
      return (Long)((Hashtable)((Object [])responses)[signonIndex]).get("Sessionid");

   }
    /**
     * Every registered component is notified, this wrapper included, whose own notifyShutdown does
     * nothing.
     */
    public void destroy() {
		SystemStatus = SYS_SHUTDOWN_STARTED;
        e1logger.severe(7,"OneWorld JAS shutdown initiated", null, null, null);
        Enumeration allServers = loadedComponentsByClassName.elements();
        while (allServers.hasMoreElements()) {
            ServerComponent server = (ServerComponent) allServers.nextElement();
            server.notifyShutdown();
        }

        SystemStatus = SYS_SHUTDOWN_COMPLETE;

        e1logger.severe(7,"OneWorld JAS shutdown complete", null, null, null);

    }

  	public long getLatencyMillis () {
		return 0;
	}

    public URL getHostURL() {
        return null;
    }

    public void notifyShutdown() {
    }


    /**
     * An unknown id gets a new session with access type 1 and level 0 that is not stored, so the
     * call runs with that limited access.
     */
    public Object[] dispatch(long jasSessionId, NetRequestCarrier[] serviceRequests) throws JASServiceException {
        Long l_jasSessionId = new Long(jasSessionId);
        JASSession jasSession = (JASSession) jasSessions.get(l_jasSessionId);
        if (jasSession == null) {
            jasSession = new JASSession(null, new JMISecurity((byte) 1, (byte) 0)); // Give'em a session to work with
        }
        return servletProxy(jasSession, serviceRequests);
    }

    /**
     * Responses match requests by index; a JASServiceException from any request ends the whole
     * batch, and the results gathered so far are lost.
     */
    private Object[] servletProxy(JASSession jasSession, NetRequestCarrier[] requests) throws JASServiceException {
        Object[] responses = new Object[requests.length];
        for (int i = 0; i < requests.length; i++) {
            responses[i] = callServerComponent(jasSession, requests[i]);
        }
        return responses;
    }

    /**
     * Loads the target component on demand by the class name in the request, then checks in order:
     * component (SVPX01), method (SVPX02), access type (SVPX05, or an exception when the session
     * has no user session), access level (SVPX04), and finally the invocation itself (SVPX03).
     */
    private Object callServerComponent(JASSession jasSession, NetRequestCarrier request) throws JASServiceException {
        JMISecurity jmiSecurity = jasSession.getJMISecurity();
        ServerComponent serverComponent = getServerComponent(request.className);
        if (serverComponent != null) {
            JMIMethod jmiMethod = serverComponent.getJMIMethod(request.methodName);
            if (jmiMethod != null) {
                // For example, a session with access type 1 calling isSessionValid, which needs
                // type 3, is refused here.
                if (jmiSecurity.accessType < jmiMethod.getAccessType()) {
                	if (jasSession.getUserSession() == null ) {
                		throw new JASServiceException("Invalid JAS session. The JAS session has expired.");
                	}
                    return (new JASErrorResponse()).addSystemError(JASOneWorldError.getErrorItem("SVPX05",jasSession.getUserSession().getResourceBundle()));
                }
                if (jmiSecurity.accessLevel < jmiMethod.getAccessLevel()) {
                    return (new JASErrorResponse()).addSystemError(JASOneWorldError.getErrorItem("SVPX04",jasSession.getUserSession().getResourceBundle()));
                }
                // The caller's args array is changed in place; types 0 and 3 overwrite slot 0 with
                // the JASSession or the UserSession, so those methods take the session as their
                // first parameter. Other types pass the args through unchanged.
                Object[] args = request.args;
                // The first argument is replaced by the session the method asks for
                switch (jmiMethod.getAccessType()) {
                    case 0:
                        args[0] = jasSession;
                        break;
                    case 3:
                        args[0] = jasSession.getUserSession();
                        break;
                }
                try {
                    return jmiMethod.getMethod().invoke(serverComponent, args);
                } catch (Exception e) {
                    // The wrapped exception is unwrapped so the log shows the one thrown by the
                    // invoked method.
                    if (e instanceof InvocationTargetException) {
                        InvocationTargetException ite = (InvocationTargetException) e;
                        e1logger.severe(7,"trying jmiMethod.getMethod().invoke (e instanceof InvocationTargetException)", null, null, ite.getTargetException());
                    } else {
                        e1logger.severe(7,"trying jmiMethod.getMethod().invoke", null, null, e);
                    }

                    return (new JASErrorResponse()).addSystemError(JASOneWorldError.getErrorItem("SVPX03", 
                    			jasSession.getUserSession() != null ? jasSession.getUserSession().getResourceBundle() : null));
                }
            } else {
                return (new JASErrorResponse()).addSystemError(JASOneWorldError.getErrorItem("SVPX02", 
                		jasSession.getUserSession() != null ? jasSession.getUserSession().getResourceBundle() : null));
            }
        } else {
            return (new JASErrorResponse()).addSystemError(JASOneWorldError.getErrorItem("SVPX01", 
            		jasSession.getUserSession() != null ? jasSession.getUserSession().getResourceBundle() : null));
        }
    }

    public boolean online() {
        return true;
    }

    /**
     * After a successful load, the recursive call finds the new entry in the map and returns it;
     * if the load fails, null is returned and nothing is cached.
     */
    public ServerComponent getServerComponent(String serverClassName) {
        ServerComponent serverComponent = (ServerComponent) loadedComponentsByClassName.get(serverClassName);
        if (serverComponent != null) {
            return serverComponent;
        }
        return loadServer(getServer(serverClassName)) ? getServerComponent(serverClassName) : null;
    }


    /**
     * Holds only default_path, which the constructor stores.
     */
    public String getInitParameter(String name) {
        return (String) initParameters.get(name);
    }

    public SecurityServer getSecurityServer() {
      return securityServer;
    }

    //Always treats the session as valid
    public boolean isSessionValid(UserSession userSession) {
      return true;
    }

    public JASSession getJASSession(Long jasSessionId) {
        return (JASSession) jasSessions.get(jasSessionId);
    }

    /**
     * Masking with Long.MAX_VALUE clears the sign bit, so ids are never negative; for example,
     * nextLong() = -5 gives 9223372036854775803. The loop draws again until the id is not already
     * in use.
     */
    public void registerJASSession(JASSession jasSession) {
        synchronized (jasSessions) {
            Long newID;
            do {
                newID = new Long(sessionIdRandom.nextLong() & Long.MAX_VALUE);
            } while (jasSessions.get(newID) != null);
            jasSession.setSessionID(newID);
            jasSessions.put(newID, jasSession);
        }
    }

    public void invalidateJASSession(Object jasSessionId) {
        // Hashtable rejects null keys, so null is ignored here rather than passed to remove.
        if (jasSessionId != null) {
            jasSessions.remove(jasSessionId);
        }
    }

    public String getMOQueuePath() {
        return null;
    }

    public String getMOViewerPath() {
        return null;
    }
}
