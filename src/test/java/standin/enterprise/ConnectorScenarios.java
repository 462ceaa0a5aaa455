package standin.enterprise;

import com.brivoza.system.connector.OneWorldInterface;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.InvalidLoginException;
import com.brivoza.system.connector.dynamic.callmethod.BSFNExecutionException;
import com.brivoza.system.connector.dynamic.callmethod.BSFNExecutionWarning;
import com.brivoza.system.connector.dynamic.callmethod.ExecutableMethod;
import com.brivoza.system.connector.dynamic.spec.source.BSFNMethod;
import com.brivoza.system.connector.dynamic.spec.SpecFailureException;
import com.brivoza.system.connector.dynamic.spec.source.ImageBSFNSpecSource;
import com.brivoza.system.connector.dynamic.spec.source.InvalidSpecSourceException;
import com.brivoza.system.connector.dynamic.spec.source.OneworldBSFNSpecSource;

import com.brivoza.system.connector.dynamic.events.EventSource;
import com.brivoza.system.connector.dynamic.newevents.AsyncEventSession;
import com.brivoza.system.connector.dynamic.newevents.EventObject;
import com.brivoza.system.connector.dynamic.newevents.EventService;
import com.brivoza.system.connector.dynamic.newevents.EventSession;
import com.brivoza.system.connector.dynamic.newevents.SyncEventSession;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Business function calls through the Java connectors against a stand-in started for the call.
 */
public class ConnectorScenarios {

	private ConnectorScenarios() {
	}

	/** A generated parameter set: fixed items, and the field name of an item for its errors. */
	public static class Params extends FixedItems {
		Params(String format, Object... items) {
			super(format, items);
		}

		public String getFieldName(String id) {
			return "item" + id;
		}
	}

	/**
	 * Dynamic connector: signs on, runs AddNumbers and an unknown function with specs from the
	 * spec image, refuses a wrong password and signs off.
	 */
	public static String dynamicConnector(String users, int port, String specImage) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			Connector connector = Connector.getInstance();
			int session = connector.login("JDE", "JDE", "DV920", "*ALL");
			ImageBSFNSpecSource specs = new ImageBSFNSpecSource(new StringReader(specImage));
			StringBuilder sb = new StringBuilder();

			ExecutableMethod add = specs.getBSFNMethod("AddNumbers").createExecutable();
			add.setValue("mnFirst", "2.5");
			add.setValue("mnSecond", "40");
			BSFNExecutionWarning warning = add.execute(session);
			sb.append("sum:").append(add.getValueString("mnSum")).append(" warnings:").append(warning);

			BSFNMethod missing = specs.getBSFNMethod("NoSuchFunction");
			try {
				ExecutableMethod call = missing.createExecutable();
				call.setValue("szName", "x");
				call.execute(session);
				sb.append("|unknown function ran");
			} catch (BSFNExecutionException e) {
				sb.append("|unknown:").append(String.join(",", e.getErrorList()));
			}

