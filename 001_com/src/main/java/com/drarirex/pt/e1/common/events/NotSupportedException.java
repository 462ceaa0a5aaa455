package com.drarirex.pt.e1.common.events;

/**
 * The event service does not support the request for this event type (no schema or template).
 */
public class NotSupportedException extends Exception {

	public NotSupportedException(String message) {
		// This is no EventProcessingException, so it needs its own catch.
		super(message);
	}

	public NotSupportedException(String message, Throwable cause) {
		super(message, cause);
	}
}
