package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F0092: Library list (user profiles): the address book number of each user.
 */
public class F0092 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F0092 INSTANCE = new F0092();

   static final String TABLE_NAME = "F0092";
   static final String TABLE_PREFIX = "UL";

   public static final JDBField USER_FIELD = new JDBField(INSTANCE, "USER");

   public static final JDBField ADDR_NUM_FIELD = new JDBField(INSTANCE, "AN8");

   public static final JDBField[] FIELDS =
   {
      USER_FIELD,
      ADDR_NUM_FIELD
   };

   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(USER_FIELD, 10, 2),
      new JDBDataDictionarySpec(ADDR_NUM_FIELD, 8, 9),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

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
      return SPECS;
   }
}
