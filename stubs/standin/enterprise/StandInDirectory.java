/*
 * Stand-in for the enterprise server and its security server (a host: not rebuilt here).
 * The directory of the stand-in: the users it accepts (from its settings file), the security
 * tokens it issued, the environments and users opened by the kernel clients, and the small
 * committed/staged value store the stand-in business functions read and write.
 */
package standin.enterprise;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Settings file (properties):
 * <pre>
 * user.NAME=password               a user the security server accepts
 * user.NAME.environments=DV920,PY920   environments the user may sign on to (default: any)
 * user.NAME.roles=*ALL,ROLE1       roles of the user (default: *ALL)
 * user.NAME.events=RTSOOUT         event types the user's event sessions receive
 * event.TYPE.category=RTE          category, template and schema of an event type
 * event.TYPE.template=...
 * event.TYPE.schema=...
 * system.user=JDE                  database system user handed out in the security entry
 * system.password=JDE
 * system.database=JDBC URL         the system database (F0004, F0005) of the business functions
 * version=9.2.8.0                  enterprise server release (four parts)
 * release=E920                     release name (default from the version)
 * printqueue=DIR                   folder of the report output (see ServiceKernel, message 369)
 * function.NAME=DSTEMPLATE, name DATAITEM TYPE DIRECTION, ...
 *                                  template of a business function (StandInFunctions): its data
 *                                  structure and parameters; TYPE m, s, i, l, d, u, c (a character)
 *                                  or c and the length of a string (c30); DIRECTION IN, OUT, INOUT
 * </pre>
 */
public class StandInDirectory {

	/** A signed on user as a token stands for it. */
	static class Login {
		final String user;

		final boolean extended;

		/** The sign-on contexts that hold the token: the sign-on, and each validation of the token. */
		int contexts = 1;

		Login(String user, boolean extended) {
			this.user = user;
			this.extended = extended;
		}
	}

	/** An environment a kernel client opened (message 924). */
	static class Environment {
		final String name;

		final String user;

		final String role;

		Environment(String name, String user, String role) {
			this.name = name;
			this.user = user;
			this.role = role;
		}
	}

	/** A user of an environment (message 902) and the writes of its open transaction. */
	static class RemoteUser {
		final String envHandle;

		final boolean manualCommit;

		final Map staged = new HashMap();

		RemoteUser(String envHandle, boolean manualCommit) {
			this.envHandle = envHandle;
			this.manualCommit = manualCommit;
		}
	}

	private static StandInDirectory current;

	private final Properties settings;

	private final SecureRandom random = new SecureRandom();

	private final Map tokens = Collections.synchronizedMap(new HashMap());

	private final Map environments = Collections.synchronizedMap(new HashMap());

	private final Map users = Collections.synchronizedMap(new HashMap());

	private final Map committed = Collections.synchronizedMap(new HashMap());

	private final List subscriptions = Collections.synchronizedList(new ArrayList());

	StandInDirectory(Properties settings) {
		this.settings = settings;
	}

	static StandInDirectory load(String file) throws IOException {
		Properties p = new Properties();
		InputStream in = new FileInputStream(file);
		try {
			p.load(in);
		} finally {
			in.close();
		}
		return new StandInDirectory(p);
	}

	static synchronized void setCurrent(StandInDirectory directory) {
		current = directory;
	}

	static synchronized StandInDirectory getCurrent() {
		return current;
	}

	// ------------------------------------------------------------------ users

	/** The users of the settings file. */
	String[] users() {
		List names = new ArrayList();
		for (Object k : settings.keySet()) {
			String key = (String) k;
			if (key.startsWith("user.") && key.indexOf('.', 5) < 0) {
				names.add(key.substring(5));
			}
		}
		return (String[]) names.toArray(new String[names.size()]);
	}

	private String userKey(String user) {
		if (user == null) {
			return null;
		}
		String name = user.trim();
		for (Object k : settings.keySet()) {
			String key = (String) k;
			if (key.startsWith("user.") && key.indexOf('.', 5) < 0 && key.substring(5).equalsIgnoreCase(name)) {
				return key;
			}
		}
		return null;
	}

	boolean isUser(String user) {
		return userKey(user) != null;
	}

