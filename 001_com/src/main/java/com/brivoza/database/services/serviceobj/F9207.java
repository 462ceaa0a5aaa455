/*
 * Declares the two-column table F9207 as a shared singleton with its column constants and spec
 * array.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F9207: Data dictionary error messages: the level of each error data item.
 */
public class F9207 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F9207 INSTANCE = new F9207();

   static final String TABLE_NAME = "F9207";
   /**
    * Its prefix "FE" differs from the "FR" used by F9200, F9202, F9203 and F9210.
    */
   static final String TABLE_PREFIX = "FE";

   public static final JDBField DATA_ITEM_FIELD = new JDBField(INSTANCE, "DTAI");

   public static final JDBField ERROR_LEVEL_FIELD = new JDBField(INSTANCE, "ERRLVL");

   public static final JDBField[] FIELDS =
   {
      DATA_ITEM_FIELD,
      ERROR_LEVEL_FIELD
   };

   /**
    * DTAI gets 10 and 2 here, the same pair as in F9200 and F9210; ERRLVL gets 1 and 1.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(DATA_ITEM_FIELD, 10, 2),
      new JDBDataDictionarySpec(ERROR_LEVEL_FIELD, 1, 1),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F9207()
   {
      super(TABLE_NAME);
   }

   public static F9207 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
