/*
 * Stand-in for the event service of the transaction server (a host: not rebuilt here).
 * An HTTP server on loopback answering the requests of the connector's ClientService (the HTTP
 * event transport): event sessions of signed on users (their security token), the events raised
 * through EnterpriseServer.raiseEvent for the event types the user subscribes to
 * (user.NAME.events in the settings), delivered until acknowledged, and the event catalog
 * (event.TYPE.category, event.TYPE.template, event.TYPE.schema).
 */
package standin.enterprise;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventServiceStandIn {

	/** One event session: its user, its state and its events not yet acknowledged. */
	private static class Session {
		final String user;

		boolean started;

		boolean closed;

		final LinkedList queue = new LinkedList();

		String[] pending;

		Session(String user) {
			this.user = user;
		}
	}

	private final StandInDirectory directory;

	private final HttpServer server;

	private final Map sessions = Collections.synchronizedMap(new HashMap());

	private long sequence;

	EventServiceStandIn(StandInDirectory directory, int port) throws IOException {
		this.directory = directory;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 20);
		server.createContext("/events", this::serve);
		server.start();
	}

	String getURL() {
		return "http://localhost:" + server.getAddress().getPort() + "/events";
	}

	void stop() {
		server.stop(0);
	}

	/** Puts the event into the sessions of the users who subscribe to its type. */
	void raise(String eventType, String environment, String payload) {
		String category = directory.setting("event." + eventType + ".category", "RTE");
		String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		synchronized (sessions) {
			for (Object o : sessions.values()) {
				Session s = (Session) o;
				if (!s.closed && directory.subscribes(s.user, eventType) && directory.mayUse(s.user, environment, null)) {
					synchronized (s) {
						s.queue.add(new String[] { category, eventType, environment, Long.toString(++sequence), time, payload });
						s.notifyAll();
					}
				}
			}
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		Map form = new HashMap();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		List reply = new ArrayList();
		try {
			answer(form, reply);
		} catch (InterruptedException e) {
			reply.clear();
			reply.add(new String[] { "status", "ERROR" });
			reply.add(new String[] { "message", "interrupted" });
		}
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < reply.size(); i++) {
			String[] line = (String[]) reply.get(i);
			text.append(line[0]).append('=').append(URLEncoder.encode(line[1] == null ? "" : line[1], StandardCharsets.UTF_8))
					.append('\n');
		}
		byte[] out = text.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(200, out.length);
		OutputStream os = exchange.getResponseBody();
		os.write(out);
		os.close();
	}

	private static void status(List reply, String status, String message) {
		reply.add(new String[] { "status", status });
		if (message != null) {
			reply.add(new String[] { "message", message });
		}
	}

	private void answer(Map form, List reply) throws InterruptedException {
		String op = (String) form.get("op");
		String user = (String) form.get("user");
		StandInDirectory.Login login = directory.login((String) form.get("token"));
		if (user == null || login == null || !login.user.equalsIgnoreCase(directory.canonicalUser(user))) {
			status(reply, "CREDENTIALS", "Invalid user or security token");
			return;
		}
		if ("createSession".equals(op)) {
			String id = directory.newHandle();
			sessions.put(id, new Session(login.user));
			status(reply, "OK", null);
			reply.add(new String[] { "session", id });
			return;
		}
		if (form.containsKey("session")) {
			session(op, (String) form.get("session"), form, reply);
			return;
		}
		catalog(op, login.user, form, reply);
	}

	private void session(String op, String id, Map form, List reply) throws InterruptedException {
		Session s = (Session) sessions.get(id);
		if (s == null || s.closed) {
			status(reply, "CLOSED", "Event session " + id + " is closed");
			return;
		}
		synchronized (s) {
			if ("startSession".equals(op)) {
				s.started = true;
			} else if ("stopSession".equals(op)) {
				s.started = false;
			} else if ("closeSession".equals(op)) {
				s.closed = true;
				sessions.remove(id);
			} else if ("acknowledge".equals(op)) {
				s.pending = null;
			} else if ("receive".equals(op)) {
				if (!s.started) {
					status(reply, "STOPPED", "Event session " + id + " is stopped");
					return;
				}
				long until = System.currentTimeMillis() + Long.parseLong((String) form.get("timeout"));
				while (s.pending == null && s.queue.isEmpty() && !s.closed && System.currentTimeMillis() < until) {
					s.wait(Math.max(1, until - System.currentTimeMillis()));
				}
				if (s.pending == null && !s.queue.isEmpty()) {
					s.pending = (String[]) s.queue.removeFirst();
				}
				status(reply, "OK", null);
				if (s.pending != null) {
					String[] names = { "category", "type", "environment", "sequence", "datetime", "payload" };
					for (int i = 0; i < names.length; i++) {
						reply.add(new String[] { names[i], s.pending[i] });
					}
				}
				return;
			} else {
				status(reply, "ERROR", "Unknown operation " + op);
				return;
			}
		}
		status(reply, "OK", null);
	}

	private void catalog(String op, String user, Map form, List reply) {
		String[] types = directory.events(user);
		if ("eventList".equals(op)) {
			status(reply, "OK", null);
			for (int i = 0; i < types.length; i++) {
				reply.add(new String[] { "item", types[i] });
			}
		} else if ("eventDefinitions".equals(op)) {
			String env = (String) form.get("filter");
			status(reply, "OK", null);
			for (int i = 0; i < types.length; i++) {
				if (env == null || directory.mayUse(user, env, null)) {
					String t = types[i];
					reply.add(new String[] { "item", directory.setting("event." + t + ".category", "RTE") + "," + t + ","
							+ (env == null ? "" : env) + "," + (directory.setting("event." + t + ".schema", null) != null) + ","
							+ (directory.setting("event." + t + ".template", null) != null) });
				}
			}
		} else if ("eventTemplate".equals(op) || "eventSchema".equals(op)) {
			String kind = "eventTemplate".equals(op) ? "template" : "schema";
			String document = directory.setting("event." + form.get("type") + "." + kind, null);
			if (document == null) {
				status(reply, "NOTSUPPORTED", "No " + kind + " for event " + form.get("type"));
			} else {
				status(reply, "OK", null);
				reply.add(new String[] { "document", document });
			}
		} else if ("subscriptions".equals(op)) {
			if (types.length == 0) {
				status(reply, "NOSUBSCRIBER", user + " subscribes to no events");
				return;
			}
			StringBuffer typeList = new StringBuffer();
			for (int i = 0; i < types.length; i++) {
				typeList.append(i == 0 ? "" : ";").append(directory.setting("event." + types[i] + ".category", "RTE"))
						.append('/').append(types[i]);
			}
			status(reply, "OK", null);
			reply.add(new String[] { "item", user + ",events of " + user + "," + typeList + ","
					+ directory.setting("user." + user + ".environments", "").replace(',', ';') });
		} else {
			status(reply, "ERROR", "Unknown operation " + op);
		}
	}
}
