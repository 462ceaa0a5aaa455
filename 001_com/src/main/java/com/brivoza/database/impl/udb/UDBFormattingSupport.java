package com.brivoza.database.impl.udb;

import com.brivoza.database.impl.formatter.JDBFormattingDatabaseSupport;

/**
 * DB2 for Linux, UNIX and Windows formatting.
 */
public final class UDBFormattingSupport implements JDBFormattingDatabaseSupport
{
   private static final UDBFormattingSupport INSTANCE = new UDBFormattingSupport();

   private UDBFormattingSupport()
   {
   }

   public static UDBFormattingSupport getInstance()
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
      return false;
   }

   public String toString()
   {
      return "UDBFormattingSupport";
   }
}
