/*
 * Declares the F0004 table, its five columns as JDBField constants bound to the single instance,
 * and the specs that JDBBootstrapSpecMap reads through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F0004: UDC types: one row per system code and user defined code list.
 */
public class F0004 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Must precede the JDBField constants, which are built with INSTANCE as their table; declared
    * after them, they would get null.
    */
   private static final F0004 INSTANCE = new F0004();

   static final String TABLE_NAME = "F0004";
   static final String TABLE_PREFIX = "DT";

   public static final JDBField SYSTEM_CODE_FIELD = new JDBField(INSTANCE, "SY");

   public static final JDBField USER_CODE_FIELD = new JDBField(INSTANCE, "RT");

   public static final JDBField DESCRIPTION_FIELD = new JDBField(INSTANCE, "DL01");

   public static final JDBField CODE_TYPE_FIELD = new JDBField(INSTANCE, "CNUM");

   public static final JDBField LENGTH_FIELD = new JDBField(INSTANCE, "CDL");

   public static final JDBField[] FIELDS =
   {
      SYSTEM_CODE_FIELD,
      USER_CODE_FIELD,
      DESCRIPTION_FIELD,
      CODE_TYPE_FIELD,
      LENGTH_FIELD
   };

   /**
    * Must follow FIELDS, or the table spec would get a null array; every FIELDS entry has a
    * dictionary spec here under its alias.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(SYSTEM_CODE_FIELD, 4, 2),
      new JDBDataDictionarySpec(USER_CODE_FIELD, 2, 2),
      new JDBDataDictionarySpec(DESCRIPTION_FIELD, 30, 2),
      new JDBDataDictionarySpec(CODE_TYPE_FIELD, 1, 1),
      new JDBDataDictionarySpec(LENGTH_FIELD, 2, 9),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F0004()
   {
      super(TABLE_NAME);
   }

   public static F0004 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      // Returns the shared array itself, so a caller writing into it changes it for all later
      // callers.
      return SPECS;
   }
}
