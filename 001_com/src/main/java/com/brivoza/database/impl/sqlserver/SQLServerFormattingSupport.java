package com.brivoza.database.impl.sqlserver;

import com.brivoza.database.impl.formatter.JDBFormattingDatabaseSupport;

/**
 * SQL Server formatting: column names that are reserved words are quoted.
 */
public final class SQLServerFormattingSupport extends JDBFormattingDatabaseSupport
{
   /**
    * The one shared instance; it holds no state.
    */
   private static final SQLServerFormattingSupport INSTANCE = new SQLServerFormattingSupport();

   private SQLServerFormattingSupport()
   {
   }

   public static SQLServerFormattingSupport getInstance()
   {
      return INSTANCE;
   }

   /**
    * Returning true has column names that are reserved words quoted.
    */
   public boolean supportsSpecialColumns()
   {
      return true;
   }
}
