package com.brivoza.database.impl.physical;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.impl.config.JDBSystemProperties;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Timer;
import java.util.TimerTask;

import oracle.jdbc.OraclePreparedStatement;

/**
 * A prepared statement of a pooled connection. Closing it hands it back to its connection's
 * statement cache instead of closing it. It adds the Oracle fixed-CHAR and national character
 * binds (plain binds on other drivers) and queries that are cancelled after a timeout.
 */
public class JDBPreparedStatement extends PreparedStatementDecorator
{
   /** Cancels queries that run longer than their timeout. */
   private static Timer sTimer = null;

   private final JDBPooledConnection mOwner;
   private final String mCacheKey;
   /**
    * A statement starts out in use because the connection hands it out as soon as it is created.
    */
   private boolean mInUse = true;

   JDBPreparedStatement(PreparedStatement statement, JDBPooledConnection owner, String cacheKey)
   {
      super(statement);
      mOwner = owner;
      mCacheKey = cacheKey;
   }

   String getCacheKey()
   {
      return mCacheKey;
   }

   boolean isInUse()
   {
      return mInUse;
   }

   void setInUse(boolean inUse)
   {
      mInUse = inUse;
   }

   /**
    * Really closes the driver's statement.
    */
   void closeStatement() throws SQLException
   {
      mStatement.close();
   }

   /**
    * Hands the statement back to its connection for reuse.
    */
   public void close() throws SQLException
   {
      // Only the first close hands the statement back, so it is never released twice for one use.
      if (mInUse)
      {
         mInUse = false;
         mOwner.releaseStatement(this);
      }
   }

   public boolean isClosed() throws SQLException
   {
      return !mInUse || mStatement.isClosed();
   }

   /**
    * Binds a string to a CHAR column so that it compares blank padded (Oracle); other drivers
    * bind it as a plain string.
    */
   public void setFixedCHAR(int index, String value) throws SQLException
   {
      // The Oracle test is made on the statement returned by unwindDelegates, not on mStatement
      // itself.
      PreparedStatement driverStatement = unwindDelegates(mStatement);
      if (driverStatement instanceof OraclePreparedStatement)
      {
         ((OraclePreparedStatement) driverStatement).setFixedCHAR(index, value);
      }
      else
      {
         mStatement.setString(index, value);
      }
   }

   /**
    * Binds the parameter in the national character set (Oracle NCHAR columns); other drivers
    * need nothing.
    */
   public void setFormOfUse(int index) throws SQLException
   {
      PreparedStatement driverStatement = unwindDelegates(mStatement);
      if (driverStatement instanceof OraclePreparedStatement)
      {
         ((OraclePreparedStatement) driverStatement).setFormOfUse(index, OraclePreparedStatement.FORM_NCHAR);
      }
   }

   /**
    * Runs the query of a connection restricted by JDBC column security, cancelling it when it runs
    * longer than the result set timeout.
    * @throws JDBException QUERY_TIMED_OUT when the query was cancelled
    */
   public ResultSet executeJDBCReadOnlyQuery() throws JDBException
   {
      int timeout = JDBSystemProperties.getInstance().getInt(JDBPropertyName.RESULT_SET_TIMEOUT);
      try
      {
         return executeWithTimeout(timeout);
      }
      catch (QueryCancelledException e)
      {
         // The cause is the SQLException the driver threw when the query was cancelled.
         throw new JDBException(JDBErrorCode.QUERY_TIMED_OUT, e.getCause());
      }
      catch (SQLException e)
      {
         throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
      }
   }

   /**
    * Runs a SQL Server query, trying again up to MS_SQL_QUERY_ATTEMPTS times when it runs longer
    * than MS_SQL_QUERY_TIMEOUT.
    * @throws JDBException MS_SQL_QUERY_TIMEOUT when every attempt timed out
    */
   public ResultSet executeMSSQLQuery() throws JDBException
   {
      JDBSystemProperties properties = JDBSystemProperties.getInstance();
      int timeout = properties.getInt(JDBPropertyName.MS_SQL_QUERY_TIMEOUT);
      int attempts = properties.getInt(JDBPropertyName.MS_SQL_QUERY_ATTEMPTS);
      QueryCancelledException lastTimeout = null;
      // Zero or negative attempts still run the query once, so lastTimeout is set whenever every
      // attempt timed out. For example, 3 attempts with a 5000 ms timeout allow up to three runs
      // of 5 s each.
      for (int attempt = 0; attempt < Math.max(1, attempts); attempt++)
      {
         try
         {
            return executeWithTimeout(timeout);
         }
         catch (QueryCancelledException e)
         {
            lastTimeout = e;
         }
         catch (SQLException e)
         {
            throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
         }
      }
      throw new JDBException(JDBErrorCode.MS_SQL_QUERY_TIMEOUT, lastTimeout.getCause());
   }

   /**
    * Runs the query; a timeout of zero or less runs it without a limit.
    */
   private ResultSet executeWithTimeout(int timeoutMillis) throws SQLException, QueryCancelledException
   {
      if (timeoutMillis <= 0)
      {
         return mStatement.executeQuery();
      }
      // A one-element array is used so the timer task, which can only capture final locals, can
      // report back.
      final boolean[] cancelled = new boolean[1];
      TimerTask canceller = new TimerTask()
      {
         public void run()
         {
            try
            {
               // The flag is set before cancel() so that the SQLException the cancel causes in
               // executeQuery is recognised as a timeout.
               cancelled[0] = true;
               mStatement.cancel();
            }
            catch (SQLException e)
            {
               // the query finishes on its own
            }
         }
      };
      getTimer().schedule(canceller, timeoutMillis);
      try
      {
         return mStatement.executeQuery();
      }
      catch (SQLException e)
      {
         // An error that was not preceded by the canceller firing is rethrown unchanged.
         if (cancelled[0])
         {
            throw new QueryCancelledException(e);
         }
         throw e;
      }
      finally
      {
         // The task is cancelled when the query ends, so it cannot cancel a later execution of
         // this reused statement.
         canceller.cancel();
      }
   }

   private static synchronized Timer getTimer()
   {
      if (sTimer == null)
      {
         // All statements share one daemon thread, which does not keep the JVM running.
         sTimer = new Timer("JDBj query timeout", true);
      }
      return sTimer;
   }

   /**
    * Stops the thread that cancels queries; a later query starts a new one.
    */
   public static synchronized void stopTimer()
   {
      if (sTimer != null)
      {
         sTimer.cancel();
         sTimer = null;
      }
   }

   private static class QueryCancelledException extends Exception
   {
      private static final long serialVersionUID = 1L;

      QueryCancelledException(SQLException cause)
      {
         super(cause);
      }
   }
}
