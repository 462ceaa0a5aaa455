package com.brivoza.database.impl.udb;

import com.brivoza.database.impl.sql.SQLDatabaseSupport;

/**
 * DB2 for Linux, UNIX and Windows: rows are changed through positioned updates under FOR UPDATE, and an update or delete that finds no row reports code 100. Duplicate key is -803, foreign key -530 and -532.
 */
public final class UDBSQLSupport implements SQLDatabaseSupport
{
   private static final UDBSQLSupport INSTANCE = new UDBSQLSupport();

   private static final int[] DUPLICATE_KEY_CODES = { -803 };

   private static final int[] FOREIGN_KEY_CODES = { -530, -532 };

   private UDBSQLSupport()
   {
   }

   public static UDBSQLSupport getInstance()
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
      return false;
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
      return true;
   }

   public boolean isUpdateableResultSetSupported()
   {
      return false;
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
      return true;
   }

   public boolean isJoinCriteriaLegalInWhereClause()
   {
      return false;
   }

   public String toString()
   {
      return "UDBSQLSupport";
   }
}
