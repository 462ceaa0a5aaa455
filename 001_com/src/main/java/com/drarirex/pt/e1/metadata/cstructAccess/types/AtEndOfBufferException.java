package com.drarirex.pt.e1.metadata.cstructAccess.types;

/**
 * Thrown when a field would reach past the limit of the byte buffer it is laid out in.
 */
public class AtEndOfBufferException extends RuntimeException
{
   private static final long serialVersionUID = 1L;

   /**
    * Unchecked, so the field constructors can throw it without declaring it.
    */
   public AtEndOfBufferException(final String message, final Throwable cause)
   {
      super(message, cause);
   }
}
