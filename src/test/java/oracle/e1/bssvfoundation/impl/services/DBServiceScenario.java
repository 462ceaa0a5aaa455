/*
 * Runs one end-to-end scenario against a freshly created test database and an enterprise server
 * started on the given port, and returns one string recording the outcome of each step for the
 * caller to compare. A signed-on principal gives a Context, whose database service writes, reads,
 * changes and removes rows of F954001 and F954002. SoftCodingRecordAccess then reads the updated
 * row, ServicePropertyAccess reads F951000 rows seeded by plain SQL, and the media object service
 * stores, finds and removes a text. The steps must run in this order, because each read depends on
 * the writes and commits before it.
 */
package oracle.e1.bssvfoundation.impl.services;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.system.connector.dynamic.Connector;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.activation.DataHandler;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import oracle.e1.bssvfoundation.base.MOInfo;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.security.E1Principal;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.services.BSSVDBFieldMap;
import oracle.e1.bssvfoundation.services.BSSVDBResultSet;
import oracle.e1.bssvfoundation.services.BSSVDBSortDirection;
import oracle.e1.bssvfoundation.services.BSSVDBSortField;
import oracle.e1.bssvfoundation.services.BSSVDBWhereClauseBuilder;
import oracle.e1.bssvfoundation.services.BSSVDBWhereField;
import oracle.e1.bssvfoundation.services.IDBService;
import oracle.e1.bssvfoundation.exception.ServicePropertyException;
import oracle.e1.bssvfoundation.util.ServicePropertyAccess;
import oracle.e1.bssvfoundation.util.SoftCodingRecordAccess;

import org.w3c.dom.Element;

import standin.enterprise.EnterpriseServer;

/**
 * The database service and the soft coding records of a business service request, signed on to
 * the enterprise server stand-in and the test database. Run by the tests with FreshRun.
 */
public class DBServiceScenario {

	/**
	 * Holds only static methods and is never instantiated.
	 */
	private DBServiceScenario() {
	}

	/**
	 * Placeholder template: $e1user and $e1environment are filled from the signed-on user and
	 * environment, and the password marker matches the F954002 row inserted below, so the record
	 * reads back as JDE, s3cret, DV920.
	 */
	private static final String TEMPLATE = "<endpoint><user>$e1user</user><password>_||_pwd_||_</password>"
			+ "<env>$e1environment</env></endpoint>";

