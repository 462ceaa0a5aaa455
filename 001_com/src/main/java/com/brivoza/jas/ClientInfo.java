/*
 * Keeps a static registry of per-session client records built from either a servlet request or a
 * maflet request. Each record holds the client's IP address, user agent, display type, an
 * anonymous-user flag and an optional login context. The registerClient overloads box the session
 * id into a Long, build a record through one of the two private constructors, and store it through
 * addClientInfo, which also updates the high-water mark and the serviced-session count. Lookup and
 * removal use the same Long key. The DNS name is resolved only when first asked for and is then
 * cached in the record.
 */
package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.e1.container.MafletConfig;
import com.drarirex.e1.container.MafletRequest;

import java.net.InetAddress;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

public class ClientInfo 
{
  // logger for ClientInfo 
    private static E1Logger sE1Logger = JdeLog.getE1Logger(ClientInfo.class);      
	// Display types
	public static final int DISPLAY_UNKNOWN = 0;
	/**
	 * These codes are stored in mDisplayType and turned into labels by getDisplayTypeName, where
	 * any value outside 0 to 6 also reads as "Unknown".
	 */
	public static final int DISPLAY_JAVA_APPLET = 1; 
	public static final int DISPLAY_HTML = 2;
	public static final int DISPLAY_ECOM = 3;
	public static final int DISPLAY_PORTAL_CUM2 = 4;	// Display coming from Portal 7332
	public static final int DISPLAY_PORTAL = 5;
	public static final int DISPLAY_DATABROWSER = 6;

	/**
	 * Maps a Long session id to its ClientInfo. The map is raw, so getClientInfo must cast. Each
	 * Hashtable call is synchronized on its own, but a sequence of calls is not.
	 */
	private static Hashtable sClients = new Hashtable();
	/**
	 * Largest registry size seen right after a put. Removals never lower it.
	 */
	private static int      sMaxUsed = 0;
	/**
	 * Goes up on every add, even when the add replaces the record for an id that is already
	 * registered.
	 */
	static long    sessionsServiced = 0;  

	/**
	 * Copied from the Long key, so it matches the entry in sClients.
	 */
	long     sessionID;
	private int mDisplayType = ClientInfo.DISPLAY_UNKNOWN;
	/**
	 * Stays null until getDNSName first resolves it.
	 */
	private String   mDnsName = null;
	/**
	 * Never null once a constructor finishes, because a missing remote address becomes "Unknown".
	 */
	String    ipAddress = null;

	private String mAgentName = null;
	
	/**
	 * Used only to add the anonymous suffix in getDisplayTypeName.
	 */
	private boolean mAnonUser = false;
	// login context supplied when the client is registered
	private Object loginContext = null;

    public Object getLoginContext()
    {
        return loginContext;
    }

    public void setLoginContext(Object loginContext)
    {
        this.loginContext = loginContext;
    }
	
    public static int getMaxUsed() { return sMaxUsed; }
    public static long getSessionsServiced() { return sessionsServiced; }

	/** Store a client session information into the Hashtable. 
	 * @param sessionID Session ID of the client
	 * @param servletRequest HttpServletRequest for this client   
	 */
	public static void registerClient( Long sessionID, HttpServletRequest servletRequest )
	{
		// This overload takes an already boxed id. A null id fails with a NullPointerException
		// when the constructor calls longValue.
		ClientInfo info = new ClientInfo( sessionID, servletRequest );			
		addClientInfo( sessionID, info );
	}
	/** Store a client session information into the Hashtable. 
	 * @param sessionID Session ID of the client
	 * @param servletRequest HttpServletRequest for this client   
	 */

	public static void registerClient( long sessionID, HttpServletRequest servletRequest )
	{
		// Hashtable keys are compared with equals, so the new Long objects created later in
		// getClientInfo and removeClientInfo still find this entry.
		Long lSessionID = new Long(sessionID);
		ClientInfo info = new ClientInfo( lSessionID, servletRequest );			
		addClientInfo( lSessionID, info );
	}

	/** Store a client session information into the Hashtable. 
	 * @param sessionID Session ID of the client
	 * @param servletRequest MafletRequest for this client   
	 */
	public static void registerClient( long sessionID, MafletRequest servletRequest )
	{
		// Registers the client with a null login context.
		registerClient(sessionID, servletRequest, null);
	}	
	
	public static void registerClient( long sessionID, MafletRequest servletRequest, Object context)
	{
		Long lSessionID = new Long(sessionID);
		ClientInfo info = new ClientInfo( lSessionID, servletRequest );	
		// The context is set before the record goes into the map, so getClientInfo never returns
		// it half filled.
		info.setLoginContext(context);
		addClientInfo( lSessionID, info );
	}	
	
