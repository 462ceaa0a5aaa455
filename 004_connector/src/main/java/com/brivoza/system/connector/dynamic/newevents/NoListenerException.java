package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.system.connector.dynamic.SystemException;

/**
 * Thrown when an asynchronous listener is not registered on an asynchronous
 * event session on startup.
 */
public class NoListenerException extends SystemException {
  /**
   * Creates a new no listener exception.
   * @param message the underlying exception message to log and deliver back to the client application.
   * @param nested the underlying exception
   */
  public NoListenerException(String message, Exception nested) {
    // Wraps the cause so the original exception stays attached for logging.
    super(message, nested);
  }

  /**
   * Creates a new no listener exception.
   * @param message the underlying exception message to log and deliver back to the client application.
   */
  public NoListenerException(String message) {
    // Use when no underlying exception caused the failure.
    super(message);
  }
}
