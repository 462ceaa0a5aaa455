package com.brivoza.database.base;

import java.io.Serializable;

/**
 * Base of the GROUP BY specifications of a query.
 */
public abstract class JDBGroupBy implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * Instances come from subclasses such as JDBGroupByField and JDBCompositeGroupBy.
    */
   protected JDBGroupBy()
   {
   }
}
