/*
 * Stores and reads event records in two database tables, using two standalone connections that the
 * constructor opens once with a separate signon for each table. F90704 holds one status row per
 * event key: protocol type, destination, send time and date, and states. updateProtocolToDatabase
 * writes these rows, and readProtocolFromDatabase scans them, deleting stale keys until it finds a
 * pending one to hand back. F90703 holds the numbered parts of an event's data, which
 * retrieveContract decodes into an environment part and an event part. deleteKeyFromTables removes
 * a key from both tables, and every public method is synchronized on the instance, so callers use
 * the shared connections one at a time.
 */
package com.brivoza.system.connector.dynamic.events;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.impl.signon.JDBSignon;
import com.brivoza.database.jdb.JDBStandalone;
import com.brivoza.database.services.bootstrap.JDBBootstrapSessionInfo;
import com.brivoza.database.services.bootstrap.JDBBootstrapSpecMap;
import com.brivoza.database.services.serviceobj.F90703;
import com.brivoza.database.services.serviceobj.F90704;
import com.brivoza.services.ServiceException;
import com.brivoza.services.objectlookup.DataSourceNotFoundException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.services.objectlookup.ObjectLookupService;
import com.brivoza.services.objectlookup.ObjectLookupServiceLoader;
import com.brivoza.services.objectlookup.ObjectType;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.Session;

import java.io.UnsupportedEncodingException;
import java.util.Properties;
import java.util.StringTokenizer;

public class EventJDBJHandler implements EventDBHandler {

	private static final E1Logger sE1Logger = JdeLog
			.getE1Logger(EventJDBJHandler.class.getName());

	/**
	 * Connection used for every F90704 operation; it is set in the constructor and then never
	 * reassigned.
	 */
	private JDBDatabaseAccess m_databaseAccess_F90704 = null;

	/**
	 * Connection used for every F90703 select and delete, opened with the signon for F90703's own
	 * data source.
	 */
	private JDBDatabaseAccess m_databaseAccess_F90703 = null;

	/**
	 * Charset chosen in retrieveContract when the first stored byte is zero; UNICODE_LITTLE is
	 * used otherwise.
	 */
	private static final String UNICODE_BIG = "UTF-16BE";

	private static final String UNICODE_LITTLE = "UTF-16LE";

	private static final String UTF8 = "UTF8";

	/**
	 * Placed between the environment text and the event text in the single string that
	 * retrieveContract returns.
	 */
	private static final String EVENT_ENV_SEPERATOR = "_||_";

	private static final String EUID = "EUID";

	private static final String PROTYPE = "PROTYPE";

	private static final String DESTIN = "DESTIN";

	private static final String RECTIME = "RECTIME";

	private static final String RECSTATE = "RECSTATE";

	private static final String SNTTIME = "SNTTIME";

	private static final String SNDDATE = "SNDDATE";

	private static final String EXPIRES = "EXPIRES";

	private static final String SNTSTATE = "SNTSTATE";

	private static final String TIMEOUT = "TIMEOUT";

	private static final String EDATA = "EDATA";

	private static final String NUMPART = "NUMPART";

	private static final String F90703_STR = "F90703";

	private static final String F90704_STR = "F90704";

	/**
	 * Only the data column is read from F90703; the part number is used solely for ordering.
	 */
	private static final String F90703FIELDS[] = { EDATA };

	/**
	 * Columns that readProtocolFromDatabase reads from each F90704 row to decide whether a key is
	 * still pending.
	 */
	private static final String F90704FIELDS[] = { EUID, EXPIRES, SNTSTATE,
			SNTTIME, SNDDATE, RECSTATE, TIMEOUT, RECTIME };

	private static final JDBTable F90703_TABLE = new JDBTable(F90703_STR);

	private static final JDBTable F90704_TABLE = new JDBTable(F90704_STR);

	private static final JDBField NUMPART_FIELD = new JDBField(NUMPART);

	private static final JDBField SNTTIME_FIELD = new JDBField(SNTTIME);

	private static final JDBField SNDDATE_FIELD = new JDBField(SNDDATE);

	private static final JDBField EDATA_FIELD = new JDBField(EDATA);

	private static final JDBField EUID_FIELD = new JDBField(EUID);

	private static final JDBField EXPIRES_FIELD = new JDBField(EXPIRES);

	private static final JDBField SNTSTATE_FIELD = new JDBField(SNTSTATE);

	private static final JDBField RECSTATE_FIELD = new JDBField(RECSTATE);

	private static final JDBField TIMEOUT_FIELD = new JDBField(TIMEOUT);

