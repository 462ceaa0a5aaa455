package com.brivoza.database.impl.sql;

/**
 * What SQL generation and execution must know about one database vendor.
 */
public interface SQLDatabaseSupport
{
   /** Bind CLOB values with setString. */
   public boolean isCandidateForClobStringBinding();

   /** Bind strings to CHAR columns blank padded (setFixedCHAR). */
   public boolean isCandidateForFixedCharBinding();

   /** Pass LOB values through session temporary LOBs. */
   public boolean isCandidateForTemporaryLob();

   /** A failing statement may ask for journalling to be started on its table (AS/400). */
   public boolean isCandidateForJournalling();

   public boolean isDuplicateKeyVendorCode(int vendorCode);

   public boolean isForeignKeyVendorCode(int vendorCode);

   /** An update or delete that finds no row reports vendor code 100 (UDB). */
   public boolean isNoRecordUpdatedOrDeletedErrorObtained();

   /** The driver gives updatable JDBC result sets; otherwise positioned updates are used. */
   public boolean isUpdateableResultSetSupported();

   public boolean isScrollableResultSetSupported();

   /** An updatable select must also select ROWID. */
   public boolean isRowidNeeded();

   /** SELECT * of an updatable select needs a table alias (SELECT t.* ... t). */
   public boolean isLogicalTableNameNeededForWildCardSelectForUpdate();

   /** An updatable select ends with FOR UPDATE. */
   public boolean isSQLForUpdateClauseNeeded();

   /** Joins may be written as conditions of the WHERE clause; otherwise JOIN ... ON is used. */
   public boolean isJoinCriteriaLegalInWhereClause();
}
