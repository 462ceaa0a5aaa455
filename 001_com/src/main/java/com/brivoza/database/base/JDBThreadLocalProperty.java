package com.brivoza.database.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the values of the thread-only runtime properties (such as CFR_AUDIT_INFO and RUN_SCOPE_ID)
 * for the current thread. Connections read them when they run an operation on that thread.
 */
public final class JDBThreadLocalProperty
{
   private static final JDBThreadLocalProperty sInstance = new JDBThreadLocalProperty();

   /**
    * initialValue gives each thread its own map on first access, so one thread never sees
    * another's values. Values stay for the thread's life until removed with null.
    */
   private final ThreadLocal mValues = new ThreadLocal()
   {
      protected Object initialValue()
      {
         return new HashMap();
      }
   };

   private JDBThreadLocalProperty()
   {
   }

   public static JDBThreadLocalProperty getInstance()
   {
      return sInstance;
   }

   /**
    * Sets a property for the current thread; null removes it.
    * @throws JDBException RUNTIME_PROPERTY_NOT_VALID for a property that is not thread only or a
    * value of the wrong type
    */
   public void setProperty(JDBPropertyName name, Object value) throws JDBException
   {
      // The thread-only check comes before the null test, so removing a property that is not
      // thread only also throws.
      if (!name.isThreadOnly())
      {
         throw new JDBException(JDBErrorCode.RUNTIME_PROPERTY_NOT_VALID, name, value, name.getValueTypeString());
      }
      Map values = (Map) mValues.get();
      if (value == null)
      {
         values.remove(name);
         return;
      }
      if (!name.validate(value))
      {
         throw new JDBException(JDBErrorCode.RUNTIME_PROPERTY_NOT_VALID, name, value, name.getValueTypeString());
      }
      // Only validated, non-null values are stored, so the map never holds null.
      values.put(name, value);
   }

   /**
    * Returns the value set on the current thread, or the property's default.
    */
   public Object getProperty(JDBPropertyName name)
   {
      Map values = (Map) mValues.get();
      // A property that was never set, or was removed with null, falls back to its default.
      if (values.containsKey(name))
      {
         return values.get(name);
      }
      return name.getDefaultValue();
   }
}
