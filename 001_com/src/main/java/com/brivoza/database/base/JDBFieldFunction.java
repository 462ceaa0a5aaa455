package com.brivoza.database.base;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An aggregate function applied to a field in a select list, for example COUNT or SUM.
 */
public final class JDBFieldFunction implements Serializable
{
   private static final long serialVersionUID = 1L;

   private static Map sValues = new HashMap();

   public static final JDBFieldFunction COUNT = new JDBFieldFunction("COUNT", "COUNT", false);
   public static final JDBFieldFunction COUNT_DISTINCT = new JDBFieldFunction("COUNT_DISTINCT", "COUNT", true);
   public static final JDBFieldFunction SUM = new JDBFieldFunction("SUM", "SUM", false);
   public static final JDBFieldFunction SUM_DISTINCT = new JDBFieldFunction("SUM_DISTINCT", "SUM", true);
   public static final JDBFieldFunction AVG = new JDBFieldFunction("AVG", "AVG", false);
   public static final JDBFieldFunction AVG_DISTINCT = new JDBFieldFunction("AVG_DISTINCT", "AVG", true);
   public static final JDBFieldFunction MIN = new JDBFieldFunction("MIN", "MIN", false);
   public static final JDBFieldFunction MAX = new JDBFieldFunction("MAX", "MAX", false);

   private final String mName;
   private final String mSQLName;
   private final boolean mDistinct;

   private JDBFieldFunction(String name, String sqlName, boolean distinct)
   {
      mName = name;
      mSQLName = sqlName;
      mDistinct = distinct;
      sValues.put(name, this);
   }

   /**
    * Indicates whether the function applies to distinct values only.
    */
   public boolean isDistinct()
   {
      return mDistinct;
   }

   public String getName()
   {
      return mName;
   }

   /**
    * Returns the SQL name of the function, without DISTINCT.
    */
   public String toString()
   {
      return mSQLName;
   }

   private Object readResolve() throws ObjectStreamException
   {
      Object o = sValues.get(mName);
      if (o == null)
      {
         throw new InvalidClassException("JDBFieldFunction");
      }
      return o;
   }
}
