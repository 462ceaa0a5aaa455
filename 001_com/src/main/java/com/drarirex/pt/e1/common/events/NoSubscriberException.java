package com.drarirex.pt.e1.common.events;

/**
 * The user is no subscriber of any event.
 */
public class NoSubscriberException extends Exception {

	public NoSubscriberException(String message) {
		// This is no EventProcessingException, so it needs its own catch.
		super(message);
	}

	public NoSubscriberException(String message, Throwable cause) {
		super(message, cause);
	}
}
