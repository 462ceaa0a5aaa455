package com.brivoza.jas.net;

import com.brivoza.jas.transaction.TransactionID;

/**
 * The answer to a transaction request: the id of the transaction it concerns, null when there is
 * none.
 */
public class TransactionResponse extends JASResponse {
    static final long serialVersionUID = 1L;

    private TransactionID transactionID;

    public TransactionResponse(TransactionID transactionID) {
        this.transactionID = transactionID;
        // The id is also the response's data, so getData and getTransactionID agree until the data
        // is set again.
        setData(transactionID);
    }

    public TransactionID getTransactionID() {
        return transactionID;
    }
}
