package com.brivoza.system.net;

import java.net.InetAddress;

/**
 * A JDENET server built from the listener, the dispatcher and ReverseKernel, and a client
 * talking to it through the connection pool.
 */
public class ListenerScenario {

	/**
	 * Sends the strings as message 7000 and returns the answer joined by '|', then sends message
	 * 7500, which no kernel serves, and appends the name of the exception it ends in.
	 */
	static String run(int port, String[] strings) throws Exception {
		JdeServerListener listener = new JdeServerListener(port, 5, 5, InetAddress.getLoopbackAddress());
		// The listener accepts 7000 to 7999, but the kernel covers only 7000 to 7100, so 7500
		// passes the listener and no kernel serves it.
		listener.setVaildMessageRange(7000, 7999);
		listener.startListening();
		JdeNetConfig config = new JdeNetConfig();
		config.addKernelDef(new JdeNetConfig.KernelDef("REVERSE", ReverseKernel.class.getName(), 7000, 7100));
		JdeNetMessageDispatcher dispatcher = new JdeNetMessageDispatcher(listener, config);
		// A daemon thread cannot keep the JVM alive if its shutdown hangs.
		dispatcher.setDaemon(true);
		dispatcher.start();
		StringBuilder result = new StringBuilder();
		JdeSocket socket = JdeConnectionManager.getManager().checkout("localhost", port, 5000);
		try {
			socket.setTimeout(5000);
			JdeMsg msg = new JdeMsg(7000, 2, 0);
			for (String s : strings) {
				msg.addUnicodeData(s);
			}
			msg.execute(socket);
			for (int i = 0; i < msg.getNumPackets(); i++) {
				result.append(i == 0 ? "" : "|").append(((JdeUnicodePacket) msg.getPacket(i)).getString());
			}
			try {
				new JdeMsg(7500, 2, 0).execute(socket);
				result.append(" 7500 answered");
			} catch (JdeNetException e) {
				result.append(' ').append(e.getClass().getSimpleName());
			}
		} finally {
			// The socket is checked in before closeAllConnections so that it is closed with the
			// pool; the dispatcher and listener stop only after that.
			JdeConnectionManager.getManager().checkin(socket);
			JdeConnectionManager.getManager().closeAllConnections();
			dispatcher.shutdown();
			listener.stopListening();
		}
		return result.toString();
	}
}
