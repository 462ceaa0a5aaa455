package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.system.connector.dynamic.SystemException;

/**
 * Thrown when an application tries to perform an operation on an event session that has not yet been started.
 */
public class SessionStoppedException extends SystemException {
  /**
   * For a session used before start completed or after stop.
   */
  public SessionStoppedException(String message) {
    super(message);
  }

  /**
   * Creates a SessionStoppedException
   * @param message the underlying exception message to log and deliver back to the client application.
   * @param nested the underlying exception
   */
  public SessionStoppedException(String message, Exception nested) {
    // Keeps the underlying cause attached to the stopped-session error.
    super(message, nested);
  }
}
