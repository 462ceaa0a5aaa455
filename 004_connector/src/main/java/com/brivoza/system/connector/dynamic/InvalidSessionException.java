/*
 * Unchecked exception for an unknown or expired session ID that logs its message when created; the
 * no-argument form supplies a default message.
 */
package com.brivoza.system.connector.dynamic;

public class InvalidSessionException extends ApplicationException
{
   public InvalidSessionException()
   {
      this("Invalid user session either because the user never login or "
           + "user session has expired:: please (re)login Oneworld again");
   }

   public InvalidSessionException(String message)
   {
      super(message);
   }
}
