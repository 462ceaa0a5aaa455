package com.brivoza.system.connector.dynamic.newevents.impl;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.newevents.AsyncEventSession;
import com.brivoza.system.connector.dynamic.newevents.EventListener;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.IllegalSessionStateException;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;

/**
 * Asynchronous implementation of the EventSession. It is responsible for registering a listener
 * with the underlying asynchronous event transport.
 *
 */
public class AsyncEventSessionImpl extends AbstractEventSession
    implements AsyncEventSession {
  private static E1Logger sE1Logger = JdeLog.getE1Logger(AsyncEventSessionImpl.class.getName());
  
  public AsyncEventSessionImpl(IAsynchEventTransport eventTransport) throws FatalEventException {
    // The transport must be asynchronous, because registerListener casts it back to
    // IAsynchEventTransport.
    super(eventTransport);
  }

  /**
   * Attaches an event listener to this session. Listeners must be registered
   * before starting an event session.
   * @param listener the event listener to use for delivering asynchronous events.
   * @throws SessionClosedException
   *               if the event session has been closed.
   * @throws IllegalSessionStateException
   *               If the event session has already been started.
   */
  public void registerListener(EventListener listener) throws
          SessionClosedException,
      IllegalSessionStateException {
    // A closed session is rejected before the started check, so closed takes priority.
    checkForClosedSession();

    // Listeners can only be attached while stopped; a started session must be stopped first.
    if (isStarted()) {
      StringBuffer buf = new StringBuffer(286);
      buf.append("Cannot register an event listener with an asynchronous");
      buf.append(" event session that has already been started.  ");
      buf.append("You must stop the event session ");
      buf.append("first before registering a new event listener.");
      sE1Logger.severe(13, buf.toString(), null, null, null);
      throw new IllegalSessionStateException(buf.toString());
    }
    
    ((IAsynchEventTransport) getEventTransport()).registerListener(listener);
    if (sE1Logger.isDebug()) {
      sE1Logger.debug(13, "Event listener registered with asynchronous event session for user: " + getEventTransport().getCredentials().getUsername(), null, null, null);
    }
  }
  
  public String toString() {
    return "Asynchronized Event Session";
  }
}
