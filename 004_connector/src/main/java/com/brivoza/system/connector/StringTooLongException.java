package com.brivoza.system.connector;

/**
 * Exception indicating that the value set in a DataItem can be
 * represented as a string but cannot fit within the number of
 * characters provided.
 */
public class StringTooLongException
  extends RecoverableException
{
  //~ Constructors
  public StringTooLongException(String message)
  {
    // Used as a RecoverableException, so callers may fix the value length and retry.
    super(message);
  }
}
