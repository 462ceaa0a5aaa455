package com.brivoza.system.kernel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * LaunchUBE submits a report to the enterprise server (the stand-in) and gets its job number; a
 * wrong password is refused with the server's error; keeping the job record does not make it a
 * spec install only. GlossaryText reads an error text (headed by its error level) through the
 * report kernel (which keeps the text's terminating null) and substitutes its parameter. The
 * print info keeps its number of copies through its XML form.
 */
class LaunchUBETest {
	@TempDir
	Path dir;

	@Test
	void submitsAReportAndReadsAnErrorText() throws Exception {
		int port = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[INTEROP]\nenterpriseServer=localhost\n[JDENET]\nserviceNameConnect=" + port
				+ "\nenterpriseServerTimeout=20000\n", "user.JDE=JDE\nuser.JDE.environments=DV920\n"
				+ "text.0001.A=Report &1 could not be found\n");
		Object answer = FreshRun.call(ini, "standin.enterprise.StandInScenarios", "launchReport",
				dir.resolve("users.properties").toString(), port);
		assertEquals("job:1001|refused:LaunchUBE failed- JDEKDCL.h/UBEERRORCODE error 5"
				+ "|kept:1002|text:   1Report R0010P could not be found\u0000", answer);
	}

	@Test
	void printInfoKeepsItsCopiesThroughXml() {
		PrtInfo prtInfo = new PrtInfo();
		prtInfo.setNumberOfCopies(3);
		byte[] xml = prtInfo.toXML("R0010P", "XJDE0001").toByteArray();
		assertEquals(3, new PrtInfo(new ByteArrayInputStream(xml)).getNumberOfCopies());
	}
}
