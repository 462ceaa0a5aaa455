/*
 * Declares the F0092 user profile table: 23 columns as JDBField constants bound to the single
 * instance, and the dictionary and table specs returned by getSpecs. JDBBootstrapSpecMap calls
 * getSpecs through reflection to build the table, composite and dictionary entries. That lets
 * F0092 be read before serialized specs exist.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F0092: Library list (user profiles): the address book number of each user, with the menu, queues,
 * priorities, logging, masks, type and start-up settings of the profile.
 */
public class F0092 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Static initializers run in textual order, so INSTANCE must be built before the JDBField
    * constants that reference it; moved below them, each field would get a null table.
    */
   private static final F0092 INSTANCE = new F0092();

   static final String TABLE_NAME = "F0092";
   static final String TABLE_PREFIX = "UL";

   public static final JDBField USER_FIELD = new JDBField(INSTANCE, "USER");

   /**
    * AN8 is also declared by F0111 with the same numbers (8, 9). F0092 is listed earlier in
    * JDBBootstrapSpecMap, so its AN8 spec is the one kept in the shared dictionary.
    */
   public static final JDBField ADDR_NUM_FIELD = new JDBField(INSTANCE, "AN8");

   public static final JDBField MENU_ID_FIELD = new JDBField(INSTANCE, "MNI");

   public static final JDBField OUT_QUEUE_FIELD = new JDBField(INSTANCE, "OUTQ");

   public static final JDBField BATCH_QUEUE_FIELD = new JDBField(INSTANCE, "JOBQ");

   public static final JDBField JOB_PRIORITY_FIELD = new JDBField(INSTANCE, "JPTY");

   public static final JDBField OUTPUT_PRIORITY_FIELD = new JDBField(INSTANCE, "OPTY");

   public static final JDBField LOGGING_LEVEL_FIELD = new JDBField(INSTANCE, "LOGL");

   public static final JDBField LOGGING_SEVERITY_FIELD = new JDBField(INSTANCE, "LOGS");

   public static final JDBField LOGGING_MSG_FIELD = new JDBField(INSTANCE, "LOGM");

   public static final JDBField PRINT_FILE_LIB_FIELD = new JDBField(INSTANCE, "PFL");

   public static final JDBField AUTH_MASK_FIELD = new JDBField(INSTANCE, "AUTM");

   public static final JDBField JOB_MASK_FIELD = new JDBField(INSTANCE, "JOBM");

   public static final JDBField KNOWL_MASK_FIELD = new JDBField(INSTANCE, "KNWM");

   public static final JDBField DEPT_MASK_FIELD = new JDBField(INSTANCE, "DPTM");

   public static final JDBField USER_TYPE_FIELD = new JDBField(INSTANCE, "UTYP");

   public static final JDBField PROG_ID_FIELD = new JDBField(INSTANCE, "PGID");

   public static final JDBField MENU_TRAVEL_FIELD = new JDBField(INSTANCE, "MTRV");

   public static final JDBField COM_ENTRY_FIELD = new JDBField(INSTANCE, "CMDE");

   public static final JDBField CUR_LIB_FIELD = new JDBField(INSTANCE, "CLIB");

   public static final JDBField INI_PROGRAM_FIELD = new JDBField(INSTANCE, "INPG");

   public static final JDBField LEVEL_DISPLAY_FIELD = new JDBField(INSTANCE, "LVLD");

   public static final JDBField FAST_PATH_FIELD = new JDBField(INSTANCE, "FSTP");

   /**
    * The order handed to the table spec. JDBBootstrapSpecMap builds composite items in the table
    * info's column order, so a field added here also needs a dictionary spec below, or its
    * composite slot is null.
    */
   public static final JDBField[] FIELDS =
   {
      USER_FIELD,
      ADDR_NUM_FIELD,
      MENU_ID_FIELD,
      OUT_QUEUE_FIELD,
      BATCH_QUEUE_FIELD,
      JOB_PRIORITY_FIELD,
      OUTPUT_PRIORITY_FIELD,
      LOGGING_LEVEL_FIELD,
      LOGGING_SEVERITY_FIELD,
      LOGGING_MSG_FIELD,
      PRINT_FILE_LIB_FIELD,
      AUTH_MASK_FIELD,
      JOB_MASK_FIELD,
      KNOWL_MASK_FIELD,
      DEPT_MASK_FIELD,
      USER_TYPE_FIELD,
      PROG_ID_FIELD,
      MENU_TRAVEL_FIELD,
      COM_ENTRY_FIELD,
      CUR_LIB_FIELD,
      INI_PROGRAM_FIELD,
      LEVEL_DISPLAY_FIELD,
      FAST_PATH_FIELD
   };

   /**
    * Twenty-three dictionary specs, one per FIELDS entry, plus the table spec, 24 objects in all.
    * JDBBootstrapSpecMap sorts them with instanceof, so the table spec's position does not matter.
    * It must be declared after FIELDS, which it reads.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(USER_FIELD, 10, 2),
      new JDBDataDictionarySpec(ADDR_NUM_FIELD, 8, 9),
      new JDBDataDictionarySpec(MENU_ID_FIELD, 10, 2),
      new JDBDataDictionarySpec(OUT_QUEUE_FIELD, 10, 2),
      new JDBDataDictionarySpec(BATCH_QUEUE_FIELD, 10, 2),
      new JDBDataDictionarySpec(JOB_PRIORITY_FIELD, 1, 2),
      new JDBDataDictionarySpec(OUTPUT_PRIORITY_FIELD, 1, 2),
      new JDBDataDictionarySpec(LOGGING_LEVEL_FIELD, 1, 2),
      new JDBDataDictionarySpec(LOGGING_SEVERITY_FIELD, 2, 2),
      new JDBDataDictionarySpec(LOGGING_MSG_FIELD, 1, 2),
      new JDBDataDictionarySpec(PRINT_FILE_LIB_FIELD, 10, 2),
      new JDBDataDictionarySpec(AUTH_MASK_FIELD, 10, 2),
      new JDBDataDictionarySpec(JOB_MASK_FIELD, 10, 2),
      new JDBDataDictionarySpec(KNOWL_MASK_FIELD, 10, 2),
      new JDBDataDictionarySpec(DEPT_MASK_FIELD, 10, 2),
      new JDBDataDictionarySpec(USER_TYPE_FIELD, 3, 2),
      new JDBDataDictionarySpec(PROG_ID_FIELD, 10, 2),
      new JDBDataDictionarySpec(MENU_TRAVEL_FIELD, 1, 2),
      new JDBDataDictionarySpec(COM_ENTRY_FIELD, 1, 2),
      new JDBDataDictionarySpec(CUR_LIB_FIELD, 10, 2),
      new JDBDataDictionarySpec(INI_PROGRAM_FIELD, 10, 2),
      new JDBDataDictionarySpec(LEVEL_DISPLAY_FIELD, 1, 2),
      new JDBDataDictionarySpec(FAST_PATH_FIELD, 1, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   /**
    * Private, so INSTANCE is the only instance. TABLE_NAME is a compile-time constant and is
    * inlined, so super gets "F0092" even though INSTANCE is built before the later statics.
    */
   private F0092()
   {
      super(TABLE_NAME);
   }

   public static F0092 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      // The same array is returned on every call, so writing into it affects all callers.
      return SPECS;
   }
}
