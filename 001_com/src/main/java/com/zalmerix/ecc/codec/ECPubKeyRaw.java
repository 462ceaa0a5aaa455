package com.zalmerix.ecc.codec;

/**
 * EC public key in raw form: the encoded point (compressed, uncompressed
 * or hybrid). Decoding gives the curve OID the codec was initialised with,
 * or "ImplicitlyCA".
 */
public final class ECPubKeyRaw extends CryptoCodec
{
    public ECPubKeyRaw()
    {
    }

    protected Object[] encode (byte[][] items)
    {
        if (items.length != 1)
            throw new IllegalArgumentException ("the point expected.");
        return new Object[] {getFormat(), items[0].clone()};
    }

    protected Object[] decode (byte[] encoded)
    {
        // Only emptiness is checked. The point's format byte and length are not.
        if (encoded.length == 0)
            throw new IllegalArgumentException ("empty public key.");
        return new Object[] {getFormat(), ECPrivKeyRaw.curve (params), encoded};
    }

    public String getFormat()
    {
        return "RAW";
    }
}  //ECPubKeyRaw
