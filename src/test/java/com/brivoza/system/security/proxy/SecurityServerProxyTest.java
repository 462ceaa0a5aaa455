package com.brivoza.system.security.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * The security server proxy against the security kernel of the stand-in: sign-on with a wrong and
 * a right password (575), the interoperability sign-on with its extended token (575, 555, 572),
 * token validation (568, 573), password change (552); the interoperability sign-on stand-alone.
 */
class SecurityServerProxyTest {
	@TempDir
	Path dir;

	@Test
	void signsOnValidatesTokensAndChangesPasswords() throws Exception {
		int port = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[JDENET]\nserviceNameConnect=" + port
				+ "\nenterpriseServerTimeout=20000\n", "user.JDE=JDE\nsystem.user=SYSDB\nsystem.password=SYSPW\n");
		Object answer = FreshRun.call(ini, "standin.enterprise.StandInScenarios", "security",
				dir.resolve("users.properties").toString(), port, "JDE", "JDE");
		// SYSDB in the interop part shows that the extended token carries the system user from the
		// users file; old:false and new:true show that the password change took effect.
		assertEquals("wrong:false|interop:true,JDE,true,SYSDB|token:true,JDE|bogus:false|change:true|old:false|new:true",
				answer);
	}

	/** Stand-alone, a login has no login context to log off: the interop sign-on still succeeds. */
	@Test
	void interopLoginSignsOnStandAlone() throws Exception {
		// Only StandAlone is set: no server port and no users are configured.
		Path ini = FreshRun.config(dir, "[SECURITY]\nStandAlone=true\n", "");
		Object proxy = FreshRun.call(ini, "com.brivoza.system.security.SecurityServerInstance", "getInstance");
		Object response = proxy.getClass().getMethod("InteropLogin", String.class, String.class).invoke(proxy, "JDE", "JDE");
		assertEquals(true, response.getClass().getMethod("isLoginValid").invoke(response));
	}
}
