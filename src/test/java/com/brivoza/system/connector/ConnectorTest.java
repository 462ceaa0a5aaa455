package com.brivoza.system.connector;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.brivoza.system.connector.events.EventErrorListener;
import com.brivoza.system.connector.events.EventErrorListenerAdaptor;
import com.brivoza.system.connector.events.EventObject;

import standin.enterprise.FreshRun;

/**
 * Job: the classic Connector signs on, runs business functions through OneWorldInterface (auto
 * commit, and a manual commit transaction whose work others see only after the commit, the next
 * call committing on its own), maps the server's errors and warnings by their level, and sends an
 * XML request.
 */
class ConnectorTest {
	@TempDir
	Path dir;

	@Test
	void runsBusinessFunctionsAndXmlRequests() throws Exception {
		assertEquals("rc 0 sum:42.5"
				+ "|rc 2 Error-NoSuchFunction-item0-STANDIN_NOBSFN-Business function NoSuchFunction not found"
				+ "|before commit: rc 1 [] Warning-GetStoredValue-0-STANDIN_NOVALUE-No value stored under colour"
				+ "|after commit: [blue]|next call: [red]"
				+ "|xml:<params><param name=\"a\">1</param><param name=\"b\">2</param><param name=\"sum\">3</param></params>"
				+ "|signed on after logoff:false", classic("classicConnector"));
	}

	/** A second BeginTransaction frees the transaction begun before it, whose work is not committed. */
	@Test
	void secondBeginFreesTheEarlierTransaction() throws Exception {
		assertEquals("open:false colour:[] size:[large]", classic("classicTransactionBegunTwice"));
	}

	/** Runs a ConnectorScenarios method against a fresh enterprise server stand-in. */
	private Object classic(String scenario) throws Exception {
		int port = FreshRun.freePort();
		// the folder of the business function wrapper jars
		Path repository = Files.createDirectory(dir.resolve("repository"));
		Path ini = FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[INTEROP]\nenterpriseServer=localhost\nport="
				+ port + "\nrepository=" + repository + "\n[OCM]\nOCMEnabled=false\n[JDENET]\nserviceNameConnect=" + port + "\nenterpriseServerTimeout=20000\n",
				"user.JDE=JDE\nuser.JDE.environments=DV920\ntext.STANDIN_NOVALUE.A=No value stored under &1\n"
						+ "text.STANDIN_NOVALUE.level=2\ntext.STANDIN_NOBSFN.A=Business function &1 not found\n");
		return FreshRun.call(ini, "standin.enterprise.ConnectorScenarios", scenario,
				dir.resolve("users.properties").toString(), port);
	}

	/** The classic connector's error listener, adapted to the dynamic events, gets the errors. */
	@Test
	void errorListenerAdaptorPassesErrorsOn() {
		final StringBuilder got = new StringBuilder();
		com.brivoza.system.connector.dynamic.events.EventErrorListener adaptor = new EventErrorListenerAdaptor(new EventErrorListener() {
			public String getEventType() {
				return "RTSOOUT";
			}

			public void setEventType(String eventType) {
			}

			public boolean isPaused() {
				return false;
			}

			public void setPause(boolean isPaused) {
			}

			public void onOneWorldEvent(EventObject eventObj) {
			}

			public void onError(String errorCondition, Throwable thr) {
				got.append(errorCondition);
			}
		});
		adaptor.onError("connection lost", null);
		assertEquals("RTSOOUT connection lost", adaptor.getEventType() + " " + got);
	}
}
