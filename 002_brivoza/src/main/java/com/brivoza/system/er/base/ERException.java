package com.brivoza.system.er.base;

/**
 * An event rule statement failed; the message names the event rule line it failed on.
 */
public class ERException extends Exception {

	public ERException(int lineNumber, String message) {
		super("ER line " + lineNumber + ": " + message);
	}

	/**
	 * @param messageKey key of the text in the message bundle the message was taken from
	 */
	public ERException(int lineNumber, String message, String messageKey) {
		super("ER line " + lineNumber + ": " + message + " (" + messageKey + ")");
	}

	public ERException(int lineNumber, Exception cause) {
		// cause must not be null. If it has no message, the text ends in "null".
		super("ER line " + lineNumber + ": " + cause.getMessage(), cause);
	}
}
