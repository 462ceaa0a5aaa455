package com.brivoza.system.er.base;

/**
 * An event rule expression could not be evaluated or assigned.
 */
public class ExpressionException extends Exception {

	public ExpressionException(String message) {
		super(message);
	}

	/**
	 * The cause is kept so its stack trace stays with the error.
	 */
	public ExpressionException(String message, Throwable cause) {
		super(message, cause);
	}
}
