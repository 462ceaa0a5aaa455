package com.brivoza.database.base;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The operator that joins two selections of a composite selection.
 */
public final class JDBConjunctionOp implements Serializable
{
   private static final long serialVersionUID = 1L;

   private static Map sValues = new HashMap();

   public static final JDBConjunctionOp AND = new JDBConjunctionOp("AND", "AND");
   public static final JDBConjunctionOp OR = new JDBConjunctionOp("OR", "OR");

   private final String mName;
   private final String mSQL;

   private JDBConjunctionOp(String name, String sql)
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
         throw new InvalidClassException("JDBConjunctionOp");
      }
      return o;
   }
}
