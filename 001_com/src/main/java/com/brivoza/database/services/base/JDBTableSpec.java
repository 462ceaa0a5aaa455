package com.brivoza.database.services.base;

import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBField;

import java.util.Vector;

/**
 * The table spec of a system table, as the table classes of the service objects declare it.
 */
public class JDBTableSpec
{
   private final String mTableName;
   private final String mTablePrefix;
   private final JDBField[] mFields;

   /**
    * @param tableName the table name
    * @param tablePrefix the prefix of its column names
    * @param fields its columns, in table order
    */
   public JDBTableSpec(String tableName, String tablePrefix, JDBField[] fields)
   {
      mTableName = tableName;
      mTablePrefix = tablePrefix;
      // The array is kept as given. Changes the caller makes show through getFields and
      // toTableInfo.
      mFields = fields;
   }

   public String getTableName()
   {
      return mTableName;
   }

   public String getTablePrefix()
   {
      return mTablePrefix;
   }

   public JDBField[] getFields()
   {
      return mFields;
   }

   /**
    * Returns the table's spec: its columns are the aliases of the fields.
    */
   public TableInfo toTableInfo()
   {
      // The columns keep the order of the fields. The last argument is an empty vector, not null.
      Vector columns = new Vector(mFields.length);
      for (int i = 0; i < mFields.length; i++)
      {
         columns.add(mFields[i].getField());
      }
      return new TableInfo(mTableName, mTablePrefix, columns, new Vector());
   }
}
