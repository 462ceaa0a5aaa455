package com.brivoza.database.impl.logical;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBResultSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The result sets a logical connection has open, so that closing the connection closes them.
 */
class JDBOpenResultSets
{
   private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBOpenResultSets.class);

   /**
    * Holds the open result sets; every access is synchronized on this object.
    */
   private final List mResultSets = new ArrayList();

   synchronized void add(JDBResultSet resultSet)
   {
      mResultSets.add(resultSet);
   }

   synchronized void remove(JDBResultSet resultSet)
   {
      mResultSets.remove(resultSet);
   }

   synchronized int size()
   {
      return mResultSets.size();
   }

   /**
    * Closes every open result set; the first failure is thrown after all were tried.
    */
   void closeAll() throws JDBException
   {
      List open;
      synchronized (this)
      {
         // Each close calls remove on this list. Closing from a copy taken outside the lock keeps
         // the iteration free of those changes.
         open = new ArrayList(mResultSets);
      }
      JDBException failure = null;
      for (Iterator i = open.iterator(); i.hasNext();)
      {
         try
         {
            ((JDBResultSet) i.next()).close();
         }
         catch (JDBException e)
         {
            // Later failures are only logged; the first one is kept for the caller.
            sE1Logger.warn(23, "Closing an open result set failed.", null, null, e);
            if (failure == null)
            {
               failure = e;
            }
         }
      }
      if (failure != null)
      {
         throw failure;
      }
   }
}
