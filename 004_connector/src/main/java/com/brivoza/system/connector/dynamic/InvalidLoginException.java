/*
 * Unchecked login-failure exception that logs its message when created; the no-argument form
 * supplies a default message.
 */
package com.brivoza.system.connector.dynamic;

public class InvalidLoginException extends ApplicationException
{
   public InvalidLoginException()
   {
      this("Fail to login oneworld:: please check you name, password, enviornment and role");
   }

   public InvalidLoginException(String message)
   {
      super(message);
   }
}
