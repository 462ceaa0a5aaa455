/*
 * Describes the effective daylight saving rule table. It has the same ten columns as F00085, with
 * the same spec numbers, plus EFFECTIVE_DATE_FIELD in second place. A single instance, built
 * first, is the table of every JDBField constant. FIELDS fixes the column order, and SPECS gives a
 * JDBDataDictionarySpec for each field before ending in the JDBTableSpec; getInstance and getSpecs
 * hand these out.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F00085A: Effective daylight saving time rules: the rules of F00085, each from an effective date
 * on.
 */
public class F00085A extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Must come before the field constants, which are built with it as their table during the same
    * static initialization.
    */
   private static final F00085A INSTANCE = new F00085A();

   static final String TABLE_NAME = "F00085A";
   static final String TABLE_PREFIX = "DA";

   public static final JDBField RULE_NAME_FIELD = new JDBField(INSTANCE, "DSTR");

   /**
    * Spec numbers (6, 11), as DATE_UPDATED_FIELD of F00165; no other column of this table shares
    * them.
    */
   public static final JDBField EFFECTIVE_DATE_FIELD = new JDBField(INSTANCE, "EFTB");

   public static final JDBField START_MONTH_FIELD = new JDBField(INSTANCE, "SMON");

   public static final JDBField START_WEEK_FIELD = new JDBField(INSTANCE, "SWK");

   public static final JDBField START_DAY_OF_WEEK_FIELD = new JDBField(INSTANCE, "SDOW");

   public static final JDBField START_MINUTES_FIELD = new JDBField(INSTANCE, "SMIN");

   public static final JDBField END_MONTH_FIELD = new JDBField(INSTANCE, "EMON");

   public static final JDBField END_WEEK_FIELD = new JDBField(INSTANCE, "EWK");

   public static final JDBField END_DAY_OF_WEEK_FIELD = new JDBField(INSTANCE, "EDOW");

   public static final JDBField END_MINUTES_FIELD = new JDBField(INSTANCE, "EMIN");

   public static final JDBField SAVINGS_MINUTES_FIELD = new JDBField(INSTANCE, "SAVM");

   /**
    * Same order as SPECS: rule name, effective date, then the start, end and savings columns in
    * the order F00085 uses.
    */
   public static final JDBField[] FIELDS =
   {
      RULE_NAME_FIELD,
      EFFECTIVE_DATE_FIELD,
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
    * Eleven field specs plus the table spec make twelve entries. The JDBTableSpec comes last and
    * is built from FIELDS, which is already set by then.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(RULE_NAME_FIELD, 10, 2),
      new JDBDataDictionarySpec(EFFECTIVE_DATE_FIELD, 6, 11),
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

   private F00085A()
   {
      super(TABLE_NAME);
   }

   /**
    * Returns the same object on every call; the private constructor prevents any other instance.
    */
   public static F00085A getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
