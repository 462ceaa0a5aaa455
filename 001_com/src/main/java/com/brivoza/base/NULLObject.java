package com.brivoza.base;

import java.io.Serializable;

/**
 * Stands for a null value where a value object is needed (for example a null field value sent
 * between the web client and the server).
 */
public class NULLObject implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every instance equals every other, so any one of them stands for null in maps and
     * comparisons.
     */
    public boolean equals(Object o) {
        return o instanceof NULLObject;
    }

    /**
     * The same for all instances, matching equals.
     */
    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "NULL";
    }
}
