/*
 * Joins r and s into one fixed-width block with no length fields, and splits such a block back
 * into two halves. The width is set by the longer value when encoding and by half the input when
 * decoding.
 */
package com.zalmerix.ecc.codec;

/**
 * ECDSA signature in raw form: r and s of equal length, concatenated.
 */
public final class ECSigRaw extends CryptoCodec
{
    public ECSigRaw()
    {
    }

    protected Object[] encode (byte[][] items)
    {
        if (items.length != 2)
            throw new IllegalArgumentException ("r and s expected.");
        // The shorter value is left-padded with zeros. For example, an r of 3 octets and an s of 2
        // give 6 octets, with s at offsets 4 and 5.
        int len = Math.max (items[0].length, items[1].length);
        byte[] out = new byte[2 * len];
        System.arraycopy (items[0], 0, out, len - items[0].length, items[0].length);
        System.arraycopy (items[1], 0, out, 2 * len - items[1].length, items[1].length);
        return new Object[] {getFormat(), out};
    }

    protected Object[] decode (byte[] encoded)
    {
        if (encoded.length == 0 || encoded.length % 2 != 0)
            throw new IllegalArgumentException ("bad raw signature length.");
        int len = encoded.length / 2;
        byte[] r = new byte[len];
        byte[] s = new byte[len];
        System.arraycopy (encoded, 0, r, 0, len);
        System.arraycopy (encoded, len, s, 0, len);
        return new Object[] {getFormat(), r, s};
    }

    public String getFormat()
    {
        return "RAW";
    }
}  //ECSigRaw
