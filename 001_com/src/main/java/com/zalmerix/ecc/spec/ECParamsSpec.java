/*
 * Holds the domain parameters of one curve. The constructor turns each hex string into an unsigned
 * big-endian byte array once, and the getters return copies, so callers cannot change the stored
 * arrays. Equality covers the field type, every coefficient, the generator, the order and the
 * cofactor, but not the name or OID. toString gives the name.
 */
package com.zalmerix.ecc.spec;

import com.zalmerix.ecc.interfaces.ECParams;

import java.math.BigInteger;

/**
 * The domain parameters of a named curve.
 */
public class ECParamsSpec implements ECParams
{
    private String name;
    private String oid;
    private String fieldType;
    private byte[] modulus;
    private byte[] a;
    private byte[] b;
    private byte[] gx;
    private byte[] gy;
    private byte[] order;
    private int cofactor;

    /**
     * All values are big-endian hexadecimal strings.
     */
    public ECParamsSpec (String name, String oid, String fieldType, String modulus, String a, String b,
                         String gx, String gy, String order, int cofactor)
    {
        this.name = name;
        this.oid = oid;
        this.fieldType = fieldType;
        this.modulus = unsigned (modulus);
        this.a = unsigned (a);
        this.b = unsigned (b);
        this.gx = unsigned (gx);
        this.gy = unsigned (gy);
        this.order = unsigned (order);
        this.cofactor = cofactor;
    }

    /**
     * BigInteger.toByteArray adds a sign byte when the top bit is set: "FF" gives {0x00, 0xFF},
     * which is cut to {0xFF}. Leading zero digits are not kept, so "00FF" also yields one byte,
     * and zero stays {0x00} because of the length check.
     */
    private static byte[] unsigned (String hex)
    {
        byte[] v = new BigInteger (hex, 16).toByteArray();
        if (v.length > 1 && v[0] == 0)
        {
            byte[] t = new byte[v.length - 1];
            System.arraycopy (v, 1, t, 0, t.length);
            return t;
        }
        return v;
    }

    public String getOID()
    {
        return oid;
    }

    public String getFieldType()
    {
        return fieldType;
    }

    public byte[] getModulus()
    {
        return modulus.clone();
    }

    public byte[] getA()
    {
        return a.clone();
    }

    public byte[] getB()
    {
        return b.clone();
    }

    public byte[] getGeneratorX()
    {
        return gx.clone();
    }

    public byte[] getGeneratorY()
    {
        return gy.clone();
    }

    public byte[] getPointOrder()
    {
        return order.clone();
    }

    public int getCofactor()
    {
        return cofactor;
    }

    public boolean equals (Object obj)
    {
        if (obj instanceof ECParams)
        {
            ECParams p = (ECParams)obj;
            // Accepts any ECParams and compares it through its getters, so two specs with
            // different names or OIDs but the same curve values are equal.
            return fieldType.equals (p.getFieldType())
                && java.util.Arrays.equals (modulus, p.getModulus())
                && java.util.Arrays.equals (a, p.getA())
                && java.util.Arrays.equals (b, p.getB())
                && java.util.Arrays.equals (gx, p.getGeneratorX())
                && java.util.Arrays.equals (gy, p.getGeneratorY())
                && java.util.Arrays.equals (order, p.getPointOrder())
                && cofactor == p.getCofactor();
        }
        return false;
    }

    public int hashCode()
    {
        // Uses only gx and order, both of which equals compares, so equal specs always hash alike.
        return java.util.Arrays.hashCode (gx) ^ java.util.Arrays.hashCode (order);
    }

    public String toString()
    {
        return name;
    }
}  //ECParamsSpec
