/*
 * Keeps the value in a long, range-checked once in the constructor. Every instance therefore holds
 * a value from 0 to MAX, and the Number views are derived from it.
 */
package com.brivoza.base.datatypes;

/**
 * A 32 bit unsigned integer of a business function data structure (0 to 4294967295). Its bits
 * are handed to the kernel as a Java int.
 */
public class UnsignedInt extends Number implements Comparable {
    private static final long serialVersionUID = 1L;
    private static final long MAX = 0xFFFFFFFFL;
    private final long value;

    public UnsignedInt(String value) {
        // Leading and trailing blanks are trimmed before parsing. Text that is not a number, or is
        // out of range, throws NumberFormatException.
        this(Long.parseLong(value.trim()));
    }

    public UnsignedInt(long value) {
        if (value < 0 || value > MAX) {
            throw new NumberFormatException("Value out of range for an unsigned int: " + value);
        }
        this.value = value;
    }

    public int intValue() {
        // Keeps the low 32 bits, so values above 2147483647 come out negative; for example,
        // 4294967295 gives -1.
        return (int) value;
    }

    public long longValue() {
        return value;
    }

    public float floatValue() {
        return value;
    }

    public double doubleValue() {
        return value;
    }

    /**
     * Any argument that is not an UnsignedInt throws ClassCastException.
     */
    public int compareTo(Object o) {
        return Long.compare(value, ((UnsignedInt) o).value);
    }

    public boolean equals(Object o) {
        return (o instanceof UnsignedInt) && ((UnsignedInt) o).value == value;
    }

    public int hashCode() {
        return Long.hashCode(value);
    }

    public String toString() {
        return Long.toString(value);
    }
}
