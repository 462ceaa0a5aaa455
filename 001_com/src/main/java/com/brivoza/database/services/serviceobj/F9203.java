/*
 * Declares table F9203 and its five columns as one shared instance; its first three columns, DTAI,
 * LNGP and SYR, match F9202's with the same numbers, and it adds SCRN and DSCA.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F9203: Data dictionary alpha descriptions by language and screen.
 */
public class F9203 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Must come before the JDBField constants, which store it when they are created during static
    * initialization.
    */
   private static final F9203 INSTANCE = new F9203();

   static final String TABLE_NAME = "F9203";
   static final String TABLE_PREFIX = "FR";

   public static final JDBField DTAI_FIELD = new JDBField(INSTANCE, "DTAI");

   public static final JDBField LANGUAGE_FIELD = new JDBField(INSTANCE, "LNGP");

   public static final JDBField SYR_FIELD = new JDBField(INSTANCE, "SYR");

   public static final JDBField SCRN_FIELD = new JDBField(INSTANCE, "SCRN");

   public static final JDBField DESCRIPTION_FIELD = new JDBField(INSTANCE, "DSCA");

   public static final JDBField[] FIELDS =
   {
      DTAI_FIELD,
      LANGUAGE_FIELD,
      SYR_FIELD,
      SCRN_FIELD,
      DESCRIPTION_FIELD
   };

   /**
    * Ends with the JDBTableSpec over FIELDS, so FIELDS has to be initialized before this array.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(DTAI_FIELD, 10, 2),
      new JDBDataDictionarySpec(LANGUAGE_FIELD, 2, 2),
      new JDBDataDictionarySpec(SYR_FIELD, 4, 2),
      new JDBDataDictionarySpec(SCRN_FIELD, 10, 2),
      new JDBDataDictionarySpec(DESCRIPTION_FIELD, 40, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F9203()
   {
      super(TABLE_NAME);
   }

   public static F9203 getInstance()
   {
      return INSTANCE;
   }

   /**
    * Returns the same array on every call; it is not copied.
    */
   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
