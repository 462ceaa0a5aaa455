package com.drarirex.pt.e1.common.events.clientsvc;

import com.drarirex.pt.e1.common.events.EventProcessingException;

/**
 * The event session was closed on the server.
 */
public class ClientSessionClosedException extends EventProcessingException {

	public ClientSessionClosedException(String message) {
		super(message);
	}

	/**
	 * Keeps the lower-level failure as cause, so callers can still inspect it.
	 */
	public ClientSessionClosedException(String message, Throwable cause) {
		super(message, cause);
	}
}
