package com.brivoza.database.services.bootstrap;

import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBPropertyName;
import com.brivoza.database.impl.config.JDBSystemProperties;
import com.brivoza.database.services.base.JDBServiceCache;

/**
 * The caches the database layer shares between connections: service lookups, security entries,
 * serialized specs and OCM data source mappings. Each cache purges its entries after the time of
 * its *_CACHE_PURGE runtime property.
 */
public final class JDBBootstrapCaches
{
   private static JDBServiceCache sServiceCache;
   private static JDBServiceCache sSecurityCache;
   private static JDBServiceCache sSpecCache;
   private static JDBServiceCache sOCMCache;

   private JDBBootstrapCaches()
   {
   }

   /**
    * Gives the property's purge time. When reading the runtime properties throws, it gives the
    * property's default instead, and 0 when that default is not an Integer.
    */
   private static long purgeTime(JDBPropertyName name)
   {
      try
      {
         return JDBSystemProperties.getInstance().getInt(name);
      }
      catch (Exception e)
      {
         Object value = name.getDefaultValue();
         return value instanceof Integer ? ((Integer) value).intValue() : 0;
      }
   }

   /**
    * The cache is built on first use and then shared. The method is synchronized so that
    * concurrent first callers all get the same cache; the other three getters follow the same
    * rule.
    */
   public static synchronized JDBServiceCache getBootstrapServiceCache()
   {
      if (sServiceCache == null)
      {
         sServiceCache = new JDBServiceCache(purgeTime(JDBPropertyName.SERVICE_CACHE_PURGE), "JDBj Service Cache", true);
      }
      return sServiceCache;
   }

   public static synchronized JDBServiceCache getBootstrapSecurityCache()
   {
      if (sSecurityCache == null)
      {
         sSecurityCache = new JDBServiceCache(purgeTime(JDBPropertyName.SECURITY_CACHE_PURGE), "JDBj Security Cache", true);
      }
      return sSecurityCache;
   }

   /**
    * @exception JDBException as the callers that set up the spec map expect (the cache is made
    * in memory and does not fail)
    */
   public static synchronized JDBServiceCache getBootstrapSpecCache() throws JDBException
   {
      if (sSpecCache == null)
      {
         sSpecCache = new JDBServiceCache(purgeTime(JDBPropertyName.SPEC_CACHE_PURGE), "JDBj Spec Cache", true);
      }
      return sSpecCache;
   }

   public static synchronized JDBServiceCache getBootstrapOCMCache()
   {
      if (sOCMCache == null)
      {
         sOCMCache = new JDBServiceCache(purgeTime(JDBPropertyName.OCM_CACHE_PURGE), "JDBj OCM Cache", true);
      }
      return sOCMCache;
   }
}
