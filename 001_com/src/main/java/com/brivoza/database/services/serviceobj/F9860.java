/*
 * Declares table F9860 and its six columns as one shared instance. Its constants are named after
 * the column codes, so OBNM_FIELD maps to OBNM, MD_FIELD to MD, and so on.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F9860: Object librarian master: the objects with their system codes and types.
 */
public class F9860 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F9860 INSTANCE = new F9860();

   static final String TABLE_NAME = "F9860";
   static final String TABLE_PREFIX = "SI";

   public static final JDBField OBNM_FIELD = new JDBField(INSTANCE, "OBNM");

   public static final JDBField MD_FIELD = new JDBField(INSTANCE, "MD");

   public static final JDBField FUNO_FIELD = new JDBField(INSTANCE, "FUNO");

   public static final JDBField SY_FIELD = new JDBField(INSTANCE, "SY");

   public static final JDBField SYR_FIELD = new JDBField(INSTANCE, "SYR");

   public static final JDBField PARDLL_FIELD = new JDBField(INSTANCE, "PARDLL");

   /**
    * FIELDS must stay after the six constants and before SPECS, since static initializers run in
    * textual order and SPECS reads it.
    */
   public static final JDBField[] FIELDS =
   {
      OBNM_FIELD,
      MD_FIELD,
      FUNO_FIELD,
      SY_FIELD,
      SYR_FIELD,
      PARDLL_FIELD
   };

   /**
    * MD is the widest column at 60 and 2; every entry here has 2 as its second number.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(OBNM_FIELD, 10, 2),
      new JDBDataDictionarySpec(MD_FIELD, 60, 2),
      new JDBDataDictionarySpec(FUNO_FIELD, 4, 2),
      new JDBDataDictionarySpec(SY_FIELD, 4, 2),
      new JDBDataDictionarySpec(SYR_FIELD, 4, 2),
      new JDBDataDictionarySpec(PARDLL_FIELD, 10, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   /**
    * Private; the one instance is INSTANCE, created before any column constant.
    */
   private F9860()
   {
      super(TABLE_NAME);
   }

   public static F9860 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
