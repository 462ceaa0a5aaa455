package standin.enterprise;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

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

		@Override
		protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			boolean fresh = false;
			for (String prefix : prefixes) {
				fresh |= name.startsWith(prefix);
			}
			if (!fresh || name.endsWith("Test") || name.contains("Test$") || name.startsWith("standin.enterprise.FreshRun")) {
				return super.loadClass(name, resolve);
			}
			Class<?> c = findLoadedClass(name);
			if (c == null) {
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

	/**
	 * Calls the static method of the freshly loaded class, with config_file set to the ini.
	 */
	public static Object call(Path ini, String className, String method, Object... args) throws Exception {
		String old = System.getProperty("config_file");
		System.setProperty("config_file", ini.toString());
		try {
			Class<?> c = new FreshLoader().loadClass(className);
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(method) && m.getParameterCount() == args.length) {
					m.setAccessible(true);
					try {
						return m.invoke(null, args);
					} catch (InvocationTargetException e) {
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
