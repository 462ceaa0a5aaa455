/*
 * Each test builds an in-memory H2 system database in Oracle mode. The database holds the object
 * configuration, the data source and the empty event tables. The test also writes settings that
 * point the JDBj bootstrap at that database and JDENET at a free port. It then runs an event
 * scenario through FreshRun.call and compares the text answer the scenario returns.
 */
package com.brivoza.system.connector.dynamic.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * Job: EventSource subscribes a listener at the enterprise server (the stand-in) and delivers the
 * events the server sends to its event port; its reliable-protocol receiver opens the event
 * tables (F90703, F90704) through the object configuration of the system database.
 */
class EventSourceTest {
	@TempDir
	Path dir;

	@Test
	void listenerGetsRaisedEvents() throws Exception {
		int port = FreshRun.freePort();
		Object answer = FreshRun.call(config("eventsource", port), "standin.enterprise.ConnectorScenarios", "eventSource",
				dir.resolve("users.properties").toString(), port);
		// The answer reads as one subscriber after adding the listener, then the type, environment
		// and payload of the event it got, then no subscriber after removal.
		assertEquals("subscribers:1|RTSOOUT DV920 <order/>|after remove:0", answer);
	}

	@Test
	void secondSessionKeepsItsEventsWhenFirstRemovesTwice() throws Exception {
		int port = FreshRun.freePort();
		Object answer = FreshRun.call(config("removedtwice", port), "standin.enterprise.ConnectorScenarios",
				"eventSourceRemovedTwice", dir.resolve("users.properties").toString(), port);
		assertEquals("reached:1|<order/>", answer);
	}

	/** Makes the in-memory system database db with the event tables, and the settings for the stand-in on port. */
	private Path config(String db, int port) throws Exception {
		// Each test passes its own database name, because DB_CLOSE_DELAY=-1 keeps an in-memory H2
		// database open until the JVM exits, and a reused name would fail at CREATE SCHEMA SY.
		String url = "jdbc:h2:mem:" + db + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
		try (Connection c = DriverManager.getConnection(url, "JDE", "JDE"); Statement s = c.createStatement()) {
			s.execute("CREATE SCHEMA SY");
			s.execute("CREATE TABLE SY.F986101 (OMENV CHAR(10), OMOBJNAME CHAR(10), OMOBJTYPE CHAR(4), OMUSERROLE CHAR(10),"
					+ " OMDSNAME CHAR(30), OMSTATUS CHAR(2), OMQBE CHAR(1))");
			// The only object-configuration row maps DEFAULT tables in DV920 for *PUBLIC to the
			// data source 'System - Test', the name that the data source row and the bootstrap
			// section also use.
			s.execute("INSERT INTO SY.F986101 VALUES ('DV920', 'DEFAULT', 'TBLE', '*PUBLIC', 'System - Test', 'AV', ' ')");
			s.execute("CREATE TABLE SY.F98611 (OMDSNAME CHAR(30), OMDBTYPE CHAR(1), OMSERVER CHAR(30), OMSRVPORT CHAR(5),"
					+ " OMDATABASE VARCHAR(128), OMPHYSDB CHAR(30), OMINSTANCE CHAR(30), OMOWNER CHAR(30), OMUNICODE CHAR(1),"
					+ " OMLOB CHAR(1), OMTRANSLATE CHAR(1), OMDECSHIFT CHAR(1))");
			// The data source row gives the H2 URL itself as its database and SY as owner, so
			// lookups through it land in this same in-memory database.
			s.execute("INSERT INTO SY.F98611 VALUES ('System - Test', 'O', 'localhost', '1521', '" + url
					+ "', ' ', ' ', 'SY', 'Y', 'N', 'N', 'N')");
			s.execute("CREATE TABLE SY.F90703 (EVEUID CHAR(50), EVNUMPART NUMBER(5), EVEDATA BLOB)");
			s.execute("CREATE TABLE SY.F90704 (EVEUID CHAR(50), EVPROTYPE CHAR(10), EVDESTIN CHAR(128), EVRECTIME NUMBER(11),"
					+ " EVRECSTATE NUMBER(2), EVSNTTIME NUMBER(11), EVSNDDATE NUMBER(6), EVEXPIRES NUMBER(11),"
					+ " EVSNTSTATE NUMBER(2), EVTIMEOUT NUMBER(11))");
		}
		// The events port is a second free port, apart from the JDENET one. The driver section
		// maps database type O to the H2 driver. The second text lets JDE use event type RTSOOUT
		// and gives the system credentials.
		return FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[INTEROP]\nenterpriseServer=localhost\nport="
				+ port + "\n[OCM]\nOCMEnabled=false\n[JDENET]\nserviceNameConnect=" + port
				+ "\nenterpriseServerTimeout=20000\n[EVENTS]\nport=" + FreshRun.freePort()
				+ "\n[JDBj-BOOTSTRAP DATA SOURCE]\nname=System - Test\ndatabaseType=O\ndatabase=" + url
				+ "\nowner=SY\n[JDBj-BOOTSTRAP SESSION]\nuser=JDE\npassword=JDE\nenvironment=DV920\nrole=*ALL\n"
				+ "[JDBj-JDBC DRIVERS]\nORACLE=org.h2.Driver\n[JDBj-RUNTIME PROPERTIES]\nautoDetectPackage=false\n",
				"user.JDE=JDE\nuser.JDE.environments=DV920\nuser.JDE.events=RTSOOUT\nsystem.user=JDE\nsystem.password=JDE\n");
	}
}
