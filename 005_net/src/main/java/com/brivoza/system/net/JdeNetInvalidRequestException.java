package com.brivoza.system.net;

/**
 * The server rejected the request (unknown message type or malformed packets).
 */
public class JdeNetInvalidRequestException extends JdeNetException {

	public JdeNetInvalidRequestException() {
		super();
	}

	/**
	 * JdeMsg.execute throws this when the reply's return code is RC_INVALID_REQUEST.
	 */
	public JdeNetInvalidRequestException(String message) {
		super(message);
	}
}
