package com.brivoza.database.impl.formatter;

/**
 * What value formatting must know about one database vendor. Every answer is false unless the
 * vendor overrides it.
 */
public abstract class JDBFormattingDatabaseSupport
{
   /** Character values of a Unicode data source are blank padded to the column width. */
   public boolean isCandidateForBlankPaddedString()
   {
      // Vendors that blank pad override this; the other flags stay false the same way.
      return false;
   }

   /** Binary values longer than one column are chained over several rows (AS/400). */
   public boolean isCandidateForChaining()
   {
      return false;
   }

   /** The database fills the audit columns (user, program, date and time) itself. */
   public boolean isCandidateForAutoColumns()
   {
      return false;
   }

   /** Column names that are reserved words are quoted. */
   public boolean supportsSpecialColumns()
   {
      return false;
   }

   public String toString()
   {
      // Logs the vendor by class name only, for example "OracleFormattingSupport".
      return getClass().getSimpleName();
   }
}
