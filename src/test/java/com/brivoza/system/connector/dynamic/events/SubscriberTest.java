package com.brivoza.system.connector.dynamic.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.enterprise.FreshRun;

/**
 * A Subscriber subscribes the events port of this host to an event type (JDENET message 12001);
 * the enterprise server stand-in then sends the raised events of that type there.
 */
class SubscriberTest {
	@TempDir
	Path dir;

	@Test
	void subscribedHostReceivesTheEvent() throws Exception {
		int port = FreshRun.freePort();
		int eventsPort = FreshRun.freePort();
		Path ini = FreshRun.config(dir, "[EVENTS]\nport=" + eventsPort + "\n",
				"user.JDE=JDE\nuser.JDE.environments=DV920\n");
		Object answer = FreshRun.call(ini, "standin.enterprise.StandInScenarios", "subscribe",
				dir.resolve("users.properties").toString(), port, eventsPort);
		assertEquals("wrong:false|right:true|reached:1|other:0|13519 RTSOOUT:DV920 <order id=\"7\"/>", answer);
	}
}
