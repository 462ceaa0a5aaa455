package com.brivoza.database.impl.config;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.base.JDBThreadLocalProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The value of one runtime property for one connection. Until it is set on the connection, the
 * system value applies; a thread-only property always has the value set on the current thread.
 * Listeners are told of each value set on the connection.
 */
public class JDBConnectionProperty
{
   private final JDBPropertyName mName;
   private final JDBSystemProperties mSystemProperties;
   private Object mValue;
   private boolean mSet = false;
   private final List mListeners = new ArrayList();

   public JDBConnectionProperty(JDBPropertyName name, JDBSystemProperties systemProperties)
   {
      mName = name;
      mSystemProperties = systemProperties;
   }

   public JDBPropertyName getName()
   {
      return mName;
   }

   /**
    * A thread-only property is looked up on every call and ignores this connection. A connection
    * value, once set, stays in force even if the system value changes later.
    */
   public synchronized Object get() throws JDBException
   {
      if (mName.isThreadOnly())
      {
         return JDBThreadLocalProperty.getInstance().getProperty(mName);
      }
      if (mSet)
      {
         return mValue;
      }
      return mSystemProperties.get(mName);
   }

   public boolean getBoolean() throws JDBException
   {
      Object value = get();
      // No value reads as false.
      return value != null && ((Boolean) value).booleanValue();
   }

   public int getInt() throws JDBException
   {
      Object value = get();
      // No value reads as 0.
      return value == null ? 0 : ((Integer) value).intValue();
   }

   /**
    * Sets the value for this connection and tells the listeners.
    * @throws JDBException RUNTIME_PROPERTY_IS_SYSTEM_ONLY, RUNTIME_PROPERTY_IS_THREAD_ONLY, or
    * RUNTIME_PROPERTY_NOT_VALID for a value the property does not accept
    */
   public void set(Object value) throws JDBException
   {
      if (mName.isSystemOnly())
      {
         throw new JDBException(JDBErrorCode.RUNTIME_PROPERTY_IS_SYSTEM_ONLY, mName);
      }
      if (mName.isThreadOnly())
      {
         throw new JDBException(JDBErrorCode.RUNTIME_PROPERTY_IS_THREAD_ONLY, mName);
      }
      // All checks run before the value is stored, so a rejected value leaves the old one in place
      // and no listener is told.
      if (!mName.validate(value))
      {
         throw new JDBException(JDBErrorCode.RUNTIME_PROPERTY_NOT_VALID, mName, value, mName.getValueTypeString());
      }
      List listeners;
      synchronized (this)
      {
         mValue = value;
         mSet = true;
         // The listeners are copied under the lock and called outside it. A listener may then add
         // or remove listeners, and a slow one does not hold up get.
         listeners = new ArrayList(mListeners);
      }
      JDBPropertyChangeEvent event = new JDBPropertyChangeEvent(mName, value);
      // A listener that throws stops the rest from being told, but the value stays set.
      for (Iterator i = listeners.iterator(); i.hasNext();)
      {
         ((JDBPropertyChangeListener) i.next()).propertyChanged(event);
      }
   }

   public void setBoolean(boolean value) throws JDBException
   {
      set(Boolean.valueOf(value));
   }

   public void setInt(int value) throws JDBException
   {
      set(Integer.valueOf(value));
   }

   public synchronized void addPropertyChangeListener(JDBPropertyChangeListener listener)
   {
      mListeners.add(listener);
   }

   public synchronized void removePropertyChangeListener(JDBPropertyChangeListener listener)
   {
      mListeners.remove(listener);
   }

   public String toString()
   {
      return mName.toString();
   }
}
