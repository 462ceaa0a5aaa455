package com.drarirex.e1.bsfn;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.system.bsfn.JavaBsfnService;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.callmethod.ExecutableMethod;
import com.brivoza.system.connector.dynamic.spec.source.ImageBSFNSpecSource;
import com.brivoza.system.kernel.CallObjectErrorList;
import com.brivoza.system.kernel.CallObjectRequest;
import com.brivoza.system.kernel.UserEnv;

import java.io.StringReader;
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

	/** The calls of one family, for a signed on user. */
	interface Calls {
		String run(int session) throws Exception;
	}

	/** Signs on for business services (the stand-in on port) and runs the calls. */
	private static String signedOn(String users, int port, Calls calls) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			int session = E1Principal.login("JDE", "JDE", "DV920", "*ALL");
			String answer = calls.run(session);
			Connector.getInstance().logoff(session);
			return answer;
		} finally {
			server.stop();
		}
	}

	/**
	 * AccumulateTotalAmount, IncrementDecrementNumericCharact, ConvertDescriptiontoAN8,
	 * FormatTimeWithColons and CalculateLifeRemaining (dates in, numbers out), and
	 * CalculateLifeRemaining without an expiration date.
	 */
	static String computations(String users, int port, String url) throws Exception {
		BSSVTestSystem.create(url);
		return signedOn(users, port, env -> call("B0000138", "AccumulateTotalAmount", env, number(25), number(100))
				+ call("B0000193", "IncrementDecrementNumericCharact", env, "5", Integer.valueOf(3), "I")
				+ call("B03B0108", "ConvertDescriptiontoAN8", env, "4242", number(0))
				+ call("B986110B", "FormatTimeWithColons", env, number(93005), "")
				+ call("B4101540", "CalculateLifeRemaining", env, date("2026-09-29"), date("2026-06-01"), date("2026-08-30"),
						number(0), number(0), "")
				+ call("B4101540", "CalculateLifeRemaining", env, "", date("2026-06-01"), date("2026-08-30"), number(0),
						number(0), ""));
	}

	/**
	 * GetAddressBookDescriptionA7 and IsColumnInAddressBook on address 4242 of F0101,
	 * PpatGetUserIdAddressNumber on the shipped user JDE of F0092, and IsColumnInAddressBook on an address
	 * that F0101 does not hold.
	 */
	static String addressBook(String users, int port, String url) throws Exception {
		BSSVTestSystem.create(url);
		BSSVTestSystem.createTable(url, "F0101", "AB", new String[] { "AN8", "ALPH" }, new int[] { 9, 2 },
				new int[] { 8, 40 });
		BSSVTestSystem.execute(url, "INSERT INTO SY.F0101 VALUES (4242, 'Cedar Supplies')");
		return signedOn(users, port, env -> call("GETABDA7", "GetAddressBookDescriptionA7", env, number(4242), "")
				+ call("B0100039", "IsColumnInAddressBook", env, Integer.valueOf(0), "4242", "", number(0))
				+ call("B0200098", "PpatGetUserIdAddressNumber", env, "", number(0), "", "")
				+ call("B0100039", "IsColumnInAddressBook", env, Integer.valueOf(0), "77", "", number(0)));
	}

	/**
	 * FormatTimeWithColons and ConcatenateObjSub for a business services sign-on through the connector
	 * (ExecutableMethodImpl, then CallObject.execute) with their specs from a spec image; the
	 * stand-in knows neither function.
	 */
	static String kernel(String users, int port, String url) throws Exception {
		BSSVTestSystem.create(url);
		return signedOn(users, port, session -> {
			ImageBSFNSpecSource specs = new ImageBSFNSpecSource(new StringReader(SPEC_IMAGE));
			ExecutableMethod time = specs.getBSFNMethod("FormatTimeWithColons").createExecutable();
			time.setValue("mnTimePassedIn", "93005");
			Object warning = time.execute(session);
			ExecutableMethod account = specs.getBSFNMethod("ConcatenateObjSub").createExecutable();
			account.setValue("szObject", "6540");
			account.setValue("szSubsidiary", "92");
			warning = account.execute(session) + " " + warning;
			return time.getValueString("szFormattedTime") + "|" + account.getValueString("szObjectSubsidiary") + "|" + warning;
		});
	}

	private static final String SPEC_IMAGE = "<SpecImage><Contents>"
			+ "<FormatTimeWithColons BSFN=\"B986110B\"><Parameters DSTemplate=\"D986110B\" formatString=\"mc9\">"
			+ "<mnTimePassedIn itemID=\"1\" length=\"0\" dataType=\"MATH_NUMERIC\" IOType=\"1\" requiredType=\"0\"/>"
			+ "<szFormattedTime itemID=\"2\" length=\"9\" dataType=\"STRING\" IOType=\"2\" requiredType=\"0\"/>"
			+ "</Parameters></FormatTimeWithColons>"
			+ "<ConcatenateObjSub BSFN=\"B0000034\"><Parameters DSTemplate=\"D0000034\" formatString=\"c7c9c15\">"
			+ "<szObject itemID=\"1\" length=\"7\" dataType=\"STRING\" IOType=\"1\" requiredType=\"0\"/>"
			+ "<szSubsidiary itemID=\"2\" length=\"9\" dataType=\"STRING\" IOType=\"1\" requiredType=\"0\"/>"
			+ "<szObjectSubsidiary itemID=\"3\" length=\"15\" dataType=\"STRING\" IOType=\"2\" requiredType=\"0\"/>"
			+ "</Parameters></ConcatenateObjSub></Contents></SpecImage>";

	/** Runs the function on the items; returns its name, the items after the call, its return code and errors. */
	private static String call(String module, String function, int session, Object... values) throws Exception {
		UserEnv userEnv = Connector.getInstance().getUserSession(session).getUserEnv();
		CallObjectErrorList errors = JavaBsfnService.getInstance().execute(
				new CallObjectRequest(module, function, new Items(values), userEnv, null, null, null, null, 0)).getErrorList();
		StringBuilder sb = new StringBuilder(function).append(':');
		for (Object value : values) {
			sb.append(value == null ? "null" : value.toString().trim()).append(',');
		}
		sb.append(" rc ").append(errors.getBSFNErrorCode());
		for (int i = 0; i < errors.length(); i++) {
			sb.append(' ').append(errors.getItem(i).getDDItem());
		}
		return sb.append('|').toString();
	}

	private static SqlDate date(String date) {
		return new SqlDate(java.sql.Date.valueOf(date));
	}

	private static tagMathNumeric number(long value) {
		tagMathNumeric number = new tagMathNumeric();
		number.setBigDecimalValue(BigDecimal.valueOf(value));
		return number;
	}
}
