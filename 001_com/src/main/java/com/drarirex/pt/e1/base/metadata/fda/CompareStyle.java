package com.drarirex.pt.e1.base.metadata.fda;

import com.brivoza.base.util.EnumBase;

/**
 * The comparison a check box or radio button applies to its value when used as a filter; the
 * labels are the texts of the spec XML.
 */
public final class CompareStyle extends EnumBase
{
   private static final long serialVersionUID = 1L;

   /**
    * No number is passed, so each constant is numbered by its place in this list. getEnumFromNum
    * depends on this order; add new constants only at the end.
    */
   public static final CompareStyle EQ = new CompareStyle("EQ");
   public static final CompareStyle GT = new CompareStyle("GT");
   public static final CompareStyle GTE = new CompareStyle("GTE");
   public static final CompareStyle LT = new CompareStyle("LT");
   public static final CompareStyle LTE = new CompareStyle("LTE");
   public static final CompareStyle NOT = new CompareStyle("NOT");
   public static final CompareStyle NE = new CompareStyle("NE");
   public static final CompareStyle RT_SELECT = new CompareStyle("RT_SELECT");

   private CompareStyle(String label)
   {
      super(label, CompareStyle.class);
   }

   /**
    * num is the position above, for example 0 gives EQ.
    */
   public static CompareStyle getEnumFromNum(short num)
   {
      return (CompareStyle) EnumBase.getEnumFromNum(CompareStyle.class, num);
   }

   public static CompareStyle getEnumFromLabel(String label)
   {
      return (CompareStyle) EnumBase.getEnumFromLabel(CompareStyle.class, label);
   }
}
