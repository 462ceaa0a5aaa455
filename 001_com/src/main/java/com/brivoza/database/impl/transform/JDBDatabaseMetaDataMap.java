/*
 * Reads a table's physical columns through JDBC DatabaseMetaData and caches them in a static map
 * keyed by data source name and table name. Each pair is read from the database only once, until
 * clear empties the cache. The returned metadata lists columns by ordinal position with their
 * sizes, finds columns without regard to case, and reports every column type as Object.
 */
package com.brivoza.database.impl.transform;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.impl.condensed.JDBPhysicalAccess;
import com.brivoza.services.objectlookup.DatabaseDataSource;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The physical columns of tables, read once from the database's metadata and kept per data
 * source and table.
 */
final class JDBDatabaseMetaDataMap
{
   /**
    * Shared by all threads; every read, write and clear holds its monitor.
    */
   private static final Map sMetaData = new HashMap();

   private JDBDatabaseMetaDataMap()
   {
   }

   /**
    * Returns the columns of a table, in table order.
    * @throws JDBException DATABASE_META_DATA_NOT_FOUND when the database does not know the table
    */
   static JDBFieldMetaData getMetaData(DatabaseDataSource dataSource, String tableName, JDBPhysicalAccess access)
      throws JDBException
   {
      String key = dataSource.getName() + "|" + tableName;
      // The lock covers only the lookup and the store, not the metadata read, so two threads that
      // miss the same key may both read it, and the later put replaces the earlier result.
      synchronized (sMetaData)
      {
         JDBFieldMetaData cached = (JDBFieldMetaData) sMetaData.get(key);
         if (cached != null)
         {
            return cached;
         }
      }
      List names = new ArrayList();
      List lengths = new ArrayList();
      List types = new ArrayList();
      try
      {
         DatabaseMetaData meta = access.getConnection().getMetaData();
         // Schemas on DB2 for IBM i come from the physical database, on other databases from the
         // owner; Oracle, UDB and IBM i get them in upper case. An empty schema becomes null,
         // which JDBC treats as not narrowing the search.
         String schema = dataSource.getDatabaseType().isAS400() ? dataSource.getPhysicalDatabase()
            : dataSource.getOwner();
         if (schema != null && (dataSource.getDatabaseType().isOracle() || dataSource.getDatabaseType().isE1Oracle()
                                || dataSource.getDatabaseType().isUDB() || dataSource.getDatabaseType().isAS400()))
         {
            schema = schema.toUpperCase();
         }
         if (schema != null && schema.length() == 0)
         {
            schema = null;
         }
         // Only SQL Server names a catalog, its physical database; the table name is always
         // searched in upper case.
         String catalog = dataSource.getDatabaseType().isSQLServer() ? dataSource.getPhysicalDatabase() : null;
         ResultSet columns = meta.getColumns(catalog, schema, tableName.toUpperCase(), null);
         try
         {
            // A TreeMap keyed by ORDINAL_POSITION puts the columns in table order whatever order
            // the driver returns them in; rows with the same position replace each other.
            Map byPosition = new java.util.TreeMap();
            while (columns.next())
            {
               byPosition.put(Integer.valueOf(columns.getInt("ORDINAL_POSITION")),
                              new Object[] { columns.getString("COLUMN_NAME"), Integer.valueOf(columns.getInt("COLUMN_SIZE")) });
            }
            for (java.util.Iterator i = byPosition.values().iterator(); i.hasNext();)
            {
               Object[] column = (Object[]) i.next();
               names.add(new JDBField((String) column[0]));
               lengths.add(column[1]);
               types.add(Object.class);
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
      // An unknown table throws and caches nothing, so a later call asks the database again.
      if (names.isEmpty())
      {
         throw new JDBException(JDBErrorCode.DATABASE_META_DATA_NOT_FOUND, tableName, dataSource.getDatabase());
      }
      final JDBField[] fields = (JDBField[]) names.toArray(new JDBField[names.size()]);
      final int[] sizes = new int[lengths.size()];
      for (int i = 0; i < sizes.length; i++)
      {
         sizes[i] = ((Integer) lengths.get(i)).intValue();
      }
      JDBFieldMetaData result = new JDBFieldMetaData()
      {
         public int getFieldCount()
         {
            return fields.length;
         }

         public JDBField getField(int fieldIndex)
         {
            return fields[fieldIndex];
         }

         // The match ignores case, so a field named aban8 finds the column ABAN8; a null field or
         // a null name gives -1.
         public int findField(JDBField field)
         {
            if (field == null || field.getField() == null)
            {
               return -1;
            }
            for (int i = 0; i < fields.length; i++)
            {
               if (fields[i].getField().equalsIgnoreCase(field.getField()))
               {
                  return i;
               }
            }
            return -1;
         }

         public int getFieldLength(int fieldIndex)
         {
            return sizes[fieldIndex];
         }

         public Class getFieldType(int fieldIndex)
         {
            return Object.class;
         }

         public ResultSetMetaData getResultSetMetaData() throws JDBException
         {
            throw new JDBException(JDBErrorCode.OPERATION_NOT_SUPPORTED, "getResultSetMetaData on table metadata");
         }
      };
      synchronized (sMetaData)
      {
         sMetaData.put(key, result);
      }
      return result;
   }

   /**
    * Drops the columns read so far.
    */
   static void clear()
   {
      synchronized (sMetaData)
      {
         sMetaData.clear();
      }
   }
}
