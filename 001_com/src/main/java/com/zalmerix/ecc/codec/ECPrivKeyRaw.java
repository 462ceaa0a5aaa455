package com.zalmerix.ecc.codec;

/**
 * EC private key in raw form: the exponent bytes. The encoding names no
 * curve; decoding gives the curve OID the codec was initialised with, or
 * "ImplicitlyCA".
 */
public final class ECPrivKeyRaw extends CryptoCodec
{
    public ECPrivKeyRaw()
    {
    }

    protected Object[] encode (byte[][] items)
    {
        if (items.length != 1)
            throw new IllegalArgumentException ("the exponent expected.");
        // Cloned, so the result does not share the caller's array.
        return new Object[] {getFormat(), items[0].clone()};
    }

    protected Object[] decode (byte[] encoded)
    {
        // Any non-empty input is accepted as the exponent. Its length is not checked against a
        // curve.
        if (encoded.length == 0)
            throw new IllegalArgumentException ("empty private key.");
        return new Object[] {getFormat(), curve (params), encoded};
    }

    /** the curve OID given at init, else "ImplicitlyCA" */
    static String curve (Object[] params)
    {
        // Shared with ECPubKeyRaw. params[0] is used in dotted form through toString.
        return (params != null && params.length > 0 && params[0] != null) ? params[0].toString() : "ImplicitlyCA";
    }

    public String getFormat()
    {
        return "RAW";
    }
}  //ECPrivKeyRaw
