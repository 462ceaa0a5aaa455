/*
 * Defines the two sort directions, rendered ASC and DESC; the private constructor keeps these the
 * only instances, so == compares them.
 */
package com.brivoza.database.base;

/**
 * The direction of a sort field.
 */
public final class JDBSortDirection extends JDBEnumValue
{
   private static final long serialVersionUID = 1L;

   public static final JDBSortDirection ASCENDING = new JDBSortDirection("ASCENDING", "ASC");
   public static final JDBSortDirection DESCENDING = new JDBSortDirection("DESCENDING", "DESC");

   private JDBSortDirection(String name, String sql)
   {
      super(name, sql);
   }
}
