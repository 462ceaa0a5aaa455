package com.brivoza.database.base;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The type of a join.
 */
public final class JDBJoinType implements Serializable
{
   private static final long serialVersionUID = 1L;

   private static Map sValues = new HashMap();

   public static final JDBJoinType SIMPLE_JOIN = new JDBJoinType("SIMPLE_JOIN", "INNER JOIN");
   public static final JDBJoinType LEFT_OUTER_JOIN = new JDBJoinType("LEFT_OUTER_JOIN", "LEFT OUTER JOIN");
   public static final JDBJoinType RIGHT_OUTER_JOIN = new JDBJoinType("RIGHT_OUTER_JOIN", "RIGHT OUTER JOIN");
   public static final JDBJoinType FULL_JOIN = new JDBJoinType("FULL_JOIN", "FULL OUTER JOIN");
   /** A left outer join whose selections are never widened with OR ... IS NULL. */
   public static final JDBJoinType STANDARD_LEFT_OUTER_JOIN = new JDBJoinType("STANDARD_LEFT_OUTER_JOIN", "LEFT OUTER JOIN");

   private final String mName;
   private final String mSQL;

   private JDBJoinType(String name, String sql)
   {
      mName = name;
      mSQL = sql;
      sValues.put(name, this);
   }

   public String getName()
   {
      return mName;
   }

   public boolean isOuterJoin()
   {
      return this != SIMPLE_JOIN;
   }

   public boolean isLeftOuterJoin()
   {
      return this == LEFT_OUTER_JOIN || this == STANDARD_LEFT_OUTER_JOIN;
   }

   /**
    * Returns the join type to use when the two sides of the join are swapped.
    */
   public JDBJoinType getInverseType()
   {
      if (isLeftOuterJoin()) return RIGHT_OUTER_JOIN;
      if (this == RIGHT_OUTER_JOIN) return LEFT_OUTER_JOIN;
      return this;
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
         throw new InvalidClassException("JDBJoinType");
      }
      return o;
   }
}
