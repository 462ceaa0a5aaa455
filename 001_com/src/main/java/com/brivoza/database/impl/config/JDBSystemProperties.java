package com.brivoza.database.impl.config;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;

import java.util.HashMap;
import java.util.Map;

/**
 * The system-wide values of the runtime properties. A value set here wins; otherwise the value of
 * the property's key in the [JDBj-RUNTIME PROPERTIES] section of jdbj.ini; otherwise the
 * property's default. Connection-only and thread-only properties cannot be set here.
 */
public class JDBSystemProperties
{
   static final String RUNTIME_PROPERTIES_SECTION = "JDBj-RUNTIME PROPERTIES";

   private static final JDBSystemProperties INSTANCE = new JDBSystemProperties();

   /**
    * Holds only values passed to set. Without one, every get reads the config value again.
    */
   private final Map mValues = new HashMap();

   private JDBSystemProperties()
   {
   }

   public static JDBSystemProperties getInstance()
   {
      return INSTANCE;
   }

   /**
    * Returns the system value of a property.
    */
   public synchronized Object get(JDBPropertyName name) throws JDBException
   {
      // containsKey rather than a null test, so a null stored here, if validate accepted it, still
      // wins over jdbj.ini and the default.
      if (mValues.containsKey(name))
      {
         return mValues.get(name);
      }
      Object value = readConfigValue(name);
      return value != null ? value : name.getDefaultValue();
   }

   public boolean getBoolean(JDBPropertyName name) throws JDBException
   {
      // The property must be Boolean with a value; otherwise this throws.
      return ((Boolean) get(name)).booleanValue();
   }

   public int getInt(JDBPropertyName name) throws JDBException
   {
      return ((Integer) get(name)).intValue();
   }

   /**
    * Sets the system value of a property.
    * @throws JDBException RUNTIME_PROPERTY_IS_CONNECTION_ONLY, RUNTIME_PROPERTY_IS_THREAD_ONLY, or
    * RUNTIME_PROPERTY_NOT_VALID for a value the property does not accept
    */
   public synchronized void set(JDBPropertyName name, Object value) throws JDBException
   {
      if (name.isConnectionOnly())
      {
         throw new JDBException(JDBErrorCode.RUNTIME_PROPERTY_IS_CONNECTION_ONLY, name);
      }
      if (name.isThreadOnly())
      {
         throw new JDBException(JDBErrorCode.RUNTIME_PROPERTY_IS_THREAD_ONLY, name);
      }
      if (!name.validate(value))
      {
         throw new JDBException(JDBErrorCode.RUNTIME_PROPERTY_NOT_VALID, name, value, name.getValueTypeString());
      }
      mValues.put(name, value);
   }

   public void setBoolean(JDBPropertyName name, boolean value) throws JDBException
   {
      set(name, Boolean.valueOf(value));
   }

   public void setInt(JDBPropertyName name, int value) throws JDBException
   {
      set(name, Integer.valueOf(value));
   }

   /**
    * Reads the jdbj.ini value of a String, Boolean or Integer property, or null.
    */
   private Object readConfigValue(JDBPropertyName name) throws JDBException
   {
      // Thread-only properties have no system value, so jdbj.ini is not read for them.
      if (name.isThreadOnly())
      {
         return null;
      }
      String text = JDBConfig.getInstance().getConfigValue(RUNTIME_PROPERTIES_SECTION, name.getConfigKey());
      if (text == null || text.trim().length() == 0)
      {
         return null;
      }
      text = text.trim();
      Object value;
      Class type = name.getValueType();
      try
      {
         if (type == Boolean.class)
         {
            // Any text but true (in any case) or 1 becomes false, where
            // JDBConfig.getBooleanConfigValue would throw.
            value = Boolean.valueOf(text.equalsIgnoreCase("true") || text.equals("1"));
         }
         else if (type == Integer.class)
         {
            value = Integer.valueOf(text);
         }
         else if (type == String.class)
         {
            value = text;
         }
         else
         {
            // Other value types are never read from jdbj.ini, so get falls back to the default.
            return null;
         }
      }
      catch (NumberFormatException e)
      {
         throw new JDBException(JDBErrorCode.RUNTIME_PROPERTY_NOT_VALID, name, text, name.getValueTypeString());
      }
      // A value from jdbj.ini meets the same check as one passed to set, and the error shows the
      // text as written.
      if (!name.validate(value))
      {
         throw new JDBException(JDBErrorCode.RUNTIME_PROPERTY_NOT_VALID, name, text, name.getValueTypeString());
      }
      return value;
   }
}
