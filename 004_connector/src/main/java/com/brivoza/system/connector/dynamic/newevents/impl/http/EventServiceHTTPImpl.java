package com.brivoza.system.connector.dynamic.newevents.impl.http;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.InvalidSessionException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.newevents.AsyncEventSession;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.InvalidAckTypeException;
import com.brivoza.system.connector.dynamic.newevents.SyncEventSession;
import com.brivoza.system.connector.dynamic.newevents.impl.AbstractEventService;
import com.brivoza.system.connector.dynamic.newevents.impl.AsyncEventSessionImpl;
import com.brivoza.system.connector.dynamic.newevents.impl.SyncEventSessionImpl;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;
import com.drarirex.pt.e1.common.events.clientsvc.ClientService;

import java.util.LinkedList;

/**
 * The HTTP implmentation class of com.brivoza.system.connector.dynamic.newevents.impl.AbstractEventService class.
 * 
 */
public class EventServiceHTTPImpl extends AbstractEventService 
{
  /**
   * One logger is shared by every instance of this class; it is used only for the debug trace in
   * the constructor.
   */
  private static E1Logger sE1Logger = JdeLog.getE1Logger (EventServiceHTTPImpl.class.getName ());
  
  /**
   * A private variable to store ClientService instance
   */
  private ClientService mClientService = null;  
  /**
   * Constructs new EventServiceHTTPImpl instance.
   */
  public EventServiceHTTPImpl() 
  {
    // The guard skips building the debug call at all when debug logging is off.
    if (sE1Logger.isDebug ())
    {
      sE1Logger.debug (13, 
                       "Creating a new instance of EventServiceHTTPImpl",
                       null,
                       null,
                       null);
    }
  }
  
  /**
   * @return a EventSession object to use when receiving asynchronous ACS events.
   * @param sessionID Unique session ID associated with the Connector session
   * @param ackMode Acknowledgement mode
   * @throws InvalidAckTypeException Invalid acknowledgement specified
   * @throws InvalidSessionException Connector session not active or valid
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @see EventService#getAsyncEventSession(int, int)
   */  
  public AsyncEventSession getAsyncEventSession (int sessionID, int ackMode) throws InvalidAckTypeException, InvalidSessionException, FatalEventException
  {
    // Each call builds a new transport and session, so no two callers share an event session for
    // the same session ID.
    return new AsyncEventSessionImpl(new AsynchEventTransportHTTPImpl(sessionID, ackMode));
  }
  /**
   * @return a EventSession object to use when receiving synchronous ACS events.
   * @param sessionID Unique session ID associated with the Connector session
   * @param ackMode Acknowledgement mode
   * @throws InvalidAckTypeException Invalid acknowledgement specified
   * @throws InvalidSessionException Connector session not active or valid
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @see EventService#getSyncEventSession(int, int)
   */  
  public SyncEventSession getSyncEventSession (int sessionID, int ackMode) throws InvalidAckTypeException, InvalidSessionException, FatalEventException
  {
    // Each call returns a new synchronous session over a new HTTP transport; nothing is cached
    // between calls.
    return new SyncEventSessionImpl(new SynchEventTransportHTTPImpl(sessionID, ackMode));
  }
  /**
   * MSMQ event sessions are not supported by the HTTP transport; this method
   * always throws UnsupportedOperationException.
   * @param queueName MSMQ queue name
   * @param ackMode Acknowledgement mode
   * @throws InvalidAckTypeException Invalid acknowledgement specified
   * @throws InvalidSessionException Connector session not active or valid
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @see EventService#getMSMQSyncEventSession(String, int)
   */
  public SyncEventSession getMSMQSyncEventSession(String queueName, int ackMode)
    throws InvalidAckTypeException, InvalidSessionException, FatalEventException 
  {
    // This always throws an unchecked exception, so callers that expect only the declared checked
    // exceptions will not catch it.
    throw new UnsupportedOperationException("getMSMQSyncEventSession are not support for the transportion :" + this.getClass ().getName ());    
  }
  /**
   * MSMQ event sessions are not supported by the HTTP transport; this method
   * always throws UnsupportedOperationException.
   * @param queueName MSMQ queue name
   * @param ackMode Acknowledgement mode
   * @throws InvalidAckTypeException Invalid acknowledgement specified
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @see EventService#getMSMQAsyncEventSession(String, int)
   */  
  public AsyncEventSession getMSMQAsyncEventSession (String queueName, int ackMode) throws InvalidAckTypeException, FatalEventException
  {
    // This always throws; the HTTP transport offers no MSMQ sessions.
    throw new UnsupportedOperationException("getMSMQAsyncEventSession are not support for the transportion :" + this.getClass ().getName ());
  }
  
