/*
 * Describes the environment detail table as a singleton with four column fields, ordered by FIELDS
 * and described by SPECS.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F00941: Environment detail: the path code and release of each environment.
 */
public class F00941 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Comes before the field constants so they get this instance as their table during static
    * initialization.
    */
   private static final F00941 INSTANCE = new F00941();

   static final String TABLE_NAME = "F00941";
   static final String TABLE_PREFIX = "EV";

   /**
    * Column ENHV, not the LL that F0093 uses for environments, although the spec numbers (10, 2)
    * match.
    */
   public static final JDBField ENVIRONMENT_FIELD = new JDBField(INSTANCE, "ENHV");

   /**
    * PATHCD and RLS match the path code and release columns of F00942, with the same spec numbers.
    */
   public static final JDBField PATHCODE_FIELD = new JDBField(INSTANCE, "PATHCD");

   public static final JDBField RELEASE_FIELD = new JDBField(INSTANCE, "RLS");

   public static final JDBField DESCRIPTION_FIELD = new JDBField(INSTANCE, "DL01");

   public static final JDBField[] FIELDS =
   {
      ENVIRONMENT_FIELD,
      PATHCODE_FIELD,
      RELEASE_FIELD,
      DESCRIPTION_FIELD
   };

   /**
    * Five entries: four field specs in FIELDS order, then the table spec.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(ENVIRONMENT_FIELD, 10, 2),
      new JDBDataDictionarySpec(PATHCODE_FIELD, 10, 2),
      new JDBDataDictionarySpec(RELEASE_FIELD, 10, 2),
      new JDBDataDictionarySpec(DESCRIPTION_FIELD, 30, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F00941()
   {
      super(TABLE_NAME);
   }

   public static F00941 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
