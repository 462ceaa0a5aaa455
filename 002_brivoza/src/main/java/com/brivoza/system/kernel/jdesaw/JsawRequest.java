package com.brivoza.system.kernel.jdesaw;

import com.brivoza.system.lib.JdeUtil;
import com.brivoza.system.net.JdeConnectionManager;
import com.brivoza.system.net.JdeMsg;
import com.brivoza.system.net.JdeMsgHdr;
import com.brivoza.system.net.JdeSocket;
import com.brivoza.system.net.JdeUnicodePacket;

import java.io.IOException;

/**
 * Sends a server administration request to a server's JDENET port and returns the unicode
 * fields of the answer.
 */
class JsawRequest {

	/** Version of the server administration interface (answer: one int). */
	static final int SAW_VERSION = 4501;

	/** Release of the enterprise server (answer: status, release, service pack, dot level). */
	static final int OW_VERSION = 4502;

	private JsawRequest() {
	}

	static String[] execute(String server, String service, int msgType, String[] fields) throws IOException {
		// The service is the port number as decimal text; surrounding spaces are trimmed, other
		// text throws NumberFormatException.
		int port = Integer.parseInt(service.trim());
		JdeMsg msg = new JdeMsg(msgType, JdeMsgHdr.FLAG_EXPECT_RESPONSE, 0);
		for (int i = 0; i < fields.length; i++) {
			msg.addUnicodeData(fields[i]);
		}
		long timeout = JdeUtil.getDefaultTimeout();
		JdeConnectionManager manager = JdeConnectionManager.getManager();
		JdeSocket socket = manager.checkout(server, port, timeout);
		// Set only after execute returns, so a socket that failed in setTimeout or execute goes
		// back through checkinBad instead of checkin.
		boolean good = false;
		try {
			socket.setTimeout(timeout);
			msg.execute(socket);
			good = true;
		} finally {
			if (good) {
				manager.checkin(socket);
			} else {
				manager.checkinBad(socket);
			}
		}
		// The answer is read after the socket was returned; every packet is cast to
		// JdeUnicodePacket, and one of another type throws ClassCastException.
		String[] answer = new String[msg.getNumPackets()];
		for (int i = 0; i < answer.length; i++) {
			answer[i] = ((JdeUnicodePacket) msg.getPacket(i)).getString();
		}
		return answer;
	}
}
