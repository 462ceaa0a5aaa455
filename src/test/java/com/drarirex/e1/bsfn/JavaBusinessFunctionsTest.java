package com.drarirex.e1.bsfn;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import standin.enterprise.FreshRun;

/**
 * Java business functions through JavaBsfnService, as the kernel runs them for a business services
 * session, a family a test on rows it adds; and through CallObject.execute, which runs those of the
 * local logic catalog here rather than on the enterprise server.
 */
class JavaBusinessFunctionsTest {
	@TempDir
	Path dir;

	/** Runs the scenario of the family on a system database of its own. */
	private Object run(String family) throws Exception {
		int port = FreshRun.freePort();
		// Each family gets its own database URL, so rows one scenario inserts never reach another.
		Path ini = FreshRun.config(dir, BSSVTestSystem.ini(port, BSSVTestSystem.url(family), "", ""), BSSVTestSystem.users());
		return FreshRun.call(ini, JavaBsfnScenario.class.getName(), family, dir.resolve("users.properties").toString(), port,
				BSSVTestSystem.url(family));
	}

	@Test
	void computations() throws Exception {
		assertEquals("AccumulateTotalAmount:25,125, rc 0|IncrementDecrementNumericCharact:8,3,I, rc 0"
				+ "|ConvertDescriptiontoAN8:4242,4242, rc 0|FormatTimeWithColons:93005,09:30:05, rc 0"
				+ "|CalculateLifeRemaining:2026-09-29,2026-06-01,2026-08-30,25.000000000,30,, rc 0"
				+ "|CalculateLifeRemaining:,2026-06-01,2026-08-30,0,0,1, rc 2|", run("computations"));
	}

	@Test
	void addressBook() throws Exception {
		assertEquals("GetAddressBookDescriptionA7:4242,Cedar Supplies, rc 0|IsColumnInAddressBook:0,4242,Cedar Supplies,0, rc 0"
				+ "|VerifyAndGetF0101ForOP:4242,Cedar Supplies,2026-04-10,TC-9,OK,1001,0,0,0,0,0,M30,E,,,77-123,C,0, rc 0"
				+ "|PpatGetUserIdAddressNumber:JDE,1001,,, rc 0|IsColumnInAddressBook:0,77,,0, rc 2 0037|", run("addressBook"));
	}

	@Test
	void finance() throws Exception {
		assertEquals("RetrieveCompanyCurrentDate:00001,2026-03-31, rc 0|RetrieveAAIBegEndRevenues:00001,5010,01,8990,, rc 0"
				+ "|GetAlternativeDescription:,00001234,Office Supplies, rc 0|", run("finance"));
	}

	@Test
	void distribution() throws Exception {
		assertEquals("CalculateItemSearchQuantities:60003,M30,,0,,8,LOT7,A-01, rc 0|GetF4801Company:00001,,,,5001, rc 0|",
				run("distribution"));
	}

	/** The kernel runs the local logic catalog's functions here: the stand-in would answer STANDIN_NOBSFN. */
	@Test
	void callObjectRunsThemLocally() throws Exception {
		// the spec image handler asks the parser for features the Oracle parser on the class path lacks
		String parser = System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
		try {
			// "null null" means neither execute returned a warning.
			assertEquals("09:30:05|6540  92|null null", run("kernel"));
		} finally {
			// setProperty refuses a null value, so a property that was unset is cleared instead.
			if (parser == null) {
				System.clearProperty("javax.xml.parsers.DocumentBuilderFactory");
			} else {
				System.setProperty("javax.xml.parsers.DocumentBuilderFactory", parser);
			}
		}
	}
}
