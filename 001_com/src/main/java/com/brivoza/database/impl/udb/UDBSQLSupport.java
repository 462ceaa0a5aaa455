package com.brivoza.database.impl.udb;

import com.brivoza.database.impl.sql.SQLDatabaseSupport;

/**
 * DB2 for Linux, UNIX and Windows: rows are changed through positioned updates under FOR UPDATE, and an update or delete that finds no row reports code 100. Duplicate key is -803, foreign key -530 and -532.
 */
public final class UDBSQLSupport extends SQLDatabaseSupport
{
   private static final UDBSQLSupport INSTANCE = new UDBSQLSupport();

   private UDBSQLSupport()
   {
      // The first array holds duplicate-key codes and the second foreign-key codes, both negative
      // SQL codes.
      super(new int[] { -803 }, new int[] { -530, -532 });
   }

   public static UDBSQLSupport getInstance()
   {
      return INSTANCE;
   }

   public boolean isNoRecordUpdatedOrDeletedErrorObtained()
   {
      // An update or delete that matches no row is reported by the database, not silently counted
      // as zero.
      return true;
   }
}
