package com.brivoza.database.base;

/**
 * The type of a join.
 */
public final class JDBJoinType extends JDBEnumValue
{
   private static final long serialVersionUID = 1L;

   public static final JDBJoinType SIMPLE_JOIN = new JDBJoinType("SIMPLE_JOIN", "INNER JOIN");
   public static final JDBJoinType LEFT_OUTER_JOIN = new JDBJoinType("LEFT_OUTER_JOIN", "LEFT OUTER JOIN");
   public static final JDBJoinType RIGHT_OUTER_JOIN = new JDBJoinType("RIGHT_OUTER_JOIN", "RIGHT OUTER JOIN");
   public static final JDBJoinType FULL_JOIN = new JDBJoinType("FULL_JOIN", "FULL OUTER JOIN");
   /** A left outer join whose selections are never widened with OR ... IS NULL. */
   public static final JDBJoinType STANDARD_LEFT_OUTER_JOIN = new JDBJoinType("STANDARD_LEFT_OUTER_JOIN", "LEFT OUTER JOIN");

   private JDBJoinType(String name, String sql)
   {
      super(name, sql);
   }

   public boolean isOuterJoin()
   {
      // Every type except SIMPLE_JOIN counts as outer, FULL_JOIN included.
      return this != SIMPLE_JOIN;
   }

   public boolean isLeftOuterJoin()
   {
      // STANDARD_LEFT_OUTER_JOIN is also a left outer join, so it shares the left-join handling
      // and the inversion.
      return this == LEFT_OUTER_JOIN || this == STANDARD_LEFT_OUTER_JOIN;
   }

   /**
    * Returns the join type to use when the two sides of the join are swapped.
    */
   public JDBJoinType getInverseType()
   {
      // Either left outer join becomes RIGHT_OUTER_JOIN, and inverting that gives LEFT_OUTER_JOIN,
      // so the STANDARD variant does not survive a double swap. Inner and full joins stay as they
      // are.
      if (isLeftOuterJoin()) return RIGHT_OUTER_JOIN;
      if (this == RIGHT_OUTER_JOIN) return LEFT_OUTER_JOIN;
      return this;
   }
}
