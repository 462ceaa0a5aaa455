package com.brivoza.jas.services.ddlookup;

import com.brivoza.base.util.Prototype;
import com.brivoza.database.services.base.JDBBaseServiceKey;

/**
 * Key of the rows of one value (a data item, or a media object key) in one table.
 */
class DDItemKey extends JDBBaseServiceKey implements Prototype
{
   private static final long serialVersionUID = 1L;

   private final String mTable;
   final String mItem;

   DDItemKey(String table, String item)
   {
      mTable = table;
      mItem = item;
   }

   public Object newCopy()
   {
      return new DDItemKey(mTable, mItem);
   }

   public boolean equals(Object obj)
   {
      return obj instanceof DDItemKey && mTable.equals(((DDItemKey) obj).mTable)
         && mItem.equals(((DDItemKey) obj).mItem);
   }

   public int hashCode()
   {
      return mTable.hashCode() * 31 + mItem.hashCode();
   }

   public String toString()
   {
      return mTable + "[" + mItem + "]";
   }

   /**
    * The trimmed text, or "" for null.
    */
   static String trim(String value)
   {
      return value == null ? "" : value.trim();
   }
}
