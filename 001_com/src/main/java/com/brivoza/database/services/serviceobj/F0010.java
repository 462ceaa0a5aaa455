/*
 * Describes the company constants table to the database layer as a singleton with three column
 * fields, their order in FIELDS and the specs that getSpecs returns.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F0010: Company constants: the name and the currency conversion setting of each company.
 */
public class F0010 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Created before the field constants so they receive it as their table instead of null.
    */
   private static final F0010 INSTANCE = new F0010();

   static final String TABLE_NAME = "F0010";
   static final String TABLE_PREFIX = "CC";

   /**
    * Same column name and spec numbers, (5, 2), as COMPANY_FIELD in F00921.
    */
   public static final JDBField COMPANY_FIELD = new JDBField(INSTANCE, "CO");

   public static final JDBField NAME_FIELD = new JDBField(INSTANCE, "NAME");

   public static final JDBField CURRENCY_CONVERSION_FIELD = new JDBField(INSTANCE, "CRYR");

   public static final JDBField[] FIELDS =
   {
      COMPANY_FIELD,
      NAME_FIELD,
      CURRENCY_CONVERSION_FIELD
   };

   /**
    * One spec per field in FIELDS order, then the JDBTableSpec, for four entries.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(COMPANY_FIELD, 5, 2),
      new JDBDataDictionarySpec(NAME_FIELD, 30, 2),
      new JDBDataDictionarySpec(CURRENCY_CONVERSION_FIELD, 1, 1),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F0010()
   {
      super(TABLE_NAME);
   }

   public static F0010 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
