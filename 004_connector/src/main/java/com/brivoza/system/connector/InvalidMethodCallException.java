package com.brivoza.system.connector;

/*
  BEGIN_CLASS_INFO
  Set Class Name=InvalidMethodCallException
  Set Superclass=com.brivoza.system.connector.RecoverableException
  Set Package=com.brivoza.system.connector
  END_CLASS_INFO
*/

   /**
    * Signals that a method was called in error.
    */
public class InvalidMethodCallException extends RecoverableException
{
    /**
     * Prepares an InvalidMethodCallException -- with the specified error message -- 
     * for subsequent throwing.
     *
     * @param pErrorMessage The error message that describes this InvalidMethodCallException.
     */
    public InvalidMethodCallException (String pErrorMessage) 
    {
        // Message handling is left wholly to RecoverableException.
        super(pErrorMessage);
    }
    
     /**
     * Prepares an InvalidMethodCallException -- with the specified error message and
     * cause -- for subsequent throwing.
     *
     * @param pErrorMessage The error message that describes this InvalidMethodCallException.
     * @param pCause -- The Exception that began this processing chain 
     */
    public  InvalidMethodCallException(String pErrorMessage, Exception pCause)
    {
        // Keeps the Exception that led to this call error as the cause, passed unchanged to
        // RecoverableException.
        super(pErrorMessage, pCause);
    }
}
