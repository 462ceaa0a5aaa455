package com.brivoza.system.kernel.jdesaw;

import java.io.IOException;

/**
 * The version of the server administration interface of an enterprise server (version 1 of the
 * request).
 */
public class JsawV1SawVersion {

	public JsawInt sv_version;

	public JsawV1SawVersion() {
	}

	/**
	 * Asks the server on the JDENET port (service) for its administration interface version;
	 * null when it does not answer with one.
	 */
	public JsawV1SawVersion jdeJSawGetSawVersionV1(String server, String service) throws IOException {
		// This request carries no fields.
		String[] answer = JsawRequest.execute(server, service, JsawRequest.SAW_VERSION, new String[0]);
		// An empty answer gives null; only the first field is read.
		if (answer.length < 1) {
			return null;
		}
		JsawV1SawVersion version = new JsawV1SawVersion();
		// A non-numeric first field throws NumberFormatException.
		version.sv_version = new JsawInt(Integer.parseInt(answer[0].trim()));
		return version;
	}
}