	/** The user name as the settings write it. */
	String canonicalUser(String user) {
		String key = userKey(user);
		return (key == null) ? user : key.substring(5);
	}

	boolean checkPassword(String user, String password) {
		String key = userKey(user);
		return key != null && password != null && settings.getProperty(key).equals(password);
	}

	synchronized void setPassword(String user, String password) {
		String key = userKey(user);
		if (key != null) {
			settings.setProperty(key, password);
		}
	}

	boolean mayUse(String user, String environment, String role) {
		String key = userKey(user);
		if (key == null) {
			return false;
		}
		if (environment != null && !contains(settings.getProperty(key + ".environments"), environment)) {
			return false;
		}
		if (role != null && !role.trim().equals("*ALL") && role.trim().length() > 0
				&& !contains(settings.getProperty(key + ".roles", "*ALL"), role)) {
			return false;
		}
		return true;
	}

	String[] roles(String user) {
		String key = userKey(user);
		String list = (key == null) ? "" : settings.getProperty(key + ".roles", "*ALL");
		return list.split("\\s*,\\s*");
	}

	private static boolean contains(String list, String value) {
		if (list == null || list.trim().length() == 0) {
			return true;
		}
		return Arrays.asList(list.trim().toUpperCase().split("\\s*,\\s*")).contains(value.trim().toUpperCase());
	}

	/** A setting of the settings file. */
	String setting(String key, String defaultValue) {
		return settings.getProperty(key, defaultValue);
	}

	/** The event types the user subscribes to (user.NAME.events). */
	String[] events(String user) {
		String key = userKey(user);
		String list = (key == null) ? "" : settings.getProperty(key + ".events", "").trim();
		return (list.length() == 0) ? new String[0] : list.split("\\s*,\\s*");
	}

	boolean subscribes(String user, String eventType) {
		return Arrays.asList(events(user)).contains(eventType);
	}

	String systemUser() {
		return settings.getProperty("system.user", "");
	}

	String systemPassword() {
		return settings.getProperty("system.password", "");
	}

	/**
	 * The text of a data item: text.ITEM.TYPE of the settings (TYPE A alpha description,
	 * H glossary, R row description, C column title), or the item name. An alpha description
	 * starts with the item's error level in four characters: text.ITEM.level (1 error, 2
	 * warning), 1 when not set.
	 */
	String text(String ddItem, String ddType) {
		String item = ddItem.trim();
		String text = settings.getProperty("text." + item + "." + ddType.trim(), item);
		if ("A".equals(ddType.trim())) {
			text = String.format("%4s", settings.getProperty("text." + item + ".level", "1").trim()) + text;
		}
		return text;
	}

	/** Release name: setting release, else E and the first two parts of the version, then 0. */
	String release() {
		String[] v = version();
		return settings.getProperty("release", "E" + v[0] + v[1] + "0");
	}

	String[] version() {
		String[] parts = settings.getProperty("version", "9.2.0.0").split("\\.");
		String[] v = new String[4];
		for (int i = 0; i < 4; i++) {
			v[i] = (i < parts.length) ? parts[i] : "0";
		}
		return v;
	}

	// ------------------------------------------------------------------ tokens

	String issueToken(String user, boolean extended) {
		byte[] b = new byte[16];
		random.nextBytes(b);
		StringBuffer sb = new StringBuffer(40);
		for (int i = 0; i < b.length; i++) {
			sb.append(Character.forDigit((b[i] >> 4) & 0xf, 16)).append(Character.forDigit(b[i] & 0xf, 16));
		}
		String token = sb.toString().toUpperCase();
		tokens.put(token, new Login(canonicalUser(user), extended));
		return token;
	}

	Login login(String token) {
		return (token == null) ? null : (Login) tokens.get(token.trim());
	}

	/** True while the user holds a token of a sign-on that has not ended. */
	boolean isSignedOn(String user) {
		String name = canonicalUser(user);
		synchronized (tokens) {
			for (Object login : tokens.values()) {
				if (((Login) login).user.equals(name)) {
					return true;
				}
			}
		}
		return false;
	}

