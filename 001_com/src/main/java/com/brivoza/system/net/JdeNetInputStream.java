package com.brivoza.system.net;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.MathNumeric;
import com.brivoza.system.lib.MathNumericImpl;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * The JdeNetInputStream reads data using a stream in little or big endian
 * order. The byte order is 0 unless other is specified.
 * <p>
 * This class creates an input stream that is used to read character and numeric
 * data.
 */
public class JdeNetInputStream extends FilterInputStream implements JdeInputStream {
    /**
     * Shared by every instance; used only by readUTime.
     */
    private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeNetInputStream.class.getName());
    public static final String EMPTY_STRING = new String();
    short byteOrder;
    String encoding;
    /**
     * Scratch buffer reused by readString for lengths up to 1024 bytes, so one instance must not
     * be read from two threads at once.
     */
    private byte[] interalBuffer = new byte[1024];
    /**
     * Running total of bytes taken from the underlying stream. It saturates at Integer.MAX_VALUE
     * and is not rewound by reset().
     */
    protected int bytesRead;
    /**
     * Set to the array length only by the byte-array constructors; stays 0 when wrapping an
     * InputStream.
     */
    protected int packetLen = 0;

    /**
     * Creates a new input stream to read data from the specified underlying
     * input stream in ISO 8859_1 encoding.
     * 
     * @param is
     *            the java.io.InputStream to read data from
     */
    public JdeNetInputStream(InputStream is) {
        // A null encoding makes readString decode bytes as ISO8859_1, stopping at the first zero
        // byte.
        this(is, null);
        packetLen=0;
        setByteOrder(0);
    }

    /**
     * Creates a new input stream to read data from the specified underlying
     * input stream with the specified encoding.
     * 
     * @param is
     *            the java.io.InputStream to read data from
     * @param encoding
     *            Character encoding used to convert strings If null, "ISO8859_1"
     *            is used by default, which holds all byte characters
     */
    public JdeNetInputStream(InputStream is, String encoding) {
        super(is);
        this.encoding = encoding;
        packetLen=0;
        setByteOrder(0);
    }

    /**
     * Creates a new input stream to read data from the specified byte array
     * using ISO 8859_1 character encoding.
     */
    public JdeNetInputStream(byte[] buf) {
        // The packet length is the full array length, whatever has been read so far.
        this(new ByteArrayInputStream(buf));
        packetLen=buf.length;
    }

    /**
     * Creates a new input stream to read data from the specified byte array
     * using the given character encoding.
     */
    public JdeNetInputStream(byte[] buf, String encoding) {
        this(new ByteArrayInputStream(buf), encoding);
        packetLen=buf.length;
    }

    /**
     * Set the byte order to use when reading. Permitted values are 0
     * (the default, low byte first) and 1 (high byte first).
     */
    public void setByteOrder(int byteOrder) {
        // Only 0 and 1 are accepted. Anything else throws an Error rather than an IOException, so
        // ordinary I/O handlers will not catch it.
        if ((byteOrder == 1) || (byteOrder == 0))
            this.byteOrder = (short) byteOrder;
        else
            throw new Error("Specified byte order not supported");
    }

    public int getByteOrder() {
        return this.byteOrder;
    }    

    /**
     * Returns the total number of bytes read into the buffer at the time this
     * method is invoked. The byte count is incremented only if the bytes are
     * actually read.
     * 
     * @return Total number of bytes read into the buffer at the time this
     *         method is invoked.
     */
    public long getBytesRead() {
        return bytesRead;
    }

    /**
     * Adds to the byte count. If the sum wraps negative it sticks at Integer.MAX_VALUE, so the
     * count never goes below zero.
     */
    private final void incCount(int value) {
        int temp = bytesRead + value;
        if (temp < 0) {
            temp = Integer.MAX_VALUE;
        }
        this.bytesRead = temp;
    }

    /**
     * See the general contract of the read method of
     * <code>DataInput</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @param buffer
     *            the buffer into which the data is read.
     * @return the number of bytes read, or -1 if the end of the stream has been
     *         reached.
     * @exception IOException
     *                if an I/O error occurs.
     * @see java.io.FilterInputStream#in
     */
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    /**
     * See the general contract of the read method of
     * <code>DataInput</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @param buffer
     *            the buffer into which the data is read.
     * @param offset
     *            the start offset of the data.
     * @param length
     *            the maximum number of bytes to read.
     * @return the number of bytes read, or -1 if the end of the stream has been
     *         reached.
     * @exception IOException
     *                if an I/O error occurs.
     * @see java.io.FilterInputStream#in
     */
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = in.read(buffer, offset, length);
        // A return of -1 at end of stream, or 0, leaves the count unchanged.
        if (read > 0)
            incCount(read);

        return read;
    }

    /**
     * See the general contract of the readFully method of
     * <code>DataInput</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @param buffer
     *            the buffer into which the data is read.
     * @exception EOFException
     *                if this stream reaches the end before reading all the
     *                bytes.
     * @exception IOException
     *                if an I/O error occurs.
     * @see java.io.FilterInputStream#in
     */
    public void readFully(byte[] buffer) throws IOException {
        readFully(buffer, 0, buffer.length);
    }

    /**
     * See the general contract of the readFully method of
     * <code>DataInput</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @param buffer
     *            the buffer into which the data is read.
     * @param offset
     *            the start offset of the data.
     * @param length
     *            the number of bytes to read.
     * @exception EOFException
     *                if this stream reaches the end before reading all the
     *                bytes.
     * @exception IOException
     *                if an I/O error occurs.
     * @see java.io.FilterInputStream#in
     */
    public void readFully(byte[] buffer, int offset, int length) throws IOException {
        // Loops until exactly length bytes are in place, because one read may return fewer. End of
        // stream before that throws EOFException, and the bytes already copied stay in the buffer.
        int totalRead = 0;
        while (totalRead < length) {
            // This local hides the bytesRead field. The count is still updated, inside read().
            int bytesRead = read(buffer, offset + totalRead, length - totalRead);
            if (bytesRead < 0)
                throw new EOFException();
            totalRead += bytesRead;
        }
    }

    /**
     * See the general contract of the skipBytes method of
     * <code>DataInput</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @param n
     *            the number of bytes to be skipped.
     * @return the actual number of bytes skipped.
     * @exception IOException
     *                if an I/O error occurs.
     * @see java.io.FilterInputStream#in
     */
    public final int skipBytes(int n) throws IOException {
        int total = 0;
        int cur = 0;

        // Stops as soon as skip() reports 0, so the result can be less than n. The count grows
        // only by what was actually skipped.
        while (total < n && (cur = (int) in.skip(n - total)) > 0) {
            total += cur;
        }

        incCount(total);
        return total;
    }

    /**
     * See the general contract of the readByte method of
     * <code>DataInput</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @return the next byte of this input stream as a signed 8-bit
     *         <code>byte</code>.
     * @exception EOFException
     *                if this input stream has reached the end.
     * @exception IOException
     *                if an I/O error occurs.
     * @see java.io.FilterInputStream#in
     */
    public byte readByte() throws IOException {
        int ch = in.read();
        if (ch < 0)
            throw new EOFException();
        incCount(1);
        return (byte) ch;
    }

    /**
     * See the general contract of the readUnsignedByte method of
     * <code>DataInput</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @return the next byte of this input stream, interpreted as an unsigned
     *         8-bit number.
     * @exception EOFException
     *                if this input stream has reached the end.
     * @exception IOException
     *                if an I/O error occurs.
     * @see java.io.FilterInputStream#in
     */
    public final int readUnsignedByte() throws IOException {
        int ch = in.read();
        if (ch < 0)
            throw new EOFException();
        incCount(1);
        return ch;
    }

    /**
     * See the general contract of the readShort method of
     * <code>DataInput</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @return the next two bytes of this input stream, interpreted as a signed
     *         16-bit number.
     * @exception EOFException
     *                if this input stream reaches the end before reading two
     *                bytes.
     * @exception IOException
     *                if an I/O error occurs.
     * @see java.io.FilterInputStream#in
     */
    public final short readShort() throws IOException {
        // Read two unsigned bytes from the stream
        InputStream stmIn = in;
        int ch1 = stmIn.read();
        int ch2 = stmIn.read();

        // OR-ing the two values is negative if either read returned -1. The check comes before any
        // byte is counted.
        if ((ch1 | ch2) < 0)
            throw new EOFException();

        // Swap bytes, depending on byte order
        short result = 0;
        // Order 1 puts the first byte high; order 0 puts it low. For example, bytes 0x34 0x12 give
        // 0x1234 under order 0 and 0x3412 under order 1.
        if (byteOrder == 1) {
            // The cast to short makes 0xFFFF come out as -1.
            result = (short) ((ch1 << 8) + (ch2 << 0));
        } else {
            result = (short) ((ch1 << 0) + (ch2 << 8));
        }

        // Increment counter and return result
        incCount(2);
        return result;
    }

    /**
     * See the general contract of the readUnsignedShort method of
     * <code>DataInput</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @return the next two bytes of this input stream, interpreted as an
     *         unsigned 16-bit integer.
     * @exception EOFException
     *                if this input stream reaches the end before reading two
     *                bytes.
     * @exception IOException
     *                if an I/O error occurs.
     * @see java.io.FilterInputStream#in
     */
    public final int readUnsignedShort() throws IOException {
        // Read two unsigned bytes from the stream
        InputStream stmIn = in;
        int ch1 = stmIn.read();
        int ch2 = stmIn.read();

        if ((ch1 | ch2) < 0)
            throw new EOFException();

        // Swap bytes, depending on byte order
        int result = 0;
        // Same byte arrangement as readShort, but without the cast, so the result stays in
        // 0..65535.
        if (byteOrder == 1) {
            result = (ch1 << 8) + (ch2 << 0);
        } else {
            result = (ch1 << 0) + (ch2 << 8);
        }

        // Increment counter and return result
        incCount(2);
        return result;
    }

    /**
     * See the general contract of the readInt method of
     * <code>DataInput</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @return the next four bytes of this input stream, interpreted as a signed
     *         32-bit integer.
     * @exception EOFException
     *                if this input stream reaches the end before reading four
     *                bytes.
     * @exception IOException
     *                if an I/O error occurs.
     * @see java.io.FilterInputStream#in
     */
    public final int readInt() throws IOException {
        // Read a 4-byte integer from the stream
        InputStream stmIn = in;
        int ch1 = stmIn.read();
        int ch2 = stmIn.read();
        int ch3 = stmIn.read();
        int ch4 = stmIn.read();

        if ((ch1 | ch2 | ch3 | ch4) < 0)
            throw new EOFException();

        // Swap bytes, depending on byte order
        int result;
        if (byteOrder == 1) {
            // ch1 << 24 can set the sign bit, so a first byte of 0x80 or more gives a negative
            // int.
            result = (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);
        } else {
            result = (ch1 << 0) + (ch2 << 8) + (ch3 << 16) + (ch4 << 24);
        }

        // Increment counter and return result
        incCount(4);
        return result;
    }

    /**
     * See the general contract of the readUnsignedInt method of
     * <code>JdeInputStream</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @return the next four bytes of this input stream, interpreted as an
     *         unsigned 32-bit integer.
     * @exception EOFException
     *                if this input stream reaches the end before reading four
     *                bytes.
     * @exception IOException
     *                if an I/O error occurs.
     * @see java.io.FilterInputStream#in
     */
    public long readUnsignedInt() throws IOException {
        // Read a 4-byte integer from the stream
        InputStream stmIn = in;
        // Bytes are held as long so that the shift by 24 cannot go negative. The result ranges up
        // to 4294967295.
        long ch1 = stmIn.read();
        long ch2 = stmIn.read();
        long ch3 = stmIn.read();
        long ch4 = stmIn.read();

        if ((ch1 | ch2 | ch3 | ch4) < 0)
            throw new EOFException();

        // Swap bytes, depending on byte order
        long result;
        if (byteOrder == 1) {
            result = (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);
        } else {
            result = (ch1 << 0) + (ch2 << 8) + (ch3 << 16) + (ch4 << 24);
        }

        // Increment counter and return result
        incCount(4);
        return result;
    }

    /**
     * See the general contract of the readUnicodeChar method of
     * <code>JdeInputStream</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @return a character which is read as a Unicode character.
     */
    public char readUnicodeChar() throws IOException {
        // Takes 2 bytes and decodes them with the stream encoding. A decoded zero or an empty
        // result gives char 0.
        String aString = readString(2);
        if (aString != null) {
            if (aString.length() > 0) {
                return aString.charAt(0);
            }
            return 0;
        }
        return 0;
    }

    /**
     * See the general contract of the readString method of
     * <code>JdeInputStream</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @param len
     *            Number of bytes to read
     * @return a string representing the following sequence of bytes
     */
    public String readString(int len) throws IOException {
        byte[] b = null;
        // Lengths over 1024 get a fresh array. Smaller ones reuse the shared buffer, overwriting
        // the previous contents.
        if (len > interalBuffer.length) {
            b = new byte[len];
        } else {
            b = interalBuffer;
        }
        readFully(b, 0, len);
        String value;
        if (encoding != null) {
            // All len bytes are decoded first, then the text is cut at the first U+0000 character.
            // With a two-byte encoding, a zero byte inside a character therefore does not cut the
            // string.
            value = new String(b, 0, len, encoding);
            int index = value.indexOf(0);
            if (index >= 0) {
                // truncate on first embedded null (C language)
                value = value.substring(0, index);
            }
        } else {
            int i;
            // Without an encoding, the string ends at the first zero byte. All len bytes are still
            // consumed, so the stream stays aligned.
            for (i = 0; i < len; i++) {
                if (b[i] == 0)
                    break;
            }
            if (i == 0) {
                value = EMPTY_STRING;
            } else {
                value = new String(b, 0, i, "ISO8859_1");
            }
        }
        return value;
    }

    /**
     * See the general contract of the readUnicodeString method of
     * <code>JdeInputStream</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @param len
     *            the number of two-byte Unicode characters to read before
     *            returning.
     * @return the String built from the two-byte Unicode characters read.
     * @exception IOException
     *                if an I/O error occurs.
     */
    public String readUnicodeString(int len) throws IOException {
        // len counts two-byte units; for example, 11 characters take 22 bytes.
        return readString(len * 2);
    }

    /**
     * See the general contract of the readMathNumeric method of
     * <code>JdeInputStream</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @return a mathNumeric representing the following sequence of bytes
     */
    public MathNumeric readMathNumeric() throws IOException {
        // MathNumericImpl reads its own bytes through this stream, so the byte count reflects
        // them.
        MathNumeric mathNumeric = new MathNumericImpl(this);
        return mathNumeric;
    }

    /**
     * See the general contract of the readMathNumeric method of
     * <code>JdeInputStream</code>.
     * <p>
     * Bytes for this operation are read from the contained input stream.
     * 
     * @param format
     *            format of the MathNumeric
     * @return a mathNumeric representing the following sequence of bytes
     */
    public MathNumeric readMathNumeric(String format) throws IOException {
        MathNumeric mathNumeric = new MathNumericImpl(this, format);
        return mathNumeric;
    }

    /**
     * See the general contract of the readDate method of
     * <code>JdeInputStream</code>.
     * <p>
     * Bytes for this operation are read using readShort().
     * 
     * @return a Date object, or null if the year, month or day is zero
     * @exception EOFException
     *                if this input stream reaches the end before reading two
     *                bytes.
     * @exception IOException
     *                if an I/O error occurs.
     */
    public Date readDate() throws IOException {
        // All three shorts (6 bytes) are read before the zero test, so a null date still consumes
        // its full width.
        short year = readShort();
        short month = readShort();
        short day = readShort();

        // a zero year, month or day stands for a null date
        if (year == 0 || month == 0 || day == 0)
            return null;
        else
            return new SqlDate(year, month, day);
    }

    /**
     * See the general contract of the getEncoding method of
     * <code>JdeInputStream</code>.
     * 
     * @return character encoding used by the stream.
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * Reads 8 bytes as a long value
     */
    private final long readLong() throws IOException {
        // The first int read becomes the high word whatever the byte order. Only the bytes inside
        // each int follow byteOrder.
        int high = readInt();
        int low = readInt();

        long result = ((long) high << 32);
        // The mask stops sign extension. For example, low = -1 adds 0xFFFFFFFF instead of
        // subtracting 1.
        result += (((long) low) & 0xFFFFFFFFL);

        return result;
    }

    /**
     * Reads 4 bytes as a single precision floating-point value
     */
    private float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    /**
     * Reads 8 bytes as a double precision floating-point value
     */
    private double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    /**
     * Reads 2 bytes as a Java small character (0..65535)
     */
    private char readChar() throws IOException {

        int ch1 = in.read();
        int ch2 = in.read();

        if ((ch1 | ch2) < 0)
            throw new EOFException();

        incCount(2);

        // Always puts the first byte high and ignores byteOrder.
        return (char) ((ch1 << 8) + (ch2 << 0));
    }

    /**
     * Returns: the value true if this byte is not zero; false otherwise.
     */
    private boolean readBoolean() throws IOException {
        int ch = in.read();
        if (ch < 0)
            throw new EOFException();
        incCount(1);
        return (ch != 0);
    }

    public void reset() throws IOException {
        // Delegates straight to the wrapped stream, so bytesRead keeps counting bytes that will be
        // read again.
        in.reset();
    }

    public boolean markSupported() {
        return in.markSupported();
    }

    public void mark(int readlimit) {
        this.in.mark(readlimit);
    }

    /**
     * See the general contract of the readUTime method of <code>JdeInputStream</code>.
     * <p>
     * Bytes for this operation are read using readShort(); each value is
     * stored bitwise inverted.
     * 
     * @return a JDECalendar object, or null if the data is invalid
     * @exception EOFException
     *                if this input stream reaches the end before reading two
     *                bytes.
     * @exception IOException
     *                if an I/O error occurs.    
     */
    public JDECalendar readUTime() throws IOException {
        // Always consumes eight shorts (16 bytes), including the first and last which are
        // discarded, so the stream stays aligned even when null is returned. Each value is bitwise
        // inverted; for example, a stored short of -2025 gives 2024.
        int unusedLeading = ~readShort();
        int day = ~readShort();
        int hours = ~readShort();
        int minutes = ~readShort();
        int month = ~readShort();
        int seconds = ~readShort();
        int year = ~readShort();
        int unusedTrailing = ~readShort();

        // Hours, minutes and seconds are not checked here. Only a positive year, month and day
        // lead to building a calendar.
        if (year > 0 && month > 0 && day > 0) {
            try {
                // The month is passed one lower than the value read from the stream.
                return new JDECalendar(year, (month - 1), day, hours, minutes, seconds);
            } catch (Exception excp) {
                StringBuffer buffer = new StringBuffer(200);
                buffer.append("JdeNetInputStream.readUTime: " + "JDECALENDAR throws exception - ");
                buffer.append("Year(" + year + ") Month(" + month);
                buffer.append(") Day(" + day + ") Hours(" + hours);
                buffer.append(") Minutes(" + minutes + ") Seconds(" + seconds + ") ");

                // only place the stack trace if debug trace is switched on.
                if (sE1Logger.isDebug()) {
                    sE1Logger.debug(2, buffer.toString(), null, null, (Throwable) excp);
                    StackTraceElement[] stackTrace = excp.getStackTrace();
                    for (int loop = 0; loop < stackTrace.length; loop++) {
                        StackTraceElement element = stackTrace[loop];
                        sE1Logger.debug(2, element.toString(), null, null, null);
                    }
                } else {
                    // A failed construction is logged at severe level when debug is off, and with
                    // the full stack trace when debug is on.
                    sE1Logger.severe(2, buffer.toString(), null, null, null);
                }

                return null;
            }
        } else {
            StringBuffer buffer = new StringBuffer(200);
            buffer.append("JdeNetInputStream.readUTime: " + "Not attempting to create JDECALENDAR object, Invalid " + "data passed is - ");
            buffer.append("Year(" + year + ") Month(" + month);
            buffer.append(") Day(" + day + ") Hours(" + hours);
            buffer.append(") Minutes(" + minutes + ") Seconds(" + seconds + ") ");

            // only place the message text if debug trace is switched on.
            if (sE1Logger.isDebug()) {
                // Invalid data is logged only when debug is on, together with the caller's stack.
                sE1Logger.debug(2, buffer.toString(), null, null, null);
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                for (int loop = 0; loop < stackTrace.length; loop++) {
                    StackTraceElement element = stackTrace[loop];
                    sE1Logger.debug(2, element.toString(), null, null, null);
                }
            }
            return null;
        }
    }

    public String readNID() throws IOException {
        // Reads 11 two-byte units, which is 22 bytes.
        return readUnicodeString(11);
    }

    public int getPacketLength () {
        // Returns 0 for streams built on an InputStream.
        return (packetLen);
    }

}
