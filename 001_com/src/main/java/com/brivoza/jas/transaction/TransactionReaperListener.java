package com.brivoza.jas.transaction;

/**
 * Told by the transaction reaper to end the transactions that started before a time.
 */
public interface TransactionReaperListener {
    /**
     * @param timeout the time in milliseconds before which a transaction that is still open is
     *            too old
     */
    void purgeOldTransactions(long timeout);
}
