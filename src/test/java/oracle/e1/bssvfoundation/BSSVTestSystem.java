package oracle.e1.bssvfoundation;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Vector;

/**
 * The system the business services tests run against: the settings of the enterprise server
 * stand-in and of an H2 database in Oracle mode (schema SY), and its tables, made from the specs the
 * table classes declare, with their serialized specs stored in F989999 as a system holds them for
 * every table.
 */
public final class BSSVTestSystem {

	/** System tables every business services sign-on reads. */
	public static final String[] SYSTEM_TABLES = { "F986101", "F98611", "F00950", "F9860", "F0010", "F989999", "F989998",
			"F0092", "F00921", "F00922", "F95921", "F00941", "F9500001" };

	private BSSVTestSystem() {
	}

	public static String url(String name) {
		return "jdbc:h2:mem:" + name + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
	}

	/** The stand-in's users: JDE/JDE and the database system user. */
	public static String users() {
		return "user.JDE=JDE\nuser.JDE.environments=TESTENV\nsystem.user=JDE\nsystem.password=JDE\n";
	}

	/**
	 * The settings: security server and enterprise server on port, bootstrap data source on url,
	 * further [JDENET] lines, then further sections.
	 */
	public static String ini(int port, String url, String jdenet, String more) {
		return "[SECURITY]\nSecurityServer=localhost\n[INTEROP]\nenterpriseServer=localhost\nport=" + port
				+ "\n[JDENET]\nserviceNameConnect=" + port + "\n" + jdenet
				+ "enterpriseServerTimeout=20000\n[JDBj-BOOTSTRAP DATA SOURCE]\nname=System - Test\ndatabaseType=O\n"
				+ "database=" + url + "\nowner=SY\n[JDBj-BOOTSTRAP SESSION]\nuser=JDE\npassword=JDE\nenvironment=TESTENV\n"
				+ "role=*ALL\n[JDBj-JDBC DRIVERS]\nORACLE=org.h2.Driver\n[JDBj-RUNTIME PROPERTIES]\nautoDetectPackage=false\n"
				+ more;
	}

	/**
	 * Makes schema SY with the system tables and the given table classes (full class names), maps
	 * every table of environment TESTENV to the data source, and stores the specs of the given
	 * classes in F989999.
	 */
	public static void create(String url, String... tableClasses) throws Exception {
		try (Connection c = DriverManager.getConnection(url, "JDE", "JDE"); Statement s = c.createStatement()) {
			s.execute("CREATE SCHEMA IF NOT EXISTS SY");
			for (String table : SYSTEM_TABLES) {
				s.execute(ddl(specs("com.brivoza.database.services.serviceobj." + table)));
			}
			for (String table : SYSTEM_TABLES) {
				storeSpecs(c, specs("com.brivoza.database.services.serviceobj." + table));
			}
			s.execute("INSERT INTO SY.F986101 VALUES ('TESTENV', 'DEFAULT', 'TBLE', '*PUBLIC', 'Business Data', 'AV', ' ')");
			s.execute("INSERT INTO SY.F98611 VALUES ('Business Data', 'O', 'localhost', '1521', '" + url
					+ "', ' ', ' ', 'SY', 'Y', 'N', 'N', 'N')");
			s.execute("INSERT INTO SY.F0010 (CCCO, CCNAME, CCCRYR) VALUES ('00000', 'Company', 'N')");
			s.execute("INSERT INTO SY.F00941 (EVENHV, EVPATHCD, EVRLS, EVDL01) VALUES ('TESTENV', 'TESTPATH', 'E920', 'Test')");
			for (String table : tableClasses) {
				Object[] specs = specs(table);
				s.execute(ddl(specs));
				storeSpecs(c, specs);
			}
		}
	}

	/** Runs statements on the database. */
	public static void execute(String url, String... statements) throws Exception {
		try (Connection c = DriverManager.getConnection(url, "JDE", "JDE"); Statement s = c.createStatement()) {
			for (String statement : statements) {
				s.execute(statement);
			}
		}
	}

