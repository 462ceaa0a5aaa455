/*
 * Holds a subquery and a flag that chooses EXISTS or NOT EXISTS. The one-argument constructor
 * gives EXISTS.
 */
package com.brivoza.database.base;

/**
 * EXISTS (subquery), or NOT EXISTS when negated.
 */
public class JDBExistsSubquery extends JDBSubquerySelection
{
   private static final long serialVersionUID = 1L;

   private boolean mNegated;

   public JDBExistsSubquery(JDBSubquery subquery)
   {
      this(subquery, false);
   }

   public JDBExistsSubquery(JDBSubquery subquery, boolean negated)
   {
      super(subquery);
      // Nothing changes the flag after construction.
      mNegated = negated;
   }

   public boolean isNegated()
   {
      return mNegated;
   }
}
