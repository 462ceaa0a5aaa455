/*
 * Turns the rows of a wrapped physical result set into logical rows, and turns logical rows
 * written back into physical columns. The constructor gives each logical field a table slot. That
 * slot picks the data source, table info and formatter that mapRow and updateCurrent use for the
 * field. The metadata reports the logical fields, with lengths and Java types taken from their
 * data dictionary specs, while its JDBC metadata still comes from the physical delegate. findField
 * is the one field lookup shared by the metadata, updateCurrent and the overflow key search.
 */
package com.brivoza.database.impl.transform;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.impl.formatter.JDBDataFormatter;
import com.brivoza.database.impl.resultset.JDBRowMappingResultSet;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.sql.ResultSetMetaData;

/**
 * Hands out the rows of a physical result set in logical form: column i of a physical row is the
 * logical field i, its value converted by the data formatter of the field's table according to
 * the field's data dictionary spec. Rows written back are converted to physical form.
 */
class JDBTransformResultSet extends JDBRowMappingResultSet
{
   /**
    * Indexed by table slot, like mTableInfos and mFormatters; entry 0 also names the database in
    * the column mismatch error.
    */
   private final DatabaseDataSource[] mDataSources;
   private final JDBChainedBinaryAccess mChainedBinaryAccess;
   /**
    * A null first entry sends every field to slot 0.
    */
   private final TableInfo[] mTableInfos;
   private final DDInfo[] mDDInfos;
   /**
    * Logical field i is read from physical column i and converted with mDDInfos[i].
    */
   private final JDBField[] mLogicalFields;
   private final boolean mMergeResultSets;
   /**
    * One formatter per table slot, chosen for each field through mTableLocations.
    */
   private final JDBDataFormatter[] mFormatters;
   private final boolean mSupportsSpecialColumns;
   /**
    * Table slot of each logical field, indexed like mLogicalFields.
    */
   private final int[] mTableLocations;
   private final JDBFieldMetaData mMetaData;

   /**
    * dataSources, tableInfos and formatters are indexed by table slot; ddInfos needs an entry for
    * each logical field, since every field index is looked up in it.
    */
   JDBTransformResultSet(JDBResultSet delegate, DatabaseDataSource[] dataSources,
                         JDBChainedBinaryAccess chainedBinaryAccess, TableInfo[] tableInfos, DDInfo[] ddInfos,
                         JDBField[] logicalFields, boolean mergeResultSets, JDBDataFormatter[] formatters,
                         boolean supportsSpecialColumns) throws JDBException
   {
      super(delegate);
      mDataSources = dataSources;
      mChainedBinaryAccess = chainedBinaryAccess;
      mTableInfos = tableInfos;
      mDDInfos = ddInfos;
      mLogicalFields = logicalFields;
      mMergeResultSets = mergeResultSets;
      mFormatters = formatters;
      mSupportsSpecialColumns = supportsSpecialColumns;
      mTableLocations = new int[logicalFields.length];
      // Every field gets slot 0 for a merged result, a single table or a null first table info;
      // otherwise JDBTransformColumnName finds the field's table, so with two tables a field of
      // the second gets that table's slot.
      for (int i = 0; i < logicalFields.length; i++)
      {
         // The rows of a union all come back in the first branch's columns.
         mTableLocations[i] = mergeResultSets || tableInfos.length == 1 || tableInfos[0] == null ? 0
            : JDBTransformColumnName.getTableLocation(tableInfos, logicalFields[i]);
      }
      mMetaData = new JDBFieldMetaData()
      {
         public int getFieldCount()
         {
            return mLogicalFields.length;
         }

         public JDBField getField(int fieldIndex)
         {
            return mLogicalFields[fieldIndex];
         }

         public int findField(JDBField field)
         {
            return JDBTransformResultSet.this.findField(field);
         }

         public int getFieldLength(int fieldIndex)
         {
            // A field without a data dictionary spec reports length 0.
            return mDDInfos[fieldIndex] == null ? 0 : mDDInfos[fieldIndex].getLength();
         }

         public Class getFieldType(int fieldIndex)
         {
            return typeOf(mDDInfos[fieldIndex]);
         }

         public ResultSetMetaData getResultSetMetaData() throws JDBException
         {
            // Describes the physical columns of the delegate, not the logical fields.
            return getDelegate().getFieldMetaData().getResultSetMetaData();
         }
      };
   }

