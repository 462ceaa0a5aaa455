package com.zalmerix.ecc;

import java.math.BigInteger;

/**
 * An element of a finite field. Elements are made by an {@link FFFactory};
 * every operation returns a new element of the same field.
 */
public abstract class FF
{
    public abstract FF add (FF other);

    public abstract FF multiply (FF other);

    public abstract FF square();

    /**
     * @return the multiplicative inverse.
     * @exception ArithmeticException if this element is zero.
     */
    public abstract FF inverse();

    /**
     * @return the element as a non-negative integer (for a binary field, the
     * bit string of its polynomial).
     */
    public abstract BigInteger getValue();

    /**
     * @return the modulus of the field (the prime, or the reduction polynomial).
     */
    public abstract BigInteger getModulus();

    /**
     * @return a new element of this field with the given value.
     */
    protected abstract FF newElement (BigInteger value);

    /**
     * @return the number of octets an element of this field occupies.
     */
    public abstract int getByteLength();

    public boolean isZero()
    {
        // Zero only when the value is 0.
        return getValue().signum() == 0;
    }

    /**
     * @return the value as a big-endian octet string of the field's length.
     */
    public byte[] toByteArray()
    {
        byte[] v = getValue().toByteArray();
        byte[] out = new byte[getByteLength()];
        // BigInteger may add a leading sign byte: 33 bytes for a 32-byte field gives skip 1.
        // Shorter values are left-padded, so 0x1234 at length 4 gives 00 00 12 34.
        int skip = (v.length > out.length) ? v.length - out.length : 0;
        System.arraycopy (v, skip, out, out.length - (v.length - skip), v.length - skip);
        return out;
    }

    public boolean equals (Object obj)
    {
        if (obj instanceof FF)
        {
            FF other = (FF)obj;
            // Elements are equal only when both the value and the field modulus match.
            return getValue().equals (other.getValue()) && getModulus().equals (other.getModulus());
        }
        return false;
    }

    public int hashCode()
    {
        // Only the value is hashed, which agrees with equals.
        return getValue().hashCode();
    }

    public String toString()
    {
        return getValue().toString (16);
    }
}  //FF
