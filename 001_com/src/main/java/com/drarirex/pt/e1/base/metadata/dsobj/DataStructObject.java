/*
 * Defines the common root of every data structure object and the closed set of their kinds. Each
 * kind constant carries a label, the record type number passed to EnumBase, and an array index
 * given in declaration order; that index also selects the kind's editor tag in PREFIXES. The
 * number and the array index agree for every constant here, because the numbers run 0 to 46 in
 * declaration order, but getArrayIndex and getPrefix depend only on the order of declaration.
 * getNumberOfTypes sizes tables that are indexed by getArrayIndex.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.brivoza.base.util.EnumBase;

/**
 * A data structure object (DSOBJ): one operand of an event rule, criterion or mapping. Each kind
 * has its own interface extending this one and names its kind through getDSOType().
 */
public interface DataStructObject
{
   /**
    * The one method shared by all kinds; DSOConstant, DSOExpression, DSOFileIO, DSOStruct,
    * DSOVariable and other interfaces in this package extend this one, and several redeclare it.
    */
   DataStructObjectRecordType getDSOType();

   /**
    * The kinds of data structure objects. The number of each kind is the record type the C
    * structures hold; the array index runs 0..getNumberOfTypes()-1 for tables keyed by kind.
    */
   public static final class DataStructObjectRecordType extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * Running counter for mArrayIndex, touched only by the constructor during class
       * initialization. It is declared before the constants because static fields initialize in
       * textual order, so it is set before the first constructor runs.
       */
      private static int sCount = 0;

      /**
       * New kinds go at the end, with the next number (47) and a matching tag appended to
       * PREFIXES. Inserting one in the middle would shift the array index, and so the prefix, of
       * every later constant.
       */
      public static final DataStructObjectRecordType UNDEFINED = new DataStructObjectRecordType("Undefined", (short) 0);
      public static final DataStructObjectRecordType DBREF = new DataStructObjectRecordType("DBRef", (short) 1);
      public static final DataStructObjectRecordType FORMCONTROL = new DataStructObjectRecordType("Form Control", (short) 2);
      public static final DataStructObjectRecordType GRIDCOLUMN = new DataStructObjectRecordType("Grid Column", (short) 3);
      public static final DataStructObjectRecordType STABLECOLUMN = new DataStructObjectRecordType("Static Table Column", (short) 4);
      public static final DataStructObjectRecordType BUSVIEWTABLECOLUMN = new DataStructObjectRecordType("Business View Table Column", (short) 5);
      public static final DataStructObjectRecordType DATASTRUCTMEMBER = new DataStructObjectRecordType("Data Structure Member", (short) 6);
      public static final DataStructObjectRecordType SYSTEMPREFERENCE = new DataStructObjectRecordType("System Preference", (short) 7);
      public static final DataStructObjectRecordType USERPREFERENCE = new DataStructObjectRecordType("User Preference", (short) 8);
      public static final DataStructObjectRecordType PROCESSOPTION = new DataStructObjectRecordType("Processing Option", (short) 9);
      public static final DataStructObjectRecordType FORMINTCONN = new DataStructObjectRecordType("Form Interconnect", (short) 10);
      public static final DataStructObjectRecordType BHVRCOM = new DataStructObjectRecordType("Behavior COM", (short) 11);
      public static final DataStructObjectRecordType LITERAL = new DataStructObjectRecordType("Literal", (short) 12);
      public static final DataStructObjectRecordType REPORT = new DataStructObjectRecordType("Report", (short) 13);
      public static final DataStructObjectRecordType REPORTSECTION = new DataStructObjectRecordType("Report Section", (short) 14);
      public static final DataStructObjectRecordType REPORTCONST = new DataStructObjectRecordType("Report Constant", (short) 15);
      public static final DataStructObjectRecordType REPORTVAR = new DataStructObjectRecordType("Report Variable", (short) 16);
      public static final DataStructObjectRecordType NAMEDCRIT = new DataStructObjectRecordType("Named Criteria", (short) 17);
      public static final DataStructObjectRecordType EXPRESSION = new DataStructObjectRecordType("Expression", (short) 18);
      public static final DataStructObjectRecordType SYSTEMVARIABLE = new DataStructObjectRecordType("System Variable", (short) 19);
      public static final DataStructObjectRecordType CONSTANT = new DataStructObjectRecordType("Constant", (short) 20);
      public static final DataStructObjectRecordType SYSTEMVALUE = new DataStructObjectRecordType("System Value", (short) 21);
      public static final DataStructObjectRecordType HYPERITEM = new DataStructObjectRecordType("Hyper Item", (short) 22);
      public static final DataStructObjectRecordType VARIABLE = new DataStructObjectRecordType("Variable", (short) 23);
      public static final DataStructObjectRecordType TABULARROW = new DataStructObjectRecordType("Tabular Row", (short) 24);
      public static final DataStructObjectRecordType TABULARCELL = new DataStructObjectRecordType("Tabular Cell", (short) 25);
      public static final DataStructObjectRecordType REPORTINTCONN = new DataStructObjectRecordType("Report Interconnect", (short) 26);
      public static final DataStructObjectRecordType TABLECOLUMN = new DataStructObjectRecordType("Table Column", (short) 27);
      public static final DataStructObjectRecordType GRIDBUFCOLUMN = new DataStructObjectRecordType("Grid Buffer Column", (short) 28);
      public static final DataStructObjectRecordType QBECOLUMN = new DataStructObjectRecordType("QBE Column", (short) 29);
      public static final DataStructObjectRecordType FILEIO = new DataStructObjectRecordType("File IO", (short) 30);
      public static final DataStructObjectRecordType ERREF = new DataStructObjectRecordType("ER Reference", (short) 31);
      public static final DataStructObjectRecordType STRUCT = new DataStructObjectRecordType("Struct", (short) 32);
      public static final DataStructObjectRecordType OUTPUTCOLUMN = new DataStructObjectRecordType("Output Column", (short) 33);
      public static final DataStructObjectRecordType INPUTCOLUMN = new DataStructObjectRecordType("Input Column", (short) 34);
      public static final DataStructObjectRecordType FORMAT = new DataStructObjectRecordType("Format", (short) 35);
      public static final DataStructObjectRecordType DDEFAULT = new DataStructObjectRecordType("Dictionary Default", (short) 36);
      public static final DataStructObjectRecordType SPCLVAL = new DataStructObjectRecordType("Special Value", (short) 37);
      public static final DataStructObjectRecordType TEXTSUB = new DataStructObjectRecordType("Text Substitution", (short) 38);
      public static final DataStructObjectRecordType TEXTVARIABLE = new DataStructObjectRecordType("Text Variable", (short) 39);
      public static final DataStructObjectRecordType TABPAGE = new DataStructObjectRecordType("Tab Page", (short) 40);
      public static final DataStructObjectRecordType COMEVENTPARAM = new DataStructObjectRecordType("COM Event Parameter", (short) 41);
      public static final DataStructObjectRecordType PREVBSTABLECOLUMN = new DataStructObjectRecordType("Previous Business View Table Column", (short) 42);
      public static final DataStructObjectRecordType PREVREPORTVAR = new DataStructObjectRecordType("Previous Report Variable", (short) 43);
      public static final DataStructObjectRecordType TEXT = new DataStructObjectRecordType("Text", (short) 44);
      public static final DataStructObjectRecordType NID = new DataStructObjectRecordType("NID", (short) 45);
      public static final DataStructObjectRecordType INTEGER = new DataStructObjectRecordType("Integer", (short) 46);

