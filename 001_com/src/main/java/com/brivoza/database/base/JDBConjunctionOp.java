package com.brivoza.database.base;

/**
 * The operator that joins two selections of a composite selection.
 */
public final class JDBConjunctionOp extends JDBEnumValue
{
   private static final long serialVersionUID = 1L;

   /**
    * toString gives the keyword that JDBCompositeSelection.toString writes between two selections.
    */
   public static final JDBConjunctionOp AND = new JDBConjunctionOp("AND", "AND");
   public static final JDBConjunctionOp OR = new JDBConjunctionOp("OR", "OR");

   private JDBConjunctionOp(String name, String sql)
   {
      super(name, sql);
   }
}
