/*
 * Describes a second table in the same singleton form as the first, also under the SM prefix. The
 * instance is created first, and thirteen JDBField constants bind column codes to it. FIELDS fixes
 * their order, and SPECS holds one data dictionary entry per column followed by a JDBTableSpec.
 * Static initialization runs top to bottom, so this declaration order must be kept.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

public class F988810 extends JDBTable
{
   /**
    * Must precede the field constants, which would otherwise be built with a null table.
    */
   private static final F988810 INSTANCE = new F988810();
   
   /**
    * A constant expression, so the constructor sees its value even though INSTANCE is created
    * above it.
    */
   static final String TABLE_NAME = "F988810";
   static final String TABLE_PREFIX = "SM";
   
   public static final JDBField PACKAGE_NAME_FIELD = new JDBField(INSTANCE, "JDEPKGNM");
   
   public static final JDBField PREVIOUS_ENV_FIELD = new JDBField(INSTANCE, "PREVEN");
   
   public static final JDBField CURRENT_ENV_FIELD = new JDBField(INSTANCE, "ENHV");
   
   public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBNM");
   
   public static final JDBField VERSION_FIELD = new JDBField(INSTANCE, "VERS");
   
   public static final JDBField OBJECT_TYPE_FIELD = new JDBField(INSTANCE, "FUNO");
   
   public static final JDBField SYSTEM_CODE_FIELD = new JDBField(INSTANCE, "SY");
   
   public static final JDBField MERGE_ACTION_FIELD = new JDBField(INSTANCE, "MRACTN");
   
   public static final JDBField MERGE_STATUS_FIELD = new JDBField(INSTANCE, "MRSTAT");
   
   public static final JDBField OL_MERGE_STATUS_FIELD = new JDBField(INSTANCE, "MROLSTAT");
   
   public static final JDBField VL_MERGE_STATUS_FIELD = new JDBField(INSTANCE, "MRVLSTAT");
   
   public static final JDBField DATE_CHANGE_FIELD = new JDBField(INSTANCE, "DATECP");
   
   public static final JDBField TIME_LAST_UPDATED_FIELD = new JDBField(INSTANCE, "UPMT");
   
   /**
    * Thirteen columns in table order, declared after every field so that none of the entries is
    * null.
    */
   public static final JDBField[] FIELDS = 
   {
      PACKAGE_NAME_FIELD,
      PREVIOUS_ENV_FIELD,
      CURRENT_ENV_FIELD,
      OBJECT_NAME_FIELD,
      VERSION_FIELD,
      OBJECT_TYPE_FIELD,
      SYSTEM_CODE_FIELD,
      MERGE_ACTION_FIELD,
      MERGE_STATUS_FIELD,
      OL_MERGE_STATUS_FIELD,
      VL_MERGE_STATUS_FIELD,
      DATE_CHANGE_FIELD,
      TIME_LAST_UPDATED_FIELD
   };
   
   /**
    * Column specs appear in the same order as FIELDS, with the JDBTableSpec last, giving 14
    * entries; a new column needs a matching entry here as well as in FIELDS.
    */
   private static final Object[] SPECS = { new JDBDataDictionarySpec(PACKAGE_NAME_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(PREVIOUS_ENV_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(CURRENT_ENV_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(OBJECT_NAME_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(VERSION_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(OBJECT_TYPE_FIELD, 4, 2), 
                                           new JDBDataDictionarySpec(SYSTEM_CODE_FIELD, 4, 2), 
                                           new JDBDataDictionarySpec(MERGE_ACTION_FIELD, 1, 1), 
                                           new JDBDataDictionarySpec(MERGE_STATUS_FIELD, 1, 1), 
                                           new JDBDataDictionarySpec(OL_MERGE_STATUS_FIELD, 1, 1), 
                                           new JDBDataDictionarySpec(VL_MERGE_STATUS_FIELD, 1, 1), 
                                           new JDBDataDictionarySpec(DATE_CHANGE_FIELD, 6, 11), 
                                           new JDBDataDictionarySpec(TIME_LAST_UPDATED_FIELD, 6, 9), 
                                           new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
                                         };
   
   /**
    * Private so that the only instance is the one created during class initialization.
    */
   private F988810()
   {
      super(TABLE_NAME);
   }

   /**
    * Returns the singleton instance of this class
    * @return the singleton instance of this class
    */
   public static F988810 getInstance()
   {
      // Same object on every call, shared by all field constants of this class.
      return INSTANCE;
   }
   
   /**
    * Returns the specs for this table.  This contains both the data dictionary
    * info and the JDBTable info.
    * @return the specs for this table.
    */
   public static Object[] getSpecs()
   {
      // Hands out the single SPECS array itself, not a copy.
      return SPECS;
   }
}
