package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;

/**
 * A result set that hands out each row of another result set as mapRow turns it.
 */
public abstract class JDBRowMappingResultSet extends JDBResultSetDelegate
{
   public JDBRowMappingResultSet(JDBResultSet delegate)
   {
      super(delegate);
   }

   public JDBFieldMap fetchNext() throws JDBException
   {
      // The end of the rows (null) is passed on without mapping.
      JDBFieldMap row = super.fetchNext();
      return row == null ? null : mapRow(row);
   }

   public JDBFieldMap[] fetchNext(int fetchSize) throws JDBException
   {
      return mapRows(super.fetchNext(fetchSize));
   }

   public JDBFieldMap fetchAbsolute(int row) throws JDBException
   {
      JDBFieldMap map = super.fetchAbsolute(row);
      return map == null ? null : mapRow(map);
   }

   public JDBFieldMap[] fetchAbsolute(int beginRow, int fetchSize) throws JDBException
   {
      return mapRows(super.fetchAbsolute(beginRow, fetchSize));
   }

   /**
    * Applies mapRow to each map of an array.
    */
   protected JDBFieldMap[] mapRows(JDBFieldMap[] rows) throws JDBException
   {
      // A null array and null entries stay null, and the length is unchanged.
      if (rows == null)
      {
         return null;
      }
      JDBFieldMap[] result = new JDBFieldMap[rows.length];
      for (int i = 0; i < rows.length; i++)
      {
         result[i] = rows[i] == null ? null : mapRow(rows[i]);
      }
      return result;
   }

   /**
    * Turns a row of the delegate into a row of this result set.
    */
   protected abstract JDBFieldMap mapRow(JDBFieldMap row) throws JDBException;
}
