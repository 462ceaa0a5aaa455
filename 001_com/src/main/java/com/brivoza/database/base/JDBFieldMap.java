package com.brivoza.database.base;

/**
 * A row: the values of a set of fields, found by position, by field or by field name.
 */
public interface JDBFieldMap
{
   public JDBFieldMetaData getFieldMetaData() throws JDBException;

   public Object getValue(int fieldIndex) throws JDBException;

   public Object getValue(JDBField field) throws JDBException;

   public Object getValue(String fieldName) throws JDBException;

   /**
    * Returns the value at a position as a string, or null for a null value.
    */
   public String getString(int fieldIndex) throws JDBException;

   public String getString(JDBField field) throws JDBException;

   public String getString(String fieldName) throws JDBException;
}
