package com.brivoza.database.base;

/**
 * Compares a field with a value or with another field: FIELD op VALUE.
 */
public class JDBFieldComparison extends JDBFieldSelection
{
   private static final long serialVersionUID = 1L;

   private JDBComparisonOp mOperator;
   private Object mRHSElement;
   private boolean mRHSIsLiteral;

   /**
    * The right-hand side is a literal value unless it is a JDBField.
    */
   public JDBFieldComparison(JDBField field, JDBComparisonOp operator, Object rhs)
   {
      // Any value that is not a JDBField, null included, counts as a literal.
      this(field, operator, rhs, !(rhs instanceof JDBField));
   }

   /**
    * Compares the field of the given name.
    */
   public JDBFieldComparison(String field, JDBComparisonOp operator, Object rhs)
   {
      this(new JDBField(field), operator, rhs);
   }

   /**
    * The explicit flag lets the caller decide, for example to treat a non-JDBField right-hand side
    * as a column.
    */
   public JDBFieldComparison(JDBField field, JDBComparisonOp operator, Object rhs, boolean rhsIsLiteral)
   {
      super(field);
      // A null field is rejected by the superclass before the operator is checked.
      if (operator == null)
      {
         throw new NullPointerException("operator");
      }
      mOperator = operator;
      mRHSElement = rhs;
      mRHSIsLiteral = rhsIsLiteral;
   }

   public JDBComparisonOp getOperator()
   {
      return mOperator;
   }

   public Object getRHSElement()
   {
      return mRHSElement;
   }

   /**
    * Indicates whether the right-hand side is a value (true) or a column (false).
    */
   public boolean rhsIsLiteral()
   {
      return mRHSIsLiteral;
   }

   public String toString()
   {
      // Literal values are written with their toString, unquoted.
      return getField() + " " + mOperator + " " + mRHSElement;
   }
}
