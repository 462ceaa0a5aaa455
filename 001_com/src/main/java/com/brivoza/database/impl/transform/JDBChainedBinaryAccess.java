/*
 * Splits long binary values between a table row and the F98BLOB overflow table and keeps the two
 * in step. isAS400BinaryObject decides whether a column is chained at all, and
 * getBaseAndOverflowBlobSegments splits a value into the row part and the overflow. insert and
 * both update methods write the overflow, the delete methods remove it, and readOverflow joins it
 * back together. Overflow rows are found by the table name plus a key string made of the row's
 * primary key values joined with '|'. Every statement runs on the JDBC connection of the physical
 * access given to the constructor.
 */
package com.brivoza.database.impl.transform;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.impl.condensed.JDBDeleteParameters;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.database.impl.condensed.JDBUpdateParameters;
import com.brivoza.database.impl.formatter.JDBDataFormatter;
import com.brivoza.database.impl.formatter.JDBFormattingDatabaseSupport;
import com.brivoza.database.impl.formatter.SQLObject;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stores binary values that are longer than a column of a DB2 for IBM i table can hold without
 * LOB support: the first MAX_SEGMENT bytes stay in the row, the rest goes to the overflow table
 * F98BLOB in rows keyed by the table name and the row's primary key values (BLTABLE, BLKEY, BLSEQ,
 * BLDATA). On every other database the binary items are plain columns and nothing is chained.
 */
class JDBChainedBinaryAccess
{
   /**
    * Byte limit both for the part kept in the row and for each BLDATA segment written to F98BLOB.
    */
   static final int MAX_SEGMENT = 30000;
   private static final String OVERFLOW_TABLE = "F98BLOB";

   private final JDBPhysicalAccess mPhysicalConnection;
   private final DatabaseDataSource mDataSource;
   private final JDBFormattingDatabaseSupport mSupport;

   JDBChainedBinaryAccess(JDBPhysicalAccess physicalConnection, DatabaseDataSource dataSource,
                          JDBFormattingDatabaseSupport support)
   {
      mPhysicalConnection = physicalConnection;
      mDataSource = dataSource;
      mSupport = support;
   }

   /**
    * Indicates whether a column is a binary item that is chained on this data source.
    */
   boolean isAS400BinaryObject(DDInfo ddInfo)
   {
      // Chaining applies only when the formatting support marks the database as a candidate and
      // the data source has neither LOB support nor translation on; a null column never qualifies.
      if (ddInfo == null || !mSupport.isCandidateForChaining() || mDataSource.isLob() || mDataSource.isTranslateOn())
      {
         return false;
      }
      return ddInfo.getType() == JDBDataFormatter.EVDT_BINARY || ddInfo.getType() == JDBDataFormatter.EVDT_LONGVARBINARY;
   }

   /**
    * Splits a value: the table name gives the part kept in the row, F98BLOB the overflow.
    */
   Map getBaseAndOverflowBlobSegments(String tableName, byte[] value)
   {
      // The table-name entry is always present, even with zero bytes for an empty value; the
      // F98BLOB entry exists only beyond MAX_SEGMENT. A 70000-byte value gives the row bytes 0 to
      // 29999 and the overflow the other 40000.
      Map segments = new HashMap();
      int base = Math.min(MAX_SEGMENT, value.length);
      byte[] row = new byte[base];
      System.arraycopy(value, 0, row, 0, base);
      segments.put(tableName, row);
      if (value.length > base)
      {
         byte[] overflow = new byte[value.length - base];
         System.arraycopy(value, base, overflow, 0, overflow.length);
         segments.put(OVERFLOW_TABLE, overflow);
      }
      return segments;
   }

   /**
    * Indicates whether a selection fixes every primary key column with an equality; if so, the
    * overflow key of the selected row is written into the clause buffer.
    */
   boolean isFullPrimaryKey(JDBSelection selection, DDInfo[] keyInfos, JDBField[] keys, StringBuffer clause)
   {
      // Without a selection no key value can be read, so a null selection is never a full key.
      if (selection == null)
      {
         return false;
      }
      Map values = new HashMap();
      collectEqualities(selection, values);
      StringBuffer key = new StringBuffer();
      // Key values are joined in the order of the keys array with '|', the same form keyOf builds,
      // so keys fixed to 100 and 00001 give 100|00001. A key column with no equality, or one
      // compared with a null literal, ends the check with false.
      for (int i = 0; i < keys.length; i++)
      {
         Object value = values.get(keys[i].getField());
         if (value == null)
         {
            return false;
         }
         if (i > 0)
         {
            key.append('|');
         }
         key.append(value);
      }
      // The buffer is appended to only after every key column was found, so a false result leaves
      // it untouched.
      clause.append(key);
      return true;
   }

