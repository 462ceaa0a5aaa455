package com.brivoza.database.impl.trigger;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBTransaction;

/**
 * The transaction of a connection with triggers: the database transaction and what the trigger
 * functions did in the connection's manual context commit and roll back together.
 */
class JDBTriggerTransaction implements JDBTransaction
{
   private final JDBTransaction mDelegate;
   private final JDBTriggerContext mContext;

   JDBTriggerTransaction(JDBTransaction delegate, JDBTriggerContext context)
   {
      mDelegate = delegate;
      mContext = context;
   }

   public void begin() throws JDBException
   {
      mDelegate.begin();
   }

   public void commit() throws JDBException
   {
      // The database commits first. If that throws, the trigger functions' work is not committed.
      mDelegate.commit();
      mContext.commit();
   }

   public void rollback() throws JDBException
   {
      // If the database rollback throws, the trigger context is not rolled back.
      mDelegate.rollback();
      mContext.rollback();
   }

   /**
    * This changes only how triggers pick their context; the delegate's mode is untouched.
    */
   void setAutoCommit(boolean autoCommit)
   {
      mContext.setAutoCommit(autoCommit);
   }
}
