/*
 * Unchecked exception for a missing or bad INI setting that logs its message when created; the
 * no-argument form supplies a generic message.
 */
package com.brivoza.system.connector.dynamic;

public class InvalidConfigurationException extends ApplicationException
{
   public InvalidConfigurationException(String message)
   {
      this(message, true);
   }

   public InvalidConfigurationException()
   {
      this("INI Configuration error : Please check your INI file and make sure all the settings are correct");
   }

   public InvalidConfigurationException(String message, boolean isLogEnable)
   {
      super(message, isLogEnable);
   }
}
