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
		// the spec image handler asks the parser for features the Oracle parser on the class path lacks
		String parser = System.getProperty("javax.xml.parsers.DocumentBuilderFactory");
		System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
		Object answer;
		try {
			answer = FreshRun.call(ini, "standin.enterprise.ConnectorScenarios", "dynamicConnector",
					dir.resolve("users.properties").toString(), port, SPEC_IMAGE);
		} finally {
			if (parser == null) {
				System.clearProperty("javax.xml.parsers.DocumentBuilderFactory");
			} else {
				System.setProperty("javax.xml.parsers.DocumentBuilderFactory", parser);
			}
		}
		assertEquals("sum:42.5 warnings:null"
				+ "|unknown:Error-B0000002.NoSuchFunction-standin-STANDIN_NOBSFN-Business function NoSuchFunction not found"
				+ "|refused:Invalid UserName and/or Password|signed on after logoff:false", answer);
	}
}
