/*
 * Holds one user's session state: login credentials, the NetConnection and its lazily built
 * NetManager, messages, and a cache of looked-up values. Callers set credentials through the
 * setters and then call login(), which either reuses a logged-in connection or creates one through
 * the JASServiceDispatcher. getUserAN8 and getUserName query tables through that NetManager and
 * keep their results in vars. logout drops the connection, the credentials and the cached values.
 */
package com.brivoza.oneworld;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.base.spec.DBRef;
import com.brivoza.jas.net.DBResponse;
import com.brivoza.jas.net.JASResultSet;
import com.brivoza.jas.net.JASServiceDispatcher;
import com.brivoza.jas.net.NetConnection;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.STemplate;
import com.brivoza.jas.net.NetConstants;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class OWEnv
{
	/**
	 * Keys into vars that cache lookup results until logout clears them.
	 */
	static final String VAR_USERNAME = "USERNAME";
	static final String VAR_USERAN8 = "USERAN8";    
	static final String VAR_DEFAULTMENU = "DEFAULTMENU";
	/**
	 * Each DBRef pairs a column name with a table; RACTIVAFG names the ACTIVAFG column of F9001,
	 * while ACTIVAFG names the same column of F9000.
	 */
	public static final DBRef RLTYPE = new DBRef( "RLTYPE", "F9001" );
	public static final DBRef PARNTTSK = new DBRef( "PARNTTSK", "F9001" );
	public static final DBRef CHILDTSK = new DBRef( "CHILDTSK", "F9001" );
	public static final DBRef PRSSEQ = new DBRef( "PRSSEQ", "F9001" );
	public static final DBRef FRMREL = new DBRef( "FRMREL", "F9001");
	public static final DBRef THRREL = new DBRef( "THRREL", "F9001");
	public static final DBRef RELACTIVE = new DBRef( "RELACTIVE", "F9001");
	public static final DBRef USER = new DBRef( "USER", "F9001");
	public static final DBRef RACTIVAFG = new DBRef( "ACTIVAFG", "F9001");
	public static final DBRef LKRTREL = new DBRef( "LKRTREL","F9001");
	public static final DBRef LKPTREL = new DBRef( "LKPTREL","F9001");
	public static final DBRef LKCTREL = new DBRef( "LKCTREL","F9001");
	public static final DBRef LKFRREL = new DBRef( "LKFRREL","F9001");
	public static final DBRef LKTRREL = new DBRef( "LKTRREL","F9001");
	public static final DBRef LNGTASK = new DBRef( "LNGTASK", "F9000" );
	public static final DBRef TASKNM = new DBRef( "TASKNM", "F9000" );
	public static final DBRef TASKTYPE = new DBRef( "TASKTYPE", "F9000" );
	public static final DBRef OBNM = new DBRef( "OBNM", "F9000" );
	public static final DBRef VER = new DBRef( "VER", "F9000" );
	public static final DBRef FMNM = new DBRef( "FMNM", "F9000" );
	public static final DBRef OPCD = new DBRef( "OPCD", "F9000" );
	public static final DBRef CMMDPATH = new DBRef( "CMMDPATH", "F9000" );
	public static final DBRef EXEPARMS = new DBRef( "EXEPARMS", "F9000" );
	public static final DBRef WRKDIR = new DBRef( "WRKDIR", "F9000" );
	public static final DBRef QUESTYP = new DBRef( "QUESTYP", "F9000" );
	public static final DBRef RCCODE = new DBRef( "RCCODE", "F9000" );
	public static final DBRef RCCODETP = new DBRef( "RCCODETP", "F9000" );
	public static final DBRef ICNI = new DBRef( "ICNI", "F9000" );
	public static final DBRef SY = new DBRef( "SY", "F9000" );
	public static final DBRef SYR = new DBRef( "SYR", "F9000" );
	public static final DBRef TASCKACT = new DBRef( "TASCKACT", "F9000" );
	public static final DBRef ACTIVAFG = new DBRef( "ACTIVAFG", "F9000" );
	public static final DBRef FUFTASK2 = new DBRef( "FUFTASK2", "F9000" );
	public static final DBRef FUFTASK4 = new DBRef( "FUFTASK4", "F9000" );
	public static final DBRef FUFTASK5 = new DBRef( "FUFTASK5", "F9000" );
	public static final DBRef LKRT = new DBRef( "LKRT" , "F9000");
	public static final DBRef LKPT = new DBRef( "LKPT" , "F9000");
	public static final DBRef LKCT = new DBRef( "LKCT" , "F9000");
	public static final DBRef LKFR = new DBRef( "LKFR" , "F9000");
	public static final DBRef LKTR = new DBRef( "LKTR" , "F9000");
	public static final String ENV_VAR_OWVIRTUAL = "OWVirtual";
        
	String userID;
	String password;
	String environment;
	String roleuser;
	private boolean bRoleChooserOn;
	protected NetManager netManager;
	protected NetConnection netConnection;
	protected JASServiceDispatcher jasServiceDispatcher;
	private boolean isAnonymousUser;
	private boolean isAnonConfigured;
	private boolean isAuthenticUser;
	/**
	 * Accumulates through addMessage; logout clears vars but leaves this list alone.
	 */
	Vector messages = new Vector();
	Hashtable vars = new Hashtable();
	public static final String defaultMenuRoot = "G";
	public static final String defaultMenuDomain = "OWMENU";
	protected OWEnv()
	{
	}
        
	/**
	 * testInit is empty in this class, so the request has no effect unless a subclass overrides
	 * it.
	 */
	public OWEnv( HttpServletRequest request )
	{
		testInit( request );
	}
        
	protected void testInit( HttpServletRequest request )
	{}
        
	public void putVar( String varName, Object value )
	{
		vars.put( varName, value );
	}
        
	public Object getVar( String varName )
	{
		return vars.get( varName );
	}
        
	public void addMessage( String msg )
	{
		messages.addElement( msg );
	}
        
	public Vector getMessages()
	{
		return messages;
	}
        
	public void setAnon( boolean bool )
	{
		this.isAnonymousUser = bool;
	}
        
	public boolean isAnon()
	{
		return isAnonymousUser;
	}
        
	public void setAnonConfigured( boolean bool )
	{
		this.isAnonConfigured = bool;
	}
        
	public boolean isAnonConfigured()
	{
		return isAnonConfigured;
	}
        
	public void setAuth( boolean bool )
	{
		this.isAuthenticUser = bool;
	}
        
	public boolean isAuth()
	{
		return isAuthenticUser;
	}

	public JASServiceDispatcher getServiceDispacher()
	{
		return jasServiceDispatcher;
	}
        
	public Object login()
	{            
		bRoleChooserOn = false;
		// Returns null when the user ID or password is missing, without trying to connect.
		if( null != userID && null != password )
		{
			NetConnection netConn;
			// A missing environment or role is passed to the connection as an empty string.
			if( environment == null )
			{
				environment = "";
			}
			if( roleuser == null )
			{
				roleuser    = "";
			}
			try
			{
				// An existing, still logged-in connection is returned as it is instead of being
				// replaced.
				if( null == netConnection || !netConnection.isLoggedIn() )
				{
					// createNetConnection returns an Object; only a NetConnection is stored, and
					// any other result goes back to the caller unchanged, so callers must check
					// the type.
					Object obj = NetConnection.createNetConnection(
					jasServiceDispatcher, userID, password, environment, roleuser );
					if( obj instanceof NetConnection )
					{
						netConn = (NetConnection)obj;
						setNetConnection( netConn );
					}
					return obj;
				}
				return netConnection;
			}
			catch( Exception e )
			{
				String msg;
				e.printStackTrace();
				msg = e.getMessage();
				// On failure the exception message string is returned, not thrown.
				return msg;
			}
		}
		return null;
	}
        
	public void logout()
	{
		if( null == netConnection )
		{
            return;
		}
		try
		{
			netConnection.logout();
		}
		catch( Exception e )
		{
			System.err.println( e );
		}
		// Clearing credentials and vars keeps a cached AN8 or user name from carrying over to the
		// next login.
		netManager = null;
		netConnection = null;
		userID = password = environment = roleuser = null;
		bRoleChooserOn = false;
		vars.clear();
	}
        
	public NetConnection getNetConnection()
	{
		return netConnection;
	}
        
	public void setNetConnection( NetConnection net )
	{
		netConnection = net;
		// Dropping the manager makes getNetManager build a new one around the new connection.
		netManager = null;
	}
        
	public NetManager getNetManager()
	{
		if( null != netManager )
		{
			return netManager;
		}
		if( null == netConnection )
		{
			return null;
		}
		// Built on first use and reused until the connection changes or logout runs.
		netManager = new NetManager( netConnection );
		return netManager;
	}
        
	public void setLoginUserID( String userId )
	{
		// Credentials are ignored once a connection exists and are stored in upper case, so "demo"
		// becomes "DEMO".
		if( null != userId && null == netConnection )
		{
			userID = userId.toUpperCase();
		}
	}
        
	public void setLoginPassword( String pass )
	{
		if( null != pass && null == netConnection )
		{
			password = pass;
		}
	}
        
	public void setLoginEnvironment( String env )
	{
		if( null != env && null == netConnection )
		{
			environment = env.toUpperCase();
		}
	}
        
	public void setLoginRoleuser( String role )
	{
		// Unlike the other login setters, this one applies even while connected and has no null
		// check, so a null role throws NullPointerException.
		roleuser = role.toUpperCase();
	}
        
	/**
	 * The anonymous-login setters skip the connection check, so they overwrite credentials even
	 * during a live session.
	 */
	public void setAnonLoginUserID( String userId )
	{
		if( null != userId )
		{
			userID = userId.toUpperCase();
		}
	}
        
	public void setAnonLoginPassword( String pass )
	{
		if( null != pass )
		{
			password = pass;
		}
	}
        
	public void setAnonLoginEnvironment( String env )
	{
		if( null != env )
		{
			environment = env.toUpperCase();
		}
	}
        
	public void setAnonLoginRoleuser( String role )
	{
		if( null != role )
		{
			roleuser = role.toUpperCase();
		}
	}
        
	public String getLoginPassword()
	{
		return password;
	}
        
	public String getLoginEnvironment()
	{
		return environment;
	}
        
	public String getLoginRoleuser()
	{
		return roleuser;
	}
        
	public void setRoleChooser( boolean bool )
	{
		bRoleChooserOn = bool;
	}
        
	public boolean isRoleChooserOn()
	{
		return bRoleChooserOn;
	}
        
	/**
	 * Looks up the address-book number in F0092 for the connected user's name and caches it as a
	 * decimal string; a numeric 4242 becomes "4242". A failed lookup returns null without caching,
	 * so the next call queries again. A connection must exist, because getNetManager returns null
	 * without one.
	 */
	public String getUserAN8()
	{
        Object obj = vars.get( VAR_USERAN8 );
		if( null != obj )
		{
			return (String)obj;
		}
		NetManager netMgr = getNetManager();
		String user = netMgr.getNetConnection().getUsername();
		STemplate tmplt = null;
		try
		{
			tmplt = new STemplate( "F0092", NetConstants.SELECT );
		}
		catch( Exception e )
		{
			System.err.println( e );
		}
		tmplt.addWhereColumn( "USER", user, "=" );
		tmplt.addSelectColumn( "AN8" );
		Object response = null;
		try
		{
			response = netMgr.callTableIO( "F0092" , (byte)9, -1L, 1, tmplt, NetManager.SYNC, null );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		String an8 = null;
		if( response instanceof DBResponse )
		{
			JASResultSet rs = null;
			try
			{
				rs = ((DBResponse)response).getJASResultSet();
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
			// Exactly one matching row is needed; zero or several rows leave the result null.
			if( 1 == rs.getRows() )
			{
				tagMathNumeric num = (tagMathNumeric)rs.getValue( 0, 0 );
				BigDecimal bigdec = num.asBigDecimal();
				an8 = bigdec.toString();
				vars.put(VAR_USERAN8,an8);
			}
			else
			{
				System.err.println( "User ID" + user + "Not In User Profile File" );
			}
		}
		else
		{
			System.err.println( response );
			System.err.println( "Did Not Get A Valid DBResponse Fetching User Address Book" );
		}
		return an8;
	}
        
	/**
	 * Reads the ALPH column of F0101 for the AN8 that getUserAN8 gives. If no single row comes
	 * back, it falls back to the connection's user name. Either result is cached until logout.
	 */
	public String getUserName()
	{
        Object obj = vars.get( VAR_USERNAME );
		if( null != obj )
		{
			return (String)obj;
		}
		String username = null;
		NetManager netMgr = null;
		try
		{
			netMgr = getNetManager();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		STemplate tmplt = new STemplate( "F0101", NetConstants.SELECT );
		// If getUserAN8 returned null, that null is passed as the value of the where clause.
		tmplt.addWhereColumn( "AN8", getUserAN8(), "=" );
		tmplt.addSelectColumn( "ALPH" );
		Object response = null;
		try
		{
			response = netMgr.callTableIO( "F0101" , (byte)9, -1L, 1, tmplt, NetManager.SYNC, null );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		if( response instanceof DBResponse )
		{
			JASResultSet rs = null;
			try
			{
				rs = ((DBResponse)response).getJASResultSet();
			}
			catch( Exception e )
			{
				System.err.println( e );
				e.printStackTrace();
			}
			if( 1 == rs.getRows() )
			{
				username = (String)rs.getValue( 0, 0 );
			}
		}
		else
		{
			System.err.println( response );
		}
		if( null == username )
		{
			username = getNetConnection().getUsername();
		}
		// The fallback name is cached as well, so a later successful lookup is not tried again
		// before logout.
		vars.put( VAR_USERNAME, username );
		return username;
	}
	/**
	 * Blank input gives 0, and so does input Byte.valueOf rejects: "200" is above the byte range
	 * and " 5" is not trimmed, so both give 0 after the printed notice.
	 */
	private static byte getByteValue(String s)
	{
		try
		{
			if( null == s || 0 == s.trim().length() )
			{
				return 0;
			}
			return Byte.valueOf( s ).byteValue();
		}
		catch( NumberFormatException nfexception )
		{
			System.err.println( "Non critical NumberFormatException caught" + " while loading in OWEnv." );
		}
		return 0;
	}
        
	/**
	 * Accepts a Number or a tagMathNumeric cell; null or any other type gives 0.
	 */
	private static int getIntValue( JASResultSet rs, int i, DBRef dbref )
	{
		Object obj = rs.getValue( i, dbref );
		if( obj instanceof Number )
		{
			return ((Number)obj).intValue();
		} 
		if( obj instanceof tagMathNumeric )
		{
			return ((tagMathNumeric)obj).getIntValue();
		}
		return 0;
	}
        
	/**
	 * The blank check uses the trimmed string, but the returned character comes from the untrimmed
	 * one, so " x" gives a space.
	 */
	private static Character getChar( String s )
	{
		if( null == s || 0 == s.trim().length() )
		{
			return null;
		}
		return new Character( s.charAt( 0 ) );
	}
        
	/**
	 * Returns the trimmed cell value, or null when it is null or only whitespace.
	 */
	private static String getNonEmptyString( JASResultSet rs, int i, DBRef dbref )
	{
		String s = (String)rs.getValue( i, dbref );
		if( null != s )
		{
			String trimmed = s.trim();
			if( !trimmed.equals("") )
			{
				return trimmed;
			}
			else
			{
				return null;
			}
		}
		return null;
	}
	/**
	 * Turns null into an empty string and returns any other value unchanged, whitespace included.
	 */
	private static String getNonEmptyString( String str )
	{
		if( null == str )
		{
			return "";
		}
		return str;
	}
	public String getLoginUserId(){
		return userID;
	}

}
