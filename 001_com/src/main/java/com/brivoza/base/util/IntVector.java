/*
 * Appends ints to an array that doubles when full; elementAt reads only slots below size, which
 * counts the values added.
 */
package com.brivoza.base.util;

import java.util.Arrays;

/**
 * A growable list of ints.
 */
public class IntVector {
    private int[] values;
    private int size = 0;

    public IntVector(int initialCapacity) {
        // At least one slot, so doubling a full array never leaves its length at 0.
        values = new int[Math.max(1, initialCapacity)];
    }

    public void addElement(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, values.length * 2);
        }
        values[size++] = value;
    }

    public int elementAt(int index) {
        if (index < 0 || index >= size) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return values[index];
    }

    public int size() {
        return size;
    }
}
