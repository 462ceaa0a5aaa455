/*
 * Holds an affine point as coordinate byte arrays together with its curve parameters. The decoding
 * constructor checks the prefix byte and length, then builds the point through ECFactory and keeps
 * the coordinates of the point it built. getEncoded rebuilds the prefix, using ECFactory for the y
 * bit. An ECException becomes an IllegalArgumentException when decoding and an
 * IllegalStateException when encoding.
 */
package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.ECA;
import com.zalmerix.ecc.ECException;
import com.zalmerix.ecc.ECFactory;
import com.zalmerix.ecc.interfaces.ECParams;
import com.zalmerix.ecc.interfaces.PointParams;
import com.zalmerix.ecc.system.SystemConfig;
import com.zalmerix.ecc.util.Conversion;

import java.util.Arrays;

/**
 * An affine point of a curve, with its octet string forms: uncompressed
 * (04 x y), compressed (02 or 03, x) and hybrid (06 or 07, x y).
 */
public class PointSpec implements PointParams
{
    private byte[] x;
    private byte[] y;
    private ECParams params;

    /**
     * Decodes a point in any of the three forms.
     * @exception IllegalArgumentException if the encoding is bad or the point is not on the curve.
     */
    public PointSpec (byte[] encoded, int start, int count, ECParams params)
    {
        this.params = params;
        if (count < 1)
            throw new IllegalArgumentException ("empty point encoding.");
        try
        {
            ECFactory factory = ECFactory.getInstance (params);
            // The generator's x byte length is the width of one field element. With 32-byte
            // elements a compressed point is 33 bytes, and an uncompressed or hybrid point is 65.
            int len = factory.getGenerator().getX().getByteLength();
            int pc = encoded[start];
            ECA p;
            if (pc == 2 || pc == 3)
            {
                if (count != 1 + len)
                    throw new IllegalArgumentException ("bad compressed point length.");
                // pc & 1 is the y bit the point is rebuilt from: prefix 2 gives 0 and prefix 3
                // gives 1.
                p = factory.createPoint (copy (encoded, start + 1, len), pc & 1);
            }
            else if (pc == 4 || pc == 6 || pc == 7)
            {
                if (count != 1 + 2 * len)
                    throw new IllegalArgumentException ("bad point length.");
                p = factory.createPoint (copy (encoded, start + 1, len), copy (encoded, start + 1 + len, len));
                // Hybrid prefixes carry the y bit as well as y, and the two must agree: 6 needs y
                // bit 0 and 7 needs y bit 1. Prefix 4 carries no bit.
                if (pc != 4 && p.getYBit() != (pc & 1))
                    throw new IllegalArgumentException ("hybrid point y bit is wrong.");
            }
            else
                throw new IllegalArgumentException ("unknown point form " + pc + ".");
            x = p.getX().toByteArray();
            y = p.getY().toByteArray();
        }
        catch (ECException e)
        {
            throw new IllegalArgumentException (e.getMessage());
        }
    }

    /**
     * A point from its affine coordinates, big-endian.
     */
    public PointSpec (byte[] x, byte[] y, ECParams params)
    {
        // No curve check is made here. Cloning keeps later changes to the caller's arrays out of
        // this point.
        this.x = x.clone();
        this.y = y.clone();
        this.params = params;
    }

    private static byte[] copy (byte[] src, int start, int len)
    {
        byte[] out = new byte[len];
        System.arraycopy (src, start, out, 0, len);
        return out;
    }

    public byte[] getX()
    {
        return x.clone();
    }

    public byte[] getY()
    {
        return y.clone();
    }

    public byte[] getEncoded (int encoding)
    {
        // Only the uncompressed form skips the factory, since every other form needs the y bit.
        if (encoding == SystemConfig.UNCOMPRESSED)
            return concat (4, x, y);
        int yBit;
        try
        {
            yBit = ECFactory.getInstance (params).createPoint (x, y).getYBit();
        }
        catch (ECException e)
        {
            throw new IllegalStateException (e.getMessage());
        }
        if (encoding == SystemConfig.COMPRESSED)
            return concat (2 | yBit, x, new byte[0]);
        if (encoding == SystemConfig.HYBRID)
            return concat (6 | yBit, x, y);
        // An unknown encoding still builds the point before this throw.
        throw new IllegalArgumentException ("encoding unknown.");
    }

    private static byte[] concat (int pc, byte[] x, byte[] y)
    {
        byte[] out = new byte[1 + x.length + y.length];
        out[0] = (byte)pc;
        System.arraycopy (x, 0, out, 1, x.length);
        System.arraycopy (y, 0, out, 1 + x.length, y.length);
        return out;
    }

    public boolean equals (Object obj)
    {
        if (obj instanceof PointParams)
        {
            PointParams p = (PointParams)obj;
            // Only the coordinates are compared, not the curve parameters.
            return Arrays.equals (x, p.getX()) && Arrays.equals (y, p.getY());
        }
        return false;
    }

    public int hashCode()
    {
        return Arrays.hashCode (x) ^ Arrays.hashCode (y);
    }

    public String toString()
    {
        return "(" + Conversion.OS2Hex (x, 0) + ", " + Conversion.OS2Hex (y, 0) + ")";
    }
}  //PointSpec
