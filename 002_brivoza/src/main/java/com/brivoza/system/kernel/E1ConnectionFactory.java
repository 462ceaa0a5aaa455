package com.brivoza.system.kernel;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the HTTP and HTTPS connections of the kernel and the security managers.
 */
public class E1ConnectionFactory {

	private E1ConnectionFactory() {
	}

	/**
	 * Returns a connection for an http or https URL (not yet connected), null for any other
	 * protocol.
	 */
	public static HttpURLConnection createHTTPConnectionInstance(URL url) throws IOException {
		String protocol = url.getProtocol();
		// The protocol check ignores case. Every other protocol returns null, so callers must
		// check for null.
		if ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol)) {
			return (HttpURLConnection) url.openConnection();
		}
		return null;
	}
}
