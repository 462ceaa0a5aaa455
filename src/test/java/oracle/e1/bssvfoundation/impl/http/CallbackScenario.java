package oracle.e1.bssvfoundation.impl.http;

import com.brivoza.system.security.SecurityServerInstance;
import com.brivoza.system.security.SecurityToken;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.impl.util.BSSVCorrelationDataManager;
import standin.enterprise.EnterpriseServer;

/**
 * HTTP callbacks posted to HTTPCallbackListenerServlet in Jetty, signed on to the enterprise server
 * stand-in and the test database, with *PUBLIC allowed to run every published business service.
 * Run by the tests with FreshRun.
 */
public class CallbackScenario {

	/**
	 * Holds only static entry points, which FreshRun calls by class and method name.
	 */
	private CallbackScenario() {
	}

	/**
	 * Posts the payload to the callback URL that the correlation data of a request names (for
	 * CallbackService.received), then to the listener without token; returns the HTTP status and
	 * answer of each, separated by '|'.
	 */
	static String post(String users, int port, String url, int httpPort, String payload) throws Exception {
		BSSVTestSystem.create(url);
		// Grants *PUBLIC the run right on every object, so the user the callback signs on may call
		// CallbackService.
		BSSVTestSystem.execute(url, "INSERT INTO SY.F00950 (FSUSER, FSOBNM, FSFSTYPE, FSPTHCD, FSRUN) "
				+ "VALUES ('*PUBLIC', '*ALL', 'S', '*ALL', '1')");
		EnterpriseServer enterprise = EnterpriseServer.start(users, port);
		// Host and port must match listenerHost and httpPort of the [CALLBACK] settings, because
		// the callback URL is built from them.
		Server server = new Server(new InetSocketAddress("localhost", httpPort));
		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/jde");
		// Context path plus servlet path must equal listenerPath,
		// /jde/HTTPCallbackListenerServlet.
		context.addServlet(new ServletHolder(new HTTPCallbackListenerServlet()), "/HTTPCallbackListenerServlet");
		server.setHandler(context);
		server.start();
		try {
			// the request whose callback is posted: signed on with an interoperability token
			String token = SecurityServerInstance.getInstance().InteropLogin("JDE", "JDE").getToken().getToken();
			// The principal below carries the same token and this session, so the callback runs as
			// JDE.
			int session = E1Principal.login("DV920", "*ALL", new SecurityToken(token));
			Context request = new Context(true, new E1Principal("JDE", new SecurityToken(token), "DV920", "*ALL", session));
			BSSVCorrelationDataManager correlation = (BSSVCorrelationDataManager) request.getBSSVCorrelationDataManager();
			// The test expects client 7 to come back from CallbackService.
			correlation.setXAPIClientID(7);
			correlation.setXAPIClientPort(6016);
			correlation.setXAPIMagicNumber(42);
			correlation.setXAPICallbackBSFN("CallbackBSFN");
			correlation.setCallbackBSSVName(CallbackService.class.getName());
			correlation.setCallbackBSSVMethod("received");
			String callback = correlation.getCallbackURL(false);
			// The first post carries the token. The second keeps only what comes before "&token=",
			// so it has no token and must be refused. If the URL had no "&token=", substring would
			// throw.
			return post(callback, payload) + "|" + post(callback.substring(0, callback.indexOf("&token=")), payload);
		} finally {
			// Jetty and the enterprise server are stopped even when a post throws.
			server.stop();
			enterprise.stop();
		}
	}

	/**
	 * Returns only the status when it is not 200, since getInputStream throws for error statuses.
	 * trim drops the body's trailing line break.
	 */
	private static String post(String address, String payload) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
		http.setDoOutput(true);
		http.setRequestMethod("POST");
		try (OutputStream out = http.getOutputStream()) {
			out.write(payload.getBytes(StandardCharsets.UTF_8));
		}
		int status = http.getResponseCode();
		if (status != 200) {
			return String.valueOf(status);
		}
		try (InputStream in = http.getInputStream()) {
			return status + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
		}
	}
}
