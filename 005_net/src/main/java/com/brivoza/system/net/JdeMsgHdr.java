package com.brivoza.system.net;

import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.IOException;

/**
 * Header of a JDENET message. On the wire it is HDR_SIZE bytes, high byte first:
 * <pre>
 *   int   magic        "JNET"
 *   int   msgType      request type (901 CALLOBJECT, 575 security login ...)
 *   int   msgId        sequence number; a reply carries the id of its request
 *   short msgFlags     FLAG_RESPONSE, FLAG_EXPECT_RESPONSE, FLAG_NEW_KERNEL
 *   short numPackets   packets that follow the header
 *   int   resNet       connection id the reply was sent on
 *   int   kernelPID    kernel process that owns the request (0 = any)
 *   int   returnCode   RC_OK, or why the server could not hand the message on
 *   int   pos          position of the first packet to hand on (0 = all)
 * </pre>
 */
public class JdeMsgHdr {

	/**
	 * Seven ints and two shorts: 7*4 + 2*2 = 32 bytes.
	 */
	public static final int HDR_SIZE = 32;

	/**
	 * Checked first on every read. A mismatch rejects the message before any other field is used.
	 */
	static final int MAGIC = 0x4A4E4554;

	/** The message is the reply to a request. */
	public static final short FLAG_RESPONSE = 0x01;

	/** The sender waits for a reply. */
	public static final short FLAG_EXPECT_RESPONSE = 0x02;

	/** The request asks for a kernel process of its own. */
	public static final short FLAG_NEW_KERNEL = 0x10;

	/** The server handed the message on. */
	public static final int RC_OK = 0;

	/** The kernel the message is associated with is not known to the server. */
	public static final int RC_NO_ASSOCIATED_KERNEL = 1;

	/** No kernel serves the message type. */
	public static final int RC_INVALID_REQUEST = 2;

	int msgType;

	int msgId;

	short msgFlags;

	short numPackets;

	int resNet;

	int kernelPID;

	int returnCode;

	int pos;

	public JdeMsgHdr(int msgType, int msgFlags, int pos) {
		this.msgType = msgType;
		// Only the low 16 bits of msgFlags are kept.
		this.msgFlags = (short) msgFlags;
		this.pos = pos;
	}

	/**
	 * Reads a header from the stream.
	 */
	public JdeMsgHdr(JdeInputStream is) throws IOException {
		byte[] b = new byte[HDR_SIZE];
		is.readFully(b, 0, HDR_SIZE);
		if (JdeNetUtil.getIntBE(b, 0) != MAGIC) {
			throw new JdeNetException("Invalid JDENET message header");
		}
		msgType = JdeNetUtil.getIntBE(b, 4);
		msgId = JdeNetUtil.getIntBE(b, 8);
		// getShortBE returns 0 to 65535. The cast maps values from 0x8000 up to negative shorts.
		msgFlags = (short) JdeNetUtil.getShortBE(b, 12);
		numPackets = (short) JdeNetUtil.getShortBE(b, 14);
		resNet = JdeNetUtil.getIntBE(b, 16);
		kernelPID = JdeNetUtil.getIntBE(b, 20);
		returnCode = JdeNetUtil.getIntBE(b, 24);
		pos = JdeNetUtil.getIntBE(b, 28);
	}

	public void write(JdeOutputStream os) throws IOException {
		byte[] b = new byte[HDR_SIZE];
		JdeNetUtil.putIntBE(b, 0, MAGIC);
		JdeNetUtil.putIntBE(b, 4, msgType);
		JdeNetUtil.putIntBE(b, 8, msgId);
		// The write offsets must match those used by the reading constructor.
		JdeNetUtil.putShortBE(b, 12, msgFlags);
		JdeNetUtil.putShortBE(b, 14, numPackets);
		JdeNetUtil.putIntBE(b, 16, resNet);
		JdeNetUtil.putIntBE(b, 20, kernelPID);
		JdeNetUtil.putIntBE(b, 24, returnCode);
		JdeNetUtil.putIntBE(b, 28, pos);
		os.write(b);
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public int getMsgId() {
		return msgId;
	}

	public int getMsgFlags() {
		return msgFlags;
	}

	public int getNumPackets() {
		return numPackets;
	}

	public int getResNet() {
		return resNet;
	}

	public int getKernelPID() {
		return kernelPID;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public int getPos() {
		return pos;
	}

	public boolean isResponse() {
		return (msgFlags & FLAG_RESPONSE) != 0;
	}

	public boolean expectResponse() {
		return (msgFlags & FLAG_EXPECT_RESPONSE) != 0;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer(100);
		sb.append("type:").append(msgType);
		sb.append(" id:").append(msgId);
		// The mask keeps a negative short to four hex digits: 0xffff, not 0xffffffff.
		sb.append(" flags:0x").append(Integer.toHexString(msgFlags & 0xffff));
		sb.append(" packets:").append(numPackets);
		sb.append(" kernel:").append(kernelPID);
		sb.append(" resNet:").append(resNet);
		if (returnCode != RC_OK) {
			sb.append(" rc:").append(returnCode);
		}
		return sb.toString();
	}
}
