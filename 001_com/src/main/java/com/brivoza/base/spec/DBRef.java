package com.brivoza.base.spec;

import java.io.Serializable;

/**
 * Refers to a column of a table in a spec: the data dictionary item (its alias, or its DDInfo) of
 * the table (its name, or its TableInfo), in one instance of the table (0 for the first).
 */
public class DBRef implements Serializable
{
   private static final long serialVersionUID = 1L;

   private long mIdInstance;
   private Object mDict;
   private Object mTable;

   public DBRef(String dict, String table)
   {
      this(0, dict, table);
   }

   public DBRef(int idInstance, String dict, String table)
   {
      mIdInstance = idInstance;
      mDict = dict;
      mTable = table;
   }

   public DBRef(long idInstance, Object dict, Object table)
   {
      mIdInstance = idInstance;
      mDict = dict;
      mTable = table;
   }

   /**
    * Returns the data dictionary item: its alias (String) or its DDInfo.
    */
   public Object getDict()
   {
      return mDict;
   }

   /**
    * Returns the table: its name (String) or its TableInfo.
    */
   public Object getTable()
   {
      return mTable;
   }

   public long getIdInstance()
   {
      return mIdInstance;
   }

   /**
    * Compares a DDInfo by its alias and a TableInfo by its SQL name, so a reference built from the
    * object equals one built from the name. Anything else goes through String.valueOf, so null
    * becomes "null".
    */
   private static String nameOf(Object o)
   {
      if (o instanceof DDInfo)
      {
         return ((DDInfo) o).getAlias();
      }
      if (o instanceof TableInfo)
      {
         return ((TableInfo) o).getTableSQLName();
      }
      return String.valueOf(o);
   }

   public boolean equals(Object obj)
   {
      if (!(obj instanceof DBRef))
      {
         return false;
      }
      DBRef other = (DBRef) obj;
      return mIdInstance == other.mIdInstance && nameOf(mDict).equals(nameOf(other.mDict))
         && nameOf(mTable).equals(nameOf(other.mTable));
   }

   public int hashCode()
   {
      // Uses the same names as equals, so references that are equal hash alike whether they hold a
      // String or an info object.
      return nameOf(mDict).hashCode() * 31 + nameOf(mTable).hashCode() + (int) mIdInstance;
   }

   public String toString()
   {
      // For example, table F0101, alias AN8 and instance 2 give F0101.AN8(2). Instance 0 gives
      // F0101.AN8.
      return nameOf(mTable) + "." + nameOf(mDict) + (mIdInstance == 0 ? "" : "(" + mIdInstance + ")");
   }
}
