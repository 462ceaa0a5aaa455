/*
 * Runs a daemon thread that wakes once per timeout and asks its listener to purge the transactions
 * that started before now minus the timeout. The timeout is read from [SERVER] transactionTimeout,
 * with 900000 ms (15 minutes) passed as the default.
 */
package com.brivoza.jas.transaction;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.jas.JASProperty;

/**
 * A background thread that, every transaction timeout ([SERVER] transactionTimeout in
 * milliseconds), tells its listener to end the transactions older than the timeout.
 */
public class TransactionReaper extends Thread {
    private static E1Logger sE1Logger = JdeLog.getE1Logger(TransactionReaper.class.getName());

    private TransactionReaperListener listener;
    private long timeout;

    private TransactionReaper(TransactionReaperListener listener, long timeout) {
        super("TransactionReaper");
        this.listener = listener;
        this.timeout = timeout;
        // As a daemon, the loop never keeps the virtual machine from exiting.
        setDaemon(true);
    }

    public static void StartReaper(TransactionReaperListener listener) {
        long timeout = JASProperty.getProperty("SERVER", "transactionTimeout", 900000);
        new TransactionReaper(listener, timeout).start();
    }

    public void run() {
        while (true) {
            try {
                Thread.sleep(timeout);
                // Example: with the default timeout, a purge at time 1,000,000 passes 100,000 as
                // the cutoff.
                listener.purgeOldTransactions(System.currentTimeMillis() - timeout);
            } catch (InterruptedException e) {
                // An interrupt is the only way out of the loop; other exceptions are logged and
                // the next round still runs.
                return;
            } catch (Exception e) {
                sE1Logger.warn(7, "Purge of old transactions failed", null, null, e);
            }
        }
    }
}
