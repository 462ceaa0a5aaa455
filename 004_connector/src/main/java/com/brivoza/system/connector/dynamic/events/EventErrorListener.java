package com.brivoza.system.connector.dynamic.events;

/**
 * A listener used for various error conditions
 *
 * @see EventSource
 */
public interface EventErrorListener extends EventListener
{

    /**
     * Called by the EventSource when an exception occurs servicing an incoming
     * event.
     *
     * @param anErrMsg A message describing the error
     * @param anThrowable The throwable that was thrown
     */
    public void onError(String anErrMsg, Throwable anThrowable);
}
