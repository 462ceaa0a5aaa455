package com.zalmerix.ecc.asn1der.asn1;

/**
 * Destination of ASN.1 encodings. The concrete stream decides the encoding
 * rules (DER for {@link DEROutputStream}).
 */
public abstract class ASN1OutputStream
{
    /**
     * Writes one tag-length-value triple.
     * @param tag the identifier octet.
     * @param content the contents octets.
     * @exception ASN1EncodingException if the triple cannot be encoded.
     */
    public abstract void write (byte tag, byte[] content)
        throws ASN1EncodingException;

    /**
     * Writes the contents of an ASN.1 object under its tag; an explicitly
     * tagged object is wrapped in a constructed context-specific tag.
     * @param type the object being encoded.
     * @param content its contents octets.
     */
    public void writeType (ASN1Type type, byte[] content)
        throws ASN1EncodingException
    {
        if (type.explicitlyTagged())
        {
            // The inner element is encoded first because the wrapper's length must cover its whole
            // TLV. Three octets under explicit tag 0 become A0 05 04 03 followed by the three
            // octets.
            DEROutputStream inner = new DEROutputStream();
            inner.write (type.tag(), content);
            write ((byte)(0xA0 | (type.explicitTag & 0x1F)), inner.toByteArray());
        }
        else
            write (type.tag(), content);
    }  //writeType
}  //ASN1OutputStream
