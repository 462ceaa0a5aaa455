/*
 * Checked exception for connector failures that carries a text reason, an optional error code and
 * a wrapped cause.
 */
package com.brivoza.system.connector;

public class reject
  extends Exception
{
  //~ Instance variables

  // The error code causing this reject
  private int      errorCode;

  // An optional exception that this class is "wrapping"
  private Exception  chainedException = new Exception();

  /**
   * Equals the message for the String constructors; the int constructors set it from messageText,
   * which returns null.
   */
  public String reason;


  //-   *************************************************************************
  //-   Constructors
  //-   *************************************************************************
  public reject()
  {
  }


  public reject(String message)
  {
    super(message);
    reason = message;
  }


  public reject(String message, Exception exception)
  {
    super(message);
    reason           = message;
    chainedException = exception;
  }


  /**
   * Leaves the Exception message unset and the chained exception at its empty default.
   */
  public reject(int code)
  {
    reason    = messageText(code);
    errorCode = code;
  }


  public reject(int code, Exception exception)
  {
    reason           = messageText(code);
    errorCode        = code;
    chainedException = exception;
  }


  /**
   * Returns an empty Exception unless a constructor was given one.
   */
  public Exception getChainedException()
  {
    return chainedException;
  }


  // dummy
  public String messageText(int errorCode)
  {
    return null;
  }
}
