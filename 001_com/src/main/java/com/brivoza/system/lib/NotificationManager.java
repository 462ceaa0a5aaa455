/*
 * Keeps a list of listeners for each event name and, when an event is notified, calls the
 * listeners for that name in the order they were added. Its only state is one static map, and both
 * methods lock on that map, so any thread may call them.
 */
package com.brivoza.system.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands events (for example "SHUTDOWN") to the listeners registered for their name, in the order
 * they registered.
 */
public class NotificationManager {
    private static final Map<String, List<JdeEventListener>> listeners = new HashMap<String, List<JdeEventListener>>();

    private NotificationManager() {
    }

    public static void add(String eventName, JdeEventListener listener) {
        synchronized (listeners) {
            List<JdeEventListener> l = listeners.get(eventName);
            if (l == null) {
                l = new ArrayList<JdeEventListener>();
                listeners.put(eventName, l);
            }
            if (!l.contains(listener)) {
                l.add(listener);
            }
        }
    }

    public static void notifyEvent(JdeEvent event) {
        List<JdeEventListener> l;
        synchronized (listeners) {
            List<JdeEventListener> registered = listeners.get(event.getName());
            if (registered == null) {
                return;
            }
            // The list is copied under the lock and the listeners run after the lock is released.
            // A listener added meanwhile waits for the next event, and a slow listener does not
            // hold up add.
            l = new ArrayList<JdeEventListener>(registered);
        }
        for (JdeEventListener listener : l) {
            listener.notifyEvent(event);
        }
    }
}
