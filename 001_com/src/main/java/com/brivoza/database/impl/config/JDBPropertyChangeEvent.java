/*
 * Carries a property name and its new value from JDBConnectionProperty.set to each listener, and
 * the typed getters cast that value.
 */
package com.brivoza.database.impl.config;

import com.brivoza.database.base.JDBPropertyName;

/**
 * Tells a listener the new value of a connection property.
 */
public class JDBPropertyChangeEvent
{
   private JDBPropertyName mName;
   private Object mValue;

   public JDBPropertyChangeEvent(JDBPropertyName name, Object value)
   {
      mName = name;
      mValue = value;
   }

   public JDBPropertyName getName()
   {
      return mName;
   }

   public Object get()
   {
      return mValue;
   }

   public boolean getBoolean()
   {
      // Throws ClassCastException when the value is not a Boolean and NullPointerException when it
      // is null; getInt behaves the same for Integer.
      return ((Boolean) mValue).booleanValue();
   }

   public int getInt()
   {
      return ((Integer) mValue).intValue();
   }
}
