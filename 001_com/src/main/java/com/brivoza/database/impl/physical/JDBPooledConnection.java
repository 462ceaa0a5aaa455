package com.brivoza.database.impl.physical;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBException;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A JDBC connection of the connection pool. close() puts it back into its pool; deActivate()
 * closes the driver's connection. Its prepared statements are cached by SQL text and reused.
 */
public class JDBPooledConnection extends ConnectionDecorator
{
   private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBPooledConnection.class);

   private final JDBConnectionManager mManager;
   private final String[] mPoolKeys;
   private boolean mCheckedIn = false;
   private boolean mActive = true;
   private final boolean mAllowTopRows;
   private final boolean mOffsetTopRows;

   /** Cached statements: cache key to the list of JDBPreparedStatements for it. */
   private final Map mStatementCache = new HashMap();

   JDBPooledConnection(Connection connection, String[] poolKeys, JDBConnectionManager manager)
   {
      super(connection);
      mPoolKeys = poolKeys;
      mManager = manager;
      // If the metadata cannot be read, both flags stay false and no row-limit clause is used.
      // Product names are matched ignoring case.
      boolean allowTopRows = false;
      boolean offsetTopRows = false;
      try
      {
         DatabaseMetaData meta = connection.getMetaData();
         String product = meta.getDatabaseProductName();
         int major = meta.getDatabaseMajorVersion();
         if (product != null)
         {
            String name = product.toUpperCase();
            // OFFSET ... FETCH FIRST n ROWS ONLY: Oracle 12 and later, SQL Server 2012 (11) and
            // later; DB2 takes FETCH FIRST n ROWS ONLY alone.
            if (name.indexOf("ORACLE") >= 0)
            {
               allowTopRows = major >= 12;
               offsetTopRows = allowTopRows;
            }
            else if (name.indexOf("SQL SERVER") >= 0)
            {
               allowTopRows = major >= 11;
               offsetTopRows = allowTopRows;
            }
            else if (name.indexOf("DB2") >= 0)
            {
               // DB2 takes FETCH FIRST without an OFFSET clause, so only allowTopRows is set.
               allowTopRows = true;
            }
            else if (name.indexOf("H2") >= 0)
            {
               allowTopRows = true;
               offsetTopRows = true;
            }
         }
      }
      catch (SQLException e)
      {
         if (sE1Logger.isDebug())
         {
            sE1Logger.debug(23, "Unable to read the database version of " + connection, null, null, e);
         }
      }
      mAllowTopRows = allowTopRows;
      mOffsetTopRows = offsetTopRows;
   }

   String[] getPoolKeys()
   {
      return mPoolKeys;
   }

   /**
    * Indicates whether the database takes a FETCH FIRST n ROWS ONLY clause.
    */
   public boolean getAllowTopRows()
   {
      return mAllowTopRows;
   }

   /**
    * Indicates whether FETCH FIRST must follow an OFFSET 0 ROWS clause.
    */
   public boolean getOffsetTopRows()
   {
      return mOffsetTopRows;
   }

   public synchronized boolean getConnectionCheckedInStatus()
   {
      return mCheckedIn;
   }

   public synchronized void setConnectionCheckedInStatus(boolean checkedIn)
   {
      mCheckedIn = checkedIn;
   }

   public boolean isActive()
   {
      return mActive;
   }

   public PreparedStatement prepareStatement(String sql) throws SQLException
   {
      return prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
   }

   /**
    * Returns a cached statement for the SQL text when one is free, else prepares a new one.
    */
   public synchronized PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
      throws SQLException
   {
      // The key holds the result set type and concurrency as well as the SQL text, so statements
      // prepared with different cursor settings are never shared. For example,
      // prepareStatement(sql) gives "1003:1007:" followed by the SQL, for TYPE_FORWARD_ONLY and
      // CONCUR_READ_ONLY.
      String key = resultSetType + ":" + resultSetConcurrency + ":" + sql;
      List statements = (List) mStatementCache.get(key);
      if (statements != null)
      {
         for (Iterator i = statements.iterator(); i.hasNext();)
         {
            JDBPreparedStatement statement = (JDBPreparedStatement) i.next();
            // A statement serves one user at a time, so a busy one is skipped and a second copy is
            // prepared. One key can therefore hold several statements.
            if (!statement.isInUse())
            {
               statement.setInUse(true);
               mManager.markStatementCacheHit();
               return statement;
            }
         }
      }
      mManager.markStatementCacheMiss();
      // The new statement starts out in use, because it is handed straight to the caller.
      JDBPreparedStatement statement = new JDBPreparedStatement(
         mConnection.prepareStatement(sql, resultSetType, resultSetConcurrency), this, key);
      if (statements == null)
      {
         statements = new LinkedList();
         mStatementCache.put(key, statements);
      }
      statements.add(statement);
      return statement;
   }

   /**
    * Takes back a statement that its user closed.
    */
   synchronized void releaseStatement(JDBPreparedStatement statement) throws SQLException
   {
      // Once the connection is deactivated its cache is cleared, so a statement returned
      // afterwards is closed rather than kept.
      if (!mActive)
      {
         statement.closeStatement();
         return;
      }
      try
      {
         // Binds and batches are cleared so the next user of the statement inherits none. If
         // clearing fails, the statement leaves the cache and is closed, and a failure from
         // closing propagates.
         statement.clearParameters();
         statement.clearBatch();
      }
      catch (SQLException e)
      {
         removeStatement(statement);
         statement.closeStatement();
      }
   }

   private void removeStatement(JDBPreparedStatement statement)
   {
      List statements = (List) mStatementCache.get(statement.getCacheKey());
      if (statements != null)
      {
         statements.remove(statement);
      }
   }

   /**
    * Returns the number of statements cached.
    */
   public synchronized int getCachedStatementCount()
   {
      int count = 0;
      for (Iterator i = mStatementCache.values().iterator(); i.hasNext();)
      {
         count += ((List) i.next()).size();
      }
      return count;
   }

   /**
    * Closes the cached statements that are not in use.
    */
   public synchronized void purgePreparedStatements() throws SQLException
   {
      SQLException failure = null;
      for (Iterator i = mStatementCache.values().iterator(); i.hasNext();)
      {
         List statements = (List) i.next();
         // This walks a copy because statements are removed from the list during the loop.
         // Statements still in use stay cached and open.
         for (Iterator j = new ArrayList(statements).iterator(); j.hasNext();)
         {
            JDBPreparedStatement statement = (JDBPreparedStatement) j.next();
            if (!statement.isInUse())
            {
               statements.remove(statement);
               try
               {
                  statement.closeStatement();
               }
               catch (SQLException e)
               {
                  // Every free statement is still closed; only the last failure is thrown, after
                  // the loop.
                  failure = e;
               }
            }
         }
         // Keys left without statements are dropped from the map.
         if (statements.isEmpty())
         {
            i.remove();
         }
      }
      if (failure != null)
      {
         throw failure;
      }
   }

   /**
    * Puts the connection back into its pool. An open transaction is rolled back and auto-commit is
    * turned back on first.
    */
   public void close() throws SQLException
   {
      // Closing an inactive or already checked-in connection does nothing, so a second close never
      // checks it in twice.
      if (!mActive || getConnectionCheckedInStatus())
      {
         return;
      }
      SQLException failure = null;
      try
      {
         // Uncommitted work is rolled back before check-in so the next user of the connection does
         // not inherit it.
         if (!mConnection.getAutoCommit())
         {
            mConnection.rollback();
            mConnection.setAutoCommit(true);
         }
      }
      catch (SQLException e)
      {
         // closed, but still checked in: the pool drops it at its next check-out
         failure = e;
         try
         {
            deActivate();
         }
         catch (SQLException closeFailure)
         {
            // the first failure is reported
         }
      }
      try
      {
         mManager.checkIn(this);
      }
      catch (JDBException e)
      {
         throw new SQLException(e.getMessage(), e);
      }
      if (failure != null)
      {
         throw failure;
      }
   }

   public boolean isClosed() throws SQLException
   {
      // A checked-in connection reports closed even though the driver's connection is still open.
      return !mActive || getConnectionCheckedInStatus() || mConnection.isClosed();
   }

   /**
    * Closes the statements and the driver's connection; the connection is no longer usable.
    */
   public synchronized void deActivate() throws SQLException
   {
      if (!mActive)
      {
         return;
      }
      // The flag is cleared before anything is closed, so a repeated call returns at once and a
      // statement released later is closed, not cached.
      mActive = false;
      try
      {
         for (Iterator i = mStatementCache.values().iterator(); i.hasNext();)
         {
            for (Iterator j = ((List) i.next()).iterator(); j.hasNext();)
            {
               try
               {
                  ((JDBPreparedStatement) j.next()).closeStatement();
               }
               catch (SQLException e)
               {
                  // closing the connection closes it too
               }
            }
         }
         mStatementCache.clear();
      }
      finally
      {
         // The driver's connection is closed even if clearing the cache throws.
         mConnection.close();
      }
   }

   public String toString()
   {
      // Only the second pool key is shown, and only when there is more than one.
      return "JDBPooledConnection[" + (mPoolKeys.length > 1 ? mPoolKeys[1] : "") + ", " + mConnection + "]";
   }
}
