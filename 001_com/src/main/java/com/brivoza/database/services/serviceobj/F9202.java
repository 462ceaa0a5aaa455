/*
 * Declares the six-column table F9202 as one shared instance. Its column handles are bound to
 * INSTANCE as they are created, gathered into FIELDS and then described by SPECS, which is why
 * these declarations must stay in this order.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F9202: Data dictionary text: the row and column descriptions of data items by language.
 */
public class F9202 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F9202 INSTANCE = new F9202();

   static final String TABLE_NAME = "F9202";
   static final String TABLE_PREFIX = "FR";

   /**
    * Named DTAI_FIELD, as in F9203, while F9200, F9207 and F9210 call their DTAI column
    * DATA_ITEM_FIELD; code that works with several of these tables must use each class's own name.
    */
   public static final JDBField DTAI_FIELD = new JDBField(INSTANCE, "DTAI");

   public static final JDBField LANGUAGE_FIELD = new JDBField(INSTANCE, "LNGP");

   public static final JDBField SYR_FIELD = new JDBField(INSTANCE, "SYR");

   public static final JDBField ROW_DESCRIPTION_FIELD = new JDBField(INSTANCE, "OWDI");

   public static final JDBField COLUMN_TITLE1_DESCRIPTION_FIELD = new JDBField(INSTANCE, "CH1");

   public static final JDBField COLUMN_TITLE2_DESCRIPTION_FIELD = new JDBField(INSTANCE, "CH2");

   public static final JDBField[] FIELDS =
   {
      DTAI_FIELD,
      LANGUAGE_FIELD,
      SYR_FIELD,
      ROW_DESCRIPTION_FIELD,
      COLUMN_TITLE1_DESCRIPTION_FIELD,
      COLUMN_TITLE2_DESCRIPTION_FIELD
   };

   /**
    * The two column titles share 20 and 2, the row description has 40 and 2, and every column here
    * carries 2 as its second number.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(DTAI_FIELD, 10, 2),
      new JDBDataDictionarySpec(LANGUAGE_FIELD, 2, 2),
      new JDBDataDictionarySpec(SYR_FIELD, 4, 2),
      new JDBDataDictionarySpec(ROW_DESCRIPTION_FIELD, 40, 2),
      new JDBDataDictionarySpec(COLUMN_TITLE1_DESCRIPTION_FIELD, 20, 2),
      new JDBDataDictionarySpec(COLUMN_TITLE2_DESCRIPTION_FIELD, 20, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F9202()
   {
      super(TABLE_NAME);
   }

   public static F9202 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
