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
		// Started outside the try: if start throws, there is nothing to stop.
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			// The sign-on goes to the server just started, so it must follow start. Every call
			// below uses this session number.
			int session = E1Principal.login("JDE", "JDE", "DV920", "*ALL");
			String answer = calls.run(session);
			// Logoff is skipped when a call throws; the finally still stops the server.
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
		// The test expects 100 plus 25 back as 125, and "5" incremented by 3 as "8". The second
		// CalculateLifeRemaining leaves the expiration date empty and ends with rc 2.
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
	 * GetAddressBookDescriptionA7, IsColumnInAddressBook and VerifyAndGetF0101ForOP on address 4242
	 * of F0101, PpatGetUserIdAddressNumber on the shipped user JDE of F0092, and IsColumnInAddressBook
	 * on an address that F0101 does not hold.
	 */
	static String addressBook(String users, int port, String url) throws Exception {
		BSSVTestSystem.create(url);
		// 126100 is century 1, year 26, day 100, which VerifyAndGetF0101ForOP returns as
		// 2026-04-10. The business unit is right-justified in twelve characters; call trims it to
		// M30.
		BSSVTestSystem.execute(url, "INSERT INTO SY.F0101 VALUES (4242, 'Cedar Supplies', 126100, 'TC-9', 'OK', 1001, 0, 0, 0,"
				+ " 0, 0, '         M30', 'E', '77-123', 'C', 0)");
		// Address 77 is not in F0101, so the last call ends with rc 2 and error 0037.
		return signedOn(users, port, session -> call("GETABDA7", "GetAddressBookDescriptionA7", session, number(4242), "")
				+ call("B0100039", "IsColumnInAddressBook", session, Integer.valueOf(0), "4242", "", number(0))
				+ call("B4000880", "VecfgcQfqAudG4318OthBW", session, number(4242), "", null, "", "", number(0), number(0),
						number(0), number(0), number(0), number(0), "", "", "", "", "", "", number(0))
				+ call("B0200098", "PpatGetUserIdAddressNumber", session, "", number(0), "", "")
				+ call("B0100039", "IsColumnInAddressBook", session, Integer.valueOf(0), "77", "", number(0)));
	}

	/**
	 * RetrieveCompanyCurrentDate (F0010's current period of company 00001 in its F0008 date
	 * pattern), RetrieveAAIBegEndRevenues (F0012: GLG6 of the company, GLG12 of company 00000) and
	 * GetAlternativeDescription (F0901D in the user's language).
	 */
	static String finance(String users, int port, String url) throws Exception {
		BSSVTestSystem.create(url);
		// The dates are in the same century-year-day form. CCPNC is 3 and the function returns
		// CDD03J: 126090, day 90 of 2026, comes back as 2026-03-31.
		BSSVTestSystem.execute(url, "UPDATE SY.F0010 SET CCDTPN = 'R', CCDFYJ = 126001, CCPNC = 3 WHERE CCCO = '00001'",
				"INSERT INTO SY.F0008 (CDDTPN, CDDFYJ, CDD01J, CDD02J, CDD03J) VALUES ('R', 126001, 126031, 126059, 126090)",
				"INSERT INTO SY.F0012 VALUES ('GLG6', '00001', '5010', '01'), ('GLG12', '00000', '8990', ' ')",
				"INSERT INTO SY.F0901D VALUES ('00001234', ' ', 'Office Supplies')");
		return signedOn(users, port, session -> call("B0900242", "RetrieveCompanyCurrentDate", session, "00001", null)
				+ call("B0900153", "RetrieveAAIBegEndRevenues", session, "00001", "", "", "", "")
				+ call("B0000118", "GetAlternativeDescription", session, "", "00001234", ""));
	}

	/**
	 * CalculateItemSearchQuantities on an item location of F41021 and GetF4801Company on a work
	 * order of F4801.
	 */
	static String distribution(String users, int port, String url) throws Exception {
		BSSVTestSystem.create(url);
		// As in F0101, the business unit is padded to twelve characters. The test expects 8 from
		// this row's quantities.
		BSSVTestSystem.execute(url, "INSERT INTO SY.F41021 VALUES (60003, '         M30', 'A-01', 'LOT7', 12, 5, 2, 1, 0, 0, 0, 3, 0, 0, 0, 0)",
				"INSERT INTO SY.F4801 VALUES (5001, '00001')");
		return signedOn(users, port, session -> call("B4100270", "CalculateItemSearchQuantities", session, number(60003),
				"         M30", "", "", "", number(0), "LOT7", "A-01")
				+ call("B4803400", "GetF4801Company", session, "", "", "", "", "5001"));
	}

	/**
	 * FormatTimeWithColons and ConcatenateObjSub for a business services sign-on through the connector
	 * (ExecutableMethodImpl, then CallObject.execute) with their specs from a spec image; the
	 * stand-in knows neither function.
	 */
	static String kernel(String users, int port, String url) throws Exception {
		BSSVTestSystem.create(url);
		return signedOn(users, port, session -> {
			// Parsed on each run; the connector finds both functions only through this image.
			ImageBSFNSpecSource specs = new ImageBSFNSpecSource(new StringReader(SPEC_IMAGE));
			ExecutableMethod time = specs.getBSFNMethod("FormatTimeWithColons").createExecutable();
			time.setValue("mnTimePassedIn", "93005");
			// execute returns a warning object; the test expects null from both calls.
			Object warning = time.execute(session);
			ExecutableMethod account = specs.getBSFNMethod("ConcatenateObjSub").createExecutable();
			account.setValue("szObject", "6540");
			account.setValue("szSubsidiary", "92");
			// The account call's warning comes first in the text, then the time call's.
			warning = account.execute(session) + " " + warning;
			return time.getValueString("szFormattedTime") + "|" + account.getValueString("szObjectSubsidiary") + "|" + warning;
		});
	}

	/**
	 * Members are listed in item order. IOType 1 marks those set with setValue, 2 those read back.
	 * The numbers in formatString follow the string lengths in order (9; then 7, 9, 15), so a
	 * length change touches both.
	 */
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
		// The user environment comes from the sign-on session, which holds the database
		// connection.
		UserEnv userEnv = Connector.getInstance().getUserSession(session).getUserEnv();
		CallObjectErrorList errors = JavaBsfnService.getInstance().execute(
				new CallObjectRequest(module, function, new Items(values), userEnv, null, null, null, null, 0)).getErrorList();
		StringBuilder sb = new StringBuilder(function).append(':');
		for (Object value : values) {
			// Trimmed so padded fields compare plainly. A null prints as "null", and every item
			// ends with a comma, so empty trailing items show as ",,".
			sb.append(value == null ? "null" : value.toString().trim()).append(',');
		}
		// The return code, then the data dictionary item of each error, e.g. " rc 2 0037".
		sb.append(" rc ").append(errors.getBSFNErrorCode());
		for (int i = 0; i < errors.length(); i++) {
			sb.append(' ').append(errors.getItem(i).getDDItem());
		}
		return sb.append('|').toString();
	}

	private static SqlDate date(String date) {
		// java.sql.Date.valueOf accepts only yyyy-[m]m-[d]d and throws IllegalArgumentException
		// otherwise.
		return new SqlDate(java.sql.Date.valueOf(date));
	}

	private static tagMathNumeric number(long value) {
		tagMathNumeric number = new tagMathNumeric();
		// BigDecimal.valueOf(long) has scale 0, so inputs print as 25, not 25.0.
		number.setBigDecimalValue(BigDecimal.valueOf(value));
		return number;
	}
}
