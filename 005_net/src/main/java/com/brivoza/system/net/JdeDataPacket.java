/*
 * A packet whose body is an opaque byte array, written unchanged after its header.
 */
package com.brivoza.system.net;

import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.IOException;

/**
 * A packet of raw bytes.
 */
public class JdeDataPacket extends JdePacket {

	private byte[] data;

	public JdeDataPacket(byte[] data) {
		// Null is stored as an empty array, so write and toString never see null.
		this.data = (data == null) ? new byte[0] : data;
	}

	JdeDataPacket(JdeInputStream is, JdePacketHdr hdr) throws IOException {
		// Reads the body bytes that the header announces.
		this.data = readData(is, hdr);
	}

	public byte[] getData() {
		// Returns the stored array itself, so any change to it changes the packet.
		return data;
	}

	public void setData(byte[] data) {
		this.data = (data == null) ? new byte[0] : data;
	}

	@Override
	public byte getType() {
		return DATA;
	}

	@Override
	public void write(JdeOutputStream os, short destMessageId) throws IOException {
		writeData(os, destMessageId, data);
	}

	@Override
	public String toString() {
		return "Data[" + data.length + "]";
	}
}
