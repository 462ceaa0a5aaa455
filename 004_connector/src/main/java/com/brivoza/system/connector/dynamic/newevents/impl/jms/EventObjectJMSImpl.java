package com.brivoza.system.connector.dynamic.newevents.impl.jms;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.system.connector.dynamic.SystemException;
import com.brivoza.system.connector.dynamic.newevents.EventSession;
import com.brivoza.system.connector.dynamic.newevents.IllegalSessionStateException;
import com.brivoza.system.connector.dynamic.newevents.impl.AbstractEventObject;
import com.drarirex.pt.e1.common.events.EventMessage;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * An event received through JMS.  Acknowledging it acknowledges the
 * underlying JMS message.
 *@see com.brivoza.system.connector.dynamic.newevents.EventObject
 * 
 *
 */
class EventObjectJMSImpl extends AbstractEventObject
{
  /**
   * This logger is used only when an acknowledge fails.
   */
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(EventObjectJMSImpl.class.getName()); 
    
  private Message mJMSMessage = null;
  /**
   * Constructs an object of type EventObjectJMSImpl.
   * @param eventMessageObject The EventMessage retrieved 
   *        from the ObjectMessage.
   * @param eventSession The session that created this event.
   * @param message The JMSMessage which contained the ObjectMessage
   *        with the eventMessageObject inside of it.
   */
  public EventObjectJMSImpl(EventMessage eventMessageObject, EventSession eventSession, Message message)
  {
    // Every event field is copied out of the EventMessage here, so later reads do not need the
    // payload object.
    super(eventSession);
    setCategory(eventMessageObject.getCategory());
    setType(eventMessageObject.getType());
    setEnvironment(eventMessageObject.getEnvironment());
    setSequenceNumber(eventMessageObject.getSequenceNumber());
    setDateTime(eventMessageObject.getDateTime());
    setPayload(eventMessageObject.getXMLPayload());
    
    // The JMS message is kept only so it can be acknowledged later.
    mJMSMessage = message;
  }
  /**
   * Internal method for acknowledging the event in JMS.
   * 
   * @throws IllegalSessionStateException This acknowledgement takes
   *             place for an invalid session state 
   * @throws SystemException General system error occurred
   * @see com.brivoza.system.connector.dynamic.newevents.impl.AbstractEventObject#acknowledgeInternal()
   */
  protected void acknowledgeInternal() throws IllegalSessionStateException, SystemException
  {
    try
    {
      // This acknowledges in JMS. In CLIENT_ACKNOWLEDGE mode, JMS acknowledges every message the
      // session has consumed so far, not just this one.
      mJMSMessage.acknowledge();
    }
    catch (JMSException jmse)
    {
      String message = "Could not acknowledge event.";
      
      sE1Logger.severe(13, message, (Object)null, (Object[])null, jmse);
      throw new SystemException(message, jmse);
    }
  }
}
