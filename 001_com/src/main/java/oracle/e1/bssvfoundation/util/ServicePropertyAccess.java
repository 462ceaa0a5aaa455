/*
 * Reads a service property value from table F951000 by key, through the user database access of
 * the context's default connection, and counts outcomes in a shared ServiceConstantMonitor.
 * getSvcPropertyValue validates the key and normalizes it. It selects the row whose SCKEY matches
 * and returns the trimmed SCVALUE. Failures are counted and surfaced as ServicePropertyException.
 * The overload with a default substitutes that default when the value is blank. A security error
 * drops the principal from the cache and removes its pooled connections.
 */
package oracle.e1.bssvfoundation.util;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBTable;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.exception.ServicePropertyException;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.connection.SBFConnectionManager;
import oracle.e1.bssvfoundation.impl.security.PrincipalCache;
import oracle.e1.bssvfoundation.impl.util.ServiceConstantMonitor;

public class ServicePropertyAccess {
	/**
	 * Static, so its counters are shared by every call on every thread.
	 */
	private static ServiceConstantMonitor monitor = new ServiceConstantMonitor();

	public static String getSvcPropertyValue(IContext context, String key) throws ServicePropertyException {
		JDBFieldMap row = null;
		String returnValue = null;
		String jdbKey = null;

		context.getBSSVLogger().debug(context, "Service Property Retrieval called for key: " + key, null, null, null);

		// Validation runs on the raw key, before upper-casing and trimming.
		if (!validateKey(context, key)) {
			monitor.addFailedCall();
			throw new ServicePropertyException(context, "Invalid Service Property Key passed: " + key);
		}

		// " svc.key " is stored and matched as "SVC.KEY".
		jdbKey = key.toUpperCase().trim();

		if (context == null) {
			monitor.addFailedCall();
			context.getBSSVLogger().debug(context, "Invalid context passed to service property retrieval utility", null,
					null, null);
			throw new NullPointerException("Invalid Business Service context passed");
		}

		JDBDatabaseAccess userDBAccess = null;
		try {
			// Any failure to reach the user database access is counted and wrapped.
			userDBAccess = ((Context) context).getDefaultConnection().getBSFNConnection((Context) context)
					.getUserSession().getUserDBAccess();
		} catch (Exception e) {
			monitor.addFailedCall();
			throw new ServicePropertyException(context, "Unable to estalish database connection \n" + e.getMessage(), e);
		}
		try {

			row = performDBFind(context, userDBAccess, jdbKey);
		} catch (JDBException e) {
			monitor.addFailedCall();

			// The log line includes the JDB error code name so the security case below can be told
			// apart.
			context.getBSSVLogger().severe(
					context,
					"Exception occured in ServicePropertyAccess.getSvcPropertyValue(), errorCodeName = "
							+ e.getErrorCodeName() + ", Message = " + e.getMessage(), null, null, null);

			// on a security error the cached principal and its pooled connections are discarded
			if (JDBErrorCode.SECURITY_ERROR.equals(e.getErrorCode())) {
				context.getBSSVLogger().severe(context, "Cleaning connection pool", null, null, null);
				PrincipalCache.removePrincipal(((Context) context).getPrincipal());
				SBFConnectionManager.getInstance().removeAvailableConnections(((Context) context).getPrincipal());
			}

			throw new ServicePropertyException(context, "Following error occured during database operation \n"
					+ e.getMessage(), e);
		} catch (Exception e) {
			monitor.addFailedCall();

			throw new ServicePropertyException(context, "Following error occured during database operation \n"
					+ e.getMessage(), e);
		}

		try {

			// No matching record yields a null row, reported as a missing key.
			if (row == null) {
				monitor.addFailedCall();
				throw new ServicePropertyException(context, "Provided service property key does not exist");
			}

			// The value is trimmed, and an all-blank value becomes a single space, so this
			// overload never returns an empty string.
			returnValue = row.getValue("SCVALUE").toString().trim();

			if (returnValue.length() == 0) {
				returnValue = new String(" ");
			}
		} catch (JDBException e) {
			monitor.addFailedCall();
			throw new ServicePropertyException(context, e.getMessage(), e);
		} catch (Exception e) {
			monitor.addFailedCall();
			throw new ServicePropertyException(context, e.getMessage(), e);
		}

		monitor.addSuccessfulCall();

		return returnValue;
	}

	/**
	 * The lookup failures of the single-key method still propagate; only blank values fall back to
	 * defaultValue.
	 */
	public static String getSvcPropertyValue(IContext context, String key, String defaultValue)
			throws ServicePropertyException {
		String returnValue = null;
		try {
			returnValue = getSvcPropertyValue(context, key);

			// A stored value of "   " comes back as " ", trims to "", and so defaultValue is
			// returned.
			if (returnValue == null || returnValue.trim().equals("")) {
				context.getBSSVLogger().debug(context, "Service Property value not set in database. Returning default value.", null, null, null);
				monitor.addDefaultReturn();

				returnValue = defaultValue;
			}
		} catch (ServicePropertyException e) {
			context.getBSSVLogger().severe(context, "Exception occured during service property retrieval", null, null, e);
			monitor.addFailedCall();

			throw e;
		} catch (Exception e) {
			monitor.addFailedCall();

			throw new ServicePropertyException(context, e.getMessage(), e);
		}

		monitor.addSuccessfulCall();

		return returnValue;
	}

	private static JDBFieldMap performDBFind(IContext context, JDBDatabaseAccess userDBAccess, String jdbKey)
			throws Exception {
		JDBFieldMap row = null;

		try {
			context.getBSSVLogger().debug(context, "About to do database find for service property record", null,null, null);

			String[] fieldNames = { "SCKEY", "SCVALUE", "SCDES", "SCLEVEL", "SCCATG" };
			// Five columns are selected, but the caller reads only SCVALUE.
			row = userDBAccess.selectSingleRow(new JDBTable("F951000"), fieldNames, new JDBFieldComparison("SCKEY",
					JDBComparisonOp.EQ, jdbKey), null);

		} catch (Exception e) {
			// The original exception is rethrown so the caller's JDBException branch can inspect
			// its error code.
			context.getBSSVLogger().severe(context, "Exception occured during database operation for service property retrieval", null, null, null);
			throw e;
		}

		return row;
	}

	private static boolean validateKey(IContext context, String key) {
		boolean returnValue = true;

		context.getBSSVLogger().debug(context, "validating Service Property Key", null, null, null);

		// A key that is null, blank after trimming, or longer than 255 characters before trimming
		// is rejected; exactly 255 characters passes.
		if (key == null || key.trim().equals("") || key.length() > 255) {
			returnValue = false;
		} else if (key.indexOf("<") > -1 || key.indexOf(">") > -1 || key.indexOf(";") > -1 || key.indexOf("&") > -1
				|| key.indexOf("\"") > -1 || key.indexOf("'") > -1 || key.indexOf("%") > -1 || key.indexOf("(") > -1
				|| key.indexOf(")") > -1 || key.indexOf("+") > -1) {
			// keys containing markup or query special characters are rejected
			returnValue = false;
		}

		return returnValue;
	}
}
