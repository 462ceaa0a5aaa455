/*
 * Each public method is one operation posted through the private call helper. That helper builds
 * the form, sends it over a new HTTP connection, parses the reply lines into a map and turns the
 * status into exceptions. Typed results are then built from that map, either from single fields or
 * from numbered item entries that split cuts at commas. The service URL is fixed at construction,
 * and no connection is kept between calls.
 */
package com.drarirex.pt.e1.common.events.clientsvc;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.system.lib.JdeProperty;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventMessage;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.EventTypeDefinition;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;
import com.drarirex.pt.e1.common.events.SubscribedToEventType;
import com.drarirex.pt.e1.common.events.Subscription;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Client of the event service of a transaction server over HTTP.
 * <p>
 * Each call is a POST of form fields to the service URL: <tt>op</tt> (the operation),
 * <tt>user</tt>, <tt>env</tt> and <tt>token</tt> (the credentials), <tt>session</tt> and the
 * operation's own fields. The answer is text, one <tt>name=value</tt> line a field (values URL
 * encoded, UTF-8); <tt>status</tt> is <tt>OK</tt> or the kind of failure (<tt>CREDENTIALS</tt>,
 * <tt>CLOSED</tt>, <tt>STOPPED</tt>, <tt>NOSUBSCRIBER</tt>, <tt>NOTSUPPORTED</tt>, <tt>ERROR</tt>)
 * with <tt>message</tt>; lists are repeated <tt>item</tt> lines. An event is the fields
 * <tt>category</tt>, <tt>type</tt>, <tt>environment</tt>, <tt>sequence</tt>,
 * <tt>datetime</tt> (yyyyMMddHHmmss) and <tt>payload</tt>; no event is an answer without
 * <tt>category</tt>.
 */
public class ClientService {

	/**
	 * Used for the request body, for URL encoding and decoding, and for reading the reply.
	 */
	private static final String ENCODING = "UTF-8";

	private final String serviceURL;

	/**
	 * Only held for callers through the accessors; call never sends it, and each session operation
	 * takes its id as an argument.
	 */
	private String sessionId;

	/**
	 * Uses the first URL of [EVENTS] eventServiceURL (URLs separated by '|').
	 */
	public ClientService() throws EventProcessingException {
		// Reads the configuration once; a later change of the property does not affect this
		// instance.
		this(firstServiceURL());
	}

	public ClientService(String serviceURL) {
		this.serviceURL = serviceURL;
	}

