/*
 * Maps each data type to its spec label and fixed number through EnumBase, with lookups by number
 * (short or int) and by label. Numbers are passed explicitly and have gaps: 10, 12 and 30 to 54
 * have no constant, and the last two constants sit at 254 and 255.
 */
package com.drarirex.pt.e1.base.metadata.types;

import com.brivoza.base.util.EnumBase;

/**
 * The data types (EVDT) of data items, data structure members and event rule values. The label of
 * each constant is the text the spec XML holds for it; the number is the value the C specs and the
 * data dictionary hold (see Constants.EVDT_*).
 */
public final class JdeEVDT extends EnumBase
{
   private static final long serialVersionUID = 1L;
   /**
    * Labels often differ from field names, as with UShortType labelled "Unsigned Short", so lookup
    * by label takes the spec text, spaces included, not the field name.
    */
   public static final JdeEVDT UndefinedType = new JdeEVDT("Undefined", (short) 0);
   public static final JdeEVDT CharType = new JdeEVDT("Char", (short) 1);
   public static final JdeEVDT StringType = new JdeEVDT("String", (short) 2);
   public static final JdeEVDT ShortType = new JdeEVDT("Short", (short) 3);
   public static final JdeEVDT UShortType = new JdeEVDT("Unsigned Short", (short) 4);
   public static final JdeEVDT LongType = new JdeEVDT("Long", (short) 5);
   public static final JdeEVDT ULongType = new JdeEVDT("Unsigned Long", (short) 6);
   public static final JdeEVDT IDType = new JdeEVDT("ID", (short) 7);
   public static final JdeEVDT ID2Type = new JdeEVDT("ID2", (short) 8);
   public static final JdeEVDT MathNumericType = new JdeEVDT("MathNumeric", (short) 9);
   /**
    * JDEDateType is 11 and ByteType 13; 10 and 12 are skipped, so what getEnumFromNum returns for
    * them depends on EnumBase.
    */
   public static final JdeEVDT JDEDateType = new JdeEVDT("JDEDate", (short) 11);
   public static final JdeEVDT ByteType = new JdeEVDT("Byte", (short) 13);
   public static final JdeEVDT BoolType = new JdeEVDT("Bool", (short) 14);
   public static final JdeEVDT IntType = new JdeEVDT("Int", (short) 15);
   public static final JdeEVDT HandleType = new JdeEVDT("Handle", (short) 16);
   public static final JdeEVDT LongVarCharType = new JdeEVDT("Long Varchar", (short) 17);
   public static final JdeEVDT LongVarBinaryType = new JdeEVDT("Long Var Binary", (short) 18);
   public static final JdeEVDT BinaryType = new JdeEVDT("Binary", (short) 19);
   public static final JdeEVDT VarStringType = new JdeEVDT("Var String", (short) 20);
   public static final JdeEVDT TextType = new JdeEVDT("Text", (short) 21);
   public static final JdeEVDT NIDType = new JdeEVDT("NID", (short) 22);
   public static final JdeEVDT DispatchType = new JdeEVDT("ActiveX/COM dispatch interface", (short) 23);
   public static final JdeEVDT UIntType = new JdeEVDT("Unsigned int", (short) 24);
   public static final JdeEVDT TimeStampType = new JdeEVDT("Time Stamp", (short) 25);
   public static final JdeEVDT PromoType = new JdeEVDT("Promo", (short) 26);
   public static final JdeEVDT CategoryType = new JdeEVDT("Category", (short) 27);
   public static final JdeEVDT PermissionType = new JdeEVDT("Permission", (short) 28);
   public static final JdeEVDT VarCharType = new JdeEVDT("Varchar", (short) 29);
   public static final JdeEVDT JDEUTimeType = new JdeEVDT("JDE UTime", (short) 55);
   public static final JdeEVDT StructType = new JdeEVDT("Struct", (short) 254);
   public static final JdeEVDT NoType = new JdeEVDT("NoType", (short) 255);

   private JdeEVDT(String label, short num)
   {
      super(label, JdeEVDT.class, num);
   }

   /**
    * Delegates to EnumBase with this class and casts the result back to JdeEVDT.
    */
   public static JdeEVDT getEnumFromNum(short num)
   {
      return (JdeEVDT) EnumBase.getEnumFromNum(JdeEVDT.class, num);
   }

   /**
    * Narrows the int to short by keeping its low 16 bits: 255 stays 255 and gives NoType, while
    * 65541 becomes 5 and gives LongType instead of failing.
    */
   public static JdeEVDT getEnumFromNum(int num)
   {
      return getEnumFromNum((short) num);
   }

   public static JdeEVDT getEnumFromLabel(String label)
   {
      return (JdeEVDT) EnumBase.getEnumFromLabel(JdeEVDT.class, label);
   }
}
