package com.brivoza.system.net;

import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.IOException;

/**
 * Header in front of every packet of a JDENET message, HDR_SIZE bytes, high byte first:
 * <pre>
 *   int   nBytes          length of the data that follows
 *   short destMessageId   id of the message the packet belongs to
 *   byte  packetType      JdePacket type (data, file, unicode, int array)
 *   byte  packetFlags     type specific (file packets: name, data, end of file ...)
 * </pre>
 */
public class JdePacketHdr {

	/**
	 * 4 (nBytes) + 2 (destMessageId) + 1 (type) + 1 (flags).
	 */
	public static final int HDR_SIZE = 8;

	int nBytes;

	short destMessageId;

	byte packetType;

	byte packetFlags;

	public JdePacketHdr(int nBytes, short destMessageId, byte packetType, byte packetFlags) {
		this.nBytes = nBytes;
		this.destMessageId = destMessageId;
		this.packetType = packetType;
		this.packetFlags = packetFlags;
	}

	/**
	 * Reads a packet header from the stream.
	 */
	public JdePacketHdr(JdeInputStream is) throws IOException {
		byte[] b = new byte[HDR_SIZE];
		is.readFully(b, 0, HDR_SIZE);
		nBytes = JdeNetUtil.getIntBE(b, 0);
		// The cast keeps the 16 bits, so an id above 32767 comes back negative, the same short the
		// writer was given.
		destMessageId = (short) JdeNetUtil.getShortBE(b, 4);
		packetType = b[6];
		packetFlags = b[7];
		// A length with its high bit set would otherwise reach readData as a negative array size.
		if (nBytes < 0) {
			throw new JdeNetException("Invalid JDENET packet length " + nBytes);
		}
	}

	/**
	 * Same layout as the reading constructor; the length is not checked on this side.
	 */
	public void write(JdeOutputStream os) throws IOException {
		byte[] b = new byte[HDR_SIZE];
		JdeNetUtil.putIntBE(b, 0, nBytes);
		JdeNetUtil.putShortBE(b, 4, destMessageId);
		b[6] = packetType;
		b[7] = packetFlags;
		os.write(b);
	}

	public int getNBytes() {
		return nBytes;
	}

	public byte getPacketType() {
		return packetType;
	}

	public byte getPacketFlags() {
		return packetFlags;
	}
}
