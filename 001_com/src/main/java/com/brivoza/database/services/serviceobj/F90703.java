/*
 * Describes table F90703 and its three columns as a shared singleton, built in declaration order
 * so INSTANCE exists before its fields and FIELDS before SPECS.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F90703: Event contracts: the format and data records of each event.
 */
public class F90703 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F90703 INSTANCE = new F90703();

   static final String TABLE_NAME = "F90703";
   static final String TABLE_PREFIX = "EV";

   public static final JDBField EUID_FIELD = new JDBField(INSTANCE, "EUID");

   public static final JDBField NUMPART_FIELD = new JDBField(INSTANCE, "NUMPART");

   public static final JDBField EDATA_FIELD = new JDBField(INSTANCE, "EDATA");

   public static final JDBField[] FIELDS =
   {
      EUID_FIELD,
      NUMPART_FIELD,
      EDATA_FIELD
   };

   /**
    * The final JDBTableSpec reads FIELDS, so FIELDS must stay above this array; EDATA's pair,
    * 30000 and 17, differs from both other entries here.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(EUID_FIELD, 50, 2),
      new JDBDataDictionarySpec(NUMPART_FIELD, 5, 9),
      new JDBDataDictionarySpec(EDATA_FIELD, 30000, 17),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F90703()
   {
      super(TABLE_NAME);
   }

   public static F90703 getInstance()
   {
      return INSTANCE;
   }

   /**
    * Hands out the shared array itself; changes made by one caller stay visible to every later
    * caller.
    */
   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
