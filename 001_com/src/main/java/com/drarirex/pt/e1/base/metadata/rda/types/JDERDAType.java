/*
 * Fixed set of row and cell kinds as EnumBase constants, with static lookups by number or by label
 * that delegate to EnumBase and cast the result back to this class.
 */
package com.drarirex.pt.e1.base.metadata.rda.types;

import com.brivoza.base.util.EnumBase;

/**
 * The kinds of tabular rows and cells; the labels are the texts of the spec XML.
 */
public final class JDERDAType extends EnumBase
{
   private static final long serialVersionUID = 1L;

   public static final JDERDAType INCLUSION = new JDERDAType("INCLUSION");
   public static final JDERDAType CALCULATION = new JDERDAType("CALCULATION");
   public static final JDERDAType TEXT = new JDERDAType("TEXT");
   public static final JDERDAType UNDERLINE = new JDERDAType("UNDERLINE");
   public static final JDERDAType SUM = new JDERDAType("SUM");

   /**
    * Private, so the constants here are the only instances; no number is passed, so EnumBase
    * assigns each constant its number.
    */
   private JDERDAType(String label)
   {
      super(label, JDERDAType.class);
   }

   public static JDERDAType getEnumFromNum(short num)
   {
      return (JDERDAType) EnumBase.getEnumFromNum(JDERDAType.class, num);
   }

   public static JDERDAType getEnumFromLabel(String label)
   {
      return (JDERDAType) EnumBase.getEnumFromLabel(JDERDAType.class, label);
   }
}
