/*
 * Forwards every JDBResultSet call to a wrapped result set, so that subclasses can override only
 * the calls they change and can be stacked on one another. Subclasses reach the wrapped set
 * through the super calls or through getDelegate.
 */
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
         // Fails when the wrapper is constructed rather than on the first forwarded call.
         throw new NullPointerException("delegate");
      }
      mDelegate = delegate;
   }

   protected JDBResultSet getDelegate()
   {
      // Lets a subclass act on the delegate without going through its own overrides.
      // JDBTimedResultSet, for example, closes the delegate this way.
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
      // Adds this wrapper before the delegate traces itself, so each layer is added ahead of the
      // one it wraps.
      chain.add(this);
      mDelegate.trace(chain);
   }
}
