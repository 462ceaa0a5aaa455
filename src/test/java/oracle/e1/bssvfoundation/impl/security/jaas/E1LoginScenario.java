package oracle.e1.bssvfoundation.impl.security.jaas;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.URIParameter;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import standin.enterprise.EnterpriseServer;

/**
 * JAAS sign-on with E1LoginModule, named by a login configuration file, against the enterprise
 * server stand-in and the test database. Run by the tests with FreshRun.
 */
public class E1LoginScenario {

	private E1LoginScenario() {
	}

	/**
	 * Logs in as each user/password pair through the configuration "BSSV"; returns for each either
	 * the principals of the subject or the login exception, separated by '|'.
	 */
	static String login(String users, int port, String url, String dir, String[] credentials) throws Exception {
		BSSVTestSystem.create(url);
		File config = new File(dir, "login.config");
		// The entry name "BSSV" must match the name given to LoginContext. The file holds only
		// ASCII.
		Files.write(config.toPath(), ("BSSV {\n  " + E1LoginModule.class.getName() + " required;\n};\n")
				.getBytes(StandardCharsets.ISO_8859_1));
		// The configuration goes to LoginContext directly, so no global JAAS configuration is
		// needed.
		Configuration configuration = Configuration.getInstance("JavaLoginConfig", new URIParameter(config.toURI()));
		ClassLoader previous = Thread.currentThread().getContextClassLoader();
		// LoginContext loads modules through the thread's context class loader, so it must see
		// E1LoginModule. The old loader is restored in finally.
		Thread.currentThread().setContextClassLoader(E1LoginScenario.class.getClassLoader());
		EnterpriseServer server = EnterpriseServer.start(users, port);
		StringBuilder result = new StringBuilder();
		try {
			// Steps by pairs, so the array length must be even or credentials[i + 1] throws.
			for (int i = 0; i < credentials.length; i += 2) {
				final String user = credentials[i];
				final char[] password = credentials[i + 1].toCharArray();
				CallbackHandler handler = new CallbackHandler() {
					public void handle(Callback[] callbacks) {
						((NameCallback) callbacks[0]).setName(user);
						((PasswordCallback) callbacks[1]).setPassword(password);
					}
				};
				Subject subject = new Subject();
				try {
					new LoginContext("BSSV", subject, handler, configuration).login();
					// Only the first principal of the subject is reported.
					result.append(i == 0 ? "" : "|").append(subject.getPrincipals().iterator().next());
				} catch (LoginException e) {
					result.append(i == 0 ? "" : "|").append(e.getMessage());
				}
			}
		} finally {
			server.stop();
			Thread.currentThread().setContextClassLoader(previous);
		}
		return result.toString();
	}
}
