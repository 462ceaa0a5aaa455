/*
 * Converts values between the caller's Java objects and SQLObjects tagged with a JDBC type, for
 * writing. On reading back, SQLObjects are unwrapped. A String is padded with blanks to its
 * column's width when both table and column are named. The width comes from
 * DatabaseMetaData.getColumns through a short-lived connection and is cached per data source,
 * table and column. The cache is shared, and the method that fills it is synchronized.
 */
package com.brivoza.database.impl.standalone;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.config.JDBSystemProperties;
import com.brivoza.database.impl.formatter.DataFormatter;
import com.brivoza.database.impl.formatter.SQLObject;
import com.brivoza.database.impl.physical.JDBConnectionManager;
import com.brivoza.services.objectlookup.DatabaseDataSource;
import com.brivoza.system.lib.MathNumeric;
import com.brivoza.system.security.DatabaseSignon;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The data formatter of standalone connections. Java values become SQLObjects of the matching
 * JDBC type; values read back are handed out as JDBC gave them. Character values of a Unicode data
 * source are blank padded to the width of their column, read from the database's metadata.
 */
class SQLObjectDataFormatter implements DataFormatter
{
   private final DatabaseDataSource mDataSource;
   private final DatabaseSignon mDatabaseSignon;

   /** "DATASOURCE|TABLE|COLUMN" to the column width. */
   private final Map mColumnWidths = new HashMap();

   SQLObjectDataFormatter(DatabaseDataSource dataSource, DatabaseSignon databaseSignon)
   {
      mDataSource = dataSource;
      mDatabaseSignon = databaseSignon;
   }

   public Object convertFromLogicalToPhysicalFormat(Object value, String table, String field,
                                                    DatabaseDataSource dataSource) throws JDBException
   {
      // Values that are already physical pass through unchanged, which makes the conversion safe
      // to apply twice.
      if (value instanceof SQLObject)
      {
         return value;
      }
      if (value == null)
      {
         // Null becomes a typed NULL of VARCHAR, so the binding still carries a JDBC type.
         return new SQLObject(null, Types.VARCHAR);
      }
      try
      {
         if (value instanceof String)
         {
            String text = (String) value;
            if (table != null && field != null)
            {
               text = pad(text, table, field, dataSource == null ? mDataSource : dataSource);
            }
            return new SQLObject(text, Types.VARCHAR);
         }
         if (value instanceof Character)
         {
            return new SQLObject(value.toString(), Types.CHAR);
         }
         if (value instanceof Integer)
         {
            return new SQLObject(value, Types.INTEGER);
         }
         if (value instanceof Short)
         {
            return new SQLObject(value, Types.SMALLINT);
         }
         if (value instanceof Byte)
         {
            return new SQLObject(value, Types.TINYINT);
         }
         if (value instanceof Long)
         {
            return new SQLObject(value, Types.BIGINT);
         }
         if (value instanceof BigDecimal)
         {
            return new SQLObject(value, Types.NUMERIC);
         }
         if (value instanceof BigInteger)
         {
            // BigInteger and MathNumeric are turned into BigDecimal, so every exact number is
            // bound as NUMERIC.
            return new SQLObject(new BigDecimal((BigInteger) value), Types.NUMERIC);
         }
         if (value instanceof MathNumeric)
         {
            return new SQLObject(((MathNumeric) value).asBigDecimal(), Types.NUMERIC);
         }
         if (value instanceof Double)
         {
            return new SQLObject(value, Types.DOUBLE);
         }
         if (value instanceof Float)
         {
            return new SQLObject(value, Types.REAL);
         }
         if (value instanceof Boolean)
         {
            return new SQLObject(value, Types.BIT);
         }
         // Timestamp, java.sql.Date and java.sql.Time are tested before java.util.Date. They
         // extend it, and would otherwise all be bound as DATE.
         if (value instanceof Timestamp)
         {
            return new SQLObject(value, Types.TIMESTAMP);
         }
         if (value instanceof java.sql.Date)
         {
            return new SQLObject(value, Types.DATE);
         }
         if (value instanceof java.sql.Time)
         {
            return new SQLObject(value, Types.TIME);
         }
         if (value instanceof java.util.Date)
         {
            return new SQLObject(new java.sql.Date(((java.util.Date) value).getTime()), Types.DATE);
         }
         if (value instanceof Calendar)
         {
            // A Calendar is bound as DATE using its time in milliseconds.
            return new SQLObject(new java.sql.Date(((Calendar) value).getTimeInMillis()), Types.DATE);
         }
         if (value instanceof byte[])
         {
            return new SQLObject(value, Types.BLOB);
         }
      }
      catch (RuntimeException e)
      {
         // A runtime failure inside a conversion, such as in asBigDecimal, is reported with the
         // value's text.
         throw new JDBException(JDBErrorCode.INCORRECT_STANDALONE_CONVERSION_TO_DBFORMAT, e, String.valueOf(value));
      }
      // Reached for any type with no branch above. The error names the value's class.
      throw new JDBException(JDBErrorCode.INCORRECT_STANDALONE_CONVERSION_TO_DBFORMAT, value, value.getClass().getName());
   }

