package com.brivoza.database.impl.usage;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;

/**
 * Where usage tracking reports go: to the log, or, with the USAGE_TRACKING_OUTPUT property set to
 * "exception", into a JDBException thrown at the caller.
 */
abstract class JDBUsageTrackingOutput
{
   private static final String EXCEPTION = "exception";

   private static final JDBUsageTrackingOutput EXCEPTION_OUTPUT = new JDBUsageTrackingOutput()
   {
      protected void log(String msg) throws JDBException
      {
         // Every finding becomes an exception at the caller of the tracked operation.
         throw new JDBException(JDBErrorCode.USAGE_TRACKING, msg);
      }
   };

   protected JDBUsageTrackingOutput()
   {
   }

   /**
    * Returns the output for a value of the USAGE_TRACKING_OUTPUT property.
    */
   static JDBUsageTrackingOutput getOutput(String type)
   {
      // Only the exact, case-sensitive value "exception" selects it; null and any other value go
      // to the log.
      if (EXCEPTION.equals(type))
      {
         return EXCEPTION_OUTPUT;
      }
      return JDBUsageTrackingLogOutput.getInstance();
   }

   /**
    * Reports one usage finding.
    */
   protected abstract void log(String msg) throws JDBException;
}
