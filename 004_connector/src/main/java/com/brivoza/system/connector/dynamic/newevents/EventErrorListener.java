package com.brivoza.system.connector.dynamic.newevents;

/**
 * An event error handling listener which may be registered to be notified
 * when a listener has an exception. The listener's
 * <CODE>onError</CODE> method will be called when a listener throws a
 * <CODE>Throwable</CODE>.
 */
public interface EventErrorListener extends EventListener {

  /**
   * This method is called by a session and flags that an exception has been
   * thrown. An exception may be logged or thrown dependant on the nature of the
   * exception.
   *
   * @param message a description of the exception
   * @param t the <CODE>Throwable</CODE> object that caused the error
   */
  public void onError(String message, Throwable t);
}
