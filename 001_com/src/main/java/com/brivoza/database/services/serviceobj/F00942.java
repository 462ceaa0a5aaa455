/*
 * Describes the path code master table as a singleton with five column fields, ordered by FIELDS
 * and described by SPECS for the database layer.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F00942: Path code master: the path codes and their release.
 */
public class F00942 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Declared ahead of the field constants, which are created with it as their table.
    */
   private static final F00942 INSTANCE = new F00942();

   static final String TABLE_NAME = "F00942";
   static final String TABLE_PREFIX = "EM";

   public static final JDBField PATHCODE_FIELD = new JDBField(INSTANCE, "PATHCD");

   public static final JDBField RELEASE_FIELD = new JDBField(INSTANCE, "RLS");

   /**
    * Same column name and spec numbers, (15, 2), as MACHINE_KEY_FIELD in F00922.
    */
   public static final JDBField MACHINEKEY_FIELD = new JDBField(INSTANCE, "MKEY");

   /**
    * The only column here with spec numbers (4, 2).
    */
   public static final JDBField SYSCODE_FIELD = new JDBField(INSTANCE, "SY");

   public static final JDBField DESCRIPTION01_FIELD = new JDBField(INSTANCE, "DL01");

   public static final JDBField[] FIELDS =
   {
      PATHCODE_FIELD,
      RELEASE_FIELD,
      MACHINEKEY_FIELD,
      SYSCODE_FIELD,
      DESCRIPTION01_FIELD
   };

   /**
    * Six entries: five field specs in FIELDS order, then the table spec, which is built from
    * FIELDS and so must follow it.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(PATHCODE_FIELD, 10, 2),
      new JDBDataDictionarySpec(RELEASE_FIELD, 10, 2),
      new JDBDataDictionarySpec(MACHINEKEY_FIELD, 15, 2),
      new JDBDataDictionarySpec(SYSCODE_FIELD, 4, 2),
      new JDBDataDictionarySpec(DESCRIPTION01_FIELD, 30, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F00942()
   {
      super(TABLE_NAME);
   }

   public static F00942 getInstance()
   {
      return INSTANCE;
   }

   /**
    * Returns the same array on every call.
    */
   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
