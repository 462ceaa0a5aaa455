/*
 * Declares the reads that take the kernel's data types, from single bytes to dates and numbers,
 * out of a JdeNet message or flattened structure.
 */
package com.brivoza.system.lib;

import com.brivoza.base.datatypes.JDECalendar;

import java.io.IOException;
import java.util.Date;

/**
 * Reads the kernel's data types from a JdeNet message or a flattened data structure.
 */
public interface JdeInputStream {
    void readFully(byte[] buffer) throws IOException;

    void readFully(byte[] buffer, int offset, int length) throws IOException;

    byte readByte() throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    char readUnicodeChar() throws IOException;

    /**
     * Only the string reads take a length, so the caller must already know each string's size from
     * the structure it reads.
     */
    String readString(int len) throws IOException;

    String readUnicodeString(int len) throws IOException;

    MathNumeric readMathNumeric() throws IOException;

    /**
     * Takes a format string as well; what the format does is up to each implementation.
     */
    MathNumeric readMathNumeric(String format) throws IOException;

    Date readDate() throws IOException;

    JDECalendar readUTime() throws IOException;

    String readNID() throws IOException;

    String getEncoding();
}
