/*
 * A packet that carries an int array, packing it to bytes on write and unpacking it on read
 * through JdeNetUtil.
 */
package com.brivoza.system.net;

import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;

import java.io.IOException;

/**
 * A packet holding an array of integers, four bytes each, low byte first.
 */
public class JdeIntArrayPacket extends JdePacket {

	private int[] intArray;

	public JdeIntArrayPacket(int[] intArray) {
		this.intArray = (intArray == null) ? new int[0] : intArray;
	}

	JdeIntArrayPacket(JdeInputStream is, JdePacketHdr hdr) throws IOException {
		byte[] data = readData(is, hdr);
		// Integer division drops any trailing bytes. For example, a 10-byte body gives 2 ints, and
		// bytes 8 and 9 are ignored.
		intArray = new int[data.length / 4];
		for (int i = 0; i < intArray.length; i++) {
			// Int i comes from bytes i*4 to i*4+3.
			intArray[i] = JdeNetUtil.getInt(data, i * 4);
		}
	}

	public int[] getIntArray() {
		return intArray;
	}

	@Override
	public byte getType() {
		return INT_ARRAY;
	}

	@Override
	public void write(JdeOutputStream os, short destMessageId) throws IOException {
		// The body is always four bytes per int. For example, 3 ints produce 12 bytes, with the
		// last int at offset 8.
		byte[] data = new byte[intArray.length * 4];
		for (int i = 0; i < intArray.length; i++) {
			JdeNetUtil.putInt(data, i * 4, intArray[i]);
		}
		writeData(os, destMessageId, data);
	}

	@Override
	public String toString() {
		return "IntArray[" + intArray.length + "]";
	}
}
