/*
 * Holds the octets of an OCTET STRING and copies them on the way in and out. Decoding and encoding
 * go through the stream's readType and writeType, which add or strip any explicit tag wrapping.
 */
package com.zalmerix.ecc.asn1der.asn1;

/**
 * The ASN.1 OCTET STRING type.
 */
public class ASN1OctetString extends ASN1Type
{
    private byte[] value;

    public ASN1OctetString()
    {
        value = new byte[0];
    }

    public ASN1OctetString (byte[] value)
    {
        // The array is cloned so that later changes to the caller's array do not alter this value.
        this.value = value.clone();
    }

    public void decode (ASN1InputStream in)
        throws ASN1ParsingException
    {
        value = in.readType (this);
    }

    public void encode (ASN1OutputStream out)
        throws ASN1EncodingException
    {
        out.writeType (this, value);
    }

    /**
     * @return a copy of the octets.
     */
    public byte[] toByteArray()
    {
        return value.clone();
    }

    public byte typeTag()
    {
        return 0x04;
    }
}  //ASN1OctetString
