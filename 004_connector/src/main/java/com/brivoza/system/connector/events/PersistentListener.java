package com.brivoza.system.connector.events;

/**
 * A <code>PersistentListener</code> is a special <code>EventListener</code>.
 * <code>EventSource</code> registers it through a <code>PersistentListenerAdaptor</code>.
 *
 * <p>
 * <b>Note on Guaranteed Events:</b><br>
 * <code>EventObject.acknowledge()</code> is a no-op when guaranteed events
 * are not enabled.
 *
 * @see        com.brivoza.system.connector.events.EventSource#addListener
 * @see		com.brivoza.system.connector.events.EventObject#acknowledge
 * @see		com.brivoza.system.connector.events.EventListener
 */
public interface PersistentListener
    extends EventListener
{
}
