package com.brivoza.system.connector.dynamic.newevents.impl.jms;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.newevents.EventHandlingException;
import com.brivoza.system.connector.dynamic.newevents.EventObject;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.SessionClosedException;
import com.brivoza.system.connector.dynamic.newevents.impl.AbstractEventTransport;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;
import com.drarirex.pt.e1.common.events.EventMessage;
import com.drarirex.pt.e1.common.events.EventProcessingException;
import com.drarirex.pt.e1.common.events.InvalidCredentialsException;
import com.drarirex.pt.e1.common.events.connectorsvc.ConnectorServiceFactory;
import com.drarirex.pt.e1.common.events.connectorsvc.IConnectorService;
import com.drarirex.pt.e1.common.events.naming.JNDIUtil;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueReceiver;
import javax.jms.QueueSession;
import javax.naming.NamingException;

/**
 * Abstract base class for EventTransport objects manages common resources
 * used in all types of event acknowledgment.  Operations common to
 * these objects are common methods, fields, and their access methods.
 * 
 * @see ISynchEventTransport
 * @see IAsynchEventTransport
 *
 */
abstract class AbstractEventTransportJMSImpl extends AbstractEventTransport
{
  /**
   * One logger is shared by all JMS transports; the subclasses keep their own loggers.
   */
  private static E1Logger sE1Logger = JdeLog.getE1Logger(AbstractEventTransportJMSImpl.class.getName());
    
  /**
   * These JMS fields stay null until init() succeeds. start, stop and close use them without
   * checking, so init() must run first.
   */
  private IConnectorService mService       = null;
  private QueueConnection   mQueueConnection = null;
  private QueueSession      mQueueSession    = null;
  private QueueReceiver     mQueueReceiver   = null;
  
  /**
   * Constructs an object of type AbstractEventTransportJMSImpl.
   * @param connectorCredentials The Connector credentials 
   * @param acknowledgeMode The JMS queue acknowledgement mode 
   * @throws FatalEventException Error occured during initialization.  This is somewhat like
   * class not found.  We are unable to continue.
   */
  public AbstractEventTransportJMSImpl(ConnectorCredentials connectorCredentials, int acknowledgeMode) throws FatalEventException
  {
    super(connectorCredentials, acknowledgeMode);
  }
  /**
   * Constructs an object of type AbstractEventTransportJMSImpl.
   * @param userSessionContext The Connector user session 
   * @param acknowledgeMode The JMS queue acknowledgement mode 
   * @throws FatalEventException Error occured during initialization.  This is somewhat like
   * class not found.  We are unable to continue.
   */
  public AbstractEventTransportJMSImpl(UserSession userSessionContext, int acknowledgeMode) throws FatalEventException
  {
    super(userSessionContext, acknowledgeMode);
  }
  /**
   * Constructs an object of type AbstractEventTransportJMSImpl.
   * @param sessionID Unique session ID associated with the Connector session
   * @param acknowledgeMode The JMS queue acknowledgement mode 
   * @throws FatalEventException Error occured during initialization.  This is somewhat like
   * class not found.  We are unable to continue.
   */
  public AbstractEventTransportJMSImpl(int sessionID, int acknowledgeMode) throws FatalEventException
  {
    super(sessionID, acknowledgeMode);
  }
  /**
   * Constructs an object of type AbstractEventTransportJMSImpl.
   * @param queueName MSMQ queue name 
   * @param acknowledgeMode The JMS queue acknowledgement mode 
   * @throws FatalEventException Error occured during initialization.  This is somewhat like
   * class not found.  We are unable to continue.
   */
  public AbstractEventTransportJMSImpl(String queueName, int acknowledgeMode) throws FatalEventException
  {
    super(queueName, acknowledgeMode);
  }
  
