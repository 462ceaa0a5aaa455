/*
 * Declares table F9200 and its three columns as one shared instance, exposing the columns as
 * constants and the spec array through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F9200: Data dictionary master: the data items and their system code.
 */
public class F9200 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F9200 INSTANCE = new F9200();

   /**
    * A compile-time constant, so super(TABLE_NAME) gets the real name even though the constructor
    * runs before this declaration is reached during class initialization.
    */
   static final String TABLE_NAME = "F9200";
   static final String TABLE_PREFIX = "FR";

   public static final JDBField DATA_ITEM_FIELD = new JDBField(INSTANCE, "DTAI");

   public static final JDBField SYSTEM_CODE_FIELD = new JDBField(INSTANCE, "SY");

   public static final JDBField GLOSSARY_FIELD = new JDBField(INSTANCE, "GG");

   public static final JDBField[] FIELDS =
   {
      DATA_ITEM_FIELD,
      SYSTEM_CODE_FIELD,
      GLOSSARY_FIELD
   };

   /**
    * One spec per column in FIELDS order, then the table spec; "FR" is also the prefix of F9202,
    * F9203 and F9210.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(DATA_ITEM_FIELD, 10, 2),
      new JDBDataDictionarySpec(SYSTEM_CODE_FIELD, 4, 2),
      new JDBDataDictionarySpec(GLOSSARY_FIELD, 2, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F9200()
   {
      super(TABLE_NAME);
   }

   public static F9200 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
