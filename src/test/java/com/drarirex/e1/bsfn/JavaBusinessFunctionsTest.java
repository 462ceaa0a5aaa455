package com.drarirex.e1.bsfn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import standin.enterprise.FreshRun;

/**
 * Java business functions through JavaBsfnService, as the kernel runs them for a business services
 * session: FormatTimeWithColons formats a time, GetAddressBookDescriptionA7 reads the name of an
 * address from F0101, and IsColumnInAddressBook reports error 0037 for an address F0101 does not
 * hold.
 */
class JavaBusinessFunctionsTest {
	@TempDir
	Path dir;

	@Test
	void runThroughTheJavaBsfnService() throws Exception {
		int port = FreshRun.freePort();
		String url = BSSVTestSystem.url("javabsfn");
		Path ini = FreshRun.config(dir, BSSVTestSystem.ini(port, url, "", ""), BSSVTestSystem.users());
		Object answer = FreshRun.call(ini, JavaBsfnScenario.class.getName(), "run",
				dir.resolve("users.properties").toString(), port, url);
		assertEquals("time:09:30:05 rc 0|name:Cedar Supplies rc 0|unknown: rc 2 0037", answer);
	}
}
