package com.brivoza.system.connector.dynamic.newevents.impl.jms;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.Connector;
import com.brivoza.system.connector.dynamic.InvalidSessionException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.newevents.AsyncEventSession;
import com.brivoza.system.connector.dynamic.newevents.EventService;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.InvalidAckTypeException;
import com.brivoza.system.connector.dynamic.newevents.SyncEventSession;
import com.brivoza.system.connector.dynamic.newevents.impl.AbstractEventService;
import com.brivoza.system.connector.dynamic.newevents.impl.AsyncEventSessionImpl;
import com.brivoza.system.connector.dynamic.newevents.impl.SyncEventSessionImpl;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.NoSubscriberException;
import com.drarirex.pt.e1.common.events.NotSupportedException;
import com.drarirex.pt.e1.common.events.connectorsvc.ConnectorServiceFactory;
import com.drarirex.pt.e1.common.events.connectorsvc.IConnectorService;

import java.util.LinkedList;

/**
 * The JMS implmentation class of com.brivoza.system.connector.dynamic.newevents.EventService class.
 * 
 *
 */
public class EventServiceJMSImpl extends AbstractEventService
{   
  /**
   * The logger is named after the EventService interface, not this class, so its messages appear
   * under that name.
   */
  private static E1Logger sE1Logger = JdeLog.getE1Logger(EventService.class.getName());
  
  /**
   * Returns a EventSession object to use when receiving asynchronous ACS events.
   * @param sessionID Unique session ID associated with the Connector session
   * @param acknowledgeMode Acknowledgement mode
   * @throws InvalidAckTypeException Invalid acknowledgement specified
   * @throws InvalidSessionException Connector session not active or valid
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @see EventService#getAsyncEventSession(int, int)
   */
  public AsyncEventSession getAsyncEventSession(int sessionID, int acknowledgeMode) throws InvalidAckTypeException, InvalidSessionException, FatalEventException
  {
    // A new asynchronous JMS transport is created per call; its JMS resources belong to the
    // returned session.
    return new AsyncEventSessionImpl(new AsynchEventTransportJMSImpl(sessionID, acknowledgeMode));
  }
  /**
   * Returns a EventSession object to use when receiving synchronous ACS events.
   * @param sessionID Unique session ID associated with the Connector session
   * @param acknowledgeMode Acknowledgement mode
   * @throws InvalidAckTypeException Invalid acknowledgement specified
   * @throws InvalidSessionException Connector session not active or valid
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @see EventService#getSyncEventSession(int, int)
   */
  public SyncEventSession getSyncEventSession (int sessionID, int acknowledgeMode)  throws InvalidAckTypeException, InvalidSessionException, FatalEventException
  {
   // Each call gives a new synchronous session with its own JMS transport.
   return new SyncEventSessionImpl(new SynchEventTransportJMSImpl(sessionID, acknowledgeMode)); 
  }
  /**
   * @return a EventSession object to use when receiving synchronous ACS events from the MSMQ.
   * @param queueName MSMQ queue name
   * @param acknowledgeMode Acknowledgement mode
   * @throws InvalidAckTypeException Invalid acknowledgement specified
   * @throws InvalidSessionException Connector session not active or valid
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @see EventService#getMSMQSyncEventSession(String, int)
   */
  public SyncEventSession getMSMQSyncEventSession (String queueName, int acknowledgeMode) throws InvalidAckTypeException, InvalidSessionException, FatalEventException
  {
    // Unlike the HTTP service, the queue-name constructor is supported here.
    return new SyncEventSessionImpl(new SynchEventTransportJMSImpl(queueName, acknowledgeMode));
  }
  /**
   * @return a EventSession object to use when receiving asynchronous ACS events from the MSMQ.
   * @param queueName MSMQ queue name
   * @param acknowledgeMode Acknowledgement mode
   * @throws InvalidAckTypeException Invalid acknowledgement specified
   * @throws FatalEventException An exception which prohibits the ConnectorEvents 
   *             package from operating.
   * @see EventService#getMSMQAsyncEventSession(String, int)
   */  
  public AsyncEventSession getMSMQAsyncEventSession (String queueName, int acknowledgeMode) throws InvalidAckTypeException, FatalEventException
  {
    // The asynchronous queue-name session is built the same way as the synchronous one above.
    return new AsyncEventSessionImpl (new AsynchEventTransportJMSImpl(queueName, acknowledgeMode));
  }
    /**
     * Returns a filtered list of event descriptions.  The event descriptions are
     * MetaInfo objects describing each of the events available for this user.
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
      // Credentials are resolved before the service is fetched, so an invalid session fails
      // without a factory call.
      ConnectorCredentials connectorCredentials = getCredentials (sessionID);
      IConnectorService connectorService = getConnectorService ();
      return connectorService.getEventList (connectorCredentials, filterExp);
    }
    /**
     * Returns a list of event descriptions.  The event descriptions are
     * MetaInfo objects describing each of the events available for this user.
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
      ConnectorCredentials connectorCredentials = getCredentials (sessionID);
      IConnectorService connectorService = getConnectorService ();
      return connectorService.getEventList(connectorCredentials);
    }
     /**
       * Returns a list of event descriptions base on the given environment name.  
       * The event descriptions are MetaInfo objects describing each of the events available for this user.
       * @param sessionID Unique session ID associated with the Connector session
       * @param environment  Environment (i.e., Development)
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
        ConnectorCredentials connectorCredentials = getCredentials (sessionID);
        IConnectorService connectorService = getConnectorService();
        // This calls the two-argument getEventList with the environment, the same overload the
        // filtered form uses, so the environment is passed in the filter position.
        return connectorService.getEventList (connectorCredentials, environment);
      }
    /**
     * Get an event template.
     * @param sessionID Unique session ID associated with the Connector session
     * @param category Category part of event code.
     * @param eventType Type part of event code.
     * @param environment  Environment (i.e., Development)
     * @return a string with the event template.  An event template is contains 
     *  an XML description of an event. This description covers just the data part
     *  not the entire envelope.  The tags for the template are based on List tags.
     * @throws EventProcessingException During the processing of this event there
     *  was an error that didn't prohibit further processing.
     * @throws NotSupportedException Event schema is not supported for this connector               
     * @throws FatalEventException An exception which prohibits the ConnectorEvents 
     *             package from operating.
     * @throws InvalidCredentialsException Invalid credentials     
     * @see EventService#getEventTemplate(int, String, String, String)
     */
    public String getEventTemplate (int sessionID, String category, String eventType, String environment) throws NotSupportedException, InvalidCredentialsException, EventProcessingException, FatalEventException
    {
      // Here, unlike the list methods, the service is fetched before the credentials.
      IConnectorService connectorService = getConnectorService();
      ConnectorCredentials authenticationContext = getCredentials(sessionID);
      // The host and port for the template request come from the connector user session.
      UserSession userSession = Connector.getInstance ().getUserSession (sessionID);
      
      return connectorService.getEventTemplate (authenticationContext, 
                                                userSession.getHost(), 
                                                userSession.getPort (),
                                                category, 
                                                eventType, 
                                                environment);
    }
    /**
     * Get the whole schema for the given event category, type and environment.
     * @param sessionID Unique session ID associated with the Connector session
     * @param category Category part of event code.
     * @param eventType Type part of event code.
     * @param environment  Environment (i.e., Development)
     * @return a string with the event schema.  An event schema is contains 
     *  an XML description of an event which is based on XML schema.
     * @throws EventProcessingException During the processing of this event there
     *  was an error that didn't prohibit further processing.
     * @throws NotSupportedException Event schema is not supported for this connector             
     * @throws FatalEventException An exception which prohibits the ConnectorEvents 
     *             package from operating.
     * @throws InvalidCredentialsException Invalid credentials     
     * @see EventService#getEventSchema(int, String, String, String)
     */
    public String getEventSchema (int sessionID, String category, String eventType, String environment) throws NotSupportedException, InvalidCredentialsException, EventProcessingException, FatalEventException
    {
      IConnectorService connectorService = getConnectorService();
      ConnectorCredentials authenticationContext = getCredentials(sessionID);
      // The host and port for the schema request are read from the user session, as in
      // getEventTemplate.
      UserSession userSession = Connector.getInstance ().getUserSession (sessionID);
      
      return connectorService.getEventSchema (authenticationContext,
                                              userSession.getHost(), 
                                              userSession.getPort (),
                                              category, 
                                              eventType, 
                                              environment);
    }
    
