package com.brivoza.database.impl.resultset;

import com.brivoza.base.util.Chain;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBResultSet;

/**
 * A result set that passes every call to another result set. Subclasses override the calls they
 * change.
 */
public class JDBResultSetDelegate implements JDBResultSet
{
   private JDBResultSet mDelegate;

   public JDBResultSetDelegate(JDBResultSet delegate)
   {
      if (delegate == null)
      {
         throw new NullPointerException("delegate");
      }
      mDelegate = delegate;
   }

   protected JDBResultSet getDelegate()
   {
      return mDelegate;
   }

   public void close() throws JDBException
   {
      mDelegate.close();
   }

   public boolean isClosed()
   {
      return mDelegate.isClosed();
   }

   public JDBFieldMap fetchNext() throws JDBException
   {
      return mDelegate.fetchNext();
   }

   public JDBFieldMap[] fetchNext(int fetchSize) throws JDBException
   {
      return mDelegate.fetchNext(fetchSize);
   }

   public JDBFieldMap fetchAbsolute(int row) throws JDBException
   {
      return mDelegate.fetchAbsolute(row);
   }

   public JDBFieldMap[] fetchAbsolute(int beginRow, int fetchSize) throws JDBException
   {
      return mDelegate.fetchAbsolute(beginRow, fetchSize);
   }

   public JDBFieldMetaData getFieldMetaData() throws JDBException
   {
      return mDelegate.getFieldMetaData();
   }

   public boolean hasMoreRows() throws JDBException
   {
      return mDelegate.hasMoreRows();
   }

   public boolean isScrollable() throws JDBException
   {
      return mDelegate.isScrollable();
   }

   public boolean isUpdatable() throws JDBException
   {
      return mDelegate.isUpdatable();
   }

   public void updateCurrent(JDBFieldMap values) throws JDBException
   {
      mDelegate.updateCurrent(values);
   }

   public void deleteCurrent() throws JDBException
   {
      mDelegate.deleteCurrent();
   }

   public void trace(Chain chain)
   {
      chain.add(this);
      mDelegate.trace(chain);
   }

   /**
    * Applies mapRow to each map of an array.
    */
   protected JDBFieldMap[] mapRows(JDBFieldMap[] rows) throws JDBException
   {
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
    * Turns a row of the delegate into a row of this result set; here the row itself.
    */
   protected JDBFieldMap mapRow(JDBFieldMap row) throws JDBException
   {
      return row;
   }
}
