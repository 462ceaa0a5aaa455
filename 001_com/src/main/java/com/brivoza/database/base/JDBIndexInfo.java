package com.brivoza.database.base;

import java.io.Serializable;
import java.util.Map;
import java.util.TreeMap;

/**
 * Describes one index of a physical table: its name, whether it is unique, the JDBC index type and
 * its columns by ordinal position.
 */
public class JDBIndexInfo implements Serializable
{
   private static final long serialVersionUID = 1L;

   private String mIndexName;
   private boolean mUnique;
   private short mType;
   /**
    * Keyed by Short ordinal, so columns come out in ordinal order whatever the order they were
    * added in.
    */
   private TreeMap mColumns = new TreeMap();

   /**
    * The first column is added here, so an index never has zero columns.
    */
   public JDBIndexInfo(String indexName, boolean unique, short type, short ordinalPosition, JDBSortField column)
   {
      if (indexName == null)
      {
         throw new NullPointerException("indexName");
      }
      mIndexName = indexName;
      mUnique = unique;
      mType = type;
      addColumnInfo(ordinalPosition, column);
   }

   /**
    * Adds the column at an ordinal position (1 for the first column).
    */
   public void addColumnInfo(short ordinalPosition, JDBSortField column)
   {
      // Adding a position again replaces its column. For example, adding position 2 and then
      // position 1 still gives the columns in the order 1, 2.
      mColumns.put(Short.valueOf(ordinalPosition), column);
   }

   public String getIndexName()
   {
      return mIndexName;
   }

   public boolean isUnique()
   {
      return mUnique;
   }

   public short getType()
   {
      return mType;
   }

   /**
    * Returns the columns in ordinal order.
    */
   public JDBSortField[] getColumns()
   {
      // Gaps between ordinal positions are closed up. The array length equals the number of
      // distinct positions.
      return (JDBSortField[]) mColumns.values().toArray(new JDBSortField[mColumns.size()]);
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer(mIndexName);
      // For example, an index IX1 on A and B renders as "IX1 UNIQUE (A, B)".
      buffer.append(mUnique ? " UNIQUE (" : " (");
      boolean first = true;
      for (Object entry : mColumns.entrySet())
      {
         if (!first)
         {
            buffer.append(", ");
         }
         buffer.append(((Map.Entry) entry).getValue());
         first = false;
      }
      return buffer.append(')').toString();
   }
}
