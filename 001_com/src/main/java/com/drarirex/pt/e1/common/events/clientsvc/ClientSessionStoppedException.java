package com.drarirex.pt.e1.common.events.clientsvc;

import com.drarirex.pt.e1.common.events.EventProcessingException;

/**
 * The event session is stopped on the server: no events are delivered until it is started again.
 */
public class ClientSessionStoppedException extends EventProcessingException {

	public ClientSessionStoppedException(String message) {
		super(message);
	}

	/**
	 * Unlike a closed session, a stopped one can be started again; the original failure stays the
	 * cause.
	 */
	public ClientSessionStoppedException(String message, Throwable cause) {
		super(message, cause);
	}
}
