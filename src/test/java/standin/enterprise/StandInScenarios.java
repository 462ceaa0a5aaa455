package standin.enterprise;

import com.brivoza.system.connector.OneWorldVersion;
import com.brivoza.system.kernel.GlossaryText;
import com.brivoza.system.kernel.LaunchUBE;
import com.brivoza.system.kernel.LaunchUBEException;
import com.brivoza.system.kernel.OCMInterface;
import com.brivoza.system.kernel.PrtInfo;
import com.brivoza.system.kernel.UBEVar;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.connector.dynamic.events.Subscriber;
import com.brivoza.system.net.JdeDataPacket;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeServerListener;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.security.SecurityServer;
import com.brivoza.system.security.SecurityServerInstance;
import com.brivoza.system.security.SecurityServerResponse;
import com.brivoza.system.xml.XMLRequest;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventMessage;
import com.drarirex.pt.e1.common.events.clientsvc.ClientService;

/**
 * Client calls against an enterprise server stand-in started for the call, run by the tests with
 * FreshRun (the settings of the scenario's jdeinterop.ini).
 */
public class StandInScenarios {

	private StandInScenarios() {
	}

	/** OneWorldVersion.GetEnterpriseServerVersion against the stand-in. */
	public static String version(String users, int port) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			return new OneWorldVersion().GetEnterpriseServerVersion(0);
		} finally {
			server.stop();
		}
	}

	/** An XML request (message 13513) to the stand-in; returns its answer. */
	public static String xmlRequest(String users, int port, String xml) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			return new XMLRequest("localhost", port, xml).execute(20000);
		} finally {
			server.stop();
		}
	}

	/**
	 * Signs on through the security server proxy: a wrong password, then the right one, a token
	 * validation, a password change and a sign-on with the new password. Returns what each step
	 * answered, separated by '|'.
	 */
	public static String security(String users, int port, String user, String password) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			SecurityServer security = SecurityServerInstance.getInstance();
			StringBuilder sb = new StringBuilder();
			// The wrong password is tried first; the password change comes after the token checks,
			// so the last two sign-ons show the old one refused and the new one accepted.
			SecurityServerResponse wrong = security.login(user, password + "x");
			sb.append("wrong:").append(wrong.isLoginValid());
			SecurityServerResponse interop = security.InteropLogin(user, password);
			sb.append("|interop:").append(interop.isLoginValid()).append(',').append(interop.getE1UserID());
			// Only whether a token came back is recorded, so the answer is the same on every run.
			sb.append(',').append(interop.getToken() != null && interop.getToken().getToken().length() > 0);
			sb.append(',').append(((com.brivoza.system.security.SecurityEntry) interop.getSecurityEntryMap().get(""))
					.getSecurityUser());
			SecurityServerResponse token = security.validateInteropToken(interop.getToken());
			sb.append("|token:").append(token.isLoginValid()).append(',').append(token.getE1UserID());
			SecurityServerResponse bogus = security.validateToken(new com.brivoza.system.security.SecurityToken("BOGUS"));
			sb.append("|bogus:").append(bogus.isLoginValid());
			SecurityServerResponse change = security.changePassword(null, user, password, "n3w");
			sb.append("|change:").append(change.isChangeOfPasswordValid());
			sb.append("|old:").append(security.login(user, password).isLoginValid());
			sb.append("|new:").append(security.login(user, "n3w").isLoginValid());
			return sb.toString();
		} finally {
			server.stop();
		}
	}

	/**
	 * Subscribes to an event type with a wrong and with the right password (Subscriber, message
	 * 12001), has the stand-in raise the event, and reads what arrives on the events port (as the
	 * connector's event queue handler listens). Returns "wrong:..|right:..|reached:..|event".
	 */
	public static String subscribe(String users, int port, int eventsPort) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		// The events listener is up before subscribing, so a raised event has somewhere to arrive;
		// it is stopped before the server.
		JdeServerListener events = new JdeServerListener(eventsPort, 5, 5);
		events.startListening();
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("wrong:").append(new Subscriber("JDE", "bad", "DV920", "localhost", port, "RTSOOUT", 10000)
					.subscribe(true, false));
			sb.append("|right:").append(new Subscriber("JDE", "JDE", "DV920", "localhost", port, "RTSOOUT", 10000)
					.subscribe(true, false));
			sb.append("|reached:").append(server.raiseEvent("RTSOOUT", "DV920", "<order id=\"7\"/>"));
			// RTPOOUT has no subscription, so the first message on the queue is expected to be the
			// RTSOOUT event.
			sb.append("|other:").append(server.raiseEvent("RTPOOUT", "DV920", "<po/>"));
			JdeMsg msg = events.getQueue(10000);
			// The event's name and payload are packets 8 and 9 of the message.
			String name = ((JdeUnicodePacket) msg.getPacket(8)).getString();
			byte[] payload = ((JdeDataPacket) msg.getPacket(9)).getData();
			sb.append('|').append(msg.getMsgHdr().getMsgType()).append(' ').append(name).append(' ')
					.append(new String(payload, 0, payload.length - 1, "UTF-8"));
			return sb.toString();
		} finally {
			events.stopListening();
			server.stop();
		}
	}

	/**
	 * An event session of the HTTP event service: the user signs on (interoperability token),
	 * opens and starts a session, the stand-in raises an event, the session receives it until it
	 * is acknowledged. Returns the steps' results separated by '|'.
	 */
	public static String eventSession(String users, int port) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			String url = server.startEventService(0);
			String token = SecurityServerInstance.getInstance().InteropLogin("JDE", "JDE").getToken().getToken();
			StringBuilder sb = new StringBuilder();
			ClientService bad = new ClientService(url);
			try {
				// A refused token shows as InvalidCredentialsException.
				bad.createEventSession(new ConnectorCredentials("JDE", "DV920", "NOTATOKEN"));
				sb.append("bad token accepted");
			} catch (com.drarirex.pt.e1.common.events.InvalidCredentialsException e) {
				sb.append("bad token refused");
			}
			ConnectorCredentials credentials = new ConnectorCredentials("JDE", "DV920", token);
			ClientService service = new ClientService(url);
			String session = service.createEventSession(credentials);
			try {
				// Receiving before the session is started is expected to throw; if it returns,
				// nothing is recorded.
				service.receive(credentials, session, 10);
			} catch (com.drarirex.pt.e1.common.events.clientsvc.ClientSessionStoppedException e) {
				sb.append("|stopped");
			}
			service.startSession(credentials, session);
			// Started but with no event raised yet, a short receive is expected to find nothing.
			sb.append("|none:").append(service.receive(credentials, session, 50));
			server.raiseEvent("RTSOOUT", "DV920", "<order/>");
			EventMessage first = service.receive(credentials, session, 5000);
			// Before the acknowledgement the same event is expected again, compared by sequence
			// number.
			EventMessage again = service.receive(credentials, session, 50);
			service.acknowledgeEvents(credentials, session);
			sb.append("|").append(first.getType()).append(' ').append(first.getEnvironment()).append(' ')
					.append(first.getXMLPayload()).append(" again:").append(again.getSequenceNumber() == first.getSequenceNumber());
			// After the acknowledgement nothing should remain.
			sb.append("|after ack:").append(service.receive(credentials, session, 50));
			sb.append("|list:").append(service.getEventList(credentials));
			sb.append("|subscriptions:").append(service.getSubscriptions(credentials).size());
			service.closeSession(credentials, session);
			try {
				// A closed session is expected to throw on receive; otherwise nothing is recorded.
				service.receive(credentials, session, 10);
			} catch (com.drarirex.pt.e1.common.events.clientsvc.ClientSessionClosedException e) {
				sb.append("|closed");
			}
			return sb.toString();
		} finally {
			server.stop();
		}
	}

	/**
	 * Only report, version and password vary between the submissions of the scenario.
	 */
	private static UBEVar report(String report, String version, String password) {
		UBEVar v = new UBEVar();
		v.setReport(report);
		v.setVersion(version);
		v.setMachineKey("WS1");
		v.setEnhv("DV920");
		v.setUser("JDE");
		v.setPwd(password);
		v.setRole("*ALL");
		v.setHostname("localhost");
		v.setError("");
		v.setLogFileName("");
		v.setPOTemplateName("");
		v.setJobQueue("QBATCH");
		v.setMenuSysCode("");
		v.setPrinter("");
		return v;
	}

	/**
	 * Submits a report with LaunchUBE (message 360) with the right and a wrong password, then with
	 * the keep-record argument set (and says when it was sent to install specs only), and reads
	 * an error text through GlossaryText (message 376, with its substitution).
	 */
	public static String launchReport(String users, int port) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		try {
			final HAP hap = new HAP("localhost", port);
			LaunchUBE.installOCM(new OCMInterface() {
				public HAP getHAP(UserEnv userEnv, String objectType, String objectName) {
					return hap;
				}

				public HAP getSecondaryHAP(UserEnv userEnv, String objectType, String objectName) {
					return hap;
				}
			});
			UserEnv env = new UserEnv("JDE", "JDE", "DV920");
			LaunchUBE ube = new LaunchUBE(env);
			StringBuilder sb = new StringBuilder();
			sb.append("job:").append(ube.execute(report("R0010P", "XJDE0001", "JDE"), new PrtInfo(), null, null, null, null));
			try {
				// The wrong password is expected to be refused with LaunchUBEException.
				ube.execute(report("R0010P", "XJDE0001", "bad"), new PrtInfo(), null, null, null, null);
				sb.append("|bad password accepted");
			} catch (LaunchUBEException e) {
				sb.append("|refused:").append(e.getMessage());
			}
			UBEVar kept = report("R0010P", "XJDE0001", "JDE");
			// The seventh argument is the keep-record one; kept is read after the call, as its
			// report flags are checked below.
			sb.append("|kept:").append(ube.execute("localhost", kept, new PrtInfo(), null, null, null, true, null, null, 0, null));
			sb.append((kept.getReportFlags() & LaunchUBE.eDRRPTSpecInstallOnly) != 0 ? " install only" : "");
			sb.append("|text:").append(GlossaryText.getAlphaDescription("0001", "R0010P", null, env));
			return sb.toString();
		} finally {
			server.stop();
		}
	}
}
