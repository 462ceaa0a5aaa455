/*
 * Describes the daylight saving rule table to the database layer as one shared F00085 instance
 * with a JDBField per column. FIELDS lists the columns in order. SPECS pairs each field with two
 * numbers for JDBDataDictionarySpec and ends with the JDBTableSpec, which names the table, its
 * prefix and FIELDS. Callers use getInstance and the public field constants to build selections,
 * and getSpecs to describe the table.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F00085: Daylight saving time rules: when daylight saving starts and ends (month, week, day of
 * week and minutes past midnight) and the minutes it saves, by rule name.
 */
public class F00085 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Declared before the field constants because static initializers run in textual order, so each
    * JDBField below is built with an existing table instead of null.
    */
   private static final F00085 INSTANCE = new F00085();

   static final String TABLE_NAME = "F00085";
   /**
    * Passed with TABLE_NAME and FIELDS to the JDBTableSpec at the end of SPECS.
    */
   static final String TABLE_PREFIX = "DS";

   /**
    * Same column name and spec numbers, (10, 2), as RULE_NAME_FIELD in F00085A and DST_RULE_FIELD
    * in F00921.
    */
   public static final JDBField RULE_NAME_FIELD = new JDBField(INSTANCE, "DSTR");

   public static final JDBField START_MONTH_FIELD = new JDBField(INSTANCE, "SMON");

   public static final JDBField START_WEEK_FIELD = new JDBField(INSTANCE, "SWK");

   public static final JDBField START_DAY_OF_WEEK_FIELD = new JDBField(INSTANCE, "SDOW");

   public static final JDBField START_MINUTES_FIELD = new JDBField(INSTANCE, "SMIN");

   public static final JDBField END_MONTH_FIELD = new JDBField(INSTANCE, "EMON");

   public static final JDBField END_WEEK_FIELD = new JDBField(INSTANCE, "EWK");

   public static final JDBField END_DAY_OF_WEEK_FIELD = new JDBField(INSTANCE, "EDOW");

   public static final JDBField END_MINUTES_FIELD = new JDBField(INSTANCE, "EMIN");

   public static final JDBField SAVINGS_MINUTES_FIELD = new JDBField(INSTANCE, "SAVM");

   public static final JDBField[] FIELDS =
   {
      RULE_NAME_FIELD,
      START_MONTH_FIELD,
      START_WEEK_FIELD,
      START_DAY_OF_WEEK_FIELD,
      START_MINUTES_FIELD,
      END_MONTH_FIELD,
      END_WEEK_FIELD,
      END_DAY_OF_WEEK_FIELD,
      END_MINUTES_FIELD,
      SAVINGS_MINUTES_FIELD
   };

   /**
    * Ten field specs in FIELDS order, then the table spec, for eleven entries. A column added to
    * FIELDS needs its own spec here too, placed before the JDBTableSpec.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(RULE_NAME_FIELD, 10, 2),
      new JDBDataDictionarySpec(START_MONTH_FIELD, 2, 9),
      new JDBDataDictionarySpec(START_WEEK_FIELD, 1, 9),
      new JDBDataDictionarySpec(START_DAY_OF_WEEK_FIELD, 1, 9),
      new JDBDataDictionarySpec(START_MINUTES_FIELD, 4, 9),
      new JDBDataDictionarySpec(END_MONTH_FIELD, 2, 9),
      new JDBDataDictionarySpec(END_WEEK_FIELD, 1, 9),
      new JDBDataDictionarySpec(END_DAY_OF_WEEK_FIELD, 1, 9),
      new JDBDataDictionarySpec(END_MINUTES_FIELD, 4, 9),
      new JDBDataDictionarySpec(SAVINGS_MINUTES_FIELD, 3, 9),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   /**
    * Private, so INSTANCE stays the only F00085 and getInstance always returns it.
    */
   private F00085()
   {
      super(TABLE_NAME);
   }

   public static F00085 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
