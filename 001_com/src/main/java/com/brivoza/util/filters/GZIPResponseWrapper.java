/*
 * Wraps a servlet response so that everything the servlet writes goes through gzip compression
 * before reaching the original response's output stream. The first call to getOutputStream or
 * getWriter creates one GZIPResponseStream, and the two calls exclude each other. The caller must
 * call finishResponse after the servlet is done, because only closing the stream writes the gzip
 * trailer.
 */
package com.brivoza.util.filters;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.zip.GZIPOutputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * A response whose body is written gzip-compressed to the wrapped response. finishResponse writes
 * the gzip trailer; the content length is left to the container, since the compressed length
 * differs.
 */
public class GZIPResponseWrapper extends HttpServletResponseWrapper {
    private HttpServletResponse origResponse;
    private GZIPResponseStream stream = null;
    private PrintWriter writer = null;

    public GZIPResponseWrapper(HttpServletResponse response) {
        super(response);
        origResponse = response;
    }

    /**
     * Building a GZIPOutputStream writes the gzip header to the container stream straight away, so
     * callers keep the result in the stream field and create it at most once.
     */
    private GZIPResponseStream createOutputStream() throws IOException {
        return new GZIPResponseStream(origResponse.getOutputStream());
    }

    /**
     * Flushes what was written and ends the compressed stream.
     */
    public void finishResponse() {
        // When getWriter was used, closing the writer first pushes its encoded characters into the
        // gzip stream and then closes that stream as well. When only the stream was used, it is
        // closed directly.
        try {
            if (writer != null) {
                writer.close();
            } else if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // the client went away; nothing more can be written
        }
    }

    public void flushBuffer() throws IOException {
        if (writer != null) {
            writer.flush();
        } else if (stream != null) {
            stream.flush();
        }
    }

    /**
     * The servlet rule allows only one of getOutputStream and getWriter per response, so a writer
     * that already exists makes this call fail.
     */
    public ServletOutputStream getOutputStream() throws IOException {
        if (writer != null) {
            throw new IllegalStateException("getWriter() has already been called");
        }
        if (stream == null) {
            stream = createOutputStream();
        }
        return stream;
    }

    /**
     * Repeated calls return the same writer, which is built on top of the single shared gzip
     * stream.
     */
    public PrintWriter getWriter() throws IOException {
        if (writer != null) {
            return writer;
        }
        if (stream != null) {
            throw new IllegalStateException("getOutputStream() has already been called");
        }
        stream = createOutputStream();
        // Characters are encoded with the wrapped response's character encoding before they are
        // compressed.
        writer = new PrintWriter(new OutputStreamWriter(stream, getCharacterEncoding()));
        return writer;
    }

    /**
     * The length of the uncompressed content does not apply to the compressed body.
     */
    public void setContentLength(int length) {
    }

    public void setContentLengthLong(long length) {
    }

    private static class GZIPResponseStream extends ServletOutputStream {
        private final ServletOutputStream output;
        private final GZIPOutputStream gzip;
        /**
         * closed becomes true only after finish succeeds. After that, writes throw, while flush
         * and close do nothing.
         */
        private boolean closed = false;

        GZIPResponseStream(ServletOutputStream output) throws IOException {
            this.output = output;
            this.gzip = new GZIPOutputStream(output);
        }

        public void write(int b) throws IOException {
            if (closed) {
                throw new IOException("Cannot write to a closed output stream");
            }
            gzip.write(b);
        }

        public void write(byte[] b, int off, int len) throws IOException {
            if (closed) {
                throw new IOException("Cannot write to a closed output stream");
            }
            gzip.write(b, off, len);
        }

        public void flush() throws IOException {
            if (!closed) {
                gzip.flush();
            }
        }

        public void close() throws IOException {
            if (!closed) {
                // finish writes the remaining deflate data and the trailer but does not close the
                // container's stream. That stream is only flushed and is left open for the
                // container.
                gzip.finish();
                output.flush();
                closed = true;
            }
        }

        /**
         * Readiness and the write listener pass straight through to the container's stream.
         */
        public boolean isReady() {
            return output.isReady();
        }

        public void setWriteListener(WriteListener listener) {
            output.setWriteListener(listener);
        }
    }
}
