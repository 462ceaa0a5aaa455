/*
 * A system exception for server failures; each constructor passes its message and optional cause
 * to SystemException.
 */
package com.brivoza.system.connector.dynamic;

public class ServerFailureException extends SystemException {

	public ServerFailureException() {
		super();
	}

	public ServerFailureException(String message) {
		super(message);
	}

	public ServerFailureException(String message, Exception cause) {
		super(message, cause);
	}

}
