package com.brivoza.database.impl.formatter;

/**
 * What value formatting must know about one database vendor.
 */
public interface JDBFormattingDatabaseSupport
{
   /** Character values of a Unicode data source are blank padded to the column width. */
   public boolean isCandidateForBlankPaddedString();

   /** Binary values longer than one column are chained over several rows (AS/400). */
   public boolean isCandidateForChaining();

   /** The database fills the audit columns (user, program, date and time) itself. */
   public boolean isCandidateForAutoColumns();

   /** Column names that are reserved words are quoted. */
   public boolean supportsSpecialColumns();
}