   /**
    * Collects field-to-literal pairs from equality comparisons whose right side is a literal;
    * SQLObject literals are unwrapped and values are kept as trimmed text. A later equality on the
    * same field replaces an earlier one.
    */
   private static void collectEqualities(JDBSelection selection, Map values)
   {
      if (selection instanceof JDBFieldComparison)
      {
         JDBFieldComparison comparison = (JDBFieldComparison) selection;
         if (comparison.getOperator() == JDBComparisonOp.EQ && comparison.rhsIsLiteral())
         {
            Object value = comparison.getRHSElement();
            if (value instanceof SQLObject)
            {
               value = ((SQLObject) value).getValue();
            }
            values.put(comparison.getField().getField(), value == null ? null : value.toString().trim());
         }
      }
      else if (selection instanceof JDBCompositeSelection)
      {
         Iterator selections = ((JDBCompositeSelection) selection).selections();
         Iterator operators = ((JDBCompositeSelection) selection).operators();
         // A composite's equalities go into a separate map and are merged only when every operator
         // between its selections is AND; one other operator makes the whole composite add
         // nothing.
         Map local = new HashMap();
         collectEqualities((JDBSelection) selections.next(), local);
         while (selections.hasNext())
         {
            JDBSelection next = (JDBSelection) selections.next();
            if (operators.next() != JDBConjunctionOp.AND)
            {
               return;
            }
            collectEqualities(next, local);
         }
         values.putAll(local);
      }
   }

   /**
    * Writes the overflow of the rows just inserted.
    */
   void insert(String tableName, JDBFieldAssignment[] rows, DDInfo[] keyInfos, JDBField[] keys, byte[] overflow)
      throws JDBException
   {
      // Nothing is written when there is no overflow or no key fields to address the rows by.
      if (overflow == null || keys == null)
      {
         return;
      }
      // Each inserted row gets the same overflow under the key read from its own assignments.
      for (int i = 0; i < rows.length; i++)
      {
         writeOverflow(tableName, keyOf(rows[i], keys), overflow);
      }
   }

   /**
    * Replaces the overflow of the row whose key the clause holds.
    */
   void update(String tableName, String key, JDBFieldAssignment assignments, DDInfo[] keyInfos, JDBField[] keys,
               byte[] overflow) throws JDBException
   {
      // Old segments are deleted first, so a two-segment value replacing a three-segment one
      // leaves no stale BLSEQ 2 behind.
      deleteOverflow(tableName, key);
      writeOverflow(tableName, key, overflow);
   }

   /**
    * Replaces the overflow of every row an update selects.
    */
   void update(JDBUpdateParameters parameters, DDInfo[] keyInfos, JDBField[] keys, TableInfo tableInfo,
               byte[] overflow) throws JDBException
   {
      List rowKeys = selectKeys(tableInfo, parameters.getSelection(), keys);
      for (Iterator i = rowKeys.iterator(); i.hasNext();)
      {
         String key = (String) i.next();
         deleteOverflow(tableInfo.getTableSQLName(), key);
         writeOverflow(tableInfo.getTableSQLName(), key, overflow);
      }
   }

   /**
    * Deletes the overflow of the row whose key the clause holds.
    */
   void delete(String tableName, String key) throws JDBException
   {
      deleteOverflow(tableName, key);
   }

   /**
    * Deletes the overflow of every row a delete selects.
    */
   void delete(JDBDeleteParameters parameters, DDInfo[] keyInfos, JDBField[] keys, TableInfo tableInfo)
      throws JDBException
   {
      // The keys come from the delete's own selection, so this must run while the selected rows
      // still exist.
      List rowKeys = selectKeys(tableInfo, parameters.getSelection(), keys);
      for (Iterator i = rowKeys.iterator(); i.hasNext();)
      {
         deleteOverflow(tableInfo.getTableSQLName(), (String) i.next());
      }
   }

   /**
    * Builds the BLKEY string in key order, joined by '|'; SQLObject values are unwrapped and
    * trimmed, and a key absent from the row or null gives an empty part, so 100 and null give
    * 100|.
    */
   private static String keyOf(JDBFieldMap row, JDBField[] keys) throws JDBException
   {
      JDBFieldMetaData meta = row.getFieldMetaData();
      StringBuffer key = new StringBuffer();
      for (int i = 0; i < keys.length; i++)
      {
         int index = meta.findField(keys[i]);
         Object value = index < 0 ? null : row.getValue(index);
         if (value instanceof SQLObject)
         {
            value = ((SQLObject) value).getValue();
         }
         if (i > 0)
         {
            key.append('|');
         }
         key.append(value == null ? "" : value.toString().trim());
      }
      return key.toString();
   }

