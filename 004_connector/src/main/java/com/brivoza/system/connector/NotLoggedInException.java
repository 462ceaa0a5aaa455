package com.brivoza.system.connector;

/*
  BEGIN_CLASS_INFO
  Set Class Name=NotLoggedInException
  Set Superclass=com.brivoza.system.connector.RecoverableException
  Set Package=com.brivoza.system.connector
  END_CLASS_INFO
*/

   /**
    * Signals that the user is not logged in.
    */
public class NotLoggedInException extends RecoverableException
{
    /**
     * Prepares a NotLoggedInException -- with the specified error message -- 
     * for subsequent throwing.
     *
     * @param pErrorMessage The error message that describes this NotLoggedInException.
     */
    public NotLoggedInException (String pErrorMessage) 
    {
        // Message handling is left wholly to RecoverableException.
        super(pErrorMessage);
    }
    
     /**
     * Prepares a NotLoggedInException -- with the specified error message and
     * cause -- for subsequent throwing.
     *
     * @param pErrorMessage The error message that describes this NotLoggedInException.
     * @param pCause -- The Exception that began this processing chain 
     */
    public  NotLoggedInException(String pErrorMessage, Exception pCause)
    {
        // Keeps the Exception that showed the session was not logged in as the cause, passed
        // unchanged to RecoverableException.
        super(pErrorMessage, pCause);
    }
}
