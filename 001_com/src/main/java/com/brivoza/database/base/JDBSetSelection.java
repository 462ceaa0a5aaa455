package com.brivoza.database.base;

import java.util.Arrays;

/**
 * Selects the rows whose field equals one of a set of values: FIELD IN (...), or NOT IN when
 * negated.
 */
public class JDBSetSelection extends JDBFieldSelection
{
   private static final long serialVersionUID = 1L;

   private Object[] mValues;
   private boolean mNegated;

   public JDBSetSelection(JDBField field, Object[] values)
   {
      this(field, values, false);
   }

   public JDBSetSelection(JDBField field, Object[] values, boolean negated)
   {
      super(field);
      if (values == null)
      {
         throw new NullPointerException("values");
      }
      // An empty set is rejected, because IN () is not valid SQL.
      if (values.length == 0)
      {
         throw new IllegalArgumentException("values");
      }
      // The array is stored as passed, so later changes by the caller show through getValues.
      mValues = values;
      mNegated = negated;
   }

   public Object[] getValues()
   {
      return mValues;
   }

   public boolean isNegated()
   {
      return mNegated;
   }

   public String toString()
   {
      return getField() + (mNegated ? " NOT IN " : " IN ") + Arrays.asList(mValues);
   }
}
