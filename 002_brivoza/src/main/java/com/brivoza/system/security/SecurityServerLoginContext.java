/*
 * Holds the credentials and session data for one security-server login: a logon type, user name,
 * password, optional security token and an info table, plus an optional long user name, all set
 * once by a constructor and read back through getters, with no setters.
 */
package com.brivoza.system.security;

import java.util.Hashtable;

public class SecurityServerLoginContext
{

  private byte logonType;
  private String userName, longUserName, password;
  private SecurityToken securityToken;
  private Hashtable info;

  /**
   * Token-less form: the security token is set to null and the long user name is left null.
   */
  public SecurityServerLoginContext(byte logonType, String userName, String password, Hashtable info) {

    this.logonType = logonType;
    this.userName = userName;
    this.password = password;
    this.info = info;
    this.securityToken = null;
  }

  public SecurityServerLoginContext(byte logonType, String userName, String password, SecurityToken securityToken, Hashtable info) {
    this.logonType = logonType;
    this.userName = userName;
    this.password = password;
    this.info = info ;
    this.securityToken = securityToken;
  }

  public SecurityServerLoginContext(byte logonType, String userName, String password, SecurityToken securityToken, Hashtable info, String longUser) {
		this.logonType = logonType;
		this.userName = userName;
		// A null long user name becomes an empty string, and any other value is trimmed, so
		// getLongUser returns null only when one of the other two constructors was used.
		this.longUserName =  longUser == null ? "" : longUser.trim();
		this.password = password;
		this.info = info;
		this.securityToken = securityToken;
  }


	public byte getLoginType() {
        return logonType;
    }

	public String getUser() {
        return userName;
    }

    public String getLongUser() {
        return longUserName;
    }

    public String getPassword() {
        return password;
    }

	public SecurityToken getSecurityToken() {
        return securityToken;
    }

  public Hashtable getLoggedinInfo() {
    return info;
  }

}
