package com.brivoza.system.connector.dynamic;

/**
 * Server-side failure; each constructor leads to SystemException, which logs it at severe level
 * when built.
 */
public class ServerFailureException extends SystemException {

	public ServerFailureException() {
		super();
	}

	public ServerFailureException(String paramString) {
		super(paramString);
	}

	public ServerFailureException(String paramString, Exception cause) {
		super(paramString, cause);
	}

}
