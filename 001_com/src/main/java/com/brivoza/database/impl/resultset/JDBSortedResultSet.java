/*
 * Sorts all rows of the delegate once the base class has read them into memory. Each row's
 * sort-key values are read once into keys. A list of row indexes is then sorted with a comparator
 * over those keys and mapped back to rows.
 */
package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The rows of another result set, sorted in memory by sort fields (nulls first).
 */
public class JDBSortedResultSet extends JDBMaterializedResultSet
{
   private final JDBSortField[] mSortFields;

   public JDBSortedResultSet(JDBResultSet delegate, JDBSortField[] sortFields)
   {
      super(delegate);
      mSortFields = sortFields;
   }

   protected List materialize(List rows) throws JDBException
   {
      final int n = rows.size();
      // Keys are read before sorting, so getValue runs once per row and sort field rather than on
      // every comparison.
      final Object[][] keys = new Object[n][mSortFields.length];
      List order = new ArrayList(n);
      for (int i = 0; i < n; i++)
      {
         JDBFieldMap row = (JDBFieldMap) rows.get(i);
         for (int j = 0; j < mSortFields.length; j++)
         {
            keys[i][j] = row.getValue(mSortFields[j].getField());
         }
         // Sorting indexes leaves the incoming row list unchanged.
         order.add(Integer.valueOf(i));
      }
      // Collections.sort is stable, so rows with equal keys keep the delegate's order.
      Collections.sort(order, new Comparator()
      {
         public int compare(Object a, Object b)
         {
            Object[] ka = keys[((Integer) a).intValue()];
            Object[] kb = keys[((Integer) b).intValue()];
            for (int j = 0; j < mSortFields.length; j++)
            {
               int c;
               if (ka[j] == null || kb[j] == null)
               {
                  // In ascending order a null sorts before any value, and the descending negation
                  // below puts it last.
                  c = ka[j] == null ? (kb[j] == null ? 0 : -1) : 1;
               }
               else
               {
                  c = JDBRowSelection.compareValues(ka[j], kb[j]);
               }
               if (c != 0)
               {
                  // Only the first sort field that differs decides the order, and later fields
                  // only break ties.
                  return mSortFields[j].getDirection() == JDBSortDirection.DESCENDING ? -c : c;
               }
            }
            return 0;
         }
      });
      List sorted = new ArrayList(n);
      for (int i = 0; i < n; i++)
      {
         sorted.add(rows.get(((Integer) order.get(i)).intValue()));
      }
      return sorted;
   }
}
