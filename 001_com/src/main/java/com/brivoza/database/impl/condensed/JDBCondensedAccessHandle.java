package com.brivoza.database.impl.condensed;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.impl.config.JDBConnectionProperty;
import com.brivoza.database.impl.config.JDBSystemProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared by the layers of one access chain: it holds the chain's connection properties, one
 * JDBConnectionProperty per property name, and the public access the caller was given.
 */
public class JDBCondensedAccessHandle
{
   private final JDBSystemProperties mSystemProperties;
   /**
    * Filled on demand by getConnectionProperty and never emptied, so a property keeps its settings
    * for the life of the handle.
    */
   private final Map mProperties = new HashMap();
   /**
    * Null until setPublicLogicalConnection is called.
    */
   private JDBDatabaseAccess mPublicLogicalConnection;

   public JDBCondensedAccessHandle(JDBSystemProperties systemProperties)
   {
      if (systemProperties == null)
      {
         throw new NullPointerException("systemProperties");
      }
      mSystemProperties = systemProperties;
   }

   /**
    * Returns the connection property for a name; every call with the same name gives the same
    * object.
    */
   public synchronized JDBConnectionProperty getConnectionProperty(JDBPropertyName name)
   {
      // Synchronized so two layers asking for the same name at once cannot each create a property
      // and lose one's settings.
      if (name == null)
      {
         throw new NullPointerException("name");
      }
      JDBConnectionProperty property = (JDBConnectionProperty) mProperties.get(name);
      if (property == null)
      {
         // A new property is built from its name and the system properties of this handle.
         property = new JDBConnectionProperty(name, mSystemProperties);
         mProperties.put(name, property);
      }
      return property;
   }

   /**
    * Records the outermost access of the chain, the one handed to the caller.
    */
   public void setPublicLogicalConnection(JDBDatabaseAccess access)
   {
      // Stored as given, null included.
      mPublicLogicalConnection = access;
   }

   public JDBDatabaseAccess getPublicLogicalConnection()
   {
      return mPublicLogicalConnection;
   }
}
