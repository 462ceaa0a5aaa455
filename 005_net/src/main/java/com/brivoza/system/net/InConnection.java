package com.brivoza.system.net;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.IOException;
import java.net.Socket;

/**
 * Serves one accepted connection of a JdeServerListener: tells the client the port to use, then
 * reads the client's messages and puts those in the listener's valid message ranges on its
 * request queue. A message of another type that waits for a reply is answered with
 * JdeMsgHdr.RC_INVALID_REQUEST.
 */
class InConnection extends Thread {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(InConnection.class.getName());

	/** Message type of the port negotiation a client reads on connect (8: plain socket). */
	static final int PORT_NEGOTIATION_MSG = 8;

	private final JdeSocket jdeSocket;

	private final JdeServerListener listener;

	InConnection(Socket s, JdeServerListener listener) {
		// The thread runs in the listener's thread group. Its name carries the port of the
		// connecting client.
		super(listener.getThreadGroup(), "Jde_In_Connection_" + s.getPort());
		this.listener = listener;
		this.jdeSocket = new JdeSocket(s);
	}

	@Override
	public void run() {
		// Counted up here and down in finally, so every exit from run leaves the count balanced,
		// including a failed port negotiation.
		listener.updateConnectionCount(true);
		try {
			negotiatePort();
			// Ends only by an exception. A closed connection comes out through the catch blocks
			// below.
			while (true) {
				JdeMsg msg = new JdeMsg(jdeSocket);
				if (listener.isMessageValid(msg)) {
					listener.putMsg(msg);
				} else {
					sE1Logger.warn(2, "Message type " + msg.getMsgHdr().getMsgType() + " not valid on port "
							+ jdeSocket.getPort(), null, null, null);
					if (msg.expectResponse()) {
						// The rejection goes back with no packets, carrying only the return code.
						msg.clearPackets();
						msg.setReturnCode(JdeMsgHdr.RC_INVALID_REQUEST);
						listener.putQueue(msg);
					}
				}
			}
		} catch (JdeNetConnectionClosedException closed) {
			JdeNetUtil.traceLog("Connection closed: " + jdeSocket.getFormatName());
		} catch (IOException e) {
			// Read errors are logged only while the listener is still listening.
			if (listener.isListening()) {
				sE1Logger.severe(2, "InConnection: " + e.getMessage(), null, null, e);
			}
		} finally {
			try {
				jdeSocket.disconnect();
			} catch (IOException e) {
				// closing anyway
			}
			listener.updateConnectionCount(false);
		}
	}

	/**
	 * Sends the port the client stays connected on: the port it reached, so no reconnect.
	 */
	private void negotiatePort() throws IOException {
		JdeMsg portMsg = new JdeMsg(PORT_NEGOTIATION_MSG, 0, 0);
		portMsg.addUnicodeData(Integer.toString(jdeSocket.getPort()));
		// An empty data packet follows the port text, so this message always has two packets.
		portMsg.addData(new byte[0]);
		portMsg.send(jdeSocket);
	}
}
