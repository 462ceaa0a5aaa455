package com.brivoza.system.security.proxy;

import com.brivoza.system.lib.JdeProperty;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Where and how the proxy reaches the security servers, from the [SECURITY] settings it is
 * installed with:
 * <pre>
 * [SECURITY]
 * SecurityServer=host                 the security server (more may follow, comma separated)
 * SecondarySecurityServer=host        tried when the first ones fail
 * StandAlone=false                    true: no security server, the sign-on user is the system user
 * </pre>
 * The port is [JDENET] serviceNameConnect and the timeout [JDENET] enterpriseServerTimeout (ms).
 * The records the proxy sends are laid out as this machine's storage type (low byte first,
 * packed) with code page [SECURITY] CodePage (default 1252).
 */
class SecurityServerProxyContext {

	static final int DEFAULT_PORT = 6015;

	static final int DEFAULT_TIMEOUT = 90000;

	/** Operating system codes sent as the remote OS. */
	static final int OS_WINDOWS = 1;

	static final int OS_UNIX = 2;

	String[] servers;

	int port;

	int timeout;

	private boolean standAlone;

	private char storageType;

	private int remoteCP;

	private int remoteOS;

	SecurityServerProxyContext() {
		this(new Hashtable());
	}

	SecurityServerProxyContext(Hashtable keysAndValues) {
		Vector hosts = new Vector();
		// Primary hosts come first and secondary ones after, so servers lists the hosts in the
		// order they are tried.
		addHosts(hosts, value(keysAndValues, "SecurityServer"));
		addHosts(hosts, value(keysAndValues, "SecondarySecurityServer"));
		servers = new String[hosts.size()];
		hosts.copyInto(servers);

		port = JdeProperty.getProperty("JDENET", "serviceNameConnect", DEFAULT_PORT);
		timeout = JdeProperty.getProperty("JDENET", "enterpriseServerTimeout", DEFAULT_TIMEOUT);
		standAlone = "true".equalsIgnoreCase(value(keysAndValues, "StandAlone"));

		String cp = value(keysAndValues, "CodePage");
		// A CodePage that is not a number throws NumberFormatException out of the constructor.
		remoteCP = (cp == null) ? 1252 : Integer.parseInt(cp.trim());

		boolean windows = System.getProperty("os.name", "").toLowerCase().startsWith("windows");
		// Storage type and OS follow the machine this runs on, not the server. Any os.name
		// starting with "windows" means Windows; anything else means Unix.
		storageType = (char) (windows ? SecValData.WIN32_PACKED_STORAGE : SecValData.LINUX_PACKED_STORAGE);
		remoteOS = windows ? OS_WINDOWS : OS_UNIX;
	}

	private static void addHosts(Vector hosts, String list) {
		if (list == null) {
			return;
		}
		StringTokenizer st = new StringTokenizer(list, ",; ");
		while (st.hasMoreTokens()) {
			String host = st.nextToken().trim();
			// Empty tokens and repeats are dropped: "a, b;a c" gives a, b, c. A host named under
			// both keys keeps its first place.
			if (host.length() > 0 && !hosts.contains(host)) {
				hosts.addElement(host);
			}
		}
	}

	/**
	 * Looks the key up ignoring case; null when it is missing or empty.
	 */
	private static String value(Hashtable keysAndValues, String key) {
		if (keysAndValues == null) {
			return null;
		}
		// Every key is scanned, so "securityserver" or " SecurityServer " also match. An empty
		// value counts as missing, and the scan goes on to any other matching key.
		for (Enumeration e = keysAndValues.keys(); e.hasMoreElements();) {
			Object k = e.nextElement();
			if (k != null && key.equalsIgnoreCase(k.toString().trim())) {
				Object v = keysAndValues.get(k);
				if (v != null && v.toString().trim().length() > 0) {
					return v.toString().trim();
				}
			}
		}
		return null;
	}

	int getPort() {
		return port;
	}

	boolean isStandAlone() {
		return standAlone;
	}

	char getStorageType() {
		return storageType;
	}

	int getRemoteCP() {
		return remoteCP;
	}

	int getRemoteOS() {
		return remoteOS;
	}
}
