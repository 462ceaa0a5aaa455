package com.brivoza.system.connector.dynamic.newevents;

import com.brivoza.system.connector.dynamic.ApplicationException;

/**
 * This exception is thrown by the eventing framework whenever
 * it has problems related to sending transaction data as events
 * or is process metadata incorrectly and cannot continue
 * transaction event processing.
 */
public class EventHandlingException extends ApplicationException {

    /** @exclude */
    public EventHandlingException( String message ) {

        // Only a message is carried; there is no constructor that takes a cause.
        super(message);

    }

}
