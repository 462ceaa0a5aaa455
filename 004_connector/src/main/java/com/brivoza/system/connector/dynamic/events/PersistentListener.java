package com.brivoza.system.connector.dynamic.events;

/**
 * Marker interface for listeners that are to be kept across restarts.
 * Listeners not implementing it are treated as temporary.
 */

public interface PersistentListener extends EventListener { }
