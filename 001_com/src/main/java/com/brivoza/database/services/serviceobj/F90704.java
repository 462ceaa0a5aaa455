/*
 * Defines the ten-column table F90704 as one shared instance whose column handles all refer back
 * to it. Its prefix "EV" is also used by F90703, and both tables start with an EUID column given
 * the same pair, 50 and 2. Static fields are initialized top to bottom, so INSTANCE, the columns,
 * FIELDS and SPECS must keep this order.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F90704: Event delivery state of each event.
 */
public class F90704 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F90704 INSTANCE = new F90704();

   /**
    * Inlined as a constant, which is why the constructor can read it while INSTANCE is still being
    * created earlier in the static initializer.
    */
   static final String TABLE_NAME = "F90704";
   static final String TABLE_PREFIX = "EV";

   public static final JDBField EUID_FIELD = new JDBField(INSTANCE, "EUID");

   public static final JDBField PROTYPE_FIELD = new JDBField(INSTANCE, "PROTYPE");

   public static final JDBField DESTIN_FIELD = new JDBField(INSTANCE, "DESTIN");

   public static final JDBField RECTIME_FIELD = new JDBField(INSTANCE, "RECTIME");

   public static final JDBField RECSTATE_FIELD = new JDBField(INSTANCE, "RECSTATE");

   public static final JDBField SNTTIME_FIELD = new JDBField(INSTANCE, "SNTTIME");

   public static final JDBField SNDDATE_FIELD = new JDBField(INSTANCE, "SNDDATE");

   public static final JDBField EXPIRES_FIELD = new JDBField(INSTANCE, "EXPIRES");

   public static final JDBField SNTSTATE_FIELD = new JDBField(INSTANCE, "SNTSTATE");

   public static final JDBField TIMEOUT_FIELD = new JDBField(INSTANCE, "TIMEOUT");

   /**
    * Fixes the column order passed to JDBTableSpec, and matches the order of the specs below.
    */
   public static final JDBField[] FIELDS =
   {
      EUID_FIELD,
      PROTYPE_FIELD,
      DESTIN_FIELD,
      RECTIME_FIELD,
      RECSTATE_FIELD,
      SNTTIME_FIELD,
      SNDDATE_FIELD,
      EXPIRES_FIELD,
      SNTSTATE_FIELD,
      TIMEOUT_FIELD
   };

   /**
    * RECTIME, SNTTIME, TIMEOUT and EXPIRES all carry 11 and 9, the two state columns carry 2 and
    * 9, and SNDDATE is the only entry here with 6 and 11.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(EUID_FIELD, 50, 2),
      new JDBDataDictionarySpec(PROTYPE_FIELD, 10, 2),
      new JDBDataDictionarySpec(DESTIN_FIELD, 128, 2),
      new JDBDataDictionarySpec(RECTIME_FIELD, 11, 9),
      new JDBDataDictionarySpec(RECSTATE_FIELD, 2, 9),
      new JDBDataDictionarySpec(SNTTIME_FIELD, 11, 9),
      new JDBDataDictionarySpec(SNDDATE_FIELD, 6, 11),
      new JDBDataDictionarySpec(EXPIRES_FIELD, 11, 9),
      new JDBDataDictionarySpec(SNTSTATE_FIELD, 2, 9),
      new JDBDataDictionarySpec(TIMEOUT_FIELD, 11, 9),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F90704()
   {
      super(TABLE_NAME);
   }

   public static F90704 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
