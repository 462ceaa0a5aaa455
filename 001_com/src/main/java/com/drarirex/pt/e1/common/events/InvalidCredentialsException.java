package com.drarirex.pt.e1.common.events;

/**
 * The user name, environment or security token given to the event service is not valid.
 */
public class InvalidCredentialsException extends EventProcessingException {

	public InvalidCredentialsException(String message) {
		// This is a subclass of EventProcessingException, so catch it first to tell it apart.
		super(message);
	}

	public InvalidCredentialsException(String message, Throwable cause) {
		super(message, cause);
	}
}
