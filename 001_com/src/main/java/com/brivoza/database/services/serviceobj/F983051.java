/*
 * Declares table F983051 and its four columns as one shared instance, reached through getInstance,
 * with specs reached through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F983051: Versions: the versions of each batch report.
 */
public class F983051 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F983051 INSTANCE = new F983051();

   static final String TABLE_NAME = "F983051";
   static final String TABLE_PREFIX = "VR";

   /**
    * Bound to column PID, and DESCRIPTION_FIELD below to JD; these constant names do not echo the
    * codes.
    */
   public static final JDBField REPORT_NAME_FIELD = new JDBField(INSTANCE, "PID");

   public static final JDBField VERSION_NAME_FIELD = new JDBField(INSTANCE, "VERS");

   public static final JDBField VCC2_FIELD = new JDBField(INSTANCE, "VCC2");

   public static final JDBField DESCRIPTION_FIELD = new JDBField(INSTANCE, "JD");

   public static final JDBField[] FIELDS =
   {
      REPORT_NAME_FIELD,
      VERSION_NAME_FIELD,
      VCC2_FIELD,
      DESCRIPTION_FIELD
   };

   /**
    * VCC2 alone carries 1 and 1; the report and version columns have 10 and 2, and JD has 50 and
    * 2.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(REPORT_NAME_FIELD, 10, 2),
      new JDBDataDictionarySpec(VERSION_NAME_FIELD, 10, 2),
      new JDBDataDictionarySpec(VCC2_FIELD, 1, 1),
      new JDBDataDictionarySpec(DESCRIPTION_FIELD, 50, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   /**
    * The name passed up is a compile-time constant, so it is available even though this
    * constructor runs while INSTANCE is being initialized.
    */
   private F983051()
   {
      super(TABLE_NAME);
   }

   public static F983051 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
