/*
 * Encodes an EC private key exponent into a PKCS #8 DER structure and decodes one back. It also
 * holds the DER tags, the AlgorithmIdentifier helpers and the OID conversion that ECPubKeyCodec
 * uses. Encoding nests the exponent in an inner EC key SEQUENCE, wraps that in an OCTET STRING,
 * and places it after the version and the AlgorithmIdentifier. Decoding reads the same layers in
 * that order and checks both version numbers. DER errors in either direction become
 * IllegalArgumentException.
 */
package com.zalmerix.ecc.asn1;

import com.zalmerix.ecc.asn1der.asn1.ASN1EncodingException;
import com.zalmerix.ecc.asn1der.asn1.ASN1OctetString;
import com.zalmerix.ecc.asn1der.asn1.ASN1ParsingException;
import com.zalmerix.ecc.asn1der.asn1.DERInputStream;
import com.zalmerix.ecc.asn1der.asn1.DEROutputStream;
import com.zalmerix.ecc.codec.CryptoCodec;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/**
 * EC private key in PKCS #8 DER form:
 * SEQUENCE { INTEGER 0, SEQUENCE { OID ecPublicKey, curve }, OCTET STRING
 * (SEQUENCE { INTEGER 1, OCTET STRING exponent }) }, where the curve is the
 * OID of a named curve, or NULL for ImplicitlyCA. Decoding gives the curve
 * OID ("ImplicitlyCA", or "ECParameters" for explicit parameters) and the
 * exponent as an ASN1OctetString.
 */
public final class PKCSPrivKeyCodec extends CryptoCodec
{
    static final byte INTEGER = 0x02;
    static final byte BIT_STRING = 0x03;
    static final byte OCTET_STRING = 0x04;
    static final byte NULL = 0x05;
    static final byte OID = 0x06;
    static final byte SEQUENCE = 0x30;

    /** id-ecPublicKey, 1.2.840.10045.2.1 */
    static final String EC_PUBLIC_KEY = "1.2.840.10045.2.1";

    public PKCSPrivKeyCodec()
    {
    }

    protected Object[] encode (byte[][] items)
    {
        if (items.length != 1)
            throw new IllegalArgumentException ("the exponent expected.");
        try
        {
            DEROutputStream key = new DEROutputStream();
            // Inner EC private key version 1, which decoding requires.
            key.write (INTEGER, new byte[] {1});
            key.write (OCTET_STRING, items[0]);
            DEROutputStream ecKey = new DEROutputStream();
            ecKey.write (SEQUENCE, key.toByteArray());

            DEROutputStream info = new DEROutputStream();
            info.write (INTEGER, new byte[] {0});
            info.write (SEQUENCE, algorithm (params));
            info.write (OCTET_STRING, ecKey.toByteArray());
            DEROutputStream out = new DEROutputStream();
            out.write (SEQUENCE, info.toByteArray());
            return new Object[] {getFormat(), out.toByteArray()};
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
            DERInputStream info = new DERInputStream (in.read (SEQUENCE));
            if (new BigInteger (info.read (INTEGER)).signum() != 0)
                throw new IllegalArgumentException ("unknown private key version.");
            String curve = curve (info.read (SEQUENCE));
            // The OCTET STRING's content is itself DER, so its SEQUENCE is read through a fresh
            // stream over those octets.
            DERInputStream ecKey = new DERInputStream (new DERInputStream (info.read (OCTET_STRING)).read (SEQUENCE));
            if (!BigInteger.ONE.equals (new BigInteger (ecKey.read (INTEGER))))
                throw new IllegalArgumentException ("unknown EC private key version.");
            byte[] exponent = ecKey.read (OCTET_STRING);
            // Done after every field is read, so data after the key or after the whole structure
            // is refused.
            if (!in.atEnd() || !info.atEnd())
                throw new IllegalArgumentException ("trailing octets in private key.");
            return new Object[] {getFormat(), curve, new ASN1OctetString (exponent)};
        }
        catch (ASN1ParsingException e)
        {
            throw new IllegalArgumentException (e.getMessage());
        }
    }

