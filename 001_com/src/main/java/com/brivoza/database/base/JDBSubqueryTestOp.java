package com.brivoza.database.base;

/**
 * The quantifier of a field subquery comparison, as in X > ALL (SELECT ...).
 */
public final class JDBSubqueryTestOp extends JDBEnumValue
{
   private static final long serialVersionUID = 1L;

   public static final JDBSubqueryTestOp ALL = new JDBSubqueryTestOp("ALL", "ALL");
   public static final JDBSubqueryTestOp ANY = new JDBSubqueryTestOp("ANY", "ANY");
   /**
    * SOME has the same meaning as ANY in standard SQL; it is a separate constant and is not folded
    * into ANY here.
    */
   public static final JDBSubqueryTestOp SOME = new JDBSubqueryTestOp("SOME", "SOME");

   private JDBSubqueryTestOp(String name, String sql)
   {
      super(name, sql);
   }
}
