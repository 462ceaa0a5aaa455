package com.brivoza.system.connector.dynamic.events;

/**
 * This is an interface for  event listeners which have event count limits...
 * @see com.brivoza.system.connector.dynamic.events.EventSource
 *
 */
public interface CountedListener extends EventListener {
    /**
     * Returns how many more times the listener should be called up.
     * @return int
     */
    public int getCallCount();

    /**
     * Decreases the call count value.
     */
    public void decCallCount();
}
