package oracle.e1.bssvfoundation.impl.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBConjunctionOp;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.services.BSSVDBField;
import oracle.e1.bssvfoundation.services.BSSVDBWhereClauseBuilder;
import oracle.e1.bssvfoundation.services.BSSVDBWhereField;
import oracle.e1.bssvfoundation.util.IBSSVLogger;
import standin.enterprise.FreshRun;

/**
 * The database service of a request context inserts, selects (sorted; with a where clause grouped
 * by parenthesis markers), updates and deletes soft coding records (F954001, F954002); SoftCodingRecordAccess then reads
 * the record of the user, with its masked field decrypted and $e1 values filled in. Service
 * properties are read by key, a blank value gives the default, a missing or invalid key fails. The
 * media object service stores a text under the next sequence number, reads and deletes it.
 */
class DBServiceTest {
	@TempDir
	Path dir;

	@Test
	void crudAndSoftCodingRecord() throws Exception {
		int port = FreshRun.freePort();
		String url = BSSVTestSystem.url("dbservice");
		Path ini = FreshRun.config(dir, BSSVTestSystem.ini(port, url, "", ""), BSSVTestSystem.users());
		// The scenario runs under the generated ini and returns one string, with each step's
		// result separated by '|'. This assertion checks all the steps at once.
		Object answer = FreshRun.call(ini, DBServiceScenario.class.getName(), "crudAndSoftCoding",
				dir.resolve("users.properties").toString(), port, url);
		assertEquals("insert:1,1,1|select:JDE=<old/> *PUBLIC=<public/> |grouped:JDE|update:1|record:JDE,s3cret,DV920|delete:1|left:1"
				+ "|property:30,default,Provided service property key does not exist,Invalid Service Property Key passed: BSSV<TIMEOUT"
				+ "|media:1 Text1,TEXT Call before delivery,deleted 1",
				answer);
	}

	/** Nested groups built with parenthesis markers keep their precedence, also when built twice. */
	@Test
	void nestedGroupedWhereClause() {
		// Every call on these proxies returns null except getBSSVLogger, so the builder gets a
		// context that holds only a no-op logger. A proxied method with a primitive return type
		// would throw on that null.
		IBSSVLogger logger = (IBSSVLogger) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IBSSVLogger.class }, (p, m, a) -> null);
		IContext context = (IContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IContext.class }, (p, m, a) -> m.getName().equals("getBSSVLogger") ? logger : null);
		JDBConjunctionOp and = JDBConjunctionOp.AND, or = JDBConjunctionOp.OR;
		// a AND (b OR (c OR d) AND e)
		BSSVDBWhereClauseBuilder inner = new BSSVDBWhereClauseBuilder(context, new BSSVDBWhereField[] { eq(null, "A"),
				new BSSVDBWhereField(1, 0), eq(and, "B"), new BSSVDBWhereField(1, 0), eq(or, "C"), eq(or, "D"),
				new BSSVDBWhereField(0, -1), eq(and, "E"), new BSSVDBWhereField(0, -1) });
		assertEquals("((F1.A = 1) AND (((F1.B = 1) OR ((F1.C = 1) OR F1.D = 1)) AND F1.E = 1))",
				inner.createWhereClause().toString());
		// Building the clause a second time gives the same text, so createWhereClause leaves the
		// marker state of the builder unchanged.
		assertEquals(inner.createWhereClause().toString(), inner.createWhereClause().toString());
		// a OR ((b OR c) AND d), then a AND (b OR (c OR d)) with both groups closed together
		BSSVDBWhereClauseBuilder twoLevels = new BSSVDBWhereClauseBuilder(context, new BSSVDBWhereField[] { eq(null, "A"),
				new BSSVDBWhereField(2, 0), eq(or, "B"), eq(or, "C"), new BSSVDBWhereField(0, -1), eq(and, "D"),
				new BSSVDBWhereField(0, -1) });
		// The two (0, -1) markers in a row close the inner and the outer group after D.
		BSSVDBWhereClauseBuilder closedTogether = new BSSVDBWhereClauseBuilder(context, new BSSVDBWhereField[] {
				eq(null, "A"), new BSSVDBWhereField(1, 0), eq(and, "B"), new BSSVDBWhereField(1, 0), eq(or, "C"),
				eq(or, "D"), new BSSVDBWhereField(0, -1), new BSSVDBWhereField(0, -1) });
		assertEquals("((F1.A = 1) OR (((F1.B = 1) OR F1.C = 1) AND F1.D = 1))"
				+ " | ((F1.A = 1) AND ((F1.B = 1) OR ((F1.C = 1) OR F1.D = 1)))", twoLevels.createWhereClause() + " | " + closedTogether.createWhereClause());
	}

	/**
	 * Each term compares its column with 1, so the terms differ only by column and conjunction.
	 */
	private static BSSVDBWhereField eq(JDBConjunctionOp conjunction, String column) {
		return new BSSVDBWhereField(conjunction, BSSVDBField.newField("F1." + column), JDBComparisonOp.EQ, 1);
	}
}
