/*
 * Runs one database read for the retry framework, turning a lost connection into a pool cleanup, a
 * reconnect and a request for another try. A subclass supplies lowLevelAttempt, which should reach
 * the database through getDelegate because a reconnect replaces the delegate between attempts.
 * Other failures, and a failed reconnect, are stored rather than thrown. Once attempts stop, the
 * caller runs checkSavedException to rethrow the stored failure.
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
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.security.DatabaseSignon;

abstract class JDBRetryableReadOperation implements Retryable {
   private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBRetryableReadOperation.class);
   private JDBCondensedAccessHandle mHandle;
   private JDBPhysicalAccess mDelegate;
   /**
    * Holds the failure that ended the attempts; it stays null after a success, so
    * checkSavedException then does nothing.
    */
   private JDBException mSavedException = null;
   private DatabaseDataSource mDataSource;
   private DatabaseSignon mDatabaseSignon;
   
   JDBRetryableReadOperation(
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
    * Returns true when no further try is needed, either because the read succeeded or because its
    * failure was saved. Returns false only after the pool for this data source and user was
    * cleaned and a fresh delegate obtained, so the next lowLevelAttempt runs on the new
    * connection.
    */
   public boolean attempt() {
      try {
         lowLevelAttempt();
         return true;
      } 
      catch (JDBLostConnectionException e) {
		  StringBuffer buf = new StringBuffer(286);
	      buf.append("JDBRetryableReadOperation.attempt()");
	      buf.append(  ": Retryable read operation failed because of a lost connection.");
	      sE1Logger.severe(23,buf.toString(), null, null, e);
	      // clean the connection pool if connection failure
          JDBConnectionManager mgr = JDBConnectionManager.getInstance();
          // If cleanup or getConnection throws, that exception replaces the lost-connection error
          // as the one checkSavedException raises, and true ends the retries.
          try {
	         mgr.cleanConnectionPool(mDataSource, mDatabaseSignon.getUser(), mDatabaseSignon.getPassword());
	         buf.append("JDBRetryableReadOperation.attempt()");
	         buf.append(": Cleaned Connection Pool.");
	         sE1Logger.severe(23, buf.toString(), null, null, null);
	         // re-establish lost connection
	         mDelegate = mgr.getConnection(mHandle,mDataSource, mDatabaseSignon);
	         buf.append("JDBRetryableReadOperation.attempt()");
	         buf.append(": Re Established Lost Connection.");
	         sE1Logger.severe(23,buf.toString(), null, null, null);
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
