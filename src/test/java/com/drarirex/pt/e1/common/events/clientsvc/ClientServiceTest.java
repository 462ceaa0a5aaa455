package com.drarirex.pt.e1.common.events.clientsvc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * The HTTP event transport's client of the event service (the stand-in's): credentials are
 * checked, a session delivers nothing until started, an event is delivered again until
 * acknowledged, a closed session refuses.
 */
class ClientServiceTest {
	@TempDir
	Path dir;

	@Test
	void sessionReceivesRaisedEventsUntilAcknowledged() throws Exception {
		int port = FreshRun.freePort();
		// The ini gives the server its port. The users file lets JDE use DV920 and lists RTSOOUT
		// under its events.
		Path ini = FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[JDENET]\nserviceNameConnect=" + port + "\n",
				"user.JDE=JDE\nuser.JDE.environments=DV920\nuser.JDE.events=RTSOOUT\n");
		Object answer = FreshRun.call(ini, "standin.enterprise.StandInScenarios", "eventSession",
				dir.resolve("users.properties").toString(), port);
		// Steps in order: bad token, unstarted session, empty receive, and delivery repeated until
		// acknowledged. Then come list, subscriptions and close.
		assertEquals("bad token refused|stopped|none:null|RTSOOUT DV920 <order/> again:true|after ack:null"
				+ "|list:[RTSOOUT]|subscriptions:1|closed", answer);
	}
}
