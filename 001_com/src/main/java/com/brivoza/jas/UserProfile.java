package com.brivoza.jas;

import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityServerLoginContext;
import com.brivoza.system.security.SecurityToken;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the user's profile; username, password and current role.
 */
public class UserProfile 
{
	private String mUsername; 	// User name (JDE user name - could be E1)
	private String mLongUsername; 	// Long user name
	private String[] mUserRoleNames = null; // Array of User's roles on the current version
	private String mUserRole; 	// Role name for current session
	private String mPassword; 	// Password
	private String mActiveRole = null; // User's active role

	Object upref = null;
	Hashtable secEntries = null;
	Vector mSecInfo = null;
    SecurityServerLoginContext msg = null;
	private SecurityToken mToken = null;
	
	/**
	 * Initializes class with specified user information
	 * @param userName The User name
	 * @param password The User password
	 */
    public UserProfile(String userName, String password)
	{
		// Name and password are trimmed, and null stays null.
		mUsername = userName == null ? userName : userName.trim();
		mPassword = password == null ? password : password.trim();
	}
	
	/**
	 * Initializes class with specified user information
	 * @param userName The User name
	 * @param role The Role
	 * @param password the User password
	 */
    public UserProfile(String userName, String role, String password)
	{
		mUsername = userName == null ? userName : userName.trim();
		mUserRole = role;
		// The three-argument constructor sets both the current role and the active role to the
		// given role.
		mActiveRole = role;
		mPassword = password == null ? password : password.trim();
	}

	/**
	 * Initializes user security information
	 * @param secEntries Vector of SecurityEntry containing data sources
	 */
    public void setUserSystemSecurity(Vector secEntries)
	{
		if (secEntries != null) {
		   setSecurityInfo(secEntries);
		   // The map is created on the first call with an initial size matching the entries; later
		   // calls add to the same map, and an entry with the same data source replaces the
		   // earlier one.
		   if (this.secEntries == null) {
			   int iInitSize = 1;
				if (!secEntries.isEmpty()) {
					secEntries.trimToSize();
					iInitSize = secEntries.size();
				}
				// Create initial size the size of vector of user security
				this.secEntries = new Hashtable(iInitSize);
			}
			for (int ix = 0; ix < secEntries.size(); ix++) {
				SecurityEntry secEntry = (SecurityEntry) secEntries.elementAt(ix);
				String dataSource = secEntry.getDataSource();
				if (dataSource == null) {
					// A null data source is stored under the empty key; that entry serves as the
					// default in getSecurityEntry.
					dataSource = "";
				}
				this.secEntries.put(dataSource.trim(),secEntry);
			}
		}
	}
	
	/**
	 * Returns user System Security entry based on data source
	 * @param dataSource
     * @return the System Security entry
	 */
    public SecurityEntry getSecurityEntry(String dataSource)
	{
		SecurityEntry se = null;
		if (dataSource == null){
			dataSource = "";
		}
		// Returns null if setUserSystemSecurity was never given entries. An unknown
		// data source falls back to the entry under the empty key, and returns null if there is
		// none.
		if (secEntries == null) {
			return null;
		}
		se = (SecurityEntry)secEntries.get(dataSource.trim());
		if (se == null) {	
			if (dataSource != null){
				dataSource = "";
				se = (SecurityEntry)secEntries.get(dataSource.trim());
			}
		}
		return se;
	}
	
	/**
	 * Initializes security information
	 * @param secInfo Vector of security information.
	 */
	public void setSecurityInfo(Vector secInfo)
	{
		if (secInfo != null && secInfo.size() > 0) {
			if ( mSecInfo == null )
				mSecInfo = new Vector();
			// Security info accumulates across calls and is never replaced; null or empty input
			// leaves it unchanged.
			mSecInfo.addAll(secInfo);
		}
	}
	
	/**
	 * Returns user security information
     * @return vector of security information
	 */
    public Vector getSecurityInfo()
	{
		return mSecInfo;
	}
	
