package oracle.e1.bssvfoundation.impl.http;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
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
 * refused. A class named without the method is not initialized; with server trust checking off, a
 * self-signed server certificate is refused by HTTPTrustManager and TrustManagerHandler.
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

	/** The callback of WebLogic's SSL trust manager, as TrustManagerHandler answers it. */
	interface TrustCallback {
		boolean certificateCallback(X509Certificate[] chain, int validateErr);
	}

	/** A self-signed certificate for CN=localhost. */
	private static final String SELF_SIGNED = "-----BEGIN CERTIFICATE-----\n"
			+ "MIIBQDCB56ADAgECAghfDmgmgo8t+zAKBggqhkjOPQQDAjAUMRIwEAYDVQQDEwls\n"
			+ "b2NhbGhvc3QwIBcNMjYxMjE2MjMzMjQ4WhgPMjEyNjExMjIyMzMyNDhaMBQxEjAQ\n"
			+ "BgNVBAMTCWxvY2FsaG9zdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABOQ60RbN\n"
			+ "FDilWP3bu8zilLVPnB7b6RmaBukuJhMP92F4KOURlngXVfJcaWQwnNoxZItKl/49\n"
			+ "C+/FJmX8x11IWZWjITAfMB0GA1UdDgQWBBRLlTF1d+EYrNSYpteE0Jair4mKezAK\n"
			+ "BggqhkjOPQQDAgNIADBFAiEA2YlU15fNhCfD8od3KrqLV/0LXStgkiE4yupX162r\n"
			+ "i4ECIBgd+42VCyN2cFq7+BqPFuOQdQuc0e4PvspDsGNznB3S\n-----END CERTIFICATE-----\n";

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
	void refusesASelfSignedServerWithTrustCheckingOff() throws Exception {
		X509Certificate[] chain = { (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(SELF_SIGNED.getBytes(StandardCharsets.US_ASCII))) };
		assertThrows(CertificateException.class, () -> new HTTPTrustManager(null).checkServerTrusted(chain, "ECDHE_ECDSA"));
		TrustCallback callback = (TrustCallback) Proxy.newProxyInstance(TrustCallback.class.getClassLoader(),
				new Class[] { TrustCallback.class }, new TrustManagerHandler(null));
		assertFalse(callback.certificateCallback(chain, 16));
		assertTrue(callback.certificateCallback(chain, 0));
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
