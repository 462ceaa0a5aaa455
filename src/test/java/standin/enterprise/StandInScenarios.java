package standin.enterprise;

import com.brivoza.system.connector.OneWorldVersion;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerInstance;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.xml.XMLRequest;

/**
 * Client calls against an enterprise server stand-in started for the call, run by the tests with
 * FreshRun (the settings of the scenario's jdeinterop.ini).
 */
public class StandInScenarios {

	private StandInScenarios() {
	}

	/** OneWorldVersion.GetEnterpriseServerVersion against the stand-in. */
	public static String version(String users, int port) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			return new OneWorldVersion().GetEnterpriseServerVersion(0);
		} finally {
			server.stop();
		}
	}

	/** An XML request (message 13513) to the stand-in; returns its answer. */
	public static String xmlRequest(String users, int port, String xml) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			return new XMLRequest("localhost", port, xml).execute(20000);
		} finally {
			server.stop();
		}
	}

	/**
	 * Signs on through the security server proxy: a wrong password, then the right one, a token
	 * validation, a password change and a sign-on with the new password. Returns what each step
	 * answered, separated by '|'.
	 */
	public static String security(String users, int port, String user, String password) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			SecurityServer security = SecurityServerInstance.getInstance();
			StringBuilder sb = new StringBuilder();
			SecurityServerResponse wrong = security.login(user, password + "x");
			sb.append("wrong:").append(wrong.isLoginValid());
			SecurityServerResponse interop = security.InteropLogin(user, password);
			sb.append("|interop:").append(interop.isLoginValid()).append(',').append(interop.getE1UserID());
			sb.append(',').append(interop.getToken() != null && interop.getToken().getToken().length() > 0);
			sb.append(',').append(((com.brivoza.system.security.SecurityEntry) interop.getSecurityEntryMap().get(""))
					.getSecurityUser());
			SecurityServerResponse token = security.validateInteropToken(interop.getToken());
			sb.append("|token:").append(token.isLoginValid()).append(',').append(token.getE1UserID());
			SecurityServerResponse bogus = security.validateToken(new com.brivoza.system.security.SecurityToken("BOGUS"));
			sb.append("|bogus:").append(bogus.isLoginValid());
			SecurityServerResponse change = security.changePassword(null, user, password, "n3w");
			sb.append("|change:").append(change.isChangeOfPasswordValid());
			sb.append("|old:").append(security.login(user, password).isLoginValid());
			sb.append("|new:").append(security.login(user, "n3w").isLoginValid());
			return sb.toString();
		} finally {
			server.stop();
		}
	}
}
