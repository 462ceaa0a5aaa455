package oracle.e1.bssvfoundation.util;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A decimal number as business services see it in value objects and database results: the value
 * with the currency code and currency decimals of the amount it came from. It is the kernel's
 * MATH_NUMERIC, so business functions called from a business service take and return it.
 */
public class MathNumeric implements com.brivoza.system.lib.MathNumeric, Serializable {

	private BigDecimal mValue = null;

	private String mCurrencyCode = null;

	private int mCurrencyDecimals = 0;

	/**
	 * The currency code stays null and the currency decimals stay 0.
	 */
	public MathNumeric(BigDecimal value) {
		mValue = value;
	}

	public MathNumeric(BigDecimal value, String currencyCode, int currencyDecimals) {
		mValue = value;
		mCurrencyCode = currencyCode;
		mCurrencyDecimals = currencyDecimals;
	}

	public BigDecimal asBigDecimal() {
		return mValue;
	}

	public String getCurrencyCode() {
		return mCurrencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		mCurrencyCode = currencyCode;
	}

	public int getCurrencyDecimals() {
		return mCurrencyDecimals;
	}

	public void setCurrencyDecimals(int currencyDecimals) {
		mCurrencyDecimals = currencyDecimals;
	}

	/**
	 * Equal when the values are numerically equal (1.0 equals 1) and the currency codes match.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof MathNumeric)) {
			return false;
		}
		MathNumeric other = (MathNumeric) o;
		// compareTo ignores scale, so 1.0 equals 1.00. Two null values are equal.
		boolean sameValue = mValue == null ? other.mValue == null
				: other.mValue != null && mValue.compareTo(other.mValue) == 0;
		// Currency decimals take no part in equality.
		boolean sameCurrency = mCurrencyCode == null ? other.mCurrencyCode == null
				: mCurrencyCode.equals(other.mCurrencyCode);
		return sameValue && sameCurrency;
	}

	public int hashCode() {
		// Stripping trailing zeros gives 1.0 and 1 the same hash, which keeps the hash consistent
		// with equals. The currency is not hashed.
		return mValue == null ? 0 : mValue.stripTrailingZeros().hashCode();
	}

	public String toString() {
		// toPlainString never uses an exponent, e.g. 1E+3 prints as "1000". A null value prints as
		// an empty string.
		return mValue == null ? "" : mValue.toPlainString();
	}
}
