/*
 * Serves as the common base of every report record type. A record tells its type through
 * RDARecordType and its place in the report through an IRDARecordKey. RDARecordType is a fixed
 * EnumBase set that, unlike the other report enums, gives each type an explicit number. Code can
 * then go from a record number to its type with getEnumFromNum, or from a label with
 * getEnumFromLabel.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.brivoza.base.util.EnumBase;

/**
 * One record of a report (RDA) spec: the report, a section, an object, a sort, a selection ...
 * Each record knows its type and its key within the report.
 */
public interface IRDARecord
{
   public RDARecordType getRecordType();
   public IRDARecordKey getKeyInfo();

   /**
    * The types of report records, by the record number the report engine uses.
    */
   public static final class RDARecordType extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * UNDEFINED holds 0, and the numbers then run from 1 to 21 without gaps in declaration
       * order. A type added at the end needs 22 to keep them contiguous.
       */
      public static final RDARecordType UNDEFINED = new RDARecordType("UNDEFINED", (short) 0);
      public static final RDARecordType RDAREPORT = new RDARecordType("RDAREPORT", (short) 1);
      public static final RDARecordType RDASECTION = new RDARecordType("RDASECTION", (short) 2);
      public static final RDARecordType RDAOBJECT = new RDARecordType("RDAOBJECT", (short) 3);
      public static final RDARecordType RDACALC = new RDARecordType("RDACALC", (short) 4);
      public static final RDARecordType RDASORT = new RDARecordType("RDASORT", (short) 5);
      public static final RDARecordType RDASELECT = new RDARecordType("RDASELECT", (short) 6);
      public static final RDARecordType RDADEST = new RDARecordType("RDADEST", (short) 7);
      public static final RDARecordType RDACELL = new RDARecordType("RDACELL", (short) 8);
      public static final RDARecordType RDAROW = new RDARecordType("RDAROW", (short) 9);
      public static final RDARecordType RDAJOIN = new RDARecordType("RDAJOIN", (short) 10);
      public static final RDARecordType RDAMAP = new RDARecordType("RDAMAP", (short) 11);
      public static final RDARecordType RDATEXT = new RDARecordType("RDATEXT", (short) 12);
      public static final RDARecordType RDAROWCALC = new RDARecordType("RDAROWCALC", (short) 13);
      public static final RDARecordType RDACELLCALC = new RDARecordType("RDACELLCALC", (short) 14);
      public static final RDARecordType RDAEROVERRIDE = new RDARecordType("RDAEROVERRIDE", (short) 15);
      public static final RDARecordType RDASECTIONOVERRIDE = new RDARecordType("RDASECTIONOVERRIDE", (short) 16);
      public static final RDARecordType RDAMAPOVERRIDE = new RDARecordType("RDAMAPOVERRIDE", (short) 17);
      public static final RDARecordType RDACELLCRITERION = new RDARecordType("RDACELLCRITERION", (short) 18);
      public static final RDARecordType RDAROWCRITERION = new RDARecordType("RDAROWCRITERION", (short) 19);
      public static final RDARecordType RDACOLUMNCRITERION = new RDARecordType("RDACOLUMNCRITERION", (short) 20);
      public static final RDARecordType TCHEADER = new RDARecordType("TCHEADER", (short) 21);

      /**
       * Unlike the two-argument constructors of the other report enums, this one passes the number
       * to EnumBase along with the label and class.
       */
      private RDARecordType(String label, short num)
      {
         super(label, RDARecordType.class, num);
      }

      /**
       * Asks EnumBase for the constant of this class with that number and casts it. For example, 4
       * is the number given to RDACALC above.
       */
      public static RDARecordType getEnumFromNum(short num)
      {
         return (RDARecordType) EnumBase.getEnumFromNum(RDARecordType.class, num);
      }

      public static RDARecordType getEnumFromLabel(String label)
      {
         return (RDARecordType) EnumBase.getEnumFromLabel(RDARecordType.class, label);
      }
   }
}
