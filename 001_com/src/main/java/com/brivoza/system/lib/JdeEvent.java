package com.brivoza.system.lib;

/**
 * An event handed to the listeners registered for its name with the NotificationManager.
 */
public interface JdeEvent {
    /**
     * The name decides which registered listeners are told of the event.
     */
    String getName();

    Object getSource();
}
