/*
 * Stand-in for the enterprise server and its security server (a host: not rebuilt here).
 * The security record the security server exchanges with its clients (the proxy's SecValData
 * with its F98OWSEC entry), read and written in the layout the proxy uses: the storage type
 * byte, code page, OS and status ints, the user's security entry and the role. The first byte
 * (storage type) tells the byte order and whether fillers align the fields (natural storage).
 */
package standin.enterprise;

import com.brivoza.system.net.JdeNetInputStream;
import com.brivoza.system.net.JdeNetOutputStream;
import com.brivoza.system.net.JdeNetUtil;

import java.io.IOException;
import java.math.BigDecimal;

class SecurityRecord {

	/** Storage type the stand-in answers in: Linux, packed (low byte first, no fillers). */
	static final byte SERVER_STORAGE = 15;

	static final int CODE_PAGE = 1252;

	static final int OS = 2;

	int status;

	String user = "";

	String password = "";

	String securityUser = "";

	String securityPassword = "";

	String dataSource = "";

	String newPassword = "";

	String longUser = "";

	String longPassword = "";

	String newLongPassword = "";

	String role = "";

	/**
	 * Decodes a record the client sent (still scrambled).
	 */
	static SecurityRecord decode(byte[] scrambled) throws IOException {
		byte[] data = scrambled.clone();
		JdeNetUtil.encrypt(data);
		byte storage = data[0];
		int order = JdeNetUtil.getByteOrder(storage);
		boolean natural = JdeNetUtil.isNatualAlignment(storage);
		JdeNetInputStream in = new JdeNetInputStream(data, order == 1 ? "UTF-16BE" : "UTF-16LE");
		in.setByteOrder(order);
		SecurityRecord r = new SecurityRecord();
		in.readByte();
		if (natural) {
			in.skipBytes(3);
		}
		in.readInt();
		in.readInt();
		r.status = in.readInt();
		r.user = in.readUnicodeString(11).trim();
		r.password = in.readUnicodeString(11);
		in.readMathNumeric();
		if (natural) {
			in.readByte();
		}
		in.readDate();
		r.securityUser = in.readUnicodeString(11).trim();
		r.securityPassword = in.readUnicodeString(11);
		in.readUnicodeString(4);
		in.readUnicodeString(11);
		r.dataSource = in.readUnicodeString(31).trim();
		in.readUnicodeString(31);
		in.readUnicodeString(31);
		r.newPassword = in.readUnicodeString(11);
		in.readUnicodeString(11);
		in.readUnicodeString(11);
		in.readUnicodeString(11);
		r.longUser = in.readUnicodeString(257).trim();
		r.longPassword = in.readUnicodeString(41);
		r.newLongPassword = in.readUnicodeString(41);
		in.readUnicodeString(2);
		r.role = in.readUnicodeString(11).trim();
		in.close();
		return r;
	}

	/** The user the record names: the short user, else the long one. */
	String userName() {
		return user.length() > 0 ? user : longUser;
	}

	String passwordGiven() {
		return password.length() > 0 ? password : longPassword;
	}

	String newPasswordGiven() {
		return newPassword.length() > 0 ? newPassword : newLongPassword;
	}

	/**
	 * Encodes the record in the stand-in's storage type and scrambles it.
	 */
	byte[] encode() throws IOException {
		JdeNetOutputStream out = new JdeNetOutputStream();
		out.setEncoding("UTF-16LE");
		out.setByteOrder(0);
		out.writeByte(SERVER_STORAGE);
		out.writeInt(CODE_PAGE);
		out.writeInt(OS);
		out.writeInt(status);
		out.writeUnicodeStringPad(user, 11);
		out.writeUnicodeStringPad("", 11);
		out.writeMathNumeric(BigDecimal.ZERO);
		out.writeDate(null);
		out.writeUnicodeStringPad(securityUser, 11);
		out.writeUnicodeStringPad(securityPassword, 11);
		out.writeUnicodeStringPad("", 4);
		out.writeUnicodeStringPad("", 11);
		out.writeUnicodeStringPad(dataSource, 31);
		out.writeUnicodeStringPad("", 31);
		out.writeUnicodeStringPad("", 31);
		out.writeUnicodeStringPad("", 11);
		out.writeUnicodeStringPad("", 11);
		out.writeUnicodeStringPad("", 11);
		out.writeUnicodeStringPad("", 11);
		out.writeUnicodeStringPad(longUser, 257);
		out.writeUnicodeStringPad("", 41);
		out.writeUnicodeStringPad("", 41);
		out.writeUnicodeStringPad("", 2);
		out.writeUnicodeStringPad(role, 11);
		byte[] data = out.getBytes();
		JdeNetUtil.encrypt(data);
		return data;
	}
}
