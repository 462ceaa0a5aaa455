package oracle.e1.bssvfoundation.impl.security.jaas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import standin.enterprise.FreshRun;

/**
 * E1LoginModule named by a JAAS login configuration signs the user on through the connector: the
 * subject gets the E1 principal; a wrong password, and an environment given without a role, fail
 * the login.
 */
class E1LoginModuleTest {
	@TempDir
	Path dir;

	@Test
	void logsInThroughTheConnector() throws Exception {
		int port = FreshRun.freePort();
		String url = BSSVTestSystem.url("e1login");
		Path ini = FreshRun.config(dir, BSSVTestSystem.ini(port, url, "", ""), BSSVTestSystem.users());
		// Flat user/password pairs: a distinguished name with role, a wrong password, and an
		// environment without role.
		Object answer = FreshRun.call(ini, E1LoginScenario.class.getName(), "login",
				dir.resolve("users.properties").toString(), port, url, dir.toString(),
				new String[] { "DN=jde, ENV=DV920, ROLE=*ALL", "JDE", "JDE", "wrong", "DN=JDE, ENV=DV920", "JDE" });
		// One entry per pair, in order: the principal, then two login failure messages.
		assertEquals("E1Principal:  JDE-DV920-*ALL|EnterpriseOne Authentication Failure"
				+ "|Error obtaining username or password", answer);
	}
}
