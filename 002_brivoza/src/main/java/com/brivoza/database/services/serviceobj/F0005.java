/*
 * Declares the F0005 table, its nine columns as JDBField constants on the single instance, and the
 * specs that JDBBootstrapSpecMap reads through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F0005: UDC values: the values of each user defined code list, with their descriptions.
 */
public class F0005 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Must come before the JDBField constants, which take INSTANCE as their table; below them they
    * would receive null.
    */
   private static final F0005 INSTANCE = new F0005();

   static final String TABLE_NAME = "F0005";
   static final String TABLE_PREFIX = "DR";

   /**
    * SY, RT and DL01 carry the same numbers as in F0004. F0004 comes first in
    * JDBBootstrapSpecMap's list, so the shared dictionary keeps F0004's entries, while F0005's
    * composite uses its own.
    */
   public static final JDBField SYSTEM_CODE_FIELD = new JDBField(INSTANCE, "SY");

   public static final JDBField USER_CODE_FIELD = new JDBField(INSTANCE, "RT");

   public static final JDBField VALUE_FIELD = new JDBField(INSTANCE, "KY");

   public static final JDBField LANGUAGE_CODE_FIELD = new JDBField(INSTANCE, "LNGP");

   public static final JDBField DESCRIPTION_FIELD = new JDBField(INSTANCE, "DL01");

   public static final JDBField DESCRIPTION2_FIELD = new JDBField(INSTANCE, "DL02");

   public static final JDBField SPECIAL_HANDLING_CODE_FIELD = new JDBField(INSTANCE, "SPHD");

   public static final JDBField UDC_OWNERSHIP_CODE_FIELD = new JDBField(INSTANCE, "UDCO");

   public static final JDBField HARDCODED_FLAG_FIELD = new JDBField(INSTANCE, "HRDC");

   public static final JDBField[] FIELDS =
   {
      SYSTEM_CODE_FIELD,
      USER_CODE_FIELD,
      VALUE_FIELD,
      LANGUAGE_CODE_FIELD,
      DESCRIPTION_FIELD,
      DESCRIPTION2_FIELD,
      SPECIAL_HANDLING_CODE_FIELD,
      UDC_OWNERSHIP_CODE_FIELD,
      HARDCODED_FLAG_FIELD
   };

   /**
    * Nine dictionary specs, one per FIELDS entry in the same order, then the table spec; it must
    * follow FIELDS or the table spec would see null.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(SYSTEM_CODE_FIELD, 4, 2),
      new JDBDataDictionarySpec(USER_CODE_FIELD, 2, 2),
      new JDBDataDictionarySpec(VALUE_FIELD, 10, 2),
      new JDBDataDictionarySpec(LANGUAGE_CODE_FIELD, 2, 2),
      new JDBDataDictionarySpec(DESCRIPTION_FIELD, 30, 2),
      new JDBDataDictionarySpec(DESCRIPTION2_FIELD, 30, 2),
      new JDBDataDictionarySpec(SPECIAL_HANDLING_CODE_FIELD, 10, 2),
      new JDBDataDictionarySpec(UDC_OWNERSHIP_CODE_FIELD, 4, 2),
      new JDBDataDictionarySpec(HARDCODED_FLAG_FIELD, 1, 1),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F0005()
   {
      super(TABLE_NAME);
   }

   public static F0005 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      // The array is returned as is, not copied.
      return SPECS;
   }
}
