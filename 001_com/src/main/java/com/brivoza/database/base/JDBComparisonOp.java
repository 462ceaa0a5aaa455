package com.brivoza.database.base;

/**
 * A comparison operator of a field comparison or a join selection. toString gives the SQL operator.
 */
public final class JDBComparisonOp extends JDBEnumValue
{
   private static final long serialVersionUID = 1L;

   public static final JDBComparisonOp EQ = new JDBComparisonOp("EQ", "=");
   public static final JDBComparisonOp NE = new JDBComparisonOp("NE", "<>");
   public static final JDBComparisonOp LT = new JDBComparisonOp("LT", "<");
   public static final JDBComparisonOp GT = new JDBComparisonOp("GT", ">");
   public static final JDBComparisonOp LE = new JDBComparisonOp("LE", "<=");
   public static final JDBComparisonOp GE = new JDBComparisonOp("GE", ">=");
   public static final JDBComparisonOp LIKE = new JDBComparisonOp("LIKE", "LIKE");
   /** Text search: every word must match. */
   public static final JDBComparisonOp MATCHES_ALL = new JDBComparisonOp("MATCHES_ALL", "MATCHES ALL");
   /** Text search: any word may match. */
   public static final JDBComparisonOp MATCHES_ANY = new JDBComparisonOp("MATCHES_ANY", "MATCHES ANY");
   /** Text search: the text contains the value. */
   public static final JDBComparisonOp CONTAINS = new JDBComparisonOp("CONTAINS", "CONTAINS");

   private JDBComparisonOp(String name, String sql)
   {
      super(name, sql);
   }

   /**
    * Returns the operator that gives the same result with its two operands swapped: LT becomes
    * GT, LE becomes GE and the other way round; the others are their own inverse.
    */
   public JDBComparisonOp getInverse()
   {
      // Identity comparison holds after deserialization because readResolve in JDBEnumValue
      // returns the registered constant. EQ and NE are symmetric and fall through to return this.
      if (this == LT) return GT;
      if (this == GT) return LT;
      if (this == LE) return GE;
      if (this == GE) return LE;
      return this;
   }
}
