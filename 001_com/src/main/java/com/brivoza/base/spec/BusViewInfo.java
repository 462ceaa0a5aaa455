package com.brivoza.base.spec;

import java.io.Serializable;
import java.util.Vector;

/**
 * The spec of a business view: its tables, its columns (DBRefs, in view order), how its tables
 * are combined, its primary index and primary key columns, and which columns are required.
 */
public class BusViewInfo implements Serializable
{
   private static final long serialVersionUID = 1L;

   private String mName;
   private Vector mTables = new Vector();
   private Vector mColumns = new Vector();
   private JoinInfo mJoins;
   private int mPrimaryIndex;
   private Vector mPrimaryKeys = new Vector();
   /**
    * Empty until the four-argument constructor sizes it to the column count.
    */
   private boolean[] mRequired = new boolean[0];

   public BusViewInfo()
   {
   }

   /**
    * @param name the view name
    * @param tables the table names (Strings), a table standing once per instance
    * @param columns the columns (DBRefs), in view order
    * @param joins how the tables are combined, or null for a one-table view
    */
   public BusViewInfo(String name, Vector tables, Vector columns, JoinInfo joins)
   {
      mName = name;
      // The Vectors are kept as given, not copied, so the caller's later changes show here.
      mTables = tables;
      mColumns = columns;
      mJoins = joins;
      // Gives one required flag per column, all false at first.
      mRequired = new boolean[columns.size()];
   }

   public String getName()
   {
      return mName;
   }

   public Vector getTables()
   {
      return mTables;
   }

   public Vector getColumns()
   {
      return mColumns;
   }

   public JoinInfo getJoins()
   {
      return mJoins;
   }

   public int getPrimaryIndex()
   {
      return mPrimaryIndex;
   }

   public void setPrimaryIndex(int primaryIndex)
   {
      mPrimaryIndex = primaryIndex;
   }

   /**
    * Returns the primary key columns (DBRefs).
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
    * Indicates whether the column at a position must be given a value.
    */
   public boolean isColRequired(int column)
   {
      // A negative position or one past the array reads as not required rather than throwing.
      return column >= 0 && column < mRequired.length && mRequired[column];
   }

   public void setColRequired(int column, boolean required)
   {
      // Grows the array to exactly column + 1 flags and keeps the old ones. For example, 3 flags
      // and column 5 give 6 flags, with 3 and 4 false. A negative column still throws.
      if (column >= mRequired.length)
      {
         boolean[] grown = new boolean[column + 1];
         System.arraycopy(mRequired, 0, grown, 0, mRequired.length);
         mRequired = grown;
      }
      mRequired[column] = required;
   }

   public String toString()
   {
      return "BusViewInfo[" + mName + ", " + mTables + ", " + mColumns + "]";
   }
}
