package oracle.e1.bssvfoundation.impl.jdenet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * Job: a business service run by the business services server (CallSBF, with the web server's
 * shipped settings and system database) calls the business function AddNumbers through
 * BSFNService; its online spec source finds the function in F9862 and its template at the
 * enterprise server stand-in, which computes the sum.
 */
class BSFNServiceTest {
	@TempDir
	Path dir;

	@Test
	void businessServiceCallsABusinessFunction() throws Exception {
		assertEquals("100 2.5 + 40 = 42.5", call("callBSFN"));
	}

	/** The spec source of a session that has ended is not kept: only the second call's session stays. */
	@Test
	void specSourcesOfEndedSessionsAreDropped() throws Exception {
		assertEquals("100 2.5 + 40 = 42.5|100 1 + 2 = 3|spec sources: 1", call("callBSFNTwice"));
	}

	/** Runs a CallSBFScenario method with the shipped settings on a fresh system database and stand-in. */
	private Object call(String scenario) throws Exception {
		int port = FreshRun.freePort();
		int sbfPort = FreshRun.freePort();
		String url = FreshRun.systemDatabase(dir);
		String settings = Files.readString(Paths.get("src/main/webapp/WEB-INF/jas.ini"))
				+ Files.readString(Paths.get("src/main/webapp/WEB-INF/jdbj.ini"));
		Path ini = FreshRun.config(dir, settings.replace("=6015", "=" + sbfPort).replace("=6016", "=" + port)
				.replace(FreshRun.SHIPPED_DB_URL, url), Files.readString(Paths.get("src/main/interop/standin-users.properties")));
		return FreshRun.callWithXerces(ini, CallSBFScenario.class.getName(), scenario,
				dir.resolve("users.properties").toString(), port, sbfPort);
	}
}
