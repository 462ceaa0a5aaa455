package com.brivoza.system.kernel;

import com.brivoza.system.security.SecurityEntry;
import com.brivoza.system.security.SecurityToken;

/**
 * A signed on user as the kernel and the object configuration manager see it: who the user is,
 * in which environment and role, the user's kernel environment and security credentials.
 */
public interface UserOCMContext {

	/**
	 * All methods are read-only accessors; the interface has no setters.
	 */
	public long getSessionID();

	public String getUserEnvironment();

	public String getUserName();

	public String getUserPassword();

	public String getUserRole();

	/**
	 * The security user and password form a pair kept apart from getUserName and getUserPassword.
	 */
	public String getSecurityUser();

	public String getSecurityPassword();

	public UserEnv getUserEnv();

	/**
	 * Returns the security entry (database credentials) of the data source with this name.
	 */
	public SecurityEntry getSecurityEntry(String identifier);

	public SecurityToken getToken();
}
