/*
 * Describes the user display preference table as a singleton with thirteen column fields. Several
 * columns repeat columns of other tables with the same spec numbers: USER as in F00922 and F00165,
 * DSTR as the rule name of F00085 and F00085A, and CO as the company of F0010. FIELDS orders the
 * columns, and SPECS gives a JDBDataDictionarySpec for each in that order, then the JDBTableSpec.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F00921: User display preferences: the language, country, date and decimal formats, time zone,
 * daylight saving rule and layout of each user.
 */
public class F00921 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Comes before the field constants so each one is created with this table rather than with
    * null.
    */
   private static final F00921 INSTANCE = new F00921();

   static final String TABLE_NAME = "F00921";
   static final String TABLE_PREFIX = "UO";

   public static final JDBField USER_FIELD = new JDBField(INSTANCE, "USER");

   public static final JDBField LANGUAGE_FIELD = new JDBField(INSTANCE, "LNGP");

   public static final JDBField COUNTRY_FIELD = new JDBField(INSTANCE, "CTR");

   public static final JDBField DATE_SEPARATOR_FIELD = new JDBField(INSTANCE, "DSEP");

   public static final JDBField DATE_FORMAT_FIELD = new JDBField(INSTANCE, "FRMT");

   public static final JDBField RTL_LAYOUT_FIELD = new JDBField(INSTANCE, "RTL");

   /**
    * Same column and spec numbers as RULE_NAME_FIELD of F00085 and F00085A.
    */
   public static final JDBField DST_RULE_FIELD = new JDBField(INSTANCE, "DSTR");

   public static final JDBField COMPANY_FIELD = new JDBField(INSTANCE, "CO");

   public static final JDBField DECIMAL_FORMAT_FIELD = new JDBField(INSTANCE, "DECF");

   public static final JDBField VERSION_PREFIX_FIELD = new JDBField(INSTANCE, "VPFX");

   public static final JDBField TIME_ZONE_FIELD = new JDBField(INSTANCE, "UTZ");

   public static final JDBField TIME_FORMAT_FIELD = new JDBField(INSTANCE, "TFMT");

   public static final JDBField ACCESSIBILITY_MODE_FIELD = new JDBField(INSTANCE, "ACCM");

   public static final JDBField[] FIELDS =
   {
      USER_FIELD,
      LANGUAGE_FIELD,
      COUNTRY_FIELD,
      DATE_SEPARATOR_FIELD,
      DATE_FORMAT_FIELD,
      RTL_LAYOUT_FIELD,
      DST_RULE_FIELD,
      COMPANY_FIELD,
      DECIMAL_FORMAT_FIELD,
      VERSION_PREFIX_FIELD,
      TIME_ZONE_FIELD,
      TIME_FORMAT_FIELD,
      ACCESSIBILITY_MODE_FIELD
   };

   /**
    * Fourteen entries: thirteen field specs in FIELDS order, then the table spec built from
    * FIELDS, which is already set when this array is built.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(USER_FIELD, 10, 2),
      new JDBDataDictionarySpec(LANGUAGE_FIELD, 2, 2),
      new JDBDataDictionarySpec(COUNTRY_FIELD, 3, 2),
      new JDBDataDictionarySpec(DATE_SEPARATOR_FIELD, 1, 1),
      new JDBDataDictionarySpec(DATE_FORMAT_FIELD, 3, 2),
      new JDBDataDictionarySpec(RTL_LAYOUT_FIELD, 1, 1),
      new JDBDataDictionarySpec(DST_RULE_FIELD, 10, 2),
      new JDBDataDictionarySpec(COMPANY_FIELD, 5, 2),
      new JDBDataDictionarySpec(DECIMAL_FORMAT_FIELD, 1, 1),
      new JDBDataDictionarySpec(VERSION_PREFIX_FIELD, 4, 2),
      new JDBDataDictionarySpec(TIME_ZONE_FIELD, 3, 9),
      new JDBDataDictionarySpec(TIME_FORMAT_FIELD, 1, 9),
      new JDBDataDictionarySpec(ACCESSIBILITY_MODE_FIELD, 1, 1),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   /**
    * Private, so INSTANCE is the only F00921 and the one getInstance returns.
    */
   private F00921()
   {
      super(TABLE_NAME);
   }

   public static F00921 getInstance()
   {
      return INSTANCE;
   }

   /**
    * Returns the same SPECS array on each call.
    */
   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
