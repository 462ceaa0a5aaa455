/*
 * Declares table F9651 and its four columns as one shared instance, in the same pattern as F96511,
 * which shares its prefix and its MKEY, DETTYP and PORTNUM columns with identical numbers.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F9651: Machine detail: the services and ports of each machine.
 */
public class F9651 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F9651 INSTANCE = new F9651();

   static final String TABLE_NAME = "F9651";
   static final String TABLE_PREFIX = "MD";

   public static final JDBField MACHINE_KEY_FIELD = new JDBField(INSTANCE, "MKEY");

   public static final JDBField MACHINE_DETAIL_TYPE_FIELD = new JDBField(INSTANCE, "DETTYP");

   public static final JDBField MACHINE_DETAIL_RECORD_NAME_FIELD = new JDBField(INSTANCE, "MDRN");

   public static final JDBField PORT_NUMBER_FIELD = new JDBField(INSTANCE, "PORTNUM");

   /**
    * The order here fixes the column order given to JDBTableSpec.
    */
   public static final JDBField[] FIELDS =
   {
      MACHINE_KEY_FIELD,
      MACHINE_DETAIL_TYPE_FIELD,
      MACHINE_DETAIL_RECORD_NAME_FIELD,
      PORT_NUMBER_FIELD
   };

   /**
    * MKEY has 15 and 2, DETTYP and PORTNUM both end in 9, and MDRN has 30 and 2; the JDBTableSpec
    * comes last and needs FIELDS already set.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(MACHINE_KEY_FIELD, 15, 2),
      new JDBDataDictionarySpec(MACHINE_DETAIL_TYPE_FIELD, 2, 9),
      new JDBDataDictionarySpec(MACHINE_DETAIL_RECORD_NAME_FIELD, 30, 2),
      new JDBDataDictionarySpec(PORT_NUMBER_FIELD, 5, 9),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F9651()
   {
      super(TABLE_NAME);
   }

   public static F9651 getInstance()
   {
      return INSTANCE;
   }

   /**
    * Callers receive the shared array, so a write by one caller reaches all the others.
    */
   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
