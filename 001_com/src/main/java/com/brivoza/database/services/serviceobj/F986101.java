/*
 * Declares table F986101 and its seven columns as one shared instance. Each column constant refers
 * to INSTANCE, FIELDS lists them in table order, and SPECS gives each two numbers before closing
 * with the JDBTableSpec, so the declarations must keep this order.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F986101: Object configuration master (OCM): the data source of each object for each environment and user or role.
 */
public class F986101 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F986101 INSTANCE = new F986101();

   static final String TABLE_NAME = "F986101";
   static final String TABLE_PREFIX = "OM";

   public static final JDBField ENVIRONMENT_FIELD = new JDBField(INSTANCE, "ENV");

   public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBJNAME");

   public static final JDBField OBJECT_TYPE_FIELD = new JDBField(INSTANCE, "OBJTYPE");

   /**
    * Bound to column USERROLE; OBJECT_NAME_FIELD here is OBJNAME, not the OBNM code used by F9860,
    * F98305V and F00950.
    */
   public static final JDBField USER_FIELD = new JDBField(INSTANCE, "USERROLE");

   public static final JDBField DATA_SOURCE_FIELD = new JDBField(INSTANCE, "DSNAME");

   public static final JDBField STATUS_FIELD = new JDBField(INSTANCE, "STATUS");

   public static final JDBField QBE_FIELD = new JDBField(INSTANCE, "QBE");

   public static final JDBField[] FIELDS =
   {
      ENVIRONMENT_FIELD,
      OBJECT_NAME_FIELD,
      OBJECT_TYPE_FIELD,
      USER_FIELD,
      DATA_SOURCE_FIELD,
      STATUS_FIELD,
      QBE_FIELD
   };

   /**
    * DSNAME has 30 and 2, STATUS 2 and 2, OBJTYPE 4 and 2, and QBE is the only 1-and-1 entry; the
    * remaining columns have 10 and 2.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(ENVIRONMENT_FIELD, 10, 2),
      new JDBDataDictionarySpec(OBJECT_NAME_FIELD, 10, 2),
      new JDBDataDictionarySpec(OBJECT_TYPE_FIELD, 4, 2),
      new JDBDataDictionarySpec(USER_FIELD, 10, 2),
      new JDBDataDictionarySpec(DATA_SOURCE_FIELD, 30, 2),
      new JDBDataDictionarySpec(STATUS_FIELD, 2, 2),
      new JDBDataDictionarySpec(QBE_FIELD, 1, 1),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F986101()
   {
      super(TABLE_NAME);
   }

   public static F986101 getInstance()
   {
      return INSTANCE;
   }

   /**
    * Returns the shared array; a change made by any caller is seen by every other caller.
    */
   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
