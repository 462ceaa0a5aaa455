/*
 * Sorts a BSFN's CallObjectErrorList into formatted error and warning strings, built once in the
 * constructor. Items at level 1 become errors and every other item becomes a warning. When the
 * list reports no items, only the BSFN return code can add a "reason unknown" entry. Callers then
 * test hasErrors or hasWarnings and read the arrays.
 */
package com.brivoza.system.connector.dynamic.callmethod;

import com.brivoza.base.util.Statics;
import com.brivoza.system.kernel.CallObjectErrorItem;
import com.brivoza.system.kernel.CallObjectErrorList;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Parse BSFN error and build BSFN error and warning message arrays which
 * dconnector can retrieve
 */
public class BSFNErrorHandler {

	/**
	 * Item levels and BSFN return codes number in opposite ways: 1 means error for an item but
	 * warning for a return code.
	 */
	private final static int LEVEL_ERROR = 1;
	private final static int LEVEL_WARNING = 2;
	private final static int BSFN_WARNING = 1;
	private final static int BSFN_ERROR = 2;

	private List errorList = new Vector();
	private List warningList = new Vector();

	public BSFNErrorHandler(String bsfnName, CallObjectErrorList list) {

		if (list.hasError()) {
			for (int i = 0; i < list.length(); i++) {
				CallObjectErrorItem item = list.getItem(i);
				if (item.getErrorLevel() == LEVEL_ERROR) {
					errorList.add("Error-" + bsfnName + "-"
							+ extractErrorMessage(item));
				} else {
					warningList.add("Warning-" + bsfnName + "-"
							+ extractErrorMessage(item));
				}
			}
		} else {
			// A return code other than 1 or 2 adds nothing to either list.
			if (list.getBSFNErrorCode() == BSFN_ERROR) {
				errorList.add("Error-" + bsfnName + "- reason unknown");
			}
			if (list.getBSFNErrorCode() == BSFN_WARNING) {
				warningList.add("Warning-" + bsfnName + "- reason unknown");
			}
		}
	}

	public String[] getWarningList() {
		// The array is built fresh on each call and is empty when no warnings were collected.
		return (String[]) warningList.toArray(new String[0]);
	}

	public String[] getErrorList() {
		return (String[]) errorList.toArray(new String[0]);
	}

	public boolean hasErrors() {
		return !errorList.isEmpty();
	}

	public boolean hasWarnings() {
		return !warningList.isEmpty();
	}

	public void clear() {
		errorList.clear();
		warningList.clear();
	}

	private String extractErrorMessage(CallObjectErrorItem item) {
		String tableName = item.getFileName();
		String substitution = item.getSubText();
		String errorDesc = item.getAlphaDescription();

		// Each "|"-separated token fills the 1-based placeholder &n in order. For example,
		// substitution "F0101|5" fills &1 with "F0101" and &2 with "5".
		if (substitution.length() != 0 && errorDesc.length() != 0) {
			StringTokenizer st = new StringTokenizer(substitution, "|");
			int s = st.countTokens();
			for (int i = 0; i < s; i++) {
				StringBuffer sb = new StringBuffer("&");
				sb.append(String.valueOf(i + 1));
				String token = st.nextToken();
				errorDesc = Statics.replace(errorDesc, sb.toString(), token);
			}
		}
		// The result reads file name, then data-dictionary item, then description, joined by "-".
		return new StringBuffer(tableName).append("-").append(
				item.getDDItem()).append("-").append(errorDesc).toString();
	}

}
