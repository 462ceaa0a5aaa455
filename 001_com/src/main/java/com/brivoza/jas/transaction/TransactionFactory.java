package com.brivoza.jas.transaction;

import com.brivoza.jas.UserSession;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Creates the web server's transactions and finds them by id.
 */
public class TransactionFactory {
    /**
     * Guarded by its own monitor. It is keyed by TransactionID and holds RemoteTransaction values.
     */
    private static final Map sTransactions = new HashMap();
    private static final SecureRandom sRandom = new SecureRandom();

    private TransactionFactory() {
    }

    public static TransactionID create(UserSession userSession, String name, boolean manualCommit)
            throws JASTransactionException {
        if (userSession == null) {
            throw new JASTransactionException("No user session for transaction " + name);
        }
        synchronized (sTransactions) {
            TransactionID id;
            do {
                // Masking the sign bit keeps ids between 0 and Long.MAX_VALUE. An id already in
                // use is drawn again.
                id = new TransactionID(sRandom.nextLong() & Long.MAX_VALUE);
            } while (sTransactions.containsKey(id));
            sTransactions.put(id, new RemoteTransaction(id, userSession, name, manualCommit));
            return id;
        }
    }

    /**
     * The transaction of the id, or null when there is none or it was marked invalid.
     */
    public static RemoteTransaction get(TransactionID id) {
        if (id == null) {
            return null;
        }
        synchronized (sTransactions) {
            RemoteTransaction rt = (RemoteTransaction) sTransactions.get(id);
            return (rt == null || rt.isInvalid()) ? null : rt;
        }
    }

    /**
     * Ends the transaction of the id: what it did not commit is rolled back.
     */
    public static void remove(TransactionID id) {
        if (id == null) {
            return;
        }
        RemoteTransaction rt;
        synchronized (sTransactions) {
            // Removed under the lock but closed outside it, so a slow rollback does not hold up
            // other lookups.
            rt = (RemoteTransaction) sTransactions.remove(id);
        }
        if (rt != null) {
            rt.close();
        }
    }

    /**
     * Marks the transaction of the id as failed: it is no longer found, and what it did is rolled
     * back.
     */
    public static void markInvalid(TransactionID id) throws JASTransactionException {
        RemoteTransaction rt;
        synchronized (sTransactions) {
            // The transaction stays in the map, so remove or clean still closes it later; get no
            // longer returns it. A null id finds none and throws.
            rt = (RemoteTransaction) sTransactions.get(id);
        }
        if (rt == null) {
            throw new JASTransactionException("No transaction " + id);
        }
        // Marked first, so get hides the transaction while its rollback runs. A failed rollback
        // throws and leaves it marked.
        rt.markInvalid();
        rt.rollback();
        // rollback clears the flag, so it is set again here.
        rt.markInvalid();
    }

    /**
     * Ends all transactions of the user session.
     */
    public static void clean(UserSession userSession) throws JASTransactionException {
        // Collected under the lock and closed after the lock is released. Sessions are compared by
        // identity.
        List ended = new ArrayList();
        synchronized (sTransactions) {
            for (Iterator it = sTransactions.values().iterator(); it.hasNext();) {
                RemoteTransaction rt = (RemoteTransaction) it.next();
                if (rt.getUserSession() == userSession) {
                    ended.add(rt);
                    it.remove();
                }
            }
        }
        for (int i = 0; i < ended.size(); i++) {
            ((RemoteTransaction) ended.get(i)).close();
        }
    }
}
