package oracle.e1.bssvfoundation.impl.http;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import standin.enterprise.FreshRun;

/**
 * A callback posted to HTTPCallbackListenerServlet at the URL that a request's correlation data
 * names: its query string carries the encrypted user name and token, environment, role, the
 * published business service and method and the XAPI client; the servlet signs the user on,
 * accepts the request and calls the method with the posted value. A callback without token is
 * refused.
 */
public class HTTPCallbackListenerServletTest {
	/**
	 * Holds the settings file and users.properties that the scenario reads.
	 */
	@TempDir
	Path dir;

	/** What CallbackService received (loaded once for the whole test). */
	public static final LinkedBlockingQueue<String> RECEIVED = new LinkedBlockingQueue<String>();

	/** Value object of CallbackService: the callback's posted text. */
	public static class CallbackVO {
		private String payload;

		public String getPayload() {
			return payload;
		}

		public void setPayload(String payload) {
			this.payload = payload;
		}
	}

	@Test
	void callsThePublishedServiceWithThePostedValue() throws Exception {
		// Two ports free at once: one for the enterprise server, one for Jetty's callback
		// listener.
		int port = FreshRun.freePort();
		int httpPort = FreshRun.freePort();
		String url = BSSVTestSystem.url("callback");
		// The [CALLBACK] section is where the correlation data builds the callback URL from. It
		// has to point at the Jetty that CallbackScenario starts.
		Path ini = FreshRun.config(dir, BSSVTestSystem.ini(port, url, "", "[CALLBACK]\nlistenerHost=localhost\nhttpPort="
				+ httpPort + "\nlistenerPath=/jde/HTTPCallbackListenerServlet\n"), BSSVTestSystem.users());
		Object answer = FreshRun.call(ini, CallbackScenario.class.getName(), "post",
				dir.resolve("users.properties").toString(), port, url, httpPort, "<order id=\"9\"/>");
		// The listener answers an accepted callback with this text, and the tokenless callback
		// with 500.
		assertEquals("200 Thank You for Shopping|500", answer);
		// Waits up to 20 seconds for CallbackService. On timeout poll returns null and the
		// assertion fails.
		assertEquals("<order id=\"9\"/> for JDE client 7", RECEIVED.poll(20, TimeUnit.SECONDS));
	}
}
