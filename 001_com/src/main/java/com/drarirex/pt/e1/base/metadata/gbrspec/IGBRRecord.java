/*
 * Declares the contract every event rule record shares: its GBRRecordType and a disabled flag.
 * Subinterfaces such as IGBRAssignment, IGBRBF, IGBRCriteria and IGBRFileIOOperation add the
 * fields of each kind. GBRRecordType maps the record numbers stored in specs to constants and
 * labels through EnumBase.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.brivoza.base.util.EnumBase;

/**
 * One line (record) of an event rule spec: an assignment, a function call, an if, a comment ...
 * The record type tells which; a disabled record is kept but not run.
 */
public interface IGBRRecord
{
   public GBRRecordType getRecordType();

   public boolean isDisabled();
   public void setDisabled(boolean disabled);

   /**
    * The types of event rule records, by the record number the event rule engine uses.
    */
   public static final class GBRRecordType extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * The numbers are explicit and not contiguous: 17, 18, 21 and 22 are unused, GBRRI is 19 and
       * ELSEIF is 23. A number therefore cannot be derived from a constant's position in this
       * list.
       */
      public static final GBRRecordType UNDEFINED = new GBRRecordType("UNDEFINED", (short) 0);
      public static final GBRRecordType GBRCOMMENT = new GBRRecordType("GBRCOMMENT", (short) 1);
      public static final GBRRecordType GBRBF = new GBRRecordType("GBRBF", (short) 2);
      public static final GBRRecordType WHILE = new GBRRecordType("WHILE", (short) 3);
      public static final GBRRecordType ENDWHILE = new GBRRecordType("ENDWHILE", (short) 4);
      public static final GBRRecordType IF = new GBRRecordType("IF", (short) 5);
      public static final GBRRecordType ELSE = new GBRRecordType("ELSE", (short) 6);
      public static final GBRRecordType ENDIF = new GBRRecordType("ENDIF", (short) 7);
      public static final GBRRecordType GBRVAR = new GBRRecordType("GBRVAR", (short) 8);
      public static final GBRRecordType EVENT = new GBRRecordType("EVENT", (short) 9);
      public static final GBRRecordType GBRINVOKE = new GBRRecordType("GBRINVOKE", (short) 10);
      public static final GBRRecordType GBRINTERFACEVAR = new GBRRecordType("GBRINTERFACEVAR", (short) 11);
      public static final GBRRecordType GBRASSIGN = new GBRRecordType("GBRASSIGN", (short) 12);
      public static final GBRRecordType COMEVENT = new GBRRecordType("COMEVENT", (short) 13);
      /**
       * This label is mixed case, unlike the rest, so a label lookup must use "SystemLevelBSFN"
       * exactly.
       */
      public static final GBRRecordType SystemLevelBSFN = new GBRRecordType("SystemLevelBSFN", (short) 14);
      public static final GBRRecordType GBRFI = new GBRRecordType("GBRFI", (short) 15);
      public static final GBRRecordType GBROPTIONS = new GBRRecordType("GBROPTIONS", (short) 16);
      public static final GBRRecordType GBRRI = new GBRRecordType("GBRRI", (short) 19);
      public static final GBRRecordType FILEIO_OP = new GBRRecordType("FILEIO_OP", (short) 20);
      public static final GBRRecordType ELSEIF = new GBRRecordType("ELSEIF", (short) 23);

      /**
       * The number is passed explicitly, so reordering or inserting constants leaves stored
       * numbers intact.
       */
      private GBRRecordType(String label, short num)
      {
         super(label, GBRRecordType.class, num);
      }

      /**
       * The value 20, for example, gives FILEIO_OP. The cast holds because the lookup is keyed on
       * GBRRecordType.class.
       */
      public static GBRRecordType getEnumFromNum(short num)
      {
         return (GBRRecordType) EnumBase.getEnumFromNum(GBRRecordType.class, num);
      }

      /**
       * Each label equals its field name, so the text "GBRASSIGN" gives GBRASSIGN.
       */
      public static GBRRecordType getEnumFromLabel(String label)
      {
         return (GBRRecordType) EnumBase.getEnumFromLabel(GBRRecordType.class, label);
      }
   }
}
