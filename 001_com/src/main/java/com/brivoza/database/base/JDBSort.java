package com.brivoza.database.base;

import java.io.Serializable;

/**
 * Base of the sort orders of a query: a field, an index, or a composite of these.
 */
public abstract class JDBSort implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * Only subclasses are created; the base holds no state.
    */
   protected JDBSort()
   {
   }
}
