package com.brivoza.database.base;

import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the typesafe enumerations of the database layer: each constant has a name and the SQL
 * text that toString gives, and a deserialized constant resolves to the one of that name.
 */
public abstract class JDBEnumValue implements Serializable
{
   private static final long serialVersionUID = 1L;

   /** The constants of every enumeration, keyed by class name and constant name. */
   private static Map sValues = new ConcurrentHashMap();

   private final String mName;
   private final String mSQL;

   protected JDBEnumValue(String name, String sql)
   {
      mName = name;
      mSQL = sql;
      // Registers this under the runtime class name, so constants of different enumerations never
      // collide.
      sValues.put(getClass().getName() + "." + name, this);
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

   protected Object readResolve() throws ObjectStreamException
   {
      // Returns the registered instance, so == comparisons still work on a deserialized value. An
      // unknown name throws InvalidClassException.
      Object o = sValues.get(getClass().getName() + "." + mName);
      if (o == null)
      {
         throw new InvalidClassException(getClass().getSimpleName());
      }
      return o;
   }
}
