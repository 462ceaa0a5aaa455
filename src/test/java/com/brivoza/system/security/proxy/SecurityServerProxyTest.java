package com.brivoza.system.security.proxy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * The security server proxy against the security kernel of the stand-in: sign-on with a wrong and
 * a right password (575), the interoperability sign-on with its extended token (575, 555, 572),
 * token validation (568, 573), password change (552).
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
		assertEquals("wrong:false|interop:true,JDE,true,SYSDB|token:true,JDE|bogus:false|change:true|old:false|new:true",
				answer);
	}
}
