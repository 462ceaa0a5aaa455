package com.brivoza.database.impl.audit;

/**
 * What the audit (_ADT) tables of 21 CFR Part 11 auditing add to a table: the columns that record
 * who changed a row, from where, in which application and when.
 */
public final class JDBAuditUtil
{
   /** The data dictionary aliases of the audit columns. */
   static final String[] AUDIT_COLUMNS = { "ZGUID", "ZIPADDR", "ZWKSTN", "ZOBNM", "ZFMNM", "ZVERS", "ZEVENT",
                                           "ZUSER", "ZAUDTDT", "ZAUDTTM", "ZACTN" };

   /**
    * Not instantiable; only static members.
    */
   private JDBAuditUtil()
   {
   }

   /**
    * Indicates whether an alias is one of the audit columns.
    */
   public static boolean is21CFRAuditColumn(String alias)
   {
      // Null is never an audit column.
      if (alias == null)
      {
         return false;
      }
      for (int i = 0; i < AUDIT_COLUMNS.length; i++)
      {
         // The alias is trimmed first, so " ZUSER " matches, but the match is case-sensitive, so
         // "zuser" does not.
         if (AUDIT_COLUMNS[i].equals(alias.trim()))
         {
            return true;
         }
      }
      return false;
   }
}
