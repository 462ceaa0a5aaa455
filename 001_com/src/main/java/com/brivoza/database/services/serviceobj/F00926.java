/*
 * Describes the role master table as a singleton with four column fields, their order in FIELDS
 * and the specs returned by getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F00926: Role master: the description of each role by language.
 */
public class F00926 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Must be declared before the field constants, which are built with it as their table.
    */
   private static final F00926 INSTANCE = new F00926();

   static final String TABLE_NAME = "F00926";
   static final String TABLE_PREFIX = "RM";

   /**
    * Same spec numbers, (10, 2), as the USER columns of F00921, F00922 and F0093.
    */
   public static final JDBField ROLE_FIELD = new JDBField(INSTANCE, "ROLE");

   public static final JDBField LANGUAGE_FIELD = new JDBField(INSTANCE, "LNGP");

   public static final JDBField DESCRIPTION_FIELD = new JDBField(INSTANCE, "DL01");

   /**
    * Column SEQ with spec numbers (5, 9), as in F0093.
    */
   public static final JDBField SEQUENCE_FIELD = new JDBField(INSTANCE, "SEQ");

   public static final JDBField[] FIELDS =
   {
      ROLE_FIELD,
      LANGUAGE_FIELD,
      DESCRIPTION_FIELD,
      SEQUENCE_FIELD
   };

   /**
    * One spec per field in FIELDS order, then the table spec, for five entries.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(ROLE_FIELD, 10, 2),
      new JDBDataDictionarySpec(LANGUAGE_FIELD, 2, 2),
      new JDBDataDictionarySpec(DESCRIPTION_FIELD, 30, 2),
      new JDBDataDictionarySpec(SEQUENCE_FIELD, 5, 9),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F00926()
   {
      super(TABLE_NAME);
   }

   public static F00926 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
