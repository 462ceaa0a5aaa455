package com.brivoza.database.jdb;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

/**
 * The version of the database layer. Its initializer logs the version once, when the first
 * connection class loads.
 */
public final class JDBVersion
{
   /** The version of the database layer. */
   public static final String VERSION = "9.2";

   /**
    * This field must stay above the static block. Static initializers run in text order, so moving
    * it below would leave it null in the block.
    */
   private static E1Logger sE1Logger = JdeLog.getE1Logger(JDBVersion.class);

   static
   {
      // The message is only built when debug is on.
      if (sE1Logger.isDebug())
      {
         sE1Logger.debug(23, "JDBj version " + VERSION + ", Java " + System.getProperty("java.version"), null, null,
                         null);
      }
   }

   private JDBVersion()
   {
   }

   /**
    * Runs the class initializer, if it has not run yet.
    */
   public static void initialize()
   {
   }

   public static String getVersion()
   {
      return VERSION;
   }
}
