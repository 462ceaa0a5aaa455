package com.brivoza.database.services.packagelookup;

/**
 * The deployed package, its enterprise server or its manifest could not be found.
 */
public class PackageLookupServiceException extends Exception
{
   private static final long serialVersionUID = 1L;

   public PackageLookupServiceException(String message)
   {
      super(message);
   }

   public PackageLookupServiceException(Throwable cause)
   {
      // The message is the cause's toString; a null cause gives a null message instead of failing.
      super(cause == null ? null : cause.toString(), cause);
   }
}