	private static String firstServiceURL() throws EventProcessingException {
		// An unset or empty property yields no tokens; for " first | second" only "first",
		// trimmed, is used.
		StringTokenizer st = new StringTokenizer(JdeProperty.getProperty("EVENTS", "eventServiceURL", ""), "|");
		if (!st.hasMoreTokens()) {
			throw new ClientServiceAccessException("No event service URL: [EVENTS] eventServiceURL is not set");
		}
		return st.nextToken().trim();
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	// ------------------------------------------------------------------ session

	/**
	 * Opens an event session for the user on the server and returns its id.
	 */
	public String createEventSession(ConnectorCredentials credentials)
			throws InvalidCredentialsException, EventProcessingException {
		// The id is the reply field session; an OK reply without that field returns null.
		return (String) call("createSession", credentials, null).get("session");
	}

	public void startSession(ConnectorCredentials credentials, String sessionId)
			throws InvalidCredentialsException, EventProcessingException {
		// Start, stop and close differ only in op and report failure only through call's
		// exceptions.
		call("startSession", credentials, fields("session", sessionId));
	}

	public void stopSession(ConnectorCredentials credentials, String sessionId)
			throws InvalidCredentialsException, EventProcessingException {
		call("stopSession", credentials, fields("session", sessionId));
	}

	public void closeSession(ConnectorCredentials credentials, String sessionId)
			throws InvalidCredentialsException, EventProcessingException {
		call("closeSession", credentials, fields("session", sessionId));
	}

	/**
	 * Waits up to timeoutInMs for the next event of the session; null when none came.
	 */
	public EventMessage receive(ConnectorCredentials credentials, String sessionId, long timeoutInMs)
			throws InvalidCredentialsException, EventProcessingException {
		// No connect or read timeout is set on the connection, so this side waits as long as the
		// server takes to answer.
		Map reply = call("receive", credentials, fields("session", sessionId, "timeout", Long.toString(timeoutInMs)));
		// An OK reply without category means no event arrived within the timeout.
		if (reply.get("category") == null) {
			return null;
		}
		// A missing or non-numeric sequence throws NumberFormatException, which is not wrapped in
		// EventProcessingException.
		long sequence = Long.parseLong((String) reply.get("sequence"));
		return new EventMessage((String) reply.get("category"), (String) reply.get("type"),
				(String) reply.get("environment"), sequence, toCalendar((String) reply.get("datetime")),
				(String) reply.get("payload"));
	}

	/**
	 * Confirms the events received so far in the session, which the server then forgets.
	 */
	public void acknowledgeEvents(ConnectorCredentials credentials, String sessionId)
			throws InvalidCredentialsException, EventProcessingException {
		call("acknowledge", credentials, fields("session", sessionId));
	}

	// ------------------------------------------------------------------ catalog

	/**
	 * Returns the names (String) of the event types the user may subscribe to.
	 */
	public LinkedList getEventList(ConnectorCredentials credentials)
			throws InvalidCredentialsException, EventProcessingException {
		// Items are copied into a LinkedList in the order the server sent them.
		return new LinkedList(items(call("eventList", credentials, null)));
	}

	/**
	 * Returns the event types (EventTypeDefinition) matching the filter (an environment name).
	 */
	public LinkedList getEventList(ConnectorCredentials credentials, String filter)
			throws InvalidCredentialsException, EventProcessingException {
		// The filter goes as its own field; env in the form still comes from the credentials.
		return definitions(call("eventDefinitions", credentials, fields("filter", filter)));
	}

	/**
	 * Returns the event types (EventTypeDefinition) of the environment.
	 */
	public LinkedList getEventListForEnv(ConnectorCredentials credentials, String environment)
			throws InvalidCredentialsException, EventProcessingException {
		// With credentials, env is sent twice, first from the credentials and then this
		// environment; which one counts is up to the server.
		return definitions(call("eventDefinitions", credentials, fields("env", environment, "filter", environment)));
	}

	public String getEventTemplate(ConnectorCredentials credentials, String host, int port, String category,
			String type, String environment)
			throws NotSupportedException, InvalidCredentialsException, EventProcessingException {
		// Allows NOTSUPPORTED so that call returns the reply and document() turns it into
		// NotSupportedException; the template and schema requests differ only in op.
		return document(call("eventTemplate", credentials,
				fields("host", host, "port", Integer.toString(port), "category", category, "type", type, "eventEnv",
						environment), NOT_SUPPORTED));
	}

	public String getEventSchema(ConnectorCredentials credentials, String host, int port, String category,
			String type, String environment)
			throws NotSupportedException, InvalidCredentialsException, EventProcessingException {
		return document(call("eventSchema", credentials,
				fields("host", host, "port", Integer.toString(port), "category", category, "type", type, "eventEnv",
						environment), NOT_SUPPORTED));
	}

	/**
	 * Returns the subscriptions (Subscription) of the user. Each item is
	 * "name,description,category/type;...,environment;...".
	 */
	public LinkedList getSubscriptions(ConnectorCredentials credentials)
			throws InvalidCredentialsException, NoSubscriberException, EventProcessingException {
		// NOSUBSCRIBER is let through call and turned into NoSubscriberException here, since call
		// cannot throw that type.
		Map reply = call("subscriptions", credentials, null, NO_SUBSCRIBER);
		if (NO_SUBSCRIBER.equals(reply.get("status"))) {
			throw new NoSubscriberException((String) reply.get("message"));
		}
		LinkedList list = new LinkedList();
		List items = items(reply);
		for (int i = 0; i < items.size(); i++) {
			// A limit of 4 keeps further commas in the environments part:
			// "S1,Daily,SALES/ORDER;HR/HIRE,E1;E2" gives two types and the environments E1 and E2.
			String[] parts = split((String) items.get(i), ',', 4);
			Set types = new HashSet();
			// A limit of -1 keeps every part; empty ones, as from an empty string or a trailing
			// ';', are skipped below.
			String[] t = split(parts[2], ';', -1);
			for (int j = 0; j < t.length; j++) {
				if (t[j].length() > 0) {
					// A type without '/' gets an empty type name, because split pads the result to
					// two parts.
					String[] ct = split(t[j], '/', 2);
					types.add(new SubscribedToEventType(ct[0], ct[1]));
				}
			}
			Set envs = new HashSet();
			String[] e = split(parts[3], ';', -1);
			for (int j = 0; j < e.length; j++) {
				if (e[j].length() > 0) {
					envs.add(e[j]);
				}
			}
			list.add(new Subscription(parts[0], parts[1], types, envs));
		}
		return list;
	}

	// ------------------------------------------------------------------ protocol

	private static final String NOT_SUPPORTED = "NOTSUPPORTED";

	private static final String NO_SUBSCRIBER = "NOSUBSCRIBER";

	/**
	 * An OK reply without a document field returns null.
	 */
	private static String document(Map reply) throws NotSupportedException {
		if (NOT_SUPPORTED.equals(reply.get("status"))) {
			throw new NotSupportedException((String) reply.get("message"));
		}
		return (String) reply.get("document");
	}

	/**
	 * Packs alternating names and values into an array; call reads them in pairs and drops an odd
	 * last entry.
	 */
	private static String[] fields(String... namesAndValues) {
		return namesAndValues;
	}

	/**
	 * Posts the operation; answers of status OK, and of the statuses in allowed, are returned,
	 * every other status is thrown.
	 */
	private Map call(String op, ConnectorCredentials credentials, String[] extra, String... allowed)
			throws InvalidCredentialsException, EventProcessingException {
		// The form carries op first, then user, env and token, then the extra fields in the order
		// given.
		StringBuffer form = new StringBuffer(200);
		append(form, "op", op);
		// With null credentials, none of user, env or token is sent.
		if (credentials != null) {
			append(form, "user", credentials.getUsername());
			append(form, "env", credentials.getEnvironment());
			append(form, "token", credentials.getSecurityToken());
		}
		if (extra != null) {
			for (int i = 0; i + 1 < extra.length; i += 2) {
				append(form, extra[i], extra[i + 1]);
			}
		}
		String answer;
		try {
			// Opens a new connection for every call.
			HttpURLConnection conn = (HttpURLConnection) new URL(serviceURL).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes(ENCODING));
			out.close();
			// Any status other than 200, including other 2xx codes, fails before the body is read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new ClientServiceAccessException("Event service " + serviceURL + " answered HTTP "
						+ conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			// read returns -1 at the end of the stream and never 0 for a non-empty buffer, so the
			// loop runs until the end.
			while ((n = in.read(b)) > 0) {
				buf.write(b, 0, n);
			}
			in.close();
			// The reply is decoded as a whole after all bytes are in, so multi-byte characters
			// split across reads stay intact.
			answer = buf.toString(ENCODING);
		} catch (IOException e) {
			// A malformed URL is also an IOException and ends here.
			throw new ClientServiceAccessException("Unable to connect to transaction server " + serviceURL + ": " + e,
					e);
		}
		Map reply = parse(answer);
		String status = (String) reply.get("status");
		String message = (String) reply.get("message");
		// A reply without a status line has a null status; with no message either, it ends below
		// as "receive failed: null".
		if ("OK".equals(status) || java.util.Arrays.asList(allowed).contains(status)) {
			return reply;
		}
		// Specific statuses map to their own exceptions, so callers can tell bad credentials and
		// closed or stopped sessions apart from other failures.
		if ("CREDENTIALS".equals(status)) {
			throw new InvalidCredentialsException(message);
		}
		if ("CLOSED".equals(status)) {
			throw new ClientSessionClosedException(message);
		}
		if ("STOPPED".equals(status)) {
			throw new ClientSessionStoppedException(message);
		}
		// Covers ERROR, NOSUBSCRIBER and NOTSUPPORTED when they are not allowed, plus any unknown
		// status; the message is preferred over the status in the text.
		throw new EventProcessingException(op + " failed: " + (message == null ? status : message));
	}