   /**
    * Maps a data dictionary type to the Java class of its logical values, for example EVDT_SHORT
    * to Integer and EVDT_ID to Long; a null spec gives Object and any type not listed gives
    * String.
    */
   private static Class typeOf(DDInfo ddInfo)
   {
      if (ddInfo == null)
      {
         return Object.class;
      }
      switch (ddInfo.getType())
      {
         case JDBDataFormatter.EVDT_MATH_NUMERIC:
            return com.brivoza.base.datatypes.tagMathNumeric.class;
         case JDBDataFormatter.EVDT_JDEDATE:
            return com.brivoza.base.datatypes.SqlDate.class;
         case JDBDataFormatter.EVDT_JDEUTIME:
            return com.brivoza.base.datatypes.JDECalendar.class;
         case JDBDataFormatter.EVDT_ID:
         case JDBDataFormatter.EVDT_ID2:
         case JDBDataFormatter.EVDT_LONG:
         case JDBDataFormatter.EVDT_ULONG:
            return Long.class;
         case JDBDataFormatter.EVDT_SHORT:
         case JDBDataFormatter.EVDT_USHORT:
         case JDBDataFormatter.EVDT_INT:
         case JDBDataFormatter.EVDT_BYTE:
            return Integer.class;
         case JDBDataFormatter.EVDT_BOOL:
            return Boolean.class;
         case JDBDataFormatter.EVDT_BINARY:
         case JDBDataFormatter.EVDT_LONGVARBINARY:
            return byte[].class;
         default:
            return String.class;
      }
   }

   /**
    * Finds a field: equal first, else by alias for a field given without its table.
    */
   private int findField(JDBField field)
   {
      // A null field is never found.
      if (field == null)
      {
         return -1;
      }
      // An exact match wins even when an alias match stands earlier in the array.
      for (int i = 0; i < mLogicalFields.length; i++)
      {
         if (mLogicalFields[i].equals(field))
         {
            return i;
         }
      }
      // The alias pass needs a field name to compare.
      if (field.getField() != null)
      {
         for (int i = 0; i < mLogicalFields.length; i++)
         {
            JDBField candidate = mLogicalFields[i];
            // Name, instance and field function must match; tables are compared by name only when
            // both fields have one, so a field without a table takes the first logical field of
            // that name from any table.
            if (field.getField().equals(candidate.getField()) && field.getInstance() == candidate.getInstance()
                && field.getFieldFunction() == candidate.getFieldFunction()
                && (field.getDatabaseObject() == null || candidate.getDatabaseObject() == null
                    || field.getDatabaseObject().getName().equals(candidate.getDatabaseObject().getName())))
            {
               return i;
            }
         }
      }
      return -1;
   }

   public JDBFieldMetaData getFieldMetaData()
   {
      return mMetaData;
   }

