package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F0094: Library list master: the description of each environment and whether clients over a
 * wide area network are offered it (WANF: N keeps it to the local network).
 */
public class F0094 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   /**
    * Must precede the field constants, which are built with INSTANCE while statics initialize in
    * textual order.
    */
   private static final F0094 INSTANCE = new F0094();

   static final String TABLE_NAME = "F0094";
   static final String TABLE_PREFIX = "LM";

   /**
    * LL is the same environment column as in F0093, which gives the environments users may sign on
    * to.
    */
   public static final JDBField ENVIRONMENT_FIELD = new JDBField(INSTANCE, "LL");

   public static final JDBField DESCRIPTION_FIELD = new JDBField(INSTANCE, "DL01");

   public static final JDBField WAN_FLAG_FIELD = new JDBField(INSTANCE, "WANF");

   public static final JDBField[] FIELDS =
   {
      ENVIRONMENT_FIELD,
      DESCRIPTION_FIELD,
      WAN_FLAG_FIELD
   };

   /**
    * Declared after FIELDS and every field it names; placed earlier it would hold nulls. The table
    * spec ends the list.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(ENVIRONMENT_FIELD, 10, 2),
      new JDBDataDictionarySpec(DESCRIPTION_FIELD, 30, 2),
      new JDBDataDictionarySpec(WAN_FLAG_FIELD, 1, 1),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   private F0094()
   {
      super(TABLE_NAME);
   }

   public static F0094 getInstance()
   {
      return INSTANCE;
   }

   /**
    * Returns the shared array itself, not a copy.
    */
   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