	/**
	 * Removing an id that is not registered only writes a debug message describing it as timed
	 * out. sMaxUsed and sessionsServiced do not change.
	 */
	static void removeClientInfo( long sessionID )
	{
		Object obj = null;
	
		// will return null if no object to be removed
		obj = ClientInfo.sClients.remove( new Long( sessionID ) );
		
		if ( obj == null )
		{
			StringBuffer StringBuffer = new StringBuffer(286);
			StringBuffer.append("ClientInfo.removeClientInfo():");
			StringBuffer.append("An error occurred when trying to remove a client information from cache.");
			StringBuffer.append(" Session ID:");
			StringBuffer.append(sessionID);
			StringBuffer.append(" has timed-out");
            sE1Logger.debug(7, StringBuffer.toString(), null, null, null);							
		}
  }	

	/**
	 * Returns null when the id is not registered.
	 */
	public static ClientInfo getClientInfo( long sessionID )
	{
		return (ClientInfo)sClients.get( new Long( sessionID ) );
	}

	/**
	 * Synchronizing on the class keeps the put, the size read and both counters together across
	 * threads. For example, adding a fourth id to a map of 3 raises sMaxUsed from 3 to 4. Removing
	 * two ids and then adding one leaves the size at 3 while sMaxUsed stays at 4.
	 */
	private synchronized static void addClientInfo( Long sessionID, ClientInfo info )
	{
		sClients.put( sessionID, info );
		int lastSize = sClients.size();
		if ( lastSize > sMaxUsed ) sMaxUsed = lastSize;

		sessionsServiced++;
	}

	private ClientInfo( Long sessionID, HttpServletRequest servletRequest )
	{
		this.sessionID = sessionID.longValue();
		
		// Check whether the server is running in the load-balanced mode 
		String remoteAddress = null;
		
		
		// When neither system property is set, the socket's remote address is used directly. When
		// either one is set, getClientIpAddr first looks at the forwarding headers.
		if (  System.getProperty("cloneId") == null && System.getProperty("nodeId") == null )
		{
			remoteAddress = servletRequest.getRemoteAddr();
		}
		else
		{
			remoteAddress = getClientIpAddr(servletRequest); 
		}
		
		ipAddress = ( remoteAddress == null ) ? "Unknown" : remoteAddress;
		
		// Both a missing User-Agent and a missing remote address are stored as "Unknown" rather
		// than null.
		String agentName = servletRequest.getHeader("User-Agent");
		mAgentName = ( agentName == null ) ? "Unknown" : agentName;
		
		// Both derived values are computed once, at registration. Later getters only read the
		// stored fields.
		mDisplayType = determineDisplayType(servletRequest);
		
		mAnonUser = determineAnonUser(servletRequest);
	}     

	private ClientInfo( Long sessionID, MafletRequest servletRequest )
	{
		this.sessionID = sessionID.longValue();
		
		// Check whether the server is running in the load-balanced mode 
		String remoteAddress = null;
		
		
		// Uses the same rule as the servlet constructor, applied to the maflet request.
		if (  System.getProperty("cloneId") == null && System.getProperty("nodeId") == null )
		{
			remoteAddress = servletRequest.getRemoteAddr();
		}
		else
		{
			remoteAddress = getClientIpAddr(servletRequest); 
		}
		
		ipAddress = ( remoteAddress == null ) ? "Unknown" : remoteAddress;
		
		String agentName = servletRequest.getUserAgent();
		mAgentName = ( agentName == null ) ? "Unknown" : agentName;
		
		mDisplayType = determineDisplayType(servletRequest);
		
		mAnonUser = determineAnonUser(servletRequest);
	}     
	
	boolean determineAnonUser(HttpServletRequest servletRequest)
	{
		boolean bAnon = false;
		
		Object anonFlag = servletRequest.getAttribute( "anon.user" );
		
		// Only an attribute equal to Boolean.TRUE counts. A String "true" or any other object
		// leaves the flag false.
		if ( anonFlag != null  && Boolean.TRUE.equals(anonFlag) )
		{
			bAnon = true;
		}
		return bAnon;
	}
	boolean determineAnonUser(MafletRequest servletRequest)
	{
		boolean bAnon = false;
		
		Object anonFlag = servletRequest.getAttribute( "anon.user" );
		
		if ( anonFlag != null  && Boolean.TRUE.equals(anonFlag) )
		{
			bAnon = true;
		}
		return bAnon;
	}

