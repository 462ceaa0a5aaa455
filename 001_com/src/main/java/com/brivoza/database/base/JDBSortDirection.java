package com.brivoza.database.base;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The direction of a sort field.
 */
public final class JDBSortDirection implements Serializable
{
   private static final long serialVersionUID = 1L;

   private static Map sValues = new HashMap();

   public static final JDBSortDirection ASCENDING = new JDBSortDirection("ASCENDING", "ASC");
   public static final JDBSortDirection DESCENDING = new JDBSortDirection("DESCENDING", "DESC");

   private final String mName;
   private final String mSQL;

   private JDBSortDirection(String name, String sql)
   {
      mName = name;
      mSQL = sql;
      sValues.put(name, this);
   }

   public String getName()
   {
      return mName;
   }

   /**
    * Returns the SQL text of this value.
    */
   public String toString()
   {
      return mSQL;
   }

   private Object readResolve() throws ObjectStreamException
   {
      Object o = sValues.get(mName);
      if (o == null)
      {
         throw new InvalidClassException("JDBSortDirection");
      }
      return o;
   }
}
