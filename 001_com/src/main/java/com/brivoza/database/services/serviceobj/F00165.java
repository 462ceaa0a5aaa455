/*
 * Describes the media object storage table as one shared instance with eleven column fields.
 * FIELDS fixes their order, and SPECS repeats that order with a JDBDataDictionarySpec per field
 * before the closing JDBTableSpec. Callers reach the table through getInstance, the field
 * constants and getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F00165: Media object storage: the media objects attached to records.
 */
public class F00165 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Built ahead of the fields below, which take it as their table while the static initializers
    * run top to bottom.
    */
   private static final F00165 INSTANCE = new F00165();

   static final String TABLE_NAME = "F00165";
   static final String TABLE_PREFIX = "GD";

   public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBNM");

   public static final JDBField TEXT_KEY_FIELD = new JDBField(INSTANCE, "TXKY");

   /**
    * The column is MOSEQN, unlike the SEQ that F00926 and F0093 use for sequences, though the spec
    * numbers (5, 9) are the same.
    */
   public static final JDBField SEQUENCE_FIELD = new JDBField(INSTANCE, "MOSEQN");

   public static final JDBField GTMOTYPE_FIELD = new JDBField(INSTANCE, "GTMOTYPE");

   public static final JDBField GTITNM_FIELD = new JDBField(INSTANCE, "GTITNM");

   public static final JDBField QUEUE_NAME_FIELD = new JDBField(INSTANCE, "QUNAM");

   public static final JDBField FILE_NAME_FIELD = new JDBField(INSTANCE, "GTFILENM");

   /**
    * The only column here with spec numbers (30000, 17); TEXT_KEY_FIELD and FILE_NAME_FIELD share
    * (254, 2).
    */
   public static final JDBField TEXT_FIELD = new JDBField(INSTANCE, "TXFT");

   public static final JDBField USER_FIELD = new JDBField(INSTANCE, "USER");

   /**
    * The date and time of the last update are separate columns with different spec numbers, (6,
    * 11) and (6, 9).
    */
   public static final JDBField DATE_UPDATED_FIELD = new JDBField(INSTANCE, "UPMJ");

   public static final JDBField TIME_UPDATED_FIELD = new JDBField(INSTANCE, "TDAY");

   public static final JDBField[] FIELDS =
   {
      OBJECT_NAME_FIELD,
      TEXT_KEY_FIELD,
      SEQUENCE_FIELD,
      GTMOTYPE_FIELD,
      GTITNM_FIELD,
      QUEUE_NAME_FIELD,
      FILE_NAME_FIELD,
      TEXT_FIELD,
      USER_FIELD,
      DATE_UPDATED_FIELD,
      TIME_UPDATED_FIELD
   };

   /**
    * Twelve entries: eleven field specs in FIELDS order, then the table spec.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(OBJECT_NAME_FIELD, 10, 2),
      new JDBDataDictionarySpec(TEXT_KEY_FIELD, 254, 2),
      new JDBDataDictionarySpec(SEQUENCE_FIELD, 5, 9),
      new JDBDataDictionarySpec(GTMOTYPE_FIELD, 1, 1),
      new JDBDataDictionarySpec(GTITNM_FIELD, 30, 2),
      new JDBDataDictionarySpec(QUEUE_NAME_FIELD, 30, 2),
      new JDBDataDictionarySpec(FILE_NAME_FIELD, 254, 2),
      new JDBDataDictionarySpec(TEXT_FIELD, 30000, 17),
      new JDBDataDictionarySpec(USER_FIELD, 10, 2),
      new JDBDataDictionarySpec(DATE_UPDATED_FIELD, 6, 11),
      new JDBDataDictionarySpec(TIME_UPDATED_FIELD, 6, 9),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F00165()
   {
      super(TABLE_NAME);
   }

   public static F00165 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