	/**
	 * Matches substrings of the servlet path in order, and the first match wins. A null path
	 * returns DISPLAY_UNKNOWN silently. A path with no match also returns DISPLAY_UNKNOWN but
	 * first prints the path to standard output.
	 */
	public static int determineDisplayType( HttpServletRequest servletRequest ) 
	{
		int displayType = DISPLAY_UNKNOWN;

		String servletPath = servletRequest.getServletPath();
		if (servletPath != null )
		{
			// The HttpCallServlet and PortalBuilderServlet branches below both give
			// DISPLAY_PORTAL.
			if ( servletPath.indexOf("com.brivoza.jas.ServletProxy") >= 0 )
				displayType = DISPLAY_JAVA_APPLET;
			else if ( servletPath.indexOf("virtual.LoginServlet") >= 0 )
				displayType = DISPLAY_HTML;
			else if ( servletPath.indexOf("HttpCallServlet") >= 0 )
				displayType = DISPLAY_PORTAL; 
			else if ( servletPath.indexOf("portal.PortalBuilderServlet") >= 0 )
				displayType = DISPLAY_PORTAL; 
			else if ( servletPath.indexOf("ActivEraNav") >= 0 )
                displayType = DISPLAY_PORTAL_CUM2;
			else if ( servletPath.indexOf("com.brivoza.databrowser.view.DataBrowserServlet") >= 0 )
				displayType = DISPLAY_DATABROWSER;
			else
				System.out.println("ClientInfo: Unknown client display type. URL:" + servletPath );
		}	
		return displayType; 
	}
	
	
	public static int determineDisplayType( MafletRequest servletRequest ) 
	{
		int displayType = DISPLAY_UNKNOWN;

		MafletConfig mafletConfig = null;
		// With no maflet config attribute the result is DISPLAY_UNKNOWN and nothing is printed.
		// Otherwise the maflet name is compared against the list below, ignoring case.
		mafletConfig = (MafletConfig)servletRequest.getAttribute("com.drarirex.e1.maflet.mafletconfig.attribute");
		
		if ( mafletConfig != null )
		{
			String mafletName = mafletConfig.getMafletName();
			
			// Most names map to DISPLAY_HTML. DataBrowser gives the data browser type, and the
			// test, info and refresh maflets give DISPLAY_PORTAL.
			if ( mafletName.equalsIgnoreCase("E1Menu")  )
				displayType = DISPLAY_HTML;
			else if ( mafletName.equalsIgnoreCase("E1Client")  )
				displayType = DISPLAY_HTML;
			else if ( mafletName.equalsIgnoreCase("E1VirtualClient") )
				displayType = DISPLAY_HTML;
			else if ( mafletName.equalsIgnoreCase("WebAccess") )
				displayType = DISPLAY_HTML;
			else if ( mafletName.equalsIgnoreCase("DataBrowser") )
				displayType = DISPLAY_DATABROWSER;
			else if ( mafletName.equalsIgnoreCase("ShortCutLauncher") )
				displayType = DISPLAY_HTML;
			else if ( mafletName.equalsIgnoreCase("WebClientTest") )
				displayType = DISPLAY_PORTAL;
			else if ( mafletName.equalsIgnoreCase("StandaloneWebGuiInfo") )
				displayType = DISPLAY_PORTAL;
			else if ( mafletName.equalsIgnoreCase("PortalMAFRefresh") )
				displayType = DISPLAY_PORTAL;
			else if ( mafletName.equalsIgnoreCase("Login") )
				displayType = DISPLAY_HTML;
			else if ( mafletName.equalsIgnoreCase("MOViewerServlet") )
				displayType = DISPLAY_HTML;
			// AIS calls  
			else if ( mafletName.equalsIgnoreCase("AISDataAccess") )
				displayType = DISPLAY_HTML;
			else if ( mafletName.equalsIgnoreCase("AISUDOService") )
				displayType = DISPLAY_HTML;			
			else
				System.out.println("ClientInfo: Unknown client display type. URL:" + mafletName );
		}	
		return displayType; 
	}	
	
	
	
	public int getDisplayType()
	{
		return mDisplayType;
	}
	/**
	 * Builds a label from the stored code. For example, DISPLAY_HTML for an anonymous user gives
	 * "HTML[Anon User]".
	 */
	public String getDisplayTypeName() 
	{
		String displayTypeName = null;
		
		switch ( mDisplayType )
		{
			 case DISPLAY_UNKNOWN:
			 	displayTypeName = "Unknown";
			 	break;
                        case DISPLAY_JAVA_APPLET: 
                                displayTypeName = "JavaApplet";
                                break;
                        case DISPLAY_HTML:
                                displayTypeName = "HTML";
                                break;
                        case DISPLAY_ECOM: 
                                displayTypeName = "ECommerce";
                                break;
                        case DISPLAY_PORTAL_CUM2:
                                displayTypeName = "Portal 7332";
                                break;
                        case DISPLAY_PORTAL:
                                displayTypeName = "Portal";
                                break;
                        case DISPLAY_DATABROWSER:
                                displayTypeName = "Data Browser";
                                break;
                        default:
                                displayTypeName = "Unknown";
                                break;
		}
		
		if ( mAnonUser == true )
		{
			// The suffix is appended with no space, including to the "Unknown" label.
			displayTypeName  = displayTypeName + "[Anon User]";
		}
		return displayTypeName;
	}
	public String getAgentName()
	{
		return mAgentName;
	}
	
