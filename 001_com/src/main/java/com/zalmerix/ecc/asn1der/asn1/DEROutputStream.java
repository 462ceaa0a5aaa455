/*
 * Appends DER triples to an in-memory buffer, choosing the short or long length form from the
 * contents size. toByteArray returns everything written so far.
 */
package com.zalmerix.ecc.asn1der.asn1;

import java.io.ByteArrayOutputStream;

/**
 * Collects DER encodings: definite lengths in their shortest form.
 */
public class DEROutputStream extends ASN1OutputStream
{
    private ByteArrayOutputStream out = new ByteArrayOutputStream();

    public DEROutputStream()
    {
    }

    public void write (byte tag, byte[] content)
        throws ASN1EncodingException
    {
        if (content == null)
            throw new ASN1EncodingException ("no contents for tag " + (tag & 0xFF) + ".");
        out.write (tag);
        int length = content.length;
        if (length < 0x80)
            out.write (length);
        else
        {
            // The long form counts the significant length octets. For example, 300 = 0x012C gives
            // count 2 and writes 0x82 0x01 0x2C. ByteArrayOutputStream keeps only the low byte of
            // each shifted value.
            int count = 0;
            for (int l = length; l != 0; l >>>= 8)
                count++;
            out.write (0x80 | count);
            for (int i = count - 1; i >= 0; i--)
                out.write (length >>> (8 * i));
        }
        out.write (content, 0, content.length);
    }  //write

    /**
     * @return the encodings written so far.
     */
    public byte[] toByteArray()
    {
        return out.toByteArray();
    }
}  //DEROutputStream
