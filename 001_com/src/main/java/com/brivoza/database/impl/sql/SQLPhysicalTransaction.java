/*
 * Wraps one JDBC connection in begin, commit and rollback calls. Begin turns auto-commit off, and
 * commit or rollback ends the work and turns auto-commit back on. Both are no-ops while
 * auto-commit is on.
 */
package com.brivoza.database.impl.sql;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBTransaction;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The transaction of one JDBC connection: begin turns auto-commit off, commit and rollback end
 * the transaction and turn it back on.
 */
class SQLPhysicalTransaction implements JDBTransaction
{
   private final Connection mConnection;

   SQLPhysicalTransaction(Connection connection)
   {
      mConnection = connection;
   }

   public void begin() throws JDBException
   {
      try
      {
         // Calling begin inside a running transaction changes nothing, so nested begins do not
         // start a new transaction.
         if (mConnection.getAutoCommit())
         {
            mConnection.setAutoCommit(false);
         }
      }
      catch (SQLException e)
      {
         throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
      }
   }

   public void commit() throws JDBException
   {
      try
      {
         if (!mConnection.getAutoCommit())
         {
            // Commit runs before auto-commit is restored, so that the outcome is explicit. If
            // commit throws, auto-commit stays off.
            mConnection.commit();
            mConnection.setAutoCommit(true);
         }
      }
      catch (SQLException e)
      {
         throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
      }
   }

   public void rollback() throws JDBException
   {
      try
      {
         if (!mConnection.getAutoCommit())
         {
            // Rollback has to come before setAutoCommit(true), because switching auto-commit on
            // during a transaction commits the pending work under JDBC.
            mConnection.rollback();
            mConnection.setAutoCommit(true);
         }
      }
      catch (SQLException e)
      {
         throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
      }
   }
}
