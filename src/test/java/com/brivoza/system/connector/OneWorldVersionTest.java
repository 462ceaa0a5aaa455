/*
 * Writes a settings file whose [INTEROP] section points at a free local port, runs the version
 * scenario on that port through FreshRun.call, and checks the release string it returns.
 */
package com.brivoza.system.connector;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * OneWorldVersion.GetEnterpriseServerVersion asks the enterprise server (the stand-in, on the
 * [INTEROP] host and port) for its release over JDENET message 2042.
 */
class OneWorldVersionTest {
	@TempDir
	Path dir;

	@Test
	void readsTheReleaseOfTheEnterpriseServer() throws Exception {
		int port = FreshRun.freePort();
		Files.createDirectories(dir.resolve("repository"));
		Path ini = FreshRun.config(dir, "[INTEROP]\nenterpriseServer=localhost\nport=" + port + "\nrepository="
				+ dir.resolve("repository") + "\n[JDENET]\nenterpriseServerTimeout=20000\n",
				"user.JDE=JDE\nversion=9.2.8.1\n");
		Object version = FreshRun.call(ini, "standin.enterprise.StandInScenarios", "version",
				dir.resolve("users.properties").toString(), port);
		assertEquals("9_2_8_1", version);
	}
}
