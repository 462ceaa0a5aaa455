package com.brivoza.database.impl.transaction;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.database.impl.condensed.JDBOperationLog;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.config.JDBConnectionProperty;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The transaction of a logical connection. While it is active, each data source the connection
 * uses has one physical access (a participant) that runs without auto-commit; commit and rollback
 * end the transaction on every participant and release them. With the AUTO_COMMIT property off,
 * the next operation begins a transaction by itself. A transaction left without operations longer
 * than the TRANSACTION_TIMEOUT property is rolled back, and its next operation fails with
 * TRANSACTION_TIMED_OUT.
 */
public class JDBLogicalTransaction implements JDBTransaction
{
   private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBLogicalTransaction.class);

   /**
    * One daemon timer thread serves every transaction, so it never keeps the JVM alive. getTimer
    * creates it on first use, and again after stopTimer.
    */
   private static Timer sTimer = null;

   private final JDBConnectionProperty mTimeout;
   /**
    * Participants are keyed by data source name. The insertion order of the LinkedHashMap makes
    * end commit and close them in the order they joined.
    */
   private final Map mParticipants = new LinkedHashMap();
   private JDBOperationLog mTransactionLog = null;
   private boolean mActive = false;
   private boolean mRollbackOnly = false;
   private boolean mTimedOut = false;
   private boolean mClosed = false;
   private boolean mAutoCommit = true;
   private long mLastActivity;
   private TimerTask mTimeoutTask;

   public JDBLogicalTransaction(JDBConnectionProperty timeout)
   {
      mTimeout = timeout;
   }

   private static synchronized Timer getTimer()
   {
      if (sTimer == null)
      {
         sTimer = new Timer("JDBj transaction timeout", true);
      }
      return sTimer;
   }

   /**
    * Stops the thread that times out transactions; later transactions start a new one.
    */
   public static synchronized void stopTimer()
   {
      if (sTimer != null)
      {
         sTimer.cancel();
         sTimer = null;
      }
   }

   public synchronized void begin() throws JDBException
   {
      checkClosed();
      if (mActive)
      {
         throw new JDBException(JDBErrorCode.TRANSACTION_STATE_NOT_VALID);
      }
      mActive = true;
      mRollbackOnly = false;
      mTimedOut = false;
      mTransactionLog = new JDBOperationLog();
      mLastActivity = System.currentTimeMillis();
      // The timeout is in milliseconds. The first check runs after the timeout and then every half
      // of it, at least every 1 ms. With 60000, a transaction idle from the start is rolled back
      // at 60 s. One last active at 10 s is rolled back at the 90 s check, so the idle time can
      // reach the timeout plus half of it.
      final int timeout = mTimeout.getInt();
      if (timeout > 0)
      {
         mTimeoutTask = new TimerTask()
         {
            public void run()
            {
               checkTimeout(timeout);
            }
         };
         getTimer().schedule(mTimeoutTask, timeout, Math.max(1, timeout / 2));
      }
   }

   /**
    * This runs on the timer thread. Being synchronized, it cannot interleave with the connection's
    * synchronized calls on this transaction.
    */
   private synchronized void checkTimeout(int timeout)
   {
      if (mActive && System.currentTimeMillis() - mLastActivity >= timeout)
      {
         sE1Logger.warn(23, "JDBj transaction timed out after " + timeout + " ms without activity; rolling back.",
                        null, null, null);
         try
         {
            end(false);
         }
         catch (JDBException e)
         {
            sE1Logger.warn(23, "Rollback of timed out transaction failed.", null, null, e);
         }
         // Set even when the rollback failed. The next commit or operation then reports
         // TRANSACTION_TIMED_OUT once, because checkTimedOut clears the flag.
         mTimedOut = true;
      }
   }

   /**
    * Commits every participant. When a participant fails to commit, the others are rolled back.
    * @throws JDBException TRANSACTION_STATE_NOT_VALID without an active transaction,
    * TRANSACTION_SET_TO_ROLLBACK_ONLY after a failed operation (the transaction is rolled back),
    * TRANSACTION_COMMIT_FAILED when a participant failed to commit
    */
   public synchronized void commit() throws JDBException
   {
      checkClosed();
      checkTimedOut();
      if (!mActive)
      {
         throw new JDBException(JDBErrorCode.TRANSACTION_STATE_NOT_VALID);
      }
      if (mRollbackOnly)
      {
         end(false);
         throw new JDBException(JDBErrorCode.TRANSACTION_SET_TO_ROLLBACK_ONLY);
      }
      end(true);
   }

   public synchronized void rollback() throws JDBException
   {
      checkClosed();
      // A timed out transaction was already rolled back. Its rollback only clears the flag and
      // succeeds instead of failing on the inactive state.
      if (mTimedOut)
      {
         mTimedOut = false;
         return;
      }
      if (!mActive)
      {
         throw new JDBException(JDBErrorCode.TRANSACTION_STATE_NOT_VALID);
      }
      end(false);
   }

   /**
    * Ends the transaction on every participant and releases them.
    */
   private void end(boolean commit) throws JDBException
   {
      // Cancels the repeating check; otherwise the task would keep running for this ended
      // transaction.
      if (mTimeoutTask != null)
      {
         mTimeoutTask.cancel();
         mTimeoutTask = null;
      }
      JDBException failure = null;
      boolean commitFailed = false;
      List participants = new ArrayList(mParticipants.values());
      for (Iterator i = participants.iterator(); i.hasNext();)
      {
         JDBPhysicalAccess access = (JDBPhysicalAccess) i.next();
         try
         {
            // Once one participant fails to commit, only the participants after it are rolled
            // back; those committed before it stay committed.
            if (commit && !commitFailed)
            {
               access.getTransaction().commit();
            }
            else
            {
               access.getTransaction().rollback();
            }
         }
         catch (JDBException e)
         {
            // Only the first commit failure is logged with the statement log, because later
            // participants are rolled back, not committed.
            if (commit && !commitFailed)
            {
               commitFailed = true;
               sE1Logger.severe(23, "JDBj transaction commit failed; statements of the transaction:\n"
                                + mTransactionLog, null, null, e);
            }
            // The first exception is the one reported; later ones are dropped.
            if (failure == null)
            {
               failure = e;
            }
         }
      }
      // Every participant is closed, even after failures, and loses the transaction's operation
      // log first.
      for (Iterator i = participants.iterator(); i.hasNext();)
      {
         JDBPhysicalAccess access = (JDBPhysicalAccess) i.next();
         try
         {
            access.setOperationLog(null);
            access.close();
         }
         catch (JDBException e)
         {
            if (failure == null)
            {
               failure = e;
            }
         }
      }
      // The state is reset before any exception is thrown, so the transaction is inactive even
      // when end fails.
      mParticipants.clear();
      mActive = false;
      mRollbackOnly = false;
      mTransactionLog = null;
      if (commitFailed)
      {
         throw new JDBException(JDBErrorCode.TRANSACTION_COMMIT_FAILED, failure, "the JDBj log");
      }
      if (failure != null)
      {
         throw failure;
      }
   }

   private void checkClosed() throws JDBException
   {
      if (mClosed)
      {
         throw new JDBException(JDBErrorCode.OBJECT_IS_CLOSED);
      }
   }

   private void checkTimedOut() throws JDBException
   {
      if (mTimedOut)
      {
         mTimedOut = false;
         throw new JDBException(JDBErrorCode.TRANSACTION_TIMED_OUT);
      }
   }

   /**
    * Called before each operation of the connection: it reports a timed out transaction, and with
    * auto-commit off it begins a transaction.
    */
   public synchronized void markBeforeOperation() throws JDBException
   {
      checkClosed();
      checkTimedOut();
      // With auto-commit on, operations run outside any transaction and nothing is begun here.
      if (!mActive && !mAutoCommit)
      {
         begin();
      }
      // Every operation restarts the idle clock that checkTimeout measures.
      mLastActivity = System.currentTimeMillis();
   }

   /**
    * Called when an operation failed: an active transaction can then only be rolled back.
    */
   public synchronized void markFailedOperation()
   {
      if (mActive)
      {
         mRollbackOnly = true;
      }
   }

   /**
    * Turning auto-commit on commits an active transaction.
    */
   public synchronized void setAutoCommit(boolean autoCommit) throws JDBException
   {
      mAutoCommit = autoCommit;
      // Turning auto-commit off begins nothing; the next operation does. Turning it on commits,
      // which can throw like commit, including the rollback-only case.
      if (autoCommit && mActive)
      {
         commit();
      }
   }

   /**
    * Called when the connection closes: an active transaction is rolled back.
    */
   public synchronized void markClosed() throws JDBException
   {
      // A second close does nothing.
      if (mClosed)
      {
         return;
      }
      try
      {
         if (mActive)
         {
            end(false);
         }
      }
      finally
      {
         // The transaction is closed even if the rollback threw, so later calls fail with
         // OBJECT_IS_CLOSED.
         mClosed = true;
      }
   }

   public synchronized boolean transactionIsActive()
   {
      return mActive;
   }

   public synchronized JDBPhysicalAccess getParticipant(DatabaseDataSource dataSource)
   {
      return (JDBPhysicalAccess) mParticipants.get(dataSource.getName());
   }

   public synchronized void addParticipant(DatabaseDataSource dataSource, JDBPhysicalAccess access)
      throws JDBException
   {
      // The access is registered before its transaction begins. If begin throws, it is still ended
      // and closed with the other participants.
      mParticipants.put(dataSource.getName(), access);
      access.getTransaction().begin();
   }

   /**
    * Returns the log of the statements of the active transaction, or null.
    */
   public synchronized JDBOperationLog getTransactionLog()
   {
      return mTransactionLog;
   }
}