	public String getIPAddress() { return ipAddress; }

    /**
	 *	Retrieves the IP address of the client. Forwarding headers set by
	 *	a proxy or load balancer (X-Forwarded-For, Proxy-Client-IP,
	 *	WL-Proxy-Client-IP, HTTP_CLIENT_IP, HTTP_X_FORWARDED_FOR) are
	 *	checked in order before falling back to the remote address.
	 * @param request the client request
	 * @return the client IP address
	 */
    public static String getClientIpAddr(HttpServletRequest request) 
    {  
    	// Tries the headers in a fixed order and falls through whenever a value is null, blank
    	// after trimming, or "unknown" in any letter case. The first usable value is returned as
    	// is, so a comma-separated list in a header is not split.
    	String ipAddress = request.getHeader("X-Forwarded-For");  
    	
    	if (ipAddress == null || ipAddress.trim().length() == 0 || "unknown".equalsIgnoreCase(ipAddress)) 
    	{  
    	   ipAddress = request.getHeader("Proxy-Client-IP");  
    	}  
    	if (ipAddress == null || ipAddress.trim().length() == 0 || "unknown".equalsIgnoreCase(ipAddress)) 
    	{  
    	   ipAddress = request.getHeader("WL-Proxy-Client-IP");  
    	} 
    	if (ipAddress == null || ipAddress.trim().length() == 0 || "unknown".equalsIgnoreCase(ipAddress)) 
    	{  
    	   ipAddress = request.getHeader("HTTP_CLIENT_IP");  
    	} 
    	if (ipAddress == null || ipAddress.trim().length() == 0 || "unknown".equalsIgnoreCase(ipAddress)) 
    	{  
    	   ipAddress = request.getHeader("HTTP_X_FORWARDED_FOR");  
    	} 
    	if (ipAddress == null || ipAddress.trim().length() == 0 || "unknown".equalsIgnoreCase(ipAddress)) 
    	{  
    	   // This is the last fallback, and the remote address can itself be null. The
    	   // constructors turn that null into "Unknown".
    	   ipAddress = request.getRemoteAddr();  
    	}  
    	return ipAddress;
  }    
    	
    /**
     * Uses the same header order and the same fall-through test as the servlet overload.
     */
    public static String getClientIpAddr(MafletRequest request) 
    {  
    	String ipAddress = request.getHeader("X-Forwarded-For");  
    	
    	if (ipAddress == null || ipAddress.trim().length() == 0 || "unknown".equalsIgnoreCase(ipAddress)) 
    	{  
    	   ipAddress = request.getHeader("Proxy-Client-IP");  
    	}  
    	if (ipAddress == null || ipAddress.trim().length() == 0 || "unknown".equalsIgnoreCase(ipAddress)) 
    	{  
    	   ipAddress = request.getHeader("WL-Proxy-Client-IP");  
    	} 
    	if (ipAddress == null || ipAddress.trim().length() == 0 || "unknown".equalsIgnoreCase(ipAddress)) 
    	{  
    	   ipAddress = request.getHeader("HTTP_CLIENT_IP");  
    	} 
    	if (ipAddress == null || ipAddress.trim().length() == 0 || "unknown".equalsIgnoreCase(ipAddress)) 
    	{  
    	   ipAddress = request.getHeader("HTTP_X_FORWARDED_FOR");  
    	} 
    	if (ipAddress == null || ipAddress.trim().length() == 0 || "unknown".equalsIgnoreCase(ipAddress)) 
    	{  
    	   ipAddress = request.getRemoteAddr();  
    	}  
    	return ipAddress;
  }     
	/**
	 * Double-checked lazy initialization. The lock keeps two concurrent first calls on the same
	 * record from both running the host lookup.
	 */
	public String getDNSName()
	{	
		if ( mDnsName == null )
		{
			synchronized ( this )
			{
				 if ( mDnsName == null )
				 {
				 	  mDnsName = getHostName( ipAddress );
				 }
			}
		}
		return mDnsName;
	}
	
	/**
	 * Any Throwable thrown by the lookup is caught, and the IP string is returned instead. The
	 * cached name is therefore not null whenever ipAddress is set.
	 */
	String getHostName( String ipAddress )
	{
		String dnsName = null;
		try 
            {
                // Resolves the address and returns the host name. When the name cannot be found,
                // InetAddress returns the address text instead.
                dnsName = InetAddress.getByName( ipAddress ).getHostName();
            } 
            catch ( Throwable cause ) 
            {
                dnsName = ipAddress; 
            }
		return dnsName;
	}

}
