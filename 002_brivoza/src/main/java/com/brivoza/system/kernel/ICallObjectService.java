package com.brivoza.system.kernel;

import com.brivoza.base.spec.SpecMap;
import com.brivoza.system.bsfn.IUserSession;

/**
 * Runs business logic in this process instead of on an enterprise server.
 */
public interface ICallObjectService {

	/**
	 * True when the service holds an implementation of the function.
	 */
	public boolean doesObjectExist(String moduleName, String functionName, SpecMap specs, IUserSession session);

	/**
	 * The response's error list is never null when built through CallObjectResponse.
	 */
	public CallObjectResponse execute(CallObjectRequest request) throws CallObjectException;
}
