/*
 * Describes one comparison node of a data selection through its accessors, together with the two
 * enumerations a node uses: LOGICAL_OP for the join to the next node and CRECOMPREL for the
 * comparison itself. Each enumeration turns a stored number or a spec XML label back into one of
 * its constants by calling EnumBase's lookup for its own class and casting the result.
 */
package com.drarirex.pt.e1.base.metadata;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * One comparison of a data selection: subject, comparison, predicate and the operator joining it to the next node.
 */
public interface ICriteriaNode
{
   /**
    * The join operator is read with getNextOperator and set with setNextOpearator, so an
    * implementation must provide both names exactly as spelled.
    */
   public LOGICAL_OP getNextOperator();
   public void setNextOpearator(LOGICAL_OP operator);
   /**
    * Subject and predicate have the same type, DataStructObject, so both sides of a comparison are
    * given as data structure objects.
    */
   public DataStructObject getSubject();
   public CRECOMPREL getCompType();
   public void setCompType(CRECOMPREL compType);
   public JdeEVDT getDataType();
   public void setDataType(JdeEVDT dataType);
   public DataStructObject getPredicate();
   /**
    * The flag is read with isProtected and written with setProtectedFlag.
    */
   public boolean isProtected();
   public void setProtectedFlag(boolean protectedFlag);

   /**
    * How a node joins the next one; the labels are the texts of the spec XML.
    */
   public static final class LOGICAL_OP extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      public static final LOGICAL_OP AND = new LOGICAL_OP("AND");
      public static final LOGICAL_OP OR = new LOGICAL_OP("OR");

      /**
       * The constructor is private, so AND and OR are the only instances this class creates.
       */
      private LOGICAL_OP(String label)
      {
         super(label, LOGICAL_OP.class);
      }

      /**
       * The lookup is scoped to LOGICAL_OP.class, which is why the result can be cast to
       * LOGICAL_OP.
       */
      public static LOGICAL_OP getEnumFromNum(short num)
      {
         return (LOGICAL_OP) EnumBase.getEnumFromNum(LOGICAL_OP.class, num);
      }

      public static LOGICAL_OP getEnumFromLabel(String label)
      {
         return (LOGICAL_OP) EnumBase.getEnumFromLabel(LOGICAL_OP.class, label);
      }
   }

   /**
    * The comparison of a node; numbered 0.. in this order, the labels are the texts of the spec XML.
    */
   public static final class CRECOMPREL extends EnumBase
   {
      private static final long serialVersionUID = 1L;

      /**
       * Under the numbering given above, UNDEFINED is 0, EQ is 1, GR_OR_EQ is 6 and EQ_OR_EMPTY is
       * 11. Inserting or reordering a constant shifts the number of every constant after it, which
       * changes how getEnumFromNum reads stored numbers.
       */
      public static final CRECOMPREL UNDEFINED = new CRECOMPREL("UNDEFINED");
      public static final CRECOMPREL EQ = new CRECOMPREL("EQ");
      public static final CRECOMPREL NOT_EQ = new CRECOMPREL("NOT_EQ");
      public static final CRECOMPREL LE = new CRECOMPREL("LE");
      public static final CRECOMPREL GR = new CRECOMPREL("GR");
      public static final CRECOMPREL LE_OR_EQ = new CRECOMPREL("LE_OR_EQ");
      public static final CRECOMPREL GR_OR_EQ = new CRECOMPREL("GR_OR_EQ");
      public static final CRECOMPREL IN_LIST = new CRECOMPREL("IN_LIST");
      public static final CRECOMPREL NOT_IN_LIST = new CRECOMPREL("NOT_IN_LIST");
      public static final CRECOMPREL IN_A_RANGE = new CRECOMPREL("IN_A_RANGE");
      public static final CRECOMPREL NOT_IN_A_RANGE = new CRECOMPREL("NOT_IN_A_RANGE");
      public static final CRECOMPREL EQ_OR_EMPTY = new CRECOMPREL("EQ_OR_EMPTY");

      private CRECOMPREL(String label)
      {
         super(label, CRECOMPREL.class);
      }

      public static CRECOMPREL getEnumFromNum(short num)
      {
         return (CRECOMPREL) EnumBase.getEnumFromNum(CRECOMPREL.class, num);
      }

      /**
       * Takes the label as the spec XML writes it, for example "NOT_IN_A_RANGE".
       */
      public static CRECOMPREL getEnumFromLabel(String label)
      {
         return (CRECOMPREL) EnumBase.getEnumFromLabel(CRECOMPREL.class, label);
      }
   }
}
