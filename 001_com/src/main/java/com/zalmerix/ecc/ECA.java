package com.zalmerix.ecc;

import java.math.BigInteger;

/**
 * A point of an elliptic curve in affine coordinates, or the point at
 * infinity. The curve is given by its coefficients a and b; the field by the
 * elements. Points are made by an {@link ECFactory}.
 */
public abstract class ECA
{
    protected final FF a;
    protected final FF b;
    /** affine coordinates, both null for the point at infinity */
    protected final FF x;
    protected final FF y;

    protected ECA (FF a, FF b, FF x, FF y)
    {
        this.a = a;
        this.b = b;
        this.x = x;
        this.y = y;
    }

    /**
     * @return a point of the same curve.
     */
    protected abstract ECA newPoint (FF x, FF y);

    public abstract ECA add (ECA p);

    public abstract ECA twice();

    public abstract ECA negate();

    /**
     * @return true if the point satisfies the curve equation.
     */
    public abstract boolean isOnCurve();

    /**
     * @return the point of the same curve with the given x coordinate whose
     * compressed y bit is yBit.
     * @exception ECException if no such point is on the curve.
     */
    public abstract ECA decompress (FF x, int yBit) throws ECException;

    /**
     * @return the bit that, together with x, names this point in compressed form.
     */
    public abstract int getYBit();

    /**
     * @return k times this point.
     */
    public abstract ECA multiply (BigInteger k);

    /**
     * @return u times this point plus v times q.
     */
    public ECA multiplyAndAdd (BigInteger u, ECA q, BigInteger v)
    {
        // Two separate multiplications and one addition. Subclasses may override this with a
        // combined method.
        return multiply (u).add (q.multiply (v));
    }

    public ECA getInfinity()
    {
        // Made through newPoint, so the infinity point keeps this curve's a and b.
        return newPoint (null, null);
    }

    public boolean isInfinity()
    {
        // Only x is tested; the point at infinity has both coordinates null.
        return x == null;
    }

    public FF getX()
    {
        return x;
    }

    public FF getY()
    {
        return y;
    }

    public boolean equals (Object obj)
    {
        if (obj instanceof ECA)
        {
            ECA p = (ECA)obj;
            // Infinity equals only infinity. It is checked first so null coordinates are never
            // dereferenced.
            if (isInfinity() || p.isInfinity())
                return isInfinity() && p.isInfinity();
            // Only coordinates are compared, not a and b.
            return x.equals (p.x) && y.equals (p.y);
        }
        return false;
    }

    public int hashCode()
    {
        // Matches equals: every point at infinity hashes to 0.
        return isInfinity() ? 0 : x.hashCode() ^ y.hashCode();
    }

    public String toString()
    {
        return isInfinity() ? "(infinity)" : "(" + x + ", " + y + ")";
    }
}  //ECA
