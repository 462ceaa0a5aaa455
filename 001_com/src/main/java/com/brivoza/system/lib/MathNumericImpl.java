package com.brivoza.system.lib;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * The kernel's MATH_NUMERIC and its layout on the wire (49 bytes):
 * <pre>
 *   digits           33 bytes  the unscaled absolute value, one character a digit, NUL padded
 *   sign              1 byte   '-' for a negative value, else 0
 *   edit code         1 byte
 *   decimal position  short    digits right of the decimal point
 *   length            short    number of digits
 *   flags             short
 *   currency code     4 bytes  NUL padded
 *   currency decimals short
 *   precision         short
 * </pre>
 * The characters are single byte: ISO 8859-1, or the encoding the reader names (for example an
 * EBCDIC one).
 */
public class MathNumericImpl implements MathNumeric {
    /**
     * One of the 33 bytes is kept for a terminating NUL, so at most 32 digits are written.
     */
    private static final int DIGITS_LEN = 33;
    private static final int MAX_DIGITS = DIGITS_LEN - 1;
    private static final int CURRENCY_LEN = 4;
    private static final String DEFAULT_ENCODING = "ISO-8859-1";

    private BigDecimal value;
    private String currencyCode;
    private int currencyDecimals;
    private byte editCode;
    private short flags;
    private short precision;

    public MathNumericImpl(BigDecimal value) {
        this.value = value == null ? BigDecimal.ZERO : value;
    }

    public MathNumericImpl(JdeInputStream in) throws IOException {
        this(in, null);
    }

    public MathNumericImpl(JdeInputStream in, String encoding) throws IOException {
        String enc = encoding == null ? DEFAULT_ENCODING : encoding;
        byte[] digits = new byte[DIGITS_LEN];
        in.readFully(digits);
        byte sign = in.readByte();
        editCode = in.readByte();
        short decimalPosition = in.readShort();
        in.readShort(); // length: the digits end at the first NUL
        flags = in.readShort();
        byte[] currency = new byte[CURRENCY_LEN];
        in.readFully(currency);
        currencyDecimals = in.readShort();
        precision = in.readShort();

        String text = cString(digits, enc);
        // An all-NUL digits field reads as zero.
        BigInteger unscaled = text.length() == 0 ? BigInteger.ZERO : new BigInteger(text);
        // The minus is encoded in the stream's encoding, so a minus in an EBCDIC stream is
        // recognised as well.
        if (sign == encode("-", enc)[0]) {
            unscaled = unscaled.negate();
        }
        // The decimal position is the scale: digits "12345" with position 2 give 123.45.
        value = new BigDecimal(unscaled, decimalPosition);
        String cc = cString(currency, enc);
        // A blank currency field gives a null currency code.
        currencyCode = cc.length() == 0 ? null : cc;
    }

    /** Writes the numeric in the layout above, in the stream's encoding or ISO 8859-1. */
    public static void write(JdeOutputStream out, MathNumeric numeric) throws IOException {
        String enc = out.getEncoding();
        // A multi-byte encoding cannot hold one character a byte, so such streams are written in
        // ISO 8859-1.
        if (enc == null || !isSingleByte(enc)) {
            enc = DEFAULT_ENCODING;
        }
        BigDecimal v = numeric.asBigDecimal() == null ? BigDecimal.ZERO : numeric.asBigDecimal();
        // A negative scale is expanded first, so 1E+3 is written as 1000 with decimal position 0.
        if (v.scale() < 0) {
            v = v.setScale(0);
        }
        BigInteger unscaled = v.unscaledValue().abs();
        String text = unscaled.toString();
        // Fraction digits are dropped with half-up rounding until 32 remain. For example, 35
        // digits at scale 5 become scale 2. An integer part over 32 digits cannot be written.
        if (text.length() > MAX_DIGITS) {
            int newScale = v.scale() - (text.length() - MAX_DIGITS);
            if (newScale < 0) {
                throw new IOException("Math numeric value " + v.toPlainString() + " has more than " + MAX_DIGITS + " digits");
            }
            v = v.setScale(newScale, RoundingMode.HALF_UP);
            unscaled = v.unscaledValue().abs();
            text = unscaled.toString();
        }
        byte[] digits = new byte[DIGITS_LEN];
        byte[] t = encode(text, enc);
        System.arraycopy(t, 0, digits, 0, t.length);
        out.write(digits);
        // Only a value below zero carries the sign byte; zero is written unsigned.
        out.writeByte(v.signum() < 0 ? encode("-", enc)[0] : 0);
        // Edit code, flags and precision are kept only by this class; any other implementation
        // writes 0 for them.
        MathNumericImpl impl = numeric instanceof MathNumericImpl ? (MathNumericImpl) numeric : null;
        out.writeByte(impl == null ? 0 : impl.editCode);
        out.writeShort(v.scale());
        out.writeShort(text.length());
        out.writeShort(impl == null ? 0 : impl.flags);
        byte[] currency = new byte[CURRENCY_LEN];
        if (numeric.getCurrencyCode() != null) {
            byte[] c = encode(numeric.getCurrencyCode(), enc);
            // At most 3 bytes of the code are copied, so the 4-byte field always ends in NUL.
            System.arraycopy(c, 0, currency, 0, Math.min(c.length, CURRENCY_LEN - 1));
        }
        out.write(currency);
        out.writeShort(numeric.getCurrencyDecimals());
        out.writeShort(impl == null ? 0 : impl.precision);
    }

    public BigDecimal asBigDecimal() {
        return value;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getCurrencyDecimals() {
        return currencyDecimals;
    }

    public String toString() {
        return value.toPlainString();
    }

    private static String cString(byte[] b, String enc) throws UnsupportedEncodingException {
        int n = 0;
        while (n < b.length && b[n] != 0) {
            n++;
        }
        // Reads up to the first NUL and trims blanks; a field with no NUL is read whole.
        return new String(b, 0, n, enc).trim();
    }

    private static byte[] encode(String s, String enc) throws UnsupportedEncodingException {
        return s.getBytes(enc);
    }

    private static boolean isSingleByte(String enc) {
        try {
            // Single byte when one digit encodes to one byte; an unknown encoding counts as not
            // single byte.
            return "0".getBytes(enc).length == 1;
        } catch (UnsupportedEncodingException e) {
            return false;
        }
    }
}
