package com.brivoza.jas.net;

import java.io.Serializable;

/**
 * Asks the web server's transaction proxy to create a transaction for the caller's session.
 */
public class TransactionRequest implements Serializable {
    /**
     * Serializable, so the request can be sent to the web server.
     */
    static final long serialVersionUID = 1L;

    private String name;
    /**
     * Passed as given to the transaction proxy with the name.
     */
    private boolean manualCommit;

    public TransactionRequest(String name, boolean manualCommit) {
        this.name = name;
        this.manualCommit = manualCommit;
    }

    public String getName() {
        return name;
    }

    public boolean isManualCommit() {
        return manualCommit;
    }
}
