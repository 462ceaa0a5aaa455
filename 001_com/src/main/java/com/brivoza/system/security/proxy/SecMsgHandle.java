package com.brivoza.system.security.proxy;

import com.brivoza.system.net.JdeMsg;

/**
 * The security server conversation of a signed on user: the message the server answered the
 * sign-on with (later requests of the user go to the same security kernel through it) and the
 * server it came from.
 */
class SecMsgHandle {

	private final JdeMsg jdeMsg;

	private final String host;

	private final int port;

	/**
	 * Host and port are the server the message came from. The message must not be null, because
	 * toString reads its kernel PID.
	 */
	SecMsgHandle(JdeMsg jdeMsg, String host, int port) {
		this.jdeMsg = jdeMsg;
		this.host = host;
		this.port = port;
	}

	JdeMsg getJdeMsg() {
		return jdeMsg;
	}

	String getHost() {
		return host;
	}

	int getPort() {
		return port;
	}

	@Override
	public String toString() {
		return "SecMsgHandle[" + host + ":" + port + " kernel " + jdeMsg.getKernelPID() + "]";
	}
}
