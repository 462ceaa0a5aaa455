package com.brivoza.database.base;

import java.sql.ResultSetMetaData;

/**
 * Describes the fields of a row: their order, identity, Java type and length.
 */
public interface JDBFieldMetaData
{
   /**
    * Returns the number of fields.
    */
   public int getFieldCount();

   /**
    * Returns the field at a position, 0 for the first.
    */
   public JDBField getField(int fieldIndex);

   /**
    * Returns the position of a field, or -1 if the row has no such field.
    */
   public int findField(JDBField field);

   /**
    * Returns the length of the field at a position.
    */
   public int getFieldLength(int fieldIndex);

   /**
    * Returns the Java class of the values of the field at a position.
    */
   public Class getFieldType(int fieldIndex);

   /**
    * Returns the JDBC metadata the fields were read from.
    * @throws JDBException OPERATION_NOT_SUPPORTED when the rows come from no JDBC result set
    */
   public ResultSetMetaData getResultSetMetaData() throws JDBException;
}
