package com.zalmerix.ecc.util;

/**
 * Conversions of octet strings.
 */
public final class Conversion
{
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Conversion()
    {
    }

    /**
     * @param os the octet string.
     * @param group octets per group; groups are separated by a space, 0 for none.
     * @return the octets in hexadecimal.
     */
    public static String OS2Hex (byte[] os, int group)
    {
        // A null array gives the text "null" rather than an exception.
        if (os == null)
            return "null";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < os.length; i++)
        {
            // With group 2, four bytes print as "0102 0304".
            if (group > 0 && i > 0 && i % group == 0)
                sb.append (' ');
            // The mask drops the sign extension of negative bytes. 0xF0 shifts to -1, and masking
            // that gives 15, so the byte prints as "F0".
            sb.append (HEX[(os[i] >> 4) & 0x0F]).append (HEX[os[i] & 0x0F]);
        }
        return sb.toString();
    }
}  //Conversion
