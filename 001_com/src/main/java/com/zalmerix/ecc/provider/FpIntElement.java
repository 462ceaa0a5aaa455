/*
 * Wraps a BigInteger modulo p and performs each field operation with plain BigInteger arithmetic.
 * newElement then reduces the result through the constructor, so results stay in the same field.
 */
package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.FF;

import java.math.BigInteger;

/**
 * An element of the prime field GF(p), held as an integer in [0, p).
 */
public final class FpIntElement extends FF
{
    private final BigInteger p;
    private final BigInteger value;

    public FpIntElement (BigInteger p, BigInteger value)
    {
        this.p = p;
        // mod, unlike remainder, maps negative values into [0, p).
        this.value = value.mod (p);
    }

    protected FF newElement (BigInteger v)
    {
        return new FpIntElement (p, v);
    }

    public FF add (FF other)
    {
        return newElement (value.add (other.getValue()));
    }

    public FF multiply (FF other)
    {
        return newElement (value.multiply (other.getValue()));
    }

    public FF square()
    {
        return newElement (value.multiply (value));
    }

    public FF inverse()
    {
        // modInverse throws ArithmeticException for zero, which has no inverse.
        return newElement (value.modInverse (p));
    }

    public BigInteger getValue()
    {
        return value;
    }

    public BigInteger getModulus()
    {
        return p;
    }

    public int getByteLength()
    {
        // For example, a 255-bit p gives 32 octets.
        return (p.bitLength() + 7) / 8;
    }
}  //FpIntElement
