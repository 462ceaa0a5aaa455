/*
 * Describes the F9862 table as one shared JDBTable with four column fields and the FIELDS array in
 * column order. SPECS gives each field a JDBDataDictionarySpec and ends with the JDBTableSpec of
 * name, prefix and FIELDS.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F9862: Object librarian function detail: the business functions of each object.
 */
public class F9862 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Kept above the fields, since static initializers run in text order and each JDBField needs
    * this instance, not null.
    */
   private static final F9862 INSTANCE = new F9862();

   static final String TABLE_NAME = "F9862";
   static final String TABLE_PREFIX = "SI";

   public static final JDBField OBNM_FIELD = new JDBField(INSTANCE, "OBNM");

   public static final JDBField FCTNM_FIELD = new JDBField(INSTANCE, "FCTNM");

   public static final JDBField DSTNM_FIELD = new JDBField(INSTANCE, "DSTNM");

   public static final JDBField MD_FIELD = new JDBField(INSTANCE, "MD");

   public static final JDBField[] FIELDS =
   {
      OBNM_FIELD,
      FCTNM_FIELD,
      DSTNM_FIELD,
      MD_FIELD
   };

   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(OBNM_FIELD, 10, 2),
      new JDBDataDictionarySpec(FCTNM_FIELD, 32, 2),
      new JDBDataDictionarySpec(DSTNM_FIELD, 10, 2),
      new JDBDataDictionarySpec(MD_FIELD, 60, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F9862()
   {
      super(TABLE_NAME);
   }

   public static F9862 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      // Returns the shared array, not a copy.
      return SPECS;
   }
}
