package com.brivoza.system.net;

import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.IOException;

/**
 * One packet of a JDENET message.
 */
public abstract class JdePacket {

	/** Raw bytes (JdeDataPacket). */
	public static final byte DATA = 1;

	/** A file sent in several pieces (JdeFilePacket). */
	public static final byte FILE = 2;

	/** A UTF-16LE string (JdeUnicodePacket). */
	public static final byte UNICODE = 3;

	/** An array of integers (JdeIntArrayPacket). */
	public static final byte INT_ARRAY = 4;

	/**
	 * Returns the packet type written in its header.
	 */
	public abstract byte getType();

	/**
	 * Writes the packet, header included, for the message destMessageId.
	 */
	public abstract void write(JdeOutputStream os, short destMessageId) throws IOException;

	/**
	 * Reads the next packet of a message from the stream.
	 */
	static JdePacket read(JdeInputStream is) throws IOException {
		// The header comes first because its type picks the subclass, and each subclass
		// constructor then reads the data that follows.
		JdePacketHdr hdr = new JdePacketHdr(is);
		switch (hdr.packetType) {
		case DATA:
			return new JdeDataPacket(is, hdr);
		case FILE:
			return new JdeFilePacket(is, hdr);
		case UNICODE:
			return new JdeUnicodePacket(is, hdr);
		case INT_ARRAY:
			return new JdeIntArrayPacket(is, hdr);
		default:
			// An unknown type is an error, not a skipped packet.
			throw new JdeNetException("JDENET: Unknown packet type " + hdr.packetType);
		}
	}

	/**
	 * Reads the data of a packet whose header has been read.
	 */
	static byte[] readData(JdeInputStream is, JdePacketHdr hdr) throws IOException {
		byte[] data = new byte[hdr.nBytes];
		// readFully blocks until all nBytes have arrived. The header constructor has already
		// rejected negative lengths, so this array size is never negative.
		is.readFully(data, 0, hdr.nBytes);
		return data;
	}

	/**
	 * Writes a header and data.
	 */
	void writeData(JdeOutputStream os, short destMessageId, byte[] data) throws IOException {
		// Flags are always 0 through this method. nBytes is the data length alone, so 10 data
		// bytes give nBytes 10 and 18 bytes on the stream.
		new JdePacketHdr(data.length, destMessageId, getType(), (byte) 0).write(os);
		os.write(data);
	}
}
