/*
 * Describes the F98611 table for the JDB layer as one shared instance. Each public JDBField binds
 * a column name to that instance, and FIELDS lists those fields in column order. SPECS pairs every
 * field with a JDBDataDictionarySpec and ends with the JDBTableSpec built from the name, the
 * prefix and FIELDS. Callers reach the table through getInstance and its layout through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F98611: Data source master: how each data source is reached.
 */
public class F98611 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Must stay above the fields: static initializers run in text order, so each JDBField below
    * receives this instance, whereas placed lower they would all be built with null.
    */
   private static final F98611 INSTANCE = new F98611();

   static final String TABLE_NAME = "F98611";
   static final String TABLE_PREFIX = "OM";

   public static final JDBField DATA_SOURCE_FIELD = new JDBField(INSTANCE, "DSNAME");

   public static final JDBField DATABASE_TYPE_FIELD = new JDBField(INSTANCE, "DBTYPE");

   public static final JDBField SERVER_FIELD = new JDBField(INSTANCE, "SERVER");

   public static final JDBField SERVER_PORT_FIELD = new JDBField(INSTANCE, "SRVPORT");

   public static final JDBField DATABASE_FIELD = new JDBField(INSTANCE, "DATABASE");

   public static final JDBField PHYSICAL_DATABASE_FIELD = new JDBField(INSTANCE, "PHYSDB");

   public static final JDBField INSTANCE_FIELD = new JDBField(INSTANCE, "INSTANCE");

   public static final JDBField OWNER_FIELD = new JDBField(INSTANCE, "OWNER");

   public static final JDBField UNICODE_FIELD = new JDBField(INSTANCE, "UNICODE");

   public static final JDBField LOB_FIELD = new JDBField(INSTANCE, "LOB");

   public static final JDBField TRANSLATE_FIELD = new JDBField(INSTANCE, "TRANSLATE");

   public static final JDBField DECIMAL_SHIFT_FIELD = new JDBField(INSTANCE, "DECSHIFT");

   public static final JDBField[] FIELDS =
   {
      DATA_SOURCE_FIELD,
      DATABASE_TYPE_FIELD,
      SERVER_FIELD,
      SERVER_PORT_FIELD,
      DATABASE_FIELD,
      PHYSICAL_DATABASE_FIELD,
      INSTANCE_FIELD,
      OWNER_FIELD,
      UNICODE_FIELD,
      LOB_FIELD,
      TRANSLATE_FIELD,
      DECIMAL_SHIFT_FIELD
   };

   /**
    * Holds one data dictionary spec per field, in FIELDS order, followed by the table spec. A
    * column added to FIELDS but not here gets no data dictionary spec in this list.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(DATA_SOURCE_FIELD, 30, 2),
      new JDBDataDictionarySpec(DATABASE_TYPE_FIELD, 1, 1),
      new JDBDataDictionarySpec(SERVER_FIELD, 30, 2),
      new JDBDataDictionarySpec(SERVER_PORT_FIELD, 5, 2),
      new JDBDataDictionarySpec(DATABASE_FIELD, 128, 2),
      new JDBDataDictionarySpec(PHYSICAL_DATABASE_FIELD, 30, 2),
      new JDBDataDictionarySpec(INSTANCE_FIELD, 30, 2),
      new JDBDataDictionarySpec(OWNER_FIELD, 30, 2),
      new JDBDataDictionarySpec(UNICODE_FIELD, 1, 1),
      new JDBDataDictionarySpec(LOB_FIELD, 1, 1),
      new JDBDataDictionarySpec(TRANSLATE_FIELD, 1, 1),
      new JDBDataDictionarySpec(DECIMAL_SHIFT_FIELD, 1, 1),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F98611()
   {
      super(TABLE_NAME);
   }

   public static F98611 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      // Hands out the shared array itself, so a caller that writes into it changes the specs every
      // later caller sees.
      return SPECS;
   }
}
