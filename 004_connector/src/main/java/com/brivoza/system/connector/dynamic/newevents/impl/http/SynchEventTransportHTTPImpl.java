package com.brivoza.system.connector.dynamic.newevents.impl.http;

import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.newevents.EventHandlingException;
import com.brivoza.system.connector.dynamic.newevents.EventObject;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;
import com.brivoza.system.connector.dynamic.newevents.SessionStoppedException;
import com.brivoza.system.connector.dynamic.newevents.impl.ISynchEventTransport;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;

/**
 * Implementation class for AbstractEventTransport abstract class.
 * This type of event session represents a queue connection used in
 * synchronous event processing.
 * 
 * @see AbstractEventTransport
 *
 */
public class SynchEventTransportHTTPImpl extends AbstractEventTransportHTTPImpl implements ISynchEventTransport
{
  /**
   * Constructs an object of type SynchEventTransportHTTPImpl.
   * @param connectorCredentials The Connector credentials 
   * @param acknowledgeMode The acknowledgement mode 
   * @throws FatalEventException Error occured during initialization.  This is somewhat like
   * class not found.  We are unable to continue.
   */
  public SynchEventTransportHTTPImpl(ConnectorCredentials connectorCredentials, int acknowledgeMode) throws FatalEventException
  {
    // This constructor only forwards to the HTTP base transport; all set-up happens there.
    super(connectorCredentials, acknowledgeMode);
  }
  /**
   * Constructs an object of type SynchEventTransportHTTPImpl.
   * @param userSessionContext The Connector user session 
   * @param acknowledgeMode The acknowledgement mode 
   * @throws FatalEventException Error occured during initialization.  This is somewhat like
   * class not found.  We are unable to continue.  
   */
  public SynchEventTransportHTTPImpl(UserSession userSessionContext, int acknowledgeMode) throws FatalEventException
  {
    // This forwards the user session to the base transport unchanged.
    super(userSessionContext, acknowledgeMode);
  }
  /**
   * Constructs an object of type SynchEventTransportHTTPImpl.
   * @param acknowledgeMode The acknowledgement mode
   * @param sessionID Unique session ID associated with the Connector session
   * @throws FatalEventException Error occured during initialization.  This is somewhat like
   * class not found.  We are unable to continue.  
   */
  public SynchEventTransportHTTPImpl(int sessionID, int acknowledgeMode) throws FatalEventException
  {
    // This forwards the session ID to the base transport; EventServiceHTTPImpl builds transports
    // through this constructor.
    super(sessionID, acknowledgeMode);
  }
  /**
   * Constructs an object of type SynchEventTransportHTTPImpl.
   * @param queueName MSMQ queue name 
   * @param acknowledgeMode The acknowledgement mode 
   * @throws FatalEventException Error occured during initialization.  This is somewhat like
   * class not found.  We are unable to continue.
   */
  public SynchEventTransportHTTPImpl(String queueName, int acknowledgeMode) throws FatalEventException
  {
    // This forwards the queue name to the base transport; the HTTP service never calls this
    // constructor.
    super(queueName, acknowledgeMode);
  }
  
  /* (non-Javadoc)
   * @see com.brivoza.system.connector.dynamic.newevents.impl.ISynchEventTransport#receive()
   */
  public EventObject receive() throws SessionStoppedException, SessionClosedException, SystemException, EventHandlingException
  {
    // The loop polls in slices of sPollingInterval until an event arrives or the session stops. It
    // returns null only when the session is no longer started.
    EventObject eventObject = null;
    // The started flag is checked again after every timed-out poll, so stop() ends the blocking
    // receive within one polling interval.
    while (getEventSession().isStarted())
    {
      eventObject = receiveEventMessage(sPollingInterval);
      if (eventObject != null)
      {
        return eventObject; 
      }
    }    
    return null;
  }
  /* (non-Javadoc)
   * @see com.brivoza.system.connector.dynamic.newevents.impl.ISynchEventTransport#receive(long)
   */
  public EventObject receive(long timeout) throws SessionStoppedException, SessionClosedException, SystemException, EventHandlingException
  {
    return receiveEventMessage(timeout);
  }
  /* (non-Javadoc)
   * @see com.brivoza.system.connector.dynamic.newevents.impl.ISynchEventTransport#receiveNoWait()
   */
  public EventObject receiveNoWait() throws SessionStoppedException, SessionClosedException, SystemException, EventHandlingException
  {
    // A timeout of 1 is used rather than 0, which keeps the poll as short as possible but still
    // timed.
    return receiveEventMessage(1);
  } 
  /**
   * Overrides the Object.toString() method to provide some common 
   * diagnostic information.
   * @return A string containing some diagnostic information.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("Synchronized HTTP Event Transportation");
    return sb.toString();
  }
}
