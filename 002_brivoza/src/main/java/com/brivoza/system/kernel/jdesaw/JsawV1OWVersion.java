package com.brivoza.system.kernel.jdesaw;

import java.io.IOException;

/**
 * The release of an enterprise server for an environment and path code (version 1 of the
 * request): status (0 success), release name, service pack and dot level.
 */
public class JsawV1OWVersion {

	/**
	 * Public fields, filled only by jdeJSawGetOWVersionV1 on the new object it returns.
	 */
	public JsawInt stat;

	public JsawString owv_add_info1;

	public JsawInt owv_external_sp;

	public JsawInt owv_dot_level;

	public JsawV1OWVersion() {
	}

	/**
	 * Asks the server on the JDENET port (service) for its release; null when it does not answer
	 * with one.
	 */
	public JsawV1OWVersion jdeJSawGetOWVersionV1(String server, String service, int infoLevel, String environment,
			String pathCode) throws IOException {
		// The three fields go to the server as text in this order: info level, environment, path
		// code.
		String[] answer = JsawRequest.execute(server, service, JsawRequest.OW_VERSION,
				new String[] { Integer.toString(infoLevel), environment, pathCode });
		// Fewer than four fields gives null; extra fields are ignored.
		if (answer.length < 4) {
			return null;
		}
		JsawV1OWVersion version = new JsawV1OWVersion();
		// Numeric fields are trimmed and parsed; a field that is not a number throws
		// NumberFormatException instead of returning null.
		version.stat = new JsawInt(Integer.parseInt(answer[0].trim()));
		version.owv_add_info1 = new JsawString(answer[1]);
		version.owv_external_sp = new JsawInt(Integer.parseInt(answer[2].trim()));
		version.owv_dot_level = new JsawInt(Integer.parseInt(answer[3].trim()));
		return version;
	}
}
