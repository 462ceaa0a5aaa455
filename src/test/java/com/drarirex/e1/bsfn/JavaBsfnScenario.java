package com.drarirex.e1.bsfn;

import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.system.bsfn.JavaBsfnService;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.kernel.CallObjectErrorList;
import com.brivoza.system.kernel.CallObjectRequest;
import com.brivoza.system.kernel.UserEnv;

import java.math.BigDecimal;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import standin.enterprise.EnterpriseServer;
import standin.enterprise.FixedItems;

/**
 * Java business functions run through JavaBsfnService as the kernel calls it: a call-object request
 * with the caller's parameter set and the user environment of a business services sign-on (whose
 * session holds the database connection). Run by the tests with FreshRun.
 */
public class JavaBsfnScenario {

	private JavaBsfnScenario() {
	}

	/** A parameter set of the kernel: its items, in the order of the data structure's members. */
	static class Items extends FixedItems {
		Items(Object... items) {
			super("", items);
		}
	}

	/**
	 * FormatTimeWithColons on 93005, GetAddressBookDescriptionA7 on address 4242 of F0101, and
	 * IsColumnInAddressBook on an address that F0101 does not hold; returns the outputs and errors.
	 */
	static String run(String users, int port, String url) throws Exception {
		BSSVTestSystem.create(url);
		BSSVTestSystem.createTable(url, "F0101", "AB", new String[] { "AN8", "ALPH" }, new int[] { 9, 2 },
				new int[] { 8, 40 });
		BSSVTestSystem.execute(url, "INSERT INTO SY.F0101 VALUES (4242, 'Cedar Supplies')");
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			int session = E1Principal.login("JDE", "JDE", "DV920", "*ALL");
			UserEnv userEnv = Connector.getInstance().getUserSession(session).getUserEnv();
			StringBuilder sb = new StringBuilder();

			Items time = new Items(number(93005), "");
			CallObjectErrorList errors = call("B986110B", "FormatTimeWithColons", time, userEnv);
			sb.append("time:").append(time.getItem(1)).append(" rc ").append(errors.getBSFNErrorCode());

			Items address = new Items(number(4242), "");
			errors = call("GETABDA7", "GetAddressBookDescriptionA7", address, userEnv);
			sb.append("|name:").append(address.getItem(1).toString().trim()).append(" rc ").append(errors.getBSFNErrorCode());

			Items column = new Items("", "77", "", number(0));
			errors = call("B0100039", "IsColumnInAddressBook", column, userEnv);
			sb.append("|unknown: rc ").append(errors.getBSFNErrorCode());
			for (int i = 0; i < errors.length(); i++) {
				sb.append(' ').append(errors.getItem(i).getDDItem());
			}
			Connector.getInstance().logoff(session);
			return sb.toString();
		} finally {
			server.stop();
		}
	}

	private static CallObjectErrorList call(String module, String function, Items items, UserEnv userEnv)
			throws Exception {
		return JavaBsfnService.getInstance()
				.execute(new CallObjectRequest(module, function, items, userEnv, null, null, null, null, 0))
				.getErrorList();
	}

	private static tagMathNumeric number(long value) {
		tagMathNumeric number = new tagMathNumeric();
		number.setBigDecimalValue(BigDecimal.valueOf(value));
		return number;
	}
}
