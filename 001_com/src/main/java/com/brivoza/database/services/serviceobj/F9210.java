/*
 * Describes table F9210 and its 23 columns as one shared instance. Each column constant is built
 * with INSTANCE, listed in FIELDS and described by one entry in SPECS, and the last SPECS entry is
 * the JDBTableSpec built from the name, the prefix and FIELDS. Callers use getInstance, the column
 * constants and getSpecs. Java runs these static initializers in textual order, so INSTANCE must
 * come before the columns, the columns before FIELDS and FIELDS before SPECS.
 */
package com.brivoza.database.services.serviceobj;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBTable;
import com.brivoza.database.services.base.JDBDataDictionarySpec;
import com.brivoza.database.services.base.JDBTableSpec;

/**
 * F9210: Data dictionary attributes: type, size, edit and display rules of each data item.
 */
public class F9210 extends JDBTable
{
   private static final long serialVersionUID = 1L;

   private static final F9210 INSTANCE = new F9210();

   static final String TABLE_NAME = "F9210";
   /**
    * Same prefix as F9200, F9202 and F9203; only the JDBTableSpec receives it.
    */
   static final String TABLE_PREFIX = "FR";

   public static final JDBField DATA_ITEM_FIELD = new JDBField(INSTANCE, "DTAI");

   public static final JDBField DATA_TYPE_FIELD = new JDBField(INSTANCE, "DTAT");

   /**
    * Constant names here do not all follow the column codes, so go by the string: this one is
    * OWTP, LENGTH_FIELD is DTAS, DECIMALS_FIELD is DTAD and LONG_NAME_FIELD is FRDSCA.
    */
   public static final JDBField DATAITEM_TYPE_FIELD = new JDBField(INSTANCE, "OWTP");

   public static final JDBField LENGTH_FIELD = new JDBField(INSTANCE, "DTAS");

   public static final JDBField DECIMALS_FIELD = new JDBField(INSTANCE, "DTAD");

   public static final JDBField DISP_DECIMALS_FIELD = new JDBField(INSTANCE, "CDEC");

   public static final JDBField DEFAULT_VALUE_FIELD = new JDBField(INSTANCE, "DVAL");

   public static final JDBField CONTROL_TYPE_FIELD = new JDBField(INSTANCE, "OWCT");

   public static final JDBField AS400_CLASS_FIELD = new JDBField(INSTANCE, "CLAS");

   public static final JDBField AS400_EDITRULE_FIELD = new JDBField(INSTANCE, "ERUL");

   public static final JDBField AS400_EDITPARM1_FIELD = new JDBField(INSTANCE, "ER1");

   public static final JDBField AS400_EDITPARM2_FIELD = new JDBField(INSTANCE, "ER2");

   public static final JDBField AS400_DISPRULE_FIELD = new JDBField(INSTANCE, "DRUL");

   public static final JDBField AS400_DISPPARM_FIELD = new JDBField(INSTANCE, "DR1");

   public static final JDBField EDITRULE_BFNAME_FIELD = new JDBField(INSTANCE, "OWER");

   public static final JDBField DISPRULE_BFNAME_FIELD = new JDBField(INSTANCE, "OWDR");

   public static final JDBField SEARCH_FORMNAME_FIELD = new JDBField(INSTANCE, "SFID");

   public static final JDBField NEXT_NUMBER_SYSTEM_FIELD = new JDBField(INSTANCE, "NNSY");

   public static final JDBField NEXT_NUMBER_INDEX_FIELD = new JDBField(INSTANCE, "NNIX");

   public static final JDBField UPPERCASE_FLAG_FIELD = new JDBField(INSTANCE, "UCHR");

   public static final JDBField ALLOWBLANK_FLAG_FIELD = new JDBField(INSTANCE, "ALBK");

   public static final JDBField SECURITY_FLAG_FIELD = new JDBField(INSTANCE, "SCFG");

   public static final JDBField LONG_NAME_FIELD = new JDBField(INSTANCE, "FRDSCA");

