/*
 * Holds the server-side state of one transaction of a user session and opens its database
 * connection and business-function context lazily, on the first call to getJDBDatabaseAccess or
 * getRemoteTranContext. commit and rollback act only with manual commit and only on whichever of
 * the two has been opened. An invalid flag, set through markInvalid, blocks commit until a
 * rollback clears it. close rolls back, then releases both resources. Every method that touches
 * these resources is synchronized on the instance, so lazy creation, commit, rollback and close do
 * not interleave.
 */
package com.brivoza.jas.transaction;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.jdb.JDBSystem;
import com.brivoza.jas.UserSession;
import com.brivoza.system.kernel.RemoteTranContext;

/**
 * A transaction that lives on the web server for a user session: the database connection that
 * its database requests run on and the context that its business functions run in. With manual
 * commit, nothing is kept until commit.
 */
public class RemoteTransaction {
    private static E1Logger sE1Logger = JdeLog.getE1Logger(RemoteTransaction.class.getName());

    private TransactionID id;
    private UserSession userSession;
    private String name;
    private boolean manualCommit;
    private JDBDatabaseAccess jdbDatabaseAccess = null;
    private RemoteTranContext remoteTranContext = null;
    /**
     * While true, commit throws; only a successful rollback (also the one inside close) sets it
     * back to false.
     */
    private boolean invalid = false;

    RemoteTransaction(TransactionID id, UserSession userSession, String name, boolean manualCommit) {
        this.id = id;
        this.userSession = userSession;
        this.name = name;
        this.manualCommit = manualCommit;
    }

    public TransactionID getID() {
        return id;
    }

    UserSession getUserSession() {
        return userSession;
    }

    boolean isInvalid() {
        return invalid;
    }

    void markInvalid() {
        invalid = true;
    }

    /**
     * The database connection of this transaction, opened on first use; with manual commit its
     * transaction is begun.
     */
    public synchronized JDBDatabaseAccess getJDBDatabaseAccess() throws JDBException {
        // Opened once and reused; with manual commit, auto-commit is switched off and a
        // transaction begun at once, so every later request on this connection is held until
        // commit.
        if (jdbDatabaseAccess == null) {
            jdbDatabaseAccess = JDBSystem.connect(userSession.getJDBSession(), userSession.getObjectLookupService());
            if (manualCommit) {
                jdbDatabaseAccess.setProperty(JDBPropertyName.AUTO_COMMIT, false);
                jdbDatabaseAccess.getTransaction().begin();
            }
        }
        return jdbDatabaseAccess;
    }

    public synchronized RemoteTranContext getRemoteTranContext() {
        if (remoteTranContext == null) {
            // The context gets the same manualCommit, so its own commits follow the transaction's
            // mode.
            remoteTranContext = new RemoteTranContext(userSession.getUserEnv(), name, manualCommit);
        }
        return remoteTranContext;
    }

    public synchronized void commit() throws JASTransactionException {
        // Fails before touching either resource, so nothing of an invalid transaction is kept.
        if (invalid) {
            throw new JASTransactionException("Transaction " + id + " is invalid and can only be rolled back");
        }
        try {
            // With auto-commit nothing is pending, and a resource never opened has nothing to
            // commit. The database is committed before the context, so if the context commit
            // throws, the database part is already kept.
            if (jdbDatabaseAccess != null && manualCommit) {
                jdbDatabaseAccess.getTransaction().commit();
                // Begun again at once so that later requests still run under manual commit.
                jdbDatabaseAccess.getTransaction().begin();
            }
            if (remoteTranContext != null && manualCommit) {
                remoteTranContext.commit();
            }
        } catch (Exception e) {
            throw new JASTransactionException("Commit of transaction " + id + " failed", e);
        }
    }

    public synchronized void rollback() throws JASTransactionException {
        try {
            if (jdbDatabaseAccess != null && manualCommit) {
                jdbDatabaseAccess.getTransaction().rollback();
                jdbDatabaseAccess.getTransaction().begin();
            }
            if (remoteTranContext != null && manualCommit) {
                remoteTranContext.rollback();
            }
            // Reached only when both rollbacks succeed; if one throws, the invalid mark stays as
            // it was.
            invalid = false;
        } catch (Exception e) {
            throw new JASTransactionException("Rollback of transaction " + id + " failed", e);
        }
    }

    /**
     * Rolls back what is not committed and releases the connection and the context.
     */
    synchronized void close() {
        try {
            // A failed rollback is only logged, so the connection and context are still released
            // below.
            if (manualCommit) {
                rollback();
            }
        } catch (JASTransactionException e) {
            sE1Logger.warn(7, "Rollback at close of transaction " + id + " failed", null, null, e);
        }
        try {
            if (jdbDatabaseAccess != null) {
                jdbDatabaseAccess.close();
            }
        } catch (JDBException e) {
            sE1Logger.warn(7, "Close of the connection of transaction " + id + " failed", null, null, e);
        }
        if (remoteTranContext != null) {
            remoteTranContext.free();
        }
        // A later getter call would open a new connection or context.
        jdbDatabaseAccess = null;
        remoteTranContext = null;
    }
}
