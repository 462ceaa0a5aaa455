/*
 * Declares the contract shared by every form design record: its spec type, its record type, its
 * key and the form it belongs to. Subinterfaces such as IFDAControl and IFDASubForm add the fields
 * of their kind. FDARecordTypes names those kinds and converts them to and from stored numbers and
 * labels through EnumBase.
 */
package com.drarirex.pt.e1.base.metadata.fda;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;

/**
 * One record of a form design (FDA) spec: the application, a form, a control, a grid column ...
 * Each record knows its type and its key within the application.
 */
public interface IFDARecord
{
   public JdeSpecType getSpecType();
   public FDARecordTypes getRecordType();
   /**
    * Returns the record's IFDARecordKey. That key has no setters, while the form name below can be
    * changed.
    */
   public IFDARecordKey getKeyInfo();
   public NID getFormName();
   public void setFormName(NID formName);

   /**
    * The types of form design records, numbered 0.. in this order.
    */
   public static final class FDARecordTypes extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * Declaration order sets each number: DR_APPLICATION is 1, DR_CONTROL is 3 and DR_PCKEY is
       * 13. Inserting a constant mid-list shifts every later number.
       */
      public static final FDARecordTypes DR_UNDEFINED = new FDARecordTypes("DR_UNDEFINED");
      public static final FDARecordTypes DR_APPLICATION = new FDARecordTypes("DR_APPLICATION");
      public static final FDARecordTypes DR_FORM = new FDARecordTypes("DR_FORM");
      public static final FDARecordTypes DR_CONTROL = new FDARecordTypes("DR_CONTROL");
      public static final FDARecordTypes DR_COLUMN = new FDARecordTypes("DR_COLUMN");
      public static final FDARecordTypes DR_DS = new FDARecordTypes("DR_DS");
      public static final FDARecordTypes DR_SUBFORM = new FDARecordTypes("DR_SUBFORM");
      public static final FDARecordTypes DR_COMOBJECT = new FDARecordTypes("DR_COMOBJECT");
      public static final FDARecordTypes DR_TEXT = new FDARecordTypes("DR_TEXT");
      public static final FDARecordTypes DR_TABPAGE = new FDARecordTypes("DR_TABPAGE");
      public static final FDARecordTypes DR_TABPAGECHILD = new FDARecordTypes("DR_TABPAGECHILD");
      public static final FDARecordTypes DR_HYPERITEM = new FDARecordTypes("DR_HYPERITEM");
      public static final FDARecordTypes DR_BITMAPSTRIP = new FDARecordTypes("DR_BITMAPSTRIP");
      public static final FDARecordTypes DR_PCKEY = new FDARecordTypes("DR_PCKEY");

      /**
       * The constructor is private and passes no number, so the order of the constants above is
       * the only source of their numbers.
       */
      private FDARecordTypes(String label)
      {
         super(label, FDARecordTypes.class);
      }

      /**
       * The cast holds because the lookup is keyed on FDARecordTypes.class.
       */
      public static FDARecordTypes getEnumFromNum(short num)
      {
         return (FDARecordTypes) EnumBase.getEnumFromNum(FDARecordTypes.class, num);
      }

      /**
       * Each label equals its field name, so the text "DR_FORM" gives DR_FORM.
       */
      public static FDARecordTypes getEnumFromLabel(String label)
      {
         return (FDARecordTypes) EnumBase.getEnumFromLabel(FDARecordTypes.class, label);
      }
   }
}
