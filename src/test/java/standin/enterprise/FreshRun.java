package standin.enterprise;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.h2.tools.RunScript;

/**
 * Runs a scenario with the project's classes loaded afresh, so that their settings (read once per
 * class load from -Dconfig_file) are the scenario's jdeinterop.ini.
 */
public final class FreshRun {

	private FreshRun() {
	}

	/**
	 * Loads the classes of the given packages again (by default the project's and the stand-in's, but
	 * no test's); everything else from the test's loader.
	 */
	public static final class FreshLoader extends ClassLoader {
		private final String[] prefixes;

		FreshLoader() {
			this("com.brivoza.", "com.drarirex.", "oracle.e1.", "standin.");
		}

		/** @param prefixes the starts of the names of the classes to load afresh */
		public FreshLoader(String... prefixes) {
			super(FreshRun.class.getClassLoader());
			this.prefixes = prefixes;
		}

		/**
		 * Synchronized so that two threads cannot both define the same class, which defineClass
		 * would refuse for a name it has already defined.
		 */
		@Override
		protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			boolean fresh = false;
			for (String prefix : prefixes) {
				fresh |= name.startsWith(prefix);
			}
			// Tests and FreshRun itself come from the test's loader, so the test and this class
			// share the same Class objects; "Test$" covers a test's nested classes.
			if (!fresh || name.endsWith("Test") || name.contains("Test$") || name.startsWith("standin.enterprise.FreshRun")) {
				return super.loadClass(name, resolve);
			}
			Class<?> c = findLoadedClass(name);
			if (c == null) {
				// The bytes are read from the parent and defined here rather than delegated, so
				// this loader owns the class and its static settings start afresh.
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					if (in == null) {
						throw new ClassNotFoundException(name);
					}
					byte[] b = in.readAllBytes();
					c = defineClass(name, b, 0, b.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
			if (resolve) {
				resolveClass(c);
			}
			return c;
		}
	}

	public static int freePort() throws IOException {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/**
	 * Writes jdeinterop.ini (the given text) and the stand-in's users file into dir.
	 */
	public static Path config(Path dir, String ini, String users) throws IOException {
		Files.writeString(dir.resolve("users.properties"), users, StandardCharsets.ISO_8859_1);
		Path file = dir.resolve("jdeinterop.ini");
		Files.writeString(file, ini, StandardCharsets.ISO_8859_1);
		return file;
	}

	/** The JDBC URL of the shipped system database (e1system.sql) in the shipped settings. */
	public static final String SHIPPED_DB_URL = "jdbc:h2:./target/jde-web/e1;MODE=Oracle;AUTO_SERVER=TRUE";

	/**
	 * Makes the shipped system database (src/main/webapp/WEB-INF/e1system.sql) in dir, then runs the
	 * statements on it; returns its URL.
	 */
	public static String systemDatabase(Path dir, String... statements) throws Exception {
		String url = "jdbc:h2:" + dir.resolve("e1") + ";MODE=Oracle;AUTO_SERVER=TRUE";
		// The script's own references to the shipped URL are pointed at dir; the extra statements
		// run only after the whole script.
		String script = Files.readString(Paths.get("src/main/webapp/WEB-INF/e1system.sql")).replace(SHIPPED_DB_URL, url);
		try (Connection c = DriverManager.getConnection(url, "JDE", "JDE"); Statement s = c.createStatement()) {
			RunScript.execute(c, new StringReader(script));
			for (String statement : statements) {
				s.execute(statement);
			}
		}
		return url;
	}

	/**
	 * Writes the shipped connector settings (src/main/interop) into dir, with the stand-in on port
	 * and the system database at url.
	 */
	public static Path shippedConfig(Path dir, int port, String url) throws IOException {
		// Every "=6016" in the shipped file becomes the given port.
		return config(dir, Files.readString(Paths.get("src/main/interop/jdeinterop.ini")).replace("=6016", "=" + port)
				.replace(SHIPPED_DB_URL, url), Files.readString(Paths.get("src/main/interop/standin-users.properties")));
	}

	/**
	 * Calls as call does, with Xerces as the JAXP parser: the connector's spec image handler asks the
	 * parser for features the Oracle parser on the class path lacks.
	 */
	public static Object callWithXerces(Path ini, String className, String method, Object... args) throws Exception {
		// The previous parser setting is restored afterwards, even when the call throws.
		String parser = System.getProperty("javax.xml.parsers.DocumentBuilderFactory");
		System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl");
		try {
			return call(ini, className, method, args);
		} finally {
			if (parser == null) {
				System.clearProperty("javax.xml.parsers.DocumentBuilderFactory");
			} else {
				System.setProperty("javax.xml.parsers.DocumentBuilderFactory", parser);
			}
		}
	}

	/**
	 * Calls the static method of the freshly loaded class, with config_file set to the ini.
	 */
	public static Object call(Path ini, String className, String method, Object... args) throws Exception {
		String old = System.getProperty("config_file");
		System.setProperty("config_file", ini.toString());
		try {
			// A new loader for each call, so every call reads config_file again and shares no
			// project class with an earlier call.
			Class<?> c = new FreshLoader().loadClass(className);
			for (Method m : c.getDeclaredMethods()) {
				// The first declared method with that name and argument count is taken, whatever
				// its parameter types; it must be static, as it is invoked without an instance.
				if (m.getName().equals(method) && m.getParameterCount() == args.length) {
					m.setAccessible(true);
					try {
						return m.invoke(null, args);
					} catch (InvocationTargetException e) {
						// Unwrapped so the test sees the method's own exception; an Error stays
						// wrapped.
						if (e.getCause() instanceof Exception) {
							throw (Exception) e.getCause();
						}
						throw e;
					}
				}
			}
			throw new NoSuchMethodException(className + "." + method);
		} finally {
			if (old == null) {
				System.clearProperty("config_file");
			} else {
				System.setProperty("config_file", old);
			}
		}
	}
}
