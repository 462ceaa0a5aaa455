package com.brivoza.jas.net;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Whether the query-by-example line of a table's grid is open, hidden, or disabled on the columns
 * that are not indexed.
 */
public final class QBEStatus implements Serializable {
    static final long serialVersionUID = 1L;

    public static final QBEStatus QBE_OPEN = new QBEStatus(0, "QBE_OPEN");
    public static final QBEStatus QBE_HIDDEN = new QBEStatus(1, "QBE_HIDDEN");
    public static final QBEStatus QBE_DISABLE_NONINDEXED = new QBEStatus(2, "QBE_DISABLE_NONINDEXED");

    /**
     * Indexed by value. Each constant's position here must equal its value, or readResolve returns
     * the wrong constant.
     */
    private static final QBEStatus[] VALUES = { QBE_OPEN, QBE_HIDDEN, QBE_DISABLE_NONINDEXED };

    private final int value;
    private final String name;

    private QBEStatus(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return name;
    }

    /**
     * Deserialization returns the shared constant, so comparing with == still works after a status
     * crosses the wire.
     */
    private Object readResolve() throws ObjectStreamException {
        return VALUES[value];
    }
}
