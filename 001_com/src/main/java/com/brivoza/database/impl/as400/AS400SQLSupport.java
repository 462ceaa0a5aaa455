package com.brivoza.database.impl.as400;

import com.brivoza.database.impl.sql.SQLDatabaseSupport;

/**
 * DB2 for IBM i: rows are changed through positioned updates under FOR UPDATE, and a write to a table that is not journalled may start journalling on it. Duplicate key is -803, foreign key -530 and -532.
 */
public final class AS400SQLSupport implements SQLDatabaseSupport
{
   private static final AS400SQLSupport INSTANCE = new AS400SQLSupport();

   private static final int[] DUPLICATE_KEY_CODES = { -803 };

   private static final int[] FOREIGN_KEY_CODES = { -530, -532 };

   private AS400SQLSupport()
   {
   }

   public static AS400SQLSupport getInstance()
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
      return true;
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
      return "AS400SQLSupport";
   }
}
