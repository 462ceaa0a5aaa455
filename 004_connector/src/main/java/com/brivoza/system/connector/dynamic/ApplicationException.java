package com.brivoza.system.connector.dynamic;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

/**
 * Unchecked base for connector failures; unless disabled at construction, every instance writes
 * its message to the connector log as it is built, so throwing it needs no separate logging.
 */
public class ApplicationException extends RuntimeException
{
   private static final E1Logger sE1Logger =
      JdeLog.getE1Logger("com.brivoza.system.connector");

   protected boolean isLogEnable = true;


   /**
    * Constructs an ApplicationException object with a given
    *  <code>message</code>.
    * @param message the message to be put into this exception
    */
   public ApplicationException(String message)
   {
      this(message, true);
   }

   /**
    * Constructs an ApplicationException object with a given
    *  <code>message</code> and a specific argument to decide whether
    * this exception need to be logged.
    * @param message the message to be put into this exception
    * @param isLogEnable the flag to decide whether log this exception
    */
   public ApplicationException(String message, boolean isLogEnable)
   {
      super(message);
      this.isLogEnable = isLogEnable;

      if (this.isLogEnable)
      {
         // A logging failure must not replace the exception being constructed, so it is reported
         // on standard error and construction still completes.
         try
         {
            sE1Logger.severe(13, message, null, null, this);
         }
         catch (Exception e)
         {
            System.err.println("Fail to write to the connector log:" + e.getMessage());
         }
      }
   }
}
