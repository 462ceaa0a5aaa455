package com.brivoza.system.connector.dynamic.newevents;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * Job: EventService with the HTTP transport (the event service of the enterprise server stand-in)
 * and the JMS transport (the connector service and queues of the application server stand-ins):
 * synchronous and asynchronous sessions of a signed-on connector user get raised events, an
 * asynchronous session stops before it is started, and its listener that throws is told of the
 * error and the session closes, and stays closed when stopped; with the MOCK transport, the
 * listener gets the transport's own event.
 */
class EventServiceTest {
	@TempDir
	Path dir;

	@Test
	void sessionsReceiveRaisedEvents() throws Exception {
		assertEquals("none:null|RTSOOUT DV920 <order/>|after ack:null|types:[RTSOOUT]|listener:<order n=\"2\"/>",
				callWithHttpEvents("eventService"));
	}

	@Test
	void failingListenerIsToldAndItsSessionCloses() throws Exception {
		assertEquals("error:listener failed|closed:true", callWithHttpEvents("failingListener"));
	}

	/** Calls the scenario with the stand-in and its event service, polled every 500 ms. */
	private Object callWithHttpEvents(String scenario) throws Exception {
		int port = FreshRun.freePort();
		int httpPort = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[INTEROP]\nenterpriseServer=localhost\nport="
				+ port + "\n[OCM]\nOCMEnabled=false\n[JDENET]\nserviceNameConnect=" + port
				+ "\nenterpriseServerTimeout=20000\n[EVENTS]\nTransport=HTTP\neventServiceURL=http://localhost:" + httpPort
				+ "/events\nEventPollingInterval=500\n",
				"user.JDE=JDE\nuser.JDE.environments=DV920\nuser.JDE.events=RTSOOUT\n");
		return FreshRun.call(ini, "standin.enterprise.ConnectorScenarios", scenario,
				dir.resolve("users.properties").toString(), port, httpPort);
	}

	@Test
	void eachOfTwoServicesDeliversToItsOwnSession() throws Exception {
		int port = FreshRun.freePort();
		int httpPort = FreshRun.freePort();
		int httpPort2 = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[INTEROP]\nenterpriseServer=localhost\nport="
				+ port + "\n[OCM]\nOCMEnabled=false\n[JDENET]\nserviceNameConnect=" + port
				+ "\nenterpriseServerTimeout=20000\n[EVENTS]\nTransport=HTTP\neventServiceURL=http://localhost:" + httpPort
				+ "/events|http://localhost:" + httpPort2 + "/events\n",
				"user.JDE=JDE\nuser.JDE.environments=DV920\nuser.JDE.events=RTSOOUT\n");
		Object answer = FreshRun.call(ini, "standin.enterprise.ConnectorScenarios", "twoEventServices",
				dir.resolve("users.properties").toString(), port, httpPort, httpPort2);
		assertEquals("[<a/>, <b/>]", answer);
	}

	@Test
	void jmsSessionsReceiveRaisedEvents() throws Exception {
		int port = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[INTEROP]\nenterpriseServer=localhost\nport="
				+ port + "\n[OCM]\nOCMEnabled=false\n[JDENET]\nserviceNameConnect=" + port
				+ "\nenterpriseServerTimeout=20000\n[EVENTS]\nTransport=JMS\nconnectorServiceJNDIName=ConnectorService\n",
				"user.JDE=JDE\nuser.JDE.environments=DV920\nuser.JDE.events=RTSOOUT\n");
		String factory = System.getProperty("java.naming.factory.initial");
		System.setProperty("java.naming.factory.initial", "standin.jms.StandInNaming");
		Object answer;
		try {
			answer = FreshRun.call(ini, "standin.enterprise.ConnectorScenarios", "eventService",
					dir.resolve("users.properties").toString(), port, 0);
		} finally {
			if (factory == null) {
				System.clearProperty("java.naming.factory.initial");
			} else {
				System.setProperty("java.naming.factory.initial", factory);
			}
		}
		assertEquals("none:null|RTSOOUT DV920 <order/>|after ack:null|types:[RTSOOUT]|listener:<order n=\"2\"/>", answer);
	}

	@Test
	void mockTransportDeliversItsEventToListener() throws Exception {
		int port = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[SECURITY]\nSecurityServer=localhost\n[INTEROP]\nenterpriseServer=localhost\nport="
				+ port + "\n[OCM]\nOCMEnabled=false\n[JDENET]\nserviceNameConnect=" + port
				+ "\nenterpriseServerTimeout=20000\n[EVENTS]\nTransport=MOCK\n",
				"user.JDE=JDE\nuser.JDE.environments=DV920\n");
		Object answer = FreshRun.call(ini, "standin.enterprise.ConnectorScenarios", "mockEventService",
				dir.resolve("users.properties").toString(), port);
		assertEquals("1 debugPayload1 JDECalendar", answer);
	}
}
