package com.brivoza.system.kernel;

/**
 * The server did not answer the call within its timeout (error code 1000).
 */
public class CallObjectTimeoutException extends CallObjectSystemException {

	public CallObjectTimeoutException() {
		super(TIMEOUT);
	}

	/**
	 * The message is the timeout description followed by the given detail.
	 */
	public CallObjectTimeoutException(String message) {
		super(TIMEOUT, message);
	}
}
