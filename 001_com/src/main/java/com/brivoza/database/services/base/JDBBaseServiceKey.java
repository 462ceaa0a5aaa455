package com.brivoza.database.services.base;

import java.io.Serializable;

/**
 * Base of the service keys: a key is part of an equal key only, and has no partial keys.
 */
public abstract class JDBBaseServiceKey implements JDBServiceKey, Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * All keys share one empty array, since a zero-length array has nothing to change.
    */
   private static final JDBServiceKey[] NO_PARTIALS = new JDBServiceKey[0];

   protected JDBBaseServiceKey()
   {
   }

   public boolean isPartialOf(JDBServiceKey key)
   {
      // A key is part of an equal key only. A subclass's equals decides what counts as equal.
      return equals(key);
   }

   public JDBServiceKey[] getPartials()
   {
      return NO_PARTIALS;
   }
}
