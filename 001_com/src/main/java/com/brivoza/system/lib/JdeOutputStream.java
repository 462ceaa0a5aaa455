/*
 * Declares the writes that put the kernel's data types, from single bytes to dates and numbers,
 * into a JdeNet message or flattened structure. The writes are the counterpart of JdeInputStream's
 * reads.
 */
package com.brivoza.system.lib;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.datatypes.UnsignedInt;

import java.io.IOException;
import java.util.Date;

/**
 * Writes the kernel's data types into a JdeNet message or a flattened data structure.
 */
public interface JdeOutputStream {
    void write(byte[] buffer) throws IOException;

    void write(byte[] buffer, int offset, int len) throws IOException;

    void writeByte(int v) throws IOException;

    void writeShort(int v) throws IOException;

    void writeInt(int v) throws IOException;

    /**
     * An overload of writeInt for UnsignedInt values, next to the plain int form.
     */
    void writeInt(UnsignedInt v) throws IOException;

    /**
     * Takes the total field length rather than the string's own length, so a fixed-width field is
     * written whatever the value's size.
     */
    void writeStringPad(String v, int totalLen) throws IOException;

    void writeUnicodeStringPad(String v, int totalLen) throws IOException;

    void writeUnicodeChar(char v) throws IOException;

    void writeMathNumeric(MathNumeric v) throws IOException;

    void writeDate(Date v) throws IOException;

    void writeUTime(JDECalendar v) throws IOException;

    void writeNID(String name) throws IOException;

    /**
     * Part of the contract, so a caller can push buffered output before the message is used.
     */
    void flush() throws IOException;

    String getEncoding();
}
