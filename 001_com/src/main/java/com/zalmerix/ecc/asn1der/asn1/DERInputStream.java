/*
 * Parses DER tag-length-value triples one after another from a window of a byte array. pos moves
 * past each triple it returns, and end bounds the window, so callers can use atEnd to detect
 * trailing octets.
 */
package com.zalmerix.ecc.asn1der.asn1;

/**
 * Reads DER encodings from a byte array. Only definite lengths in their
 * shortest form are accepted.
 */
public class DERInputStream extends ASN1InputStream
{
    private byte[] buf;
    private int pos;
    private int end;

    public DERInputStream (byte[] inp)
    {
        this (inp, 0, inp.length);
    }

    public DERInputStream (byte[] inp, int offset, int length)
    {
        buf = inp;
        pos = offset;
        end = offset + length;
    }

    public boolean atEnd()
    {
        return pos >= end;
    }

    public byte[] read (byte tag)
        throws ASN1ParsingException
    {
        // Two octets are the least a triple can take: the tag and a single length octet.
        if (end - pos < 2)
            throw new ASN1ParsingException ("unexpected end of input.");
        if (buf[pos] != tag)
            throw new ASN1ParsingException ("tag " + (buf[pos] & 0xFF) + " found, " + (tag & 0xFF) + " expected.");
        pos++;
        int length = buf[pos++] & 0xFF;
        if (length == 0x80)
            throw new ASN1ParsingException ("indefinite length is not DER.");
        // In long form the low seven bits count the length octets, so 0x82 0x01 0x2C gives 300.
        // More than four octets, a leading zero octet or a result below 0x80 is not the shortest
        // form and is rejected.
        if (length > 0x80)
        {
            int count = length & 0x7F;
            if (count > 4 || end - pos < count || buf[pos] == 0)
                throw new ASN1ParsingException ("bad length encoding.");
            length = 0;
            for (int i = 0; i < count; i++)
                length = (length << 8) | (buf[pos++] & 0xFF);
            if (length < 0x80)
                throw new ASN1ParsingException ("length not in shortest form.");
        }
        // Four length octets can set the sign bit and give a negative int. This check rejects
        // that, as well as any length above the configured maximum.
        if (length < 0 || length > ASN1Type.getMaxObjectLength())
            throw new ASN1ParsingException ("object too long.");
        if (end - pos < length)
            throw new ASN1ParsingException ("unexpected end of input.");
        byte[] content = new byte[length];
        System.arraycopy (buf, pos, content, 0, length);
        pos += length;
        return content;
    }  //read
}  //DERInputStream