	/**
	 * Returns user name
	 * @return User name
	 */
    public String getUserName()
	{
		return mUsername;
	}
	
	/**
	 * Sets the long user name
	 * @param longUserName the long user name
	 */
    public void setLongUserName(String longUserName)
	{
		// Null is stored as the empty string, unlike the user name and password, which keep null.
		mLongUsername = longUserName == null ? "" : longUserName.trim();
	}
	
	/**
	 * Returns long user name
     * @return long user name
	 */
    public String getLongUserName()
	{
		return mLongUsername;
	}
	
	/**
	 * Returns user password
     * @return the user password
	 */
    public String getPassword()
	{
		return mPassword;
	}
	
	/**
	 * Returns User Roles Names of current version
     * @return The Array Of User's Roles
	 */
    public String[] getUserRoleNames()
	{
		return mUserRoleNames;
	}
	
	/**
	 * Sets User Roles Names of current version
	 * @param userRoleNames The Array Of User's Roles to set
	 */
    public void setUserRoleNames(String[] userRoleNames)
	{
		mUserRoleNames = userRoleNames;
	}
	
	/**
	 * Returns the current role
     * @return The User's Role
	 */
    public String getUserRole()
	{
		return mUserRole;
	}
	
	/**
	 * Sets the current role
	 * @param role The User's Role
	 */
    public void setUserRole(String role)
	{
		mUserRole = role;
	}

	/**
	 * Returns user system security user name or null if it doesn't exist
     * @return the user security user name
	 */
    public String getSecurityUser()
	{
		return getSecurityUser("");
	}

	/**
	 * Returns user system security user name or null if it doesn't exist
	 * @param dataSource The dataSource
     * @return the user security user name
	 */
	 public String getSecurityUser(String dataSource)
	{
		String secUser = null;
		SecurityEntry secEntry = getSecurityEntry(dataSource);
		if (secEntry != null) {
			secUser = secEntry.getSecurityUser();
		}
		return secUser;
	}
	
	/**
	 * Returns user system security password or null if it doesn't exist
     * @return the user security user password
	 */
    public String getSecurityPassword()
	{
		return getSecurityPassword("");
	}
	
	/**
	 * Returns user system security password or null if it doesn't exist
	 * @param dataSource The dataSource
     * @return the user security user password
	 */
    public String getSecurityPassword(String dataSource)
	{
		String secUserPW = null;
		SecurityEntry secEntry = getSecurityEntry(dataSource);
		if (secEntry != null) {
			secUserPW = secEntry.getSecurityPassword();
		}
		return secUserPW;
	}
	
	/**
	 * Returns the SecurityServerLoginContext
     * @return the security server login context
	 */
    public SecurityServerLoginContext getSecMsgHandle()
    {
    	return msg;
    }
    
	/**
     * Set the SecurityServerLoginContext
     */
    public void setSecMsgHandle(SecurityServerLoginContext cntx)
    {
    	msg = cntx;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    @Override
	public String toString(){
    	String seStr="";
    	// Throws NullPointerException if no security entries were ever set; the output does not
    	// include the password.
    	Enumeration e = secEntries.elements();
    	while (e.hasMoreElements())
    	{
    		seStr +="\r\n"+e.nextElement()+"\r\n";
    	}
    	return "user = " + mUsername + ", long user = " + mLongUsername + ", roles = " + mUserRole + "\r\n" + seStr;
    }

    public SecurityToken getToken()
    {
	return mToken;
    }
    
    public void setToken(SecurityToken token)
    {
	mToken = token;
    }

    /**
     * remove password from user profile after successful sign on
     * and security token is established
     */
    public void removePassword()
    {
    	// After this call getPassword returns null; the token is used from then on.
    	mPassword = null;
    }

    /**
     * set User's active roles
     * @param  activeRole
     */
    public void setActiveRole(String activeRole)
    {
    	mActiveRole = activeRole;
    }

    /**
     * return default active User's role
     * @return String : User's active role
     */
    public String getActiveRole() {
		return mActiveRole;
	}
}
