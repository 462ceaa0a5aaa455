package com.brivoza.database.services.packagelookup;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.impl.config.JDBSystemProperties;
import com.brivoza.system.security.Session;

/**
 * How the package the specs come from is found: by discovery (the serialized specs are kept in
 * step with the package deployed on the enterprise server) when the JDBj property Auto Detect
 * Package (autoDetectPackage) is on, else the serialized specs are used as they are.
 */
public final class PackageLookupMethod
{
   private PackageLookupMethod()
   {
   }

   /**
    * The answer comes from the JDBj system property alone, so it is the same whatever session and
    * connection are passed.
    */
   public static boolean useDiscovery(Session session, JDBDatabaseAccess databaseAccess) throws JDBException
   {
      return JDBSystemProperties.getInstance().getBoolean(JDBPropertyName.AUTO_DETECT_PACKAGE);
   }
}
