package com.brivoza.system.xml;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * An XML request travels to the enterprise server stand-in as JDENET message 13513; the
 * stand-in runs the business function the request names and answers with its results, and
 * refuses a wrong password.
 */
class XMLRequestTest {
	@TempDir
	Path dir;

	private String call(String user, String pwd) throws Exception {
		int port = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[JDENET]\nenterpriseServerTimeout=20000\n",
				"user.JDE=JDE\nuser.JDE.environments=DV920\n");
		// User and password are placed directly into quoted attributes, and the values used here
		// contain no quotes.
		String xml = "<?xml version='1.0' encoding='utf-8'?><jdeRequest type='callmethod' user='" + user + "' pwd='" + pwd
				+ "' environment='DV920' role='*ALL'><callMethod name='AddNumbers'><params>"
				+ "<param name='a'>2.5</param><param name='b'>40</param><param name='sum'>0</param>"
				+ "</params></callMethod></jdeRequest>";
		return (String) FreshRun.call(ini, "standin.enterprise.StandInScenarios", "xmlRequest",
				dir.resolve("users.properties").toString(), port, xml);
	}

	@Test
	void runsTheNamedFunction() throws Exception {
		String reply = call("JDE", "JDE");
		assertTrue(reply.startsWith("<?xml") && reply.endsWith("</jdeResponse>"), reply);
		// The sum is 2.5 plus 40, which is 42.5.
		assertTrue(reply.contains("<param name=\"sum\">42.5</param>"), reply);
		assertTrue(reply.contains("returnCode=\"0\""), reply);
	}

	@Test
	void refusesAWrongPassword() throws Exception {
		String reply = call("JDE", "wrong");
		// A wrong password comes back as a response carrying code 5, not as an exception.
		assertTrue(reply.contains("<returnCode code=\"5\">"), reply);
	}
}
