/*
 * Holds the database access and name a service is built with; a null access is refused at
 * construction, so getDatabaseAccess never returns null, while the name may be null.
 */
package com.brivoza.database.services.base;

import com.brivoza.database.base.JDBDatabaseAccess;

/**
 * Base of the database services: the access they read through and their name.
 */
public class JDBBaseService
{
   private final JDBDatabaseAccess mDatabaseAccess;
   private final String mServiceName;

   public JDBBaseService(JDBDatabaseAccess databaseAccess, String serviceName)
   {
      if (databaseAccess == null)
      {
         throw new NullPointerException("databaseAccess");
      }
      mDatabaseAccess = databaseAccess;
      mServiceName = serviceName;
   }

   public JDBDatabaseAccess getDatabaseAccess()
   {
      return mDatabaseAccess;
   }

   public String getServiceName()
   {
      return mServiceName;
   }
}
