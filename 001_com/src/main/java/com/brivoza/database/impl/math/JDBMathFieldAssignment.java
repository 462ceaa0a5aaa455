package com.brivoza.database.impl.math;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A computed assignment of an update: LHS = RHS operator value, for example
 * QTY = QTY + 5.
 */
public class JDBMathFieldAssignment implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final com.brivoza.database.base.JDBField mLHSField;
   private final com.brivoza.database.base.JDBField mRHSField;
   private final JDBMathOperator mOperator;
   private final String mValue;

   /**
    * @param value a number; it is written into the statement as it is
    * @throws NumberFormatException if the value is not a number
    */
   public JDBMathFieldAssignment(com.brivoza.database.base.JDBField lhsField,
                                 com.brivoza.database.base.JDBField rhsField, JDBMathOperator operator,
                                 String value)
   {
      // A null value fails with NullPointerException from trim below.
      if (lhsField == null)
      {
         throw new NullPointerException("lhsField");
      }
      if (rhsField == null)
      {
         throw new NullPointerException("rhsField");
      }
      if (operator == null)
      {
         throw new NullPointerException("operator");
      }
      // Only a number may enter the SQL text.
      new BigDecimal(value.trim());
      mLHSField = lhsField;
      mRHSField = rhsField;
      mOperator = operator;
      // The trimmed text is stored, so " 5 " is kept as "5".
      mValue = value.trim();
   }

   public com.brivoza.database.base.JDBField getLHSJDBField()
   {
      return mLHSField;
   }

   public com.brivoza.database.base.JDBField getRHSJDBField()
   {
      return mRHSField;
   }

   public JDBMathOperator getOperatorSymbol()
   {
      return mOperator;
   }

   public String getValue()
   {
      return mValue;
   }

   /**
    * Returns the assignment as written in a SET clause: LHS = RHS op value.
    */
   public String getFinalExpression()
   {
      // Built from the fields' toString and the operator symbol, for example "QTY = QTY + 5".
      return mLHSField + " = " + mRHSField + " " + mOperator + " " + mValue;
   }
}
