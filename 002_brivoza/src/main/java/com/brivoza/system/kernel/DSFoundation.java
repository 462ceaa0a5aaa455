package com.brivoza.system.kernel;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;
import com.brivoza.system.lib.MathNumeric;
import com.brivoza.system.lib.MathNumericImpl;
import com.brivoza.system.net.JdeNetOutputStream;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Base of data structures whose layout is given by their format string alone. flatten and
 * inflate walk the format string and move item i through getItem(i) / setItem(i, value):
 * <pre>
 *   c    one character       Character (or the first character of a String)
 *   c#   string of # chars   String
 *   s    short               Short
 *   i    int                 Integer
 *   l    unsigned int        Integer
 *   m    math numeric        MathNumeric (BigDecimal, tagMathNumeric and numbers are accepted)
 *   d    date                Date
 *   u    utime               JDECalendar
 * </pre>
 * An item that is null or an empty string is written as the zero value of its type.
 */
public abstract class DSFoundation implements DSInterface {

	/**
	 * Stays -1 until first measured. It is read and set only inside the synchronized
	 * getMathNumericSize.
	 */
	private static int mathNumericSize = -1;

	/**
	 * Splits a format string into its items, "c11sm" giving c11, s, m.
	 */
	static List parseFormat(String format) {
		List items = new ArrayList();
		if (format == null) {
			return items;
		}
		int i = 0;
		while (i < format.length()) {
			char c = format.charAt(i++);
			if (Character.isWhitespace(c)) {
				continue;
			}
			StringBuffer item = new StringBuffer(4);
			item.append(c);
			if (c == 'c') {
				while (i < format.length() && Character.isDigit(format.charAt(i))) {
					item.append(format.charAt(i++));
				}
			}
			items.add(item.toString());
		}
		return items;
	}

	/**
	 * Returns the number of bytes flatten writes for the format string.
	 */
	public static int sizeOfStruct(String format) {
		// Example: "c11sm" gives 22 + 2 + the math numeric size. An unknown item letter throws
		// IllegalArgumentException.
		int size = 0;
		List items = parseFormat(format);
		for (int i = 0; i < items.size(); i++) {
			size += sizeOfItem((String) items.get(i));
		}
		return size;
	}

	static int sizeOfItem(String item) {
		switch (item.charAt(0)) {
		case 'c':
			// Two bytes per character: "c" is 2, "c11" is 22.
			return (item.length() == 1) ? 2 : 2 * Integer.parseInt(item.substring(1));
		case 's':
			return 2;
		case 'i':
		case 'l':
			return 4;
		case 'm':
			return getMathNumericSize();
		case 'd':
			return 6;
		case 'u':
			return 16;
		default:
			throw new IllegalArgumentException("Unknown data structure item type '" + item + "'");
		}
	}

	/**
	 * Measured once by writing a zero value, so the size always matches what MathNumericImpl.write
	 * emits.
	 */
	private static synchronized int getMathNumericSize() {
		if (mathNumericSize < 0) {
			try {
				JdeNetOutputStream os = new JdeNetOutputStream();
				MathNumericImpl.write(os, new MathNumericImpl(BigDecimal.ZERO));
				mathNumericSize = os.getBytes().length;
			} catch (IOException e) {
				throw new IllegalStateException("Unable to size a math numeric: " + e.getMessage());
			}
		}
		return mathNumericSize;
	}