      /**
       * Fixed at construction: UNDEFINED gets 0, DBREF 1, and so on up to INTEGER at 46.
       */
      private final int mArrayIndex;

      private DataStructObjectRecordType(String label, short num)
      {
         super(label, DataStructObjectRecordType.class, num);
         // The post-increment hands out the current count and then advances it, once per constant,
         // in declaration order.
         mArrayIndex = sCount++;
      }

      /**
       * @return the position of this kind among all kinds, 0..getNumberOfTypes()-1.
       */
      public int getArrayIndex()
      {
         // Use this, not the record type number, to index tables sized by getNumberOfTypes; the
         // two coincide here only because the numbers run 0 to 46 in order.
         return mArrayIndex;
      }

      /**
       * @return the tag the event rules editor shows for an object of this kind, e.g. "BC" for a
       *         business view column or "PO" for a processing option.
       */
      public String getPrefix()
      {
         // Indexes PREFIXES by declaration position: BUSVIEWTABLECOLUMN has index 5 and gets
         // PREFIXES[5], "BC", and PROCESSOPTION has index 9 and gets "PO". PREFIXES is assigned
         // after the constants, so this must not be called while they are still being constructed.
         return PREFIXES[mArrayIndex];
      }

      /** The tags of the kinds, in the order the kinds are declared. */
      private static final String[] PREFIXES = new String[] {
         "", "DB", "FC", "GC", "TC", "BC", "BF", "SP", "UP", "PO", "FI", "BH", "LT", "RP", "RS", "RC",
         "RV", "NC", "EX", "SY", "CO", "SV", "HC", "VA", "TR", "TL", "RI", "TK", "GB", "QC", "IO", "ER",
         "ST", "OC", "IC", "FM", "DD", "SL", "TS", "TV", "TP", "CP", "PB", "PR", "TX", "NI", "IN"};

      /**
       * Counts the constants registered with EnumBase under this class, 47 here, which is also the
       * length of PREFIXES; a table sized by this count has one slot for each getArrayIndex value.
       */
      public static int getNumberOfTypes()
      {
         return EnumBase.getEnums(DataStructObjectRecordType.class).length;
      }

      public static DataStructObjectRecordType getEnumFromNum(short num)
      {
         // Looks up a kind by its record type number; for example, (short) 18 gives EXPRESSION.
         return (DataStructObjectRecordType) EnumBase.getEnumFromNum(DataStructObjectRecordType.class, num);
      }

      public static DataStructObjectRecordType getEnumFromLabel(String label)
      {
         // Looks up a kind by its display label, such as "Form Control", not by the constant name
         // FORMCONTROL.
         return (DataStructObjectRecordType) EnumBase.getEnumFromLabel(DataStructObjectRecordType.class, label);
      }
   }
}