			try {
				connector.login("JDE", "wrong", "DV920", "*ALL");
				sb.append("|wrong password accepted");
			} catch (InvalidLoginException e) {
				sb.append("|refused:").append(e.getMessage());
			}
			connector.logoff(session);
			sb.append("|signed on after logoff:").append(connector.isLoggedIn(session));
			return sb.toString();
		} finally {
			server.stop();
		}
	}

	/**
	 * Online spec source: a signed-on user (no spec image) runs AddNumbers and ToUpperCase with the
	 * templates the stand-in answers for the functions F9862 names; a function the stand-in does not
	 * define and one F9862 does not name fail.
	 */
	public static String onlineSpecSource(String users, int port) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			Connector connector = Connector.getInstance();
			int session = connector.login("JDE", "JDE", "DV920", "*ALL");
			OneworldBSFNSpecSource specs = new OneworldBSFNSpecSource(session);
			ExecutableMethod add = specs.getBSFNMethod("AddNumbers").createExecutable();
			add.setValue("mnFirst", "2.5");
			add.setValue("mnSecond", "40");
			add.execute(session);
			ExecutableMethod upper = specs.getBSFNMethod("ToUpperCase").createExecutable();
			upper.setValue("szText", "online");
			upper.execute(session);
			StringBuilder sb = new StringBuilder("sum:").append(add.getValueString("mnSum")).append(" text:")
					.append(upper.getValueString("szText"));
			for (String name : new String[] { "NotDefined", "NoSuchFunction" }) {
				try {
					specs.getBSFNMethod(name);
					sb.append("|found ").append(name);
				} catch (SpecFailureException | InvalidSpecSourceException e) {
					sb.append('|').append(e.getClass().getSimpleName()).append(": ").append(e.getMessage());
				}
			}
			connector.logoff(session);
			return sb.toString();
		} finally {
			server.stop();
		}
	}

	/**
	 * Classic connector: signs on, runs business functions through OneWorldInterface in auto
	 * commit and in a manual commit transaction, sends an XML request and signs off.
	 */
	public static String classicConnector(String users, int port) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			com.brivoza.system.connector.Connector connector = new com.brivoza.system.connector.Connector();
			int session = connector.Login("JDE", "JDE", "DV920");
			StringBuilder sb = new StringBuilder();

			OneWorldInterface bsfn = (OneWorldInterface) connector.CreateBusinessObject("Connector::OneWorldInterface",
					session);
			Params sum = new Params("mmm", new BigDecimal("2.5"), new BigDecimal("40"), BigDecimal.ZERO);
			sb.append("rc ").append(bsfn.ExecuteBSFN("AddNumbers", session, sum, connector)).append(" sum:")
					.append(sum.getItem(2));
			sb.append("|rc ").append(bsfn.ExecuteBSFN("NoSuchFunction", session, new Params("c10", "x"), connector))
					.append(' ').append(bsfn.GetErrorAt(0));

			bsfn.BeginTransaction(connector, session);
			bsfn.ExecuteBSFN("SetStoredValue", session, new Params("c20c20", "colour", "blue"), connector);
			OneWorldInterface reader = new OneWorldInterface();
			Params before = new Params("c20c20", "colour", "");
			sb.append("|before commit: rc ").append(reader.ExecuteBSFN("GetStoredValue", session, before, connector))
					.append(" [").append(before.getItem(1)).append("] ").append(reader.GetWarningAt(0));
			bsfn.PrepareToCommit();
			bsfn.Commit();
			Params after = new Params("c20c20", "colour", "");
			reader.ExecuteBSFN("GetStoredValue", session, after, connector);
			sb.append("|after commit: [").append(after.getItem(1)).append(']');
			bsfn.ExecuteBSFN("SetStoredValue", session, new Params("c20c20", "colour", "red"), connector);
			reader.ExecuteBSFN("GetStoredValue", session, after, connector);
			sb.append("|next call: [").append(after.getItem(1)).append(']');

			String reply = connector.executeXMLRequest("<?xml version=\"1.0\"?><jdeRequest type=\"callmethod\" user=\"JDE\""
					+ " pwd=\"JDE\" environment=\"DV920\" role=\"*ALL\"><callMethod name=\"AddNumbers\"><params>"
					+ "<param name=\"a\">1</param><param name=\"b\">2</param><param name=\"sum\">0</param>"
					+ "</params></callMethod></jdeRequest>");
			sb.append("|xml:").append(reply.substring(reply.indexOf("<params>"), reply.indexOf("</params>") + 9));

			connector.Logoff(session);
			sb.append("|signed on after logoff:").append(connector.IsLoggedIn(session));
			return sb.toString();
		} finally {
			server.stop();
		}
	}

	/**
	 * Classic connector: begins a manual commit transaction, runs a business function in it,
	 * begins another and commits that one; returns whether the session still holds transactions
	 * open on the server, and the committed value of each transaction's key.
	 */
	public static String classicTransactionBegunTwice(String users, int port) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			com.brivoza.system.connector.Connector connector = new com.brivoza.system.connector.Connector();
			int session = connector.Login("JDE", "JDE", "DV920");
			OneWorldInterface bsfn = (OneWorldInterface) connector.CreateBusinessObject("Connector::OneWorldInterface",
					session);
			bsfn.BeginTransaction(connector, session);
			bsfn.ExecuteBSFN("SetStoredValue", session, new Params("c20c20", "colour", "blue"), connector);
			bsfn.BeginTransaction(connector, session);
			bsfn.ExecuteBSFN("SetStoredValue", session, new Params("c20c20", "size", "large"), connector);
			bsfn.PrepareToCommit();
			bsfn.Commit();
			boolean open = false;
			com.brivoza.system.kernel.RemoteEnv[] envs = connector.getUserSession(session).getUserEnv().getRemoteEnvs();
			for (int i = 0; i < envs.length; i++) {
				open |= envs[i].hasOnGoingTransactions();
			}
			OneWorldInterface reader = new OneWorldInterface();
			Params colour = new Params("c20c20", "colour", "");
			reader.ExecuteBSFN("GetStoredValue", session, colour, connector);
			Params size = new Params("c20c20", "size", "");
			reader.ExecuteBSFN("GetStoredValue", session, size, connector);
			connector.Logoff(session);
			return "open:" + open + " colour:[" + colour.getItem(1) + "] size:[" + size.getItem(1) + "]";
		} finally {
			server.stop();
		}
	}

	/**
	 * Event service over the HTTP transport (httpPort) or the JMS one (httpPort 0): a synchronous
	 * session receives a raised event until it is acknowledged, an asynchronous one hands events to
	 * its listener.
	 */
	public static String eventService(String users, int port, int httpPort) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		ClassLoader caller = Thread.currentThread().getContextClassLoader();
		try {
			if (httpPort != 0) {
				server.startEventService(httpPort);
			} else {
				// the naming stand-in is found through the context class loader: the scenario's
				Thread.currentThread().setContextClassLoader(ConnectorScenarios.class.getClassLoader());
				server.startJmsEventService("ConnectorService");
			}
			Connector connector = Connector.getInstance();
			int session = connector.login("JDE", "JDE", "DV920", "*ALL");
			StringBuilder sb = new StringBuilder();

			SyncEventSession sync = EventService.getInstance().getSyncEventSession(session, EventSession.CLIENT_ACKNOWLEDGE);
			sync.start();
			sb.append("none:").append(sync.receive(100));
			server.raiseEvent("RTSOOUT", "DV920", "<order/>");
			EventObject event = sync.receive(10000);
			sb.append("|").append(event.getType()).append(' ').append(event.getEnvironment()).append(' ')
					.append(event.getXMLPayload());
			event.acknowledge();
			sb.append("|after ack:").append(sync.receive(100));
			sync.stop();
			sync.close();
			sb.append("|types:").append(EventService.getEventList(session));

			final BlockingQueue<EventObject> received = new LinkedBlockingQueue<EventObject>();
			AsyncEventSession async = EventService.getInstance().getAsyncEventSession(session, EventSession.AUTO_ACKNOWLEDGE);
			async.registerListener(new com.brivoza.system.connector.dynamic.newevents.EventListener() {
				public void onEvent(EventObject e) {
					received.add(e);
				}
			});
			async.start();
			server.raiseEvent("RTSOOUT", "DV920", "<order n=\"2\"/>");
			EventObject pushed = received.poll(30, TimeUnit.SECONDS);
			sb.append("|listener:").append(pushed == null ? null : pushed.getXMLPayload());
			async.stop();
			async.close();
			connector.logoff(session);
			return sb.toString();
		} finally {
			Thread.currentThread().setContextClassLoader(caller);
			server.stop();
		}
	}

	/**
	 * HTTP event transport with two event services (httpPort, httpPort2): a synchronous session gets
	 * the event of each service, and keeps its own sessions when a second session of the user closes.
	 */
	public static String twoEventServices(String users, int port, int httpPort, int httpPort2) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		server.startEventService(httpPort);
		EventServiceStandIn second = new EventServiceStandIn(StandInDirectory.getCurrent(), httpPort2);
		try {
			Connector connector = Connector.getInstance();
			int session = connector.login("JDE", "JDE", "DV920", "*ALL");
			SyncEventSession sync = EventService.getInstance().getSyncEventSession(session, EventSession.CLIENT_ACKNOWLEDGE);
			sync.start();
			EventService.getInstance().getSyncEventSession(session, EventSession.CLIENT_ACKNOWLEDGE).close();
			server.raiseEvent("RTSOOUT", "DV920", "<a/>");
			second.raise("RTSOOUT", "DV920", "<b/>");
			Set<String> payloads = new TreeSet<String>();
			for (int i = 0; i < 2; i++) {
				EventObject event = sync.receive(1000);
				payloads.add(event == null ? "none" : event.getXMLPayload());
				if (event != null) {
					event.acknowledge();
				}
			}
			sync.close();
			connector.logoff(session);
			return payloads.toString();
		} finally {
			second.stop();
			server.stop();
		}
	}

	/**
	 * Event source with two sessions of one user listening to one event type: the first session's
	 * listener is removed twice, the second one's still gets the raised event.
	 */
	public static String eventSourceRemovedTwice(String users, int port) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		EventSource source = null;
		try {
			Connector connector = Connector.getInstance();
			int first = connector.login("JDE", "JDE", "DV920", "*ALL");
			int second = connector.login("JDE", "JDE", "DV920", "*ALL");
			Listener removed = new Listener("RTSOOUT");
			Listener kept = new Listener("RTSOOUT");
			source = EventSource.getInstance();
			source.addListener(removed, first);
			source.addListener(kept, second);
			source.removeListener(removed, first);
			source.removeListener(removed, first);
			int reached = server.raiseEvent("RTSOOUT", "DV920", "<order/>");
			Object event = kept.events.poll(10, TimeUnit.SECONDS);
			connector.logoff(first);
			connector.logoff(second);
			return "reached:" + reached + "|" + (event == null ? null : ((com.brivoza.system.connector.dynamic.events.EventObject) event).getData());
		} finally {
			if (source != null) {
				source.destroy();
			}
			server.stop();
		}
	}

	/** EventService on the MOCK transport: a signed-on user's listener gets the transport's own event. */
	public static String mockEventService(String users, int port) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			Connector connector = Connector.getInstance();
			int session = connector.login("JDE", "JDE", "DV920", "*ALL");
			final BlockingQueue<EventObject> received = new LinkedBlockingQueue<EventObject>();
			AsyncEventSession async = EventService.getInstance().getAsyncEventSession(session, EventSession.AUTO_ACKNOWLEDGE);
			async.registerListener(received::add);
			async.start();
			EventObject event = received.poll(10, TimeUnit.SECONDS);
			async.stop();
			async.close();
			connector.logoff(session);
			return event == null ? null : event.getSequenceNumber() + " " + event.getXMLPayload() + " " + event.getDateTime().getClass().getSimpleName();
		} finally {
			server.stop();
		}
	}

	/**
	 * HTTP event transport: an asynchronous session stops before it is started; its listener throws
	 * on the raised event, is told of the error and the session closes, and stays closed when stopped.
	 */
	public static String failingListener(String users, int port, int httpPort) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			server.startEventService(httpPort);
			Connector connector = Connector.getInstance();
			int session = connector.login("JDE", "JDE", "DV920", "*ALL");
			final BlockingQueue<String> errors = new LinkedBlockingQueue<String>();
			AsyncEventSession async = EventService.getInstance().getAsyncEventSession(session, EventSession.AUTO_ACKNOWLEDGE);
			async.registerListener(new com.brivoza.system.connector.dynamic.newevents.EventErrorListener() {
				public void onEvent(EventObject e) {
					throw new IllegalStateException("listener failed");
				}

				public void onError(String message, Throwable t) {
					errors.add(message);
				}
			});
			async.stop();
			async.start();
			server.raiseEvent("RTSOOUT", "DV920", "<order/>");
			String error = errors.poll(10, TimeUnit.SECONDS);
			for (int i = 0; i < 100 && !async.isClosed(); i++) {
				Thread.sleep(100);
			}
			async.stop();
			boolean closed = async.isClosed();
			connector.logoff(session);
			return "error:" + error + "|closed:" + closed;
		} finally {
			server.stop();
		}
	}

	/** A listener of one event type that queues the events it gets. */
	static class Listener implements com.brivoza.system.connector.dynamic.events.EventListener {
		final BlockingQueue events = new LinkedBlockingQueue();

		private String type;

		private boolean paused;

		Listener(String type) {
			this.type = type;
		}

		public String getEventType() {
			return type;
		}

		public void setEventType(String eventType) {
			type = eventType;
		}

		public boolean isPaused() {
			return paused;
		}

		public void setPause(boolean pauseState) {
			paused = pauseState;
		}

		public void onOneWorldEvent(com.brivoza.system.connector.dynamic.events.EventObject e) {
			events.add(e);
		}
	}

	/**
	 * Event source: a listener subscribes at the enterprise server, gets the raised event on the
	 * event port, and is unsubscribed when removed.
	 */
	public static String eventSource(String users, int port) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		EventSource source = null;
		try {
			Connector connector = Connector.getInstance();
			int session = connector.login("JDE", "JDE", "DV920", "*ALL");
			Listener listener = new Listener("RTSOOUT");
			source = EventSource.getInstance();
			source.addListener(listener, session);
			StringBuilder sb = new StringBuilder();
			sb.append("subscribers:").append(server.raiseEvent("RTSOOUT", "DV920", "<order/>"));
			com.brivoza.system.connector.dynamic.events.EventObject event =
					(com.brivoza.system.connector.dynamic.events.EventObject) listener.events.poll(30, TimeUnit.SECONDS);
			sb.append("|").append(event.getType()).append(' ').append(event.getEnviron()).append(' ').append(event.getData());
			source.removeListener(listener, session);
			sb.append("|after remove:").append(server.raiseEvent("RTSOOUT", "DV920", "<order/>"));
			connector.logoff(session);
			return sb.toString();
		} finally {
			if (source != null) {
				source.destroy();
			}
			server.stop();
		}
	}
}
