/*
 * Converts an ECDSA signature between the pair of unsigned big-endian values r and s and their DER
 * form, a SEQUENCE of two INTEGERs. Errors from the DER streams become IllegalArgumentException.
 */
package com.zalmerix.ecc.asn1;

import com.zalmerix.ecc.asn1der.asn1.ASN1EncodingException;
import com.zalmerix.ecc.asn1der.asn1.ASN1ParsingException;
import com.zalmerix.ecc.asn1der.asn1.DERInputStream;
import com.zalmerix.ecc.asn1der.asn1.DEROutputStream;
import com.zalmerix.ecc.codec.CryptoCodec;

import java.math.BigInteger;

/**
 * ECDSA signature in ASN.1 DER form: SEQUENCE { r INTEGER, s INTEGER }.
 */
public final class ECSigCodec extends CryptoCodec
{
    private static final byte INTEGER = 0x02;
    private static final byte SEQUENCE = 0x30;

    public ECSigCodec()
    {
    }

    protected Object[] encode (byte[][] items)
    {
        if (items.length != 2)
            throw new IllegalArgumentException ("r and s expected.");
        try
        {
            DEROutputStream ints = new DEROutputStream();
            // The sign-magnitude constructor reads the octets as unsigned. toByteArray then gives
            // the shortest two's-complement form, as DER INTEGER needs: it drops extra leading
            // zeros and adds a zero octet when the top bit is set, e.g. 80 becomes 00 80.
            ints.write (INTEGER, new BigInteger (1, items[0]).toByteArray());
            ints.write (INTEGER, new BigInteger (1, items[1]).toByteArray());
            DEROutputStream seq = new DEROutputStream();
            seq.write (SEQUENCE, ints.toByteArray());
            return new Object[] {getFormat(), seq.toByteArray()};
        }
        catch (ASN1EncodingException e)
        {
            throw new IllegalArgumentException (e.getMessage());
        }
    }

    protected Object[] decode (byte[] encoded)
    {
        try
        {
            DERInputStream in = new DERInputStream (encoded);
            DERInputStream ints = new DERInputStream (in.read (SEQUENCE));
            byte[] r = ints.read (INTEGER);
            byte[] s = ints.read (INTEGER);
            // Checked after both integers are read, so octets after the sequence or a third
            // element inside it are refused.
            if (!in.atEnd() || !ints.atEnd())
                throw new IllegalArgumentException ("trailing octets in signature.");
            return new Object[] {getFormat(), magnitude (r), magnitude (s)};
        }
        catch (ASN1ParsingException e)
        {
            throw new IllegalArgumentException (e.getMessage());
        }
    }

    private static byte[] magnitude (byte[] integer)
    {
        // The octets are read as signed two's complement, so a value whose top bit is set without
        // a leading zero octet comes out negative and is refused.
        BigInteger v = new BigInteger (integer);
        if (v.signum() < 0)
            throw new IllegalArgumentException ("negative signature value.");
        byte[] m = v.toByteArray();
        // Strips the sign octet that toByteArray adds for a set top bit, e.g. 00 80 gives 80. Zero
        // stays the single octet 00, since the length check leaves one-octet arrays alone.
        if (m.length > 1 && m[0] == 0)
        {
            byte[] t = new byte[m.length - 1];
            System.arraycopy (m, 1, t, 0, t.length);
            return t;
        }
        return m;
    }

    public String getFormat()
    {
        return "ASN.1";
    }
}  //ECSigCodec
