/*
 * Pairs a repository failure with its JDESpecErrorCode, which getErrorCode returns.
 */
package com.drarirex.pt.e1.base.metadata.dataAccess;

/**
 * Thrown when a spec repository cannot be connected to, read or written.
 */
public class JDESpecException extends Exception
{
   private static final long serialVersionUID = 1L;

   private final JDESpecErrorCode mErrorCode;

   public JDESpecException(JDESpecErrorCode errorCode)
   {
      super(errorCode.toString());
      mErrorCode = errorCode;
   }

   public JDESpecException(JDESpecErrorCode errorCode, Throwable cause)
   {
      // The message is the code's text followed by ": " and the cause; a null cause adds nothing.
      super(errorCode.toString() + (null == cause ? "" : ": " + cause), cause);
      mErrorCode = errorCode;
   }

   public JDESpecErrorCode getErrorCode()
   {
      return mErrorCode;
   }
}
