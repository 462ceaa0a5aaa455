package com.brivoza.base.spec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The spec of a table: its name in the database, the prefix of its column names, its columns (data
 * dictionary aliases, in table order), its primary key columns and its indexes, and the triggers
 * that run on it.
 */
public class TableInfo implements Serializable
{
   /**
    * Tables are stored serialized, so this id stays fixed across compatible changes.
    */
   private static final long serialVersionUID = 1L;

   /** Trigger option bit: the table has currency triggers. */
   public static final int TRIGGER_CURRENCY = 1;

   private String mTableSQLName;
   private String mTablePrefix;
   /**
    * Only the no-argument constructor starts with these empty Vectors. The four-argument one
    * stores what it is given, so null columns or keys stay null.
    */
   private Vector mColumns = new Vector();
   private Vector mPrimaryKeys = new Vector();
   /**
    * A Hashtable takes no null keys or values. addIndexInfo with a null Vector throws a
    * NullPointerException.
    */
   private Hashtable mIndexInfos = new Hashtable();
   /**
    * 0 means no trigger option bit is set.
    */
   private int mTriggerOption = 0;
   private Collection mAutoRequestedColumns = new ArrayList();
   private Vector mSecColumns = new Vector();

   public TableInfo()
   {
   }

   /**
    * @param tableSQLName the name of the table in the database, for example F0005
    * @param tablePrefix the two letters before each alias in the column names, for example DR
    * @param columns the aliases of the columns, in table order
    * @param primaryKeys the aliases of the primary key columns, in key order
    */
   public TableInfo(String tableSQLName, String tablePrefix, Vector columns, Vector primaryKeys)
   {
      mTableSQLName = tableSQLName;
      mTablePrefix = tablePrefix;
      // Stored as given, not copied. Changes the caller makes to these Vectors show in this spec.
      mColumns = columns;
      mPrimaryKeys = primaryKeys;
   }

   public String getTableSQLName()
   {
      return mTableSQLName;
   }

   public void setTableSQLName(String tableSQLName)
   {
      mTableSQLName = tableSQLName;
   }

   /**
    * Returns the prefix of the column names: the column of alias AN8 with prefix AB is ABAN8.
    */
   public String getTablePrefix()
   {
      return mTablePrefix;
   }

   public void setTablePrefix(String tablePrefix)
   {
      mTablePrefix = tablePrefix;
   }

   /**
    * Returns the aliases of the columns (Strings), in table order.
    */
   public Vector getColumns()
   {
      return mColumns;
   }

   public void setColumns(Vector columns)
   {
      mColumns = columns;
   }

   /**
    * Returns the aliases of the primary key columns (Strings), in key order.
    */
   public Vector getPrimaryKeys()
   {
      return mPrimaryKeys;
   }

   public void setPrimaryKeys(Vector primaryKeys)
   {
      mPrimaryKeys = primaryKeys;
   }

   /**
    * Returns the indexes by their number (Integer, 1 for the primary index). Each index is a
    * Vector of pairs: a column alias followed by its direction, "A" or "D".
    */
   public Hashtable getIndexInfos()
   {
      return mIndexInfos;
   }

   /**
    * Adds an index: its columns, each followed by its direction ("A" or "D").
    */
   public void addIndexInfo(int index, Vector columnsAndDirections)
   {
      // Boxed to an Integer key. Adding an index number again replaces its columns. For example,
      // index 1 with ["AN8", "A", "CO", "D"] is AN8 ascending, then CO descending.
      mIndexInfos.put(Integer.valueOf(index), columnsAndDirections);
   }

   /**
    * Returns the trigger option bits of the table.
    */
   public int getTriggerOption()
   {
      return mTriggerOption;
   }

   public void setTriggerOption(int triggerOption)
   {
      mTriggerOption = triggerOption;
   }

   /**
    * Returns the aliases of the columns that currency triggers need, which a select fetches even
    * when the caller did not ask for them.
    */
   public Collection getAutoRequestedColumns()
   {
      return mAutoRequestedColumns;
   }

   public void setAutoRequestedColumns(Collection columns)
   {
      mAutoRequestedColumns = columns;
   }

   /**
    * Returns the aliases of the columns that row security applies to.
    */
   public Vector getSecColumns()
   {
      return mSecColumns;
   }

   public void setSecColumns(Vector secColumns)
   {
      mSecColumns = secColumns;
   }

   public String toString()
   {
      // Shows only the SQL name and the columns.
      return "TableInfo[" + mTableSQLName + ", " + mColumns + "]";
   }
}
