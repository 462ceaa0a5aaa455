package com.brivoza.database.base;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Where the rows of a business view come from: the database, or a text search index.
 */
public final class JDBBusinessViewSource implements Serializable
{
   private static final long serialVersionUID = 1L;

   private static Map sValues = new HashMap();

   public static final JDBBusinessViewSource DATABASE = new JDBBusinessViewSource("DATABASE", "DATABASE");
   public static final JDBBusinessViewSource TEXT_SEARCH = new JDBBusinessViewSource("TEXT_SEARCH", "TEXT_SEARCH");

   private final String mName;
   private final String mSQL;

   private JDBBusinessViewSource(String name, String sql)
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
         throw new InvalidClassException("JDBBusinessViewSource");
      }
      return o;
   }
}
