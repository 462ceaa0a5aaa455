/*
 * Adds pull-style reception to an event transport: a blocking receive, one bounded by a timeout,
 * and one that returns without waiting.
 */
package com.brivoza.system.connector.dynamic.newevents.impl;

import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.newevents.EventHandlingException;
import com.brivoza.system.connector.dynamic.newevents.EventObject;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;
import com.brivoza.system.connector.dynamic.newevents.SessionStoppedException;

public abstract interface ISynchEventTransport extends IEventTransport
{
  /**
   * SyncEventSessionImpl reaches these methods by casting its transport, so only a transport
   * implementing this interface can back a synchronous session.
   */
  public abstract EventObject receive()
    throws SessionStoppedException, SessionClosedException, SystemException, EventHandlingException;

  public abstract EventObject receive(long timeout)
    throws SessionStoppedException, SessionClosedException, SystemException, EventHandlingException;

  public abstract EventObject receiveNoWait()
    throws SessionStoppedException, SessionClosedException, SystemException, EventHandlingException;
}
