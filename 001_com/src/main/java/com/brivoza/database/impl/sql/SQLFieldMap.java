/*
 * Reads every column of the result set's current row into an array when the map is built, so later
 * lookups never touch the ResultSet again. Each column is read with the getter that matches its
 * JDBC type code from columnTypes. CLOB and BLOB columns are read in full into a String or byte[].
 * Lookups by JDBField go through the shared SQLFieldMetaData to find the index. Any SQLException
 * or IOException becomes a JDBException with SQL_EXCEPTION_OCCURRED.
 */
package com.brivoza.database.impl.sql;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * The current row of a JDBC result set, its values read as JDBC gives them (String, BigDecimal,
 * Timestamp, byte[] and so on).
 */
class SQLFieldMap implements JDBFieldMap
{
   /**
    * Holds the column fields. Its indexes must match mValues, so it has to describe the same
    * result set that the row is read from.
    */
   private final SQLFieldMetaData mMetaData;
   /**
    * Holds one value per column, zero-based, with SQL NULL stored as null. The array length comes
    * from columnTypes, not from the metadata's field count.
    */
   private final Object[] mValues;

   /**
    * All columns are read here, so the caller has to position the ResultSet on the wanted row
    * first. Moving the cursor afterwards does not change this map.
    */
   SQLFieldMap(ResultSet resultSet, int[] columnTypes, SQLFieldMetaData metaData, boolean unicode,
               boolean udbDataSource, boolean oracleDataSource) throws JDBException
   {
      mMetaData = metaData;
      mValues = new Object[columnTypes.length];
      try
      {
         for (int i = 0; i < columnTypes.length; i++)
         {
            // JDBC columns are numbered from 1, so array slot i holds column i + 1.
            mValues[i] = readValue(resultSet, i + 1, columnTypes[i]);
         }
      }
      catch (SQLException e)
      {
         throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
      }
      catch (IOException e)
      {
         throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
      }
   }

   /**
    * Chooses a getter by JDBC type code. Types without a case fall back to getObject, so the value
    * comes back as whatever the driver gives.
    */
   private static Object readValue(ResultSet rs, int column, int type) throws SQLException, IOException
   {
      Object value;
      switch (type)
      {
         case Types.CHAR:
         case Types.VARCHAR:
         case Types.NCHAR:
         case Types.NVARCHAR:
         case Types.LONGVARCHAR:
         case Types.LONGNVARCHAR:
            value = rs.getString(column);
            break;
         case Types.CLOB:
         case Types.NCLOB:
         {
            Clob clob = rs.getClob(column);
            value = clob == null ? null : readClob(clob);
            break;
         }
         case Types.NUMERIC:
         case Types.DECIMAL:
            value = rs.getBigDecimal(column);
            break;
         case Types.BIT:
         case Types.BOOLEAN:
            value = Boolean.valueOf(rs.getBoolean(column));
            break;
         case Types.TINYINT:
            value = Byte.valueOf(rs.getByte(column));
            break;
         case Types.SMALLINT:
            value = Short.valueOf(rs.getShort(column));
            break;
         case Types.INTEGER:
            value = Integer.valueOf(rs.getInt(column));
            break;
         case Types.BIGINT:
            value = Long.valueOf(rs.getLong(column));
            break;
         case Types.REAL:
            value = Float.valueOf(rs.getFloat(column));
            break;
         case Types.FLOAT:
         case Types.DOUBLE:
            value = Double.valueOf(rs.getDouble(column));
            break;
         case Types.DATE:
            value = rs.getDate(column);
            break;
         case Types.TIME:
            value = rs.getTime(column);
            break;
         case Types.TIMESTAMP:
         case Types.TIMESTAMP_WITH_TIMEZONE:
            // Timestamps are read against the shared UTC calendar. A stored value is therefore
            // taken as UTC instead of the JVM's default zone.
            value = rs.getTimestamp(column, SQLPhysicalConnection.UTC_CALENDAR);
            break;
         case Types.BINARY:
         case Types.VARBINARY:
         case Types.LONGVARBINARY:
            value = rs.getBytes(column);
            break;
         case Types.BLOB:
         {
            Blob blob = rs.getBlob(column);
            value = blob == null ? null : readBlob(blob);
            break;
         }
         default:
            value = rs.getObject(column);
      }
      // The primitive getters give 0 or false for SQL NULL. For example, a NULL INTEGER gives
      // getInt 0, and wasNull then turns that into null so it is not kept as Integer 0.
      return rs.wasNull() ? null : value;
   }

   /**
    * Copies the whole character stream in chunks of 4096 characters. The reader is closed in the
    * finally block even when a read fails.
    */
   private static String readClob(Clob clob) throws SQLException, IOException
   {
      StringBuffer buffer = new StringBuffer();
      Reader reader = clob.getCharacterStream();
      try
      {
         char[] chars = new char[4096];
         int n;
         while ((n = reader.read(chars)) > 0)
         {
            buffer.append(chars, 0, n);
         }
      }
      finally
      {
         reader.close();
      }
      return buffer.toString();
   }

   /**
    * Loads the whole BLOB into memory. The stream is closed even if reading it throws.
    */
   private static byte[] readBlob(Blob blob) throws SQLException, IOException
   {
      InputStream in = blob.getBinaryStream();
      try
      {
         return in.readAllBytes();
      }
      finally
      {
         in.close();
      }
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
      // Returns null for an unknown field, which looks the same to the caller as a column that
      // holds SQL NULL.
      return index < 0 ? null : mValues[index];
   }

   public String getString(int fieldIndex)
   {
      return toString(getValue(fieldIndex));
   }

   public String getString(JDBField field)
   {
      return toString(getValue(field));
   }

   private static String toString(Object value)
   {
      return value == null ? null : value.toString();
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer("{");
      for (int i = 0; i < mValues.length; i++)
      {
         if (i > 0)
         {
            buffer.append(", ");
         }
         // Prints each value with its field, in column order, for example "{NAME=Smith, AGE=42}".
         buffer.append(mMetaData.getField(i)).append('=').append(mValues[i]);
      }
      return buffer.append('}').toString();
   }
}
