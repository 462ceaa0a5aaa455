/*
 * Wraps a delegate result set so that each row it returns converts its values to logical form when
 * they are read, without copying them. Updates go the other way: the caller's logical row is
 * rebuilt as a physical field map before it reaches the delegate. Both directions use the same
 * DataFormatter.
 */
package com.brivoza.database.impl.standalone;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBResultSet;
import com.brivoza.database.impl.formatter.DataFormatter;
import com.brivoza.database.impl.resultset.JDBRowMappingResultSet;
import com.brivoza.services.objectlookup.DatabaseDataSource;

/**
 * Hands out the rows of a standalone select in logical form: the values as the formatter gives
 * them instead of SQLObjects. Rows written back through updateCurrent are turned physical again.
 */
class JDBSimplePhysicalToLogicalResultSet extends JDBRowMappingResultSet
{
   private final DataFormatter mFormatter;
   private final DatabaseDataSource mDataSource;

   JDBSimplePhysicalToLogicalResultSet(JDBResultSet delegate, DataFormatter formatter, DatabaseDataSource dataSource)
   {
      super(delegate);
      mFormatter = formatter;
      mDataSource = dataSource;
   }

   public void updateCurrent(JDBFieldMap values) throws JDBException
   {
      // Tables are passed as null, so rows written back are converted without any column-width
      // padding.
      super.updateCurrent(new JDBSimpleLogicalToPhysicalFieldMap(values, mDataSource, mFormatter, null));
   }

   protected JDBFieldMap mapRow(final JDBFieldMap row) throws JDBException
   {
      // Values are converted on every read, not cached. The metadata and toString come straight
      // from the physical row.
      return new JDBFieldMap()
      {
         public JDBFieldMetaData getFieldMetaData() throws JDBException
         {
            return row.getFieldMetaData();
         }

         public Object getValue(int fieldIndex) throws JDBException
         {
            // An SQLObject is unwrapped to its value. Any other value is returned as the delegate
            // gave it.
            return mFormatter.convertFromPhysicalToLogicalFormat(row.getValue(fieldIndex));
         }

         public Object getValue(JDBField field) throws JDBException
         {
            return mFormatter.convertFromPhysicalToLogicalFormat(row.getValue(field));
         }

         public Object getValue(String fieldName) throws JDBException
         {
            return mFormatter.convertFromPhysicalToLogicalFormat(row.getValue(fieldName));
         }

         public String toString()
         {
            return row.toString();
         }
      };
   }
}
