package com.brivoza.database.services.ocm;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;

/**
 * Key of a data source in the OCM cache: its name. The cache keeps the data source (an array
 * whose first element is the DatabaseDataSource) under it.
 */
public class DataSourceKey extends JDBBaseServiceKey implements Prototype
{
   private static final long serialVersionUID = 1L;

   private String mDataSourceName;

   /**
    * Leaves the name null until setDataSourceName is called; a null name still compares and hashes
    * consistently.
    */
   public DataSourceKey()
   {
   }

   public DataSourceKey(String dataSourceName)
   {
      mDataSourceName = dataSourceName;
   }

   public String getDataSourceName()
   {
      return mDataSourceName;
   }

   public void setDataSourceName(String dataSourceName)
   {
      mDataSourceName = dataSourceName;
   }

   /**
    * The copy gets the same name, so it equals this key and finds the same cache entry.
    */
   public Object newCopy()
   {
      return new DataSourceKey(mDataSourceName);
   }

   /**
    * Equality and hash use the name alone, and a null name equals only another null name. Changing
    * the name of a key already stored in a map changes its hash, so that entry can no longer be
    * found.
    */
   public boolean equals(Object obj)
   {
      if (!(obj instanceof DataSourceKey))
      {
         return false;
      }
      String other = ((DataSourceKey)obj).mDataSourceName;
      return mDataSourceName == null ? other == null : mDataSourceName.equals(other);
   }

   public int hashCode()
   {
      return mDataSourceName == null ? 0 : mDataSourceName.hashCode();
   }

   public String toString()
   {
      return "DataSourceKey[" + mDataSourceName + "]";
   }
}
