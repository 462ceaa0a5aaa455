package com.zalmerix.ecc.asn1der.asn1;

/**
 * Source of ASN.1 encodings. The concrete stream decides the encoding rules
 * (DER for {@link DERInputStream}).
 */
public abstract class ASN1InputStream
{
    /**
     * Reads one tag-length-value triple whose identifier octet must be tag.
     * @param tag the expected identifier octet.
     * @return the contents octets.
     * @exception ASN1ParsingException if the next triple has another tag or is malformed.
     */
    public abstract byte[] read (byte tag)
        throws ASN1ParsingException;

    /**
     * @return true if no more octets are left in this stream.
     */
    public abstract boolean atEnd();

    /**
     * Reads the contents of an ASN.1 object, unwrapping an explicit tag if
     * the object has one.
     * @param type the object being decoded.
     * @return its contents octets.
     */
    public byte[] readType (ASN1Type type)
        throws ASN1ParsingException
    {
        if (type.explicitlyTagged())
        {
            // An explicit tag is the constructed context-specific identifier with the tag number
            // in the low five bits. explicitTag 3 gives A3.
            byte[] wrapped = read ((byte)(0xA0 | (type.explicitTag & 0x1F)));
            DERInputStream inner = new DERInputStream (wrapped);
            byte[] content = inner.read (type.tag());
            // The explicit wrapper must hold exactly one inner element.
            if (!inner.atEnd())
                throw new ASN1ParsingException ("trailing octets in explicit tag.");
            return content;
        }
        return read (type.tag());
    }  //readType
}  //ASN1InputStream
