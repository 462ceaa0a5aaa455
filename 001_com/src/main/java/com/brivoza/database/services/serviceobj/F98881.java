/*
 * Describes one database table as a singleton JDBTable. The private constructor registers the
 * table name, and each public JDBField binds a column code to that single instance. FIELDS fixes
 * the column order, and SPECS pairs each column with a data dictionary entry, ending with a
 * JDBTableSpec that ties the name, prefix and FIELDS together. Everything is built during static
 * initialization, which runs top to bottom, so the instance must exist before the fields that
 * reference it, and FIELDS must exist before SPECS. Callers reach the table through getInstance
 * and its layout through getSpecs.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

public class F98881 extends JDBTable
{
   /**
    * Declared first so that every JDBField initializer below receives a non-null table; moving it
    * below the fields would hand them null during static initialization.
    */
   private static final F98881 INSTANCE = new F98881();
   
   /**
    * A compile-time constant, so the constructor can read it even though INSTANCE is built before
    * this line runs; a computed value here would still be null at that point.
    */
   static final String TABLE_NAME = "F98881";
   /**
    * Passed to the JDBTableSpec together with the table name.
    */
   static final String TABLE_PREFIX = "SM";
   
   /**
    * Each field constant binds one column code to the singleton; code strings are given exactly as
    * the table spells them.
    */
   public static final JDBField OBJECT_NAME_FIELD = new JDBField(INSTANCE, "OBNM");
   
   public static final JDBField VERSION_FIELD = new JDBField(INSTANCE, "VERS");
   
   public static final JDBField MACHINE_KEY_FIELD = new JDBField(INSTANCE, "MKEY");
   
   public static final JDBField PREVIOUS_ENV_FIELD = new JDBField(INSTANCE, "PREVEN");
   
   public static final JDBField CURRENT_ENV_FIELD = new JDBField(INSTANCE, "ENHV");
   
   public static final JDBField SEQ_NUM_FIELD = new JDBField(INSTANCE, "SEQ");
   
   public static final JDBField PATH_CODE_FIELD = new JDBField(INSTANCE, "PATHCD");
   
   public static final JDBField RELEASE_FIELD = new JDBField(INSTANCE, "RLS");
   
   public static final JDBField PATH_CODE_2_FIELD = new JDBField(INSTANCE, "PTHCD2");
   
   public static final JDBField PROCTP_FIELD = new JDBField(INSTANCE, "PROCTP");
   
   public static final JDBField OBJECT_TYPE_FIELD = new JDBField(INSTANCE, "FUNO");
   
   public static final JDBField OBJECT_DESC_FIELD = new JDBField(INSTANCE, "DL01");
   
   public static final JDBField MERGE_DESC_FIELD = new JDBField(INSTANCE, "DS80");
   
   public static final JDBField SLOD_FIELD = new JDBField(INSTANCE, "SLOD");
   
   public static final JDBField RCRDTP_FIELD = new JDBField(INSTANCE, "RCRDTP");
   
   public static final JDBField OBJTYPE_FIELD = new JDBField(INSTANCE, "OBJTYPE");
   
   public static final JDBField MERGE_MOD_FIELD = new JDBField(INSTANCE, "MRGMOD");
   
   public static final JDBField DTAI_FIELD = new JDBField(INSTANCE, "DTAI");
   
   public static final JDBField OBID_FIELD = new JDBField(INSTANCE, "OBID");
   
   public static final JDBField GNCID1_FIELD = new JDBField(INSTANCE, "GNCID1");
   
   public static final JDBField GNCID2_FIELD = new JDBField(INSTANCE, "GNCID2");
   
   public static final JDBField GNCID3_FIELD = new JDBField(INSTANCE, "GNCID3");
   
   public static final JDBField FORM_NAME_FIELD = new JDBField(INSTANCE, "FMNM");
   
   public static final JDBField WEVENT_FIELD = new JDBField(INSTANCE, "WEVENT");
   
   /**
    * Column order used by the table spec, 24 entries; this array must stay below every field
    * declaration, since a field declared after it would still be null when the array is filled.
    */
   public static final JDBField[] FIELDS = 
   {
      OBJECT_NAME_FIELD,
      VERSION_FIELD,
      MACHINE_KEY_FIELD,
      PREVIOUS_ENV_FIELD,
      CURRENT_ENV_FIELD,
      SEQ_NUM_FIELD,
      PATH_CODE_FIELD,
      RELEASE_FIELD,
      PATH_CODE_2_FIELD,
      PROCTP_FIELD,
      OBJECT_TYPE_FIELD,
      OBJECT_DESC_FIELD,
      MERGE_DESC_FIELD,
      SLOD_FIELD,
      RCRDTP_FIELD,
      OBJTYPE_FIELD,
      MERGE_MOD_FIELD,
      DTAI_FIELD,
      OBID_FIELD,
      GNCID1_FIELD,
      GNCID2_FIELD,
      GNCID3_FIELD,
      FORM_NAME_FIELD,
      WEVENT_FIELD
   };
   
   /**
    * Holds one JDBDataDictionarySpec per column, in the same order as FIELDS, each with two
    * integer attributes defined by that class, and then the JDBTableSpec as the last element. The
    * array is typed Object[] because it mixes the two spec kinds. Adding a column means adding its
    * JDBField, its FIELDS entry and its spec here.
    */
   private static final Object[] SPECS = { new JDBDataDictionarySpec(OBJECT_NAME_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(VERSION_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(MACHINE_KEY_FIELD, 15, 2), 
                                           new JDBDataDictionarySpec(PREVIOUS_ENV_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(CURRENT_ENV_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(SEQ_NUM_FIELD, 6, 9), 
                                           new JDBDataDictionarySpec(PATH_CODE_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(RELEASE_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(PATH_CODE_2_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(PROCTP_FIELD, 1, 1), 
                                           new JDBDataDictionarySpec(OBJECT_TYPE_FIELD, 4, 2), 
                                           new JDBDataDictionarySpec(OBJECT_DESC_FIELD, 30, 2), 
                                           new JDBDataDictionarySpec(MERGE_DESC_FIELD, 80, 2), 
                                           new JDBDataDictionarySpec(SLOD_FIELD, 1, 1), 
                                           new JDBDataDictionarySpec(RCRDTP_FIELD, 6, 9), 
                                           new JDBDataDictionarySpec(OBJTYPE_FIELD, 4, 15), 
                                           new JDBDataDictionarySpec(MERGE_MOD_FIELD, 1, 1), 
                                           new JDBDataDictionarySpec(DTAI_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(OBID_FIELD, 10, 7), 
                                           new JDBDataDictionarySpec(GNCID1_FIELD, 6, 7), 
                                           new JDBDataDictionarySpec(GNCID2_FIELD, 6, 7), 
                                           new JDBDataDictionarySpec(GNCID3_FIELD, 6, 7), 
                                           new JDBDataDictionarySpec(FORM_NAME_FIELD, 10, 2), 
                                           new JDBDataDictionarySpec(WEVENT_FIELD, 14, 9), 
                                           new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
                                         };
   
   /**
    * Private so that INSTANCE stays the only object of this class; it runs during class
    * initialization with TABLE_NAME already inlined.
    */
   private F98881()
   {
      super(TABLE_NAME);
   }

   /**
    * Returns the singleton instance of this class
    * @return the singleton instance of this class
    */
   public static F98881 getInstance()
   {
      // Always the object built at class initialization, the same table that every field constant
      // of this class refers to.
      return INSTANCE;
   }
   
   /**
    * Returns the specs for this table.  This contains both the data dictionary
    * info and the JDBTable info.
    * @return the specs for this table.
    */
   public static Object[] getSpecs()
   {
      // Returns the array itself rather than a copy, so every caller sees the same 25 entries: 24
      // column specs followed by the table spec.
      return SPECS;
   }
}
