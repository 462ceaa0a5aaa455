package com.drarirex.e1.bsfn;

import com.brivoza.system.bsfn.JavaBsfnService;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.kernel.CallObjectRequest;
import com.brivoza.system.kernel.UserEnv;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import standin.enterprise.EnterpriseServer;
import standin.enterprise.FixedItems;
import standin.orchestrator.OrchestratorEngine;

/**
 * CallOrchestrationNotification run through JavaBsfnService for a business services sign-on, on the
 * orchestrator engine stand-in with the shipped orchestrations. Run by the tests with FreshRun.
 */
public class OrchestrationScenario {

	private OrchestrationScenario() {
	}

	/**
	 * The orchestration GreetCustomer (outputs Greeting and Order), the notification LowStock
	 * (output Message), the unknown orchestration Nowhere and GreetCustomer with a blank type and no
	 * inputs; returns each error flag and outputs.
	 */
	static String run(String users, int port, String url, int enginePort) throws Exception {
		BSSVTestSystem.create(url);
		EnterpriseServer server = EnterpriseServer.start(users, port);
		OrchestratorEngine engine = OrchestratorEngine.start("src/main/interop/standin-orchestrations.properties", enginePort);
		try {
			int session = E1Principal.login("JDE", "JDE", "DV920", "*ALL");
			UserEnv userEnv = Connector.getInstance().getUserSession(session).getUserEnv();
			String answer = call(userEnv, "ORCH", "GreetCustomer", "Greeting", "Order") + "|"
					+ call(userEnv, "NTF", "LowStock", "Message", "") + "|" + call(userEnv, "ORCH", "Nowhere", "", "") + "|"
					+ callWithoutInputs(userEnv, "GreetCustomer");
			Connector.getInstance().logoff(session);
			return answer;
		} finally {
			engine.stop();
			server.stop();
		}
	}

	/**
	 * Calls with inputs Customer, Item and Quantity and two output names; the items are in the
	 * order of D98ORCH's slots (output names and values from 47, the output string at 87).
	 */
	private static String call(UserEnv userEnv, String type, String name, String out1, String out2) throws Exception {
		Object[] items = new Object[88];
		String[] inputs = { name, type, null, null, "1", null, null, "Customer", "Ann", "Item", "pens", "Quantity", "3" };
		System.arraycopy(inputs, 0, items, 0, inputs.length);
		items[47] = out1;
		items[49] = out2;
		JavaBsfnService.getInstance().execute(
				new CallObjectRequest("B98ORCH", "CallOrchestrationNotification", new FixedItems("", items), userEnv, null, null, null, null, 0));
		return items[5] + (items[5].equals("0") ? " " + items[48] + " / " + items[50] : " " + items[87]);
	}

	/** Calls with a blank type and neither inputs nor input string; returns the error flag and output string. */
	private static String callWithoutInputs(UserEnv userEnv, String name) throws Exception {
		Object[] items = new Object[88];
		items[0] = name;
		items[1] = "";
		JavaBsfnService.getInstance().execute(
				new CallObjectRequest("B98ORCH", "CallOrchestrationNotification", new FixedItems("", items), userEnv, null, null, null, null, 0));
		return items[5] + " " + items[87];
	}
}
