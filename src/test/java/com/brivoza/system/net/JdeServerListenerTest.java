package com.brivoza.system.net;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * A JdeServerListener serving a ProcessKernel through the JdeNetMessageDispatcher: a client
 * message crosses the JDENET framing and comes back answered; a message no kernel serves is
 * refused.
 */
class JdeServerListenerTest {
	@TempDir
	Path dir;

	@Test
	void kernelAnswersAndUnservedTypeIsRefused() throws Exception {
		int port = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[JDENET]\nmaxPoolSize=5\n", "");
		Object answer = FreshRun.call(ini, ListenerScenario.class.getName(), "run", port,
				new String[] { "abc", "Grüße" });
		assertEquals("eßürG|cba JdeNetInvalidRequestException", answer);
	}
}
