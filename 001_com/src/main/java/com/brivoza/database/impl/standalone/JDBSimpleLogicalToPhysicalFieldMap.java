/*
 * Builds the physical version of a caller's row once, in its constructor. Each field keeps only
 * its column name, and each value is passed through the DataFormatter. When a tables array is
 * given, the formatter also gets a table and column, so it can size character values. An anonymous
 * metadata object serves the bare names. Length and type lookups are delegated by index to the
 * logical row's metadata.
 */
package com.brivoza.database.impl.standalone;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.impl.formatter.DataFormatter;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.sql.ResultSetMetaData;

/**
 * The physical form of a row a standalone caller gave: its fields as bare column names and its
 * values as SQLObjects. When tables are given, character values are blank padded to their columns.
 */
class JDBSimpleLogicalToPhysicalFieldMap implements JDBFieldMap
{
   /**
    * Holds the fields stripped of their database object, so they name bare columns. Indexes match
    * both mValues and the logical row.
    */
   private final JDBField[] mFields;
   private final Object[] mValues;
   private final JDBFieldMetaData mMetaData;

   JDBSimpleLogicalToPhysicalFieldMap(JDBFieldMap logical, DatabaseDataSource dataSource, DataFormatter formatter,
                                      String[] tables) throws JDBException
   {
      final JDBFieldMetaData logicalMeta = logical.getFieldMetaData();
      int count = logicalMeta.getFieldCount();
      mFields = new JDBField[count];
      mValues = new Object[count];
      for (int i = 0; i < count; i++)
      {
         JDBField field = logicalMeta.getField(i);
         mFields[i] = new JDBField(field.getField());
         String table = null;
         if (tables != null)
         {
            // Uses the field's own table when it has one. Otherwise the first table is used, so a
            // field with no table in a multi-table row is sized against tables[0].
            table = field.getDatabaseObject() != null ? field.getDatabaseObject().getName() : tables[0];
         }
         // With no tables, table and field are both null, so the formatter converts the value
         // without looking up a column width. Passing null as the data source makes the formatter
         // use its own.
         mValues[i] = formatter.convertFromLogicalToPhysicalFormat(logical.getValue(i), table,
                                                                   table == null ? null : field.getField(), null);
      }
      mMetaData = new JDBFieldMetaData()
      {
         public int getFieldCount()
         {
            return mFields.length;
         }

         public JDBField getField(int fieldIndex)
         {
            return mFields[fieldIndex];
         }

         public int findField(JDBField field)
         {
            // A field whose name is null matches nothing. A field with a null name in mFields is
            // skipped as well.
            if (field == null)
            {
               return -1;
            }
            for (int i = 0; i < mFields.length; i++)
            {
               // Matching is by column name only, ignoring case. The first match wins when names
               // repeat.
               if (mFields[i].getField() != null && mFields[i].getField().equalsIgnoreCase(field.getField()))
               {
                  return i;
               }
            }
            return -1;
         }

         public int getFieldLength(int fieldIndex)
         {
            // This works because fields were copied in the logical metadata's order, so an index
            // means the same field in both.
            return logicalMeta.getFieldLength(fieldIndex);
         }

         public Class getFieldType(int fieldIndex)
         {
            return logicalMeta.getFieldType(fieldIndex);
         }

         public ResultSetMetaData getResultSetMetaData() throws JDBException
         {
            // A field map is not backed by a JDBC result set, so there is no ResultSetMetaData to
            // return.
            throw new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORTED, "getResultSetMetaData on a field map");
         }
      };
   }

   public JDBFieldMetaData getFieldMetaData()
   {
      return mMetaData;
   }

   public Object getValue(int fieldIndex)
   {
      return mValues[fieldIndex];
   }

   public Object getValue(JDBField field)
   {
      int index = mMetaData.findField(field);
      return index < 0 ? null : mValues[index];
   }

   public String getString(int fieldIndex)
   {
      Object value = getValue(fieldIndex);
      return value == null ? null : value.toString();
   }

   public String getString(JDBField field)
   {
      Object value = getValue(field);
      return value == null ? null : value.toString();
   }
}
