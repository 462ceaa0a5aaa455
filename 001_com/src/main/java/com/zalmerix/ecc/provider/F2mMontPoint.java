/*
 * Implements the group law of a binary-field curve in affine coordinates using the field elements'
 * add, multiply, square and inverse. Every result is built through newPoint and keeps a and b.
 * getYBit and decompress work as a pair to reduce a point to its x and one bit and restore it.
 */
package com.zalmerix.ecc.provider;

import com.zalmerix.ecc.ECA;
import com.zalmerix.ecc.ECException;
import com.zalmerix.ecc.FF;

import java.math.BigInteger;

/**
 * A point of the binary curve y^2 + xy = x^3 + ax^2 + b over GF(2^m), with
 * scalar multiplication by the Montgomery ladder.
 */
public final class F2mMontPoint extends ECA
{
    public F2mMontPoint (FF a, FF b, FF x, FF y)
    {
        super (a, b, x, y);
    }

    protected ECA newPoint (FF x, FF y)
    {
        return new F2mMontPoint (a, b, x, y);
    }

    public boolean isOnCurve()
    {
        if (isInfinity())
            return true;
        FF x2 = x.square();
        FF lhs = y.square().add (x.multiply (y));
        FF rhs = x2.multiply (x).add (a.multiply (x2)).add (b);
        return lhs.equals (rhs);
    }

    public ECA negate()
    {
        if (isInfinity())
            return this;
        // On this curve -(x, y) is (x, x + y).
        return newPoint (x, x.add (y));
    }

    public ECA add (ECA q)
    {
        if (isInfinity())
            return q;
        if (q.isInfinity())
            return this;
        FF qx = q.getX();
        FF qy = q.getY();
        // An equal x means q is this point or its negative; the chord formula would divide by zero
        // here.
        if (x.equals (qx))
        {
            if (y.equals (qy))
                return twice();
            return getInfinity();  //q = -this
        }
        FF lambda = y.add (qy).multiply (x.add (qx).inverse());
        FF x3 = lambda.square().add (lambda).add (x).add (qx).add (a);
        FF y3 = lambda.multiply (x.add (x3)).add (x3).add (y);
        return newPoint (x3, y3);
    }

    public ECA twice()
    {
        // A point with x = 0 is its own negative, so doubling it gives infinity; the tangent
        // formula also needs 1/x.
        if (isInfinity() || x.isZero())
            return getInfinity();
        FF lambda = x.add (y.multiply (x.inverse()));
        FF x3 = lambda.square().add (lambda).add (a);
        FF y3 = x.square().add (lambda.add (one()).multiply (x3));
        return newPoint (x3, y3);
    }

    private FF one()
    {
        return new F2mIntElement (a.getModulus(), BigInteger.ONE);
    }

    public ECA multiply (BigInteger k)
    {
        if (k.signum() < 0)
            return negate().multiply (k.negate());
        // The ladder keeps r1 - r0 equal to this point at every step. k = 0 skips the loop and
        // returns infinity. For k = 5 (binary 101), the pair goes (P, 2P), then (2P, 3P), then
        // (5P, 6P).
        ECA r0 = getInfinity();
        ECA r1 = this;
        for (int i = k.bitLength() - 1; i >= 0; i--)
        {
            if (k.testBit (i))
            {
                r0 = r0.add (r1);
                r1 = r1.twice();
            }
            else
            {
                r1 = r0.add (r1);
                r0 = r0.twice();
            }
        }
        return r0;
    }

    public int getYBit()
    {
        if (isInfinity() || x.isZero())
            return 0;
        // The bit is the lowest bit of y/x, which is the value decompress compares with z.
        return y.multiply (x.inverse()).getValue().testBit (0) ? 1 : 0;
    }

    public ECA decompress (FF px, int yBit)
        throws ECException
    {
        F2mIntElement bElem = (F2mIntElement)b;
        if (px.isZero())
            return newPoint (px, bElem.sqrt());
        //y = x z, where z^2 + z = x + a + b/x^2
        FF beta = px.add (a).add (b.multiply (px.square().inverse()));
        FF z = ((F2mIntElement)beta).halfTrace();
        if (!z.square().add (z).equals (beta))
            throw new ECException ("no point with this x on the curve.");
        // The two solutions of z^2 + z = beta differ by 1, so adding 1 flips the low bit to the
        // requested one.
        if ((z.getValue().testBit (0) ? 1 : 0) != yBit)
            z = z.add (one());
        return newPoint (px, px.multiply (z));
    }
}  //F2mMontPoint
