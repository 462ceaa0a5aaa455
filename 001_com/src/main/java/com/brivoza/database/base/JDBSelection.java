package com.brivoza.database.base;

import java.io.Serializable;

/**
 * Base of the row selection criteria of a query: field comparisons, ranges, sets, key
 * selections, subqueries, text searches and composites of these.
 */
public abstract class JDBSelection implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * Only subclasses are created; the base holds no state.
    */
   protected JDBSelection()
   {
   }
}
