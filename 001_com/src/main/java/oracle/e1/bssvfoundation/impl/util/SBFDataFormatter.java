/*
 * Picks a formatter by the runtime type of the value. Strings pass through unchanged, Calendar and
 * Date values go to a new SimpleDateFormat, and MathNumeric and other Number values go to a new
 * DecimalFormat. A bad pattern and a type with no branch both end in BSSVDataFormatterException,
 * which carries the context given at construction.
 */
package oracle.e1.bssvfoundation.impl.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.exception.BSSVDataFormatterException;
import oracle.e1.bssvfoundation.util.IBSSVDataFormatter;
import oracle.e1.bssvfoundation.util.MathNumeric;

/**
 * Formats the values of a request: dates (Date, Calendar) with a date pattern such as "yyyy/MM/dd",
 * numbers (Number, MathNumeric) with a decimal pattern such as "#,##0.00", text as it is. A null
 * value gives an empty string.
 */
public class SBFDataFormatter implements IBSSVDataFormatter {

	private IContext mContext = null;

	public SBFDataFormatter(IContext context) {
		mContext = context;
	}

	public String format(Object value, String format) throws BSSVDataFormatterException {
		if (value == null) {
			return "";
		}
		if (value instanceof String) {
			return (String) value;
		}
		// Checked only after the String case, so text needs no format while every other non-null
		// value does.
		if (format == null || format.trim().length() == 0) {
			throw new BSSVDataFormatterException(mContext, "No format given for value " + value);
		}
		try {
			if (value instanceof Calendar) {
				Calendar calendar = (Calendar) value;
				SimpleDateFormat dateFormat = new SimpleDateFormat(format);
				// Without this the fields would print in the JVM default zone instead of the
				// calendar's own zone.
				dateFormat.setTimeZone(calendar.getTimeZone());
				return dateFormat.format(calendar.getTime());
			}
			if (value instanceof Date) {
				return new SimpleDateFormat(format).format((Date) value);
			}
			if (value instanceof MathNumeric) {
				BigDecimal number = ((MathNumeric) value).asBigDecimal();
				return number == null ? "" : new DecimalFormat(format).format(number);
			}
			if (value instanceof Number) {
				return new DecimalFormat(format).format(value);
			}
		} catch (IllegalArgumentException e) {
			throw new BSSVDataFormatterException(mContext, "Format " + format + " does not apply to value " + value, e);
		}
		throw new BSSVDataFormatterException(mContext, "Values of type " + value.getClass().getName()
				+ " cannot be formatted");
	}
}