	/**
	 * Ascending part order makes the format record the first row fetched in retrieveContract and
	 * the data record the second.
	 */
	private static final JDBSort NUMPART_SORT = new JDBSortField(NUMPART_FIELD,
			JDBSortDirection.ASCENDING);

	/**
	 * Oldest send time first, so readProtocolFromDatabase inspects keys in the order they were
	 * sent.
	 */
	private static final JDBSort SNTTIME_SORT = new JDBSortField(SNTTIME_FIELD,
			JDBSortDirection.ASCENDING);

	/**
	 * 
	 * @exception EventException
	 */
	public EventJDBJHandler() throws EventException {
		DatabaseDataSource F90703DataSource = null;
		DatabaseDataSource F90704DataSource = null;
		ObjectLookupService objectLookup = null;
		DatabaseSignon signon704 = null;
		DatabaseSignon signon703 = null;
		Session session = null;

		// Credentials come from the bootstrap session, and data sources are resolved by table
		// name, so each table may live in a different data source with a different database user.
		try {
			JDBBootstrapSessionInfo sessionInfo = JDBBootstrapSessionInfo
					.getInstance();
			String user = sessionInfo.getUser();
			String password = sessionInfo.getPassword();
			String environment = sessionInfo.getEnvironment();
			String role = sessionInfo.getRole();

			Properties jdeSystemProperties = new Properties();
			jdeSystemProperties.put("user", user);
			jdeSystemProperties.put("environment", environment);
			jdeSystemProperties.put("role", role);
			jdeSystemProperties.put("password", password);

			// The session exists only to find the tables' data sources and to obtain the per-table
			// database signons. It is signed off as soon as both signons are taken, before the
			// standalone connections are opened.
			session = JDBSignon.signon(user, password, environment, role);
			jdeSystemProperties.put("session", session);

			objectLookup = ObjectLookupServiceLoader
					.findService(jdeSystemProperties);

			F90704DataSource = objectLookup.getDatabaseDataSource(
					F90704.getInstance().getName(), ObjectType.TABLE);
			F90703DataSource = objectLookup.getDatabaseDataSource(
					F90703.getInstance().getName(), ObjectType.TABLE);

			signon704 = session.getDatabaseSignon(F90704DataSource);

			signon703 = session.getDatabaseSignon(F90703DataSource);

			session.signoff();

			JDBBootstrapSpecMap specMap = JDBBootstrapSpecMap.getInstance();

			m_databaseAccess_F90704 = JDBStandalone.connect(signon704.getUser(),
					signon704.getPassword(), F90704DataSource, specMap);
			m_databaseAccess_F90703 = JDBStandalone.connect(signon703.getUser(),
					signon703.getPassword(), F90703DataSource, specMap);

		} catch (ServiceException lookupError) {

			// This cleanup is repeated in each of the three catch blocks: close any connection
			// already opened, sign off the session if one exists, then rethrow as EventException.
			// A close failure is only logged, so the original cause is still the one reported.
			try {
				if (m_databaseAccess_F90704 != null) {
					m_databaseAccess_F90704.close();
				}

				if (m_databaseAccess_F90703 != null) {
					m_databaseAccess_F90703.close();
				}
			} catch (JDBException closeError) {
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13, "Failed to close "
							+ "databse access" + lookupError.getMessage(),
							null, null, closeError);
				}
			}

			if (session != null) {
				session.signoff();
			}

