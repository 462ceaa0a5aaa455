package com.brivoza.system.net;

import java.io.IOException;

/**
 * Base of the JDENET errors; an I/O error, so callers that handle IOException handle it too.
 */
public class JdeNetException extends IOException {

	public JdeNetException() {
		super();
	}

	/**
	 * As an IOException, it passes through every read and write path that already throws
	 * IOException.
	 */
	public JdeNetException(String message) {
		super(message);
	}
}
