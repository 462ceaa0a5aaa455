/*
 * Holds the one DB2 formatting support object; the private constructor leaves the instance from
 * getInstance as the only one.
 */
package com.brivoza.database.impl.udb;

import com.brivoza.database.impl.formatter.JDBFormattingDatabaseSupport;

/**
 * DB2 for Linux, UNIX and Windows formatting.
 */
public final class UDBFormattingSupport extends JDBFormattingDatabaseSupport
{
   private static final UDBFormattingSupport INSTANCE = new UDBFormattingSupport();

   private UDBFormattingSupport()
   {
   }

   public static UDBFormattingSupport getInstance()
   {
      return INSTANCE;
   }
}
