package com.brivoza.system.connector.dynamic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * Job: Connector.login signs on at the security server (the stand-in), a business function whose
 * specs come from a spec image runs through ExecutableMethodImpl and CallObject, server errors
 * come back as BSFNExecutionException, a wrong password is refused.
 */
class ConnectorTest {
	@TempDir
	Path dir;

	/**
	 * AddNumbers has format "mmm": two math numeric inputs (IOType 1) and the sum as output
	 * (IOType 2). NoSuchFunction takes one string of length 10 ("c10"). The server does not define
	 * it, so it fails with STANDIN_NOBSFN.
	 */
	private static final String SPEC_IMAGE = "<SpecImage><Contents>"
			+ "<AddNumbers BSFN=\"B0000001\" description=\"Adds\"><Parameters DSTemplate=\"D0000001\" formatString=\"mmm\">"
			+ "<mnFirst itemID=\"1\" length=\"0\" dataType=\"MATH_NUMERIC\" IOType=\"1\" requiredType=\"0\"/>"
			+ "<mnSecond itemID=\"2\" length=\"0\" dataType=\"MATH_NUMERIC\" IOType=\"1\" requiredType=\"0\"/>"
			+ "<mnSum itemID=\"3\" length=\"0\" dataType=\"MATH_NUMERIC\" IOType=\"2\" requiredType=\"0\"/>"
			+ "</Parameters></AddNumbers>"
			+ "<NoSuchFunction BSFN=\"B0000002\" description=\"Missing\"><Parameters DSTemplate=\"D0000002\" formatString=\"c10\">"
			+ "<szName itemID=\"1\" length=\"10\" dataType=\"STRING\" IOType=\"1\" requiredType=\"0\"/>"
			+ "</Parameters></NoSuchFunction></Contents></SpecImage>";

	@Test
	void signsOnAndRunsABusinessFunction() throws Exception {
		int port = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[INTEROP]\nenterpriseServer=localhost\nport="
				+ port + "\n[OCM]\nOCMEnabled=false\n[JDENET]\nserviceNameConnect=" + port + "\nenterpriseServerTimeout=20000\n",
				"user.JDE=JDE\nuser.JDE.environments=DV920\ntext.STANDIN_NOBSFN.A=Business function &1 not found\n");
		Object answer = FreshRun.callWithXerces(ini, "standin.enterprise.ConnectorScenarios", "dynamicConnector",
				dir.resolve("users.properties").toString(), port, SPEC_IMAGE);
		assertEquals("sum:42.5 warnings:null"
				+ "|unknown:Error-B0000002.NoSuchFunction-standin-STANDIN_NOBSFN-Business function NoSuchFunction not found"
				+ "|refused:Invalid UserName and/or Password|signed on after logoff:false", answer);
	}

	/**
	 * Job: with the shipped settings and system database, a signed-on user's online spec source
	 * finds the functions' module in F9862 and their templates at the stand-in; a function the
	 * stand-in does not define fails with its return code, one F9862 does not name with
	 * SpecFailureException.
	 */
	@Test
	void onlineSpecSourceRunsFunctionsWithTheServersTemplates() throws Exception {
		int port = FreshRun.freePort();
		// F9862 names NotDefined under B0000001, but the server does not define it. NoSuchFunction
		// has no F9862 row, so its host and port cannot be found.
		String url = FreshRun.systemDatabase(dir,
				"INSERT INTO SY.F9862 VALUES ('B0000001', 'NotDefined', 'D0000009', 'Not at the server')");
		Path ini = FreshRun.shippedConfig(dir, port, url);
		Object answer = FreshRun.callWithXerces(ini, "standin.enterprise.ConnectorScenarios", "onlineSpecSource",
				dir.resolve("users.properties").toString(), port);
		assertEquals("sum:42.5 text:ONLINE"
				+ "|InvalidSpecSourceException: Unable to fetch the BSFN Spec for BSFNMethod NotDefined:"
				+ "Business function NotDefined is not defined"
				+ "|SpecFailureException: Failed to get HAP (Host and Port) for BSFNMethod:NoSuchFunction", answer);
	}
}
