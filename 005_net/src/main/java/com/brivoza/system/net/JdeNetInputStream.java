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

public class JdeNetInputStream extends FilterInputStream implements JdeInputStream {

    private static E1Logger sE1Logger = JdeLog.getE1Logger(JdeNetInputStream.class.getName());
    short byteOrder;
    String encoding;
    private byte[] interalBuffer;
    public static final String EMPTY_STRING = new String();
    protected int bytesRead;

    public JdeNetInputStream(InputStream in) {
        this(in, null);
        setByteOrder(0);
    }

    public JdeNetInputStream(InputStream in, String s) {
        super(in);
        interalBuffer = new byte[1024];
        encoding = s;
        setByteOrder(0);
    }

    public JdeNetInputStream(byte[] buffer) {
        this(((InputStream)(new ByteArrayInputStream(buffer))));
    }

    public JdeNetInputStream(byte[] buffer, String s) {
        this(((InputStream)(new ByteArrayInputStream(buffer))), s);
    }

    public void setByteOrder(int order) {
        if(order != 1 && order != 0)
            throw new Error("Specified byte order not supported");
        byteOrder = (short)order;
    }

    public int getByteOrder() {
        return byteOrder;
    }

    public long getBytesRead() {
        return (long)bytesRead;
    }

    private final void incCount(int value) {
        int temp = bytesRead + value;
        if(temp < 0)
            temp = 0x7fffffff;
        bytesRead = temp;
    }

