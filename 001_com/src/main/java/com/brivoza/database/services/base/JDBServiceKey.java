package com.brivoza.database.services.base;

/**
 * The key under which a lookup service finds and caches its rows.
 */
public interface JDBServiceKey
{
   /**
    * Indicates whether this key is a part of another key: every row the other key finds is also
    * found by this key (a key with blank fields is part of a key that fills them).
    */
   public boolean isPartialOf(JDBServiceKey key);

   /**
    * Returns the keys whose cached rows may include the rows of this key, and so must be dropped
    * when the rows of this key change.
    */
   public JDBServiceKey[] getPartials();
}
