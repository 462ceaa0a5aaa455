package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.system.connector.dynamic.SystemException;

/**
 * Thrown when an application tries to either acknowledge, close, get the associated event queue for
 * an event object, get a particular event queue by name, or start an event delivery session which
 * has already be closed.
 */
public class SessionClosedException extends SystemException {
  /**
   * Used when there is no underlying cause, only a message for the caller.
   */
  public SessionClosedException(String message) {
    super(message);
  }

  /**
   * Creates a new session closed exception. This exception represents attempts to perform an operation on
   * a closed event queue or event subscriber.
   * @param message the underlying exception message to log and deliver back to the client application.
   * @param nested the underlying exception
   */
  public SessionClosedException(String message, Exception nested) {
    // Keeps the underlying cause attached to the closed-session error.
    super(message, nested);
  }
}
