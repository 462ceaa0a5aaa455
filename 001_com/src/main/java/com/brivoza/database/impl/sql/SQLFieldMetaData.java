/*
 * Reads a JDBC ResultSetMetaData once and keeps, for each column, a field name, a length and a
 * Java class, in column order. SQLFieldMap uses it to turn a JDBField into a column index.
 */
package com.brivoza.database.impl.sql;

import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMetaData;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * The columns of a JDBC result set as fields named by their column labels.
 */
class SQLFieldMetaData implements JDBFieldMetaData
{
   private final ResultSetMetaData mMetaData;
   private final JDBField[] mFields;
   private final int[] mLengths;
   private final Class[] mTypes;

   /**
    * The label falls back to the column name when it is null or empty. Metadata errors while
    * reading precision or class name are absorbed, so only the other metadata calls can throw.
    */
   SQLFieldMetaData(ResultSetMetaData metaData) throws SQLException
   {
      mMetaData = metaData;
      int count = metaData.getColumnCount();
      mFields = new JDBField[count];
      mLengths = new int[count];
      mTypes = new Class[count];
      for (int i = 0; i < count; i++)
      {
         int column = i + 1;
         String label = metaData.getColumnLabel(column);
         if (label == null || label.length() == 0)
         {
            label = metaData.getColumnName(column);
         }
         mFields[i] = new JDBField(label);
         int precision = 0;
         try
         {
            precision = metaData.getPrecision(column);
         }
         catch (SQLException e)
         {
            precision = 0;
         }
         // Precision is preferred. When it is 0, negative or failed, the display size is used
         // instead.
         mLengths[i] = precision > 0 ? precision : metaData.getColumnDisplaySize(column);
         Class type = Object.class;
         try
         {
            String className = metaData.getColumnClassName(column);
            if (className != null)
            {
               // If the driver names a class that cannot be loaded, the type falls back to
               // Object.class rather than failing.
               type = Class.forName(className);
            }
         }
         catch (ClassNotFoundException e)
         {
            type = Object.class;
         }
         catch (SQLException e)
         {
            type = Object.class;
         }
         mTypes[i] = type;
      }
   }

   public int getFieldCount()
   {
      return mFields.length;
   }

   public JDBField getField(int fieldIndex)
   {
      return mFields[fieldIndex];
   }

   /**
    * Finds a field by its column name; the database object of the field does not matter, since
    * result columns carry none.
    */
   public int findField(JDBField field)
   {
      // A null field or a field without a name, such as a COUNT(*) field, matches nothing.
      if (field == null || field.getField() == null)
      {
         return -1;
      }
      // The first pass tries full equality, which may also compare the field's database object.
      // Only when that fails does the second pass compare names while ignoring case.
      for (int i = 0; i < mFields.length; i++)
      {
         if (mFields[i].equals(field))
         {
            return i;
         }
      }
      for (int i = 0; i < mFields.length; i++)
      {
         // For example, a request for "custno" finds a column labelled "CUSTNO" here. The first
         // such column wins when labels repeat.
         if (mFields[i].getField().equalsIgnoreCase(field.getField()))
         {
            return i;
         }
      }
      return -1;
   }

   public int getFieldLength(int fieldIndex)
   {
      return mLengths[fieldIndex];
   }

   public Class getFieldType(int fieldIndex)
   {
      return mTypes[fieldIndex];
   }

   public ResultSetMetaData getResultSetMetaData()
   {
      return mMetaData;
   }
}
