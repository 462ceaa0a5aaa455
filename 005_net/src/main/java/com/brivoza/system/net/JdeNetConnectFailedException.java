package com.brivoza.system.net;

/**
 * The connection to the JDENET host could not be made or negotiated.
 */
public class JdeNetConnectFailedException extends JdeNetException {

	public JdeNetConnectFailedException() {
		super();
	}

	/**
	 * There is no cause argument, so the underlying error must be put into the message text.
	 */
	public JdeNetConnectFailedException(String message) {
		super(message);
	}
}
