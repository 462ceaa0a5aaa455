package com.zalmerix.ecc.asn1der.asn1;

/**
 * Thrown when the field values of an ASN.1 object cannot be encoded.
 */
public class ASN1EncodingException extends Exception
{
    /**
     * The codecs pass on only the message, wrapped in an IllegalArgumentException.
     */
    public ASN1EncodingException (String msg)
    {
        super (msg);
    }
}  //ASN1EncodingException
