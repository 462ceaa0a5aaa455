/*
 * Serves the rows of an XML list response as a read-only, scrollable result set. The constructor
 * wraps each returned format in an XMLListFieldMap up front. A cursor, the index of the next row
 * to hand out, moves through the rows: fetchNext reads forward from it, and the absolute fetches
 * reset it first. Once close is called, every fetch and hasMoreRows throws OBJECT_IS_CLOSED.
 */
package com.brivoza.database.impl.xmllist;

import com.brivoza.base.util.Chain;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.system.xml.beans.Format;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The rows of an XML list response: one row per format (record) the server returned, read only.
 */
class XMLListResultSet implements JDBResultSet
{
   private final XMLListSessionArgs mSessionArgs;
   private final XMLListFieldMetaData mFieldMetaData;
   private final List mRows = new ArrayList();
   /**
    * Index of the next row fetchNext returns; it ranges from 0 up to the row count, or goes beyond
    * it after fetchAbsolute with a large start.
    */
   private int mPosition = 0;
   private boolean mClosed = false;

   XMLListResultSet(XMLListSessionArgs sessionArgs, XMLListFieldMetaData fieldMetaData, Collection formats)
   {
      mSessionArgs = sessionArgs;
      mFieldMetaData = fieldMetaData;
      for (Iterator i = formats.iterator(); i.hasNext();)
      {
         mRows.add(new XMLListFieldMap(fieldMetaData, (Format)i.next()));
      }
   }

   public void close() throws JDBException
   {
      mClosed = true;
   }

   public boolean isClosed()
   {
      return mClosed;
   }

   public JDBFieldMap fetchNext() throws JDBException
   {
      checkOpen();
      return mPosition < mRows.size() ? (JDBFieldMap)mRows.get(mPosition++) : null;
   }

   public JDBFieldMap[] fetchNext(int fetchSize) throws JDBException
   {
      checkOpen();
      // A negative size takes all remaining rows; otherwise the end is capped at the row count.
      // With 5 rows, position 3 and size 4, end is 5, so rows 3 and 4 are returned and the
      // position becomes 5.
      int end = fetchSize < 0 ? mRows.size() : Math.min(mRows.size(), mPosition + fetchSize);
      List rows = new ArrayList(mRows.subList(Math.min(mPosition, end), end));
      mPosition = Math.max(mPosition, end);
      return (JDBFieldMap[])rows.toArray(new JDBFieldMap[rows.size()]);
   }

   public JDBFieldMap fetchAbsolute(int row) throws JDBException
   {
      checkOpen();
      if (row < 0 || row >= mRows.size())
      {
         return null;
      }
      // Moving past the row lets a following fetchNext continue with the next one.
      mPosition = row + 1;
      return (JDBFieldMap)mRows.get(row);
   }

   public JDBFieldMap[] fetchAbsolute(int beginRow, int fetchSize) throws JDBException
   {
      checkOpen();
      // A negative start counts as row 0.
      mPosition = Math.max(0, beginRow);
      return fetchNext(fetchSize);
   }

   public JDBFieldMetaData getFieldMetaData() throws JDBException
   {
      // Answers even after close, since it does not call checkOpen.
      return mFieldMetaData;
   }

   public boolean hasMoreRows() throws JDBException
   {
      checkOpen();
      return mPosition < mRows.size();
   }

   public boolean isScrollable()
   {
      return true;
   }

   public boolean isUpdatable()
   {
      return false;
   }

   public void updateCurrent(JDBFieldMap values) throws JDBException
   {
      throw new JDBException(JDBErrorCode.RESULT_SET_NOT_UPDATABLE);
   }

   public void deleteCurrent() throws JDBException
   {
      throw new JDBException(JDBErrorCode.RESULT_SET_NOT_UPDATABLE);
   }

   public void trace(Chain chain)
   {
      chain.add(this);
   }

   private void checkOpen() throws JDBException
   {
      if (mClosed)
      {
         throw new JDBException(JDBErrorCode.OBJECT_IS_CLOSED, "XMLListResultSet");
      }
   }

   public String toString()
   {
      return "XMLListResultSet[" + mRows.size() + " rows, " + mSessionArgs + "]";
   }
}
