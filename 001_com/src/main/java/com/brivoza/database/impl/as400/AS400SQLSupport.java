package com.brivoza.database.impl.as400;

import com.brivoza.database.impl.sql.SQLDatabaseSupport;

/**
 * DB2 for IBM i: rows are changed through positioned updates under FOR UPDATE, and a write to a table that is not journalled may start journalling on it. Duplicate key is -803, foreign key -530 and -532.
 */
public final class AS400SQLSupport extends SQLDatabaseSupport
{
   private static final AS400SQLSupport INSTANCE = new AS400SQLSupport();

   private AS400SQLSupport()
   {
      // The first array holds the SQL codes read as a duplicate key, the second those read as a
      // foreign key error.
      super(new int[] { -803 }, new int[] { -530, -532 });
   }

   public static AS400SQLSupport getInstance()
   {
      return INSTANCE;
   }

   public boolean isCandidateForJournalling()
   {
      // Always true: a write to a table that is not journalled may start journalling on it.
      return true;
   }
}
