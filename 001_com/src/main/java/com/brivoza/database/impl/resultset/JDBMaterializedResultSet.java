/*
 * Reads every row of the delegate into a list on first use and lets the subclass's materialize
 * turn that list into the rows to hand out. Fetches are then served from memory, with mPosition as
 * the cursor. Because the rows are held in memory, the set supports absolute and negative
 * positions and reports itself scrollable, but it refuses updates and deletes.
 */
package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the result sets that read all rows of another result set into memory and hand out a
 * new list of rows.
 */
abstract class JDBMaterializedResultSet extends JDBResultSetDelegate
{
   /**
    * Null until the first fetch or hasMoreRows, and afterwards the materialized rows.
    */
   private List mRows;
   /**
    * Index of the next row fetchNext returns. fetchAbsolute moves it to just after the row it
    * returns.
    */
   private int mPosition = 0;

   JDBMaterializedResultSet(JDBResultSet delegate)
   {
      super(delegate);
   }

   /**
    * Makes the rows handed out from all rows of the delegate.
    */
   protected abstract List materialize(List rows) throws JDBException;

   private List rows() throws JDBException
   {
      if (mRows == null)
      {
         List all = new ArrayList();
         JDBFieldMap row;
         // super.fetchNext reads the delegate. Calling this class's fetchNext here would re-enter
         // rows() while mRows is still null and recurse without end.
         while ((row = super.fetchNext()) != null)
         {
            all.add(row);
         }
         mRows = materialize(all);
      }
      return mRows;
   }

   public JDBFieldMap fetchNext() throws JDBException
   {
      List rows = rows();
      return mPosition < rows.size() ? (JDBFieldMap) rows.get(mPosition++) : null;
   }

   public JDBFieldMap[] fetchNext(int fetchSize) throws JDBException
   {
      if (fetchSize < -1)
      {
         throw new JDBException(JDBErrorCode.FETCH_SIZE_NOT_VALID, Integer.valueOf(fetchSize));
      }
      List result = new ArrayList();
      JDBFieldMap row;
      // -1 reads all remaining rows, and values below -1 were rejected above.
      while ((fetchSize == -1 || result.size() < fetchSize) && (row = fetchNext()) != null)
      {
         result.add(row);
      }
      return (JDBFieldMap[]) result.toArray(new JDBFieldMap[result.size()]);
   }

   public JDBFieldMap fetchAbsolute(int row) throws JDBException
   {
      List rows = rows();
      // Negative rows count from the end. With 5 rows, -1 gives index 4 and -5 gives index 0. A
      // row of -6 or 5 returns null and leaves the cursor where it was.
      int index = row < 0 ? rows.size() + row : row;
      if (index < 0 || index >= rows.size())
      {
         return null;
      }
      // So that fetchNext continues with the row after this one.
      mPosition = index + 1;
      return (JDBFieldMap) rows.get(index);
   }

   public JDBFieldMap[] fetchAbsolute(int beginRow, int fetchSize) throws JDBException
   {
      List result = new ArrayList();
      // Positions the cursor first. The remaining rows come from fetchNext, up to fetchSize rows
      // counting this first one, or to the end when fetchSize is -1.
      JDBFieldMap first = fetchAbsolute(beginRow);
      if (first != null)
      {
         result.add(first);
         JDBFieldMap row;
         while ((fetchSize == -1 || result.size() < fetchSize) && (row = fetchNext()) != null)
         {
            result.add(row);
         }
      }
      return (JDBFieldMap[]) result.toArray(new JDBFieldMap[result.size()]);
   }

   public boolean hasMoreRows() throws JDBException
   {
      // Forces materialization, so even this check reads the whole delegate.
      return mPosition < rows().size();
   }

   public boolean isScrollable()
   {
      return true;
   }

   public void updateCurrent(JDBFieldMap values) throws JDBException
   {
      throw new JDBException(JDBErrorCode.RESULT_SET_NOT_UPDATABLE);
   }

   public void deleteCurrent() throws JDBException
   {
      throw new JDBException(JDBErrorCode.RESULT_SET_NOT_UPDATABLE);
   }

   public boolean isUpdatable()
   {
      return false;
   }
}
