/*
 * Wraps another result set so that each row it hands out reads null for the masked fields while
 * keeping the delegate's metadata. JDBRowMappingResultSet passes every fetched row through mapRow,
 * and the returned map checks each requested field against a JDBFieldSet before reading the real
 * value.
 */
package com.brivoza.database.impl.resultset;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBResultSet;

/**
 * A result set whose rows hide the values of columns the user may not see: those fields read as
 * null.
 */
public class JDBColumnMaskedResultSet extends JDBRowMappingResultSet
{
   private final JDBFieldSet mMasked;

   public JDBColumnMaskedResultSet(JDBResultSet delegate, JDBField[] maskedFields)
   {
      super(delegate);
      // Ignoring database objects lets a masked field match any row field with the same name,
      // instance and field function, whichever database object either one names.
      mMasked = new JDBFieldSet(maskedFields, true);
   }

   protected JDBFieldMap mapRow(final JDBFieldMap row) throws JDBException
   {
      return new JDBFieldMap()
      {
         public JDBFieldMetaData getFieldMetaData() throws JDBException
         {
            return row.getFieldMetaData();
         }

         public Object getValue(int fieldIndex) throws JDBException
         {
            // The index is first turned into a field through the row's metadata, so lookups by
            // index and by field mask the same columns.
            return mMasked.contains(row.getFieldMetaData().getField(fieldIndex)) ? null : row.getValue(fieldIndex);
         }

         public Object getValue(JDBField field) throws JDBException
         {
            return mMasked.contains(field) ? null : row.getValue(field);
         }
      };
   }
}
