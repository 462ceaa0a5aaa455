package oracle.e1.bssvfoundation;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.PObject;
import com.brivoza.base.spec.TableInfo;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Vector;

import org.h2.tools.RunScript;

/**
 * The system the business services tests run against: the shipped settings of the connector
 * (src/main/interop: jdeinterop.ini and the enterprise server stand-in's users) with the test's
 * port and database, and the shipped system database (e1system.sql) in an H2 database of the test.
 */
public final class BSSVTestSystem {

	/** The JDBC URL of the shipped settings and e1system.sql. */
	private static final String SHIPPED_URL = "jdbc:h2:./target/jde-web/e1;MODE=Oracle;AUTO_SERVER=TRUE";

	private BSSVTestSystem() {
	}

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes, so
	 * later connections see the same data.
	 */
	public static String url(String name) {
		return "jdbc:h2:mem:" + name + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
	}

	/** The stand-in's users: the shipped ones (JDE/JDE in environment DV920). */
	public static String users() throws Exception {
		return Files.readString(Paths.get("src/main/interop/standin-users.properties"));
	}

	/**
	 * The shipped settings with the enterprise and security server on port and the database on url,
	 * further [JDENET] lines, then further sections.
	 */
	public static String ini(int port, String url, String jdenet, String more) throws Exception {
		// Every "=6016" is replaced, so the enterprise and the security server both move to port.
		// The [JDENET] match needs a "\n" line end, and the extra lines go straight after that
		// header.
		return Files.readString(Paths.get("src/main/interop/jdeinterop.ini")).replace("=6016", "=" + port)
				.replace("[JDENET]\n", "[JDENET]\n" + jdenet).replace(SHIPPED_URL, url) + more;
	}

	/** Makes the shipped system database at url. */
	public static void create(String url) throws Exception {
		// The script's own references to the shipped URL are pointed at url too.
		String script = Files.readString(Paths.get("src/main/webapp/WEB-INF/e1system.sql")).replace(SHIPPED_URL, url);
		try (Connection c = DriverManager.getConnection(url, "JDE", "JDE")) {
			RunScript.execute(c, new StringReader(script));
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
	 * Makes a table that the system database does not hold, with its serialized specs: the columns
	 * are the aliases with their data dictionary types (9 a number, else a string) and lengths; the
	 * first column is the key and index 1.
	 */
	public static void createTable(String url, String name, String prefix, String[] aliases, int[] types, int[] lengths)
			throws Exception {
		StringBuilder ddl = new StringBuilder("CREATE TABLE SY.").append(name).append(" (");
		for (int i = 0; i < aliases.length; i++) {
			// No comma before the first column. Type 9 becomes NUMBER; any other type becomes CHAR
			// of the given length.
			ddl.append(i == 0 ? "" : ", ").append(prefix).append(aliases[i])
					.append(types[i] == 9 ? " NUMBER" : " CHAR(" + lengths[i] + ")");
		}
		execute(url, ddl.append(')').toString());
		// The key is the first alias alone.
		TableInfo table = new TableInfo(name, prefix, new Vector(Arrays.asList(aliases)), new Vector(Arrays.asList(aliases[0])));
		table.addIndexInfo(1, new Vector(Arrays.asList(aliases[0], "A")));
		try (Connection c = DriverManager.getConnection(url, "JDE", "JDE")) {
			store(c, name, "TABLE", table);
			for (int i = 0; i < aliases.length; i++) {
				// The default is "0" for a number and a blank for a string.
				store(c, aliases[i], "DICT", new DDInfo(aliases[i], types[i], lengths[i], 0, types[i] == 9 ? "0" : " "));
			}
		}
	}

	private static void store(Connection c, String name, String type, Object spec) throws Exception {
		// Every spec goes into SY.F989999 with the same fixed values in its other columns; only
		// name, type and the serialized spec vary.
		try (PreparedStatement p = c.prepareStatement("INSERT INTO SY.F989999 VALUES (?, ?, 'DEFAULT', ' ', ?, 126346)")) {
			p.setString(1, name);
			p.setString(2, type);
			p.setBytes(3, new PObject(name, spec).getBytes());
			p.execute();
		}
	}
}
