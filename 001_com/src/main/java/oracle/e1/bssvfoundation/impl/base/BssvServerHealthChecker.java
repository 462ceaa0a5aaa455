/*
 * Pings the JDENET listener of the configured host and reports the outcome as a one-entry list
 * holding one result map: Passed when the ping answers "100", else Failed with a Message; the
 * borrowed socket goes back to the connection manager whatever happens.
 */
package oracle.e1.bssvfoundation.impl.base;

import com.brivoza.mgmt.HealthChecker;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeNetConfig;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Health check of a business services server for the management agent: its JDENET listener (the
 * [JDENET] serviceNameListen port, on the instance's host) must answer a ping (message 16201)
 * with 100.
 */
public class BssvServerHealthChecker extends HealthChecker {

	private static final int PING_SERVER = 16201;

	private static final int PING_TIMEOUT = 20000;

	public List<Map<String, String>> check(String login, String password, String server) throws Exception {
		Map<String, String> result = new HashMap<String, String>();
		result.put("HealthCheckName", "BSSV JDENET Listener");
		// A null or blank hostName falls back to localhost.
		String host = (hostName == null || hostName.trim().length() == 0) ? "localhost" : hostName.trim();
		JdeSocket socket = null;
		try {
			JdeNetConfig config = new JdeNetConfig();
			config.load();
			// load must run before getServiceNameListen supplies the port; PING_TIMEOUT bounds the
			// checkout and is then set on the socket too.
			socket = JdeConnectionManager.getManager().checkout(host, config.getServiceNameListen(), PING_TIMEOUT);
			socket.setTimeout(PING_TIMEOUT);
			JdeMsg ping = new JdeMsg(PING_SERVER, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
			ping.execute(socket);
			String answer = ((JdeUnicodePacket) ping.getPacket(0)).getString();
			if ("100".equals(answer)) {
				result.put("Result", "Passed");
			} else {
				result.put("Result", "Failed");
				result.put("Message", "Ping of " + host + ":" + config.getServiceNameListen() + " answered " + answer);
			}
		} catch (Exception e) {
			result.put("Result", "Failed");
			result.put("Message", "Ping of " + host + " failed: " + e.getMessage());
		} finally {
			// Null when the checkout threw, leaving nothing to check in.
			if (socket != null) {
				JdeConnectionManager.getManager().checkin(socket);
			}
		}
		List<Map<String, String>> results = new ArrayList<Map<String, String>>();
		results.add(result);
		return results;
	}
}
