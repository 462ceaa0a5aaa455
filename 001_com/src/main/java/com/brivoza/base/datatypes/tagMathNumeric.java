package com.brivoza.base.datatypes;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The MATH_NUMERIC of a business function data structure: a decimal value with the currency code
 * and currency decimals it is held in.
 */
public class tagMathNumeric implements Comparable, Serializable {
    private static final long serialVersionUID = 1L;

    /** Flag: a String value is written with '.' as its decimal separator. */
    private static final int DECIMAL_PERIOD = 4;
    /** Flag: a String value is written with ',' as its decimal separator. */
    private static final int DECIMAL_COMMA = 8;

    /**
     * Never null: the constructors and setBigDecimalValue all put a value here.
     */
    private BigDecimal value = BigDecimal.ZERO;
    private String currencyCode = null;
    private int currencyDecimals = 0;

    public tagMathNumeric() {
    }

    /**
     * A numeric of the value: a BigDecimal, another tagMathNumeric, any Number, or its text.
     * Text is read with the decimal separator that the flags name (',' for DECIMAL_COMMA, else
     * '.'); blanks are ignored.
     *
     * @throws NumberFormatException when the text is not a decimal number
     */
    public tagMathNumeric(Object value, int flags) {
        if (value instanceof BigDecimal) {
            this.value = (BigDecimal) value;
        } else if (value instanceof tagMathNumeric) {
            tagMathNumeric other = (tagMathNumeric) value;
            this.value = other.value;
            this.currencyCode = other.currencyCode;
            this.currencyDecimals = other.currencyDecimals;
        } else if (value instanceof Number) {
            // Read from the text, so a Double 0.1 gives exactly 0.1, not its binary expansion; NaN
            // throws NumberFormatException.
            this.value = new BigDecimal(value.toString());
        } else if (value == null) {
            throw new NumberFormatException("null math numeric value");
        } else {
            // Blanks inside are dropped too, so "1 234.5" reads as 1234.5.
            String text = value.toString().trim().replace(" ", "");
            if ((flags & DECIMAL_COMMA) != 0) {
                // Periods are taken as grouping: "1.234,56" becomes "1234.56". Without this flag a
                // comma is not accepted.
                text = text.replace(".", "").replace(',', '.');
            }
            if (text.startsWith("+")) {
                text = text.substring(1);
            }
            // The scale written is kept: "2.50" has scale 2.
            this.value = new BigDecimal(text);
        }
    }

    /** The value as plain decimal text, without an exponent. */
    public static String bigDecimalToString(BigDecimal value) {
        return value == null ? null : value.toPlainString();
    }

    public BigDecimal asBigDecimal() {
        return value;
    }

    public BigDecimal bigDecimalValue() {
        return value;
    }

    public void setBigDecimalValue(BigDecimal value) {
        this.value = value == null ? BigDecimal.ZERO : value;
    }

    public int getIntValue() {
        // The fraction is dropped and high bits are lost past int range: 2.9 gives 2.
        return value.intValue();
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getCurrencyDecimals() {
        return currencyDecimals;
    }

    public void setCurrencyDecimals(int currencyDecimals) {
        this.currencyDecimals = currencyDecimals;
    }

    /** Compares the values numerically (2.0 equals 2.00). */
    public int compareTo(Object o) {
        return value.compareTo(((tagMathNumeric) o).value);
    }

    /**
     * Currency code and decimals are not compared, only the value.
     */
    public boolean equals(Object o) {
        return (o instanceof tagMathNumeric) && value.compareTo(((tagMathNumeric) o).value) == 0;
    }

    public int hashCode() {
        // Trailing zeros are stripped so that 2.0 and 2.00, which are equal, hash alike.
        return value.stripTrailingZeros().hashCode();
    }

    /** The value as plain text, without grouping or currency formatting. */
    public String toRawString() {
        // No exponent: 1E+3 is written "1000".
        return bigDecimalToString(value);
    }

    public String toString() {
        return bigDecimalToString(value);
    }
}
