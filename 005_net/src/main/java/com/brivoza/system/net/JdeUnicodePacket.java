package com.brivoza.system.net;

import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A packet holding one string, sent as UTF-16LE with a trailing null character.
 */
public class JdeUnicodePacket extends JdePacket {

	private String string;

	private byte[] data;

	public JdeUnicodePacket(String string) {
		this.string = (string == null) ? "" : string;
	}

	JdeUnicodePacket(JdeInputStream is, JdePacketHdr hdr) throws IOException {
		data = readData(is, hdr);
		String s = new String(data, "UTF-16LE");
		int end = s.indexOf(0);
		this.string = (end >= 0) ? s.substring(0, end) : s;
	}

	/**
	 * Returns the string, up to its first null character.
	 */
	public String getString() {
		return string;
	}

	/**
	 * Returns the packet data: the UTF-16LE string with its trailing null character.
	 */
	public byte[] getData() {
		if (data == null) {
			data = (string + '\u0000').getBytes(StandardCharsets.UTF_16LE);
		}
		return data;
	}

	@Override
	public byte getType() {
		return UNICODE;
	}

	@Override
	public void write(JdeOutputStream os, short destMessageId) throws IOException {
		writeData(os, destMessageId, getData());
	}

	@Override
	public String toString() {
		return "Unicode[" + string + "]";
	}
}
