package oracle.e1.bssvfoundation.impl.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.Hashtable;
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
 * refused. A class named without the method is not initialized.
 */
public class HTTPCallbackListenerServletTest {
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

	/** Set by the static code of Unpublished. */
	static volatile boolean unpublishedInitialized;

	/** A class without the callback's method. */
	public static class Unpublished {
		static {
			unpublishedInitialized = true;
		}
	}

	@Test
	void leavesAClassWithoutTheMethodUninitialized() {
		Hashtable<String, String> parameters = new Hashtable<String, String>();
		parameters.put("bssv", Unpublished.class.getName());
		parameters.put("bssvMethod", "received");
		parameters.put("xBSFN", "CallbackBSFN");
		parameters.put("xCID", "7");
		parameters.put("xCPort", "6016");
		parameters.put("xMagicNo", "42");
		HTTPCallbackHandler.callPBSSV(parameters, "<order id=\"9\"/>", null);
		assertFalse(unpublishedInitialized);
	}

	@Test
	void callsThePublishedServiceWithThePostedValue() throws Exception {
		int port = FreshRun.freePort();
		int httpPort = FreshRun.freePort();
		String url = BSSVTestSystem.url("callback");
		Path ini = FreshRun.config(dir, BSSVTestSystem.ini(port, url, "", "[CALLBACK]\nlistenerHost=localhost\nhttpPort="
				+ httpPort + "\nlistenerPath=/jde/HTTPCallbackListenerServlet\n"), BSSVTestSystem.users());
		Object answer = FreshRun.call(ini, CallbackScenario.class.getName(), "post",
				dir.resolve("users.properties").toString(), port, url, httpPort, "<order id=\"9\"/>");
		assertEquals("200 Thank You for Shopping|500", answer);
		assertEquals("<order id=\"9\"/> for JDE client 7", RECEIVED.poll(20, TimeUnit.SECONDS));
	}
}