   public Object convertFromPhysicalToLogicalFormat(Object value) throws JDBException
   {
      if (value instanceof SQLObject)
      {
         return ((SQLObject) value).getValue();
      }
      return value;
   }

   private String pad(String text, String table, String field, DatabaseDataSource dataSource) throws JDBException
   {
      int width = getColumnWidth(table, field, dataSource);
      // A value at or beyond the width is returned as it is and never cut. A width of 0 therefore
      // leaves every value unpadded.
      if (width <= text.length())
      {
         return text;
      }
      // For example, width 10 and "ABC" give "ABC" followed by 7 blanks.
      StringBuffer padded = new StringBuffer(width).append(text);
      while (padded.length() < width)
      {
         padded.append(' ');
      }
      return padded.toString();
   }

   /**
    * Returns the width of a character column, or 0 when the metadata does not give it.
    */
   private synchronized int getColumnWidth(String table, String field, DatabaseDataSource dataSource)
      throws JDBException
   {
      // Removes a " T<n>" alias and blanks from the table name. For example, "ORDERS T1" becomes
      // "ORDERS" both for the cache key and for the metadata lookup.
      int alias = table.indexOf(" T");
      String tableName = (alias > 0 ? table.substring(0, alias) : table).trim();
      String key = dataSource.getName() + "|" + tableName + "|" + field;
      Integer cached = (Integer) mColumnWidths.get(key);
      if (cached != null)
      {
         return cached.intValue();
      }
      int width = 0;
      // A separate connection is opened just for this lookup and closed in the finally block,
      // whether or not the lookup succeeds.
      JDBPhysicalAccess access = JDBConnectionManager.getInstance().getConnection(
         new JDBCondensedAccessHandle(JDBSystemProperties.getInstance()), dataSource, mDatabaseSignon);
      try
      {
         DatabaseMetaData meta = access.getConnection().getMetaData();
         // On AS/400 the physical database is used as the schema, and elsewhere the owner is used.
         // Schema, table and column are upper-cased to match how the catalog stores unquoted
         // names.
         String owner = dataSource.getDatabaseType().isAS400() ? dataSource.getPhysicalDatabase() : dataSource.getOwner();
         ResultSet columns = meta.getColumns(null, owner == null ? null : owner.toUpperCase(), tableName.toUpperCase(),
                                             field.toUpperCase());
         try
         {
            // Only the first matching catalog row is used. When no row matches, the width stays 0.
            if (columns.next())
            {
               width = columns.getInt("COLUMN_SIZE");
            }
         }
         finally
         {
            columns.close();
         }
      }
      catch (SQLException e)
      {
         throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
      }
      finally
      {
         access.close();
      }
      mColumnWidths.put(key, Integer.valueOf(width));
      return width;
   }
}
