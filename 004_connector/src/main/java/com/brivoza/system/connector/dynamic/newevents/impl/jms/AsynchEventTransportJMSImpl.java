package com.brivoza.system.connector.dynamic.newevents.impl.jms;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.UserSession;
import com.brivoza.system.connector.dynamic.newevents.EventHandlingException;
import com.brivoza.system.connector.dynamic.newevents.EventListener;
import com.brivoza.system.connector.dynamic.newevents.FatalEventException;
import com.brivoza.system.connector.dynamic.newevents.impl.IAsynchEventTransport;
import com.drarirex.pt.e1.common.events.ConnectorCredentials;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * Implementation class for AbstractEventTransport abstract class.
 * This type of event session represents a queue connection used in
 * asynchronous event processing.
 * 
 * @see AbstractEventTransport
 *
 */
class AsynchEventTransportJMSImpl extends AbstractEventTransportJMSImpl implements IAsynchEventTransport, MessageListener
{
  /**
   * This logger is separate from the one in the base class, so failures to set the listener are
   * logged under this class name.
   */
  private static E1Logger sE1Logger = JdeLog.getE1Logger(AsynchEventTransportJMSImpl.class.getName());

  private EventListener mEventListener = null;

  /**
   * Constructs an object of type AsynchEventTransportJMSImpl.
   * @param connectorCredentials The Connector credentials 
   * @param acknowledgeMode The JMS queue acknowledgement mode 
   * @throws FatalEventException Error occured during initialization.  This is
   * like class not found.  We are unable to continue.
   */
  public AsynchEventTransportJMSImpl(ConnectorCredentials connectorCredentials, int acknowledgeMode) throws FatalEventException
  {
    super(connectorCredentials, acknowledgeMode);
  }
  /**
   * Constructs an object of type AsynchEventTransportJMSImpl.
   * @param userSessionContext The Connector user session 
   * @param acknowledgeMode The JMS queue acknowledgement mode 
   * @throws FatalEventException Error occured during initialization. This is
   * like class not found.  We are unable to continue.
   */
  public AsynchEventTransportJMSImpl(UserSession userSessionContext, int acknowledgeMode) throws FatalEventException
  {
    super(userSessionContext, acknowledgeMode);
  }
  /**
   * Constructs an object of type AsynchEventTransportJMSImpl.
   * @param sessionID Unique session ID associated with the Connector session
   * @param acknowledgeMode The JMS queue acknowledgement mode 
   * @throws FatalEventException Error occured during initialization. This is
   * like class not found.  We are unable to continue.
   */
  public AsynchEventTransportJMSImpl(int sessionID, int acknowledgeMode) throws FatalEventException
  {
    super(sessionID, acknowledgeMode);
  }
  /**
   * Constructs an object of type AsynchEventTransportJMSImpl.
   * @param queueName MSMQ queue name 
   * @param acknowledgeMode The JMS queue acknowledgement mode 
   * @throws FatalEventException Error occured during initialization.  This is somewhat like
   * class not found.  We are unable to continue.
   */
  public AsynchEventTransportJMSImpl(String queueName, int acknowledgeMode) throws FatalEventException
  {
    super(queueName, acknowledgeMode);
  }
  
  /**
   * Tells the asynchronous event session which listener to use for processing
   * events.
   * @param eventListener The listener to be used for event processing.
   * @see com.brivoza.system.connector.dynamic.newevents.impl.IAsynchEventTransport#registerListener(EventListener)
   */
  public void registerListener(EventListener eventListener)
  {
    // The listener should be registered before messages arrive; onMessage does not check it for
    // null.
    mEventListener = eventListener;
  }
  /**
   * Initialzes the event session.  The receiving message listener is set.
   * 
   * @throws FatalEventException  This is somewhat like class not found.
   * We are unable to continue.
   * @see com.brivoza.system.connector.dynamic.newevents.EventSession#init()
   */
  public void init() throws FatalEventException
  {
    // The base init must create the receiver before a listener can be attached to it.
    super.init();
    try
    {
      // Once the listener is set, JMS pushes each message to onMessage on its own thread, and no
      // synchronous receive is made.
      getQueueReceiver().setMessageListener(this);
    }
    catch (JMSException jmse)
    {
      StringBuffer errorMsg = new StringBuffer("Could not set MessageListener for asynchronous event session.");
      sE1Logger.severe(13, errorMsg.toString(), (Object)null, (Object[])null, jmse);
      throw new FatalEventException(errorMsg.toString(), jmse);
    }
  }
  /**
   * This method is invoked when a message is sent from the queuing system 
   * to the client.  This implementation then sends the message to the listener
   * after conversion.
   * @param message A JMS Message object sent from the asynchronous event 
   *        queueing system. 
   * @throws EventHandlingException The event did not have the correct object
   *        inside of it.  EventMessage objects are expected to be
   *        inside of ObjectMessage objects.
   */
  public void onMessage(Message message) throws EventHandlingException
  {
    // A null message is passed on as a null event. A conversion failure is thrown back to the JMS
    // provider thread.
    mEventListener.onEvent(processJMSMessage(message));
  }
  /**
   * Overrides the java.lang.Object.toString() method to provide a 
   * unique diagnostic string for this method.
   * @return A string containing very brief diagnostic information.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("Asynchronized JMS Event Transportation");
    return sb.toString();
  }
}
