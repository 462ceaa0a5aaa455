/*
 * Describes the library list control table as a singleton with three column fields, ordered by
 * FIELDS and described by SPECS.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F0093: Library list control: the environments each user or role may sign on to, in sequence.
 */
public class F0093 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Built before the field constants, which take it as their table.
    */
   private static final F0093 INSTANCE = new F0093();

   static final String TABLE_NAME = "F0093";
   static final String TABLE_PREFIX = "LL";

   public static final JDBField USER_FIELD = new JDBField(INSTANCE, "USER");

   /**
    * Column LL, as ENVIRONMENT_FIELD in F0094. F00941 holds environments in ENHV instead, with the
    * same spec numbers (10, 2).
    */
   public static final JDBField ENVIRONMENT_FIELD = new JDBField(INSTANCE, "LL");

   public static final JDBField SEQUENCE_FIELD = new JDBField(INSTANCE, "SEQ");

   public static final JDBField[] FIELDS =
   {
      USER_FIELD,
      ENVIRONMENT_FIELD,
      SEQUENCE_FIELD
   };

   /**
    * Four entries: three field specs in FIELDS order, then the table spec.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(USER_FIELD, 10, 2),
      new JDBDataDictionarySpec(ENVIRONMENT_FIELD, 10, 2),
      new JDBDataDictionarySpec(SEQUENCE_FIELD, 5, 9),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F0093()
   {
      super(TABLE_NAME);
   }

   public static F0093 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