	void endLogin(String token) {
		Login login = login(token);
		if (login != null && !login.extended && --login.contexts <= 0) {
			tokens.remove(token.trim());
		}
	}

	// ------------------------------------------------------------------ kernel handles

	String newHandle() {
		byte[] b = new byte[8];
		random.nextBytes(b);
		b[0] |= 1;
		StringBuffer sb = new StringBuffer(16);
		for (int i = 0; i < b.length; i++) {
			sb.append(Character.forDigit((b[i] >> 4) & 0xf, 16)).append(Character.forDigit(b[i] & 0xf, 16));
		}
		return sb.toString();
	}

	void putEnvironment(String handle, Environment env) {
		environments.put(handle, env);
	}

	Environment environment(String handle) {
		return (handle == null) ? null : (Environment) environments.get(handle);
	}

	void removeEnvironment(String handle) {
		environments.remove(handle);
		synchronized (users) {
			users.values().removeIf(u -> handle.equals(((RemoteUser) u).envHandle));
		}
	}

	void putUser(String handle, RemoteUser user) {
		users.put(handle, user);
	}

	RemoteUser user(String handle) {
		return (handle == null) ? null : (RemoteUser) users.get(handle);
	}

	void removeUser(String handle) {
		users.remove(handle);
	}

	// ------------------------------------------------------------------ value store

	/** Reads a value: the user's staged write if any, else the committed value. */
	String read(RemoteUser user, String key) {
		if (user != null) {
			synchronized (user.staged) {
				if (user.staged.containsKey(key)) {
					return (String) user.staged.get(key);
				}
			}
		}
		return (String) committed.get(key);
	}

	/** Writes a value: staged in a manual commit transaction, committed at once otherwise. */
	void write(RemoteUser user, String key, String value) {
		if (user != null && user.manualCommit) {
			synchronized (user.staged) {
				user.staged.put(key, value);
			}
		} else {
			committed.put(key, value);
		}
	}

	void commit(RemoteUser user) {
		synchronized (user.staged) {
			committed.putAll(user.staged);
			user.staged.clear();
		}
	}

	void rollback(RemoteUser user) {
		synchronized (user.staged) {
			user.staged.clear();
		}
	}

	String committedValue(String key) {
		return (String) committed.get(key);
	}

	// ------------------------------------------------------------------ report jobs

	private final Map jobs = Collections.synchronizedMap(new HashMap());

	/** Records a submitted report job; the stand-in runs it at once, so it ends done ("D"). */
	void addJob(int job, String report, String version, String user) {
		jobs.put(Integer.valueOf(job), new String[] { report, version, user, "D" });
	}

	/** Report, version, user and status of the job, or null. */
	String[] job(int job) {
		return (String[]) jobs.get(Integer.valueOf(job));
	}

	// ------------------------------------------------------------------ event subscriptions

	static class Subscription {
		final String user;

		final String environment;

		final String host;

		final int port;

		final String eventType;

		Subscription(String user, String environment, String host, int port, String eventType) {
			this.user = user;
			this.environment = environment;
			this.host = host;
			this.port = port;
			this.eventType = eventType;
		}

		boolean same(Subscription o) {
			return user.equalsIgnoreCase(o.user) && environment.equalsIgnoreCase(o.environment)
					&& host.equalsIgnoreCase(o.host) && port == o.port && eventType.equals(o.eventType);
		}
	}

	void subscribe(Subscription s) {
		synchronized (subscriptions) {
			for (int i = 0; i < subscriptions.size(); i++) {
				if (((Subscription) subscriptions.get(i)).same(s)) {
					return;
				}
			}
			subscriptions.add(s);
		}
	}

	void unsubscribe(Subscription s) {
		synchronized (subscriptions) {
			subscriptions.removeIf(o -> ((Subscription) o).same(s));
		}
	}

	List subscribers(String eventType, String environment) {
		List list = new ArrayList();
		synchronized (subscriptions) {
			for (int i = 0; i < subscriptions.size(); i++) {
				Subscription s = (Subscription) subscriptions.get(i);
				if (s.eventType.equals(eventType) && s.environment.equalsIgnoreCase(environment)) {
					list.add(s);
				}
			}
		}
		return list;
	}
}