   /**
    * Converts a physical row: the physical columns stand in the order of the logical fields.
    */
   protected JDBFieldMap mapRow(JDBFieldMap physicalRow) throws JDBException
   {
      // One logical entry per logical field, whatever the number of physical columns.
      JDBFieldAssignment logicalRow = new JDBFieldAssignment(mLogicalFields.length);
      int physicalCount = physicalRow.getFieldMetaData().getFieldCount();
      for (int i = 0; i < mLogicalFields.length; i++)
      {
         // A physical row with fewer columns than logical fields fails at the first missing
         // column, naming the first table (empty without a table info) and the first data source's
         // database.
         if (i >= physicalCount)
         {
            throw new JDBException(JDBErrorCode.TABLE_SPECS_PHYSICAL_TABLE_MISMATCH,
                                   mTableInfos[0] == null ? "" : mTableInfos[0].getTableSQLName(),
                                   mDataSources[0].getDatabase());
         }
         // The physical value at position i goes through the formatter of the field's table slot.
         Object value = mFormatters[mTableLocations[i]].convertFromPhysicalToLogicalFormat(physicalRow.getValue(i),
                                                                                           mDDInfos[i]);
         // Length and type come from the metadata, so the row agrees with getFieldLength and
         // getFieldType.
         logicalRow.addField(mLogicalFields[i], value, mMetaData.getFieldLength(i), mMetaData.getFieldType(i));
      }
      // A chained binary value that fills its column continues in the overflow table.
      for (int i = 0; i < mLogicalFields.length; i++)
      {
         // This pass runs only after every field is converted, because the overflow key is read
         // from the primary key values of the logical row.
         Object value = logicalRow.getValue(i);
         // Only a value of exactly MAX_SEGMENT bytes can continue; a shorter one is already whole.
         if (mChainedBinaryAccess.isAS400BinaryObject(mDDInfos[i]) && value instanceof byte[]
             && ((byte[]) value).length == JDBChainedBinaryAccess.MAX_SEGMENT)
         {
            TableInfo table = mTableInfos[mTableLocations[i]];
            // Without a key there is no overflow read, and the segment stays as fetched.
            String key = overflowKey(logicalRow, table);
            byte[] overflow = key == null ? null : mChainedBinaryAccess.readOverflow(table.getTableSQLName(), key);
            if (overflow != null)
            {
               // The segment comes first and the overflow after it, so MAX_SEGMENT bytes plus 10
               // overflow bytes give MAX_SEGMENT + 10.
               byte[] whole = new byte[((byte[]) value).length + overflow.length];
               System.arraycopy(value, 0, whole, 0, ((byte[]) value).length);
               System.arraycopy(overflow, 0, whole, ((byte[]) value).length, overflow.length);
               // The field is added again with the joined bytes and the type byte[].
               logicalRow.addField(mLogicalFields[i], whole, mMetaData.getFieldLength(i), byte[].class);
            }
         }
      }
      return logicalRow;
   }

   /**
    * Returns the overflow key of a row (its primary key values joined by |), or null when the row
    * lacks a key column.
    */
   private String overflowKey(JDBFieldMap row, TableInfo table) throws JDBException
   {
      StringBuffer key = new StringBuffer();
      // Keys are joined in the order the table info lists them.
      java.util.Vector keys = table.getPrimaryKeys();
      for (int k = 0; k < keys.size(); k++)
      {
         // The key field is built from its name alone, so findField can match it in its alias
         // pass.
         int index = findField(new JDBField((String) keys.elementAt(k)));
         if (index < 0)
         {
            // One missing key column gives no key at all rather than a partial one.
            return null;
         }
         Object value = row.getValue(index);
         if (k > 0)
         {
            key.append('|');
         }
         // Values are trimmed and null becomes empty, so the keys "00001 " and "AB" give 00001|AB.
         key.append(value == null ? "" : value.toString().trim());
      }
      return key.toString();
   }

   /**
    * Writes a logical row into the current row, converted to its physical columns.
    */
   public void updateCurrent(JDBFieldMap values) throws JDBException
   {
      // The physical row follows the order of the given values, not the order of the logical
      // fields.
      JDBFieldMetaData meta = values.getFieldMetaData();
      JDBFieldAssignment physical = new JDBFieldAssignment(meta.getFieldCount());
      for (int i = 0; i < meta.getFieldCount(); i++)
      {
         JDBField logicalField = meta.getField(i);
         // findField lets the caller give a field without its table.
         int index = findField(logicalField);
         if (index < 0)
         {
            // A field this result set lacks fails the whole update before anything reaches the
            // delegate.
            throw new JDBException(JDBErrorCode.UPDATE_CURRENT_FIELDMAP_MISMATCH, logicalField);
         }
         int location = mTableLocations[index];
         // The physical column name is built from the field name alone, for the data source and
         // table of the field's slot.
         JDBField column = JDBTransformColumnName.createColName(mDataSources[location], mTableInfos[location],
                                                                new JDBField(logicalField.getField()), null,
                                                                mSupportsSpecialColumns, null);
         // The formatter of the same slot converts the value, using the table info and the field's
         // data dictionary spec.
         physical.addField(column, mFormatters[location].convertFromLogicalToPhysicalFormat(values.getValue(i),
                                                                                             mTableInfos[location],
                                                                                             mDDInfos[index]));
      }
      // Only the converted physical row reaches the parent's updateCurrent.
      super.updateCurrent(physical);
   }
}
