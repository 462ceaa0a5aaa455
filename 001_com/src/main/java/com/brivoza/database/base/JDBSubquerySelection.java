/*
 * Abstract base for selections that test a subquery's rows; the constructor rejects null, so
 * getSubquery never returns null for any subclass.
 */
package com.brivoza.database.base;

/**
 * A selection that tests the rows of a subquery.
 */
public abstract class JDBSubquerySelection extends JDBSelection
{
   private static final long serialVersionUID = 1L;

   private JDBSubquery mSubquery;

   protected JDBSubquerySelection(JDBSubquery subquery)
   {
      if (subquery == null)
      {
         throw new NullPointerException("subquery");
      }
      mSubquery = subquery;
   }

   public JDBSubquery getSubquery()
   {
      return mSubquery;
   }
}
