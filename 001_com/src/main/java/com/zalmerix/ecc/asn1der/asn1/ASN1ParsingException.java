package com.zalmerix.ecc.asn1der.asn1;

/**
 * Thrown when an input string is not a valid encoding of the expected ASN.1 type.
 */
public class ASN1ParsingException extends Exception
{
    /**
     * The codecs pass on only the message, wrapped in an IllegalArgumentException.
     */
    public ASN1ParsingException (String msg)
    {
        super (msg);
    }
}  //ASN1ParsingException
