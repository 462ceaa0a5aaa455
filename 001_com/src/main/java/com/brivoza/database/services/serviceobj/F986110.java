/*
 * Describes the F986110 table as a single shared JDBTable: fourteen JDBFields bound to that
 * instance and the FIELDS array in column order. SPECS gives each field a JDBDataDictionarySpec
 * and closes with the JDBTableSpec of name, prefix and FIELDS. Submission and last activity each
 * take a separate date column and time column, and SRVBLOBA ends the list.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F986110: Job control status master: the report jobs submitted to the enterprise servers, by
 * server and job number, with their user, status and output.
 */
public class F986110 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Kept above the fields because static initializers run in text order. Each JDBField needs this
    * instance at the moment it is built, and would otherwise get null.
    */
   private static final F986110 INSTANCE = new F986110();

   static final String TABLE_NAME = "F986110";
   static final String TABLE_PREFIX = "JC";

   public static final JDBField JOB_NUMBER_FIELD = new JDBField(INSTANCE, "JOBNBR");

   public static final JDBField SERVER_FIELD = new JDBField(INSTANCE, "EXEHOST");

   public static final JDBField USER_FIELD = new JDBField(INSTANCE, "USER");

   public static final JDBField FILE_NAME_FIELD = new JDBField(INSTANCE, "FNDFUF2");

   public static final JDBField FUNCTION_FIELD = new JDBField(INSTANCE, "FUNO");

   public static final JDBField STATUS_FIELD = new JDBField(INSTANCE, "JOBSTS");

   public static final JDBField QUEUE_FIELD = new JDBField(INSTANCE, "JOBQUE");

   public static final JDBField PRIORITY_FIELD = new JDBField(INSTANCE, "JOBPTY");

   public static final JDBField PRINT_QUEUE_FIELD = new JDBField(INSTANCE, "PRTQ");

   public static final JDBField SUBMIT_DATE_FIELD = new JDBField(INSTANCE, "SBMDATE");

   public static final JDBField SUBMIT_TIME_FIELD = new JDBField(INSTANCE, "SBMTIME");

   public static final JDBField ACTIVITY_DATE_FIELD = new JDBField(INSTANCE, "ACTDATE");

   public static final JDBField ACTIVITY_TIME_FIELD = new JDBField(INSTANCE, "ACTTIME");

   public static final JDBField SERVER_BLOB_FIELD = new JDBField(INSTANCE, "SRVBLOBA");

   /**
    * Sets the column order used by the JDBTableSpec in SPECS. SPECS lists its data dictionary
    * specs in the same order, so both lists change together.
    */
   public static final JDBField[] FIELDS =
   {
      JOB_NUMBER_FIELD,
      SERVER_FIELD,
      USER_FIELD,
      FILE_NAME_FIELD,
      FUNCTION_FIELD,
      STATUS_FIELD,
      QUEUE_FIELD,
      PRIORITY_FIELD,
      PRINT_QUEUE_FIELD,
      SUBMIT_DATE_FIELD,
      SUBMIT_TIME_FIELD,
      ACTIVITY_DATE_FIELD,
      ACTIVITY_TIME_FIELD,
      SERVER_BLOB_FIELD
   };

   /**
    * One data dictionary spec per field, then the table spec last.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(JOB_NUMBER_FIELD, 8, 9),
      new JDBDataDictionarySpec(SERVER_FIELD, 15, 2),
      new JDBDataDictionarySpec(USER_FIELD, 10, 2),
      new JDBDataDictionarySpec(FILE_NAME_FIELD, 50, 2),
      new JDBDataDictionarySpec(FUNCTION_FIELD, 4, 2),
      new JDBDataDictionarySpec(STATUS_FIELD, 1, 1),
      new JDBDataDictionarySpec(QUEUE_FIELD, 10, 2),
      new JDBDataDictionarySpec(PRIORITY_FIELD, 1, 1),
      new JDBDataDictionarySpec(PRINT_QUEUE_FIELD, 30, 2),
      new JDBDataDictionarySpec(SUBMIT_DATE_FIELD, 6, 11),
      new JDBDataDictionarySpec(SUBMIT_TIME_FIELD, 6, 9),
      new JDBDataDictionarySpec(ACTIVITY_DATE_FIELD, 6, 11),
      new JDBDataDictionarySpec(ACTIVITY_TIME_FIELD, 6, 9),
      new JDBDataDictionarySpec(SERVER_BLOB_FIELD, 30000, 17),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F986110()
   {
      // Private, so INSTANCE is the only F986110 and every field refers to it.
      super(TABLE_NAME);
   }

   public static F986110 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      // Returns the shared array rather than a copy, so any write into it is seen by every caller.
      return SPECS;
   }
}