    /** the AlgorithmIdentifier contents: id-ecPublicKey and the curve OID (NULL without one) */
    static byte[] algorithm (Object[] params) throws ASN1EncodingException
    {
        DEROutputStream alg = new DEROutputStream();
        alg.write (OID, encodeOID (EC_PUBLIC_KEY));
        // A curve given as params[0] is written through its string form, which encodeOID must be
        // able to parse as a dotted OID.
        if (params != null && params.length > 0 && params[0] != null)
            alg.write (OID, encodeOID (params[0].toString()));
        else
            alg.write (NULL, new byte[0]);
        return alg.toByteArray();
    }

    /** the curve of an AlgorithmIdentifier's contents */
    static String curve (byte[] algorithm) throws ASN1ParsingException
    {
        DERInputStream alg = new DERInputStream (algorithm);
        // Any algorithm other than id-ecPublicKey is refused before the curve is looked at.
        if (!EC_PUBLIC_KEY.equals (decodeOID (alg.read (OID))))
            throw new IllegalArgumentException ("not an EC key.");
        // An AlgorithmIdentifier with no parameters is taken as ImplicitlyCA, the same as one
        // carrying NULL.
        if (alg.atEnd())
            return "ImplicitlyCA";
        // the id-ecPublicKey element is in short form, so the curve's tag follows it directly
        byte tag = algorithm[2 + encodeOID (EC_PUBLIC_KEY).length];
        // The id-ecPublicKey element is its tag octet, its length octet and seven content octets,
        // so the curve's tag is at index 9. Any tag other than OID or NULL, such as the SEQUENCE
        // of explicit parameters, yields ECParameters without those parameters being read.
        if (tag == OID)
            return decodeOID (alg.read (OID));
        if (tag == NULL)
            return "ImplicitlyCA";
        return "ECParameters";
    }

    static byte[] encodeOID (String oid)
    {
        String[] arcs = oid.split ("\\.");
        // Two arcs are the least that can form the combined first subidentifier.
        if (arcs.length < 2)
            throw new IllegalArgumentException ("bad OID " + oid + ".");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two arcs share one number, the first arc times 40 plus the second, e.g. 1.2
        // gives 42.
        writeArc (out, Long.parseLong (arcs[0]) * 40 + Long.parseLong (arcs[1]));
        for (int i = 2; i < arcs.length; i++)
            writeArc (out, Long.parseLong (arcs[i]));
        return out.toByteArray();
    }

    private static void writeArc (ByteArrayOutputStream out, long arc)
    {
        // Counts the 7-bit groups and writes them high to low, setting the top bit on all but the
        // last. For example, 840 needs two groups and gives 86 48, and 0 gives the single octet
        // 00.
        int groups = 1;
        for (long a = arc >>> 7; a != 0; a >>>= 7)
            groups++;
        for (int i = groups - 1; i >= 0; i--)
            out.write ((int)((arc >>> (7 * i)) & 0x7F) | (i == 0 ? 0 : 0x80));
    }

    static String decodeOID (byte[] content)
    {
        StringBuffer sb = new StringBuffer();
        long arc = 0;
        boolean first = true;
        for (int i = 0; i < content.length; i++)
        {
            // Each octet adds its low 7 bits, and a clear top bit ends the subidentifier.
            arc = (arc << 7) | (content[i] & 0x7F);
            if ((content[i] & 0x80) == 0)
            {
                if (first)
                {
                    // The first subidentifier splits into two arcs, with the first capped at 2 so
                    // that larger values stay in the second, e.g. 42 gives 1.2 and 180 gives
                    // 2.100.
                    long top = Math.min (arc / 40, 2);
                    sb.append (top).append ('.').append (arc - top * 40);
                    first = false;
                }
                else
                    sb.append ('.').append (arc);
                arc = 0;
            }
        }
        // Empty content is refused, as is a last octet that still has its top bit set, since that
        // leaves a subidentifier unfinished.
        if (first || (content[content.length - 1] & 0x80) != 0)
            throw new IllegalArgumentException ("bad OID encoding.");
        return sb.toString();
    }

    public String getFormat()
    {
        return "ASN.1";
    }
}  //PKCSPrivKeyCodec
