/*
 * Fixed set of EnumBase constants, each given both its spec label and an explicit number, with
 * static lookups by number or label that delegate to EnumBase and cast back to this class. Numbers
 * run from 0 to 16 without gaps, one constant each, and each label is the same text as its field
 * name.
 */
package com.drarirex.pt.e1.base.metadata.types;

import com.brivoza.base.util.EnumBase;

/**
 * The direction of a data structure member or event rule parameter; the labels are the texts of the spec XML.
 */
public final class COPYWORD extends EnumBase
{
   private static final long serialVersionUID = 1L;

   public static final COPYWORD EMPTY = new COPYWORD("EMPTY", (short) 0);
   public static final COPYWORD IN = new COPYWORD("IN", (short) 1);
   public static final COPYWORD OUT = new COPYWORD("OUT", (short) 2);
   public static final COPYWORD INANDOUT = new COPYWORD("INANDOUT", (short) 3);
   public static final COPYWORD UNDEFINED = new COPYWORD("UNDEFINED", (short) 4);
   /**
    * From here on the constants go past the directions the class comment names; numbering
    * continues at 5 without a break.
    */
   public static final COPYWORD EQUAL = new COPYWORD("EQUAL", (short) 5);
   public static final COPYWORD NOTEQUAL = new COPYWORD("NOTEQUAL", (short) 6);
   public static final COPYWORD LESSTHAN = new COPYWORD("LESSTHAN", (short) 7);
   public static final COPYWORD GRTRTHAN = new COPYWORD("GRTRTHAN", (short) 8);
   public static final COPYWORD LESSOREQ = new COPYWORD("LESSOREQ", (short) 9);
   public static final COPYWORD GRTROREQ = new COPYWORD("GRTROREQ", (short) 10);
   public static final COPYWORD INLIST = new COPYWORD("INLIST", (short) 11);
   public static final COPYWORD NOTINLIST = new COPYWORD("NOTINLIST", (short) 12);
   public static final COPYWORD INRANGE = new COPYWORD("INRANGE", (short) 13);
   public static final COPYWORD NOTINRANGE = new COPYWORD("NOTINRANGE", (short) 14);
   public static final COPYWORD EQORBLANK = new COPYWORD("EQORBLANK", (short) 15);
   public static final COPYWORD LIKE = new COPYWORD("LIKE", (short) 16);

   /**
    * The number is passed explicitly, so moving a declaration does not change any constant's
    * number.
    */
   private COPYWORD(String label, short num)
   {
      super(label, COPYWORD.class, num);
   }

   public static COPYWORD getEnumFromNum(short num)
   {
      return (COPYWORD) EnumBase.getEnumFromNum(COPYWORD.class, num);
   }

   public static COPYWORD getEnumFromLabel(String label)
   {
      return (COPYWORD) EnumBase.getEnumFromLabel(COPYWORD.class, label);
   }
}
