package com.drarirex.pt.e1.common.events;

/**
 * The event service could not carry out a request (connection, server or data failure).
 */
public class EventProcessingException extends Exception {

	public EventProcessingException(String message) {
		super(message);
	}

	/**
	 * The cause keeps the underlying I/O or parse failure.
	 */
	public EventProcessingException(String message, Throwable cause) {
		super(message, cause);
	}
}
