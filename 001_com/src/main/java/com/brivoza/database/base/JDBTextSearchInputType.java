package com.brivoza.database.base;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * How the input text of a text search is read.
 */
public final class JDBTextSearchInputType implements Serializable
{
   private static final long serialVersionUID = 1L;

   private static Map sValues = new HashMap();

   public static final JDBTextSearchInputType KEYWORDS = new JDBTextSearchInputType("KEYWORDS", "KEYWORDS");
   public static final JDBTextSearchInputType PHRASE = new JDBTextSearchInputType("PHRASE", "PHRASE");

   private final String mName;
   private final String mSQL;

   private JDBTextSearchInputType(String name, String sql)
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
         throw new InvalidClassException("JDBTextSearchInputType");
      }
      return o;
   }
}
