package com.drarirex.pt.e1.metadata.common.utilities;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Reads raw deflate data (no zlib header or checksum, an Inflater made with nowrap). Such an
 * inflater needs one extra byte after the data before it reports the end, which the plain
 * InflaterInputStream does not give it; this stream supplies it when its input runs out.
 */
public class GZIPInflaterInputStream extends InflaterInputStream
{
    private boolean dummyByteGiven = false;

    public GZIPInflaterInputStream(InputStream in, Inflater inflater)
    {
        super(in, inflater);
    }

    protected void fill() throws IOException
    {
        // Refills the buffer from the raw input and passes it to the inflater.
        len = in.read(buf, 0, buf.length);
        if (len == -1)
        {
            if (dummyByteGiven)
            {
                // A second end of input means the deflate data really ended early.
                throw new EOFException("Unexpected end of deflate input stream");
            }
            dummyByteGiven = true;
            // A single zero byte, given once, lets the nowrap inflater report the end of the data.
            buf[0] = 0;
            len = 1;
        }
        inf.setInput(buf, 0, len);
    }
}
