package com.brivoza.system.kernel;

import com.brivoza.system.lib.HAP;

/**
 * The object configuration manager: tells on which server (host and port) an object of a type
 * (BSFN, UBE ...) runs for a user.
 */
public interface OCMInterface {

	/**
	 * Returns the server the object is mapped to, or null when it is not mapped.
	 */
	public HAP getHAP(UserEnv userEnv, String objectType, String objectName);

	/**
	 * Returns the server the object fails over to, or null when there is none.
	 */
	public HAP getSecondaryHAP(UserEnv userEnv, String objectType, String objectName);
}
