/*
 * Drops repeated rows once the base class has read every row of the delegate. Each row's values
 * become a list used as a key in a HashSet, and only the first row with a given key is kept, so
 * rows keep the order in which they first appear.
 */
package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBResultSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rows of another result set with rows of equal values given once, in the order first seen.
 */
public class JDBNoDuplicateResultSet extends JDBMaterializedResultSet
{
   public JDBNoDuplicateResultSet(JDBResultSet delegate)
   {
      super(delegate);
   }

   protected List materialize(List rows) throws JDBException
   {
      Set seen = new HashSet();
      List result = new ArrayList();
      for (int i = 0; i < rows.size(); i++)
      {
         JDBFieldMap row = (JDBFieldMap) rows.get(i);
         JDBFieldMetaData meta = row.getFieldMetaData();
         Object[] values = new Object[meta.getFieldCount()];
         for (int j = 0; j < values.length; j++)
         {
            Object value = row.getValue(j);
            // Arrays.equals-style comparison does not apply to arrays in a list, so a byte array
            // is keyed by its text form. Two arrays holding the same bytes then count as equal.
            values[j] = value instanceof byte[] ? Arrays.toString((byte[]) value) : value;
         }
         // Set.add is false for a key already seen. List equality compares values position by
         // position, with null equal to null.
         if (seen.add(Arrays.asList(values)))
         {
            result.add(row);
         }
      }
      return result;
   }
}
