/*
 * Declares the F9500001 configuration table: 20 columns as JDBField constants on the single
 * instance, and the specs JDBBootstrapSpecMap reads through getSpecs. CFRConfigLookupService
 * passes the instance to its base service. Its selection factory always compares CFRCD, and
 * compares PATHCD, ENHV, OBNM, FMNM, EVENT and DATP only when its key holds a value.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F9500001: 21 CFR Part 11 configuration: auditing and electronic signatures by configuration code.
 */
public class F9500001 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Must be built before the JDBField constants that reference it, since static fields initialize
    * top to bottom.
    */
   private static final F9500001 INSTANCE = new F9500001();

   static final String TABLE_NAME = "F9500001";
   static final String TABLE_PREFIX = "FC";

   /**
    * The one column compared in every CFRConfigLookupService query, even when the code passed in
    * is null.
    */
   public static final JDBField CONFIG_CODE_FIELD = new JDBField(INSTANCE, "CFRCD");

   /**
    * Set only by the lookup by configuration code and path code.
    */
   public static final JDBField PATHCODE_FIELD = new JDBField(INSTANCE, "PATHCD");

   public static final JDBField ENVIRONMENT_FIELD = new JDBField(INSTANCE, "ENHV");

   /**
    * Holds a table name for audit lookups (code "5") and an application name for the
    * signature-settings lookup.
    */
   public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBNM");

   public static final JDBField FORM_OR_VERSION_FIELD = new JDBField(INSTANCE, "FMNM");

   public static final JDBField EVENT_FIELD = new JDBField(INSTANCE, "EVENT");

   /**
    * Set only by getAuditSettings, together with OBNM and code "5".
    */
   public static final JDBField DATASOURCE_FIELD = new JDBField(INSTANCE, "DATP");

   public static final JDBField AUDITING_ENABLED_FIELD = new JDBField(INSTANCE, "AUDEN");

   public static final JDBField TOGGLE_FIELD = new JDBField(INSTANCE, "TGGL");

   public static final JDBField NUMBER_SIGNATURE_FIELD = new JDBField(INSTANCE, "NUMSIG");

   public static final JDBField ROLE_ONE_FIELD = new JDBField(INSTANCE, "ROLE1");

   public static final JDBField ROLE_TWO_FIELD = new JDBField(INSTANCE, "ROLE2");

   public static final JDBField DEFAULT_USER_FIELD = new JDBField(INSTANCE, "DFUSER");

   public static final JDBField DEFAULTUSER_PREPOPULATED_FIELD = new JDBField(INSTANCE, "DFPRE");

   public static final JDBField EXCLUDE_SIGNATURE_FIELD = new JDBField(INSTANCE, "EXSIG");

   public static final JDBField REALTIME_REPORT_FIELD = new JDBField(INSTANCE, "RTRPT");

   public static final JDBField REASON_CODE1_FIELD = new JDBField(INSTANCE, "RSN1");

   public static final JDBField REASON_CODE2_FIELD = new JDBField(INSTANCE, "RSN2");

   public static final JDBField SHADOW_TABLE_FIELD = new JDBField(INSTANCE, "SHTBL");

   public static final JDBField TEXT_MESSAGE_FIELD = new JDBField(INSTANCE, "TXMSG");

   /**
    * Twenty columns; each must have a dictionary spec below, or its composite item in
    * JDBBootstrapSpecMap is null.
    */
   public static final JDBField[] FIELDS =
   {
      CONFIG_CODE_FIELD,
      PATHCODE_FIELD,
      ENVIRONMENT_FIELD,
      OBJECT_NAME_FIELD,
      FORM_OR_VERSION_FIELD,
      EVENT_FIELD,
      DATASOURCE_FIELD,
      AUDITING_ENABLED_FIELD,
      TOGGLE_FIELD,
      NUMBER_SIGNATURE_FIELD,
      ROLE_ONE_FIELD,
      ROLE_TWO_FIELD,
      DEFAULT_USER_FIELD,
      DEFAULTUSER_PREPOPULATED_FIELD,
      EXCLUDE_SIGNATURE_FIELD,
      REALTIME_REPORT_FIELD,
      REASON_CODE1_FIELD,
      REASON_CODE2_FIELD,
      SHADOW_TABLE_FIELD,
      TEXT_MESSAGE_FIELD
   };

   /**
    * Twenty dictionary specs in the same order as FIELDS, then the table spec, 21 objects;
    * declared after FIELDS so the table spec does not see null.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(CONFIG_CODE_FIELD, 10, 2),
      new JDBDataDictionarySpec(PATHCODE_FIELD, 10, 2),
      new JDBDataDictionarySpec(ENVIRONMENT_FIELD, 10, 2),
      new JDBDataDictionarySpec(OBJECT_NAME_FIELD, 10, 2),
      new JDBDataDictionarySpec(FORM_OR_VERSION_FIELD, 10, 2),
      new JDBDataDictionarySpec(EVENT_FIELD, 30, 2),
      new JDBDataDictionarySpec(DATASOURCE_FIELD, 30, 2),
      new JDBDataDictionarySpec(AUDITING_ENABLED_FIELD, 1, 9),
      new JDBDataDictionarySpec(TOGGLE_FIELD, 1, 15),
      new JDBDataDictionarySpec(NUMBER_SIGNATURE_FIELD, 2, 15),
      new JDBDataDictionarySpec(ROLE_ONE_FIELD, 10, 2),
      new JDBDataDictionarySpec(ROLE_TWO_FIELD, 10, 2),
      new JDBDataDictionarySpec(DEFAULT_USER_FIELD, 1, 15),
      new JDBDataDictionarySpec(DEFAULTUSER_PREPOPULATED_FIELD, 1, 15),
      new JDBDataDictionarySpec(EXCLUDE_SIGNATURE_FIELD, 1, 9),
      new JDBDataDictionarySpec(REALTIME_REPORT_FIELD, 1, 1),
      new JDBDataDictionarySpec(REASON_CODE1_FIELD, 3, 9),
      new JDBDataDictionarySpec(REASON_CODE2_FIELD, 3, 9),
      new JDBDataDictionarySpec(SHADOW_TABLE_FIELD, 10, 2),
      new JDBDataDictionarySpec(TEXT_MESSAGE_FIELD, 80, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F9500001()
   {
      // TABLE_NAME is a compile-time constant, so super receives "F9500001" even though INSTANCE
      // is created before the other statics.
      super(TABLE_NAME);
   }

   public static F9500001 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      // Returned without copying; callers share the array.
      return SPECS;
   }
}
