package com.brivoza.database.impl.oracle;

import com.brivoza.database.impl.formatter.JDBFormattingDatabaseSupport;

/**
 * Oracle formatting: on a Unicode data source (NCHAR columns) character values are blank padded to the column width, so that they compare equal to the stored values.
 */
public final class OracleFormattingSupport implements JDBFormattingDatabaseSupport
{
   private static final OracleFormattingSupport INSTANCE = new OracleFormattingSupport();

   private OracleFormattingSupport()
   {
   }

   public static OracleFormattingSupport getInstance()
   {
      return INSTANCE;
   }

   public boolean isCandidateForBlankPaddedString()
   {
      return true;
   }

   public boolean isCandidateForChaining()
   {
      return false;
   }

   public boolean isCandidateForAutoColumns()
   {
      return false;
   }

   public boolean supportsSpecialColumns()
   {
      return false;
   }

   public String toString()
   {
      return "OracleFormattingSupport";
   }
}
