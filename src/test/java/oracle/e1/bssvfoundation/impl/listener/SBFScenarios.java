package oracle.e1.bssvfoundation.impl.listener;

import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import oracle.e1.bssvfoundation.impl.base.BssvServerHealthChecker;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * The business services server as the container runs it: SBFServlet loaded on start-up in Jetty,
 * its JDENET listener reached by a client on loopback. Run by the tests with FreshRun.
 */
public class SBFScenarios {

	private SBFScenarios() {
	}

	/**
	 * Starts Jetty with SBFServlet, pings the listener (16201), sends a CallSBF (16202) with too
	 * few packets, runs the agent's health check of the server, stops Jetty and connects again.
	 * Returns "ping|callSBF return code|health|after stop".
	 */
	static String pingAndBadCall(int netPort) throws Exception {
		// Port 0 gives Jetty any free HTTP port; only the JDENET port netPort is used.
		Server server = new Server(new InetSocketAddress("localhost", 0));
		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/jde");
		ServletHolder holder = new ServletHolder(new SBFServlet());
		// An init order loads SBFServlet during server.start(), so its listener is up before the
		// ping. Otherwise it would wait for the first HTTP request.
		holder.setInitOrder(2);
		context.addServlet(holder, "/SBFServlet");
		server.setHandler(context);
		server.start();
		StringBuilder result = new StringBuilder();
		try {
			JdeSocket socket = JdeConnectionManager.getManager().checkout("localhost", netPort, 5000);
			try {
				socket.setTimeout(10000);
				JdeMsg ping = new JdeMsg(16201, 2, 0);
				ping.execute(socket);
				result.append(((JdeUnicodePacket) ping.getPacket(0)).getString());
				// A single packet leaves CallSBF incomplete, which answers 108.
				JdeMsg call = new JdeMsg(16202, 2, 0);
				call.addUnicodeData("JDE");
				call.execute(socket);
				result.append('|').append(((JdeUnicodePacket) call.getPacket(0)).getString());
				// the management agent's health check of the server pings the same listener
				result.append('|').append(new BssvServerHealthChecker().check(null, null, null).get(0).get("Result"));
			} finally {
				JdeConnectionManager.getManager().checkin(socket);
				// Closing pooled sockets keeps the later probe from reusing a live connection.
				JdeConnectionManager.getManager().closeAllConnections();
			}
		} finally {
			// Stopping Jetty destroys SBFServlet, which is what stops the listener.
			server.stop();
		}
		// A refused connection throws IOException, which counts as stopped.
		try (Socket socket = new Socket("localhost", netPort)) {
			result.append("|still listening");
		} catch (IOException e) {
			result.append("|stopped");
		}
		return result.toString();
	}
}
