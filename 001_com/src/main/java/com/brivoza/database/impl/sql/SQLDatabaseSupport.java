package com.brivoza.database.impl.sql;

/**
 * What SQL generation and execution must know about one database vendor. A vendor gives its duplicate key and
 * foreign key codes and overrides the answers where it differs from these: result sets are scrollable, an
 * updatable select ends with FOR UPDATE, and every other answer is false.
 */
public abstract class SQLDatabaseSupport
{
   /**
    * contains reads these arrays as given, so neither may be null. An empty array matches no code.
    */
   private final int[] mDuplicateKeyCodes;

   private final int[] mForeignKeyCodes;

   protected SQLDatabaseSupport(int[] duplicateKeyCodes, int[] foreignKeyCodes)
   {
      mDuplicateKeyCodes = duplicateKeyCodes;
      mForeignKeyCodes = foreignKeyCodes;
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

   /** Bind CLOB values with setString. */
   public boolean isCandidateForClobStringBinding()
   {
      return false;
   }

   /** Bind strings to CHAR columns blank padded (setFixedCHAR). */
   public boolean isCandidateForFixedCharBinding()
   {
      return false;
   }

   /** Pass LOB values through session temporary LOBs. */
   public boolean isCandidateForTemporaryLob()
   {
      return false;
   }

   /** A failing statement may ask for journalling to be started on its table (AS/400). */
   public boolean isCandidateForJournalling()
   {
      return false;
   }

   public boolean isDuplicateKeyVendorCode(int vendorCode)
   {
      return contains(mDuplicateKeyCodes, vendorCode);
   }

   public boolean isForeignKeyVendorCode(int vendorCode)
   {
      return contains(mForeignKeyCodes, vendorCode);
   }

   /** An update or delete that finds no row reports vendor code 100 (UDB). */
   public boolean isNoRecordUpdatedOrDeletedErrorObtained()
   {
      return false;
   }

   /** The driver gives updatable JDBC result sets; otherwise positioned updates are used. */
   public boolean isUpdateableResultSetSupported()
   {
      return false;
   }

   /**
    * Vendors report scrollable result sets unless a subclass overrides this.
    */
   public boolean isScrollableResultSetSupported()
   {
      return true;
   }

   /** An updatable select must also select ROWID. */
   public boolean isRowidNeeded()
   {
      return false;
   }

   /** SELECT * of an updatable select needs a table alias (SELECT t.* ... t). */
   public boolean isLogicalTableNameNeededForWildCardSelectForUpdate()
   {
      return false;
   }

   /** An updatable select ends with FOR UPDATE. */
   public boolean isSQLForUpdateClauseNeeded()
   {
      return true;
   }

   /** Joins may be written as conditions of the WHERE clause; otherwise JOIN ... ON is used. */
   public boolean isJoinCriteriaLegalInWhereClause()
   {
      return false;
   }

   public String toString()
   {
      // The class name identifies the vendor, for example when a support object is printed.
      return getClass().getSimpleName();
   }
}
