package com.drarirex.pt.base64coding;

/**
 * Base64 encoding (RFC 2045 alphabet, with padding, without line breaks).
 */
public class Base64Coder
{
    private static final char[] MAP = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    private Base64Coder()
    {
    }

    /**
     * Encodes a byte array into Base64 format.
     * @param in the data to encode
     * @return the Base64 characters, padded with '=' to a multiple of 4
     */
    public static char[] encode(byte[] in)
    {
        int iLen = in.length;
        // Every 3 bytes give 4 chars, rounded up: 5 bytes give 8 chars.
        char[] out = new char[((iLen + 2) / 3) * 4];
        int ip = 0;
        int op = 0;
        while (ip < iLen)
        {
            int i0 = in[ip++] & 0xff;
            // Missing trailing bytes count as zero; their chars become '=' below.
            int i1 = ip < iLen ? in[ip++] & 0xff : 0;
            int i2 = ip < iLen ? in[ip++] & 0xff : 0;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3F;
            out[op++] = MAP[o0];
            out[op++] = MAP[o1];
            // (iLen*4+2)/3 counts the real chars: for 5 bytes it is 7, so char 8 is '='.
            out[op] = op < (iLen * 4 + 2) / 3 ? MAP[o2] : '=';
            op++;
            out[op] = op < (iLen * 4 + 2) / 3 ? MAP[o3] : '=';
            op++;
        }
        return out;
    }
}
