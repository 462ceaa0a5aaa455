package com.brivoza.database.impl.sqlserver;

import com.brivoza.database.impl.sql.SQLDatabaseSupport;

/**
 * SQL Server: CLOB values are bound as strings and joins are written as JOIN ... ON. Duplicate key is 2627 or 2601, foreign key 547.
 */
public final class SQLServerSQLSupport implements SQLDatabaseSupport
{
   private static final SQLServerSQLSupport INSTANCE = new SQLServerSQLSupport();

   private static final int[] DUPLICATE_KEY_CODES = { 2627, 2601 };

   private static final int[] FOREIGN_KEY_CODES = { 547 };

   private SQLServerSQLSupport()
   {
   }

   public static SQLServerSQLSupport getInstance()
   {
      return INSTANCE;
   }

   private static boolean contains(int[] codes, int code)
   {
      for (int i = 0; i < codes.length; i++)
      {
         if (codes[i] == code)
         {
            return true;
         }
      }
      return false;
   }

   public boolean isCandidateForClobStringBinding()
   {
      return true;
   }

   public boolean isCandidateForFixedCharBinding()
   {
      return false;
   }

   public boolean isCandidateForTemporaryLob()
   {
      return false;
   }

   public boolean isCandidateForJournalling()
   {
      return false;
   }

   public boolean isDuplicateKeyVendorCode(int vendorCode)
   {
      return contains(DUPLICATE_KEY_CODES, vendorCode);
   }

   public boolean isForeignKeyVendorCode(int vendorCode)
   {
      return contains(FOREIGN_KEY_CODES, vendorCode);
   }

   public boolean isNoRecordUpdatedOrDeletedErrorObtained()
   {
      return false;
   }

   public boolean isUpdateableResultSetSupported()
   {
      return true;
   }

   public boolean isScrollableResultSetSupported()
   {
      return true;
   }

   public boolean isRowidNeeded()
   {
      return false;
   }

   public boolean isLogicalTableNameNeededForWildCardSelectForUpdate()
   {
      return false;
   }

   public boolean isSQLForUpdateClauseNeeded()
   {
      return false;
   }

   public boolean isJoinCriteriaLegalInWhereClause()
   {
      return false;
   }

   public String toString()
   {
      return "SQLServerSQLSupport";
   }
}
