/*
 * Streams another result set and passes on only the rows for which JDBRowSelection.matches holds
 * for the selection. hasMoreRows can only answer by reading ahead, so it stores the next matching
 * row in mNext and sets mNextRead. The next fetchNext hands out that row before it reads any
 * further. Reading is forward only, and absolute fetches throw.
 */
package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.base.JDBSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * A result set that returns only the rows of another result set that match a selection,
 * evaluated on each row in memory.
 */
public class JDBFilteredByRowResultSet extends JDBResultSetDelegate
{
   private final JDBSelection mSelection;
   /**
    * Row read ahead by hasMoreRows. It is null once the delegate has no more matching rows.
    */
   private JDBFieldMap mNext;
   /**
    * True while mNext holds a row that fetchNext has not yet returned.
    */
   private boolean mNextRead = false;

   public JDBFilteredByRowResultSet(JDBResultSet delegate, JDBSelection selection)
   {
      super(delegate);
      mSelection = selection;
   }

   private JDBFieldMap readMatching() throws JDBException
   {
      JDBFieldMap row;
      // super.fetchNext reads the delegate directly, bypassing the read-ahead, and rows that don't
      // match are skipped.
      while ((row = super.fetchNext()) != null)
      {
         if (JDBRowSelection.matches(mSelection, row))
         {
            return row;
         }
      }
      return null;
   }

   public JDBFieldMap fetchNext() throws JDBException
   {
      if (mNextRead)
      {
         mNextRead = false;
         return mNext;
      }
      return readMatching();
   }

   public JDBFieldMap[] fetchNext(int fetchSize) throws JDBException
   {
      // -1 means all remaining rows, and 0 returns an empty array.
      if (fetchSize < -1)
      {
         throw new JDBException(JDBErrorCode.FETCH_SIZE_NOT_VALID, Integer.valueOf(fetchSize));
      }
      List rows = new ArrayList();
      while (fetchSize == -1 || rows.size() < fetchSize)
      {
         // Goes through fetchNext so that a row held by hasMoreRows comes first.
         JDBFieldMap row = fetchNext();
         if (row == null)
         {
            break;
         }
         rows.add(row);
      }
      return (JDBFieldMap[]) rows.toArray(new JDBFieldMap[rows.size()]);
   }

   public boolean hasMoreRows() throws JDBException
   {
      // Repeated calls read ahead only once until fetchNext consumes the row.
      if (!mNextRead)
      {
         mNext = readMatching();
         mNextRead = true;
      }
      return mNext != null;
   }

   public JDBFieldMap fetchAbsolute(int row) throws JDBException
   {
      throw new JDBException(JDBErrorCode.RESULT_SET_NOT_SCROLLABLE);
   }

   public JDBFieldMap[] fetchAbsolute(int beginRow, int fetchSize) throws JDBException
   {
      throw new JDBException(JDBErrorCode.RESULT_SET_NOT_SCROLLABLE);
   }

   public boolean isScrollable()
   {
      return false;
   }
}
