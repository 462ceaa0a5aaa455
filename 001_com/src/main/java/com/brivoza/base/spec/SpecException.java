package com.brivoza.base.spec;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;

/**
 * Thrown when a spec cannot be given; the cause tells why.
 */
public class SpecException extends Exception
{
   private static final long serialVersionUID = 1L;

   private final JDBErrorCode mErrorCode;
   private final SpecReference mSpecReference;

   public SpecException(JDBException cause)
   {
      // Takes both the message and the error code from the JDBException. There is no spec
      // reference.
      super(cause.getMessage(), cause);
      mErrorCode = cause.getErrorCode();
      mSpecReference = null;
   }

   public SpecException(JDBErrorCode errorCode, Throwable cause, SpecReference specReference)
   {
      // Gives "code: reference: cause message". The last part is left out when there is no cause.
      super(errorCode + ": " + specReference + (cause == null ? "" : ": " + cause.getMessage()), cause);
      mErrorCode = errorCode;
      mSpecReference = specReference;
   }

   public SpecException(String message)
   {
      super(message);
      // A message alone is taken as a spec that was not found.
      mErrorCode = JDBErrorCode.SPEC_NOT_FOUND;
      mSpecReference = null;
   }

   /**
    * Returns the error code, SPEC_NOT_FOUND when none was given.
    */
   public JDBErrorCode getErrorCode()
   {
      return mErrorCode;
   }

   /**
    * Returns the reference of the spec, or null.
    */
   public SpecReference getSpecReference()
   {
      return mSpecReference;
   }
}
