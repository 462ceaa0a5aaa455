/*
 * Typed enumeration of the three processing option template text kinds, built on EnumBase; the
 * private constructor keeps the set closed to COMMENT, TAB and ITEM, numbered 1 to 3.
 */
package com.drarirex.pt.e1.base.metadata.dataStructures;

import com.brivoza.base.util.EnumBase;

/**
 * The kinds of processing option template texts, by the number the POTEXT table stores.
 */
public final class POTextType extends EnumBase
{
   private static final long serialVersionUID = 1L;

   public static final POTextType COMMENT = new POTextType("COMMENT", (short) 1);
   public static final POTextType TAB = new POTextType("TAB", (short) 2);
   public static final POTextType ITEM = new POTextType("ITEM", (short) 3);

   private POTextType(String label, short num)
   {
      super(label, POTextType.class, num);
   }

   /**
    * Maps a stored number to its constant, for example (short) 2 to TAB.
    */
   public static POTextType getEnumFromNum(short num)
   {
      return (POTextType) EnumBase.getEnumFromNum(POTextType.class, num);
   }

   /**
    * The labels equal the constant names, so "ITEM" gives ITEM.
    */
   public static POTextType getEnumFromLabel(String label)
   {
      return (POTextType) EnumBase.getEnumFromLabel(POTextType.class, label);
   }
}
