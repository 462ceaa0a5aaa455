package com.brivoza.system.net;

/**
 * The JDENET host name can not be resolved.
 */
public class JdeNetHostException extends JdeNetException {

	public JdeNetHostException() {
		super();
	}

	/**
	 * There is no cause argument, so the underlying error must be put into the message text.
	 */
	public JdeNetHostException(String message) {
		super(message);
	}
}
