package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a forward-only result set scrollable by keeping the rows read so far in memory.
 */
public class JDBCachedScrollableResultSet extends JDBResultSetDelegate
{
   /**
    * Every row read stays in memory for the life of the result set.
    */
   private final List mRows = new ArrayList();
   private boolean mExhausted = false;
   /** Position of the next row fetchNext returns. */
   private int mPosition = 0;

   public JDBCachedScrollableResultSet(JDBResultSet delegate)
   {
      super(delegate);
   }

   /**
    * Reads rows from the delegate until the cache holds the row at index, or the rows run out.
    */
   private boolean fill(int index) throws JDBException
   {
      // Once the delegate returns null it is not asked again.
      while (!mExhausted && mRows.size() <= index)
      {
         JDBFieldMap row = super.fetchNext();
         if (row == null)
         {
            mExhausted = true;
         }
         else
         {
            mRows.add(row);
         }
      }
      return index < mRows.size();
   }

   public JDBFieldMap fetchNext() throws JDBException
   {
      if (!fill(mPosition))
      {
         return null;
      }
      return (JDBFieldMap) mRows.get(mPosition++);
   }

   public JDBFieldMap[] fetchNext(int fetchSize) throws JDBException
   {
      // A fetch size of -1 means all remaining rows, and other negative sizes are rejected. A size
      // of 0 returns an empty array.
      if (fetchSize < -1)
      {
         throw new JDBException(JDBErrorCode.FETCH_SIZE_NOT_VALID, Integer.valueOf(fetchSize));
      }
      List rows = new ArrayList();
      while (fetchSize == -1 || rows.size() < fetchSize)
      {
         JDBFieldMap row = fetchNext();
         if (row == null)
         {
            break;
         }
         rows.add(row);
      }
      return (JDBFieldMap[]) rows.toArray(new JDBFieldMap[rows.size()]);
   }

   /**
    * Returns the row at a position (0 first, negative counted from the end), or null. The next
    * fetchNext returns the row after it.
    */
   public JDBFieldMap fetchAbsolute(int row) throws JDBException
   {
      int index = row;
      if (row < 0)
      {
         // A negative position needs the row count, so all rows are read first. With 10 rows, -1
         // gives index 9 and -11 gives -1, which returns null and leaves the position unchanged.
         fill(Integer.MAX_VALUE - 1);
         index = mRows.size() + row;
         if (index < 0)
         {
            return null;
         }
      }
      if (!fill(index))
      {
         // Past the end, the position moves to the end, so fetchNext returns null.
         mPosition = mRows.size();
         return null;
      }
      mPosition = index + 1;
      return (JDBFieldMap) mRows.get(index);
   }

   public JDBFieldMap[] fetchAbsolute(int beginRow, int fetchSize) throws JDBException
   {
      if (fetchSize < -1)
      {
         throw new JDBException(JDBErrorCode.FETCH_SIZE_NOT_VALID, Integer.valueOf(fetchSize));
      }
      List rows = new ArrayList();
      JDBFieldMap first = fetchAbsolute(beginRow);
      if (first != null)
      {
         rows.add(first);
         // The fetch size counts the first row.
         while (fetchSize == -1 || rows.size() < fetchSize)
         {
            JDBFieldMap next = fetchNext();
            if (next == null)
            {
               break;
            }
            rows.add(next);
         }
      }
      return (JDBFieldMap[]) rows.toArray(new JDBFieldMap[rows.size()]);
   }

   public boolean hasMoreRows() throws JDBException
   {
      return fill(mPosition);
   }

   public boolean isScrollable()
   {
      return true;
   }
}
