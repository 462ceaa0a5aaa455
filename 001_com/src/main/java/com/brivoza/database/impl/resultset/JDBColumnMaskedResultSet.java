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
public class JDBColumnMaskedResultSet extends JDBResultSetDelegate
{
   private final JDBFieldSet mMasked;

   public JDBColumnMaskedResultSet(JDBResultSet delegate, JDBField[] maskedFields)
   {
      super(delegate);
      mMasked = new JDBFieldSet(maskedFields, true);
   }

   public JDBFieldMap fetchNext() throws JDBException
   {
      JDBFieldMap row = super.fetchNext();
      return row == null ? null : mapRow(row);
   }

   public JDBFieldMap[] fetchNext(int fetchSize) throws JDBException
   {
      return mapRows(super.fetchNext(fetchSize));
   }

   public JDBFieldMap fetchAbsolute(int row) throws JDBException
   {
      JDBFieldMap map = super.fetchAbsolute(row);
      return map == null ? null : mapRow(map);
   }

   public JDBFieldMap[] fetchAbsolute(int beginRow, int fetchSize) throws JDBException
   {
      return mapRows(super.fetchAbsolute(beginRow, fetchSize));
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
            return mMasked.contains(row.getFieldMetaData().getField(fieldIndex)) ? null : row.getValue(fieldIndex);
         }

         public Object getValue(JDBField field) throws JDBException
         {
            return mMasked.contains(field) ? null : row.getValue(field);
         }

         public Object getValue(String fieldName) throws JDBException
         {
            return getValue(JDBField.newField(fieldName));
         }

         public String getString(int fieldIndex) throws JDBException
         {
            Object value = getValue(fieldIndex);
            return value == null ? null : value.toString();
         }

         public String getString(JDBField field) throws JDBException
         {
            Object value = getValue(field);
            return value == null ? null : value.toString();
         }

         public String getString(String fieldName) throws JDBException
         {
            Object value = getValue(fieldName);
            return value == null ? null : value.toString();
         }
      };
   }
}
