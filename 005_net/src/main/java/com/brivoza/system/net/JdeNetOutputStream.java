/*
 * Serializes primitives, padded strings, numerics, dates and timestamps into a wrapped output
 * stream, in the layout that JdeNetInputStream decodes. Multi-byte integers go through writeShort,
 * writeInt or writeLong, which write the low byte first when byteOrder is 0 and the high byte
 * first when it is 1; byteOrder stays 0 unless setByteOrder is called, since no constructor sets
 * it. Strings are encoded by writeString with the configured charset, or the platform default when
 * encoding is null, and writeStringPad fills them out to a fixed byte width. bytesWritten adds up
 * the counted bytes, and getBytes drains the buffer when the stream wraps a ByteArrayOutputStream,
 * as the no-argument constructor sets up.
 */
package com.brivoza.system.net;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.datatypes.UnsignedInt;
import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.lib.JdeOutputStream;
import com.brivoza.system.lib.MathNumeric;
import com.brivoza.system.lib.MathNumericImpl;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;

public class JdeNetOutputStream extends FilterOutputStream implements JdeOutputStream {

    private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeNetOutputStream.class.getName());
    short byteOrder;
    String encoding;
    /**
     * Java zero-fills this array, so fill can write runs of zero bytes from it in chunks of up to
     * 1024 without a per-byte loop.
     */
    static final byte NULL_PAD[] = new byte[1024];
    static final byte NullByte = 0;
    private byte[] perfBuff = new byte[512];
    ByteArrayOutputStream byteStream;
    protected int bytesWritten;
    /**
     * Created on the first non-null writeDate and reused by later calls, so each date does not
     * allocate a new calendar.
     */
    private GregorianCalendar calendar;


    public JdeNetOutputStream(OutputStream out, String s) {
        super(out);
        encoding = s;
    }

    /**
     * Wraps an in-memory buffer with a starting capacity of 1024 and a null encoding, which is the
     * setup getBytes requires.
     */
    public JdeNetOutputStream() {
        this(new ByteArrayOutputStream(1024));
    }

    public JdeNetOutputStream(OutputStream outputstream) {
        super(outputstream);
    }

    public void setEncoding(String s) {
        encoding = s;
    }

    public void setByteOrder(int byteOrder) {
        if (byteOrder != 1 && byteOrder != 0)
            throw new Error("Specified byte order not supported");
        this.byteOrder = (short)byteOrder;
    }

    public String getEncoding() {
        return encoding;
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    /**
     * Adds to the running byte count but clamps at Integer.MAX_VALUE when the int sum wraps
     * negative, so getBytesWritten never goes below zero.
     */
    private final void incCount(int value) {
        int temp = bytesWritten + value;
        if(temp < 0)
            temp = 0x7fffffff;
        bytesWritten = temp;
    }

    @Override
    public void write(byte buffer[], int offset, int len)
        throws IOException {
        out.write(buffer, offset, len);
        incCount(len);
    }

    @Override
    public void write(byte buffer[])
        throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void flush()
        throws IOException {
        out.flush();
    }

    @Override
    public void writeByte(int v)
        throws IOException {
        out.write(v);
        incCount(1);
    }

    public void writeByte(Byte v)
        throws IOException {
        out.write(v.byteValue());
    }

    /**
     * Always writes the high byte first, whatever byteOrder is set to.
     */
    private void writeChar(int v)
        throws IOException {
        OutputStream out = this.out;
        out.write(v >>> 8 & 0xff);
        out.write(v >>> 0 & 0xff);
        incCount(2);
    }

    private void writeChar(Character v)
        throws IOException {
        writeChar(v.charValue());
    }

    /**
     * With v = 0x1234, byteOrder 0 writes 0x34 then 0x12, and byteOrder 1 writes 0x12 then 0x34;
     * bits above 16 are dropped.
     */
    @Override
    public void writeShort(int v)
        throws IOException {
        OutputStream out = this.out;
        if(byteOrder == 1) {
            out.write(v >>> 8 & 0xff);
            out.write(v >>> 0 & 0xff);
        } else {
            out.write(v >>> 0 & 0xff);
            out.write(v >>> 8 & 0xff);
        }
        incCount(2);
    }

    public void writeShort(Short v)
        throws IOException {
        writeShort(v.shortValue());
    }

    /**
     * With v = 0x01020304, byteOrder 0 writes 04 03 02 01 and byteOrder 1 writes 01 02 03 04.
     */
    @Override
    public void writeInt(int v)
        throws IOException {
        OutputStream out = this.out;
        if(byteOrder == 1) {
            out.write(v >>> 24 & 0xff);
            out.write(v >>> 16 & 0xff);
            out.write(v >>> 8 & 0xff);
            out.write(v >>> 0 & 0xff);
        } else {
            out.write(v >>> 0 & 0xff);
            out.write(v >>> 8 & 0xff);
            out.write(v >>> 16 & 0xff);
            out.write(v >>> 24 & 0xff);
        }
        incCount(4);
    }

    public void writeInt(Integer v)
        throws IOException {
        writeInt(v.intValue());
    }

    public void writeInt(UnsignedInt v)
        throws IOException {
        writeInt(v.intValue());
    }

    /**
     * Returns the number of encoded bytes, not characters, which writeStringPad needs to work out
     * how much padding is left.
     */
    public int writeString(String v, int start, int len)
        throws IOException {
        byte byteData[];
        if(start != 0 || v.length() != len)
            v = v.substring(start, len);
        if(encoding == null) {
            byteData = v.getBytes();
        } else {
            byteData = v.getBytes(encoding);
        }
        int ret = byteData.length;
        write(byteData);
        return ret;
    }

    public int writeString(String v)
        throws IOException {
        return writeString(v, 0, v.length());
    }

    /**
     * At most totalLen/2 characters are kept, so a field of totalLen bytes can hold two bytes per
     * character. For totalLen 22 and "ABC", with an encoding of two bytes per character, 6 bytes
     * are written and then 16 pad bytes.
     */
    public void writeStringPad(String v, int totalLen, byte padByte)
        throws IOException {
        int pos = 0;
        int len = v.length();
        if(len > 0) {
            int maxStringLen = totalLen/2;
            if(len > maxStringLen) {
                    StringBuffer stringBuffer;
                    if (sE1Logger.isDebug())
					{
						stringBuffer = new StringBuffer(286);
						stringBuffer.append("RUNTIME BUG: String is too big, value will be truncated. ");
						stringBuffer.append("String size is ");
						stringBuffer.append(len);
						stringBuffer.append(". ");
						stringBuffer.append("Maximum size should be ");
						stringBuffer.append(totalLen);
						stringBuffer.append(" bytes. ");
						stringBuffer.append("Value sent from runtime:[");
						stringBuffer.append(v);
						stringBuffer.append("]");
						sE1Logger.debug(2, stringBuffer.toString(), null, null, null);
					}
                     // The oversized value is cut down silently; the log entry above is written
                     // only when debug logging is on.
                     v = v.substring(0,maxStringLen);
                }
			pos = writeString(v);
		}

		// pos is in encoded bytes, so padding fills exactly to totalLen; an empty string is padded
		// for the full width, and if the encoding produced more than totalLen bytes the loop
		// writes nothing.
		totalLen = totalLen - pos;
		while (totalLen > 0) {
			writeByte(padByte);
			totalLen--;
		}
    }

    public void writeStringPad(String v, int totalLen)
        throws IOException {
        writeStringPad(v, totalLen, NullByte);
    }

    public void writeUnicodeStringPad(String v, int totalLen, byte padByte)
        throws IOException {
        // totalLen counts characters here, so it is doubled into a byte width before delegating.
        writeStringPad(v, totalLen * 2, padByte);
    }

    public void writeUnicodeStringPad(String v, int totalLen)
        throws IOException {
        writeStringPad(v, totalLen * 2, NullByte);
    }

    public void writeUnicodeChar(char v)
        throws IOException {
        Character c = new Character(v);
        writeString(c.toString());
    }

    public void writeMathNumeric(BigDecimal v)
        throws IOException {
        writeMathNumeric(new MathNumericImpl(v));
    }

    public void writeMathNumeric(MathNumeric v)
        throws IOException {
        MathNumericImpl.write(this, v);
    }

    /**
     * Hands back everything buffered so far and then resets the buffer, so the next call returns
     * only bytes written after this one.
     */
    public byte[] getBytes() throws IOException {
        if(!(out instanceof ByteArrayOutputStream))
            throw new IOException("Underlaying stream not of type ByteArrayOutputStream");
        ByteArrayOutputStream b = (ByteArrayOutputStream)out;
        b.flush();
        byte ret[] = b.toByteArray();
        b.reset();
        return ret;
    }

    /**
     * Keeps only the ASCII digits 0 to 9 and packs them to the front of the same array, which
     * works because the write index never passes the read index; "12-3a4" becomes "1234".
     */
    private String stripNonNumeric(String v) {
        int length = v.length();
        char buffer[] = new char[length];
        v.getChars(0, length, buffer, 0);
        int bufferLen = 0;
        for(int i = 0; i < length; i++) {
            char curChar = buffer[i];
            if(curChar >= '0' && curChar <= '9') {
                buffer[bufferLen++] = curChar;
            }
        }

        return new String(buffer, 0, bufferLen);
    }

    /**
     * new BigDecimal(double) takes the exact binary value, so 0.1 becomes a long expansion rather
     * than exactly one tenth.
     */
    public void writeMathNumeric(double v)
        throws IOException {
        writeMathNumeric(new BigDecimal(v));
    }

    public void writeMathNumeric(Double v)
        throws IOException {
        writeMathNumeric(v.doubleValue());
    }

    public void writeDate(Date v)
        throws IOException {
        // Three zero shorts are what JdeNetInputStream.readDate turns back into null.
        if(v == null) {
            writeShort(0);
            writeShort(0);
            writeShort(0);
        } else {
            if(calendar == null)
                calendar = new GregorianCalendar();
            GregorianCalendar cal = calendar;
            cal.setTime(v);
            // Calendar fields 1, 2 and 5 are year, zero-based month and day of month, so month 0
            // is written as 1.
            writeShort(cal.get(1));
            writeShort(cal.get(2) + 1);
            writeShort(cal.get(5));
        }
    }

    public void writeUTime(JDECalendar v)
        throws IOException {
        // Eight shorts of -1 invert to zero on the reading side, where a zero year makes readUTime
        // return null.
        if(v == null) {
            writeShort(-1);
            writeShort(-1);
            writeShort(-1);
            writeShort(-1);
            writeShort(-1);
            writeShort(-1);
            writeShort(-1);
            writeShort(-1);
        } else {
            // Fields are written bitwise-inverted: marker, day, hour, minute, month, second, year, display offset
            writeShort(-920);
            writeShort(~v.get(5));
            writeShort(~v.get(11));
            writeShort(~v.get(12));
            // The month is written one-based, and JdeNetInputStream.readUTime subtracts one before
            // building the calendar.
            writeShort(~(v.get(2) + 1));
            writeShort(~v.get(13));
            writeShort(~v.get(1));
            writeShort(~v.getDisplayOffset());
        }
    }

    /**
     * Writes a fixed slot of 11 characters, or 22 bytes, which matches readNID reading
     * readUnicodeString(11).
     */
    public void writeNID(String name)
        throws IOException {
        writeUnicodeStringPad(name, 11);
    }

    private void writeBoolean(boolean v)
        throws IOException {
        out.write(v ? 1 : 0);
        incCount(1);
    }

    /**
     * Follows the same byteOrder rule as writeInt, over eight bytes, with the most significant
     * byte first when byteOrder is 1.
     */
    private void writeLong(long v)
        throws IOException {
        OutputStream out = this.out;
        if(byteOrder == 1) {
            out.write((int)(v >>> 56) & 0xff);
            out.write((int)(v >>> 48) & 0xff);
            out.write((int)(v >>> 40) & 0xff);
            out.write((int)(v >>> 32) & 0xff);
            out.write((int)(v >>> 24) & 0xff);
            out.write((int)(v >>> 16) & 0xff);
            out.write((int)(v >>> 8) & 0xff);
            out.write((int)(v >>> 0) & 0xff);
        } else {
            out.write((int)(v >>> 0) & 0xff);
            out.write((int)(v >>> 8) & 0xff);
            out.write((int)(v >>> 16) & 0xff);
            out.write((int)(v >>> 24) & 0xff);
            out.write((int)(v >>> 32) & 0xff);
            out.write((int)(v >>> 40) & 0xff);
            out.write((int)(v >>> 48) & 0xff);
            out.write((int)(v >>> 56) & 0xff);
        }
        incCount(8);
    }

    private void writeLong(Long v)
        throws IOException {
        writeLong(v.longValue());
    }

    private void writeFloat(float v)
        throws IOException {
        writeInt(Float.floatToIntBits(v));
    }

    private void writeFloat(Float v)
        throws IOException {
        writeFloat(v.floatValue());
    }

    private void writeDouble(double v)
        throws IOException {
        writeLong(Double.doubleToLongBits(v));
    }

    private void writeDouble(Double v)
        throws IOException {
        writeLong(Double.doubleToLongBits(v.doubleValue()));
    }

    /**
     * Zero fill is written in 1024-byte chunks, so len 2500 becomes two full writes and one of
     * 452; any other fill byte is written one at a time.
     */
    private void fill(int len, byte fillChar)
        throws IOException {
        if(fillChar == NullByte) {
            for(int numPads = NULL_PAD.length; len >= numPads; len -= numPads)
                write(NULL_PAD, 0, numPads);

            if(len > 0)
                write(NULL_PAD, 0, len);
        } else {
            for(int i = 0; i < len; i++)
                write(fillChar);

        }
    }


}
