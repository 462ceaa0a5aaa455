/*
 * Describes the F989998 table as one shared JDBTable whose rows pair a spec (OBNM, OBJTYP) with a
 * spec it references (ROBNM, ROBJTYP). CrossRefTable writes and deletes these rows, and
 * CrossRefSelectByOIDSelectionFactory selects them by the first pair. AppCrossRefDataFactory reads
 * that first pair back into a SpecReference.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F989998: Serialized object cross references: which specs each spec is built from.
 */
public class F989998 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F989998 INSTANCE = new F989998();

   static final String TABLE_NAME = "F989998";
   static final String TABLE_PREFIX = "WC";

   /**
    * A separate field from F989999.OBJECT_NAME_FIELD despite the same column name, because it is
    * bound to this table's instance.
    */
   public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBNM");

   public static final JDBField OBJECT_TYPE_FIELD = new JDBField(INSTANCE, "OBJTYP");

   public static final JDBField REFERENCED_OBJECT_NAME_FIELD = new JDBField(INSTANCE, "ROBNM");

   public static final JDBField REFERENCED_OBJECT_TYPE_FIELD = new JDBField(INSTANCE, "ROBJTYP");

   public static final JDBField[] FIELDS =
   {
      OBJECT_NAME_FIELD,
      OBJECT_TYPE_FIELD,
      REFERENCED_OBJECT_NAME_FIELD,
      REFERENCED_OBJECT_TYPE_FIELD
   };

   /**
    * One data dictionary spec per field in FIELDS order, then the table spec.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(OBJECT_NAME_FIELD, 100, 2),
      new JDBDataDictionarySpec(OBJECT_TYPE_FIELD, 20, 2),
      new JDBDataDictionarySpec(REFERENCED_OBJECT_NAME_FIELD, 100, 2),
      new JDBDataDictionarySpec(REFERENCED_OBJECT_TYPE_FIELD, 20, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F989998()
   {
      super(TABLE_NAME);
   }

   public static F989998 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
