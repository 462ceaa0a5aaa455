package com.brivoza.system.connector;

/**
 * Exception indicating a general problem with the C side conversion
 * of data specified via an data item object.  That may range from
 * retrieving the fields from an object to setting the data values
 * the object.  The only distinction being that the application may
 * recover from the error:  i.e., a retry may help.  This should be
 * thrown when there is likely to be a problem in the usage of the the
 * API (maybe could try to recover from it) vs. should be thrown when
 * there is probably a software problem with the API code
 * (unrecoverable).
 */
public class RecoverableException
	extends reject
{
//~ Constructors

  public RecoverableException(String message)
  {
    // Recoverable errors only carry a message; the error code stays 0.
    super(message);
  }


  /**
   * The cause is kept as the chained exception, not as the standard Throwable cause.
   */
  public RecoverableException(String message, Exception exception)
  {
    super(message, exception);
  }
}