   /**
    * Lists the 23 columns in the same order as their specs in SPECS; when a column is added or
    * removed, keep both lists in step, since JDBTableSpec receives this array while each
    * JDBDataDictionarySpec is listed separately.
    */
   public static final JDBField[] FIELDS =
   {
      DATA_ITEM_FIELD,
      DATA_TYPE_FIELD,
      DATAITEM_TYPE_FIELD,
      LENGTH_FIELD,
      DECIMALS_FIELD,
      DISP_DECIMALS_FIELD,
      DEFAULT_VALUE_FIELD,
      CONTROL_TYPE_FIELD,
      AS400_CLASS_FIELD,
      AS400_EDITRULE_FIELD,
      AS400_EDITPARM1_FIELD,
      AS400_EDITPARM2_FIELD,
      AS400_DISPRULE_FIELD,
      AS400_DISPPARM_FIELD,
      EDITRULE_BFNAME_FIELD,
      DISPRULE_BFNAME_FIELD,
      SEARCH_FORMNAME_FIELD,
      NEXT_NUMBER_SYSTEM_FIELD,
      NEXT_NUMBER_INDEX_FIELD,
      UPPERCASE_FLAG_FIELD,
      ALLOWBLANK_FLAG_FIELD,
      SECURITY_FLAG_FIELD,
      LONG_NAME_FIELD
   };

   /**
    * OWTP, DTAS, DTAD, CDEC, OWCT and NNIX carry 9 as their second number, the flags UCHR, ALBK
    * and SCFG carry 1 and 1, and every other column carries 2; OWER and OWDR are the only entries
    * with 32.
    */
   private static final Object[] SPECS =
   {
      new JDBDataDictionarySpec(DATA_ITEM_FIELD, 10, 2),
      new JDBDataDictionarySpec(DATA_TYPE_FIELD, 2, 2),
      new JDBDataDictionarySpec(DATAITEM_TYPE_FIELD, 3, 9),
      new JDBDataDictionarySpec(LENGTH_FIELD, 5, 9),
      new JDBDataDictionarySpec(DECIMALS_FIELD, 2, 9),
      new JDBDataDictionarySpec(DISP_DECIMALS_FIELD, 2, 9),
      new JDBDataDictionarySpec(DEFAULT_VALUE_FIELD, 40, 2),
      new JDBDataDictionarySpec(CONTROL_TYPE_FIELD, 3, 9),
      new JDBDataDictionarySpec(AS400_CLASS_FIELD, 3, 2),
      new JDBDataDictionarySpec(AS400_EDITRULE_FIELD, 8, 2),
      new JDBDataDictionarySpec(AS400_EDITPARM1_FIELD, 40, 2),
      new JDBDataDictionarySpec(AS400_EDITPARM2_FIELD, 40, 2),
      new JDBDataDictionarySpec(AS400_DISPRULE_FIELD, 8, 2),
      new JDBDataDictionarySpec(AS400_DISPPARM_FIELD, 40, 2),
      new JDBDataDictionarySpec(EDITRULE_BFNAME_FIELD, 32, 2),
      new JDBDataDictionarySpec(DISPRULE_BFNAME_FIELD, 32, 2),
      new JDBDataDictionarySpec(SEARCH_FORMNAME_FIELD, 10, 2),
      new JDBDataDictionarySpec(NEXT_NUMBER_SYSTEM_FIELD, 4, 2),
      new JDBDataDictionarySpec(NEXT_NUMBER_INDEX_FIELD, 2, 9),
      new JDBDataDictionarySpec(UPPERCASE_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(ALLOWBLANK_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(SECURITY_FLAG_FIELD, 1, 1),
      new JDBDataDictionarySpec(LONG_NAME_FIELD, 40, 2),
      new JDBTableSpec(TABLE_NAME, TABLE_PREFIX, FIELDS)
   };

   /**
    * Private, so INSTANCE is the one object made from it; the name passed up is the inlined
    * constant, so it is set even though this runs before the TABLE_NAME declaration is reached.
    */
   private F9210()
   {
      super(TABLE_NAME);
   }

   public static F9210 getInstance()
   {
      return INSTANCE;
   }

   public static Object[] getSpecs()
   {
      return SPECS;
   }
}
