/*
 * Declares the F0111 table, its three columns bound to the single instance, and the specs that
 * JDBBootstrapSpecMap reads through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F0111: Address book who's who: the names of each address book number.
 */
public class F0111 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Must precede the JDBField constants that take it as their table.
    */
   private static final F0111 INSTANCE = new F0111();

   static final String TABLE_NAME = "F0111";
   static final String TABLE_PREFIX = "WW";

   /**
    * Same alias and numbers as F0092's AN8; F0092 is listed first, so the shared dictionary keeps
    * its entry.
    */
   public static final JDBField ADDR_NUM_FIELD = new JDBField(INSTANCE, "AN8");

   public static final JDBField LINE_NUMBER_FIELD = new JDBField(INSTANCE, "IDLN");

   public static final JDBField ALPH_FIELD = new JDBField(INSTANCE, "ALPH");

   public static final JDBField[] FIELDS =
   {
      ADDR_NUM_FIELD,
      LINE_NUMBER_FIELD,
      ALPH_FIELD
   };

   /**
    * One dictionary spec per FIELDS entry, then the table spec, which needs FIELDS already set.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(ADDR_NUM_FIELD, 8, 9),
      new JDBDataDictionarySpec(LINE_NUMBER_FIELD, 5, 9),
      new JDBDataDictionarySpec(ALPH_FIELD, 40, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F0111()
   {
      super(TABLE_NAME);
   }

   public static F0111 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
