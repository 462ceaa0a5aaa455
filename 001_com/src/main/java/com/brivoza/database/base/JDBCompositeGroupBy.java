/*
 * Keeps group-by specifications in the order they were added. groupBys gives a read-only iterator
 * over them, and toString prints them as a list.
 */
package com.brivoza.database.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Groups by several group-by specifications, in order.
 */
public class JDBCompositeGroupBy extends JDBGroupBy
{
   private static final long serialVersionUID = 1L;

   private List mGroupBys = new ArrayList();

   public JDBCompositeGroupBy()
   {
   }

   public JDBCompositeGroupBy(JDBGroupBy groupBy)
   {
      addGroupBy(groupBy);
   }

   public void addGroupBy(JDBGroupBy groupBy)
   {
      // Null is refused here, so the iterator never yields a null entry.
      if (groupBy == null)
      {
         throw new NullPointerException("groupBy");
      }
      mGroupBys.add(groupBy);
   }

   public Iterator groupBys()
   {
      // Removing through this iterator throws UnsupportedOperationException.
      return Collections.unmodifiableList(mGroupBys).iterator();
   }

   public String toString()
   {
      return mGroupBys.toString();
   }
}