    /**
     * Get a list of MSMQ Queue information
     *   
     * @return LinkedList of com.drarirex.pt.e1.common.events.connectorsvc.MSMQMetaInfo objects
     */
    public LinkedList getMSMQInfo() throws EventProcessingException, FatalEventException
    {
      // This needs no session or credentials; the queue information is read from the service
      // directly.
      return getConnectorService().getMSMQInfo();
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
      // The subscriptions are looked up with the credentials of the given session.
      return getConnectorService().getSubscriptions (getCredentials(sessionID));
    }
    /**
     * Returns a instance of IConnectorService to be used by APIs
     * @return A reference to a com.drarirex.pt.e1.common.events.connectorsvc.IConnectorService object.
     * @throws FatalEventException An exception which prohibits the ConnectorEvents 
     *             package from operating. 
     */
    private static IConnectorService getConnectorService() throws FatalEventException
    {
      IConnectorService retService = null;
      try 
      {
        // Nothing is cached here; the factory is asked for the service on every call.
        retService = ConnectorServiceFactory.getConnectorService();  
      } 
      catch (EventProcessingException ex) 
      {
        String messageText = "Could not get IConnectorService object from " + 
                             "ConnectorServiceFactory.  All Connector event " + 
                             "operations will be inoperative.";
        sE1Logger.severe(13, messageText , (Object)null, (Object[])null, ex);
        // A factory failure is turned into a fatal exception, so every service method fails the
        // same way when the factory is unavailable.
        throw new FatalEventException(messageText, ex);
      }
      
      return retService;
    }    
  
}
