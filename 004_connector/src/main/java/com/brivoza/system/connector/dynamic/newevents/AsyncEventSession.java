/*
 * Event session that pushes events to a listener registered through registerListener.
 */
package com.brivoza.system.connector.dynamic.newevents;

public interface AsyncEventSession extends EventSession {
    void registerListener(EventListener listener)
        throws SessionClosedException, IllegalSessionStateException;
}
