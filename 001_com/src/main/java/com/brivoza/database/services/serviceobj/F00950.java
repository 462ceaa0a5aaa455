/*
 * Describes table F00950 to the database layer as one shared instance: column handles bound to
 * that instance, an ordered list of them, and a spec array that gives each column two numbers and
 * ends with the table spec. Callers reach it through getInstance, the column constants and
 * getSpecs. Java runs static initializers top to bottom, so the order of the declarations matters.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F00950: Security workbench: one row per security entry of a user or role.
 */
public class F00950 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Declared before every JDBField so the instance already exists when each field is built with
    * it; moved below them, the fields would be bound to null.
    */
   private static final F00950 INSTANCE = new F00950();

   /**
    * A compile-time constant, so the constructor gets "F00950" even though it runs while INSTANCE
    * is being built, before this line is reached; a value computed at run time would reach the
    * superclass as null.
    */
   static final String TABLE_NAME = "F00950";
   /**
    * Used only by the JDBTableSpec at the end of SPECS; the constructor does not pass it on.
    */
   static final String TABLE_PREFIX = "FS";

   public static final JDBField USER_FIELD = new JDBField(INSTANCE, "USER");

   public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBNM");

   public static final JDBField DATA_ITEM_FIELD = new JDBField(INSTANCE, "DTAI");

   public static final JDBField SECURITY_TYPE_FIELD = new JDBField(INSTANCE, "FSTYPE");

   public static final JDBField PTH_FIELD = new JDBField(INSTANCE, "PTHCD");

   public static final JDBField FROM_VALUE_FIELD = new JDBField(INSTANCE, "FRVL");

   public static final JDBField THROUGH_VALUE_FIELD = new JDBField(INSTANCE, "THVL");

   public static final JDBField EXIT_ID_FIELD = new JDBField(INSTANCE, "EXIT");

   public static final JDBField TAB_ID_FIELD = new JDBField(INSTANCE, "TABID");

   public static final JDBField OBID_FIELD = new JDBField(INSTANCE, "OBID");

   public static final JDBField VIEW_FLAG_FIELD = new JDBField(INSTANCE, "VIEW");

   public static final JDBField ADD_FLAG_FIELD = new JDBField(INSTANCE, "ADD");

   public static final JDBField CHANGE_FLAG_FIELD = new JDBField(INSTANCE, "CHNG");

   public static final JDBField DELETE_FLAG_FIELD = new JDBField(INSTANCE, "DLT");

   public static final JDBField RUN_FLAG_FIELD = new JDBField(INSTANCE, "RUN");

   public static final JDBField INSTALL_FLAG_FIELD = new JDBField(INSTANCE, "INST");

   public static final JDBField SELECT_FLAG_FIELD = new JDBField(INSTANCE, "SLCT");

   public static final JDBField COPY_FLAG_FIELD = new JDBField(INSTANCE, "COPY");

   public static final JDBField SCROLL_FLAG_FIELD = new JDBField(INSTANCE, "SCRL");

   public static final JDBField EXCLUSIVE_FLAG_FIELD = new JDBField(INSTANCE, "EXCL");

   public static final JDBField FAST_PATH_FLAG_FIELD = new JDBField(INSTANCE, "FPTH");

   public static final JDBField PROMPT_FOR_VERSION_FLAG_FIELD = new JDBField(INSTANCE, "PVER");

   public static final JDBField CAN_ADD_FIELD = new JDBField(INSTANCE, "CADD");

   /**
    * Lists the 23 columns in the order handed to JDBTableSpec; it must stay below the field
    * constants, or it would capture nulls, and above SPECS, which reads it.
    */
   public static final JDBField[] FIELDS =
   {
      USER_FIELD,
      OBJECT_NAME_FIELD,
      DATA_ITEM_FIELD,
      SECURITY_TYPE_FIELD,
      PTH_FIELD,
      FROM_VALUE_FIELD,
      THROUGH_VALUE_FIELD,
      EXIT_ID_FIELD,
      TAB_ID_FIELD,
      OBID_FIELD,
      VIEW_FLAG_FIELD,
      ADD_FLAG_FIELD,
      CHANGE_FLAG_FIELD,
      DELETE_FLAG_FIELD,
      RUN_FLAG_FIELD,
      INSTALL_FLAG_FIELD,
      SELECT_FLAG_FIELD,
      COPY_FLAG_FIELD,
      SCROLL_FLAG_FIELD,
      EXCLUSIVE_FLAG_FIELD,
      FAST_PATH_FLAG_FIELD,
      PROMPT_FOR_VERSION_FLAG_FIELD,
      CAN_ADD_FIELD
   };

   /**
    * Holds one JDBDataDictionarySpec per FIELDS entry in the same order, then one JDBTableSpec, 24
    * elements in all; FSTYPE and every flag column from VIEW through CADD carry 1 and 1. A new
    * column needs an entry both in FIELDS and here.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(USER_FIELD, 10, 2),
      new JDBDataDictionarySpec(OBJECT_NAME_FIELD, 10, 2),
      new JDBDataDictionarySpec(DATA_ITEM_FIELD, 10, 2),
      new JDBDataDictionarySpec(SECURITY_TYPE_FIELD, 1, 1),
      new JDBDataDictionarySpec(PTH_FIELD, 10, 2),
      new JDBDataDictionarySpec(FROM_VALUE_FIELD, 40, 2),
      new JDBDataDictionarySpec(THROUGH_VALUE_FIELD, 40, 2),
      new JDBDataDictionarySpec(EXIT_ID_FIELD, 10, 7),
      new JDBDataDictionarySpec(TAB_ID_FIELD, 10, 7),
      new JDBDataDictionarySpec(OBID_FIELD, 10, 7),
      new JDBDataDictionarySpec(VIEW_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(ADD_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(CHANGE_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(DELETE_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(RUN_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(INSTALL_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(SELECT_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(COPY_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(SCROLL_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(EXCLUSIVE_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(FAST_PATH_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(PROMPT_FOR_VERSION_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(CAN_ADD_FIELD, 1, 1),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F00950()
   {
      super(TABLE_NAME);
   }

   public static F00950 getInstance()
   {
      return INSTANCE;
   }

   /**
    * Returns the array itself, not a copy, so every caller shares it and a write into it is seen
    * by all later callers.
    */
   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
