package com.brivoza.system.kernel;

/**
 * A business function call failed. Application failures carry error code 0; system failures are
 * CallObjectSystemException with a code that tells what went wrong.
 */
public class CallObjectException extends Exception {

	/**
	 * Stays 0 for the public constructors; only subclasses set it, through the protected one.
	 */
	int errorCode;

	public CallObjectException(String message) {
		super(message);
	}

	public CallObjectException(Throwable cause, String message) {
		super(message, cause);
	}

	protected CallObjectException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
