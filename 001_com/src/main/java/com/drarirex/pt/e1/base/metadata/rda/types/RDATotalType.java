/*
 * Fixed set of total kinds as EnumBase constants, with static lookups that pass this class to
 * EnumBase and cast the result back.
 */
package com.drarirex.pt.e1.base.metadata.rda.types;

import com.brivoza.base.util.EnumBase;

/**
 * The kinds of totals; the labels are the texts of the spec XML.
 */
public final class RDATotalType extends EnumBase
{
   private static final long serialVersionUID = 1L;

   /**
    * A different object and class from JDERDAType.SUM even though both carry the label "SUM", so
    * the two cannot be swapped for each other or be the same reference.
    */
   public static final RDATotalType SUM = new RDATotalType("SUM");
   public static final RDATotalType AVG = new RDATotalType("AVG");
   public static final RDATotalType MIN = new RDATotalType("MIN");
   public static final RDATotalType MAX = new RDATotalType("MAX");
   public static final RDATotalType CNT = new RDATotalType("CNT");

   private RDATotalType(String label)
   {
      super(label, RDATotalType.class);
   }

   public static RDATotalType getEnumFromNum(short num)
   {
      return (RDATotalType) EnumBase.getEnumFromNum(RDATotalType.class, num);
   }

   public static RDATotalType getEnumFromLabel(String label)
   {
      return (RDATotalType) EnumBase.getEnumFromLabel(RDATotalType.class, label);
   }
}