  /**
  * A specific conversion from JMSMessage objects to EventMessage objects
  * is done.  This will return an instance of type EventObject which contains
  * data for a message from the event queuing server.  A null 
  * will be returned if an event is not available.
  * @param message A common JMS Message.  It is expected to be an ObjectMessage
  * holding an EventMessage.
  * @throws EventHandlingException Error occurred during event handling
  * @return An object of type EventObject or NULL if an event is not available.
  * @see AsynchEventTransportJMSImpl
  */
  protected EventObject processJMSMessage(Message message) throws EventHandlingException
  {
    EventObject eventObject = null;
    
    // A null message, as a timed-out JMS receive returns, maps to a null event rather than an
    // error.
    if (message== null) 
    {
      return eventObject;
    }
    
    // Only ObjectMessage can carry an EventMessage; any other JMS message type is logged and
    // rejected.
    if (!(message instanceof ObjectMessage)) 
    {
      String messageText = "Invalid message type sent from Event Processing System.";
      
      sE1Logger.severe (13, 
                        messageText, 
                        (Object)null, 
                        (Object[])null, 
                        (Throwable)null);
      throw new EventHandlingException(messageText);
    }
    ObjectMessage objMessage    = (ObjectMessage)message;
    EventMessage  eventMessage  = null;
    
    try 
    {
      Serializable tmpMsg = objMessage.getObject();
      
      // This also rejects a null payload, because instanceof is false for null.
      if (!(tmpMsg instanceof EventMessage)) 
      {
        String messageText = "Object inside ObjectMessage not of expected type: com.drarirex.pt.e1.common.events.EventMessage";
        
        sE1Logger.severe (13, 
                          messageText , 
                          (Object)null, 
                          (Object[])null, 
                          (Throwable)null);
        throw new EventHandlingException(messageText);
        
      }
      eventMessage = (EventMessage)tmpMsg;  

    } 
    catch (JMSException jmse) 
    {
      String messageText = "Error retrieving object from JMS message.";
      
      sE1Logger.severe (13, 
                        messageText , 
                        (Object)null, 
                        (Object[])null, 
                        jmse);      
      // Only the JMS error text is passed on; the JMSException itself is logged above but not
      // chained.
      throw new EventHandlingException(jmse.getMessage());
    }

    // The raw JMS message is kept so that acknowledging the event can acknowledge it in JMS.
    eventObject = new EventObjectJMSImpl(eventMessage, getEventSession(),message);

    return eventObject;
  }
  /**
   * @return Resturns mQueueConnection
   */
  protected QueueConnection getQueueConnection()
  {
    return mQueueConnection;
  }
  /**
   * @return Resturns mQueueSession
   */
  protected QueueSession getQueueSession()
  {
    return mQueueSession;
  }
  /**
   * @return Resturns mQueueReceiver
   */
  protected QueueReceiver getQueueReceiver()
  {
    return mQueueReceiver;
  }  
  /**
   * Starts an event session.  
   *
   * @throws InvalidCredentialsException User credentials are invalid
   *             or someone else currently using those credentials.
   * @throws SessionClosedException The event session has been closed.
   * @throws SystemException General system error occurred
   * @see com.brivoza.system.connector.dynamic.newevents.EventSession#start()
   */
  public void start() throws InvalidCredentialsException, SessionClosedException, SystemException
  {
    // The base session state is updated first. If the JMS connection then fails to start, that
    // state stays started.
    super.start();
    try
    {
      // JMS delivers no messages until the connection is started, so receivers and listeners stay
      // silent before this call.
      getQueueConnection().start();
    }
    catch (JMSException jmse)
    {
      String messageText = "Error starting synchronous event session.";
      
      sE1Logger.severe(13, messageText , (Object)null, (Object[])null, jmse);
      throw new SystemException(messageText, jmse);
    }
  }
  /**
   * Stops the event session and the underlying JMS queue connection.
   * If you wish to close the session and release system resourses, you
   * must call the close() method on the EventSession object.
   * @see com.brivoza.system.connector.dynamic.newevents.EventSession#stop()
   *    
   * @throws SessionClosedException The event session has been closed.
   * @throws SystemException There was an error stopping the event session.
   */
  public void stop() throws SystemException, SessionClosedException
  {
    // Stopping pauses delivery only; the connection, session and receiver stay open for a later
    // start().
    super.stop();
    try
    {
      getQueueConnection().stop();
    }
    catch (JMSException jmse)
    {
      String messageText = "Error stopping synchronous event session.";
      
      sE1Logger.severe(13, messageText , (Object)null, (Object[])null, jmse);
      throw new SystemException(messageText, jmse);
    }
  }
  /**
   * Closes the event session.  No further operations can be performed.
   * 
   * @throws SystemException There was a system error during close
   * @see com.brivoza.system.connector.dynamic.newevents.EventSession#close()
   */
  public void close() throws SystemException
  {
    // Resources close in reverse order of creation: receiver, then session, then connection. If
    // one close throws, the ones after it are not attempted.
    super.close();
    try
    {
      getQueueReceiver().close();
      getQueueSession().close();
      getQueueConnection().close();
    }
    catch (JMSException jmse)
    {
      String messageText = "Error closing synchronous event session.";
      
      sE1Logger.severe(13, messageText , (Object)null, (Object[])null, jmse);
      throw new SystemException(messageText, jmse);
    }
  }
  /**
   * Initialzes the event session.  The JMS queue objects are looked up via
   * JNDI and the queue connection, session and receiver are created.
   * 
   * @throws FatalEventException  This is somewhat like class not found.  
   * We are unable to continue.
   * @see com.brivoza.system.connector.dynamic.newevents.EventSession#init()
   */
  public void init() throws FatalEventException
  {
    try 
    {
      // This fails fatally at once, because without the connector service the queue names cannot
      // be resolved.
      mService = ConnectorServiceFactory.getConnectorService();
    } 
    catch (EventProcessingException ex) 
    {
      String messageText = "Could not get IConnectorService object from ConnectorServiceFactory.  All Connector event operations will be inoperative.";
      
      sE1Logger.severe(13, messageText , (Object)null, (Object[])null, ex);
      throw new FatalEventException(messageText, ex);
    }

    String queueJNDIName    = null;
    String queueFactJNDIName = null;
    
    try 
    {
      // Both JNDI names are asked for using this transport's credentials, so different users may
      // get different queues.
      queueJNDIName = mService.getQueueJNDIName(getCredentials());
      queueFactJNDIName = mService.getQueueConFactJNDIName(getCredentials());
    } 
    catch (EventProcessingException ex) 
    {
      String messageText = "Could not get JNDI names from Connector Services.";
      
      sE1Logger.severe(13, messageText , (Object)null, (Object[])null, ex);
      throw new FatalEventException(messageText, ex);
    }
    QueueConnectionFactory queueConFact = null;
    Queue queue = null;
    try 
    {
      // A JNDI entry of the wrong type shows up as a ClassCastException, which is handled below
      // the same way as a naming failure.
      queueConFact = (QueueConnectionFactory)JNDIUtil.lookup(queueFactJNDIName);
      queue = (Queue)JNDIUtil.lookup(queueJNDIName);
    } 
    catch (NamingException e) 
    {
      String messageText = "Error during JNDI lookup of JMS queue objects.";
      
      sE1Logger.severe(13, messageText , (Object)null, (Object[])null, e);
      throw new FatalEventException(messageText, e);
    } 
    catch (ClassCastException e) 
    {
      String messageText = "Error during JNDI lookup of JMS queue objects.";
      
      sE1Logger.severe(13, messageText , (Object)null, (Object[])null, e);
      throw new FatalEventException(messageText, e);
    }

    try 
    {
      mQueueConnection = queueConFact.createQueueConnection();
      // The session is not transacted, so the acknowledge mode given to the constructor decides
      // when JMS messages count as consumed.
      mQueueSession = mQueueConnection.createQueueSession(false, getAcknowledgeMode());
      mQueueReceiver = mQueueSession.createReceiver(queue);
    } 
    catch (JMSException jmse) 
    {
      String messageText = "Error creating necessary JMS queue session objects.";
      
      sE1Logger.severe(13, messageText , (Object)null, (Object[])null, jmse);
      throw new FatalEventException(messageText, jmse);
    }
    // The base init runs only after every JMS object exists; any failure above throws before this
    // line is reached.
    super.init();
  }
}
