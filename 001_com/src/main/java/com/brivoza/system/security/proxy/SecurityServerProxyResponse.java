package com.brivoza.system.security.proxy;

import com.brivoza.system.security.SecurityServerLoginContext;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.security.SecurityToken;

import java.util.Vector;

/**
 * The answer of the security server as the proxy builds it from the server's reply.
 */
class SecurityServerProxyResponse extends SecurityServerResponse {

	/**
	 * Has no token and no user IDs, so getE1UserID falls back to the login context's user.
	 */
	SecurityServerProxyResponse(int status, SecurityServerLoginContext loginContext, Vector securityEntries) {
		super(status, loginContext, securityEntries, null, null, null);
	}

	/**
	 * Used when the reply carries a token and the user IDs.
	 */
	SecurityServerProxyResponse(int status, SecurityServerLoginContext loginContext, Vector securityEntries,
			SecurityToken token, String user, String e1UserID) {
		super(status, loginContext, securityEntries, token, user, e1UserID);
	}
}
