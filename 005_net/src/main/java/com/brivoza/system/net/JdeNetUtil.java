package com.brivoza.system.net;

import com.brivoza.base.audit.AuditInfo;
import com.brivoza.base.audit.Context;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.HAP;
import com.brivoza.system.lib.JdeProperty;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Helpers shared by the JDENET client and server: byte order of the peer's storage type, integer
 * packing, the payload transform of credentials and tokens, trace logging and local host data.
 */
public class JdeNetUtil {

	private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeNetUtil.class.getName());

	private static final boolean netTrace = JdeProperty.getProperty("JDENET", "netTrace", false);

	private static String hostName = null;

	private JdeNetUtil() {
	}

	// ------------------------------------------------------------- trace

	public static boolean getNetTraceFlag() {
		return netTrace || sE1Logger.isDebug();
	}

	public static void traceLog(String text) {
		if (getNetTraceFlag()) {
			sE1Logger.debug(2, "JDENET: " + text, null, null, null);
		}
	}

	// ------------------------------------------------------------- payload transform

	/**
	 * Scrambles or unscrambles the bytes in place. The same call undoes itself: each byte is
	 * combined with a key stream that depends only on its position, so both ends of a connection
	 * apply this one transform to tokens and credentials.
	 */
	public static void encrypt(byte[] data) {
		if (data == null) {
			return;
		}
		int key = 0x5A;
		for (int i = 0; i < data.length; i++) {
			key = (key * 73 + 41) & 0xff;
			data[i] = (byte) (data[i] ^ key);
		}
	}

	// ------------------------------------------------------------- strings and numbers

	/**
	 * Returns the UTF-16LE bytes of the string, the form strings take in JDENET packets.
	 */
	public static byte[] getUnicodeBytes(String s) throws UnsupportedEncodingException {
		return s.getBytes("UTF-16LE");
	}

	/**
	 * Reads the integer stored low byte first at the start of the array.
	 */
	public static int getInt(byte[] b) {
		return getInt(b, 0);
	}

	public static int getInt(byte[] b, int off) {
		return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8) | ((b[off + 2] & 0xff) << 16)
				| ((b[off + 3] & 0xff) << 24);
	}

	public static void putInt(byte[] b, int off, int v) {
		b[off] = (byte) v;
		b[off + 1] = (byte) (v >>> 8);
		b[off + 2] = (byte) (v >>> 16);
		b[off + 3] = (byte) (v >>> 24);
	}

	static int getIntBE(byte[] b, int off) {
		return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8)
				| (b[off + 3] & 0xff);
	}

	static void putIntBE(byte[] b, int off, int v) {
		b[off] = (byte) (v >>> 24);
		b[off + 1] = (byte) (v >>> 16);
		b[off + 2] = (byte) (v >>> 8);
		b[off + 3] = (byte) v;
	}

	static int getShortBE(byte[] b, int off) {
		return ((b[off] & 0xff) << 8) | (b[off + 1] & 0xff);
	}

	static void putShortBE(byte[] b, int off, int v) {
		b[off] = (byte) (v >>> 8);
		b[off + 1] = (byte) v;
	}

	/**
	 * Byte order of data written by a machine of the given storage type (the first byte of a
	 * security record): 0 low byte first (Windows, Linux), 1 high byte first (the others).
	 */
	public static int getByteOrder(byte storageType) {
		switch (storageType) {
		case 0: // WIN32
		case 1:
		case 14: // LINUX
		case 15:
			return 0;
		default:
			return 1;
		}
	}

	/**
	 * True when the storage type lays out its structures with natural alignment (even storage
	 * types), so fillers follow the single byte fields; odd storage types are packed.
	 */
	public static boolean isNatualAlignment(byte storageType) {
		return (storageType & 1) == 0;
	}

	// ------------------------------------------------------------- local host

	public static String getHostName() {
		if (hostName == null) {
			try {
				hostName = InetAddress.getLocalHost().getHostName();
			} catch (UnknownHostException e) {
				hostName = "localhost";
			}
		}
		return hostName;
	}

	/**
	 * Returns the IPv4 address of this host as an integer, first octet in the high byte.
	 */
	public static int getLocalIP() {
		try {
			byte[] a = InetAddress.getByName(getHostName()).getAddress();
			if (a.length == 4) {
				return getIntBE(a, 0);
			}
		} catch (UnknownHostException e) {
			traceLog("getLocalIP: " + e.getMessage());
		}
		return 0x7f000001;
	}

	/**
	 * Returns the port this host listens on for JDENET messages ([JDENET] serviceNameListen).
	 */
	public static short getLocalListenPort() {
		return (short) JdeProperty.getProperty("JDENET", "serviceNameListen", JdeNetConfig.DEFAULT_LISTEN_PORT);
	}

	/**
	 * Returns the host and port of the server that answers glossary text requests:
	 * [JDENET] glossaryTextServer, else the interoperability enterprise server, on the port of
	 * [JDENET] serviceNameConnect. Null when no server is set.
	 */
	public static HAP getGlossaryTextServer() {
		String host = JdeProperty.getProperty("JDENET", "glossaryTextServer",
				JdeProperty.getProperty("INTEROP", "enterpriseServer", (String) null));
		if (host == null || host.length() == 0) {
			return null;
		}
		int port = JdeProperty.getProperty("JDENET", "serviceNameConnect",
				JdeProperty.getProperty("INTEROP", "port", 6015));
		return new HAP(host, port);
	}

	// ------------------------------------------------------------- audit

	/**
	 * Flattens the audit information of a request: the fields AuditInfo.getFormatString() names
	 * (GUID, IP address, workstation, object, form or version, version, event), each a null
	 * terminated UTF-16LE string. The object is the context's object name, else the name of the
	 * business function or report the request runs.
	 */
	public static byte[] createAuditInfoPacket(String objectName, AuditInfo auditInfo, String codePage)
			throws IOException {
		Context context = auditInfo.getContext();
		String object = (context != null && context.getObjectName() != null && context.getObjectName().length() > 0)
				? context.getObjectName() : objectName;
		JdeNetOutputStream os = new JdeNetOutputStream();
		writeAuditField(os, auditInfo.getGUID());
		writeAuditField(os, auditInfo.getIPAddress());
		writeAuditField(os, auditInfo.getWorkstationName());
		writeAuditField(os, object);
		writeAuditField(os, (context == null) ? null : context.getFormOrVersionName());
		writeAuditField(os, (context == null) ? null : context.getVersionName());
		writeAuditField(os, (context == null) ? null : context.getEvent());
		return os.getBytes();
	}

	private static void writeAuditField(JdeNetOutputStream os, String value) throws IOException {
		os.write(getUnicodeBytes(((value == null) ? "" : value) + '\u0000'));
	}
}
