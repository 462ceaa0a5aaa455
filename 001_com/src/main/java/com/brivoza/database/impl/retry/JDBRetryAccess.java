/*
 * Wraps a physical access so that count, select, delete, insert, update, getIndexInfo and
 * doesTableExist each go through run, which repeats the call as a retryable read or write
 * operation. The other methods pass to the current delegate with no retry. Each operation is built
 * from the current delegate, that delegate's data source and the database signon. Its
 * lowLevelAttempt writes the delegate's answer into a one-element array that the public method
 * returns. After every attempt, the delegate the operation holds becomes this object's delegate,
 * so every later call goes to that delegate.
 */
package com.brivoza.database.impl.retry;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Chain;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBIndexMap;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBTransaction;
import com.brivoza.database.impl.condensed.JDBCondensedAccessBase;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBInsertParameters;
import com.brivoza.database.impl.condensed.JDBOperationLog;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBSelectParameters;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.database.impl.config.JDBConnectionProperty;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.security.DatabaseSignon;
import com.brivoza.system.security.SecurityToken;

import java.sql.Connection;

/**
 * Runs the operations of the physical access below it again when they fail in a way that a retry
 * can cure: a lost connection (a new connection is taken) or, for writes, an AS/400 table that has
 * just been journalled. At most RETRY_MAXIMUM further attempts are made, RETRY_INTERVAL
 * milliseconds apart.
 */
