/*
 * Describes the user display preference tag table as a singleton with four column fields, ordered
 * by FIELDS and described by SPECS for the database layer.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F00922: User display preference tag file: the icon display, machine key and configuration of
 * each user.
 */
public class F00922 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Initialized before the field constants, which are created with it as their table.
    */
   private static final F00922 INSTANCE = new F00922();

   static final String TABLE_NAME = "F00922";
   static final String TABLE_PREFIX = "UT";

   public static final JDBField USER_FIELD = new JDBField(INSTANCE, "USER");

   public static final JDBField ICON_DISPLAY_FIELD = new JDBField(INSTANCE, "ICDS");

   /**
    * Same column name and spec numbers, (15, 2), as MACHINEKEY_FIELD in F00942.
    */
   public static final JDBField MACHINE_KEY_FIELD = new JDBField(INSTANCE, "MKEY");

   public static final JDBField CONFIGURATION_FIELD = new JDBField(INSTANCE, "CFG");

   public static final JDBField[] FIELDS =
   {
      USER_FIELD,
      ICON_DISPLAY_FIELD,
      MACHINE_KEY_FIELD,
      CONFIGURATION_FIELD
   };

   /**
    * Five entries: one spec per field in FIELDS order, then the table spec.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(USER_FIELD, 10, 2),
      new JDBDataDictionarySpec(ICON_DISPLAY_FIELD, 1, 1),
      new JDBDataDictionarySpec(MACHINE_KEY_FIELD, 15, 2),
      new JDBDataDictionarySpec(CONFIGURATION_FIELD, 10, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F00922()
   {
      super(TABLE_NAME);
   }

   /**
    * Always the same instance; no other can be built because the constructor is private.
    */
   public static F00922 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
