package com.brivoza.database.impl.sqlserver;

import com.brivoza.database.impl.formatter.JDBFormattingDatabaseSupport;

/**
 * SQL Server formatting: column names that are reserved words are quoted.
 */
public final class SQLServerFormattingSupport implements JDBFormattingDatabaseSupport
{
   private static final SQLServerFormattingSupport INSTANCE = new SQLServerFormattingSupport();

   private SQLServerFormattingSupport()
   {
   }

   public static SQLServerFormattingSupport getInstance()
   {
      return INSTANCE;
   }

   public boolean isCandidateForBlankPaddedString()
   {
      return false;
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
      return true;
   }

   public String toString()
   {
      return "SQLServerFormattingSupport";
   }
}
