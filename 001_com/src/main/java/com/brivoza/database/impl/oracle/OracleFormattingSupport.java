package com.brivoza.database.impl.oracle;

import com.brivoza.database.impl.formatter.JDBFormattingDatabaseSupport;

/**
 * Oracle formatting: on a Unicode data source (NCHAR columns) character values are blank padded to the column width, so that they compare equal to the stored values.
 */
public final class OracleFormattingSupport extends JDBFormattingDatabaseSupport
{
   /**
    * A single shared instance; the constructor is private.
    */
   private static final OracleFormattingSupport INSTANCE = new OracleFormattingSupport();

   private OracleFormattingSupport()
   {
   }

   public static OracleFormattingSupport getInstance()
   {
      return INSTANCE;
   }

   /**
    * This is the only answer overridden; every other flag stays false.
    */
   public boolean isCandidateForBlankPaddedString()
   {
      return true;
   }
}