   /**
    * Reads the primary keys of the rows a selection selects (the selection is rendered with the
    * key columns only, so its values are used through the physical access).
    */
   private List selectKeys(TableInfo tableInfo, JDBSelection selection, JDBField[] keys) throws JDBException
   {
      com.brivoza.database.impl.condensed.JDBSelectParameters parameters =
         new com.brivoza.database.impl.condensed.JDBSelectParameters(new com.brivoza.database.base.JDBTable(
            tableInfo.getTableSQLName()));
      parameters.setFields(keys);
      parameters.setSelection(selection);
      List result = new ArrayList();
      com.brivoza.database.base.JDBResultSet rows = mPhysicalConnection.select(parameters);
      try
      {
         JDBFieldMap row;
         while ((row = rows.fetchNext()) != null)
         {
            result.add(keyOf(row, keys));
         }
      }
      finally
      {
         rows.close();
      }
      return result;
   }

   /**
    * Writes the overflow as rows of at most MAX_SEGMENT bytes numbered from 0 in BLSEQ: 40000
    * bytes become segment 0 with 30000 and segment 1 with 10000. An empty overflow writes no rows.
    */
   private void writeOverflow(String tableName, String key, byte[] overflow) throws JDBException
   {
      Connection connection = mPhysicalConnection.getConnection();
      String sql = "INSERT INTO " + mDataSource.getDatabasePrefix() + OVERFLOW_TABLE
         + " (BLTABLE, BLKEY, BLSEQ, BLDATA) VALUES (?, ?, ?, ?)";
      try
      {
         // One prepared statement is reused for every segment and closed in finally; an
         // SQLException is wrapped as SQL_EXCEPTION_OCCURRED with its message.
         PreparedStatement statement = connection.prepareStatement(sql);
         try
         {
            int seq = 0;
            for (int offset = 0; offset < overflow.length; offset += MAX_SEGMENT, seq++)
            {
               int length = Math.min(MAX_SEGMENT, overflow.length - offset);
               byte[] segment = new byte[length];
               System.arraycopy(overflow, offset, segment, 0, length);
               statement.setString(1, tableName);
               statement.setString(2, key);
               statement.setInt(3, seq);
               statement.setBytes(4, segment);
               statement.executeUpdate();
            }
         }
         finally
         {
            statement.close();
         }
      }
      catch (SQLException e)
      {
         throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
      }
   }

   /**
    * Removes every segment of the row whatever its BLSEQ; a key without overflow affects no rows
    * and is not an error.
    */
   private void deleteOverflow(String tableName, String key) throws JDBException
   {
      Connection connection = mPhysicalConnection.getConnection();
      String sql = "DELETE FROM " + mDataSource.getDatabasePrefix() + OVERFLOW_TABLE + " WHERE BLTABLE = ? AND BLKEY = ?";
      try
      {
         PreparedStatement statement = connection.prepareStatement(sql);
         try
         {
            statement.setString(1, tableName);
            statement.setString(2, key);
            statement.executeUpdate();
         }
         finally
         {
            statement.close();
         }
      }
      catch (SQLException e)
      {
         throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
      }
   }

   /**
    * Reads the overflow of a row, or null when it has none.
    */
   byte[] readOverflow(String tableName, String key) throws JDBException
   {
      Connection connection = mPhysicalConnection.getConnection();
      // Ordering by BLSEQ restores the order in which writeOverflow split the segments.
      String sql = "SELECT BLDATA FROM " + mDataSource.getDatabasePrefix() + OVERFLOW_TABLE
         + " WHERE BLTABLE = ? AND BLKEY = ? ORDER BY BLSEQ";
      try
      {
         PreparedStatement statement = connection.prepareStatement(sql);
         try
         {
            statement.setString(1, tableName);
            statement.setString(2, key);
            ResultSet rs = statement.executeQuery();
            try
            {
               java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
               // Tells a row with no overflow (null) from segment rows whose BLDATA is all null
               // (an empty array).
               boolean any = false;
               while (rs.next())
               {
                  any = true;
                  byte[] segment = rs.getBytes(1);
                  if (segment != null)
                  {
                     bytes.write(segment, 0, segment.length);
                  }
               }
               return any ? bytes.toByteArray() : null;
            }
            finally
            {
               rs.close();
            }
         }
         finally
         {
            statement.close();
         }
      }
      catch (SQLException e)
      {
         throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
      }
   }
}
