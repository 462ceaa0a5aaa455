package com.brivoza.database.base;

/**
 * Selects rows by the leading columns of an index of the table: the values map gives a value for
 * each key column used. The index is the index number of the table's specification (1 for the
 * primary index).
 */
public class JDBKeySelection extends JDBSelection
{
   private static final long serialVersionUID = 1L;

   private int mIndex;
   private JDBFieldMap mValues;

   public JDBKeySelection(int index, JDBFieldMap values)
   {
      if (values == null)
      {
         throw new NullPointerException("values");
      }
      // Any index number is accepted here, zero or negative included; only the values map must be
      // present.
      mIndex = index;
      mValues = values;
   }

   public int getIndex()
   {
      return mIndex;
   }

   public JDBFieldMap getValues()
   {
      return mValues;
   }

   public String toString()
   {
      return "KEY(" + mIndex + ") " + mValues;
   }
}
