package standin.enterprise;

import com.brivoza.system.kernel.CallObject;
import com.brivoza.system.kernel.CallObjectErrorList;
import com.brivoza.system.kernel.OCMInterface;
import com.brivoza.system.kernel.RemoteTranContext;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.security.SecurityServerInstance;

import java.math.BigDecimal;

/**
 * Business function calls of the kernel (CallObject over JDENET: environment 924, user 902,
 * CALLOBJECT 901, commit 913) against a stand-in started for the call.
 */
public class KernelScenarios {

	private KernelScenarios() {
	}

	private static CallObjectErrorList call(UserEnv env, RemoteTranContext tran, RemoteTranContext auto, String function,
			FixedItems data) throws Exception {
		// Every call uses the same CALLBSFN and B0000001; only the function name, contexts and
		// parameter set differ, and callers read outputs back from data after execute.
		return new CallObject(env, tran, function, "CALLBSFN", "B0000001", data, auto).execute();
	}

	/**
	 * Adds numbers, writes a value in a manual commit transaction, reads it before and after the
	 * commit from an auto commit one, and calls an unknown function.
	 */
	public static String businessFunctions(String users, int port) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			final HAP hap = new HAP("localhost", port);
			CallObject.installOCM(new OCMInterface() {
				public HAP getHAP(UserEnv userEnv, String objectType, String objectName) {
					return hap;
				}

				public HAP getSecondaryHAP(UserEnv userEnv, String objectType, String objectName) {
					return hap;
				}
			});
			UserEnv env = new UserEnv("JDE", "JDE", "DV920");
			// The token is set on the environment before any transaction context is built from it.
			env.setToken(SecurityServerInstance.getInstance().InteropLogin("JDE", "JDE").getToken());
			RemoteTranContext auto = new RemoteTranContext(env, "TEST", false);
			RemoteTranContext manual = new RemoteTranContext(env, "TEST", true);
			StringBuilder sb = new StringBuilder();

			// Item 2 starts at zero and is read back as the result after the call.
			FixedItems sum = new FixedItems("mmm", new BigDecimal("2.5"), new BigDecimal("40"), BigDecimal.ZERO);
			CallObjectErrorList errors = call(env, auto, auto, "AddNumbers", sum);
			sb.append("sum:").append(sum.getItem(2)).append(" rc ").append(errors.getBSFNErrorCode());

			// The value is written under the manual context, so the auto commit read below runs
			// before any commit.
			call(env, manual, auto, "SetStoredValue", new FixedItems("c20c20", "colour", "blue"));
			FixedItems before = new FixedItems("c20c20", "colour", "");
			errors = call(env, auto, auto, "GetStoredValue", before);
			sb.append("|before commit:[").append(before.getItem(1)).append("] rc ").append(errors.getBSFNErrorCode())
					.append(' ').append(errors.getItem(0).getDDItem()).append(" level ").append(errors.getItem(0).getErrorLevel())
					.append(' ').append(errors.getItem(0).getAlphaDescription());
			// This commit is what separates the before and after reads of the same key.
			manual.commit();
			FixedItems after = new FixedItems("c20c20", "colour", "");
			call(env, auto, auto, "GetStoredValue", after);
			sb.append("|after commit:[").append(after.getItem(1)).append(']');

			errors = call(env, auto, auto, "NoSuchFunction", new FixedItems("c10", "x"));
			sb.append("|unknown: rc ").append(errors.getBSFNErrorCode()).append(' ').append(errors.getItem(0).getAlphaDescription());
			// Both contexts are freed before the environment they were made from.
			manual.free();
			auto.free();
			env.free();
			return sb.toString();
		} finally {
			server.stop();
		}
	}
}
