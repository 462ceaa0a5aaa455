package com.brivoza.database.base;

/**
 * How the input text of a text search is read.
 */
public final class JDBTextSearchInputType extends JDBEnumValue
{
   private static final long serialVersionUID = 1L;

   /**
    * The private constructor allows no instances other than these two constants.
    */
   public static final JDBTextSearchInputType KEYWORDS = new JDBTextSearchInputType("KEYWORDS", "KEYWORDS");
   public static final JDBTextSearchInputType PHRASE = new JDBTextSearchInputType("PHRASE", "PHRASE");

   private JDBTextSearchInputType(String name, String sql)
   {
      super(name, sql);
   }
}
