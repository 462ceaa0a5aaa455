/*
 * Wraps a delegate result set, adds itself to a JDBOpenResultSets in the constructor and removes
 * itself on close, so that registry's closeAll reaches every result set not yet closed.
 */
package com.brivoza.database.impl.logical;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.resultset.JDBResultSetDelegate;
import com.brivoza.database.impl.transaction.JDBLogicalTransaction;

/**
 * A result set of a logical connection. It stays registered with the connection while open, and
 * closing it releases its physical access unless a transaction holds that access.
 */
class JDBLogicalResultSet extends JDBResultSetDelegate
{
   private final JDBPhysicalAccess mPhysicalAccess;
   private final JDBOpenResultSets mOpenResultSets;
   private final JDBLogicalTransaction mTransaction;
   private boolean mClosed = false;

   JDBLogicalResultSet(JDBResultSet delegate, JDBPhysicalAccess physicalAccess, JDBOpenResultSets openResultSets,
                       JDBLogicalTransaction transaction)
   {
      super(delegate);
      mPhysicalAccess = physicalAccess;
      mOpenResultSets = openResultSets;
      mTransaction = transaction;
      mOpenResultSets.add(this);
   }

   public synchronized void close() throws JDBException
   {
      // Repeat calls, such as one from closeAll after the caller already closed it, return here,
      // so the physical access is not closed a second time.
      if (mClosed)
      {
         return;
      }
      mClosed = true;
      mOpenResultSets.remove(this);
      try
      {
         super.close();
      }
      finally
      {
         // Runs even if the delegate's close throws. The transaction is checked now, not at
         // construction, so a transaction that ended meanwhile lets the access go.
         if (!mTransaction.transactionIsActive())
         {
            mPhysicalAccess.close();
         }
      }
   }

   public boolean isClosed()
   {
      return mClosed || super.isClosed();
   }
}
