package com.brivoza.system.kernel;

/**
 * A report could not be submitted, or its output not be fetched.
 */
public class LaunchUBEException extends Exception {

	public LaunchUBEException(String message) {
		super(message);
	}

	/**
	 * The message is taken from the cause's toString, as Exception(Throwable) does.
	 */
	public LaunchUBEException(Throwable cause) {
		super(cause);
	}

	public LaunchUBEException(Throwable cause, String message) {
		super(message, cause);
	}
}
