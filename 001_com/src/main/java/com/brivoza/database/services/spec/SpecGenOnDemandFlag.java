package com.brivoza.database.services.spec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.config.JDBConfig;
import com.brivoza.system.security.Session;

/**
 * Whether the specs that are not stored yet are generated when they are asked for: the setting
 * specGenerateOnDemand of [JDBj-RUNTIME PROPERTIES] in jdbj.ini (false when it is not set).
 */
final class SpecGenOnDemandFlag
{
   private static E1Logger sE1Logger = JdeLog.getE1Logger(SpecGenOnDemandFlag.class);

   static final String SECTION = "JDBj-RUNTIME PROPERTIES";
   static final String KEY = "specGenerateOnDemand";

   private SpecGenOnDemandFlag()
   {
   }

   static boolean getFlag(Session session)
   {
      try
      {
         // A key that is not set yields the default, false.
         return JDBConfig.getInstance().getBooleanConfigValue(SECTION, KEY, false);
      }
      catch (JDBException e)
      {
         // A read failure is logged and counted as off, so spec access goes on without generation
         // on demand.
         sE1Logger.warn(23, "Could not read " + KEY + " from jdbj.ini, specs are not generated on demand.", null,
                        null, e);
         return false;
      }
   }
}
