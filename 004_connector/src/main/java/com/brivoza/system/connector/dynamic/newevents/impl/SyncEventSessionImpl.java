/*
 * Implements a synchronous event session by checking the session's state and then passing each
 * receive call straight to its transport. The three receive methods differ only in the transport
 * call they make: blocking, bounded by a timeout, or without waiting.
 */
package com.brivoza.system.connector.dynamic.newevents.impl;

import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.newevents.EventHandlingException;
import com.brivoza.system.connector.dynamic.newevents.EventObject;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;
import com.brivoza.system.connector.dynamic.newevents.SessionStoppedException;
import com.brivoza.system.connector.dynamic.newevents.SyncEventSession;

public class SyncEventSessionImpl extends AbstractEventSession
  implements SyncEventSession
{
  /**
   * Any IEventTransport is accepted here, but each receive casts it to ISynchEventTransport, so a
   * transport without that interface fails with ClassCastException at the first receive.
   */
  public SyncEventSessionImpl(IEventTransport transport)
    throws FatalEventException
  {
    super(transport);
  }

  public EventObject receive()
    throws SessionStoppedException, SessionClosedException, SystemException, EventHandlingException
  {
    // The closed check runs before the stopped check, so it gets the first chance to throw.
    checkForClosedSession();
    checkForStoppedSession();
    return ((ISynchEventTransport)getEventTransport()).receive();
  }

  public EventObject receive(long timeout)
    throws SessionStoppedException, SessionClosedException, SystemException, EventHandlingException
  {
    checkForClosedSession();
    checkForStoppedSession();
    return ((ISynchEventTransport)getEventTransport()).receive(timeout);
  }

  public EventObject receiveNoWait()
    throws SessionStoppedException, SessionClosedException, SystemException, EventHandlingException
  {
    checkForClosedSession();
    checkForStoppedSession();
    return ((ISynchEventTransport)getEventTransport()).receiveNoWait();
  }

  public String toString()
  {
    return "Synchronized Event Session";
  }
}
