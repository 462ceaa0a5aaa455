package com.brivoza.system.net;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.util.Vector;

/**
 * A JDENET message: a JdeMsgHdr followed by its packets. A request is built by adding packets,
 * then sent with send (no reply) or execute (the reply replaces the packets of this message).
 * A message received by a listener remembers the JdeSocket it came on, so the reply can be sent
 * back on it.
 */
public class JdeMsg {

	/**
	 * One counter shared by every message in the process. It is read and changed only under
	 * msgIdLock.
	 */
	private static int lastMsgId = 0;

	private static final Object msgIdLock = new Object();

	private JdeMsgHdr msgHdr;

	private Vector packets;

	private JdeSocket jdeSocket;

	/**
	 * Creates a request.
	 * @param msgType the message type
	 * @param msgFlags JdeMsgHdr flags (2 = the sender waits for a reply)
	 * @param pos position of the first packet the server hands on
	 */
	public JdeMsg(int msgType, int msgFlags, int pos) {
		msgHdr = new JdeMsgHdr(msgType, msgFlags, pos);
		packets = new Vector();
	}

	/**
	 * Creates a request that goes to the kernel process which answered assocMsg.
	 */
	public JdeMsg(JdeMsg assocMsg, int msgType, int msgFlags, int pos) {
		this(msgType, msgFlags, pos);
		if (assocMsg != null) {
			// The new request takes the kernel of assocMsg, so the server hands it to the same
			// kernel process.
			msgHdr.kernelPID = assocMsg.getKernelPID();
		}
	}

	/**
	 * Reads the next message arriving on the socket.
	 */
	public JdeMsg(JdeSocket socket) throws IOException {
		packets = new Vector();
		jdeSocket = socket;
		// read fills packets and returns the header. The socket is kept so the reply can go back
		// on it.
		msgHdr = read(socket, packets);
	}

	private static int nextMsgId() {
		synchronized (msgIdLock) {
			lastMsgId++;
			// Wraps to 1 after Short.MAX_VALUE because packets carry the id cast to short. 32767
			// is followed by 1, and 0 is never handed out.
			if (lastMsgId <= 0 || lastMsgId > Short.MAX_VALUE) {
				lastMsgId = 1;
			}
			return lastMsgId;
		}
	}

	// ----------------------------------------------------------------- packets

	public void addData(byte[] data) {
		packets.addElement(new JdeDataPacket(data));
	}

	public void addData(byte data) {
		packets.addElement(new JdeDataPacket(new byte[] { data }));
	}

	/**
	 * Adds the string as a null terminated UTF-8 data packet.
	 */
	public void addData(String data) {
		byte[] text;
		try {
			// Null is sent as an empty string, which gives a packet holding only the terminator.
			text = ((data == null) ? "" : data).getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			text = new byte[0];
		}
		// The extra byte stays zero as the terminator. For example, "AB" gives 41 42 00.
		byte[] packet = new byte[text.length + 1];
		System.arraycopy(text, 0, packet, 0, text.length);
		addData(packet);
	}

	public void addUnicodeData(String data) {
		packets.addElement(new JdeUnicodePacket(data));
	}

	public void addIntArrayData(int[] data) {
		packets.addElement(new JdeIntArrayPacket(data));
	}

	/**
	 * Adds a file packet; the file is read (and deleted when inDelete) when the message is sent.
	 */
	public void addFile(boolean inBinary, boolean inDelete, String diskFileName) throws IOException {
		packets.addElement(new JdeFilePacket(inBinary, inDelete, diskFileName));
	}

	public void addPacket(JdePacket packet) {
		packets.addElement(packet);
	}

	public JdePacket getPacket(int index) {
		return (JdePacket) packets.elementAt(index);
	}

	public int getNumPackets() {
		return packets.size();
	}

	public void clearPackets() {
		packets.removeAllElements();
	}

	// ----------------------------------------------------------------- header

	public JdeMsgHdr getMsgHdr() {
		return msgHdr;
	}

	public int getKernelPID() {
		return msgHdr.kernelPID;
	}

	public void setKernelPID(int kernelPID) {
		msgHdr.kernelPID = kernelPID;
	}

	public void setResNet(int resNet) {
		msgHdr.resNet = resNet;
	}

	public void setReturnCode(int returnCode) {
		msgHdr.returnCode = returnCode;
	}

	/**
	 * Marks the message as the reply to the request it was received as.
	 */
	public void setResponseFlag() {
		msgHdr.msgFlags |= JdeMsgHdr.FLAG_RESPONSE;
	}

	public boolean expectResponse() {
		return msgHdr.expectResponse() && !msgHdr.isResponse();
	}

	/**
	 * The socket a received message came on; null for a message built here.
	 */
	public JdeSocket getJdeSocket() {
		return jdeSocket;
	}

	// ----------------------------------------------------------------- I/O

