package com.drarirex.pt.e1.common.events.clientsvc;

import com.drarirex.pt.e1.common.events.EventProcessingException;

/**
 * The event service of the transaction server can not be reached.
 */
public class ClientServiceAccessException extends EventProcessingException {

	public ClientServiceAccessException(String message) {
		super(message);
	}

	/**
	 * Keeps the lower-level failure as cause so its stack trace is not lost.
	 */
	public ClientServiceAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
