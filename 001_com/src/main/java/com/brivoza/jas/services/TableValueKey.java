package com.brivoza.jas.services;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;

/**
 * Key of the rows of one value (a data item, a user, a role, an environment or a rule name) in one
 * table, for the cached lookups of the web client.
 */
public class TableValueKey extends JDBBaseServiceKey implements Prototype
{
   private static final long serialVersionUID = 1L;

   private final String mTable;
   private final String mValue;

   public TableValueKey(String table, String value)
   {
      mTable = table;
      mValue = value;
   }

   /**
    * The value the rows are selected by.
    */
   public String getValue()
   {
      return mValue;
   }

   public Object newCopy()
   {
      // A new key with the same table and value. Strings are immutable, so sharing them is enough.
      return new TableValueKey(mTable, mValue);
   }

   public boolean equals(Object obj)
   {
      // Neither the table nor the value may be null, since equals and hashCode call methods on
      // both.
      return obj instanceof TableValueKey && mTable.equals(((TableValueKey) obj).mTable)
         && mValue.equals(((TableValueKey) obj).mValue);
   }

   public int hashCode()
   {
      // Built from the same two fields as equals, so equal keys have equal hashes.
      return mTable.hashCode() * 31 + mValue.hashCode();
   }

   public String toString()
   {
      return mTable + "[" + mValue + "]";
   }

   /**
    * The trimmed text, or "" for null.
    */
   public static String trim(String value)
   {
      // Lookups pass their inputs through this, so a null value and a blank one compare equal.
      return value == null ? "" : value.trim();
   }
}
