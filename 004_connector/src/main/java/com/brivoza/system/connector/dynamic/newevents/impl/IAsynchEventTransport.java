package com.brivoza.system.connector.dynamic.newevents.impl;

import com.brivoza.system.connector.dynamic.newevents.EventListener;

/**
 * An asynchronous transport adds the ability to register a listener.
 *
 */
public interface IAsynchEventTransport extends IEventTransport {
  /**
   * Register a listener.
   *
   * @param listener The event listener.
   */
  public void registerListener(EventListener listener);
}