public class JDBRetryAccess extends JDBCondensedAccessBase implements JDBPhysicalAccess
{
   private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBRetryAccess.class);

   /**
    * Not final: run replaces it with the delegate each operation ends with, and every forwarding
    * method below reads it at call time.
    */
   private JDBPhysicalAccess mDelegate;
   private final DatabaseSignon mDatabaseSignon;
   /**
    * Both properties are read again through getInt on every call to run; a value below zero counts
    * as zero.
    */
   private final JDBConnectionProperty mRetryMaximum;
   private final JDBConnectionProperty mRetryInterval;

   public JDBRetryAccess(JDBCondensedAccessHandle handle, JDBPhysicalAccess delegate, DatabaseSignon databaseSignon)
   {
      super(handle);
      mDelegate = delegate;
      mDatabaseSignon = databaseSignon;
      mRetryMaximum = handle.getConnectionProperty(JDBPropertyName.RETRY_MAXIMUM);
      mRetryInterval = handle.getConnectionProperty(JDBPropertyName.RETRY_INTERVAL);
   }

   /**
    * Attempts an operation until it is done or the retries are used up.
    */
   private void run(Object operation) throws JDBException
   {
      // Example: a maximum of 3 allows attempt indexes 0 to 3, four tries in all, with a pause
      // before each of the last three. A maximum of -2 becomes 0, which gives one try and no
      // pause.
      int retries = Math.max(0, mRetryMaximum.getInt());
      int interval = Math.max(0, mRetryInterval.getInt());
      boolean done = false;
      for (int attempt = 0; !done && attempt <= retries; attempt++)
      {
         // There is no pause or log before the first try. The logged number is one-based, so
         // attempt index 1 logs attempt 2.
         if (attempt > 0)
         {
            if (sE1Logger.isDebug())
            {
               sE1Logger.debug(23, "Retrying operation, attempt " + (attempt + 1) + ".", null, null, null);
            }
            if (interval > 0)
            {
               try
               {
                  Thread.sleep(interval);
               }
               catch (InterruptedException e)
               {
                  // Restores the interrupt flag that the sleep cleared and stops retrying; done is
                  // still false, so the failure exception below is thrown.
                  Thread.currentThread().interrupt();
                  break;
               }
            }
         }
         // Any operation that is not a read operation is handled as a write operation.
         if (operation instanceof JDBRetryableReadOperation)
         {
            JDBRetryableReadOperation read = (JDBRetryableReadOperation) operation;
            done = read.attempt();
            // Taken after every attempt, whether it succeeded or not, so a delegate the operation
            // swapped in is kept for the next call.
            mDelegate = read.getDelegate();
         }
         else
         {
            JDBRetryableWriteOperation write = (JDBRetryableWriteOperation) operation;
            done = write.attempt();
            mDelegate = write.getDelegate();
         }
      }
      // Reached when every attempt returned false, or when an interrupt cut the loop short.
      if (!done)
      {
         throw new JDBException(JDBErrorCode.RETRYABLE_OPERATION_FAILED);
      }
      // checkSavedException runs only after an attempt reported done, so it is never reached once
      // the failure exception above is thrown.
      if (operation instanceof JDBRetryableReadOperation)
      {
         ((JDBRetryableReadOperation) operation).checkSavedException();
      }
      else
      {
         ((JDBRetryableWriteOperation) operation).checkSavedException();
      }
   }

   public long count(final JDBSelectParameters parameters) throws JDBException
   {
      // A one-element array is used because the anonymous operation can only capture final locals
      // yet must hand its result back; every operation method below uses the same pattern.
      final long[] result = new long[1];
      run(new JDBRetryableReadOperation(getHandle(), mDelegate, mDelegate.getDataSource(), mDatabaseSignon)
      {
         protected void lowLevelAttempt() throws JDBException
         {
            // Calls the operation's own delegate rather than the field captured at construction,
            // so each attempt uses the delegate the operation holds at that moment.
            result[0] = getDelegate().count(parameters);
         }
      });
      return result[0];
   }

   public JDBResultSet select(final JDBSelectParameters parameters) throws JDBException
   {
      final JDBResultSet[] result = new JDBResultSet[1];
      run(new JDBRetryableReadOperation(getHandle(), mDelegate, mDelegate.getDataSource(), mDatabaseSignon)
      {
         protected void lowLevelAttempt() throws JDBException
         {
            result[0] = getDelegate().select(parameters);
         }
      });
      return result[0];
   }

   public long delete(final JDBDeleteParameters parameters) throws JDBException
   {
      final long[] result = new long[1];
      // Delete, insert and update are built as write operations; count, select, getIndexInfo and
      // doesTableExist are built as read operations.
      run(new JDBRetryableWriteOperation(getHandle(), mDelegate, mDelegate.getDataSource(), mDatabaseSignon)
      {
         protected void lowLevelAttempt() throws JDBException
         {
            result[0] = getDelegate().delete(parameters);
         }
      });
      return result[0];
   }

   public long insert(final JDBInsertParameters parameters) throws JDBException
   {
      final long[] result = new long[1];
      run(new JDBRetryableWriteOperation(getHandle(), mDelegate, mDelegate.getDataSource(), mDatabaseSignon)
      {
         protected void lowLevelAttempt() throws JDBException
         {
            result[0] = getDelegate().insert(parameters);
         }
      });
      return result[0];
   }

   public long update(final JDBUpdateParameters parameters) throws JDBException
   {
      final long[] result = new long[1];
      run(new JDBRetryableWriteOperation(getHandle(), mDelegate, mDelegate.getDataSource(), mDatabaseSignon)
      {
         protected void lowLevelAttempt() throws JDBException
         {
            result[0] = getDelegate().update(parameters);
         }
      });
      return result[0];
   }

   public JDBIndexMap getIndexInfo(final JDBDatabaseObject databaseObject) throws JDBException
   {
      // Defaults unique to false.
      return getIndexInfo(databaseObject, false);
   }

   public JDBIndexMap getIndexInfo(final JDBDatabaseObject databaseObject, final boolean unique) throws JDBException
   {
      final JDBIndexMap[] result = new JDBIndexMap[1];
      run(new JDBRetryableReadOperation(getHandle(), mDelegate, mDelegate.getDataSource(), mDatabaseSignon)
      {
         protected void lowLevelAttempt() throws JDBException
         {
            result[0] = getDelegate().getIndexInfo(databaseObject, unique);
         }
      });
      return result[0];
   }

   public boolean doesTableExist(final JDBDatabaseObject databaseObject) throws JDBException
   {
      final boolean[] result = new boolean[1];
      run(new JDBRetryableReadOperation(getHandle(), mDelegate, mDelegate.getDataSource(), mDatabaseSignon)
      {
         protected void lowLevelAttempt() throws JDBException
         {
            result[0] = getDelegate().doesTableExist(databaseObject);
         }
      });
      return result[0];
   }

   /**
    * This method and the ones after it are not retried: each forwards once to the current
    * delegate.
    */
   public void close() throws JDBException
   {
      mDelegate.close();
   }

   public JDBTransaction getTransaction() throws JDBException
   {
      return mDelegate.getTransaction();
   }

   public SecurityToken getToken() throws JDBException
   {
      return mDelegate.getToken();
   }

   public void setOperationLog(JDBOperationLog operationLog) throws JDBException
   {
      mDelegate.setOperationLog(operationLog);
   }

   public Connection getConnection()
   {
      return mDelegate.getConnection();
   }

   public DatabaseDataSource getDataSource()
   {
      return mDelegate.getDataSource();
   }

   public void setDataSource(DatabaseDataSource dataSource)
   {
      mDelegate.setDataSource(dataSource);
   }

   public void trace(Chain chain)
   {
      // Adds this layer before asking the delegate to add its own, so this layer appears ahead of
      // everything below it.
      chain.add(this);
      mDelegate.trace(chain);
   }
}
