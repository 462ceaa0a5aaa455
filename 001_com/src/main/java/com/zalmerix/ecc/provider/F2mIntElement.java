package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.FF;

import java.math.BigInteger;

/**
 * An element of the binary field GF(2^m) in polynomial basis, held as the
 * bit string of a polynomial of degree below m. The field is given by its
 * irreducible reduction polynomial f of degree m.
 */
public final class F2mIntElement extends FF
{
    private final BigInteger f;
    private final BigInteger value;

    public F2mIntElement (BigInteger f, BigInteger value)
    {
        this.f = f;
        this.value = reduce (value, f);
    }

    /**
     * @return v mod f, as polynomials over GF(2).
     */
    private static BigInteger reduce (BigInteger v, BigInteger f)
    {
        // m is the degree of f. Each step clears the top bit by XORing f shifted into line. With f
        // = 1011 (x^3 + x + 1), v = 1000 becomes 0011.
        int m = f.bitLength() - 1;
        while (v.bitLength() > m)
            v = v.xor (f.shiftLeft (v.bitLength() - 1 - m));
        return v;
    }

    protected FF newElement (BigInteger v)
    {
        return new F2mIntElement (f, v);
    }

    public FF add (FF other)
    {
        // Addition in GF(2^m) is XOR, so every element is its own negative.
        return newElement (value.xor (other.getValue()));
    }

    public FF multiply (FF other)
    {
        BigInteger o = other.getValue();
        BigInteger product = BigInteger.ZERO;
        // Carry-less shift-and-XOR product. It reaches degree up to 2m - 2 and is reduced once,
        // when the new element is built.
        for (int i = o.bitLength() - 1; i >= 0; i--)
        {
            product = product.shiftLeft (1);
            if (o.testBit (i))
                product = product.xor (value);
        }
        return newElement (product);
    }

    public FF square()
    {
        //squaring spreads the bits: bit i goes to bit 2i
        BigInteger sq = BigInteger.ZERO;
        for (int i = value.bitLength() - 1; i >= 0; i--)
            if (value.testBit (i))
                sq = sq.setBit (2 * i);
        return newElement (sq);
    }

    /**
     * Extended Euclid over GF(2)[x].
     */
    public FF inverse()
    {
        if (value.signum() == 0)
            throw new ArithmeticException ("zero has no inverse.");
        // Keeps g1 * value = u and g2 * value = v mod f. When u reaches 1, g1 is the inverse. This
        // needs f irreducible.
        BigInteger u = value;
        BigInteger v = f;
        BigInteger g1 = BigInteger.ONE;
        BigInteger g2 = BigInteger.ZERO;
        while (!u.equals (BigInteger.ONE))
        {
            int j = u.bitLength() - v.bitLength();
            // Swaps so the higher-degree polynomial always sits in u before the shifted XOR.
            if (j < 0)
            {
                BigInteger t = u; u = v; v = t;
                t = g1; g1 = g2; g2 = t;
                j = -j;
            }
            u = u.xor (v.shiftLeft (j));
            g1 = g1.xor (g2.shiftLeft (j));
        }
        return newElement (g1);
    }

    /**
     * @return the half-trace, a solution z of z^2 + z = this when m is odd
     * and the trace is 0.
     */
    FF halfTrace()
    {
        FF h = this;
        // Runs (m - 1) / 2 rounds of h = h^4 + this, e.g. 81 rounds for m = 163. The result is
        // only meaningful for odd m.
        for (int i = 1; i <= (getDegree() - 1) / 2; i++)
            h = h.square().square().add (this);
        return h;
    }

    /**
     * @return the square root, this^(2^(m-1)).
     */
    FF sqrt()
    {
        // Squaring m - 1 times gives a^(2^(m-1)), whose square is a^(2^m) = a.
        FF r = this;
        for (int i = 1; i < getDegree(); i++)
            r = r.square();
        return r;
    }

    int getDegree()
    {
        return f.bitLength() - 1;
    }

    public BigInteger getValue()
    {
        return value;
    }

    public BigInteger getModulus()
    {
        return f;
    }

    public int getByteLength()
    {
        // Whole octets for m bits: m = 163 gives 21.
        return (getDegree() + 7) / 8;
    }
}  //F2mIntElement
