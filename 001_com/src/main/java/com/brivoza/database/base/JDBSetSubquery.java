/*
 * Tests a field's value for membership in a subquery's rows, with the subquery kept by the
 * superclass and a flag for the negated form.
 */
package com.brivoza.database.base;

/**
 * FIELD IN (subquery), or NOT IN when negated.
 */
public class JDBSetSubquery extends JDBSubquerySelection
{
   private static final long serialVersionUID = 1L;

   private JDBField mField;
   private boolean mNegated;

   public JDBSetSubquery(JDBField field, JDBSubquery subquery)
   {
      this(field, subquery, false);
   }

   public JDBSetSubquery(JDBField field, JDBSubquery subquery, boolean negated)
   {
      // Runs first, so a null subquery is rejected before the field is checked.
      super(subquery);
      if (field == null)
      {
         throw new NullPointerException("field");
      }
      mField = field;
      mNegated = negated;
   }

   public JDBField getField()
   {
      return mField;
   }

   public boolean isNegated()
   {
      return mNegated;
   }
}