  /**
   * Returns a filtered list of event descriptions.  The event descriptions are
   * MetaInfo objects.
   * @param sessionID Unique session ID associated with the Connector session
   * @param filterExp the expression used for doing the filtering.
   * @return LinkedList with pairs of Strings &lt;category, eventType&gt;; 
   * each pair of strings represents one event definition.
   * @throws InvalidCredentialsException Connector credentials are not valid
   * @throws EventProcessingException General error occurred during event processing
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @see EventService#getEventList(int, String)
  */
  public LinkedList getEventList (int sessionID, String filterExp) throws InvalidCredentialsException, EventProcessingException, FatalEventException
  {
    // The credentials are resolved from the session ID on every call, so a session that has ended
    // fails here rather than being served stale credentials.
    return getClientService ().getEventList (getCredentials (sessionID), filterExp);
  }
  /**
   * Returns a list of event descriptions.  The event descriptions are
   * MetaInfo objects.
   * @param sessionID Unique session ID associated with the Connector session
   * @return LinkedList with pairs of Strings &lt;category, eventType&gt;; 
   * each pair of strings represents one event definition.
   * @throws InvalidCredentialsException Connector credentials are not valid
   * @throws EventProcessingException General error occurred during event processing
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @see EventService#getEventList(int)
   */
  public LinkedList getEventList (int sessionID) throws InvalidCredentialsException, EventProcessingException, FatalEventException
  {
    // This is the same as the filtered form, but with no filter expression, and it is sent through
    // the shared client service.
    return getClientService ().getEventList (getCredentials (sessionID));
  }
  /**
   * Returns a list of event descriptions base on the given environment name.  
   * The event descriptions are MetaInfo objects.
   * @param sessionID Unique session ID associated with the Connector session
   * @param environment the environment name
   * @return LinkedList with pairs of Strings &lt;category, eventType&gt;; 
   * each pair of strings represents one event definition.
   * @throws InvalidCredentialsException Connector credentials are not valid
   * @throws EventProcessingException General error occurred during event processing
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @see EventService#getEventListForEnv(int, String)
   */
  public LinkedList getEventListForEnv (int sessionID, String environment) throws InvalidCredentialsException, EventProcessingException, FatalEventException
  {
    // The environment goes straight to the client service, which picks the environment-specific
    // lookup.
    return getClientService ().getEventListForEnv (getCredentials (sessionID), environment);
  }
  
  /**
   * Get the template (generic representation) of an event. 
   * The event is defined by the given category and event type.
   * @param sessionID Unique session ID associated with the Connector session
   * @param category Category part of event code
   * @param eventType Type part of event code
   * @param environment  Environment (i.e., Development)
   * @return a string with the event template.  An event template is contains 
   *  an XML description of an event. This description covers just the data part
   *  not the entire envelope.  The tags for the template are based on List tags.
   * @throws EventProcessingException During the processing of this event there
   * was an error that didn't prohibit further processing.
   * @throws NotSupportedException Event schema is not supported for this connector               
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @throws InvalidCredentialsException Invalid credentials     
   * @see EventService#getEventTemplate(int, String, String, String)
   */
  public String getEventTemplate (int sessionID, String category, String eventType, String environment) throws NotSupportedException, InvalidCredentialsException, EventProcessingException, FatalEventException
  {
    // The user session is read to supply the host and port that the client service needs. If the
    // ID has no session, whether this returns null is decided by Connector.
    UserSession userSession = Connector.getInstance ().getUserSession (sessionID);
    // The credentials and the host and port come from the same session ID, so they always describe
    // one connection.
    return getClientService ().getEventTemplate (getCredentials (sessionID),
                                                 userSession.getHost (), 
                                                 userSession.getPort (),
                                                 category, 
                                                 eventType, 
                                                 environment);
  }
  /**
   * Get the whole schema for the given event category, type and environment.
   * @param sessionID Unique session ID associated with the Connector session
   * @param category Category part of event code
   * @param eventType Type part of event code
   * @param environment  Environment (i.e., Development)
   * @return a string with the event schema.  An event schema is contains 
   *  an XML description of an event which is based on XML schema.
   * @throws EventProcessingException During the processing of this event there
   * was an error that didn't prohibit further processing.
   * @throws NotSupportedException Events are not supported by the ACS product
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @throws InvalidCredentialsException Invalid credentials     
   * @see EventService#getEventSchema(int, String, String, String)
   */
  public String getEventSchema (int sessionID, String category, String eventType, String environment) throws NotSupportedException, InvalidCredentialsException, EventProcessingException, FatalEventException
  {
    // As in getEventTemplate, the host and port for the schema request come from the user session.
    UserSession userSession = Connector.getInstance ().getUserSession (sessionID);
    return getClientService ().getEventSchema (getCredentials (sessionID),
                                               userSession.getHost (), 
                                               userSession.getPort (),
                                               category, 
                                               eventType, 
                                               environment);
  }
  
  /**
   * MSMQ queue information is not supported by the HTTP transport; this method
   * always throws UnsupportedOperationException.
   */
  public LinkedList getMSMQInfo() throws EventProcessingException, FatalEventException
  {
    // This always throws an unchecked exception; the HTTP transport has no MSMQ queue information.
    throw new UnsupportedOperationException("getMSMQInfo are not support for the transportion :" + this.getClass ().getName ());    
  }
  /**
   * Returns a list of publication topic currently subscribed to by the Subscriber.
   * @param sessionID Unique session ID associated with the Connector session
   * @return List of subscribed publication topic.
   *
   * @throws InvalidCredentialsException Connector credentials are not valid
   * @throws NoSubscriberException No subscription for the Subscriber
   * @throws EventProcessingException Exceptions related to event processing
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating. 
   * @see EventService#getSubscriptions(int)
  */
  public LinkedList getSubscriptions (int sessionID) throws InvalidCredentialsException, NoSubscriberException, EventProcessingException, FatalEventException
  {
    // The subscriptions are fetched with the session's credentials through the lazily created
    // client service.
    return getClientService().getSubscriptions (getCredentials (sessionID));
  }
  /**
   * Returns a instance of ClientService to be used by APIs
   * @return A reference to a com.drarirex.pt.e1.common.events.clientsvc.ClientService object.
   * @throws EventProcessingException Could not load the implementing class of the client service API
   */
  private ClientService getClientService() throws EventProcessingException 
  {
    // The client service is created lazily on first use and then reused. There is no
    // synchronization, so two threads calling here at once may each create one.
    if (mClientService == null)
    {
      mClientService = new ClientService ();
    }
    return mClientService;
  }  
}
