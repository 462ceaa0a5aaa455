package com.brivoza.system.net;

/**
 * No answer, or no pooled connection, within the timeout.
 */
public class JdeNetTimeoutException extends JdeNetException {

	public JdeNetTimeoutException() {
		super();
	}

	/**
	 * JdeMsg.read maps a socket read timeout to this exception, which ends a waiting execute.
	 */
	public JdeNetTimeoutException(String message) {
		super(message);
	}
}
