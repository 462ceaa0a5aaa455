package oracle.e1.bssvfoundation.impl.jdenet;

import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeNetUtil;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;
import com.brivoza.system.security.SecurityServerInstance;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Map;

import oracle.e1.bssvfoundation.BSSVTestSystem;
import oracle.e1.bssvfoundation.impl.services.BSFNService;
import standin.enterprise.EnterpriseServer;

/**
 * CallSBF requests (16202) to the business services listener, signed on to the enterprise server
 * stand-in and the test database. Run by the tests with FreshRun.
 */
public class CallSBFScenario {

	private CallSBFScenario() {
	}

	/**
	 * Starts the listener (cluster mode: it records itself in F986102), calls EchoService.upper with
	 * the text, then a class that does not exist, and stops the listener; returns for each call the
	 * return code and the text of the value object XML, then the F986102 row while running and after
	 * the stop, separated by '|'.
	 */
	static String call(String users, int port, String url, int sbfPort, String text) throws Exception {
		BSSVTestSystem.create(url);
		EnterpriseServer server = EnterpriseServer.start(users, port);
		JdeListenerController controller = JdeListenerController.getInstance();
		try {
			if (!controller.startListening()) {
				return "listener not started";
			}
			String token = SecurityServerInstance.getInstance().InteropLogin("JDE", "JDE").getToken().getToken();
			String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><echo-v-o text=\"" + text + "\"/>";
			String answer = send(sbfPort, token, EchoService.class.getName(), "upper", xml) + "|"
					+ send(sbfPort, token, "oracle.e1.bssvfoundation.impl.jdenet.NoSuchService", "upper", xml);
			answer += "|" + serverStatus(url);
			controller.stopListening();
			return answer + "|" + serverStatus(url);
		} finally {
			controller.stopListening();
			JdeConnectionManager.getManager().closeAllConnections();
			server.stop();
		}
	}

	/**
	 * Starts the listener and calls SumService.add, which runs the business function AddNumbers
	 * through BSFNService; returns the return code and the value object.
	 */
	static String callBSFN(String users, int port, int sbfPort) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		JdeListenerController controller = JdeListenerController.getInstance();
		try {
			if (!controller.startListening()) {
				return "listener not started";
			}
			String token = SecurityServerInstance.getInstance().InteropLogin("JDE", "JDE").getToken().getToken();
			return send(sbfPort, token, SumService.class.getName(), "add",
					"<?xml version=\"1.0\" encoding=\"UTF-8\"?><echo-v-o text=\"2.5 40\"/>");
		} finally {
			controller.stopListening();
			JdeConnectionManager.getManager().closeAllConnections();
			server.stop();
		}
	}

	/**
	 * Calls SumService.add, ends the call's user session, and calls it again in a new session;
	 * returns the two answers and the number of spec sources BSFNService keeps after them.
	 */
	static String callBSFNTwice(String users, int port, int sbfPort) throws Exception {
		EnterpriseServer server = EnterpriseServer.start(users, port);
		JdeListenerController controller = JdeListenerController.getInstance();
		try {
			if (!controller.startListening()) {
				return "listener not started";
			}
			Field field = BSFNService.class.getDeclaredField("sSpecSources");
			field.setAccessible(true);
			Map sources = (Map) field.get(null);
			String[] numbers = { "2.5 40", "1 2" };
			String answer = "";
			for (int i = 0; i < numbers.length; i++) {
				if (i > 0) {
					// the session of the first call ends
					Connector.getInstance().logoff(((Integer) sources.keySet().iterator().next()).intValue());
				}
				String token = SecurityServerInstance.getInstance().InteropLogin("JDE", "JDE").getToken().getToken();
				answer += send(sbfPort, token, SumService.class.getName(), "add",
						"<?xml version=\"1.0\" encoding=\"UTF-8\"?><echo-v-o text=\"" + numbers[i] + "\"/>") + "|";
			}
			return answer + "spec sources: " + sources.size();
		} finally {
			controller.stopListening();
			JdeConnectionManager.getManager().closeAllConnections();
			server.stop();
		}
	}

	/** The row of this server in F986102: environment, host, port and status. */
	private static String serverStatus(String url) throws Exception {
		try (Connection c = DriverManager.getConnection(url, "JDE", "JDE"); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT SIOBNM, SIENHV, SISVRPORT, SISVRSTATUS FROM SY.F986102")) {
			StringBuilder sb = new StringBuilder();
			while (rs.next()) {
				sb.append(rs.getString(1).trim()).append(' ').append(rs.getString(2).trim()).append(' ')
						.append(rs.getString(3).trim()).append(' ').append(rs.getString(4).trim());
			}
			return sb.toString();
		}
	}

	private static String send(int sbfPort, String token, String service, String method, String xml) throws Exception {
		JdeMsg msg = new JdeMsg(16202, 2, 0);
		msg.addUnicodeData("JDE");
		msg.addUnicodeData("DV920");
		msg.addUnicodeData("*ALL");
		byte[] tokenData = token.getBytes("UTF-16LE");
		JdeNetUtil.encrypt(tokenData);
		msg.addData(tokenData);
		msg.addUnicodeData("localhost");
		msg.addUnicodeData("6015");
		msg.addUnicodeData("1");
		msg.addUnicodeData("6016");
		msg.addUnicodeData("12345");
		msg.addUnicodeData("CallbackBSFN");
		msg.addUnicodeData(service);
		msg.addUnicodeData(method);
		msg.addUnicodeData("true");
		msg.addUnicodeData(xml);
		JdeSocket socket = JdeConnectionManager.getManager().checkout("localhost", sbfPort, 5000);
		try {
			socket.setTimeout(20000);
			msg.execute(socket);
		} finally {
			JdeConnectionManager.getManager().checkin(socket);
		}
		// the return code, and the text of the value object XML without its markup
		String answer = ((JdeUnicodePacket) msg.getPacket(1)).getString();
		String text = answer.replaceAll("<[^>]*>", "").trim();
		return ((JdeUnicodePacket) msg.getPacket(0)).getString() + " " + (text.length() > 0 ? text : answer);
	}
}
