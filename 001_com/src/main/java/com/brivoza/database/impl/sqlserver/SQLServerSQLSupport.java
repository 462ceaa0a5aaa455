package com.brivoza.database.impl.sqlserver;

import com.brivoza.database.impl.sql.SQLDatabaseSupport;

/**
 * SQL Server: CLOB values are bound as strings and joins are written as JOIN ... ON. Duplicate key is 2627 or 2601, foreign key 547.
 */
public final class SQLServerSQLSupport extends SQLDatabaseSupport
{
   private static final SQLServerSQLSupport INSTANCE = new SQLServerSQLSupport();

   private SQLServerSQLSupport()
   {
      // The first array holds the duplicate key error codes, the second the foreign key codes.
      super(new int[] { 2627, 2601 }, new int[] { 547 });
   }

   public static SQLServerSQLSupport getInstance()
   {
      return INSTANCE;
   }

   public boolean isCandidateForClobStringBinding()
   {
      return true;
   }

   public boolean isUpdateableResultSetSupported()
   {
      return true;
   }

   /**
    * SELECT ... FOR UPDATE is never written for SQL Server.
    */
   public boolean isSQLForUpdateClauseNeeded()
   {
      return false;
   }
}
