package com.brivoza.database.impl.transform;

import com.brivoza.base.spec.TableInfo;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldMetaData;
import com.brivoza.database.base.JDBTable;
import com.brivoza.services.objectlookup.DatabaseDataSource;

/**
 * Turns a logical field, named by its data dictionary alias, into its physical column: the table
 * prefix followed by the alias (the column of AN8 in a table with prefix AB is ABAN8). With several
 * tables the column is qualified by the alias T&lt;n&gt; of its table, n being the table's position.
 * When the physical columns of the table are known, the column must be one of them.
 */
final class JDBTransformColumnName
{
   /** Column names that are reserved words, quoted where the database supports special columns. */
   private static final String[] RESERVED = { "USER", "DATE", "TIME", "ORDER", "GROUP", "SELECT", "FROM", "WHERE",
                                              "TABLE", "VALUES", "LEVEL", "NUMBER", "SIZE" };

   private JDBTransformColumnName()
   {
   }

   /**
    * Returns the physical column of a field of a single table.
    */
   static JDBField createColName(DatabaseDataSource dataSource, TableInfo tableInfo, JDBField logicalField,
                                 JDBFieldMetaData physicalMetaData, boolean supportsSpecialColumns,
                                 String specConsistencyCheck) throws JDBException
   {
      return createColName(new DatabaseDataSource[] { dataSource }, new TableInfo[] { tableInfo }, logicalField,
                           new JDBFieldMetaData[] { physicalMetaData }, supportsSpecialColumns,
                           specConsistencyCheck);
   }

   /**
    * Returns the physical column of a field of one of several tables.
    */
   static JDBField createColName(DatabaseDataSource[] dataSources, TableInfo[] tableInfos, JDBField logicalField,
                                 JDBFieldMetaData[] physicalMetaData, boolean supportsSpecialColumns,
                                 String specConsistencyCheck) throws JDBException
   {
      String alias = logicalField.getField();
      if (alias == null)
      {
         // COUNT(*) names no column.
         return new JDBField(null, logicalField.getFieldFunction(), logicalField.isFunctionAllowed());
      }
      int location = getTableLocation(tableInfos, logicalField);
      TableInfo tableInfo = tableInfos[location];
      // A null prefix counts as empty, so the column is the alias alone.
      String prefix = tableInfo.getTablePrefix() == null ? "" : tableInfo.getTablePrefix();
      String column = prefix + alias;
      // Checked only when metadata is known for this table's position. The column then takes the
      // database's spelling, so "aban8" stored for ABAN8 comes back as "aban8".
      if (physicalMetaData != null && physicalMetaData.length > location && physicalMetaData[location] != null)
      {
         int index = physicalMetaData[location].findField(new JDBField(column));
         if (index < 0)
         {
            throw new JDBException(JDBErrorCode.COLUMN_NOT_FOUND, column, tableInfo.getTableSQLName());
         }
         column = physicalMetaData[location].getField(index).getField();
      }
      // Quoting comes after the metadata lookup, so the lookup uses the bare name.
      if (supportsSpecialColumns && isReserved(column))
      {
         column = "\"" + column + "\"";
      }
      if (tableInfos.length == 1)
      {
         return new JDBField(column, logicalField.getFieldFunction(), logicalField.isFunctionAllowed());
      }
      // The qualifier follows the table's position: the third table is T2.
      return new JDBField(new JDBTable("T" + location), column, 0, logicalField.getFieldFunction(),
                          logicalField.isFunctionAllowed());
   }

   private static boolean isReserved(String column)
   {
      for (int i = 0; i < RESERVED.length; i++)
      {
         if (RESERVED[i].equalsIgnoreCase(column))
         {
            return true;
         }
      }
      return false;
   }

   /**
    * Returns the position of the table a field belongs to: the table whose name the field's
    * database object gives, else the first table that has a column of the field's alias.
    * @throws JDBException TABLE_NOT_SPECIFIED_IN_JDBFIELD when no table matches
    */
   static int getTableLocation(TableInfo[] tableInfos, JDBField field) throws JDBException
   {
      // A single table is always position 0, whatever table the field names.
      if (tableInfos.length == 1)
      {
         return 0;
      }
      JDBDatabaseObject object = field.getDatabaseObject();
      if (object != null)
      {
         // A name carrying an alias, such as "F0101 T0", is compared as "F0101".
         String name = stripAlias(object.getName());
         for (int i = 0; i < tableInfos.length; i++)
         {
            if (tableInfos[i] != null && name.equalsIgnoreCase(tableInfos[i].getTableSQLName()))
            {
               return i;
            }
         }
      }
      else if (field.getField() != null)
      {
         // Without a named table, the first table listing the alias wins when several tables have
         // it.
         for (int i = 0; i < tableInfos.length; i++)
         {
            if (tableInfos[i] != null && tableInfos[i].getColumns().contains(field.getField()))
            {
               return i;
            }
         }
      }
      // Also thrown when the field names neither a table nor a column.
      throw new JDBException(JDBErrorCode.TABLE_NOT_SPECIFIED_IN_JDBFIELD, field);
   }

   private static String stripAlias(String name)
   {
      // Only a " T" after the first character counts as an alias; at position 0 the name stays
      // whole.
      int alias = name.indexOf(" T");
      return alias > 0 ? name.substring(0, alias) : name;
   }
}
