package com.brivoza.bssv.security;

import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * The EnterpriseOne login module as an application server's authentication provider uses it:
 * besides the JAAS steps, the provider can hand over the user name and password itself and log in
 * with them.
 */
public abstract class AbstractE1LoginModule implements LoginModule {

	/**
	 * Set both the user name and the password before wlsLogin, which logs in with these values.
	 */
	public abstract void setUserName(String userName);

	public abstract void setPassWord(String password);

	/**
	 * Logs in with the user name and password set before, instead of asking callbacks for them.
	 */
	public abstract boolean wlsLogin() throws LoginException;
}
