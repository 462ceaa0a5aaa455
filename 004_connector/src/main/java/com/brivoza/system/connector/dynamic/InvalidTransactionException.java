/*
 * Unchecked exception that takes only a message and logs it when created.
 */
package com.brivoza.system.connector.dynamic;

public class InvalidTransactionException extends ApplicationException
{
   public InvalidTransactionException(String message)
   {
      super(message);
   }
}
