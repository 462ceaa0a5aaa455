package com.brivoza.database.base;

/**
 * Where the rows of a business view come from: the database, or a text search index.
 */
public final class JDBBusinessViewSource extends JDBEnumValue
{
   private static final long serialVersionUID = 1L;

   /**
    * Each constant's SQL text equals its name, so toString gives DATABASE or TEXT_SEARCH.
    */
   public static final JDBBusinessViewSource DATABASE = new JDBBusinessViewSource("DATABASE", "DATABASE");
   public static final JDBBusinessViewSource TEXT_SEARCH = new JDBBusinessViewSource("TEXT_SEARCH", "TEXT_SEARCH");

   private JDBBusinessViewSource(String name, String sql)
   {
      super(name, sql);
   }
}
