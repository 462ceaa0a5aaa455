/*
 * Encodes an EC public key point into an X.509 SubjectPublicKeyInfo DER structure and decodes one
 * back. It reuses PKCSPrivKeyCodec's tag constants and its helpers for the AlgorithmIdentifier
 * contents, so public and private keys name their curve the same way. Both directions turn DER
 * errors into IllegalArgumentException.
 */
package com.zalmerix.ecc.asn1;

import com.zalmerix.ecc.asn1der.asn1.ASN1EncodingException;
import com.zalmerix.ecc.asn1der.asn1.ASN1ParsingException;
import com.zalmerix.ecc.asn1der.asn1.DERInputStream;
import com.zalmerix.ecc.asn1der.asn1.DEROutputStream;
import com.zalmerix.ecc.codec.CryptoCodec;

/**
 * EC public key in X.509 SubjectPublicKeyInfo DER form:
 * SEQUENCE { SEQUENCE { OID ecPublicKey, curve }, BIT STRING point }, the
 * curve being a named curve's OID, or NULL for ImplicitlyCA. Decoding gives
 * the curve OID ("ImplicitlyCA", or "ECParameters" for explicit parameters)
 * and the encoded point.
 */
public final class ECPubKeyCodec extends CryptoCodec
{
    public ECPubKeyCodec()
    {
    }

    protected Object[] encode (byte[][] items)
    {
        if (items.length != 1)
            throw new IllegalArgumentException ("the point expected.");
        try
        {
            // BIT STRING content starts with the count of unused bits in the last octet. The point
            // is whole octets, so that count is the zero left in the first slot, e.g. a 65-octet
            // point gives 66 octets here.
            byte[] bits = new byte[items[0].length + 1];
            System.arraycopy (items[0], 0, bits, 1, items[0].length);
            DEROutputStream info = new DEROutputStream();
            // The curve OID comes from the first element of the codec's params; without one the
            // AlgorithmIdentifier carries NULL.
            info.write (PKCSPrivKeyCodec.SEQUENCE, PKCSPrivKeyCodec.algorithm (params));
            info.write (PKCSPrivKeyCodec.BIT_STRING, bits);
            DEROutputStream out = new DEROutputStream();
            out.write (PKCSPrivKeyCodec.SEQUENCE, info.toByteArray());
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
            DERInputStream info = new DERInputStream (in.read (PKCSPrivKeyCodec.SEQUENCE));
            String curve = PKCSPrivKeyCodec.curve (info.read (PKCSPrivKeyCodec.SEQUENCE));
            byte[] bits = info.read (PKCSPrivKeyCodec.BIT_STRING);
            // At least the unused-bits octet and one point octet are needed. A nonzero unused-bits
            // count is refused, since the point is taken as whole octets.
            if (bits.length < 2 || bits[0] != 0)
                throw new IllegalArgumentException ("bad public key bit string.");
            // Checked only after every field is read, so extra elements after the bit string or
            // after the outer sequence are refused.
            if (!in.atEnd() || !info.atEnd())
                throw new IllegalArgumentException ("trailing octets in public key.");
            byte[] point = new byte[bits.length - 1];
            System.arraycopy (bits, 1, point, 0, point.length);
            return new Object[] {getFormat(), curve, point};
        }
        catch (ASN1ParsingException e)
        {
            throw new IllegalArgumentException (e.getMessage());
        }
    }

    public String getFormat()
    {
        return "ASN.1";
    }
}  //ECPubKeyCodec