	public void flatten(JdeOutputStream out) throws IOException {
		List items = parseFormat(getFormatString());
		for (int i = 0; i < items.size(); i++) {
			String item = (String) items.get(i);
			// Item i is the i-th entry of the parsed format, so getItem must number items the same
			// way.
			Object value = getItem(i);
			// An empty string is treated like null, so it is written as the zero value of its
			// type.
			if ("".equals(value)) {
				value = null;
			}
			switch (item.charAt(0)) {
			case 'c':
				if (item.length() == 1) {
					out.writeUnicodeChar(toChar(value));
				} else {
					// The string is written at the declared width, such as 11 for "c11".
					out.writeUnicodeStringPad(value == null ? "" : value.toString(), Integer.parseInt(item.substring(1)));
				}
				break;
			case 's':
				// shortValue keeps the low 16 bits: 70000 is written as 4464.
				out.writeShort(toNumber(value).shortValue());
				break;
			case 'i':
			case 'l':
				out.writeInt(toNumber(value).intValue());
				break;
			case 'm':
				out.writeMathNumeric(toMathNumeric(value));
				break;
			case 'd':
				out.writeDate(convertDate(value));
				break;
			case 'u':
				// The value is cast as is; anything other than a JDECalendar or null throws
				// ClassCastException.
				out.writeUTime((JDECalendar) value);
				break;
			default:
				throw new IOException("Unknown data structure item type '" + item + "' in " + getFormatString());
			}
		}
	}

	public void inflate(JdeInputStream in) throws IOException {
		List items = parseFormat(getFormatString());
		// Must read the same items in the same order and widths that flatten writes, or every
		// later item is misread.
		for (int i = 0; i < items.size(); i++) {
			String item = (String) items.get(i);
			Object value;
			switch (item.charAt(0)) {
			case 'c':
				if (item.length() == 1) {
					value = Character.valueOf(in.readUnicodeChar());
				} else {
					value = in.readUnicodeString(Integer.parseInt(item.substring(1)));
				}
				break;
			case 's':
				value = Short.valueOf(in.readShort());
				break;
			case 'i':
			case 'l':
				value = Integer.valueOf(in.readInt());
				break;
			case 'm':
				value = in.readMathNumeric();
				break;
			case 'd':
				value = in.readDate();
				break;
			case 'u':
				value = in.readUTime();
				break;
			default:
				throw new IOException("Unknown data structure item type '" + item + "' in " + getFormatString());
			}
			// Each item is set as soon as it is read. If a later read fails, the earlier items
			// have already been changed.
			setItem(i, value);
		}
	}

	private static char toChar(Object value) {
		if (value instanceof Character) {
			return ((Character) value).charValue();
		}
		if (value != null && value.toString().length() > 0) {
			return value.toString().charAt(0);
		}
		// Null, or a value whose text is empty, is written as character 0.
		return 0;
	}

	private static Number toNumber(Object value) {
		if (value instanceof Number) {
			return (Number) value;
		}
		if (value instanceof MathNumeric) {
			return ((MathNumeric) value).asBigDecimal();
		}
		if (value instanceof Boolean) {
			// true is written as 1, false as 0.
			return Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
		}
		if (value == null || value.toString().trim().length() == 0) {
			return Integer.valueOf(0);
		}
		// Any other value is parsed from its trimmed text. Text that is not a number throws
		// NumberFormatException.
		return new BigDecimal(value.toString().trim());
	}

	private static MathNumeric toMathNumeric(Object value) {
		if (value instanceof MathNumeric) {
			return (MathNumeric) value;
		}
		if (value instanceof tagMathNumeric) {
			return new MathNumericImpl(((tagMathNumeric) value).asBigDecimal());
		}
		if (value instanceof BigDecimal) {
			return new MathNumericImpl((BigDecimal) value);
		}
		// Example: Integer 5 becomes BigDecimal "5"; null becomes 0.
		return new MathNumericImpl(new BigDecimal(toNumber(value).toString()));
	}

	/**
	 * Returns the date an item value stands for; null for no date.
	 */
	protected Date convertDate(Object value) throws IOException {
		if (value instanceof Date) {
			return (Date) value;
		}
		if (value instanceof Calendar) {
			return ((Calendar) value).getTime();
		}
		if (value == null || value.toString().trim().length() == 0) {
			return null;
		}
		// The IOException stops flatten at this item; earlier items have already been written.
		throw new IOException("Not a date: " + value);
	}
}
