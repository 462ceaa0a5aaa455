package com.drarirex.pt.e1.base.metadata.exception;

/**
 * Thrown when the serializer of a back-end form is not on the class path.
 */
public class SerializerNotFoundException extends Exception
{
   private static final long serialVersionUID = 1L;

   /**
    * cause is the reflective or cast failure met while loading the class.
    */
   public SerializerNotFoundException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