	private static void append(StringBuffer form, String name, String value) {
		// A null value leaves out the whole field, name included.
		if (value == null) {
			return;
		}
		// '&' goes before every field but the first; names are appended as they are and only
		// values are URL encoded, so names must already be form-safe.
		if (form.length() > 0) {
			form.append('&');
		}
		try {
			form.append(name).append('=').append(URLEncoder.encode(value, ENCODING));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reads the name=value lines; repeated "item" lines are kept in order under "item.0",
	 * "item.1" ...
	 */
	private static Map parse(String answer) {
		Map reply = new LinkedHashMap();
		int items = 0;
		// Both \r and \n are delimiters and empty tokens are skipped, so CRLF, LF and blank lines
		// all parse.
		StringTokenizer lines = new StringTokenizer(answer, "\r\n");
		while (lines.hasMoreTokens()) {
			String line = lines.nextToken();
			int eq = line.indexOf('=');
			// Lines without '=' or starting with '=' (an empty name) are ignored.
			if (eq <= 0) {
				continue;
			}
			// The name is trimmed; the value is everything after the first '=', URL-decoded, so
			// '+' becomes a space.
			String name = line.substring(0, eq).trim();
			String value;
			try {
				value = URLDecoder.decode(line.substring(eq + 1), ENCODING);
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
			if ("item".equals(name)) {
				// Three item lines become item.0, item.1 and item.2, in order of arrival.
				name = "item." + items++;
			}
			// Other repeated names overwrite each other, so the last line wins.
			reply.put(name, value);
		}
		return reply;
	}

	private static List items(Map reply) {
		List list = new ArrayList();
		// Stops at the first missing index; parse numbers items without gaps, so every item is
		// read.
		for (int i = 0; reply.containsKey("item." + i); i++) {
			list.add(reply.get("item." + i));
		}
		return list;
	}

	/**
	 * Items "category,type,environment,hasSchema,hasTemplate".
	 */
	private static LinkedList definitions(Map reply) {
		LinkedList list = new LinkedList();
		List items = items(reply);
		for (int i = 0; i < items.size(); i++) {
			// A limit of 5 leaves any extra commas in the template flag; a flag other than "true"
			// (case ignored) reads as false.
			String[] p = split((String) items.get(i), ',', 5);
			list.add(new EventTypeDefinition(p[0], p[1], p[2], Boolean.valueOf(p[3]).booleanValue(),
					Boolean.valueOf(p[4]).booleanValue()));
		}
		return list;
	}

	/**
	 * Splits into exactly n parts (missing ones empty), or into all parts when n < 0.
	 */
	private static String[] split(String s, char sep, int n) {
		List parts = new ArrayList();
		int start = 0;
		// With n > 0 at most n-1 cuts are made, so the last part keeps the rest: split("a,b,c",
		// ',', 2) gives "a" and "b,c"; n of 0 makes no cut.
		while (n < 0 || parts.size() < n - 1) {
			int i = s.indexOf(sep, start);
			if (i < 0) {
				break;
			}
			parts.add(s.substring(start, i));
			start = i + 1;
		}
		// The tail after the last cut is always added, so the result has at least one part, even
		// for an empty string.
		parts.add(s.substring(start));
		// Pads with empty strings: split("a", ',', 3) gives "a", "" and "".
		while (n > 0 && parts.size() < n) {
			parts.add("");
		}
		return (String[]) parts.toArray(new String[parts.size()]);
	}

	private static JDECalendar toCalendar(String dateTime) throws EventProcessingException {
		// A missing value or one shorter than 14 characters gives a null date, not an error;
		// characters after the 14th are ignored.
		if (dateTime == null || dateTime.length() < 14) {
			return null;
		}
		try {
			// The two month digits are reduced by one before being passed, so 01 becomes 0; the
			// other fields pass as read.
			return new JDECalendar(Integer.parseInt(dateTime.substring(0, 4)), Integer.parseInt(dateTime.substring(4, 6)) - 1,
				Integer.parseInt(dateTime.substring(6, 8)), Integer.parseInt(dateTime.substring(8, 10)),
				Integer.parseInt(dateTime.substring(10, 12)), Integer.parseInt(dateTime.substring(12, 14)));
		} catch (Exception e) {
			// Non-digit characters make parseInt fail; that failure, or one from the JDECalendar
			// constructor, becomes EventProcessingException.
			throw new EventProcessingException("Invalid event date " + dateTime, e);
		}
	}
}
