package com.brivoza.system.lib;

/**
 * Told of the events it registered for with the NotificationManager.
 */
public interface JdeEventListener {
    /**
     * Called for each event whose name this listener registered for.
     */
    void notifyEvent(JdeEvent event);
}
