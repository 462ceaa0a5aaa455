package com.brivoza.system.net;

/**
 * The peer closed the connection while a message was sent or awaited.
 */
public class JdeNetConnectionClosedException extends JdeNetException {

	public JdeNetConnectionClosedException() {
		super();
	}

	/**
	 * JdeMsg throws this on EOF, on a SocketException, and on a socket with no stream.
	 */
	public JdeNetConnectionClosedException(String message) {
		super(message);
	}
}
