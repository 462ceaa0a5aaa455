package com.brivoza.system.connector.dynamic.newevents.impl;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.newevents.EventSession;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.IllegalSessionStateException;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;

/**
 * Base implementation of event transport.
 * @see IEventTransport
 */
public abstract class AbstractEventTransport implements IEventTransport {
  private static E1Logger sE1Logger = JdeLog.getE1Logger(AbstractEventTransport.class.getName());

  private ConnectorCredentials mCredentials;
  private int mAcknowledgeMode;
  private EventSession mEventSession = null;
  private boolean mHasInitialized = false;
  
  /**
   * Constructor taking in ConnectorCredentials and acknowledge mode.
   * @param   credentials the credentials required for transport.
   * @param   acknowledgeMode the mode of acknowledgment to use (1 = auto, 2 = client).
   * @throws  FatalEventException if the acknowledge mode is invalid
   */
  public AbstractEventTransport(ConnectorCredentials credentials, int acknowledgeMode)
      throws FatalEventException {
    
    // Only 1 (auto) and 2 (client) are accepted; any other value fails construction.
    if ((acknowledgeMode != 1) &&
        (acknowledgeMode != 2)) {
      throw new FatalEventException("Unknown acknowledge mode: " +
                                    acknowledgeMode);
    }

    mCredentials = credentials;
    mAcknowledgeMode = acknowledgeMode;
  }
  
  /**
   * Constructor taking in userSession and acknowledge mode.
   * @param   userSession the current user session.
   * @param   acknowledgeMode the mode of acknowledgment to use.
   * @throws  FatalEventException if the acknowledge mode is invalid
   */
  public AbstractEventTransport(UserSession userSession, int acknowledgeMode)
      throws FatalEventException {
    // Throws NullPointerException if the user session has no security token.
    this(new ConnectorCredentials(userSession.getUserName(), userSession.getUserEnvironment(),
                                  userSession.getToken().getToken()), acknowledgeMode);
  }

  /**
   * Constructor taking in userSessionId and acknowledge mode.
   * @param   userSessionId the userSessionId handle for which events will be bound to.
   * @param   acknowledgeMode the mode of acknowledgment to use.
   * @throws  FatalEventException if the acknowledge mode is invalid
   */
  public AbstractEventTransport(int userSessionId, int acknowledgeMode)
      throws FatalEventException {
    
      // Throws InvalidSessionException when the outbound session has timed out, before the
      // acknowledge mode is checked.
      this(AbstractEventService.getCredentials(userSessionId), acknowledgeMode);
  }

  /**
   * Constructor taking in userName and acknowledge mode.
   * @param   userName The user name that the event transport will transport events for.
   * @param   acknowledgeMode the mode of acknowledgment to use.
   * @throws  FatalEventException if the acknowledge mode is invalid
   */
  public AbstractEventTransport(String userName, int acknowledgeMode)
      throws FatalEventException {
    // Carries only the user name; environment and token are null, and getCredentials returns them
    // as they are.
    this(new ConnectorCredentials(userName, null, null),acknowledgeMode);
  }

  /**
   * Marks the transport as initialized.
   */
  public void init() throws FatalEventException {
    // Set before the debug log, so transport start, stop and close pass checkInit after this.
    mHasInitialized = true;

    if (sE1Logger.isDebug()) {
      sE1Logger.debug(13, "Starting EventTransport: " + toString(), null, null, null);
    }
  }

  /**
   * Starts incoming event delivery to the event session, (shared among all subclasses)
   *
   * @throws InvalidCredentialsException
   * @throws SessionClosedException
   * @throws SystemException
   *
   */
  public void start() throws InvalidCredentialsException, SessionClosedException,
                             SystemException {
    // The base start only checks init; subclasses add the actual delivery.
    checkInit();
  }

  /**
   * Closes the event transport.
   */
  public void close() throws SystemException {
    checkInit();
  }

  /**
   * Stops incoming event delivery to the event session.
   */
  public void stop() throws SystemException, SessionClosedException {
    checkInit();
  }

  /**
   * Returns the acknowledge mode used by the session.
   * Can be either AUTO_ACKNOWLEDGE or CLIENT_ACKNOWLEDGE.  A session which is configured
   * for auto acknowledgment will acknowledge events as soon as they are
   * placed on your callback handler. A session with client acknowledgement
   * will allow the developer to selectively acknowledge events, giving the
   * ability to preserve reliability in case of errors.
   * @return The constant specifying which acknowledgement type is used.
   */
  public int getAcknowledgeMode() {
    return mAcknowledgeMode;
  }

  /**
   * Get security information used to make event connection.
   * @return credentials of this event transport.
   */
  public ConnectorCredentials getCredentials() {
    return mCredentials;
  }

  /**
   * Set the event session.
   * @param session
   */
  public void setEventSession(EventSession session) {
    // Set by AbstractEventSession before init, so subclasses can reach their session.
    mEventSession = session;
  }

  /**
   * Returns the event session.
   * @return event session
   */
  public EventSession getEventSession() {
    return mEventSession;
  }
  
  /**
   * Makes sure that the transport has been initialized before any server 
   * calls are made.
   * @throws IllegalSessionStateException if init() has not been called
   */
  protected void checkInit() throws IllegalSessionStateException {
    // Guards every lifecycle call; using the transport before init throws
    // IllegalSessionStateException.
    if (!mHasInitialized) {
      throw new IllegalSessionStateException("EventTransport must be initialized " +
                                             "before used. You must call init() method first");
    }

  }
}
