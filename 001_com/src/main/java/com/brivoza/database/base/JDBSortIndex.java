/*
 * Sorts by an index number of the table's specification in a non-null direction, ascending by
 * default; any int is accepted as the number, and two instances are equal when both number and
 * direction match.
 */
package com.brivoza.database.base;

/**
 * Sorts by the columns of an index of the table, as defined by the table's specification.
 */
public class JDBSortIndex extends JDBSort
{
   private static final long serialVersionUID = 1L;

   private int mIndex;
   private JDBSortDirection mDirection;

   public JDBSortIndex(int index)
   {
      this(index, JDBSortDirection.ASCENDING);
   }

   public JDBSortIndex(int index, JDBSortDirection direction)
   {
      if (direction == null)
      {
         throw new NullPointerException("direction");
      }
      mIndex = index;
      mDirection = direction;
   }

   public int getIndex()
   {
      return mIndex;
   }

   public JDBSortDirection getDirection()
   {
      return mDirection;
   }

   public boolean equals(Object obj)
   {
      if (!(obj instanceof JDBSortIndex))
      {
         return false;
      }
      JDBSortIndex other = (JDBSortIndex) obj;
      return mIndex == other.mIndex && mDirection == other.mDirection;
   }

   public int hashCode()
   {
      // For index 2 ascending this gives 74 plus the ASCENDING constant's hash, so it stays
      // consistent with equals on both parts.
      return mIndex * 37 + mDirection.hashCode();
   }

   public String toString()
   {
      return "INDEX(" + mIndex + ") " + mDirection;
   }
}