	/**
	 * Sends the message without waiting for an answer. A reply keeps the id of its request; a
	 * request gets a new id and tells the server that no reply is read.
	 */
	public void send(JdeSocket socket) throws IOException {
		if (!msgHdr.isResponse()) {
			// A request sent this way always clears the expect-reply flag, even when the caller
			// set it.
			msgHdr.msgFlags &= ~JdeMsgHdr.FLAG_EXPECT_RESPONSE;
			msgHdr.msgId = nextMsgId();
		}
		write(socket);
	}

	private void write(JdeSocket socket) throws IOException {
		if (socket.outStream == null) {
			throw new JdeNetConnectionClosedException("Socket not connected: " + socket.getFormatName());
		}
		// The count is taken just before writing, so the header always matches the packets that
		// follow.
		msgHdr.numPackets = (short) packets.size();
		// Holding the socket's lock keeps the header and packets of concurrent senders from
		// interleaving on the stream.
		synchronized (socket) {
			try {
				msgHdr.write(socket.outStream);
				for (int i = 0; i < packets.size(); i++) {
					// Every packet carries the message id, cut to 16 bits.
					getPacket(i).write(socket.outStream, (short) msgHdr.msgId);
				}
				socket.outStream.flush();
			} catch (SocketException se) {
				throw new JdeNetConnectionClosedException("Connection closed: " + se.getMessage());
			}
		}
		// Counted only after a completed flush. A failed write is not counted.
		socket.incrementMsgsWritten();
		if (JdeNetUtil.getNetTraceFlag()) {
			JdeNetUtil.traceLog("Sent " + this + " to " + socket.getFormatName());
		}
	}

	/**
	 * Sends the request and waits for its reply, whose header and packets replace those of this
	 * message. Replies to earlier requests that timed out on the socket are skipped.
	 */
	public void execute(JdeSocket socket) throws IOException {
		msgHdr.msgFlags |= JdeMsgHdr.FLAG_EXPECT_RESPONSE;
		// Clearing the response flag keeps the request from going out as a reply. The id must be
		// set before write.
		msgHdr.msgFlags &= ~JdeMsgHdr.FLAG_RESPONSE;
		int requestType = msgHdr.msgType;
		int requestId = nextMsgId();
		msgHdr.msgId = requestId;
		write(socket);
		// Saved before msgHdr is replaced by the reply's header, so the errors below can name it.
		int requestKernel = msgHdr.kernelPID;
		JdeMsgHdr replyHdr;
		Vector replyPackets = new Vector();
		// Discards every message that is not a reply or carries another id. replyPackets is
		// emptied on each pass so skipped packets are not kept. A read timeout throws out of the
		// loop.
		do {
			replyPackets.removeAllElements();
			replyHdr = read(socket, replyPackets);
		} while (!replyHdr.isResponse() || replyHdr.msgId != requestId);
		// This message holds the reply even when the return code leads to an exception below.
		msgHdr = replyHdr;
		packets = replyPackets;

		switch (msgHdr.returnCode) {
		case JdeMsgHdr.RC_OK:
			break;
		case JdeMsgHdr.RC_NO_ASSOCIATED_KERNEL:
			throw new JdeNetAssociatedKernelException("Associated kernel " + requestKernel
					+ " not found on " + socket.getFormatName() + " for message type " + requestType);
		case JdeMsgHdr.RC_INVALID_REQUEST:
			throw new JdeNetInvalidRequestException("Message type " + requestType + " rejected by "
					+ socket.getFormatName());
		default:
			throw new JdeNetException("Message type " + requestType + " failed on "
					+ socket.getFormatName() + " with return code " + msgHdr.returnCode);
		}
	}

	private static JdeMsgHdr read(JdeSocket socket, Vector packets) throws IOException {
		// A null stream means the socket is not connected. This is reported as a closed
		// connection.
		if (socket.inStream == null) {
			throw new JdeNetConnectionClosedException("Socket not connected: " + socket.getFormatName());
		}
		JdeMsgHdr hdr;
		try {
			hdr = new JdeMsgHdr(socket.inStream);
			for (int i = 0; i < hdr.numPackets; i++) {
				packets.addElement(JdePacket.read(socket.inStream));
			}
		} catch (EOFException eof) {
			throw new JdeNetConnectionClosedException("Connection closed by " + socket.getFormatName());
		} catch (InterruptedIOException timeout) {
			throw new JdeNetTimeoutException("Timeout waiting for a reply from " + socket.getFormatName());
		} catch (SocketException se) {
			throw new JdeNetConnectionClosedException("Connection closed: " + se.getMessage());
		}
		// Counted only when the header and all of its packets have been read.
		socket.incrementMsgsRead();
		if (JdeNetUtil.getNetTraceFlag()) {
			JdeNetUtil.traceLog("Received " + hdr + " (" + packets.size() + " packets) from " + socket.getFormatName());
		}
		return hdr;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(120);
		sb.append("JdeMsg[").append(msgHdr);
		for (int i = 0; i < packets.size(); i++) {
			sb.append(i == 0 ? " " : ", ").append(packets.elementAt(i));
		}
		sb.append(']');
		return sb.toString();
	}
}
