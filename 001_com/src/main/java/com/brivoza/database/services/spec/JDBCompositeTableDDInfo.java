package com.brivoza.database.services.spec;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A table spec together with the data dictionary spec of each of its columns, in column order.
 */
public class JDBCompositeTableDDInfo implements Serializable
{
   private static final long serialVersionUID = 1L;

   private final TableInfo mTableInfo;
   private final DDInfo[] mDDInfos;
   /**
    * Transient and built lazily, so after deserialization it is null and is rebuilt on the first
    * alias lookup.
    */
   private transient Map mByAlias;

   public JDBCompositeTableDDInfo(TableInfo tableInfo, DDInfo[] ddInfos)
   {
      mTableInfo = tableInfo;
      // Kept as given, not copied; it must be in the column order of the table spec.
      mDDInfos = ddInfos;
   }

   public TableInfo getTableInfo()
   {
      return mTableInfo;
   }

   public int getColumnCount()
   {
      return mDDInfos.length;
   }

   /**
    * Returns the spec of the column at a position.
    */
   public DDInfo getDDInfo(int column)
   {
      // Throws ArrayIndexOutOfBoundsException outside the range 0 to getColumnCount() - 1.
      return mDDInfos[column];
   }

   /**
    * Returns the spec of the column of an alias, or null when the table has no such column.
    */
   public synchronized DDInfo getDDInfo(String alias)
   {
      // Synchronized so that two threads never build the map at the same time.
      if (mByAlias == null)
      {
         mByAlias = new HashMap();
         for (int i = 0; i < mDDInfos.length; i++)
         {
            // Columns beyond those of the table spec fall back to the spec's own alias. When a
            // name repeats, the later spec is kept.
            String name = i < mTableInfo.getColumns().size() ? String.valueOf(mTableInfo.getColumns().elementAt(i))
               : mDDInfos[i].getAlias();
            mByAlias.put(name, mDDInfos[i]);
         }
      }
      return (DDInfo) mByAlias.get(alias);
   }

   /**
    * Returns the position of the column of an alias.
    * @throws JDBException COLUMN_NOT_FOUND when the table has no such column
    */
   public int getColumnIndex(String alias) throws JDBException
   {
      // This is a position among the table spec's columns, which matches getDDInfo(int) as long as
      // the specs are in that order.
      int index = mTableInfo.getColumns().indexOf(alias);
      if (index < 0)
      {
         throw new JDBException(JDBErrorCode.COLUMN_NOT_FOUND, alias, mTableInfo.getTableSQLName());
      }
      return index;
   }

   public String toString()
   {
      return "JDBCompositeTableDDInfo[" + mTableInfo + "]";
   }
}
