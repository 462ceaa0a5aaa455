package com.drarirex.e1.appsdk.datatypes;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An immutable decimal number as business functions see it: a value with an optional currency
 * code and the number of decimals of that currency.
 */
public final class MathNumeric extends Number implements Comparable<MathNumeric>, Serializable
{
    private static final long serialVersionUID = 1L;

    private final BigDecimal value;

    private final String currencyCode;

    private final int currencyDecimals;

    /**
     * Zero, without currency.
     */
    public MathNumeric()
    {
        this(BigDecimal.ZERO);
    }

    public MathNumeric(int value)
    {
        this(BigDecimal.valueOf(value));
    }

    public MathNumeric(long value)
    {
        this(BigDecimal.valueOf(value));
    }

    public MathNumeric(double value)
    {
        // valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 with scale 1, not its
        // long binary expansion.
        this(BigDecimal.valueOf(value));
    }

    /**
     * @param value the number as text, for example "-12.50".
     * @throws NumberFormatException if the text is not a number.
     */
    public MathNumeric(String value)
    {
        // Trimmed so " 5 " parses. A null string throws NullPointerException.
        this(new BigDecimal(value.trim()));
    }

    public MathNumeric(BigDecimal value)
    {
        this(value, "", 0);
    }

    public MathNumeric(BigDecimal value, String currencyCode, int currencyDecimals)
    {
        if (value == null)
        {
            throw new IllegalArgumentException("value cannot be null");
        }
        this.value = value;
        // A null currency is stored as "", so equals and hashCode never need a null check.
        this.currencyCode = currencyCode == null ? "" : currencyCode;
        this.currencyDecimals = currencyDecimals;
    }

    public BigDecimal bigDecimalValue()
    {
        return value;
    }

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public int getCurrencyDecimals()
    {
        return currencyDecimals;
    }

    public boolean isZero()
    {
        return value.signum() == 0;
    }

    public int intValue()
    {
        // Any fraction is dropped, and high-order bits are lost when the value does not fit in an
        // int.
        return value.intValue();
    }

    public long longValue()
    {
        return value.longValue();
    }

    public float floatValue()
    {
        return value.floatValue();
    }

    public double doubleValue()
    {
        return value.doubleValue();
    }

    public int compareTo(MathNumeric other)
    {
        // Currency is ignored here, so this can return 0 for two objects that equals calls
        // unequal.
        return value.compareTo(other.value);
    }

    /**
     * Equal when the values are numerically equal (1.0 equals 1) and the currencies are the same.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof MathNumeric))
        {
            return false;
        }
        MathNumeric other = (MathNumeric) o;
        return value.compareTo(other.value) == 0 && currencyCode.equals(other.currencyCode);
    }

    public int hashCode()
    {
        // Trailing zeros are stripped so 1.0 and 1.00 hash alike, as equals treats them as equal.
        return value.stripTrailingZeros().hashCode() ^ currencyCode.hashCode();
    }

    public String toString()
    {
        return value.toPlainString();
    }
}
