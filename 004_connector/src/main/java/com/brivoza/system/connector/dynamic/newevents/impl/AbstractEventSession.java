package com.brivoza.system.connector.dynamic.newevents.impl;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.newevents.EventSession;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;
import com.brivoza.system.connector.dynamic.newevents.SessionStoppedException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;

public abstract class AbstractEventSession implements EventSession {
  private final static E1Logger sE1Logger =
      JdeLog.getE1Logger(AbstractEventSession.class.getName());

  private boolean mIsStarted = false;
  private boolean mIsClosed = false;
  private IEventTransport mEventTransport;

  /**
   * Base class that all event sessions must inherit from.  All event sessions will make use of
   * the event transport for actually transmitting events.
   *
   * @param eventTransport The connection to the event queue and the agent that transports the events.
   */
  public AbstractEventSession(IEventTransport eventTransport)
      throws FatalEventException {
    // The transport is wired to this session and initialized before the state flags are set, so
    // transport start, stop and close pass their init check.
    mEventTransport = eventTransport;
    mEventTransport.setEventSession(this);
    mEventTransport.init();
    setClosed(false);
    setStarted(false);
    // startup calls getAcknowledgeMode and toString, which subclasses may override, while the
    // subclass constructor has not yet run.
    startup();
  }

  /**
   * Starts event delivery on this session. Does nothing if the session
   * has already been started.
   *
   * @throws SessionClosedException if the session has been closed
   * @throws SystemException if any error occurs while starting the transport
   */
  public void start() throws InvalidCredentialsException, NoSubscriberException,
                             SessionClosedException, SystemException {
    checkForClosedSession();
    // Calling start a second time does nothing and does not restart the transport.
    if (isStarted()) {
      return;
    }
    // Marked started first: the transport's delivery thread runs while the session is started.
    setStarted(true);
    try {
      mEventTransport.start();
    } catch (Exception e) {
      setStarted(false);
      throw e;
    }
    // Closed can only be false here because checkForClosedSession already rejected a closed
    // session.
    setClosed(false);

    if (sE1Logger.isDebug()) {
      sE1Logger.debug(13,
                      "Event delivery started on event session for user: " +
                      mEventTransport.getCredentials().getUsername(), null,
                      null, null);
    }
  }

  /**
   * Stops event delivery on this session.
   * Does nothing if the session has already been closed.
   *
   * @throws SystemException if any error occurs while stopping the transport
   */
  public void stop() throws SystemException, SessionClosedException {
    if (isClosed()) {
      return;
    }
    // Flags change before the transport stops, so if transport stop throws, the session already
    // reports itself stopped.
    setStarted(false);
    mEventTransport.stop();

    if (sE1Logger.isDebug()) {
      sE1Logger.debug(13,
                      "Event delivery stopped on asynchronous event session for user: " +
                      mEventTransport.getCredentials().getUsername(), null,
                      null, null);
    }
  }

  /**
   * Closes this connection and releases any system resources associated with
   * the connection, stopping event delivery first if the session is started.
   * Does nothing if the session has already been closed.
   *
   * @throws com.brivoza.system.connector.dynamic.SystemException
   *         if any error occurs during event delivery
   */
  public void close() throws SystemException {
    if (isClosed()) {
      return;
    }
    if (isStarted()) {
      // Stopping first lets the transport see stop before close.
      stop();
    }

    // If transport close throws, the closed flag stays false and a later close tries again.
    mEventTransport.close();
    setStarted(false);
    setClosed(true);

    if (sE1Logger.isDebug()) {
      sE1Logger.debug(13,
                      "Event session closed for user: " +
                      mEventTransport.getCredentials().getUsername(), null,
                      null, null);
    }
  }

  /**
   * Returns the acknowledge mode used by the session.
   * Can be either JdeEventConstants.AUTO_ACKNOWLEDGE or
   * JdeEventConstants.CLIENT_ACKNOWLEDGE.  A session which is configured
   * for auto acknowledgment will acknowledge events as soon as they are
   * placed on your callback handler. A session with client acknowledgement
   * will allow the developer to selectively acknowledge events, giving the
   * ability to preserve reliability in case of errors.
   *
   * @return The constant specifying which acknowledgement type is used.
   */
  public int getAcknowledgeMode() {
    // Delegates to the transport, which stores only 1 (auto) or 2 (client).
    return mEventTransport.getAcknowledgeMode();
  }

  /**
   * Retrieves the current state of the event session.  An event session is closed if
   * close has been called.
   *
   * @return true if the event session is closed.
   */
  public synchronized boolean isClosed() {
    // Synchronized so flag changes made on one thread are seen by others.
    return mIsClosed;
  }

  /**
   * Retrieves the current state of the event session.  An event session is started is
   * start has been called and completed successfully.
   *
   * @return true if the event session has started.
   */
  public synchronized boolean isStarted() {
    return mIsStarted;
  }

  /**
   * Helper method for checking closed session.
   *
   * @throws SessionClosedException
   */
  protected void checkForClosedSession () throws SessionClosedException {
    if (isClosed()) {
      String msg = "Cannot perform any operations on a closed event session.";
      sE1Logger.severe(13, msg, null, null, null);
      throw new SessionClosedException(msg);
    }
  }

  /**
   * Helper method for checking stopped session.
   *
   * @throws SessionStoppedException
   */
  protected void checkForStoppedSession () throws SessionStoppedException {
    if (!isStarted()) {
      String msg =
          "Cannot perform any event operations on a stopped (or never started) event session";
      sE1Logger.severe(13, msg, null, null, null);
      throw new SessionStoppedException(msg);
    }
  }

  /**
   * Set started status.  This method needs to be synchronized.
   * @param isStarted boolean isStarted.
   */
  protected synchronized void setStarted(boolean isStarted) {
    mIsStarted = isStarted;
  }

  /**
   * Set closed status.  This method needs to be synchronized.
   * @param isClosed boolean isClosed.
   */
  protected synchronized void setClosed(boolean isClosed) {
    mIsClosed = isClosed;
  }

  /**
   * Provides access to the underlying event transport (the connection to the message queue).
   * @return The underlying event transport.
   */
  protected IEventTransport getEventTransport() {
    return mEventTransport;
  }

  /**
   * Logs session startup information to an indicative debug trace.
   */
  protected void startup() {
    if (sE1Logger.isDebug()) {
      String ackMode = "client";
      // Mode 1 is auto; anything else is reported as client.
      if (getAcknowledgeMode() == 1) { // auto acknowledge
        ackMode = "auto";
      }
      String username = mEventTransport.getCredentials().getUsername();

      StringBuffer buf = new StringBuffer(286);
      buf.append(toString());
      buf.append(" with ");
      buf.append(ackMode);
      buf.append(" acknowledgement ");
      buf.append("mode created for user: ");
      buf.append(username);

      sE1Logger.debug(13, buf.toString(), null, null, null);
    }
  }
}