	/**
	 * Inserts soft coding records of JDE and *PUBLIC (F954001) and a masked field of JDE (F954002)
	 * with the database service, selects them (sorted, and with a grouped where clause), updates the
	 * template of JDE, reads the record through
	 * SoftCodingRecordAccess, deletes the record of *PUBLIC and counts what is left; then reads
	 * service properties (F951000): a value, a blank one with its default, a missing and an invalid key;
	 * and stores, reads and deletes a text media object (F00165).
	 */
	static String crudAndSoftCoding(String users, int port, String url) throws Exception {
		BSSVTestSystem.create(url);
		// Seeds the two service property rows read near the end: one with a value and one whose
		// value is a single blank.
		BSSVTestSystem.execute(url, "INSERT INTO SY.F951000 VALUES ('BSSV.TIMEOUT', '30', 'Timeout', ' ', ' ')",
				"INSERT INTO SY.F951000 VALUES ('BSSV.BLANK', ' ', 'Blank', ' ', ' ')");
		// The server must be up before the login below; it is stopped in the finally block even if
		// a step throws.
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			int session = E1Principal.login("JDE", "JDE", "DV920", "*ALL");
			// The principal carries the token of the session just opened, so the database service
			// runs as that signed-on user.
			E1Principal principal = new E1Principal("JDE", Connector.getInstance().getUserSession(session).getToken(),
					"DV920", "*ALL", session);
			Context context = new Context(false, principal);
			IDBService db = context.getDBService();
			StringBuilder sb = new StringBuilder();

			// The array order matters, because later steps pick fields by index: 0 is UGRP, 2 is
			// WSTPNAME and 3 is WSTPVAL.
			BSSVDBField[] record = BSSVDBField.newArray(new String[] { "F954001.UGRP", "F954001.ENHV",
					"F954001.WSTPNAME", "F954001.WSTPVAL" });
			// Each insert appends its row count, and the test expects 1, 1, 1.
			sb.append("insert:").append(db.insert(context, null, "F954001", "TABLE", record,
					new Object[] { "JDE", "DV920", "ENDPOINT", "<old/>" }));
			sb.append(',').append(db.insert(context, null, "F954001", "TABLE", record,
					new Object[] { "*PUBLIC", "DV920", "ENDPOINT", "<public/>" }));
			BSSVDBField[] mask = BSSVDBField.newArray(new String[] { "F954002.UGRP", "F954002.ENHV",
					"F954002.WSTPNAME", "F954002.WSMSKF", "F954002.WSMSKVAL" });
			// The masked value is stored under the same marker that the template's password
			// element holds, so reading the record replaces the marker with the decrypted text.
			sb.append(',').append(db.insert(context, null, "F954002", "TABLE", mask,
					new Object[] { "JDE", "DV920", "ENDPOINT", "_||_pwd_||_", encrypt("s3cret") }));

			BSSVDBField user = record[0];
			BSSVDBWhereClauseBuilder endpoint = new BSSVDBWhereClauseBuilder(context, new BSSVDBWhereField[] {
					new BSSVDBWhereField(null, record[2], JDBComparisonOp.EQ, "ENDPOINT") });
			// Sorting UGRP descending puts JDE before *PUBLIC, because 'J' sorts after '*', which
			// gives "JDE=<old/> *PUBLIC=<public/>".
			BSSVDBResultSet rows = db.select(context, null, "F954001", "TABLE", false, IDBService.DB_FETCH_ALL,
					new BSSVDBField[] { user, record[3] },
					new BSSVDBSortField[] { new BSSVDBSortField(user, BSSVDBSortDirection.DESCENDING) }, endpoint);
			sb.append("|select:");
			for (BSSVDBFieldMap row : rows.getFieldMap()) {
				// Values are trimmed because the fixed-width columns return padded strings.
				sb.append(row.getString(user).trim()).append('=').append(row.getString(record[3]).trim()).append(' ');
			}

			// (UGRP = 'JDE' OR UGRP = 'ROLE1') AND WSTPNAME = 'ENDPOINT', grouped with markers
			BSSVDBWhereClauseBuilder grouped = new BSSVDBWhereClauseBuilder(context, new BSSVDBWhereField[] {
					new BSSVDBWhereField(1, 0),
					new BSSVDBWhereField(null, user, JDBComparisonOp.EQ, "JDE"),
					new BSSVDBWhereField(JDBConjunctionOp.OR, user, JDBComparisonOp.EQ, "ROLE1"),
					new BSSVDBWhereField(0, -1),
					new BSSVDBWhereField(JDBConjunctionOp.AND, record[2], JDBComparisonOp.EQ, "ENDPOINT") });
			sb.append("|grouped:");
			// Only JDE matches, because no ROLE1 row exists; no sort is given, so null is passed.
			for (BSSVDBFieldMap row : db.select(context, null, "F954001", "TABLE", false, IDBService.DB_FETCH_ALL,
					new BSSVDBField[] { user }, null, grouped).getFieldMap()) {
				sb.append(row.getString(user).trim());
			}

			// Limits the update to the one JDE row, leaving the *PUBLIC template untouched.
			BSSVDBWhereClauseBuilder ofJde = new BSSVDBWhereClauseBuilder(context, new BSSVDBWhereField[] {
					new BSSVDBWhereField(null, user, JDBComparisonOp.EQ, "JDE"),
					new BSSVDBWhereField(JDBConjunctionOp.AND, record[2], JDBComparisonOp.EQ, "ENDPOINT") });
			sb.append("|update:").append(db.update(context, null, "F954001", "TABLE",
					new BSSVDBField[] { record[3] }, new Object[] { TEMPLATE }, ofJde));
			// Commits the update on the default connection before SoftCodingRecordAccess reads the
			// record back.
			context.getDefaultConnection().commit();

			// Looks up the ENDPOINT record for the context's user, whose template was just
			// replaced.
			Element element = SoftCodingRecordAccess.getSoftCodingRecord(context, "ENDPOINT");
			sb.append("|record:").append(SoftCodingRecordAccess.getSoftcodingRecordFieldvalue(context, "user", element))
					.append(',').append(SoftCodingRecordAccess.getSoftcodingRecordFieldvalue(context, "password", element))
					.append(',').append(SoftCodingRecordAccess.getSoftcodingRecordFieldvalue(context, "env", element));

			// Removes the *PUBLIC row; the count of 1 is appended and then committed.
			sb.append("|delete:").append(db.delete(context, null, "F954001", "TABLE",
					new BSSVDBWhereClauseBuilder(context, new BSSVDBWhereField[] {
							new BSSVDBWhereField(null, user, JDBComparisonOp.EQ, "*PUBLIC") })));
			context.getDefaultConnection().commit();
			// An empty where clause selects every row; only the JDE row should remain, so the
			// length is 1.
			sb.append("|left:").append(db.select(context, null, "F954001", "TABLE", false, IDBService.DB_FETCH_ALL,
					new BSSVDBField[] { user }, null, BSSVDBWhereClauseBuilder.emptyWhereClauseBuilder(context))
					.getFieldMap().length);
			// The key is padded and lower case, yet the test expects the value 30 of BSSV.TIMEOUT;
			// the blank value of BSSV.BLANK yields the given default.
			sb.append("|property:").append(ServicePropertyAccess.getSvcPropertyValue(context, " bssv.timeout "))
					.append(',').append(ServicePropertyAccess.getSvcPropertyValue(context, "BSSV.BLANK", "default"));
			// Both lookups are expected to throw, one for a key with no row and one for a key with
			// an invalid character; if a lookup did not throw, nothing would be appended.
			for (String key : new String[] { "BSSV.MISSING", "BSSV<TIMEOUT" }) {
				try {
					ServicePropertyAccess.getSvcPropertyValue(context, key);
				} catch (ServicePropertyException e) {
					sb.append(',').append(e.getMessage());
				}
			}
			// Stores a text media object; the test expects sequence number 1 and item name Text1.
			MOInfo note = context.getMOService().insert(context, null,
					new MOInfo("ABGT", "4242", 0, "TEXT", null, null, null, "Call before delivery"));
			sb.append("|media:").append(note.getMoSeqNo()).append(' ').append(note.getSzItemName());
			// With type and data left null, this MOInfo serves as the key for the select and
			// delete below.
			MOInfo ofAddress = new MOInfo("ABGT", "4242", 0, null, null, null, null, null);
			for (MOInfo found : context.getMOService().select(context, null, ofAddress)) {
				// The stored data comes back as a DataHandler whose content is the original text.
				sb.append(',').append(found.getSzMoType()).append(' ')
						.append(((DataHandler) found.getSzData()).getContent());
			}
			sb.append(",deleted ").append(context.getMOService().delete(context, null, ofAddress));
			// Releases the context's resources before the result is returned.
			context.cleanupContext();
			return sb.toString();
		} finally {
			server.stop();
		}
	}

	/** A masked value as soft coding records store it: Base64 of Triple DES under the zero key. */
	private static String encrypt(String value) throws Exception {
		// ECB with PKCS5 padding turns the 6-byte "s3cret" into one 8-byte block, so the Base64
		// text is 12 characters.
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		// The key must be the one used when the masked field is read, or the password would not
		// read back as s3cret.
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(new byte[24])));
		// Base64 keeps the ciphertext bytes storable in a text column.
		return Base64.getEncoder().encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
	}
}
