/*
 * Holds one join condition that compares a field on one side with a field on the other through a
 * comparison operator; all three parts are fixed at construction, and none of them may be null.
 */
package com.brivoza.database.base;

import java.io.Serializable;

/**
 * A join condition between two fields: LHS op RHS.
 */
public class JDBJoinSelection implements Serializable
{
   private static final long serialVersionUID = 1L;

   private JDBField mField;
   private JDBComparisonOp mOperator;
   private JDBField mRHSField;

   public JDBJoinSelection(JDBField field, JDBComparisonOp operator, JDBField rhsField)
   {
      if (field == null)
      {
         throw new NullPointerException("field");
      }
      if (operator == null)
      {
         throw new NullPointerException("operator");
      }
      if (rhsField == null)
      {
         throw new NullPointerException("rhsField");
      }
      mField = field;
      mOperator = operator;
      mRHSField = rhsField;
   }

   public JDBField getField()
   {
      return mField;
   }

   public JDBComparisonOp getOperator()
   {
      return mOperator;
   }

   public JDBField getRHSField()
   {
      return mRHSField;
   }

   /**
    * Returns the same condition with its two sides swapped.
    */
   public JDBJoinSelection invert()
   {
      // Swaps the two fields and takes the operator's getInverse, so the condition reads from the
      // other side's point of view; the constructor checks all three parts again, including the
      // inverse operator.
      return new JDBJoinSelection(mRHSField, mOperator.getInverse(), mField);
   }

   public String toString()
   {
      return mField + " " + mOperator + " " + mRHSField;
   }
}
