package com.drarirex.pt.e1.base.metadata.gbrspec.types;

import com.brivoza.base.util.EnumBase;

/**
 * The operations of a calculation. The label is the operation text a calculation header holds
 * (OperationHeaderType); the number is the operation code the event rule engine runs.
 */
public final class OperationType extends EnumBase
{
   private static final long serialVersionUID = 1L;

   /**
    * Numbers are explicit from 1 to 8 and 0 matches no operation, so reordering these lines
    * changes no code.
    */
   public static final OperationType PLUS = new OperationType("+", (short) 1);
   public static final OperationType MINUS = new OperationType("-", (short) 2);
   public static final OperationType MULTIPLY = new OperationType("*", (short) 3);
   public static final OperationType DIVIDE = new OperationType("/", (short) 4);
   public static final OperationType MODULUS = new OperationType("%", (short) 5);
   public static final OperationType POWER = new OperationType("^", (short) 6);
   /**
    * The label is the two characters "()".
    */
   public static final OperationType PARENTHESES = new OperationType("()", (short) 7);
   /**
    * NEGATE's label is "U-", so getEnumFromLabel("-") gives MINUS, never NEGATE.
    */
   public static final OperationType NEGATE = new OperationType("U-", (short) 8);

   private OperationType(String label, short num)
   {
      super(label, OperationType.class, num);
   }

   public static OperationType getEnumFromNum(short num)
   {
      return (OperationType) EnumBase.getEnumFromNum(OperationType.class, num);
   }

   public static OperationType getEnumFromLabel(String label)
   {
      return (OperationType) EnumBase.getEnumFromLabel(OperationType.class, label);
   }
}
