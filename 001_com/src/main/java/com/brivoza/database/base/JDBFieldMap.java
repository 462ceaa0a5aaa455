package com.brivoza.database.base;

/**
 * A row: the values of a set of fields, found by position, by field or by field name.
 */
public interface JDBFieldMap
{
   public JDBFieldMetaData getFieldMetaData() throws JDBException;

   public Object getValue(int fieldIndex) throws JDBException;

   public Object getValue(JDBField field) throws JDBException;

   public default Object getValue(String fieldName) throws JDBException
   {
      // The name is parsed by newField, so "T0.NAME" names the table too. A null or blank name
      // throws FIELD_NOT_VALID.
      return getValue(JDBField.newField(fieldName));
   }

   /**
    * Returns the value at a position as a string, or null for a null value.
    */
   public default String getString(int fieldIndex) throws JDBException
   {
      return toString(getValue(fieldIndex));
   }

   public default String getString(JDBField field) throws JDBException
   {
      return toString(getValue(field));
   }

   public default String getString(String fieldName) throws JDBException
   {
      return toString(getValue(fieldName));
   }

   private static String toString(Object value)
   {
      // A null value stays null rather than becoming "null".
      return value == null ? null : value.toString();
   }
}
