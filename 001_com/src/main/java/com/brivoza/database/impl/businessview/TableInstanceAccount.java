package com.brivoza.database.impl.businessview;

import java.util.HashMap;
import java.util.Map;

/**
 * Numbers the instances of tables that stand more than once in a business view: each call for a
 * table gives the next instance number, starting at 0.
 */
class TableInstanceAccount
{
   /**
    * Per table name, the number of calls so far, which is the next instance number.
    */
   private final Map mCounts = new HashMap();

   int getInstanceCount(String tableName)
   {
      Integer count = (Integer) mCounts.get(tableName);
      int instance = count == null ? 0 : count.intValue();
      // First call for a table returns 0 and stores 1; the third returns 2.
      mCounts.put(tableName, Integer.valueOf(instance + 1));
      return instance;
   }
}