			throw new EventException("Look up service failed"
					+ lookupError.getMessage());
		} catch (DataSourceNotFoundException missingDataSourceError) {

			try {
				if (m_databaseAccess_F90704 != null) {
					m_databaseAccess_F90704.close();
				}

				if (m_databaseAccess_F90703 != null) {
					m_databaseAccess_F90703.close();
				}
			} catch (JDBException closeError) {
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13, "Failed to close "
							+ "databse access"
							+ closeError.getMessage(), null, null,
							closeError);
				}
			}

			if (session != null) {
				session.signoff();
			}

			throw new EventException("Datasource not found "
					+ missingDataSourceError.getMessage());
		} catch (JDBException JDBError) {

			try {
				if (m_databaseAccess_F90704 != null) {
					m_databaseAccess_F90704.close();
				}

				if (m_databaseAccess_F90703 != null) {
					m_databaseAccess_F90703.close();
				}
			} catch (JDBException closeError) {
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13, "Failed to close "
							+ "databse access" + closeError.getMessage(), null,
							null, closeError);
				}
			}

			if (session != null) {
				session.signoff();
			}

			throw new EventException("Failed to access F90703 and F90704 "
					+ "tables " + JDBError.getMessage());
		}
	}

	/*
	 * @see com.brivoza.system.connector.dynamic.events.EventDBHandler#retrieveContract(java.lang.String)
	 */
	@Override
	public synchronized String retrieveContract(String key)
			throws EventException {
		JDBFieldComparison comparePred = null;
		JDBResultSet queryResult = null;
		String formatString = null;
		String envSpecfication = null;
		String eventSpec = null;
		String outString = null;
		String encoding = null;
		StringTokenizer tokenStr = null;
		int nTokens = 0;

		try {
			// All rows of one event share the same EUID in F90703.
			comparePred = new JDBFieldComparison(EUID,
					JDBComparisonOp.EQ, key);

			queryResult = m_databaseAccess_F90703.select(F90703_TABLE,
					F90703FIELDS, comparePred, NUMPART_SORT);

			// A null result set is treated like an empty one: the caller gets null instead of an
			// exception.
			if (queryResult == null) {
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13,
							"Failed to select records from F90703 for key "
									+ key, null, null, null);
				}

				return null;
			}

			JDBFieldMap jdbfieldMap = queryResult.fetchNext();

			if (jdbfieldMap == null) {
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13,
							"Format String record not found in F90703 for"
							+ key, null, null, null);
				}

				return null;
			}

			byte[] info = (byte[]) jdbfieldMap.getValue(EDATA_FIELD);
			if (info.length == 0) {
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13,
							"Invalid format string in DataBase", null, null,
							null);
				}

				return null;
			}

			// The first byte picks the byte order. For example, text starting with 'A' is stored
			// as 00 41 in big-endian order and as 41 00 in little-endian order, so a leading zero
			// selects UTF-16BE.
			if (info[0] == 0) {
				encoding = UNICODE_BIG;
			} else {
				encoding = UNICODE_LITTLE;
			}

			formatString = new String(info, encoding);
			// The characters S, colon, semicolon and D all act as delimiters, so the first run of
			// other characters becomes the first token. That token must be an integer, or parseInt
			// throws an unchecked NumberFormatException that is not caught here.
			tokenStr = new StringTokenizer(formatString, "S:;D");

			if (!tokenStr.hasMoreTokens()) {
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13,
							"Invalid format string " + formatString, null,
							null, null);
				}

				return null;
			}

			// The parsed number is used below as a byte offset into the second record's data.
			nTokens = Integer.parseInt(tokenStr.nextToken());

			jdbfieldMap = queryResult.fetchNext();

			if (jdbfieldMap != null) {
				info = (byte[]) jdbfieldMap.getValue(EDATA_FIELD);
				if (info.length == 0) {
					if (sE1Logger.isDebug()) {
						sE1Logger.debug(13,
								"Invalid event data in DataBase", null, null,
								null);
					}

					return null;
				}

				// The environment part is read as bytes 0 to nTokens-3, using the format record's
				// encoding. For example, with nTokens = 10 and a 30-byte record, bytes 0 to 7
				// become the environment text and bytes 10 to 29 become the event text in UTF-8.
				// The two bytes at offsets 8 and 9 are skipped. A value below 2, or beyond the
				// record length, makes the String constructor throw.
				envSpecfication = new String(info, 0, nTokens - 2, encoding);

				eventSpec = new String(info, nTokens,
						(info.length - nTokens), UTF8);

			} else {
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13,
							"Event record not found in F90703 for"
							+ key, null, null, null);
				}

				return null;

			}

			// Only the first two parts are read; any further rows for the key are not fetched.
			StringBuffer buffer = new StringBuffer();
			buffer.append(envSpecfication);
			buffer.append(EVENT_ENV_SEPERATOR);
			buffer.append(eventSpec);
			outString = buffer.toString();
		} catch (JDBException JDBSelectError) {
			throw new EventException("Failed to select record from F90703 "
					+ JDBSelectError.getMessage());
		} catch (UnsupportedEncodingException encodingError) {
			throw new EventException("Unicode Encoding not supported "
					+ encodingError.getMessage());
		} finally {
			// Errors while closing are only logged here, so a string already built is still
			// returned.
			try {
				if (queryResult != null) {
					queryResult.close();
				}
			} catch (Exception closeError) {
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13,
							"Failed to close resultset for F90703 "
							+ closeError.getMessage(), null, null, closeError);
				}
			}

		}

		return outString;
	}

	/*
	 * @see com.brivoza.system.connector.dynamic.events.EventDBHandler#updateProtocolToDatabase(int,
	 *      java.lang.String, java.lang.String, int)
	 */
	@Override
	public synchronized boolean updateProtocolToDatabase(int ProType,
			String destination, String key, int sentTime) throws EventException {
		boolean retVal = true;
		JDBFieldAssignment fieldAssign = null;
		long nRows = 0;
		JDBFieldComparison comparePred = null;
		long nCount = 0;

		try {
			comparePred = new JDBFieldComparison(EUID,
					JDBComparisonOp.EQ, key);
			// A count of zero means this key has no status row yet, so a full row is inserted.
			// Otherwise only the state and send fields of the existing row or rows are refreshed.
			nCount = m_databaseAccess_F90704.count(F90704_TABLE, comparePred);

			if (nCount == 0) {
				fieldAssign = new JDBFieldAssignment();
				fieldAssign.addField(EUID, key);
				fieldAssign.addField(PROTYPE, new Integer(ProType));
				fieldAssign.addField(DESTIN, destination);
				// Rows are created with the unlocked marker, which readProtocolFromDatabase
				// requires before it will consider them.
				fieldAssign.addField(RECTIME, FIELD_NOT_LOCKED);
				// Both the insert and the update set the receive state to S, which
				// readProtocolFromDatabase treats as already processed, so such a key is removed
				// unless its sent state says otherwise.
				fieldAssign.addField(RECSTATE, "S");
				fieldAssign.addField(SNTTIME, new Integer(sentTime));
				fieldAssign.addField(SNDDATE, new SqlDate(System
						.currentTimeMillis()));

				nRows = m_databaseAccess_F90704.insert(F90704_TABLE,
						fieldAssign);

				// Zero affected rows is reported through the return value, not as an exception.
				if (nRows == 0) {
					retVal = false;
					if (sE1Logger.isDebug()) {
						sE1Logger.debug(13, "Failed to insert" +
								" record in F90704 ", null, null, null);
					}
				}

			} else {

				fieldAssign = new JDBFieldAssignment();
				fieldAssign.addField(RECSTATE, "S");
				fieldAssign.addField(SNTTIME, new Integer(sentTime));
				fieldAssign.addField(SNDDATE, new SqlDate(System
						.currentTimeMillis()));

				nRows = m_databaseAccess_F90704.update(F90704_TABLE,
						comparePred, fieldAssign);

				if (nRows == 0) {
					retVal = false;
					if (sE1Logger.isDebug()) {
						sE1Logger.debug(13, "Failed to update" +
								" record in F90704 ", null, null, null);
					}

				}

			}

		} catch (JDBException insertUpdateError) {
			throw new EventException("Failed to insert/update record in "
					+ "F90704 " + insertUpdateError.getMessage());
		}

		return retVal;
	}

	/*
	 * @see com.brivoza.system.connector.dynamic.events.EventDBHandler#readProtocolFromDatabase(int,
	 *      java.lang.String, java.lang.String, java.lang.Integer,
	 *      com.brivoza.base.datatypes.SqlDate, java.lang.Integer,
	 *      java.lang.Integer, java.lang.String, boolean)
	 */
	@Override
	public synchronized String readProtocolFromDatabase(int ProType,
			String destination, String curkey, Integer expires,
			SqlDate createdDate, Integer createdTime,
			Integer keyTimeout, String dkeyState, boolean checkKeys)
			throws EventException {
		int expireValue = 0;
		int timeOutValue = 0;
		int sentTimeValue = 0;
		String nextKey = null;
		JDBFieldComparison comparePred1 = null;
		JDBFieldComparison comparePred2 = null;
		JDBFieldComparison comparePred3 = null;
		JDBCompositeSelection temp = null;
		JDBFieldMap fieldMap = null;
		SqlDate nowDate = null;
		JDBResultSet queryResult = null;
		Integer sentTime = null;
		SqlDate sentDate = null;
		Integer timeOut = null;
		String sentState = null;
		String keyState = null;
		boolean keyValid = true;
		boolean timedOut = false;
		long timeCompare = 0;

		try {
			// The caller's key is only a starting value; it is overwritten by each row's EUID once
			// any row is read.
			nextKey = curkey;
			comparePred1 = new JDBFieldComparison(PROTYPE,
					JDBComparisonOp.EQ, new Integer(ProType));

			comparePred2 = new JDBFieldComparison(DESTIN,
					JDBComparisonOp.EQ, destination);

			comparePred3 = new JDBFieldComparison(RECTIME,
					JDBComparisonOp.EQ, FIELD_NOT_LOCKED);

			// The filter is protocol type AND destination AND unlocked marker, built as ((p1 AND
			// p2) AND p3).
			temp = new JDBCompositeSelection(comparePred1, JDBConjunctionOp.AND,
					comparePred2);

			temp = new JDBCompositeSelection(temp, JDBConjunctionOp.AND,
					comparePred3);

			queryResult = m_databaseAccess_F90704.select(F90704_TABLE,
					F90704FIELDS, temp, SNTTIME_SORT);

			// An empty selection returns null, while a selection in which every row is removed
			// returns the EUID of the last row processed.
			fieldMap = queryResult.fetchNext();
			if (fieldMap == null) {
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13,
							"Selected 0 records from F90704", null, null, null);
				}

				return null;
			}

			while (fieldMap != null) {
				nextKey = (String) fieldMap.getValue(EUID_FIELD);

				// The expiry value is re-read from each row, replacing the expires argument.
				expires = new Integer(fieldMap.getValue(
						EXPIRES_FIELD).toString());

				// State columns are trimmed so that padded values compare equal to the one-letter
				// codes F and S.
				sentState = ((String) fieldMap.getValue(SNTSTATE_FIELD)).trim();

				sentTime = new Integer(fieldMap.getValue(
						SNTTIME_FIELD).toString());

				sentDate = (SqlDate) fieldMap.getValue(SNDDATE_FIELD);

				keyState = ((String) fieldMap.getValue(RECSTATE_FIELD)).trim();

				timeOut = new Integer(fieldMap.getValue(
						TIMEOUT_FIELD).toString());

				nowDate = new SqlDate(System.currentTimeMillis());

				timeCompare = (System.currentTimeMillis() - sentTime
						.intValue())
						+ (nowDate.getTime() - sentDate.getTime());

				// Only sent state F combined with a receive state other than S marks a key as
				// unprocessed. For example, F with R gives keyValid false, while F with S, or any
				// sent state other than F, gives true.
				keyValid = (sentState.equals("F") && !keyState
						.equals("S")) ? false : true;

				// An expiry of zero or less never times out. With expires = 5000, a row times out
				// once timeCompare exceeds 5000.
				timedOut = ((timeCompare > expires.intValue()) && (expires
						.intValue() > 0));

				// An unprocessed key (sent state F, not yet marked S by the receiver) that has not
				// expired is handed back; all others are removed
				if (!keyValid && !timedOut) {
					return nextKey;
				}

				// This nested call is allowed because Java monitors are reentrant; it deletes the
				// key's rows from both tables before the loop fetches the next row.
				deleteKeyFromTables(nextKey);

				fieldMap = queryResult.fetchNext();
			}
		} catch (JDBException readKeyError) {
			nextKey = null;
			throw new EventException("Failed to read event key from "
					+ "F90704 " + readKeyError.getMessage());
		} finally {

			// An exception thrown from this finally block replaces any key being returned and any
			// exception already in flight.
			try {
				if (queryResult != null) {
					queryResult.close();
				}
			} catch (Exception closeError) {
				throw new EventException("Failed to close resultset for "
						+ "F90704 " + closeError.getMessage());
			}
		}

		return nextKey;
	}

	/*
	 * @see com.brivoza.system.connector.dynamic.events.EventDBHandler#deleteKeyFromTables(java.lang.String)
	 */
	@Override
	public synchronized boolean deleteKeyFromTables(String key)
			throws EventException {
		JDBFieldComparison comparePred = null;
		boolean retVal = true;
		long nRows = 0;

		try {
			// The same EUID predicate serves both tables. Since it matches by key only, every
			// F90703 part of the event is deleted along with the status row.
			comparePred = new JDBFieldComparison(EUID,
					JDBComparisonOp.EQ, key);

			nRows = m_databaseAccess_F90704.delete(F90704_TABLE, comparePred);

			// A zero count does not stop the second delete, so both tables are always attempted.
			// The result is false if either delete removed no rows.
			if (nRows == 0) {
				retVal = false;
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13,
							"Failed to delete record from F90704", null, null,
							null);
				}
			}

			nRows = m_databaseAccess_F90703.delete(F90703_TABLE, comparePred);

			if (nRows == 0) {
				retVal = false;
				if (sE1Logger.isDebug()) {
					sE1Logger.debug(13,
							"Failed to delete record from F90703", null, null,
							null);
				}
			}

		} catch (JDBException deleteError) {
			// A JDBException from the F90704 delete skips the F90703 delete entirely.
			throw new EventException("Failed to delete event record "
					+ "from F90703 and F90704"
					+ deleteError.getMessage());
		}

		return retVal;
	}
}
