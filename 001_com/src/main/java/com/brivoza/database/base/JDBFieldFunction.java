package com.brivoza.database.base;

/**
 * An aggregate function applied to a field in a select list, for example COUNT or SUM. toString
 * gives the SQL name of the function, without DISTINCT.
 */
public final class JDBFieldFunction extends JDBEnumValue
{
   private static final long serialVersionUID = 1L;

   public static final JDBFieldFunction COUNT = new JDBFieldFunction("COUNT", "COUNT", false);
   /**
    * Shares the SQL text COUNT with COUNT. Only the distinct flag tells them apart, and
    * JDBField.toString adds DISTINCT from it. Their distinct names keep separate registry keys.
    */
   public static final JDBFieldFunction COUNT_DISTINCT = new JDBFieldFunction("COUNT_DISTINCT", "COUNT", true);
   public static final JDBFieldFunction SUM = new JDBFieldFunction("SUM", "SUM", false);
   public static final JDBFieldFunction SUM_DISTINCT = new JDBFieldFunction("SUM_DISTINCT", "SUM", true);
   public static final JDBFieldFunction AVG = new JDBFieldFunction("AVG", "AVG", false);
   public static final JDBFieldFunction AVG_DISTINCT = new JDBFieldFunction("AVG_DISTINCT", "AVG", true);
   public static final JDBFieldFunction MIN = new JDBFieldFunction("MIN", "MIN", false);
   /**
    * MIN and MAX have no distinct variant.
    */
   public static final JDBFieldFunction MAX = new JDBFieldFunction("MAX", "MAX", false);

   private final boolean mDistinct;

   private JDBFieldFunction(String name, String sqlName, boolean distinct)
   {
      super(name, sqlName);
      mDistinct = distinct;
   }

   /**
    * Indicates whether the function applies to distinct values only.
    */
   public boolean isDistinct()
   {
      return mDistinct;
   }
}
