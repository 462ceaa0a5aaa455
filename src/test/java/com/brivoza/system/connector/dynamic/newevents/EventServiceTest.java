package com.brivoza.system.connector.dynamic.newevents;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * Job: EventService with the HTTP transport, against the event service of the enterprise server
 * stand-in: synchronous and asynchronous sessions of a signed-on connector user get raised events.
 */
class EventServiceTest {
	@TempDir
	Path dir;

	@Test
	void sessionsReceiveRaisedEvents() throws Exception {
		int port = FreshRun.freePort();
		int httpPort = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[INTEROP]\nenterpriseServer=localhost\nport="
				+ port + "\n[OCM]\nOCMEnabled=false\n[JDENET]\nserviceNameConnect=" + port
				+ "\nenterpriseServerTimeout=20000\n[EVENTS]\nTransport=HTTP\neventServiceURL=http://localhost:" + httpPort
				+ "/events\nEventPollingInterval=500\n",
				"user.JDE=JDE\nuser.JDE.environments=DV920\nuser.JDE.events=RTSOOUT\n");
		Object answer = FreshRun.call(ini, "standin.enterprise.ConnectorScenarios", "eventService",
				dir.resolve("users.properties").toString(), port, httpPort);
		assertEquals("none:null|RTSOOUT DV920 <order/>|after ack:null|types:[RTSOOUT]|listener:<order n=\"2\"/>", answer);
	}
}
