package com.brivoza.database.base;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The indexes of a physical table, by index name.
 */
public class JDBIndexMap implements Serializable
{
   private static final long serialVersionUID = 1L;

   /**
    * LinkedHashMap keeps the indexes in the order they were added, which is the order that
    * iterator and toString report.
    */
   private Map mIndexes = new LinkedHashMap();

   public void add(JDBIndexInfo indexInfo)
   {
      // An index added under a name already present replaces the earlier entry but keeps that
      // name's original position.
      mIndexes.put(indexInfo.getIndexName(), indexInfo);
   }

   /**
    * Returns the index with this name, or null.
    */
   public JDBIndexInfo getIndexInfo(String indexName)
   {
      return (JDBIndexInfo) mIndexes.get(indexName);
   }

   public int size()
   {
      return mIndexes.size();
   }

   /**
    * Iterates over the JDBIndexInfo entries in the order read.
    */
   public Iterator iterator()
   {
      return mIndexes.values().iterator();
   }

   public String toString()
   {
      return mIndexes.values().toString();
   }
}
