/*
 * Declares the F95311 table of table-group keys, its four columns bound to the single instance,
 * and the specs JDBBootstrapSpecMap reads through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F95311: Table groups: the keys of each table group type.
 */
public class F95311 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Must precede the JDBField constants that take it as their table.
    */
   private static final F95311 INSTANCE = new F95311();

   static final String TABLE_NAME = "F95311";
   static final String TABLE_PREFIX = "GT";

   /**
    * The four aliases recur in F95321 with the same numbers (10, 2); F95311 is listed first, so
    * the shared dictionary keeps these entries.
    */
   public static final JDBField TGTYPE_FIELD = new JDBField(INSTANCE, "TGTYPE");

   public static final JDBField TABLE_GROUP_FIELD = new JDBField(INSTANCE, "TBLGRP");

   public static final JDBField TGKEY1_FIELD = new JDBField(INSTANCE, "TGKEY1");

   public static final JDBField TGKEY2_FIELD = new JDBField(INSTANCE, "TGKEY2");

   public static final JDBField[] FIELDS =
   {
      TGTYPE_FIELD,
      TABLE_GROUP_FIELD,
      TGKEY1_FIELD,
      TGKEY2_FIELD
   };

   /**
    * One dictionary spec per FIELDS entry, then the table spec, which needs FIELDS set.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(TGTYPE_FIELD, 10, 2),
      new JDBDataDictionarySpec(TABLE_GROUP_FIELD, 10, 2),
      new JDBDataDictionarySpec(TGKEY1_FIELD, 10, 2),
      new JDBDataDictionarySpec(TGKEY2_FIELD, 10, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F95311()
   {
      super(TABLE_NAME);
   }

   public static F95311 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