	/**
	 * Makes a table that no table class declares, with its serialized specs: the columns are the
	 * aliases with their data dictionary types and lengths; the first column is the key and index 1.
	 */
	public static void createTable(String url, String name, String prefix, String[] aliases, int[] types, int[] lengths)
			throws Exception {
		try (Connection c = DriverManager.getConnection(url, "JDE", "JDE"); Statement s = c.createStatement()) {
			s.execute(ddl(name, prefix, aliases, types, lengths));
			storeSpecs(c, name, prefix, aliases, types, lengths);
		}
	}

	private static Object[] specs(String tableClass) throws Exception {
		return (Object[]) Class.forName(tableClass).getMethod("getSpecs").invoke(null);
	}

	/** The table spec and the columns' data dictionary specs: name, prefix, aliases, types, lengths. */
	private static Object[] table(Object[] specs) {
		JDBTableSpec table = null;
		for (Object spec : specs) {
			if (spec instanceof JDBTableSpec) {
				table = (JDBTableSpec) spec;
			}
		}
		int n = table.getFields().length;
		String[] aliases = new String[n];
		int[] types = new int[n];
		int[] lengths = new int[n];
		for (int i = 0; i < n; i++) {
			aliases[i] = table.getFields()[i].getField();
			for (Object spec : specs) {
				if (spec instanceof JDBDataDictionarySpec
						&& ((JDBDataDictionarySpec) spec).getField().getField().equals(aliases[i])) {
					types[i] = ((JDBDataDictionarySpec) spec).getType();
					lengths[i] = ((JDBDataDictionarySpec) spec).getLength();
				}
			}
		}
		return new Object[] { table.getTableName(), table.getTablePrefix(), aliases, types, lengths };
	}

	private static String ddl(Object[] specs) {
		Object[] t = table(specs);
		return ddl((String) t[0], (String) t[1], (String[]) t[2], (int[]) t[3], (int[]) t[4]);
	}

	private static void storeSpecs(Connection c, Object[] specs) throws Exception {
		Object[] t = table(specs);
		storeSpecs(c, (String) t[0], (String) t[1], (String[]) t[2], (int[]) t[3], (int[]) t[4]);
	}

	/** CREATE TABLE of the columns, typed by their data dictionary types. */
	private static String ddl(String name, String prefix, String[] aliases, int[] types, int[] lengths) {
		StringBuilder sb = new StringBuilder("CREATE TABLE SY.").append(name).append(" (");
		for (int i = 0; i < aliases.length; i++) {
			sb.append(i == 0 ? "" : ", ").append(prefix).append(aliases[i]).append(' ');
			switch (types[i]) {
			case 1:
				sb.append("CHAR(1)");
				break;
			case 7:
			case 9:
				sb.append("NUMBER");
				break;
			case 11:
				sb.append("NUMBER(6)");
				break;
			case 17:
				sb.append("BLOB");
				break;
			default:
				sb.append("CHAR(").append(Math.max(lengths[i], 1)).append(')');
			}
		}
		return sb.append(')').toString();
	}

	/** Stores the table's spec and the data dictionary specs of its columns in F989999. */
	private static void storeSpecs(Connection c, String name, String prefix, String[] aliases, int[] types,
			int[] lengths) throws Exception {
		Vector columns = new Vector();
		for (int i = 0; i < aliases.length; i++) {
			columns.add(aliases[i]);
			store(c, aliases[i], "DICT", new PObject(aliases[i], new DDInfo(aliases[i], types[i], lengths[i], 0,
					types[i] == 9 || types[i] == 7 ? "0" : " ")));
		}
		Vector keys = new Vector();
		keys.add(aliases[0]);
		TableInfo table = new TableInfo(name, prefix, columns, keys);
		// index 1, the primary index: the key column ascending
		Vector index = new Vector();
		index.add(aliases[0]);
		index.add("A");
		table.addIndexInfo(1, index);
		store(c, name, "TABLE", new PObject(name, table));
	}

	private static void store(Connection c, String name, String type, PObject spec) throws Exception {
		try (PreparedStatement p = c.prepareStatement("INSERT INTO SY.F989999 VALUES (?, ?, 'DEFAULT', ' ', ?, 126346)")) {
			p.setString(1, name);
			p.setString(2, type);
			p.setBytes(3, spec.getBytes());
			p.execute();
		}
	}
}
