/*
 * Declares table F98305V and its three columns as one shared instance; its OBNM and VERS columns
 * carry the same numbers as F9860's OBNM and F983051's VERS.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F98305V: Version detail: which report versions are out of date.
 */
public class F98305V extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Must be initialized before the JDBField constants that store it.
    */
   private static final F98305V INSTANCE = new F98305V();

   static final String TABLE_NAME = "F98305V";
   static final String TABLE_PREFIX = "VV";

   public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBNM");

   public static final JDBField VERSION_NAME_FIELD = new JDBField(INSTANCE, "VERS");

   public static final JDBField DIRTY_FLAG_FIELD = new JDBField(INSTANCE, "DIRTY");

   public static final JDBField[] FIELDS =
   {
      OBJECT_NAME_FIELD,
      VERSION_NAME_FIELD,
      DIRTY_FLAG_FIELD
   };

   /**
    * DIRTY is the only 1-and-1 entry; the spec list follows FIELDS order and ends with the table
    * spec.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(OBJECT_NAME_FIELD, 10, 2),
      new JDBDataDictionarySpec(VERSION_NAME_FIELD, 10, 2),
      new JDBDataDictionarySpec(DIRTY_FLAG_FIELD, 1, 1),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F98305V()
   {
      super(TABLE_NAME);
   }

   public static F98305V getInstance()
   {
      return INSTANCE;
   }

   /**
    * Returns the live array shared by all callers, not a copy.
    */
   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
