/*
 * Stand-in for the enterprise server and its security server (a host: not rebuilt here).
 * The business functions the stand-in runs. They compute their results from the data
 * structure they receive:
 *   AddNumbers       the last numeric item becomes the sum of the other numeric items
 *   ToUpperCase      every string item is upper-cased
 *   SetStoredValue   (key, value) writes the value; in a manual commit transaction it waits for
 *                    the commit
 *   GetStoredValue   (key, value) reads the value the transaction sees; a warning when none
 *   LeftJustifyUDCValue  (no items) left-justifies the user defined codes stored right-justified
 *                    in the system database (system.database of the settings)
 * Any other name fails with error STANDIN_NOBSFN.
 */
package standin.enterprise;

import com.brivoza.system.lib.MathNumeric;
import com.brivoza.system.lib.MathNumericImpl;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

class StandInFunctions {

	static final int SUCCESS = 0;

	static final int WARNING = 1;

	static final int ERROR = 2;

	/** The outcome of a call: the return code and the errors (level, data item, text). */
	static class Result {
		int returnCode = SUCCESS;

		boolean staged;

		final List errors = new ArrayList();

		void error(int level, String ddItem, String subText) {
			errors.add(new Object[] { Integer.valueOf(level), ddItem, subText });
			returnCode = Math.max(returnCode, level);
		}
	}

	private StandInFunctions() {
	}

	static Result run(String function, StandInData ds, StandInDirectory directory, StandInDirectory.RemoteUser user) {
		Result r = new Result();
		if ("AddNumbers".equals(function)) {
			addNumbers(ds, r);
		} else if ("ToUpperCase".equals(function)) {
			for (int i = 0; i < ds.size(); i++) {
				if (ds.isString(i) && ds.getItem(i) != null) {
					ds.setItem(i, ds.getItem(i).toString().toUpperCase());
				}
			}
		} else if ("SetStoredValue".equals(function)) {
			String key = string(ds, 0);
			if (key.length() == 0) {
				r.error(ERROR, "STANDIN_NOKEY", function);
			} else {
				directory.write(user, key, string(ds, 1));
				r.staged = user != null && user.manualCommit;
			}
		} else if ("GetStoredValue".equals(function)) {
			String value = directory.read(user, string(ds, 0));
			if (value == null) {
				ds.setItem(1, "");
				r.error(WARNING, "STANDIN_NOVALUE", string(ds, 0));
			} else {
				ds.setItem(1, value);
			}
		} else if ("LeftJustifyUDCValue".equals(function)) {
			leftJustifyUDCValues(directory, r);
		} else {
			r.error(ERROR, "STANDIN_NOBSFN", function);
		}
		return r;
	}

	private static String string(StandInData ds, int i) {
		if (i >= ds.size() || ds.getItem(i) == null) {
			return "";
		}
		return ds.getItem(i).toString().trim();
	}

	private static void addNumbers(StandInData ds, Result r) {
		int last = -1;
		for (int i = 0; i < ds.size(); i++) {
			if ("silm".indexOf(ds.type(i)) >= 0) {
				last = i;
			}
		}
		if (last < 0) {
			r.error(ERROR, "STANDIN_NONUMBER", "AddNumbers");
			return;
		}
		BigDecimal sum = BigDecimal.ZERO;
		for (int i = 0; i < last; i++) {
			Object v = ds.getItem(i);
			if ("silm".indexOf(ds.type(i)) < 0 || v == null) {
				continue;
			}
			sum = sum.add((v instanceof MathNumeric) ? ((MathNumeric) v).asBigDecimal() : new BigDecimal(v.toString()));
		}
		switch (ds.type(last)) {
		case 'm':
			ds.setItem(last, new MathNumericImpl(sum));
			break;
		case 's':
			ds.setItem(last, Short.valueOf(sum.shortValue()));
			break;
		default:
			ds.setItem(last, Integer.valueOf(sum.intValue()));
		}
	}

	/**
	 * A code of a UDC type takes the last DTCDL (F0004) characters of the 10 character key DRKY
	 * (F0005), from their first one on: a code stored right-justified in them is moved to their start.
	 */
	private static void leftJustifyUDCValues(StandInDirectory directory, Result r) {
		try (Connection c = DriverManager.getConnection(directory.setting("system.database", ""), directory.systemUser(),
				directory.systemPassword());
				PreparedStatement update = c.prepareStatement("UPDATE F0005 SET DRKY = ? WHERE DRSY = ? AND DRRT = ? AND DRKY = ?");
				ResultSet rows = c.createStatement().executeQuery(
						"SELECT DRSY, DRRT, DRKY, DTCDL FROM F0005 JOIN F0004 ON DTSY = DRSY AND DTRT = DRRT WHERE DTCDL BETWEEN 1 AND 10")) {
			while (rows.next()) {
				String key = String.format("%-10s", rows.getString(3));
				int start = 10 - rows.getInt(4);
				String justified = String.format("%-10s", key.substring(0, start) + key.substring(start).trim());
				if (key.substring(0, start).isBlank() && !justified.equals(key)) {
					update.setString(1, justified);
					update.setString(2, rows.getString(1));
					update.setString(3, rows.getString(2));
					update.setString(4, key);
					update.executeUpdate();
				}
			}
		} catch (SQLException e) {
			r.error(ERROR, "STANDIN_NODB", e.getMessage());
		}
	}
}
