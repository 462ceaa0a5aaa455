package com.drarirex.e1.bsfn;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import standin.enterprise.FreshRun;

/**
 * CallOrchestrationNotification through JavaBsfnService: the orchestration's two outputs are read
 * back from its response, the notification runs, an unknown name ends in the engine's error, and a
 * blank type without inputs ends in the missing input error.
 */
class CallOrchestrationNotificationTest {
	@TempDir
	Path dir;

	@Test
	void runOrchestrationsAndNotifications() throws Exception {
		int port = FreshRun.freePort();
		int enginePort = FreshRun.freePort();
		String url = BSSVTestSystem.url("orchestration");
		Path ini = FreshRun.config(dir, BSSVTestSystem.ini(port, url, "", "").replace("localhost:6018", "localhost:" + enginePort),
				BSSVTestSystem.users());
		Object answer = FreshRun.call(ini, OrchestrationScenario.class.getName(), "run",
				dir.resolve("users.properties").toString(), port, url, enginePort);
		assertTrue(answer.toString().startsWith("0 Hello Ann / 3 x pens for Ann|0 Item pens is low: 3 left / |1 {"), answer.toString());
		assertTrue(answer.toString().contains("Orchestrator engine error 404: {\\\"message\\\":\\\"orchestrator Nowhere is not published"), answer.toString());
		assertTrue(answer.toString().contains("|1 {\"message\":\"Input JSON is empty. Request must contain a JSON string.\""), answer.toString());
	}
}
