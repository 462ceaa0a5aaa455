/*
 * Declares the F95321 set-ID table, its six columns bound to the single instance, and the specs
 * JDBBootstrapSpecMap reads through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F95321: Set ID details: the values of each set ID of a table group.
 */
public class F95321 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Must come before the JDBField constants, which would otherwise be built with a null table.
    */
   private static final F95321 INSTANCE = new F95321();

   static final String TABLE_NAME = "F95321";
   static final String TABLE_PREFIX = "GD";

   /**
    * TGTYPE, TBLGRP, TGKEY1 and TGKEY2 repeat F95311's aliases and numbers. The dictionary keeps
    * F95311's entries, and this table's composite uses its own.
    */
   public static final JDBField TGTYPE_FIELD = new JDBField(INSTANCE, "TGTYPE");

   public static final JDBField TABLE_GROUP_FIELD = new JDBField(INSTANCE, "TBLGRP");

   /**
    * The constant is named TGSETID_FIELD but its alias is SETID, the name used in this class's
    * specs.
    */
   public static final JDBField TGSETID_FIELD = new JDBField(INSTANCE, "SETID");

   public static final JDBField TGKEY1_FIELD = new JDBField(INSTANCE, "TGKEY1");

   public static final JDBField TGKEY2_FIELD = new JDBField(INSTANCE, "TGKEY2");

   public static final JDBField TGKEY_VALUE_FIELD = new JDBField(INSTANCE, "TGKEYV");

   public static final JDBField[] FIELDS =
   {
      TGTYPE_FIELD,
      TABLE_GROUP_FIELD,
      TGSETID_FIELD,
      TGKEY1_FIELD,
      TGKEY2_FIELD,
      TGKEY_VALUE_FIELD
   };

   /**
    * Six dictionary specs in FIELDS order, then the table spec; it must stay after FIELDS.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(TGTYPE_FIELD, 10, 2),
      new JDBDataDictionarySpec(TABLE_GROUP_FIELD, 10, 2),
      new JDBDataDictionarySpec(TGSETID_FIELD, 10, 2),
      new JDBDataDictionarySpec(TGKEY1_FIELD, 10, 2),
      new JDBDataDictionarySpec(TGKEY2_FIELD, 10, 2),
      new JDBDataDictionarySpec(TGKEY_VALUE_FIELD, 40, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F95321()
   {
      super(TABLE_NAME);
   }

   public static F95321 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
