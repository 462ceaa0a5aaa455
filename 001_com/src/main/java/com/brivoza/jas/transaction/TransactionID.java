package com.brivoza.jas.transaction;

import java.io.Serializable;

/**
 * The id by which a client names a transaction that lives on the web server.
 */
public class TransactionID implements Serializable {
    static final long serialVersionUID = 1L;

    private final long id;

    TransactionID(long id) {
        this.id = id;
    }

    public boolean equals(Object o) {
        return (o instanceof TransactionID) && ((TransactionID) o).id == id;
    }

    public int hashCode() {
        // Folds the high and low 32 bits together, as Long.hashCode does, so equal ids hash alike.
        return (int) (id ^ (id >>> 32));
    }

    public String toString() {
        // The id in decimal, as it appears in messages.
        return String.valueOf(id);
    }
}
