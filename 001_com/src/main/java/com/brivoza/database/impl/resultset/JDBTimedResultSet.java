/*
 * Wraps a result set with an idle timeout. The fetches, getFieldMetaData, hasMoreRows,
 * updateCurrent and deleteCurrent first call touch, which records the time or throws once the set
 * has timed out. A TimerTask on one shared daemon Timer runs checkTimeout every mTimeout
 * milliseconds. When the time since the last touch has reached the timeout, it marks the set timed
 * out, cancels itself and closes the delegate. The flag and timestamp are read and written under
 * the instance lock.
 */
package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBResultSet;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A result set that closes itself when it has not been used for a time, so that an abandoned
 * result set does not hold its cursor and connection. Using it after that throws
 * RESULT_SET_TIMED_OUT. A timeout of 0 never times out.
 */
public class JDBTimedResultSet extends JDBResultSetDelegate
{
   /**
    * Created lazily by getTimer and shared by all instances. It is only read or replaced under the
    * class lock.
    */
   private static Timer sTimer = null;

   private final int mTimeout;
   /**
    * Set at construction, so a set that is never used also times out.
    */
   private long mLastAccess;
   private boolean mTimedOut = false;
   private TimerTask mTask;

   public JDBTimedResultSet(JDBResultSet delegate, int timeoutMillis)
   {
      super(delegate);
      mTimeout = timeoutMillis;
      mLastAccess = System.currentTimeMillis();
      if (mTimeout > 0)
      {
         mTask = new TimerTask()
         {
            public void run()
            {
               checkTimeout();
            }
         };
         // The first check runs after one timeout and then once per timeout, so closing can come
         // almost two timeouts after the last use. With 1000 ms and a last use at 1100 ms, the
         // check at 2000 sees 900 ms and the one at 3000 closes the set. A timeout of zero or less
         // schedules nothing.
         getTimer().schedule(mTask, mTimeout, mTimeout);
      }
   }

   private static synchronized Timer getTimer()
   {
      if (sTimer == null)
      {
         // The true flag makes the timer a daemon thread, so it does not keep the JVM running.
         sTimer = new Timer("JDBj result set timeout", true);
      }
      return sTimer;
   }

   /**
    * Stops the thread that times out result sets; later result sets start a new one.
    */
   public static synchronized void stopTimer()
   {
      if (sTimer != null)
      {
         // A cancelled Timer accepts no new tasks and drops those already scheduled, so the field
         // is cleared for getTimer to create a new one.
         sTimer.cancel();
         sTimer = null;
      }
   }

   private synchronized void checkTimeout()
   {
      if (!mTimedOut && System.currentTimeMillis() - mLastAccess >= mTimeout)
      {
         mTimedOut = true;
         // Stops further checks, and the flag keeps any later run from closing again.
         mTask.cancel();
         try
         {
            // Closes the delegate directly. Once mTimedOut is set, this class's close no longer
            // closes it again.
            getDelegate().close();
         }
         catch (JDBException e)
         {
            // the result set is unusable either way
         }
      }
   }

   private synchronized void touch() throws JDBException
   {
      // Once timed out, every guarded call fails.
      if (mTimedOut)
      {
         throw new JDBException(JDBErrorCode.RESULT_SET_TIMED_OUT);
      }
      mLastAccess = System.currentTimeMillis();
   }

   public synchronized void close() throws JDBException
   {
      if (mTask != null)
      {
         mTask.cancel();
      }
      // Skips a delegate the timer has already closed. mTask is null when the timeout was zero or
      // less.
      if (!mTimedOut)
      {
         super.close();
      }
   }

   public JDBFieldMap fetchNext() throws JDBException
   {
      touch();
      return super.fetchNext();
   }

   public JDBFieldMap[] fetchNext(int fetchSize) throws JDBException
   {
      touch();
      return super.fetchNext(fetchSize);
   }

   public JDBFieldMap fetchAbsolute(int row) throws JDBException
   {
      touch();
      return super.fetchAbsolute(row);
   }

   public JDBFieldMap[] fetchAbsolute(int beginRow, int fetchSize) throws JDBException
   {
      touch();
      return super.fetchAbsolute(beginRow, fetchSize);
   }

   public JDBFieldMetaData getFieldMetaData() throws JDBException
   {
      touch();
      return super.getFieldMetaData();
   }

   public boolean hasMoreRows() throws JDBException
   {
      touch();
      return super.hasMoreRows();
   }

   public void updateCurrent(JDBFieldMap values) throws JDBException
   {
      touch();
      super.updateCurrent(values);
   }

   public void deleteCurrent() throws JDBException
   {
      touch();
      super.deleteCurrent();
   }
}
