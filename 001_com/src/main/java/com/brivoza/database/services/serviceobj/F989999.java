/*
 * Describes the F989999 table as one shared JDBTable whose rows hold a spec's bytes under its
 * name, type, user and language, plus the date of the last update. SerializedSpecTable reads,
 * writes and deletes these rows. SerializedSpecDataFactory turns a row into a PObject and its key.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F989999: Serialized objects: the specs in their serialized form, by name, type, user and language.
 */
public class F989999 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F989999 INSTANCE = new F989999();

   static final String TABLE_NAME = "F989999";
   static final String TABLE_PREFIX = "WB";

   public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBNM");

   public static final JDBField OBJECT_TYPE_FIELD = new JDBField(INSTANCE, "OBJTYP");

   public static final JDBField USER_FIELD = new JDBField(INSTANCE, "USER");

   public static final JDBField LANGUAGE_FIELD = new JDBField(INSTANCE, "LNGP");

   /**
    * SerializedSpecDataFactory reads this column as a byte array, and SerializedSpecTable.putSpec
    * writes PObject.getBytes into it.
    */
   public static final JDBField SERIALIZED_OBJECT_FIELD = new JDBField(INSTANCE, "JPO");

   /**
    * SerializedSpecTable.putSpec sets this to the current date, and SerializedSpecDataFactory does
    * not read it.
    */
   public static final JDBField DATE_UPDATED_FIELD = new JDBField(INSTANCE, "UPMJ");

   public static final JDBField[] FIELDS =
   {
      OBJECT_NAME_FIELD,
      OBJECT_TYPE_FIELD,
      USER_FIELD,
      LANGUAGE_FIELD,
      SERIALIZED_OBJECT_FIELD,
      DATE_UPDATED_FIELD
   };

   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(OBJECT_NAME_FIELD, 100, 2),
      new JDBDataDictionarySpec(OBJECT_TYPE_FIELD, 20, 2),
      new JDBDataDictionarySpec(USER_FIELD, 10, 2),
      new JDBDataDictionarySpec(LANGUAGE_FIELD, 2, 2),
      new JDBDataDictionarySpec(SERIALIZED_OBJECT_FIELD, 30000, 17),
      new JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6, 11),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F989999()
   {
      super(TABLE_NAME);
   }

   public static F989999 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
