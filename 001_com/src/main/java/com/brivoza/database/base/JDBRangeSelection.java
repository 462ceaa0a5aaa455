package com.brivoza.database.base;

/**
 * Selects the rows whose field lies between two values, both included: FIELD BETWEEN MIN AND MAX,
 * or NOT BETWEEN when negated.
 */
public class JDBRangeSelection extends JDBFieldSelection
{
   private static final long serialVersionUID = 1L;

   private Object mMinValue;
   private Object mMaxValue;
   private boolean mNegated;

   public JDBRangeSelection(JDBField field, Object minValue, Object maxValue)
   {
      this(field, minValue, maxValue, false);
   }

   public JDBRangeSelection(JDBField field, Object minValue, Object maxValue, boolean negated)
   {
      super(field);
      // Bounds are neither checked nor ordered, and null is accepted. Under standard SQL, a
      // minimum above the maximum selects no rows with BETWEEN.
      mMinValue = minValue;
      mMaxValue = maxValue;
      mNegated = negated;
   }

   public Object getMinValue()
   {
      return mMinValue;
   }

   public Object getMaxValue()
   {
      return mMaxValue;
   }

   public boolean isNegated()
   {
      return mNegated;
   }

   public String toString()
   {
      return getField() + (mNegated ? " NOT BETWEEN " : " BETWEEN ") + mMinValue + " AND " + mMaxValue;
   }
}