    @Override
    public final int read(byte buffer[])
        throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte buffer[], int offset, int len)
        throws IOException {
        int nbytes = in.read(buffer, offset, len);
        if(nbytes > 0)
            incCount(nbytes);
        return nbytes;
    }

    public void readFully(byte buffer[])
        throws IOException {
        readFully(buffer, 0, buffer.length);
    }

    @Override
    public void readFully(byte buffer[], int offset, int len)
        throws IOException {
        int i;
        for(int n = 0; n < len; n += i) {
            i = read(buffer, offset + n, len - n);
            if(i < 0)
                throw new EOFException();
        }

    }

    public final int skipBytes(int n)
        throws IOException {
        InputStream in = this.in;
        int total = 0;
        int cur;
        while(total < n && (cur = (int)in.skip(n - total)) > 0)
            total += cur;
        incCount(total);
        return total;
    }

    @Override
    public byte readByte()
        throws IOException {
        int ch = in.read();
        if(ch < 0)
        {
            throw new EOFException();
        } else
        {
            incCount(1);
            return (byte)ch;
        }
    }

    public final int readUnsignedByte()
        throws IOException {
        int ch = in.read();
        if(ch < 0) {
            throw new EOFException();
        } else {
            incCount(1);
            return ch;
        }
    }

    public final short readShort()
        throws IOException {
        InputStream in = this.in;
        int ch1 = in.read();
        int ch2 = in.read();
        if((ch1 | ch2) < 0) {
            throw new EOFException();
        } else {
            short ret = byteOrder != 1 ? (short)((ch1 << 0) + (ch2 << 8)) : (short)((ch1 << 8) + (ch2 << 0));
            incCount(2);
            return ret;
        }
    }

    @Override
    public final int readUnsignedShort()
        throws IOException {
        InputStream in = this.in;
        int ch1 = in.read();
        int ch2 = in.read();
        if((ch1 | ch2) < 0) {
            throw new EOFException();
        } else {
            int ret = byteOrder != 1 ? (ch1 << 0) + (ch2 << 8) : (ch1 << 8) + (ch2 << 0);
            incCount(2);
            return ret;
        }
    }

    @Override
    public final int readInt()
        throws IOException {
        InputStream in = this.in;
        int ch1 = in.read();
        int ch2 = in.read();
        int ch3 = in.read();
        int ch4 = in.read();
        if((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        } else {
            int ret = byteOrder != 1 ? (ch1 << 0) + (ch2 << 8) + (ch3 << 16) + (ch4 << 24) : (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);
            incCount(4);
            return ret;
        }
    }

    public long readUnsignedInt()
        throws IOException {
        InputStream in = this.in;
        long ch1 = in.read();
        long ch2 = in.read();
        long ch3 = in.read();
        long ch4 = in.read();
        if((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        } else {
            long ret = byteOrder != 1 ? (ch1 << 0) + (ch2 << 8) + (ch3 << 16) + (ch4 << 24) : (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);
            incCount(4);
            return ret;
        }
    }

    public char readUnicodeChar()
        throws IOException {
        String bytes = readString(2);
        if(bytes != null) {
            if(bytes.length() > 0)
                return bytes.charAt(0);
            else
                return '\0';
        } else {
            return '\0';
        }

    }

    public String readString(int howMuch) throws IOException {
      String ret;
      int count;
      byte internal[];

      if (howMuch > interalBuffer.length)
        {
          internal = new byte[howMuch];
        }
      else
        {
          internal = interalBuffer;
        }
        readFully(internal, 0, howMuch);
        if (encoding != null) {
          ret = new String(internal, 0, howMuch, encoding);
          count = ret.indexOf ('\u0000');
          if (count >= 0)
            ret = ret.substring (0, count);
        } else {
          for (count = 0; count < howMuch && internal[count] != 0; count++);

          if (count == 0)
            {
              ret = EMPTY_STRING;
            }
          else
            {
              ret = new String(internal, 0, count, "ISO8859_1");
            }
        }
        return ret;
    }

    public String readUnicodeString(int len)
        throws IOException {
        return readString(len * 2);
    }

    public MathNumeric readMathNumeric()
        throws IOException
    {
        return new MathNumericImpl(this);
    }

    public MathNumeric readMathNumeric(String isNegative)
        throws IOException
    {
        return new MathNumericImpl(this, isNegative);
    }

    public Date readDate()
        throws IOException {
        short year = readShort();
        short month = readShort();
        short day = readShort();
        if(year != 0 && month != 0 && day != 0)
            return new SqlDate(year, month, day);
        else
            return null;
    }

    public JDECalendar readUTime()
        throws IOException {
        // Every field is stored bitwise-inverted, in the order written by writeUTime
        int marker = ~readShort();
        int day = ~readShort();
        int hour = ~readShort();
        int minute = ~readShort();
        int month = ~readShort();
        int seconds = ~readShort();
        int year = ~readShort();
        int displayOffset = ~readShort();
        if(year > 0 && month > 0 && day > 0)
		{

			try
			{
				return new JDECalendar(year, month - 1, day, hour, minute, seconds);
			}
			catch(Exception e)
			{
                StringBuffer dateBuffer = new StringBuffer(200);
                dateBuffer.append("JdeNetInputStream.readUTime: JDECALENDAR throws exception - ");
                dateBuffer.append("Year("+year+") Month("+month);
                dateBuffer.append(") Day("+ day +") Hours("+ hour);
                dateBuffer.append(") Minutes("+ minute +") Seconds("+ seconds+") ");
                if  (sE1Logger.isDebug())
				{
	                sE1Logger.debug(2,  dateBuffer.toString(), null, null, e);
	                StackTraceElement elements[] = e.getStackTrace();
	                for(int i=0; i < elements.length; i++)
	                	sE1Logger.debug(2,  elements[i].toString(), null, null, null);
                }
                else
				{
                	sE1Logger.severe(2, dateBuffer.toString(), null, null, null);
                }
	 		}
        }
		else
		{
	        StringBuffer dateBuffer = new StringBuffer(200);
            dateBuffer.append("JdeNetInputStream.readUTime: Not attempting to create JDECALENDAR object, Invalid data passed is - ");
            dateBuffer.append("Year("+year+") Month("+month);
            dateBuffer.append(") Day("+ day +") Hours("+ hour);
            dateBuffer.append(") Minutes("+ minute +") Seconds("+ seconds+") ");
            if  (sE1Logger.isDebug())
			{
	 	 		sE1Logger.debug(2,  dateBuffer.toString(), null, null, null);
	 	 		StackTraceElement elements[] = Thread.currentThread().getStackTrace();
	 	 		for(int i=0; i < elements.length; i++)
	 	 			sE1Logger.debug(2,  elements[i].toString(), null, null, null);
			}
		}
		return null;
    }

    public String readNID()
        throws IOException {
        return readUnicodeString(11);
    }

    public String getEncoding() {
        return encoding;
    }

    private final long readLong()
        throws IOException {
        InputStream in = this.in;
        return ((long)readInt() << 32) + ((long)readInt() & 0xffffffffL);
    }

    private float readFloat()
        throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    private double readDouble()
        throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    private char readChar()
        throws IOException {
        InputStream in = this.in;
        int ch1 = in.read();
        int ch2 = in.read();
        if((ch1 | ch2) < 0) {
            throw new EOFException();
        } else {
            incCount(2);
            return (char)((ch1 << 8) + (ch2 << 0));
        }
    }

    private boolean readBoolean()
        throws IOException {
        int ch = in.read();
        if(ch < 0) {
            throw new EOFException();
        } else {
            incCount(1);
            return ch != 0;
        }
    }

    @Override
    public void reset()
        throws IOException
    {
        in.reset();
    }

    @Override
    public boolean markSupported()
    {
        return in.markSupported();
    }

    @Override
    public void mark(int readlimit)
    {
        in.mark(readlimit);
    }
}
