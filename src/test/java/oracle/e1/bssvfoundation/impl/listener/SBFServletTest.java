package oracle.e1.bssvfoundation.impl.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * SBFServlet started by the container starts the JDENET listener with SBFServerJavaKernel for the
 * messages of the [JDENET_KERNEL_DEF1] range: a ping (16201) answers 100, a CallSBF (16202) whose
 * packets are incomplete answers 108, and the management agent's health check of the server passes;
 * destroying the servlet stops the listener.
 */
class SBFServletTest {
	@TempDir
	Path dir;

	@Test
	void listenerAnswersPingAndRefusesBadCall() throws Exception {
		int port = FreshRun.freePort();
		// No users or database: the ping, the incomplete call and the health check need no
		// sign-on.
		Path ini = FreshRun.config(dir, "[JDENET]\nserviceNameListen=" + port + "\nmaxKernelRanges=1\n"
				+ "[JDENET_KERNEL_DEF1]\nkrnlName=BSSV KERNEL\n"
				+ "processClassName=oracle.e1.bssvfoundation.impl.jdenet.SBFServerJavaKernel\n"
				+ "startMessageRange=16201\nendMessageRange=16202\n", "");
		Object answer = FreshRun.call(ini, SBFScenarios.class.getName(), "pingAndBadCall", port);
		// Ping 100, incomplete CallSBF 108, health check Passed, listener gone after Jetty stops.
		assertEquals("100|108|Passed|stopped", answer);
	}
}
