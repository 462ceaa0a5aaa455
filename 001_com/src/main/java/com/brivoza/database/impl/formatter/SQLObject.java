package com.brivoza.database.impl.formatter;

import java.io.Serializable;
import java.sql.Types;

/**
 * A value in its physical form together with the JDBC type (java.sql.Types) it is bound or read
 * as.
 */
public class SQLObject implements Serializable
{
   private static final long serialVersionUID = 1L;

   private Object mValue;
   private int mJDBCType;

   /**
    * The type is fixed at construction; only the value can be replaced later.
    */
   public SQLObject(Object value, int jdbcType)
   {
      mValue = value;
      mJDBCType = jdbcType;
   }

   public Object getValue()
   {
      return mValue;
   }

   public void setValue(Object value)
   {
      mValue = value;
   }

   public int getJDBCType()
   {
      return mJDBCType;
   }

   public boolean equals(Object obj)
   {
      if (!(obj instanceof SQLObject))
      {
         return false;
      }
      SQLObject other = (SQLObject) obj;
      // Two objects are equal only with the same JDBC type. A byte[] value compares by identity,
      // because arrays do not override equals.
      return mJDBCType == other.mJDBCType && (mValue == null ? other.mValue == null : mValue.equals(other.mValue));
   }

   public int hashCode()
   {
      return (mValue == null ? 0 : mValue.hashCode()) * 31 + mJDBCType;
   }

   public String toString()
   {
      // Binary values show only their length, for example "byte[16]", never their content.
      if (mValue instanceof byte[])
      {
         return "byte[" + ((byte[]) mValue).length + "]";
      }
      return String.valueOf(mValue);
   }

   /**
    * Returns the value as it would stand in SQL text, character and date values between the quote
    * characters given, for logging a statement with its values in line.
    */
   public String toString(String quoteChar)
   {
      // NULL is written without quotes, whatever the type.
      if (mValue == null)
      {
         return "NULL";
      }
      // A null quote character leaves character and date values unquoted.
      String quote = quoteChar == null ? "" : quoteChar;
      switch (mJDBCType)
      {
         case Types.BIT:
         case Types.BOOLEAN:
         case Types.TINYINT:
         case Types.SMALLINT:
         case Types.INTEGER:
         case Types.BIGINT:
         case Types.REAL:
         case Types.FLOAT:
         case Types.DOUBLE:
         case Types.NUMERIC:
         case Types.DECIMAL:
            // Numeric types stand without quotes, for example INTEGER 5 gives 5, while VARCHAR ABC
            // with "'" gives 'ABC'.
            return mValue.toString();
         default:
            return quote + toString() + quote;
      }
   }
}
