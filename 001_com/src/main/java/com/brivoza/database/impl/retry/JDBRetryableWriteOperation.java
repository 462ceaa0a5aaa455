/*
 * Wraps one auto-commit write for the retry framework, handling failures much like the read
 * variant but with a second case that asks for another try. A subclass implements lowLevelAttempt
 * against getDelegate, which may return a new delegate after a reconnect. A journal exception, or
 * a lost connection that is recovered, leads to another attempt. Every other failure is saved for
 * checkSavedException, which the caller runs once attempts stop.
 */
package com.brivoza.database.impl.retry;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Retryable;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBLostConnectionException;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.database.impl.sql.SQLJournalException;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.security.DatabaseSignon;

abstract class JDBRetryableWriteOperation implements Retryable {
   private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBRetryableWriteOperation.class);
   private JDBCondensedAccessHandle mHandle;
   private JDBPhysicalAccess mDelegate;
   private JDBException mSavedException = null;
   private DatabaseDataSource mDataSource;
   private DatabaseSignon mDatabaseSignon;

   JDBRetryableWriteOperation(
      JDBCondensedAccessHandle handle,
      JDBPhysicalAccess delegate,
      DatabaseDataSource dataSource,
      DatabaseSignon databaseSignon)
   {
      mHandle         = handle;
      mDelegate       = delegate;
      mDataSource     = dataSource;
      mDatabaseSignon = databaseSignon;
   }
   
   protected abstract void lowLevelAttempt() throws JDBException;
   
   /**
    * A success returns true. A SQLJournalException returns false with no state change, so the same
    * write simply runs again. A lost connection cleans the pool, reconnects and returns false. A
    * failed recovery or any other JDBException is saved and returns true.
    */
   public boolean attempt() {
      try {
         lowLevelAttempt();
         return true;
      } 
      catch (SQLJournalException e) {
         // The buffer is built and logged only when debug logging is enabled.
         if(sE1Logger.isDebug()) {
            StringBuffer buf = new StringBuffer(286);
            buf.append("SQLJournalException occured in the JDBRetryableWriteOperation.attempt()");
            buf.append(":Write operation will be retried as table is now journalled");
            sE1Logger.debug(23,buf.toString(),null,null,e);
         }
         return false;
      }
      catch (JDBLostConnectionException e) {
         StringBuffer buf = new StringBuffer(286);
         buf.append("JDBRetryableWriteOperation.attempt()");
         buf.append(  ": Retryable auto commit write operation failed because of a lost connection.");
         sE1Logger.severe(23,buf.toString(), null, null, e);
         // clean the connection pool if connection failure
         JDBConnectionManager mgr = JDBConnectionManager.getInstance();
         // If cleanup or reconnect throws, that exception becomes the one checkSavedException will
         // raise, and true stops further attempts.
         try {
            mgr.cleanConnectionPool(mDataSource, mDatabaseSignon.getUser(),mDatabaseSignon.getPassword());
            buf.append("JDBRetryableWriteOperation.attempt()");
            buf.append(": Cleaned Connection Pool.");
            sE1Logger.severe(23, buf.toString(), null, null, null);
            //re-establish lost connection
            mDelegate = mgr.getConnection(mHandle, mDataSource, mDatabaseSignon);
            buf.append("JDBRetryableWriteOperation.attempt()");
            buf.append(": Re Established Lost Connection.");
            sE1Logger.severe(23, buf.toString(), null, null, null);
            return false;
         }
         catch (JDBException jdbe) {
            mSavedException = jdbe;
            return true;
         }
      }
      catch (JDBException e) {
         mSavedException = e;
         return true;
      }
   }
   
   /**
    * Subclasses should read this on each attempt rather than keep the value, since a reconnect in
    * attempt reassigns it.
    */
   protected JDBPhysicalAccess getDelegate() {
      return mDelegate;
   }
   
   protected void checkSavedException()
   throws JDBException {
      if (mSavedException != null) {
         throw mSavedException;
      }
   }
}
