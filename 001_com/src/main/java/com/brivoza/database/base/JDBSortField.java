/*
 * One sort key of a query: a non-null field and a non-null direction, ascending by default, with
 * value equality so that equal keys can be matched or hashed.
 */
package com.brivoza.database.base;

/**
 * Sorts by one field in one direction.
 */
public class JDBSortField extends JDBSort
{
   private static final long serialVersionUID = 1L;

   private JDBField mField;
   private JDBSortDirection mDirection;

   public JDBSortField(JDBField field)
   {
      this(field, JDBSortDirection.ASCENDING);
   }

   public JDBSortField(JDBField field, JDBSortDirection direction)
   {
      if (field == null)
      {
         throw new NullPointerException("field");
      }
      if (direction == null)
      {
         throw new NullPointerException("direction");
      }
      mField = field;
      mDirection = direction;
   }

   /**
    * Wraps a bare field name in a new JDBField, then applies the same null checks.
    */
   public JDBSortField(String field, JDBSortDirection direction)
   {
      this(new JDBField(field), direction);
   }

   public JDBField getField()
   {
      return mField;
   }

   public JDBSortDirection getDirection()
   {
      return mDirection;
   }

   public boolean equals(Object obj)
   {
      if (!(obj instanceof JDBSortField))
      {
         return false;
      }
      JDBSortField other = (JDBSortField) obj;
      // Directions compare by identity, since the private constructor of JDBSortDirection allows
      // only its two constants.
      return mField.equals(other.mField) && mDirection == other.mDirection;
   }

   public int hashCode()
   {
      // Combines the same two parts that equals compares, so equal sort fields hash alike.
      return mField.hashCode() * 37 + mDirection.hashCode();
   }

   public String toString()
   {
      return mField + " " + mDirection;
   }
}
