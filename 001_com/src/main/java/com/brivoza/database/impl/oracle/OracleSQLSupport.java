package com.brivoza.database.impl.oracle;

import com.brivoza.database.impl.sql.SQLDatabaseSupport;

/**
 * Oracle: CHAR values are bound blank padded, updatable selects read the ROWID under FOR UPDATE, and joins are written in the WHERE clause with (+) for outer joins. LOB values are streamed by the driver, so no temporary LOBs are made. Duplicate key is ORA-00001, foreign key ORA-02291 and ORA-02292.
 */
public final class OracleSQLSupport extends SQLDatabaseSupport
{
   private static final OracleSQLSupport INSTANCE = new OracleSQLSupport();

   private OracleSQLSupport()
   {
      // Error codes are given as numbers: 1 stands for ORA-00001, 2291 and 2292 for ORA-02291 and
      // ORA-02292.
      super(new int[] { 1 }, new int[] { 2291, 2292 });
   }

   public static OracleSQLSupport getInstance()
   {
      return INSTANCE;
   }

   /**
    * Character values are bound as fixed width CHAR.
    */
   public boolean isCandidateForFixedCharBinding()
   {
      return true;
   }

   public boolean isUpdateableResultSetSupported()
   {
      return true;
   }

   public boolean isRowidNeeded()
   {
      return true;
   }

   public boolean isLogicalTableNameNeededForWildCardSelectForUpdate()
   {
      return true;
   }

   public boolean isJoinCriteriaLegalInWhereClause()
   {
      return true;
   }
}
