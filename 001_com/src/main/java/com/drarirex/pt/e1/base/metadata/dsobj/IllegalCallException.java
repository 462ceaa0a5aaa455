package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * Thrown when a value accessor is called that does not fit the data type of the object, for
 * example reading a string from a literal that holds an integer.
 */
public class IllegalCallException extends Exception
{
   private static final long serialVersionUID = 1L;

   /**
    * A checked exception, so callers of the DSOLiteralItem accessors must catch or declare it.
    */
   public IllegalCallException(String message)
   {
      super(message);
   }
}
