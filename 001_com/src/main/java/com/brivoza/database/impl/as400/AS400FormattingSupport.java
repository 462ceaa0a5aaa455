package com.brivoza.database.impl.as400;

import com.brivoza.database.impl.formatter.JDBFormattingDatabaseSupport;

/**
 * DB2 for IBM i formatting: binary values longer than one column are chained over several rows.
 */
public final class AS400FormattingSupport extends JDBFormattingDatabaseSupport
{
   /**
    * One shared instance; the class has no state.
    */
   private static final AS400FormattingSupport INSTANCE = new AS400FormattingSupport();

   private AS400FormattingSupport()
   {
   }

   public static AS400FormattingSupport getInstance()
   {
      return INSTANCE;
   }

   /**
    * Always true for this platform: long binary values are chained over several rows.
    */
   public boolean isCandidateForChaining()
   {
      return true;
   }
}
