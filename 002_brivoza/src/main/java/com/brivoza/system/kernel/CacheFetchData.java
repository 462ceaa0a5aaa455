package com.brivoza.system.kernel;

import com.brivoza.system.lib.JdeInputStream;

import java.io.IOException;
import java.util.Vector;

/**
 * The rows of a bulk tree cache fetch as the server sends them: first the data types of the
 * parent value, node value and node description columns (one int each), then lineCount rows of
 * those three values. Numeric columns (types 3, 4, 5, 6, 7, 8, 15) are an int, string columns a
 * character count followed by the characters; a math numeric column (9) is a math numeric.
 * Each row is added to the result vector as an Object[3].
 */
class CacheFetchData {

	private static final int COLUMNS = 3;

	private final String cacheFilePath;

	private final int lineCount;

	private final Vector results;

	/**
	 * Filled in place for the caller. It may be null or shorter than three; only the entries it
	 * has are set.
	 */
	private final int[] nodeValueTypes;

	CacheFetchData(String cacheFilePath, int lineCount, Vector results, int[] nodeValueTypes) {
		this.cacheFilePath = cacheFilePath;
		this.lineCount = lineCount;
		this.results = results;
		this.nodeValueTypes = nodeValueTypes;
	}

	void inflate(JdeInputStream in) throws IOException {
		int[] types = new int[COLUMNS];
		for (int i = 0; i < COLUMNS; i++) {
			// All three types come before any row, and every row is read with them.
			int type = in.readInt();
			types[i] = type;
			if (nodeValueTypes != null && i < nodeValueTypes.length) {
				nodeValueTypes[i] = type;
			}
		}
		// With lineCount 0 only the types are read.
		for (int line = 0; line < lineCount; line++) {
			Object[] row = new Object[COLUMNS];
			for (int c = 0; c < COLUMNS; c++) {
				row[c] = readValue(in, types[c]);
			}
			// Rows are appended to the caller's vector, which is not cleared first.
			results.addElement(row);
		}
	}

	private static Object readValue(JdeInputStream in, int type) throws IOException {
		switch (type) {
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 15:
			return Integer.valueOf(in.readInt());
		case 9:
			return in.readMathNumeric();
		default:
			// Any type not listed above, including an unknown one, is read as a string. The count
			// is of characters, not bytes.
			int chars = in.readInt();
			return in.readUnicodeString(chars);
		}
	}

	@Override
	public String toString() {
		return "CacheFetchData[" + lineCount + " lines" + (cacheFilePath == null ? "" : ", " + cacheFilePath) + "]";
	}
}
