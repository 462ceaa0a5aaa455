package com.brivoza.system.connector.dynamic.newevents;

/**
 * Register implementations of this interface with an event session to
 * receive the event.
 */
public interface EventListener {
    /**
     * This method specifies user defined code to be invoked when an event is
     * received on the asynchronous mode.
     *
     * @param event the received event object
     */
    void onEvent(EventObject event);
}
