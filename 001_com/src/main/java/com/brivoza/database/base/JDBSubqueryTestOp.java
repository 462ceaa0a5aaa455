package com.brivoza.database.base;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The quantifier of a field subquery comparison, as in X > ALL (SELECT ...).
 */
public final class JDBSubqueryTestOp implements Serializable
{
   private static final long serialVersionUID = 1L;

   private static Map sValues = new HashMap();

   public static final JDBSubqueryTestOp ALL = new JDBSubqueryTestOp("ALL", "ALL");
   public static final JDBSubqueryTestOp ANY = new JDBSubqueryTestOp("ANY", "ANY");
   public static final JDBSubqueryTestOp SOME = new JDBSubqueryTestOp("SOME", "SOME");

   private final String mName;
   private final String mSQL;

   private JDBSubqueryTestOp(String name, String sql)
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
         throw new InvalidClassException("JDBSubqueryTestOp");
      }
      return o;
   }
}
