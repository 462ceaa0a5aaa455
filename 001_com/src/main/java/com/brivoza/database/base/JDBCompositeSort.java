/*
 * Keeps sorts in the order they were added, so the first one added is the primary ordering. sorts
 * gives a read-only iterator, and contains tests membership using the sorts' equals.
 */
package com.brivoza.database.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A sort by several sorts, the first one added sorting first.
 */
public class JDBCompositeSort extends JDBSort
{
   private static final long serialVersionUID = 1L;

   private List mSorts = new ArrayList();

   public JDBCompositeSort()
   {
   }

   public JDBCompositeSort(JDBSort sort)
   {
      addSort(sort);
   }

   public JDBCompositeSort(JDBSort[] sorts)
   {
      // A null array throws NullPointerException here, and addSort refuses a null element.
      for (int i = 0; i < sorts.length; i++)
      {
         addSort(sorts[i]);
      }
   }

   public void addSort(JDBSort sort)
   {
      if (sort == null)
      {
         throw new NullPointerException("sort");
      }
      mSorts.add(sort);
   }

   public boolean contains(JDBSort sort)
   {
      // addSort accepts duplicates, so this check is the way to avoid adding a sort twice.
      return mSorts.contains(sort);
   }

   /**
    * Iterates over the sorts in order.
    */
   public Iterator sorts()
   {
      return Collections.unmodifiableList(mSorts).iterator();
   }

   public String toString()
   {
      return mSorts.toString();
   }
}
