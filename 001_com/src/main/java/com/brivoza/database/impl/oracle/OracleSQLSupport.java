package com.brivoza.database.impl.oracle;

import com.brivoza.database.impl.sql.SQLDatabaseSupport;

/**
 * Oracle: CHAR values are bound blank padded, updatable selects read the ROWID under FOR UPDATE, and joins are written in the WHERE clause with (+) for outer joins. LOB values are streamed by the driver, so no temporary LOBs are made. Duplicate key is ORA-00001, foreign key ORA-02291 and ORA-02292.
 */
public final class OracleSQLSupport implements SQLDatabaseSupport
{
   private static final OracleSQLSupport INSTANCE = new OracleSQLSupport();

   private static final int[] DUPLICATE_KEY_CODES = { 1 };

   private static final int[] FOREIGN_KEY_CODES = { 2291, 2292 };

   private OracleSQLSupport()
   {
   }

   public static OracleSQLSupport getInstance()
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
      return true;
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
      return true;
   }

   public boolean isLogicalTableNameNeededForWildCardSelectForUpdate()
   {
      return true;
   }

   public boolean isSQLForUpdateClauseNeeded()
   {
      return true;
   }

   public boolean isJoinCriteriaLegalInWhereClause()
   {
      return true;
   }

   public String toString()
   {
      return "OracleSQLSupport";
   }
}
