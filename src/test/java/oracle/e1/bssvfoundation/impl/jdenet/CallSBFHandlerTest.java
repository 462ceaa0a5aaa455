package oracle.e1.bssvfoundation.impl.jdenet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetAddress;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import standin.enterprise.FreshRun;

/**
 * A CallSBF message (16202) to the business services listener: its packets name the user,
 * environment, role, token, business service class, method and value object XML; the handler signs
 * the user on, runs the method and answers its return code and the value object as XML. A class
 * that does not exist answers 101. The listener, started for this host's entry of the cluster
 * settings, records the server as available in F986102, and as not available when it stops.
 */
class CallSBFHandlerTest {
	@TempDir
	Path dir;

	/** Value object of EchoService (loaded once for the whole test, as the XML binding sees it). */
	public static class EchoVO {
		private String text;

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
	}

	@Test
	void runsTheServiceAndAnswersItsValueObject() throws Exception {
		int port = FreshRun.freePort();
		int sbfPort = FreshRun.freePort();
		String url = BSSVTestSystem.url("callsbf");
		// The listener starts only for this host's own entry of clusterHostPort, so the entry
		// names this machine.
		String host = InetAddress.getLocalHost().getHostName();
		// One kernel range, 16201 to 16202, routes both the ping and CallSBF to
		// SBFServerJavaKernel.
		Path ini = FreshRun.config(dir, BSSVTestSystem.ini(port, url, "maxKernelRanges=1\n",
				"[JDENET_KERNEL_DEF1]\nkrnlName=BSSV KERNEL\n"
						+ "processClassName=oracle.e1.bssvfoundation.impl.jdenet.SBFServerJavaKernel\n"
						+ "startMessageRange=16201\nendMessageRange=16202\n[CLUSTEROUTBOUND]\nclusterHostPort=" + host + ":"
						+ sbfPort + "\n"), BSSVTestSystem.users());
		Object answer = FreshRun.call(ini, CallSBFScenario.class.getName(), "call",
				dir.resolve("users.properties").toString(), port, url, sbfPort, "hello");
		// The unknown class answers 101 with the sent XML unchanged. Stripping its markup leaves
		// nothing, so it shows whole. F986102 reads AV while listening and NA after the stop.
		assertEquals("100 HELLO for JDE|101 <?xml version=\"1.0\" encoding=\"UTF-8\"?><echo-v-o text=\"hello\"/>"
				+ "|BSSV DV920 " + sbfPort + " AV|BSSV DV920 " + sbfPort + " NA", answer);
	}
}
