package com.zalmerix.ecc.codec;

import com.zalmerix.ecc.system.CryptoManager;
import com.zalmerix.ecc.system.SystemConfig;

import java.util.Vector;

/**
 * Base of the codecs that CryptoManager makes by name ("ECDSA/Raw",
 * "ECDSA/Asn1", ...). In mode 1 the codec encodes the items given in
 * successive calls; in mode 2 it decodes its input into items. The final
 * call returns { format, result... }.
 */
public abstract class CryptoCodec
{
    protected int mode;
    protected Object[] params;
    /**
     * Holds each call's input until the final call. It is cleared by init and after every final
     * call.
     */
    private Vector parts = new Vector();

    /**
     * @param name the kind of object, e.g. "ECDSA".
     * @param format SystemConfig.RAW or SystemConfig.ASN1.
     */
    public static CryptoCodec getInstance (String name, int format)
    {
        // Any format other than SystemConfig.RAW selects the "/Asn1" codec.
        String suffix = (format == SystemConfig.RAW) ? "/Raw" : "/Asn1";
        return (CryptoCodec)CryptoManager.getInstance (CryptoCodec.class, name + suffix);
    }

    /**
     * @param mode 1 to encode, 2 to decode.
     * @param params codec-specific parameters, may be null.
     */
    public void init (int mode, Object[] params)
    {
        if (mode != 1 && mode != 2)
            throw new IllegalArgumentException ("wrong mode");
        this.mode = mode;
        this.params = params;
        parts.removeAllElements();
    }

    public Object[] codecToObject (byte[] input, int offset, int length, boolean isFinal)
    {
        // mode stays 0 until init, so a codec used without init is rejected here.
        if (mode != 1 && mode != 2)
            throw new IllegalStateException ("not initialized.");
        if (input != null)
        {
            // Copied so the caller may reuse its buffer. A null input only ends the sequence when
            // isFinal is set.
            byte[] part = new byte[length];
            System.arraycopy (input, offset, part, 0, length);
            parts.addElement (part);
        }
        // A call that is not final returns only the format.
        if (!isFinal)
            return new Object[] {getFormat()};
        byte[][] items = new byte[parts.size()][];
        parts.copyInto (items);
        parts.removeAllElements();
        // When encoding, each call's bytes form one item, e.g. r then s for a signature.
        if (mode == 1)
            return encode (items);
        // When decoding, all parts are joined into one encoding, however the input was split.
        int total = 0;
        for (int i = 0; i < items.length; i++)
            total += items[i].length;
        byte[] all = new byte[total];
        for (int i = 0, pos = 0; i < items.length; pos += items[i].length, i++)
            System.arraycopy (items[i], 0, all, pos, items[i].length);
        return decode (all);
    }

    /**
     * @return { format, encoded bytes }.
     */
    protected abstract Object[] encode (byte[][] items);

    /**
     * @return { format, item, ... }.
     * @exception IllegalArgumentException if the input is not a valid encoding.
     */
    protected abstract Object[] decode (byte[] encoded);

    /**
     * @return the name of the encoding.
     */
    public abstract String getFormat();
}  //CryptoCodec
