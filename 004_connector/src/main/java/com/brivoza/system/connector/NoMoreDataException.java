package com.brivoza.system.connector;

/*
  BEGIN_CLASS_INFO
  Set Class Name=NoMoreDataException
  Set Superclass=com.brivoza.system.connector.RecoverableException
  Set Package=com.brivoza.system.connector
  END_CLASS_INFO
*/

   /**
    * Signals that there is no more data.
    */
public class NoMoreDataException extends RecoverableException
{
    /**
     * Prepares a NoMoreDataException -- with the specified error message -- 
     * for subsequent throwing.
     *
     * @param pErrorMessage The error message that describes this NoMoreDataException.
     */
    public NoMoreDataException (String pErrorMessage) 
    {
        // Message handling is left wholly to RecoverableException.
        super(pErrorMessage);
    }
    
     /**
     * Prepares a NoMoreDataException -- with the specified error message and
     * cause -- for subsequent throwing.
     *
     * @param pErrorMessage The error message that describes this NoMoreDataException.
     * @param pCause -- The Exception that began this processing chain 
     */
    public  NoMoreDataException(String pErrorMessage, Exception pCause)
    {
        // Keeps the Exception that caused the end-of-data signal as the cause, passed unchanged to
        // RecoverableException.
        super(pErrorMessage, pCause);
    }
}
