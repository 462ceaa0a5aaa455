package com.brivoza.database.base;

/**
 * Compares a field with the result of a subquery: FIELD op [ALL|ANY|SOME] (subquery).
 */
public class JDBFieldSubquery extends JDBSubquerySelection
{
   private static final long serialVersionUID = 1L;

   private JDBField mField;
   private JDBComparisonOp mOperator;
   private JDBSubqueryTestOp mTest;

   public JDBFieldSubquery(JDBField field, JDBComparisonOp operator, JDBSubquery subquery)
   {
      // No quantifier, so the subquery is expected to give a single value.
      this(field, operator, null, subquery);
   }

   public JDBFieldSubquery(JDBField field, JDBComparisonOp operator, JDBSubqueryTestOp test, JDBSubquery subquery)
   {
      // The subquery goes to the superclass before field and operator are checked.
      super(subquery);
      if (field == null)
      {
         throw new NullPointerException("field");
      }
      if (operator == null)
      {
         throw new NullPointerException("operator");
      }
      mField = field;
      mOperator = operator;
      // May be null. ALL, ANY or SOME applies only when set.
      mTest = test;
   }

   public JDBField getField()
   {
      return mField;
   }

   public JDBComparisonOp getOperator()
   {
      return mOperator;
   }

   /**
    * Returns the quantifier, or null for a subquery that gives one value.
    */
   public JDBSubqueryTestOp getTest()
   {
      return mTest;
   }
}
