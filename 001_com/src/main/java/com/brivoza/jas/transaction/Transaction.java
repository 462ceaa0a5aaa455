/*
 * Asks the web server, through the net manager, to create a transaction and keeps the id it
 * returns. The constructor either stores a non-null id or throws, so getID never gives null on a
 * built object.
 */
package com.brivoza.jas.transaction;

import com.brivoza.base.ErrorItem;
import com.brivoza.jas.net.JASServiceException;
import com.brivoza.jas.net.NetManager;
import com.brivoza.jas.net.TransactionRequest;
import com.brivoza.jas.net.TransactionResponse;

/**
 * A client's transaction: it is created on the web server, and the client passes its id with the
 * requests that are to run in it.
 */
public class Transaction {
    private String name;
    private TransactionID id;

    public Transaction(String name, boolean manualCommit, NetManager netManager) throws JASTransactionException {
        this.name = name;
        Object response;
        try {
            response = netManager.invokeTransaction(new TransactionRequest(name, manualCommit));
        } catch (JASServiceException e) {
            throw new JASTransactionException("Transaction " + name + " could not be created", e);
        }
        // A reply of another type, or one without an id, counts as failure; when it is a
        // TransactionResponse, the server's error texts are added to the message, each after a
        // space.
        if (!(response instanceof TransactionResponse) || ((TransactionResponse) response).getTransactionID() == null) {
            StringBuffer message = new StringBuffer("Transaction ").append(name).append(" could not be created");
            if (response instanceof TransactionResponse) {
                ErrorItem[] errors = ((TransactionResponse) response).getErrors();
                for (int i = 0; i < errors.length; i++) {
                    message.append(' ').append(errors[i].getSZError());
                }
            }
            throw new JASTransactionException(message.toString());
        }
        id = ((TransactionResponse) response).getTransactionID();
    }

    public TransactionID getID() {
        return id;
    }
}
